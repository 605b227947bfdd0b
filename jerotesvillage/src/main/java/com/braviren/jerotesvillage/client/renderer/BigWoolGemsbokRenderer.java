/*
 * Renders the big wool gemsbok by stacking six layers on one base model: base hair, wool, horn,
 * saddle, rein and chest. Each layer gets its own freshly baked Modelbig_wool_gemsbok, so none
 * shares the main model instance. Layers are added in that order and drawn in turn after the base
 * body. The base texture switches between adult and baby by the entity's age, and the whole figure
 * is scaled to 1.3 with a 1.2 shadow radius.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.BigWoolGemsbokBaseHairLayer;
import com.braviren.jerotesvillage.client.layer.BigWoolGemsbokWoolLayer;
import com.braviren.jerotesvillage.client.layer.ChestLayer;
import com.braviren.braviren.client.layer.HornLayer;
import com.braviren.jerotesvillage.client.layer.ReinLayer;
import com.braviren.jerotesvillage.client.model.Modelbig_wool_gemsbok;
import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class BigWoolGemsbokRenderer extends MobRenderer<BigWoolGemsbokEntity, Modelbig_wool_gemsbok<BigWoolGemsbokEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/big_wool_gemsbok.png");
    private static final ResourceLocation BABY_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/big_wool_gemsbok_baby.png");
    /**
     * The horn, saddle, rein and chest textures are passed to their layers in the constructor; the
     * hair and wool layers get none from this renderer.
     */
    private static final ResourceLocation HORN_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/big_wool_gemsbok_horn.png");
    private static final ResourceLocation SADDLE_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/big_wool_gemsbok_saddle.png");
    private static final ResourceLocation REIN_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/big_wool_gemsbok_rein.png");
    private static final ResourceLocation CHEST_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/big_wool_gemsbok_chest.png");

    public BigWoolGemsbokRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelbig_wool_gemsbok(context.m_174023_(Modelbig_wool_gemsbok.LAYER_LOCATION)), 1.2f);
        // The hair and wool layers take only the parent renderer and a model, with no texture
        // argument.
        m_115326_(new BigWoolGemsbokBaseHairLayer(this, new Modelbig_wool_gemsbok(context.m_174023_(Modelbig_wool_gemsbok.LAYER_LOCATION))));
        m_115326_(new BigWoolGemsbokWoolLayer(this, new Modelbig_wool_gemsbok(context.m_174023_(Modelbig_wool_gemsbok.LAYER_LOCATION))));
        m_115326_(new HornLayer(this, new Modelbig_wool_gemsbok(context.m_174023_(Modelbig_wool_gemsbok.LAYER_LOCATION)), HORN_LOCATION));
        // The vanilla SaddleLayer draws its model with SADDLE_LOCATION only when the entity
        // reports itself as saddled.
        m_115326_(new SaddleLayer(this, new Modelbig_wool_gemsbok(context.m_174023_(Modelbig_wool_gemsbok.LAYER_LOCATION)), SADDLE_LOCATION));
        m_115326_(new ReinLayer(this, new Modelbig_wool_gemsbok(context.m_174023_(Modelbig_wool_gemsbok.LAYER_LOCATION)), REIN_LOCATION));
        m_115326_(new ChestLayer(this, new Modelbig_wool_gemsbok(context.m_174023_(Modelbig_wool_gemsbok.LAYER_LOCATION)), CHEST_LOCATION));
    }

    @Override
    protected void m_7546_(BigWoolGemsbokEntity entity, PoseStack poseStack, float partialTickTime) {
        // Scales by 1.3 on each axis, so a model 1.5 blocks tall is drawn 1.95 blocks tall.
        poseStack.m_85841_(1.3f, 1.3f, 1.3f);
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(BigWoolGemsbokEntity entity) {
        // Only the base texture changes for babies; HORN_LOCATION and the other layer textures
        // given in the constructor are not switched here.
        if (entity.m_6162_()) {
            return BABY_LOCATION;
        }
        return LOCATION;
    }
}
