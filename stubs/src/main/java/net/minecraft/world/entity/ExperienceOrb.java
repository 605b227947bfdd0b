/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class ExperienceOrb extends net.minecraft.world.entity.Entity {
    public ExperienceOrb() { }
    public ExperienceOrb(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, int a4) { }
    public static void m_147082_(net.minecraft.server.level.ServerLevel a0, java.lang.Object a1, int a2) { }
}
