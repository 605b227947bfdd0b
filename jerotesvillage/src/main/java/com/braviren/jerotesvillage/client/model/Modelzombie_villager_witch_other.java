/*
 * Builds the mesh for a zombie-villager model that wears a stacked, bending witch hat on a 64 by
 * 64 texture. m_171095_ first declares each part name the parent model is built from, none with
 * cubes, then passes the mesh and its head to addHead, which adds the hat cubes and the nose;
 * addHead has to run after those declarations so that its "head" is the one that remains.
 */
package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public class Modelzombie_villager_witch_other<T extends Zombie> extends ZombieVillagerModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage","zombie_villager_witch_other"), "main");
	public Modelzombie_villager_witch_other(ModelPart root) {
		super(root);
	}

	public static LayerDefinition m_171095_() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// This head handle is the one addHead later hangs the nose on.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition hat = partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		// hat_rim is a child of hat rather than of the root, so it follows the hat's pose.
		hat.m_171599_("hat_rim", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		addHead(meshdefinition, head);

		// The two 64s are the texture width and height; every texture offset below has to fit
		// inside them.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
	public static void addHead(MeshDefinition meshdefinition, PartDefinition head) {
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Replaces the root "head" part with the witch hat geometry; the nose is added to the passed-in head part
		PartDefinition head_r1 = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -10.05F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Texture offsets are stacked down the sheet by each box's height plus depth: the 10x2x10
		// brim at v 0 takes 12 rows, so this 7x4x7 cube starts at 12 and takes 11, then the 4x4x4
		// at 23 takes 8, leaving the tip at 31.
		head_r1.m_171599_("hat_r1", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-3.25F, -38.05F, -3.0F, 7.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9999F, 24.1769F, -1.9955F, -0.0524F, 0.0F, 0.0262F));

		// Each higher piece is smaller and has a larger first rotation value (-0.0524, -0.157,
		// then -0.3653), so the hat bends more toward its tip.
		head_r1.m_171599_("hat_r2", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-1.5F, -42.05F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.1866F, 23.7845F, -6.3849F, -0.157F, 0.0027F, 0.0785F));

		// The 0.25 deformation grows this 1x2x1 tip on every side, to 1.5x2.5x1.5.
		head_r1.m_171599_("hat_r3", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171488_(0.25F, -44.05F, 1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-7.4547F, 20.5976F, -15.173F, -0.3653F, 0.0191F, 0.1819F));

		// A -0.25 deformation shrinks this 1x1x1 cube to 0.5 on each side.
		head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, 3.0F, -6.75F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));
	}
}
