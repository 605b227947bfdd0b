/*
 * Draws the purple sand phantom as a Modelhag with the purple_sand_hag.png texture and a shadow
 * radius of 0.0F. Its layers are a PurpleSandPhantomPowerLayer with its own Modelhag instance and
 * an armor layer built from two ZombieVillagerModel layers. Unlike the hag renderers, it has no
 * mirror handling and no m_6930_ call, so each entity is drawn once by the parent renderer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.PurpleSandPhantomPowerLayer;
import com.braviren.jerotesvillage.client.model.Modelhag;
import com.braviren.jerotesvillage.entity.Other.PurpleSandPhantomEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class PurpleSandPhantomRenderer extends HumanoidMobRenderer<PurpleSandPhantomEntity, Modelhag<PurpleSandPhantomEntity>> {
        private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/purple_sand_hag.png");

        public PurpleSandPhantomRenderer(EntityRendererProvider.Context context) {
            super(context, new Modelhag<>(context.m_174023_(Modelhag.LAYER_LOCATION)), 0.0F);
            // Layers are added in order, so the power layer is registered ahead of the armor
            // layer.
            this.m_115326_(new PurpleSandPhantomPowerLayer<>(this, new Modelhag<>(context.m_174023_(Modelhag.LAYER_LOCATION))));
            this.m_115326_((RenderLayer) new HumanoidArmorLayer(this, (HumanoidModel) new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)), (HumanoidModel) new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_()));

        }

        /**
         * Returns 0.0F for every entity, as the hag renderers do.
         */
        @Override
        protected float m_6441_(PurpleSandPhantomEntity entity) {
            return 0.0F;
        }

        public ResourceLocation m_5478_(PurpleSandPhantomEntity entity) {
            return LOCATION;
        }
}
