/*
 * Defines the dust moth's model: a body with two overlapping boxes and flat antennae, plus three
 * leg pairs and two wings, all attached as children of one body part on a 64×64 texture. All
 * posing comes from keyframe animations. On every frame setupAnim first resets every part, then
 * applies a movement-scaled flight animation for adults only, and finally the idle and dust
 * animations tied to the entity's animation states. Baby scaling comes from the ageable
 * hierarchical base class.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.DustMothAnimation;
import com.braviren.jerotesvillage.entity.Animal.DustMothEntity;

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

public class Modeldust_moth<T extends DustMothEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "dust_moth"), "main");
	/**
	 * Kept so setupAnim can reach every part through the root accessor when it resets poses and
	 * applies animations.
	 */
	private final ModelPart root;

	public Modeldust_moth(ModelPart root) {
        // Babies are drawn at 0.5 scale and offset 24 units in y by the base class.
        super(0.5F,24.0F);
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// With the body pivot at y 21 and the main box spanning y -1 to 3, its underside lands at
		// 24, the model-space floor; the second, slightly inflated box wraps the front-middle
		// section.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -1.0F, -5.0F, 4.0F, 4.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 14).m_171488_(-2.5F, -1.8F, -3.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(0.0F, 21.0F, 0.0F));

		// Antennae are zero-width planes, yawed ±1.0472 rad (60°) so they splay apart from the
		// front end of the body.
		body.m_171599_("left_antenna", CubeListBuilder.m_171558_().m_171514_(18, -3).m_171480_().m_171488_(-0.0196F, -1.0F, -2.666F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.3366F, -1.0F, -5.083F, 0.0F, -1.0472F, 0.0F));

		body.m_171599_("right_antenna", CubeListBuilder.m_171558_().m_171514_(18, -3).m_171488_(0.0196F, -1.0F, -2.666F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3366F, -1.0F, -5.083F, 0.0F, 1.0472F, 0.0F));

		// Each leg group sits at x 1.5, and its two planes are offset to x -3 and 0, so in body
		// space they land at -1.5 and +1.5, one on each side.
		PartDefinition front_legs = body.m_171599_("front_legs", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.5F, 3.0F, -2.0F));

		// Front and middle legs splay ±0.6109 rad (about 35°) in yaw; the back pair uses a smaller
		// ±0.3927 (22.5°).
		front_legs.m_171599_("front_legs_r1", CubeListBuilder.m_171558_().m_171514_(18, 2).m_171488_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 1.0F, -1.0F, 0.0F, 0.6109F, 0.0F));

		front_legs.m_171599_("front_legs_r2", CubeListBuilder.m_171558_().m_171514_(18, 2).m_171480_().m_171488_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, -1.0F, 0.0F, -0.6109F, 0.0F));

		PartDefinition middle_legs = body.m_171599_("middle_legs", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.5F, 3.0F, 0.0F));

		middle_legs.m_171599_("middle_legs_r1", CubeListBuilder.m_171558_().m_171514_(18, 4).m_171480_().m_171488_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, -1.0F, 0.0F, -0.6109F, 0.0F));

		middle_legs.m_171599_("middle_legs_r2", CubeListBuilder.m_171558_().m_171514_(18, 4).m_171488_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 1.0F, -1.0F, 0.0F, 0.6109F, 0.0F));

		PartDefinition back_legs = body.m_171599_("back_legs", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.5F, 3.0F, 2.0F));

		back_legs.m_171599_("back_legs_r1", CubeListBuilder.m_171558_().m_171514_(18, 6).m_171488_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 1.0F, -1.0F, 0.0F, 0.3927F, 0.0F));

		back_legs.m_171599_("back_legs_r2", CubeListBuilder.m_171558_().m_171514_(18, 6).m_171480_().m_171488_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, -1.0F, 0.0F, -0.3927F, 0.0F));

		// Each wing is two horizontal planes, and the rear one sits 0.1 lower so the overlapping
		// quads are not coplanar; the left wing spans x 0 to +9 and mirrors its texture.
		body.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(22, 6).m_171480_().m_171488_(0.0F, 0.0F, -1.0F, 9.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(22, 0).m_171480_().m_171488_(0.0F, 0.1F, 2.0F, 6.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(1.5F, -1.0F, -3.0F));

		// The right wing boxes end at x 0, so the part's pivot at -1.5 becomes the hinge where the
		// wing meets the body side.
		body.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(22, 6).m_171488_(-9.0F, 0.0F, -1.0F, 9.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 0).m_171488_(-6.0F, 0.1F, 2.0F, 6.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.5F, -1.0F, -3.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public ModelPart m_142109_() {
		// Returns the baked root passed to the constructor; setupAnim walks every part beneath it.
		return this.root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part returns to its baked pose first, because keyframe animations add their
		// offsets to the current pose and would otherwise pile up from frame to frame.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// adults play the flight animation driven by movement
		if (!entity.m_6162_()) {
			// Playback time is limbSwing × 50 × 1.5 ms, and strength is min(limbSwingAmount × 2,
			// 1), so an amount of 0.3 gives 0.6 strength and anything from 0.5 up plays in full.
			this.m_267799_(DustMothAnimation.FLY, limbSwing, limbSwingAmount, 1.5F, 2.0F);
		}
		// Idle and dust play only while their entity animation states are running, timed by
		// ageInTicks, and they apply to babies as well as adults.
		this.m_233381_(entity.idleAnimationState, DustMothAnimation.IDLE, ageInTicks);
		this.m_233381_(entity.dustAnimationState, DustMothAnimation.DUST, ageInTicks);
	}
}
