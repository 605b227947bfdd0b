/*
 * Renders the iron teeth mob at three quarters of its model size and gives it a side-to-side roll
 * while it walks.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modeliron_teeth;
import com.braviren.jerotesvillage.entity.Monster.IronTeethEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class IronTeethRenderer extends MobRenderer<IronTeethEntity, Modeliron_teeth<IronTeethEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/iron_teeth.png");

    public IronTeethRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeliron_teeth<>(context.m_174023_(Modeliron_teeth.LAYER_LOCATION)), 0.4F);
    }
    protected void m_7546_(IronTeethEntity entity, PoseStack poseStack, float f) {
        // Shrinks the model before super applies any scaling of its own, and also scales down how
        // far the limbs and body appear to move.
        poseStack.m_85841_(0.75F, 0.75F, 0.75F);
        super.m_7546_(entity, poseStack, f);
    }

    public ResourceLocation m_5478_(IronTeethEntity arg) {
        return LOCATION;
    }

    protected void m_7523_(IronTeethEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // Below a walk speed of 0.01 the roll is skipped, so an idle entity stays level.
        if (!((double)entity.f_267362_.m_267731_() < 0.01D)) {
            float f = 13.0F;
            float f2 = entity.f_267362_.m_267590_(partialTicks) + 6.0F;
            // This uses the same triangle wave with a period of 13 that gives values from -1 to 1,
            // times 6.5, so the roll swings between about -6.5 and +6.5 degrees. At walk position
            // 0 it gives roughly -5.5 degrees.
            float f3 = (Math.abs(f2 % 13.0F - 6.5F) - 3.25F) / 3.25F;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(6.5F * f3));
        }
    }
}
