/*
 * Renders the heavy armored sediment guard as a humanoid model slightly larger than normal, with
 * armor and an eye overlay drawn over the body. The constructor stacks the armor layer and the eye
 * layer, and the overrides then adjust scale, texture, the death pose, shaking and a walking sway.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ResurrecterEyesLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.HeavyArmoredSedimentGuardEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class HeavyArmoredSedimentGuardRenderer extends HumanoidMobRenderer<HeavyArmoredSedimentGuardEntity, Modelhumanoid<HeavyArmoredSedimentGuardEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/heavy_armored_sediment_guard.png");
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/resurrecter_eye.png");

    public HeavyArmoredSedimentGuardRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        // The armor layer gets the inner model first and the outer model second, both baked from
        // the context, plus the context's model manager.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        // The eye layer gets its own humanoid model instance, separate from the body model passed
        // to the superclass, and draws it with EYE_LOCATION.
        this.m_115326_(new ResurrecterEyesLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), EYE_LOCATION));
    }

    protected void m_7546_(HeavyArmoredSedimentGuardEntity guard, PoseStack poseStack, float f) {
        // The scale runs before super so the 5% enlargement applies on top of any scaling the base
        // renderer does.
        poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        super.m_7546_(guard, poseStack, f);
    }

    public ResourceLocation m_5478_(HeavyArmoredSedimentGuardEntity arg) {
        return LOCATION;
    }

    /**
     * Returning zero flip degrees keeps the dying body upright instead of letting the base
     * renderer tip it over sideways.
     */
    protected float m_6441_(HeavyArmoredSedimentGuardEntity arg) {
        return 0.0F;
    }

    protected boolean m_5936_(HeavyArmoredSedimentGuardEntity zombie) {
        // Shakes while the entity's tick counter field is between 1 and 20 inclusive, and also in
        // any case where the base renderer would shake it.
        return zombie.f_20919_ > 0 && zombie.f_20919_ <= 20 || super.m_5936_(zombie);
    }

    protected void m_7523_(HeavyArmoredSedimentGuardEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // Skips the sway when walk speed is below 0.01, so a standing guard is not rolled at all.
        if (!((double)entity.f_267362_.m_267731_() < 0.01D)) {
            float f2 = entity.f_267362_.m_267590_(partialTicks) + 6.0F;
            // A triangle wave with a period of 13 walk units, ranging from -1 to 1. For example,
            // position 0 gives f2 = 6, then |6 - 6.5| = 0.5, then (0.5 - 3.25) / 3.25 ≈ -0.85, so
            // the guard rolls about -3 degrees.
            float f3 = (Math.abs(f2 % 13.0F - 6.5F) - 3.25F) / 3.25F;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(3.5F * f3));
        }
    }
}
