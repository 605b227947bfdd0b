/*
 * Builds the mesh for a winged, horned, tailed humanoid and poses it each frame from the state of
 * a SerponCombatExecuterEntity. createBodyLayer declares the part tree, and the constructor looks
 * up the top-level parts by the same names, so a name must match in both places. Each frame,
 * setupAnim first resets every part to its rest pose, then applies head look, optional scale
 * collapse, a walk cycle and keyframe animations. Last, it copies each base limb's pose onto its
 * outer overlay layer. For a BossShowEntity only the reset and the copy run, so the model stays at
 * rest.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.SerponCombatExecuterAnimation;
import com.braviren.jerotesvillage.entity.Boss.Biome.SerponCombatExecuterEntity;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;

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
 * Every entity passed to setupAnim that is not a BossShowEntity must be a
 * SerponCombatExecuterEntity, because it is cast to that type without a check.
 */
public class Modelserpon_combat_executer<T extends LivingEntity>  extends Modelspecial_action<T> {
	/**
	 * Key under which the layer built by createBodyLayer is registered and later baked into the
	 * ModelPart given to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "serpon_combat_executer"), "main");
	/**
	 * Mesh root; the named parts below are its direct children, while horns, mouth, wings and tail
	 * hang deeper and move with their parents.
	 */
	private final ModelPart root;
	public final ModelPart head;
	public final ModelPart hat;
	public final ModelPart body;
	public final ModelPart jacket;
	public final ModelPart left_arm;
	public final ModelPart left_sleeve;
	public final ModelPart right_arm;
	public final ModelPart right_sleeve;
	public final ModelPart left_leg;
	public final ModelPart left_pants;
	public final ModelPart right_leg;
	public final ModelPart right_pants;

	/**
	 * Each getChild name must exist as a direct child in createBodyLayer or the lookup fails when
	 * the model is built.
	 */
	public Modelserpon_combat_executer(ModelPart root) {
		super(root);
		this.root = root;
		this.head = root.m_171324_("head");
		this.hat = root.m_171324_("hat");
		this.body = root.m_171324_("body");
		this.jacket = root.m_171324_("jacket");
		this.left_arm = root.m_171324_("left_arm");
		this.left_sleeve = root.m_171324_("left_sleeve");
		this.right_arm = root.m_171324_("right_arm");
		this.right_sleeve = root.m_171324_("right_sleeve");
		this.left_leg = root.m_171324_("left_leg");
		this.left_pants = root.m_171324_("left_pants");
		this.right_leg = root.m_171324_("right_leg");
		this.right_pants = root.m_171324_("right_pants");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Ear and cloak are added with no cubes at the zero pose, so they exist in the tree but
		// draw nothing.
		partdefinition.m_171599_("ear", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		// An 8x8x8 cube from y -8 to 0, so the head pivot sits at its base, the neck.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The horn pivot is 8.5 units up, half a unit above the top of the head, and is a child of
		// head so it follows head yaw and pitch.
		PartDefinition horn = head.m_171599_("horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.5F, 1.0F));

		// The left horn reuses the right horn's texture at 104,65 mirrored; mirror(false)
		// afterwards keeps later cubes unmirrored. The roll of 0.4363 rad is about 25 degrees,
		// matched by -0.4363 on the right side.
		horn.m_171599_("left_horn_r1", CubeListBuilder.m_171558_().m_171514_(104, 65).m_171480_().m_171488_(0.0F, -6.0F, -4.0F, 0.0F, 8.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.75F, -1.0F, 3.0F, 0.0F, 0.0F, 0.4363F));

		horn.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(104, 65).m_171488_(0.0F, -6.0F, -4.0F, 0.0F, 8.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.75F, -1.0F, 3.0F, 0.0F, 0.0F, -0.4363F));

		head.m_171599_("hair", CubeListBuilder.m_171558_().m_171514_(120, 81).m_171488_(0.0F, -4.0F, -1.5F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 81).m_171488_(0.0F, 0.0F, -2.5F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.25F, 5.5F));

		// The mouth shell and inner mouth share one 6x6x3 box; the outer one is inflated by 0.15
		// and tilted more, so it sits just outside the inner one.
		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.0F, -5.25F, -0.0873F, 0.0F, 0.0F));

		mouth.m_171599_("mouth_out_r1", CubeListBuilder.m_171558_().m_171514_(91, 119).m_171488_(-3.0F, -3.0F, -1.5F, 6.0F, 6.0F, 3.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1396F, 0.0F, 0.0F));

		mouth.m_171599_("mouth_r1", CubeListBuilder.m_171558_().m_171514_(73, 119).m_171488_(-3.0F, -3.0F, -1.5F, 6.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0785F, 0.0F, 0.0F));

		// Same box as the head, inflated by 0.5 on every face, so it renders about 9x9x9 and wraps
		// the head as an outer layer.
		partdefinition.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Body itself has no cubes; it is a pivot so that collapsing or rotating it carries
		// main_body, wings and tail along.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The box spans y -24 to -12 and the part is offset by +24, so in body space the torso
		// covers y 0 to 12, from shoulders down to hips.
		body.m_171599_("main_body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -24.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Wings are flat planes of zero width, angled 0.7854 rad (45 degrees) outward; each outer
		// wing segment adds another 0.5236 rad (30 degrees) of yaw on top of its parent.
		PartDefinition left_wing = body.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171480_().m_171488_(1.3787F, -9.5F, -4.1213F, 0.0F, 24.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 3.0F, 4.0F, 0.0F, 0.7854F, 0.0F));

		left_wing.m_171599_("left_wing_1", CubeListBuilder.m_171558_().m_171514_(0, 81).m_171480_().m_171488_(0.0F, -10.0F, 0.0F, 0.0F, 31.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.3787F, -1.5F, 11.8787F, 0.0F, 0.5236F, 0.0F));

		PartDefinition right_wing = body.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171488_(-1.3787F, -9.5F, -4.1213F, 0.0F, 24.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 3.0F, 4.0F, 0.0F, -0.7854F, 0.0F));

		right_wing.m_171599_("right_wing_1", CubeListBuilder.m_171558_().m_171514_(0, 81).m_171488_(0.0F, -10.0F, 0.0F, 0.0F, 31.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3787F, -1.5F, 11.8787F, 0.0F, -0.5236F, 0.0F));

		// The tail is a chain of nested parts, each offset down by roughly its parent's length, so
		// pitches add up: 0.2618+0.3491+0.5236+0.48+0.0436+0.0873+0.3054 gives about 2.05 rad,
		// close to 117 degrees at tail_7.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(64, 50).m_171488_(-2.0F, -2.0F, -2.4F, 4.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 11.0F, 0.0F));

		// Four boxes on one part: two slightly shrunk inner halves and two inflated outer halves,
		// split at x 0.
		PartDefinition tail_1 = tail.m_171599_("tail_1", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-0.1F, 1.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(-0.05F))
		.m_171514_(0, 16).m_171488_(-3.9F, 1.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(-0.05F))
		.m_171514_(0, 48).m_171488_(0.0F, 1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.25F))
		.m_171514_(0, 32).m_171488_(-4.0F, 1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		PartDefinition tail_2 = tail_1.m_171599_("tail_2", CubeListBuilder.m_171558_().m_171514_(108, 91).m_171488_(-3.0F, 0.5F, -2.0F, 6.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.0F, 0.0F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tail_3 = tail_2.m_171599_("tail_3", CubeListBuilder.m_171558_().m_171514_(108, 101).m_171488_(-3.0F, -0.25F, -2.0F, 6.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 6.5F, 0.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition tail_4 = tail_3.m_171599_("tail_4", CubeListBuilder.m_171558_().m_171514_(106, 111).m_171488_(-2.0F, 0.5F, -1.5F, 4.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.48F, 0.0F, 0.0F));

		PartDefinition tail_5 = tail_4.m_171599_("tail_5", CubeListBuilder.m_171558_().m_171514_(114, 120).m_171488_(-2.0F, 0.25F, -1.5F, 4.0F, 5.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0436F, 0.0F, 0.0F));

		PartDefinition tail_6 = tail_5.m_171599_("tail_6", CubeListBuilder.m_171558_().m_171514_(120, 111).m_171488_(-1.0F, 0.25F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.75F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// tail_7 holds no cube itself; its child carries a flat fin turned -1.5708 rad (-90
		// degrees) about x.
		PartDefinition tail_7 = tail_6.m_171599_("tail_7", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 4.75F, 0.0F, 0.3054F, 0.0F, 0.0F));

		tail_7.m_171599_("tail_7_r1", CubeListBuilder.m_171558_().m_171514_(106, 78).m_171488_(0.0F, -1.0F, -3.5F, 0.0F, 2.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 0.0F, -1.5708F, 0.0F, 0.0F));

		// Jacket is an 8x12x4 torso inflated by 0.25; it gets its pose from body at the end of
		// setupAnim.
		partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// The arm fins reuse the tail fin's texture region at 106,78 with mirroring on both arms.
		left_arm.m_171599_("left_armother_r1", CubeListBuilder.m_171558_().m_171514_(106, 78).m_171480_().m_171488_(-0.05F, -2.0F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.25F, 3.5F, 0.75F, 1.3526F, 0.0F, 0.0873F));

		partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		right_arm.m_171599_("right_armother_r1", CubeListBuilder.m_171558_().m_171514_(106, 78).m_171480_().m_171488_(0.05F, -2.0F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.25F, 3.5F, 0.75F, 1.3526F, 0.0F, -0.0873F));

		partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// Legs and pants have no cubes; they only provide pivots, which setupAnim can still scale
		// and copy.
		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		// Texture size is 128 by 128; every texOffs above must fall inside it.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Runs once per rendered frame before drawing; the steps must stay in this order.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resetting every part first stops pose changes from the previous frame from carrying over
		// into this one.
		root().m_171331_().forEach(ModelPart::m_233569_);
		// A BossShowEntity skips every entity-driven step, so its parts keep the rest pose set by
		// the reset above.
		if(!(entity instanceof BossShowEntity)) {
			// degrees to radians
			this.head.f_104204_ = netHeadYaw * 0.017453292F;
			this.head.f_104203_ = headPitch * 0.017453292F;

			// When isTrueCome is false, subtracting each scale from itself sets x, y and z scale
			// to zero. Because children inherit the parent transform, head, body and limbs
			// collapse together with their horns, wings and tail.
			if (!((SerponCombatExecuterEntity)entity).isTrueCome()) {
				this.head.f_233553_ -= this.head.f_233553_;
				this.head.f_233554_ -= this.head.f_233554_;
				this.head.f_233555_ -= this.head.f_233555_;

				this.body.f_233553_ -= this.body.f_233553_;
				this.body.f_233554_ -= this.body.f_233554_;
				this.body.f_233555_ -= this.body.f_233555_;

				this.right_arm.f_233553_ -= this.right_arm.f_233553_;
				this.right_arm.f_233554_ -= this.right_arm.f_233554_;
				this.right_arm.f_233555_ -= this.right_arm.f_233555_;

				this.left_arm.f_233553_ -= this.left_arm.f_233553_;
				this.left_arm.f_233554_ -= this.left_arm.f_233554_;
				this.left_arm.f_233555_ -= this.left_arm.f_233555_;

				this.right_leg.f_233553_ -= this.right_leg.f_233553_;
				this.right_leg.f_233554_ -= this.right_leg.f_233554_;
				this.right_leg.f_233555_ -= this.right_leg.f_233555_;

				this.left_leg.f_233553_ -= this.left_leg.f_233553_;
				this.left_leg.f_233554_ -= this.left_leg.f_233554_;
				this.left_leg.f_233555_ -= this.left_leg.f_233555_;
			}

			// The attack walk cycle is used only while the entity is aggressive and its main hand
			// item is not empty; otherwise the plain walk runs.
			if(((SerponCombatExecuterEntity)entity).m_5912_() && !((SerponCombatExecuterEntity)entity).m_21205_().m_41619_())
			{
				this.animateWalk(SerponCombatExecuterAnimation.ATTACKWALK, limbSwing, limbSwingAmount, 1.5F,2.0F);
			}
			else
			{
				this.animateWalk(SerponCombatExecuterAnimation.WALK, limbSwing, limbSwingAmount, 1.5F,2.0F);
			}
			// Each animation state is paired with its keyframe definition and sampled at
			// ageInTicks; all of them act on the same parts after the walk layer has been applied.
			this.animate(((SerponCombatExecuterEntity)entity).idleAnimationState, SerponCombatExecuterAnimation.IDLE, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).attack1AnimationState, SerponCombatExecuterAnimation.ATTACK1, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).attack2AnimationState, SerponCombatExecuterAnimation.ATTACK2, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).swordAttack1AnimationState, SerponCombatExecuterAnimation.SWORDATTACK1, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).swordAttack2AnimationState, SerponCombatExecuterAnimation.SWORDATTACK2, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).swordAttack3AnimationState, SerponCombatExecuterAnimation.SWORDATTACK3, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).swordAttack4AnimationState, SerponCombatExecuterAnimation.SWORDATTACK4, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).block1AnimationState, SerponCombatExecuterAnimation.BLOCK1, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).block2AnimationState, SerponCombatExecuterAnimation.BLOCK2, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).block3AnimationState, SerponCombatExecuterAnimation.BLOCK3, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).flameAttackAnimationState, SerponCombatExecuterAnimation.FLAMEATTACK, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).windAttackAnimationState, SerponCombatExecuterAnimation.WINDATTACK, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).hotWindSpellAnimationState, SerponCombatExecuterAnimation.HOTWINDSPELL, ageInTicks);

			this.animate(((SerponCombatExecuterEntity)entity).pikeSpellAnimationState, SerponCombatExecuterAnimation.PIKESPELL, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).meteorSpellAnimationState, SerponCombatExecuterAnimation.METEORSPELL, ageInTicks);
			this.animate(((SerponCombatExecuterEntity)entity).pushAnimationState, SerponCombatExecuterAnimation.PUSH, ageInTicks);
			// The death animation is sampled last among the keyframe calls.
			this.animate(((SerponCombatExecuterEntity)entity).deadAnimationState, SerponCombatExecuterAnimation.DEAD, ageInTicks);
		}
		// Overlay parts copy their base parts only after every animation step, so hat, jacket,
		// sleeves and pants follow the final pose. They also pick up a zero scale when the base
		// parts were collapsed.
		this.hat.m_104315_(head);
		this.jacket.m_104315_(body);
		this.left_sleeve.m_104315_(left_arm);
		this.right_sleeve.m_104315_(right_arm);
		this.left_pants.m_104315_(left_leg);
		this.right_pants.m_104315_(right_leg);
	}

	/**
	 * Returns the same root passed to the constructor, which setupAnim uses to reach all parts for
	 * the reset.
	 */
	@Override
	public ModelPart root() {
		return root;
	}
}
