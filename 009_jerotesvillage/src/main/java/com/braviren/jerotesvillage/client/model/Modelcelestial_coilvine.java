/*
 * Builds and poses the client-side model for CelestialCoilvineEntity. createBodyLayer lays out a
 * named tree of boxes and flat planes on a 512 by 512 texture. The baked form of that tree reaches
 * the constructor, which walks the same names to keep references to the parts it drives. Each
 * frame, the per-frame method resets every part and turns the head-tracking parts by the entity's
 * yaw and pitch. It then shows one of four form subtrees (phantom, claw, eye, mouth) by body type,
 * and layers on keyframe animations driven by the entity's animation-state fields. This class
 * never changes the visibility of base or add, so they stay drawn in every form.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.CelestialCoilvineAnimation;
import com.braviren.jerotesvillage.entity.Boss.Biome.CelestialCoilvineEntity;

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
import net.minecraft.util.Mth;

/**
 * Generic over T so a renderer can bind any subtype of CelestialCoilvineEntity; the per-frame
 * method reads only the entity's body-type getters, getHeadXRotAnim and its public animation-state
 * fields.
 */
public class Modelcelestial_coilvine<T extends CelestialCoilvineEntity> extends HierarchicalModel<T> {
	/**
	 * Pairs the resource location jerotesvillage:celestial_coilvine with the layer name main; the
	 * layer definition from createBodyLayer is registered and baked under this key, and the baked
	 * part tree handed to the constructor is looked up with the same key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "celestial_coilvine"), "main");
	/**
	 * Baked root of the whole tree, returned by m_142109_ so the inherited render and animation
	 * code can reach every descendant from it.
	 */
	private final ModelPart root;
	/**
	 * Single child of the root; its pivot at y 24 is the reference height that every other offset
	 * in createBodyLayer stacks on.
	 */
	private final ModelPart body;
	/**
	 * Root of the form shown for body type 1; phantom_main, phantom_add and ribbon hang under it,
	 * so the yaw written to it each frame swings all three together.
	 */
	private final ModelPart phantom;
	private final ModelPart phantom_main;
	private final ModelPart phantom_light;
	private final ModelPart phantom_eye;
	private final ModelPart phantom_eye_2;
	private final ModelPart phantom_add;
	private final ModelPart phantom_add_1;
	private final ModelPart phantom_add_2;
	private final ModelPart phantom_add_3;
	/**
	 * Center strip of two six-segment ribbon chains, one growing toward -x and one toward +x, each
	 * segment pivoting at the far end of the one before it.
	 */
	private final ModelPart ribbon;
	private final ModelPart right_ribbon;
	private final ModelPart right_ribbon2;
	private final ModelPart right_ribbon3;
	private final ModelPart right_ribbon4;
	private final ModelPart right_ribbon5;
	private final ModelPart right_ribbon6;
	private final ModelPart left_ribbon;
	private final ModelPart left_ribbon2;
	private final ModelPart left_ribbon3;
	private final ModelPart left_ribbon4;
	private final ModelPart left_ribbon5;
	private final ModelPart left_ribbon6;
	/**
	 * Root of the form shown for body type 2; it takes the head yaw like the other three form
	 * roots.
	 */
	private final ModelPart claw;
	/**
	 * Root of the form shown for body type 3, split into an upper half (eye_body_up) and a lower
	 * half (eye_body_down) with separate pivots.
	 */
	private final ModelPart eye;
	private final ModelPart eye_body_up;
	private final ModelPart eye_main;
	private final ModelPart eye_main_add;
	private final ModelPart right_eye_main;
	private final ModelPart right_eye_main_2;
	private final ModelPart right_eye_main_3;
	private final ModelPart left_eye_main;
	private final ModelPart left_eye_main_2;
	private final ModelPart left_eye_main_3;
	private final ModelPart eye_body_down;
	private final ModelPart eye_eye;
	/**
	 * Root of the form shown for body type 4: a base block, two side arms, a three-segment stem
	 * and a four-armed flower at its top.
	 */
	private final ModelPart mouth;
	private final ModelPart mouth_main;
	private final ModelPart mouth_main_right;
	private final ModelPart mouth_main_left;
	private final ModelPart mouth_stem_1;
	private final ModelPart mouth_stem_2;
	private final ModelPart mouth_stem_3;
	private final ModelPart mouth_flower_base;
	private final ModelPart mouth_flower;
	private final ModelPart mouth_flower_1_1;
	private final ModelPart mouth_flower_1_2;
	private final ModelPart mouth_flower_1_3;
	private final ModelPart mouth_flower_2_1;
	private final ModelPart mouth_flower_2_2;
	private final ModelPart mouth_flower_2_3;
	private final ModelPart mouth_flower_3_1;
	private final ModelPart mouth_flower_3_2;
	private final ModelPart mouth_flower_3_3;
	private final ModelPart mouth_flower_4_1;
	private final ModelPart mouth_flower_4_2;
	private final ModelPart mouth_flower_4_3;
	/**
	 * Holder for four slanted vine planes; it is not one of the four form roots, so the visibility
	 * switch in the per-frame method leaves it alone.
	 */
	private final ModelPart add;
	/**
	 * Ground piece under every form: stacked slabs, ground planes, a vine fringe and a flat
	 * flower, none of them touched by the visibility switch.
	 */
	private final ModelPart base;
	private final ModelPart base_base;
	private final ModelPart base_vine_add;
	private final ModelPart base_flower;
	private final ModelPart petal_1;
	private final ModelPart petal_2;

	/**
	 * Receives the baked tree laid out by createBodyLayer. Each lookup asks an already fetched
	 * parent for a child by name, so the parent lines must run first, and each name must match the
	 * one in createBodyLayer exactly or the lookup throws. Pieces named with an _r suffix and a
	 * number are not fetched; they follow only the stored part they hang under.
	 */
	public Modelcelestial_coilvine(ModelPart root) {
		this.root = root;
		this.body = root.m_171324_("body");
		this.phantom = body.m_171324_("phantom");
		this.phantom_main = phantom.m_171324_("phantom_main");
		this.phantom_light = phantom_main.m_171324_("phantom_light");
		this.phantom_eye = phantom_main.m_171324_("phantom_eye");
		this.phantom_eye_2 = phantom_eye.m_171324_("phantom_eye_2");
		this.phantom_add = phantom.m_171324_("phantom_add");
		this.phantom_add_1 = phantom_add.m_171324_("phantom_add_1");
		this.phantom_add_2 = phantom_add.m_171324_("phantom_add_2");
		this.phantom_add_3 = phantom_add.m_171324_("phantom_add_3");
		this.ribbon = phantom.m_171324_("ribbon");
		// Each ribbon segment is fetched from the segment before it, matching the parent-to-child
		// chain built in createBodyLayer, so an animation on an early segment carries all later
		// ones.
		this.right_ribbon = ribbon.m_171324_("right_ribbon");
		this.right_ribbon2 = right_ribbon.m_171324_("right_ribbon2");
		this.right_ribbon3 = right_ribbon2.m_171324_("right_ribbon3");
		this.right_ribbon4 = right_ribbon3.m_171324_("right_ribbon4");
		this.right_ribbon5 = right_ribbon4.m_171324_("right_ribbon5");
		this.right_ribbon6 = right_ribbon5.m_171324_("right_ribbon6");
		this.left_ribbon = ribbon.m_171324_("left_ribbon");
		this.left_ribbon2 = left_ribbon.m_171324_("left_ribbon2");
		this.left_ribbon3 = left_ribbon2.m_171324_("left_ribbon3");
		this.left_ribbon4 = left_ribbon3.m_171324_("left_ribbon4");
		this.left_ribbon5 = left_ribbon4.m_171324_("left_ribbon5");
		this.left_ribbon6 = left_ribbon5.m_171324_("left_ribbon6");
		this.claw = body.m_171324_("claw");
		this.eye = body.m_171324_("eye");
		this.eye_body_up = eye.m_171324_("eye_body_up");
		this.eye_main = eye_body_up.m_171324_("eye_main");
		this.eye_main_add = eye_main.m_171324_("eye_main_add");
		// The right and left eye shells both hang from eye_main, so any pitch written to eye_main
		// tips them together with the cube.
		this.right_eye_main = eye_main.m_171324_("right_eye_main");
		this.right_eye_main_2 = right_eye_main.m_171324_("right_eye_main_2");
		this.right_eye_main_3 = right_eye_main_2.m_171324_("right_eye_main_3");
		this.left_eye_main = eye_main.m_171324_("left_eye_main");
		this.left_eye_main_2 = left_eye_main.m_171324_("left_eye_main_2");
		this.left_eye_main_3 = left_eye_main_2.m_171324_("left_eye_main_3");
		this.eye_body_down = eye.m_171324_("eye_body_down");
		// eye_eye hangs from the lower half, not from eye_main, so pitch written to eye_main does
		// not reach it; the per-frame method pitches it on its own.
		this.eye_eye = eye_body_down.m_171324_("eye_eye");
		this.mouth = body.m_171324_("mouth");
		this.mouth_main = mouth.m_171324_("mouth_main");
		this.mouth_main_right = mouth_main.m_171324_("mouth_main_right");
		this.mouth_main_left = mouth_main.m_171324_("mouth_main_left");
		// The stem starts under mouth_main and each later stem segment and the flower are children
		// of the one before, so yaw on mouth_stem_1 turns the whole column and flower but not
		// mouth_main or its side arms.
		this.mouth_stem_1 = mouth_main.m_171324_("mouth_stem_1");
		this.mouth_stem_2 = mouth_stem_1.m_171324_("mouth_stem_2");
		this.mouth_stem_3 = mouth_stem_2.m_171324_("mouth_stem_3");
		this.mouth_flower_base = mouth_stem_3.m_171324_("mouth_flower_base");
		this.mouth_flower = mouth_flower_base.m_171324_("mouth_flower");
		this.mouth_flower_1_1 = mouth_flower.m_171324_("mouth_flower_1_1");
		this.mouth_flower_1_2 = mouth_flower_1_1.m_171324_("mouth_flower_1_2");
		this.mouth_flower_1_3 = mouth_flower_1_2.m_171324_("mouth_flower_1_3");
		this.mouth_flower_2_1 = mouth_flower.m_171324_("mouth_flower_2_1");
		this.mouth_flower_2_2 = mouth_flower_2_1.m_171324_("mouth_flower_2_2");
		this.mouth_flower_2_3 = mouth_flower_2_2.m_171324_("mouth_flower_2_3");
		this.mouth_flower_3_1 = mouth_flower.m_171324_("mouth_flower_3_1");
		this.mouth_flower_3_2 = mouth_flower_3_1.m_171324_("mouth_flower_3_2");
		this.mouth_flower_3_3 = mouth_flower_3_2.m_171324_("mouth_flower_3_3");
		this.mouth_flower_4_1 = mouth_flower.m_171324_("mouth_flower_4_1");
		this.mouth_flower_4_2 = mouth_flower_4_1.m_171324_("mouth_flower_4_2");
		this.mouth_flower_4_3 = mouth_flower_4_2.m_171324_("mouth_flower_4_3");
		this.add = body.m_171324_("add");
		this.base = body.m_171324_("base");
		this.base_base = base.m_171324_("base_base");
		this.base_vine_add = base.m_171324_("base_vine_add");
		this.base_flower = base.m_171324_("base_flower");
		this.petal_1 = base_flower.m_171324_("petal_1");
		this.petal_2 = base_flower.m_171324_("petal_2");
	}

	/**
	 * Lays out the part tree in model pixel units. Each pose offset is measured from the parent's
	 * pivot, and y grows downward, which is why body sits at 24 and parts above it carry negative
	 * y offsets. Example: eye_main's pivot lands at 24 - 7 - 48.15 + 0 = -31.15 in root space. A
	 * box with a zero size on one axis is a flat plane. A CubeDeformation grows each side of a box
	 * by its amount, or shrinks it when negative.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Parts added to this definition become direct children of the baked root.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// body carries no boxes; it only moves the pivot down to y 24 for everything below it.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Empty pivot 18 above body, at y 24 - 18 = 6 in root space, so yaw on phantom turns the
		// whole phantom form about this point.
		PartDefinition phantom = body.m_171599_("phantom", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -18.0F, 0.0F));

		// Three boxes share one 10x40x10 shape as nested shells: deformation -1.5 shrinks each
		// side, giving 10 - 2 x 1.5 = 7 by 37 by 7 inside the plain box, and 0.25 gives a 10.5 by
		// 40.5 by 10.5 outer layer drawn from texture column 40 instead of 0.
		PartDefinition phantom_main = phantom.m_171599_("phantom_main", CubeListBuilder.m_171558_().m_171514_(0, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(-1.5F))
		.m_171514_(40, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -21.0F, 0.0F));

		// Flat 16x16 plane placed at the top end of phantom_main's box (y -20) and 10 units toward
		// +z; it gets the head pitch each frame while phantom_main itself does not.
		phantom_main.m_171599_("phantom_light", CubeListBuilder.m_171558_().m_171514_(60, 251).m_171488_(-8.0F, -8.0F, 0.0F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -20.0F, 10.0F));

		// A 10 cube shrunk by 2.5 per side, so 5 by 5 by 5, pivoting 9 above phantom_main's
		// center; pitch written to it each frame tips it about that point.
		PartDefinition phantom_eye = phantom_main.m_171599_("phantom_eye", CubeListBuilder.m_171558_().m_171514_(80, 201).m_171488_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(-2.5F)), PartPose.m_171419_(0.0F, -9.0F, 0.0F));

		// Same shrunk box at a zero offset, so it sits exactly on phantom_eye until an animation
		// moves one of them apart.
		phantom_eye.m_171599_("phantom_eye_2", CubeListBuilder.m_171558_().m_171514_(80, 201).m_171488_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(-2.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Empty pivot 25 above phantom for three clusters of side pieces: +x, -x and +z.
		PartDefinition phantom_add = phantom.m_171599_("phantom_add", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -25.0F, 0.0F));

		// Offset 14.1667 along x with a box starting at -3.1667, so the box's near edge sits at x
		// 11 from phantom_add.
		PartDefinition phantom_add_1 = phantom_add.m_171599_("phantom_add_1", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-3.1667F, -3.0F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(14.1667F, 3.0F, 0.0F));

		// r1 and r2 use the same 3x13x8 box tilted by opposite 0.2618 rad (about 15 degrees) about
		// z; r1 is shrunk by 0.1 so where the two overlap their faces lie at different depths.
		phantom_add_1.m_171599_("phantom_add_1_r1", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(1.3333F, 20.5F, 0.0F, 0.0F, 0.0F, 0.2618F));

		phantom_add_1.m_171599_("phantom_add_1_r2", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3333F, 11.5F, 0.0F, 0.0F, 0.0F, -0.2618F));

		// Longer 3x20x8 piece tilted 0.0873 rad, about 5 degrees, reaching up from the cluster.
		phantom_add_1.m_171599_("phantom_add_1_r3", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3333F, -13.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// Second cluster at x -14; its four pieces reuse phantom_add_1's boxes and texture areas,
		// turned with half turns (3.1416 rad) so they face the other side.
		PartDefinition phantom_add_2 = phantom_add.m_171599_("phantom_add_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-14.0F, 0.0F, 0.0F));

		phantom_add_2.m_171599_("phantom_add_1_r4", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-2.5F, -4.5F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 4.5F, 0.0F, 0.0F, 3.1416F, 0.0F));

		phantom_add_2.m_171599_("phantom_add_1_r5", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -10.0F, 0.0F, 3.1416F, 0.0F, 3.0543F));

		phantom_add_2.m_171599_("phantom_add_1_r6", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.5F, 23.5F, 0.0F, 0.0F, 3.1416F, -0.2618F));

		phantom_add_2.m_171599_("phantom_add_1_r7", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 14.5F, 0.0F, 0.0F, 3.1416F, 0.2618F));

		// Third cluster at z 14; its pieces reuse the same boxes again, with quarter turns (1.5708
		// rad) about the axes so the cluster faces +z.
		PartDefinition phantom_add_3 = phantom_add.m_171599_("phantom_add_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 14.0F));

		phantom_add_3.m_171599_("phantom_add_1_r8", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -10.0F, 1.5F, -1.5708F, -1.4835F, 1.5708F));

		phantom_add_3.m_171599_("phantom_add_1_r9", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-2.5F, -4.5F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 4.5F, 0.5F, 0.0F, -1.5708F, 0.0F));

		phantom_add_3.m_171599_("phantom_add_1_r10", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.5F, 23.5F, 2.5F, 1.5708F, -1.8326F, -1.5708F));

		phantom_add_3.m_171599_("phantom_add_1_r11", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 14.5F, 2.5F, 1.5708F, -1.309F, -1.5708F));

		// Flat 18x7 strip 27.5 above and 20.5 behind phantom's pivot; both ribbon chains grow
		// outward from its two ends.
		PartDefinition ribbon = phantom.m_171599_("ribbon", CubeListBuilder.m_171558_().m_171514_(0, 265).m_171488_(-9.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -27.5F, 20.5F));

		// Pivot at x -9, the strip's left end, with the box running from -18 to 0, so the segment
		// hangs outward from that end and turns about it.
		PartDefinition right_ribbon = ribbon.m_171599_("right_ribbon", CubeListBuilder.m_171558_().m_171514_(0, 258).m_171488_(-18.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, 0.0F, 0.0F));

		// Each next pivot sits at the far end of its parent: -18 for the 18-wide first segment,
		// then -10 for each 10-wide segment. Rotating any segment swings every segment after it,
		// and the chain reaches 9 + 18 + 5 x 10 = 77 units from the ribbon's center.
		PartDefinition right_ribbon2 = right_ribbon.m_171599_("right_ribbon2", CubeListBuilder.m_171558_().m_171514_(36, 258).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-18.0F, 0.0F, 0.0F));

		PartDefinition right_ribbon3 = right_ribbon2.m_171599_("right_ribbon3", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		PartDefinition right_ribbon4 = right_ribbon3.m_171599_("right_ribbon4", CubeListBuilder.m_171558_().m_171514_(20, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		// Reuses the texture area at (0, 251) already used by right_ribbon3, so both segments show
		// the same image.
		PartDefinition right_ribbon5 = right_ribbon4.m_171599_("right_ribbon5", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		right_ribbon5.m_171599_("right_ribbon6", CubeListBuilder.m_171558_().m_171514_(40, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		// The call before the box flips the texture for that box and the trailing false call
		// switches flipping off again. The box spans 0 to 18, so this chain is the mirror image of
		// the right one, growing toward +x from the pivot at x 9.
		PartDefinition left_ribbon = ribbon.m_171599_("left_ribbon", CubeListBuilder.m_171558_().m_171514_(0, 258).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(9.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon2 = left_ribbon.m_171599_("left_ribbon2", CubeListBuilder.m_171558_().m_171514_(36, 258).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(18.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon3 = left_ribbon2.m_171599_("left_ribbon3", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon4 = left_ribbon3.m_171599_("left_ribbon4", CubeListBuilder.m_171558_().m_171514_(20, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon5 = left_ribbon4.m_171599_("left_ribbon5", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		left_ribbon5.m_171599_("left_ribbon6", CubeListBuilder.m_171558_().m_171514_(40, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		// Empty pivot at body's origin; yaw and visibility are the only values the per-frame
		// method writes to it.
		body.m_171599_("claw", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Pivot 7 above body for the eye form; both halves below hang from it, so yaw here turns
		// the whole eye.
		PartDefinition eye = body.m_171599_("eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.0F, 0.0F));

		// Upper half, 48.15 above eye; it holds four angled slabs and the 30-unit eye cube.
		PartDefinition eye_body_up = eye.m_171599_("eye_body_up", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -48.15F, 0.0F));

		// r1 and r2 are the same 35x7x19 slab at x -25.5 and x 25.5 with opposite y and z turns;
		// r2 flips its texture so the two sides read as reflections.
		eye_body_up.m_171599_("eye_main_r1", CubeListBuilder.m_171558_().m_171514_(286, 388).m_171488_(-17.5F, -3.5F, -9.5F, 35.0F, 7.0F, 19.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-25.5F, -5.35F, 0.0F, -0.219F, -0.3286F, -0.269F));

		eye_body_up.m_171599_("eye_main_r2", CubeListBuilder.m_171558_().m_171514_(286, 388).m_171480_().m_171488_(-17.5F, -3.5F, -9.5F, 35.0F, 7.0F, 19.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(25.5F, -5.35F, 0.0F, -0.219F, 0.3286F, 0.269F));

		// A longer 47x8x18 slab pair at x 19.5 and -19.5, tilted by opposite 0.7399 rad (about 42
		// degrees) about z.
		eye_body_up.m_171599_("eye_main_r3", CubeListBuilder.m_171558_().m_171514_(286, 414).m_171480_().m_171488_(-23.5F, -4.0F, -9.0F, 47.0F, 8.0F, 18.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(19.5F, 13.15F, 0.0F, 0.0285F, 0.1278F, -0.7399F));

		eye_body_up.m_171599_("eye_main_r4", CubeListBuilder.m_171558_().m_171514_(286, 414).m_171488_(-23.5F, -4.0F, -9.0F, 47.0F, 8.0F, 18.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-19.5F, 13.15F, 0.0F, 0.0285F, -0.1278F, 0.7399F));

		// A 30 cube centered on eye_body_up's pivot at a zero pose, so the pitch written each
		// frame tips it about its own center.
		PartDefinition eye_main = eye_body_up.m_171599_("eye_main", CubeListBuilder.m_171558_().m_171514_(0, 380).m_171488_(-15.0F, -15.0F, -15.0F, 30.0F, 30.0F, 30.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The plane's box starts at z -1 from a pivot at z -15.5, placing it at -16.5 in eye_main
		// space, 1.5 in front of the cube's -15 face.
		eye_main.m_171599_("eye_main_add", CubeListBuilder.m_171558_().m_171514_(174, 380).m_171488_(-15.0F, -15.0F, -1.0F, 30.0F, 30.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -15.5F));

		// Pivot on the cube's back face at z 15; the shell boxes below reach 30 forward (z -30 to
		// 0), covering eye_main from z 15 to -15 and hinging at the back.
		PartDefinition right_eye_main = eye_main.m_171599_("right_eye_main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 15.0F));

		// At x -15 with a box from 0 to 8, this piece covers x -15 to -7 of eye_main; the 0.25
		// deformation keeps it just outside the cube's surface.
		PartDefinition right_eye_main_2 = right_eye_main.m_171599_("right_eye_main_2", CubeListBuilder.m_171558_().m_171514_(128, 380).m_171480_().m_171488_(0.0F, -15.0F, -30.0F, 8.0F, 30.0F, 30.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171419_(-15.0F, 0.0F, 0.0F));

		// Offset 9 further in, its box from -0.75 to 10.25 covers x -6.75 to 4.25 of eye_main.
		right_eye_main_2.m_171599_("right_eye_main_3", CubeListBuilder.m_171558_().m_171514_(204, 380).m_171480_().m_171488_(-0.75F, -15.0F, -30.0F, 11.0F, 30.0F, 30.0F, new CubeDeformation(0.205F)).m_171555_(false), PartPose.m_171419_(9.0F, 0.0F, 0.0F));

		PartDefinition left_eye_main = eye_main.m_171599_("left_eye_main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 15.0F));

		// Mirror of the right shell: at x 15 with a box from -8 to 0 it covers x 7 to 15 of
		// eye_main.
		PartDefinition left_eye_main_2 = left_eye_main.m_171599_("left_eye_main_2", CubeListBuilder.m_171558_().m_171514_(128, 380).m_171488_(-8.0F, -15.0F, -30.0F, 8.0F, 30.0F, 30.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(15.0F, 0.0F, 0.0F));

		// At x 7 in eye_main space, this box covers -4.25 to 6.75, overlapping right_eye_main_3
		// between -4.25 and 4.25; deformation 0.2 against the other's 0.205 keeps their faces
		// 0.005 apart rather than in one plane.
		left_eye_main_2.m_171599_("left_eye_main_3", CubeListBuilder.m_171558_().m_171514_(204, 380).m_171488_(-11.25F, -15.0F, -30.0F, 11.0F, 30.0F, 30.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(-8.0F, 0.0F, 0.0F));

		// Lower half, 14 below the upper half (-34.15 against -48.15), with a flat 24x16 plane 14
		// below its own pivot.
		PartDefinition eye_body_down = eye.m_171599_("eye_body_down", CubeListBuilder.m_171558_().m_171514_(359, 391).m_171488_(-12.0F, 14.0F, -8.0F, 24.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -34.15F, 0.0F));

		// Four slabs, two per side at heights 11.15 and 21.15; the two at x -19.5 flip their
		// texture and take the opposite y and z turns of the pair at x 19.5.
		eye_body_down.m_171599_("eye_main_r5", CubeListBuilder.m_171558_().m_171514_(286, 414).m_171480_().m_171488_(-23.5F, -4.0F, -9.0F, 47.0F, 8.0F, 18.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-19.5F, 21.15F, 0.0F, 0.1163F, 0.0603F, -1.0873F));

		eye_body_down.m_171599_("eye_main_r6", CubeListBuilder.m_171558_().m_171514_(286, 414).m_171480_().m_171488_(-23.5F, -4.0F, -9.0F, 47.0F, 8.0F, 18.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-19.5F, 11.15F, 0.0F, 0.0887F, -0.0964F, 0.2139F));

		eye_body_down.m_171599_("eye_main_r7", CubeListBuilder.m_171558_().m_171514_(286, 414).m_171488_(-23.5F, -4.0F, -9.0F, 47.0F, 8.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(19.5F, 21.15F, 0.0F, 0.1163F, -0.0603F, 1.0873F));

		eye_body_down.m_171599_("eye_main_r8", CubeListBuilder.m_171558_().m_171514_(286, 414).m_171488_(-23.5F, -4.0F, -9.0F, 47.0F, 8.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(19.5F, 11.15F, 0.0F, 0.0887F, 0.0964F, -0.2139F));

		// A 10 cube shrunk by 1.75 per side, so 6.5 across, 5.15 below the lower half's pivot.
		eye_body_down.m_171599_("eye_eye", CubeListBuilder.m_171558_().m_171514_(256, 387).m_171488_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(-1.75F)), PartPose.m_171419_(0.0F, 5.15F, 0.0F));

		// Pivot 19 above body, at y 5 in root space.
		PartDefinition mouth = body.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -19.0F, 0.0F));

		// 10x12x10 block centered 6 above the mouth pivot, parent of the side arms, the fan planes
		// and the stem.
		PartDefinition mouth_main = mouth.m_171599_("mouth_main", CubeListBuilder.m_171558_().m_171514_(0, 272).m_171488_(-5.0F, -6.0F, -5.0F, 10.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		// Four flat 20x24 planes share one pivot at y -3 and differ only by rotation, fanning out
		// around the block. Texture u -24 equals minus the box depth, which puts the top face at
		// column 0: it spans u -24 + 24 = 0 to 20.
		mouth_main.m_171599_("mouth_main_r1", CubeListBuilder.m_171558_().m_171514_(-24, 294).m_171488_(-2.0F, 0.0F, -12.0F, 20.0F, 0.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 1.5708F, -1.0036F, -1.5708F));

		mouth_main.m_171599_("mouth_main_r2", CubeListBuilder.m_171558_().m_171514_(-24, 294).m_171488_(-2.0F, 0.0F, -12.0F, 20.0F, 0.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 1.5708F, 1.0908F, -1.5708F));

		mouth_main.m_171599_("mouth_main_r3", CubeListBuilder.m_171558_().m_171514_(-24, 294).m_171488_(-2.0F, 0.0F, -12.0F, 20.0F, 0.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.0F, 0.0F, -2.6616F));

		mouth_main.m_171599_("mouth_main_r4", CubeListBuilder.m_171558_().m_171514_(-24, 294).m_171488_(-2.0F, 0.0F, -12.0F, 20.0F, 0.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.0F, 0.0F, -0.48F));

		// Right arm at x -19; its two extra boxes are shrunk copies tilted 0.3491 rad (20 degrees)
		// and -0.2618 rad (-15 degrees) about x. The left arm at x 19 repeats them with a flipped
		// texture.
		PartDefinition mouth_main_right = mouth_main.m_171599_("mouth_main_right", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171488_(-5.0F, 6.0F, -5.0F, 10.0F, 20.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-19.0F, 0.0F, 0.0F));

		mouth_main_right.m_171599_("mouth_main_right_r1", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171488_(-5.0F, -22.0F, -5.0F, 10.0F, 24.0F, 10.0F, new CubeDeformation(-2.5F)), PartPose.m_171423_(0.0F, -2.0F, 3.0F, 0.3491F, 0.0F, 0.0F));

		mouth_main_right.m_171599_("mouth_main_right_r2", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171488_(-5.0F, -12.0F, -5.0F, 10.0F, 32.0F, 10.0F, new CubeDeformation(-1.5F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		PartDefinition mouth_main_left = mouth_main.m_171599_("mouth_main_left", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171480_().m_171488_(-5.0F, 6.0F, -5.0F, 10.0F, 20.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(19.0F, 0.0F, 0.0F));

		mouth_main_left.m_171599_("mouth_main_left_r1", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171480_().m_171488_(-5.0F, -22.0F, -5.0F, 10.0F, 24.0F, 10.0F, new CubeDeformation(-2.5F)).m_171555_(false), PartPose.m_171423_(0.0F, -2.0F, 3.0F, 0.3491F, 0.0F, 0.0F));

		mouth_main_left.m_171599_("mouth_main_left_r2", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171480_().m_171488_(-5.0F, -12.0F, -5.0F, 10.0F, 32.0F, 10.0F, new CubeDeformation(-1.5F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		// Two boxes with one 6x24x6 shape form layers: deformation 0.5 gives 7 across and 1.25
		// gives 8.5 across, drawn from texture columns 40 and 64.
		PartDefinition mouth_stem_1 = mouth_main.m_171599_("mouth_stem_1", CubeListBuilder.m_171558_().m_171514_(40, 276).m_171488_(-3.0F, -24.25F, -3.0F, 6.0F, 24.0F, 6.0F, new CubeDeformation(0.5F))
		.m_171514_(64, 276).m_171488_(-3.0F, -24.25F, -3.0F, 6.0F, 24.0F, 6.0F, new CubeDeformation(1.25F)), PartPose.m_171419_(0.0F, -0.75F, 0.0F));

		// Pivot 24.5 above stem_1's, at the top end of stem_1's box (-24.25), so bending a segment
		// keeps the next one attached at its end. This segment also carries a flat 26x20 plane 7
		// toward +z.
		PartDefinition mouth_stem_2 = mouth_stem_1.m_171599_("mouth_stem_2", CubeListBuilder.m_171558_().m_171514_(40, 276).m_171488_(-3.0F, -20.0F, -3.0F, 6.0F, 20.0F, 6.0F, new CubeDeformation(0.25F))
		.m_171514_(64, 276).m_171488_(-3.0F, -20.0F, -3.0F, 6.0F, 20.0F, 6.0F, new CubeDeformation(1.0F))
		.m_171514_(0, 318).m_171488_(-13.0F, -20.0F, 7.0F, 26.0F, 20.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.5F, 0.0F));

		// Layer deformations shrink up the stem, 0.5 and 1.25, then 0.25 and 1.0, then 0 and 0.75,
		// so the column tapers toward the flower.
		PartDefinition mouth_stem_3 = mouth_stem_2.m_171599_("mouth_stem_3", CubeListBuilder.m_171558_().m_171514_(40, 276).m_171488_(-3.0F, -20.0F, -3.0F, 6.0F, 20.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 276).m_171488_(-3.0F, -20.0F, -3.0F, 6.0F, 20.0F, 6.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(0.0F, -19.75F, 0.0F));

		// Empty pivot above the stem; in root space it sits at 24 - 19 - 6 - 0.75 - 24.5 - 19.75 -
		// 20.5 = -66.5.
		PartDefinition mouth_flower_base = mouth_stem_3.m_171599_("mouth_flower_base", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -20.5F, 0.0F));

		// Zero pose on the flower base, so the pitch written each frame tips the flower about the
		// stem tip. The three boxes are a 14x20x14 body below the pivot, a 3-tall collar inflated
		// 0.75 that reuses the same texture area, and a 6-tall cap above.
		PartDefinition mouth_flower = mouth_flower_base.m_171599_("mouth_flower", CubeListBuilder.m_171558_().m_171514_(52, 306).m_171488_(-7.0F, 0.5F, -7.0F, 14.0F, 20.0F, 14.0F, new CubeDeformation(0.25F))
		.m_171514_(52, 306).m_171488_(-7.0F, 0.5F, -7.0F, 14.0F, 3.0F, 14.0F, new CubeDeformation(0.75F))
		.m_171514_(108, 320).m_171488_(-7.0F, -6.5F, -7.0F, 14.0F, 6.0F, 14.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// First of four petal arms with identical box lists; it attaches at z 7, the flower body's
		// +z face, with no rotation.
		PartDefinition mouth_flower_1_1 = mouth_flower.m_171599_("mouth_flower_1_1", CubeListBuilder.m_171558_().m_171514_(0, 338).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 360).m_171488_(-1.0F, 1.5F, 3.0F, 2.0F, 9.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 340).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, -1.0F, 7.0F));

		// Flat 14x20 plane turned 2.2253 rad (about 127.5 degrees) about x; its texture u of -20
		// again lines the top face up at column 0.
		mouth_flower_1_1.m_171599_("mouth_flower_1_1_r1", CubeListBuilder.m_171558_().m_171514_(-20, 360).m_171488_(-7.0F, 0.0F, -15.0F, 14.0F, 0.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, 3.0F, 2.2253F, 0.0F, 0.0F));

		// Joint at z 16, the end of mouth_flower_1_1's 16-deep boxes. mouth_flower_1_3 later sits
		// 28 further out, at the end of this segment's 28-long pieces, so each joint turns the
		// rest of the arm.
		PartDefinition mouth_flower_1_2 = mouth_flower_1_1.m_171599_("mouth_flower_1_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 16.0F));

		// Side plates at x 9 and -9, turned by opposite 2.7053 rad about z; the +x plate flips its
		// texture.
		mouth_flower_1_2.m_171599_("mouth_flower_1_2_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.0F, 4.4F, 14.0F, 0.0F, 0.0F, -2.7053F));

		mouth_flower_1_2.m_171599_("mouth_flower_1_2_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, 4.4F, 14.0F, 0.0F, 0.0F, 2.7053F));

		// Tip plate pitched 0.7854 rad (45 degrees) and turned a half turn about z, attached 28
		// out at the segment's end.
		mouth_flower_1_2.m_171599_("mouth_flower_1_2_r3", CubeListBuilder.m_171558_().m_171514_(148, 340).m_171488_(-7.0F, 0.0F, -28.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 28.0F, 0.7854F, 0.0F, -3.1416F));

		// Solid 14x12x28 box turned a half turn about z, which flips it upside down about its
		// pivot 4.5 above the joint.
		mouth_flower_1_2.m_171599_("mouth_flower_1_2_r4", CubeListBuilder.m_171558_().m_171514_(92, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, -4.5F, 14.0F, 0.0F, 0.0F, -3.1416F));

		PartDefinition mouth_flower_1_3 = mouth_flower_1_2.m_171599_("mouth_flower_1_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.5F, 28.0F));

		mouth_flower_1_3.m_171599_("mouth_flower_1_3_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(12.0F, 2.9F, 14.0F, 0.0F, 0.0F, -2.4871F));

		mouth_flower_1_3.m_171599_("mouth_flower_1_3_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, 2.9F, 14.0F, 0.0F, 0.0F, 2.4871F));

		// The last segment's solid box is inflated 0.1, less than the 0.25 of the segment before,
		// so the arm narrows toward its tip.
		mouth_flower_1_3.m_171599_("mouth_flower_1_3_r3", CubeListBuilder.m_171558_().m_171514_(176, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -6.0F, 14.0F, 0.0F, 0.0F, -3.1416F));

		// Placed at z -7 with rotation (pi, 0, pi). Two half turns about x and z combine into a
		// half turn about y, so this arm is arm 1 pointing toward -z with the same upright
		// orientation.
		PartDefinition mouth_flower_2_1 = mouth_flower.m_171599_("mouth_flower_2_1", CubeListBuilder.m_171558_().m_171514_(0, 338).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 360).m_171488_(-1.0F, 1.5F, 3.0F, 2.0F, 9.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 340).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, -1.0F, -7.0F, -3.1416F, 0.0F, 3.1416F));

		mouth_flower_2_1.m_171599_("mouth_flower_2_1_r1", CubeListBuilder.m_171558_().m_171514_(-20, 360).m_171488_(-7.0F, 0.0F, -15.0F, 14.0F, 0.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, 3.0F, 2.2253F, 0.0F, 0.0F));

		PartDefinition mouth_flower_2_2 = mouth_flower_2_1.m_171599_("mouth_flower_2_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 16.0F));

		mouth_flower_2_2.m_171599_("mouth_flower_2_2_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.0F, 4.4F, 14.0F, 0.0F, 0.0F, -2.7053F));

		mouth_flower_2_2.m_171599_("mouth_flower_2_2_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, 4.4F, 14.0F, 0.0F, 0.0F, 2.7053F));

		mouth_flower_2_2.m_171599_("mouth_flower_2_2_r3", CubeListBuilder.m_171558_().m_171514_(148, 340).m_171488_(-7.0F, 0.0F, -28.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 28.0F, 0.7854F, 0.0F, -3.1416F));

		mouth_flower_2_2.m_171599_("mouth_flower_2_2_r4", CubeListBuilder.m_171558_().m_171514_(92, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, -4.5F, 14.0F, 0.0F, 0.0F, -3.1416F));

		PartDefinition mouth_flower_2_3 = mouth_flower_2_2.m_171599_("mouth_flower_2_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.5F, 28.0F));

		mouth_flower_2_3.m_171599_("mouth_flower_2_3_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(12.0F, 2.9F, 14.0F, 0.0F, 0.0F, -2.4871F));

		mouth_flower_2_3.m_171599_("mouth_flower_2_3_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, 2.9F, 14.0F, 0.0F, 0.0F, 2.4871F));

		mouth_flower_2_3.m_171599_("mouth_flower_2_3_r3", CubeListBuilder.m_171558_().m_171514_(176, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -6.0F, 14.0F, 0.0F, 0.0F, -3.1416F));

		// At x 7 with a yaw of +1.5708 rad, which carries the arm's +z direction onto +x; arm 4
		// below uses x -7 and -1.5708 for -x, completing the four directions.
		PartDefinition mouth_flower_3_1 = mouth_flower.m_171599_("mouth_flower_3_1", CubeListBuilder.m_171558_().m_171514_(0, 338).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 360).m_171488_(-1.0F, 1.5F, 3.0F, 2.0F, 9.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 340).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(7.0F, -1.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		mouth_flower_3_1.m_171599_("mouth_flower_3_1_r1", CubeListBuilder.m_171558_().m_171514_(-20, 360).m_171488_(-7.0F, 0.0F, -15.0F, 14.0F, 0.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, 3.0F, 2.2253F, 0.0F, 0.0F));

		PartDefinition mouth_flower_3_2 = mouth_flower_3_1.m_171599_("mouth_flower_3_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 16.0F));

		mouth_flower_3_2.m_171599_("mouth_flower_3_2_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.0F, 4.4F, 14.0F, 0.0F, 0.0F, -2.7053F));

		mouth_flower_3_2.m_171599_("mouth_flower_3_2_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, 4.4F, 14.0F, 0.0F, 0.0F, 2.7053F));

		mouth_flower_3_2.m_171599_("mouth_flower_3_2_r3", CubeListBuilder.m_171558_().m_171514_(148, 340).m_171488_(-7.0F, 0.0F, -28.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 28.0F, 0.7854F, 0.0F, -3.1416F));

		mouth_flower_3_2.m_171599_("mouth_flower_3_2_r4", CubeListBuilder.m_171558_().m_171514_(92, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, -4.5F, 14.0F, 0.0F, 0.0F, -3.1416F));

		PartDefinition mouth_flower_3_3 = mouth_flower_3_2.m_171599_("mouth_flower_3_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.5F, 28.0F));

		mouth_flower_3_3.m_171599_("mouth_flower_3_3_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(12.0F, 2.9F, 14.0F, 0.0F, 0.0F, -2.4871F));

		mouth_flower_3_3.m_171599_("mouth_flower_3_3_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, 2.9F, 14.0F, 0.0F, 0.0F, 2.4871F));

		mouth_flower_3_3.m_171599_("mouth_flower_3_3_r3", CubeListBuilder.m_171558_().m_171514_(176, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -6.0F, 14.0F, 0.0F, 0.0F, -3.1416F));

		PartDefinition mouth_flower_4_1 = mouth_flower.m_171599_("mouth_flower_4_1", CubeListBuilder.m_171558_().m_171514_(0, 338).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 360).m_171488_(-1.0F, 1.5F, 3.0F, 2.0F, 9.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 340).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-7.0F, -1.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		mouth_flower_4_1.m_171599_("mouth_flower_4_1_r1", CubeListBuilder.m_171558_().m_171514_(-20, 360).m_171488_(-7.0F, 0.0F, -15.0F, 14.0F, 0.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, 3.0F, 2.2253F, 0.0F, 0.0F));

		PartDefinition mouth_flower_4_2 = mouth_flower_4_1.m_171599_("mouth_flower_4_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 16.0F));

		mouth_flower_4_2.m_171599_("mouth_flower_4_2_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.0F, 4.4F, 14.0F, 0.0F, 0.0F, -2.7053F));

		mouth_flower_4_2.m_171599_("mouth_flower_4_2_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, 4.4F, 14.0F, 0.0F, 0.0F, 2.7053F));

		mouth_flower_4_2.m_171599_("mouth_flower_4_2_r3", CubeListBuilder.m_171558_().m_171514_(148, 340).m_171488_(-7.0F, 0.0F, -28.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 28.0F, 0.7854F, 0.0F, -3.1416F));

		mouth_flower_4_2.m_171599_("mouth_flower_4_2_r4", CubeListBuilder.m_171558_().m_171514_(92, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, -4.5F, 14.0F, 0.0F, 0.0F, -3.1416F));

		PartDefinition mouth_flower_4_3 = mouth_flower_4_2.m_171599_("mouth_flower_4_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.5F, 28.0F));

		mouth_flower_4_3.m_171599_("mouth_flower_4_3_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(12.0F, 2.9F, 14.0F, 0.0F, 0.0F, -2.4871F));

		mouth_flower_4_3.m_171599_("mouth_flower_4_3_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, 2.9F, 14.0F, 0.0F, 0.0F, 2.4871F));

		mouth_flower_4_3.m_171599_("mouth_flower_4_3_r3", CubeListBuilder.m_171558_().m_171514_(176, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -6.0F, 14.0F, 0.0F, 0.0F, -3.1416F));

		// Empty pivot at body's origin holding four fixed vine planes.
		PartDefinition add = body.m_171599_("add", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Four 15x32 planes share a pivot 27 above and lean about 1.0036 rad (about 57.5 degrees):
		// r1 and r2 tilt about x and differ by a half-turn yaw, while r3 and r4 tilt about z with
		// quarter-turn yaws, so the four point to four sides.
		add.m_171599_("base_vine_add_r1", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 1.0036F, 3.1416F, 0.0F));

		add.m_171599_("base_vine_add_r2", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 1.0036F, 0.0F, 0.0F));

		add.m_171599_("base_vine_add_r3", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 0.0F, 1.5708F, -1.0036F));

		add.m_171599_("base_vine_add_r4", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 0.0F, -1.5708F, 1.0036F));

		// Five boxes make the ground piece. The 32x32 slab spans y -0.6857 to 0.3143 with a plane
		// 0.05 above its top. The 48x48 slab spans 0.3143 to 1.3143 with its own plane 0.05 above.
		// Its 0.01 deformation lifts its top to 0.3043, so it does not share a plane with the
		// smaller slab's bottom. A 10 cube rises from the middle.
		PartDefinition base = body.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 121).m_171488_(-16.0F, -0.6857F, -16.0F, 32.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 121).m_171488_(-16.0F, -0.7357F, -16.0F, 32.0F, 0.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 72).m_171488_(-24.0F, 0.3143F, -24.0F, 48.0F, 1.0F, 48.0F, new CubeDeformation(0.01F))
		.m_171514_(96, 72).m_171488_(-24.0F, 0.2643F, -24.0F, 48.0F, 0.0F, 48.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 181).m_171488_(-5.0F, -7.7357F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.4143F, 0.0F));

		// Two 72x72 ground planes 0.05 apart, 1.2643 below base, so at root y 23.85 and 23.9. With
		// u -72, the first plane's top face starts at column 0; with u 72, the second's starts at
		// 72 + 72 = 144.
		base.m_171599_("base_base", CubeListBuilder.m_171558_().m_171514_(-72, 0).m_171488_(-36.0F, 0.05F, -36.0F, 72.0F, 0.0F, 72.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 0).m_171488_(-36.0F, 0.0F, -36.0F, 72.0F, 0.0F, 72.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.2643F, 0.0F));

		// Eight 49x32 planes hang from this pivot: r5 to r8 sit 7 below it and r9 to r12 sit 4
		// above it, tilted 0.3491 rad (20 degrees). Each group covers four directions with yaws of
		// 0, pi and plus or minus pi/2.
		PartDefinition base_vine_add = base.m_171599_("base_vine_add", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.1357F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r5", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.0F, 1.5708F, 3.0107F));

		base_vine_add.m_171599_("base_vine_add_r6", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.0F, -1.5708F, -3.0107F));

		base_vine_add.m_171599_("base_vine_add_r7", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.1309F, 0.0F, -3.1416F));

		base_vine_add.m_171599_("base_vine_add_r8", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, -3.0107F, 0.0F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r9", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, -1.5708F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r10", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 1.5708F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r11", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r12", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// Flat 27x27 plane 8.3357 above base, at root y 14.25 and 0.6 above the top of base's 10
		// cube (-7.7357).
		PartDefinition base_flower = base.m_171599_("base_flower", CubeListBuilder.m_171558_().m_171514_(-27, 154).m_171488_(-13.5F, 0.0F, -13.5F, 27.0F, 0.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.3357F, 0.0F));

		// Holds four identical 10x15 petal planes with yaws of 0, pi and plus or minus pi/2, each
		// tilted 0.3491 rad (20 degrees).
		PartDefinition petal_1 = base_flower.m_171599_("petal_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.1202F, 0.0F));

		petal_1.m_171599_("petal_r1", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, -1.5708F, 0.3491F));

		petal_1.m_171599_("petal_r2", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, 1.5708F, -0.3491F));

		petal_1.m_171599_("petal_r3", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		petal_1.m_171599_("petal_r4", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// Same four petals turned -0.7854 rad (-45 degrees) and set 1 unit higher than petal_1, so
		// they fall between petal_1's petals and the flower shows eight.
		PartDefinition petal_2 = base_flower.m_171599_("petal_2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.1202F, 0.0F, 0.0F, -0.7854F, 0.0F));

		petal_2.m_171599_("petal_r5", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, -1.5708F, 0.3491F));

		petal_2.m_171599_("petal_r6", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, 1.5708F, -0.3491F));

		petal_2.m_171599_("petal_r7", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		petal_2.m_171599_("petal_r8", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// The 512 by 512 texture size must cover every texture offset and box layout used above;
		// the largest start near u 286 and v 414.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}

	/**
	 * Runs before the model is drawn each frame. Order matters: reset, then the head-tracking
	 * writes, then the visibility switch, then the keyframe animations. ageInTicks is the clock
	 * each animation state is sampled against.
	 */
	@Override
	public void m_6973_(T celestialCoilvineEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Puts every part under the root back to the pose it was built with. Keyframe animations
		// add their offsets onto the current pose, so without this reset offsets would build up
		// frame after frame.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// netHeadYaw arrives in degrees and is turned into radians; for example, 90 x pi/180 is
		// about 1.5708. The same value goes to one part per form, so whichever form is visible
		// tracks the head.
		this.phantom.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.claw.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.eye.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.mouth_stem_1.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);

		// Pitch goes to four parts that are not ancestors of one another, so each needs its own
		// write: phantom_eye and phantom_light are siblings, and eye_main and eye_eye sit in
		// different halves of the eye.
		this.phantom_eye.f_104203_ = headPitch * ((float)Math.PI / 180F);
		this.phantom_light.f_104203_ = headPitch * ((float)Math.PI / 180F);
		this.eye_main.f_104203_ = headPitch * ((float)Math.PI / 180F);
		this.eye_eye.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// Pitch is limited to -65 to 65 degrees, converted to radians, then scaled by
		// getHeadXRotAnim() / 20. For example, a headPitch of 80 becomes 65, which is about 1.1345
		// rad; with getHeadXRotAnim() at 10 that is halved to about 0.567 rad, at 20 it applies in
		// full, and at 0 the flower does not pitch.
		this.mouth_flower.f_104203_ = Mth.m_14036_(headPitch, -65.0F, 65.0F) * ((float)Math.PI / 180F) * (celestialCoilvineEntity.getHeadXRotAnim() / 20F);

		// Shortly after a body type change the new form is shown, afterwards the previous one
		if(celestialCoilvineEntity.getBodyTypeUseTick() <= 20) {
			// Example: body type 3 with a use tick of 12 shows only eye; at tick 25 the last body
			// type decides instead. Any value outside 1 to 4 hides all four form roots, while base
			// and add stay drawn.
			this.phantom.f_104207_ = celestialCoilvineEntity.getBodyType() == 1;
			this.claw.f_104207_ = celestialCoilvineEntity.getBodyType() == 2;
			this.eye.f_104207_ = celestialCoilvineEntity.getBodyType() == 3;
			this.mouth.f_104207_ = celestialCoilvineEntity.getBodyType() == 4;
		} else {
			// Each form root is set on every frame in both branches, so a form hidden on one frame
			// is shown again whenever the chosen type matches it.
			this.phantom.f_104207_ = celestialCoilvineEntity.getLastBodyType() == 1;
			this.claw.f_104207_ = celestialCoilvineEntity.getLastBodyType() == 2;
			this.eye.f_104207_ = celestialCoilvineEntity.getLastBodyType() == 3;
			this.mouth.f_104207_ = celestialCoilvineEntity.getLastBodyType() == 4;
		}

		// Each call plays its definition only while its state is running, timed from ageInTicks.
		// The values are added onto the pose built above, so an animation shifts head tracking
		// rather than replacing it. Channels reach parts by the names given in createBodyLayer.
		this.m_233381_(celestialCoilvineEntity.idleBaseAnimationState, CelestialCoilvineAnimation.IDLEBASE, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.rotAnimationState, CelestialCoilvineAnimation.ROT, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.attackAnimationState, CelestialCoilvineAnimation.ATTACK, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.startAnimationState, CelestialCoilvineAnimation.START, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.deadAnimationState, CelestialCoilvineAnimation.DEATH, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.hideAnimationState, CelestialCoilvineAnimation.HIDE, ageInTicks);

		// The seven spell definitions, each bound to its own state; several may run in the same
		// frame and their offsets then add together.
		this.m_233381_(celestialCoilvineEntity.spell1AnimationState, CelestialCoilvineAnimation.SPELL1, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.spell2AnimationState, CelestialCoilvineAnimation.SPELL2, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.spell3AnimationState, CelestialCoilvineAnimation.SPELL3, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.spell4AnimationState, CelestialCoilvineAnimation.SPELL4, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.spell5AnimationState, CelestialCoilvineAnimation.SPELL5, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.spell6AnimationState, CelestialCoilvineAnimation.SPELL6, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.spell7AnimationState, CelestialCoilvineAnimation.SPELL7, ageInTicks);

		// The four change definitions, one per state.
		this.m_233381_(celestialCoilvineEntity.change1AnimationState, CelestialCoilvineAnimation.CHANGE1, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.change2AnimationState, CelestialCoilvineAnimation.CHANGE2, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.change3AnimationState, CelestialCoilvineAnimation.CHANGE3, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.change4AnimationState, CelestialCoilvineAnimation.CHANGE4, ageInTicks);

		// Mouth definitions, run in the order written and each tied to its own state.
		this.m_233381_(celestialCoilvineEntity.mouth1AnimationState, CelestialCoilvineAnimation.MOUTH1, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.mouth2AnimationState, CelestialCoilvineAnimation.MOUTH2, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.mouth3AnimationState, CelestialCoilvineAnimation.MOUTH3, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.mouth4AnimationState, CelestialCoilvineAnimation.MOUTH4, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.mouth5AnimationState, CelestialCoilvineAnimation.MOUTH5, ageInTicks);
		// mouth5AnimationState drives both MOUTH5 and MOUTH5ADD, so the two definitions always
		// start together and stay in step.
		this.m_233381_(celestialCoilvineEntity.mouth5AnimationState, CelestialCoilvineAnimation.MOUTH5ADD, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.mouth6AnimationState, CelestialCoilvineAnimation.MOUTH6, ageInTicks);
		this.m_233381_(celestialCoilvineEntity.mouth7AnimationState, CelestialCoilvineAnimation.MOUTH7, ageInTicks);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
