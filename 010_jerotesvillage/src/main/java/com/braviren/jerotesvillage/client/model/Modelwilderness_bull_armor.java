/*
 * Defines the armor mesh drawn over the wilderness bull. Constructor, root accessor and per-frame
 * posing are all inherited from Modelwilderness_bull, so only the geometry differs. Its layer
 * declares the same top-level parts as the base layer with the same placements, each wrapped in
 * larger cubes pulled in by negative deformations. Because the inherited constructor looks up
 * "head", this layer has to keep that part.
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

public class Modelwilderness_bull_armor<T extends WildernessBullEntity> extends Modelwilderness_bull<T> {
	/**
	 * Uses its own path, separate from the base model's location, so each layer has a distinct
	 * location.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wilderness_bull_armor"), "main");
	public Modelwilderness_bull_armor(ModelPart root) {
		super(root);
	}

	/**
	 * This static method hides the base class's createBodyLayer rather than overriding it. The
	 * layer that gets built depends on which class name it is called through.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// With -0.4 on each side, these 3x7x3 cubes cover x 6.9..9.1 and y -9.6..-3.4. That
		// encloses the base head's 2x4x2 cubes at 7..9 and -9..-5, plus their mirror images on the
		// other side.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(42, 4).m_171488_(-9.5F, -10.0F, -4.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.4F))
		.m_171514_(42, 4).m_171480_().m_171488_(6.5F, -10.0F, -4.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171419_(0.0F, 4.0F, -12.0F));

		// The z rotation of -3.1416 is -π to four places.
		head.m_171599_("jaw_armor_r1", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-7.0F, -1.5F, -7.0F, 14.0F, 3.0F, 14.0F, new CubeDeformation(-2.8F)), PartPose.m_171423_(0.0F, 4.4F, -3.9F, 0.1745F, 0.0F, -3.1416F));

		// A 14-wide cube shrunk by 2.8 on each side is 8.4 wide. That sits just outside the base
		// head block, which is 8 wide plus 0.05 per side, or 8.1.
		head.m_171599_("head_armor_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -7.0F, -7.0F, 14.0F, 14.0F, 14.0F, new CubeDeformation(-2.8F)), PartPose.m_171423_(0.0F, -1.0F, -3.0F, -0.1745F, 0.0F, 0.0F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(204, 0).m_171488_(-2.0F, -16.05F, 6.4F, 4.0F, 15.0F, 4.0F, new CubeDeformation(-0.8F))
		.m_171514_(0, 45).m_171488_(-5.0F, -14.45F, -2.4F, 10.0F, 14.0F, 10.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(0.0F, 5.0F, 2.0F, 1.5708F, 0.0F, 0.0F));

		body.m_171599_("front_rotation_armor_r1", CubeListBuilder.m_171558_().m_171514_(92, 0).m_171488_(-7.0F, -7.0F, -7.0F, 14.0F, 14.0F, 14.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, -8.0F, 1.0F, -1.5708F, 0.0F, 0.0F));

		body.m_171599_("hind_rotation_armor_r1", CubeListBuilder.m_171558_().m_171514_(148, 0).m_171488_(-7.0F, -7.0F, -7.0F, 14.0F, 14.0F, 14.0F, new CubeDeformation(-1.25F)), PartPose.m_171423_(0.0F, 5.5F, -0.5F, -1.5708F, 0.0F, 0.0F));

		body.m_171599_("saddle_armor_r1", CubeListBuilder.m_171558_().m_171514_(92, 28).m_171488_(-7.0F, -7.0F, -7.0F, 14.0F, 14.0F, 14.0F, new CubeDeformation(-1.1F)), PartPose.m_171423_(0.0F, 0.5F, 0.8F, -1.7017F, 0.0F, 0.0F));

		body.m_171599_("tail_armor_r1", CubeListBuilder.m_171558_().m_171514_(56, 28).m_171488_(-3.0F, -1.5F, -7.0F, 6.0F, 16.0F, 8.0F, new CubeDeformation(-1.75F)), PartPose.m_171423_(0.0F, 12.4397F, 4.092F, -1.2217F, 0.0F, 0.0F));

		// The 8x22x8 leg cubes shrink by 0.7 per side to 6.6x20.6x6.6, enclosing the base hind leg
		// of 4 wide plus 0.1 per side, or 4.2. The foot cubes below shrink by 1.4 to 5.2 wide.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(64, 69).m_171488_(-4.0F, -5.0F, -5.0F, 8.0F, 22.0F, 8.0F, new CubeDeformation(-0.7F)), PartPose.m_171419_(-4.0F, 5.0F, 10.0F));

		right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_().m_171514_(96, 69).m_171488_(-4.0F, -5.3F, -2.75F, 8.0F, 22.0F, 8.0F, new CubeDeformation(-1.4F)), PartPose.m_171419_(0.0F, 8.0F, -0.5F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(64, 69).m_171480_().m_171488_(-4.0F, -5.0F, -5.0F, 8.0F, 22.0F, 8.0F, new CubeDeformation(-0.7F)).m_171555_(false), PartPose.m_171419_(4.0F, 5.0F, 10.0F));

		left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_().m_171514_(96, 69).m_171480_().m_171488_(-4.0F, -5.3F, -2.75F, 8.0F, 22.0F, 8.0F, new CubeDeformation(-1.4F)).m_171555_(false), PartPose.m_171419_(0.0F, 8.0F, -0.5F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 69).m_171488_(-3.0F, -3.0F, -4.0F, 8.0F, 22.0F, 8.0F, new CubeDeformation(-0.7F)), PartPose.m_171419_(-6.0F, 2.0F, -7.0F));

		// Front feet shrink by 0.9 per side instead of 1.4, giving 6.2 wide. That is enough to
		// cover the base front foot's 4x13x5 cube.
		right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_().m_171514_(32, 69).m_171488_(-4.0F, -3.5F, -3.5F, 8.0F, 22.0F, 8.0F, new CubeDeformation(-0.9F)), PartPose.m_171419_(1.0F, 9.5F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 69).m_171480_().m_171488_(-5.0F, -3.0F, -4.0F, 8.0F, 22.0F, 8.0F, new CubeDeformation(-0.7F)).m_171555_(false), PartPose.m_171419_(6.0F, 2.0F, -7.0F));

		left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_().m_171514_(32, 69).m_171480_().m_171488_(-4.0F, -3.5F, -3.5F, 8.0F, 22.0F, 8.0F, new CubeDeformation(-0.9F)).m_171555_(false), PartPose.m_171419_(-1.0F, 9.5F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 256, 128);
	}

}
