/*
 * Describes a single ice-rock mesh that can be drawn for any Entity, using a 64 by 32 texture.
 * createBodyLayer defines one empty "body" pivot holding one rotated cube. The constructor keeps
 * that pivot, the setup method leaves it untouched, and the render method draws it with the light,
 * overlay and colour it is given.
 */
package com.braviren.jerotesvillage.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelfrost_yeti_ice_rock<T extends Entity> extends EntityModel<T> {

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "frostyetiicerock"), "main");
	private final ModelPart body;

	public Modelfrost_yeti_ice_rock(ModelPart root) {
		// The "body" name must match the child added in createBodyLayer.
		this.body = root.m_171324_("body");
	}



	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 19.0F, 0.0F));

		// A 16-unit cube with a deformation of -4 is pulled in by 4 on every side, so it draws as
		// roughly 8 by 8 by 8. It is flipped by pi about X and turned a quarter turn about Y.
		PartDefinition body_rotation = body.m_171599_("body_rotation", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-8.0F, -7.0F, -8.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(-4.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, 3.1416F, 1.5708F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	/**
	 * Left empty, so the rock keeps its defined orientation every frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing body also draws its child body_rotation, which is the only part with a cube.
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
