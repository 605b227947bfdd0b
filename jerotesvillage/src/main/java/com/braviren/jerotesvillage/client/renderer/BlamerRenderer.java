/*
 * Renders the blamer as a humanoid mob with its own model, no shadow and an armor layer. Its name
 * check always passes.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelblamer;
import com.braviren.jerotesvillage.entity.Monster.BlamerEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class BlamerRenderer extends HumanoidMobRenderer<BlamerEntity, Modelblamer<BlamerEntity>> {
   private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/blamer.png");

   public BlamerRenderer(EntityRendererProvider.Context context) {
      // A shadow radius of 0.0F, so no shadow is drawn.
      super(context, new Modelblamer<>(context.m_174023_(Modelblamer.LAYER_LOCATION)), 0.0F);
      // Armor uses two HumanoidArmorModel instances, baked from two ModelLayers entries and cast
      // to HumanoidModel for the layer constructor. It also takes the value of
      // context.m_266367_().
      this.m_115326_(new HumanoidArmorLayer(this, (HumanoidModel) new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), (HumanoidModel) new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
   }

    public ResourceLocation m_5478_(BlamerEntity entity) {
      return LOCATION;
   }

    protected boolean m_5936_(BlamerEntity entity) {
      // True for every blamer, so the inherited check is never consulted.
      return true;
   }

}
