/*
 * Draws the animated armor with a body model baked from the vanilla player layer and a humanoid
 * armor layer. It picks the texture each frame from the sitting pose: null.png when sitting,
 * animated_armor.png otherwise.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Neutral.AnimatedArmorEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class AnimatedArmorRenderer extends HumanoidMobRenderer<AnimatedArmorEntity, Modelhumanoid<AnimatedArmorEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/animated_armor.png");
    private static final ResourceLocation SIT_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/null.png");
    /**
     * Static, so every instance of this renderer shares one value; it starts at 0.5f and is passed
     * as the shadow radius when the renderer is built.
     */
    private static float shadow = 0.5f;

    public AnimatedArmorRenderer(EntityRendererProvider.Context context) {
        // The body model is baked from the vanilla player layer but wrapped in Modelhumanoid.
        super(context, new Modelhumanoid(context.m_174023_(ModelLayers.f_171162_)), shadow);
        m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(AnimatedArmorEntity entity) {
        // The sitting branch stores 0.0f in the shared shadow field and returns SIT_LOCATION; any
        // other pose stores 0.5f and returns LOCATION.
        if (entity.isInSittingPose()) {
            shadow = 0.0f;
            return SIT_LOCATION;
        }
        shadow = 0.5f;
        return LOCATION;
    }
}
