/*
 * Draws the wonderland bronco at 1.7 times model size with a fixed base texture, adding tame,
 * saddle, rein and armor overlays as layers in that order. The first three layers each get a fresh
 * model baked from the bronco layer definition plus their own texture. The armor layer takes the
 * context's m_174027_ value instead. TameLayer here comes from the com.braviren.braviren package,
 * while the rein and armor layers come from this mod's layer package.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ReinLayer;
import com.braviren.braviren.client.layer.TameLayer;
import com.braviren.jerotesvillage.client.layer.WonderlandBroncoArmorLayer;
import com.braviren.jerotesvillage.client.model.Modelwonderland_bronco;
import com.braviren.jerotesvillage.entity.Animal.WonderlandBroncoEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class WonderlandBroncoRenderer extends MobRenderer<WonderlandBroncoEntity, Modelwonderland_bronco<WonderlandBroncoEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wonderland_bronco.png");

    private static final ResourceLocation TAME_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wonderland_bronco_tame.png");

    private static final ResourceLocation REIN_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wonderland_bronco_rein.png");

    public WonderlandBroncoRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modelwonderland_bronco<>(pContext.m_174023_(Modelwonderland_bronco.LAYER_LOCATION)), 1.275F);
        this.m_115326_(new TameLayer<>(this, new Modelwonderland_bronco<>(pContext.m_174023_(Modelwonderland_bronco.LAYER_LOCATION)), TAME_LOCATION));
        // The saddle texture is built inline here, while the tame and rein textures are held in
        // constants.
        this.m_115326_(new SaddleLayer<>(this, new Modelwonderland_bronco<>(pContext.m_174023_(Modelwonderland_bronco.LAYER_LOCATION)), new ResourceLocation("jerotesvillage", "textures/entity/wonderland_bronco_saddle.png")));
        this.m_115326_(new ReinLayer<>(this, new Modelwonderland_bronco<>(pContext.m_174023_(Modelwonderland_bronco.LAYER_LOCATION)), REIN_LOCATION));
        this.m_115326_(new WonderlandBroncoArmorLayer(this, pContext.m_174027_()));
    }

    /**
     * Scales all axes by 1.7 before the superclass's step; a model 1.5 blocks tall draws 2.55
     * tall.
     */
    @Override
    protected void m_7546_(WonderlandBroncoEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        pMatrixStack.m_85841_(1.7F, 1.7F, 1.7F);
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
    }

    /**
     * Always LOCATION; tame, saddle, rein and armor state show only through the layers.
     */
    @Override
    public ResourceLocation m_5478_(WonderlandBroncoEntity pEntity) {
        return LOCATION;
    }

}
