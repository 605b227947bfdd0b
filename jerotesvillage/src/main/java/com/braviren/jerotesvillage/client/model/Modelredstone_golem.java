/*
 * Builds the geometry of a large redstone golem and poses it each frame from a MerorGolemEntity's
 * state. createBodyLayer makes a part tree on a 256 by 256 texture. In that tree, body carries
 * up_body, up_body carries the head, a block and two arms with hands and three fingers each, and
 * both legs hang off the root. The constructor reaches body, up_body and head by those same names.
 * m_6973_ resets every part, turns the head, then layers the walk cycle and each entity animation
 * state on top.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.RedstoneGolemAnimation;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorGolemEntity;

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

/**
 * T is bounded only by LivingEntity, but m_6973_ casts the entity to MerorGolemEntity, so this
 * model may only render that entity type or its subclasses.
 */
public class Modelredstone_golem <T extends LivingEntity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "redstone_golem"), "main");
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart up_body;
	private final ModelPart head;
	
	public Modelredstone_golem(ModelPart root) {
		this.root = root;
		// These lookups walk the nesting built in createBodyLayer (body, then up_body, then head),
		// so each string and the parent chain must match what is declared there.
		this.body = root.m_171324_("body");
		this.up_body = this.body.m_171324_("up_body");
		this.head = this.up_body.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The pivot sits at y -28.1667 and the box starts 24.1667 below it, so the box spans y
		// -4.0 to 4.0 in model space; the fractions cancel out.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(120, 36).m_171488_(-11.0F, 24.1667F, -13.0F, 22.0F, 8.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -28.1667F, 6.0F));

		// Offsets of children add to the parent's: -28.1667 + 25.1667 puts up_body's pivot at y
		// -3.0, and turning body also turns everything attached above it.
		PartDefinition up_body = body.m_171599_("up_body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-20.0F, -33.0F, -10.0F, 40.0F, 32.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 25.1667F, -6.0F));

		up_body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(124, 8).m_171488_(-8.0F, -6.0F, -12.0F, 16.0F, 16.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -26.75F, -10.0F));

		up_body.m_171599_("block", CubeListBuilder.m_171558_().m_171514_(49, 90).m_171488_(-8.0F, -8.0F, -12.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -13.5F, 10.0F));

		// The arms mirror each other across x: the right box runs from -14 to 0 around a pivot at
		// -20, and the left from 0 to 14 around 20, so each shoulder sits on up_body's outer face
		// at ±20.
		PartDefinition right_arm = up_body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-14.0F, -4.0F, -6.0F, 14.0F, 24.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-20.0F, -27.0F, 0.0F));

		PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(3, 88).m_171488_(-5.5F, 0.0F, -10.0F, 11.0F, 22.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.5F, 20.0F, 4.0F));

		right_hand.m_171599_("right_finger1", CubeListBuilder.m_171558_().m_171514_(97, 55).m_171488_(-1.5F, 0.0F, -6.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 22.0F, -2.5F));

		right_hand.m_171599_("right_finger2", CubeListBuilder.m_171558_().m_171514_(97, 55).m_171488_(-1.5F, 0.0F, -6.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 22.0F, 4.5F));

		right_hand.m_171599_("right_finger3", CubeListBuilder.m_171558_().m_171514_(81, 57).m_171488_(-1.5F, 0.0F, -6.5F, 3.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 22.0F, 2.5F));

		PartDefinition left_arm = up_body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(3, 122).m_171488_(0.0F, -4.0F, -6.0F, 14.0F, 24.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(20.0F, -27.0F, 0.0F));

		PartDefinition left_hand = left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(55, 124).m_171488_(-5.5F, 0.0F, -10.0F, 11.0F, 22.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(10.5F, 20.0F, 4.0F));

		// Left fingers reuse the right fingers' texture offsets and box sizes, with m_171480_
		// before the box and m_171555_(false) after it, and with their x offsets negated (-3
		// becomes 3).
		left_hand.m_171599_("left_finger1", CubeListBuilder.m_171558_().m_171514_(97, 55).m_171480_().m_171488_(-1.5F, 0.0F, -6.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, 22.0F, -2.5F));

		left_hand.m_171599_("left_finger2", CubeListBuilder.m_171558_().m_171514_(97, 55).m_171480_().m_171488_(-1.5F, 0.0F, -6.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, 22.0F, 4.5F));

		left_hand.m_171599_("left_finger3", CubeListBuilder.m_171558_().m_171514_(81, 57).m_171480_().m_171488_(-1.5F, 0.0F, -6.5F, 3.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-3.0F, 22.0F, 2.5F));

		// The legs are children of the root rather than of body, so bending body or up_body leaves
		// them in place; each leg box runs from y 4 to 24 (6 - 2 to 6 + 18), meeting the bottom of
		// body at 4.
		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(113, 58).m_171488_(-6.0F, -2.0F, -10.0F, 12.0F, 20.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-13.5F, 6.0F, 4.0F));

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(161, 58).m_171488_(-6.0F, -2.0F, -10.0F, 12.0F, 20.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(14.5F, 6.0F, 4.0F));

		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	@Override
	public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
		// Parts return to their baked pose first because the keyframe animations below add onto
		// the current pose; without this reset their effect would pile up frame after frame.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.applyHeadRotation(pEntity, pNetHeadYaw, pHeadPitch, pAgeInTicks);
		this.m_267799_(RedstoneGolemAnimation.WALK, pLimbSwing, pLimbSwingAmount, 1.5f, 2f);
		// Each call contributes keyframes only while the given AnimationState is started, and the
		// cast throws ClassCastException for any other LivingEntity.
		this.m_233381_(((MerorGolemEntity)pEntity).attack1AnimationState, RedstoneGolemAnimation.ATTACK1, pAgeInTicks);
		this.m_233381_(((MerorGolemEntity)pEntity).attack2AnimationState, RedstoneGolemAnimation.ATTACK2, pAgeInTicks);
		this.m_233381_(((MerorGolemEntity)pEntity).idleAnimationState, RedstoneGolemAnimation.IDLE, pAgeInTicks);
		this.m_233381_(((MerorGolemEntity)pEntity).sendAnimationState, RedstoneGolemAnimation.SEND, pAgeInTicks);
		this.m_233381_(((MerorGolemEntity)pEntity).standAnimationState, RedstoneGolemAnimation.STAND, pAgeInTicks);
		this.m_233381_(((MerorGolemEntity)pEntity).standStartAnimationState, RedstoneGolemAnimation.STANDSTART, pAgeInTicks);
		this.m_233381_(((MerorGolemEntity)pEntity).standStopAnimationState, RedstoneGolemAnimation.STANDSTOP, pAgeInTicks);
		this.m_233381_(((MerorGolemEntity)pEntity).deadAnimationState, RedstoneGolemAnimation.DEAD, pAgeInTicks);
	}


	/**
	 * Yaw is clamped to ±30 degrees and pitch to ±25 before conversion to radians; for example, a
	 * netHeadYaw of 45 becomes 30 and then 30 × π/180 ≈ 0.524.
	 */
	private void applyHeadRotation(T entity, float netHeadYaw, float headPitch, float ageInTicks) {
		netHeadYaw = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F);
		headPitch = Mth.m_14036_(headPitch, -25.0F, 25.0F);
		// The values are assigned outright rather than added, so the head angle set in this frame
		// does not depend on the previous frame.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
	}
}
