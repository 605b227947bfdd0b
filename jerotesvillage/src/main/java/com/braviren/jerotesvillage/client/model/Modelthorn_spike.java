/*
 * An entity model for the "thorn_spike" layer that renders its root part itself, since it extends
 * EntityModel rather than HierarchicalModel: createBodyLayer gives the mesh, the baked root comes
 * in through the constructor, and m_7695_ draws it.
 */
package com.braviren.jerotesvillage.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder for the art: the layer "thorn_spike" of the thorn spike, with an empty mesh.
 */
public class Modelthorn_spike<T extends Entity> extends EntityModel<T> {
	/**
	 * Registering and baking must use this one key so the constructor's root matches this mesh.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "thorn_spike"), "main");
	private final ModelPart root;

	public Modelthorn_spike(ModelPart root) {
		this.root = root;
	}

	/**
	 * Just the root part, on a 64 by 64 texture.
	 */
	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(new MeshDefinition(), 64, 64);
	}

	/**
	 * Empty, so the root keeps the pose it was built with.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Passes the caller's pose stack, buffer, packed light and overlay, and colour unchanged to
	 * the root part, which draws itself and its children.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
