/*
 * Defines a two-legged bird model and poses it each frame from the entity's state. createBodyLayer
 * builds a part tree in which the neck and head hang from the body, the tail and wings hang from a
 * rotated main body, and both legs hang directly from the root, all laid out on a 72 by 72
 * texture. The constructor keeps handles to the body, neck and head by the names used in that
 * tree, so the two must stay in step. Each frame the animation method resets every part, sets the
 * head's size and look rotation, blends a walk or run cycle, and layers any running keyframe
 * animations on top.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.BeachTerrorBirdAnimation;
import com.braviren.jerotesvillage.entity.Animal.BeachTerrorBirdEntity;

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

public class Modelbeach_terror_bird<T extends BeachTerrorBirdEntity> extends AgeableHierarchicalModel<T> {
	/**
	 * Pairs the namespace and path with the "main" layer name; the baked ModelPart passed to the
	 * constructor is expected to come from the layer built by createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "beach_terror_bird"), "main");
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart neck;
	private final ModelPart head;

	public Modelbeach_terror_bird(ModelPart root) {
		// The superclass draws young entities at 0.5 scale with a 24-unit vertical offset;
		// combined with the 1.4 head scale set for babies below, a baby's head ends up about 0.7
		// of adult size.
		super(0.5F, 24.0F);
		this.root = root;
		// Each lookup goes one level deeper (neck under body, head under neck), so renaming or
		// re-nesting these parts in createBodyLayer breaks construction.
		this.body = root.m_171324_("body");
		this.neck = body.m_171324_("neck");
		this.head = neck.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Body, neck, tail, wing, leg and foot parts carry no cubes and serve as pivots; their
		// geometry sits on children such as neck_r1, so animating a pivot swings those children
		// without overwriting the children's built-in rotation.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 2.4707F, -3.3423F));

		PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.4707F, -5.6577F));

		// A 1.5708 rad (about 90 degree) turn about X swings this box's 12-unit depth into the
		// vertical.
		neck.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(28, 24).m_171488_(-3.0F, -4.0F, -3.0F, 6.0F, 5.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.5708F, 0.0F, 0.0F));

		// Three boxes share the head: the skull, grown by 0.25 on every side, and two boxes
		// reaching forward to z = -11.
		PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 51).m_171488_(-3.0F, -4.0F, -5.0F, 6.0F, 6.0F, 7.0F, new CubeDeformation(0.25F))
				.m_171514_(38, 13).m_171488_(-2.5F, -3.0F, -10.0F, 5.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(27, 27).m_171488_(-2.5F, -2.5F, -11.0F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -9.0F, -2.0F));

		head.m_171599_("hair", CubeListBuilder.m_171558_().m_171514_(12, 51).m_171488_(-3.0F, 0.0F, 0.5F, 6.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 1.5F));

		head.m_171599_("bill", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-2.5F, 0.0F, -5.0F, 5.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -5.0F));

		// Because main_body is turned about 90 degrees about X, the offsets of its tail and wing
		// children are measured in that rotated frame, not in world up and forward.
		PartDefinition main_body = body.m_171599_("main_body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -7.6577F, -3.5293F, 10.0F, 18.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.5708F, 0.0F, 0.0F));

		PartDefinition tail = main_body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 9.6985F, 1.0028F));

		tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(26, 58).m_171488_(-3.5F, 1.5115F, 5.7386F, 7.0F, 8.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(31, 41).m_171488_(-4.0F, -4.4885F, 3.7386F, 8.0F, 8.0F, 3.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 4.7575F, -7.6761F, 0.0873F, 0.0F, 0.0F));

		tail.m_171599_("tail_r2", CubeListBuilder.m_171558_().m_171514_(38, 0).m_171488_(-4.0F, -3.0F, -3.5F, 8.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -2.5744F, 0.0F, 0.0F));

		PartDefinition left_wing = main_body.m_171599_("left_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.5F, -4.4707F, 1.3423F));

		// m_171480_ mirrors the texture for the following cube and m_171555_(false) switches
		// mirroring off again; the right wing below uses the same texture offset (10, 27) without
		// mirroring.
		left_wing.m_171599_("left_wing_r1", CubeListBuilder.m_171558_().m_171514_(10, 27).m_171480_().m_171488_(-0.5F, -3.0F, -8.0F, 1.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -2.0F, 1.5708F, 0.0F, 0.0F));

		PartDefinition right_wing = main_body.m_171599_("right_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.5F, -4.4707F, 1.3423F));

		right_wing.m_171599_("right_wing_r1", CubeListBuilder.m_171558_().m_171514_(10, 27).m_171488_(-0.5F, -3.0F, -8.0F, 1.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -2.0F, 1.5708F, 0.0F, 0.0F));

		// Legs hang from the root rather than from body, so animations that move body leave the
		// legs where they are.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 4.0F, 0.0F));

		left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(18, 41).m_171480_().m_171488_(1.25F, -10.0F, -1.0F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.025F)).m_171555_(false), PartPose.m_171423_(-2.0F, 16.0F, 0.5F, 0.0873F, 0.0F, 0.0F));

		left_leg.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(54, 41).m_171480_().m_171488_(0.25F, -5.5F, -2.5F, 4.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 3.504F, -0.0913F, 0.0873F, 0.0F, 0.0F));

		// Each foot pivots 11 units below its leg pivot, so rotating the foot moves only the lower
		// leg and toes.
		PartDefinition left_foot = left_leg.m_171599_("left_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 11, 0));

		left_foot.m_171599_("left_foot_r1", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171480_().m_171488_(1.25F, -6.0F, -1.0F, 2.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 5.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

		left_foot.m_171599_("left_foot2", CubeListBuilder.m_171558_().m_171514_(46, 54).m_171480_().m_171488_(-1.75F, -1.1F, -6.0F, 4.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0, 9, 0));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 4.0F, 0.0F));

		right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(18, 41).m_171488_(-3.25F, -10.0F, -1.0F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.025F)), PartPose.m_171423_(2.0F, 16.0F, 0.5F, 0.0873F, 0.0F, 0.0F));

		right_leg.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(54, 41).m_171488_(-4.25F, -5.5F, -2.5F, 4.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 3.504F, -0.0913F, 0.0873F, 0.0F, 0.0F));

		PartDefinition right_foot = right_leg.m_171599_("right_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 11, 0));

		right_foot.m_171599_("right_foot_r1", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-3.25F, -6.0F, -1.0F, 2.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 5.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

		right_foot.m_171599_("right_foot2", CubeListBuilder.m_171558_().m_171514_(46, 54).m_171488_(-2.25F, -1.1F, -6.0F, 4.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0, 9, 0));

		// The texture offsets above are laid out for a 72 by 72 image; a texture of a different
		// size would misplace them.
		return LayerDefinition.m_171565_(meshdefinition, 72, 72);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// All parts go back to their built poses first because the animation calls below add onto
		// the current pose; without this, offsets would pile up from frame to frame.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// Both branches set all three axes, so every call leaves the head scale fixed by the
		// current entity's age alone.
		if (entity.m_6162_()) {
			this.head.f_233553_ = 1.4F;
			this.head.f_233554_ = 1.4F;
			this.head.f_233555_ = 1.4F;
		}
		else {
			this.head.f_233553_ = 1.0F;
			this.head.f_233554_ = 1.0F;
			this.head.f_233555_ = 1.0F;
		}
		// Look angles arrive in degrees and are set before the animations, which then add onto
		// them; a 45 degree turn becomes about 0.785 rad.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);


		// Aggressive entities get the run cycle in place of the walk cycle. The arguments 2f and
		// 2f double the playback speed and set the blend weight to limbSwingAmount times 2, capped
		// at 1, so 0.25 blends at half strength and 0.5 or more at full.
		if(entity.m_5912_()) {
			this.m_267799_(BeachTerrorBirdAnimation.RUN, limbSwing, limbSwingAmount, 2f, 2f);
		} else {
			this.m_267799_(BeachTerrorBirdAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
		}


		// Each of these plays only while its AnimationState is running, timed from ageInTicks, and
		// they apply in this order on top of the walk or run pose, so any that overlap add
		// together.
		this.m_233381_(entity.idleAnimationState, BeachTerrorBirdAnimation.IDLE, ageInTicks);

		this.m_233381_(entity.attack1AnimationState, BeachTerrorBirdAnimation.ATTACK1, ageInTicks);
		this.m_233381_(entity.attack2AnimationState, BeachTerrorBirdAnimation.ATTACK2, ageInTicks);
		this.m_233381_(entity.attack3AnimationState, BeachTerrorBirdAnimation.ATTACK3, ageInTicks);
		this.m_233381_(entity.fallAnimationState, BeachTerrorBirdAnimation.FALL, ageInTicks);
		this.m_233381_(entity.toFallAnimationState, BeachTerrorBirdAnimation.TOFALL, ageInTicks);
		this.m_233381_(entity.stopFallAnimationState, BeachTerrorBirdAnimation.STOPFALL, ageInTicks);

		this.m_233381_(entity.sitAnimationState, BeachTerrorBirdAnimation.SIT, ageInTicks);
		this.m_233381_(entity.toSitAnimationState, BeachTerrorBirdAnimation.TOSIT, ageInTicks);
		this.m_233381_(entity.stopSitAnimationState, BeachTerrorBirdAnimation.STOPSIT, ageInTicks);

	}


	@Override
	public ModelPart m_142109_() {
		// Returns the tree given to the constructor; the reset at the start of the animation
		// method walks every part from here.
		return root;
	}

}
