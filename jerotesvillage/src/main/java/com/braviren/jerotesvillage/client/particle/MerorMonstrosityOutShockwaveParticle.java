/*
 * Renders a short, fast horizontal shockwave: a textured square that widens and fades over 12
 * steps. The tick sets f_107663_ from an eased progress and lowers alpha. The per-frame render
 * replaces that alpha with one based on the clamped age, rotates the square flat, scales it by
 * m_5902_, places it relative to the camera and emits four vertices. New instances come only from
 * the nested Provider, which hands each one the same sprite set.
 */
package com.braviren.jerotesvillage.client.particle;

import com.braviren.jerotesvillage.init.BravirenVillageParticleRenderTypes;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Consumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@OnlyIn(Dist.CLIENT)
public class MerorMonstrosityOutShockwaveParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private float baseScale;
    private float distortionProgress;

    protected MerorMonstrosityOutShockwaveParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.m_108339_(sprites);
        this.f_107227_ = 1.0F;
        this.f_107228_ = 1.0F;
        this.f_107229_ = 1.0F;
        this.f_107230_ = 0.9F;
        this.baseScale = 3.0F;
        // At 12 steps, this wave finishes in roughly half the time of a 25-step one, and the same
        // 12 divides progress and age.
        this.f_107225_ = 12;
        this.f_107219_ = false;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);

        float progress = (float)this.f_107224_ / (float)this.f_107225_;
        
        // Same quartic curve, which reaches 0.9375 by the sixth of the 12 steps.
        float easeOut = 1.0F - (float)Math.pow(1.0F - progress, 4);

        // Starts at 3 and tends to 3 * 2.75 = 8.25; at step 6 it is 3 * (1 + 0.9375 * 1.75) ≈
        // 7.92.
        this.f_107663_ = this.baseScale * (1.0F + easeOut * 1.75F);
        
        // Here the tick gives alpha 0.45 at step 6, but the render recomputes alpha before
        // drawing.
        this.f_107230_ = 0.9F * (1.0F - progress);

        this.distortionProgress = easeOut;
    }

    public ParticleRenderType m_7556_() {
        return BravirenVillageParticleRenderTypes.CUSTOM_TRANSLUCENT_SHOCKWAVE;
    }

    private static final Vector3f ROTATION_VECTOR = (new Vector3f(0.5F, 0.5F, 0.5F)).normalize();
    
    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        // At f_107224_ 6 and partialTicks 0.5, age is 6.5 / 12 ≈ 0.54 and alpha ≈ 0.46; the clamp
        // stops alpha going negative past the last step.
        float age = Mth.m_14036_(((float)this.f_107224_ + partialTicks) / (float)this.f_107225_, 0.0F, 1.0F);
        this.f_107230_ = 1.0F - age;
        
        this.renderRotatedParticle(vertexConsumer, camera, partialTicks, (quaternionf) -> {
            // The middle argument of rotationYXZ is the X angle; π/2 tips the XY-plane square so
            // that y becomes z and it lies horizontally.
            quaternionf.mul(new Quaternionf().rotationYXZ(0, 1.5707963F, 0));
        });
    }

    private void renderRotatedParticle(VertexConsumer vertexConsumer, Camera camera, float partialTicks, Consumer<Quaternionf> vec3RotationConsumer) {
        Vec3 cameraPos = camera.m_90583_();
        float x = (float)(Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPos.m_7096_());
        float y = (float)(Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPos.m_7098_());
        float z = (float)(Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPos.m_7094_());
        
        // A zero angle makes this the identity, so the consumer's rotation is the only turn
        // applied.
        Quaternionf quaternionf = (new Quaternionf()).setAngleAxis(0.0F, ROTATION_VECTOR.x(), ROTATION_VECTOR.y(), ROTATION_VECTOR.z());
        
        vec3RotationConsumer.accept(quaternionf);
        
        Vector3f[] rotatedVertices = new Vector3f[]{
            new Vector3f(-1.0F, -1.0F, 0.0F), 
            new Vector3f(-1.0F, 1.0F, 0.0F), 
            new Vector3f(1.0F, 1.0F, 0.0F), 
            new Vector3f(1.0F, -1.0F, 0.0F)
        };
        
        // Every corner sits one unit out on each axis, so the drawn square is twice this value
        // across; 8.25 would give 16.5 blocks.
        float particleScale = this.m_5902_(partialTicks);
        
        for(int i = 0; i < 4; ++i) {
            Vector3f vertex = rotatedVertices[i];
            // Rotation has to come before the camera-relative offset is added, or the square would
            // pivot about the camera.
            vertex.rotate(quaternionf);
            vertex.mul(particleScale);
            vertex.add(x, y, z);
        }
        
        // The texture coordinates pair up in the order the corners go round, so the sprite covers
        // the square exactly once.
        int light = this.m_6355_(partialTicks);
        this.makeCornerVertex(vertexConsumer, rotatedVertices[0], this.m_5952_(), this.m_5950_(), light);
        this.makeCornerVertex(vertexConsumer, rotatedVertices[1], this.m_5952_(), this.m_5951_(), light);
        this.makeCornerVertex(vertexConsumer, rotatedVertices[2], this.m_5970_(), this.m_5951_(), light);
        this.makeCornerVertex(vertexConsumer, rotatedVertices[3], this.m_5970_(), this.m_5950_(), light);
    }
    
    private void makeCornerVertex(VertexConsumer vertexConsumer, Vector3f vector, float u, float v, int light) {
        // The chained calls take position, texture pair, color with this frame's alpha and light
        // in that order, then close the vertex.
        vertexConsumer.m_5483_((double)vector.x(), (double)vector.y(), (double)vector.z())
            .m_7421_(u, v)
            .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
            .m_85969_(light)
            .m_5752_();
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            // Velocity and type are not forwarded; only the position and the shared sprite set
            // reach the particle.
            return new MerorMonstrosityOutShockwaveParticle(level, x, y, z, this.sprites);
        }
    }
}
