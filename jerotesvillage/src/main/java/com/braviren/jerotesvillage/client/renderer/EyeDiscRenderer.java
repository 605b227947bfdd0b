/*
 * Renders the eye disc at 1.25 scale with no shadow, choosing one of three textures from its blind
 * state and shoot tick.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modeleye_disc;
import com.braviren.jerotesvillage.entity.Monster.EyeDiscEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EyeDiscRenderer extends MobRenderer<EyeDiscEntity, Modeleye_disc<EyeDiscEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/eye_disc.png");
    private static final ResourceLocation SHOOT_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/eye_disc_shoot.png");
    private static final ResourceLocation BLIND_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/eye_disc_blind.png");


    public EyeDiscRenderer(EntityRendererProvider.Context context) {
        // 0.0F is the shadow radius.
        super(context, new Modeleye_disc<>(context.m_174023_(Modeleye_disc.LAYER_LOCATION)), 0.0F);
    }

    protected void m_7546_(EyeDiscEntity entity, PoseStack poseStack, float partialTicks) {
        // Scales by 1.25 on every axis before super runs.
        poseStack.m_85841_(1.25F, 1.25F, 1.25F);
        super.m_7546_(entity, poseStack, partialTicks);
    }

    public ResourceLocation m_5478_(EyeDiscEntity entity) {
        // Blind takes precedence: a blind disc with getShootTick above 0 still shows the blind
        // texture.
        if(entity.isBlind()){
            return BLIND_LOCATION;
        }
        // The shoot texture shows only while getShootTick is positive. A value of 0 or below falls
        // through to the base texture.
        if(entity.getShootTick()>0){
            return SHOOT_LOCATION;
        }
        return LOCATION;
    }
}
