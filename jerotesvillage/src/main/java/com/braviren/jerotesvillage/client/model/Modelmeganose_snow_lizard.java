/*
 * Builds and poses a four-legged lizard with a head, a neck, a body, a three-segment tail and
 * two-piece legs. createBodyLayer defines the mesh, and the constructor keeps the root it is given
 * along with that root's head part. m_6973_ first applies m_233569_ to each part listed by the
 * root's m_171331_. It then sets three head fields according to the entity's m_6162_ check and
 * converts the look angles for the head. Last, it applies the walk, idle and two attack clips from
 * MeganoseSnowLizardAnimation.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.MeganoseSnowLizardAnimation;
import com.braviren.jerotesvillage.entity.Animal.MeganoseSnowLizardEntity;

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

public class Modelmeganose_snow_lizard<T extends MeganoseSnowLizardEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "meganose_snow_lizard"), "main");
	private final ModelPart root;
	private final ModelPart head;

	public Modelmeganose_snow_lizard(ModelPart root) {
		super(0.5f, 24.0f);
		this.root = root;
		// Looked up by the same "head" name that createBodyLayer gives the part; m_6973_ writes to
		// this part directly on each call.
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(44, 95).m_171488_(-2.5F, -5.0F, -12.75F, 5.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 76).m_171488_(-5.5F, -3.0F, -9.0F, 11.0F, 10.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 65).m_171488_(-4.5F, -2.0F, -7.0F, 9.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 3.0F, -15.0F));

		partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(31, 42).m_171488_(-6.5F, -4.0F, -6.0F, 13.0F, 11.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 3.0F, -11.0F));

		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.5F, -2.5F, -13.0F, 15.0F, 15.0F, 27.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 42).m_171488_(-0.5F, -7.5F, -15.75F, 1.0F, 5.0F, 29.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 3.5F, 0.0F));

		// Every leg and foot holder gets a bare builder and carries its cubes on a child whose
		// name ends in _r1. Each foot is added under its own leg rather than under the root.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.3F, 6.5F, 9.5F));
		right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-3.0F, -3.5F, -3.5F, 6.0F, 13.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2182F, 0.0F, 0.5672F));

		PartDefinition right_hind_foot = right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.3F, 6.5F, 1.0F));
		right_hind_foot.m_171599_("right_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(0, 93).m_171488_(-3.0F, -6.0F, -3.5F, 5.0F, 12.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-5.25F, 5.0F, -2.0F, 0.0873F, 0.0F, 0.0F));

		// The left pieces mirror the right ones: the pose x values and any non-zero last pose
		// value change sign, and the cube calls add m_171480_ and m_171555_(false).
		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.3F, 6.5F, 9.5F));
		left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171480_().m_171488_(-3.0F, -3.5F, -3.5F, 6.0F, 13.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2182F, 0.0F, -0.5672F));

		PartDefinition left_hind_foot = left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.3F, 6.5F, 1.0F));
		left_hind_foot.m_171599_("left_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(0, 93).m_171480_().m_171488_(-2.0F, -6.0F, -3.5F, 5.0F, 12.0F, 6.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(5.25F, 5.0F, -2.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.3F, 4.5F, -9.0F));
		right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(36, 76).m_171488_(-3.0F, -1.5F, -3.0F, 6.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 0.0F, 0.0F, 0.1309F, 0.0F, -0.5672F));

		PartDefinition right_front_foot = right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.3F, 7.0F, 2.0F));
		right_front_foot.m_171599_("right_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(88, 50).m_171488_(-3.0F, -6.5F, -4.0F, 5.0F, 13.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, 6.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.3F, 4.5F, -9.0F));
		left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(36, 76).m_171480_().m_171488_(-3.0F, -1.5F, -3.0F, 6.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.1309F, 0.0F, 0.5672F));

		PartDefinition left_front_foot = left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.3F, 7.0F, 2.0F));
		left_front_foot.m_171599_("left_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(88, 50).m_171480_().m_171488_(-2.0F, -6.5F, -4.0F, 5.0F, 13.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-7.0F, 6.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

		// The tail chain nests tail2 under tail and tail3 under tail2, and each of the three
		// carries its own cube.
		PartDefinition tail = partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(57, 0).m_171488_(-4.5F, -5.5F, 0.0F, 9.0F, 11.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 8.5F, 14.0F));

		PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(75, 33).m_171488_(-3.5F, -4.0F, 0.5F, 7.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.5F, 11.5F));

		tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(90, 14).m_171488_(-1.5F, -2.0F, 0.5F, 3.0F, 4.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.0F, 9.0F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Applied to each part that the root's m_171331_ returns, before anything else here, so
		// every write below lands after it.
		m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// Each branch writes all three head fields, so a value left by an earlier call for a baby
		// never carries over to an adult, and the reverse also holds.
		if (entity.m_6162_()) {
			head.f_233553_ = 1.4f;
			head.f_233554_ = 1.4f;
			head.f_233555_ = 1.4f;
		}
		else {
			head.f_233553_ = 1.0f;
			head.f_233554_ = 1.0f;
			head.f_233555_ = 1.0f;
		}

		// degrees to radians
		head.f_104204_ = netHeadYaw * 0.017453292F;
		// For example, a netHeadYaw of 30 becomes 30 × 0.017453292 ≈ 0.5236 in the head field;
		// headPitch is converted the same way.
		head.f_104203_ = headPitch * 0.017453292F;

		// The walk clip is driven by limbSwing and limbSwingAmount with two 2.0 factors rather
		// than by an animation state. Each of the next three clips reads its own state field on
		// the entity together with ageInTicks, so idle and both attacks can be started separately.
		m_267799_(MeganoseSnowLizardAnimation.WALK, limbSwing, limbSwingAmount, 2.0f, 2.0f);
		m_233381_(entity.idleAnimationState, MeganoseSnowLizardAnimation.IDLE, ageInTicks);
		m_233381_(entity.attack1AnimationState, MeganoseSnowLizardAnimation.ATTACK1, ageInTicks);
		// The clips run after the head angles are set, so any head values a clip writes are
		// applied after the look rotation.
		m_233381_(entity.attack2AnimationState, MeganoseSnowLizardAnimation.ATTACK2, ageInTicks);
	}

	/**
	 * Returns the root given to the constructor; m_6973_ reaches every part through it.
	 */
	public ModelPart m_142109_() {
		return root;
	}
}
