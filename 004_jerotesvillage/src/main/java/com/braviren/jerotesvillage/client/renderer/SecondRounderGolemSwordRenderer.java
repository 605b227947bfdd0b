/*
 * Draws SecondRounderGolemSwordEntity as a mob that reuses the golem's Modelsecond_rounder_golem,
 * passing 0 as the third MobRenderer argument. It adds one SecondRounderSwordPowerLayer built on a
 * second baked copy of that model. m_7546_ applies 2.2 on every axis before the inherited step,
 * and m_6441_ returns zero. m_5478_ returns the same sword texture file that
 * SecondRounderGolemRenderer hands to its sword layer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SecondRounderSwordPowerLayer;
import com.braviren.jerotesvillage.client.model.Modelsecond_rounder_golem;
import com.braviren.jerotesvillage.entity.Other.SecondRounderGolemSwordEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderGolemSwordRenderer extends MobRenderer<SecondRounderGolemSwordEntity, Modelsecond_rounder_golem<SecondRounderGolemSwordEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_golem_sword.png");

    public SecondRounderGolemSwordRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), 0.0F);
        this.m_115326_(new SecondRounderSwordPowerLayer<>(this, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION))));
    }

    @Override
    protected void m_7546_(SecondRounderGolemSwordEntity entity, PoseStack pPoseStack, float partialTick) {
        // 2.2 is larger than the golem renderer's 1.7, so the same model geometry comes out 2.2 /
        // 1.7 ≈ 1.29 times bigger here than on the golem.
        pPoseStack.m_85841_(2.2F, 2.2F, 2.2F);
        super.m_7546_(entity, pPoseStack, partialTick);
    }

    @Override
    protected float m_6441_(SecondRounderGolemSwordEntity pLivingEntity) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SecondRounderGolemSwordEntity pEntity) {
        return LOCATION;
    }
}
