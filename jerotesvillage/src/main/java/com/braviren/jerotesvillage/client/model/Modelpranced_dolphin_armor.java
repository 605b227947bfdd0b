/*
 * Defines an armor shell mesh for the pranced dolphin that reuses the dolphin model class, handing
 * its baked root to the parent constructor. createBodyLayer builds a tree named body, head, tail
 * with tail_fin, nose, and right, left and back fins on a 64 by 64 texture. Only the body, its
 * mane strip and the head carry cubes; the rest are empty pivots.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Animal.PrancedDolphinEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class Modelpranced_dolphin_armor<T extends PrancedDolphinEntity> extends Modelpranced_dolphin<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "pranced_dolphin_armor"), "main");
	public Modelpranced_dolphin_armor(ModelPart root) {
		super(root);
	}
	
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The -0.85 deformation shrinks the 10 by 10 by 22 box to 8.3 by 8.3 by 20.3.
		PartDefinition body_armor = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-5.0F, -8.4F, -4.0F, 10.0F, 10.0F, 22.0F, new CubeDeformation(-0.85F)), PartPose.m_171419_(0.0F, 24.0F, -3.0F));

		// A rotation of 90 degrees about x lays this 16-long strip flat along the top of the body.
		body_armor.m_171599_("mane_armor_r1", CubeListBuilder.m_171558_().m_171514_(56, 36).m_171488_(-1.0F, -8.0F, -1.0F, 2.0F, 16.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -7.5F, 1.0F, 1.5708F, 0.0F, 0.0F));

		// Parts without cubes draw nothing but still add a named, positioned pivot to the tree.
		body_armor.m_171599_("nose", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 3.0F));

		// A deformation of 2.1 grows the 4 by 5 by 5 box to 8.2 by 9.2 by 9.2.
		body_armor.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-2.0F, -1.2F, -1.1F, 4.0F, 5.0F, 5.0F, new CubeDeformation(2.1F)), PartPose.m_171419_(0.0F, -4.0F, -3.0F));

		PartDefinition tail = body_armor.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.5F, 14.0F));

		tail.m_171599_("tail_fin", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 9.0F));

		body_armor.m_171599_("right_fin", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.5F, -1.0F, 1.0F, 0.6109F, 0.0F, -1.5708F));

		body_armor.m_171599_("left_fin", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.5F, 0.0F, 1.0F, 0.6109F, 0.0F, 1.5708F));

		body_armor.m_171599_("back_fin", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -11.0F, -2.0F));

		// The UV offsets above, such as (0, 32) and (56, 36), are read against this 64 by 64 size.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
}
