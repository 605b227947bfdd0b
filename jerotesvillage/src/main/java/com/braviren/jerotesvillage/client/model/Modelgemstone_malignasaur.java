/*
 * Builds and poses the layered model for the malignasaur creatures. createBodyLayer describes
 * every part, box and pivot on a 512 by 512 texture, and the constructor takes from the baked root
 * the named parts that are rotated by hand. Each frame m_6973_ resets every part, writes head,
 * neck, body and tail rotations directly, then layers keyframe animations from
 * GemstoneMalignasaurAnimation on top. Only MalignasaurEntity instances get any pose beyond the
 * reset, and the BOSS pose is added only for GemstoneMalignasaurEntity. The tail sway keeps one
 * eased value on the model between calls, so each frame's result depends on the one before.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.GemstoneMalignasaurAnimation;
import com.braviren.jerotesvillage.entity.Animal.MalignasaurEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;

import net.minecraft.client.animation.KeyframeAnimations;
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

/**
 * T can be any LivingEntity, but the instanceof checks inside m_6973_, not the type bound, decide
 * which animation state fields are read.
 */
public class Modelgemstone_malignasaur<T extends LivingEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(new ResourceLocation("jerotesvillage", "gemstone_malignasaur"), "main");
	/**
	 * The baked root given to the constructor and returned by m_142109_; the reset at the start of
	 * m_6973_ walks the tree from here.
	 */
	private final ModelPart root;
	/**
	 * Direct handles to the parts that m_6973_ and applyHeadRotation scale or rotate by hand;
	 * every other part is reached only through the root.
	 */
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart body_front;
	/**
	 * The three hind segments and the tail form one parent chain, so a yaw added to one segment
	 * also swings every segment behind it.
	 */
	private final ModelPart body_hind_1;
	private final ModelPart body_hind_2;
	private final ModelPart body_hind_3;
	private final ModelPart tail;

	/**
	 * Expects the root baked from createBodyLayer, and each lookup follows the parent chain
	 * declared there: body, body_front, head, then body, body_hind_1 to 3, tail. Renaming or
	 * reparenting any of these parts in createBodyLayer must be matched here, or the lookup
	 * breaks.
	 */
	public Modelgemstone_malignasaur(ModelPart root) {
		super(0.5f, 24.0f);
		this.root = root;
		this.body = root.m_171324_("body");
		this.body_front = body.m_171324_("body_front");
		this.head = body_front.m_171324_("head");
		this.body_hind_1 = body.m_171324_("body_hind_1");
		this.body_hind_2 = body_hind_1.m_171324_("body_hind_2");
		this.body_hind_3 = body_hind_2.m_171324_("body_hind_3");
		this.tail = body_hind_3.m_171324_("tail");
	}

	/**
	 * Describes the whole mesh once. Every part's pose is relative to its parent, and each
	 * segment's pivot is placed at the joint where it should bend.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Root of the creature at offset (0, 15, -13). Its three zero-width boxes are flat 4-tall,
		// 30-long sheets along the back, at x 0 and x ±4.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(63, 427).m_171488_(0.0F, -13.75F, -15.0F, 0.0F, 4.0F, 30.0F, new CubeDeformation(0.0F))
				.m_171514_(63, 423).m_171488_(-4.0F, -12.75F, -15.0F, 0.0F, 4.0F, 30.0F, new CubeDeformation(0.0F))
				.m_171514_(63, 423).m_171488_(4.0F, -12.75F, -15.0F, 0.0F, 4.0F, 30.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 15.0F, -13.0F));

		// body_r1 and body_r2 are a mirrored pair: x offsets -11 and 11, and z rolls of -0.4363
		// and 0.4363 rad (about 25 degrees), so the two flat side panels lean outward equally.
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(136, 328).m_171488_(0.0F, -12.5F, -17.5F, 0.0F, 13.0F, 35.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.0F, -2.0F, -2.5F, 0.0F, 0.0F, -0.4363F));

		// The m_171480_() ... m_171555_(false) wrapper mirrors this box's texture for the opposite
		// side and turns the flag back off, so any later box on the same builder is unaffected.
		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(136, 328).m_171480_().m_171488_(0.0F, -12.5F, -17.5F, 0.0F, 13.0F, 35.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(11.0F, -2.0F, -2.5F, 0.0F, 0.0F, 0.4363F));

		// The box spans z -36 to -1 from a pivot at z 16, so in body space it covers z -20 to 15,
		// ending where the 30-long back sheets end.
		body.m_171599_("main_body", CubeListBuilder.m_171558_().m_171514_(0, 191).m_171488_(-11.0F, -12.5F, -36.0F, 22.0F, 20.0F, 35.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, 16.0F));

		// Turned 1.5708 rad (90 degrees) about x, so the 14-unit box height runs along the body's
		// length. saddle_1 sits at z -10 and saddle_2 at z 9.9.
		PartDefinition saddle_1 = body.m_171599_("saddle_1", CubeListBuilder.m_171558_().m_171514_(434, 492).m_171488_(-6.5F, -9.0F, 2.0F, 13.0F, 14.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(472, 497).m_171488_(4.5F, -9.0F, 8.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(478, 497).m_171488_(-6.5F, -9.0F, 8.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(484, 509).m_171488_(-4.5F, 3.0F, 8.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(484, 506).m_171488_(-4.5F, -9.0F, 8.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, -10.0F, 1.5708F, 0.0F, 0.0F));

		// Children of saddle_1 are posed in its rotated frame, so their offsets and angles are
		// relative to that 90 degree turn, not to the body.
		saddle_1.m_171599_("saddle_r1", CubeListBuilder.m_171558_().m_171514_(499, 503).m_171488_(-1.0F, 0.0F, -4.5F, 2.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(495, 503).m_171488_(-8.0F, 0.0F, -4.5F, 2.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -11.8042F, 5.1308F, -0.6545F, 0.0F, 0.0F));

		// saddle_r2 to r4 and saddle_r5 to r7 are the same three pieces at x -11.6568 and 11.6568
		// (and ±8.8801). The x rotation flips sign between saddle_r4 and saddle_r7.
		saddle_1.m_171599_("saddle_r2", CubeListBuilder.m_171558_().m_171514_(500, 500).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.6568F, -1.25F, -5.9569F, 0.0F, 0.0F, -1.5708F));

		saddle_1.m_171599_("saddle_r3", CubeListBuilder.m_171558_().m_171514_(495, 503).m_171488_(-1.0F, 0.0F, -4.5F, 2.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.6568F, -1.5F, -0.4569F, 0.0F, 0.0F, -1.5708F));

		saddle_1.m_171599_("saddle_r4", CubeListBuilder.m_171558_().m_171514_(504, 503).m_171488_(-1.0F, -3.5F, 0.0F, 2.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.8801F, -1.5F, 6.1737F, 0.6545F, 0.0F, -1.5708F));

		saddle_1.m_171599_("saddle_r5", CubeListBuilder.m_171558_().m_171514_(500, 500).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.6568F, -1.25F, -5.9569F, 0.0F, 0.0F, -1.5708F));

		saddle_1.m_171599_("saddle_r6", CubeListBuilder.m_171558_().m_171514_(495, 503).m_171488_(-1.0F, 0.0F, -4.5F, 2.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.6568F, -1.5F, -0.4569F, 0.0F, 0.0F, -1.5708F));

		saddle_1.m_171599_("saddle_r7", CubeListBuilder.m_171558_().m_171514_(504, 503).m_171488_(-1.0F, -3.5F, 0.0F, 2.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.8801F, -1.5F, 6.1737F, -0.6545F, 0.0F, -1.5708F));

		// Same five boxes as saddle_1; only the z offset differs, and it carries a single child.
		PartDefinition saddle_2 = body.m_171599_("saddle_2", CubeListBuilder.m_171558_().m_171514_(434, 492).m_171488_(-6.5F, -9.0F, 2.0F, 13.0F, 14.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(472, 497).m_171488_(4.5F, -9.0F, 8.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(478, 497).m_171488_(-6.5F, -9.0F, 8.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(484, 509).m_171488_(-4.5F, 3.0F, 8.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(484, 506).m_171488_(-4.5F, -9.0F, 8.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, 9.9F, 1.5708F, 0.0F, 0.0F));

		// saddle_r8 uses its own second box position (-12) and a -1.5708 rad tilt, so edits to
		// saddle_r1 do not carry over to this piece.
		saddle_2.m_171599_("saddle_r8", CubeListBuilder.m_171558_().m_171514_(499, 503).m_171488_(-1.0F, 0.0F, -4.5F, 2.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(495, 503).m_171488_(-12.0F, 0.0F, -4.5F, 2.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -11.8042F, 8.1308F, -1.5708F, 0.0F, 0.0F));

		// An empty pivot part: it holds no boxes, only places its three child panels at x -10.5,
		// so rotating this part swings the whole fin.
		PartDefinition right_front_fin = body.m_171599_("right_front_fin", CubeListBuilder.m_171558_(), PartPose.m_171419_(-10.5F, 2.5F, -3.0F));

		right_front_fin.m_171599_("right_front_fin_r1", CubeListBuilder.m_171558_().m_171514_(166, 439).m_171488_(-12.0F, -8.0F, 0.0F, 24.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.9508F, 12.8769F, 9.2653F, -1.2985F, 0.4682F, -0.9347F));

		// CubeDeformation(-0.15) pulls every face of this box in by 0.15 units.
		right_front_fin.m_171599_("right_front_fin_r2", CubeListBuilder.m_171558_().m_171514_(166, 429).m_171488_(-4.5F, -4.5F, -0.5F, 17.0F, 9.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-9.6223F, 11.1512F, 11.1999F, -1.2334F, 0.7599F, -0.8229F));

		right_front_fin.m_171599_("right_front_fin_r3", CubeListBuilder.m_171558_().m_171514_(166, 417).m_171488_(-23.5F, -5.5F, -0.5F, 23.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.5F, 0.5F, -1.309F, 0.384F, -0.9599F));

		// Left-side counterpart of the right fin: the pivot moves to x 10.5, and the signs of the
		// child x offsets and of their y and z rotations flip, while x rotations keep their sign.
		PartDefinition left_front_fin = body.m_171599_("left_front_fin", CubeListBuilder.m_171558_(), PartPose.m_171419_(10.5F, 2.5F, -3.0F));

		left_front_fin.m_171599_("right_front_fin_r4", CubeListBuilder.m_171558_().m_171514_(166, 439).m_171480_().m_171488_(-12.0F, -8.0F, 0.0F, 24.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.7408F, 12.7672F, 8.7412F, -1.3041F, -0.4261F, 0.9475F));

		left_front_fin.m_171599_("right_front_fin_r5", CubeListBuilder.m_171558_().m_171514_(166, 429).m_171480_().m_171488_(-13.5F, -5.5F, -0.5F, 17.0F, 9.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(10.1496F, 12.3555F, 10.6789F, -1.2463F, -0.7186F, 0.8421F));

		left_front_fin.m_171599_("right_front_fin_r6", CubeListBuilder.m_171558_().m_171514_(166, 417).m_171480_().m_171488_(0.5F, -5.5F, -0.5F, 23.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -1.5F, 0.5F, -1.309F, -0.384F, 0.9599F));

		// Neck section pivoted at z -15 on body, where the back sheets start. Its 17-deep box
		// extends forward from the pivot (z -17 to 0), so yaw from applyHeadRotation turns it
		// about the joint with the body.
		PartDefinition body_front = body.m_171599_("body_front", CubeListBuilder.m_171558_().m_171514_(82, 405).m_171488_(-7.5F, -8.5F, -17.0F, 15.0F, 15.0F, 17.0F, new CubeDeformation(0.0F))
				.m_171514_(63, 429).m_171488_(0.0F, -12.5F, -20.0F, 0.0F, 4.0F, 20.0F, new CubeDeformation(0.0F))
				.m_171514_(63, 425).m_171488_(-4.0F, -11.5F, -20.0F, 0.0F, 4.0F, 20.0F, new CubeDeformation(0.0F))
				.m_171514_(63, 425).m_171488_(4.0F, -11.5F, -20.0F, 0.0F, 4.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -15.0F));

		body_front.m_171599_("body_front_r1", CubeListBuilder.m_171558_().m_171514_(114, 222).m_171488_(-6.5F, -2.5F, -20.0F, 13.0F, 3.0F, 17.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 9.0F, 3.0F, -0.1309F, 0.0F, 0.0F));

		// Head pivot at (0, -1, -8) inside body_front, with the snout boxes reaching z -36 ahead
		// of it. Offsets 462,0 and 462,34 give the same box twice, once grown by 0.05 and once
		// shrunk by 0.15.
		PartDefinition head = body_front.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(202, 191).m_171488_(-7.0F, -4.0F, -22.0F, 14.0F, 4.0F, 25.0F, new CubeDeformation(0.1625F))
				.m_171514_(0, 0).m_171488_(-7.0F, -4.9F, -23.0F, 14.0F, 1.0F, 26.0F, new CubeDeformation(0.0F))
				.m_171514_(290, 438).m_171488_(-6.5F, 0.0F, -13.0F, 13.0F, 5.0F, 8.0F, new CubeDeformation(0.1125F))
				.m_171514_(206, 339).m_171488_(-5.5F, -7.0F, -22.0F, 11.0F, 3.0F, 25.0F, new CubeDeformation(0.05F))
				.m_171514_(268, 240).m_171488_(-5.0F, -5.0F, -36.0F, 10.0F, 5.0F, 14.0F, new CubeDeformation(0.05F))
				.m_171514_(274, 484).m_171488_(-5.0F, -0.5F, -21.0F, 10.0F, 5.0F, 9.0F, new CubeDeformation(-0.15F))
				.m_171514_(462, 0).m_171488_(-5.0F, -0.5F, -35.8F, 10.0F, 2.0F, 15.0F, new CubeDeformation(0.05F))
				.m_171514_(462, 34).m_171488_(-5.0F, -0.5F, -35.8F, 10.0F, 2.0F, 15.0F, new CubeDeformation(-0.15F)), PartPose.m_171419_(0.0F, -1.0F, -8.0F));

		// A large offset and the box coordinates cancel: pivot z -88 plus box z 51 to 65 places
		// this plate at about z -37 to -23 in head space, before the 0.1309 rad tilt.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(188, 472).m_171488_(-4.0F, 12.25F, 51.0F, 9.0F, 2.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -10.5F, -88.0F, 0.1309F, 0.0F, 0.0F));

		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(40, 488).m_171488_(-0.5F, -2.5F, -7.0F, 2.0F, 5.0F, 14.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-4.9696F, -2.5276F, -29.0F, 0.0F, 0.0F, 0.2182F));

		head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(40, 488).m_171480_().m_171488_(-2.5F, -2.75F, -7.0F, 2.0F, 5.0F, 14.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(6.0F, -2.5F, -29.0F, 0.0F, 0.0F, -0.2182F));

		head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(0, 443).m_171480_().m_171488_(-1.0F, -2.0F, -12.5F, 2.0F, 4.0F, 25.0F, new CubeDeformation(-0.225F)).m_171555_(false), PartPose.m_171423_(5.4F, -5.0F, -9.5F, 0.0F, 0.0F, -0.4363F));

		head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(0, 443).m_171488_(-1.0F, -2.0F, -12.5F, 2.0F, 4.0F, 25.0F, new CubeDeformation(-0.225F)), PartPose.m_171423_(-5.4F, -5.0F, -9.5F, 0.0F, 0.0F, 0.4363F));

		// Child of head at (0, 1.5, -12), so it follows head yaw and pitch, while a rotation set
		// on jaw moves only jaw and its three children.
		PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(266, 401).m_171488_(-5.5F, -1.5F, -10.0F, 11.0F, 5.0F, 17.0F, new CubeDeformation(0.0F))
				.m_171514_(462, 17).m_171488_(-5.0F, -3.25F, -24.0F, 10.0F, 2.0F, 15.0F, new CubeDeformation(-0.125F))
				.m_171514_(278, 356).m_171488_(-5.0F, -1.5F, -23.7F, 10.0F, 4.0F, 14.0F, new CubeDeformation(0.0F))
				.m_171514_(140, 487).m_171488_(-5.0F, -5.0F, -6.25F, 10.0F, 5.0F, 9.0F, new CubeDeformation(-0.0175F)), PartPose.m_171419_(0.0F, 1.5F, -12.0F));

		jaw.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(268, 220).m_171488_(-5.0F, 0.25F, -16.0F, 11.0F, 3.0F, 17.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-0.5F, 3.5F, 7.0F, -0.2182F, 0.0F, 0.0F));

		// Pivot z -56.7 plus box z 33.25 to 47.25 puts this piece at about z -23.45 to -9.45 in
		// jaw space.
		jaw.m_171599_("jaw_r1", CubeListBuilder.m_171558_().m_171514_(54, 470).m_171488_(-4.0F, 0.75F, 33.25F, 9.0F, 4.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -3.5F, -56.7F, -0.0436F, 0.0F, 0.0F));

		// jaw_r2 and jaw_r3 are flat side plates at x ±5 with opposite rolls of 0.3491 rad (20
		// degrees).
		jaw.m_171599_("jaw_r2", CubeListBuilder.m_171558_().m_171514_(164, 368).m_171488_(0.0F, 0.0F, -7.0F, 0.0F, 8.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 1.5F, -16.7F, 0.0F, 0.0F, 0.3491F));

		jaw.m_171599_("jaw_r3", CubeListBuilder.m_171558_().m_171514_(164, 368).m_171488_(0.0F, 0.0F, -7.0F, 0.0F, 8.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 1.5F, -16.7F, 0.0F, 0.0F, -0.3491F));

		// Pivot at z 15 on body, the rear end of main_body, with its 29-deep box running backward
		// from there.
		PartDefinition body_hind_1 = body.m_171599_("body_hind_1", CubeListBuilder.m_171558_().m_171514_(0, 246).m_171488_(-8.5F, -6.5F, 0.0F, 17.0F, 17.0F, 29.0F, new CubeDeformation(0.0F))
				.m_171514_(63, 436).m_171488_(0.0F, -9.5F, 0.0F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.0F, 15.0F));

		body_hind_1.m_171599_("back_r1", CubeListBuilder.m_171558_().m_171514_(63, 432).m_171488_(0.0F, -2.0F, -0.5F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -6.5F, 0.5F, 0.0F, -0.0436F, 0.0F));

		body_hind_1.m_171599_("back_r2", CubeListBuilder.m_171558_().m_171514_(63, 432).m_171488_(0.0F, -2.0F, -0.5F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -6.5F, 0.5F, 0.0F, 0.0436F, 0.0F));

		body_hind_1.m_171599_("body_hind_1_r1", CubeListBuilder.m_171558_().m_171514_(114, 191).m_171488_(-7.5F, -1.5F, 0.0F, 15.0F, 2.0F, 29.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.0654F, 0.0F, 0.0F));

		// add_r1 and add_r2 are flat 15-wide sheets rolled ±0.6109 rad (35 degrees) out from the
		// sides, with the texture mirrored on the +x one.
		body_hind_1.m_171599_("add_r1", CubeListBuilder.m_171558_().m_171514_(180, 251).m_171480_().m_171488_(0.5F, 0.0F, -14.5F, 15.0F, 0.0F, 29.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(8.0F, 5.5F, 9.5F, 0.0F, 0.0F, 0.6109F));

		body_hind_1.m_171599_("add_r2", CubeListBuilder.m_171558_().m_171514_(180, 251).m_171488_(-15.5F, 0.0F, -14.5F, 15.0F, 0.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, 5.5F, 9.5F, 0.0F, 0.0F, -0.6109F));

		// Empty pivot for the hind fin at (7.5, 5.5, 21) on body_hind_1; right_hind_fin below uses
		// x -7.5 with y and z rotations negated.
		PartDefinition left_hind_fin = body_hind_1.m_171599_("left_hind_fin", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.5F, 5.5F, 21.0F));

		left_hind_fin.m_171599_("left_hind_fin_r1", CubeListBuilder.m_171558_().m_171514_(214, 428).m_171480_().m_171488_(-9.5F, -5.0F, 0.0F, 24.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.2155F, 5.0124F, 4.6449F, -1.4835F, -0.6109F, 1.309F));

		left_hind_fin.m_171599_("left_hind_fin_r2", CubeListBuilder.m_171558_().m_171514_(214, 417).m_171480_().m_171488_(-1.5F, -4.5F, -1.5F, 19.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -1.5F, 0.5F, -1.4835F, -0.6109F, 1.309F));

		PartDefinition right_hind_fin = body_hind_1.m_171599_("right_hind_fin", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.5F, 5.5F, 21.0F));

		right_hind_fin.m_171599_("right_hind_fin_r1", CubeListBuilder.m_171558_().m_171514_(214, 428).m_171488_(-14.5F, -5.0F, 0.0F, 24.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.2155F, 5.0124F, 4.6449F, -1.4835F, 0.6109F, -1.309F));

		right_hind_fin.m_171599_("right_hind_fin_r2", CubeListBuilder.m_171558_().m_171514_(214, 417).m_171488_(-17.5F, -4.5F, -1.5F, 19.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.5F, 0.5F, -1.4835F, 0.6109F, -1.309F));

		// Pivot at z 29, the rear face of body_hind_1's 29-deep box, so the joint bends at the
		// seam between the two segments.
		PartDefinition body_hind_2 = body_hind_1.m_171599_("body_hind_2", CubeListBuilder.m_171558_().m_171514_(0, 292).m_171488_(-6.0F, -5.5F, 0.0F, 12.0F, 12.0F, 29.0F, new CubeDeformation(0.0F))
				.m_171514_(63, 436).m_171488_(0.0F, -8.5F, 0.0F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.0F, 29.0F));

		body_hind_2.m_171599_("body_hind_2_r1", CubeListBuilder.m_171558_().m_171514_(180, 280).m_171488_(-6.0F, -4.5F, 0.0F, 12.0F, 3.0F, 29.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 11.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		body_hind_2.m_171599_("body_hind_2_r2", CubeListBuilder.m_171558_().m_171514_(0, 381).m_171480_().m_171488_(0.0F, 0.0F, -14.5F, 12.0F, 0.0F, 29.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0F, 5.5F, 14.5F, 0.0F, 0.0F, 0.7418F));

		body_hind_2.m_171599_("body_hind_2_r3", CubeListBuilder.m_171558_().m_171514_(0, 381).m_171488_(-12.0F, 0.0F, -14.5F, 12.0F, 0.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, 5.5F, 14.5F, 0.0F, 0.0F, -0.7418F));

		// Pivot at z 29, the rear face of body_hind_2's 29-deep box; this segment is 35 deep.
		PartDefinition body_hind_3 = body_hind_2.m_171599_("body_hind_3", CubeListBuilder.m_171558_().m_171514_(92, 246).m_171488_(-4.5F, -4.5F, 0.0F, 9.0F, 9.0F, 35.0F, new CubeDeformation(0.0F))
				.m_171514_(63, 436).m_171488_(0.0F, -7.0F, 0.0F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 29.0F));

		body_hind_3.m_171599_("body_hind_3_r1", CubeListBuilder.m_171558_().m_171514_(92, 290).m_171488_(-4.5F, -0.5F, 0.0F, 9.0F, 3.0F, 35.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 5.0F, -0.3F, 0.0873F, 0.0F, 0.0F));

		// Pivot at z 35, the rear face of body_hind_3. The zero-width 37-tall, 28-long box is the
		// flat tail fin.
		PartDefinition tail = body_hind_3.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(60, 413).m_171488_(-1.5F, -4.5F, 0.0F, 3.0F, 14.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(79, 327).m_171488_(0.0F, -14.5F, 0.0F, 0.0F, 37.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 35.0F));

		tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(72, 496).m_171488_(-2.0F, -3.75F, -6.25F, 4.0F, 5.0F, 11.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 18.5F, 11.5F, -0.7418F, 0.0F, 0.0F));

		tail.m_171599_("tail_r2", CubeListBuilder.m_171558_().m_171514_(278, 374).m_171488_(-2.0F, -3.5F, -12.5F, 4.0F, 7.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 7.5F, -0.829F, 0.0F, 0.0F));

		tail.m_171599_("tail_r3", CubeListBuilder.m_171558_().m_171514_(234, 472).m_171488_(-1.5F, -2.0F, -9.5F, 3.0F, 4.0F, 17.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -7.5F, 7.5F, 0.6109F, 0.0F, 0.0F));

		// Every texture offset above, up to 504 and 509, has to fit its box's unwrapped faces
		// inside this 512 by 512 size.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}

	/**
	 * Eased tail yaw in radians. It starts at 0, is kept on the model between calls and only
	 * changes in m_6973_ for MalignasaurEntity instances.
	 */
	private float currentTailYaw = 0.0F;

	/**
	 * Poses one frame in a fixed order: reset, hand-written head, neck and body rotations, eased
	 * tail yaw, then keyframe animations that add onto those values. Moving the reset later or an
	 * animation call earlier changes the result.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs m_233569_ on every part under the root first, so the += tail additions below start
		// from the defined pose each frame instead of piling up.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Any other entity keeps only the reset pose.
		if (entity instanceof MalignasaurEntity malignasaur) {
			// The head pitch written here is replaced a few lines down. The head yaw and the
			// body_front yaw and pitch from this call survive into the frame.
			this.applyHeadRotation(entity, netHeadYaw, headPitch, ageInTicks);
			// When m_6162_ is true the head is drawn 1.2 times larger on all three axes; otherwise
			// the scale is written back to 1.
			if (entity.m_6162_()) {
				this.head.f_233553_ = 1.2f;
				this.head.f_233554_ = 1.2f;
				this.head.f_233555_ = 1.2f;
			} else {
				this.head.f_233553_ = 1.0f;
				this.head.f_233554_ = 1.0f;
				this.head.f_233555_ = 1.0f;
			}
			// Head yaw stays the clamped half from applyHeadRotation. For example, a netHeadYaw of
			// 60 gives about 0.262 rad, and body_front adds the same.
			this.head.f_104204_ = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F) * ((float)Math.PI / 180) * 0.5F;
			// Pitch is not bounded here, and its factor falls as getWaterAnim rises: at 0 the
			// factor is 1.0, at 20 it is 0.75, at 40 it is 0.5. With headPitch 20 and getWaterAnim
			// 20, head gets about 0.262 rad.
			this.head.f_104203_ = headPitch * ((float)Math.PI / 180) * (0.5f + 0.5f * (1f - malignasaur.getWaterAnim() / 40f));
			// Takes the remaining share of the pitch, so the head and body factors always add to
			// one. With headPitch 20 and getWaterAnim 20, body gets about 0.087 rad; at
			// getWaterAnim 0 it gets none.
			this.body.f_104203_ = headPitch * ((float)Math.PI / 180) * 0.5f * (malignasaur.getWaterAnim() / 40f);
			// Tail segments ease towards the opposite of the head yaw
			float targetTailYaw = -netHeadYaw * 1.2f * ((float)Math.PI / 180f);
			// Moves a tenth of the remaining gap per call. With netHeadYaw 30 the target is about
			// -0.628 rad, so from 0 the first call gives -0.0628 and later calls approach the
			// target.
			currentTailYaw += (targetTailYaw - currentTailYaw) * 0.1f;
			// Multipliers 0.6, 0.8 and 1.0 make the bend grow toward the tail tip, and each share
			// is bounded to ±1 rad. For a current yaw of -0.0628 the three parts gain -0.0377,
			// -0.0503 and -0.0628.
			this.body_hind_2.f_104204_ += Mth.m_14036_(currentTailYaw * 0.6f, -1f, 1f);
			this.body_hind_3.f_104204_ += Mth.m_14036_(currentTailYaw * 0.8f, -1f, 1f);
			this.tail.f_104204_ += Mth.m_14036_(currentTailYaw, -1f, 1f);
			// Walk path when m_20069_ is false and the entity is either not a
			// GemstoneMalignasaurEntity or has m_20285_ false; every other case takes the swim
			// path.
			if (!entity.m_20069_() && (!(entity instanceof GemstoneMalignasaurEntity gem) || !gem.m_20285_())) {
				// Limb-swing driven, with the same 1.5 and 2.0 arguments in both branches.
				this.m_267799_(GemstoneMalignasaurAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);
				// landAnimationState drives LAND here but IDLE in the other branch, so one state
				// plays a different clip depending on the branch.
				this.m_233381_(malignasaur.landAnimationState, GemstoneMalignasaurAnimation.LAND, ageInTicks);
			} else {
				this.m_267799_(GemstoneMalignasaurAnimation.SWIM, limbSwing, limbSwingAmount, 1.5F, 2.0F);
				this.m_233381_(malignasaur.landAnimationState, GemstoneMalignasaurAnimation.IDLE, ageInTicks);
			}
			if (entity instanceof GemstoneMalignasaurEntity) {
				// Applies BOSS at time 0 with scale 1 every frame, so gemstone entities always
				// carry that clip's first-frame offsets on top of the walk or swim pose; the fresh
				// Vector3f is scratch space for the call.
				KeyframeAnimations.m_232319_(this, GemstoneMalignasaurAnimation.BOSS, 0L, 1.0F, new Vector3f());
			}
			// Each state drives its clip from ageInTicks and adds to the pose only while that
			// state is running. Calls run in this order, so later clips add onto whatever the
			// earlier ones left.
			this.m_233381_(malignasaur.attack1AnimationState, GemstoneMalignasaurAnimation.ATTACK1, ageInTicks);
			this.m_233381_(malignasaur.attack2AnimationState, GemstoneMalignasaurAnimation.ATTACK2, ageInTicks);
			this.m_233381_(malignasaur.attack3AnimationState, GemstoneMalignasaurAnimation.ATTACK3, ageInTicks);
			this.m_233381_(malignasaur.headAttack1AnimationState, GemstoneMalignasaurAnimation.HEADATTACK1, ageInTicks);
			this.m_233381_(malignasaur.headAttack2AnimationState, GemstoneMalignasaurAnimation.HEADATTACK2, ageInTicks);
			this.m_233381_(malignasaur.headAttack3AnimationState, GemstoneMalignasaurAnimation.HEADATTACK3, ageInTicks);
			this.m_233381_(malignasaur.tailAttack1AnimationState, GemstoneMalignasaurAnimation.TAILATTACK1, ageInTicks);
			this.m_233381_(malignasaur.tailAttack2AnimationState, GemstoneMalignasaurAnimation.TAILATTACK2, ageInTicks);
			this.m_233381_(malignasaur.tailAttack3AnimationState, GemstoneMalignasaurAnimation.TAILATTACK3, ageInTicks);
			this.m_233381_(malignasaur.breathAnimationState, GemstoneMalignasaurAnimation.BREATH, ageInTicks);
			this.m_233381_(malignasaur.whirlpoolAnimationState, GemstoneMalignasaurAnimation.WHIRLPOOL, ageInTicks);
			this.m_233381_(malignasaur.jumpAnimationState, GemstoneMalignasaurAnimation.JUMP, ageInTicks);
			this.m_233381_(malignasaur.armorAnimationState, GemstoneMalignasaurAnimation.ARMOR, ageInTicks);
			this.m_233381_(malignasaur.controlAnimationState, GemstoneMalignasaurAnimation.CONTROL, ageInTicks);
			this.m_233381_(malignasaur.deterAnimationState, GemstoneMalignasaurAnimation.DETER, ageInTicks);
			this.m_233381_(malignasaur.bombAnimationState, GemstoneMalignasaurAnimation.BOMB, ageInTicks);
			this.m_233381_(malignasaur.sitAnimationState, GemstoneMalignasaurAnimation.SIT, ageInTicks);
			this.m_233381_(malignasaur.toSitAnimationState, GemstoneMalignasaurAnimation.TOSIT, ageInTicks);
			this.m_233381_(malignasaur.stopSitAnimationState, GemstoneMalignasaurAnimation.STOPSIT, ageInTicks);
			this.m_233381_(malignasaur.deadAnimationState, GemstoneMalignasaurAnimation.DEAD, ageInTicks);
		}
	}

	/**
	 * Splits the look direction evenly between body_front and head, with yaw bounded to ±30
	 * degrees and pitch to ±25. Because head is a child of body_front, the halves add up:
	 * netHeadYaw 45 is bounded to 30, and each part gets about 0.2618 rad, about 0.524 rad in
	 * total.
	 */
	private void applyHeadRotation(T entity, float netHeadYaw, float headPitch, float ageInTicks) {
		netHeadYaw = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F);
		headPitch = Mth.m_14036_(headPitch, -25.0F, 25.0F);

		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F) * 0.5F;
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F) * 0.5F;

		this.body_front.f_104204_ = netHeadYaw * ((float)Math.PI / 180F) * 0.5F;
		this.body_front.f_104203_ = headPitch * ((float)Math.PI / 180F) * 0.5F;
	}

	/**
	 * Returning the constructor's root lets the reset in m_6973_ and the parent class's animation
	 * calls reach every part in the tree.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
