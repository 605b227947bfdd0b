/*
 * Adds an eyes overlay to carved villagers whose isEndermanRace() is true, on top of a
 * Modelhumanoid parent model. The render override filters entities and leaves the drawing to
 * EyesLayer's m_6494_. m_5708_ supplies the single RenderType built from the carved villager
 * enderman eye texture.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class CarvedEnderEyesLayer<T extends LivingEntity> extends EyesLayer<T, Modelhumanoid<T>> {
    /**
     * Built once when the class loads and returned by every m_5708_ call.
     */
    private static final RenderType ENDERMAN_EYES = RenderType.m_110488_(new ResourceLocation("jerotesvillage:textures/entities/carved_villager_enderman_eye.png"));

    public CarvedEnderEyesLayer(RenderLayerParent<T, Modelhumanoid<T>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T villager, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Any LivingEntity that is not a CarvedVillagerEntity gets no eyes, and neither does one
        // whose isEndermanRace() is false.
        if(villager instanceof CarvedVillagerEntity entity) {
            if(entity.isEndermanRace()){
                super.m_6494_(poseStack, bufferSource, packedLight, villager, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
            }

        }
    }

    @Override
    public RenderType m_5708_() {
        return ENDERMAN_EYES;
    }
}
