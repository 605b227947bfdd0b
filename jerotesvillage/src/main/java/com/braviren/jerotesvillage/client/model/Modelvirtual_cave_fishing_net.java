/*
 * Model for a flat fishing net made of one part, base. The part holds a 30x30 box 3 tall, a 30x30
 * zero-height plane at the same top face, and a small 8x8 box. It is turned about π around z, so
 * it is drawn upside down. Rendering draws only base, and setupAnim does nothing, so the net never
 * moves.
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

public class Modelvirtual_cave_fishing_net<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "virtual_cave_fishing_net"), "main");
	public final ModelPart base;
	public Modelvirtual_cave_fishing_net(ModelPart root) {
		// base is the only child looked up; it is the part that rendering draws.
		this.base = root.m_171324_("base");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The -3.1416 rad z rotation flips the part upside down. Around the pivot at y 23.3333,
		// the 3-tall box (local y -0.1667 to 2.8333) ends up at about y 20.5 to 23.5, and the
		// small box at about y 23.5 to 25.5.
		partdefinition.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-15.0F, -0.1667F, -15.0F, 30.0F, 3.0F, 30.0F, new CubeDeformation(0.0F))
		.m_171514_(2, 34).m_171488_(-15.0F, -0.1667F, -15.0F, 30.0F, 0.0F, 30.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 33).m_171488_(-4.0F, -2.1667F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 23.3333F, 0.0F, 0.0F, 0.0F, -3.1416F));

		// The texture is 128 wide and 64 tall, enough for the 30x30 box's UV layout starting at
		// (0, 0).
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	/**
	 * Draws base and its cubes with the caller's pose stack, light, overlay and colour; nothing
	 * else is rendered.
	 */
	@Override
	public void m_7695_(PoseStack ms, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		base.m_104306_(ms, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Empty, so the net keeps the pose given in createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch){}


}
