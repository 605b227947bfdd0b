/*
 * Builds and poses the client-side mesh for a CelestialCoilvineEntity. createBodyLayer assembles a
 * part tree under "body": a phantom column with ribbon chains and side pieces, two empty groups
 * "claw" and "eye", a mouth made of a stem that ends in a four-way flower, an "add" group of vine
 * planes, and a flat base topped by a small flower, all mapped onto a 512×512 texture. The
 * constructor takes the ModelPart root built from that definition and stores the named parts by
 * walking the same parent chain. Each frame, m_6973_ first runs m_233569_ across the parts. Then,
 * only for a CelestialCoilvineEntity, it writes head-driven angles, shows one of four branches
 * chosen by body type, and hands the entity's animation states to the CelestialCoilvineAnimation
 * clips.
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
import net.minecraft.world.entity.LivingEntity;

/**
 * T only needs to be a LivingEntity, but m_6973_ changes poses only when the entity turns out to
 * be a CelestialCoilvineEntity. Any other entity gets the m_233569_ pass and nothing more.
 */
public class Modelcelestial_coilvine<T extends LivingEntity> extends HierarchicalModel<T> {

	/**
	 * Pairs the resource location "jerotesvillage:celestial_coilvine" with the layer name "main".
	 * The constructor's root is expected to come from the definition built by createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "celestial_coilvine"), "main");
	/**
	 * Returned unchanged by m_142109_. m_6973_ reaches the whole tree through that method, so this
	 * must be the top of the tree whose "body" child the constructor reads.
	 */
	private final ModelPart root;
	/**
	 * Parent of the five top-level groups: phantom, claw, eye, mouth, add and base. Its pivot is
	 * set 24 units down in createBodyLayer.
	 */
	private final ModelPart body;
	/**
	 * One of the four parts whose flag m_6973_ sets from the body type (value 1). It also takes
	 * the head yaw, and everything under it turns with it.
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
	 * Holds the two six-segment ribbon chains. Each segment is a child of the one before it, so
	 * moving one segment carries every segment after it.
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
	 * Together with eye, declared in createBodyLayer with no chained box calls and no children.
	 * m_6973_ still writes the head yaw to it and sets its body-type flag (value 2, and value 3
	 * for eye).
	 */
	private final ModelPart claw;
	private final ModelPart eye;
	private final ModelPart mouth;
	private final ModelPart mouth_main;
	private final ModelPart mouth_main_right;
	private final ModelPart mouth_main_left;
	private final ModelPart mouth_stem_1;
	private final ModelPart mouth_stem_2;
	private final ModelPart mouth_stem_3;
	private final ModelPart mouth_flower_base;
	/**
	 * Gets the scaled head pitch in m_6973_. Its four petal chains are children, so they tilt with
	 * it.
	 */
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
	 * Assigned from the tree but not referenced again in this class. Its vine planes are defined
	 * directly under "add", not under base_vine_add.
	 */
	private final ModelPart add;
	/**
	 * Groups the ground layers, the vine skirt and the small flower. It is not among the parts
	 * that m_6973_ writes to directly.
	 */
	private final ModelPart base;
	private final ModelPart base_base;
	private final ModelPart base_vine_add;
	private final ModelPart base_flower;
	private final ModelPart petal_1;
	private final ModelPart petal_2;

	/**
	 * Each lookup below is called on the field of the part's parent, with the name used for that
	 * part in createBodyLayer. If a part is renamed or moved to another parent there, the matching
	 * line here needs the same change. The lookups run top-down, so each parent field is assigned
	 * before its children are read.
	 */
	public Modelcelestial_coilvine(ModelPart root) {
		this.root = root;
		// Every later lookup goes through body, so this must come first.
		this.body = root.m_171324_("body");
		this.phantom = body.m_171324_("phantom");
		this.phantom_main = phantom.m_171324_("phantom_main");
		this.phantom_light = phantom_main.m_171324_("phantom_light");
		this.phantom_eye = phantom_main.m_171324_("phantom_eye");
		// phantom_eye_2 is read from phantom_eye, not from phantom_main, matching its place as a
		// child of the eye in createBodyLayer.
		this.phantom_eye_2 = phantom_eye.m_171324_("phantom_eye_2");
		this.phantom_add = phantom.m_171324_("phantom_add");
		this.phantom_add_1 = phantom_add.m_171324_("phantom_add_1");
		this.phantom_add_2 = phantom_add.m_171324_("phantom_add_2");
		this.phantom_add_3 = phantom_add.m_171324_("phantom_add_3");
		this.ribbon = phantom.m_171324_("ribbon");
		// Each ribbon segment is read from the previous segment, never from ribbon. A chain of six
		// nested lookups mirrors the six nested definitions.
		this.right_ribbon = ribbon.m_171324_("right_ribbon");
		this.right_ribbon2 = right_ribbon.m_171324_("right_ribbon2");
		this.right_ribbon3 = right_ribbon2.m_171324_("right_ribbon3");
		this.right_ribbon4 = right_ribbon3.m_171324_("right_ribbon4");
		this.right_ribbon5 = right_ribbon4.m_171324_("right_ribbon5");
		this.right_ribbon6 = right_ribbon5.m_171324_("right_ribbon6");
		// The left chain starts again from ribbon and nests the same way as the right one.
		this.left_ribbon = ribbon.m_171324_("left_ribbon");
		this.left_ribbon2 = left_ribbon.m_171324_("left_ribbon2");
		this.left_ribbon3 = left_ribbon2.m_171324_("left_ribbon3");
		this.left_ribbon4 = left_ribbon3.m_171324_("left_ribbon4");
		this.left_ribbon5 = left_ribbon4.m_171324_("left_ribbon5");
		this.left_ribbon6 = left_ribbon5.m_171324_("left_ribbon6");
		// claw, eye, mouth, add and base hang directly off body, like phantom.
		this.claw = body.m_171324_("claw");
		this.eye = body.m_171324_("eye");
		this.mouth = body.m_171324_("mouth");
		// The stem is read from mouth_main, so the side pieces and the stem are siblings. The head
		// yaw in m_6973_ turns only the stem branch.
		this.mouth_main = mouth.m_171324_("mouth_main");
		this.mouth_main_right = mouth_main.m_171324_("mouth_main_right");
		this.mouth_main_left = mouth_main.m_171324_("mouth_main_left");
		this.mouth_stem_1 = mouth_main.m_171324_("mouth_stem_1");
		this.mouth_stem_2 = mouth_stem_1.m_171324_("mouth_stem_2");
		this.mouth_stem_3 = mouth_stem_2.m_171324_("mouth_stem_3");
		this.mouth_flower_base = mouth_stem_3.m_171324_("mouth_flower_base");
		// mouth_flower sits inside mouth_flower_base, which ends the three-step stem chain. The
		// flower therefore inherits every stem transform above it.
		this.mouth_flower = mouth_flower_base.m_171324_("mouth_flower");
		// For each of the four petals, _1 is read from mouth_flower, _2 from _1, and _3 from _2.
		// Segment children named with an "_r" suffix are not stored.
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
		// Reads a field whose name differs from its neighbours only in meaning. The "add" group
		// and the base_vine_add part are separate nodes.
		this.add = body.m_171324_("add");
		this.base = body.m_171324_("base");
		this.base_base = base.m_171324_("base_base");
		this.base_vine_add = base.m_171324_("base_vine_add");
		this.base_flower = base.m_171324_("base_flower");
		// petal_1 and petal_2 are the empty holders. The eight "petal_r" planes under them are not
		// kept as fields.
		this.petal_1 = base_flower.m_171324_("petal_1");
		this.petal_2 = base_flower.m_171324_("petal_2");
	}

	/**
	 * Builds the tree top-down. Each child's PartPose offset is relative to its parent's pivot, so
	 * absolute positions are the running sum along the chain. For example, phantom_main sits at y
	 * 24 − 18 − 21 = −15 in model space. Parts with "_r" names hold one rotated box under an
	 * unrotated parent, which keeps the parent's own pose free to change.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Every part defined below descends from this node. "body" is its only direct child.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The +24 y offset on body is inherited by every part below. Top-level y values are
		// measured from there, and negative y moves a part upward from it.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The phantom group sits 18 up from body. Its children main, add and ribbon add their own
		// offsets on top.
		PartDefinition phantom = body.m_171599_("phantom", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -18.0F, 0.0F));

		// Three copies of one 10×40×10 box spanning y −20 to 20 about the pivot. Deformations of
		// 0, −1.5 and 0.25 make nested shells about 10, 7 and 10.5 wide. The first two share
		// texture origin 0,201, and the outer shell uses 40,201.
		PartDefinition phantom_main = phantom.m_171599_("phantom_main", CubeListBuilder.m_171558_().m_171514_(0, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(-1.5F))
		.m_171514_(40, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -21.0F, 0.0F));

		// A zero-depth 16×16 plane. Its pivot lies at the top of the 40-tall box (y −20) and 10
		// along z, which is 5 beyond the box's +z face at z 5.
		phantom_main.m_171599_("phantom_light", CubeListBuilder.m_171558_().m_171514_(60, 251).m_171488_(-8.0F, -8.0F, 0.0F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -20.0F, 10.0F));

		// A 10-unit cube shrunk by 2.5 per side, to about 5 across. It sits 9 up from
		// phantom_main's pivot, inside the column.
		PartDefinition phantom_eye = phantom_main.m_171599_("phantom_eye", CubeListBuilder.m_171558_().m_171514_(80, 201).m_171488_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(-2.5F)), PartPose.m_171419_(0.0F, -9.0F, 0.0F));

		// Same box, texture origin and deformation as phantom_eye, at zero offset. The two begin
		// coincident and separate only when one of them is moved.
		phantom_eye.m_171599_("phantom_eye_2", CubeListBuilder.m_171558_().m_171514_(80, 201).m_171488_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(-2.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// An empty holder 25 up from phantom. Its three children sit at +x (about 14.17), −x (14)
		// and +z (14) around it.
		PartDefinition phantom_add = phantom.m_171599_("phantom_add", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -25.0F, 0.0F));

		// The box's x range starts at −3.1667 so that, together with the 14.1667 offset, its left
		// edge lands at x 11 in phantom_add's space.
		PartDefinition phantom_add_1 = phantom_add.m_171599_("phantom_add_1", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-3.1667F, -3.0F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(14.1667F, 3.0F, 0.0F));

		phantom_add_1.m_171599_("phantom_add_1_r1", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(1.3333F, 20.5F, 0.0F, 0.0F, 0.0F, 0.2618F));

		phantom_add_1.m_171599_("phantom_add_1_r2", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3333F, 11.5F, 0.0F, 0.0F, 0.0F, -0.2618F));

		phantom_add_1.m_171599_("phantom_add_1_r3", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3333F, -13.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// The −x counterpart. Its pieces are the same boxes as phantom_add_1's, with a rotation
		// near π (3.1416) on the middle angle, which turns them to face the other way.
		PartDefinition phantom_add_2 = phantom_add.m_171599_("phantom_add_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-14.0F, 0.0F, 0.0F));

		// Child names continue the phantom_add_1_r numbering (r4 to r7) even though they hang
		// under phantom_add_2. Names only need to be unique within a parent.
		phantom_add_2.m_171599_("phantom_add_1_r4", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-2.5F, -4.5F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 4.5F, 0.0F, 0.0F, 3.1416F, 0.0F));

		phantom_add_2.m_171599_("phantom_add_1_r5", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -10.0F, 0.0F, 3.1416F, 0.0F, 3.0543F));

		phantom_add_2.m_171599_("phantom_add_1_r6", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.5F, 23.5F, 0.0F, 0.0F, 3.1416F, -0.2618F));

		phantom_add_2.m_171599_("phantom_add_1_r7", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 14.5F, 0.0F, 0.0F, 3.1416F, 0.2618F));

		// The +z piece. Its children combine values of ±1.5708 (π/2 to four places) so the same
		// boxes face along z instead of x.
		PartDefinition phantom_add_3 = phantom_add.m_171599_("phantom_add_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 14.0F));

		phantom_add_3.m_171599_("phantom_add_1_r8", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -10.0F, 1.5F, -1.5708F, -1.4835F, 1.5708F));

		phantom_add_3.m_171599_("phantom_add_1_r9", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-2.5F, -4.5F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 4.5F, 0.5F, 0.0F, -1.5708F, 0.0F));

		phantom_add_3.m_171599_("phantom_add_1_r10", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.5F, 23.5F, 2.5F, 1.5708F, -1.8326F, -1.5708F));

		phantom_add_3.m_171599_("phantom_add_1_r11", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 14.5F, 2.5F, 1.5708F, -1.309F, -1.5708F));

		// An 18×7 flat strip, x −9 to 9, set 27.5 up and 20.5 along z from phantom. Both ribbon
		// chains start at its two ends.
		PartDefinition ribbon = phantom.m_171599_("ribbon", CubeListBuilder.m_171558_().m_171514_(0, 265).m_171488_(-9.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -27.5F, 20.5F));

		// The pivot at x −9 is the strip's left end. The 18-wide box then extends further in −x
		// from there.
		PartDefinition right_ribbon = ribbon.m_171599_("right_ribbon", CubeListBuilder.m_171558_().m_171514_(0, 258).m_171488_(-18.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, 0.0F, 0.0F));

		// Placed at −18, the far end of right_ribbon's 18-wide box. Each later segment is 10 wide
		// and offset −10, so every pivot sits at the end of its parent. right_ribbon6 reaches x −9
		// − 18 − 4×10 − 10 = −77 from the strip centre.
		PartDefinition right_ribbon2 = right_ribbon.m_171599_("right_ribbon2", CubeListBuilder.m_171558_().m_171514_(36, 258).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-18.0F, 0.0F, 0.0F));

		PartDefinition right_ribbon3 = right_ribbon2.m_171599_("right_ribbon3", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		PartDefinition right_ribbon4 = right_ribbon3.m_171599_("right_ribbon4", CubeListBuilder.m_171558_().m_171514_(20, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		PartDefinition right_ribbon5 = right_ribbon4.m_171599_("right_ribbon5", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		right_ribbon5.m_171599_("right_ribbon6", CubeListBuilder.m_171558_().m_171514_(40, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		// Mirrors the right chain. Boxes start at x 0 and grow in +x, offsets are positive (9,
		// then 18, then 10 each), and each box call is wrapped in m_171480_ and m_171555_(false),
		// which the right side does not use.
		PartDefinition left_ribbon = ribbon.m_171599_("left_ribbon", CubeListBuilder.m_171558_().m_171514_(0, 258).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(9.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon2 = left_ribbon.m_171599_("left_ribbon2", CubeListBuilder.m_171558_().m_171514_(36, 258).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(18.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon3 = left_ribbon2.m_171599_("left_ribbon3", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon4 = left_ribbon3.m_171599_("left_ribbon4", CubeListBuilder.m_171558_().m_171514_(20, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		PartDefinition left_ribbon5 = left_ribbon4.m_171599_("left_ribbon5", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		left_ribbon5.m_171599_("left_ribbon6", CubeListBuilder.m_171558_().m_171514_(40, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		// Both groups are created with an empty box list at zero offset. They exist so m_6973_ has
		// parts to turn and flag.
		body.m_171599_("claw", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body.m_171599_("eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The mouth group sits 19 up from body. Its stem and flower build upward from there.
		PartDefinition mouth = body.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -19.0F, 0.0F));

		// A 10×12×10 block centred on its pivot 6 above mouth. The stem, the side pieces and four
		// crossing planes all hang from it.
		PartDefinition mouth_main = mouth.m_171599_("mouth_main", CubeListBuilder.m_171558_().m_171514_(0, 272).m_171488_(-5.0F, -6.0F, -5.0F, 10.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		// r1 to r4 share the texture origin −24,294, one 20×0×24 plane shape and the pivot (0, −3,
		// 0). They differ only in rotation, which fans four copies of the plane around the block.
		mouth_main.m_171599_("mouth_main_r1", CubeListBuilder.m_171558_().m_171514_(-24, 294).m_171488_(-2.0F, 0.0F, -12.0F, 20.0F, 0.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 1.5708F, -1.0036F, -1.5708F));

		mouth_main.m_171599_("mouth_main_r2", CubeListBuilder.m_171558_().m_171514_(-24, 294).m_171488_(-2.0F, 0.0F, -12.0F, 20.0F, 0.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 1.5708F, 1.0908F, -1.5708F));

		mouth_main.m_171599_("mouth_main_r3", CubeListBuilder.m_171558_().m_171514_(-24, 294).m_171488_(-2.0F, 0.0F, -12.0F, 20.0F, 0.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.0F, 0.0F, -2.6616F));

		mouth_main.m_171599_("mouth_main_r4", CubeListBuilder.m_171558_().m_171514_(-24, 294).m_171488_(-2.0F, 0.0F, -12.0F, 20.0F, 0.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.0F, 0.0F, -0.48F));

		// Placed 19 to the −x side. Its own box runs from y 6 to 26, below the pivot. The two
		// rotated children extend it upward and downward with shells thinned by −2.5 and −1.5.
		PartDefinition mouth_main_right = mouth_main.m_171599_("mouth_main_right", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171488_(-5.0F, 6.0F, -5.0F, 10.0F, 20.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-19.0F, 0.0F, 0.0F));

		mouth_main_right.m_171599_("mouth_main_right_r1", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171488_(-5.0F, -22.0F, -5.0F, 10.0F, 24.0F, 10.0F, new CubeDeformation(-2.5F)), PartPose.m_171423_(0.0F, -2.0F, 3.0F, 0.3491F, 0.0F, 0.0F));

		mouth_main_right.m_171599_("mouth_main_right_r2", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171488_(-5.0F, -12.0F, -5.0F, 10.0F, 32.0F, 10.0F, new CubeDeformation(-1.5F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		// The +x mirror of mouth_main_right. It uses the same boxes and poses, with m_171480_ and
		// m_171555_(false) around each box.
		PartDefinition mouth_main_left = mouth_main.m_171599_("mouth_main_left", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171480_().m_171488_(-5.0F, 6.0F, -5.0F, 10.0F, 20.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(19.0F, 0.0F, 0.0F));

		mouth_main_left.m_171599_("mouth_main_left_r1", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171480_().m_171488_(-5.0F, -22.0F, -5.0F, 10.0F, 24.0F, 10.0F, new CubeDeformation(-2.5F)).m_171555_(false), PartPose.m_171423_(0.0F, -2.0F, 3.0F, 0.3491F, 0.0F, 0.0F));

		mouth_main_left.m_171599_("mouth_main_left_r2", CubeListBuilder.m_171558_().m_171514_(94, 278).m_171480_().m_171488_(-5.0F, -12.0F, -5.0F, 10.0F, 32.0F, 10.0F, new CubeDeformation(-1.5F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		// Two copies of a 6×24×6 column from y −24.25 to −0.25, with deformations 0.5 and 1.25.
		// Texture origins 40,276 and 64,276 give a core and an outer sleeve.
		PartDefinition mouth_stem_1 = mouth_main.m_171599_("mouth_stem_1", CubeListBuilder.m_171558_().m_171514_(40, 276).m_171488_(-3.0F, -24.25F, -3.0F, 6.0F, 24.0F, 6.0F, new CubeDeformation(0.5F))
		.m_171514_(64, 276).m_171488_(-3.0F, -24.25F, -3.0F, 6.0F, 24.0F, 6.0F, new CubeDeformation(1.25F)), PartPose.m_171419_(0.0F, -0.75F, 0.0F));

		// Offset −24.5 puts the pivot at the top of stem_1's column. Besides the core and sleeve,
		// a 26×20 flat plane stands 7 along z behind the stem.
		PartDefinition mouth_stem_2 = mouth_stem_1.m_171599_("mouth_stem_2", CubeListBuilder.m_171558_().m_171514_(40, 276).m_171488_(-3.0F, -20.0F, -3.0F, 6.0F, 20.0F, 6.0F, new CubeDeformation(0.25F))
		.m_171514_(64, 276).m_171488_(-3.0F, -20.0F, -3.0F, 6.0F, 20.0F, 6.0F, new CubeDeformation(1.0F))
		.m_171514_(0, 318).m_171488_(-13.0F, -20.0F, 7.0F, 26.0F, 20.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.5F, 0.0F));

		// The top stem segment, again pivoted near its parent's top (−19.75 on a 20-tall box). Its
		// deformations of 0 and 0.75 make it the thinnest of the three.
		PartDefinition mouth_stem_3 = mouth_stem_2.m_171599_("mouth_stem_3", CubeListBuilder.m_171558_().m_171514_(40, 276).m_171488_(-3.0F, -20.0F, -3.0F, 6.0F, 20.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 276).m_171488_(-3.0F, -20.0F, -3.0F, 6.0F, 20.0F, 6.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(0.0F, -19.75F, 0.0F));

		// An empty holder at the top of the stem. Adding up the chain gives its model-space
		// height: 24 − 19 − 6 − 0.75 − 24.5 − 19.75 − 20.5 = −66.5.
		PartDefinition mouth_flower_base = mouth_stem_3.m_171599_("mouth_flower_base", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -20.5F, 0.0F));

		// The flower core is a 14×20×14 body hanging below the pivot, a 3-tall rim at its top with
		// deformation 0.75, and a 6-tall cap above the pivot. The core spans x and z −7 to 7,
		// which is where the four petals attach.
		PartDefinition mouth_flower = mouth_flower_base.m_171599_("mouth_flower", CubeListBuilder.m_171558_().m_171514_(52, 306).m_171488_(-7.0F, 0.5F, -7.0F, 14.0F, 20.0F, 14.0F, new CubeDeformation(0.25F))
		.m_171514_(52, 306).m_171488_(-7.0F, 0.5F, -7.0F, 14.0F, 3.0F, 14.0F, new CubeDeformation(0.75F))
		.m_171514_(108, 320).m_171488_(-7.0F, -6.5F, -7.0F, 14.0F, 6.0F, 14.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Each petal is built the same way. _1 is a 14×6×16 segment with a keel fin and an outer
		// shell. _2 is an empty holder 16 along z at _1's far end. _3 is another holder 28 further
		// on. Petal 1 leaves the core at z +7 with no rotation.
		PartDefinition mouth_flower_1_1 = mouth_flower.m_171599_("mouth_flower_1_1", CubeListBuilder.m_171558_().m_171514_(0, 338).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 360).m_171488_(-1.0F, 1.5F, 3.0F, 2.0F, 9.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 340).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, -1.0F, 7.0F));

		// A flat 14×20 sheet tilted by 2.2253 on its first angle. Each petal's _1 has one of these
		// at (0, −2.5, 3).
		mouth_flower_1_1.m_171599_("mouth_flower_1_1_r1", CubeListBuilder.m_171558_().m_171514_(-20, 360).m_171488_(-7.0F, 0.0F, -15.0F, 14.0F, 0.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, 3.0F, 2.2253F, 0.0F, 0.0F));

		// Holds two side sheets at x ±9 (turned ±2.7053), a sheet at z 28 angled 0.7854, and a
		// 14×12×28 box turned −3.1416. That last pose's offset equals the pivot of _3.
		PartDefinition mouth_flower_1_2 = mouth_flower_1_1.m_171599_("mouth_flower_1_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 16.0F));

		mouth_flower_1_2.m_171599_("mouth_flower_1_2_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.0F, 4.4F, 14.0F, 0.0F, 0.0F, -2.7053F));

		mouth_flower_1_2.m_171599_("mouth_flower_1_2_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, 4.4F, 14.0F, 0.0F, 0.0F, 2.7053F));

		mouth_flower_1_2.m_171599_("mouth_flower_1_2_r3", CubeListBuilder.m_171558_().m_171514_(148, 340).m_171488_(-7.0F, 0.0F, -28.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 28.0F, 0.7854F, 0.0F, -3.1416F));

		mouth_flower_1_2.m_171599_("mouth_flower_1_2_r4", CubeListBuilder.m_171558_().m_171514_(92, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.5F, 14.0F, 0.0F, 0.0F, -3.1416F));

		// The tip segment. Its side sheets sit wider, at x ±12, turned ±2.4871. Its 28-deep box
		// carries deformation 0.1, while the equivalent box in _2 has none.
		PartDefinition mouth_flower_1_3 = mouth_flower_1_2.m_171599_("mouth_flower_1_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.5F, 28.0F));

		mouth_flower_1_3.m_171599_("mouth_flower_1_3_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(12.0F, 2.9F, 14.0F, 0.0F, 0.0F, -2.4871F));

		mouth_flower_1_3.m_171599_("mouth_flower_1_3_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, 2.9F, 14.0F, 0.0F, 0.0F, 2.4871F));

		mouth_flower_1_3.m_171599_("mouth_flower_1_3_r3", CubeListBuilder.m_171558_().m_171514_(176, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -6.0F, 14.0F, 0.0F, 0.0F, -3.1416F));

		// Petal 2 leaves the core at z −7. Its pose turns it by −π and π on the first and third
		// angles, so its segments run in −z.
		PartDefinition mouth_flower_2_1 = mouth_flower.m_171599_("mouth_flower_2_1", CubeListBuilder.m_171558_().m_171514_(0, 338).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 360).m_171488_(-1.0F, 1.5F, 3.0F, 2.0F, 9.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 340).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, -1.0F, -7.0F, -3.1416F, 0.0F, 3.1416F));

		mouth_flower_2_1.m_171599_("mouth_flower_2_1_r1", CubeListBuilder.m_171558_().m_171514_(-20, 360).m_171488_(-7.0F, 0.0F, -15.0F, 14.0F, 0.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, 3.0F, 2.2253F, 0.0F, 0.0F));

		PartDefinition mouth_flower_2_2 = mouth_flower_2_1.m_171599_("mouth_flower_2_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 16.0F));

		mouth_flower_2_2.m_171599_("mouth_flower_2_2_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.0F, 4.4F, 14.0F, 0.0F, 0.0F, -2.7053F));

		mouth_flower_2_2.m_171599_("mouth_flower_2_2_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, 4.4F, 14.0F, 0.0F, 0.0F, 2.7053F));

		mouth_flower_2_2.m_171599_("mouth_flower_2_2_r3", CubeListBuilder.m_171558_().m_171514_(148, 340).m_171488_(-7.0F, 0.0F, -28.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 28.0F, 0.7854F, 0.0F, -3.1416F));

		mouth_flower_2_2.m_171599_("mouth_flower_2_2_r4", CubeListBuilder.m_171558_().m_171514_(92, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.5F, 14.0F, 0.0F, 0.0F, -3.1416F));

		PartDefinition mouth_flower_2_3 = mouth_flower_2_2.m_171599_("mouth_flower_2_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.5F, 28.0F));

		mouth_flower_2_3.m_171599_("mouth_flower_2_3_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(12.0F, 2.9F, 14.0F, 0.0F, 0.0F, -2.4871F));

		mouth_flower_2_3.m_171599_("mouth_flower_2_3_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, 2.9F, 14.0F, 0.0F, 0.0F, 2.4871F));

		mouth_flower_2_3.m_171599_("mouth_flower_2_3_r3", CubeListBuilder.m_171558_().m_171514_(176, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -6.0F, 14.0F, 0.0F, 0.0F, -3.1416F));

		// Petal 3 attaches at x +7 and is turned 1.5708 on the middle angle. Petal 4 (below) uses
		// x −7 and −1.5708. The four petals face four directions around the core.
		PartDefinition mouth_flower_3_1 = mouth_flower.m_171599_("mouth_flower_3_1", CubeListBuilder.m_171558_().m_171514_(0, 338).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 360).m_171488_(-1.0F, 1.5F, 3.0F, 2.0F, 9.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 340).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(7.0F, -1.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		mouth_flower_3_1.m_171599_("mouth_flower_3_1_r1", CubeListBuilder.m_171558_().m_171514_(-20, 360).m_171488_(-7.0F, 0.0F, -15.0F, 14.0F, 0.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, 3.0F, 2.2253F, 0.0F, 0.0F));

		PartDefinition mouth_flower_3_2 = mouth_flower_3_1.m_171599_("mouth_flower_3_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 16.0F));

		mouth_flower_3_2.m_171599_("mouth_flower_3_2_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.0F, 4.4F, 14.0F, 0.0F, 0.0F, -2.7053F));

		mouth_flower_3_2.m_171599_("mouth_flower_3_2_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, 4.4F, 14.0F, 0.0F, 0.0F, 2.7053F));

		mouth_flower_3_2.m_171599_("mouth_flower_3_2_r3", CubeListBuilder.m_171558_().m_171514_(148, 340).m_171488_(-7.0F, 0.0F, -28.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 28.0F, 0.7854F, 0.0F, -3.1416F));

		mouth_flower_3_2.m_171599_("mouth_flower_3_2_r4", CubeListBuilder.m_171558_().m_171514_(92, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.5F, 14.0F, 0.0F, 0.0F, -3.1416F));

		PartDefinition mouth_flower_3_3 = mouth_flower_3_2.m_171599_("mouth_flower_3_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.5F, 28.0F));

		mouth_flower_3_3.m_171599_("mouth_flower_3_3_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(12.0F, 2.9F, 14.0F, 0.0F, 0.0F, -2.4871F));

		mouth_flower_3_3.m_171599_("mouth_flower_3_3_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, 2.9F, 14.0F, 0.0F, 0.0F, 2.4871F));

		mouth_flower_3_3.m_171599_("mouth_flower_3_3_r3", CubeListBuilder.m_171558_().m_171514_(176, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -6.0F, 14.0F, 0.0F, 0.0F, -3.1416F));

		// Same segment layout as petals 1 to 3. Only the attach point and the sign of the turn
		// differ.
		PartDefinition mouth_flower_4_1 = mouth_flower.m_171599_("mouth_flower_4_1", CubeListBuilder.m_171558_().m_171514_(0, 338).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 360).m_171488_(-1.0F, 1.5F, 3.0F, 2.0F, 9.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 340).m_171488_(-7.0F, -4.5F, 0.0F, 14.0F, 6.0F, 16.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-7.0F, -1.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		mouth_flower_4_1.m_171599_("mouth_flower_4_1_r1", CubeListBuilder.m_171558_().m_171514_(-20, 360).m_171488_(-7.0F, 0.0F, -15.0F, 14.0F, 0.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, 3.0F, 2.2253F, 0.0F, 0.0F));

		PartDefinition mouth_flower_4_2 = mouth_flower_4_1.m_171599_("mouth_flower_4_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 16.0F));

		mouth_flower_4_2.m_171599_("mouth_flower_4_2_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.0F, 4.4F, 14.0F, 0.0F, 0.0F, -2.7053F));

		mouth_flower_4_2.m_171599_("mouth_flower_4_2_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, 4.4F, 14.0F, 0.0F, 0.0F, 2.7053F));

		mouth_flower_4_2.m_171599_("mouth_flower_4_2_r3", CubeListBuilder.m_171558_().m_171514_(148, 340).m_171488_(-7.0F, 0.0F, -28.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 28.0F, 0.7854F, 0.0F, -3.1416F));

		mouth_flower_4_2.m_171599_("mouth_flower_4_2_r4", CubeListBuilder.m_171558_().m_171514_(92, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.5F, 14.0F, 0.0F, 0.0F, -3.1416F));

		PartDefinition mouth_flower_4_3 = mouth_flower_4_2.m_171599_("mouth_flower_4_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.5F, 28.0F));

		mouth_flower_4_3.m_171599_("mouth_flower_4_3_r1", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171480_().m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(12.0F, 2.9F, 14.0F, 0.0F, 0.0F, -2.4871F));

		mouth_flower_4_3.m_171599_("mouth_flower_4_3_r2", CubeListBuilder.m_171558_().m_171514_(120, 340).m_171488_(-7.0F, 0.0F, -14.0F, 14.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, 2.9F, 14.0F, 0.0F, 0.0F, 2.4871F));

		mouth_flower_4_3.m_171599_("mouth_flower_4_3_r3", CubeListBuilder.m_171558_().m_171514_(176, 340).m_171488_(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 28.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -6.0F, 14.0F, 0.0F, 0.0F, -3.1416F));

		// A group at body's origin. Its four planes share the pivot (0, −27, 0) and are fanned a
		// quarter turn apart.
		PartDefinition add = body.m_171599_("add", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// r1 and r2 differ only by a middle angle of π. r3 and r4 use ±1.5708 there with the tilt
		// moved to the third angle.
		add.m_171599_("base_vine_add_r1", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 1.0036F, 3.1416F, 0.0F));

		add.m_171599_("base_vine_add_r2", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 1.0036F, 0.0F, 0.0F));

		add.m_171599_("base_vine_add_r3", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 0.0F, 1.5708F, -1.0036F));

		add.m_171599_("base_vine_add_r4", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 0.0F, -1.5708F, 1.0036F));

		// Five boxes: a 32×1×32 slab and a flat 32×32 sheet just above it, a 48×1×48 slab with
		// deformation 0.01 and its flat sheet, and a 10-unit cube rising to y −7.7357. The flat
		// sheets sit 0.05 from their slabs, so the two do not coincide.
		PartDefinition base = body.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 121).m_171488_(-16.0F, -0.6857F, -16.0F, 32.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 121).m_171488_(-16.0F, -0.7357F, -16.0F, 32.0F, 0.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 72).m_171488_(-24.0F, 0.3143F, -24.0F, 48.0F, 1.0F, 48.0F, new CubeDeformation(0.01F))
		.m_171514_(96, 72).m_171488_(-24.0F, 0.2643F, -24.0F, 48.0F, 0.0F, 48.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 181).m_171488_(-5.0F, -7.7357F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.4143F, 0.0F));

		// Two 72×72 flat sheets 0.05 apart, with texture origins −72,0 and 72,0. Placed at 1.2643
		// below base's pivot, they form the widest, lowest layer.
		base.m_171599_("base_base", CubeListBuilder.m_171558_().m_171514_(-72, 0).m_171488_(-36.0F, 0.05F, -36.0F, 72.0F, 0.0F, 72.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 0).m_171488_(-36.0F, 0.0F, -36.0F, 72.0F, 0.0F, 72.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.2643F, 0.0F));

		// An empty holder 2.1357 above base. Its eight 49×32 sheets are split into two rings of
		// four.
		PartDefinition base_vine_add = base.m_171599_("base_vine_add", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.1357F, 0.0F));

		// The first ring, r5 to r8, is pivoted 7 below the holder and turned a quarter turn apart
		// using 1.5708 and 3.1416 combinations. The second ring, r9 to r12, is pivoted 4 above and
		// tilted by 0.3491.
		base_vine_add.m_171599_("base_vine_add_r5", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.0F, 1.5708F, 3.0107F));

		base_vine_add.m_171599_("base_vine_add_r6", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.0F, -1.5708F, -3.0107F));

		base_vine_add.m_171599_("base_vine_add_r7", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.1309F, 0.0F, -3.1416F));

		base_vine_add.m_171599_("base_vine_add_r8", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, -3.0107F, 0.0F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r9", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, -1.5708F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r10", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 1.5708F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r11", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r12", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// A 27×27 flat sheet at y −8.3357. It lies 0.6 above the top of base's 10-unit cube, which
		// is at −7.7357.
		PartDefinition base_flower = base.m_171599_("base_flower", CubeListBuilder.m_171558_().m_171514_(-27, 154).m_171488_(-13.5F, 0.0F, -13.5F, 27.0F, 0.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.3357F, 0.0F));

		// petal_1 and petal_2 each hold four identical 10×15 petal sheets, pivoted at (0, 3.4202,
		// 0) and pointed four ways.
		PartDefinition petal_1 = base_flower.m_171599_("petal_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.1202F, 0.0F));

		petal_1.m_171599_("petal_r1", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, -1.5708F, 0.3491F));

		petal_1.m_171599_("petal_r2", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, 1.5708F, -0.3491F));

		petal_1.m_171599_("petal_r3", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		petal_1.m_171599_("petal_r4", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// petal_2 sits 1 unit above petal_1 and is turned −0.7854 (a quarter of π) on the middle
		// angle. This rotation places its four petals between petal_1's.
		PartDefinition petal_2 = base_flower.m_171599_("petal_2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.1202F, 0.0F, 0.0F, -0.7854F, 0.0F));

		petal_2.m_171599_("petal_r5", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, -1.5708F, 0.3491F));

		petal_2.m_171599_("petal_r6", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, 1.5708F, -0.3491F));

		petal_2.m_171599_("petal_r7", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		petal_2.m_171599_("petal_r8", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// 512 by 512 is the texture size that all the texture origins above are laid out against.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}
	/**
	 * Runs once per render with the entity's current values. The head angles arrive in degrees and
	 * are multiplied by π/180 before use.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs ModelPart::m_233569_ over the parts reached from m_142109_(), ahead of every write
		// in this method. It also runs for entities that are not a CelestialCoilvineEntity.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// For any other entity type, the rest of the method is skipped.
		if(entity instanceof CelestialCoilvineEntity celestialCoilvineEntity){
			// One yaw value goes to phantom, claw, eye and mouth_stem_1. For example, a netHeadYaw
			// of 45 gives 45 × π/180 ≈ 0.7854. Because mouth_stem_1 is the target rather than
			// mouth, the block and side pieces stay still while the stem and flower turn.
			this.phantom.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
			this.claw.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
			this.eye.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
			this.mouth_stem_1.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
			// Both parts are children of phantom_main, so the pitch stacks on top of phantom's yaw
			// set above.
			this.phantom_eye.f_104203_ = headPitch * ((float)Math.PI / 180F);
			this.phantom_light.f_104203_ = headPitch * ((float)Math.PI / 180F);
			// Takes headPitch through Mth.m_14036_ with −65 and 65, converts it to radians, and
			// scales it by getHeadXRotAnim()/20. For example, if Mth.m_14036_ returns 30 and
			// getHeadXRotAnim() returns 10, the angle is 30 × 0.01745 × 0.5 ≈ 0.2618. A
			// getHeadXRotAnim() of 0 gives 0.
			this.mouth_flower.f_104203_ = Mth.m_14036_(headPitch, -65.0F, 65.0F) * ((float)Math.PI / 180F) * (celestialCoilvineEntity.getHeadXRotAnim()/20f);

			// While getBodyTypeUseTick() is 20 or less, the current body type decides the flags.
			// From 21 on, getLastBodyType() decides them. Each flag is true only for the part
			// whose number matches, so type 3 sets only eye. A value outside 1 to 4 leaves all
			// four false.
			if(celestialCoilvineEntity.getBodyTypeUseTick()<=20){
				this.phantom.f_104207_ = celestialCoilvineEntity.getBodyType() == 1;
				this.claw.f_104207_ = celestialCoilvineEntity.getBodyType() == 2;
				this.eye.f_104207_ = celestialCoilvineEntity.getBodyType() == 3;
				this.mouth.f_104207_ = celestialCoilvineEntity.getBodyType() == 4;
			}else {
				// The same mapping as above, read from the last body type: 1 is phantom, 2 is
				// claw, 3 is eye, and 4 is mouth.
				this.phantom.f_104207_ = celestialCoilvineEntity.getLastBodyType() == 1;
				this.claw.f_104207_ = celestialCoilvineEntity.getLastBodyType() == 2;
				this.eye.f_104207_ = celestialCoilvineEntity.getLastBodyType() == 3;
				this.mouth.f_104207_ = celestialCoilvineEntity.getLastBodyType() == 4;
			}
			// Each call pairs a state object owned by the entity with a CelestialCoilvineAnimation
			// clip, using the same ageInTicks. They run after the head-angle writes and flags, in
			// the fixed order listed.
			this.m_233381_(celestialCoilvineEntity.idleBaseAnimationState, CelestialCoilvineAnimation.IDLEBASE1, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.rotAnimationState, CelestialCoilvineAnimation.ROT, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.attackAnimationState, CelestialCoilvineAnimation.ATTACK, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.startAnimationState, CelestialCoilvineAnimation.START, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.deadAnimationState, CelestialCoilvineAnimation.DEATH, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.hideAnimationState, CelestialCoilvineAnimation.HIDE, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.spell1AnimationState, CelestialCoilvineAnimation.SPELL1, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.spell2AnimationState, CelestialCoilvineAnimation.SPELL2, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.spell3AnimationState, CelestialCoilvineAnimation.SPELL3, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.spell4AnimationState, CelestialCoilvineAnimation.SPELL4, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.spell5AnimationState, CelestialCoilvineAnimation.SPELL5, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.spell6AnimationState, CelestialCoilvineAnimation.SPELL6, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.spell7AnimationState, CelestialCoilvineAnimation.SPELL7, ageInTicks);
			// CHANGE1 to CHANGE4 each have their own state, separate from the body-type flags set
			// above.
			this.m_233381_(celestialCoilvineEntity.change1AnimationState, CelestialCoilvineAnimation.CHANGE1, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.change2AnimationState, CelestialCoilvineAnimation.CHANGE2, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.change3AnimationState, CelestialCoilvineAnimation.CHANGE3, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.change4AnimationState, CelestialCoilvineAnimation.CHANGE4, ageInTicks);
			// MOUTH1 to MOUTH7 are driven by seven separate state fields on the entity.
			this.m_233381_(celestialCoilvineEntity.mouth1AnimationState, CelestialCoilvineAnimation.MOUTH1, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.mouth2AnimationState, CelestialCoilvineAnimation.MOUTH2, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.mouth3AnimationState, CelestialCoilvineAnimation.MOUTH3, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.mouth4AnimationState, CelestialCoilvineAnimation.MOUTH4, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.mouth5AnimationState, CelestialCoilvineAnimation.MOUTH5, ageInTicks);
			// mouth5AnimationState is passed a second time, here with MOUTH5ADD, so both clips run
			// off that one state.
			this.m_233381_(celestialCoilvineEntity.mouth5AnimationState, CelestialCoilvineAnimation.MOUTH5ADD, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.mouth6AnimationState, CelestialCoilvineAnimation.MOUTH6, ageInTicks);
			this.m_233381_(celestialCoilvineEntity.mouth7AnimationState, CelestialCoilvineAnimation.MOUTH7, ageInTicks);
		}
	}

	/**
	 * Returns the part handed to the constructor. m_6973_ starts its m_233569_ pass from here.
	 */
	@Override
	public ModelPart m_142109_() {
		return this.root;
	}
}
