/*
 * Renders the chariot with its own model and a single texture, with no added layers. m_6086_
 * returns 6 and m_6441_ returns 0 for every entity, in place of the inherited values.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelserpon_chariot;
import com.braviren.jerotesvillage.entity.Neutral.SerponChariotEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class SerponChariotRenderer extends MobRenderer<SerponChariotEntity, Modelserpon_chariot<SerponChariotEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/serpon_chariot.png");
    public SerponChariotRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelserpon_chariot(context.m_174023_(Modelserpon_chariot.LAYER_LOCATION)), 0.5f);
    }

    /**
     * The BlockPos argument is ignored, so the chariot gets 6 wherever it stands.
     */
    protected int m_6086_(SerponChariotEntity entityLivingBaseIn, BlockPos partialtick) {
        return 6;
    }

    @Override
    protected float m_6441_(SerponChariotEntity SerponChariotEntity) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SerponChariotEntity entity) {
        return LOCATION;
    }
}
