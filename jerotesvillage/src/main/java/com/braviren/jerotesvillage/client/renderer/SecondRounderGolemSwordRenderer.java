/*
 * Renders SecondRounderGolemSwordEntity with Modelsecond_rounder_golem at 2.2 times size, with no
 * shadow and a fixed texture. It adds a SecondRounderSwordPowerLayer that uses its own instance of
 * the same model.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SecondRounderSwordPowerLayer;
import com.braviren.jerotesvillage.client.model.Modelsecond_rounder_golem;
import com.braviren.jerotesvillage.entity.Other.MagicAboutMob.SecondRounderGolemSwordEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderGolemSwordRenderer extends MobRenderer<SecondRounderGolemSwordEntity, Modelsecond_rounder_golem<SecondRounderGolemSwordEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_golem_sword.png");

    public SecondRounderGolemSwordRenderer(EntityRendererProvider.Context context) {
        // The shadow radius is 0.0F, so no shadow is drawn despite the 2.2 scale.
        super(context, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), 0.0F);
        this.m_115326_(new SecondRounderSwordPowerLayer<>(this, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION))));
    }

    @Override
    protected void m_7546_(SecondRounderGolemSwordEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        // The scale is applied before super, so the inherited steps run inside the enlarged pose.
        pMatrixStack.m_85841_(2.2f, 2.2f, 2.2f);
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
    }

    @Override
    protected float m_6441_(SecondRounderGolemSwordEntity entity) {
        // This returns 0 for every entity, replacing the inherited value.
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SecondRounderGolemSwordEntity entity) {
        return LOCATION;
    }
}
