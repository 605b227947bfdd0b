/*
 * Defines the box model for a jointed creature and poses it every frame. createBodyLayer builds a
 * tree of named parts, and the constructor reads those names back to keep root, body and head, so
 * the two methods must agree. Each frame m_6973_ first runs m_233569_ over every part. It then
 * turns the head and body from the view angles through two helper methods. Only when the entity is
 * a MerorMonstrosityEntity does it add a walk cycle and nine state-driven clips from
 * RedstoneMonstrosityAnimation on top.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.RedstoneMonstrosityAnimation;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorMonstrosityEntity;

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
import net.minecraft.world.entity.LivingEntity;

public class Modelredstone_monstrosity<T extends LivingEntity> extends HierarchicalModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "redstone_monstrosity"), "main");
	/**
	 * root is what m_142109_ returns and what m_6973_ walks for m_233569_; body and head are the
	 * two parts the rotation helpers overwrite every frame.
	 */
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;


	/**
	 * Expects the tree built by createBodyLayer: body must sit directly under root and head
	 * directly under body, because the lookups go by those names and that nesting.
	 */
	public Modelredstone_monstrosity(ModelPart root) {
		this.root = root;
		this.body = root.m_171324_("body");
		this.head = body.m_171324_("head");
	}

	/**
	 * Builds the part tree: root holds body and both legs; body holds head and both arms; head
	 * holds three eyes and the jaw; each arm runs arm, arm2, hand, then three fingers. The legs
	 * hang from root rather than body, so the body turn set in applyBodyRotation does not carry
	 * them, while everything under body follows it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-37.6667F, -35.3333F, -18.3333F, 74.0F, 57.0F, 30.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 139).m_171488_(-14.6667F, 21.6667F, -14.3333F, 28.0F, 11.0F, 21.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 139).m_171488_(-14.6667F, -28.3333F, 10.6667F, 28.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.6667F, -33.6667F, 5.3333F));

		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-14.0F, -11.75F, -15.25F, 28.0F, 31.0F, 21.0F, new CubeDeformation(0.0F))
		.m_171514_(196, 0).m_171488_(-24.0F, -9.75F, -10.25F, 11.0F, 13.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(292, 0).m_171488_(-33.0F, -24.75F, -10.25F, 9.0F, 28.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(244, 0).m_171488_(14.0F, -9.75F, -10.25F, 11.0F, 13.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(336, 0).m_171488_(25.0F, -24.75F, -10.25F, 9.0F, 28.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.6667F, -19.5833F, -20.3333F));

		// eye and eye3 sit mirrored at x -12.25 and 12.25 and share texture coordinates 0,0, while
		// eye2 in the middle uses 0,4; all three boxes have 0 as their third size value, making
		// them flat panels at z -15.5.
		head.m_171599_("eye", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-12.25F, 9.25F, -15.5F));

		head.m_171599_("eye2", CubeListBuilder.m_171558_().m_171514_(0, 4).m_171488_(-3.0F, -1.5F, 0.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, 5.75F, -15.5F));

		head.m_171599_("eye3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(12.25F, 9.25F, -15.5F));

		// The jaw is its own child of head at y 18.75, so it can be posed apart from the rest of
		// the head; its second box has a height of 0, a flat sheet under the first box.
		head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(98, 0).m_171488_(-14.0F, -5.5F, -15.25F, 28.0F, 10.0F, 21.0F, new CubeDeformation(0.0F))
		.m_171514_(77, 31).m_171488_(-14.0F, 0.5F, -15.25F, 28.0F, 0.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.75F, 0.0F));

		PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(303, 41).m_171488_(-1.25F, -27.0F, -10.5F, 20.0F, 23.0F, 27.0F, new CubeDeformation(0.0F))
		.m_171514_(336, 91).m_171488_(-1.25F, -4.0F, -10.5F, 37.0F, 23.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(37.5833F, -23.3333F, -6.3333F));

		// left_arm2 shares texture origin 380,0 with right_arm2 but wraps its box in the extra
		// m_171480_ and m_171555_(false) calls, as left_finger3 and right_finger3 also do.
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(380, 0).m_171480_().m_171488_(-11.0F, -2.0F, -5.0F, 22.0F, 22.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(16.75F, 19.0F, -0.5F));

		PartDefinition left_hand = left_arm2.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(284, 209).m_171488_(-15.5F, -2.0F, -10.5F, 29.0F, 20.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, 22.0F, 0.0F));

		left_hand.m_171599_("left_finger1", CubeListBuilder.m_171558_().m_171514_(472, 0).m_171488_(-2.5F, 0.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(8.0F, 18.0F, -5.0F));

		left_hand.m_171599_("left_finger2", CubeListBuilder.m_171558_().m_171514_(472, 0).m_171488_(-2.5F, 0.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(8.0F, 18.0F, 4.0F));

		left_hand.m_171599_("left_finger3", CubeListBuilder.m_171558_().m_171514_(472, 0).m_171480_().m_171488_(-2.5F, 0.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-7.0F, 18.0F, 1.0F));

		// right_arm sits at x -38.9167 against left_arm's 37.5833, so the two are not exact
		// mirrors about body; its second box starts at -35.75 so it extends outward on this side.
		PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(208, 41).m_171488_(-18.75F, -27.0F, -10.5F, 20.0F, 23.0F, 27.0F, new CubeDeformation(0.0F))
		.m_171514_(208, 91).m_171488_(-35.75F, -4.0F, -10.5F, 37.0F, 23.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-38.9167F, -23.3333F, -6.3333F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(380, 0).m_171488_(-11.0F, -2.0F, -5.0F, 22.0F, 22.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-16.75F, 19.0F, -0.5F));

		PartDefinition right_hand = right_arm2.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(172, 209).m_171488_(-13.5F, -2.0F, -10.5F, 29.0F, 20.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 22.0F, 0.0F));

		right_hand.m_171599_("right_finger1", CubeListBuilder.m_171558_().m_171514_(456, 0).m_171488_(-1.5F, 2.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.0F, 16.0F, -5.0F));

		right_hand.m_171599_("right_finger2", CubeListBuilder.m_171558_().m_171514_(456, 0).m_171488_(-1.5F, 2.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.0F, 16.0F, 4.0F));

		right_hand.m_171599_("right_finger3", CubeListBuilder.m_171558_().m_171514_(456, 0).m_171480_().m_171488_(-1.5F, 2.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(8.0F, 16.0F, 1.0F));

		// The legs are placed symmetrically at x -20 and 20 and share one box shape, differing
		// only in texture coordinates.
		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 206).m_171488_(-11.0F, -2.5F, -7.5F, 22.0F, 29.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-20.0F, -2.5F, -3.0F));

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(86, 206).m_171488_(-11.0F, -2.5F, -7.5F, 22.0F, 29.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(20.0F, -2.5F, -3.0F));

		return LayerDefinition.m_171565_(meshdefinition, 512, 256);
	}

	/**
	 * Returns the whole tree given to the constructor, which the per-frame code uses as its
	 * starting point for walking every part.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs before any angle is set, so it acts on the parts ahead of the head and body turns
		// and the clips below.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		//头部动画
		this.applyHeadRotation(entity, netHeadYaw, headPitch, ageInTicks);
		//身体等其它动画
		this.applyBodyRotation(entity, netHeadYaw, headPitch, ageInTicks);
		// Any LivingEntity may use this model, but only MerorMonstrosityEntity carries the
		// animation states, so other entities get just the head and body turn.
		if(entity instanceof MerorMonstrosityEntity machine){
			// The walk cycle is driven by limbSwing and limbSwingAmount rather than by a state
			// field, with the constants 1.5 and 2.0 passed as given; it runs every frame before
			// the state clips.
			this.m_267799_(RedstoneMonstrosityAnimation.WALK, limbSwing, limbSwingAmount,1.5F,2.0F);
			// Each state field is paired with one clip and timed by ageInTicks; where two clips
			// touch the same part, later calls run after earlier ones, so this order matters.
			this.m_233381_(machine.attack1AnimationState, RedstoneMonstrosityAnimation.ATTACK1, ageInTicks);
			this.m_233381_(machine.attack2AnimationState, RedstoneMonstrosityAnimation.ATTACK2, ageInTicks);
			this.m_233381_(machine.idleAnimationState, RedstoneMonstrosityAnimation.IDLE, ageInTicks);
			this.m_233381_(machine.sendAnimationState, RedstoneMonstrosityAnimation.SEND, ageInTicks);
			this.m_233381_(machine.spellAnimationState, RedstoneMonstrosityAnimation.SPELL, ageInTicks);
			this.m_233381_(machine.standAnimationState, RedstoneMonstrosityAnimation.STAND, ageInTicks);
			this.m_233381_(machine.standStartAnimationState, RedstoneMonstrosityAnimation.STANDSTART, ageInTicks);
			this.m_233381_(machine.standStopAnimationState, RedstoneMonstrosityAnimation.STANDSTOP, ageInTicks);
			this.m_233381_(machine.deadAnimationState, RedstoneMonstrosityAnimation.DEAD, ageInTicks);
		}
	}

	/**
	 * Passes yaw through Mth.m_14036_ with bounds -30 and 30 and pitch with bounds -25 and 25,
	 * then multiplies by π/180 to turn degrees into radians: a yaw of 30 gives 30 × 0.017453 ≈
	 * 0.5236. entity and ageInTicks are not read.
	 */
	private void applyHeadRotation(T entity, float netHeadYaw, float headPitch, float ageInTicks){
		netHeadYaw = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F);
		headPitch = Mth.m_14036_(headPitch, -25.0F, 25.0F);
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
	}
	/**
	 * Uses the same view angles as the head but with bounds -5 and 5, so 5 degrees becomes about
	 * 0.0873 radians. Because head is a child of body, the head ends up with both turns combined.
	 */
	private void applyBodyRotation(T entity, float netHeadYaw, float headPitch, float ageInTicks) {
		netHeadYaw = Mth.m_14036_(netHeadYaw, -5.0F, 5.0F);
		headPitch = Mth.m_14036_(headPitch, -5.0F, 5.0F);
		this.body.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.body.f_104203_ = headPitch * ((float)Math.PI / 180F);
	}
}
