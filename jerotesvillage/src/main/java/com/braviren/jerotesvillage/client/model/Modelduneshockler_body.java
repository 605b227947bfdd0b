/*
 * Defines a static mesh, textured at 256x256, for the duneshockler body part. It has one main part
 * carrying the boxes and four rotated child parts, and no animation. The constructor keeps only
 * the root and m_6973_ does nothing, so every frame draws the mesh in the pose set in
 * createBodyLayer.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Part.DuneshocklerPart;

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

public class Modelduneshockler_body<T extends DuneshocklerPart> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "duneshockler_body"), "main");
	/**
	 * Only the root is stored; child parts are never looked up because nothing moves them.
	 */
	private final ModelPart root;

	public Modelduneshockler_body(ModelPart root) {
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshDefinition = new MeshDefinition();
		PartDefinition partDefinition = meshDefinition.m_171576_();

		// main holds the central 25-unit cube twice, once inflated by 0.25 as an outer shell. It
		// also holds three 6x8x5 blocks along Z, two 5x8x6 blocks on the X sides, and a 4x7x30
		// ridge along Z.
		PartDefinition main = partDefinition.m_171599_("main", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-12.2143F, -4.9258F, -12.5F, 25.0F, 25.0F, 25.0F, new CubeDeformation(0.25F))
						.m_171514_(0, 100).m_171488_(-12.2143F, -4.9258F, -12.5F, 25.0F, 25.0F, 25.0F, new CubeDeformation(0.0F)).m_171514_(168, 0).m_171488_(-2.7143F, -8.9258F, -17.0F, 6.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
						.m_171514_(168, 13).m_171488_(-2.7143F, -8.9258F, -2.5F, 6.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(168, 26).m_171488_(-2.7143F, -8.9258F, 12.0F, 6.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
						.m_171514_(68, 150).m_171488_(-16.7143F, -7.9258F, -2.5F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(68, 164).m_171488_(12.2857F, -7.9258F, -2.5F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(100, 140).m_171488_(-1.7143F, -7.9258F, -15.0F, 4.0F, 7.0F, 30.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-0.2857F, -9.0742F, 0.0F));

		// The same 4x7x30 ridge is turned -pi/2 about Y, so it crosses the first ridge at a right
		// angle.
		main.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 150).m_171488_(-2.0F, -3.5F, -15.0F, 4.0F, 7.0F, 30.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.2857F, -3.4258F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// body_r2 and body_r3 are zero-width 36x34 planes on either X side, tilted about Z by
		// 0.3491 and -0.3927 radians.
		main.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(100, 70).m_171488_(0.0F, -7.0F, -17.0F, 0.0F, 36.0F, 34.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-12.2143F, 7.0742F, 0.0F, 0.0F, 0.0F, 0.3491F));

		main.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171488_(0.0F, -7.0F, -17.0F, 0.0F, 36.0F, 34.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(12.7857F, 7.0742F, 0.0F, 0.0F, 0.0F, -0.3927F));

		// A second 25-unit cube is turned pi/4 about Y, occupying the same space as main's cube.
		main.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-12.5F, -12.5F, -12.5F, 25.0F, 25.0F, 25.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.2857F, 7.5742F, 0.0F, 0.0F, -0.7854F, 0.0F));
		return LayerDefinition.m_171565_(meshDefinition, 256, 256);
	}

	/**
	 * Left empty, so the parts keep their built pose whatever the entity's state.
	 */
	@Override
	public void m_6973_(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
