/*
 * Builds a second part tree for a separate layer registered under its own LAYER_LOCATION, while
 * reusing Modelwilderness_bull's constructor and m_6973_ unchanged. It keeps the top-level names
 * head, body and the four legs with feet, and their pivots match the bull's. That lets the
 * inherited head lookup and the WildernessBullAnimation clips move these parts exactly as they
 * move the bull's. Only the boxes, their deformations and the 256 by 128 texture size differ.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Since only the layer definition changes, any new part name used by the animations must exist in
 * both trees.
 */
public class Modelwilderness_bull_armor<T extends WildernessBullEntity> extends Modelwilderness_bull<T> {


	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wilderness_bull_armor"), "main");

	/**
	 * The head lookup in the parent constructor relies on the top-level "head" part defined below.
	 */
	public Modelwilderness_bull_armor(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head pose equals the bull's head pose exactly, (0, -6, -18) with a 0.1309 rad tilt.
		// The two 3x7x3 boxes cover the same x ranges as the bull's upright horn boxes, 10.5..13.5
		// and -14..-11.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(42, 4).m_171488_(10.5F, -12.5F, -6.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.25F))
				.m_171514_(42, 4).m_171488_(-14.0F, -12.5F, -6.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, -6.0F, -18.0F, 0.1309F, 0.0F, 0.0F));

		// The negative deformation of -0.55 shrinks these boxes on every side, so the 14x14x14 box
		// ends up 12.9 wide.
		head.m_171599_("head_armor_r1", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-7.0F, 8.0F, -7.0F, 14.0F, 3.0F, 14.0F, new CubeDeformation(-0.55F))
				.m_171514_(0, 0).m_171488_(-7.0F, -6.0F, -7.0F, 14.0F, 14.0F, 14.0F, new CubeDeformation(-0.55F)), PartPose.m_171423_(0.0F, -2.0F, -4.5F, -0.1745F, 0.0F, 0.0F));

		// A deformation of 3.85 grows the 10x14x10 box by 3.85 on each side, giving 17.7 x 21.7 x
		// 17.7. The pose matches the bull's body, including the 90° turn.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171488_(-5.0F, -18.45F, -3.35F, 10.0F, 14.0F, 10.0F, new CubeDeformation(3.85F))
				.m_171514_(204, 0).m_171488_(-2.0F, -23.05F, 10.15F, 4.0F, 15.0F, 4.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -4.5F, 3.0F, 1.5708F, 0.0F, 0.0F));

		body.m_171599_("saddle_armor_r1", CubeListBuilder.m_171558_().m_171514_(92, 28).m_171488_(-7.0F, -7.0F, -7.0F, 14.0F, 14.0F, 14.0F, new CubeDeformation(2.65F)), PartPose.m_171423_(0.0F, 0.0F, 0.3F, -1.7017F, 0.0F, 0.0F));

		// The -1.5708 rad tilt exactly cancels the body's +1.5708, so this box and the next one
		// end up unrotated relative to the root.
		body.m_171599_("hind_rotation_armor_r1", CubeListBuilder.m_171558_().m_171514_(148, 0).m_171488_(-7.0F, -7.0F, -7.0F, 14.0F, 14.0F, 14.0F, new CubeDeformation(2.5F)), PartPose.m_171423_(0.0F, 8.0F, -1.5F, -1.5708F, 0.0F, 0.0F));

		body.m_171599_("front_rotation_armor_r1", CubeListBuilder.m_171558_().m_171514_(92, 0).m_171488_(-7.0F, -7.0F, -7.0F, 14.0F, 14.0F, 14.0F, new CubeDeformation(3.5F)), PartPose.m_171423_(0.0F, -11.5F, 0.5F, -1.5708F, 0.0F, 0.0F));

		// The tail pivot matches the bull's tail, so a clip that turns tail moves this armor piece
		// with it.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.125F, 16.2041F, 5.4693F));

		tail.m_171599_("tail_armor_r1", CubeListBuilder.m_171558_().m_171514_(56, 28).m_171488_(-3.0F, -6.0F, -5.0F, 6.0F, 18.0F, 8.0F, new CubeDeformation(-1.5F)), PartPose.m_171423_(0.0F, 1.2467F, -1.721F, -1.2217F, 0.0F, 0.0F));

		// Leg and foot pivots repeat the bull's: hind legs at x ±6, z 15, feet 12 below, so the
		// same leg rotations apply.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(64, 69).m_171488_(-4.0F, -3.5F, -4.5F, 8.0F, 22.0F, 8.0F, new CubeDeformation(0.3F)), PartPose.m_171419_(-6.0F, -4.5F, 15.0F));

		right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_().m_171514_(96, 69).m_171488_(-4.0F, -2.8F, -2.5F, 8.0F, 22.0F, 8.0F, new CubeDeformation(-0.4F)), PartPose.m_171419_(0.0F, 12.0F, -0.75F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(64, 69).m_171480_().m_171488_(-4.0F, -3.5F, -4.5F, 8.0F, 22.0F, 8.0F, new CubeDeformation(0.3F)).m_171555_(false), PartPose.m_171419_(6.0F, -4.5F, 15.0F));

		left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_().m_171514_(96, 69).m_171480_().m_171488_(-4.0F, -2.8F, -2.5F, 8.0F, 22.0F, 8.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171419_(0.0F, 12.0F, -0.75F));

		// The front legs use deformation 1.3 and their feet 0.5. The hind legs use 0.3 and their
		// feet -0.4.
		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 69).m_171488_(-0.75F, -1.75F, -4.25F, 8.0F, 22.0F, 8.0F, new CubeDeformation(1.3F)), PartPose.m_171419_(-9.0F, -9.0F, -10.5F));

		right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_().m_171514_(32, 69).m_171488_(-3.5F, -3.25F, -3.8F, 8.0F, 22.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(1.5F, 14.25F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 69).m_171480_().m_171488_(-7.25F, -1.75F, -4.25F, 8.0F, 22.0F, 8.0F, new CubeDeformation(1.3F)).m_171555_(false), PartPose.m_171419_(9.0F, -9.0F, -10.5F));

		left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_().m_171514_(32, 69).m_171480_().m_171488_(-4.5F, -3.25F, -3.8F, 8.0F, 22.0F, 8.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171419_(-1.5F, 14.25F, 0.0F));

		// Texture size 256 by 128 is larger than the bull's 192 by 96, so this layer needs its own
		// texture sheet of that size.
		return LayerDefinition.m_171565_(meshdefinition, 256, 128);
	}
}
