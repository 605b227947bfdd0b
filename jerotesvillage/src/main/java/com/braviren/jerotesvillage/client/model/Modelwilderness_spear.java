/*
 * Builds and draws a static model made of one long 1x1x31 box with four 1x1x5 boxes attached to
 * it. The boxes sit in two angled pairs, one near each of two points along the long box. The
 * constructor keeps only the child named "body", and rendering draws that part. The four smaller
 * boxes are children of it, so they are drawn along with it. The per-frame setup method is empty,
 * so the model never moves.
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

public class Modelwilderness_spear<T extends Entity> extends EntityModel<T> {
	/**
	 * The constructor looks up a child named "body", so the root it receives should be built from
	 * createBodyLayer, which adds that name.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wilderness_spear"), "main");
	private final ModelPart body;

	public Modelwilderness_spear(ModelPart root) {
		this.body = root.m_171324_("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The long box runs from -17.7 to 13.3 on its second axis (-17.7 + 31), and the pose
		// shifts the whole part by 11 on that axis.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -17.7F, -0.5F, 1.0F, 31.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 11.0F, 0.0F));

		// This box and the next one share the same position and differ only in the sign of the
		// fourth pose value (-0.3927 against 0.3927), so they splay apart as a mirrored pair.
		body.m_171599_("spearhead_4_r1", CubeListBuilder.m_171558_().m_171514_(8, 6).m_171488_(-0.5F, -2.5F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.1897F, 0.041F, -0.3927F, 0.0F, 0.0F));

		body.m_171599_("spearhead_3_r1", CubeListBuilder.m_171558_().m_171514_(4, 6).m_171488_(-0.5F, -2.5F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.1897F, 0.041F, 0.3927F, 0.0F, 0.0F));

		// The second pair sits near -14.8, close to the far end of the long box at -17.7. Its
		// depth origins (-0.9062 and -0.1012) and pose offsets differ slightly to line the two
		// boxes up.
		body.m_171599_("spearhead_2_r1", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171488_(-0.5F, -2.5F, -0.9062F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -14.8377F, 0.4662F, -0.3927F, 0.0F, 0.0F));

		body.m_171599_("spearhead_1_r1", CubeListBuilder.m_171558_().m_171514_(4, 0).m_171488_(-0.5F, -2.5F, -0.1012F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -14.8066F, -0.4588F, 0.3927F, 0.0F, 0.0F));
		// The texture is 32x32; the highest offset used, (8, 6), plus a 1x5x1 box still fits
		// inside it.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so the parts keep the poses set in createBodyLayer on every frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
