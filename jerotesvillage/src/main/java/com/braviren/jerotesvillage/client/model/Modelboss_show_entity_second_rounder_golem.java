/*
 * Builds and serves a static mesh for a golem figure shown by BossShowEntity. The mesh has a
 * tilted torso with plates and a sword hung on its back, a head, two arms whose hands carry a
 * further sword on the right side, and two legs with feet, all cut from one 128 by 128 texture.
 * createBodyLayer describes the part tree once, and the constructor receives the baked root and
 * keeps the five limb parts that hang directly under it. The per-frame setup method takes no input
 * from the entity; it only passes every part through m_233569_, so the figure always shows its
 * defined pose.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Other.BossShowEntity;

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

public class Modelboss_show_entity_second_rounder_golem<T extends BossShowEntity> extends HierarchicalModel<T> {
	/**
	 * Layer key under the "jerotesvillage" namespace with the "main" layer name; the same key has
	 * to be used wherever createBodyLayer's definition is paired with this model.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "bossshowentitysecondroundergolem"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	/**
	 * Each name looked up here must equal a child added directly to the root in createBodyLayer,
	 * such as "right_arm" and not "right_arm_r1". The "body" part is not kept as a field, although
	 * it is still drawn through the root.
	 */
	public Modelboss_show_entity_second_rounder_golem(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.rightArm = root.m_171324_("right_arm");
		this.leftArm = root.m_171324_("left_arm");
		this.rightLeg = root.m_171324_("right_leg");
		this.leftLeg = root.m_171324_("left_leg");
	}

	/**
	 * Child poses are relative to their parent, so moving body also carries body_r1 to body_r5,
	 * swordback and sword_r1 with it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The three stacked cubes grow by 0.15, 0.12 and 0.2 so their faces do not fight where
		// they overlap. The lower box spans y -9.4783 to -0.4783 and the upper one spans -14.4783
		// to -9.4783, so they meet exactly.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 54).m_171488_(-5.0F, -9.4783F, -3.3283F, 10.0F, 9.0F, 6.0F, new CubeDeformation(0.15F))
				.m_171514_(32, 54).m_171488_(-5.0F, -14.4783F, -3.3283F, 10.0F, 5.0F, 6.0F, new CubeDeformation(0.12F))
				.m_171514_(0, 40).m_171488_(-6.0F, -7.4783F, -4.3283F, 12.0F, 7.0F, 7.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, -12.5217F, -0.6717F));

		// An X rotation of 0.0873 rad is about 5 degrees, giving these plates the same forward
		// lean.
		PartDefinition body_r1 = body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 69).m_171488_(-5.5F, -3.5F, -1.4782F, 11.0F, 7.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, 10.0222F, 0.6499F, 0.0873F, 0.0F, 0.0F));

		// body_r2 and body_r3 mirror each other: x is ±9.7164 and the Z rotation is ±0.2182 rad
		// (about 12.5 degrees), but each reads its own texture offset, (0, 96) and (0, 82).
		PartDefinition body_r2 = body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(0, 96).m_171488_(-4.5F, -3.0F, -4.0F, 9.0F, 6.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(9.7164F, -2.4546F, -0.3283F, 0.0873F, 0.0F, 0.2182F));

		PartDefinition body_r3 = body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(0, 82).m_171488_(-4.5F, -3.0F, -4.0F, 9.0F, 6.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-9.7164F, -2.4546F, -0.3283F, 0.0873F, 0.0F, -0.2182F));

		// This box has zero depth, so it renders as a flat 18 by 12 sheet. body_r5 reuses the same
		// origin and size with depth 11 and tilts more steeply, 0.1309 rad or about 7.5 degrees.
		PartDefinition body_r4 = body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(34, 70).m_171488_(-9.0F, -5.5F, -4.5F, 18.0F, 12.0F, 0.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 2.0217F, 0.1717F, 0.0873F, 0.0F, 0.0F));

		PartDefinition body_r5 = body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-9.0F, -5.5F, -4.5F, 18.0F, 12.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0217F, 0.1717F, 0.1309F, 0.0F, 0.0F));

		// swordback holds no cubes and only orients its child; its Z rotation of -0.3491 rad
		// (about -20 degrees) slants the whole back sword.
		PartDefinition swordback = body.m_171599_("swordback", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.5F, -4.1883F, 6.5462F, 0.0F, 0.0F, -0.3491F));

		PartDefinition sword_r1 = swordback.m_171599_("sword_r1", CubeListBuilder.m_171558_().m_171514_(104, 92).m_171488_(-1.0F, -15.5F, 6.5F, 3.0F, 7.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(104, 82).m_171488_(-4.0F, -8.5F, 5.5F, 9.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(72, 82).m_171488_(-3.0F, -7.5F, 6.5F, 7.0F, 28.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 5.2099F, -6.3745F, 0.1309F, 0.0F, 0.0F));

		// The second head cube is also zero-depth: a 12 by 9 sheet, 4 units wider than the head
		// box, laid on its front face at z = -4.5.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -6.0F, -4.5F, 8.0F, 9.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(38, 8).m_171488_(-6.0F, -6.0F, -4.5F, 12.0F, 9.0F, 0.0F, new CubeDeformation(0.3F)), PartPose.m_171419_(0.0F, -20.0F, -2.0F));

		// The arms sit at x = ±11.5 and y = -13, and their pads are offset in opposite directions
		// (-5.5 versus -2.5) so each pad hangs outward.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 116).m_171488_(-5.5F, -3.5F, -4.0F, 8.0F, 5.0F, 7.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-11.5F, -13.0F, 0.0F));

		PartDefinition right_arm_r1 = right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(78, 34).m_171488_(-3.5F, -8.5F, -3.5F, 5.0F, 17.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, -0.5F, 0.1309F, 0.0F, 0.2618F));

		PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(102, 34).m_171488_(-3.0F, 2.1901F, -2.5863F, 6.0F, 17.0F, 7.0F, new CubeDeformation(0.2F))
				.m_171514_(76, 111).m_171488_(-3.0F, -1.8099F, -2.5863F, 6.0F, 10.0F, 7.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-2.5F, 11.25F, -0.5F, -0.1309F, 0.0F, 0.0F));

		// The held sword is turned -1.5708 rad (90 degrees) about X and 1.309 rad (75 degrees)
		// about Z relative to right_hand, so it follows the hand if the hand is ever posed.
		PartDefinition sword = right_hand.m_171599_("sword", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0029F, 14.9777F, -1.25F, -1.5708F, 0.0F, 1.309F));

		PartDefinition sword_r2 = sword.m_171599_("sword_r2", CubeListBuilder.m_171558_().m_171514_(112, 92).m_171488_(-2.0F, -22.9401F, -0.4137F, 3.0F, 7.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(104, 87).m_171488_(-5.0F, -15.9401F, -1.4137F, 9.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(88, 82).m_171488_(-4.0F, -13.9401F, -0.4137F, 7.0F, 28.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0223F, 17.9401F, -0.0834F, 0.0F, -0.2618F, 0.0F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(30, 116).m_171488_(-2.5F, -3.5F, -4.0F, 8.0F, 5.0F, 7.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(11.5F, -13.0F, 0.0F));

		PartDefinition left_arm_r1 = left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(78, 58).m_171488_(-1.5F, -8.5F, -3.5F, 5.0F, 17.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, -0.5F, 0.1309F, 0.0F, -0.2618F));

		PartDefinition left_hand = left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(102, 58).m_171488_(-3.0F, 2.1901F, -2.5863F, 6.0F, 17.0F, 7.0F, new CubeDeformation(0.2F))
				.m_171514_(102, 111).m_171488_(-3.0F, -1.8099F, -2.5863F, 6.0F, 10.0F, 7.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(2.5F, 11.25F, -0.5F, -0.1309F, 0.0F, 0.0F));

		// Legs and feet are empty pivots carrying rotated child boxes; each foot pivot sits 9
		// units below its leg pivot.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 4.0F, 0.0F));

		PartDefinition right_leg_r1 = right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, 0.5F, -0.0698F, 0.2269F, 0.0698F));

		PartDefinition right_feet = right_leg.m_171599_("right_feet", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 9.0F, 0.0F));

		PartDefinition right_feet_r1 = right_feet.m_171599_("right_feet_r1", CubeListBuilder.m_171558_().m_171514_(106, 0).m_171488_(-3.0F, -5.5F, -2.5F, 6.0F, 11.0F, 5.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-0.5F, 5.5F, 0.5F, 0.0F, 0.1309F, 0.0F));

		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 4.0F, 0.0F));

		PartDefinition left_leg_r1 = left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(84, 17).m_171488_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, 0.5F, -0.0698F, -0.2269F, -0.0698F));

		PartDefinition left_feet = left_leg.m_171599_("left_feet", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 9.0F, 0.0F));

		PartDefinition left_feet_r1 = left_feet.m_171599_("left_feet_r1", CubeListBuilder.m_171558_().m_171514_(106, 17).m_171488_(-3.0F, -5.5F, -2.5F, 6.0F, 11.0F, 5.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.5F, 5.5F, 0.5F, 0.0F, -0.1309F, 0.0F));

		// Texture offsets above reach up to (112, 92) and must stay inside this 128 by 128 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Returns the baked root that the hierarchical base class draws from.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}


	/**
	 * No argument is read, so pose does not depend on the entity, its movement or its head angles.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

	}
}
