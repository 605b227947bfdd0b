/*
 * Builds and animates the client model for the redstone monstrosity. The static builder lays out a
 * head with a jaw, a body with an empty bone, two arms that each hold a forearm and a hand with
 * three fingers, and two legs, all on a 512 by 256 texture. The constructor keeps the root and the
 * head part. Each frame the setup method first processes every part, then aims the head, plays a
 * walk cycle from limb swing, and applies nine animation states read from the entity. Setup casts
 * the entity to MerorMonstrosityEntity, so the renderer must only pass that type, even though the
 * generic bound accepts any LivingEntity.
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
import net.minecraft.world.entity.LivingEntity;

public class Modelredstone_monstrosity<T extends LivingEntity> extends HierarchicalModel<T> {
// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "redstone_monstrosity"), "main");
	/**
	 * Root handed in by the renderer; m_142109_ returns it, so the per-frame loop in setup walks
	 * everything built under it.
	 */
	private final ModelPart root;
	/**
	 * Kept so each frame can write yaw and pitch straight onto this part.
	 */
	private final ModelPart head;

	/**
	 * The root given must hold a direct child named "head", matching the name used in
	 * createBodyLayer.
	 */
	public Modelredstone_monstrosity(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The main head box is 28 wide, from x -14 to 14. Three boxes with zero depth sit at z
		// -15.5, which is 0.25 in front of the box's front face at -15.25, so they show as flat
		// panels on that face.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-14.0F, -11.75F, -15.25F, 28.0F, 31.0F, 21.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-14.25F, 7.25F, -15.5F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(10.25F, 7.25F, -15.5F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-2.5F, 4.25F, -15.5F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(196, 0).m_171488_(-24.0F, -9.75F, -10.25F, 11.0F, 13.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(292, 0).m_171488_(-33.0F, -24.75F, -10.25F, 9.0F, 28.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(244, 0).m_171488_(14.0F, -9.75F, -10.25F, 11.0F, 13.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(336, 0).m_171488_(25.0F, -24.75F, -10.25F, 9.0F, 28.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -53.25F, -15.0F));

		// The jaw is added under the head part, so the head's yaw and pitch carry it along. Its
		// second box has zero height and forms a single flat plane.
		head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(98, 0).m_171488_(-14.0F, -5.5F, -15.25F, 28.0F, 10.0F, 21.0F, new CubeDeformation(0.0F))
		.m_171514_(77, 31).m_171488_(-14.0F, 0.5F, -15.25F, 28.0F, 0.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.75F, 0.0F));

		// The body pose uses thirds (0.6667, -33.6667, 5.3333), and its cube origins are offset by
		// matching thirds.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-37.6667F, -35.3333F, -18.3333F, 74.0F, 57.0F, 30.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 139).m_171488_(-14.6667F, 21.6667F, -14.3333F, 28.0F, 11.0F, 21.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 139).m_171488_(-13.6667F, -28.3333F, 10.6667F, 28.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.6667F, -33.6667F, 5.3333F));

		// The bone's offsets cancel the body's x and z. Traced: 0.6667 - 0.6667 = 0, -33.6667 +
		// 26.6667 = -7, and 5.3333 - 5.3333 = 0, which places it at (0, -7, 0). It has no cubes.
		body.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.6667F, 26.6667F, -5.3333F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(208, 41).m_171488_(-20.75F, -27.0F, -10.5F, 20.0F, 23.0F, 27.0F, new CubeDeformation(0.0F))
		.m_171514_(208, 91).m_171488_(-37.75F, -4.0F, -10.5F, 37.0F, 23.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-36.25F, -57.0F, -1.0F));

		// right_arm2 and right_hand are both children of right_arm rather than a chain, so
		// rotating right_arm2 does not move the hand.
		right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(380, 0).m_171488_(-11.0F, -2.0F, -5.0F, 22.0F, 22.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-18.75F, 19.0F, -0.5F));

		PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(172, 209).m_171488_(-14.5F, -2.0F, -10.5F, 29.0F, 20.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-18.75F, 39.0F, -0.5F));

		// The three fingers share texture offset (456, 0). Fingers 1 and 2 sit at x -8 with z -5
		// and 4, and finger 3 is on the other side at x 7.
		right_hand.m_171599_("right_finger1", CubeListBuilder.m_171558_().m_171514_(456, 0).m_171488_(-1.5F, 0.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 18.0F, -5.0F));

		right_hand.m_171599_("right_finger2", CubeListBuilder.m_171558_().m_171514_(456, 0).m_171488_(-1.5F, 0.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 18.0F, 4.0F));

		right_hand.m_171599_("right_finger3", CubeListBuilder.m_171558_().m_171514_(456, 0).m_171480_().m_171488_(-1.5F, 0.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(7.0F, 18.0F, 1.0F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(303, 41).m_171488_(-1.25F, -27.0F, -10.5F, 20.0F, 23.0F, 27.0F, new CubeDeformation(0.0F))
		.m_171514_(336, 91).m_171488_(-1.25F, -4.0F, -10.5F, 37.0F, 23.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(38.25F, -57.0F, -1.0F));

		// Mirrors right_arm2: x 17.75 against -18.75, with the same texture offset (380, 0).
		left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(380, 0).m_171480_().m_171488_(-12.0F, -2.0F, -5.0F, 22.0F, 22.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(17.75F, 19.0F, -0.5F));

		PartDefinition left_hand = left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(284, 209).m_171488_(-15.5F, -2.0F, -10.5F, 29.0F, 20.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(17.75F, 41.0F, -0.5F));

		// The left fingers use texture offset (472, 0) and their x positions are flipped from the
		// right hand's: 8 against -8.
		left_hand.m_171599_("left_finger1", CubeListBuilder.m_171558_().m_171514_(472, 0).m_171488_(-2.5F, 0.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(8.0F, 18.0F, -5.0F));

		left_hand.m_171599_("left_finger2", CubeListBuilder.m_171558_().m_171514_(472, 0).m_171488_(-2.5F, 0.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(8.0F, 18.0F, 4.0F));

		left_hand.m_171599_("left_finger3", CubeListBuilder.m_171558_().m_171514_(472, 0).m_171480_().m_171488_(-2.5F, 0.0F, 0.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-7.0F, 18.0F, 1.0F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 206).m_171488_(-11.0F, -2.5F, -7.5F, 22.0F, 29.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-20.0F, -2.5F, -3.0F));

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(86, 206).m_171488_(-11.0F, -2.5F, -7.5F, 22.0F, 29.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(20.0F, -2.5F, -3.0F));

		// The 512 by 256 size must match the texture the renderer binds, because texture offsets
		// above reach u 472.
		return LayerDefinition.m_171565_(meshdefinition, 512, 256);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs m_233569_ on every part under the root before any rotation or animation is written
		// this frame, so it must stay first.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Degrees to radians, e.g. a yaw of 45 becomes 45 × π/180 ≈ 0.785.
		head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		m_267799_(RedstoneMonstrosityAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);
		// Each cast throws ClassCastException if the entity is not a MerorMonstrosityEntity. The
		// states are applied in the order listed, ending with the death animation.
		m_233381_(((MerorMonstrosityEntity)entity).attack1AnimationState, RedstoneMonstrosityAnimation.ATTACK1, ageInTicks);
		m_233381_(((MerorMonstrosityEntity)entity).attack2AnimationState, RedstoneMonstrosityAnimation.ATTACK2, ageInTicks);
		m_233381_(((MerorMonstrosityEntity)entity).idleAnimationState, RedstoneMonstrosityAnimation.IDLE, ageInTicks);
		m_233381_(((MerorMonstrosityEntity)entity).sendAnimationState, RedstoneMonstrosityAnimation.SEND, ageInTicks);
		m_233381_(((MerorMonstrosityEntity)entity).spellAnimationState, RedstoneMonstrosityAnimation.SPELL, ageInTicks);
		m_233381_(((MerorMonstrosityEntity)entity).standAnimationState, RedstoneMonstrosityAnimation.STAND, ageInTicks);
		m_233381_(((MerorMonstrosityEntity)entity).standStartAnimationState, RedstoneMonstrosityAnimation.STANDSTART, ageInTicks);
		m_233381_(((MerorMonstrosityEntity)entity).standStopAnimationState, RedstoneMonstrosityAnimation.STANDSTOP, ageInTicks);
		m_233381_(((MerorMonstrosityEntity)entity).deadAnimationState, RedstoneMonstrosityAnimation.DEAD, ageInTicks);
	}
}
