/*
 * Describes a fishgig model with no animation. createBodyLayer builds one body part that carries
 * four cubes and two angled child parts. The constructor looks that body up from the root it is
 * given, and m_7695_ draws it. The pose override is empty, so the geometry never moves away from
 * its defined pose.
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

public class Modelmalignasaur_fishgig<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "malignasaur_fishgig"), "main");
	/**
	 * Public so other code can reach the one part this model draws; it is the only part looked up
	 * from root.
	 */
	public final ModelPart body;

	public Modelmalignasaur_fishgig(ModelPart root) {
		// The "body" name must match the one createBodyLayer gives the part, so renaming the part
		// means changing both places.
		this.body = root.m_171324_("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -11.0F, -0.5F, 1.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(4, 4).m_171488_(-0.5F, -16.0F, -0.5F, 1.0F, 5.75F, 1.0F, new CubeDeformation(0.0F)).m_171514_(4, 4).m_171488_(1.5F, -15.0F, -0.5F, 1.0F, 4.75F, 1.0F, new CubeDeformation(0.0F)).m_171514_(4, 4).m_171488_(-2.5F, -15.0F, -0.5F, 1.0F, 4.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 10.0F, 0.0F));

		body.m_171599_("fish_r1", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171488_(-6.0F, -6.0F, 0.0F, 8.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.0F, -0.25F, 0.0F, 0.0F, 0.7854F));

		body.m_171599_("rod_r1", CubeListBuilder.m_171558_().m_171514_(4, 0).m_171488_(-3.5F, 0.5F, -0.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.015F)), PartPose.m_171423_(0.0F, -12.75F, 0.0F, 0.0F, 0.0F, -0.7854F));
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * Empty, so every part stays at its defined pose whatever state the entity is in.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// body is the only part added directly under the mesh root, and fish_r1 and rod_r1 are
		// both added under it, so this call covers the whole mesh. Every argument is forwarded
		// unchanged.
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
