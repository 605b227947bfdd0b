/*
 * Model for the cave cockroach entity: a head with side flaps, a flat tentacle plane and a teeth
 * plane, then a neck, a long body with two elytra shells, and six legs. Each leg is an empty pivot
 * holding one rotated flat plane. On each frame setupAnim resets every part, enlarges the head and
 * hides the elytra for babies, and aims the head. It then chooses walk and idle-or-fly keyframe
 * clips from entity.getSizeLike() and flight state, and plays the attack, sit and climb clips
 * after them. The clips find parts through the root that m_142109_ returns.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.VirtualCaveCockroachAnimation;
import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;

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

public class Modelvirtual_cave_cockroach<T extends VirtualCaveCockroachEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "virtual_cave_cockroach"), "main");
	/**
	 * Stored so that m_142109_ can return it; the keyframe animations and the reset in setupAnim
	 * both reach parts through it.
	 */
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart left_elytra;
	private final ModelPart right_elytra;
	public Modelvirtual_cave_cockroach(ModelPart root) {
		// Passes 0.5 and 24 to the parent, which uses them when drawing young entities.
		super(0.5F, 24.0F);
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		// The elytra are children of body, so they follow the body's pose; setupAnim only toggles
		// their visibility.
		this.left_elytra = body.m_171324_("left_elytra");
		this.right_elytra = body.m_171324_("right_elytra");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The 6-wide head spans x -3 to 3. Its two zero-width side planes sit at x ±3.05, just
		// outside it, so they do not share a surface with the head's sides.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -1.0F, -3.75F, 6.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 109).m_171488_(-3.05F, -1.0F, -3.75F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 109).m_171488_(3.05F, -1.0F, -3.75F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.0F, -11.0F));

		head.m_171599_("tentacle", CubeListBuilder.m_171558_().m_171514_(-24, 62).m_171488_(-8.0F, 0.0F, -23.25F, 16.0F, 0.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, -3.5F));

		// The teeth pivot is tilted 0.1309 rad (7.5°) and its child is tilted back -0.1745 rad
		// (10°), giving a net tilt of about -2.5°.
		PartDefinition teeth = head.m_171599_("teeth", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 3.0F, -3.75F, 0.1309F, 0.0F, 0.0F));

		teeth.m_171599_("teeth_r1", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.0F, -3.0F, 0.0F, 8.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -0.3F, -0.1745F, 0.0F, 0.0F));

		// Two boxes of the same size are stacked here; the first is inflated by 0.3, so it draws
		// as a shell around the second with its own texture region. The neck is not stored in a
		// field, so only the animations can move it.
		partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -2.8F, -6.5F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.3F))
		.m_171514_(24, 10).m_171488_(-4.0F, -3.0F, -6.5F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 17.0F, -4.25F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(36, 4).m_171488_(-4.0F, -3.0F, 0.5F, 8.0F, 6.0F, 20.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 16.5F, -4.5F));

		// The left shell uses the same UV (0, 30) as the right, mirrored. m_171555_(false) turns
		// mirroring back off for any boxes added after it.
		body.m_171599_("left_elytra", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171480_().m_171488_(-5.5F, 0.0F, -0.5F, 8.0F, 8.0F, 24.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, -4.0F, 0.8F));

		// In body space the right shell spans x -5.5 to 2.5 and the left spans -2.5 to 5.5, so
		// they overlap from -2.5 to 2.5. The -0.1 deformation makes this one slightly smaller than
		// the left.
		body.m_171599_("right_elytra", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-3.5F, 0.0F, -0.5F, 8.0F, 8.0F, 24.0F, new CubeDeformation(-0.1F)), PartPose.m_171419_(-2.0F, -4.0F, 0.8F));

		// The left-side legs below copy the right-side ones with a mirrored texture and negated x
		// offset and y/z rotations.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 18.6F, 0.0F));

		right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 102).m_171488_(-6.0F, -4.5F, 0.0F, 12.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.7428F, 2.5F, 4.6599F, 0.8727F, 0.4363F, 0.0F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 18.6F, 0.0F));

		left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 102).m_171480_().m_171488_(-6.0F, -4.5F, 0.0F, 12.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.7428F, 2.5F, 4.6599F, 0.8727F, -0.4363F, 0.0F));

		PartDefinition right_middle_leg = partdefinition.m_171599_("right_middle_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 17.7F, -5.0F));

		right_middle_leg.m_171599_("right_middle_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 94).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 3.0F, 2.25F, 0.6127F, 0.0715F, 0.0501F));

		PartDefinition left_middle_leg = partdefinition.m_171599_("left_middle_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 17.7F, -5.0F));

		left_middle_leg.m_171599_("left_middle_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 94).m_171480_().m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.0F, 3.0F, 2.25F, 0.6127F, -0.0715F, -0.0501F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 17.3F, -9.0F));

		right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 86).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.1156F, 3.0F, 0.0009F, 0.2182F, -0.3054F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 17.3F, -9.0F));

		left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 86).m_171480_().m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.1156F, 3.0F, 0.0009F, 0.2182F, 0.3054F, 0.0F));

		// The texture is 128 by 128; the leg planes use v offsets up to 102 plus 9 rows, which
		// need the height beyond 64.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Runs m_233569_ on every part before setting any pose, because the keyframe animations below
	 * add onto the current pose. Without this reset, rotations would build up from frame to frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Baby heads are scaled to 1.2 on every axis; other entities are set back to 1, so the
		// scale never lingers after growing up.
		if(entity.m_6162_()){
			this.head.f_233553_ = 1.2F;
			this.head.f_233554_ = 1.2F;
			this.head.f_233555_ = 1.2F;
		}else {
			this.head.f_233553_ = 1F;
			this.head.f_233554_ = 1F;
			this.head.f_233555_ = 1F;
		}
		if(entity.m_6162_()){
			// Babies draw no elytra at all.
			left_elytra.f_104207_ = false;
			right_elytra.f_104207_ = false;
		}else {
			left_elytra.f_104207_ = true;
			right_elytra.f_104207_ = true;
		}
		// Converts degrees to radians; for example, a yaw of 30° gives about 0.5236.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// Above 3, the giant walk plays whatever the flight state. Above 1 and up to 3, the large
		// walk plays. Otherwise the normal walk plays. For the two smaller sizes the walk only
		// plays when not flying and when at least one holds: m_20068_ is false, m_20096_ is true,
		// or m_21825_ is true.
		if(entity.getSizeLike() > 3){
			this.m_267799_(VirtualCaveCockroachAnimation.WALKGIANT, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		}else if(entity.getSizeLike() > 1){
			if(!entity.isFlying()){
				if(!entity.m_20068_() || entity.m_20096_() || entity.m_21825_()){
					this.m_267799_(VirtualCaveCockroachAnimation.WALKLARGE, limbSwing, limbSwingAmount, 2.0F, 2.0F);
				}
			}
		}else {
			if(!entity.isFlying()){
				if(!entity.m_20068_() || entity.m_20096_() || entity.m_21825_()){
				this.m_267799_(VirtualCaveCockroachAnimation.WALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);
				}
			}
		}

		// All three sizes share idleAnimationState, so one state drives whichever clip is picked.
		// Giants have only an idle clip, while the smaller sizes switch to their fly clip whenever
		// the ground test used for walking fails.
		if(entity.getSizeLike() > 3){
			this.m_233381_(entity.idleAnimationState, VirtualCaveCockroachAnimation.IDLEGIANT, ageInTicks);
		}else if(entity.getSizeLike() > 1){
			if(!entity.isFlying() && (!entity.m_20068_() || entity.m_20096_() || entity.m_21825_())){
				this.m_233381_(entity.idleAnimationState, VirtualCaveCockroachAnimation.IDLELARGE, ageInTicks);
			}else {
				this.m_233381_(entity.idleAnimationState, VirtualCaveCockroachAnimation.FLYLARGE, ageInTicks);
			}
		}else {
			if(!entity.isFlying() && (!entity.m_20068_() || entity.m_20096_() || entity.m_21825_())){
				this.m_233381_(entity.idleAnimationState, VirtualCaveCockroachAnimation.IDLE, ageInTicks);
			}else {
				this.m_233381_(entity.idleAnimationState, VirtualCaveCockroachAnimation.FLY, ageInTicks);
			}
		}
		// These clips run after walk and idle, each gated by its own state; since they add onto
		// the pose, one can play over the idle clip.
		this.m_233381_(entity.attackAnimationState, VirtualCaveCockroachAnimation.ATTACK, ageInTicks);
		this.m_233381_(entity.sitAnimationState, VirtualCaveCockroachAnimation.SIT, ageInTicks);
		this.m_233381_(entity.toSitAnimationState, VirtualCaveCockroachAnimation.TOSIT, ageInTicks);
		this.m_233381_(entity.stopSitAnimationState, VirtualCaveCockroachAnimation.STOPSIT, ageInTicks);
		this.m_233381_(entity.climbAnimationState, VirtualCaveCockroachAnimation.CLIMBING, ageInTicks);
	}


	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
