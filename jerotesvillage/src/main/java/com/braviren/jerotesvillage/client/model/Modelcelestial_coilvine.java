/*
 * Builds and poses the model for the celestial coilvine boss. createBodyLayer describes a tree of
 * named parts on a 512 by 512 texture: a body that holds a floating phantom with two six-segment
 * ribbons and side pieces, vine sheets, and a flat base with a flower. The constructor fetches
 * each named part from the baked root by walking that same parent chain. On each call, m_6973_
 * first runs m_233569_ over all parts. Then, for entities other than BossShowEntity, it turns the
 * head-facing parts by yaw and pitch and feeds the entity's eight animation states into
 * definitions from CelestialCoilvineAnimation.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.CelestialCoilvineAnimation;
import com.braviren.jerotesvillage.entity.Boss.Biome.CelestialCoilvineEntity;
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
import net.minecraft.world.entity.LivingEntity;

/**
 * T allows any LivingEntity, but m_6973_ casts every entity that is not a BossShowEntity to
 * CelestialCoilvineEntity, so this model must only be given those two kinds of entity.
 */
public class Modelcelestial_coilvine<T extends LivingEntity> extends HierarchicalModel<T> {
	/**
	 * Key made of the resource location jerotesvillage:celestial_coilvine and the layer name main;
	 * it is public and static so other code can name this layer without an instance.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "celestial_coilvine"), "main");
	/**
	 * Top of the part tree; m_142109_ returns it and m_6973_ walks everything under it, so it must
	 * be the root built from createBodyLayer's mesh.
	 */
	private final ModelPart root;
	private final ModelPart body;
	/**
	 * Parent of phantom_main, the three phantom_add side pieces and the ribbon; m_6973_ turns it
	 * by head yaw, so all of those turn together.
	 */
	private final ModelPart phantom;
	private final ModelPart phantom_main;
	private final ModelPart phantom_light;
	private final ModelPart phantom_eye;
	private final ModelPart phantom_add_1;
	private final ModelPart phantom_add_2;
	private final ModelPart phantom_add_3;
	private final ModelPart ribbon;
	/**
	 * Each right ribbon field is the child of the one above it, so a rotation on an earlier
	 * segment carries every later segment with it.
	 */
	private final ModelPart right_ribbon;
	private final ModelPart right_ribbon2;
	private final ModelPart right_ribbon3;
	private final ModelPart right_ribbon4;
	private final ModelPart right_ribbon5;
	private final ModelPart right_ribbon6;
	/**
	 * Same six-link chain as the right side, built with positive offsets and mirrored texturing.
	 */
	private final ModelPart left_ribbon;
	private final ModelPart left_ribbon2;
	private final ModelPart left_ribbon3;
	private final ModelPart left_ribbon4;
	private final ModelPart left_ribbon5;
	private final ModelPart left_ribbon6;
	/**
	 * claw, eye and mouth are empty groups at the body origin with no boxes or children in
	 * createBodyLayer; m_6973_ still sets their yaw.
	 */
	private final ModelPart claw;
	private final ModelPart eye;
	private final ModelPart mouth;
	private final ModelPart add;
	private final ModelPart base;
	private final ModelPart base_base;
	private final ModelPart base_vine_add;
	private final ModelPart base_flower;
	private final ModelPart petal_1;
	private final ModelPart petal_2;

	/**
	 * Expects the root baked from createBodyLayer; each lookup uses the same name string and goes
	 * through the same parent as in that method, so renaming or re-parenting a part there needs
	 * the matching change here. Parts whose names end in _r and a number get no field and move
	 * only with their parent.
	 */
	public Modelcelestial_coilvine(ModelPart root) {
		this.root = root;
		this.body = root.m_171324_("body");
		// Parents are fetched before their children, since each child lookup reads the field
		// assigned just before it.
		this.phantom = this.body.m_171324_("phantom");
		this.phantom_main = this.phantom.m_171324_("phantom_main");
		this.phantom_light = this.phantom_main.m_171324_("phantom_light");
		this.phantom_eye = this.phantom_main.m_171324_("phantom_eye");
		this.phantom_add_1 = this.phantom.m_171324_("phantom_add_1");
		this.phantom_add_2 = this.phantom.m_171324_("phantom_add_2");
		this.phantom_add_3 = this.phantom.m_171324_("phantom_add_3");
		this.ribbon = this.phantom.m_171324_("ribbon");
		this.right_ribbon = this.ribbon.m_171324_("right_ribbon");
		this.right_ribbon2 = this.right_ribbon.m_171324_("right_ribbon2");
		this.right_ribbon3 = this.right_ribbon2.m_171324_("right_ribbon3");
		this.right_ribbon4 = this.right_ribbon3.m_171324_("right_ribbon4");
		this.right_ribbon5 = this.right_ribbon4.m_171324_("right_ribbon5");
		this.right_ribbon6 = this.right_ribbon5.m_171324_("right_ribbon6");
		this.left_ribbon = this.ribbon.m_171324_("left_ribbon");
		this.left_ribbon2 = this.left_ribbon.m_171324_("left_ribbon2");
		this.left_ribbon3 = this.left_ribbon2.m_171324_("left_ribbon3");
		this.left_ribbon4 = this.left_ribbon3.m_171324_("left_ribbon4");
		this.left_ribbon5 = this.left_ribbon4.m_171324_("left_ribbon5");
		this.left_ribbon6 = this.left_ribbon5.m_171324_("left_ribbon6");
		this.claw = this.body.m_171324_("claw");
		this.eye = this.body.m_171324_("eye");
		this.mouth = this.body.m_171324_("mouth");
		this.add = this.body.m_171324_("add");
		this.base = this.body.m_171324_("base");
		this.base_base = this.base.m_171324_("base_base");
		this.base_vine_add = this.base.m_171324_("base_vine_add");
		this.base_flower = this.base.m_171324_("base_flower");
		this.petal_1 = this.base_flower.m_171324_("petal_1");
		this.petal_2 = this.base_flower.m_171324_("petal_2");
	}

	/**
	 * Positions are relative to each part's parent: body sits at y 24, phantom at -18 from it and
	 * phantom_main at a further -21, so phantom_main's pivot ends at 24 - 18 - 21 = -15 in root
	 * space.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The body has no boxes of its own; it only groups every other part and gives them a
		// common origin.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition phantom = body.m_171599_("phantom", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -18.0F, 0.0F));

		// Three boxes with identical corner (-5, -20, -5) and size (10, 40, 10) values, differing
		// only in texture offset and CubeDeformation of 0, -1.5 and 0.25, so they nest as inner,
		// middle and outer shells of one column.
		PartDefinition phantom_main = phantom.m_171599_("phantom_main", CubeListBuilder.m_171558_().m_171514_(0, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(-1.5F))
				.m_171514_(40, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -21.0F, 0.0F));

		// Zero-depth 16 by 16 sheet at y -20, the same value where the column's boxes start,
		// pushed out 10 units in z; m_6973_ tilts it by head pitch together with phantom_eye.
		phantom_main.m_171599_("phantom_light", CubeListBuilder.m_171558_().m_171514_(60, 251).m_171488_(-8.0F, -8.0F, 0.0F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -20.0F, 10.0F));

		// A 10-unit cube shrunk by CubeDeformation -2.5, placed at y -9 inside the column.
		phantom_main.m_171599_("phantom_eye", CubeListBuilder.m_171558_().m_171514_(80, 201).m_171488_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(-2.5F)), PartPose.m_171419_(0.0F, -9.0F, 0.0F));

		// Unlike phantom_add_2 and phantom_add_3, this side piece carries a box of its own besides
		// its three rotated children.
		PartDefinition phantom_add_1 = phantom.m_171599_("phantom_add_1", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-3.1667F, -3.0F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(14.1667F, -22.0F, 0.0F));

		// Each _r child holds one box with a fixed rotation in radians; 0.2618 rad is 15 degrees,
		// so r1 and r2 tilt 15 degrees in opposite directions about z.
		phantom_add_1.m_171599_("phantom_add_1_r1", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(1.3333F, 20.5F, 0.0F, 0.0F, 0.0F, 0.2618F));

		phantom_add_1.m_171599_("phantom_add_1_r2", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3333F, 11.5F, 0.0F, 0.0F, 0.0F, -0.2618F));

		phantom_add_1.m_171599_("phantom_add_1_r3", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3333F, -13.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// Empty group on the negative x side; its four children reuse phantom_add_1's box shapes
		// turned by 3.1416 rad (180 degrees).
		PartDefinition phantom_add_2 = phantom.m_171599_("phantom_add_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-14.0F, -25.0F, 0.0F));

		phantom_add_2.m_171599_("phantom_add_1_r4", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-2.5F, -4.5F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 4.5F, 0.0F, 0.0F, 3.1416F, 0.0F));

		// x rotation 3.1416 (180 degrees) combined with z rotation 3.0543 (175 degrees).
		phantom_add_2.m_171599_("phantom_add_1_r5", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -10.0F, 0.0F, 3.1416F, 0.0F, 3.0543F));

		phantom_add_2.m_171599_("phantom_add_1_r6", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.5F, 23.5F, 0.0F, 0.0F, 3.1416F, -0.2618F));

		phantom_add_2.m_171599_("phantom_add_1_r7", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 14.5F, 0.0F, 0.0F, 3.1416F, 0.2618F));

		// Third side piece, offset 14 units along z instead of x; its children use turns of
		// ±1.5708 rad (90 degrees) to face the same box shapes toward that side.
		PartDefinition phantom_add_3 = phantom.m_171599_("phantom_add_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -25.0F, 14.0F));

		phantom_add_3.m_171599_("phantom_add_1_r8", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -10.0F, 1.5F, -1.5708F, -1.4835F, 1.5708F));

		phantom_add_3.m_171599_("phantom_add_1_r9", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-2.5F, -4.5F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 4.5F, 0.5F, 0.0F, -1.5708F, 0.0F));

		phantom_add_3.m_171599_("phantom_add_1_r10", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.5F, 23.5F, 2.5F, 1.5708F, -1.8326F, -1.5708F));

		phantom_add_3.m_171599_("phantom_add_1_r11", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 14.5F, 2.5F, 1.5708F, -1.309F, -1.5708F));

		// Centre strip 18 wide spanning x -9 to 9, placed at y -27.5 and z 20.5 from the phantom
		// pivot; the two ribbon chains start at its ends.
		PartDefinition ribbon = phantom.m_171599_("ribbon", CubeListBuilder.m_171558_().m_171514_(0, 265).m_171488_(-9.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -27.5F, 20.5F));

		// Each right segment's box extends from its pivot toward negative x, and the next pivot is
		// offset by exactly that width (-18, then -10), so segments join end to end. Tracing x
		// from the ribbon pivot: -9, -27, -37, -47, -57, and right_ribbon6 at -67 with its box
		// reaching -77.
		PartDefinition right_ribbon = ribbon.m_171599_("right_ribbon", CubeListBuilder.m_171558_().m_171514_(0, 258).m_171488_(-18.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, 0.0F, 0.0F));

		PartDefinition right_ribbon2 = right_ribbon.m_171599_("right_ribbon2", CubeListBuilder.m_171558_().m_171514_(36, 258).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-18.0F, 0.0F, 0.0F));

		// right_ribbon3 and right_ribbon5 use the same texture offset (0, 251), so they show the
		// same image.
		PartDefinition right_ribbon3 = right_ribbon2.m_171599_("right_ribbon3", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		PartDefinition right_ribbon4 = right_ribbon3.m_171599_("right_ribbon4", CubeListBuilder.m_171558_().m_171514_(20, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		PartDefinition right_ribbon5 = right_ribbon4.m_171599_("right_ribbon5", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		right_ribbon5.m_171599_("right_ribbon6", CubeListBuilder.m_171558_().m_171514_(40, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		// Left boxes extend toward positive x from x 0 and pivots step by +18, then +10; each box
		// sits between m_171480_ and m_171555_(false), a pair the right chain does not use.
		PartDefinition left_ribbon = ribbon.m_171599_("left_ribbon", CubeListBuilder.m_171558_().m_171514_(0, 258).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(9.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon2 = left_ribbon.m_171599_("left_ribbon2", CubeListBuilder.m_171558_().m_171514_(36, 258).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(18.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon3 = left_ribbon2.m_171599_("left_ribbon3", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon4 = left_ribbon3.m_171599_("left_ribbon4", CubeListBuilder.m_171558_().m_171514_(20, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon5 = left_ribbon4.m_171599_("left_ribbon5", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		left_ribbon5.m_171599_("left_ribbon6", CubeListBuilder.m_171558_().m_171514_(40, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		// These three groups get an all-zero pose and no boxes.
		body.m_171599_("claw", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body.m_171599_("eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Four identical 15 by 32 sheets pivoting at y -27. Two tilt 1.0036 rad (about 57.5
		// degrees) about x, one of them also turned 180 degrees about y. The other two take the
		// same tilt about z with a ±90-degree y turn, so the four point in four directions around
		// the vertical.
		PartDefinition add = body.m_171599_("add", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		add.m_171599_("base_vine_add_r1", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 1.0036F, 3.1416F, 0.0F));

		add.m_171599_("base_vine_add_r2", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 1.0036F, 0.0F, 0.0F));

		add.m_171599_("base_vine_add_r3", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 0.0F, 1.5708F, -1.0036F));

		add.m_171599_("base_vine_add_r4", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 0.0F, -1.5708F, 1.0036F));

		// Five boxes: a 32 by 32 slab, a zero-height sheet 0.05 from its face, a 48 by 48 slab
		// with its own sheet 0.05 away, and a 10-unit cube reaching y -7.7357; the 0.05 gaps keep
		// each sheet out of its slab's plane.
		PartDefinition base = body.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 121).m_171488_(-16.0F, -0.6857F, -16.0F, 32.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
				.m_171514_(64, 121).m_171488_(-16.0F, -0.7357F, -16.0F, 32.0F, 0.0F, 32.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 72).m_171488_(-24.0F, 0.3143F, -24.0F, 48.0F, 1.0F, 48.0F, new CubeDeformation(0.01F))
				.m_171514_(96, 72).m_171488_(-24.0F, 0.2643F, -24.0F, 48.0F, 0.0F, 48.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 181).m_171488_(-5.0F, -7.7357F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.4143F, 0.0F));

		// Two 72 by 72 zero-height sheets 0.05 apart; with the base pivot this part ends at y 24 -
		// 1.4143 + 1.2643 = 23.85 in root space.
		base.m_171599_("base_base", CubeListBuilder.m_171558_().m_171514_(-72, 0).m_171488_(-36.0F, 0.05F, -36.0F, 72.0F, 0.0F, 72.0F, new CubeDeformation(0.0F))
				.m_171514_(72, 0).m_171488_(-36.0F, 0.0F, -36.0F, 72.0F, 0.0F, 72.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.2643F, 0.0F));

		// Group at y -2.1357; its eight children share one 49 by 32 sheet and differ only in pose.
		// Four pivot at y 7 and are flipped close to upside down (3.0107 rad is about 172.5
		// degrees).
		PartDefinition base_vine_add = base.m_171599_("base_vine_add", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.1357F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r5", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.0F, 1.5708F, 3.0107F));

		base_vine_add.m_171599_("base_vine_add_r6", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.0F, -1.5708F, -3.0107F));

		base_vine_add.m_171599_("base_vine_add_r7", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.1309F, 0.0F, -3.1416F));

		base_vine_add.m_171599_("base_vine_add_r8", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, -3.0107F, 0.0F, 0.0F));

		// These four pivot at y -4, all tilted 0.3491 rad (20 degrees) about x, with y turns of
		// -90, 90, 180 and 0 degrees giving four directions.
		base_vine_add.m_171599_("base_vine_add_r9", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, -1.5708F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r10", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 1.5708F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r11", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r12", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// A 27 by 27 flat sheet at y -8.3357, which is 0.6 units past y -7.7357, where the base
		// cube's box begins.
		PartDefinition base_flower = base.m_171599_("base_flower", CubeListBuilder.m_171558_().m_171514_(-27, 154).m_171488_(-13.5F, 0.0F, -13.5F, 27.0F, 0.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.3357F, 0.0F));

		// Petals form two rings of four: petal_1 at y -0.1202, and petal_2 at y -1.1202 turned
		// -0.7854 rad (45 degrees), so the second ring falls between the first ring's petals.
		PartDefinition petal_1 = base_flower.m_171599_("petal_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.1202F, 0.0F));

		// Every petal uses the same 10 by 15 sheet tilted 0.3491 rad (20 degrees) at y 3.4202 from
		// its ring's pivot; y turns of -90, 90, 180 and 0 degrees spread the four children 90
		// degrees apart.
		petal_1.m_171599_("petal_r1", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, -1.5708F, 0.3491F));

		petal_1.m_171599_("petal_r2", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, 1.5708F, -0.3491F));

		petal_1.m_171599_("petal_r3", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		petal_1.m_171599_("petal_r4", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 0.0F, 0.0F));

		PartDefinition petal_2 = base_flower.m_171599_("petal_2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.1202F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// These four children copy petal_1's poses exactly; only the parent's 45-degree turn and y
		// position set the two rings apart.
		petal_2.m_171599_("petal_r5", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, -1.5708F, 0.3491F));

		petal_2.m_171599_("petal_r6", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, 1.5708F, -0.3491F));

		petal_2.m_171599_("petal_r7", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		petal_2.m_171599_("petal_r8", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 0.0F, 0.0F));
		// 512 by 512 is the texture size that every texture offset above is measured against.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}

	/**
	 * netHeadYaw and headPitch arrive in degrees and become radians for the direct rotations,
	 * while ageInTicks is the value handed to every animation call.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs m_233569_ on every part reached from the root through m_171331_. It comes first so
		// that the rotations and animation calls below are applied after it, not undone by it.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// A BossShowEntity gets no yaw, pitch or animation here. The casts below depend on this
		// check, because any other entity reaching them must be a CelestialCoilvineEntity.
		if (!(entity instanceof BossShowEntity)) {
			// Degrees to radians: a netHeadYaw of 90 becomes 90 × π / 180 ≈ 1.5708, turning the
			// phantom and all its children, including both ribbon chains.
			phantom.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
			// Pitch goes only to phantom_eye and phantom_light, children of phantom_main, while
			// phantom_main itself receives no pitch here.
			phantom_eye.f_104203_ = headPitch * ((float) Math.PI / 180F);
			phantom_light.f_104203_ = headPitch * ((float) Math.PI / 180F);
			// claw, eye and mouth take the same yaw as the phantom but hang directly off body, not
			// off phantom, so they need their own assignments.
			claw.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
			eye.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
			mouth.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
			// Eight calls, each pairing one animation state field of the entity with one
			// definition in CelestialCoilvineAnimation and the same ageInTicks; they run in this
			// fixed order, from IDLEBASE to SPELL3, after the direct rotations above.
			this.m_233381_(((CelestialCoilvineEntity) entity).idleBaseAnimationState, CelestialCoilvineAnimation.IDLEBASE, ageInTicks);
			this.m_233381_(((CelestialCoilvineEntity) entity).attackAnimationState, CelestialCoilvineAnimation.ATTACK, ageInTicks);
			this.m_233381_(((CelestialCoilvineEntity) entity).startAnimationState, CelestialCoilvineAnimation.START, ageInTicks);
			this.m_233381_(((CelestialCoilvineEntity) entity).deadAnimationState, CelestialCoilvineAnimation.DEATH, ageInTicks);
			this.m_233381_(((CelestialCoilvineEntity) entity).hideAnimationState, CelestialCoilvineAnimation.HIDE, ageInTicks);
			this.m_233381_(((CelestialCoilvineEntity) entity).spell1AnimationState, CelestialCoilvineAnimation.SPELL1, ageInTicks);
			this.m_233381_(((CelestialCoilvineEntity) entity).spell2AnimationState, CelestialCoilvineAnimation.SPELL2, ageInTicks);
			this.m_233381_(((CelestialCoilvineEntity) entity).spell3AnimationState, CelestialCoilvineAnimation.SPELL3, ageInTicks);
		}
	}

	/**
	 * Hands the stored root to HierarchicalModel; it is also the tree that m_6973_ walks at its
	 * start.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
