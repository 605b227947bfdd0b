/*
 * Builds and animates the rust beetle's client model on a 64x64 texture: createBodyLayer lays out
 * a head, neck, body, two wing covers and six legs, and the constructor takes the same parts back
 * out of the built root by the names used there. On each animation update every part is swept
 * first, then the head is turned to the look angles, and the walk, idle and attack clips are
 * applied from the limb values, ageInTicks and the entity's two animation state objects. A part
 * name changed in createBodyLayer has to be changed in the constructor too.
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
	 * Key pairing this model with its geometry, built from the id "rust_beetle" and the layer name
	 * "main".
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
		super(0.5F, 24.0F);
		this.root = root;
		// tentacle and teeth are fetched from head, and the two elytra from body, because that is
		// where createBodyLayer attaches them; the other parts hang directly off root.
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

	/**
	 * Box coordinates are relative to each part's pivot. For example, the head box runs from z
	 * -8.75 to -2.75 around a pivot at z -4, which is -12.75 to -6.75 in model space. The neck box
	 * runs from -7.5 to -1.5 around z 0.75, which is -6.75 to -0.75, so the head ends exactly
	 * where the neck begins.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The 6x4x6 head box at texture (0, 0) unfolds to 2*(6+6) = 24 by 6+4 = 10 pixels, and the
		// neck's region starts directly below it at v 10. The two flat side plates at x -3.05 and
		// 3.05 share texture (0, 25).
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -2.0F, -8.75F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 25).m_171488_(-3.05F, -2.0F, -7.75F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 25).m_171480_().m_171488_(3.05F, -2.0F, -7.75F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 15.0F, -4.0F));

		head.m_171599_("tentacle", CubeListBuilder.m_171558_().m_171514_(31, 51).m_171488_(-5.0F, 0.0F, -15.25F, 10.0F, 0.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, -5.5F));

		// teeth has no boxes of its own. Its plate lives in teeth_r1 with a fixed -0.1745 rad
		// tilt, so any rotation given to teeth is added to that tilt rather than replacing it.
		PartDefinition teeth = head.m_171599_("teeth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.0F, -7.25F));

		teeth.m_171599_("teeth_r1", CubeListBuilder.m_171558_().m_171514_(18, 0).m_171488_(-4.0F, -3.0F, 0.0F, 8.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, -2.0F, -0.1745F, 0.0F, 0.0F));

		partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.0F, -3.0F, -7.5F, 8.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 22).m_171488_(-3.0F, -2.0F, -1.5F, 6.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 15.0F, 0.75F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(14, 18).m_171488_(-5.0F, -4.0F, -3.25F, 10.0F, 8.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 14.5F, 3.0F));

		// The wing covers are inflated by 0.1. Each is 5 wide and placed at x 2.5 or -2.5, so they
		// cover 0 to 5 and -5 to 0, which together match the body box's width of -5 to 5.
		body.m_171599_("left_elytra", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171480_().m_171488_(-2.5F, 0.0F, -0.25F, 5.0F, 8.0F, 15.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(2.5F, -4.0F, -3.0F));

		body.m_171599_("right_elytra", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-2.5F, 0.0F, -0.25F, 5.0F, 8.0F, 15.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-2.5F, -4.0F, -3.0F));

		// The hind and front legs use an empty pivot with an _r child that holds the plate and a
		// fixed yaw. The field keeps only the pivot, so that yaw is never overwritten. The right
		// and left values differ only in sign: 0.4363 and -0.4363 here, -0.3054 and 0.3054 at the
		// front.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 17.0F, 2.0F));

		right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(40, 8).m_171488_(-11.0F, -2.0F, 1.0F, 12.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.75F, 0.0F, 0.4363F, 0.0F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 17.0F, 2.0F));

		// The left plate reuses texture (40, 8) with a box from x -1 to 11 instead of -11 to 1,
		// which reflects the right leg across its pivot.
		left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(40, 8).m_171480_().m_171488_(-1.0F, -2.0F, 1.0F, 12.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -0.75F, 0.0F, -0.4363F, 0.0F));

		// The middle legs have no child, so their plates carry no fixed yaw and sit directly on
		// pivots at x -4 and 4.
		partdefinition.m_171599_("right_middle_leg", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171488_(-9.0F, -1.0F, -0.75F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, 17.0F, -1.0F));

		partdefinition.m_171599_("left_middle_leg", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171480_().m_171488_(-1.0F, -1.0F, -0.75F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(4.0F, 17.0F, -1.0F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 17.0F, -4.0F));

		right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171488_(-9.0F, -1.0F, 1.0F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.75F, 0.0F, -0.3054F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 17.0F, -4.0F));

		left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171480_().m_171488_(-1.0F, -1.0F, 1.0F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -0.75F, 0.0F, 0.3054F, 0.0F));
		// The two 64 values are the texture size against which all the UV offsets above are
		// measured.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This sweep over the root's parts runs before the head angles and clips below, all of
		// which write into those same parts afterwards.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The look angles come in degrees and are turned into radians; for example, a headPitch of
		// 30 gives about 0.5236.
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		// The walk clip runs on limbSwing and limbSwingAmount with the constants 1.5 and 2.0. The
		// idle and attack clips read the entity's own state objects with ageInTicks, so what
		// starts or stops those states on the entity controls them.
		this.m_267799_(RustBeetleAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);
		this.m_233381_(entity.idleAnimationState, RustBeetleAnimation.IDLE, ageInTicks);
		this.m_233381_(entity.attackAnimationState, RustBeetleAnimation.ATTACK, ageInTicks);
	}

}
