/*
 * Builds and poses the client model for a large two-legged figure with a tail that carries a long
 * axe in its right hand. The static layer method builds a named part tree against a 256 by 256
 * texture. The constructor fetches the parts it needs by those same names. Each frame, the setup
 * method resets every part, turns the head toward the look direction, hides the net part, then
 * plays the walk cycle and each keyframe animation whose state the entity holds. The arm, hand and
 * axe getters feed the hand transform that places held items, and the head getter exposes the head
 * pivot.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.MerorChampionAnimation;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorChampionEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

/**
 * The type bound ties the model to MerorChampionEntity, so the setup method can read that entity's
 * animation-state fields directly.
 */
public class Modelmeror_champion<T extends MerorChampionEntity> extends HierarchicalModel<T> implements ArmedModel, HeadedModel {
	/**
	 * Identifies the layer built by createBodyLayer by the jerotesvillage namespace, the
	 * meror_champion path and the main layer name.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "meror_champion"), "main");
	/**
	 * Root of the baked tree. m_142109_ returns it, and the setup method starts from it when
	 * resetting all parts each frame.
	 */
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart up_body;
	private final ModelPart neck;
	private final ModelPart hair;
	private final ModelPart head;
	private final ModelPart right_eye;
	private final ModelPart left_eye;
	private final ModelPart ring;
	private final ModelPart left_arm;
	private final ModelPart left_hand;
	private final ModelPart right_arm;
	private final ModelPart right_hand;
	/**
	 * Child of right_hand, so any rotation of the right arm or hand carries the axe with it. It is
	 * also the last transform applied when placing held items.
	 */
	private final ModelPart axe;
	private final ModelPart axe_head;
	private final ModelPart axe_up1;
	private final ModelPart axe_up2;
	/**
	 * Built under the name net in the mesh. The setup method hides it every frame.
	 */
	private final ModelPart net_2;
	private final ModelPart tail;
	private final ModelPart left_leg;
	private final ModelPart left_foot;
	private final ModelPart right_leg;
	private final ModelPart right_foot;

	/**
	 * Each part is fetched by name from its parent, so every lookup must follow the same parent
	 * chain and spelling used in createBodyLayer. A mismatched name or parent breaks the lookup.
	 */
	public Modelmeror_champion(ModelPart root) {
		this.root = root;
		this.body = root.m_171324_("body");
		this.up_body = this.body.m_171324_("up_body");
		this.neck = this.up_body.m_171324_("neck");
		this.hair = this.neck.m_171324_("hair");
		this.head = this.neck.m_171324_("head");
		this.right_eye = this.head.m_171324_("right_eye");
		this.left_eye = this.head.m_171324_("left_eye");
		this.ring = this.head.m_171324_("ring");
		this.left_arm = this.up_body.m_171324_("left_arm");
		this.left_hand = this.left_arm.m_171324_("left_hand");
		this.right_arm = this.up_body.m_171324_("right_arm");
		this.right_hand = this.right_arm.m_171324_("right_hand");
		this.axe = this.right_hand.m_171324_("axe");
		this.axe_head = this.axe.m_171324_("axe_head");
		this.axe_up1 = this.axe_head.m_171324_("axe_up1");
		this.axe_up2 = this.axe_head.m_171324_("axe_up2");
		// Taken from right_hand rather than from axe, so the net follows the hand but not the
		// axe's own pose.
		this.net_2 = this.right_hand.m_171324_("net");
		this.tail = this.body.m_171324_("tail");
		this.left_leg = this.body.m_171324_("left_leg");
		this.left_foot = this.left_leg.m_171324_("left_foot");
		this.right_leg = this.body.m_171324_("right_leg");
		this.right_foot = this.right_leg.m_171324_("right_foot");
	}

	/**
	 * Parts with empty cube lists act as pivots, and their geometry sits in rotated children.
	 * Every offset is relative to the parent part, and every rotation is in radians.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The y offset of -21.4291 is undone by up_body's +7.9291, and the z offsets -1.6334 and
		// +1.6334 cancel. This puts up_body at y -13.5, z 0 in root space.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -21.4291F, -1.6334F));

		// The same 18 by 14 by 10 box is added at inflation 0.75 and 0.0, plus a 9-high copy at
		// 0.25, so the three shells nest around each other under one child pose.
		body.m_171599_("skirt_r1", CubeListBuilder.m_171558_().m_171514_(0, 128).m_171488_(-9.0F, -5.0F, -5.5F, 18.0F, 14.0F, 10.0F, new CubeDeformation(0.75F))
				.m_171514_(0, 109).m_171488_(-9.0F, -5.0F, -5.5F, 18.0F, 9.0F, 10.0F, new CubeDeformation(0.25F))
				.m_171514_(0, 85).m_171488_(-9.0F, -5.0F, -5.5F, 18.0F, 14.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 15.6984F, 4.8057F, -0.0873F, 0.0F, 0.0F));

		// The rotation here, 0.0436, is about 2.5 degrees. The 0.2182 used on the next torso boxes
		// is 12.5 degrees.
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(100, 20).m_171488_(-3.0F, -5.0F, -3.5F, 6.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 15.6984F, 4.8057F, 0.0436F, 0.0F, 0.0F));

		PartDefinition up_body = body.m_171599_("up_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.9291F, 1.6334F));

		up_body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(54, 67).m_171488_(-7.0F, -4.0F, -3.0F, 14.0F, 8.0F, 11.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

		up_body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(0, 64).m_171488_(-7.0F, -6.0F, -3.0F, 14.0F, 10.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5F, 0.0F, 0.2182F, 0.0F, 0.0F));

		// The widest torso box spans x -11 to 11, the same x at which the arm pivots are placed
		// below, so the arms hinge at its sides.
		up_body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171488_(-11.0F, -6.0F, -8.0F, 22.0F, 13.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.5803F, -1.5964F, 0.3927F, 0.0F, 0.0F));

		// The neck pivot sits 4.5 left of centre, so its cubes are shifted back by x 4.5, and head
		// adds +4.5 again. Tracing the offsets, head ends at x 0, y -32 (-13.5 - 15.5 - 3), z -9
		// in root space.
		PartDefinition neck = up_body.m_171599_("neck", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, -15.5F, -4.5F));

		neck.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(64, 23).m_171488_(-4.0F, -2.0F, -5.0F, 8.0F, 4.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -1.7868F, 0.9096F, -2.5307F, 0.0F, 0.0F));

		neck.m_171599_("neck_r2", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-3.5F, -5.0F, -5.0F, 7.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -2.6753F, -2.1929F, -0.2618F, 0.0F, 0.0F));

		// Mirror of neck_r4: same texture offset, pivot reflected about x 4.5, and the y and z
		// angles negated.
		neck.m_171599_("neck_r3", CubeListBuilder.m_171558_().m_171514_(34, 17).m_171480_().m_171488_(-2.0F, -5.0F, -6.0F, 4.0F, 9.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.0F, 0.0F, 0.0F, -0.6545F, 0.4363F, -0.2618F));

		neck.m_171599_("neck_r4", CubeListBuilder.m_171558_().m_171514_(34, 17).m_171488_(-2.0F, -5.0F, -6.0F, 4.0F, 9.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6545F, -0.4363F, 0.2618F));

		// hair hangs from neck, not head, so it does not follow the head rotation applied each
		// frame.
		PartDefinition hair = neck.m_171599_("hair", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, -2.9253F, -5.6929F));

		hair.m_171599_("hair_r1", CubeListBuilder.m_171558_().m_171514_(133, -9).m_171488_(0.7146F, -3.5513F, -1.7765F, 0.0F, 10.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.2696F, -2.1477F, 0.162F, -0.2234F, -0.3512F, 0.2443F));

		hair.m_171599_("hair_r2", CubeListBuilder.m_171558_().m_171514_(133, -9).m_171488_(-0.7146F, -3.5513F, -1.7766F, 0.0F, 10.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.2459F, -2.1853F, -0.0511F, -0.2234F, 0.3512F, -0.2443F));

		hair.m_171599_("hair_r3", CubeListBuilder.m_171558_().m_171514_(108, 0).m_171488_(-3.5F, -5.6946F, -1.0608F, 8.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

		// applyHeadRotation turns this empty pivot, so every child below it, including the eyes
		// and the ring, turns with it.
		PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.5F, -3.0F, -4.5F));

		// Each horn entry holds a left cube at x -1 and a right cube at x 9 with one texture
		// offset. The shared pivot at x -5 centres the pair on the head.
		head.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(184, 0).m_171488_(-1.0F, -2.5F, -1.5F, 2.0F, 7.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(184, 0).m_171480_().m_171488_(9.0F, -2.5F, -1.5F, 2.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, -9.5F, -7.5F, 0.1745F, 0.0F, 0.0F));

		head.m_171599_("right_horn_r2", CubeListBuilder.m_171558_().m_171514_(174, 0).m_171488_(-1.0F, -4.5F, -1.5F, 2.0F, 9.0F, 3.0F, new CubeDeformation(0.1F))
				.m_171514_(174, 0).m_171480_().m_171488_(9.0F, -4.5F, -1.5F, 2.0F, 9.0F, 3.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(-5.0F, -4.5F, -3.5F, 1.1345F, 0.0F, 0.0F));

		head.m_171599_("beard_r1", CubeListBuilder.m_171558_().m_171514_(94, 0).m_171488_(-3.0F, -2.5F, -4.0F, 6.0F, 5.0F, 11.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 6.5F, -6.0F, 0.2182F, 0.0F, 0.0F));

		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-3.0F, -4.0F, -4.0F, 6.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -8.0F, 0.1745F, 0.0F, 0.0F));

		// Two identical boxes: the copy inflated by 0.25 sits just outside the uninflated one.
		head.m_171599_("helmet_r1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 9.0F, 8.0F, new CubeDeformation(0.25F))
				.m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 9.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -4.0F, 0.2618F, 0.0F, 0.0F));

		// Both eye pivots use the same offset. Only their flat cubes differ, placed at x -4.01 and
		// 4.01.
		PartDefinition right_eye = head.m_171599_("right_eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, -4.0F));

		right_eye.m_171599_("right_eye_r1", CubeListBuilder.m_171558_().m_171514_(0, -2).m_171488_(0.0F, -1.0F, -1.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.01F, -0.7071F, -1.2247F, 0.2618F, 0.0F, 0.0F));

		PartDefinition left_eye = head.m_171599_("left_eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, -4.0F));

		left_eye.m_171599_("left_eye_r1", CubeListBuilder.m_171558_().m_171514_(0, -2).m_171480_().m_171488_(0.0F, -1.0F, -1.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.01F, -0.7071F, -1.2247F, 0.2618F, 0.0F, 0.0F));

		head.m_171599_("ring", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-2.0F, -0.0577F, -3.2668F, 4.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.3682F, -11.674F, 1.4399F, 0.0F, 0.0F));

		// Arm pivots sit at x 11 and -11, matching the sides of the widest torso box.
		PartDefinition left_arm = up_body.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(11.0F, -15.5F, -3.5F));

		// Left-arm pieces reuse the right arm's texture offsets, with reflected positions and
		// negated y and z angles. An edit to one side usually needs its mirror on the other.
		left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(172, 47).m_171480_().m_171488_(-0.5F, -5.5F, -5.0F, 1.0F, 11.0F, 10.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(3.5529F, 3.8129F, 2.2318F, 0.0F, -0.1745F, 1.3963F));

		left_arm.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(172, 47).m_171480_().m_171488_(-0.5F, -5.5F, -5.0F, 1.0F, 11.0F, 10.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(-0.6971F, -0.6871F, 1.2318F, 0.1745F, 0.0F, -0.1745F));

		left_arm.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(194, 0).m_171480_().m_171488_(-3.5F, -4.0F, -5.0F, 7.0F, 8.0F, 10.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171423_(3.0139F, 0.2467F, 1.4923F, 0.1745F, 0.0F, -0.1745F));

		left_arm.m_171599_("left_arm_r4", CubeListBuilder.m_171558_().m_171514_(168, 18).m_171480_().m_171488_(-0.4132F, -6.5076F, -5.0F, 4.0F, 20.0F, 9.0F, new CubeDeformation(0.5F)).m_171555_(false)
				.m_171514_(194, 18).m_171480_().m_171488_(-3.4132F, -6.5076F, -5.0F, 7.0F, 20.0F, 9.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(3.4132F, 3.5076F, 2.5F, 0.1745F, 0.0F, -0.1745F));

		// Hands are placed at x 5.5 and -5.5 with the same y and z, keeping the two arms
		// symmetric.
		PartDefinition left_hand = left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.5F, 16.9224F, 3.2217F));

		left_hand.m_171599_("left_hand_r1", CubeListBuilder.m_171558_().m_171514_(170, 68).m_171480_().m_171488_(0.5F, -13.5F, -5.0F, 4.0F, 16.0F, 8.0F, new CubeDeformation(0.75F)).m_171555_(false)
				.m_171514_(194, 47).m_171480_().m_171488_(-2.5F, -10.5F, -5.0F, 7.0F, 13.0F, 8.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(-1.0F, 14.0776F, 0.7783F, -0.0873F, 0.0F, 0.0F));

		left_hand.m_171599_("left_hand_r2", CubeListBuilder.m_171558_().m_171514_(170, 92).m_171480_().m_171488_(0.5F, -13.5F, -6.0F, 6.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(194, 68).m_171480_().m_171488_(-1.75F, -14.5F, -5.0F, 7.0F, 21.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.75F, 13.0776F, 0.7783F, -0.0873F, 0.0F, 0.0F));

		PartDefinition right_arm = up_body.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-11.0F, -15.5F, -3.5F));

		right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(172, 47).m_171488_(-0.5F, -5.5F, -5.0F, 1.0F, 11.0F, 10.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-3.4922F, 3.1183F, 2.2318F, 0.0F, 0.1745F, -1.3963F));

		right_arm.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(172, 47).m_171488_(-0.5F, -5.5F, -5.0F, 1.0F, 11.0F, 10.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.7578F, -1.3817F, 1.2318F, 0.1745F, 0.0F, 0.1745F));

		right_arm.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(194, 0).m_171488_(-3.5F, -4.0F, -5.0F, 7.0F, 8.0F, 10.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-2.9531F, -0.4479F, 1.4923F, 0.1745F, 0.0F, 0.1745F));

		right_arm.m_171599_("right_arm_r4", CubeListBuilder.m_171558_().m_171514_(168, 18).m_171488_(-3.5868F, -6.5076F, -5.0F, 4.0F, 20.0F, 9.0F, new CubeDeformation(0.5F))
				.m_171514_(194, 18).m_171488_(-3.5868F, -6.5076F, -5.0F, 7.0F, 20.0F, 9.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-3.4132F, 3.5076F, 2.5F, 0.1745F, 0.0F, 0.1745F));

		PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.5F, 16.9224F, 3.2217F));

		right_hand.m_171599_("right_hand_r1", CubeListBuilder.m_171558_().m_171514_(170, 92).m_171488_(-6.5F, -13.5F, -6.0F, 6.0F, 1.0F, 10.0F, new CubeDeformation(0.0F))
				.m_171514_(194, 68).m_171488_(-5.25F, -14.5F, -5.0F, 7.0F, 21.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.75F, 13.0776F, 0.7783F, -0.0873F, 0.0F, 0.0F));

		right_hand.m_171599_("right_hand_r2", CubeListBuilder.m_171558_().m_171514_(170, 68).m_171488_(-4.5F, -13.5F, -5.0F, 4.0F, 16.0F, 8.0F, new CubeDeformation(0.75F))
				.m_171514_(194, 47).m_171488_(-4.5F, -10.5F, -5.0F, 7.0F, 13.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(1.0F, 14.0776F, 0.7783F, -0.0873F, 0.0F, 0.0F));

		// The shaft runs 39 units from y -19 to 20, with caps at both ends. The 1.4835 rotation,
		// about 85 degrees about x, tips it almost flat relative to the hand.
		PartDefinition axe = right_hand.m_171599_("axe", CubeListBuilder.m_171558_().m_171514_(220, 192).m_171488_(-1.0F, -19.0F, -1.0F, 2.0F, 39.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(228, 203).m_171488_(-2.0F, 20.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(238, 230).m_171488_(-1.5F, -4.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(238, 235).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.25F))
				.m_171514_(242, 192).m_171488_(-1.5F, 5.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(202, 236).m_171488_(-1.5F, -22.0F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 17.0776F, -1.7217F, 1.4835F, 0.0F, 0.0F));

		axe.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(242, 197).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -22.7929F, 0.0F, 0.7854F, 0.0F, 0.0F));

		// Offset 7 down the shaft, so its cube from -25 to -20 lands at -18 to -13 in axe space,
		// next to the shaft's -19 end.
		PartDefinition axe_head = axe.m_171599_("axe_head", CubeListBuilder.m_171558_().m_171514_(192, 224).m_171488_(-2.0F, -25.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 7.0F, 0.0F));

		// axe_up1 and axe_up2 share the pivot -23.5 in axe_head space, which is -16.5 in axe
		// space. They mirror each other in z: axe_up1 builds toward +z, and axe_up2 toward -z.
		PartDefinition axe_up1 = axe_head.m_171599_("axe_up1", CubeListBuilder.m_171558_().m_171514_(228, 192).m_171488_(-2.0F, -2.5F, 2.0F, 4.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(218, 233).m_171488_(-1.0F, -2.5F, 5.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(214, 236).m_171488_(-0.5F, -2.5F, 7.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -23.5F, 0.0F));

		// The slightly negative inflations (-0.026, -0.05, -0.025) shrink these angled pieces a
		// little relative to the straight cubes they overlap.
		axe_up1.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(228, 220).m_171488_(-1.0F, -4.0F, -1.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(-0.026F)), PartPose.m_171423_(-0.75F, 1.5F, 5.5F, 0.0F, 0.3927F, 0.0F));

		axe_up1.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(214, 236).m_171488_(-0.5F, -4.0F, -0.5F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 1.5F, 8.5F, 0.0F, -0.7854F, 0.0F));

		axe_up1.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(228, 220).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(-0.025F)), PartPose.m_171423_(0.75F, 1.5F, 5.5F, 0.0F, -0.3927F, 0.0F));

		// Besides the mirrored blocks, this side alone carries the flat zero-width 18 by 14 plane.
		PartDefinition axe_up2 = axe_head.m_171599_("axe_up2", CubeListBuilder.m_171558_().m_171514_(228, 192).m_171488_(-2.0F, -2.5F, -5.0F, 4.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(218, 233).m_171488_(-1.0F, -2.5F, -7.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(214, 236).m_171488_(-0.5F, -2.5F, -8.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(192, 192).m_171488_(0.0F, -7.5F, -13.0F, 0.0F, 18.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -23.5F, 0.0F));

		axe_up2.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(228, 232).m_171488_(0.0F, -4.0F, -3.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(-0.026F)), PartPose.m_171423_(0.75F, 1.5F, -5.5F, 0.0F, 0.3927F, 0.0F));

		axe_up2.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(214, 236).m_171488_(-0.5F, -4.0F, -0.5F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 1.5F, -8.5F, 0.0F, -0.7854F, 0.0F));

		axe_up2.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(228, 232).m_171488_(-1.0F, -4.0F, -3.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(-0.025F)), PartPose.m_171423_(-0.75F, 1.5F, -5.5F, 0.0F, -0.3927F, 0.0F));

		// Three segments start 10 units apart (y 0.5776, 10.5776, 20.5776), with inflation rising
		// 0, 0.75, 1.75, so each later segment is wider than the one before.
		right_hand.m_171599_("net", CubeListBuilder.m_171558_().m_171514_(192, 128).m_171488_(-1.5F, 0.5776F, -2.2217F, 4.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(192, 128).m_171488_(-1.5F, 10.5776F, -2.2217F, 4.0F, 12.0F, 6.0F, new CubeDeformation(0.75F))
				.m_171514_(212, 128).m_171488_(-1.5F, 20.5776F, -2.2217F, 4.0F, 16.0F, 6.0F, new CubeDeformation(1.75F)), PartPose.m_171419_(0.0F, 16.0F, -1.0F));

		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 12.6032F, 7.2754F));

		// tail_r1 and tail_r2 share one offset and texture but differ in rotation, so the two
		// zero-width planes face different directions.
		tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(54, 61).m_171488_(0.0F, -2.5F, -1.5F, 0.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 15.8115F, 4.7651F, 1.5708F, -1.309F, -1.5708F));

		tail.m_171599_("tail_r2", CubeListBuilder.m_171558_().m_171514_(54, 61).m_171488_(0.0F, -2.5F, -1.5F, 0.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 15.8115F, 4.7651F, 0.2618F, 0.0F, 0.0F));

		tail.m_171599_("tail_r3", CubeListBuilder.m_171558_().m_171514_(50, 64).m_171488_(-0.5F, -10.0F, -0.5F, 1.0F, 17.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.8259F, 2.858F, 0.2618F, 0.0F, 0.0F));

		// Leg pivots mirror each other at x 5.564 and -5.564, and their child offsets and z angles
		// flip sign the same way.
		PartDefinition left_leg = body.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.564F, 14.6165F, 2.9368F));

		left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(228, 0).m_171480_().m_171488_(-2.5F, -7.5F, -2.5F, 7.0F, 16.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.064F, 6.3126F, -0.8034F, -0.3054F, 0.0F, -0.0873F));

		// Rotating left_foot moves its own cube together with its three children.
		PartDefinition left_foot = left_leg.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(224, 55).m_171480_().m_171488_(-2.5F, 11.624F, -3.3131F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171419_(0.936F, 14.1885F, -0.7902F));

		left_foot.m_171599_("left_foot_r1", CubeListBuilder.m_171558_().m_171514_(224, 66).m_171480_().m_171488_(-2.5F, -4.5F, -2.5F, 5.0F, 11.0F, 3.0F, new CubeDeformation(0.3F)).m_171555_(false), PartPose.m_171423_(0.0F, 8.4477F, 0.3033F, -0.2007F, 0.0F, 0.0F));

		left_foot.m_171599_("left_foot_r2", CubeListBuilder.m_171558_().m_171514_(226, 37).m_171480_().m_171488_(-2.5F, -6.5F, -2.5F, 5.0F, 13.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 9.1477F, 0.5033F, -0.2182F, 0.0F, 0.0F));

		left_foot.m_171599_("left_foot_r3", CubeListBuilder.m_171558_().m_171514_(226, 23).m_171480_().m_171488_(-2.5F, -9.5F, -2.5F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.124F, 1.2869F, 0.3054F, 0.0F, 0.0F));

		PartDefinition right_leg = body.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.564F, 14.6165F, 2.9368F));

		right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(228, 0).m_171488_(-4.5F, -7.5F, -2.5F, 7.0F, 16.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.064F, 6.3126F, -0.8034F, -0.3054F, 0.0F, 0.0873F));

		PartDefinition right_foot = right_leg.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(224, 55).m_171488_(-2.5F, 11.624F, -3.3131F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-0.936F, 14.1885F, -0.7902F));

		right_foot.m_171599_("right_foot_r1", CubeListBuilder.m_171558_().m_171514_(224, 66).m_171488_(-2.5F, -4.5F, -2.5F, 5.0F, 11.0F, 3.0F, new CubeDeformation(0.3F)), PartPose.m_171423_(0.0F, 8.4477F, 0.3033F, -0.2007F, 0.0F, 0.0F));

		right_foot.m_171599_("right_foot_r2", CubeListBuilder.m_171558_().m_171514_(226, 37).m_171488_(-2.5F, -6.5F, -2.5F, 5.0F, 13.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.1477F, 0.5033F, -0.2182F, 0.0F, 0.0F));

		right_foot.m_171599_("right_foot_r3", CubeListBuilder.m_171558_().m_171514_(226, 23).m_171488_(-2.5F, -9.5F, -2.5F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 6.124F, 1.2869F, 0.3054F, 0.0F, 0.0F));
		// All texture offsets above are read against this 256 by 256 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Order matters: reset, then head turn, then visibility, then the walk and keyframe
	 * animations. This way the animations start from a fresh pose with the head already set.
	 */
	@Override
	public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
		// Returns every part under the root to the pose built in createBodyLayer. Without this,
		// rotations from the previous frame would carry into this one.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.applyHeadRotation(pEntity, pNetHeadYaw, pHeadPitch, pAgeInTicks);
		// The net part is always hidden
		this.net_2.f_104207_ = false;
		// The walk cycle is driven by limb swing rather than by an AnimationState, so it runs
		// whenever the entity moves, alongside any keyframe animation.
		this.m_267799_(MerorChampionAnimation.WALK, pLimbSwing, pLimbSwingAmount, 1.5F, 2.0F);
		// Each keyframe animation contributes only while its state on the entity is started.
		// Several can run in one frame, each applied after the ones before it.
		this.m_233381_(pEntity.idleAnimationState, MerorChampionAnimation.IDLE, pAgeInTicks);
		this.m_233381_(pEntity.baseAnimationState, MerorChampionAnimation.BASE, pAgeInTicks);
		this.m_233381_(pEntity.chop1AnimationState, MerorChampionAnimation.CHOP1, pAgeInTicks);
		this.m_233381_(pEntity.chop2AnimationState, MerorChampionAnimation.CHOP2, pAgeInTicks);
		this.m_233381_(pEntity.slash1AnimationState, MerorChampionAnimation.SLASH1, pAgeInTicks);
		this.m_233381_(pEntity.slash2AnimationState, MerorChampionAnimation.SLASH2, pAgeInTicks);
		this.m_233381_(pEntity.slash3AnimationState, MerorChampionAnimation.SLASH3, pAgeInTicks);
		this.m_233381_(pEntity.stomp1AnimationState, MerorChampionAnimation.STOMP1, pAgeInTicks);
		this.m_233381_(pEntity.overloadAnimationState, MerorChampionAnimation.OVERLOAD, pAgeInTicks);
		// The names do not pair one to one: standStart plays TOSIT, standStop plays STOPSIT, and
		// stand plays SIT.
		this.m_233381_(pEntity.standStartAnimationState, MerorChampionAnimation.TOSIT, pAgeInTicks);
		this.m_233381_(pEntity.standStopAnimationState, MerorChampionAnimation.STOPSIT, pAgeInTicks);
		this.m_233381_(pEntity.standAnimationState, MerorChampionAnimation.SIT, pAgeInTicks);
		this.m_233381_(pEntity.deadAnimationState, MerorChampionAnimation.DEAD, pAgeInTicks);
	}

	/**
	 * Yaw and pitch in degrees are reduced modulo 360, clamped to plus or minus 30 and 45, then
	 * turned into radians. Java's % keeps the sign, so yaw 400 becomes 40, then 30 (0.5236 rad),
	 * and yaw -370 becomes -10 (-0.1745 rad).
	 */
	private void applyHeadRotation(T pEntity, float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw % 360.0F, -30.0F, 30.0F);
		pHeadPitch = Mth.m_14036_(pHeadPitch % 360.0F, -45.0F, 45.0F);
		// These lines set the rotation rather than add to it, so calling this after the animations
		// would overwrite any head rotation they applied.
		this.head.f_104204_ = pNetHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = pHeadPitch * ((float) Math.PI / 180F);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	/**
	 * Any value other than LEFT, including null, selects the right arm.
	 */
	protected ModelPart getArm(HumanoidArm humanoidArm) {
		if (humanoidArm == HumanoidArm.LEFT) {
			return this.left_arm;
		} else {
			return this.right_arm;
		}
	}

	/**
	 * Same rule as getArm: anything but LEFT gives the right hand.
	 */
	protected ModelPart getHand(HumanoidArm humanoidArm) {
		if (humanoidArm == HumanoidArm.LEFT) {
			return this.left_hand;
		} else {
			return this.right_hand;
		}
	}

	/**
	 * Returns the axe for either side; the argument is not read.
	 */
	protected ModelPart getWeaponHand(HumanoidArm humanoidArm) {
		return this.axe;
	}

	@Override
	public ModelPart m_5585_() {
		return this.head;
	}

	@Override
	public void m_6002_(HumanoidArm humanoidArm, PoseStack poseStack) {
		this.getArm(humanoidArm).m_104299_(poseStack);
		this.getHand(humanoidArm).m_104299_(poseStack);
		this.getWeaponHand(humanoidArm).m_104299_(poseStack);
	}
}
