/*
 * Draws the meganose snow lizard with its own model, its own texture and a 1.1 shadow radius. No
 * scaling, rotation or extra layers are added, so the model's own geometry sets its size.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelmeganose_snow_lizard;
import com.braviren.jerotesvillage.entity.Animal.MeganoseSnowLizardEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MeganoseSnowLizardRenderer extends MobRenderer<MeganoseSnowLizardEntity,Modelmeganose_snow_lizard<MeganoseSnowLizardEntity>> {

    /**
     * m_5478_ ignores the entity, so every lizard gets this same texture.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/meganose_snow_lizard.png");

    public MeganoseSnowLizardRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelmeganose_snow_lizard<>(context.m_174023_(Modelmeganose_snow_lizard.LAYER_LOCATION)), 1.1F);
    }

    @Override
    public ResourceLocation m_5478_(MeganoseSnowLizardEntity entity) {
        return LOCATION;
    }
}
