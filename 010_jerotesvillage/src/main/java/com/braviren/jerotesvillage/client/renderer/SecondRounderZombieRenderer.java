/*
 * Renders SecondRounderZombieEntity on top of the zombie renderer and adds a SkinEntityBodyLayer,
 * a WickedRidiculeCallsEyesLayer and a TruesightLayer. Size depends on isGiant(): the pose scale
 * and the shadow field f_114477_ are both chosen on each call, 1.75 and 0.9 for giants and 1.05
 * and 0.53 otherwise. The m_7546_ and m_7392_ overrides only cast and forward into scale and
 * render, which do the work and then hand back to the inherited methods. Every path casts to
 * SecondRounderZombieEntity, so the renderer may only be registered for that entity type.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.TruesightLayer;
import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.layer.WickedRidiculeCallsEyesLayer;
import com.braviren.jerotesvillage.entity.Monster.WickedRidiculeCalls.SecondRounderZombieEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;

public class SecondRounderZombieRenderer extends ZombieRenderer {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_zombie.png");
    private static final ResourceLocation WICKED_RIDICULE_CALLS_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wicked_ridicule_calls_eye.png");

    public SecondRounderZombieRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171223_, ModelLayers.f_171226_, ModelLayers.f_171227_);
        // A separate ZombieModel is baked from f_171223_, the same layer passed to super, and
        // feeds the skin layer named second_rounder_zombie.
        this.m_115326_(new SkinEntityBodyLayer<>(this, (EntityModel) new ZombieModel(context.m_174023_(ModelLayers.f_171223_)), "second_rounder_zombie"));
        this.m_115326_(new WickedRidiculeCallsEyesLayer<>(this, WICKED_RIDICULE_CALLS_LOCATION));
        this.m_115326_(new TruesightLayer(this));
    }

    protected void scale(Zombie entity, PoseStack poseStack, float partialTick) {
        // The scale is chosen on every call from isGiant(). For example, a giant is drawn 1.75 /
        // 1.05 ≈ 1.67 times the size of a normal one.
        if (((SecondRounderZombieEntity)entity).isGiant()){
            poseStack.m_85841_(1.75f, 1.75f, 1.75f);
        }
        else {
            poseStack.m_85841_(1.05f, 1.05f, 1.05f);
        }
        // The size factor is applied first, so the inherited scaling then runs inside the enlarged
        // pose.
        super.m_7546_(entity, poseStack, partialTick);
    }

    public void render(Zombie entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (((SecondRounderZombieEntity)entity).isGiant()){
            // One renderer instance draws every entity of this type, so the shared f_114477_ is
            // reset before each super call. Without the else branch, a normal zombie drawn after a
            // giant would keep 0.9.
            this.f_114477_ = 0.9f;
        }
        else {
            this.f_114477_ = 0.53F;
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    protected boolean m_5936_(Zombie zombie) {
        // This extends the inherited condition with isConverting(), so a converting entity returns
        // true even when the base check is false.
        return super.m_5936_(zombie) || ((SecondRounderZombieEntity)zombie).isConverting();
    }

    @Override
    public ResourceLocation m_5478_(Zombie pEntity) {
        return LOCATION;
    }

    @Override
    public void m_7392_(Mob mob, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Each m_7392_ overload forwards into render, so the giant-dependent shadow is set
        // whichever signature the caller uses.
        this.render((Zombie) mob, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    protected void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // The inherited scale hook is routed into scale(Zombie, ...), which applies the size
        // factor and then calls the parent version.
        this.scale((Zombie) entity, poseStack, partialTick);
    }

    public void m_7392_(LivingEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        this.render((Zombie) entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        this.render((Zombie) entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
