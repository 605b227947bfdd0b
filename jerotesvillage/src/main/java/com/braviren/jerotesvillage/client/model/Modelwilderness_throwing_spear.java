/*
 * Models a thrown spear as a fixed mesh: a thin 31-unit shaft, a small cap cube at its lower end,
 * and two pairs of tilted blades, one near the upper tip and one about a third of the way down.
 * The animation method does nothing, so the spear keeps its built pose. Rendering draws the body
 * part, which carries its blade children, with the caller's pose stack, light, overlay and colour.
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

public class Modelwilderness_throwing_spear<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wilderness_throwing_spear"), "main");
	/**
	 * The only part kept; the blades are reached as its children when it renders.
	 */
	private final ModelPart body;

	public Modelwilderness_throwing_spear(ModelPart root) {
		this.body = root.m_171324_("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The shaft spans y -17.7 to 13.3 around a pivot at y 10. The 1x1x1 cap begins exactly at
		// 13.3 and is inflated by 0.1 on each side.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -17.7F, -0.5F, 1.0F, 31.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 23).m_171488_(-0.5F, 13.3F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, 10.0F, 0.0F));

		// Each pair of blades leans +0.3927 and -0.3927 rad (22.5 degrees) about X to form a V.
		// Within a pair the deformations differ (0.001 and 0.002), so the overlapping blades are
		// not the same size.
		body.m_171599_("spearhead_4_r1", CubeListBuilder.m_171558_().m_171514_(8, 6).m_171488_(-0.5F, -2.5F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.002F)), PartPose.m_171423_(0.0F, -4.1897F, 0.041F, -0.3927F, 0.0F, 0.0F));

		body.m_171599_("spearhead_3_r1", CubeListBuilder.m_171558_().m_171514_(4, 6).m_171488_(-0.5F, -2.5F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(0.0F, -4.1897F, 0.041F, 0.3927F, 0.0F, 0.0F));

		// The upper pair has separate pivots and z offsets for each blade instead of one shared
		// pivot like the lower pair.
		body.m_171599_("spearhead_2_r1", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171488_(-0.5F, -2.5F, -0.9062F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.002F)), PartPose.m_171423_(0.0F, -14.8377F, 0.4662F, -0.3927F, 0.0F, 0.0F));

		body.m_171599_("spearhead_1_r1", CubeListBuilder.m_171558_().m_171514_(4, 0).m_171488_(-0.5F, -2.5F, -0.1012F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(0.0F, -14.8066F, -0.4588F, 0.3927F, 0.0F, 0.0F));
		// The texture is 32x32, and all the offsets above fall inside it.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The spear has no animation
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only body is drawn, and its child blades render with it. The colour and alpha pass
		// through unchanged.
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
