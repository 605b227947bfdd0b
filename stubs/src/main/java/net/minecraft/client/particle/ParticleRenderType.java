/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.particle;

public class ParticleRenderType {
    public ParticleRenderType() { }
    /** The opaque and the translucent particle sheets. */
    public static final ParticleRenderType f_107430_ = new ParticleRenderType(), f_107431_ = new ParticleRenderType();
}
