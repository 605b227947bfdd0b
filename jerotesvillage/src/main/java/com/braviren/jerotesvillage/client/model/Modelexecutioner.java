package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Placeholder for the art: the humanoid layer "executioner" of the executioner, with the plain humanoid mesh.
 */
public class Modelexecutioner<T extends LivingEntity> extends HumanoidModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "executioner"), "main");
	private final ModelPart root;

	public Modelexecutioner(ModelPart root) {
		super(root);
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		// This is the same call as in Modelcycloner, except f_171458_ is passed where that class
		// builds new CubeDeformation(0.0F).
		return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64);
	}

	/** The layer definition under the name BravirenVillageModels registers it by. */
	public static LayerDefinition m_170689_() {
		// It only delegates, so both methods return the same layer; edits belong in
		// createBodyLayer.
		return createBodyLayer();
	}

	/** The hat part (the renderer shows it); the whole model while the mesh is empty. */
	public ModelPart getHat() {
		// f_102809_ is used when present; otherwise this returns the root kept by the constructor.
		return this.f_102809_ != null ? this.f_102809_ : this.root;
	}
}
