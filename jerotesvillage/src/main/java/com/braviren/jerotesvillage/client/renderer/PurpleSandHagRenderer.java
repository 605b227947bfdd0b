/*
 * Draws the purple sand hag with Modelhag, the hag.png texture, a 0.5 shadow radius, a
 * SkinEntityBodyLayer keyed by "hag" and an armor layer based on ZombieVillagerModel. Each render
 * first calls m_6930_ with the partial tick. It then either hands off once to the parent, or, when
 * mirror is above zero, hands off four times with separate z offsets.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhag;
import com.braviren.jerotesvillage.entity.Boss.biome.PurpleSandHagEntity;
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

public class PurpleSandHagRenderer extends HumanoidMobRenderer<PurpleSandHagEntity, Modelhag<PurpleSandHagEntity>> {
        private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/hag.png");

        public PurpleSandHagRenderer(EntityRendererProvider.Context context) {
            super(context, new Modelhag<>(context.m_174023_(Modelhag.LAYER_LOCATION)), 0.5f);
            this.m_115326_(new SkinEntityBodyLayer<>(this, new Modelhag<>(context.m_174023_(Modelhag.LAYER_LOCATION)), "hag"));
            this.m_115326_((RenderLayer) new HumanoidArmorLayer(this, (HumanoidModel) new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)), (HumanoidModel) new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_()));
        }

    @Override
    public void m_7392_(PurpleSandHagEntity hag, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        // This call runs before the mirror branch, so it happens once per frame even when four
        // copies are drawn.
        this.m_6930_(hag, partialTicks);
        if (hag.mirror > 0) {
            for (int j = 0; j < 4; j++) {
                // Each push and pop pair isolates one copy's translation, so the offsets do not
                // add up across iterations.
                poseStack.m_85836_();
                // The offsets 2*j-6 for j from 0 to 3 are -6, -4, -2 and 0, so the last copy sits
                // at the entity's position and the other three trail behind on negative z.
                poseStack.m_252880_(0,0,2*j-6);
                super.m_7392_(hag, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
                poseStack.m_85849_();
            }
        } else {
            super.m_7392_(hag, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
        }
    }

        @Override
        protected float m_6441_(PurpleSandHagEntity entity) {
            return 0.0F;
        }

        public ResourceLocation m_5478_(PurpleSandHagEntity entity) {
            return LOCATION;
        }
}
