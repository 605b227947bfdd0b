/*
 * Pairs a layer key with a definition factory; it extends HierarchicalModel directly rather than a
 * humanoid model, keeps the root part it is built with, returns it from m_142109_ and never poses
 * it since m_6973_ is empty.
 */
package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder for the art: the layer "sediment_lord_ancient_second_rounder_noble_armor" of the sediment lord's ancient second rounder noble armor, with an empty mesh.
 */
public class Modelsediment_lord_ancient_second_rounder_noble_armor<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Namespace jerotesvillage, path sediment_lord_ancient_second_rounder_noble_armor, layer name
	 * main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "sediment_lord_ancient_second_rounder_noble_armor"), "main");
	private final ModelPart root;

	public Modelsediment_lord_ancient_second_rounder_noble_armor(ModelPart root) {
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		// Empty mesh, so no named parts such as head or body exist to look up.
		return LayerDefinition.m_171565_(new MeshDefinition(), 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
