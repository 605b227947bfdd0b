/*
 * A hierarchical entity model built from the "special_armor" layer key: createBodyLayer supplies
 * the mesh, the root baked from it is handed to the constructor, and rendering runs from that root
 * with no animation step.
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
 * Placeholder for the art: the layer "special_armor" of the special armor, with an empty mesh.
 */
public class Modelspecial_armor<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * The layer registration and the baking of the root must both use this key, so that the part
	 * given to the constructor comes from this class's mesh.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "special_armor"), "main");
	private final ModelPart root;

	public Modelspecial_armor(ModelPart root) {
		this.root = root;
	}

	/**
	 * The mesh has only its root part, sized for a 64 by 64 texture.
	 */
	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(new MeshDefinition(), 64, 64);
	}

	/**
	 * Left empty, so parts keep their built poses each frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * HierarchicalModel renders from the part returned here.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
