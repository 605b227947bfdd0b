/*
 * Draws the little velvet entity with its own texture, at 0.7 of the model's size on each axis and
 * with a 0.25 shadow radius.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modellittle_velvet;
import com.braviren.jerotesvillage.entity.Animal.LittleVelvetEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LittleVelvetRenderer extends MobRenderer<LittleVelvetEntity,Modellittle_velvet<LittleVelvetEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/little_velvet.png");

    public LittleVelvetRenderer(EntityRendererProvider.Context context) {
        super(context, new Modellittle_velvet<>(context.m_174023_(Modellittle_velvet.LAYER_LOCATION)), 0.25F);
    }

    protected void m_7546_(LittleVelvetEntity arg, PoseStack arg2, float f) {
        // This is applied before super.m_7546_, so anything the superclass adds acts inside the
        // already reduced space.
        arg2.m_85841_(0.7F, 0.7F, 0.7F);
        super.m_7546_(arg, arg2, f);
    }

    @Override
    public ResourceLocation m_5478_(LittleVelvetEntity entity) {
        return LOCATION;
    }
}
