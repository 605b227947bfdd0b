/*
 * Draws the boss show entity in its purple sand hag form, using the hag model, one fixed texture
 * and an extra skin layer drawn over the body. The constructor wires up the model and the layer.
 * The two overrides return the same fixed values for every entity.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.PurpleSandHagSkinLayer;
import com.braviren.jerotesvillage.client.model.Modelhag;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class BossShowEntityPurpleSandHagRenderer extends LivingEntityRenderer<BossShowEntity, Modelhag<BossShowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/hag.png");

    public BossShowEntityPurpleSandHagRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhag(context.m_174023_(Modelhag.LAYER_LOCATION)), 0.5F);
        // The skin layer gets its own Modelhag, baked from the same LAYER_LOCATION, so posing it
        // does not touch the main model instance.
        this.m_115326_(new PurpleSandHagSkinLayer<>(this, new Modelhag<>(context.m_174023_(Modelhag.LAYER_LOCATION))));
    }

    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos blockPos) {
        // Ignores both arguments and always returns 9, so the result never depends on where the
        // entity stands.
        return 9;
    }

    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
