/*
 * Builds the war python's client mesh: a "head" part with a child "mouth" holding two cubes, on a
 * 64 by 64 layer. Unlike the bull model, it keeps no part other than the root. Its m_6973_ body is
 * empty, so nothing in this class moves a part between frames.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Animal.WarPythonEntity;

import net.minecraft.client.model.AgeableHierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class Modelwar_python<T extends WarPythonEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "war_python"), "main");
	private final ModelPart root;

	public Modelwar_python(ModelPart root) {
		super(0.5f, 24.0F);
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -4.5F, -6.0F, 10.0F, 9.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.5F, -1.0F));

		// The mouth is placed at z -3.75 inside the head, and its cubes start at -7.25 and are 5
		// deep. Their front face is at -11 and their back face at -6, flush with the head block's
		// front face at -6.
		head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-4.0F, -1.0F, -7.25F, 8.0F, 4.0F, 5.0F, new CubeDeformation(0.001F))
		.m_171514_(0, 21).m_171488_(-4.0F, -4.75F, -7.25F, 8.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.5F, -3.75F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}


	/**
	 * Returns the root handed to the constructor, the only part this model stores.
	 */
	public ModelPart m_142109_() {
		return root;
	}
}
