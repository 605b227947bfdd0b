/*
 * Defines the shape of a large armoured golem boss and poses it each frame. createBodyLayer builds
 * the named part tree on a 256 by 256 texture, the constructor looks up parts of the baked tree by
 * those names, and the per-frame setup method resets every part, then layers a walk or run cycle
 * and sixteen state-driven keyframe clips from SecondRounderGolemAnimation on top. The same model
 * also draws SecondRounderGolemSwordEntity, for which it hides everything except the two arm
 * subtrees, hand-held sword included, and plays only the sword attack clip. Part names are the
 * shared contract between the builder, the lookups and the animation definitions.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.SecondRounderGolemAnimation;
import com.braviren.jerotesvillage.entity.Boss.Biome.SecondRounderGolemEntity;
import com.braviren.jerotesvillage.entity.Other.MagicAboutMob.SecondRounderGolemSwordEntity;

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

public class Modelsecond_rounder_golem<T extends LivingEntity> extends HierarchicalModel<T> {
	/**
	 * Identifies this layer as the "main" layer under jerotesvillage:second_rounder_golem, pairing
	 * the renderer's model with the definition from createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage","second_rounder_golem"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart right_arm;
	private final ModelPart left_arm;
	private final ModelPart right_leg;
	private final ModelPart left_leg;
	private final ModelPart right_hand;
	private final ModelPart left_hand;
	/**
	 * Blade held in the right hand; it sits under right_hand, so it follows every arm and hand
	 * rotation.
	 */
	private final ModelPart sword;
	/**
	 * Second blade carried on the body's back; as a child of body it is hidden whenever body is.
	 */
	private final ModelPart swordback;
	/**
	 * Attached directly to the root rather than to body, so body motion does not move it.
	 */
	private final ModelPart cloak;

	/**
	 * Each name passed to the child lookups must match one created in createBodyLayer; a name
	 * missing from the tree makes the lookup fail here, at construction time.
	 */
	public Modelsecond_rounder_golem(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
		this.right_leg = root.m_171324_("right_leg");
		this.left_leg = root.m_171324_("left_leg");
		// Nested lookups follow the tree: right_hand hangs from right_arm and sword hangs from
		// right_hand, so these must run after their parents are fetched.
		this.right_hand = right_arm.m_171324_("right_hand");
		this.left_hand = left_arm.m_171324_("left_hand");
		this.sword = right_hand.m_171324_("sword");
		this.swordback = body.m_171324_("swordback");
		this.cloak = root.m_171324_("cloak");
	}

	/**
	 * Builds the part tree; each addBox takes an origin and size in model pixels, each pose is a
	 * pivot offset plus rotations in radians, and texOffs selects the top-left UV corner for the
	 * boxes after it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Body pivot is high above the legs; the helper parts below use large y offsets such as
		// 15.5217 to reach hip height from this pivot.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-6.0F, -7.4783F, -4.5283F, 12.0F, 7.0F, 7.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, -12.5217F, -0.6717F));

		// Mirrored copy of body_r2: same texture offset and box, opposite x pivot and opposite
		// tilt (-0.2182 versus 0.2182 radians, about 12.5 degrees).
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(56, 113).m_171480_().m_171488_(-2.0F, -4.0F, -3.5F, 4.0F, 8.0F, 7.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171423_(5.5F, 15.5217F, 1.6717F, 0.0F, 0.0F, -0.2182F));

		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(56, 113).m_171488_(-2.0F, -4.0F, -3.5F, 4.0F, 8.0F, 7.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-5.5F, 15.5217F, 1.6717F, 0.0F, 0.0F, 0.2182F));

		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(0, 69).m_171488_(-5.5F, -3.5F, -3.0F, 11.0F, 7.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, 9.8895F, 1.6659F, 0.0873F, 0.0F, 0.0F));

		body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(0, 82).m_171480_().m_171488_(-4.5F, -3.0F, -4.0F, 9.0F, 6.0F, 8.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171423_(9.7164F, -2.4546F, -0.5283F, 0.0873F, 0.0F, 0.2182F));

		body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(0, 82).m_171488_(-4.5F, -3.0F, -4.0F, 9.0F, 6.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-9.7164F, -2.4546F, -0.5283F, 0.0873F, 0.0F, -0.2182F));

		body.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(34, 70).m_171488_(-9.0F, -6.0F, 0.0F, 18.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.912F, -4.7676F, 0.0873F, 0.0F, 0.0F));

		body.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-9.0F, -6.0F, -5.5F, 18.0F, 12.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.3869F, 1.0284F, 0.1309F, 0.0F, 0.0F));

		// Three stacked plates share one pivot and shrink in inflation from 1.0 to 0.75 to 0.5, so
		// each lower plate looks slightly narrower.
		body.m_171599_("body_armor", CubeListBuilder.m_171558_().m_171514_(78, 117).m_171488_(-8.5F, -4.0F, -3.5F, 6.0F, 4.0F, 7.0F, new CubeDeformation(1.0F))
		.m_171514_(78, 107).m_171488_(-8.5F, 0.0F, -3.5F, 6.0F, 3.0F, 7.0F, new CubeDeformation(0.75F))
		.m_171514_(78, 98).m_171488_(-8.5F, 4.0F, -3.5F, 6.0F, 2.0F, 7.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(5.5F, 15.5217F, 1.6717F));

		// Empty pivot tilted -0.3491 radians (about -20 degrees) on z; the blade geometry hangs
		// from its child so animations can swing the whole back sword.
		PartDefinition swordback = body.m_171599_("swordback", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.5F, -4.1883F, 6.5462F, 0.0F, 0.0F, -0.3491F));

		swordback.m_171599_("sword_r1", CubeListBuilder.m_171558_().m_171514_(120, 117).m_171488_(-1.0F, -15.5261F, 6.3017F, 3.0F, 7.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 112).m_171488_(-4.0F, -8.5261F, 5.3017F, 9.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(112, 83).m_171488_(-3.0F, -7.5261F, 6.3017F, 7.0F, 28.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 5.2099F, -6.3745F, 0.1309F, 0.0F, 0.0F));

		// Head pivot sits at y -18; its four boxes include a zero-depth sheet and two inflated
		// overlays whose inflation values differ (0.15 and 0.12) so their faces do not overlap.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.5F, 8.0F, 9.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 8).m_171488_(-6.0F, -8.0F, -4.75F, 12.0F, 9.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 54).m_171488_(-5.0F, -4.0F, -2.2F, 10.0F, 9.0F, 6.0F, new CubeDeformation(0.15F))
		.m_171514_(32, 54).m_171488_(-5.0F, -9.0F, -2.2F, 10.0F, 5.0F, 6.0F, new CubeDeformation(0.12F)), PartPose.m_171419_(0.0F, -18.0F, -2.0F));

		// Right arm hangs at x -11.5, mirrored by left_arm at +11.5 with the same texture offsets
		// but the mirror flag set.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 116).m_171488_(-5.5F, -3.5F, -4.0F, 8.0F, 5.0F, 7.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-11.5F, -13.0F, 0.0F));

		right_arm.m_171599_("right_shoulder_r1", CubeListBuilder.m_171558_().m_171514_(0, 103).m_171488_(-4.0F, -3.0F, -3.5F, 8.0F, 6.0F, 7.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-1.2F, 4.0F, -0.5F, 0.0F, 0.0F, 0.1745F));

		right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(78, 17).m_171488_(-3.5F, -8.5F, -3.5F, 5.0F, 17.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, -0.1F, 0.0F, 0.0F, 0.2618F));

		// Kept in a local because the sword pivot is attached to it next.
		PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(102, 17).m_171488_(-3.0F, 2.1901F, -2.5863F, 6.0F, 17.0F, 7.0F, new CubeDeformation(0.2F))
		.m_171514_(30, 111).m_171488_(-3.0F, -1.8099F, -2.5863F, 6.0F, 10.0F, 7.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-2.5F, 11.25F, -0.5F, -0.1309F, 0.0F, 0.0F));

		// Empty sword pivot rotated -1.5708 radians (-90 degrees) on x and 1.309 (75 degrees) on
		// z, turning the blade built along y to lie across the hand.
		PartDefinition sword = right_hand.m_171599_("sword", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0029F, 16.9777F, -1.25F, -1.5708F, 0.0F, 1.309F));

		sword.m_171599_("sword_r2", CubeListBuilder.m_171558_().m_171514_(120, 75).m_171488_(-2.0F, -22.9401F, -0.4137F, 3.0F, 7.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 70).m_171488_(-5.0F, -15.9401F, -1.4137F, 9.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(112, 41).m_171488_(-4.0F, -13.9401F, -0.4137F, 7.0F, 28.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0223F, 17.9401F, -0.0834F, 0.0F, -0.2618F, 0.0F));

		// Mirror is switched on before the box and off after it, so only these boxes reuse the
		// right arm's texture flipped.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 116).m_171480_().m_171488_(-2.5F, -3.5F, -4.0F, 8.0F, 5.0F, 7.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(11.5F, -13.0F, 0.0F));

		left_arm.m_171599_("left_shoulder_r1", CubeListBuilder.m_171558_().m_171514_(0, 103).m_171480_().m_171488_(-4.0F, -3.0F, -3.5F, 8.0F, 6.0F, 7.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171423_(1.2F, 4.0F, -0.5F, 0.0F, 0.0F, -0.1745F));

		left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(78, 17).m_171480_().m_171488_(-1.5F, -8.5F, -3.5F, 5.0F, 17.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 5.0F, -0.1F, 0.0F, 0.0F, -0.2618F));

		// Not kept in a local because nothing is attached beneath it; the constructor still
		// fetches it by name.
		left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(102, 17).m_171480_().m_171488_(-3.0F, 2.1901F, -2.5863F, 6.0F, 17.0F, 7.0F, new CubeDeformation(0.2F)).m_171555_(false)
		.m_171514_(30, 111).m_171480_().m_171488_(-3.0F, -1.8099F, -2.5863F, 6.0F, 10.0F, 7.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171423_(2.5F, 11.25F, -0.5F, -0.1309F, 0.0F, 0.0F));

		// Legs are empty pivots whose visible boxes are rotated children, letting clips rotate the
		// leg without undoing the box tilt.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 4.0F, 0.0F));

		right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, 0.5F, -0.0698F, 0.2269F, 0.0698F));

		// Feet are a further joint under each leg; they are not stored as fields, but named-part
		// lookups made by the clips can still reach them.
		PartDefinition right_feet = right_leg.m_171599_("right_feet", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 9.0F, 0.0F));

		right_feet.m_171599_("right_feet_r1", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-2.0F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5305F, 10.1F, -2.1914F, 0.0F, 0.1309F, 0.0F));

		right_feet.m_171599_("right_feet_r2", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171488_(-2.0F, -1.5F, -0.5F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-0.9305F, 9.8F, -1.7914F, 0.0F, 0.1309F, 0.0F));

		right_feet.m_171599_("right_feet_r3", CubeListBuilder.m_171558_().m_171514_(106, 0).m_171488_(-3.0F, -5.5F, -2.5F, 6.0F, 11.0F, 5.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-0.5F, 5.5F, 0.5F, 0.0F, 0.1309F, 0.0F));

		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 4.0F, 0.0F));

		left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171480_().m_171488_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 3.0F, 0.5F, -0.0698F, -0.2269F, -0.0698F));

		PartDefinition left_feet = left_leg.m_171599_("left_feet", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 9.0F, 0.0F));

		left_feet.m_171599_("left_feet_r1", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171480_().m_171488_(-1.0F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5305F, 10.1F, -2.1914F, 0.0F, -0.1309F, 0.0F));

		left_feet.m_171599_("left_feet_r2", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171480_().m_171488_(-2.0F, -1.5F, -0.5F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(0.9305F, 9.8F, -1.7914F, 0.0F, -0.1309F, 0.0F));

		left_feet.m_171599_("left_feet_r3", CubeListBuilder.m_171558_().m_171514_(106, 0).m_171480_().m_171488_(-3.0F, -5.5F, -2.5F, 6.0F, 11.0F, 5.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171423_(0.5F, 5.5F, 0.5F, 0.0F, -0.1309F, 0.0F));

		// Cloak boxes use the largest texture regions: a 40 by 16 by 40 box needs 160 by 56
		// texels, which from offset (0, 200) ends exactly at the 256 edge; the 24 cube's 96 by 48
		// region from (0, 152) ends at row 200 where that one starts.
		partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_().m_171514_(0, 152).m_171488_(-12.0F, -36.0F, -12.0F, 24.0F, 24.0F, 24.0F, new CubeDeformation(0.0F))
		.m_171514_(128, 104).m_171488_(-16.0F, -32.0F, -16.0F, 32.0F, 16.0F, 32.0F, new CubeDeformation(1.0F))
		.m_171514_(0, 200).m_171488_(-20.0F, -32.0F, -20.0F, 40.0F, 16.0F, 40.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Texture size must match the image bound by the renderer, or every UV above is scaled
		// wrongly.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	/**
	 * Runs before each render; for entities other than the two golem types it only resets the
	 * pose.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Clips add to the current pose, so without first restoring every part to its baked pose
		// the rotations from earlier frames would accumulate.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		if (entity instanceof SecondRounderGolemEntity secondRounderGolem) {
			// Head angles are set after the reset and before the clips, so clips that move the
			// head add to the look direction; for example a yaw of 30 gives 0.36 radians of head
			// turn.
			head.f_104204_ = netHeadYaw * 0.012F;
			head.f_104203_ = headPitch* 0.015F;
			// While isUseSword is true the run cycle replaces the walk cycle; both read limb swing
			// with speed 1.5 and strength factor 2.0, so a limbSwingAmount of 0.3 blends at 0.6
			// and 0.5 or more plays at full strength.
			if(secondRounderGolem.isUseSword()) {
				this.m_267799_(SecondRounderGolemAnimation.RUN,limbSwing,limbSwingAmount,1.5F, 2.0F);
			}else {
				this.m_267799_(SecondRounderGolemAnimation.WALK,limbSwing,limbSwingAmount,1.5F, 2.0F);
			}
			// Each call plays its clip only while the matching AnimationState is started, using
			// ageInTicks to advance it; several started states stack in this order.
			this.m_233381_(secondRounderGolem.attack1AnimationState, SecondRounderGolemAnimation.ATTACK1, ageInTicks);
			this.m_233381_(secondRounderGolem.attack2AnimationState, SecondRounderGolemAnimation.ATTACK2, ageInTicks);
			this.m_233381_(secondRounderGolem.attack3AnimationState, SecondRounderGolemAnimation.ATTACK3, ageInTicks);
			this.m_233381_(secondRounderGolem.blockAnimationState, SecondRounderGolemAnimation.BLOCK, ageInTicks);
			this.m_233381_(secondRounderGolem.breathAnimationState, SecondRounderGolemAnimation.BREATH, ageInTicks);
			this.m_233381_(secondRounderGolem.swordAnimationState, SecondRounderGolemAnimation.SWORD, ageInTicks);
			this.m_233381_(secondRounderGolem.attack4AnimationState, SecondRounderGolemAnimation.ATTACK4, ageInTicks);
			this.m_233381_(secondRounderGolem.attack5AnimationState, SecondRounderGolemAnimation.ATTACK5, ageInTicks);
			this.m_233381_(secondRounderGolem.attack6AnimationState, SecondRounderGolemAnimation.ATTACK6, ageInTicks);
			this.m_233381_(secondRounderGolem.angryAnimationState, SecondRounderGolemAnimation.ANGRY, ageInTicks);
			this.m_233381_(secondRounderGolem.angrySword1AnimationState, SecondRounderGolemAnimation.ANGRYSWORD1, ageInTicks);
			this.m_233381_(secondRounderGolem.angrySword2AnimationState, SecondRounderGolemAnimation.ANGRYSWORD2, ageInTicks);
			this.m_233381_(secondRounderGolem.angrySword3AnimationState, SecondRounderGolemAnimation.ANGRYSWORD3, ageInTicks);
			this.m_233381_(secondRounderGolem.swordAttackAnimationState, SecondRounderGolemAnimation.SWORDATTACK, ageInTicks);
			this.m_233381_(secondRounderGolem.cloakAnimationState, SecondRounderGolemAnimation.CLOAK, ageInTicks);
			// Death clip is applied last, so its offsets land on top of any clip still running.
			this.m_233381_(secondRounderGolem.deadAnimationState, SecondRounderGolemAnimation.DEAD, ageInTicks);
		}
		// Sword entity reuses this golem model and shows only the arm subtrees.
		if (entity instanceof SecondRounderGolemSwordEntity secondRounderGolemSword) {
			// These flags are only ever set to false in this method, and the part reset does not
			// touch them.
			this.cloak.f_104207_ = false;
			this.head.f_104207_ = false;
			this.body.f_104207_ = false;
			this.left_leg.f_104207_ = false;
			this.right_leg.f_104207_ = false;
			// Only this one clip runs for the sword entity, so its motion comes entirely from the
			// parts still visible.
			this.m_233381_(secondRounderGolemSword.swordAttackAnimationState, SecondRounderGolemAnimation.SWORDATTACK, ageInTicks);
		}
	}

}
