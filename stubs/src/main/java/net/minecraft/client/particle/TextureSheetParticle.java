/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.particle;

public class TextureSheetParticle extends net.minecraft.client.particle.SingleQuadParticle {
    public TextureSheetParticle() { }
    public float m_5970_() { return 0.0F; }
    public float m_5951_() { return 0.0F; }
    public float m_5950_() { return 0.0F; }
    public float m_5952_() { return 0.0F; }
    public int m_6355_(float a0) { return 0; }
    public float m_5902_(float a0) { return 0.0F; }
    public void m_5744_(com.mojang.blaze3d.vertex.VertexConsumer a0, net.minecraft.client.Camera a1, float a2) { }
    public net.minecraft.client.particle.ParticleRenderType m_7556_() { return null; }
    /** The base tick: the position so far becomes the previous one, and the particle ages a tick. */
    public void m_5989_() { this.f_107209_ = this.f_107212_; this.f_107210_ = this.f_107213_; this.f_107211_ = this.f_107214_; this.f_107224_++; }
    public void m_108339_(net.minecraft.client.particle.SpriteSet a0) { }
    public java.lang.Object sprites;
    /** A particle at that position (also its previous position). */
    public TextureSheetParticle(net.minecraft.client.multiplayer.ClientLevel a0, double a1, double a2, double a3) { this.f_107209_ = this.f_107212_ = a1; this.f_107210_ = this.f_107213_ = a2; this.f_107211_ = this.f_107214_ = a3; }
    public double f_107214_;
    public double f_107211_;
    public double f_107213_;
    public double f_107210_;
    public double f_107212_;
    public double f_107209_;
    public float f_107663_;
    public int f_107224_;
    public boolean f_107219_;
    public int f_107225_;
    public float f_107230_;
    public float f_107229_;
    public float f_107228_;
    public float f_107227_;
}
