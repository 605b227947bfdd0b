/*
 * Draws the little velvet animal with its own model and texture, scaled to 70% and with a small
 * shadow radius of 0.25.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modellittle_velvet;
import com.braviren.jerotesvillage.entity.Animal.LittleVelvetEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LittleVelvetRenderer extends MobRenderer<LittleVelvetEntity, Modellittle_velvet<LittleVelvetEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/little_velvet.png");

    public LittleVelvetRenderer(EntityRendererProvider.Context context) {
        super(context,new Modellittle_velvet<>(context.m_174023_(Modellittle_velvet.LAYER_LOCATION)), 0.25F);
    }

    protected void m_7546_(LittleVelvetEntity littleVelvetEntity, PoseStack poseStack, float f) {
        // One factor is used on all three axes, which keeps the proportions of the model and only
        // shrinks it.
        float ff = 0.7F;
        poseStack.m_85841_(ff, ff, ff);
        // Super runs after the shrink so any scaling the base renderer adds stacks on top of the
        // 0.7 factor.
        super.m_7546_(littleVelvetEntity, poseStack, f);
    }

    public ResourceLocation m_5478_(LittleVelvetEntity arg) {
        return LOCATION;
    }
}
