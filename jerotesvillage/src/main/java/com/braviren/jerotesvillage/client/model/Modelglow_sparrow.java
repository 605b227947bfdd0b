package com.braviren.jerotesvillage.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder for the art: the glow sparrow layer "glow_sparrow" with an empty mesh; it is drawn
 * on a player's shoulder and as the Wonderlin fake ears.
 */
public class Modelglow_sparrow<T extends Entity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "glow_sparrow"), "main");
	private final ModelPart root;

	public Modelglow_sparrow(ModelPart root) {
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		// This layer passes 32, 32, unlike the 64, 64 used by the other empty layers in this
		// package.
		return LayerDefinition.m_171565_(new MeshDefinition(), 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/** Draws the model where it sits on a shoulder; the empty mesh leaves nothing to pose. */
	public void renderOnShoulder(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, int tickCount) {
		// All the pose arguments and tickCount are ignored; the root is drawn as it stands, with
		// the four float arguments at 1.0F.
		this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
