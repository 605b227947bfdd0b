/*
 * Defines a QuadrupedModel for any Entity, with a head, a tilted body that carries tail and neck
 * children, and four legs whose visible cubes sit in rotated child parts. The constructor passes
 * the built root and fixed values to QuadrupedModel, then looks up six named parts. m_6973_ turns
 * the head to the given pitch and yaw and swings the legs in diagonal pairs from limb swing.
 */
package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class Modelrambler<T extends Entity> extends QuadrupedModel<T> {
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart rightHindLeg;
	private final ModelPart leftHindLeg;
	private final ModelPart rightFrontLeg;
	private final ModelPart leftFrontLeg;
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "rambler"), "main");

	public Modelrambler(ModelPart modelPart) {
		// The constant arguments go straight to QuadrupedModel and are not used again in this
		// class.
		super(modelPart, false, 8.0F, 4.0F, 2.0F, 2.0F, 24);
		// Each string here matches a name given in createBodyLayer, so the two have to change
		// together.
		this.head = modelPart.m_171324_("head");
		this.body = modelPart.m_171324_("body");
		this.rightHindLeg = modelPart.m_171324_("right_hind_leg");
		this.leftHindLeg = modelPart.m_171324_("left_hind_leg");
		this.rightFrontLeg = modelPart.m_171324_("right_front_leg");
		this.leftFrontLeg = modelPart.m_171324_("left_front_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head part is empty and only sets the pivot, while head_r1 holds the cube and its own
		// fixed tilt, so angles written in m_6973_ turn around this pivot on top of that tilt.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 10.0054F, -10.4424F));

		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5F, -2.5F, -3.5F, 7.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.5054F, -2.0576F, 0.3054F, 0.0F, 0.0F));

		// The body pose shifts x by 0.1667 while its cubes start at -6.1667 and -5.1667, so the
		// 12-wide cube spans -6 to 6 and the 10-wide cube spans -5 to 5.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-6.1667F, -13.3333F, -5.0F, 12.0F, 12.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 45).m_171488_(-5.1667F, -5.3333F, -4.5F, 10.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1667F, 14.0F, 5.3333F, 1.5708F, 0.0F, 0.0F));

		// Tail and neck are children of body, so their poses sit in the body's turned frame; their
		// x of -0.1667 cancels the body's 0.1667, which keeps both on the centre line.
		body.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-1.5F, -6.0F, 0.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1667F, 7.8231F, -2.2137F, -0.3927F, 0.0F, 0.0F));

		body.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-3.0F, -2.5F, -3.5F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1667F, -13.8797F, 3.1488F, -2.3562F, 0.0F, 0.0F));

		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 12.0F, 7.0F));

		// The hind foot and hind leg cubes share the offset (-1, 5.5, 0) but differ in rotation;
		// the left side repeats every value with the x offset and the signs of the second and
		// third rotations flipped.
		right_hind_leg.m_171599_("right_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 10).m_171488_(-2.0F, 0.5F, -3.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 5.5F, 0.0F, 0.5215F, 0.0587F, 0.0103F));

		right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-2.0F, -3.5F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 5.5F, 0.0F, -0.1739F, 0.0151F, 0.0859F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 12.0F, 7.0F));

		left_hind_leg.m_171599_("left_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 10).m_171480_().m_171488_(-2.0F, 0.5F, -3.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 5.5F, 0.0F, 0.5215F, -0.0587F, -0.0103F));

		left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171480_().m_171488_(-2.0F, -3.5F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 5.5F, 0.0F, -0.1739F, -0.0151F, -0.0859F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 12.0F, -6.0F));

		// This foot reaches its place another way: cube x -16 plus pose x 11 spans -5 to -1,
		// mirroring the left foot, where -2 plus 3 spans 1 to 5.
		right_front_leg.m_171599_("right_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 29).m_171488_(-16.0F, -1.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.0F, 7.0F, 1.0F, -0.3927F, 0.0F, 0.0F));

		right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 20).m_171488_(-2.0F, -5.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 7.0F, 1.0F, 0.1289F, -0.0227F, 0.1731F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 12.0F, -6.0F));

		left_front_leg.m_171599_("left_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 29).m_171480_().m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 7.0F, 1.0F, -0.3927F, 0.0F, 0.0F));

		left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 20).m_171480_().m_171488_(-2.0F, -5.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 7.0F, 1.0F, 0.215F, 0.0376F, -0.1705F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts degrees to radians, so a yaw of 90 becomes about 1.571.
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		// Swing size scales with limbSwingAmount, so 0.5 gives 0.7; an amount of 0 makes f zero,
		// which sets every leg angle below to zero whatever limbSwing is.
		float f = 1.4F * limbSwingAmount;
		// Right hind and left front use the same argument, while left hind and right front add π
		// to it. Diagonal legs therefore move together, half a cycle from the other pair, and
		// 0.6662 sets how fast the phase advances per unit of limbSwing.
		this.rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * f;
		this.leftHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * f;
		this.rightFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * f;
		this.leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * f;
	}
}
