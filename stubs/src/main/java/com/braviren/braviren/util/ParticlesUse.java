/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

public class ParticlesUse {
    public ParticlesUse() { }
    public static void sendBallParticles(java.lang.Object a0, net.minecraft.core.particles.ParticleOptions a1, boolean a2, float a3, float a4) { }
    public static void summonParticle(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.Mob a1, double a2, double a3, double a4, int a5, int a6) { }
}
