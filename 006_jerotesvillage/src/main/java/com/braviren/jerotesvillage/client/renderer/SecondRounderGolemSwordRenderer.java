/*
 * Draws the golem's sword as a standalone mob using the golem model class, with the sword texture
 * and a power layer on top. The constructor passes 0 as the third superclass argument. m_7546_
 * enlarges the pose by 2.2, and m_6441_ is held at zero.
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
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_sword.png");

    public SecondRounderGolemSwordRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), 0F);
        // The power layer receives its own baked model instance rather than the renderer's.
        this.m_115326_(new SecondRounderSwordPowerLayer<>(this, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION))));

    }

    protected void m_7546_(SecondRounderGolemSwordEntity entity, PoseStack poseStack, float partialTick) {
        // At 2.2 this factor is larger than the golem's 1.7, so the sword shape drawn from the
        // same model class comes out bigger here.
        poseStack.m_85841_(2.2F, 2.2F, 2.2F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    protected float m_6441_(SecondRounderGolemSwordEntity pAnimatable) {
        return 0.0F;
    }

    public ResourceLocation m_5478_(SecondRounderGolemSwordEntity entity) {
        return LOCATION;
    }
}
