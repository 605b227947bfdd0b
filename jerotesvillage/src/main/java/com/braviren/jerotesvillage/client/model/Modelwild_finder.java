package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Placeholder for the art: the humanoid layer "wild_finder" of the wild finder, with the default humanoid mesh.
 */
public class Modelwild_finder<T extends LivingEntity> extends HumanoidModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wild_finder"), "main");
	private final ModelPart root;

	public Modelwild_finder(ModelPart root) {
		// The HumanoidModel constructor looks up its parts here, so the layer must come from the
		// humanoid mesh below.
		super(root);
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		// The mesh is built by HumanoidModel so that its constructor finds every part it expects.
		// The 0.0 is passed through as is.
		MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	/** The hat part (the renderer shows it); the whole model while the mesh is empty. */
	public ModelPart getHat() {
		// Falling back to root means callers always get a part, never null.
		return this.f_102809_ != null ? this.f_102809_ : this.root;
	}
}
