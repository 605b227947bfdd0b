/*
 * Builds and animates a blocky model for BigWoolGemsbokEntity. createBodyLayer lays out a part
 * tree: a head with ears and horns, a body carrying neck, chest, tail and reins, and four legs,
 * each leg with a foot. It returns that tree as a LayerDefinition over a 128 by 128 texture. The
 * constructor receives the built tree and keeps its root and its "head" child. On each call,
 * m_6973_ first runs m_233569_ on every part reached from that root. It then writes the head
 * fields, picks one of three movement animations and applies five animations driven by the
 * entity's state objects.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.BigWoolGemsbokAnimation;
import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;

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

/**
 * Bounding T to BigWoolGemsbokEntity lets m_6973_ read isHorn() and the five animation state
 * fields directly, with no casts.
 */
public class Modelbig_wool_gemsbok<T extends BigWoolGemsbokEntity> extends AgeableHierarchicalModel<T> {
	/**
	 * Key "jerotesvillage:big_wool_gemsbok" with layer name "main". The parts under it must
	 * contain a root child named "head", because the constructor looks that name up.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "big_wool_gemsbok"), "main");
	/**
	 * Held so that m_142109_ can return it; m_6973_ reaches every part through that return value.
	 */
	private final ModelPart root;
	/**
	 * Kept apart from root because m_6973_ writes six of its fields on every call.
	 */
	private final ModelPart head;


	public Modelbig_wool_gemsbok(ModelPart root) {
		super(0.5f, 24.0f);
		this.root = root;
		this.head = root.m_171324_("head");

	}

	/**
	 * Static, and needs no instance: it only describes geometry. Each m_171599_ call adds a named
	 * child to the part it is called on, so the nesting of these calls is the nesting of the
	 * parts. Children added to head, body or a leg follow that part's pose.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Six boxes in one builder. The fifth repeats the first box's corner and 5 by 7 by 5 size,
		// with CubeDeformation 0.4F instead of 0.0F, so it draws an enlarged copy around the first
		// box.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.5F, -4.75F, -3.0833F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(20, 0).m_171488_(-2.0F, -3.85F, -6.9833F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(93, 37).m_171488_(-2.5F, -3.85F, -4.9833F, 5.0F, 6.0F, 1.0F, new CubeDeformation(0.1F))
		.m_171514_(0, 60).m_171488_(0.0F, 1.25F, -3.0833F, 0.0F, 6.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 69).m_171488_(-2.5F, -4.75F, -3.0833F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.4F))
		.m_171514_(0, 75).m_171488_(-1.0F, 1.25F, -3.0833F, 2.0F, 6.0F, 9.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, 3.75F, -15.3167F));

		// The ears mirror each other. ear_r1 sits at x 3.5 with -0.8727, and ear_r2 at x -3.5 with
		// 0.8727. Only the left-side copy calls m_171480_() before its box and m_171555_(false)
		// after, the same pattern every left part below follows.
		head.m_171599_("ear_r1", CubeListBuilder.m_171558_().m_171514_(15, 0).m_171480_().m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.5F, -2.25F, 1.0167F, 0.0F, -0.8727F, 0.0F));

		head.m_171599_("ear_r2", CubeListBuilder.m_171558_().m_171514_(15, 0).m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -2.25F, 1.0167F, 0.0F, 0.8727F, 0.0F));

		head.m_171599_("head_wool_limit_r1", CubeListBuilder.m_171558_().m_171514_(88, 113).m_171488_(-2.5F, -3.5F, -4.0F, 5.0F, 7.0F, 8.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(0.0F, -1.55F, -0.0833F, 0.1745F, 0.0F, 0.0F));

		// The builder is empty, so right_horn draws nothing itself. It is a shared pivot at x
		// -2.49, and its three boxed children move together when it is posed.
		PartDefinition right_horn = head.m_171599_("right_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.49F, -9.2517F, 2.7458F));

		right_horn.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(20, 12).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 3.3876F, -1.4032F, -0.3927F, 0.0F, 0.0F));

		right_horn.m_171599_("right_horn_r2", CubeListBuilder.m_171558_().m_171514_(4, 27).m_171488_(-1.0F, -3.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.6938F, 0.7016F, -0.4287F, 0.4011F, -0.1766F));

		right_horn.m_171599_("right_horn_r3", CubeListBuilder.m_171558_().m_171514_(4, 27).m_171488_(-1.0F, -3.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.6938F, 0.7016F, -0.3927F, 0.0F, 0.0F));

		// Same pivot as right_horn with x negated to 2.49. In left_horn_r2 the last two pose
		// values flip sign, -0.4011 and 0.1766 against 0.4011 and -0.1766, so the two horns match.
		PartDefinition left_horn = head.m_171599_("left_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.49F, -9.2517F, 2.7458F));

		left_horn.m_171599_("left_horn_r1", CubeListBuilder.m_171558_().m_171514_(20, 12).m_171480_().m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.3876F, -1.4032F, -0.3927F, 0.0F, 0.0F));

		left_horn.m_171599_("left_horn_r2", CubeListBuilder.m_171558_().m_171514_(4, 27).m_171480_().m_171488_(-1.0F, -3.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -1.6938F, 0.7016F, -0.4287F, -0.4011F, 0.1766F));

		left_horn.m_171599_("left_horn_r3", CubeListBuilder.m_171558_().m_171514_(4, 27).m_171480_().m_171488_(-1.0F, -3.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -1.6938F, 0.7016F, -0.3927F, 0.0F, 0.0F));

		// Ten boxes. The first three share the corner (-5.5091, ..., -9.8182) with CubeDeformation
		// 0.0F, 0.3F and 0.4F, giving nested layers of the same block. The body sits at x 0.0091.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-5.5091F, -4.6364F, -9.8182F, 11.0F, 11.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(46, 24).m_171488_(-5.5091F, -4.5364F, -9.8182F, 11.0F, 11.0F, 12.0F, new CubeDeformation(0.3F))
		.m_171514_(0, 102).m_171488_(-5.5091F, -6.0364F, -9.8182F, 11.0F, 14.0F, 12.0F, new CubeDeformation(0.4F))
		.m_171514_(68, 68).m_171488_(-4.5091F, -4.6364F, -8.7182F, 9.0F, 14.0F, 21.0F, new CubeDeformation(2.0F))
		.m_171514_(26, 75).m_171488_(-4.5091F, -8.6364F, -10.7182F, 9.0F, 12.0F, 12.0F, new CubeDeformation(1.0F))
		.m_171514_(36, 0).m_171488_(-4.0091F, -6.1364F, -9.8182F, 8.0F, 3.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 44).m_171488_(-5.4091F, -5.9364F, -6.4182F, 11.0F, 14.0F, 10.0F, new CubeDeformation(0.6F))
		.m_171514_(0, 47).m_171488_(-4.5091F, -4.2364F, 1.5818F, 9.0F, 10.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 47).m_171488_(-4.5091F, -4.2364F, 1.5818F, 9.0F, 10.0F, 12.0F, new CubeDeformation(0.4F))
		.m_171514_(46, 103).m_171488_(-4.5091F, -4.2364F, 1.5818F, 9.0F, 13.0F, 12.0F, new CubeDeformation(0.6F)), PartPose.m_171419_(0.0091F, 4.6364F, -0.5818F));

		// Children of body add their x to body's 0.0091. Here -0.0091 brings body_r1 back to
		// 0.0091 - 0.0091 = 0 on the root's centre line.
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(50, 10).m_171488_(-4.0F, -1.5F, -3.5F, 8.0F, 3.0F, 7.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.0091F, -3.6364F, -0.6182F, -0.3491F, 0.0F, 0.0F));

		// The neck chains offsets onto body. Its x of -0.0291, plus body's 0.0091, plus neck_r1's
		// 0.02, gives 0. So the neck boxes are centred even though each level is offset.
		PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(80, 33).m_171488_(-4.98F, -8.8151F, 5.9829F, 10.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.0291F, -1.9213F, -10.9011F));

		// A 0-wide, 2 by 17 box gives a flat strip. The left and right reins mirror x (3.72
		// against -3.78) and flip the signs of the last two pose values.
		neck.m_171599_("left_rein_r1", CubeListBuilder.m_171558_().m_171514_(80, 17).m_171480_().m_171488_(0.0F, -1.0F, -8.5F, 0.0F, 2.0F, 17.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.72F, -4.117F, -0.8268F, 0.6149F, 0.1071F, 0.0754F));

		neck.m_171599_("right_rein_r1", CubeListBuilder.m_171558_().m_171514_(80, 17).m_171488_(0.0F, -1.0F, -8.5F, 0.0F, 2.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.78F, -4.117F, -0.8268F, 0.6149F, -0.1071F, -0.0754F));

		neck.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(26, 12).m_171488_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.02F, 2.3441F, 0.6841F, -0.6109F, 0.0F, 0.0F));

		neck.m_171599_("neck_r2", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-3.5F, -3.0F, -3.0F, 7.0F, 6.0F, 6.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.02F, -0.795F, -0.0134F, 0.2182F, 0.0F, 0.0F));

		// The middle pose value is ±1.5708, turning each 8 by 8 by 3 box sideways. With body's
		// 0.0091 added, -5.5091 and 5.4909 place them at x -5.5 and 5.5.
		body.m_171599_("right_chest", CubeListBuilder.m_171558_().m_171514_(73, 0).m_171488_(-4.0F, -4.0F, -1.5F, 8.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5091F, 1.3636F, 6.5818F, 0.0F, 1.5708F, 0.0F));

		body.m_171599_("left_chest", CubeListBuilder.m_171558_().m_171514_(73, 0).m_171480_().m_171488_(-4.0F, -4.0F, -1.5F, 8.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.4909F, 1.3636F, 6.5818F, 0.0F, -1.5708F, 0.0F));

		// Empty pivot for tail_r1. Like body_r1, its -0.0091 cancels body's x offset.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.0091F, -2.7534F, 13.9112F));

		tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-0.5F, -5.5F, -0.5F, 1.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 1.0F, 0.2618F, 0.0F, 0.0F));

		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.25F, 5.9262F, 10.3738F));

		right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(98, 16).m_171488_(-2.0F, -5.0F, -2.5F, 4.0F, 10.0F, 5.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(0.0F, 3.0F, 0.0F, -0.1309F, 0.0F, 0.0F));

		// The foot is a child of the leg, 7.3264 below the leg's pivot, so it follows whatever
		// pose the leg gets.
		PartDefinition right_hind_foot = right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.3264F, 0.3063F));

		right_hind_foot.m_171599_("right_hind_foot_wool_r1", CubeListBuilder.m_171558_().m_171514_(116, 43).m_171488_(-1.5F, -4.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 4.7502F, -0.0109F, 0.0436F, 0.0F, 0.0F));

		right_hind_foot.m_171599_("right_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(116, 17).m_171488_(-1.5F, -5.5F, -1.5F, 3.0F, 11.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.2498F, 0.0109F, 0.0436F, 0.0F, 0.0F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.25F, 5.9262F, 10.3738F));

		left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(98, 16).m_171480_().m_171488_(-2.0F, -5.0F, -2.5F, 4.0F, 10.0F, 5.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.0F, 0.0F, -0.1309F, 0.0F, 0.0F));

		PartDefinition left_hind_foot = left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.3264F, 0.3063F));

		left_hind_foot.m_171599_("left_hind_foot_wool_r1", CubeListBuilder.m_171558_().m_171514_(116, 43).m_171480_().m_171488_(-1.5F, -4.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(0.0F, 4.7502F, -0.0109F, 0.0436F, 0.0F, 0.0F));

		left_hind_foot.m_171599_("left_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(116, 17).m_171480_().m_171488_(-1.5F, -5.5F, -1.5F, 3.0F, 11.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 5.2498F, 0.0109F, 0.0436F, 0.0F, 0.0F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 3.8073F, -8.7401F));

		right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-2.0F, -5.0F, -3.0F, 4.0F, 10.0F, 6.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition right_front_foot = right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.4444F, 0.4165F));

		right_front_foot.m_171599_("right_front_foot_wool_r1", CubeListBuilder.m_171558_().m_171514_(116, 31).m_171488_(-1.5F, -4.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 6.2498F, -0.0109F, -0.0436F, 0.0F, 0.0F));

		right_front_foot.m_171599_("right_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(116, 0).m_171488_(-1.5F, -7.0F, -1.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.7502F, 0.0109F, -0.0436F, 0.0F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 3.8073F, -8.7401F));

		left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171480_().m_171488_(-2.0F, -5.0F, -3.0F, 4.0F, 10.0F, 6.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition left_front_foot = left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.4444F, 0.4165F));

		left_front_foot.m_171599_("left_front_foot_wool_r1", CubeListBuilder.m_171558_().m_171514_(116, 31).m_171480_().m_171488_(-1.5F, -4.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.2498F, -0.0109F, -0.0436F, 0.0F, 0.0F));

		left_front_foot.m_171599_("left_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(116, 0).m_171480_().m_171488_(-1.5F, -7.0F, -1.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 5.7502F, 0.0109F, -0.0436F, 0.0F, 0.0F));

		// 128 by 128 must cover every integer pair passed to m_171514_ above. The largest first
		// value used is 116, the largest second is 113.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
	/**
	 * Runs m_233569_ on every part, writes the head fields, then picks one movement animation. The
	 * five state animations are applied in every case.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This comes first so that all later writes to head and the animation calls happen after
		// m_233569_ has run on every part.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		
		// Both branches write all three fields, 1.3F when m_6162_() is true and 1.0F otherwise, so
		// no value carries over from an earlier call.
		if (entity.m_6162_()) {
			head.f_233553_ = 1.3F;
			head.f_233554_ = 1.3F;
			head.f_233555_ = 1.3F;
		} else {
			head.f_233553_ = 1.0F;
			head.f_233554_ = 1.0F;
			head.f_233555_ = 1.0F;
		}

		// Degrees times π/180 gives radians. For example, netHeadYaw 90 gives about 1.5708, and
		// headPitch -30 gives about -0.5236.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

		// Checked in order, and the first match wins. If isHorn() is false, WALK is always chosen.
		// If isHorn() and m_20160_() are true but m_6688_() is not the same object as m_269323_(),
		// the check falls through to the m_5912_() test. All three calls pass the same 2f, 2f.
		if (entity.isHorn() && entity.m_20160_() && entity.m_6688_() == entity.m_269323_()) {
			this.m_267799_(BigWoolGemsbokAnimation.RIDERUN, limbSwing, limbSwingAmount, 2f, 2f);
		} else if (entity.isHorn() && entity.m_5912_()) {
			this.m_267799_(BigWoolGemsbokAnimation.RUN, limbSwing, limbSwingAmount, 2f, 2f);
		} else {
			this.m_267799_(BigWoolGemsbokAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
		}
		// Each call pairs an entity-owned state object with its animation and uses ageInTicks.
		// These run on every call, after whichever movement animation was chosen.
		this.m_233381_(entity.attackAnimationState, BigWoolGemsbokAnimation.ATTACK, ageInTicks);
		this.m_233381_(entity.sitAnimationState, BigWoolGemsbokAnimation.SIT, ageInTicks);
		this.m_233381_(entity.toSitAnimationState, BigWoolGemsbokAnimation.TOSIT, ageInTicks);
		this.m_233381_(entity.stopSitAnimationState, BigWoolGemsbokAnimation.STOPSIT, ageInTicks);
		this.m_233381_(entity.eatAnimationState, BigWoolGemsbokAnimation.EAT, ageInTicks);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}
}
