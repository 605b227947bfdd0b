/*
 * Builds and animates the sandstone beast on a 128x128 texture. Its parts are a large head with
 * horn pieces and a jaw, a body made of two rotated slabs with a neck and scattered stone cubes,
 * and four legs with a foot below each. The constructor keeps only the head, the body and the four
 * leg roots; horns, jaw, neck, feet and stones are reached only through the part tree, and this
 * class writes nothing to them directly. Each animation update sweeps all parts, sets the head's
 * scale from an entity flag and its look angles, then layers the walk clip from the limb values
 * and the attack clip from the entity's attack state.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.SandstoneBeastAnimation;
import com.braviren.jerotesvillage.entity.Animal.SandstoneBeastEntity;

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

public class Modelsandstone_beast<T extends SandstoneBeastEntity>  extends AgeableHierarchicalModel<T> {
	/**
	 * Key pairing this model with its geometry, built from the id "sandstone_beast" and the layer
	 * name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "sandstone_beast"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart right_hind_leg;
	private final ModelPart left_hind_leg;
	private final ModelPart right_front_leg;
	private final ModelPart left_front_leg;

	public Modelsandstone_beast(ModelPart root) {
		super(0.5F, 24.0F);
		this.root = root;
		// Each lookup here is a direct child of root. Every name must match one registered in
		// createBodyLayer.
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.right_hind_leg = root.m_171324_("right_hind_leg");
		this.left_hind_leg = root.m_171324_("left_hind_leg");
		this.right_front_leg = root.m_171324_("right_front_leg");
		this.left_front_leg = root.m_171324_("left_front_leg");
	}

	/**
	 * Parts are positioned by pivot. The head pivot at y -3, z -14.75 sits above and ahead of the
	 * leg pivots at y 1 and 2.5, and its box extends forward to z -10 from there.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -7.0F, -10.0F, 14.0F, 14.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.0F, -14.75F));

		// head_r1 is a 9x11x11 block from texture (88, 83), turned on all three axes. It moves
		// with the head because it is attached to it.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(88, 83).m_171488_(-1.0F, -4.0F, -8.0F, 9.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.75F, 2.0F, -2.0F, -0.7854F, 0.829F, 1.5708F));

		// horns is an empty group at fractional offsets. Its children hold the horn boxes, so
		// moving or rotating the group carries every horn piece with it.
		PartDefinition horns = head.m_171599_("horns", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.5833F, -2.3333F));

		horns.m_171599_("horn_r1", CubeListBuilder.m_171558_().m_171514_(106, 58).m_171480_().m_171488_(-4.5F, -4.5F, -1.0F, 9.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -1.1667F, -6.1667F, 0.2182F, -0.2182F, 0.7854F));

		// horn_r2 holds two 2x14x4 boxes at x -1 and -11 around a pivot at x 5. That puts them at
		// 4 to 6 and -6 to -4 inside the horns group, one on each side of the centre line.
		horns.m_171599_("horn_r2", CubeListBuilder.m_171558_().m_171514_(104, 40).m_171480_().m_171488_(-1.0F, -7.0F, -2.0F, 2.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(104, 40).m_171480_().m_171488_(-11.0F, -7.0F, -2.0F, 2.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, 0.5833F, -7.4167F, 0.829F, 0.0F, 0.0F));

		// left_horn and right_horn are pivots at x 9 and -9. Their children share a pose except
		// for the sign of the last angle, 0.4363 versus -0.4363.
		PartDefinition left_horn = horns.m_171599_("left_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(9.0F, -1.4167F, -1.6667F));

		left_horn.m_171599_("left_horn_r1", CubeListBuilder.m_171558_().m_171514_(116, 40).m_171480_().m_171488_(-1.0F, -7.0F, -2.0F, 2.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -7.0F, 1.0472F, 0.0F, 0.4363F));

		PartDefinition right_horn = horns.m_171599_("right_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(-9.0F, -1.4167F, -1.6667F));

		right_horn.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(116, 40).m_171488_(-1.0F, -7.0F, -2.0F, 2.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -7.0F, 1.0472F, 0.0F, -0.4363F));

		// The jaw pivot at y 7.5 with a box from -0.5 to 2.5 gives a top edge at y 7, the head
		// box's bottom (-7 + 14). The box z range of -14 to -5, shifted by 5, gives -9 to 0, just
		// inside the head's front face at -10.
		head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-6.0F, -0.5F, -14.0F, 12.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 7.5F, 5.0F));

		// The body pivot is offset to x 0.7273, and every child subtracts 0.7273 again. For
		// example, body_r2 at x -0.7273 ends up centred on x 0, in line with the head.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.7273F, -7.6364F, -5.0F));

		// The stones are 4-unit cubes from texture (0, 120) or (16, 120), each turned 1.5708 about
		// x and 0.7854 about z. Stones on the negative-x side use -0.7854 for the z angle, and the
		// others use 0.7854.
		body.m_171599_("stone_r1", CubeListBuilder.m_171558_().m_171514_(16, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.7273F, -2.8636F, 3.0F, 1.5708F, 0.0F, -0.7854F));

		body.m_171599_("stone_r2", CubeListBuilder.m_171558_().m_171514_(0, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.7273F, -2.8636F, -4.0F, 1.5708F, 0.0F, -0.7854F));

		body.m_171599_("stone_r3", CubeListBuilder.m_171558_().m_171514_(16, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.2727F, -2.8636F, 3.0F, 1.5708F, 0.0F, 0.7854F));

		body.m_171599_("stone_r4", CubeListBuilder.m_171558_().m_171514_(0, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7273F, -3.8636F, 5.0F, 1.5708F, 0.0F, 0.7854F));

		body.m_171599_("stone_r5", CubeListBuilder.m_171558_().m_171514_(16, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7273F, -3.8636F, -4.0F, 1.5708F, 0.0F, 0.7854F));

		body.m_171599_("stone_r6", CubeListBuilder.m_171558_().m_171514_(0, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.2727F, 4.1364F, -4.0F, 1.5708F, 0.0F, 0.7854F));

		body.m_171599_("stone_r7", CubeListBuilder.m_171558_().m_171514_(0, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.7273F, 4.1364F, -4.0F, 1.5708F, 0.0F, -0.7854F));

		body.m_171599_("stone_r8", CubeListBuilder.m_171558_().m_171514_(0, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.2727F, -2.8636F, -4.0F, 1.5708F, 0.0F, 0.7854F));

		// Both slabs are turned 1.5708 rad (90 degrees) about x, so each box's height runs along z
		// and its depth along y. body_r2 is 20 wide and 20 long, and body_r1, 18 wide and 18 long,
		// sits behind it at z 13.5.
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-9.0F, -6.5F, -9.0F, 18.0F, 13.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7273F, 7.1364F, 13.5F, 1.5708F, 0.0F, 0.0F));

		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171488_(-10.0F, -8.0F, -10.0F, 20.0F, 16.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7273F, 6.6364F, -0.5F, 1.5708F, 0.0F, 0.0F));

		body.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(84, 105).m_171488_(-9.0F, -9.5F, -8.5F, 18.0F, 19.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.7273F, 6.6364F, -3.0F));

		// Each foot lines up with its upper box on x. The right hind foot's -4 to 4 at offset 2
		// becomes -2 to 6 in the leg's space, the same as the leg box. The left side uses offset
		// -2 and a leg box starting at -6, giving -6 to 2 for both.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-2.0F, -2.5F, -2.0F, 8.0F, 11.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 2.5F, 12.0F));

		right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_().m_171514_(96, 19).m_171488_(-4.0F, -0.5F, -3.0F, 8.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 9.0F, 3.0F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171480_().m_171488_(-6.0F, -2.5F, -2.0F, 8.0F, 11.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(8.0F, 2.5F, 12.0F));

		left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_().m_171514_(96, 19).m_171480_().m_171488_(-4.0F, -0.5F, -4.0F, 8.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-2.0F, 9.0F, 3.0F));

		// The front legs follow the same rule. The right foot at offset 2 spans -2 to 6, like its
		// leg box, and the left foot at offset -1 spans -5 to 3, matching the left leg box from -5
		// to 3.
		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-2.0F, -2.0F, -3.0F, 8.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 1.0F, -11.5F));

		// stone_r9 and stone_r10 are attached to the front legs, so they follow any movement of
		// those legs.
		right_front_leg.m_171599_("stone_r9", CubeListBuilder.m_171558_().m_171514_(16, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 5.5F, 0.5F, 1.5708F, 0.0F, -0.7854F));

		right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_().m_171514_(64, 20).m_171488_(-4.0F, -0.5F, -1.0F, 8.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 10.5F, -1.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171480_().m_171488_(-5.0F, -2.0F, -3.0F, 8.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(9.0F, 1.0F, -11.5F));

		left_front_leg.m_171599_("stone_r10", CubeListBuilder.m_171558_().m_171514_(16, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 5.5F, 0.5F, 1.5708F, 0.0F, -0.7854F));

		left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_().m_171514_(64, 20).m_171480_().m_171488_(-4.0F, -0.5F, -1.0F, 8.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-1.0F, 10.5F, -1.0F));
		// The two 128 values are the texture size the UV offsets are measured against, so offsets
		// such as (16, 120) fit on this sheet.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This sweep over all parts runs before the head scale, the head angles and the clips,
		// which write into those parts afterwards.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The head scale on all three axes is written on every call in both branches: 1.3 when the
		// entity flag tested here is true, 1.0 otherwise. A 1.3 set while drawing one entity
		// therefore never carries over to the next one drawn with this model.
		if (entity.m_6162_()) {
			this.head.f_233553_ = 1.3F;
			this.head.f_233554_ = 1.3F;
			this.head.f_233555_ = 1.3F;
		} else {
			this.head.f_233553_ = 1.0F;
			this.head.f_233554_ = 1.0F;
			this.head.f_233555_ = 1.0F;
		}
		// The look angles in degrees become radians; for example, a netHeadYaw of 90 gives about
		// 1.5708.
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		// The walk clip uses the constants 2.0 and 2.0 with the limb values. The attack clip
		// follows the entity's attackAnimationState and ageInTicks, and this model has no idle
		// clip.
		this.m_267799_(SandstoneBeastAnimation.WALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		this.m_233381_(entity.attackAnimationState, SandstoneBeastAnimation.ATTACK, ageInTicks);
	}
}
