/*
 * Draws the larger Meror monstrosity with a Modelredstone_monstrosity and one fixed texture, and
 * passes 3.0 to MobRenderer where the ministrosity passes 0.35. m_7546_ applies a factor of 1.0
 * before deferring to the parent, and m_6441_ returns 0. m_7523_ lets the parent set its rotations
 * first and then tilts the body with the same walk-driven triangle wave, but with a larger
 * amplitude.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelredstone_monstrosity;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorMonstrosityEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MerorMonstrosityRenderer extends MobRenderer<MerorMonstrosityEntity, Modelredstone_monstrosity<MerorMonstrosityEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/meror_monstrosity.png");

    public MerorMonstrosityRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelredstone_monstrosity<>(context.m_174023_(Modelredstone_monstrosity.LAYER_LOCATION)), 3.0f);
    }

    @Override
    protected void m_7546_(MerorMonstrosityEntity entity, PoseStack poseStack, float partialTicks) {
        poseStack.m_85841_(1.0f, 1.0f, 1.0f);
        super.m_7546_(entity, poseStack, partialTicks);
    }

    @Override
    protected float m_6441_(MerorMonstrosityEntity entity) {
        return 0;
    }

    @Override
    protected void m_7523_(MerorMonstrosityEntity livingEntity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(livingEntity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // A walk speed under 0.01 leaves the pose exactly as the parent set it, so a standing
        // monstrosity does not rock.
        if (livingEntity.f_267362_.m_267731_() < 0.01) {
            return;
        }
        float period = 13.0f;
        // At walk position 7, walkPosition is 13 and 13 % 13 is 0. Then |0 - 6.5| - 3.25 is 3.25,
        // so swing reaches its peak of 1.
        float walkPosition = livingEntity.f_267362_.m_267590_(partialTicks) + 6.0f;
        // Triangle wave in [-1, 1] over the walk cycle, used to sway the body
        float swing = (Math.abs(walkPosition % 13.0f - 6.5f) - 3.25f) / 3.25f;
        // The amplitude of 1.5 gives tilts between -1.5 and 1.5 about Axis.f_252403_, nearly four
        // times the ministrosity's 0.4.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(1.5f * swing));
    }

    @Override
    public ResourceLocation m_5478_(MerorMonstrosityEntity entity) {
        return LOCATION;
    }
}
