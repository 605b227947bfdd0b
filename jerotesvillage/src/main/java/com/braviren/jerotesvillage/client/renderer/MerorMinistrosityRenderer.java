/*
 * Draws the Meror ministrosity mob with a Modelredstone_ministrosity baked from its own layer and
 * one fixed texture. The constructor hands the model and 0.35 to MobRenderer. m_7546_ applies a
 * factor of 1.0 and then defers to the parent. m_6441_ returns 0. m_7523_ first runs the parent's
 * rotations and then adds a side-to-side tilt that follows the entity's walk cycle.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelredstone_ministrosity;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorMinistrosityEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MerorMinistrosityRenderer extends MobRenderer<MerorMinistrosityEntity, Modelredstone_ministrosity<MerorMinistrosityEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/meror_ministrosity.png");

    public MerorMinistrosityRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelredstone_ministrosity<>(context.m_174023_(Modelredstone_ministrosity.LAYER_LOCATION)), 0.35f);
    }

    @Override
    protected void m_7546_(MerorMinistrosityEntity entity, PoseStack poseStack, float partialTicks) {
        poseStack.m_85841_(1.0f, 1.0f, 1.0f);
        super.m_7546_(entity, poseStack, partialTicks);
    }

    @Override
    protected float m_6441_(MerorMinistrosityEntity entity) {
        return 0;
    }

    @Override
    protected void m_7523_(MerorMinistrosityEntity livingEntity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(livingEntity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // Below a walk speed of 0.01 the entity counts as still, so no tilt is added and it stands
        // upright.
        if (livingEntity.f_267362_.m_267731_() < 0.01) {
            return;
        }
        float period = 13.0f;
        // The +6 shifts the phase of the wave. At walk position 0, walkPosition is 6 and 6 % 13 -
        // 6.5 is -0.5, so swing is (0.5 - 3.25) / 3.25, about -0.85.
        float walkPosition = livingEntity.f_267362_.m_267590_(partialTicks) + 6.0f;
        // Triangle wave in [-1, 1] over the walk cycle, used to sway the body
        float swing = (Math.abs(walkPosition % 13.0f - 6.5f) - 3.25f) / 3.25f;
        // The tilt is 0.4 times swing, so it stays within plus or minus 0.4 about Axis.f_252403_.
        // The monstrosity renderer applies a factor of 1.5 to the same wave.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(0.4f * swing));
    }

    @Override
    public ResourceLocation m_5478_(MerorMinistrosityEntity entity) {
        return LOCATION;
    }
}
