/*
 * Defines and animates a four-legged model with a head, a body turned to lie horizontally, two
 * flat fan planes, a four-segment tail and four legs with feet. createBodyLayer builds the part
 * tree on a 256 by 128 texture, and the constructor picks the animated parts out of that tree by
 * name. m_6973_ poses those parts from the entity each call. It first runs m_233569_ on every
 * part, then writes head angles and a smoothed tail sway, then applies the walk or rush clip and
 * the entity's animation states, keeping only the smoothed tail angle between calls.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.ProsperousEnvoyAnimation;
import com.braviren.jerotesvillage.entity.Boss.ProsperousEnvoyEntity;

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

/**
 * Accepts any LivingEntity, but m_6973_ only writes head, tail and clip poses when the entity is a
 * ProsperousEnvoyEntity; for any other entity it does nothing after the m_233569_ pass over the
 * parts.
 */
public class Modelprosperous_envoy<T extends LivingEntity> extends AgeableHierarchicalModel<T>
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "prosperous_envoy"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart fan;
	private final ModelPart body_hind;
	private final ModelPart hind_fan;
	private final ModelPart tail;
	private final ModelPart tail2;
	private final ModelPart tail3;
	private final ModelPart tail4;
	private final ModelPart right_hind_leg;
	private final ModelPart right_hind_foot;
	private final ModelPart left_hind_leg;
	private final ModelPart left_hind_foot;
	private final ModelPart right_front_leg;
	private final ModelPart right_front_foot;
	private final ModelPart left_front_leg;
	private final ModelPart left_front_foot;

	/**
	 * Each lookup string matches a name given in createBodyLayer and is asked of the part that was
	 * its parent there, so fan and body_hind come from body, each tail segment from the one
	 * before, and each foot from its own leg; the helper parts ending in _r1, _r2 or _r3 are not
	 * kept as fields.
	 */
	public Modelprosperous_envoy(ModelPart root) {
		super(0.5f, 24.0f);
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.fan = this.body.m_171324_("fan");
		this.body_hind = this.body.m_171324_("body_hind");
		this.hind_fan = this.body_hind.m_171324_("hind_fan");
		this.tail = this.body_hind.m_171324_("tail");
		this.tail2 = this.tail.m_171324_("tail2");
		this.tail3 = this.tail2.m_171324_("tail3");
		this.tail4 = this.tail3.m_171324_("tail4");
		this.right_hind_leg = root.m_171324_("right_hind_leg");
		this.right_hind_foot = this.right_hind_leg.m_171324_("right_hind_foot");
		this.left_hind_leg = root.m_171324_("left_hind_leg");
		this.left_hind_foot = this.left_hind_leg.m_171324_("left_hind_foot");
		this.right_front_leg = root.m_171324_("right_front_leg");
		this.right_front_foot = this.right_front_leg.m_171324_("right_front_foot");
		this.left_front_leg = root.m_171324_("left_front_leg");
		this.left_front_foot = this.left_front_leg.m_171324_("left_front_foot");
	}
	/**
	 * Named limb parts are created with an empty cube list and a position only, and their cubes
	 * sit on child parts whose own pose carries the rotation, so turning a named part later swings
	 * the tilted cube around the named pivot. The right and left hind legs are placed at x -10 and
	 * 10 with the y and z rotations of their cube children negated, and the left cubes carry the
	 * mirror flag.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition root = meshdefinition.m_171576_();
		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -9.1509F, -26.9156F));
		head.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-5.5F, -6.5F, -4.5F, 11.0F, 13.0F, 9.0F, new CubeDeformation(-0.26F))
				, PartPose.m_171423_(0.0F, 6.1942F, -1.6482F, -0.7854F, 0.0F, 0.0F));
		head.m_171599_("neck_r2", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-5.5F, -6.5F, -4.5F, 11.0F, 13.0F, 9.0F, new CubeDeformation(-0.26F))
				, PartPose.m_171423_(0.0F, 0.1942F, -7.6482F, -0.7854F, 0.0F, 0.0F));
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.5F, -5.5F, -7.5F, 11.0F, 11.0F, 15.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, -1.0F, -12.0F, 0.3054F, 0.0F, 0.0F));
		// The body is turned 1.5708 radians (90 degrees) about x, so its cubes are listed along y
		// and every child, including body_hind and the tail chain, inherits that turn.
		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
				.m_171514_(48, 22).m_171488_(-10.0F, -19.2809F, -9.7937F, 20.0F, 19.0F, 23.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 0).m_171488_(-4.0F, -13.2063F, -0.2809F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.45F))
				.m_171514_(40, 46).m_171488_(-8.0F, -3.2063F, 1.7191F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 22).m_171488_(-4.0F, 8.7937F, 1.7191F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 22).m_171480_().m_171488_(0.0F, 8.7937F, 1.7191F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(40, 46).m_171480_().m_171488_(4.0F, -3.2063F, 1.7191F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(0, 38).m_171488_(-4.0F, -3.2063F, 0.7191F, 8.0F, 18.0F, 6.0F, new CubeDeformation(0.25F))
				.m_171514_(16, 20).m_171488_(-4.0F, -3.2063F, 0.7191F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 0).m_171488_(-1.0F, -6.2063F, -2.2809F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-4.0F, -13.2063F, -0.2809F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(52, 0).m_171488_(-9.0F, -25.2809F, -4.2937F, 18.0F, 6.0F, 16.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 3.2063F, -3.7191F, 1.5708F, 0.0F, 0.0F));
		// Rotated -2.3562 radians (-135 degrees) about x inside the already turned body.
		body.m_171599_("neck_r3", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-6.5F, -6.0F, 0.5F, 13.0F, 14.0F, 11.0F, new CubeDeformation(-0.01F))
				, PartPose.m_171423_(0.0F, -27.9382F, 10.5873F, -2.3562F, 0.0F, 0.0F));
		// The fan cubes have zero width on x, so each is a single flat sheet, 36 by 25 units here
		// and 36 by 24 for hind_fan.
		PartDefinition fan = body.m_171599_("fan", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -12.7809F, 13.2063F));
		fan.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(78, 39).m_171488_(0.0F, -26.0F, -12.5F, 0.0F, 36.0F, 25.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 0.0F, 7.5F, -1.5708F, 0.0F, -3.1416F));
		PartDefinition body_hind = body.m_171599_("body_hind", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-9.0F, 0.0F, -13.0F, 18.0F, 23.0F, 21.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(0.0F, -0.2809F, 4.2063F));
		PartDefinition hind_fan = body_hind.m_171599_("hind_fan", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 11.5F, 8.0F));
		hind_fan.m_171599_("body_hind_r1", CubeListBuilder.m_171558_().m_171514_(128, 40).m_171488_(0.0F, -26.5F, -12.0F, 0.0F, 36.0F, 24.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 0.5F, 8.0F, -1.5708F, 0.0F, -3.1416F));
		// Each tail segment is placed at the far end of the previous one along the parent's y axis
		// (20.1564, then 14, 10.5 and 11 units), so a turn applied to one segment carries every
		// segment after it.
		PartDefinition tail = body_hind.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(120, 0).m_171488_(-5.5F, 2.5F, -5.9765F, 11.0F, 11.0F, 12.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(0.0F, 20.1564F, 0.2627F));
		PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(111, 23).m_171488_(-4.5F, -0.5F, -6.9765F, 9.0F, 11.0F, 9.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(0.0F, 14.0F, 3.0F));
		PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(147, 23).m_171488_(-3.5F, 0.0F, -3.9765F, 7.0F, 11.0F, 5.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(0.0F, 10.5F, 0.0F));
		tail3.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(166, 0).m_171488_(-2.5F, 0.0F, -1.9765F, 5.0F, 11.0F, 3.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(0.0F, 11.0F, 0.0F));
		PartDefinition right_hind_leg = root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-10.0F, 4.0F, 9.0F));
		right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(194, 24).m_171488_(-3.5F, -6.5F, -4.5F, 7.0F, 13.0F, 9.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-0.7634F, 3.9202F, 2.9355F, -0.1739F, 0.0151F, 0.0859F));
		PartDefinition right_hind_foot = right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 10.5F, 0.0F));
		right_hind_foot.m_171599_("right_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(226, 24).m_171488_(-4.0F, -6.5F, -4.0F, 7.0F, 13.0F, 8.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.3373F, 4.7381F, 2.3002F, 0.1281F, 0.0582F, -0.013F));
		PartDefinition left_hind_leg = root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(10.0F, 4.0F, 9.0F));
		left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(194, 24).m_171480_().m_171488_(-3.5F, -6.5F, -4.5F, 7.0F, 13.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171423_(0.7634F, 3.9202F, 2.9355F, -0.1739F, -0.0151F, -0.0859F));
		PartDefinition left_hind_foot = left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 10.5F, 0.0F));
		left_hind_foot.m_171599_("left_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(226, 24).m_171480_().m_171488_(-3.0F, -6.5F, -4.0F, 7.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171423_(-0.3373F, 4.7381F, 2.3002F, 0.1281F, -0.0582F, 0.013F));
		PartDefinition right_front_leg = root.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-11.0F, 0.0F, -22.0F));
		right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(190, 0).m_171488_(-3.5F, -7.0F, -5.0F, 7.0F, 14.0F, 10.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-1.6661F, 5.2819F, 0.1429F, 0.1289F, -0.0227F, 0.1731F));
		PartDefinition right_front_foot = right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 11.0F, 3.0F));
		right_front_foot.m_171599_("right_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(224, 0).m_171488_(-4.0F, -7.5F, -4.5F, 7.0F, 15.0F, 9.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(2.0F, 6.1865F, -2.6828F, -0.1309F, 0.0F, 0.0F));
		PartDefinition left_front_leg = root.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(11.0F, 0.0F, -22.0F));
		left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(190, 0).m_171480_().m_171488_(-3.5F, -7.0F, -5.0F, 7.0F, 14.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171423_(1.6661F, 5.526F, 0.2655F, 0.215F, 0.0376F, -0.1705F));
		PartDefinition left_front_foot = left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 11.0F, 3.0F));
		left_front_foot.m_171599_("left_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(224, 0).m_171480_().m_171488_(-3.0F, -7.5F, -4.5F, 7.0F, 15.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171423_(-2.0F, 6.1865F, -2.6828F, -0.1309F, 0.0F, 0.0F));
		// The texture offsets given above are read against this 256 by 128 sheet size.
		return LayerDefinition.m_171565_(meshdefinition, 256, 128);
	}
	/**
	 * Kept on the model rather than the entity and carried between calls of m_6973_; it starts at
	 * zero, so the first calls ease in from an unbent tail.
	 */
	private float currentTailYaw = 0f;
	@Override
	public void m_6973_(T entity, float walkAnimationPos, float walkAnimationSpeed, float ageInTicks,
						float netHeadYaw, float headPitch) {

		// m_233569_ runs on every part under the root before anything is written; the tail lines
		// below use -= on the current value, so without the same starting pose each call their
		// bend would pile up call after call.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		if (entity instanceof ProsperousEnvoyEntity prosperousEnvoyEntity) {
			// degrees to radians
			this.head.f_104204_ = netHeadYaw * 0.017453292F;
			// Pitch is halved after conversion, so a headPitch of 20 degrees gives about 0.1745
			// radians rather than 0.349.
			this.head.f_104203_ = headPitch * 0.017453292F / 2.0f;
			// The target turns the tail opposite to the head and 1.2 times as far; a netHeadYaw of
			// 50 degrees gives -50 * 1.2 * 0.017453292, about -1.047 radians.
			float targetTailYaw = -netHeadYaw * 1.2f * 0.017453292F;
			// Moving 10 percent of the remaining gap per call smooths the sway: from 0 toward
			// -1.047 the angle becomes -0.1047, then -0.1990, and closes in on the target over
			// many calls.
			currentTailYaw += (targetTailYaw - currentTailYaw) * 0.1f;
			// Outer segments use larger factors, 0.1 up to 0.4, with bounds -1 and 1, and since
			// the segments are chained their turns add along the tail; the amount is scaled by
			// getMoveAbout()/20, so a value of 0 leaves the tail unbent and 20 applies it fully,
			// e.g. tail4 with a smoothed angle of -1.047 at 20 changes by +0.419 radians.
			this.tail.f_104205_ -= Mth.m_14036_(currentTailYaw * 0.1f, -1, 1) * (prosperousEnvoyEntity.getMoveAbout()/20f);
			this.tail2.f_104205_ -= Mth.m_14036_(currentTailYaw * 0.2f, -1, 1) * (prosperousEnvoyEntity.getMoveAbout()/20f);
			this.tail3.f_104205_ -= Mth.m_14036_(currentTailYaw * 0.3f, -1, 1) * (prosperousEnvoyEntity.getMoveAbout()/20f);
			this.tail4.f_104205_ -= Mth.m_14036_(currentTailYaw * 0.4f, -1, 1) * (prosperousEnvoyEntity.getMoveAbout()/20f);

			// A rush tick of zero or below selects the WALK clip and any positive value selects
			// RUSH; both use the same walk position, speed and two 2.0 factors, so only the clip
			// differs.
			if(prosperousEnvoyEntity.getRushTick() <= 0){
				this.m_267799_(ProsperousEnvoyAnimation.WALK, walkAnimationPos, walkAnimationSpeed, 2.0f, 2.0f);
			}else {
				this.m_267799_(ProsperousEnvoyAnimation.RUSH, walkAnimationPos, walkAnimationSpeed, 2.0f, 2.0f);
			}

			// Each of the entity's animation states drives its own clip against ageInTicks,
			// applied in this order after the walk or rush clip; the trample state plays the
			// ATTACK4 clip.
			this.m_233381_(prosperousEnvoyEntity.idleAnimationState, ProsperousEnvoyAnimation.IDLE, ageInTicks);
			this.m_233381_(prosperousEnvoyEntity.attack1AnimationState, ProsperousEnvoyAnimation.ATTACK1, ageInTicks);
			this.m_233381_(prosperousEnvoyEntity.attack2AnimationState, ProsperousEnvoyAnimation.ATTACK2, ageInTicks);
			this.m_233381_(prosperousEnvoyEntity.attack3AnimationState, ProsperousEnvoyAnimation.ATTACK3, ageInTicks);
			this.m_233381_(prosperousEnvoyEntity.trampleAnimationState, ProsperousEnvoyAnimation.ATTACK4, ageInTicks);
			this.m_233381_(prosperousEnvoyEntity.deadAnimationState, ProsperousEnvoyAnimation.DEAD, ageInTicks);
		}
	}

	@Override
	public ModelPart m_142109_() {
		// Returns the root given to the constructor, which is the tree whose parts are passed to
		// m_233569_ at the start of m_6973_.
		return this.root;
	}
}
