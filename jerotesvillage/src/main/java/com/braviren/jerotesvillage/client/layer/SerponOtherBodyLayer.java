/*
 * Draws an extra texture over any SerponEntity, choosing one of seven textures from the entity's
 * runtime class. m_6494_ first runs a visibility check, then selects the texture with an
 * instanceof chain. It updates the layer model from the parent model, poses and animates it with
 * this frame's values, and renders it with BravirenVillageRenderType.m_110473_. Only the texture
 * differs between subclasses; model and render type are shared.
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

public class SerponOtherBodyLayer <T extends SerponEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * Fallback texture for SerponEntity instances that match none of the six subclass checks.
     */
    private static final ResourceLocation SERPON_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_other.png");
    private static final ResourceLocation SERPON_RIOTER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_rioter_other.png");
    private static final ResourceLocation SERPON_PIONEER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_pioneer_other.png");
    private static final ResourceLocation SERPON_COLONIAL_SOLDIER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_colonial_soldier_other.png");
    private static final ResourceLocation SERPON_FIRE_APOSTLE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_fire_apostle_other.png");
    private static final ResourceLocation SERPON_FLAME_WIZARD_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_flame_wizard_other.png");
    private static final ResourceLocation SERPON_INTRUDER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_intruder_other.png");

    /**
     * Model given to the constructor and reused every frame for all subclasses.
     */
    private final EntityModel<T> model;

    public SerponOtherBodyLayer(RenderLayerParent<T, M> pRenderer, M pModel) {
        super(pRenderer);
        this.model = pModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Minecraft.m_91087_ supplies the client instance used only for the m_91314_ check below.
        Minecraft minecraft = Minecraft.m_91087_();
        // flag is true only when m_20145_ is true and minecraft.m_91314_ accepts the entity.
        boolean flag = minecraft.m_91314_(livingEntity) && livingEntity.m_20145_();
        // The layer is skipped only when m_20145_ is true and m_91314_ is false. When m_20145_ is
        // false, drawing always continues.
        if (livingEntity.m_20145_() && !flag) {
            return;
        }

        ResourceLocation resourcelocation;

        // The checks run in this order and the first match wins. An entity that is an instance of
        // two listed classes gets the texture of the earlier check, so reordering changes which
        // texture such an entity shows.
        if (livingEntity instanceof SerponRioterEntity){
            resourcelocation = SERPON_RIOTER_LOCATION;
        }else if (livingEntity instanceof SerponPioneerEntity){
            resourcelocation = SERPON_PIONEER_LOCATION;
        }else if (livingEntity instanceof SerponColonialSoldierEntity){
            resourcelocation = SERPON_COLONIAL_SOLDIER_LOCATION;
        }else if (livingEntity instanceof SerponFireApostleEntity){
            resourcelocation = SERPON_FIRE_APOSTLE_LOCATION;
        }else if (livingEntity instanceof SerponFlameWizardEntity){
            resourcelocation = SERPON_FLAME_WIZARD_LOCATION;
        }else if (livingEntity instanceof SerponIntruderEntity){
            resourcelocation = SERPON_INTRUDER_LOCATION;
        }else {
            resourcelocation = SERPON_LOCATION;
        }

        // m_102624_ on the parent model receives this.model first. The model is then posed with
        // m_6839_ and m_6973_ from this frame's limb, tick and head values.
        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(livingEntity, limbSwing, limbSwingAmount, partialTick);
        this.model.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The render type comes from BravirenVillageRenderType.m_110473_ with the chosen texture.
        VertexConsumer ivertexbuilder = buffer.m_6299_(BravirenVillageRenderType.m_110473_(resourcelocation));
        // Overlay from LivingEntityRenderer.m_115338_ with 0 as its second argument. Colour and
        // alpha are 1.
        this.model.m_7695_(poseStack, ivertexbuilder, packedLight, LivingEntityRenderer.m_115338_(livingEntity, 0.0F), 1, 1, 1f, 1f);
    }

    private float xOffset(float ticks) {
        return ticks * 0.08F;
    }
}
