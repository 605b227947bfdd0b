/*
 * Draws the rusher mob at 1.4 times size with one fixed base texture. Three layers are stacked on
 * top of that base, in this order: a tame overlay, a saddle and armor.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.client.layer.TameLayer;
import com.braviren.jerotesvillage.client.layer.RusherArmorLayer;
import com.braviren.jerotesvillage.client.model.Modelrusher;
import com.braviren.jerotesvillage.entity.Animal.RusherEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class RusherRenderer extends MobRenderer<RusherEntity, Modelrusher<RusherEntity>> {
    private static final ResourceLocation RUSHER_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/rusher.png");
    private static final ResourceLocation TAME_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/rusher_tame.png");

    public RusherRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelrusher(context.m_174023_(Modelrusher.LAYER_LOCATION)), 1.2F);
        // The tame and saddle layers each bake their own model copy from the same layer location
        // rather than reusing the main model. Layers draw in the order they are added, so the
        // armor layer goes last.
        this.m_115326_(new TameLayer(this, new Modelrusher(context.m_174023_(Modelrusher.LAYER_LOCATION)), TAME_LOCATION));
        this.m_115326_(new SaddleLayer(this, new Modelrusher(context.m_174023_(Modelrusher.LAYER_LOCATION)), new ResourceLocation("jerotesvillage", "textures/entity/rusher_saddle.png")));
        this.m_115326_(new RusherArmorLayer(this, context.m_174027_()));
    }

    @Override
    protected void m_7546_(RusherEntity entity, PoseStack poseStack, float partialTick) {
        // The scale is applied before the inherited step, so the 1.4 factor enlarges the body and
        // every layer alike.
        poseStack.m_85841_(1.4F, 1.4F, 1.4F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(RusherEntity entity) {
        // Returns the same texture whatever the entity's state; the tame and saddle looks come
        // only from the layers.
        return RUSHER_LOCATION;
    }
}
