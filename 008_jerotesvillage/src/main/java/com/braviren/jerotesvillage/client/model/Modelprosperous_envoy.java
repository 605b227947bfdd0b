/*
 * Builds and poses a model with a head, a tilted body with a rear section and four-segment tail,
 * and four legs that each carry a foot. createBodyLayer describes the whole part tree once, and
 * the constructor expects a root with a "head" child, as that tree has. Each frame m_6973_ first
 * runs m_233569_ over the parts from the root. Unless the entity is a BossShowEntity, it then
 * turns the head by the look angles, picks walk or rush motion from the rush tick, and feeds six
 * entity animation states into their clips.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.ProsperousEnvoyAnimation;
import com.braviren.jerotesvillage.entity.Boss.ProsperousEnvoyEntity;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;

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
import net.minecraft.world.entity.LivingEntity;

/**
 * The type parameter allows any LivingEntity, but m_6973_ casts to ProsperousEnvoyEntity whenever
 * the entity is not a BossShowEntity, so only those two kinds may be posed with it; any other type
 * fails with ClassCastException.
 */
public class Modelprosperous_envoy<T extends LivingEntity> extends AgeableHierarchicalModel<T> {
	/**
	 * Public and static so other code can name this model's layer without holding an instance.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "prosperous_envoy"), "main");
	private final ModelPart root;
	/**
	 * Kept in a field so m_6973_ can set the head angles every frame without walking the tree.
	 */
	private final ModelPart head;
	public Modelprosperous_envoy(ModelPart root) {
		// Both values go straight to the ageable base class; nothing else in this class scales the
		// model.
		super(0.5f, 24f);
		this.root = root;
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head pivot gets only a bare builder, and its three shapes hang from children with
		// their own fixed tilts, so turning the head swings all three around (0, -9.1509,
		// -26.9156) while each keeps its tilt.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -9.1509F, -26.9156F));

		// neck_r1 and neck_r2 use the same box, texture offset and -0.26 shrink, and are placed 6
		// units apart in y and z, at (0, 6.1942, -1.6482) and (0, 0.1942, -7.6482). Together with
		// the -0.7854 rad (-45°) tilt this lines them up along one diagonal neck.
		head.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-5.5F, -6.5F, -4.5F, 11.0F, 13.0F, 9.0F, new CubeDeformation(-0.26F)), PartPose.m_171423_(0.0F, 6.1942F, -1.6482F, -0.7854F, 0.0F, 0.0F));

		head.m_171599_("neck_r2", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-5.5F, -6.5F, -4.5F, 11.0F, 13.0F, 9.0F, new CubeDeformation(-0.26F)), PartPose.m_171423_(0.0F, 0.1942F, -7.6482F, -0.7854F, 0.0F, 0.0F));

		// The head box is tilted 0.3054 rad (about 17.5°) the other way and sits 12 units forward
		// of the head pivot, ahead of both neck pieces.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.5F, -5.5F, -7.5F, 11.0F, 11.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -12.0F, 0.3054F, 0.0F, 0.0F));

		// Eleven boxes share this one part, and the whole part is turned 1.5708 rad (90°) about x,
		// so box heights along local y end up running along the length of the model.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(48, 22).m_171488_(-10.0F, -19.2809F, -9.7937F, 20.0F, 19.0F, 23.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 0).m_171488_(-4.0F, -13.2063F, -0.2809F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.45F))
		.m_171514_(40, 46).m_171488_(-8.0F, -3.2063F, 1.7191F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 22).m_171488_(-4.0F, 8.7937F, 1.7191F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 22).m_171480_().m_171488_(0.0F, 8.7937F, 1.7191F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(40, 46).m_171480_().m_171488_(4.0F, -3.2063F, 1.7191F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(0, 38).m_171488_(-4.0F, -3.2063F, 0.7191F, 8.0F, 18.0F, 6.0F, new CubeDeformation(0.25F))
		.m_171514_(16, 20).m_171488_(-4.0F, -3.2063F, 0.7191F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 0).m_171488_(-1.0F, -6.2063F, -2.2809F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-4.0F, -13.2063F, -0.2809F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 0).m_171488_(-9.0F, -25.2809F, -4.2937F, 18.0F, 6.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.2063F, -3.7191F, 1.5708F, 0.0F, 0.0F));

		// A zero-width plane, since its x size is 0. Its -90° and 180° rotations are set against
		// the parent's 90° turn.
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(78, 39).m_171488_(0.0F, -26.0F, -12.5F, 0.0F, 36.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -12.7809F, 20.7063F, -1.5708F, 0.0F, -3.1416F));

		// Rotated -2.3562 rad (-135°) inside the already turned body.
		body.m_171599_("neck_r3", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-6.5F, -6.0F, 0.5F, 13.0F, 14.0F, 11.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, -27.9382F, 10.5873F, -2.3562F, 0.0F, 0.0F));

		// Being a child of body, the rear section inherits body's 90° turn and hinges at (0,
		// -0.2809, 4.2063) in body's frame.
		PartDefinition body_hind = body.m_171599_("body_hind", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-9.0F, 0.0F, -13.0F, 18.0F, 23.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -0.2809F, 4.2063F));

		body_hind.m_171599_("body_hind_r1", CubeListBuilder.m_171558_().m_171514_(128, 40).m_171488_(0.0F, -26.5F, -12.0F, 0.0F, 36.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 12.0F, 16.0F, -1.5708F, 0.0F, -3.1416F));

		// Each tail segment is offset from its parent's pivot (tail 20.1564, tail2 14, tail3 10.5,
		// tail4 11 along local y), so rotating one segment carries every segment after it.
		PartDefinition tail = body_hind.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(120, 0).m_171488_(-5.5F, 2.5F, -5.9765F, 11.0F, 11.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 20.1564F, 0.2628F));

		PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(111, 23).m_171488_(-4.5F, -0.5F, -6.9765F, 9.0F, 11.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 14.0F, 3.0F));

		PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(147, 23).m_171488_(-3.5F, 0.0F, -3.9765F, 7.0F, 11.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 10.5F, 0.0F));

		tail3.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(166, 0).m_171488_(-2.5F, 0.0F, -1.9765F, 5.0F, 11.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 11.0F, 0.0F));

		// Each leg and foot pivot is bare, with its shape in an _r1 child. The foot is a child of
		// the leg, so leg angles also move the foot. The left side mirrors this one: pivot x 10
		// against -10, and the _r1 x offset and y and z rotations flip sign (0.0151 and 0.0859
		// against -0.0151 and -0.0859).
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-10.0F, 4.0F, 9.0F));

		right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(194, 24).m_171488_(-3.5F, -6.5F, -4.5F, 7.0F, 13.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7634F, 3.9202F, 2.9355F, -0.1739F, 0.0151F, 0.0859F));

		PartDefinition right_hind_foot = right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 10.5F, 0.0F));

		right_hind_foot.m_171599_("right_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(226, 24).m_171488_(-4.0F, -6.5F, -4.0F, 7.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3373F, 4.7381F, 2.3002F, 0.1281F, 0.0582F, -0.013F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(10.0F, 4.0F, 9.0F));

		left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(194, 24).m_171480_().m_171488_(-3.5F, -6.5F, -4.5F, 7.0F, 13.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.7634F, 3.9202F, 2.9355F, -0.1739F, -0.0151F, -0.0859F));

		PartDefinition left_hind_foot = left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 10.5F, 0.0F));

		left_hind_foot.m_171599_("left_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(226, 24).m_171480_().m_171488_(-3.0F, -6.5F, -4.0F, 7.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.3373F, 4.7381F, 2.3002F, 0.1281F, -0.0582F, 0.013F));

		// The front legs sit further out and forward than the hind ones: x ±11 at z -22, against
		// ±10 at z 9.
		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-11.0F, 0.0F, -22.0F));

		right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(190, 0).m_171488_(-3.5F, -7.0F, -5.0F, 7.0F, 14.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6661F, 5.2819F, 0.1429F, 0.1289F, -0.0227F, 0.1731F));

		PartDefinition right_front_foot = right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 11.0F, 3.0F));

		right_front_foot.m_171599_("right_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(224, 0).m_171488_(-4.0F, -7.5F, -4.5F, 7.0F, 15.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 6.1865F, -2.6828F, -0.1309F, 0.0F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(11.0F, 0.0F, -22.0F));

		left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(190, 0).m_171480_().m_171488_(-3.5F, -7.0F, -5.0F, 7.0F, 14.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.6661F, 5.526F, 0.2655F, 0.215F, 0.0376F, -0.1705F));

		PartDefinition left_front_foot = left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 11.0F, 3.0F));

		left_front_foot.m_171599_("left_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(224, 0).m_171480_().m_171488_(-3.0F, -7.5F, -4.5F, 7.0F, 15.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 6.1865F, -2.6828F, -0.1309F, 0.0F, 0.0F));

		// 256 by 128 here, while the golem model uses 256 by 256.
		return LayerDefinition.m_171565_(meshdefinition, 256, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs before any head angle or animation below is written this frame. Keep it first so
		// the writes that follow are not overwritten.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The boss showcase entity stays in its rest pose
		if(!(entity instanceof BossShowEntity)){
			// Converts degrees to radians: 45° becomes 0.7854.
			this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
			// Pitch is halved after conversion, so a 40° look becomes 0.6981 rad and then 0.349.
			// The head tilts half as far as the yaw would suggest.
			this.head.f_104203_ = headPitch * ((float)Math.PI / 180F) / 2;

			// A rush tick of zero or below picks WALK, and any positive value, such as 5, picks
			// RUSH. Both use the same 2 and 2 factors, so only the clip changes.
			if(((ProsperousEnvoyEntity) entity).getRushTick()<=0) {
				this.m_267799_(ProsperousEnvoyAnimation.WALK, limbSwing, limbSwingAmount, 2F, 2F);
			}else {
				this.m_267799_(ProsperousEnvoyAnimation.RUSH, limbSwing, limbSwingAmount, 2F, 2F);
			}

			// Six state and clip pairs run in this fixed order after the walk or rush call, each
			// with ageInTicks. trampleAnimationState drives the clip named ATTACK4.
			this.m_233381_(((ProsperousEnvoyEntity)entity).idleAnimationState, ProsperousEnvoyAnimation.IDLE, ageInTicks);
			this.m_233381_(((ProsperousEnvoyEntity)entity).attack1AnimationState, ProsperousEnvoyAnimation.ATTACK1, ageInTicks);
			this.m_233381_(((ProsperousEnvoyEntity)entity).attack2AnimationState, ProsperousEnvoyAnimation.ATTACK2, ageInTicks);
			this.m_233381_(((ProsperousEnvoyEntity)entity).attack3AnimationState, ProsperousEnvoyAnimation.ATTACK3, ageInTicks);
			this.m_233381_(((ProsperousEnvoyEntity)entity).trampleAnimationState, ProsperousEnvoyAnimation.ATTACK4, ageInTicks);
			this.m_233381_(((ProsperousEnvoyEntity)entity).deadAnimationState, ProsperousEnvoyAnimation.DEAD, ageInTicks);
		}

	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
