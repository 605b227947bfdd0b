/*
 * Builds a large frog model as a part tree and animates it from the entity's state on every frame.
 * The head and eyes hang under the body, while both legs hang straight off the root. Each frame,
 * m_6973_ first runs m_233569_ on every part. It then picks a movement animation depending on
 * whether the entity is in water, and finally applies one keyframe animation for each animation
 * state field of the entity. The root kept here is what m_142109_ returns, and the reset and
 * animation calls go through it.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.WonderlandGiantFrogAnimation;
import com.braviren.jerotesvillage.entity.Animal.WonderlandGiantFrogEntity;

import net.minecraft.client.animation.definitions.FrogAnimation;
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

public class Modelwonderland_giant_frog<T extends WonderlandGiantFrogEntity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wonderland_giant_frog"), "main");
	/**
	 * Kept whole because m_142109_ returns it, and m_6973_ walks all parts beneath it.
	 */
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;

	public Modelwonderland_giant_frog(ModelPart root) {
		this.root = root;
		this.body = root.m_171324_("body");
		// Looked up under body rather than root, matching the nesting built in createBodyLayer.
		this.head = body.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(6, 2).m_171488_(-9.0F, -3.225F, -3.0F, 18.0F, 6.0F, 18.0F, new CubeDeformation(1.0F))
				.m_171514_(28, 60).m_171488_(-8.0F, -2.875F, -9.0F, 16.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 26).m_171488_(-9.0F, -8.125F, -3.5F, 18.0F, 5.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, 20.125F, -3.0F));

		// The head is a child of body, so anything that moves body also carries the head and,
		// through it, the eyes.
		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(28, 49).m_171488_(-8.0F, -2.25F, -8.75F, 16.0F, 5.0F, 6.0F, new CubeDeformation(-0.2F)), PartPose.m_171419_(0.0F, -5.375F, -0.25F));

		// Both eye boxes share texture offset (0, 0); the second uses m_171480_ and sits at 2.0
		// instead of -7.0, so each lies 4.5 from centre.
		head.m_171599_("eyes", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -1.5F, -2.5F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171480_().m_171488_(2.0F, -1.5F, -2.5F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, -3.25F, -3.25F));

		body.m_171599_("tongue", CubeListBuilder.m_171558_().m_171514_(66, 0).m_171488_(-4.0F, 0.0F, -13.0F, 8.0F, 0.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.5F, -1.225F, 9.9F));

		body.m_171599_("croaking_body", CubeListBuilder.m_171558_().m_171514_(56, 86).m_171488_(-7.0F, -2.0F, -3.0F, 14.0F, 4.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171419_(0.0F, 0.775F, -3.9F));

		// The left arm reuses the right arm's texture offsets with m_171480_ applied. Its pose
		// mirrors the right arm (8.75 against -8.75).
		body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 64).m_171480_().m_171488_(-1.25F, -0.505F, -2.75F, 5.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(-8, 88).m_171480_().m_171488_(-5.25F, 5.395F, -4.75F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(8.75F, -1.62F, -5.75F));

		body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 64).m_171488_(-3.75F, -0.505F, -2.75F, 5.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(-8, 88).m_171488_(-2.75F, 5.395F, -4.75F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.75F, -1.62F, -5.75F));

		// The legs are attached to the root, not to body, so body's pose and animations do not
		// move them. Their offsets of 10.5 and -11.5 each lie 11 away from body's -0.5.
		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171480_().m_171488_(-4.0F, -0.505F, -2.5F, 6.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(-8, 80).m_171480_().m_171488_(-3.0F, 5.395F, -5.5F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.5F, 18.505F, 9.5F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.0F, -0.505F, -2.5F, 6.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(-8, 80).m_171488_(-5.0F, 5.395F, -5.5F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-11.5F, 18.505F, 9.5F));
		// The texture is 96x96, which covers the largest offset used here, (66, 0), plus the
		// 14-deep tongue plane.
		return LayerDefinition.m_171565_(meshdefinition, 96, 96);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs m_233569_ on every part before any animation, so each frame starts from the same
		// part state and not from the previous frame's result.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// In water, the frog uses the walk-style animation from FrogAnimation with a third
		// argument of 1.0. On land, WALK uses 1.5 instead.
		if (entity.m_20072_()) {
			this.m_267799_(FrogAnimation.f_232339_, limbSwing, limbSwingAmount, 1.0F, 2.5F);
		} else {
			// WALK plays when both velocity components read by m_7096_ and m_7094_ are nonzero, or
			// when the entity is not jumping. For example, with values 0.1 and 0 while jumping,
			// neither side holds and WALK is skipped.
			if((entity.m_20184_().m_7096_()!= 0 && entity.m_20184_().m_7094_()!= 0) || !entity.isJumping()) {
				this.m_267799_(WonderlandGiantFrogAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.5F);
			}
		}
		// These calls run every frame; which ones take effect depends on the entity's state
		// objects.
		this.m_233381_(entity.swimIdleAnimationState, FrogAnimation.f_232340_, ageInTicks);
		this.m_233381_(entity.jumpAnimationState, WonderlandGiantFrogAnimation.JUMP, ageInTicks);
		this.m_233381_(entity.croakAnimationState, WonderlandGiantFrogAnimation.CROAK, ageInTicks);
		this.m_233381_(entity.tongueAnimationState, FrogAnimation.f_232338_, ageInTicks);
		// Both attack animations are driven by the same attackAnimationState; isFakeBoss only
		// decides which keyframes it plays.
		if(entity.isFakeBoss()) {
			this.m_233381_(entity.attackAnimationState, WonderlandGiantFrogAnimation.BOSSATTACK, ageInTicks);
		}else {
			this.m_233381_(entity.attackAnimationState, WonderlandGiantFrogAnimation.ATTACK, ageInTicks);
		}
		this.m_233381_(entity.eatAnimationState, WonderlandGiantFrogAnimation.EAT, ageInTicks);
		this.m_233381_(entity.sitAnimationState, WonderlandGiantFrogAnimation.SIT, ageInTicks);
		this.m_233381_(entity.toSitAnimationState, WonderlandGiantFrogAnimation.TOSIT, ageInTicks);
		this.m_233381_(entity.stopSitAnimationState, WonderlandGiantFrogAnimation.STOPSIT, ageInTicks);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
