/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster.piglin;

public class PiglinAi {
    public PiglinAi() { }
    public static <R> R m_34947_(net.minecraft.world.entity.monster.piglin.Piglin a0) { return null; }
    public static void m_34873_(net.minecraft.world.entity.player.Player a0, boolean a1) { }
}
