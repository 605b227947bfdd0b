/*
 * Defines the armor layer drawn over the scaly bear. It has a head with an empty ear pivot, a body
 * with a front_body child, and four legs that each carry a foot. Every cube except the snout has a
 * CubeDeformation, so it renders a little larger or smaller than its stated size. Posing and
 * drawing come from Modelscaly_bear, which is given the same baked root; createBodyLayer supplies
 * the mesh that is baked under LAYER_LOCATION.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Animal.ScalyBearEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class Modelscaly_bear_armor<T extends ScalyBearEntity> extends Modelscaly_bear<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "scaly_bear_armor"), "main");
	private final ModelPart root;
	private final ModelPart head;

	public Modelscaly_bear_armor(ModelPart root) {
		// The parent is handed the whole baked tree, so the geometry defined below is what it
		// poses and draws.
		super(root);
		this.root = root;
		// The string must match the "head" part added in createBodyLayer, or the lookup cannot
		// find the part.
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The -0.2 deformation shrinks the 11x11x9 head box by 0.2 on every side, so it renders as
		// 10.6x10.6x8.6. The small cube at texture offset (47,0) keeps its stated size.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(78, 0).m_171488_(-5.5F, -6.5F, -7.0F, 11.0F, 11.0F, 9.0F, new CubeDeformation(-0.2F))
				.m_171514_(47, 0).m_171488_(-3.5F, -1.5F, -8.0F, 7.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 10.0F, -13.0F));

		// Has no cubes, so it only provides a pivot 5 units above and 3.5 behind the head pivot.
		head.m_171599_("ear", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.0F, -3.5F));

		// Turned 1.5708 rad (a quarter turn) about X, so the 14-unit cube lies along the bear's
		// length. The 0.5 deformation makes each side render as 15.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-7.0F, -0.5F, -7.25F, 14.0F, 14.0F, 14.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, 7.75F, -0.5F, 1.5708F, 0.0F, 0.0F));

		// As a child of body it inherits that quarter turn, so its -6.5 offset is measured in the
		// rotated frame.
		body.m_171599_("front_body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-8.0F, -6.0F, -7.5F, 16.0F, 12.0F, 15.0F, new CubeDeformation(0.3F)), PartPose.m_171419_(0.0F, -6.5F, 0.25F));

		// Both hind legs use texture offset (104,20). The left one adds an extra builder call
		// before its cube and passes false to m_171555_ after it.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(104, 20).m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 9.0F, 8.0F, new CubeDeformation(0.35F)), PartPose.m_171419_(-4.5F, 7.0F, 6.0F));

		right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_().m_171514_(104, 37).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 12.0F, 8.0F, new CubeDeformation(0.3F)), PartPose.m_171419_(0.0F, 7.0F, 0.0F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(104, 20).m_171480_().m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 9.0F, 8.0F, new CubeDeformation(0.35F)).m_171555_(false), PartPose.m_171419_(4.5F, 7.0F, 6.0F));

		left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_().m_171514_(104, 37).m_171480_().m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 12.0F, 8.0F, new CubeDeformation(0.3F)).m_171555_(false), PartPose.m_171419_(0.0F, 7.0F, 0.0F));

		// The right box spans x -5..0 from a pivot at -3.5, so in model space it covers
		// -8.5..-3.5. The left leg's box spans 0..5 from 3.5, covering 3.5..8.5, so the front legs
		// extend outward.
		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(78, 20).m_171488_(-5.0F, -2.0F, -4.0F, 5.0F, 9.0F, 8.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(-3.5F, 6.0F, -6.0F));

		// Feet use a 0.3 deformation, less than the 0.4 on the upper front leg, so the upper part
		// renders slightly wider.
		right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_().m_171514_(78, 37).m_171488_(-5.0F, -2.0F, -4.0F, 5.0F, 12.0F, 8.0F, new CubeDeformation(0.3F)), PartPose.m_171419_(0.0F, 8.0F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(78, 20).m_171480_().m_171488_(0.0F, -2.0F, -4.0F, 5.0F, 9.0F, 8.0F, new CubeDeformation(0.4F)).m_171555_(false), PartPose.m_171419_(3.5F, 6.0F, -6.0F));

		left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_().m_171514_(78, 37).m_171480_().m_171488_(0.0F, -2.0F, -4.0F, 5.0F, 12.0F, 8.0F, new CubeDeformation(0.3F)).m_171555_(false), PartPose.m_171419_(0.0F, 8.0F, 0.0F));

		// The texture is 128x128, and every texture offset above must leave room for its box's
		// unwrapped faces inside it.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
}
