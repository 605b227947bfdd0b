/*
 * Draws a glow texture over a SerponEntity, choosing the texture by its concrete type. Rioter,
 * pioneer, colonial soldier, fire apostle, flame wizard and intruder each have their own glow; any
 * other Serpon uses the base glow. The glow appears only while isPrepare() is true and the entity
 * passes the visibility gate: m_20145_ false, or m_91314_ also holding. The render type comes from
 * BravirenVillageRenderType.m_110488_. The layer model is synced from the parent model and posed
 * before drawing, so the glow follows the body.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponColonialSoldierEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponFireApostleEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponFlameWizardEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponIntruderEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponPioneerEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponRioterEntity;
import com.braviren.jerotesvillage.init.BravirenVillageRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponGlowBodyLayer<T extends SerponEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation SERPON_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/serpon/serpon_glow.png");
    private static final ResourceLocation SERPON_RIOTER_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/serpon/serpon_rioter_glow.png");
    private static final ResourceLocation SERPON_PIONEER_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/serpon/serpon_pioneer_glow.png");
    private static final ResourceLocation SERPON_COLONIAL_SOLDIER_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/serpon/serpon_colonial_soldier_glow.png");
    private static final ResourceLocation SERPON_FIRE_APOSTLE_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/serpon/serpon_fire_apostle_glow.png");
    private static final ResourceLocation SERPON_FLAME_WIZARD_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/serpon/serpon_flame_wizard_glow.png");
    private static final ResourceLocation SERPON_INTRUDER_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/serpon/serpon_intruder_glow.png");
    /**
     * Caller-supplied model, synced from the parent model and posed each frame before drawing.
     */
    private final EntityModel<T> model;

    public SerponGlowBodyLayer(RenderLayerParent<T, M> renderLayerParent, M layerModel) {
        super(renderLayerParent);
        this.model = layerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T serpon, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Types are tested in order and the first match wins; an entity matching none of them
        // keeps the base glow.
        ResourceLocation resourcelocation = SERPON_LOCATION;
        if (serpon instanceof SerponRioterEntity) {
            resourcelocation = SERPON_RIOTER_LOCATION;
        } else if (serpon instanceof SerponPioneerEntity) {
            resourcelocation = SERPON_PIONEER_LOCATION;
        } else if (serpon instanceof SerponColonialSoldierEntity) {
            resourcelocation = SERPON_COLONIAL_SOLDIER_LOCATION;
        } else if (serpon instanceof SerponFireApostleEntity) {
            resourcelocation = SERPON_FIRE_APOSTLE_LOCATION;
        } else if (serpon instanceof SerponFlameWizardEntity) {
            resourcelocation = SERPON_FLAME_WIZARD_LOCATION;
        } else if (serpon instanceof SerponIntruderEntity) {
            resourcelocation = SERPON_INTRUDER_LOCATION;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        boolean shouldSeeInvisible = minecraft.m_91314_(serpon) && serpon.m_20145_();
        // The glow is shown only while isPrepare() is true; otherwise nothing is drawn, whatever
        // the visibility state.
        if (!serpon.isPrepare()) {
            return;
        }
        // When m_20145_ is true, the glow is drawn only if minecraft.m_91314_ also holds for this
        // entity.
        if (!serpon.m_20145_() || shouldSeeInvisible) {
            // m_102624_ from the parent model must come before m_6839_ and m_6973_, so the glow is
            // posed from the body's current state.
            m_117386_().m_102624_(this.model);
            this.model.m_6839_(serpon, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(serpon, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexConsumer = multiBufferSource.m_6299_(BravirenVillageRenderType.m_110488_(resourcelocation));
            // White multipliers and alpha 1.0 draw the chosen glow texture untinted.
            this.model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(serpon, 0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }

    }

    /**
     * Scales a value by 0.08; for example, 5 gives 0.4.
     */
    private float xOffset(float value) {
        return value * 0.08F;
    }
}
