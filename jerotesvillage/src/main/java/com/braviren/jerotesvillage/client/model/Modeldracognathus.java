/*
 * Builds a childless 64 by 64 layer and wraps the root baked from it. The root override returns
 * that stored part and the animation override changes nothing, so the model is drawn exactly as
 * built.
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
 * Placeholder for the art: the dracognathus model, with an empty mesh. Its armor overlay
 * (Modeldracognathus_armor) builds on it.
 */
public class Modeldracognathus<T extends Entity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "dracognathus"), "main");
	private final ModelPart root;

	public Modeldracognathus(ModelPart root) {
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(new MeshDefinition(), 64, 64);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	/**
	 * There are no parts to pose, so the body is empty and each frame leaves the root at its built
	 * pose.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
