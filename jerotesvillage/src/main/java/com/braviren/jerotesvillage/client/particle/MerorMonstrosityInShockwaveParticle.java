/*
 * Draws a flat, horizontal ring of texture that spreads out and fades over a fixed lifetime at the
 * point where it spawns. The Provider creates each particle with one shared sprite set. Each tick
 * eases f_107663_ upward and lowers alpha. Each frame, the render method recomputes alpha from the
 * smoothed age, turns a unit quad to lie horizontal, scales it, moves it relative to the camera
 * and writes its four corners.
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
public class MerorMonstrosityInShockwaveParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private float baseScale;
    private float distortionProgress;

    protected MerorMonstrosityInShockwaveParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.m_108339_(sprites);
        this.f_107227_ = 1.0F;
        this.f_107228_ = 1.0F;
        this.f_107229_ = 1.0F;
        this.f_107230_ = 0.9F;
        this.baseScale = 2.5F;
        // 25 is the divisor of progress in the tick and of age in the render, so growth and fade
        // run over 25 steps.
        this.f_107225_ = 25;
        this.f_107219_ = false;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);

        float progress = (float)this.f_107224_ / (float)this.f_107225_;
        
        // Quartic ease-out is fast at first and flat near the end: at progress 0.2 it is already 1
        // - 0.8^4 = 0.5904, and at 0.5 it is 0.9375.
        float easeOut = 1.0F - (float)Math.pow(1.0F - progress, 4);

        // Goes from 2.5 at progress 0 to 2.5 * 2.5 = 6.25 at progress 1, and is about 6.02 at 0.5;
        // progress is not clamped here, unlike age in the render.
        this.f_107663_ = this.baseScale * (1.0F + easeOut * 1.5F);
        
        // m_5744_ overwrites this field before any vertex is written, so the alpha that reaches
        // the vertices comes from there.
        this.f_107230_ = 0.9F * (1.0F - progress);

        this.distortionProgress = easeOut;
    }

    public ParticleRenderType m_7556_() {
        return BravirenVillageParticleRenderTypes.CUSTOM_TRANSLUCENT_SHOCKWAVE;
    }

    private static final Vector3f ROTATION_VECTOR = (new Vector3f(0.5F, 0.5F, 0.5F)).normalize();
    
    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        // Adding partialTicks smooths the fade between ticks, and the clamp keeps it in 0..1;
        // f_107224_ 10 with partialTicks 0.5 gives 10.5 / 25 = 0.42, so alpha is 0.58.
        float age = Mth.m_14036_(((float)this.f_107224_ + partialTicks) / (float)this.f_107225_, 0.0F, 1.0F);
        this.f_107230_ = 1.0F - age;
        
        this.renderRotatedParticle(vertexConsumer, camera, partialTicks, (quaternionf) -> {
            // A quarter turn (π/2) about X maps a corner (x, y, 0) to (x, 0, y), so the quad lies
            // flat whatever the camera's angle.
            quaternionf.mul(new Quaternionf().rotationYXZ(0, 1.5707963F, 0));
        });
    }

    private void renderRotatedParticle(VertexConsumer vertexConsumer, Camera camera, float partialTicks, Consumer<Quaternionf> vec3RotationConsumer) {
        Vec3 cameraPos = camera.m_90583_();
        float x = (float)(Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPos.m_7096_());
        float y = (float)(Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPos.m_7098_());
        float z = (float)(Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPos.m_7094_());
        
        Quaternionf quaternionf = (new Quaternionf()).setAngleAxis(0.0F, ROTATION_VECTOR.x(), ROTATION_VECTOR.y(), ROTATION_VECTOR.z());
        
        vec3RotationConsumer.accept(quaternionf);
        
        Vector3f[] rotatedVertices = new Vector3f[]{
            new Vector3f(-1.0F, -1.0F, 0.0F), 
            new Vector3f(-1.0F, 1.0F, 0.0F), 
            new Vector3f(1.0F, 1.0F, 0.0F), 
            new Vector3f(1.0F, -1.0F, 0.0F)
        };
        
        float particleScale = this.m_5902_(partialTicks);
        
        // Each corner is rotated, then scaled, then moved; moving it before rotating would swing
        // the quad around the camera instead of turning it in place.
        for(int i = 0; i < 4; ++i) {
            Vector3f vertex = rotatedVertices[i];
            vertex.rotate(quaternionf);
            vertex.mul(particleScale);
            vertex.add(x, y, z);
        }
        
        // Corners 0 and 1 share one u value and 2 and 3 the other, while 0 and 3 share one v and 1
        // and 2 the other, so the sprite maps once across the square; a single light value serves
        // all four corners.
        int light = this.m_6355_(partialTicks);
        this.makeCornerVertex(vertexConsumer, rotatedVertices[0], this.m_5952_(), this.m_5950_(), light);
        this.makeCornerVertex(vertexConsumer, rotatedVertices[1], this.m_5952_(), this.m_5951_(), light);
        this.makeCornerVertex(vertexConsumer, rotatedVertices[2], this.m_5970_(), this.m_5951_(), light);
        this.makeCornerVertex(vertexConsumer, rotatedVertices[3], this.m_5970_(), this.m_5950_(), light);
    }
    
    private void makeCornerVertex(VertexConsumer vertexConsumer, Vector3f vector, float u, float v, int light) {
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
            // Type and the three speed arguments are not passed on, and every particle from this
            // provider shares its sprite set.
            return new MerorMonstrosityInShockwaveParticle(level, x, y, z, this.sprites);
        }
    }
}
