/*
 * Draws extra translucent passes of a turret entity's model on top of its normal render. The
 * render method copies the parent model's state into this layer's own model, prepares and poses
 * it, and then picks textures by who controls the entity. When the local player is the controlling
 * passenger, a glowing string texture and a use texture are drawn. Otherwise the texture passed to
 * the constructor is drawn. A further pass with a fixed render type is added for a
 * SerponCrossbowTurretEntity that has any multishot, quick charge or piercing level.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.entity.Other.SerponCrossbowTurretEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Works for any LivingEntity, but the enchantment pass further down only applies when the entity
 * is a SerponCrossbowTurretEntity.
 */
public class SerponCrossbowTurretLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Separate model that receives a copy of the parent model's state on each render, so poses
     * stay in sync without drawing the parent model twice.
     */
    private final EntityModel<T> model;
    /**
     * Texture drawn when the local player is not the controlling passenger.
     */
    private final ResourceLocation textureLocation;
    private static final ResourceLocation USE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_crossbow_turret_use.png");
    private static final ResourceLocation STRING_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_crossbow_turret_string.png");
    /**
     * Linear scale of its input, for example 4 gives 0.2.
     */
    private float yOffset(float f) {
        return f * 0.05F;
    }
    public SerponCrossbowTurretLayer(RenderLayerParent<T, M> renderLayerParent, M entityModel, ResourceLocation resourceLocation) {
        super(renderLayerParent);
        this.model = entityModel;
        this.textureLocation = resourceLocation;
    }
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T t, float f, float f2, float f3, float f4, float f5, float f6) {
        float i = (float)t.f_19797_ + f3;
        Minecraft minecraft = Minecraft.m_91087_();
        // True only when the client would show this invisible entity glowing; that is the one case
        // where an invisible turret still gets these passes.
        boolean flag2 = minecraft.m_91314_((LivingEntity)t) && ((Entity)t).m_20145_();
        if(((Entity)t).m_20145_() && !flag2) {
        } else {
            (m_117386_()).m_102624_(this.model);
            // Preparation must come before posing because the setup call reads the same limb
            // values and may override what preparation set.
            this.model.m_6839_(t, f, f2, f3);
            this.model.m_6973_(t, f, f2, f4, f5, f6);
            // Compares the local player with the controlling passenger; with no controller or
            // another controller, the plain texture branch is taken.
            if (Minecraft.m_91087_().f_91074_ == t.m_6688_()) {
                VertexConsumer vertexconsumer = bufferSource.m_6299_(BravirenRenderType.glow(STRING_LOCATION));
                // Every pass uses white tint and alpha 0.15, with the overlay taken from m_115338_
                // with a zero second argument.
                this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(t, 0.0F), 1.0F, 1.0F, 1.0F, 0.15F);
                VertexConsumer vertexconsumer2 = bufferSource.m_6299_(BravirenRenderType.m_110458_(USE_LOCATION));
                this.model.m_7695_(poseStack, vertexconsumer2, packedLight, LivingEntityRenderer.m_115338_(t, 0.0F), 1.0F, 1.0F, 1.0F, 0.15F);
            } else {
                VertexConsumer vertexconsumer = bufferSource.m_6299_(BravirenRenderType.m_110458_(this.textureLocation));
                this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(t, 0.0F), 1.0F, 1.0F, 1.0F, 0.15F);
            }
            if(t instanceof SerponCrossbowTurretEntity serponCrossbowTurretEntity) {
                // Any single level above zero is enough, for example piercing 1 with the other two
                // at 0 still adds the pass.
                if (serponCrossbowTurretEntity.getMultishotLevel()>0D || serponCrossbowTurretEntity.getQuickChargeLevel()>0D || serponCrossbowTurretEntity.getPiercingLevel()>0D){
                    VertexConsumer vertexconsumer2 = bufferSource.m_6299_(BravirenRenderType.m_110490_());
                    this.model.m_7695_(poseStack, vertexconsumer2, packedLight, LivingEntityRenderer.m_115338_(t, 0.0F), 1.0F, 1.0F, 1.0F, 0.15F);
                }
            }
        }
    }
}
