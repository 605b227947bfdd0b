package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder for the art: the horse armour worn by the wonderland bronco, shaped as the bronco's
 * own model (its armour layer draws it posed like the body), with an empty mesh.
 */
public class Modelwonderland_bronco_armor<T extends Entity> extends Modelwonderland_bronco<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wonderland_bronco_armor"), "main");

	public Modelwonderland_bronco_armor(ModelPart root) {
		// The armour reuses the bronco's root handling and its pose method.
		super(root);
	}

	/**
	 * Static, so this hides the parent's method rather than overriding it. Callers choose one by
	 * class name.
	 */
	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(new MeshDefinition(), 64, 64);
	}
}
