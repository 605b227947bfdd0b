/*
 * Builds the cuboid mesh for a large four-legged beast and animates it each frame for two entity
 * types. createBodyLayer declares a part tree of six top-level groups: the head, the body and four
 * legs. Each group holds nested, pre-rotated cuboid pieces, and the constructor fetches those six
 * groups by name from the root it receives. m_6973_ first applies m_233569_ to every part. A
 * BrightLandBeastEntity then gets bounded head angles, one of three walk cycles and eleven
 * keyframe states. An ArchnosedHornbeastEntity gets unbounded head angles, a head scale chosen by
 * age and seven of those states.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.BrightLandBeastAnimation;
import com.braviren.jerotesvillage.entity.Animal.ArchnosedHornbeastEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.BrightLandBeastEntity;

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
 * The type parameter accepts any LivingEntity, but m_6973_ only poses entities of the two types it
 * tests for. Any other entity gets only the m_233569_ pass.
 */
public class Modelbright_land_beast<T extends LivingEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "bright_land_beast"), "main");
	private final ModelPart root;
	/**
	 * Handles to the six top-level parts. Of these, only head is written directly in this class,
	 * by both branches of m_6973_.
	 */
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart right_hind_leg;
	private final ModelPart left_hind_leg;
	private final ModelPart right_front_leg;
	private final ModelPart left_front_leg;

	public Modelbright_land_beast(ModelPart root) {
		super(0.5F, 24.0F);
		this.root = root;
		// Each string must equal a top-level name registered on partdefinition in createBodyLayer.
		// Renaming a part there without renaming it here breaks this lookup.
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.right_hind_leg = root.m_171324_("right_hind_leg");
		this.left_hind_leg = root.m_171324_("left_hind_leg");
		this.right_front_leg = root.m_171324_("right_front_leg");
		this.left_front_leg = root.m_171324_("left_front_leg");
	}

	/**
	 * Builds the part tree that the constructor later reads. Parts declared with an empty
	 * CubeListBuilder carry only a pose, so they act as pivots for their children: horns, both
	 * horn groups, body, saddle, tail_1, tail_2 and all four legs. Nesting decides what moves
	 * together. The jaw and horns sit under head, and the tail segments sit under rotation.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head pivot sits at y -74, z -67, ahead of the body pivot at z about -15. Its three
		// cubes extend toward negative z from that pivot, with the second spanning z -37 to -9.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(308, 216).m_171488_(-18.0F, -13.0F, -9.0F, 36.0F, 32.0F, 18.0F, new CubeDeformation(-0.05F))
		.m_171514_(384, 0).m_171488_(-18.0F, -13.0F, -37.0F, 36.0F, 30.0F, 28.0F, new CubeDeformation(-0.05F))
		.m_171514_(434, 109).m_171488_(-18.0F, 7.0F, -38.0F, 36.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, -74.0F, -67.0F));

		// The pose values after the three offsets are on the radian scale that m_6973_ produces
		// with Math.PI / 180. For example, -0.8727 is about -50 degrees and 0.6981 is about 40
		// degrees.
		PartDefinition head_r1 = head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(432, 95).m_171488_(-17.0F, -8.25F, -1.0F, 34.0F, 8.0F, 6.0F, new CubeDeformation(-0.05F))
		, PartPose.m_171423_(0.0F, -11.5F, -36.5F, -0.8727F, 0.0F, 0.0F));

		PartDefinition head_r2 = head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 235).m_171488_(-12.0F, 1.25F, -7.5F, 24.0F, 12.0F, 22.0F, new CubeDeformation(-0.05F))
		, PartPose.m_171423_(0.0F, -15.2568F, -13.2819F, 0.6981F, 0.0F, 0.0F));

		PartDefinition head_r3 = head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(94, 233).m_171488_(-17.0F, -11.25F, -10.25F, 34.0F, 11.0F, 20.0F, new CubeDeformation(-0.05F))
		, PartPose.m_171423_(0.0F, 24.5F, 0.0F, 0.1745F, 0.0F, 0.0F));

		// The jaw is a child of head, so any head yaw or pitch carries it along.
		PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(388, 58).m_171488_(-17.0F, -3.5F, -20.0F, 34.0F, 9.0F, 28.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, 20.5F, -17.0F));

		// The horns group is tilted about 110 degrees (1.9199). Both horn groups inherit this
		// tilt.
		PartDefinition horns = head.m_171599_("horns", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -7.0F, 2.0F, 1.9199F, 0.0F, 0.0F));

		PartDefinition right_horn = horns.m_171599_("right_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(-21.0F, -1.4723F, -0.0351F));

		PartDefinition right_horn_r1 = right_horn.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(72, 479).m_171488_(-3.5F, -12.0F, -4.5F, 7.0F, 24.0F, 9.0F, new CubeDeformation(-0.1F))
		, PartPose.m_171423_(0.0F, -70.6393F, -60.6938F, 2.7053F, 0.0F, 3.1416F));

		PartDefinition right_horn_r2 = right_horn.m_171599_("right_horn_r2", CubeListBuilder.m_171558_().m_171514_(38, 462).m_171488_(-3.5F, -20.0F, -5.0F, 7.0F, 40.0F, 10.0F, new CubeDeformation(-0.05F))
		, PartPose.m_171423_(0.0F, -44.5694F, -44.3069F, 2.4871F, 0.0F, 3.1416F));

		PartDefinition right_horn_r3 = right_horn.m_171599_("right_horn_r3", CubeListBuilder.m_171558_().m_171514_(0, 460).m_171488_(-3.5F, -20.0F, -6.0F, 7.0F, 40.0F, 12.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -15.9041F, -18.598F, 2.3126F, 0.0F, 3.1416F));

		PartDefinition right_horn_up_r1 = right_horn.m_171599_("right_horn_up_r1", CubeListBuilder.m_171558_().m_171514_(104, 486).m_171488_(-3.5F, -6.0F, -7.0F, 7.0F, 12.0F, 14.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(0.0F, 1.6612F, 0.5712F, -2.3126F, 0.0F, 0.0F));

		PartDefinition left_horn = horns.m_171599_("left_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(21.0F, -1.4723F, -0.0351F));

		// Compared with the right horn, each left piece adds m_171480_ before its cube and
		// m_171555_(false) after it. All other arguments are unchanged.
		PartDefinition left_horn_r1 = left_horn.m_171599_("left_horn_r1", CubeListBuilder.m_171558_().m_171514_(72, 479).m_171480_().m_171488_(-3.5F, -12.0F, -4.5F, 7.0F, 24.0F, 9.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(0.0F, -70.6393F, -60.6938F, 2.7053F, 0.0F, 3.1416F));

		PartDefinition left_horn_r2 = left_horn.m_171599_("left_horn_r2", CubeListBuilder.m_171558_().m_171514_(38, 462).m_171480_().m_171488_(-3.5F, -20.0F, -5.0F, 7.0F, 40.0F, 10.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(0.0F, -44.5694F, -44.3069F, 2.4871F, 0.0F, 3.1416F));

		// A z angle of -3.1416 here against 3.1416 on the right side is the same half turn either
		// way.
		PartDefinition left_horn_r3 = left_horn.m_171599_("left_horn_r3", CubeListBuilder.m_171558_().m_171514_(0, 460).m_171480_().m_171488_(-3.5F, -20.0F, -6.0F, 7.0F, 40.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -15.9041F, -18.598F, 2.3126F, 0.0F, -3.1416F));

		PartDefinition left_horn_up_r1 = left_horn.m_171599_("left_horn_up_r1", CubeListBuilder.m_171558_().m_171514_(104, 486).m_171480_().m_171488_(-3.5F, -6.0F, -7.0F, 7.0F, 12.0F, 14.0F, new CubeDeformation(0.05F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.6612F, 0.5712F, -2.3126F, 0.0F, 0.0F));

		// The body pivot is at x -0.3333. Children offset by 0.3333 therefore land on x 0; for
		// example, rotation sits at -0.3333 + 0.3333 = 0. neck_r1, at -0.6667, ends up at -1.0.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.3333F, -74.6015F, -15.0475F));

		PartDefinition neck_r1 = body.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(0, 269).m_171488_(-9.0F, -14.75F, -13.5F, 20.0F, 6.0F, 33.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(-0.6667F, -11.9268F, -36.6294F, 0.2618F, 0.0F, 0.0F));

		PartDefinition neck_r2 = body.m_171599_("neck_r2", CubeListBuilder.m_171558_().m_171514_(202, 155).m_171488_(-18.0F, -10.75F, -16.0F, 36.0F, 21.0F, 32.0F, new CubeDeformation(-0.1F))
		, PartPose.m_171423_(0.3333F, 15.3313F, -34.1169F, -0.2618F, 0.0F, 0.0F));

		PartDefinition neck_r3 = body.m_171599_("neck_r3", CubeListBuilder.m_171558_().m_171514_(206, 87).m_171488_(-18.0F, -30.0F, -14.5F, 36.0F, 36.0F, 32.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.3333F, 5.7998F, -33.5038F, 0.1745F, 0.0F, 0.0F));

		// The rotation group is tilted about 82.5 degrees (1.4399) and holds the main torso
		// pieces, the saddle and the tail chain. All of them therefore share that tilt.
		PartDefinition rotation = body.m_171599_("rotation", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171488_(-24.0F, -53.2806F, -23.1284F, 48.0F, 41.0F, 53.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3333F, 9.4506F, 25.6225F, 1.4399F, 0.0F, 0.0F));

		PartDefinition rotation_r1 = rotation.m_171599_("rotation_r1", CubeListBuilder.m_171558_().m_171514_(0, 357).m_171488_(-20.0F, -9.3319F, 6.1264F, 40.0F, 20.0F, 8.0F, new CubeDeformation(-0.05F))
		, PartPose.m_171423_(0.0F, 30.6903F, 5.2251F, -0.48F, 0.0F, 0.0F));

		PartDefinition rotation_r2 = rotation.m_171599_("rotation_r2", CubeListBuilder.m_171558_().m_171514_(102, 199).m_171488_(-20.0F, -12.0F, -5.0F, 40.0F, 24.0F, 10.0F, new CubeDeformation(-0.025F))
		, PartPose.m_171423_(0.0F, 29.8759F, -31.584F, 0.3054F, 0.0F, 0.0F));

		PartDefinition rotation_r3 = rotation.m_171599_("rotation_r3", CubeListBuilder.m_171558_().m_171514_(206, 0).m_171488_(-20.0F, -21.0F, -22.5F, 40.0F, 42.0F, 45.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 24.4226F, -8.2153F, -0.0873F, 0.0F, 0.0F));

		// Texture offset 0, 0 is reused by the four chest parts on the front feet below.
		PartDefinition rotation_r4 = rotation.m_171599_("rotation_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-20.0F, -15.6262F, -12.689F, 40.0F, 42.0F, 63.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(0.0F, -3.8591F, -24.4257F, -0.1309F, 0.0F, 0.0F));

		PartDefinition back_r1 = rotation.m_171599_("back_r1", CubeListBuilder.m_171558_().m_171514_(0, 385).m_171488_(-9.0F, -18.5944F, 24.4028F, 18.0F, 34.0F, 5.0F, new CubeDeformation(0.2F))
		, PartPose.m_171423_(0.0F, -0.9875F, -2.6139F, -0.2618F, 0.0F, 0.0F));

		PartDefinition back_r2 = rotation.m_171599_("back_r2", CubeListBuilder.m_171558_().m_171514_(0, 308).m_171488_(-9.0F, -14.0725F, 22.0644F, 18.0F, 40.0F, 9.0F, new CubeDeformation(0.25F))
		, PartPose.m_171423_(0.0F, -40.2806F, 2.3716F, -0.0873F, 0.0F, 0.0F));

		// This cube's CubeDeformation of -1.0 shrinks it much more than the -0.05 to 0.25 used
		// elsewhere. Its pose also turns about two axes, 15 degrees around y and 90 around z.
		PartDefinition rotation_r5 = rotation.m_171599_("rotation_r5", CubeListBuilder.m_171558_().m_171514_(202, 208).m_171488_(-19.25F, -20.5F, -9.75F, 36.0F, 41.0F, 17.0F, new CubeDeformation(-1.0F))
		, PartPose.m_171423_(0.0F, -32.2449F, -22.2136F, 0.0F, 0.2618F, 1.5708F));

		// The saddle pieces hang from an empty pivot inside rotation, so they follow the torso
		// tilt. Both use a 0.2 deformation.
		PartDefinition saddle = rotation.m_171599_("saddle", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -32.7806F, 3.3716F));

		PartDefinition saddle_r1 = saddle.m_171599_("saddle_r1", CubeListBuilder.m_171558_().m_171514_(48, 386).m_171488_(-21.0F, -19.5F, -10.5F, 42.0F, 41.0F, 21.0F, new CubeDeformation(0.2F))
		, PartPose.m_171423_(0.0F, 43.3505F, 24.146F, 0.1309F, 0.0F, 0.0F));

		PartDefinition saddle_r2 = saddle.m_171599_("saddle_r2", CubeListBuilder.m_171558_().m_171514_(374, 297).m_171488_(-24.0F, -20.5F, -10.5F, 48.0F, 41.0F, 21.0F, new CubeDeformation(0.2F))
		, PartPose.m_171423_(0.0F, 2.6505F, 23.846F, 0.1309F, 0.0F, 0.0F));

		// tail_1 holds tail_2, so the two segments form a chain. Rotating tail_1 also moves tail_2
		// and its cubes.
		PartDefinition tail_1 = rotation.m_171599_("tail_1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 45.2194F, 7.3716F, -1.0036F, 0.0F, 0.0F));

		PartDefinition tail_r1 = tail_1.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(0, 424).m_171488_(-3.0F, -25.8397F, 3.7845F, 6.0F, 30.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 19.4161F, -12.4104F, -0.2618F, 0.0F, 0.0F));

		PartDefinition tail_2 = tail_1.m_171599_("tail_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.4161F, -7.4104F));

		// The first cube is the 6 by 6 by 6 tip block, inflated by 1.0. It sits at y 28.1603, just
		// past the end of the 30-long segment that starts at 4.1603.
		PartDefinition tail_r2 = tail_2.m_171599_("tail_r2", CubeListBuilder.m_171558_().m_171514_(48, 448).m_171488_(-3.0F, 28.1603F, 3.7845F, 6.0F, 6.0F, 6.0F, new CubeDeformation(1.0F))
		.m_171514_(24, 424).m_171488_(-3.0F, 4.1603F, 3.7845F, 6.0F, 30.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -5.0F, -5.0F, -0.2618F, 0.0F, 0.0F));

		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-22.0F, -51.0F, 37.5F));

		PartDefinition right_hind_leg_r1 = right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(218, 434).m_171488_(-7.0F, -21.0F, -15.0F, 20.0F, 48.0F, 30.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(-1.0F, -0.2311F, -0.026F, -0.1289F, 0.0227F, 0.1731F));

		PartDefinition right_hind_foot = right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_().m_171514_(414, 473).m_171488_(-10.0F, 41.9171F, -9.2292F, 20.0F, 10.0F, 29.0F, new CubeDeformation(0.1F))
		, PartPose.m_171419_(-3.0F, 23.5F, -7.0F));

		PartDefinition right_hind_foot_r1 = right_hind_foot.m_171599_("right_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(318, 432).m_171488_(-10.0F, -32.5F, -18.25F, 20.0F, 52.0F, 28.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 31.5F, 9.0F, 0.0436F, 0.0F, 0.0F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(22.0F, -51.0F, 37.5F));

		// This mirrors right_hind_leg_r1. The cube starts at x -13 instead of -7, so the 20-wide
		// box spans -13 to 7 rather than -7 to 13. The y and z angles and the x offset are
		// negated.
		PartDefinition left_hind_leg_r1 = left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(218, 434).m_171480_().m_171488_(-13.0F, -21.0F, -15.0F, 20.0F, 48.0F, 30.0F, new CubeDeformation(0.05F)).m_171555_(false), PartPose.m_171423_(1.0F, -0.2311F, -0.026F, -0.1289F, -0.0227F, -0.1731F));

		PartDefinition left_hind_foot = left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_().m_171514_(414, 473).m_171480_().m_171488_(-10.0F, 41.9171F, -9.2292F, 20.0F, 10.0F, 29.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(3.0F, 23.5F, -7.0F));

		// The z origin of -18.0 differs from the right foot's -18.25, so the two hind feet are not
		// exact mirrors.
		PartDefinition left_hind_foot_r1 = left_hind_foot.m_171599_("left_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(318, 432).m_171480_().m_171488_(-10.0F, -32.5F, -18.0F, 20.0F, 52.0F, 28.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 31.5F, 9.0F, 0.0436F, 0.0F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(28.0F, -69.0F, -29.5F));

		PartDefinition left_front_leg_r1 = left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(198, 338).m_171488_(-10.0F, -28.5F, -16.0F, 20.0F, 57.0F, 32.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.5F, 0.0436F, -0.9981F, 0.0865F, 0.0114F, -0.1304F));

		PartDefinition left_front_foot = left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_().m_171514_(406, 384).m_171488_(-10.0F, 55.4171F, -27.2292F, 20.0F, 10.0F, 33.0F, new CubeDeformation(0.1F))
		, PartPose.m_171419_(2.0F, 28.0F, 7.5F));

		PartDefinition left_front_foot_r1 = left_front_foot.m_171599_("left_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(302, 327).m_171488_(-10.0F, -34.0F, -16.0F, 20.0F, 68.0F, 32.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(0.0F, 30.1786F, -7.9677F, -0.0873F, 0.0F, 0.0F));

		// Each chest part has two 16 by 16 by 6 cubes turned a quarter turn (1.5708) about y. They
		// hang from a front foot, so they follow that leg.
		PartDefinition left_front_foot_chest_left = left_front_foot.m_171599_("left_front_foot_chest_left", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-16.0F, -8.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-20.0F, -29.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(9.5F, 44.0F, -18.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition left_front_foot_chest_right = left_front_foot.m_171599_("left_front_foot_chest_right", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-16.0F, -8.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-20.0F, -29.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-15.5F, 44.0F, -18.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-28.0F, -69.0F, -29.5F));

		PartDefinition right_front_leg_r1 = right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(198, 338).m_171480_().m_171488_(-10.0F, -28.5F, -16.0F, 20.0F, 57.0F, 32.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.0436F, -0.9981F, 0.0865F, -0.0114F, 0.1304F));

		PartDefinition right_front_foot = right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_().m_171514_(406, 384).m_171480_().m_171488_(-10.0F, 55.4171F, -27.2292F, 20.0F, 10.0F, 33.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(-2.0F, 28.0F, 7.5F));

		PartDefinition right_front_foot_r1 = right_front_foot.m_171599_("right_front_foot_r1", CubeListBuilder.m_171558_().m_171514_(302, 327).m_171480_().m_171488_(-10.0F, -34.0F, -16.0F, 20.0F, 68.0F, 32.0F, new CubeDeformation(0.05F)).m_171555_(false), PartPose.m_171423_(0.0F, 30.1786F, -7.9677F, -0.0873F, 0.0F, 0.0F));

		// The right front foot has chest parts at the same x offsets, 9.5 and -15.5, as the left
		// one. The names are swapped in declaration order only.
		PartDefinition right_front_foot_chest_right = right_front_foot.m_171599_("right_front_foot_chest_right", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-16.0F, -8.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-20.0F, -29.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-15.5F, 44.0F, -18.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition right_front_foot_chest_left = right_front_foot.m_171599_("right_front_foot_chest_left", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-16.0F, -8.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-20.0F, -29.0F, 0.0F, 16.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(9.5F, 44.0F, -18.0F, 0.0F, 1.5708F, 0.0F));

		// Every texture offset used above stays below 512 on both axes.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This runs before any animation is applied. Head values written later in this method rely
		// on coming after this pass.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		if (entity instanceof BrightLandBeastEntity beast) {
			// The head is set before the walk cycle and keyframe states are applied, so those can
			// still change it afterwards.
			this.applyHeadRotation(entity, netHeadYaw, headPitch, ageInTicks);

			// The two conditions are complementary, so each frame applies exactly one of
			// QUAKEWALK, RUSH or WALK. For example, a quake tick of 3 gives QUAKEWALK. A tick of 0
			// gives RUSH only when m_5912_ is true and m_20160_ is false, and WALK otherwise. Both
			// trailing arguments stay at 2F in every case.
			if (beast.getQuakeTick() > 0) this.m_267799_(BrightLandBeastAnimation.QUAKEWALK, limbSwing, limbSwingAmount, 2F, 2F);
			if (beast.getQuakeTick() <= 0){
				if (beast.m_5912_() && !beast.m_20160_()) {
					this.m_267799_(BrightLandBeastAnimation.RUSH, limbSwing, limbSwingAmount, 2F, 2F);
				} else {
					this.m_267799_(BrightLandBeastAnimation.WALK, limbSwing, limbSwingAmount, 2F, 2F);
				}
			}

			// Each state field is paired with the keyframe animation of the same name. They are
			// applied in this fixed order after the walk cycle, so a later entry is applied on top
			// of earlier ones.
			this.m_233381_(beast.attack1AnimationState, BrightLandBeastAnimation.ATTACK1, ageInTicks);
			this.m_233381_(beast.attack2AnimationState, BrightLandBeastAnimation.ATTACK2, ageInTicks);
			this.m_233381_(beast.attack3AnimationState, BrightLandBeastAnimation.ATTACK3, ageInTicks);
			this.m_233381_(beast.idleAnimationState, BrightLandBeastAnimation.IDLE, ageInTicks);
			this.m_233381_(beast.quakeStartAnimationState, BrightLandBeastAnimation.QUAKESTART, ageInTicks);
			this.m_233381_(beast.quakeAnimationState, BrightLandBeastAnimation.QUAKE, ageInTicks);
			this.m_233381_(beast.quakeUseAnimationState, BrightLandBeastAnimation.QUAKEUSE, ageInTicks);
			this.m_233381_(beast.deadAnimationState, BrightLandBeastAnimation.DEAD, ageInTicks);

			// The sit states are applied last. They are the only entries besides attacks and idle
			// that the ArchnosedHornbeastEntity branch also uses.
			this.m_233381_(beast.sitAnimationState, BrightLandBeastAnimation.SIT, ageInTicks);
			this.m_233381_(beast.toSitAnimationState, BrightLandBeastAnimation.TOSIT, ageInTicks);
			this.m_233381_(beast.stopSitAnimationState, BrightLandBeastAnimation.STOPSIT, ageInTicks);
		} else if (entity instanceof ArchnosedHornbeastEntity beast) {
			// Babies get an enlarged head
			if (entity.m_6162_()){
				// The scale is 1.2 on all three axes, so the head grows uniformly by 20 percent.
				head.f_233553_ = 1.2f;
				head.f_233554_ = 1.2f;
				head.f_233555_ = 1.2f;
			} else {
				// Writing 1.0 explicitly means the scale never depends on what an earlier call
				// left in these fields.
				head.f_233553_ = 1.0f;
				head.f_233554_ = 1.0f;
				head.f_233555_ = 1.0f;
			}

			// Unlike applyHeadRotation, this branch does not bound the angles. A yaw of 45 degrees
			// becomes 45 × 0.01745 ≈ 0.785 radians here, but would be held to 30 degrees (≈ 0.524)
			// for the other entity.
			head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
			head.f_104203_ = headPitch * ((float)Math.PI / 180F);

			// The same RUSH/WALK choice as the other branch, without the quake check. This entity
			// never gets QUAKEWALK here.
			if (beast.m_5912_() && !beast.m_20160_()) {
				this.m_267799_(BrightLandBeastAnimation.RUSH, limbSwing, limbSwingAmount, 2F, 2F);
			} else {
				this.m_267799_(BrightLandBeastAnimation.WALK, limbSwing, limbSwingAmount, 2F, 2F);
			}

			// Only seven states are applied here. The quake and dead animations are never applied
			// for this entity.
			this.m_233381_(beast.attack1AnimationState, BrightLandBeastAnimation.ATTACK1, ageInTicks);
			this.m_233381_(beast.attack2AnimationState, BrightLandBeastAnimation.ATTACK2, ageInTicks);
			this.m_233381_(beast.attack3AnimationState, BrightLandBeastAnimation.ATTACK3, ageInTicks);
			this.m_233381_(beast.idleAnimationState, BrightLandBeastAnimation.IDLE, ageInTicks);
			this.m_233381_(beast.sitAnimationState, BrightLandBeastAnimation.SIT, ageInTicks);
			this.m_233381_(beast.toSitAnimationState, BrightLandBeastAnimation.TOSIT, ageInTicks);
			this.m_233381_(beast.stopSitAnimationState, BrightLandBeastAnimation.STOPSIT, ageInTicks);
		}
	}

	/**
	 * Converts the bounded degrees to radians before storing them on head. For example, a yaw of
	 * 50 is held to 30, giving 0.5236, and a pitch of -40 is held to -25, giving -0.4363.
	 */
	private void applyHeadRotation(T entity, float headYaw, float headPitch, float ageInTicks) {
		// Limit how far the head can turn, in degrees
		headYaw = Mth.m_14036_(headYaw, -30.0F, 30.0F);
		headPitch = Mth.m_14036_(headPitch, -25.0F, 25.0F);

		this.head.f_104204_ = headYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
