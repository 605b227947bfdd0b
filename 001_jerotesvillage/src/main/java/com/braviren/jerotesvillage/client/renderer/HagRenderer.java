/*
 * Draws the hag with the Modelhag model, a 0.5 shadow radius and the hag.png texture. It adds a
 * SkinEntityBodyLayer keyed by "hag" and an armor layer built from two ZombieVillagerModel layers.
 * Rendering normally goes straight to the parent renderer. When the entity's mirror field is above
 * zero, the parent render runs four times, each copy shifted along z.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhag;
import com.braviren.jerotesvillage.entity.Monster.Elite.HagEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class HagRenderer extends HumanoidMobRenderer<HagEntity, Modelhag<HagEntity>> {
        private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/hag.png");

        public HagRenderer(EntityRendererProvider.Context context) {
            super(context, new Modelhag<>(context.m_174023_(Modelhag.LAYER_LOCATION)), 0.5f);
            this.m_115326_(new SkinEntityBodyLayer<>(this, new Modelhag<>(context.m_174023_(Modelhag.LAYER_LOCATION)), "hag"));
            this.m_115326_((RenderLayer) new HumanoidArmorLayer(this, (HumanoidModel) new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)), (HumanoidModel) new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_()));
        }

    @Override
    public void m_7392_(HagEntity hag, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        if (hag.mirror > 0) {
            // j from 0 to 3 gives z offsets of 2*j-4, which are -4, -2, 0 and 2. One copy sits at
            // the entity's own position and the other three are spread in 2-unit steps.
            for (int j = 0; j < 4; j++) {
                // m_85836_ and m_85849_ bracket each copy, so its translation starts from the
                // unshifted pose and does not carry into the next copy or into later rendering.
                poseStack.m_85836_();
                poseStack.m_252880_(0,0,2*j-4);
                super.m_7392_(hag, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
                poseStack.m_85849_();
            }
        } else {
            super.m_7392_(hag, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
        }
    }

        @Override
        protected float m_6441_(HagEntity entity) {
            return 0.0F;
        }

        public ResourceLocation m_5478_(HagEntity entity) {
            return LOCATION;
        }
}
