/*
 * Models the mountain realm flag spear as one body part on a 64 by 64 texture. It has a long shaft
 * with two collars near its top, a flat diamond tip, and a banner made of nine chained flat
 * segments. createBodyLayer builds the tree, the constructor fetches body, and the render step
 * draws body, which carries every child with it. The pose step leaves all parts at their built
 * pose.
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

public class Modelmountain_realm_flag_spear<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "mountain_realm_flag_spear"), "main");
	/**
	 * This field is public, so code outside this class can reach the whole spear, banner included,
	 * through this one root.
	 */
	public final ModelPart body;

	public Modelmountain_realm_flag_spear(ModelPart root) {
		this.body = root.m_171324_("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The 2x57x2 shaft runs from y -13 to 44 around a pivot at y 3. The 3x2x3 collar is
		// inflated by 0.005 so its top face sits just past the shaft's top at -13 instead of
		// sharing that plane. The 3x7x3 sleeve is shrunk by 0.25 to 2.5 wide.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -13.0F, -1.0F, 2.0F, 57.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(38, 0).m_171488_(-1.5F, -13.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.005F))
		.m_171514_(38, 5).m_171488_(-1.5F, -11.25F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(0.0F, 3.0F, 0.0F));

		// This is a 4x4 zero-depth square turned 45 degrees about Z (-0.7854 radians), so it shows
		// as a diamond at the top of the shaft.
		body.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 59).m_171488_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -14.25F, 0.0F, 0.0F, 0.0F, -0.7854F));

		// Each banner segment is a child of the one before and pivots at its parent's far edge: x
		// 4 for the first child, since banner spans -1 to 4, then x 3 each time after. The Y turns
		// therefore add up to about -8.42 radians at banner9, more than one full turn, which curls
		// the banner around the shaft.
		PartDefinition banner = body.m_171599_("banner", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171488_(-1.0F, -9.0F, 0.0F, 5.0F, 18.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -2.0F, 0.0F, 0.0F, -0.9163F, 0.0F));

		// Each segment's pivot moves down 1 (0.5 for banner8) while its half height shrinks by the
		// same amount. For example, banner spans body y -11 to 7 and banner2 spans -9 to 7. Every
		// bottom edge therefore stays at 7 while the tops step down to 4 at banner9, giving a
		// tapering flag.
		PartDefinition banner2 = banner.m_171599_("banner2", CubeListBuilder.m_171558_().m_171514_(8, 18).m_171488_(0.0F, -8.0F, 0.0F, 3.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 1.0F, 0.0F, 0.0F, -1.789F, 0.0F));

		PartDefinition banner3 = banner2.m_171599_("banner3", CubeListBuilder.m_171558_().m_171514_(8, 34).m_171488_(0.0F, -7.0F, 0.0F, 3.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 1.0F, 0.0F, 0.0F, -1.0472F, 0.0F));

		PartDefinition banner4 = banner3.m_171599_("banner4", CubeListBuilder.m_171558_().m_171514_(8, 48).m_171488_(0.0F, -6.0F, 0.0F, 3.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 1.0F, 0.0F, 0.0F, -0.5236F, 0.0F));

		PartDefinition banner5 = banner4.m_171599_("banner5", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(0.0F, -5.0F, 0.0F, 3.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 1.0F, 0.0F, 0.0F, -1.0472F, 0.0F));

		PartDefinition banner6 = banner5.m_171599_("banner6", CubeListBuilder.m_171558_().m_171514_(32, 10).m_171488_(0.0F, -4.0F, 0.0F, 3.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 1.0F, 0.0F, 0.0F, -0.7418F, 0.0F));

		PartDefinition banner7 = banner6.m_171599_("banner7", CubeListBuilder.m_171558_().m_171514_(32, 18).m_171488_(0.0F, -3.0F, 0.0F, 3.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 1.0F, 0.0F, 0.0F, -0.6981F, 0.0F));

		PartDefinition banner8 = banner7.m_171599_("banner8", CubeListBuilder.m_171558_().m_171514_(32, 24).m_171488_(0.0F, -2.5F, 0.0F, 3.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 0.5F, 0.0F, 0.0F, -0.7418F, 0.0F));

		banner8.m_171599_("banner9", CubeListBuilder.m_171558_().m_171514_(32, 29).m_171488_(0.0F, -1.5F, 0.0F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 1.0F, 0.0F, 0.0F, -0.9163F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Left empty, so the banner never waves; its curl comes only from the fixed turns above.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

	}
}
