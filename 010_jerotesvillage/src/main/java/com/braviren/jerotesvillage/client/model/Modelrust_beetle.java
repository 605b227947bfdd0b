/*
 * Builds and poses the client-side mesh for the rust beetle entity. createBodyLayer assembles a
 * tree of named parts under the root: a head carrying a tentacle plane and a teeth group, a
 * separate neck, a body carrying two elytra, and six legs. The constructor receives the baked root
 * and fetches parts by those same names, so a rename in one place must be repeated in the other.
 * Each frame m_6973_ first runs m_233569_ over every part, then sets the head angles from the look
 * direction, then layers walk, idle and attack keyframes from RustBeetleAnimation.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.RustBeetleAnimation;
import com.braviren.jerotesvillage.entity.Animal.RustBeetleEntity;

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

public class Modelrust_beetle<T extends RustBeetleEntity> extends AgeableHierarchicalModel<T> {
	/**
	 * Identifies this mesh as layer main of jerotesvillage:rust_beetle.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "rust_beetle"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart tentacle;
	private final ModelPart teeth;
	private final ModelPart neck;
	private final ModelPart body;
	private final ModelPart left_elytra;
	private final ModelPart right_elytra;
	private final ModelPart right_hind_leg;
	private final ModelPart left_hind_leg;
	private final ModelPart right_middle_leg;
	private final ModelPart left_middle_leg;
	private final ModelPart right_front_leg;
	private final ModelPart left_front_leg;

	public Modelrust_beetle(ModelPart root) {
		// The ageable base receives 0.5 and 24.0, which it uses when drawing a young entity.
		super(0.5F, 24.0F);
		this.root = root;
		// Each lookup string must match a name added at the same level in createBodyLayer: head,
		// neck, body and the legs come from root, tentacle and teeth from head, and the elytra
		// from body. The _r1 children are not stored and move only with the parent they hang from.
		this.head = root.m_171324_("head");
		this.tentacle = head.m_171324_("tentacle");
		this.teeth = head.m_171324_("teeth");

		this.neck = root.m_171324_("neck");
		this.body = root.m_171324_("body");
		this.left_elytra = body.m_171324_("left_elytra");
		this.right_elytra = body.m_171324_("right_elytra");
		this.right_hind_leg = root.m_171324_("right_hind_leg");
		this.left_hind_leg = root.m_171324_("left_hind_leg");
		this.right_middle_leg = root.m_171324_("right_middle_leg");
		this.left_middle_leg = root.m_171324_("left_middle_leg");
		this.right_front_leg = root.m_171324_("right_front_leg");
		this.left_front_leg = root.m_171324_("left_front_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head pivots at (0, 15, -4) from root. Besides the 6x4x6 block it carries two zero-width
		// 2x2 planes at x -3.05 and 3.05, just outside the block's faces at ±3. The +x plane is
		// wrapped in the same extra call pair used by the left-side legs, and both planes reuse
		// texture offset 0,25.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -2.0F, -8.75F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 25).m_171488_(-3.05F, -2.0F, -7.75F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 25).m_171480_().m_171488_(3.05F, -2.0F, -7.75F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 15.0F, -4.0F));

		// Flat 10 by 13 plane with zero height; it is placed relative to the head pivot, so it
		// turns with the head's yaw and pitch.
		PartDefinition cube_r1 = head.m_171599_("tentacle", CubeListBuilder.m_171558_().m_171514_(31, 51).m_171488_(-5.0F, 0.0F, -15.25F, 10.0F, 0.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, -5.5F));

		// teeth holds no cubes itself. Its only geometry is teeth_r1, tilted -0.1745 rad (about
		// -10 degrees) about x, so rotating teeth swings that tilted plate around the jaw pivot.
		PartDefinition jaw = head.m_171599_("teeth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.0F, -7.25F));

		PartDefinition jaw_r1 = jaw.m_171599_("teeth_r1", CubeListBuilder.m_171558_().m_171514_(18, 0).m_171488_(-4.0F, -3.0F, 0.0F, 8.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, -2.0F, -0.1745F, 0.0F, 0.0F));

		// Neck is a sibling of head under root, not its parent, so the head angles set in m_6973_
		// do not move it.
		PartDefinition neck = partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.0F, -3.0F, -7.5F, 8.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 22).m_171488_(-3.0F, -2.0F, -1.5F, 6.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 15.0F, 0.75F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(14, 18).m_171488_(-5.0F, -4.0F, -3.25F, 10.0F, 8.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 14.5F, 3.0F));

		// The elytra are children of body and follow its motion. Their 0.1 deformation enlarges
		// each 5x8x15 shell slightly, so its top does not share a face with the body's top at
		// local y -4.
		PartDefinition left_wing = body.m_171599_("left_elytra", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171480_().m_171488_(-2.5F, 0.0F, -0.25F, 5.0F, 8.0F, 15.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(2.5F, -4.0F, -3.0F));

		PartDefinition right_wing = body.m_171599_("right_elytra", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-2.5F, 0.0F, -0.25F, 5.0F, 8.0F, 15.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-2.5F, -4.0F, -3.0F));

		// Hind and front legs are empty pivots whose flat zero-depth plates live in rotated _r1
		// children. The yaw is sign-flipped between sides: 0.4363 rad (about 25 degrees) on the
		// right hind plate and -0.4363 on the left, so each pair splays symmetrically.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 17.0F, 2.0F));

		PartDefinition cube_r2 = right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(40, 8).m_171488_(-11.0F, -2.0F, 1.0F, 12.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.75F, 0.0F, 0.4363F, 0.0F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 17.0F, 2.0F));

		// Left plates start at local x -1 instead of -11 or -9. From a pivot at x +4, the same 12-
		// or 10-wide plate therefore extends outward along +x, mirroring the right plate that
		// extends along -x.
		PartDefinition cube_r3 = left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(40, 8).m_171480_().m_171488_(-1.0F, -2.0F, 1.0F, 12.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -0.75F, 0.0F, -0.4363F, 0.0F));

		// Middle legs carry their plates directly with no rotated child, so they have no built-in
		// splay. Their pivots sit at z -1, between the hind legs at 2 and the front legs at -4.
		PartDefinition right_middle_leg = partdefinition.m_171599_("right_middle_leg", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171488_(-9.0F, -1.0F, -0.75F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, 17.0F, -1.0F));

		PartDefinition left_middle_leg = partdefinition.m_171599_("left_middle_leg", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171480_().m_171488_(-1.0F, -1.0F, -0.75F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(4.0F, 17.0F, -1.0F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 17.0F, -4.0F));

		PartDefinition cube_r4 = right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171488_(-9.0F, -1.0F, 1.0F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.75F, 0.0F, -0.3054F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 17.0F, -4.0F));

		PartDefinition cube_r5 = left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171480_().m_171488_(-1.0F, -1.0F, 1.0F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -0.75F, 0.0F, 0.3054F, 0.0F));
		// The texture offsets used above are laid out against a 64 by 64 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The head angles and keyframes below are written after this pass over every part. Placing
		// the pass after them would let it act on this frame's values.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Converts degrees to radians: a yaw of 45 becomes 45 × 0.017453292 ≈ 0.785 rad. The pitch
		// on the next line uses the same factor.
		this.head.f_104204_ = netHeadYaw * 0.017453292F;
		this.head.f_104203_ = headPitch * 0.017453292F;
		// Walk is driven by limbSwing and limbSwingAmount rather than by an animation state, with
		// 1.5 and 2.0 as fixed tuning values. Idle and attack follow, each driven by its own state
		// on the entity and by ageInTicks, so their keyframes are applied after the walk keyframes
		// in the same frame.
		this.m_267799_(RustBeetleAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);
		this.m_233381_(entity.idleAnimationState, RustBeetleAnimation.IDLE, ageInTicks);
		this.m_233381_(entity.attackAnimationState, RustBeetleAnimation.ATTACK, ageInTicks);
	}

	@Override
	public ModelPart m_142109_() {
		// Returns the same root handed to the constructor; m_6973_ walks its parts each frame.
		return this.root;
	}
}
