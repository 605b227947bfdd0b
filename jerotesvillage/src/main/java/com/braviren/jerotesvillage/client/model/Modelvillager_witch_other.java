/*
 * Builds a villager-shaped model whose head is a pointed hat with a small nose. createBodyLayer
 * adds the villager part names with no cubes, then addHead replaces the head with a brim, three
 * stacked tiers that lean more the higher they go, and a nose. There is no setupAnim override, so
 * posing comes entirely from the parent.
 */
package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelvillager_witch_other<T extends Entity> extends VillagerModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "villager_witch_other"), "main");
	
	/**
	 * No parts are kept here; the whole baked root goes to the parent.
	 */
	public Modelvillager_witch_other(ModelPart root) {super(root);}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition hat = head.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		hat.m_171599_("hat_rim", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		head.m_171599_("nose", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		body.m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("arms", CubeListBuilder.m_171558_(), PartPose.f_171404_);


		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		// The head definition from above is passed in, and the nose is attached to the head
		// that addHead creates.
		addHead(meshdefinition, head);

		// The texture is 64 by 64; the highest UV offset used is (0, 31) for the hat tip.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	public static void addHead(MeshDefinition meshDefinition, PartDefinition head) {
		PartDefinition partdefinition = meshDefinition.m_171576_();

		// The brim is 10x2x10 and spans y -10.05 to -8.05, which is the top of the head. The local
		// variable holding it is named hat, but the part it adds is head.
		PartDefinition hat = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -10.05F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition hatPart = hat.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		hatPart.m_171599_("hat_rim", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		// The box's y of -38.05 is offset by the pivot's 24.18, so before rotation this tier spans
		// about y -13.9 to -9.9 and rests on the brim. Its slight x and z rotation starts the
		// lean.
		hat.m_171599_("hat_r1", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-3.25F, -38.05F, -3.0F, 7.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9999F, 24.1769F, -1.9955F, -0.0524F, 0.0F, 0.0262F));

		// The same offsetting puts this tier at about y -18.3 to -14.3. Its x rotation of -0.157
		// is three times that of the tier below, so the cone bends further.
		hat.m_171599_("hat_r2", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-1.5F, -42.05F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.1866F, 23.7845F, -6.3849F, -0.157F, 0.0027F, 0.0785F));

		// The tip lands at about y -23.5 to -21.5 and leans most, at -0.365 rad about x. Its
		// inflation of 0.25 on each side draws the 1x2x1 box as 1.5x2.5x1.5.
		hat.m_171599_("hat_r3", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171488_(0.25F, -44.05F, 1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-7.4547F, 20.5976F, -15.173F, -0.3653F, 0.0191F, 0.1819F));

		// The -0.25 deformation shrinks the 1x1x1 cube to 0.5 on each axis. The pivot y of -4 plus
		// the box y of 3 places the nose at y -1, in front of the face at z -6.75. It shares
		// texture offset (0, 0) with the brim.
		hat.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, 3.0F, -6.75F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));
	}
}
