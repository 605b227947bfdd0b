/*
 * Defines a model of a boxy head with two pairs of flat wing planes on a 64 by 64 texture. The
 * constructor only keeps the baked root, m_142109_ hands it back for rendering, and the setup
 * method is empty, so the model is drawn in the rest pose built by createBodyLayer.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Monster.Elite.LightningWormEntity;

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

public class Modellightning_worm<T extends LightningWormEntity> extends HierarchicalModel<T> {
	
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "lightning_worm"), "main");
	/**
	 * No child parts are fetched because nothing is animated; the wings reach the screen only
	 * through this root.
	 */
	private final ModelPart root;

	public Modellightning_worm(ModelPart root) {
		this.root = root;
	}
	
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head stacks four boxes at one pivot 19 units down: a 9 by 9 by 10 core, a 2-deep
		// front plate, a wider 11 by 11 rim, and an 11 by 11 by 5 sleeve shrunk by 0.25.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0)
		.m_171488_(-4.5F, -4.0F, -5.0F, 9.0F, 9.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 32).m_171488_(-4.5F, -4.0F, -7.0F, 9.0F, 9.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 19).m_171488_(-5.5F, -5.0F, -7.0F, 11.0F, 11.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 43).m_171488_(-5.5F, -5.0F, -5.25F, 11.0F, 11.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(0.0F, 19.0F, 0.0F));

		// Each wing is an empty pivot holding two 9 by 7 planes placed 9 units apart vertically
		// and tilted 0.7854 radians (45 degrees) in opposite directions around z.
		PartDefinition right_wing = head.m_171599_("right_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.5F, -4.0F, -3.0F));

		PartDefinition cube_r1 = right_wing.m_171599_("right_wing_r1", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(-4.5F, 0.0F, -3.0F, 9.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, 9.0F, 3.0F, 0.0F, 0.0F, -0.7854F));

		PartDefinition cube_r2 = right_wing.m_171599_("right_wing_r2", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(-4.5F, 0.0F, -3.0F, 9.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, 0.0F, 3.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition left_wing = head.m_171599_("left_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.5F, -4.0F, -3.0F));

		// The left planes mirror the right ones: the UVs are mirrored, and both the x offsets and
		// the tilts flip sign.
		PartDefinition cube_r3 = left_wing.m_171599_("left_wing_r1", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171480_().m_171488_(-4.5F, 0.0F, -3.0F, 9.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.5F, 9.0F, 3.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition cube_r4 = left_wing.m_171599_("left_wing_r2", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171480_().m_171488_(-4.5F, 0.0F, -3.0F, 9.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.5F, 0.0F, 3.0F, 0.0F, 0.0F, -0.7854F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	/**
	 * Left empty, so nothing moves with the look angles, walking or age.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}
}
