/*
 * Renders the bitter cold warlock as a humanoid mob. It uses its own model, an armor layer built
 * from zombie villager models, a visible hat part and a size a little below model scale. The
 * constructor must run the super call first, because the hat step reads the model that call
 * stores.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelbitter_cold_warlock;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.BitterColdWarlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class BitterColdWarlockRenderer extends HumanoidMobRenderer<BitterColdWarlockEntity, Modelbitter_cold_warlock<BitterColdWarlockEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_warlock.png");

    public BitterColdWarlockRenderer(EntityRendererProvider.Context context) {
        // The model passed here is what f_115290_ holds afterwards. That is why the cast to
        // Modelbitter_cold_warlock on the hat line succeeds, and why the hat flag can only be set
        // after this call.
        super(context, new Modelbitter_cold_warlock(context.m_174023_(Modelbitter_cold_warlock.LAYER_LOCATION)), 0.5F);
        // The armor layer takes two ZombieVillagerModel instances, one from each of two
        // ModelLayers entries, plus the value of context.m_266367_().
        this.m_115326_(new HumanoidArmorLayer<>(this, new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)), new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_()));
        ((Modelbitter_cold_warlock) this.f_115290_).getHat().f_104207_ = true;
    }

    protected void m_7546_(BitterColdWarlockEntity entity, PoseStack poseStack, float partialTick) {
        // The same 0.9375 (15/16) is used on all three axes, so the proportions are unchanged. The
        // inherited method is not called here.
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }

    @Override
    public ResourceLocation m_5478_(BitterColdWarlockEntity entity) {
        return LOCATION;
    }
}
