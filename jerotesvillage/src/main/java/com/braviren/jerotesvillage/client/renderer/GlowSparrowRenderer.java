/*
 * Draws the glow sparrow as an ordinary mob with the Modelglow_sparrow model and one fixed
 * texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelglow_sparrow;
import com.braviren.jerotesvillage.entity.Animal.GlowSparrowEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the glow sparrow with its model and one texture.
 */
public class GlowSparrowRenderer extends MobRenderer<GlowSparrowEntity, Modelglow_sparrow<GlowSparrowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/glow_sparrow.png");

    public GlowSparrowRenderer(EntityRendererProvider.Context context) {
        // Baked from the model class's own layer key; the 0.3F shadow radius is smaller than the
        // 0.5F of the other small mobs here, matching the jewelroamer.
        super(context, new Modelglow_sparrow<>(context.m_174023_(Modelglow_sparrow.LAYER_LOCATION)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(GlowSparrowEntity entity) {
        return LOCATION;
    }
}
