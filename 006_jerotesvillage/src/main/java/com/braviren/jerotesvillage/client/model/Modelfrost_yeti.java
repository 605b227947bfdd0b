/*
 * Builds and animates the rigged mesh used for both the frost yeti and the snowy ape.
 * createBodyLayer describes a part tree on a 96 by 96 texture. The constructor pulls the top-level
 * parts back out of the baked root by the same names. Each frame, m_6973_ resets that tree, turns
 * the head, picks one gait clip and then applies the entity's animation states on top. The two
 * weapon parts act as anchors for held items through getArm and m_6002_, and m_5585_ hands out the
 * head part.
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
 * T is bounded only by LivingEntity, so any living entity can use this model; posing that depends
 * on the entity type is done through the instanceof checks in m_6973_.
 */
public class Modelfrost_yeti<T extends LivingEntity> extends AgeableHierarchicalModel<T> implements ArmedModel, HeadedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "frost_yeti"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	/**
	 * Root-level parts with the same pivots as the arms rather than children of them, so they do
	 * not pick up the arm's rotation through the hierarchy; each carries only a 2-unit cube.
	 */
	private final ModelPart left_weapon;
	private final ModelPart right_weapon;
	private final ModelPart left_leg;
	private final ModelPart right_leg;

	public Modelfrost_yeti(ModelPart root) {
		// These two values are the ones the ageable base class uses to shrink and shift young
		// entities when rendering.
		super(0.5F, 24.0F);
		this.root = root;
		// Each name must match one registered at root level in createBodyLayer; a name missing
		// from the baked layer makes the lookup fail when the model is built.
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.left_arm = root.m_171324_("left_arm");
		this.right_arm = root.m_171324_("right_arm");
		this.left_weapon = root.m_171324_("left_weapon");
		this.right_weapon = root.m_171324_("right_weapon");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The second head cube overlaps the lower part of the first (y 2.75 to 7.75 against -4.25
		// to 3.75) and is inflated by 0.1 so the two surfaces do not fight where they overlap.
		partdefinition.m_171599_("head",
				CubeListBuilder.m_171558_().m_171514_(0, 16)
						.m_171488_(-4.0F, -4.25F, -8.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
						.m_171514_(24, 24)
						.m_171488_(-4.0F, 2.75F, -8.0F, 8.0F, 5.0F, 8.0F, new CubeDeformation(0.1F)),
				PartPose.m_171419_(0.0F, -7.75F, -1.0F));

		// The body itself has no cubes; it only positions its two children. Their offset cancels
		// its own, so 0.0 + 6.6302 - 0.6302 = 6 and 0.1781 - 0.1781 = 0, which puts both torso
		// cubes' rotation point at (0, 6, 0) in root space.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -0.6302F, 0.1781F));

		// This tilts forward by 0.2182 rad, about 12.5 degrees. The upper torso below tilts by
		// 0.3927 rad, about 22.5 degrees, so the back hunches more than the belly.
		body.m_171599_("body_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(34, 10).m_171488_(-5.0F, -6.0F, -1.0F, 10.0F, 7.0F, 6.0F,
								new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 6.6302F, -0.1781F, 0.2182F, 0.0F, 0.0F));

		body.m_171599_("body_r2",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 0).m_171488_(-7.0F, -15.0F, 0.0F, 14.0F, 10.0F, 6.0F,
								new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 6.6302F, -0.1781F, 0.3927F, 0.0F, 0.0F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(8.0F, -5.0F, 0.0F));

		// This mirrors the right arm: the right box spans x -2.5868 to 2.4132, while this one
		// spans -2.4132 to 2.5868. The pivot x and the roll also flip sign (1.4132 and -0.1745
		// against -1.4132 and 0.1745), and the same texture offsets (42, 37) and (0, 32) are
		// reused.
		left_arm.m_171599_("left_arm_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(42, 37).m_171480_().m_171488_(-2.4132F, -6.5076F, -3.0F, 5.0F, 6.0F, 6.0F,
								new CubeDeformation(0.25F)).m_171555_(false)
						.m_171514_(0, 32).m_171480_().m_171488_(-2.4132F, -6.5076F, -3.0F, 5.0F, 13.0F, 6.0F,
								new CubeDeformation(0.1F)).m_171555_(false),
				PartPose.m_171423_(1.4132F, 2.5076F, -1.0F, 0.1745F, 0.0F, -0.1745F));

		// As a child of the arm, the hand follows every arm rotation; its pivot sits 7 units below
		// and 2.5 out from the shoulder.
		PartDefinition left_hand = left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(2.5F, 7.0F, -1.0F));

		left_hand.m_171599_("left_hand_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(42, 37).m_171480_().m_171488_(-2.5F, -6.5F, -3.0F, 5.0F, 6.0F, 6.0F,
								new CubeDeformation(0.25F)).m_171555_(false)
						.m_171514_(0, 51).m_171480_().m_171488_(-2.5F, -6.5F, -3.0F, 5.0F, 13.0F, 6.0F,
								new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 7.0F, 0.5F, -0.0873F, 0.0F, 0.0F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-8.0F, -5.0F, 0.0F));

		right_arm.m_171599_("right_arm_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(42, 37).m_171488_(-2.5868F, -6.5076F, -3.0F, 5.0F, 6.0F, 6.0F,
								new CubeDeformation(0.25F))
						.m_171514_(0, 32).m_171488_(-2.5868F, -6.5076F, -3.0F, 5.0F, 13.0F, 6.0F,
								new CubeDeformation(0.1F)),
				PartPose.m_171423_(-1.4132F, 2.5076F, -1.0F, 0.1745F, 0.0F, 0.1745F));

		PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-2.5F, 7.0F, -1.0F));

		right_hand.m_171599_("right_hand_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(42, 37).m_171488_(-2.5F, -6.5F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.25F))
						.m_171514_(0, 51).m_171488_(-2.5F, -6.5F, -3.0F, 5.0F, 13.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 7.0F, 0.5F, -0.0873F, 0.0F, 0.0F));

		// The cube sits at y 17 to 19, below the 13-tall arm cube. The part only marks where a
		// held item is placed.
		partdefinition.m_171599_("left_weapon",
				CubeListBuilder.m_171558_().m_171514_(24, 20).m_171480_().m_171488_(1.0F, 17.0F, 0.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(8.0F, -5.0F, 0.0F));

		partdefinition.m_171599_("right_weapon",
				CubeListBuilder.m_171558_().m_171514_(24, 16).m_171488_(-3.0F, 17.0F, 0.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-8.0F, -5.0F, 0.0F));

		// The legs mirror each other in the same way as the arms: pivot x ±3, and the leg cube's
		// roll of ∓0.0873 rad (about 5 degrees) splays them apart.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(3.0F, 6.0F, 0.0F));

		left_leg.m_171599_("left_leg_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(22, 37).m_171480_().m_171488_(-2.5F, -5.5F, -2.5F, 5.0F, 11.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.5F, 4.5F, 0.5F, -0.3054F, 0.0F, -0.0873F));

		// The foot hangs 7.5 below the leg pivot as a child part, so it swings with the leg. Its
		// box inflated by 0.5 wraps the lower 5 units.
		PartDefinition left_foot = left_leg.m_171599_("left_foot", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.5F, 7.5F, 0.0F));

		left_foot.m_171599_("left_foot_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(40, 0).m_171480_().m_171488_(-2.5F, 0.5F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.5F)).m_171555_(false)
						.m_171514_(22, 53).m_171480_().m_171488_(-2.5F, -5.5F, -2.5F, 5.0F, 11.0F, 5.0F, new CubeDeformation(0.25F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 5.0F, 0.5F, 0.0F, 0.0F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-3.0F, 6.0F, 0.0F));

		right_leg.m_171599_("right_leg_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(22, 37).m_171488_(-2.5F, -5.5F, -2.5F, 5.0F, 11.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, 4.5F, 0.5F, -0.3054F, 0.0F, 0.0873F));

		PartDefinition right_foot = right_leg.m_171599_("right_foot", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-0.5F, 7.5F, 0.0F));

		right_foot.m_171599_("right_foot_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(40, 0).m_171488_(-2.5F, 0.5F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.5F))
						.m_171514_(22, 53).m_171488_(-2.5F, -5.5F, -2.5F, 5.0F, 11.0F, 5.0F, new CubeDeformation(0.25F)),
				PartPose.m_171423_(0.0F, 5.0F, 0.5F, 0.0F, 0.0F, 0.0F));
		// Every texture offset above must fit inside this 96 by 96 sheet; for example, the hand
		// cube at (0, 51) is 13 tall.
		return LayerDefinition.m_171565_(meshdefinition, 96, 96);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// This restores every part to the pose baked by createBodyLayer. The head turn and the
		// animation clips below therefore start from that pose each frame instead of building on
		// last frame's values.
		m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// The head angles are scaled below a full degrees-to-radians turn (0.01745). A 45 degree
		// yaw gives 0.54 rad, about 31 degrees, and a 30 degree pitch gives 0.45 rad.
		this.head.f_104204_ = netHeadYaw * 0.012F;
		this.head.f_104203_ = headPitch * 0.015F;

		// Exactly one gait clip runs per frame. RUSH plays when m_5912_ and isYetiRush are both
		// true, RUN plays when only m_5912_ is true, and WALK plays otherwise. The 1.5 and 2.0
		// arguments are the same in every branch.
		if (entity instanceof FrostYetiEntity frostYeti) {
			if (frostYeti.m_5912_() && frostYeti.isYetiRush())
				this.m_267799_(FrostYetiAnimation.RUSH, limbSwing, limbSwingAmount, 1.5F, 2.0F);
			else if (frostYeti.m_5912_() && !frostYeti.isYetiRush())
				this.m_267799_(FrostYetiAnimation.RUN, limbSwing, limbSwingAmount, 1.5F, 2.0F);
			else
				this.m_267799_(FrostYetiAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);

			// Each state applies its clip only while that state is running, timed against
			// ageInTicks. Several states can run in one frame, and each adds onto the gait pose.
			this.m_233381_(((FrostYetiEntity) entity).attack1AnimationState, FrostYetiAnimation.ATTACK1, ageInTicks);
			this.m_233381_(((FrostYetiEntity) entity).attack2AnimationState, FrostYetiAnimation.ATTACK2, ageInTicks);
			this.m_233381_(((FrostYetiEntity) entity).attack3AnimationState, FrostYetiAnimation.ATTACK3, ageInTicks);
			this.m_233381_(((FrostYetiEntity) entity).throwAnimationState, FrostYetiAnimation.THROW, ageInTicks);
			this.m_233381_(((FrostYetiEntity) entity).idleAnimationState, FrostYetiAnimation.IDLE, ageInTicks);
			this.m_233381_(((FrostYetiEntity) entity).deterAnimationState, FrostYetiAnimation.DETER, ageInTicks);
			this.m_233381_(((FrostYetiEntity) entity).deadAnimationState, FrostYetiAnimation.DEAD, ageInTicks);
		}
		// This check is independent of the one above. An entity that matches neither class gets
		// only the head turn.
		if (entity instanceof SnowyApeEntity snowyApe){
			// The three head fields are set to 1.25 only while m_6162_ is true. Otherwise they
			// keep whatever the reset at the top of the method gave them.
			if (snowyApe.m_6162_()) {
				this.head.f_233553_ = 1.25F;
				this.head.f_233554_ = 1.25F;
				this.head.f_233555_ = 1.25F;
			}
			// RIDERUN replaces WALK when either m_5912_ or m_20160_ is true.
			if (snowyApe.m_5912_() || snowyApe.m_20160_())
				this.m_267799_(FrostYetiAnimation.RIDERUN, limbSwing, limbSwingAmount, 1.5F, 2.0F);
			else
				this.m_267799_(FrostYetiAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);

			// Besides the attack, throw and idle clips shared with the frost yeti, this entity has
			// separate clips for sitting down, sitting, standing up and blocking on each side.
			this.m_233381_(snowyApe.attack1AnimationState, FrostYetiAnimation.ATTACK1, ageInTicks);
			this.m_233381_(snowyApe.attack2AnimationState, FrostYetiAnimation.ATTACK2, ageInTicks);
			this.m_233381_(snowyApe.attack3AnimationState, FrostYetiAnimation.ATTACK3, ageInTicks);
			this.m_233381_(snowyApe.throwAnimationState, FrostYetiAnimation.THROW, ageInTicks);
			this.m_233381_(snowyApe.idleAnimationState, FrostYetiAnimation.IDLE, ageInTicks);
			this.m_233381_(snowyApe.sitAnimationState, FrostYetiAnimation.SIT, ageInTicks);
			this.m_233381_(snowyApe.toSitAnimationState, FrostYetiAnimation.TOSIT, ageInTicks);
			this.m_233381_(snowyApe.stopSitAnimationState, FrostYetiAnimation.STOPSIT, ageInTicks);
			this.m_233381_(snowyApe.leftBlockAnimationState, FrostYetiAnimation.LEFTBLOCK, ageInTicks);
			this.m_233381_(snowyApe.rightBlockAnimationState, FrostYetiAnimation.RIGHTBLOCK, ageInTicks);
		}
	}

	@Override
	public void m_6002_(HumanoidArm humanoidArm, PoseStack poseStack) {
		// The pose stack is moved by the weapon part's transform, so a held item lands at that
		// small cube's part and not on the arm.
		this.getArm(humanoidArm).m_104299_(poseStack);
	}

	protected ModelPart getArm(HumanoidArm humanoidArm) {
		// Every value other than LEFT falls through to the right weapon part.
		return humanoidArm == HumanoidArm.LEFT ? this.left_weapon : this.right_weapon;
	}

	@Override
	public ModelPart m_5585_() {
		return head;
	}
}
