/*
 * Builds and poses the client-side mesh for SerponCrossbowTurretEntity. createBodyLayer defines a
 * fixed base, a column named add, a crossbow on that column carrying a shoot carriage with an
 * arrow, a winch and two three-segment limbs, all on one 256 by 256 texture. The constructor
 * fetches those parts by the same names and parents. Each frame m_6973_ processes every part, aims
 * the column by yaw and the crossbow by pitch, then plays the fire animation by elapsed time and
 * the charge animation by the entity's load tick.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.SerponCrossbowTurretAnimation;
import com.braviren.jerotesvillage.entity.Other.SerponCrossbowTurretEntity;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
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
import net.minecraft.world.entity.AnimationState;

import org.joml.Vector3f;

/**
 * The type bound to SerponCrossbowTurretEntity lets m_6973_ read fireAnimationState,
 * chargeAnimationState and getLoadTick without casts.
 */
public class Modelserpon_crossbow_turret<T extends SerponCrossbowTurretEntity> extends HierarchicalModel<T> {
	/**
	 * Layer key with namespace jerotesvillage, path serpon_crossbow_turret and layer main, paired
	 * with the tree that createBodyLayer returns.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "serpon_crossbow_turret"), "main");
	/**
	 * Held so that m_142109_ can return it, and the per-frame pass and the keyframe sampling reach
	 * every part from here.
	 */
	private final ModelPart root;
	private final ModelPart base;
	private final ModelPart add;
	private final ModelPart crossbow;
	private final ModelPart shoot;
	private final ModelPart arrow;
	private final ModelPart winch;
	private final ModelPart winch_3;
	private final ModelPart winch_2;
	private final ModelPart winch_1;
	private final ModelPart left_1;
	private final ModelPart left_2;
	private final ModelPart left_3;
	private final ModelPart right_1;
	private final ModelPart right_2;
	private final ModelPart right_3;

	/**
	 * Each lookup follows createBodyLayer's parent chain exactly: arrow is taken from shoot, shoot
	 * from crossbow, and crossbow from add. Renaming or moving a part there needs the same change
	 * here. Helper parts such as base_r1 or winch_r1 are not kept, because nothing sets them
	 * directly and they move with their parents.
	 */
	public Modelserpon_crossbow_turret(ModelPart root) {
		this.root = root;
		this.base = root.m_171324_("base");
		this.add = root.m_171324_("add");
		this.crossbow = add.m_171324_("crossbow");
		this.shoot = crossbow.m_171324_("shoot");
		this.arrow = shoot.m_171324_("arrow");
		this.winch = crossbow.m_171324_("winch");
		this.winch_3 = winch.m_171324_("winch_3");
		this.winch_2 = winch.m_171324_("winch_2");
		this.winch_1 = winch.m_171324_("winch_1");
		this.left_1 = crossbow.m_171324_("left_1");
		this.left_2 = left_1.m_171324_("left_2");
		this.left_3 = left_2.m_171324_("left_3");
		this.right_1 = crossbow.m_171324_("right_1");
		this.right_2 = right_1.m_171324_("right_2");
		this.right_3 = right_2.m_171324_("right_3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The odd pivot puts the slab on whole numbers: 20.3889 plus the cube's 1.6111 gives a top
		// at 22, and 2 units of height puts the bottom at 24.
		PartDefinition base = partdefinition.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-16.0F, 1.6111F, -16.0F, 32.0F, 2.0F, 32.0F, new CubeDeformation(0.0F))
				.m_171514_(34, 34).m_171488_(-4.0F, -0.3889F, -15.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 20.3889F, 0.0F));

		// base_r1 and base_r2 reuse one 6 by 3 by 9 box at x of plus and minus 7.5, turned a
		// quarter turn (1.5708 rad) each way so it runs along x. base_r3 to base_r5 use a half
		// turn (3.1416).
		base.m_171599_("base_r1", CubeListBuilder.m_171558_().m_171514_(0, 96).m_171488_(-3.0F, -1.5F, -4.5F, 6.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.5F, 0.1111F, 0.0F, 0.0F, 1.5708F, 0.0F));

		base.m_171599_("base_r2", CubeListBuilder.m_171558_().m_171514_(0, 96).m_171488_(-3.0F, -1.5F, -4.5F, 6.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.5F, 0.1111F, 0.0F, 0.0F, -1.5708F, 0.0F));

		base.m_171599_("base_r3", CubeListBuilder.m_171558_().m_171514_(52, 34).m_171488_(-3.0F, -10.0F, 6.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.6111F, 9.0F, 0.0F, 3.1416F, 0.0F));

		base.m_171599_("base_r4", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-3.0F, -1.5F, -11.0F, 6.0F, 3.0F, 22.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.1111F, 0.0F, 0.0F, 3.1416F, 0.0F));

		base.m_171599_("base_r5", CubeListBuilder.m_171558_().m_171514_(34, 34).m_171488_(-4.0F, -1.0F, -2.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.6111F, 13.0F, 0.0F, 3.1416F, 0.0F));

		base.m_171599_("base_r6", CubeListBuilder.m_171558_().m_171514_(34, 34).m_171488_(-4.0F, -1.0F, -2.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-14.0F, 0.6111F, 0.0F, 0.0F, 1.5708F, 0.0F));

		base.m_171599_("base_r7", CubeListBuilder.m_171558_().m_171514_(34, 34).m_171488_(-4.0F, -1.0F, -2.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.0F, 0.6111F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// Pivot of everything above the base. Yaw is written to this part, so the column,
		// crossbow, winch and limbs turn together while base stays still.
		PartDefinition add = partdefinition.m_171599_("add", CubeListBuilder.m_171558_().m_171514_(30, 96).m_171488_(-2.0F, -5.875F, -2.0F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 34).m_171488_(-2.5F, -6.875F, -2.5F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 10.875F, 0.0F));

		add.m_171599_("add_r1", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171488_(-4.0F, -0.5F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, -0.375F, 0.0F, 0.0F, 2.3562F, 0.0F));

		// The pivot sits 7.375 above add's, at absolute y 10.875 minus 7.375, which is 3.5. Pitch
		// set on this part tilts the stock, shoot, winch and both limbs together.
		PartDefinition crossbow = add.m_171599_("crossbow", CubeListBuilder.m_171558_().m_171514_(84, 232).m_171488_(-3.0F, -1.5F, -6.5F, 6.0F, 3.0F, 13.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 59).m_171488_(-4.0F, -6.5F, -16.0F, 8.0F, 5.0F, 32.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 232).m_171488_(-4.0F, -7.5F, -16.0F, 3.0F, 1.0F, 23.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 250).m_171488_(-4.0F, -8.5F, -19.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 247).m_171488_(2.0F, -8.5F, -19.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(164, 253).m_171488_(-2.0F, -9.5F, -19.0F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(12, 253).m_171488_(-2.0F, -8.5F, 5.0F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.1F))
				.m_171514_(32, 232).m_171480_().m_171488_(1.0F, -7.5F, -16.0F, 3.0F, 1.0F, 23.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(84, 248).m_171488_(-8.0F, -6.5F, -19.0F, 16.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(176, 252).m_171488_(-8.0F, -7.5F, -19.0F, 7.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(176, 252).m_171480_().m_171488_(1.0F, -7.5F, -19.0F, 7.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, -7.375F, 0.0F));

		// arrow is a child of shoot, so any movement keyed on shoot carries the arrow with it.
		PartDefinition shoot = crossbow.m_171599_("shoot", CubeListBuilder.m_171558_().m_171514_(24, 244).m_171488_(-1.0F, -0.25F, 0.3333F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 238).m_171488_(-1.0F, -1.25F, -1.6667F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 235).m_171488_(-2.0F, -1.0F, -1.1667F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.25F, -9.8333F));

		// The shaft runs 20 units from z -8 to z 12 and hangs 2.25 below shoot's pivot. arrow_r1
		// at z -7 is turned 0.7854 rad (an eighth turn), which sets it diagonally.
		PartDefinition arrow = shoot.m_171599_("arrow", CubeListBuilder.m_171558_().m_171514_(122, 235).m_171488_(-0.5F, -0.5F, -8.0F, 1.0F, 1.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.25F, 1.3333F));

		arrow.m_171599_("arrow_r1", CubeListBuilder.m_171558_().m_171514_(24, 253).m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 0.0F, -7.0F, 0.0F, -0.7854F, 0.0F));

		// winch, winch_3 and winch_1 have no cubes of their own and only place pivots. winch_3
		// sits at x -4.5 and its winch_r1 at +9, so winch_r1's pivot lands at 4.5. Its cubes at
		// -0.5..0.5 and -9.5..-8.5 then end up at about x 4.5 and x -4.5, one on each side.
		PartDefinition winch = crossbow.m_171599_("winch", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.0F, 8.5F));

		PartDefinition winch_3 = winch.m_171599_("winch_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, 0.0F, 0.0F));

		winch_3.m_171599_("winch_r1", CubeListBuilder.m_171558_().m_171514_(0, 236).m_171480_().m_171488_(-0.5F, -0.5F, -4.5F, 1.0F, 1.0F, 9.0F, new CubeDeformation(0.1F)).m_171555_(false)
				.m_171514_(0, 246).m_171480_().m_171488_(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(0, 236).m_171488_(-9.5F, -0.5F, -4.5F, 1.0F, 1.0F, 9.0F, new CubeDeformation(0.1F))
				.m_171514_(61, 245).m_171488_(-8.5F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 246).m_171488_(-9.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.0F, 0.0F, 0.0F, 2.3562F, 0.0F, 0.0F));

		// winch_r2 uses the opposite angle, -2.3562 against +2.3562, so its bars cross those of
		// winch_r1.
		winch_3.m_171599_("winch_r2", CubeListBuilder.m_171558_().m_171514_(0, 236).m_171480_().m_171488_(-0.5F, -0.5F, -4.5F, 1.0F, 1.0F, 9.0F, new CubeDeformation(0.15F)).m_171555_(false)
				.m_171514_(0, 236).m_171488_(-9.5F, -0.5F, -4.5F, 1.0F, 1.0F, 9.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(9.0F, 0.0F, 0.0F, -2.3562F, 0.0F, 0.0F));

		winch.m_171599_("winch_2", CubeListBuilder.m_171558_().m_171514_(24, 215).m_171488_(-0.5F, -0.5F, -16.0F, 1.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition winch_1 = winch.m_171599_("winch_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		winch_1.m_171599_("winch_1_r1", CubeListBuilder.m_171558_().m_171514_(24, 242).m_171488_(-2.0F, -0.5F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 2.3562F, 0.0F, 0.0F));

		// Right limb chain: right_1 sits at x -8, z -17.5 with a yaw of 0.5236, right_2 sits 7
		// further out at -0.1309, and right_3 sits 8 beyond that at 1.1781. Each segment is the
		// child of the previous one, so turning right_1 swings the whole limb.
		PartDefinition right_1 = crossbow.m_171599_("right_1", CubeListBuilder.m_171558_().m_171514_(196, 252).m_171488_(-7.0F, -0.5F, -1.5F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(61, 247).m_171488_(-1.0F, -1.5F, -2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -7.0F, -17.5F, 0.0F, 0.5236F, 0.0F));

		PartDefinition right_2 = right_1.m_171599_("right_2", CubeListBuilder.m_171558_().m_171514_(214, 252).m_171488_(-8.0F, -0.5F, -1.5F, 7.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(61, 247).m_171488_(-1.0F, -1.5F, -2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 0.0F, 0.0F, 0.0F, -0.1309F, 0.0F));

		right_2.m_171599_("right_3", CubeListBuilder.m_171558_().m_171514_(0, 212).m_171488_(-0.5F, -0.75F, -0.75F, 1.0F, 1.0F, 22.0F, new CubeDeformation(0.0F))
				.m_171514_(61, 247).m_171488_(-1.0F, -1.5F, -2.75F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, 0.0F, 0.25F, 0.0F, 1.1781F, 0.0F));

		// Mirror of the right limb: the x offsets are +8, +7 and +8, every yaw changes sign, and
		// the flat cubes span x 1 to 7 instead of -7 to -1. Editing one side needs the same edit
		// on the other to keep them symmetric.
		PartDefinition left_1 = crossbow.m_171599_("left_1", CubeListBuilder.m_171558_().m_171514_(196, 252).m_171480_().m_171488_(1.0F, -0.5F, -1.5F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(61, 247).m_171480_().m_171488_(-1.0F, -1.5F, -2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(8.0F, -7.0F, -17.5F, 0.0F, -0.5236F, 0.0F));

		PartDefinition left_2 = left_1.m_171599_("left_2", CubeListBuilder.m_171558_().m_171514_(214, 252).m_171480_().m_171488_(1.0F, -0.5F, -1.5F, 7.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(61, 247).m_171480_().m_171488_(-1.0F, -1.5F, -2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.0F, 0.0F, 0.0F, 0.0F, 0.1309F, 0.0F));

		left_2.m_171599_("left_3", CubeListBuilder.m_171558_().m_171514_(0, 212).m_171480_().m_171488_(-0.5F, -0.75F, -0.75F, 1.0F, 1.0F, 22.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(61, 247).m_171480_().m_171488_(-1.0F, -1.5F, -2.75F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(8.0F, 0.0F, 0.25F, 0.0F, -1.1781F, 0.0F));
		// The UV offsets go up to 214 and 253, so they only fit because the texture is declared
		// 256 by 256.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}
	@Override
	public ModelPart m_142109_() {
		return root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount,  float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part under the root is processed before any angle is set, so the assignments and
		// keyframes below start from the same state each frame.
		m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// Degrees to radians: a yaw of 90 times pi over 180 gives about 1.5708.
		this.add.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		// Only the crossbow takes pitch, so the column stays upright while the bow tilts up or
		// down.
		this.crossbow.f_104203_ = headPitch * ((float)Math.PI / 180F);

		// Fire plays on the elapsed time of its state. Charge goes through animateIdle2, so its
		// pose follows load progress instead.
		this.m_233381_(entity.fireAnimationState, SerponCrossbowTurretAnimation.FIRE, ageInTicks);
		animateIdle2(entity, entity.chargeAnimationState, SerponCrossbowTurretAnimation.CHARGE, ageInTicks);
	}

	/**
	 * Convenience overload that fixes speed at 1.0.
	 */
	protected void animateIdle2(SerponCrossbowTurretEntity serponCrossbowTurret, AnimationState animationState, AnimationDefinition animationDefinition, float ageInTicks) {
		animateIdle2(serponCrossbowTurret, animationState, animationDefinition, ageInTicks, 1.0F);
	}

	// Poses the animation by load progress (capped at 30 ticks) instead of elapsed time
	protected void animateIdle2(SerponCrossbowTurretEntity serponCrossbowTurret, AnimationState animationState, AnimationDefinition animationDefinition, float ageInTicks, float speed) {
		// The state is advanced with ageInTicks and speed first. speed affects only this update
		// and not the sample time computed below.
		animationState.m_216974_(ageInTicks, speed);
		animationState.m_216979_((state) -> {
			// Example with f_232255_() equal to 2: a load tick of 15 gives 15 over 30, which is
			// 0.5, times 2 times 1000, which samples at 1000. A load tick of 40 is capped at 30
			// and samples at 2000, so a held charge keeps the final pose. A fresh Vector3f is
			// passed on each call.
			KeyframeAnimations.m_232319_(this, animationDefinition, (long)(Math.min(1.0F, Math.min(serponCrossbowTurret.getLoadTick(), 30.0F) / 30.0F) * animationDefinition.f_232255_() * 1000.0F), 1.0F, new Vector3f());
		});
	}
}
