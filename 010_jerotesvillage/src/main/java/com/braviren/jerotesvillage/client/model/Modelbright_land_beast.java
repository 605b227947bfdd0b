/*
 * Builds and poses the client-side model of a large four-legged horned beast drawn from a 512 by
 * 512 texture. createBodyLayer describes the part tree once: a head with jaw and paired horns, a
 * body whose "rotation" group carries the torso, saddle and a two-segment tail, and four legs each
 * with a foot. The constructor then picks the six top-level parts out of the baked root by name,
 * so those names must match the definitions. Each frame m_6973_ resets every part, then scales and
 * turns the head. It picks one looping gait from the entity's state and applies the entity's
 * keyframe animation states after it.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.BrightLandBeastAnimation;
import com.braviren.jerotesvillage.entity.Animal.ArchnosedHornbeastEntity;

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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * Generic over any LivingEntity, but posing only happens for ArchnosedHornbeastEntity instances;
 * any other entity keeps the reset default pose.
 */
public class Modelbright_land_beast<T extends LivingEntity> extends AgeableHierarchicalModel<T> {
	/**
	 * Key for the layer built by createBodyLayer: namespace jerotesvillage, path
	 * bright_land_beast, layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "bright_land_beast"), "main");
	/**
	 * Baked root handed to the constructor; m_142109_ returns it and the per-frame reset walks
	 * every part below it.
	 */
	private final ModelPart root;
	/**
	 * The only part whose rotation and scale this class writes directly.
	 */
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart right_hind_leg;
	private final ModelPart left_hind_leg;
	private final ModelPart right_front_leg;
	private final ModelPart left_front_leg;

	/**
	 * Expects the root baked from createBodyLayer; each lookup uses a child name defined there, so
	 * renaming a top-level part in one place but not the other breaks construction.
	 */
	public Modelbright_land_beast(ModelPart root) {
		// Passes 0.5 as the baby scale factor and 24.0 as the vertical body offset to
		// AgeableHierarchicalModel.
		super(0.5F,24.0F);
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.right_hind_leg = root.m_171324_("right_hind_leg");
		this.left_hind_leg = root.m_171324_("left_hind_leg");
		this.right_front_leg = root.m_171324_("right_front_leg");
		this.left_front_leg = root.m_171324_("left_front_leg");
	}

	/**
	 * Declares the whole part tree in model units; each child's pose is relative to its parent's
	 * pivot, so moving a parent carries all its children. Rotations are in radians about X, Y and
	 * Z.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// A texture offset is the top-left corner of a box's UV net, which spans 2*(depth+width)
		// across and depth+height down. For the second box: 2*(28+36)=128 wide from x 384, ending
		// exactly at 512, and 28+30=58 tall. A negative deformation shrinks the box by that much
		// on every side without changing its UV.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(308, 216).m_171488_(-18.0F, -13.0F, -9.0F, 36.0F, 32.0F, 18.0F, new CubeDeformation(-0.05F))
		.m_171514_(384, 0).m_171488_(-18.0F, -13.0F, -37.0F, 36.0F, 30.0F, 28.0F, new CubeDeformation(-0.05F))
		.m_171514_(434, 109).m_171488_(-18.0F, 7.0F, -38.0F, 36.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, -74.0F, -67.0F));

		// Each _r child gives its box a rotation of its own: -0.8727 rad tilts this strip about 50
		// degrees about X relative to the head.
		PartDefinition head_r1 = head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(432, 95).m_171488_(-17.0F, -8.25F, -1.0F, 34.0F, 8.0F, 6.0F, new CubeDeformation(-0.05F))
		, PartPose.m_171423_(0.0F, -11.5F, -36.5F, -0.8727F, 0.0F, 0.0F));

		PartDefinition head_r2 = head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 235).m_171488_(-12.0F, 1.25F, -7.5F, 24.0F, 12.0F, 22.0F, new CubeDeformation(-0.05F))
		, PartPose.m_171423_(0.0F, -15.2568F, -13.2819F, 0.6981F, 0.0F, 0.0F));

		PartDefinition head_r3 = head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(94, 233).m_171488_(-17.0F, -11.25F, -10.25F, 34.0F, 11.0F, 20.0F, new CubeDeformation(-0.05F))
		, PartPose.m_171423_(0.0F, 24.5F, 0.0F, 0.1745F, 0.0F, 0.0F));

		// As a child of the head, the jaw follows the head's yaw, pitch and scale.
		PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(388, 58).m_171488_(-17.0F, -3.5F, -20.0F, 34.0F, 9.0F, 28.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, 20.5F, -17.0F));

		// Holds no boxes; it only supplies a shared pivot and a 1.9199 rad (about 110 degrees)
		// tilt for both horns.
		PartDefinition horns = head.m_171599_("horns", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -7.0F, 2.0F, 1.9199F, 0.0F, 0.0F));

		// Right horn pivot sits 21 units toward -X; the left horn mirrors it at +21.
		PartDefinition right_horn = horns.m_171599_("right_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(-21.0F, -1.4723F, -0.0351F));

		// Segments r3, r2 and r1 sit progressively further out (y offsets -15.9, -44.6, -70.6)
		// with box depths shrinking 12, 10, 9, each turned π about Z.
		PartDefinition right_horn_r1 = right_horn.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(72, 479).m_171488_(-3.5F, -12.0F, -4.5F, 7.0F, 24.0F, 9.0F, new CubeDeformation(-0.1F))
		, PartPose.m_171423_(0.0F, -70.6393F, -60.6938F, 2.7053F, 0.0F, 3.1416F));

		PartDefinition right_horn_r2 = right_horn.m_171599_("right_horn_r2", CubeListBuilder.m_171558_().m_171514_(38, 462).m_171488_(-3.5F, -20.0F, -5.0F, 7.0F, 40.0F, 10.0F, new CubeDeformation(-0.05F))
		, PartPose.m_171423_(0.0F, -44.5694F, -44.3069F, 2.4871F, 0.0F, 3.1416F));

		PartDefinition right_horn_r3 = right_horn.m_171599_("right_horn_r3", CubeListBuilder.m_171558_().m_171514_(0, 460).m_171488_(-3.5F, -20.0F, -6.0F, 7.0F, 40.0F, 12.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -15.9041F, -18.598F, 2.3126F, 0.0F, 3.1416F));

		// The base piece is inflated by 0.05 where the outer segments are shrunk.
		PartDefinition right_horn_up_r1 = right_horn.m_171599_("right_horn_up_r1", CubeListBuilder.m_171558_().m_171514_(104, 486).m_171488_(-3.5F, -6.0F, -7.0F, 7.0F, 12.0F, 14.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(0.0F, 1.6612F, 0.5712F, -2.3126F, 0.0F, 0.0F));

		PartDefinition left_horn = horns.m_171599_("left_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(21.0F, -1.4723F, -0.0351F));

		// Reuses the matching right-horn texture offset with mirroring on for this box, then turns
		// mirroring off so later boxes in the builder do not inherit it.
		PartDefinition left_horn_r1 = left_horn.m_171599_("left_horn_r1", CubeListBuilder.m_171558_().m_171514_(72, 479).m_171480_().m_171488_(-3.5F, -12.0F, -4.5F, 7.0F, 24.0F, 9.0F, new CubeDeformation(-0.1F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, -70.6393F, -60.6938F, 2.7053F, 0.0F, 3.1416F));

		PartDefinition left_horn_r2 = left_horn.m_171599_("left_horn_r2", CubeListBuilder.m_171558_().m_171514_(38, 462).m_171480_().m_171488_(-3.5F, -20.0F, -5.0F, 7.0F, 40.0F, 10.0F, new CubeDeformation(-0.05F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, -44.5694F, -44.3069F, 2.4871F, 0.0F, 3.1416F));

		// Z rotation is -3.1416 here against 3.1416 on the right; turns of π and -π about the same
		// axis give the same orientation.
		PartDefinition left_horn_r3 = left_horn.m_171599_("left_horn_r3", CubeListBuilder.m_171558_().m_171514_(0, 460).m_171480_().m_171488_(-3.5F, -20.0F, -6.0F, 7.0F, 40.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, -15.9041F, -18.598F, 2.3126F, 0.0F, -3.1416F));

		PartDefinition left_horn_up_r1 = left_horn.m_171599_("left_horn_up_r1", CubeListBuilder.m_171558_().m_171514_(104, 486).m_171480_().m_171488_(-3.5F, -6.0F, -7.0F, 7.0F, 12.0F, 14.0F, new CubeDeformation(0.05F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, 1.6612F, 0.5712F, -2.3126F, 0.0F, 0.0F));

		// Holds no boxes; it only positions the neck pieces and the rotation group.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.3333F, -74.6015F, -15.0475F));

		// The three neck boxes are children of body, not head, so head yaw and pitch never move
		// them.
		PartDefinition neck_r1 = body.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(0, 269).m_171488_(-9.0F, -14.75F, -13.5F, 20.0F, 6.0F, 33.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(-0.6667F, -11.9268F, -36.6294F, 0.2618F, 0.0F, 0.0F));

		PartDefinition neck_r2 = body.m_171599_("neck_r2", CubeListBuilder.m_171558_().m_171514_(202, 155).m_171488_(-18.0F, -10.75F, -16.0F, 36.0F, 21.0F, 32.0F, new CubeDeformation(-0.1F))
		, PartPose.m_171423_(0.3333F, 15.3313F, -34.1169F, -0.2618F, 0.0F, 0.0F));

		PartDefinition neck_r3 = body.m_171599_("neck_r3", CubeListBuilder.m_171558_().m_171514_(206, 87).m_171488_(-18.0F, -30.0F, -14.5F, 36.0F, 36.0F, 32.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.3333F, 5.7998F, -33.5038F, 0.1745F, 0.0F, 0.0F));

		// Main torso group: besides its own 48x41x53 box it carries the other torso boxes, back
		// plates, saddle and tail, all tilted together by 1.4399 rad (about 82.5 degrees) about X.
		PartDefinition rotation = body.m_171599_("rotation", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171488_(-24.0F, -53.2806F, -23.1284F, 48.0F, 41.0F, 53.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.3333F, 9.4506F, 25.6225F, 1.4399F, 0.0F, 0.0F));

		PartDefinition rotation_r1 = rotation.m_171599_("rotation_r1", CubeListBuilder.m_171558_().m_171514_(0, 357).m_171488_(-20.0F, -9.3319F, 6.1264F, 40.0F, 20.0F, 8.0F, new CubeDeformation(-0.05F))
		, PartPose.m_171423_(0.0F, 30.6903F, 5.2251F, -0.48F, 0.0F, 0.0F));

		PartDefinition rotation_r2 = rotation.m_171599_("rotation_r2", CubeListBuilder.m_171558_().m_171514_(102, 199).m_171488_(-20.0F, -12.0F, -5.0F, 40.0F, 24.0F, 10.0F, new CubeDeformation(-0.025F))
		, PartPose.m_171423_(0.0F, 29.8759F, -31.584F, 0.3054F, 0.0F, 0.0F));

		PartDefinition rotation_r3 = rotation.m_171599_("rotation_r3", CubeListBuilder.m_171558_().m_171514_(206, 0).m_171488_(-20.0F, -21.0F, -22.5F, 40.0F, 42.0F, 45.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 24.4226F, -8.2153F, -0.0873F, 0.0F, 0.0F));

		PartDefinition rotation_r4 = rotation.m_171599_("rotation_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-20.0F, -15.6262F, -12.689F, 40.0F, 42.0F, 63.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(0.0F, -3.8591F, -24.4257F, -0.1309F, 0.0F, 0.0F));

		// Back plates use the largest positive deformations (0.2 and 0.25), so they stand slightly
		// proud of the boxes around them.
		PartDefinition back_r1 = rotation.m_171599_("back_r1", CubeListBuilder.m_171558_().m_171514_(0, 385).m_171488_(-9.0F, -18.5944F, 24.4028F, 18.0F, 34.0F, 5.0F, new CubeDeformation(0.2F))
		, PartPose.m_171423_(0.0F, -0.9875F, -2.6139F, -0.2618F, 0.0F, 0.0F));

		PartDefinition back_r2 = rotation.m_171599_("back_r2", CubeListBuilder.m_171558_().m_171514_(0, 308).m_171488_(-9.0F, -14.0725F, 22.0644F, 18.0F, 40.0F, 9.0F, new CubeDeformation(0.25F))
		, PartPose.m_171423_(0.0F, -40.2806F, 2.3716F, -0.0873F, 0.0F, 0.0F));

		// The only torso box turned about Y and Z rather than X: 1.5708 rad is a quarter turn
		// about Z, and the -1.0 deformation shrinks it by one unit per side.
		PartDefinition rotation_r5 = rotation.m_171599_("rotation_r5", CubeListBuilder.m_171558_().m_171514_(202, 208).m_171488_(-19.25F, -20.5F, -9.75F, 36.0F, 41.0F, 17.0F, new CubeDeformation(-1.0F))
		, PartPose.m_171423_(0.0F, -32.2449F, -22.2136F, 0.0F, 0.2618F, 1.5708F));

		// Holds no boxes, so both saddle boxes share one pivot at y -32.78 inside the rotation
		// group.
		PartDefinition saddle = rotation.m_171599_("saddle", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -32.7806F, 3.3716F));

		PartDefinition saddle_r1 = saddle.m_171599_("saddle_r1", CubeListBuilder.m_171558_().m_171514_(48, 386).m_171488_(-21.0F, -19.5F, -10.5F, 42.0F, 41.0F, 21.0F, new CubeDeformation(0.2F))
		, PartPose.m_171423_(0.0F, 43.3505F, 24.146F, 0.1309F, 0.0F, 0.0F));

		PartDefinition saddle_r2 = saddle.m_171599_("saddle_r2", CubeListBuilder.m_171558_().m_171514_(374, 297).m_171488_(-24.0F, -20.5F, -10.5F, 48.0F, 41.0F, 21.0F, new CubeDeformation(0.2F))
		, PartPose.m_171423_(0.0F, 2.6505F, 23.846F, 0.1309F, 0.0F, 0.0F));

		// Tail pivot is tilted -1.0036 rad (about -57.5 degrees); tail_2 is nested under tail_1,
		// so bending tail_1 carries the tip with it.
		PartDefinition tail_1 = rotation.m_171599_("tail_1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 45.2194F, 7.3716F, -1.0036F, 0.0F, 0.0F));

		PartDefinition tail_r1 = tail_1.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(0, 424).m_171488_(-3.0F, -25.8397F, 3.7845F, 6.0F, 30.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 19.4161F, -12.4104F, -0.2618F, 0.0F, 0.0F));

		PartDefinition tail_2 = tail_1.m_171599_("tail_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.4161F, -7.4104F));

		// Two boxes: the 6x30x6 shaft and, at its far end (y 28.16), a 6x6x6 cube inflated by 1.0
		// per side so it renders 8 units wide.
		PartDefinition tail_r2 = tail_2.m_171599_("tail_r2", CubeListBuilder.m_171558_().m_171514_(48, 448).m_171488_(-3.0F, 28.1603F, 3.7845F, 6.0F, 6.0F, 6.0F, new CubeDeformation(1.0F))
		.m_171514_(24, 424).m_171488_(-3.0F, 4.1603F, 3.7845F, 6.0F, 30.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -5.0F, -5.0F, -0.2618F, 0.0F, 0.0F));

		// Hind legs pivot at x ±22, y -62, z 37.5; each foot is a child, so it moves with its leg.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-22.0F, -62.0F, 37.5F));

		// This box spans x -7 to 13, while the left leg's spans -13 to 7, the mirror image across
		// x = 0; the left leg's Y and Z rotations carry opposite signs.
		PartDefinition right_hind_leg_r1 = right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(218, 434).m_171488_(-7.0F, -21.0F, -15.0F, 20.0F, 48.0F, 30.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(-1.0F, 10.7689F, -0.026F, -0.1289F, 0.0227F, 0.1731F));

		// The foot box sits 41.9 units below the foot pivot, and the tall foot_r1 child above it
		// forms the lower leg.
		PartDefinition right_hind_foot = right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_().m_171514_(414, 473).m_171488_(-10.0F, 41.9171F, -9.2292F, 20.0F, 10.0F, 29.0F, new CubeDeformation(0.1F))
		, PartPose.m_171419_(-3.0F, 34.5F, -7.0F));

		PartDefinition right_hind_foot_r1 = right_hind_foot.m_171599_("right_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(318, 432).m_171488_(-10.0F, -32.5F, -18.25F, 20.0F, 52.0F, 28.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 31.5F, 9.0F, 0.0436F, 0.0F, 0.0F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(22.0F, -62.0F, 37.5F));

		PartDefinition left_hind_leg_r1 = left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(218, 434).m_171480_().m_171488_(-13.0F, -21.0F, -15.0F, 20.0F, 48.0F, 30.0F, new CubeDeformation(0.05F)).m_171555_(false)
		, PartPose.m_171423_(1.0F, 10.7689F, -0.026F, -0.1289F, -0.0227F, -0.1731F));

		PartDefinition left_hind_foot = left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_().m_171514_(414, 473).m_171480_().m_171488_(-10.0F, 41.9171F, -9.2292F, 20.0F, 10.0F, 29.0F, new CubeDeformation(0.1F)).m_171555_(false)
		, PartPose.m_171419_(3.0F, 34.5F, -7.0F));

		PartDefinition left_hind_foot_r1 = left_hind_foot.m_171599_("left_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(318, 432).m_171480_().m_171488_(-10.0F, -32.5F, -18.0F, 20.0F, 52.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, 31.5F, 9.0F, 0.0436F, 0.0F, 0.0F));

		// Front legs pivot higher and wider than the hind legs, at x ±28, y -85, z -29.5.
		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(28.0F, -85.0F, -29.5F));

		PartDefinition left_front_leg_r1 = left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(198, 338).m_171488_(-10.0F, -28.5F, -16.0F, 20.0F, 57.0F, 32.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.5F, 16.0436F, -0.9981F, 0.0865F, 0.0114F, -0.1304F));

		// Relative to the leg pivot, this foot box spans x -6.6 to 13.4 (offset 2.0 plus -8.6),
		// and the right foot's spans -13.4 to 6.6 (offset -2.0 plus -11.4), mirrors of each other.
		PartDefinition left_front_foot = left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_().m_171514_(406, 384).m_171488_(-8.6F, 55.4171F, -27.2292F, 20.0F, 10.0F, 33.0F, new CubeDeformation(0.1F))
		, PartPose.m_171419_(2.0F, 44.0F, 7.5F));

		PartDefinition left_front_foot_r1 = left_front_foot.m_171599_("left_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(302, 327).m_171488_(-10.0F, -34.0F, -16.0F, 20.0F, 68.0F, 32.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(1.4F, 30.1786F, -7.9677F, -0.0873F, 0.0F, 0.0F));

		// Two 16x16x6 boxes placed at x 9.5 and turned a quarter turn (1.5708 rad) about Y, so
		// their 6-unit depth lies along X.
		PartDefinition left_front_foot_chest_left = left_front_foot.m_171599_("left_front_foot_chest_left", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-16.0F, -8.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-20.0F, -29.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(9.5F, 44.0F, -18.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition left_front_foot_chest_right = left_front_foot.m_171599_("left_front_foot_chest_right", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-16.0F, -8.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-20.0F, -29.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-15.5F, 44.0F, -18.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-28.0F, -85.0F, -29.5F));

		PartDefinition right_front_leg_r1 = right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(198, 338).m_171480_().m_171488_(-10.0F, -28.5F, -16.0F, 20.0F, 57.0F, 32.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(-0.5F, 16.0436F, -0.9981F, 0.0865F, -0.0114F, 0.1304F));

		PartDefinition right_front_foot = right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_().m_171514_(406, 384).m_171480_().m_171488_(-11.4F, 55.4171F, -27.2292F, 20.0F, 10.0F, 33.0F, new CubeDeformation(0.1F)).m_171555_(false)
		, PartPose.m_171419_(-2.0F, 44.0F, 7.5F));

		PartDefinition right_front_foot_r1 = right_front_foot.m_171599_("right_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(302, 327).m_171480_().m_171488_(-10.0F, -34.0F, -16.0F, 20.0F, 68.0F, 32.0F, new CubeDeformation(0.05F)).m_171555_(false)
		, PartPose.m_171423_(-1.4F, 30.1786F, -7.9677F, -0.0873F, 0.0F, 0.0F));

		// Same two chest placements as on the left front foot, at the same offsets relative to
		// this foot's own pivot.
		PartDefinition right_front_foot_chest_right = right_front_foot.m_171599_("right_front_foot_chest_right", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-16.0F, -8.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-20.0F, -29.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-15.5F, 44.0F, -18.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition right_front_foot_chest_left = right_front_foot.m_171599_("right_front_foot_chest_left", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-16.0F, -8.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-20.0F, -29.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(9.5F, 44.0F, -18.0F, 0.0F, 1.5708F, 0.0F));

		// The texture size has to stay 512x512 to match the UV offsets above, some of which reach
		// the edge: offset (104, 486) with depth 14 and height 12 ends at 512 down.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}

	/**
	 * Runs before each render; the reset has to come first because everything below builds on the
	 * current pose, so without it each frame's movement would stack on the last.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Reset every part to its default pose before applying this frame's animations
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The pattern binding gives access to the entity's animation states and flags; any other
		// entity type skips all posing.
		if (entity instanceof ArchnosedHornbeastEntity brightLandBeast) {
			// Babies get a proportionally larger head
			if (entity.m_6162_()) {
				// Head scale is written on every call, 1.2 for the baby case and 1 otherwise, so
				// it always follows the current m_6162_ result.
				this.head.f_233553_ = 1.2F;
				this.head.f_233554_ = 1.2F;
				this.head.f_233555_ = 1.2F;
			} else {
				this.head.f_233553_ = 1F;
				this.head.f_233554_ = 1F;
				this.head.f_233555_ = 1F;
			}
			// The clamped look rotation is set before any animation runs.
			this.applyHeadRotation(entity, netHeadYaw, headPitch, ageInTicks);
			// Exactly one looping gait runs per frame, chosen in priority order: quake use tick,
			// then m_20160_, then m_5912_ with isRush, then m_5912_ alone, else WALK. The m_20160_
			// branch and the fallback both play WALK, but the m_20160_ check still stops that
			// state from reaching RUSH or RUN.
			if (brightLandBeast.getQuakeUseTick() > 0) {
				// Every gait gets the same 2.0, 2.0 arguments, so the gaits differ only in their
				// definitions.
				this.m_267799_(BrightLandBeastAnimation.QUAKEWALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);
			} else if (brightLandBeast.m_20160_()) {
				this.m_267799_(BrightLandBeastAnimation.WALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);
			} else if (brightLandBeast.m_5912_() && brightLandBeast.isRush()) {
				this.m_267799_(BrightLandBeastAnimation.RUSH, limbSwing, limbSwingAmount, 2.0F, 2.0F);
			} else if (brightLandBeast.m_5912_()) {
				this.m_267799_(BrightLandBeastAnimation.RUN, limbSwing, limbSwingAmount, 2.0F, 2.0F);
			} else {
				this.m_267799_(BrightLandBeastAnimation.WALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);
			}
			// The keyframe states run after the gait and in this order; several can be active in
			// the same frame, and later lines are applied after earlier ones.
			this.m_233381_(brightLandBeast.attack1AnimationState, BrightLandBeastAnimation.ATTACK1, ageInTicks);
			this.m_233381_(brightLandBeast.attack2AnimationState, BrightLandBeastAnimation.ATTACK2, ageInTicks);
			this.m_233381_(brightLandBeast.attack3AnimationState, BrightLandBeastAnimation.ATTACK3, ageInTicks);
			this.m_233381_(brightLandBeast.attack4AnimationState, BrightLandBeastAnimation.ATTACK4, ageInTicks);
			this.m_233381_(brightLandBeast.attack5AnimationState, BrightLandBeastAnimation.ATTACK5, ageInTicks);
			this.m_233381_(brightLandBeast.attack6AnimationState, BrightLandBeastAnimation.ATTACK6, ageInTicks);
			this.m_233381_(brightLandBeast.idleAnimationState, BrightLandBeastAnimation.IDLE, ageInTicks);
			this.m_233381_(brightLandBeast.quakeStartAnimationState, BrightLandBeastAnimation.QUAKESTART, ageInTicks);
			this.m_233381_(brightLandBeast.quakeAnimationState, BrightLandBeastAnimation.QUAKE, ageInTicks);
			this.m_233381_(brightLandBeast.quakeUseAnimationState, BrightLandBeastAnimation.QUAKEUSE, ageInTicks);
			this.m_233381_(brightLandBeast.deadAnimationState, BrightLandBeastAnimation.DEAD, ageInTicks);
			this.m_233381_(brightLandBeast.sitAnimationState, BrightLandBeastAnimation.SIT, ageInTicks);
			this.m_233381_(brightLandBeast.toSitAnimationState, BrightLandBeastAnimation.TOSIT, ageInTicks);
			this.m_233381_(brightLandBeast.stopSitAnimationState, BrightLandBeastAnimation.STOPSIT, ageInTicks);
		}
	}

	/**
	 * Clamps yaw to ±30 and pitch to ±25 degrees before converting to radians. For example, yaw 45
	 * is cut to 30, giving 30·π/180 ≈ 0.5236 rad, and pitch -40 becomes -25, giving ≈ -0.4363 rad.
	 */
	private void applyHeadRotation(T entity, float netHeadYaw, float headPitch, float ageInTicks) {
		netHeadYaw = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F);
		headPitch = Mth.m_14036_(headPitch, -25.0F, 25.0F);
		// Yaw goes to the head's Y rotation and pitch to its X rotation, replacing whatever the
		// reset left there.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
	}
	/**
	 * Returns the root given to the constructor; the reset loop in m_6973_ reaches every part
	 * through it.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
