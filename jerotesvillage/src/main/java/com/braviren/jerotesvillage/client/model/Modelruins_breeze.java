/*
 * Declares three layer keys and three definition factories on one model class; nothing ties an
 * instance to one of them, since the constructor keeps whichever root it receives, m_142109_
 * returns it and the empty m_6973_ never poses it.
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
 * Placeholder for the art: the ruins breeze, with its body layer and the separate eyes and wind
 * layers its eyes and wind render layers draw, each with an empty mesh.
 */
public class Modelruins_breeze<T extends Entity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "ruins_breeze"), "main");
	/**
	 * Same path as LAYER_LOCATION, told apart only by the layer name eyes.
	 */
	public static final ModelLayerLocation BREEZE_EYES_LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "ruins_breeze"), "eyes");
	/**
	 * Same path again, with layer name wind.
	 */
	public static final ModelLayerLocation BREEZE_WIND_LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "ruins_breeze"), "wind");
	private final ModelPart root;

	public Modelruins_breeze(ModelPart root) {
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(new MeshDefinition(), 32, 32);
	}

	public static LayerDefinition createEyesLayer() {
		// Identical to createBodyLayer: an empty mesh with 32 and 32.
		return LayerDefinition.m_171565_(new MeshDefinition(), 32, 32);
	}

	public static LayerDefinition createWindBodyLayer() {
		// The only factory of the three that passes 128 and 128 instead of 32 and 32.
		return LayerDefinition.m_171565_(new MeshDefinition(), 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
