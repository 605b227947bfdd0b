/*
 * Defines an alternate mesh for the rusher entity, built entirely in createBodyLayer. It has a
 * head assembled from several tilted blocks, a body whose rotated children form the torso, tail,
 * neck and mane, and four legs, each with a foot hanging below it. Most cubes carry a positive
 * deformation between 0.05 and 0.7, enlarging them past their nominal size. The class adds only
 * the layer key and that builder. Its constructor hands the baked root to Modelrusher, so this
 * mesh must supply whatever parts that constructor looks up.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Animal.RusherEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class Modelrusher_armor<T extends RusherEntity> extends Modelrusher<T> {
	/**
	 * Identifies this mesh as layer main of jerotesvillage:rusher_armor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "rusher_armor"), "main");

	public Modelrusher_armor(ModelPart root) {
		// This class only supplies geometry; the stored parts and their posing come from the
		// superclass constructor called here.
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head pivots far forward, at z -13.4424 from root. Its direct cubes are two 2x3x1 blocks
		// at x -4.55 and 2.55 sharing texture 19,16, and two zero-width 3x16 planes at x ±3.1 that
		// run 16 units along +z from the head.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(19, 16).m_171488_(-4.55F, -2.0054F, 0.4324F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(19, 16).m_171488_(2.55F, -2.0054F, 0.4324F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(32, 0).m_171488_(3.1F, -1.5054F, -0.0576F, 0.0F, 3.0F, 16.0F, new CubeDeformation(0.0F)).m_171514_(32, 0).m_171488_(-3.1F, -1.5054F, -0.0576F, 0.0F, 3.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0054F, -13.4424F));

		// Every other head piece is a child tilted 0.3054 rad (about 17.5 degrees) about x.
		// right_bit_r1 holds two 1x2x2 cubes at local x -0.5 and 4.5; around its pivot at x -2.5
		// they span -3 to -2 and 2 to 3 in head space, symmetric about the centre line.
		PartDefinition right_bit_r1 = head.m_171599_("right_bit_r1", CubeListBuilder.m_171558_().m_171514_(29, 5).m_171488_(-0.5F, -1.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)).m_171514_(29, 5).m_171488_(4.5F, -1.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-2.5F, 3.2446F, -6.8076F, 0.3054F, 0.0F, 0.0F));

		PartDefinition noseband_r1 = head.m_171599_("noseband_r1", CubeListBuilder.m_171558_().m_171514_(19, 0).m_171488_(-2.0F, -2.5F, -1.0F, 4.0F, 5.0F, 2.0F, new CubeDeformation(0.7F)), PartPose.m_171423_(0.0F, 2.2446F, -5.8076F, 0.3054F, 0.0F, 0.0F));

		PartDefinition mouth_r1 = head.m_171599_("mouth_r1", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-2.0F, -2.5F, -2.5F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(0.0F, 1.9946F, -5.0576F, 0.3054F, 0.0F, 0.0F));

		// headpiece_r1 covers nearly the same block as head_r1, but with 0.7 deformation against
		// 0.6 and its own texture offset, giving a slightly larger shell over it.
		PartDefinition headpiece_r1 = head.m_171599_("headpiece_r1", CubeListBuilder.m_171558_().m_171514_(1, 1).m_171488_(-3.0F, -2.5F, -3.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.7F)), PartPose.m_171423_(0.0F, 0.7446F, -1.4576F, 0.3054F, 0.0F, 0.0F));

		PartDefinition head_r1 = head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-3.0F, -2.5F, -3.5F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(0.0F, 0.4946F, -1.0576F, 0.3054F, 0.0F, 0.0F));

		// Body is rotated 1.5708 rad (90 degrees) about x, and body_r1 turns back by -1.5708, so
		// the 10x10x22 torso lines up with root. Tail, neck and mane are placed in the body's
		// turned frame, so their local y offsets run along the torso's length: neck_r1 at y -14
		// and tail_r1 at 11 sit at opposite ends.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(26, 0).m_171488_(-5.1667F, -8.0F, -4.3333F, 10.0F, 9.0F, 9.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.1667F, 8.0F, 5.3333F, 1.5708F, 0.0F, 0.0F));

		PartDefinition body_r1 = body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-5.0F, -5.0F, -11.0F, 10.0F, 10.0F, 22.0F, new CubeDeformation(0.05F)), PartPose.m_171423_(-0.1667F, -5.0F, -0.3333F, -1.5708F, 0.0F, 0.0F));

		PartDefinition tail_r1 = body.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(42, 36).m_171488_(-1.5F, -7.0F, -2.0F, 3.0F, 14.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.1667F, 11.0F, -0.8333F, -0.3927F, 0.0F, 0.0F));

		// Neck and mane share a -0.7854 rad (45 degree) tilt, so both slope at the same angle;
		// tail_r1 tilts -0.3927 rad, half that angle.
		PartDefinition neck_r1 = body.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-2.0F, -6.0F, -3.5F, 4.0F, 12.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-0.2167F, -14.0F, 3.1667F, -0.7854F, 0.0F, 0.0F));

		PartDefinition mane_r1 = body.m_171599_("mane_r1", CubeListBuilder.m_171558_().m_171514_(56, 36).m_171488_(-1.0F, -8.0F, -1.0F, 2.0F, 16.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.1667F, -11.299F, 6.723F, -0.7854F, 0.0F, 0.0F));

		// Each leg is an empty pivot holding a rotated _r1 block and an empty foot pivot 8 units
		// below, which holds its own rotated block. Because the foot is a child of the leg, any
		// rotation of the leg carries the foot with it.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 8.0F, 7.0F));

		PartDefinition right_hind_leg_r1 = right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.5409F, 2.5641F, 1.1391F, -0.1745F, 0.0175F, 0.0873F));

		PartDefinition right_hind_foot = right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 8.0F, 0.5F));

		PartDefinition right_hind_foot_r1 = right_hind_foot.m_171599_("right_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171488_(-1.9591F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.0409F, 2.3141F, 1.1391F, 0.2094F, -0.0349F, -0.0087F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 8.0F, 7.0F));

		// Left parts use the extra call pair around the same 48,21 offset. They roughly flip the
		// pivot x and fully flip the y and z rotations: right hind is (-0.1745, 0.0175, 0.0873)
		// and left hind is (-0.1745, -0.0175, -0.0873).
		PartDefinition left_hind_leg_r1 = left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171480_().m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(0.5171F, 2.5413F, 1.2438F, -0.1745F, -0.0175F, -0.0873F));

		PartDefinition left_hind_foot = left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 8.0F, 0.5F));

		PartDefinition left_hind_foot_r1 = left_hind_foot.m_171599_("left_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171480_().m_171488_(-2.0171F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(0.0171F, 2.2913F, 1.2438F, 0.2094F, 0.0349F, -0.0087F));

		// Front legs pivot higher and farther out, at y 6 and x ±6. Each block sits behind a large
		// pivot offset, 9.25 on z, that the cube's -10.9 start cancels, leaving the block near the
		// leg pivot, from about -1.65 to 2.35 on z.
		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.0F, 6.0F, -6.0F));

		PartDefinition right_front_leg_r1 = right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171488_(1.0F, -11.0F, -10.9F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-4.0F, 7.5F, 9.25F, 0.1309F, -0.0113F, 0.0873F));

		PartDefinition right_front_foot = right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 8.0F, 0.0F));

		// Both front foot blocks use the identical pose (-3, 10.75, 8.5) with a -0.0873 rad x
		// tilt, while the hind feet use a different pose on each side.
		PartDefinition right_front_foot_r1 = right_front_foot.m_171599_("right_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171488_(1.0F, -11.0F, -10.9F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-3.0F, 10.75F, 8.5F, -0.0873F, 0.0F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.0F, 6.0F, -6.0F));

		PartDefinition left_front_leg_r1 = left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171480_().m_171488_(1.0F, -11.0F, -10.9F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(-2.0F, 7.5F, 9.25F, 0.1309F, 0.0113F, -0.0873F));

		PartDefinition left_front_foot = left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 8.0F, 0.0F));

		PartDefinition left_front_foot_r1 = left_front_foot.m_171599_("left_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171480_().m_171488_(1.0F, -11.0F, -10.9F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(-3.0F, 10.75F, 8.5F, -0.0873F, 0.0F, 0.0F));
		// The texture offsets above are laid out against a 64 by 64 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
}
