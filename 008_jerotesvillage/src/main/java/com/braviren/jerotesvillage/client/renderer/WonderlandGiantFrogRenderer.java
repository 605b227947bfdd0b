/*
 * Draws the wonderland giant frog at 1.5 times model size with a single base texture, plus tame
 * and saddle overlays as layers. Each layer gets its own model instance baked from the frog's
 * layer definition along with its own texture. The base texture never changes with the entity's
 * state.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.TameLayer;
import com.braviren.jerotesvillage.client.model.Modelwonderland_giant_frog;
import com.braviren.jerotesvillage.entity.Animal.WonderlandGiantFrogEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class WonderlandGiantFrogRenderer extends MobRenderer<WonderlandGiantFrogEntity, Modelwonderland_giant_frog<WonderlandGiantFrogEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wonderland_giant_frog.png");

    private static final ResourceLocation TAME_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wonderland_giant_frog_tame.png");

    private static final ResourceLocation SADDLE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wonderland_giant_frog_saddle.png");


    public WonderlandGiantFrogRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modelwonderland_giant_frog<>(pContext.m_174023_(Modelwonderland_giant_frog.LAYER_LOCATION)), 1.2F);
        // The tame overlay is added first and the saddle second, so the saddle is drawn after the
        // tame texture.
        this.m_115326_(new TameLayer<>(this, new Modelwonderland_giant_frog<>(pContext.m_174023_(Modelwonderland_giant_frog.LAYER_LOCATION)), TAME_LOCATION));
        this.m_115326_(new SaddleLayer<>(this, new Modelwonderland_giant_frog<>(pContext.m_174023_(Modelwonderland_giant_frog.LAYER_LOCATION)), SADDLE_LOCATION));
    }

    /**
     * Scales all axes by 1.5 before the superclass's step; a model 1 block wide draws 1.5 wide.
     */
    protected void m_7546_(WonderlandGiantFrogEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        pMatrixStack.m_85841_(1.5F, 1.5F, 1.5F);
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
    }

    /**
     * Always LOCATION; taming and saddling show only through the layers.
     */
    @Override
    public ResourceLocation m_5478_(WonderlandGiantFrogEntity pEntity) {
        return LOCATION;
    }

}
