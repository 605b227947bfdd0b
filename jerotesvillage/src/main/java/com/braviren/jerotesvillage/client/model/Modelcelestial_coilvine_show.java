/*
 * Builds and serves a fixed, unanimated entity model. createBodyLayer assembles one part tree on a
 * 512x512 texture: a tall column with an eye and light plane, three side pieces, and a jointed
 * ribbon over a stacked base with vine planes and two rings of petals. The game bakes that
 * definition into a ModelPart and passes it to the constructor. m_142109_ then returns it as the
 * root. m_6973_ reads none of the entity or motion values it receives, so the shape is the same
 * for every entity and frame. LAYER_LOCATION names this layer "main" under the
 * "celestial_coilvine_show" path in the "jerotesvillage" namespace.
 */
package com.braviren.jerotesvillage.client.model;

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

public class Modelcelestial_coilvine_show<T extends LivingEntity> extends HierarchicalModel<T> {
	/**
	 * Key that ties this model class to its layer. The ModelPart handed to the constructor must be
	 * the one baked from createBodyLayer under this key, or the part names below will not be
	 * present.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "celestial_coilvine_show"), "main");
	/**
	 * Baked root of the part tree. It is set once in the constructor and returned unchanged by
	 * m_142109_.
	 */
	private final ModelPart root;

	public Modelcelestial_coilvine_show(ModelPart root) {
		this.root = root;
	}

	/**
	 * Every call builds a fresh definition with no shared state. Each named part is attached under
	 * the part it is created from, so a child's offset and rotation are measured from its parent's
	 * pivot, not from the model origin.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Model space has y pointing down, so placing body at y 24 puts the anchor at the model's
		// base and makes the negative y offsets below build upward. For example, phantom sits at
		// 24 - 18 = 6, and phantom_main sits at 6 - 21.0445 ≈ -15.04.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition phantom = body.m_171599_("phantom", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -18.0F, 0.0F));

		// All three boxes share the 10x40x10 bounds. Only the deformation changes how big each one
		// draws, because it grows every face outward by that amount. The -1.5 box shrinks to
		// 7x37x7 inside the first one, and the 0.25 box grows to 10.5x40.5x10.5 around it. The
		// first two reuse texture offset (0, 201), and the outer shell uses (40, 201).
		PartDefinition phantom_main = phantom.m_171599_("phantom_main", CubeListBuilder.m_171558_().m_171514_(0, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(-1.5F))
		.m_171514_(40, 201).m_171488_(-5.0F, -20.0F, -5.0F, 10.0F, 40.0F, 10.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -21.0445F, 0.0F));

		// Flat 16x16 plane with zero depth, tilted -0.0877 rad about x. Its offset is given from
		// phantom_main's pivot, so it moves with the column.
		phantom_main.m_171599_("phantom_light", CubeListBuilder.m_171558_().m_171514_(60, 251).m_171488_(-8.0F, -8.0F, 0.0F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -16.0923F, 11.0923F, -0.0877F, 0.0F, 0.0F));

		// The 10-unit cube with -2.5 deformation draws as 5 units per side. phantom_eye_2 repeats
		// the same box and texture at zero offset, so it coincides with its parent until one of
		// them is posed differently.
		PartDefinition phantom_eye = phantom_main.m_171599_("phantom_eye", CubeListBuilder.m_171558_().m_171514_(80, 201).m_171488_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(-2.5F)), PartPose.m_171419_(0.0F, -9.0F, 0.0F));

		phantom_eye.m_171599_("phantom_eye_2", CubeListBuilder.m_171558_().m_171514_(80, 201).m_171488_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(-2.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Empty pivot 25 units above phantom. It carries three groups set about 14 units out from
		// the column: phantom_add_1 toward +x, phantom_add_2 toward -x, and phantom_add_3 toward
		// +z.
		PartDefinition phantom_add = phantom.m_171599_("phantom_add", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -25.0F, 0.0F));

		// Unlike the other two groups, this one draws its own 5x9x10 box. It then stacks three
		// 8-deep pieces at y -13, 11.5 and 20.5.
		PartDefinition phantom_add_1 = phantom_add.m_171599_("phantom_add_1", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-3.1667F, -3.0F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.1372F, 2.9353F, 0.0F, 0.0F, 0.0F, 0.0006F));

		// r1 and r2 use the same box and texture but tilt in opposite directions about z, by
		// ±0.2618 rad. That gives a zigzag, and r1's -0.1 deformation makes it draw slightly
		// smaller.
		phantom_add_1.m_171599_("phantom_add_1_r1", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(1.3333F, 20.5F, 0.0F, 0.0F, 0.0F, 0.2618F));

		phantom_add_1.m_171599_("phantom_add_1_r2", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3333F, 11.5F, 0.0F, 0.0F, 0.0F, -0.2618F));

		phantom_add_1.m_171599_("phantom_add_1_r3", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3333F, -13.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// Empty pivot. Its four children repeat phantom_add_1's box set, turned by π rad about y
		// so they face the other way. Because of that turn, r6 and r7 flip the sign of their z
		// tilts compared with r1 and r2.
		PartDefinition phantom_add_2 = phantom_add.m_171599_("phantom_add_2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-13.9705F, -0.0647F, 0.0F, 0.0F, 0.0F, -0.0006F));

		phantom_add_2.m_171599_("phantom_add_1_r4", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-2.5F, -4.5F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 4.5F, 0.0F, 0.0F, 3.1416F, 0.0F));

		phantom_add_2.m_171599_("phantom_add_1_r5", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -10.0F, 0.0F, 3.1416F, 0.0F, 3.0543F));

		phantom_add_2.m_171599_("phantom_add_1_r6", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.5F, 23.5F, 0.0F, 0.0F, 3.1416F, -0.2618F));

		phantom_add_2.m_171599_("phantom_add_1_r7", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 14.5F, 0.0F, 0.0F, 3.1416F, 0.2618F));

		// Same box set again, turned toward +z through ±π/2 rotations. x, y and z rotations all
		// combine here, so small changes to one angle can move the piece far off its intended
		// heading.
		PartDefinition phantom_add_3 = phantom_add.m_171599_("phantom_add_3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -0.0647F, 14.0295F, 0.0006F, 0.0F, 0.0F));

		phantom_add_3.m_171599_("phantom_add_1_r8", CubeListBuilder.m_171558_().m_171514_(132, 221).m_171488_(-1.5F, -10.0F, -4.0F, 3.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -10.0F, 1.5F, -1.5708F, -1.4835F, 1.5708F));

		phantom_add_3.m_171599_("phantom_add_1_r9", CubeListBuilder.m_171558_().m_171514_(80, 221).m_171488_(-2.5F, -4.5F, -5.0F, 5.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 4.5F, 0.5F, 0.0F, -1.5708F, 0.0F));

		phantom_add_3.m_171599_("phantom_add_1_r10", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.5F, 23.5F, 2.5F, 1.5708F, -1.8326F, -1.5708F));

		phantom_add_3.m_171599_("phantom_add_1_r11", CubeListBuilder.m_171558_().m_171514_(110, 221).m_171488_(-1.5F, -6.5F, -4.0F, 3.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 14.5F, 2.5F, 1.5708F, -1.309F, -1.5708F));

		// Centre strip of the ribbon, 18 wide with zero depth. It is tilted 0.3043 rad about x and
		// sits 20.5 units in front of phantom's pivot.
		PartDefinition ribbon = phantom.m_171599_("ribbon", CubeListBuilder.m_171558_().m_171514_(0, 265).m_171488_(-9.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -34.5F, 20.5F, 0.3043F, 0.0F, 0.0F));

		// Each right segment spans from -width to 0 on x, and its child is placed at x = -width.
		// That puts every joint at the outer end of the previous strip. For example, right_ribbon
		// covers -18..0, so right_ribbon2 attaches at -18. Its own 10-wide strip then ends where
		// right_ribbon3 attaches, at -10.
		PartDefinition right_ribbon = ribbon.m_171599_("right_ribbon", CubeListBuilder.m_171558_().m_171514_(0, 258).m_171488_(-18.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, 0.0F, 0.0F, 0.0F, -0.8271F, 0.0F));

		PartDefinition right_ribbon2 = right_ribbon.m_171599_("right_ribbon2", CubeListBuilder.m_171558_().m_171514_(36, 258).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, 0.0F, 0.0F, 0.1958F, -0.7203F, -0.2921F));

		PartDefinition right_ribbon3 = right_ribbon2.m_171599_("right_ribbon3", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 0.0F, -0.5255F, 0.0F));

		PartDefinition right_ribbon4 = right_ribbon3.m_171599_("right_ribbon4", CubeListBuilder.m_171558_().m_171514_(20, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 0.449F, -1.3654F, -0.6874F));

		PartDefinition right_ribbon5 = right_ribbon4.m_171599_("right_ribbon5", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 0.8816F, -1.0782F, -0.9429F));

		right_ribbon5.m_171599_("right_ribbon6", CubeListBuilder.m_171558_().m_171514_(40, 251).m_171488_(-10.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 0.2333F, -0.3189F, -0.6485F));

		// Left counterpart of the right chain. Its boxes span 0..width, its offsets are positive,
		// and its y and z rotations are negated, for example 0.7203 against -0.7203. That reflects
		// the right chain across x. Each box here is also wrapped between m_171480_ and
		// m_171555_(false), which the right side lacks.
		PartDefinition left_ribbon = ribbon.m_171599_("left_ribbon", CubeListBuilder.m_171558_().m_171514_(0, 258).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 18.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.0F, 0.0F, 0.0F, 0.0F, 0.8271F, 0.0F));

		PartDefinition left_ribbon2 = left_ribbon.m_171599_("left_ribbon2", CubeListBuilder.m_171558_().m_171514_(36, 258).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(18.0F, 0.0F, 0.0F, 0.1958F, 0.7203F, 0.2921F));

		PartDefinition left_ribbon3 = left_ribbon2.m_171599_("left_ribbon3", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(10.0F, 0.0F, 0.0F, 0.0F, 0.5255F, 0.0F));

		PartDefinition left_ribbon4 = left_ribbon3.m_171599_("left_ribbon4", CubeListBuilder.m_171558_().m_171514_(20, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(10.0F, 0.0F, 0.0F, 0.449F, 1.3654F, 0.6874F));

		PartDefinition left_ribbon5 = left_ribbon4.m_171599_("left_ribbon5", CubeListBuilder.m_171558_().m_171514_(0, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(10.0F, 0.0F, 0.0F, 0.8816F, 1.0782F, 0.9429F));

		left_ribbon5.m_171599_("left_ribbon6", CubeListBuilder.m_171558_().m_171514_(40, 251).m_171480_().m_171488_(0.0F, -3.5F, 0.0F, 10.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(10.0F, 0.0F, 0.0F, 0.2333F, 0.3189F, 0.6485F));

		// Flat 24x16 plane at y -27.15. The four children below all pivot at y -27 and use the
		// same 15x32 plane and texture. Their rotations differ: 1.0036 rad about x with a y turn
		// of 0 or π, or a ±π/2 y turn with a ∓1.0036 z tilt. That sets them out at four headings
		// around the pivot.
		PartDefinition add = body.m_171599_("add", CubeListBuilder.m_171558_().m_171514_(359, 391).m_171488_(-12.0F, -27.15F, -8.0F, 24.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -0.0223F, 0.0F));

		add.m_171599_("base_vine_add_r1", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 1.0036F, 3.1416F, 0.0F));

		add.m_171599_("base_vine_add_r2", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 1.0036F, 0.0F, 0.0F));

		add.m_171599_("base_vine_add_r3", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 0.0F, 1.5708F, -1.0036F));

		add.m_171599_("base_vine_add_r4", CubeListBuilder.m_171558_().m_171514_(128, 121).m_171488_(-7.5F, -4.217F, -34.6865F, 15.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -27.0F, 0.0F, 0.0F, -1.5708F, 1.0036F));

		// The base stacks two slabs, each with a zero-thickness plane 0.05 above its top face. The
		// 32x1x32 slab's top is at -0.6857 and its plane is at -0.7357. The 48x1x48 slab's top is
		// at 0.3143 and its plane is at 0.2643. The gap keeps each plane from lying exactly on a
		// slab face. The last box is a 10-unit cube.
		PartDefinition base = body.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 121).m_171488_(-16.0F, -0.6857F, -16.0F, 32.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 121).m_171488_(-16.0F, -0.7357F, -16.0F, 32.0F, 0.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 72).m_171488_(-24.0F, 0.3143F, -24.0F, 48.0F, 1.0F, 48.0F, new CubeDeformation(0.01F))
		.m_171514_(96, 72).m_171488_(-24.0F, 0.2643F, -24.0F, 48.0F, 0.0F, 48.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 181).m_171488_(-5.0F, -7.7357F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.4143F, 0.0F));

		// Two 72x72 planes 0.05 apart, with texture offsets (-72, 0) and (72, 0). A 72x0x72 box
		// unwraps 2*(72+72) = 288 wide, so the (72, 0) plane ends at 360, inside the 512 width.
		base.m_171599_("base_base", CubeListBuilder.m_171558_().m_171514_(-72, 0).m_171488_(-36.0F, 0.05F, -36.0F, 72.0F, 0.0F, 72.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 0).m_171488_(-36.0F, 0.0F, -36.0F, 72.0F, 0.0F, 72.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.2643F, 0.0F));

		// Empty pivot for eight 49x32 planes that share one texture. Four sit at y 7, turned to
		// quarter headings with near-π tilts. The other four sit at y -4, each tilted 0.3491 rad
		// and turned in steps of π/2 about y.
		PartDefinition base_vine_add = base.m_171599_("base_vine_add", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.1357F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r5", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.0F, 1.5708F, 3.0107F));

		base_vine_add.m_171599_("base_vine_add_r6", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.0F, -1.5708F, -3.0107F));

		base_vine_add.m_171599_("base_vine_add_r7", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.1309F, 0.0F, -3.1416F));

		base_vine_add.m_171599_("base_vine_add_r8", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, -3.0107F, 0.0F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r9", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, -1.5708F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r10", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 1.5708F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r11", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		base_vine_add.m_171599_("base_vine_add_r12", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-24.5F, -0.3455F, -27.6444F, 49.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// Flower disc: a 27x27 plane. Each petal group holds four identical 10x15 petals set at y
		// turns of 0, π and ±π/2.
		PartDefinition base_flower = base.m_171599_("base_flower", CubeListBuilder.m_171558_().m_171514_(-27, 154).m_171488_(-13.5F, 0.0F, -13.5F, 27.0F, 0.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.3357F, 0.0F));

		PartDefinition petal_1 = base_flower.m_171599_("petal_1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -0.1202F, 0.0F, 0.0F, 0.0004F, 0.0F));

		petal_1.m_171599_("petal_r1", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, -1.5708F, 0.3491F));

		petal_1.m_171599_("petal_r2", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, 1.5708F, -0.3491F));

		petal_1.m_171599_("petal_r3", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		petal_1.m_171599_("petal_r4", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// petal_2 is turned -0.7858 rad, about π/4, and placed 1 unit higher than petal_1. That
		// puts its four petals between the first ring's, giving eight petals in total.
		PartDefinition petal_2 = base_flower.m_171599_("petal_2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.1202F, 0.0F, 0.0F, -0.7858F, 0.0F));

		petal_2.m_171599_("petal_r5", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, -1.5708F, 0.3491F));

		petal_2.m_171599_("petal_r6", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.0F, 1.5708F, -0.3491F));

		petal_2.m_171599_("petal_r7", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 3.1416F, 0.0F));

		petal_2.m_171599_("petal_r8", CubeListBuilder.m_171558_().m_171514_(39, 154).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4202F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// Texture size for every offset above. A texture offset plus its box's unwrapped width or
		// height beyond 512 would sample outside the texture.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}

	/**
	 * None of the six arguments is read. The only effect is to apply m_233569_ to each part in the
	 * stream that m_171331_ yields from the root, so the pose never depends on the entity.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
	}

	/**
	 * Returns the part passed to the constructor. Nothing here replaces it later.
	 */
	public ModelPart m_142109_() {
		return root;
	}
}
