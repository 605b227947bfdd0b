package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Placeholder for the art: the armour of the frost yeti and the snowy ape, shaped as the frost yeti's
 * own model (the armour layer poses it like the body), with the frost yeti's parts and no cubes.
 */
public class Modelfrost_yeti_armor<T extends LivingEntity> extends Modelfrost_yeti<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "frost_yeti_armor"), "main");

	public Modelfrost_yeti_armor(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		// This delegates to the frost yeti layer, so the armour shares its part names and sizes;
		// changing that layer changes this one too.
		return Modelfrost_yeti.createBodyLayer();
	}
}
