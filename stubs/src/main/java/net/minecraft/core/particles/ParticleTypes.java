/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core.particles;

/**
 * Every field here is null and most are typed Object, unlike the game, whose fields are final,
 * registered particle types.
 */
public class ParticleTypes {
    public ParticleTypes() { }
    public static java.lang.Object f_123782_;
    public static java.lang.Object f_123752_;
    public static net.minecraft.core.particles.ParticleOptions f_123774_;
    public static java.lang.Object f_123756_;
    public static java.lang.Object f_123801_;
    public static java.lang.Object f_123797_;
    public static java.lang.Object f_123771_;
    public static java.lang.Object f_175831_;
    public static java.lang.Object f_123768_;
    public static net.minecraft.core.particles.ParticleOptions f_123769_;
    public static java.lang.Object f_123747_;
    public static net.minecraft.core.particles.ParticleOptions f_123755_;
    public static java.lang.Object f_123759_;
    public static java.lang.Object f_123783_;
    public static java.lang.Object f_123760_;
    public static java.lang.Object f_123766_;
    public static java.lang.Object f_123809_;
    public static net.minecraft.core.particles.ParticleOptions f_276452_;
    public static net.minecraft.core.particles.SimpleParticleType f_123750_;
    public static net.minecraft.core.particles.ParticleOptions f_123744_;
    public static net.minecraft.core.particles.ParticleOptions f_175821_;
    public static java.lang.Object f_123796_;
    public static java.lang.Object f_175826_;
    public static net.minecraft.core.particles.ParticleOptions f_123777_;
    public static java.lang.Object f_123767_;
    public static java.lang.Object f_123811_;
    public static net.minecraft.core.particles.ParticleOptions f_123795_;
    public static java.lang.Object f_123794_;
    public static net.minecraft.core.particles.SimpleParticleType f_123762_;
    public static net.minecraft.core.particles.ParticleOptions f_175830_;
    public static net.minecraft.core.particles.ParticleOptions f_123748_;
    public static java.lang.Object f_123758_;
    public static java.lang.Object f_123813_;
    public static java.lang.Object f_123776_;
    public static java.lang.Object f_123808_;
    public static java.lang.Object f_123778_;
    public static java.lang.Object f_123810_;
    public static java.lang.Object f_175827_;
}
