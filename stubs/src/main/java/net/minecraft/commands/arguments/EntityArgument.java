/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.commands.arguments;

public class EntityArgument {
    public EntityArgument() { }
    public static net.minecraft.world.entity.player.Player m_91474_(java.lang.Object a0, java.lang.String a1) { return null; }
    public static java.lang.Object m_91466_() { return null; }
}
