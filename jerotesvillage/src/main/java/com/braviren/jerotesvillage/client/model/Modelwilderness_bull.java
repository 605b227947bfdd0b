/*
 * Defines the wilderness bull's part tree and poses it on each call from the entity's state.
 * createBodyLayer builds top-level parts named head, body and four legs, each leg with a foot
 * child, and the constructor keeps the root of that tree along with its head part. m_6973_ first
 * applies m_233569_ to every part, then sets the head's scale and angles from the entity and its
 * getRushAttackDamageTick value. It then picks exactly one of three movement clips and finally
 * applies five state-driven clips in a fixed order.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.WildernessBullAnimation;
import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;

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

/**
 * The bound T extends WildernessBullEntity lets m_6973_ call the bull's own getters and read its
 * animation state fields without casting.
 */
public class Modelwilderness_bull<T extends WildernessBullEntity> extends AgeableHierarchicalModel<T> {

	/**
	 * The key is jerotesvillage:wilderness_bull with layer main; the armor subclass declares its
	 * own static field with the same name, which hides this one when accessed through that class.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wilderness_bull"), "main");
	private final ModelPart head;
	private final ModelPart root;



	/**
	 * The root passed in must contain a top-level part named "head", or the lookup below finds
	 * nothing to assign; both createBodyLayer versions in these files define one.
	 */
	public Modelwilderness_bull(ModelPart root) {
		super(0.5F, 24.0F);
		this.root = root;
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head pivot is (0, -6, -18), tilted 0.1309 rad (about 7.5°) on x. Its two box pairs are
		// mirror images on x: 5.5..13.5 against -14..-6, and 10.5..13.5 against -14..-11, and each
		// pair shares one texture offset.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171488_(-6.0F, -5.975F, -4.525F, 12.0F, 12.0F, 9.0F, new CubeDeformation(0.05F))
				.m_171514_(12, 24).m_171488_(5.5F, -7.5F, -6.0F, 8.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 24).m_171488_(10.5F, -13.5F, -6.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(12, 24).m_171488_(-14.0F, -7.5F, -6.0F, 8.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 24).m_171488_(-14.0F, -13.5F, -6.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, -18.0F, 0.1309F, 0.0F, 0.0F));

		// The four head_r children are children of head, so the yaw and pitch written to head in
		// m_6973_ turn them too, on top of their own fixed x tilts.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(54, 21).m_171488_(-3.0F, -6.0F, -4.5F, 6.0F, 12.0F, 9.0F, new CubeDeformation(0.05F)), PartPose.m_171423_(0.0F, 3.5755F, -0.726F, -0.3491F, 0.0F, 0.0F));

		// With the pose x of 8.25, the two boxes land at x 5.0..10.0 and -11.0..-6.0, which is
		// symmetric about the head's centre.
		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171480_().m_171488_(-3.25F, -2.5F, -0.75F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(0, 33).m_171488_(-19.25F, -2.5F, -0.75F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.25F, -1.8679F, -4.9553F, -0.1745F, 0.0F, 0.0F));

		head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(85, 52).m_171488_(-4.0F, -7.5F, -4.0F, 8.0F, 15.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.4002F, -7.2772F, -0.5236F, 0.0F, 0.0F));

		head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -6.0F, -7.5F, 12.0F, 15.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -3.0F, -0.1745F, 0.0F, 0.0F));

		// The body is turned 1.5708 rad (90°) on x, so sizes given on its y axis lie along z. All
		// of its children inherit this turn.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(3, 60).m_171488_(-9.0F, -20.95F, -10.7F, 18.0F, 18.0F, 18.0F, new CubeDeformation(0.1F))
				.m_171514_(3, 60).m_171488_(-9.0F, -21.1F, -7.55F, 18.0F, 18.0F, 18.0F, new CubeDeformation(-0.2F))
				.m_171514_(120, 48).m_171488_(-7.5F, -10.5F, -13.5F, 15.0F, 27.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.5F, 3.0F, 1.5708F, 0.0F, 0.0F));

		// The -1.7017 rad tilt nearly cancels the body's +1.5708, leaving a net -0.1309 rad for
		// this box.
		body.m_171599_("saddle_armor_r1", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-8.5F, -3.0F, -8.5F, 17.0F, 6.0F, 17.0F, new CubeDeformation(-1.1F)), PartPose.m_171423_(0.0F, 0.1674F, 8.3332F, -1.7017F, 0.0F, 0.0F));

		// tail has no boxes of its own. It gives a pivot at (-0.125, 16.2041, 5.4693) in body
		// space, while tail_r1 carries the box with a fixed 0.3491 rad (about 20°) tilt.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.125F, 16.2041F, 5.4693F));

		tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(144, 0).m_171488_(-1.625F, -0.875F, -10.375F, 3.0F, 3.0F, 21.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.125F, 2.4554F, -8.3312F, 0.3491F, 0.0F, 0.0F));

		// Legs are added to the root, not to body, so the body's 90° turn does not apply to them.
		// Hind legs sit at x ±6 and front legs at x ±9.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(114, 0).m_171488_(-3.0F, -3.45F, -4.55F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-6.0F, -4.5F, 15.0F));

		right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_().m_171514_(115, 22).m_171488_(-3.0F, -1.55F, -1.075F, 6.0F, 18.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171419_(0.0F, 12.0F, -0.75F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(114, 0).m_171480_().m_171488_(-3.0F, -3.45F, -4.55F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(6.0F, -4.5F, 15.0F));

		left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_().m_171514_(115, 22).m_171480_().m_171488_(-3.0F, -1.55F, -1.075F, 6.0F, 18.0F, 6.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171419_(0.0F, 12.0F, -0.75F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(-1.4F, -1.4F, -4.6F, 6.0F, 15.0F, 9.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(-9.0F, -9.0F, -10.5F));

		// The foot offset of 1.5 on this side is matched by -1.5 on the left foot, keeping the
		// feet mirrored.
		right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_().m_171514_(84, 24).m_171488_(-3.0F, -1.25F, -3.75F, 6.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, 14.25F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171480_().m_171488_(-4.5F, -1.4F, -4.6F, 6.0F, 15.0F, 9.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171419_(9.0F, -9.0F, -10.5F));

		left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_().m_171514_(84, 24).m_171480_().m_171488_(-3.0F, -1.25F, -3.75F, 6.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-1.5F, 14.25F, 0.0F));

		// Texture size is 192 by 96; the armor layer uses 256 by 128 instead.
		return LayerDefinition.m_171565_(meshdefinition, 192, 96);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This runs before any value below is set, so every field written later in this call
		// starts from the state m_233569_ leaves.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// All three head fields are assigned on every call, so when m_6162_ turns false they go
		// back to 1.0 rather than keeping 1.1.
		head.f_233555_ = entity.m_6162_() ? 1.1F : 1.0F;
		head.f_233553_ = entity.m_6162_() ? 1.1F : 1.0F;
		head.f_233554_ = entity.m_6162_() ? 1.1F : 1.0F;

		// netHeadYaw arrives in degrees; 90 becomes about 1.5708 rad.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);

		// The rush tick adds 0.003 rad per unit to the pitch. For example, headPitch 10 with a
		// tick of 20 gives 0.1745 + 0.06 = 0.2345 rad. The double sum is cast back to float.
		this.head.f_104203_ = (float) (headPitch * ((float)Math.PI / 180F) + entity.getRushAttackDamageTick() * 0.003);
		// The order sets priority. RIDERUN needs isHorn, m_20160_, and m_6688_ being the same
		// object as m_269323_. If that fails, RUN needs isHorn and m_5912_. Anything else gets
		// WALK, so exactly one clip runs, always with the same 2f, 2f arguments.
		if (entity.isHorn()&&entity.m_20160_()&&entity.m_6688_() == entity.m_269323_()){
			this.m_267799_(WildernessBullAnimation.RIDERUN, limbSwing, limbSwingAmount, 2f, 2f);
		}else if (entity.isHorn()&&entity.m_5912_()){
			this.m_267799_(WildernessBullAnimation.RUN, limbSwing, limbSwingAmount, 2f, 2f);
		} else {
			this.m_267799_(WildernessBullAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
		}
		// These five clips each follow a public AnimationState field on the entity and use
		// ageInTicks rather than limb swing; they are applied after the movement clip in this
		// fixed order.
		this.m_233381_(entity.attackAnimationState, WildernessBullAnimation.ATTACK, ageInTicks);
		this.m_233381_(entity.sitAnimationState, WildernessBullAnimation.SIT, ageInTicks);
		this.m_233381_(entity.toSitAnimationState, WildernessBullAnimation.TOSIT, ageInTicks);
		this.m_233381_(entity.stopSitAnimationState, WildernessBullAnimation.STOPSIT, ageInTicks);
		this.m_233381_(entity.hoeAnimationState, WildernessBullAnimation.HOE, ageInTicks);
	}

	/**
	 * Returns the same root the constructor stored, which is what the reset loop at the start of
	 * m_6973_ walks.
	 */
	public ModelPart m_142109_() {
		return this.root;
	}
}
