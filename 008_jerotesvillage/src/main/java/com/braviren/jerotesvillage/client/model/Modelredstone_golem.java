/*
 * Builds and poses an upright model: a head and a wide body, two arms that each carry a hand with
 * three fingers, and two legs. createBodyLayer describes the part tree, and the constructor picks
 * out the six top-level parts by name. Each frame m_6973_ runs m_233569_ over the parts from the
 * root, sets the head angles from the look direction, and always applies WALK. It then feeds eight
 * MerorGolemEntity animation states into their clips.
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
import net.minecraft.world.entity.LivingEntity;

/**
 * Extends the non-ageable base. m_6973_ casts every entity to MerorGolemEntity without a type
 * check, so only that type may be posed with this model.
 */
public class Modelredstone_golem<T extends LivingEntity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "redstone_golem"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;
	/**
	 * All six names match top-level entries in createBodyLayer. Hands and fingers are nested under
	 * the arms and are not fetched here.
	 */
	public Modelredstone_golem(ModelPart modelPart) {
		this.root = modelPart;
		this.head = modelPart.m_171324_("head");
		this.body = modelPart.m_171324_("body");
		this.rightArm = modelPart.m_171324_("right_arm");
		this.leftArm = modelPart.m_171324_("left_arm");
		this.rightLeg = modelPart.m_171324_("right_leg");
		this.leftLeg = modelPart.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head is a sibling of body rather than its child, so head angles and body motion
		// don't move each other.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(124, 8).m_171488_(-8.0F, -8.0F, -12.0F, 16.0F, 16.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -27.75F, -6.0F));

		// The 40-wide main box spans x -20 to 20, which is where the arm pivots sit at ±20.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-20.0F, -7.8333F, -12.0F, 40.0F, 32.0F, 20.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 36).m_171488_(-11.0F, 24.1667F, -9.0F, 22.0F, 8.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(49, 90).m_171488_(-8.0F, 3.6667F, -4.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -28.1667F, 6.0F));

		// Arm, hand and fingers form a chain. The arm box runs from y -4 to 20, so the hand pivot
		// 20 below hangs at its bottom edge. The hand box runs from 0 to 22, and the fingers sit
		// 22 below the hand pivot.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-14.0F, -4.0F, -6.0F, 14.0F, 24.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-20.0F, -30.0F, 4.0F));

		PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(3, 88).m_171488_(-5.5F, 0.0F, -6.0F, 11.0F, 22.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.5F, 20.0F, 0.0F));

		// Two fingers sit at x -3 (z -2.5 and 4.5). The third, at x 3, is shorter (8 against 10)
		// and uses its own texture offset. The left hand mirrors these x values.
		right_hand.m_171599_("right_finger1", CubeListBuilder.m_171558_().m_171514_(97, 55).m_171488_(-1.5F, 0.0F, -2.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 22.0F, -2.5F));

		right_hand.m_171599_("right_finger2", CubeListBuilder.m_171558_().m_171514_(97, 55).m_171488_(-1.5F, 0.0F, -2.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 22.0F, 4.5F));

		right_hand.m_171599_("right_finger3", CubeListBuilder.m_171558_().m_171514_(81, 57).m_171488_(-1.5F, 0.0F, -2.5F, 3.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 22.0F, 2.5F));

		// The left arm box runs from x 0 to 14, while the right runs from -14 to 0, so each
		// extends outward from its ±20 pivot.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171480_().m_171488_(0.0F, -4.0F, -6.0F, 14.0F, 24.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(20.0F, -30.0F, 4.0F));

		PartDefinition left_hand = left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(3, 88).m_171480_().m_171488_(-5.5F, 0.0F, -6.0F, 11.0F, 22.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.5F, 20.0F, 0.0F));

		left_hand.m_171599_("left_finger1", CubeListBuilder.m_171558_().m_171514_(97, 55).m_171480_().m_171488_(-1.5F, 0.0F, -2.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, 22.0F, -2.5F));

		left_hand.m_171599_("left_finger2", CubeListBuilder.m_171558_().m_171514_(97, 55).m_171480_().m_171488_(-1.5F, 0.0F, -2.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, 22.0F, 4.5F));

		left_hand.m_171599_("left_finger3", CubeListBuilder.m_171558_().m_171514_(81, 57).m_171480_().m_171488_(-1.5F, 0.0F, -2.5F, 3.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-3.0F, 22.0F, 2.5F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(113, 58).m_171488_(-6.0F, -2.0F, -6.0F, 12.0F, 20.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-13.5F, 6.0F, 4.0F));

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(113, 58).m_171480_().m_171488_(-6.0F, -2.0F, -6.0F, 12.0F, 20.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(14.5F, 6.0F, 4.0F));

		// 256 by 256, twice the height of the envoy model's 256 by 128.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Must run before the head angles and animations below so that those writes are the last
		// ones this frame.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		// Unlike the envoy model, pitch is used in full: 30° becomes 0.5236 rad.
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// WALK is applied on every call, with factors 1.5 and 2. There is no alternate gait.
		this.m_267799_(RedstoneGolemAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2F);
		// Eight state and clip pairs run in this fixed order every frame, from attack1 through
		// dead, each with ageInTicks.
		this.m_233381_(((MerorGolemEntity)entity).attack1AnimationState, RedstoneGolemAnimation.ATTACK1, ageInTicks);
		this.m_233381_(((MerorGolemEntity)entity).attack2AnimationState, RedstoneGolemAnimation.ATTACK2, ageInTicks);
		this.m_233381_(((MerorGolemEntity)entity).idleAnimationState, RedstoneGolemAnimation.IDLE, ageInTicks);
		this.m_233381_(((MerorGolemEntity)entity).sendAnimationState, RedstoneGolemAnimation.SEND, ageInTicks);
		this.m_233381_(((MerorGolemEntity)entity).standAnimationState, RedstoneGolemAnimation.STAND, ageInTicks);
		this.m_233381_(((MerorGolemEntity)entity).standStartAnimationState, RedstoneGolemAnimation.STANDSTART, ageInTicks);
		this.m_233381_(((MerorGolemEntity)entity).standStopAnimationState, RedstoneGolemAnimation.STANDSTOP, ageInTicks);
		this.m_233381_(((MerorGolemEntity)entity).deadAnimationState, RedstoneGolemAnimation.DEAD, ageInTicks);
	}
}
