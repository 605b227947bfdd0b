/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster.piglin;

public class PiglinAi {
    public PiglinAi() { }
    /** The sound a piglin makes now, if any (none in the stand-in). */
    public static java.util.Optional<net.minecraft.sounds.SoundEvent> m_34947_(net.minecraft.world.entity.monster.piglin.Piglin a0) { return java.util.Optional.empty(); }
    public static void m_34873_(net.minecraft.world.entity.player.Player a0, boolean a1) { }
}
