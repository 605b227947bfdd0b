/*
 * Defines the animated mesh for the frost yeti, which also serves the snowy ape. A static method
 * builds the part tree and a 96×96 texture layout, and the constructor caches named parts from the
 * baked root of that tree. Each frame, the setup method clears the poses and turns the head to the
 * look angles. It then picks a movement clip and replays the entity's state-driven clips; the
 * branch taken depends on whether the entity is a FrostYetiEntity or a SnowyApeEntity. The arm and
 * hand parts give the pose used for held items, and the head part is exposed to the head
 * interface.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.FrostYetiAnimation;
import com.braviren.jerotesvillage.entity.Animal.SnowyApeEntity;
import com.braviren.jerotesvillage.entity.Monster.Elite.FrostYetiEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.AgeableHierarchicalModel;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

/**
 * Generic over any LivingEntity, but animation is only applied for the two entity classes tested
 * in the setup method; any other entity gets only the pose clear and the head angles.
 */
public class Modelfrost_yeti<T extends LivingEntity> extends AgeableHierarchicalModel<T> implements ArmedModel, HeadedModel {
	/**
	 * Layer id in the jerotesvillage namespace. The root given to the constructor has to contain
	 * every part named in createBodyLayer, or the lookups there fail.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "frost_yeti"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart left_arm;
	private final ModelPart left_hand;
	private final ModelPart right_arm;
	private final ModelPart right_hand;
	private final ModelPart left_leg;
	private final ModelPart right_leg;

	public Modelfrost_yeti(ModelPart root) {
		// Base-class values for rendering a young entity: a 0.5 scale and a 24.0 vertical offset.
		super(0.5F, 24.0F);
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.left_arm = root.m_171324_("left_arm");
		// Each hand hangs under its arm, not under the root, so it is fetched from the arm part.
		this.left_hand = left_arm.m_171324_("left_hand");
		this.right_arm = root.m_171324_("right_arm");
		this.right_hand = right_arm.m_171324_("right_hand");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head has two boxes; the lower one is inflated by 0.1 so it sits slightly outside the
		// main 8×8×8 block.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -4.25F, -8.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 24).m_171488_(-4.0F, 2.75F, -8.0F, 8.0F, 5.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, -7.75F, -1.0F));

		// The body is an empty pivot group and its visible boxes are rotated children. A child
		// offset of (6.6302, -0.1781) plus this pivot of (-0.6302, 0.1781) puts their rotation
		// point at (0, 6, 0), the same height as the leg pivots.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.6302F, 0.1781F));

		PartDefinition body_r1 = body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(34, 10).m_171488_(-5.0F, -6.0F, -1.0F, 10.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.6302F, -0.1781F, 0.2182F, 0.0F, 0.0F));

		// A tilt of 0.3927 rad (22.5°), steeper than the lower body's 0.2182 rad (12.5°), which
		// gives the hunched upper torso.
		PartDefinition body_r2 = body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -15.0F, 0.0F, 14.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.6302F, -0.1781F, 0.3927F, 0.0F, 0.0F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, -5.0F, 0.0F));

		// This mirrors the right arm: the x offset is +1.4132 against -1.4132 and the z rotation
		// is -0.1745 rad (about -10°) against +0.1745, so the two arms splay out symmetrically.
		PartDefinition left_arm_r1 = left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(42, 37).m_171480_().m_171488_(-2.4132F, -6.5076F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.25F)).m_171555_(false)
		.m_171514_(0, 32).m_171480_().m_171488_(-2.4132F, -6.5076F, -3.0F, 5.0F, 13.0F, 6.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(1.4132F, 2.5076F, -1.0F, 0.1745F, 0.0F, -0.1745F));

		// The hand pivot sits 7 units below the arm pivot. Because it is a child of the arm, every
		// arm rotation carries the hand with it.
		PartDefinition left_hand = left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, 7.0F, -1.0F));

		PartDefinition left_hand_r1 = left_hand.m_171599_("left_hand_r1", CubeListBuilder.m_171558_().m_171514_(42, 37).m_171480_().m_171488_(-2.5F, -6.5F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.25F)).m_171555_(false)
		.m_171514_(0, 51).m_171480_().m_171488_(-2.5F, -6.5F, -3.0F, 5.0F, 13.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 7.0F, 0.5F, -0.0873F, 0.0F, 0.0F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.0F, -5.0F, 0.0F));

		PartDefinition right_arm_r1 = right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(42, 37).m_171488_(-2.5868F, -6.5076F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.25F))
		.m_171514_(0, 32).m_171488_(-2.5868F, -6.5076F, -3.0F, 5.0F, 13.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-1.4132F, 2.5076F, -1.0F, 0.1745F, 0.0F, 0.1745F));

		PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.5F, 7.0F, -1.0F));

		PartDefinition right_hand_r1 = right_hand.m_171599_("right_hand_r1", CubeListBuilder.m_171558_().m_171514_(42, 37).m_171488_(-2.5F, -6.5F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.25F))
		.m_171514_(0, 51).m_171488_(-2.5F, -6.5F, -3.0F, 5.0F, 13.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.5F, -0.0873F, 0.0F, 0.0F));

		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, 6.0F, 0.0F));

		PartDefinition left_leg_r1 = left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(22, 37).m_171480_().m_171488_(-2.5F, -5.5F, -2.5F, 5.0F, 11.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 4.5F, 0.5F, -0.3054F, 0.0F, -0.0873F));

		// The feet are children of the legs but are not cached as fields, so only animation clips
		// that address them by name can move them.
		PartDefinition left_foot = left_leg.m_171599_("left_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 7.5F, 0.0F));

		PartDefinition left_foot_r1 = left_foot.m_171599_("left_foot_r1", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171480_().m_171488_(-2.5F, 0.5F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.5F)).m_171555_(false)
		.m_171514_(22, 53).m_171480_().m_171488_(-2.5F, -5.5F, -2.5F, 5.0F, 11.0F, 5.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 5.0F, 0.5F, 0.0F, 0.0F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 6.0F, 0.0F));

		PartDefinition right_leg_r1 = right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(22, 37).m_171488_(-2.5F, -5.5F, -2.5F, 5.0F, 11.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 4.5F, 0.5F, -0.3054F, 0.0F, 0.0873F));

		PartDefinition right_foot = right_leg.m_171599_("right_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 7.5F, 0.0F));

		PartDefinition right_foot_r1 = right_foot.m_171599_("right_foot_r1", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-2.5F, 0.5F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.5F))
		.m_171514_(22, 53).m_171488_(-2.5F, -5.5F, -2.5F, 5.0F, 11.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 5.0F, 0.5F, 0.0F, 0.0F, 0.0F));

		// Texture offsets must fit a 96×96 sheet. For example, the 14×10×6 torso box at (0,0) uses
		// a box UV area of 2·(14+6)=40 wide and 6+10=16 tall.
		return LayerDefinition.m_171565_(meshdefinition, 96, 96);
	}

	/**
	 * Returns the root stored by the constructor; the setup method reaches every part through it.
	 */
	public ModelPart m_142109_() {
		return this.root;
	}
	@Override
	public void m_6973_(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This has to run before any write below, because it would otherwise undo the head angles
		// and clip results set later in this frame.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// Look angles arrive in degrees and are converted to radians; for example, a yaw of 90
		// becomes about 1.5708.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

		if(livingEntity instanceof FrostYetiEntity entity){
			// Rush takes priority over the m_5912_ check, and WALK is the fallback, so exactly one
			// movement clip is applied per frame.
			if(entity.isYetiRush()){
				this.m_267799_(FrostYetiAnimation.RUSH, limbSwing, limbSwingAmount, 1.5F, 2.0F);
			} else if (entity.m_5912_()) {
				this.m_267799_(FrostYetiAnimation.RUN, limbSwing, limbSwingAmount, 1.5F, 2.0F);
			} else {
				this.m_267799_(FrostYetiAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);
			}

			// Every state clip is passed each frame; the entity's animation states decide which of
			// them actually play at ageInTicks.
			this.m_233381_(((FrostYetiEntity) livingEntity).attack1AnimationState, FrostYetiAnimation.ATTACK1, ageInTicks);
			this.m_233381_(((FrostYetiEntity) livingEntity).attack2AnimationState, FrostYetiAnimation.ATTACK2, ageInTicks);
			this.m_233381_(((FrostYetiEntity) livingEntity).attack3AnimationState, FrostYetiAnimation.ATTACK3, ageInTicks);
			this.m_233381_(((FrostYetiEntity) livingEntity).throwAnimationState, FrostYetiAnimation.THROW, ageInTicks);
			this.m_233381_(((FrostYetiEntity) livingEntity).idleAnimationState, FrostYetiAnimation.IDLE, ageInTicks);
			this.m_233381_(((FrostYetiEntity) livingEntity).deterAnimationState, FrostYetiAnimation.DETER, ageInTicks);
			this.m_233381_(((FrostYetiEntity) livingEntity).deadAnimationState, FrostYetiAnimation.DEAD, ageInTicks);
		}

		// This is a separate check, not an else, so a snowy ape runs only this branch and a frost
		// yeti runs only the one above.
		if(livingEntity instanceof SnowyApeEntity entity){
			if (entity.m_6162_()) {
				// Scales the head by 25% on all three axes when m_6162_() is true.
				this.head.f_233553_ = 1.25F;
				this.head.f_233554_ = 1.25F;
				this.head.f_233555_ = 1.25F;
			}

			// && binds tighter than ||, so this reads (x≠0 and z≠0) or not jumping. For example, a
			// jumping ape moving only along one axis (x=0.1, z=0) gets no movement clip, while a
			// non-jumping ape always gets one.
			if (entity.m_20184_().m_7096_() != 0.0D && entity.m_20184_().m_7094_() != 0.0D || !entity.isJumping()) {
				// Priority order is m_20160_ first (RIDERUN), then m_5912_ (RUN), then WALK.
				if (entity.m_20160_()) {
					this.m_267799_(FrostYetiAnimation.RIDERUN, limbSwing, limbSwingAmount, 1.5F, 2.0F);
				} else if (entity.m_5912_()) {
					this.m_267799_(FrostYetiAnimation.RUN, limbSwing, limbSwingAmount, 1.5F, 2.0F);
				} else {
					this.m_267799_(FrostYetiAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);
				}
			}

			this.m_233381_(((SnowyApeEntity) livingEntity).attack1AnimationState, FrostYetiAnimation.ATTACK1, ageInTicks);
			this.m_233381_(((SnowyApeEntity) livingEntity).attack2AnimationState, FrostYetiAnimation.ATTACK2, ageInTicks);
			this.m_233381_(((SnowyApeEntity) livingEntity).attack3AnimationState, FrostYetiAnimation.ATTACK3, ageInTicks);
			this.m_233381_(((SnowyApeEntity) livingEntity).throwAnimationState, FrostYetiAnimation.ATTACK3, ageInTicks);
			this.m_233381_(((SnowyApeEntity) livingEntity).idleAnimationState, FrostYetiAnimation.IDLE, ageInTicks);
			this.m_233381_(((SnowyApeEntity) livingEntity).sitAnimationState, FrostYetiAnimation.SIT, ageInTicks);
			this.m_233381_(((SnowyApeEntity) livingEntity).toSitAnimationState, FrostYetiAnimation.TOSIT, ageInTicks);
			this.m_233381_(((SnowyApeEntity) livingEntity).stopSitAnimationState, FrostYetiAnimation.STOPSIT, ageInTicks);

			// The two branches swap which side each block clip uses: with this result false, the
			// main hand maps to RIGHTBLOCK and the off hand to LEFTBLOCK, and when it is true the
			// mapping is reversed.
			if (!entity.m_21526_()) {//right
				// The main-hand block is only passed while f_102608_ is zero or negative; the
				// off-hand block is passed regardless.
				if (f_102608_ <= 0.0F) {
					this.m_233381_(((SnowyApeEntity) livingEntity).shieldUseMainhandAnimationState, FrostYetiAnimation.RIGHTBLOCK, ageInTicks);
				}
				this.m_233381_(((SnowyApeEntity) livingEntity).shieldUseOffhandAnimationState, FrostYetiAnimation.LEFTBLOCK, ageInTicks);
			} else {//left
				if (f_102608_ <= 0.0F) {
					this.m_233381_(((SnowyApeEntity) livingEntity).shieldUseMainhandAnimationState, FrostYetiAnimation.LEFTBLOCK, ageInTicks);
				}
				this.m_233381_(((SnowyApeEntity) livingEntity).shieldUseOffhandAnimationState, FrostYetiAnimation.RIGHTBLOCK, ageInTicks);
			}
		}
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		this.getArm(arm).m_104299_(poseStack);
		this.getHand(arm).m_104299_(poseStack);
	}

	/**
	 * Any value other than LEFT, including RIGHT, selects the right arm.
	 */
	protected ModelPart getArm(HumanoidArm arm) {
		return arm == HumanoidArm.LEFT ? this.left_arm : this.right_arm;
	}

	/**
	 * Same mapping as getArm, so the arm and hand chosen for a given side always match.
	 */
	protected ModelPart getHand(HumanoidArm arm) {
		return arm == HumanoidArm.LEFT ? this.left_hand : this.right_hand;
	}

	@Override
	public ModelPart m_5585_() {
		return head;
	}
}
