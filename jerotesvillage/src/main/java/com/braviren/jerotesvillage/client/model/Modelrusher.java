/*
 * Builds and animates the mesh for a RusherEntity, whose limbs, head and tail are empty pivot
 * groups each carrying one rotated cube child (the _r1 parts), with feet nested under legs.
 * createBodyLayer fixes the rest pose on a 128 by 64 texture, and the constructor keeps the root
 * and the head group. Each frame m_6973_ resets every part to that rest pose, scales and aims the
 * head, plays a walk or run cycle from limb movement, then layers the keyframe clips tied to the
 * entity's animation states.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.RusherAnimation;
import com.braviren.jerotesvillage.entity.Animal.RusherEntity;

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

public class Modelrusher<T extends RusherEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "rusher"), "main");

	private final ModelPart root;
	private final ModelPart head;

	public Modelrusher(ModelPart root) {
		// The 0.5 and 24 go to AgeableHierarchicalModel for drawing young entities; the 1.4 head
		// scale in m_6973_ acts on top of that.
		super(0.5F, 24.0F);
		this.root = root;
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head group has no cubes; head_r1 holds the cube with a fixed 0.3054 radian (about
		// 17.5 degree) tilt about x, so the yaw and pitch set on head start from that tilt rather
		// than replacing it.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0054F, -13.4424F));

		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.5F, -2.5696F, -7.9519F, 5.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.4946F, -0.0576F, 0.3054F, 0.0F, 0.0F));

		// The body turns 1.5708 radians (90 degrees) about x. The boxes at 64,18 and 64,0 are
		// grown 0.75 and 0.5 on every side, enclosing the two plain boxes near the same spots.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(26, 15)
				.m_171488_(-5.1667F, -15.3333F, -5.0F, 10.0F, 11.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 46).m_171488_(-4.6667F, -5.3333F, -4.5F, 9.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(64, 18).m_171488_(-4.6667F, -5.3333F, -4.0F, 9.0F, 7.0F, 8.0F, new CubeDeformation(0.75F))
				.m_171514_(64, 0).m_171488_(-5.1667F, -13.0F, -4.3333F, 10.0F, 9.0F, 9.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.1667F, 8.0F, 5.3333F, 1.5708F, 0.0F, 0.0F));

		// The saddle's -1.5708 turn cancels the body's +1.5708, so its flat box lies level.
		body.m_171599_("saddle_r1", CubeListBuilder.m_171558_().m_171514_(25, 35).m_171488_(-5.0F, -1.0F, -4.5F, 10.0F, 2.0F, 9.0F, new CubeDeformation(0.5F)),
				PartPose.m_171423_(-0.1667F, -4.5F, 3.6667F, -1.5708F, 0.0F, 0.0F));

		body.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(-2.0F, -2.9645F, -4.136F, 4.0F, 5.0F, 7.0F,
				new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1667F, -15.8797F, 4.1488F, -2.3562F, 0.0F, 0.0F));
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.1667F, 4.4226F, 2.3687F));

		tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(35, 46).m_171488_(-1.5F, -8.0F, 6.5F, 3.0F, 15.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4005F, -10.5824F, -0.3927F, 0.0F, 0.0F));

		// Feet hang 8 units below their leg pivots as children, so any rotation on a leg also
		// carries its foot.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 8.0F, 7.0F));
		right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3741F, 2.5473F, 1.2328F, -0.1745F, 0.0175F, 0.0873F));

		PartDefinition right_hind_foot = right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 8.0F, 0.5F));
		right_hind_foot.m_171599_("right_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-1.9045F, -4.5F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.0955F, 3.204F, 1.3087F, 0.2094F, -0.0349F, 0.0087F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 8.0F, 7.0F));
		// Left limbs reuse the right side's texture offsets, adding their cubes between m_171480_
		// and m_171555_(false), and mirror the right pose with x offset and y and z rotations
		// negated, e.g. 0.0175 and 0.0873 become -0.0175 and -0.0873.
		left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171480_().m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.3741F, 2.5473F, 1.2328F, -0.1745F, -0.0175F, -0.0873F));

		PartDefinition left_hind_foot = left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 8.0F, 0.5F));
		left_hind_foot.m_171599_("left_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171480_().m_171488_(-2.0955F, -4.5F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0955F, 3.204F, 1.3087F, 0.2094F, 0.0349F, -0.0087F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.0F, 6.0F, -6.0F));
		right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-2.0F, -15.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 13.0F, 1.0F, 0.1309F, -0.0113F, 0.0873F));

		PartDefinition right_front_foot = right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 8.0F, 0.0F));
		right_front_foot.m_171599_("right_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 49).m_171488_(-2.0F, -2.0F, -2.5F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 1.0F, -0.0873F, 0.0F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.0F, 6.0F, -6.0F));
		left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171480_().m_171488_(-2.0F, -15.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 13.0F, 1.0F, 0.1309F, 0.0113F, -0.0873F));

		PartDefinition left_front_foot = left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 8.0F, 0.0F));
		left_front_foot.m_171599_("left_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 49).m_171480_().m_171488_(-2.0F, -2.0F, -2.5F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, 1.0F, -0.0873F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The walk and keyframe calls below add to the current pose, so without this reset each
		// frame's offsets would build on the last.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Young entities get a head 1.4 times larger in each axis; adults are set back to 1
		// explicitly.
		if(entity.m_6162_()){
			this.head.f_233553_ = 1.4F;
			this.head.f_233554_ = 1.4F;
			this.head.f_233555_ = 1.4F;
		}else{
			this.head.f_233553_ = 1.0F;
			this.head.f_233554_ = 1.0F;
			this.head.f_233555_ = 1.0F;
		}

		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

		// && binds before ||, so RUN plays when both m_6254_ and m_20160_ hold, or whenever
		// m_5448_ returns non-null; otherwise WALK.
		if(entity.m_6254_() && entity.m_20160_() || entity.m_5448_() != null){
			this.m_267799_(RusherAnimation.RUN, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		}else{
			this.m_267799_(RusherAnimation.WALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		}

		// Each clip advances by ageInTicks only while its AnimationState is started, and runs
		// after the walk or run cycle, so its changes stack on that cycle.
		this.m_233381_(entity.attackAnimationState, RusherAnimation.ATTACK, ageInTicks);
		this.m_233381_(entity.sitAnimationState, RusherAnimation.SIT, ageInTicks);
		this.m_233381_(entity.toSitAnimationState, RusherAnimation.TOSIT, ageInTicks);
		this.m_233381_(entity.stopSitAnimationState, RusherAnimation.STOPSIT, ageInTicks);
		this.m_233381_(entity.eatAnimationState, RusherAnimation.EAT, ageInTicks);
	}

	/**
	 * Returns the root kept by the constructor, which the reset in m_6973_ walks to reach every
	 * part.
	 */
	public ModelPart m_142109_() {
		return root;
	}
}
