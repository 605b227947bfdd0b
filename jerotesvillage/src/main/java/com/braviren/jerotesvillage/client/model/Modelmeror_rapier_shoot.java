/*
 * Defines the projectile model for the meror rapier shot: one arrow part made of crossed flat
 * planes on a 64 by 32 texture. createBodyLayer builds it and the constructor fetches it by name.
 * Because the pose step does nothing, it is drawn exactly as built.
 */
package com.braviren.jerotesvillage.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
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

public class Modelmeror_rapier_shoot<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "meror_rapier_shoot"), "main");
	private final ModelPart arrow;

	public Modelmeror_rapier_shoot(ModelPart root) {
		this.arrow = root.m_171324_("arrow");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The arrow is three zero-thickness planes: a 32x9 blade face, a 0x5x3 cross plane at x 5,
		// and a 32x0x5 horizontal plane, so the shot shows from both side and top views. The pose
		// turns the whole part by -90 degrees about both X and Z, pivoted at y 22.5, z -2.
		partdefinition.m_171599_("arrow", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -6.5F, 0.0F, 32.0F, 9.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 11).m_171488_(5.0F, -4.5F, -1.5F, 0.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(-5, 9).m_171488_(-1.0F, -2.0F, -2.5F, 32.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 22.5F, -2.0F, -1.5708F, 0.0F, -1.5708F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	/**
	 * Left empty, so the arrow keeps its built pose every frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		arrow.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
