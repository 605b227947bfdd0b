/*
 * Draws an extra eyes pass over a humanoid model, only for a CarvedVillagerEntity whose
 * isEndermanRace() is true. The render type is built once in a shared static from the mod's carved
 * enderman eye texture, and m_5708_ hands it to the EyesLayer parent.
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
     * Built once when the class loads and returned by m_5708_ on every call, so every instance of
     * this layer draws the same texture.
     */
    private static final RenderType ENDERMAN_EYES = RenderType.m_110488_(new ResourceLocation("jerotesvillage", "textures/entity/carved_villager_enderman_eye.png"));
    public CarvedEnderEyesLayer(RenderLayerParent<T, Modelhumanoid<T>> p_117507_) {
        super(p_117507_);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int p_116935_, T villager,
                        float lateral, float forward, float p_116939_, float tickCount, float p_116941_, float partialTicks) {
        // Any other entity type, or a carved villager of another race, skips the parent call and
        // so draws nothing.
        if (villager instanceof CarvedVillagerEntity carvedVillager && carvedVillager.isEndermanRace()) {
            super.m_6494_(poseStack, multiBufferSource, p_116935_, villager, lateral, forward, p_116939_, tickCount, p_116941_, partialTicks);
        }
    }

    public RenderType m_5708_() {
        return ENDERMAN_EYES;
    }
}
