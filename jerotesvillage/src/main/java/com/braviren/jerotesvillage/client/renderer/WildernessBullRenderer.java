/*
 * Draws the bull at 1.3 times size with horn, saddle and armor layers, and uses a separate texture
 * for young animals. Layers are added in order, so the horns draw before the saddle and the armor.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.WildernessBullArmorLayer;
import com.braviren.braviren.client.layer.HornLayer;
import com.braviren.jerotesvillage.client.model.Modelwilderness_bull;
import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class WildernessBullRenderer extends MobRenderer<WildernessBullEntity, Modelwilderness_bull<WildernessBullEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wilderness_bull.png");
    private static final ResourceLocation BABY_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wilderness_bull_baby.png");
    public WildernessBullRenderer(EntityRendererProvider.Context context) {
        // 1.1F is the shadow radius. The horn and saddle layers each get their own model baked
        // from the same layer location, each with one fixed texture.
        super(context, new Modelwilderness_bull<>(context.m_174023_(Modelwilderness_bull.LAYER_LOCATION)), 1.1F);
        this.m_115326_(new HornLayer<>(this, new Modelwilderness_bull<>(context.m_174023_(Modelwilderness_bull.LAYER_LOCATION)), new ResourceLocation("jerotesvillage:textures/entities/wilderness_bull_horn.png")));
        this.m_115326_(new SaddleLayer<>(this, new Modelwilderness_bull<>(context.m_174023_(Modelwilderness_bull.LAYER_LOCATION)), new ResourceLocation("jerotesvillage:textures/entities/wilderness_bull_saddle.png")));
        // The armor layer gets the context's model set rather than a prebuilt model.
        this.m_115326_(new WildernessBullArmorLayer(this, context.m_174027_()));
    }
    @Override
    protected void m_7546_(WildernessBullEntity entity, PoseStack poseStack, float f) {
        poseStack.m_85841_(1.3F, 1.3F, 1.3F);
        // The scale is applied before the parent call so every layer grows with the body; a
        // one-block part shows 1.3 blocks.
        super.m_7546_(entity, poseStack, f);
    }

    @Override
    public ResourceLocation m_5478_(WildernessBullEntity bull) {
        // The baby check comes first, and adults fall through to the main texture.
        if (bull.m_6162_()) {
            return BABY_LOCATION;
        }
        return LOCATION;
    }
}
