package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Placeholder for the art: the humanoid layer "necromancy_sorcerer" of the necromancy sorcerer, with an empty mesh.
 */
public class Modelnecromancy_sorcerer<T extends LivingEntity> extends HumanoidModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "necromancy_sorcerer"), "main");
	private final ModelPart root;

	public Modelnecromancy_sorcerer(ModelPart root) {
		super(root);
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		// HumanoidModel looks up these seven part names when built from the baked root, so each
		// must exist even with no cubes. Dropping or renaming one breaks construction.
		for (String name : new String[]{"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"})
			mesh.m_171576_().m_171599_(name, CubeListBuilder.m_171558_(), PartPose.f_171404_);
		// A 64 by 64 sheet, which no cube samples while every part is empty.
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	/** The hat part (the renderer shows it); the whole model while the mesh is empty. */
	public ModelPart getHat() {
		return this.f_102809_ != null ? this.f_102809_ : this.root;
	}
}
