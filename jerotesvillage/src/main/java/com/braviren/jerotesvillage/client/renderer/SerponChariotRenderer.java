/*
 * Renders SerponChariotEntity with Modelserpon_chariot, a 0.5 shadow radius and a fixed texture.
 * It overrides m_6086_ to a constant and m_6441_ to zero.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelserpon_chariot;
import com.braviren.jerotesvillage.entity.Other.SerponChariotEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class SerponChariotRenderer extends MobRenderer<SerponChariotEntity, Modelserpon_chariot<SerponChariotEntity>> {

  private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_chariot.png");

  public SerponChariotRenderer(EntityRendererProvider.Context context) {
    super(context, new Modelserpon_chariot<>(context.m_174023_(Modelserpon_chariot.LAYER_LOCATION)), 0.5F);
  }

  @Override
  protected int m_6086_(SerponChariotEntity entity, BlockPos blockPos) {
    // This returns 6 for any entity, ignoring the block position passed in.
    return 6;
  }

  @Override
  protected float m_6441_(SerponChariotEntity entity) {
    // This returns 0 for every entity, replacing the inherited value.
    return 0.0F;
  }

  @Override
  public ResourceLocation m_5478_(SerponChariotEntity pEntity) {
    return LOCATION;
  }

}
