/*
 * Builds and animates a box model for SerponChariotEntity. The static createBodyLayer assembles a
 * tree of named parts under one "main" root, with a 256 by 256 texture size. The constructor takes
 * a ModelPart built from that tree and looks up the animated branches by the same names. The
 * render override draws the whole tree from "main". The animation override turns the leash
 * assembly by head yaw and pitch and spins four roll parts by the limb swing value. Every name
 * looked up in the constructor must exist in the tree from createBodyLayer.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Other.SerponChariotEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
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
 * The type bound lets the animation override receive a SerponChariotEntity, though it reads
 * nothing from the entity and uses only the numeric arguments.
 */
public class Modelserpon_chariot<T extends SerponChariotEntity> extends EntityModel<T>{
	/**
	 * Identifies this model's layer by the "jerotesvillage" namespace, the "serpon_chariot" path
	 * and the "main" layer name.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "serpon_chariot"), "main");
	/**
	 * Root of the part tree; rendering it draws every other part, because all parts are defined as
	 * its descendants.
	 */
	private final ModelPart main;
	private final ModelPart wheel;
	private final ModelPart right_wheel;
	private final ModelPart right_roll;
	private final ModelPart left_wheel;
	private final ModelPart left_roll;
	private final ModelPart leash;
	private final ModelPart leash_wheel;
	private final ModelPart leash_right_roll;
	private final ModelPart leash_left_roll;

	/**
	 * Each lookup starts from a part found by an earlier line, so the order follows the parent
	 * chain: main, then wheel, then each side's wheel, then its roll.
	 */
	public Modelserpon_chariot(ModelPart root) {
		this.main = root.m_171324_("main");
		this.wheel = main.m_171324_("wheel");
		this.right_wheel = wheel.m_171324_("right_wheel");
		// Each roll is a child of its wheel rather than of wheel, so a later pose on right_wheel
		// would also move right_roll and its blades.
		this.right_roll = right_wheel.m_171324_("right_roll");
		this.left_wheel = wheel.m_171324_("left_wheel");
		this.left_roll = left_wheel.m_171324_("left_roll");
		// The leash branch is kept together with its roll parts so that turning it moves the whole
		// front assembly.
		this.leash = main.m_171324_("leash");
		this.leash_wheel = leash.m_171324_("leash_wheel");
		this.leash_right_roll = leash_wheel.m_171324_("leash_right_roll");
		this.leash_left_roll = leash_wheel.m_171324_("leash_left_roll");
	}

	/**
	 * Each box is given as a corner offset plus width, height and depth, and each pose as an
	 * offset from its parent, optionally followed by three rotation angles in radians. Parts added
	 * to a returned PartDefinition become its children, so every offset and rotation compounds
	 * with those of all its ancestors.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Every part added below hangs off this root definition, and its only direct child is
		// "main".
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// "main" holds no boxes of its own; it only carries the 1, 21, 0 offset that all other
		// parts inherit.
		PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 21.0F, 0.0F));

		// The rotations of 1.5708 (about π/2) on two axes turn these thin 3-unit slabs so that the
		// 42 by 36 faces sit in a new plane. The two slabs are stacked at depths 0 to 3 and -3 to
		// 0, and a zero-depth 28 by 28 plane at 3.1 sits just past the first slab's face.
		PartDefinition bottom = main.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-20.0F, -18.0F, 0.0F, 42.0F, 36.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(90, 0).m_171488_(-20.0F, -18.0F, -3.0F, 38.0F, 36.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(172, 0).m_171488_(-14.0F, -14.0F, 3.1F, 28.0F, 28.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 3.0F, 2.0F, 0.0F, 1.5708F, -1.5708F));

		// The chair's offsets are measured in the already rotated frame of "bottom", so its boxes
		// inherit that double quarter turn.
		PartDefinition chair = bottom.m_171599_("chair", CubeListBuilder.m_171558_().m_171514_(54, 92).m_171488_(1.0F, -8.0F, 1.9F, 11.0F, 16.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, 0.0F, 0.6F));

		// chair_r1 and chair_r2 reuse the chair's texture offset and box size but are rotated a
		// quarter turn about z. They sit mirrored at y of -9 and +9.
		chair.m_171599_("chair_r1", CubeListBuilder.m_171558_().m_171514_(54, 92).m_171488_(-5.5F, -8.0F, -3.0F, 11.0F, 16.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.5F, -9.0F, 4.9F, 0.0F, 0.0F, 1.5708F));

		chair.m_171599_("chair_r2", CubeListBuilder.m_171558_().m_171514_(54, 92).m_171488_(-5.5F, -8.0F, -3.0F, 11.0F, 16.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.5F, 9.0F, 4.9F, 0.0F, 0.0F, 1.5708F));

		// The side panel is turned -π/2 about y. The left panel below uses +π/2 with mirrored
		// offsets (x of -19.25 versus 17.25, box starts of -8 versus -17), so the two sides face
		// each other.
		PartDefinition right = main.m_171599_("right", CubeListBuilder.m_171558_().m_171514_(0, 74).m_171488_(-8.0F, -4.5F, -2.25F, 25.0F, 16.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 100).m_171488_(-8.0F, -4.5F, 0.75F, 25.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(54, 74).m_171488_(-19.0F, -4.5F, -2.25F, 11.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-19.25F, -11.5F, 5.0F, 0.0F, -1.5708F, 0.0F));

		right.m_171599_("right_r1", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171488_(-12.5F, -3.0F, -1.0F, 25.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -5.5F, 0.75F, -1.5708F, 0.0F, 0.0F));

		// Same three boxes and texture offsets as "right", with box x ranges reflected. For
		// example, -8 to 17 becomes -17 to 8, and -19 to -8 becomes 8 to 19.
		PartDefinition left = main.m_171599_("left", CubeListBuilder.m_171558_().m_171514_(0, 74).m_171488_(-17.0F, -4.5F, -2.25F, 25.0F, 16.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 100).m_171488_(-17.0F, -4.5F, 0.75F, 25.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(54, 74).m_171488_(8.0F, -4.5F, -2.25F, 11.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.25F, -11.5F, 5.0F, 0.0F, 1.5708F, 0.0F));

		left.m_171599_("left_r1", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171488_(-12.5F, -3.0F, -1.0F, 25.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, -5.5F, 0.75F, 1.5708F, 0.0F, 0.0F));

		// Two 10-wide boxes at x from 6 to 16 and from -16 to -6 leave a 12-unit gap between them.
		// Only the first is wrapped in the m_171480_ and m_171555_(false) calls used elsewhere for
		// the left-side copies.
		main.m_171599_("back", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171480_().m_171488_(6.0F, -5.5F, -1.0F, 10.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(0, 39).m_171488_(-16.0F, -5.5F, -1.0F, 10.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, -5.5F, 21.0F));

		// A rotation of 3.1416 (about π) about y turns the front panel to face back toward the
		// body.
		main.m_171599_("front", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-18.0F, -2.0F, 0.0F, 36.0F, 11.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 65).m_171488_(-16.0F, -5.0F, -4.0F, 32.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -9.0F, -14.0F, 0.0F, -3.1416F, 0.0F));

		// Grouping node for both wheel sides. The constructor stores it, but the animation
		// override does not pose it.
		PartDefinition wheel = main.m_171599_("wheel", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 3.0F, 0.0F));

		// The axle box runs 20 units along x from -6.5, and the second box is grown by 0.25 on
		// every side through its CubeDeformation.
		PartDefinition right_wheel = wheel.m_171599_("right_wheel", CubeListBuilder.m_171558_().m_171514_(24, 39).m_171488_(-6.5F, -1.5F, -1.5F, 20.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(70, 39).m_171488_(-3.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(-29.5F, -2.5F, 4.5F));

		// A zero-height 11 by 11 plane at the axle's outer end, turned π/4 about y and π about z.
		// The left wheel repeats it at x +12 with the y angle negated.
		right_wheel.m_171599_("right_wheel_r1", CubeListBuilder.m_171558_().m_171514_(-11, 140).m_171488_(-5.5F, 0.0F, -5.5F, 11.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, 0.0F, 0.0F, 0.0F, 0.7854F, -3.1416F));

		// The roll sits 3 units along the axle. Because the animation override sets its x rotation
		// every frame, it and all its blades spin about the axle line.
		PartDefinition right_roll = right_wheel.m_171599_("right_roll", CubeListBuilder.m_171558_().m_171514_(82, 39).m_171488_(-4.5F, -2.0F, -2.0F, 10.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(76, 47).m_171488_(0.5F, -4.0F, -4.0F, 2.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 0.0F, 0.0F));

		// The five blades lie on a circle of radius 12 around the roll, 72 degrees apart. For
		// example, 12·sin72° ≈ 11.4127 and 12·cos72° ≈ 3.7082 give this blade's y and z. Each
		// blade's x angle steps by about 1.2566 (72° in radians): -0.7854, 0.4712, 1.7279, 2.9845,
		// and then -2.042, which equals 4.2412 minus 2π.
		right_roll.m_171599_("right_blade_r1", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -3.7082F, -11.4127F, 0.4712F, 0.0F, 0.0F));

		right_roll.m_171599_("right_blade_r2", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 9.7082F, -7.0534F, 1.7279F, 0.0F, 0.0F));

		right_roll.m_171599_("right_blade_r3", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 9.7082F, 7.0534F, 2.9845F, 0.0F, 0.0F));

		right_roll.m_171599_("right_blade_r4", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -3.7082F, 11.4127F, -2.042F, 0.0F, 0.0F));

		right_roll.m_171599_("right_blade_r5", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -12.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		// Mirror of right_wheel at x +29.5 instead of -29.5, with box x ranges reflected: -6.5 to
		// 13.5 becomes -13.5 to 6.5.
		PartDefinition left_wheel = wheel.m_171599_("left_wheel", CubeListBuilder.m_171558_().m_171514_(24, 39).m_171480_().m_171488_(-13.5F, -1.5F, -1.5F, 20.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(70, 39).m_171480_().m_171488_(0.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171419_(29.5F, -2.5F, 4.5F));

		// This child of left_wheel keeps the name "right_wheel_r2". The constructor never looks it
		// up, so the name only needs to differ from its siblings.
		left_wheel.m_171599_("right_wheel_r2", CubeListBuilder.m_171558_().m_171514_(-11, 140).m_171480_().m_171488_(-5.5F, 0.0F, -5.5F, 11.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(12.0F, 0.0F, 0.0F, 0.0F, -0.7854F, -3.1416F));

		// The roll is offset -3 along x, the reverse of right_roll's +3, so it sits the same
		// distance inward on the opposite side.
		PartDefinition left_roll = left_wheel.m_171599_("left_roll", CubeListBuilder.m_171558_().m_171514_(82, 39).m_171480_().m_171488_(-5.5F, -2.0F, -2.0F, 10.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(76, 47).m_171480_().m_171488_(-2.5F, -4.0F, -4.0F, 2.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-3.0F, 0.0F, 0.0F));

		left_roll.m_171599_("left_blade_r1", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171480_().m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, -3.7082F, -11.4127F, 0.4712F, 0.0F, 0.0F));

		left_roll.m_171599_("left_blade_r2", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171480_().m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 9.7082F, -7.0534F, 1.7279F, 0.0F, 0.0F));

		left_roll.m_171599_("left_blade_r3", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171480_().m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 9.7082F, 7.0534F, 2.9845F, 0.0F, 0.0F));

		left_roll.m_171599_("left_blade_r4", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171480_().m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, -3.7082F, 11.4127F, -2.042F, 0.0F, 0.0F));

		left_roll.m_171599_("left_blade_r5", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171480_().m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, -12.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		// The whole leash branch sits at z -15, and its children reach further forward to about z
		// -23. Turning this node in the animation override swings everything below it around that
		// point.
		PartDefinition leash = main.m_171599_("leash", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -1.0F, -15.0F));

		// The two leash arms differ slightly in offset (7.5 and -14.5 versus -7 and -13.5) and box
		// start (-5 versus -6.5), so they are not exact mirrors.
		leash.m_171599_("left_leash_r1", CubeListBuilder.m_171558_().m_171514_(180, 39).m_171480_().m_171488_(-1.5F, -1.5F, -5.0F, 3.0F, 3.0F, 10.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(7.5F, -14.5F, -19.4F, 0.0F, 1.5708F, 1.5708F));

		leash.m_171599_("right_leash_r1", CubeListBuilder.m_171558_().m_171514_(180, 39).m_171488_(-1.5F, -1.5F, -6.5F, 3.0F, 3.0F, 10.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-7.0F, -13.5F, -19.4F, 0.0F, 1.5708F, 1.5708F));

		// leash_r1 and leash_r2 share every value except x (12 versus 0) and have zero width, so
		// each is a flat plane.
		leash.m_171599_("leash_r1", CubeListBuilder.m_171558_().m_171514_(172, 21).m_171488_(-1.5F, -1.5F, -9.5F, 0.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(12.0F, -11.5F, -22.6F, -1.5708F, 1.309F, -1.5708F));

		leash.m_171599_("leash_r2", CubeListBuilder.m_171558_().m_171514_(172, 21).m_171488_(-1.5F, -1.5F, -9.5F, 0.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.5F, -22.6F, -1.5708F, 1.309F, -1.5708F));

		// leash_r3, leash_r7 and leash_r8 are 21 units long and use the same box shape; only
		// leash_r3 differs in texture offset and turns a quarter turn about y.
		leash.m_171599_("leash_r3", CubeListBuilder.m_171558_().m_171514_(153, 39).m_171488_(-1.5F, -1.5F, -10.5F, 3.0F, 3.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.5F, -19.4F, 0.0F, 1.5708F, 0.0F));

		leash.m_171599_("leash_r4", CubeListBuilder.m_171558_().m_171514_(132, 39).m_171488_(-1.5F, -1.5F, -3.5F, 3.0F, 3.0F, 14.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -8.5F, -19.0F, -1.0908F, 0.0F, 0.0F));

		leash.m_171599_("leash_r5", CubeListBuilder.m_171558_().m_171514_(186, 28).m_171488_(-1.5F, -1.5F, 0.5F, 3.0F, 3.0F, 5.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0F, -3.4F, -23.3F, 0.5672F, 0.0F, 0.0F));

		leash.m_171599_("leash_r6", CubeListBuilder.m_171558_().m_171514_(100, 39).m_171488_(-1.5F, -1.5F, 0.5F, 3.0F, 3.0F, 10.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0F, 3.5F, -9.0F, 0.5672F, 0.0F, 0.0F));

		leash.m_171599_("leash_r7", CubeListBuilder.m_171558_().m_171514_(105, 39).m_171488_(-1.5F, -1.5F, -10.5F, 3.0F, 3.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.5F, -10.0F, -0.2618F, 0.0F, 0.0F));

		leash.m_171599_("leash_r8", CubeListBuilder.m_171558_().m_171514_(105, 39).m_171488_(-1.5F, -1.5F, -10.5F, 3.0F, 3.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.5F, -6.0F, -0.2618F, 0.0F, 0.0F));

		// Pivot for the front roller pair, placed near the far end of the leash at z -22.9.
		PartDefinition leash_wheel = leash.m_171599_("leash_wheel", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.5F, -22.9F));

		// A 27-long box turned π/2 about y spans from about x -13.5 to 13.5, reaching the two
		// rolls placed at x ±12.
		leash_wheel.m_171599_("leash_wheel_r1", CubeListBuilder.m_171558_().m_171514_(180, 28).m_171488_(-1.0F, -1.5F, -13.5F, 2.0F, 3.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		// The leash rolls sit directly on the leash_wheel pivot with no axle offset. Their blades
		// use the same radius-12 layout as the rear rolls, with x at 0 instead of ±1.5.
		PartDefinition leash_right_roll = leash_wheel.m_171599_("leash_right_roll", CubeListBuilder.m_171558_().m_171514_(76, 47).m_171488_(-1.0F, -4.0F, -4.0F, 2.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-12.0F, 0.0F, -0.1F));

		leash_right_roll.m_171599_("right_blade_r6", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.7082F, -11.4127F, 0.4712F, 0.0F, 0.0F));

		leash_right_roll.m_171599_("right_blade_r7", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.7082F, -7.0534F, 1.7279F, 0.0F, 0.0F));

		leash_right_roll.m_171599_("right_blade_r8", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.7082F, 7.0534F, 2.9845F, 0.0F, 0.0F));

		leash_right_roll.m_171599_("right_blade_r9", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.7082F, 11.4127F, -2.042F, 0.0F, 0.0F));

		leash_right_roll.m_171599_("right_blade_r10", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -12.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		// Mirrored copy of leash_right_roll at x +12. Its blades repeat the right side's positions
		// and angles exactly.
		PartDefinition leash_left_roll = leash_wheel.m_171599_("leash_left_roll", CubeListBuilder.m_171558_().m_171514_(76, 47).m_171480_().m_171488_(-1.0F, -4.0F, -4.0F, 2.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(12.0F, 0.0F, -0.1F));

		leash_left_roll.m_171599_("left_blade_r6", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171480_().m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -3.7082F, -11.4127F, 0.4712F, 0.0F, 0.0F));

		leash_left_roll.m_171599_("left_blade_r7", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171480_().m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 9.7082F, -7.0534F, 1.7279F, 0.0F, 0.0F));

		leash_left_roll.m_171599_("left_blade_r8", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171480_().m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 9.7082F, 7.0534F, 2.9845F, 0.0F, 0.0F));

		leash_left_roll.m_171599_("left_blade_r9", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171480_().m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -3.7082F, 11.4127F, -2.042F, 0.0F, 0.0F));

		leash_left_roll.m_171599_("left_blade_r10", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171480_().m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -12.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		// Bakes the tree with a 256 by 256 texture size, which bounds the texture offsets used
		// above, such as 186 and 140.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}
	
	/**
	 * Draws only "main", passing lighting, overlay and colour through unchanged. Every other part
	 * is a descendant of "main", so the single call draws them all in their current poses.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Runs before drawing to set the animated angles. Each angle is overwritten rather than added
	 * to, so the pose depends only on the current arguments.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts degrees to radians by dividing by 180/π. For example, a yaw of 90 gives about
		// 1.5708, and a pitch of -45 gives about -0.7854.
		this.leash.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		this.leash.f_104203_ = headPitch / (180F / (float)Math.PI);
		
		// limbSwing is used directly as a radian angle with no scaling or wrap, so the rolls turn
		// about one full revolution for each increase of about 6.283 in limbSwing.
		this.right_roll.f_104203_ = limbSwing;
		this.left_roll.f_104203_ = limbSwing;
		
		// The leash rolls read the same limbSwing as the rear rolls, so all four stay in step, and
		// they also follow the leash's yaw and pitch through their parent.
		this.leash_left_roll.f_104203_ = limbSwing;
		this.leash_right_roll.f_104203_ = limbSwing;
	}
}
