/*
 * Renders SoftSpiralSheepEntity with its own model, switching the base texture between adult and
 * baby. Three extra layers are added in order: base hair, wool and horns. Every layer builds a
 * separate Modelsoft_spiral_sheep from the same LAYER_LOCATION, so no layer shares a model object
 * with the base model or with another layer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.client.layer.HornLayer;
import com.braviren.jerotesvillage.client.layer.SoftSpiralSheepBaseHairLayer;
import com.braviren.jerotesvillage.client.layer.SoftSpiralSheepWoolLayer;
import com.braviren.jerotesvillage.client.model.Modelsoft_spiral_sheep;
import com.braviren.jerotesvillage.entity.Animal.SoftSpiralSheepEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SoftSpiralSheepRenderer extends MobRenderer<SoftSpiralSheepEntity, Modelsoft_spiral_sheep<SoftSpiralSheepEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/soft_spiral_sheep.png");

    /**
     * m_5478_ returns this instead of LOCATION when entity.m_6162_() is true.
     */
    private static final ResourceLocation BABY_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/soft_spiral_sheep_baby.png");
    private static final ResourceLocation HORN_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/soft_spiral_sheep_horn.png");

    public SoftSpiralSheepRenderer(EntityRendererProvider.Context context) {
        // 0.7F is the shadow radius passed to MobRenderer.
        super(context, new Modelsoft_spiral_sheep<>(context.m_174023_(Modelsoft_spiral_sheep.LAYER_LOCATION)), 0.7F);
        this.m_115326_(
                new SoftSpiralSheepBaseHairLayer<>(
                        this,
                        new Modelsoft_spiral_sheep<>(
                                context.m_174023_(Modelsoft_spiral_sheep.LAYER_LOCATION)
                        )
                )
        );

        this.m_115326_(
                new SoftSpiralSheepWoolLayer<>(
                        this,
                        new Modelsoft_spiral_sheep<>(
                                context.m_174023_(Modelsoft_spiral_sheep.LAYER_LOCATION)
                        )
                )
        );

        // HornLayer is the only layer here given a texture explicitly, HORN_LOCATION. The hair and
        // wool layers receive only the renderer and a model.
        this.m_115326_(
                new HornLayer<>(
                        this,
                        new Modelsoft_spiral_sheep<>(
                                context.m_174023_(Modelsoft_spiral_sheep.LAYER_LOCATION)
                        ), HORN_LOCATION
                )
        );
    }

    @Override
    public ResourceLocation m_5478_(SoftSpiralSheepEntity entity) {
        // For example, a sheep whose m_6162_() returns true gets soft_spiral_sheep_baby.png, and
        // any other gets soft_spiral_sheep.png.
        if (entity.m_6162_()) {
            return BABY_LOCATION;
        }
        return LOCATION;
    }
}
