/*
 * Renders the meror champion from one model layer definition: the base model draws the main
 * texture, then two render layers are drawn on top, each with its own model instance built from
 * the same LAYER_LOCATION.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.MerorChampionCoatingLayer;
import com.braviren.jerotesvillage.client.layer.MerorChampionGlowLayer;
import com.braviren.jerotesvillage.client.model.Modelmeror_champion;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorChampionEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the meror champion with its model and one texture.
 */
public class MerorChampionRenderer extends MobRenderer<MerorChampionEntity, Modelmeror_champion<MerorChampionEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/meror_champion.png");

    public MerorChampionRenderer(EntityRendererProvider.Context context) {
        // The 0.5F passed to MobRenderer is the shadow radius.
        super(context, new Modelmeror_champion<>(context.m_174023_(Modelmeror_champion.LAYER_LOCATION)), 0.5F);
        // The coating layer takes two textures, a main and a secondary one, and is added before
        // the glow layer; render layers run in the order they are added, so the glow is drawn over
        // the coating.
        this.m_115326_(new MerorChampionCoatingLayer<>(this, new Modelmeror_champion<>(context.m_174023_(Modelmeror_champion.LAYER_LOCATION)), new ResourceLocation("jerotesvillage", "textures/entity/meror_champion/meror_champion_coating.png"), new ResourceLocation("jerotesvillage", "textures/entity/meror_champion/meror_champion_coating_secondary.png")));
        this.m_115326_(new MerorChampionGlowLayer<>(this, new Modelmeror_champion<>(context.m_174023_(Modelmeror_champion.LAYER_LOCATION))));
    }

    @Override
    public ResourceLocation m_5478_(MerorChampionEntity entity) {
        return LOCATION;
    }
}
