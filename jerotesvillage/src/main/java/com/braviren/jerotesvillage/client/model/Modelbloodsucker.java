/*
 * Builds and animates the client-side mesh for BloodsuckerEntity. The mesh is a body carrying a
 * head with two teeth, a front segment with four three-jointed legs, and a hind segment with two
 * three-jointed legs and a forked tail. createBodyLayer declares the part tree, with boxes and
 * rest poses laid out on a 128 by 128 texture. The constructor receives a root ModelPart whose
 * children must carry the names declared there, and keeps references to body and head. On each
 * call m_6973_ resets every part, points the head from the look angles, then applies the walk,
 * idle and attack clips from BloodsuckerAnimation in that order.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.BloodsuckerAnimation;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.BloodsuckerEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The type bound to BloodsuckerEntity lets m_6973_ read idleAnimationState and
 * attackAnimationState straight from the entity without a cast.
 */
public class Modelbloodsucker<T extends BloodsuckerEntity> extends HierarchicalModel<T> {
	/**
	 * Identifies this model's layer by namespace jerotesvillage, path bloodsucker and layer name
	 * main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "bloodsucker"), "main");
	/**
	 * Top of the part tree; m_142109_ returns it, and the reset at the start of m_6973_ walks
	 * every part reached from it.
	 */
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;

	public Modelbloodsucker(ModelPart root) {
		this.root = root;
		// The string must match the name given to the body part in createBodyLayer, which is a
		// direct child of the mesh root.
		this.body = root.m_171324_("body");
		// head is looked up on body, not on root, because createBodyLayer nests head under body;
		// moving head elsewhere in the mesh means changing this lookup too.
		this.head = body.m_171324_("head");
	}

	/**
	 * Every part made with a bare CubeListBuilder.m_171558_() is an empty pivot that only places
	 * and turns its children; the visible boxes live on the _r children, each with its own fixed
	 * tilt. Offsets with three floats are relative to the parent pivot; the six-float poses add
	 * three angles in radians, so 0.4363 is 0.4363 * 180 / pi, about 25 degrees.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Every part below hangs, directly or through body, from this root definition.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Body sits 1 unit up at y -1 and is the parent of head, front_body and hind_body, so any
		// pose applied to body carries the whole model with it.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 0.0F));

		// Placed 11 units forward (z -11) and 3.5 down from body; both teeth hang from this pivot,
		// so they follow the head yaw and pitch written in m_6973_.
		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.5F, -11.0F));

		// A 10 by 8 by 10 box tilted 0.4363 rad, about 25 degrees, about x.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(26, 0).m_171488_(-5.0F, -5.0F, -3.0F, 10.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.7F, -1.3F, 0.4363F, 0.0F, 0.0F));

		// An 8 by 13 by 5 box tilted the other way, -0.9163 rad, about -52.5 degrees.
		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -6.0F, -0.5F, 8.0F, 13.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.9F, -6.8F, -0.9163F, 0.0F, 0.0F));

		// The teeth pivots are placed symmetrically at x -2.6451 and +2.6451 with the same y and
		// z.
		PartDefinition right_teeth = head.m_171599_("right_teeth", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.6451F, 7.9436F, -11.5F));

		right_teeth.m_171599_("right_teeth_r1", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-1.0F, -2.0F, -1.5F, 2.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.4F, -0.0873F, 0.0F, 0.0F));

		PartDefinition left_teeth = head.m_171599_("left_teeth", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.6451F, 7.9436F, -11.5F));

		// Same box and pose as right_teeth_r1; like every left-side box in this method, the
		// builder adds m_171480_ before the box and m_171555_(false) after it, which no right-side
		// box does.
		left_teeth.m_171599_("left_teeth_r1", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171480_().m_171488_(-1.0F, -2.0F, -1.5F, 2.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.4F, -0.0873F, 0.0F, 0.0F));

		// Pivot for the four front and middle legs; its single box is pushed 9.25 down and tilted
		// 0.1309 rad, 7.5 degrees.
		PartDefinition front_body = body.m_171599_("front_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.25F, -4.5F));

		// A 14 by 11 by 16 box, the largest in the mesh.
		front_body.m_171599_("front_body_r1", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-7.0F, -8.0F, -6.0F, 14.0F, 11.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.25F, -2.0F, 0.1309F, 0.0F, 0.0F));

		// Turned -0.8727 rad, about -50 degrees, about y; left_front_leg uses +0.8727 at x +7
		// instead of -7, the sign flip the left legs use throughout.
		PartDefinition right_front_leg = front_body.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-7.0F, 4.25F, -4.0F, 0.0F, -0.8727F, 0.0F));

		// CubeDeformation pads each face by its value, so -0.2 shrinks this 3 by 21 by 4 box to
		// 2.6 by 20.6 by 3.6 without changing its texture layout.
		right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(100, 33).m_171488_(-1.5F, -10.5F, -2.0F, 3.0F, 21.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.4246F, -5.5112F, -0.4831F, 0.0797F, -0.138F, 2.5832F));

		// Each leg joint hangs from the one above: leg_2 from leg_1, leg_1 from the leg pivot.
		// Each offset is relative to its parent, so turning right_front_leg swings all three
		// segments.
		PartDefinition right_front_leg_1 = right_front_leg.m_171599_("right_front_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.7578F, -12.1059F, 0.6237F));

		right_front_leg_1.m_171599_("left_front_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(98, 18).m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 0.0F, -2.0F, 0.3442F, -0.0594F, -1.712F));

		PartDefinition right_front_leg_2 = right_front_leg_1.m_171599_("right_front_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-9.3677F, 0.91F, -4.1358F));

		// Deformation 0.2 grows this 4 by 13 by 5 box to 4.4 by 13.4 by 5.4.
		right_front_leg_2.m_171599_("left_front_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-2.0F, -6.5F, -2.5F, 4.0F, 13.0F, 5.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(-6.8995F, 17.678F, -2.9131F, -0.1636F, 0.0384F, 0.3288F));

		// Shares the exact rotation of the box above, so the two pieces on right_front_leg_2 stay
		// fixed to each other; this 3 by 42 by 4 box is the longest in the mesh.
		right_front_leg_2.m_171599_("left_front_leg_2_r2", CubeListBuilder.m_171558_().m_171514_(114, 0).m_171488_(-1.5F, -19.5F, -2.0F, 3.0F, 42.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.6138F, 16.9243F, -2.8428F, -0.1636F, 0.0384F, 0.3288F));

		PartDefinition left_front_leg = front_body.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(7.0F, 4.25F, -4.0F, 0.0F, 0.8727F, 0.0F));

		left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(100, 33).m_171480_().m_171488_(-1.5F, -10.5F, -2.0F, 3.0F, 21.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(3.4246F, -5.5112F, -0.4831F, 0.0797F, 0.138F, -2.5832F));

		// Mirrors right_front_leg_1: x is +8.7578 where the right is -8.7578, with y and z equal.
		PartDefinition left_front_leg_1 = left_front_leg.m_171599_("left_front_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.7578F, -12.1059F, 0.6237F));

		left_front_leg_1.m_171599_("left_front_leg_1_r2", CubeListBuilder.m_171558_().m_171514_(98, 18).m_171480_().m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.0F, 0.0F, -2.0F, 0.3442F, 0.0594F, 1.712F));

		PartDefinition left_front_leg_2 = left_front_leg_1.m_171599_("left_front_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(9.3677F, 0.91F, -4.1358F));

		left_front_leg_2.m_171599_("left_front_leg_2_r3", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171480_().m_171488_(-2.0F, -6.5F, -2.5F, 4.0F, 13.0F, 5.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(6.8995F, 17.678F, -2.9131F, -0.1636F, -0.0384F, -0.3288F));

		left_front_leg_2.m_171599_("left_front_leg_2_r4", CubeListBuilder.m_171558_().m_171514_(114, 0).m_171480_().m_171488_(-1.5F, -19.5F, -2.0F, 3.0F, 42.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.6138F, 16.9243F, -2.8428F, -0.1636F, -0.0384F, -0.3288F));

		// The middle legs follow the same three-pivot chain as the front legs, with narrower
		// 3-wide boxes.
		PartDefinition right_middle_leg = front_body.m_171599_("right_middle_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.0F, 5.25F, 1.0F));

		right_middle_leg.m_171599_("right_middle_leg_r1", CubeListBuilder.m_171558_().m_171514_(90, 57).m_171488_(-1.5F, -7.5F, -1.5F, 3.0F, 15.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-2.5524F, -5.7001F, -0.5F, -1.1416F, 1.5193F, 1.561F));

		PartDefinition right_middle_leg_1 = right_middle_leg.m_171599_("right_middle_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.0F, -12.0F, -0.5F));

		// Deformation -0.1 trims each face by a tenth of a unit, so this 4 by 14 by 3 box renders
		// as 3.8 by 13.8 by 2.8.
		right_middle_leg_1.m_171599_("right_middle_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(102, 58).m_171488_(-2.0F, -7.0F, -2.0F, 4.0F, 14.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-3.0F, 4.0F, 0.0F, 0.1307F, -1.467F, -2.5954F));

		PartDefinition right_middle_leg_2 = right_middle_leg_1.m_171599_("right_middle_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.0F, 10.0F, 0.25F));

		// Final segment, a 3 by 28 by 3 box tipped 0.1309 rad about z; the left side uses -0.1309.
		right_middle_leg_2.m_171599_("right_middle_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(116, 46).m_171488_(-1.0F, -14.5F, -2.0F, 3.0F, 28.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 12.5F, 0.25F, 0.0F, 0.0F, 0.1309F));

		PartDefinition left_middle_leg = front_body.m_171599_("left_middle_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.0F, 3.25F, 1.0F));

		left_middle_leg.m_171599_("left_middle_leg_r1", CubeListBuilder.m_171558_().m_171514_(90, 57).m_171480_().m_171488_(-1.5F, -7.5F, -1.5F, 3.0F, 15.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(2.5524F, -3.7001F, -0.5F, -1.1416F, -1.5193F, -1.561F));

		PartDefinition left_middle_leg_1 = left_middle_leg.m_171599_("left_middle_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.0F, -10.0F, -0.5F));

		left_middle_leg_1.m_171599_("left_middle_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(102, 58).m_171480_().m_171488_(-2.0F, -7.0F, -2.0F, 4.0F, 14.0F, 3.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(3.0F, 4.0F, 0.0F, 0.1307F, 1.467F, 2.5954F));

		PartDefinition left_middle_leg_2 = left_middle_leg_1.m_171599_("left_middle_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.0F, 10.0F, 0.25F));

		left_middle_leg_2.m_171599_("left_middle_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(116, 46).m_171480_().m_171488_(-2.0F, -14.5F, -2.0F, 3.0F, 28.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 12.5F, 0.25F, 0.0F, 0.0F, -0.1309F));

		// Rear pivot, 1.5 behind and 1 above body's origin; carries the hind legs and the tail.
		PartDefinition hind_body = body.m_171599_("hind_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 1.5F));

		// A 12 by 9 by 18 box tilted 0.3924 rad about x, with small y and z angles.
		hind_body.m_171599_("hind_body_r1", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171488_(-6.0F, -4.5F, -4.5F, 12.0F, 9.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.0053F, -0.0019F, 9.5326F, 0.3924F, -0.0028F, 0.0114F));

		// An 8 by 7 by 9 box tilted 0.2618 rad, 15 degrees.
		hind_body.m_171599_("hind_body_r2", CubeListBuilder.m_171558_().m_171514_(44, 18).m_171488_(-4.0F, -3.5F, -6.0F, 8.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 6.0F, 0.2618F, 0.0F, 0.0F));

		// Hind legs sit at x -4.5 and +4.5; every left joint below flips x and the y and z angles
		// of its right twin.
		PartDefinition right_hind_leg = hind_body.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, 2.5F, 6.5F));

		right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(90, 78).m_171488_(-1.5F, -4.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.2516F, -1.1727F, 0.4452F, -2.9065F, -0.5692F, 2.1999F));

		PartDefinition right_hind_leg_1 = right_hind_leg.m_171599_("right_hind_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, -2.0F, 0.0F));

		right_hind_leg_1.m_171599_("right_hind_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(102, 75).m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -2.6636F, 3.4217F, -1.9199F, -1.0036F, 0.7854F));

		PartDefinition right_hind_leg_2 = right_hind_leg_1.m_171599_("right_hind_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.0F, -5.0F, 6.0F));

		// A 4 by 34 by 4 box pushed 16.5103 down from its pivot.
		right_hind_leg_2.m_171599_("right_hind_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(112, 90).m_171488_(-2.0F, -20.0F, -2.0F, 4.0F, 34.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 16.5103F, 2.9137F, 0.1745F, -0.1047F, 0.0873F));

		PartDefinition left_hind_leg = hind_body.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.5F, 2.5F, 6.5F));

		left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(90, 78).m_171480_().m_171488_(-1.5F, -4.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.2516F, -1.1727F, 0.4452F, -2.9065F, 0.5692F, -2.1999F));

		PartDefinition left_hind_leg_1 = left_hind_leg.m_171599_("left_hind_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, -2.0F, 0.0F));

		left_hind_leg_1.m_171599_("left_hind_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(102, 75).m_171480_().m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.5F, -2.6636F, 3.4217F, -1.9199F, 1.0036F, -0.7854F));

		PartDefinition left_hind_leg_2 = left_hind_leg_1.m_171599_("left_hind_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.0F, -5.0F, 6.0F));

		left_hind_leg_2.m_171599_("left_hind_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(112, 90).m_171480_().m_171488_(-2.0F, -20.0F, -2.0F, 4.0F, 34.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.5F, 16.5103F, 2.9137F, 0.1745F, 0.1047F, -0.0873F));

		// Tail pivot sits 20.4513 behind hind_body and is turned -2.7925 rad, about -160 degrees;
		// right_tail and left_tail hang from it, so both forks follow any pose applied here.
		PartDefinition tail = hind_body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -8.3028F, 20.4513F, -2.7925F, 0.0F, 0.0F));

		tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(42, 45).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0743F, -0.3811F, -0.9686F, 0.0F, 0.0F));

		// Each fork carries one 2 by 16 by 2 box and two 2 by 6 by 2 boxes.
		PartDefinition right_tail = tail.m_171599_("right_tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9975F, 7.7841F, -6.9977F));

		right_tail.m_171599_("right_tail_r1", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171488_(-0.8593F, -3.4288F, 3.8765F, 2.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9241F, 2.1196F, -7.355F, -0.2114F, 0.0787F, 0.1565F));

		right_tail.m_171599_("right_tail_r2", CubeListBuilder.m_171558_().m_171514_(50, 53).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3804F, -2.1116F, -0.1768F, -0.6497F, 0.0842F, 0.1009F));

		right_tail.m_171599_("right_tail_r3", CubeListBuilder.m_171558_().m_171514_(42, 53).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9654F, -5.502F, 3.7457F, -1.0893F, 0.0774F, 0.0404F));

		PartDefinition left_tail = tail.m_171599_("left_tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.75F, 1.545F, -0.4228F));

		left_tail.m_171599_("left_tail_r1", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171480_().m_171488_(-1.0F, -8.0F, -1.0F, 2.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5932F, 13.8527F, -10.1439F, -0.2114F, -0.0787F, -0.1565F));

		left_tail.m_171599_("left_tail_r2", CubeListBuilder.m_171558_().m_171514_(50, 53).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.1329F, 4.1275F, -6.7516F, -0.6497F, -0.0842F, -0.1009F));

		left_tail.m_171599_("left_tail_r3", CubeListBuilder.m_171558_().m_171514_(42, 53).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.7179F, 0.737F, -2.8292F, -1.0893F, -0.0774F, -0.0404F));

		// Packs the mesh with a 128 by 128 texture size.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs m_233569_ on every part reached from root before anything else. The steps below
		// write into part fields, so doing this first makes each call start from the same state.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Look angles arrive in degrees and are scaled by pi / 180; a yaw of 90 becomes 1.5708.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		// A pitch of -30 becomes -0.5236.
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// Unlike the two calls below, the walk clip is fed the limb-swing values instead of
		// ageInTicks, with both trailing arguments at 2.0F.
		this.m_267799_(BloodsuckerAnimation.WALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		// Idle and attack play from AnimationState objects held on the entity, timed by
		// ageInTicks.
		this.m_233381_(entity.idleAnimationState, BloodsuckerAnimation.IDLE, ageInTicks);
		// Applied after idle, so on parts both clips touch, attack's values are written last.
		this.m_233381_(entity.attackAnimationState, BloodsuckerAnimation.ATTACK, ageInTicks);
	}

	/**
	 * Returns the root field given to the constructor; the reset in m_6973_ walks the part tree
	 * from here.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
