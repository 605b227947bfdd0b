/*
 * Defines the part tree, cube sizes and poses for a many-limbed creature model and drives its pose
 * each frame from the entity's movement and animation states. The static createBodyLayer builds
 * the whole tree once, ending in a 256 by 256 layer definition; the constructor then receives the
 * root built from it and keeps the body and head parts. Each frame, m_6973_ first runs m_233569_
 * on every part under root, then turns the head from the look angles, applies the walk animation
 * from limb swing, and plays the idle, attack and away animations from the entity's three
 * animation states. Anything that reaches parts by name depends on the strings used in
 * createBodyLayer.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.VariantZsieinAnimation;
import com.braviren.jerotesvillage.entity.Boss.Biome.VariantZsieinEntity;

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

/**
 * The type bound exists because m_6973_ reads idleAnimationState, attack1AnimationState and
 * awayAnimationState from the entity, so any entity rendered with this model must be a
 * VariantZsieinEntity or a subclass of it.
 */
public class Modelvariant_zsiein<T extends VariantZsieinEntity> extends HierarchicalModel<T> {
	/**
	 * Layer key made of the jerotesvillage namespace, the path variant_zsiein and the layer name
	 * main; it is a static constant, so every instance of the model shares the same key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "variant_zsiein"), "main");
	/**
	 * Top of the part tree, handed in by the constructor's caller and returned unchanged by
	 * m_142109_, which m_6973_ uses to reach every part.
	 */
	private final ModelPart root;
	/**
	 * Kept so the constructor can reach head through it; nothing else in this class reads it after
	 * that.
	 */
	private final ModelPart body;
	/**
	 * The one part this class moves by hand, in m_6973_, where the look angles are written into
	 * it.
	 */
	private final ModelPart head;

	/**
	 * Expects the root built from createBodyLayer's definition, since it looks up body directly
	 * under root and then head under body. A root from any other layer would not have these names
	 * at these levels.
	 */
	public Modelvariant_zsiein(ModelPart root) {
		this.root = root;
		// The strings passed here match the names createBodyLayer gives these two parts, and the
		// nesting matches too (head is created on body, not on the root). A rename or re-parent on
		// either side has to be made on both.
		this.body = root.m_171324_("body");
		this.head = body.m_171324_("head");
	}

	/**
	 * Builds every part by calling m_171599_ on its parent's PartDefinition, so the variable each
	 * call is made on decides the nesting. Left-side parts repeat the right-side cubes and texture
	 * pairs. They negate the first pose value and the last two pose values, and add m_171480_
	 * before each cube and m_171555_(false) after it. Parts ending in _rN are leaves that hold the
	 * rotated cubes; plain-named parts made from a bare m_171558_() hold no cube and only position
	 * the parts created on them.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// All top-level parts come from this one PartDefinition, and body is the only part created
		// on it directly.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Body holds no cube of its own. The head, front_body and body_rotation are created on it,
		// so a change to this pose carries the entire model.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -19.0F, -11.0F));

		// Two cubes share the head part, each with its own texture pair: a 12×11×7 block and a
		// wider 14×3×9 slab at (38, 0).
		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -1.8F, -11.9F, 12.0F, 11.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(38, 0).m_171488_(-7.0F, -4.8F, -12.9F, 14.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.7F, -13.1F));

		// Left horn: the same texture pair and cube as the right horn below. It is placed at +8.0
		// instead of −8.0, and its last two pose values are negative where the right horn's are
		// positive.
		head.m_171599_("left_bottom_horn_r1", CubeListBuilder.m_171558_().m_171514_(0, 74).m_171480_().m_171488_(-1.0F, -5.5F, -2.0F, 2.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(8.0F, -1.3F, -9.9F, -0.2956F, -0.0779F, -0.2502F));

		head.m_171599_("right_bottom_horn_r1", CubeListBuilder.m_171558_().m_171514_(0, 74).m_171488_(-1.0F, -5.5F, -2.0F, 2.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -1.3F, -9.9F, -0.2956F, 0.0779F, 0.2502F));

		// Single centred cube on the head, so its first pose value stays 0 and it has no mirrored
		// twin.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-3.0F, -9.0F, -1.5F, 6.0F, 18.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.7F, -13.4F, -0.1309F, 0.0F, 0.0F));

		// Empty group on head; its two rotated pieces are positioned relative to it, so moving
		// this one pose moves the whole right tentacle.
		PartDefinition right_tentacle = head.m_171599_("right_tentacle", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.5679F, 5.2493F, -9.0631F));

		right_tentacle.m_171599_("right_tentacle_r1", CubeListBuilder.m_171558_().m_171514_(0, 59).m_171488_(-1.5F, -7.5F, -2.5F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5128F, 19.5726F, -0.6899F, -0.258F, -0.045F, 0.0058F));

		// The upper tentacle piece (15 tall) sits closer to the group's origin at 8.9507 down than
		// the shorter lower piece at 19.5726.
		right_tentacle.m_171599_("right_tentacle_r2", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171488_(-1.5F, -10.0F, -2.5F, 3.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9321F, 8.9507F, 0.6631F, 0.0F, 0.0F, 0.1745F));

		// Mirror of right_tentacle: the same three pose values with the first one positive, e.g.
		// −5.5679 becomes 5.5679.
		PartDefinition left_tentacle = head.m_171599_("left_tentacle", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.5679F, 5.2493F, -9.0631F));

		left_tentacle.m_171599_("left_tentacle_r1", CubeListBuilder.m_171558_().m_171514_(0, 59).m_171480_().m_171488_(-1.5F, -7.5F, -2.5F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5128F, 19.5726F, -0.6899F, -0.258F, 0.045F, -0.0058F));

		left_tentacle.m_171599_("left_tentacle_r2", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171480_().m_171488_(-1.5F, -10.0F, -2.5F, 3.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.9321F, 8.9507F, 0.6631F, 0.0F, 0.0F, -0.1745F));

		// Teeth groups sit at ±2.6451 and each holds one 2×10×5 cube, nudged 3.0 down inside its
		// group.
		PartDefinition right_teeth = head.m_171599_("right_teeth", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.6451F, 9.1436F, -8.4F));

		right_teeth.m_171599_("right_teeth_r1", CubeListBuilder.m_171558_().m_171514_(0, 89).m_171488_(-1.0F, -5.0F, -2.5F, 2.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		PartDefinition left_teeth = head.m_171599_("left_teeth", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.6451F, 9.1436F, -8.4F));

		// The rotated pose is identical to the right tooth's, because its only nonzero turn value
		// is the first one, which the mirroring leaves unchanged.
		left_teeth.m_171599_("left_teeth_r1", CubeListBuilder.m_171558_().m_171514_(0, 89).m_171480_().m_171488_(-1.0F, -5.0F, -2.5F, 2.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// The neck is created on head rather than on body, so it follows every turn that m_6973_
		// gives the head.
		PartDefinition neck = head.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(18, 18).m_171488_(-9.0F, -5.0584F, -6.4406F, 18.0F, 11.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 244).m_171488_(-2.0F, -7.0584F, -7.4406F, 4.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 3.2584F, 1.5406F));

		neck.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(-5.0F, -2.0F, -6.0F, 10.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.9416F, -0.4406F, -0.3491F, 0.0F, 0.0F));

		// A flat 64×64 cube of zero depth with a large texture area starting at (0, 172). Its pose
		// puts it at 3.7 and 13.1, the same numbers as the head's pose with the signs flipped.
		head.m_171599_("snoic", CubeListBuilder.m_171558_().m_171514_(0, 172).m_171488_(-32.0F, -33.0F, -34.0F, 64.0F, 64.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 3.7F, 13.1F));

		// Front half of the body: three stacked cubes that narrow upward (20, 14 and 10 wide). The
		// hair, both front legs and both middle legs are created on this part, so they move with
		// it and not with body_rotation.
		PartDefinition front_body = body.m_171599_("front_body", CubeListBuilder.m_171558_().m_171514_(0, 104).m_171488_(-10.0F, -1.375F, -12.0F, 20.0F, 19.0F, 23.0F, new CubeDeformation(0.0F))
		.m_171514_(92, 243).m_171488_(-7.0F, -3.375F, -6.0F, 14.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(142, 248).m_171488_(-5.0F, -4.375F, -4.0F, 10.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.9397F, -0.0085F));

		// The turn value 3.1416 is given here as it stands; the cube is symmetric about its centre
		// along the first axis (−3 to 3).
		front_body.m_171599_("front_body_r1", CubeListBuilder.m_171558_().m_171514_(28, 236).m_171488_(-3.0F, -0.5F, -9.5F, 6.0F, 1.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.875F, 1.5F, 0.0F, 3.1416F, 0.0F));

		// Chain hair → hair_1: each level has one flat 20-wide cube of zero height, with the same
		// 0.7418 first turn value on both.
		PartDefinition hair = front_body.m_171599_("hair", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.753F, -16.8136F));

		hair.m_171599_("hair_r1", CubeListBuilder.m_171558_().m_171514_(107, 12).m_171488_(-10.0F, 0.0F, -0.5F, 20.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.378F, -0.6864F, 0.7418F, 0.0F, 0.0F));

		PartDefinition hair_1 = hair.m_171599_("hair_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.7693F, 6.9787F));

		// The cube's third coordinate 10.5 and the pose's third value −7.6651 together place this
		// flap further back than hair_r1.
		hair_1.m_171599_("hair_1_r1", CubeListBuilder.m_171558_().m_171514_(106, 0).m_171488_(-10.0F, 0.0F, 10.5F, 20.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.1472F, -7.6651F, 0.7418F, 0.0F, 0.0F));

		// Right front leg root. Pieces r2 to r5 all share the turn values (0.0715, 0.05, −0.6091)
		// and inflate their cubes by 0.0125, while r1 has its own turn and no inflation. The knife
		// wing and the lower leg chain hang off this part.
		PartDefinition right_front_leg = front_body.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-9.5146F, 7.5947F, -1.9721F));

		right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(207, 14).m_171488_(-1.5F, -5.0F, -3.5F, 3.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-17.9774F, -12.8662F, -0.2112F, 0.0F, 0.0F, 0.0873F));

		right_front_leg.m_171599_("right_front_leg_r2", CubeListBuilder.m_171558_().m_171514_(216, 0).m_171488_(-4.5F, -0.5F, -5.5F, 9.0F, 1.0F, 11.0F, new CubeDeformation(0.0125F)), PartPose.m_171423_(-16.1001F, -18.3732F, -0.6862F, 0.0715F, 0.05F, -0.6091F));

		right_front_leg.m_171599_("right_front_leg_r3", CubeListBuilder.m_171558_().m_171514_(188, 0).m_171488_(-2.5F, -10.0F, -3.5F, 6.0F, 12.0F, 7.0F, new CubeDeformation(0.0125F)), PartPose.m_171423_(-13.0279F, -17.4759F, -0.6077F, 0.0715F, 0.05F, -0.6091F));

		right_front_leg.m_171599_("right_front_leg_r4", CubeListBuilder.m_171558_().m_171514_(206, 57).m_171488_(-5.0F, -5.0F, -7.5F, 10.0F, 10.0F, 15.0F, new CubeDeformation(0.0125F)), PartPose.m_171423_(-9.4224F, -11.4779F, -0.083F, 0.0715F, 0.05F, -0.6091F));

		// Two cubes in one part: an 8×8×13 block starting 5.0 down and a taller 6×16×11 block, so
		// they overlap along the second axis from 5 to 13.
		right_front_leg.m_171599_("right_front_leg_r5", CubeListBuilder.m_171558_().m_171514_(175, 36).m_171488_(-4.0F, 5.0F, -6.5F, 8.0F, 8.0F, 13.0F, new CubeDeformation(0.0125F))
		.m_171514_(217, 30).m_171488_(-3.0F, -3.0F, -5.5F, 6.0F, 16.0F, 11.0F, new CubeDeformation(0.0125F)), PartPose.m_171423_(-4.8338F, -4.9497F, 0.4882F, 0.0715F, 0.05F, -0.6091F));

		// Attached to right_front_leg, not to right_front_leg_1, so turning the lower leg does not
		// move the wing, while turning the upper leg does.
		PartDefinition right_knife_wing = right_front_leg.m_171599_("right_knife_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(-20.0279F, -29.4759F, -0.6077F));

		// The first cube is 50 by 13 with zero depth and starts at −40.5, so it spans −40.5 to 9.5
		// along the first axis. It shares the upper leg's turn values (0.0715, 0.05, −0.6091).
		right_knife_wing.m_171599_("right_knife_wing_r1", CubeListBuilder.m_171558_().m_171514_(0, 146).m_171488_(-40.5F, -18.0F, -0.5F, 50.0F, 13.0F, 0.0F, new CubeDeformation(0.0125F))
		.m_171514_(65, 18).m_171488_(-18.5F, -18.0F, -1.5F, 22.0F, 8.0F, 3.0F, new CubeDeformation(0.0125F)), PartPose.m_171423_(7.0F, 12.0F, 0.0F, 0.0715F, 0.05F, -0.6091F));

		// Start of the chain right_front_leg → right_front_leg_1 → right_front_leg_2 →
		// right_knife. Each link is placed relative to the one before it, so one turn on a link
		// carries every later link.
		PartDefinition right_front_leg_1 = right_front_leg.m_171599_("right_front_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-14.6815F, -13.0378F, 0.7888F));

		// Four cubes, each starting further up the second axis than the last (1.5, −0.5, −3.5,
		// −17.5); the last is a 35-tall column.
		right_front_leg_1.m_171599_("right_front_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(192, 82).m_171488_(-1.0F, 1.5F, -8.0F, 2.0F, 3.0F, 15.0F, new CubeDeformation(0.0F))
		.m_171514_(192, 100).m_171488_(-2.0F, -0.5F, -7.0F, 4.0F, 7.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(194, 120).m_171488_(-4.0F, -3.5F, -6.0F, 8.0F, 13.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(226, 83).m_171488_(-3.0F, -17.5F, -5.0F, 6.0F, 35.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1961F, 15.7586F, 0.5F, 0.0F, 0.0F, 0.0873F));

		// Placed at 32.2638 down inside right_front_leg_1, near the foot of that part's 35-tall
		// column.
		PartDefinition right_front_leg_2 = right_front_leg_1.m_171599_("right_front_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.8962F, 32.2638F, -0.3349F));

		right_front_leg_2.m_171599_("right_front_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(212, 144).m_171488_(-1.5F, -3.5F, -2.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.4077F, -6.741F, 0.9242F, -0.0869F, -0.0076F, -0.0869F));

		right_front_leg_2.m_171599_("right_front_leg_2_r2", CubeListBuilder.m_171558_().m_171514_(232, 127).m_171488_(-2.5F, -6.5F, -3.5F, 5.0F, 13.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4077F, 4.259F, -0.0758F, -0.0843F, -0.0226F, -0.2608F));

		// The cube starts at −29 and the pose's first value is 27.0923, so the cube covers −29 +
		// 27.0923 = −1.9077 to −21 + 27.0923 = 6.0923 in the group's space. The left twin inverts
		// both numbers.
		right_front_leg_2.m_171599_("right_front_leg_2_r3", CubeListBuilder.m_171558_().m_171514_(190, 159).m_171488_(-29.0F, -13.0F, -5.5F, 8.0F, 13.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(27.0923F, 11.7343F, -0.6423F, -0.0873F, 0.0F, 0.0F));

		right_front_leg_2.m_171599_("right_front_leg_2_r4", CubeListBuilder.m_171558_().m_171514_(172, 190).m_171488_(-2.5F, -5.0F, -1.5F, 5.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.8534F, 19.9711F, -3.8266F, -0.0807F, -0.0334F, -0.3914F));

		right_front_leg_2.m_171599_("right_front_leg_2_r5", CubeListBuilder.m_171558_().m_171514_(170, 203).m_171488_(-2.5F, -4.0F, -2.0F, 5.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.2228F, 19.9399F, 0.7618F, -0.0852F, -0.0189F, -0.2174F));

		right_front_leg_2.m_171599_("right_front_leg_2_r6", CubeListBuilder.m_171558_().m_171514_(228, 147).m_171488_(-2.5F, -13.0F, -4.5F, 5.0F, 18.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.5923F, 11.7343F, -0.6423F, -0.0865F, -0.0114F, -0.1304F));

		// The knife group sits at 18.7343, which is r6's second pose value 11.7343 plus 7.0. Its
		// first and third values (2.5923, −0.6423) equal r6's, and right_knife_r1 uses r6's three
		// turn values.
		PartDefinition right_knife = right_front_leg_2.m_171599_("right_knife", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5923F, 18.7343F, -0.6423F));

		// Blade cube of zero width, 13 by 32, offset back by −7.0 on the second axis to undo its
		// parent's 7.0 shift.
		right_knife.m_171599_("right_knife_r1", CubeListBuilder.m_171558_().m_171514_(0, 127).m_171488_(-1.5F, -1.0F, -4.5F, 0.0F, 13.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -7.0F, 0.0F, -0.0865F, -0.0114F, -0.1304F));

		// Mirror of right_front_leg. The pose and turn values come from the right leg by the
		// mirroring rule, with one difference: r1's first pose value is 16.9774 here, where the
		// right leg's is −17.9774.
		PartDefinition left_front_leg = front_body.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(9.5146F, 7.5947F, -1.9721F));

		left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(207, 14).m_171480_().m_171488_(-1.5F, -5.0F, -3.5F, 3.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(16.9774F, -12.8662F, -0.2112F, 0.0F, 0.0F, -0.0873F));

		left_front_leg.m_171599_("left_front_leg_r2", CubeListBuilder.m_171558_().m_171514_(216, 0).m_171480_().m_171488_(-4.5F, -0.5F, -5.5F, 9.0F, 1.0F, 11.0F, new CubeDeformation(0.0125F)).m_171555_(false), PartPose.m_171423_(16.1001F, -18.3732F, -0.6862F, 0.0715F, -0.05F, 0.6091F));

		// The cube starts at −3.5 where the right one starts at −2.5; with a width of 6 they cover
		// −3.5 to 2.5 and −2.5 to 3.5, mirror images of each other.
		left_front_leg.m_171599_("left_front_leg_r3", CubeListBuilder.m_171558_().m_171514_(188, 0).m_171480_().m_171488_(-3.5F, -10.0F, -3.5F, 6.0F, 12.0F, 7.0F, new CubeDeformation(0.0125F)).m_171555_(false), PartPose.m_171423_(13.0279F, -17.4759F, -0.6077F, 0.0715F, -0.05F, 0.6091F));

		left_front_leg.m_171599_("left_front_leg_r4", CubeListBuilder.m_171558_().m_171514_(206, 57).m_171480_().m_171488_(-5.0F, -5.0F, -7.5F, 10.0F, 10.0F, 15.0F, new CubeDeformation(0.0125F)).m_171555_(false), PartPose.m_171423_(9.4224F, -11.4779F, -0.083F, 0.0715F, -0.05F, 0.6091F));

		left_front_leg.m_171599_("left_front_leg_r5", CubeListBuilder.m_171558_().m_171514_(175, 36).m_171480_().m_171488_(-4.0F, 5.0F, -6.5F, 8.0F, 8.0F, 13.0F, new CubeDeformation(0.0125F)).m_171555_(false)
		.m_171514_(217, 30).m_171480_().m_171488_(-3.0F, -3.0F, -5.5F, 6.0F, 16.0F, 11.0F, new CubeDeformation(0.0125F)).m_171555_(false), PartPose.m_171423_(4.8338F, -4.9497F, 0.4882F, 0.0715F, -0.05F, 0.6091F));

		// The wing's child keeps the name left_front_leg_r6, while the right twin's is
		// right_knife_wing_r1. Nothing here looks either up by name.
		PartDefinition left_knife_wing = left_front_leg.m_171599_("left_knife_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(20.0279F, -29.4759F, -0.6077F));

		// The cube starts at −9.5 and spans to 40.5, the mirror of the right wing's −40.5 to 9.5,
		// so the two flat blades face outward from the body.
		left_knife_wing.m_171599_("left_front_leg_r6", CubeListBuilder.m_171558_().m_171514_(0, 146).m_171480_().m_171488_(-9.5F, -18.0F, -0.5F, 50.0F, 13.0F, 0.0F, new CubeDeformation(0.0125F)).m_171555_(false)
		.m_171514_(65, 18).m_171480_().m_171488_(-3.5F, -18.0F, -1.5F, 22.0F, 8.0F, 3.0F, new CubeDeformation(0.0125F)).m_171555_(false), PartPose.m_171423_(-7.0F, 12.0F, 0.0F, 0.0715F, -0.05F, 0.6091F));

		PartDefinition left_front_leg_1 = left_front_leg.m_171599_("left_front_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(14.6815F, -13.0378F, 0.7888F));

		left_front_leg_1.m_171599_("left_front_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(192, 82).m_171480_().m_171488_(-1.0F, 1.5F, -8.0F, 2.0F, 3.0F, 15.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(192, 100).m_171480_().m_171488_(-2.0F, -0.5F, -7.0F, 4.0F, 7.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(194, 120).m_171480_().m_171488_(-4.0F, -3.5F, -6.0F, 8.0F, 13.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(226, 83).m_171480_().m_171488_(-3.0F, -17.5F, -5.0F, 6.0F, 35.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.1961F, 15.7586F, 0.5F, 0.0F, 0.0F, -0.0873F));

		PartDefinition left_front_leg_2 = left_front_leg_1.m_171599_("left_front_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.8962F, 32.2638F, -0.3349F));

		left_front_leg_2.m_171599_("left_front_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(212, 144).m_171480_().m_171488_(-1.5F, -3.5F, -2.5F, 3.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.4077F, -6.741F, 0.9242F, -0.0869F, 0.0076F, 0.0869F));

		left_front_leg_2.m_171599_("left_front_leg_2_r2", CubeListBuilder.m_171558_().m_171514_(232, 127).m_171480_().m_171488_(-2.5F, -6.5F, -3.5F, 5.0F, 13.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.4077F, 4.259F, -0.0758F, -0.0843F, 0.0226F, 0.2608F));

		// Mirror of the right r3: the cube covers 21 to 29, and the pose's −27.0923 moves it to
		// −6.0923 to 1.9077.
		left_front_leg_2.m_171599_("left_front_leg_2_r3", CubeListBuilder.m_171558_().m_171514_(190, 159).m_171480_().m_171488_(21.0F, -13.0F, -5.5F, 8.0F, 13.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-27.0923F, 11.7343F, -0.6423F, -0.0873F, 0.0F, 0.0F));

		left_front_leg_2.m_171599_("left_front_leg_2_r4", CubeListBuilder.m_171558_().m_171514_(172, 190).m_171480_().m_171488_(-2.5F, -5.0F, -1.5F, 5.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.8534F, 19.9711F, -3.8266F, -0.0807F, 0.0334F, 0.3914F));

		left_front_leg_2.m_171599_("left_front_leg_2_r5", CubeListBuilder.m_171558_().m_171514_(170, 203).m_171480_().m_171488_(-2.5F, -4.0F, -2.0F, 5.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.2228F, 19.9399F, 0.7618F, -0.0852F, 0.0189F, 0.2174F));

		left_front_leg_2.m_171599_("left_front_leg_2_r6", CubeListBuilder.m_171558_().m_171514_(228, 147).m_171480_().m_171488_(-2.5F, -13.0F, -4.5F, 5.0F, 18.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.5923F, 11.7343F, -0.6423F, -0.0865F, 0.0114F, 0.1304F));

		PartDefinition left_knife = left_front_leg_2.m_171599_("left_knife", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.5923F, 18.7343F, -0.6423F));

		// The zero-width blade sits at +1.5, where the right blade sits at −1.5, and the pose
		// moves it +1.0, where the right blade's moves −1.0.
		left_knife.m_171599_("left_knife_r1", CubeListBuilder.m_171558_().m_171514_(0, 127).m_171480_().m_171488_(1.5F, -1.0F, -4.5F, 0.0F, 13.0F, 32.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -7.0F, 0.0F, -0.0865F, 0.0114F, 0.1304F));

		// Middle leg roots sit at ±11.0 on front_body. Each carries two links, and the last one
		// (right_middle_leg_2) is built with its cube directly and not kept in a variable, since
		// nothing is created on it.
		PartDefinition right_middle_leg = front_body.m_171599_("right_middle_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-11.0F, 9.9397F, 1.0085F));

		// A flat 5×9 cube of zero depth sits under a 5×16×9 cube inflated by 0.125; the flat one
		// starts at 8.0, where the larger one ends.
		right_middle_leg.m_171599_("right_middle_leg_r1", CubeListBuilder.m_171558_().m_171514_(158, 0).m_171488_(-2.5F, 8.0F, -4.5F, 5.0F, 9.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(200, 183).m_171488_(-2.5F, -8.0F, -4.5F, 5.0F, 16.0F, 9.0F, new CubeDeformation(0.125F)), PartPose.m_171423_(-1.0F, 6.0F, 0.0F, -0.214F, 0.131F, 0.1298F));

		PartDefinition right_middle_leg_1 = right_middle_leg.m_171599_("right_middle_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 13.0F, -1.0F));

		// Turn values (0.1304, −0.0114, 0.0865) reuse the numbers from the right knife's pose in a
		// different order.
		right_middle_leg_1.m_171599_("right_middle_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(212, 208).m_171488_(-2.5F, -10.0F, -3.0F, 5.0F, 20.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.1304F, -0.0114F, 0.0865F));

		right_middle_leg_1.m_171599_("right_middle_leg_2", CubeListBuilder.m_171558_().m_171514_(196, 234).m_171488_(-3.5F, -1.0F, -4.0F, 7.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 14.0F, 1.0F));

		PartDefinition left_middle_leg = front_body.m_171599_("left_middle_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(11.0F, 9.9397F, 1.0085F));

		// The child of left_middle_leg is named left_hind_leg_r1; nothing here looks it up, and
		// the real hind legs below use r2 and r3 on the left side.
		left_middle_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(158, 0).m_171480_().m_171488_(-2.5F, 8.0F, -4.5F, 5.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(200, 183).m_171480_().m_171488_(-2.5F, -8.0F, -4.5F, 5.0F, 16.0F, 9.0F, new CubeDeformation(0.125F)).m_171555_(false), PartPose.m_171423_(1.0F, 6.0F, 0.0F, -0.214F, -0.131F, -0.1298F));

		PartDefinition left_middle_leg_1 = left_middle_leg.m_171599_("left_middle_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, 13.0F, -1.0F));

		left_middle_leg_1.m_171599_("left_middle_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(212, 208).m_171480_().m_171488_(-2.5F, -10.0F, -3.0F, 5.0F, 20.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.1304F, 0.0114F, -0.0865F));

		left_middle_leg_1.m_171599_("left_middle_leg_2", CubeListBuilder.m_171558_().m_171514_(196, 234).m_171480_().m_171488_(-3.5F, -1.0F, -4.0F, 7.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(1.0F, 14.0F, 1.0F));

		// Rear half of the body, created on body beside front_body. The hind legs and the tail
		// hang off it, so they move with this part and independently of the front legs.
		PartDefinition body_rotation = body.m_171599_("body_rotation", CubeListBuilder.m_171558_().m_171514_(14, 72).m_171488_(-10.0F, -6.3639F, 0.8002F, 20.0F, 20.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.3002F, 20.8639F));

		// Thin 4×15×3 strip with a large first turn value (1.3526), placed up and forward of the
		// rear cube.
		body_rotation.m_171599_("body_rotation_r1", CubeListBuilder.m_171558_().m_171514_(78, 238).m_171488_(-2.0F, -7.5F, -1.5F, 4.0F, 15.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.5222F, -3.6004F, 1.3526F, 0.0F, 0.0F));

		body_rotation.m_171599_("body_rotation_r2", CubeListBuilder.m_171558_().m_171514_(16, 40).m_171488_(-9.0F, -8.0F, -8.0F, 18.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.1361F, -4.6998F, -0.2182F, 0.0F, 0.0F));

		// Right hind leg root at −10.6282. Its two upper pieces use the same turn values (0.3927,
		// 0, 0.2618) and an inflation of 0.125.
		PartDefinition right_hind_leg = body_rotation.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-10.6282F, 1.9809F, 6.4231F));

		right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(188, 193).m_171488_(-0.5F, -8.5F, -2.5F, 1.0F, 17.0F, 5.0F, new CubeDeformation(0.125F)), PartPose.m_171423_(-4.6282F, 7.2811F, 0.287F, 0.3927F, 0.0F, 0.2618F));

		right_hind_leg.m_171599_("right_hind_leg_r2", CubeListBuilder.m_171558_().m_171514_(228, 182).m_171488_(-2.5F, -8.0F, -4.5F, 5.0F, 16.0F, 9.0F, new CubeDeformation(0.125F)), PartPose.m_171423_(-1.3718F, 6.7189F, -0.287F, 0.3927F, 0.0F, 0.2618F));

		// Placed 12.7189 down inside the hind leg root. It holds the shin piece and, via
		// right_hind_leg_2, the foot.
		PartDefinition right_hind_leg_1 = right_hind_leg.m_171599_("right_hind_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.3718F, 12.7189F, 0.713F));

		// The cube starts at −15.5 and the pose adds 13.0, so it covers −2.5 to 2.5 and ends up
		// centred on its group.
		right_hind_leg_1.m_171599_("right_hind_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(234, 207).m_171488_(-15.5F, -10.0F, -3.0F, 5.0F, 20.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.0F, 7.0F, 0.0F, -0.1309F, 0.0F, 0.0F));

		right_hind_leg_1.m_171599_("right_hind_leg_2", CubeListBuilder.m_171558_().m_171514_(226, 233).m_171488_(-3.5F, -1.5F, -4.0F, 7.0F, 15.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 14.5F, -1.0F));

		// Mirror of right_hind_leg at +10.6282, with the last two turn values negated.
		PartDefinition left_hind_leg = body_rotation.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(10.6282F, 1.9809F, 6.4231F));

		left_hind_leg.m_171599_("left_hind_leg_r2", CubeListBuilder.m_171558_().m_171514_(188, 193).m_171480_().m_171488_(-0.5F, -8.5F, -2.5F, 1.0F, 17.0F, 5.0F, new CubeDeformation(0.125F)).m_171555_(false), PartPose.m_171423_(4.6282F, 7.2811F, 0.287F, 0.3927F, 0.0F, -0.2618F));

		left_hind_leg.m_171599_("left_hind_leg_r3", CubeListBuilder.m_171558_().m_171514_(228, 182).m_171480_().m_171488_(-2.5F, -8.0F, -4.5F, 5.0F, 16.0F, 9.0F, new CubeDeformation(0.125F)).m_171555_(false), PartPose.m_171423_(1.3718F, 6.7189F, -0.287F, 0.3927F, 0.0F, -0.2618F));

		PartDefinition left_hind_leg_1 = left_hind_leg.m_171599_("left_hind_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.3718F, 12.7189F, 0.713F));

		// Mirror case: 10.5 − 13.0 = −2.5, so this shin also covers −2.5 to 2.5, centred like the
		// right one.
		left_hind_leg_1.m_171599_("left_hind_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(234, 207).m_171480_().m_171488_(10.5F, -10.0F, -3.0F, 5.0F, 20.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-13.0F, 7.0F, 0.0F, -0.1309F, 0.0F, 0.0F));

		left_hind_leg_1.m_171599_("left_hind_leg_2", CubeListBuilder.m_171558_().m_171514_(226, 233).m_171480_().m_171488_(-3.5F, -1.5F, -4.0F, 7.0F, 15.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 14.5F, -1.0F));

		// The tail group is shifted −2.0 on the first axis and turned by 1.5708 on the first turn
		// value; tail_r1 adds 2.0 back, which centres its 8-wide cube.
		PartDefinition tail = body_rotation.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, -3.603F, 13.0874F, 1.5708F, 0.0F, 0.0F));

		tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(180, 215).m_171488_(-4.0F, -3.0F, -2.0F, 8.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -0.2832F, -1.5879F, -0.9686F, 0.0F, 0.0F));

		// The side tails sit at −0.75 and 4.75. Added to the tail group's −2.0, these give −2.75
		// and 2.75, so the pair is symmetric about the body's centre line.
		PartDefinition right_tail = tail.m_171599_("right_tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.75F, 5.6212F, -3.8055F));

		// Three pieces per side tail, placed further back on the third axis in turn (−4.5, −13.0,
		// −26.2717), with the first turn value ranging from −1.0893 to −0.822.
		right_tail.m_171599_("right_tail_r1", CubeListBuilder.m_171558_().m_171514_(174, 165).m_171488_(-2.0275F, -10.0666F, 0.3182F, 4.0F, 21.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0581F, 10.9654F, -26.2717F, -0.822F, 0.1541F, 0.0833F));

		right_tail.m_171599_("right_tail_r2", CubeListBuilder.m_171558_().m_171514_(180, 241).m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 3.0F, -13.0F, -0.9993F, 0.1137F, 0.0661F));

		right_tail.m_171599_("right_tail_r3", CubeListBuilder.m_171558_().m_171514_(180, 226).m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -2.0F, -4.5F, -1.0893F, 0.0774F, 0.0404F));

		PartDefinition left_tail = tail.m_171599_("left_tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.75F, 5.6212F, -3.8055F));

		// The cube starts at −1.9725 where the right one starts at −2.0275; with width 4 these
		// cover −1.9725 to 2.0275 and −2.0275 to 1.9725, mirror images.
		left_tail.m_171599_("left_tail_r1", CubeListBuilder.m_171558_().m_171514_(174, 165).m_171480_().m_171488_(-1.9725F, -10.0666F, 0.3182F, 4.0F, 21.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.0581F, 10.9654F, -26.2717F, -0.822F, -0.1541F, -0.0833F));

		left_tail.m_171599_("left_tail_r2", CubeListBuilder.m_171558_().m_171514_(180, 241).m_171480_().m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 3.0F, -13.0F, -0.9993F, -0.1137F, -0.0661F));

		left_tail.m_171599_("left_tail_r3", CubeListBuilder.m_171558_().m_171514_(180, 226).m_171480_().m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, -2.0F, -4.5F, -1.0893F, -0.0774F, -0.0404F));

		// 256 and 256 are passed with the mesh. All texture pairs used above stay below this, the
		// highest being (142, 248).
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Goes through every part reachable from m_142109_(), i.e. the root field, and calls
		// m_233569_ on each; the parts touched are exactly those built in createBodyLayer.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The angle arrives in degrees and is multiplied by π/180, e.g. a netHeadYaw of 90 gives
		// about 1.5708.
		head.f_104204_ = netHeadYaw*((float)Math.PI/180F);
		// The same degree-to-radian step for pitch: a headPitch of −30 gives about −0.5236.
		head.f_104203_ = headPitch*((float)Math.PI/180F);
		// Driven by limbSwing and limbSwingAmount, so it depends on movement, not time. Both
		// trailing factors are 2f.
		this.m_267799_(VariantZsieinAnimation.WALK,limbSwing,limbSwingAmount,2f, 2f);

		// Each of the three animations is paired with its own state field on the entity and timed
		// by ageInTicks. All three calls run every frame, in the order idle, attack, away.
		this.m_233381_(entity.idleAnimationState, VariantZsieinAnimation.IDLE, ageInTicks);
		this.m_233381_(entity.attack1AnimationState, VariantZsieinAnimation.ATTACK1, ageInTicks);
		this.m_233381_(entity.awayAnimationState, VariantZsieinAnimation.AWAY, ageInTicks);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}
}
