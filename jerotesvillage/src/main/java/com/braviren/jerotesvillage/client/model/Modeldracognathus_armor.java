/*
 * Builds the mesh for an armor layer worn over the dracognathus model, and reuses the parent model
 * class for everything except geometry. createBodyLayer assembles a part tree on a 64×64 texture:
 * a head with horns and a jaw, a body carrying mane, neck and tail, and four legs with feet. Most
 * named parts hold no boxes and act only as pivots, while their children carry the actual boxes. A
 * child's pose is applied relative to its parent, so moving a pivot carries its children with it.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Animal.DracognathusEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class Modeldracognathus_armor<T extends DracognathusEntity> extends Modeldracognathus<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "dracognathus_armor"), "main");

	public Modeldracognathus_armor(ModelPart root) {
		// The baked root goes straight to the superclass, so this class adds no fields or pose
		// logic of its own; only the geometry from createBodyLayer differs.
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Deformation 0.6 pushes every face outward, so the 6×5×7 head box renders as 7.2×6.2×8.2
		// while its texture mapping still uses the undeformed size.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-3.0F, -3.5F, -5.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.6F)), PartPose.m_171419_(0.0F, 8.0F, -12.5F));

		// Horn groups hold no boxes; they are pivots tilted 0.6109 rad (about 35°) about x, and
		// their children hold the plates.
		PartDefinition right_horn = head.m_171599_("right_horn", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.49F, -4.8049F, -0.0565F, 0.6109F, 0.0F, 0.0F));

		// The plate turns a further -2.1817 rad inside the horn pivot, so its net tilt relative to
		// the head is 0.6109 - 2.1817 = -1.5708 rad, a quarter turn.
		right_horn.m_171599_("left_ear_armor_r1", CubeListBuilder.m_171558_().m_171514_(19, 16).m_171488_(-1.0F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.04F, 1.3049F, 1.0465F, -2.1817F, 0.0F, 0.0F));

		PartDefinition left_horn = head.m_171599_("left_horn", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.49F, -4.8049F, -0.0565F, 0.6109F, 0.0F, 0.0F));

		left_horn.m_171599_("left_ear_armor_r2", CubeListBuilder.m_171558_().m_171514_(19, 16).m_171488_(-1.0F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.94F, 1.3049F, 1.0465F, -2.1817F, 0.0F, 0.0F));

		PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.0F, 0.0F));

		// Turning π about z flips the centred mouth box in place, so it keeps its shape and
		// position but shows its texture faces upside down.
		jaw.m_171599_("mouth_armor_r1", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-2.0F, -2.5F, -2.5F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(0.0F, -0.8F, -0.5F, 0.0F, 0.0F, 3.1416F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.2137F, -7.1104F));

		body.m_171599_("mane_armor_r1", CubeListBuilder.m_171558_().m_171514_(56, 36).m_171488_(-1.0F, -8.0F, -1.0F, 2.0F, 16.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -1.2137F, 1.1104F, 1.4399F, 0.0F, 0.0F));

		// Negative deformation -0.35 shrinks the 10×10×22 plate to 9.3×9.3×21.3, and its +9.1104 z
		// offset cancels most of the body pivot's -7.1104, centring it at z 2.
		body.m_171599_("body_armor_r1", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-5.0F, -5.0F, -11.0F, 10.0F, 10.0F, 22.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.0F, 4.8863F, 9.1104F, -0.1309F, 0.0F, 0.0F));

		body.m_171599_("neck_armor_r1", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-2.0F, -4.0F, -3.5F, 4.0F, 10.0F, 7.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 2.4019F, -0.4576F, 1.3963F, 0.0F, 0.0F));

		// The tail's 3×14×4 box is turned -1.9199 rad (about -110°) about x inside a pivot tilted
		// +0.1309 rad, so it lies nearly lengthwise instead of upright.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 6.7669F, 19.1009F, 0.1309F, 0.0F, 0.0F));

		tail.m_171599_("tail_armor_r1", CubeListBuilder.m_171558_().m_171514_(42, 36).m_171488_(-1.5F, -7.0F, -2.0F, 3.0F, 14.0F, 4.0F, new CubeDeformation(0.05F)), PartPose.m_171423_(0.0F, 0.2315F, 2.2651F, -1.9199F, 0.0F, 0.0F));

		// Legs hang from the root, not from the body, so rotating the body part leaves them in
		// place; every leg and foot box reuses texture offset 48,21.
		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, 10.0F, -4.0F));

		right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171488_(-2.0F, -3.0F, -2.5F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.2159F, 1.7412F, -0.3F, 0.2618F, 0.0F, 0.2618F));

		// The front foot is a sibling of the upper leg box rather than its child, so rotating the
		// leg group moves both while the r1 tilt affects only the upper box.
		right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171488_(-1.5F, -1.0F, -3.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-2.0F, 6.5F, 1.5F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.5F, 10.0F, -4.0F));

		// Mirroring is switched on before this box and off after it, so the shared 48,21 texture
		// region is flipped for the left side and later boxes stay unflipped.
		left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171480_().m_171488_(-2.0F, -3.0F, -2.5F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(0.2159F, 1.7412F, 0.5F, 0.1309F, 0.0F, -0.2618F));

		left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171480_().m_171488_(-1.5F, -1.0F, -3.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(1.0F, 6.5F, 1.5F));

		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, 13.0F, 8.0F));

		// Hind legs hang 3 units lower and 12 further back than the front legs (y 13, z 8 versus y
		// 10, z -4), with a thicker 0.2 inflation on the upper box.
		right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171488_(-2.0F, -6.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.5F, 2.5F, -0.2F, -0.0873F, 0.0F, 0.0F));

		// Unlike the front feet, each hind foot has its own pivot part, so it can be rotated
		// separately from the upper leg.
		PartDefinition right_hind_foot = right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 4.5979F, 0.1059F));

		// The -2.0979 y offset nearly cancels the foot pivot's 4.5979, putting this box's origin
		// 2.5 below the hind leg pivot, level with the upper leg box's own 2.5 offset.
		right_hind_foot.m_171599_("right_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171488_(-1.5F, 0.5F, -3.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.5F, -2.0979F, 0.3941F, 0.0873F, 0.0F, 0.0F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.5F, 13.0F, 8.0F));

		left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171480_().m_171488_(-2.0F, -6.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(-0.5F, 2.0F, -0.2F, -0.0873F, 0.0F, 0.0F));

		PartDefinition left_hind_foot = left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 4.5861F, 0.2141F));

		left_hind_foot.m_171599_("left_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171480_().m_171488_(-1.5F, 0.5F, -3.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(-0.5F, -2.0861F, 0.2859F, 0.0873F, 0.0F, 0.0F));
		// The texture offsets above are turned into UVs by dividing them by these 64×64
		// dimensions, so they must match the size of the texture drawn with this layer.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
}
