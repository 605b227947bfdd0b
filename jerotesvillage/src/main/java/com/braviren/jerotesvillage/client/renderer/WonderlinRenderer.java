/*
 * Client-side renderer for wonderlin mobs, built on MobRenderer with a wonderlin model and a 0.5
 * shadow. Two extra layers are stacked on top: one draws what the mob holds, and one draws an
 * added merchant model with its own texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.WonderlinItemInHandLayer;
import com.braviren.jerotesvillage.client.layer.WonderlinMerchantAddLayer;
import com.braviren.jerotesvillage.client.model.Modelwonderlin_merchant_add;
import com.braviren.jerotesvillage.client.model.Modelwonderlin;
import com.braviren.jerotesvillage.entity.Neutral.Wonderlin.BaseWonderlinEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the wonderlin with its model and one texture.
 */
public class WonderlinRenderer extends MobRenderer<BaseWonderlinEntity, Modelwonderlin<BaseWonderlinEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/wonderlin.png");

    public WonderlinRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelwonderlin<>(context.m_174023_(Modelwonderlin.LAYER_LOCATION)), 0.5F);
        // LivingEntityRenderer draws layers in the order they were added, so the held item is
        // drawn before the merchant add layer.
        this.m_115326_(new WonderlinItemInHandLayer<>(this, context.m_234598_()));
        // The merchant layer bakes a separate model and carries its own texture, so it does not
        // use LOCATION.
        this.m_115326_(new WonderlinMerchantAddLayer(this, new Modelwonderlin_merchant_add<>(context.m_174023_(Modelwonderlin_merchant_add.LAYER_LOCATION)), new ResourceLocation("jerotesvillage", "textures/entity/wonderlin_merchant_add.png")));
    }

    @Override
    public ResourceLocation m_5478_(BaseWonderlinEntity entity) {
        // All BaseWonderlinEntity subclasses share this base texture; any difference between them
        // must come from the layers.
        return LOCATION;
    }
}
