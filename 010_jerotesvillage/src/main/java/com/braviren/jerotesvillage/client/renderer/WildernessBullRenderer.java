/*
 * Draws the wilderness bull at 1.5 times model scale with a 1.1F shadow, switching between adult
 * and baby textures. The constructor stacks tame, horn, saddle and armour layers. The first three
 * each bake their own Modelwilderness_bull from the same layer location, while the armour layer
 * takes context.m_174027_() instead of a model.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.client.layer.HornLayer;
import com.braviren.braviren.client.layer.TameLayer;
import com.braviren.jerotesvillage.client.layer.WildernessBullArmorLayer;
import com.braviren.jerotesvillage.client.model.Modelwilderness_bull;
import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class WildernessBullRenderer extends MobRenderer<WildernessBullEntity, Modelwilderness_bull<WildernessBullEntity>> {
    /**
     * Main adult texture; BABY_LOCATION replaces it when m_6162_() is true, while the tame, horn
     * and saddle textures go only to their layers.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_bull.png");
    private static final ResourceLocation TAME_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_bull_tame.png");
    private static final ResourceLocation BABY_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_bull_baby.png");
    private static final ResourceLocation HORN_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_bull_horn.png");

    private static final ResourceLocation SADDLE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_bull_saddle.png");

    public WildernessBullRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelwilderness_bull<>(context.m_174023_(Modelwilderness_bull.LAYER_LOCATION)), 1.1F);

        // Layers are added in this order, and each new Modelwilderness_bull is a separate instance
        // from the main model baked in super.
        this.m_115326_(new TameLayer<>(this,new Modelwilderness_bull<>(context.m_174023_(Modelwilderness_bull.LAYER_LOCATION)),TAME_LOCATION));

        this.m_115326_(new HornLayer<>(this,new Modelwilderness_bull<>(context.m_174023_(Modelwilderness_bull.LAYER_LOCATION)),HORN_LOCATION));

        this.m_115326_(new SaddleLayer<>(this,new Modelwilderness_bull<>(context.m_174023_(Modelwilderness_bull.LAYER_LOCATION)),SADDLE_LOCATION));

        this.m_115326_(new WildernessBullArmorLayer(this,context.m_174027_()));
    }

    protected void m_7546_(WildernessBullEntity entity, PoseStack poseStack, float partialTickTime) {
        // Scales every axis by 1.5F before delegating; the factor is the same for adults and
        // babies, and only the texture differs between them here.
        poseStack.m_85841_(1.5F, 1.5F, 1.5F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    public ResourceLocation m_5478_(WildernessBullEntity entity) {
        // m_6162_() alone decides the texture: true gives BABY_LOCATION, false gives LOCATION.
        if(entity.m_6162_())
            return BABY_LOCATION;
        else
            return LOCATION;
    }
}
