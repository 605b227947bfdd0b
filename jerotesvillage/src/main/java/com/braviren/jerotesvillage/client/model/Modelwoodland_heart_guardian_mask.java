/*
 * Defines a mask drawn only as a head piece. All geometry sits under "head", every other humanoid
 * part is built empty, and the render method draws just the head. Posing is left entirely to
 * HumanoidModel, because m_6973_ only forwards its arguments to the superclass.
 */
package com.braviren.jerotesvillage.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class Modelwoodland_heart_guardian_mask extends HumanoidModel<LivingEntity> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "woodland_heart_guardian_mask"), "main");
	/**
	 * A public reference to the same "head" part in the baked tree, so outside code can reach it
	 * directly. The render method draws only this part.
	 */
	public final ModelPart head;

	public Modelwoodland_heart_guardian_mask(ModelPart root) {
		super(root);
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Each of these standard humanoid parts gets no cubes and a PartPose.f_171404_ pose. They
		// exist in the tree by name but contribute no geometry.
		partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		// Two mirror-image pairs of boxes, symmetric about x 0. The 6×2×2 bars span x 4.5 to 10.5
		// and -10.5 to -4.5 at y -10.5 to -8.5. The 2×5×2 posts sit on their outer ends, at x 8.5
		// to 10.5 and -10.5 to -8.5, rising from y -10.5 to -15.5. Each pair reuses one texture
		// offset, with m_171480_ before the first box and m_171555_(false) before the second.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(24, 18).m_171480_().m_171488_(4.5F, -10.5F, -2.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171555_(false).m_171514_(24, 18).m_171488_(-10.5F, -10.5F, -2.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 0).m_171480_().m_171488_(8.5F, -15.5F, -2.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171555_(false).m_171514_(32, 0).m_171488_(-10.5F, -15.5F, -2.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The main mask blocks are children of head with their own poses. In each pose, only the
		// first of the last three values is nonzero: -0.1745 for head_r1 and -0.5236 for head_r2.
		// This tilts them while the head's own pose stays at 0,0,0.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -4.25F, -5.0F, 9.0F, 11.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.5F, 0.0F, -0.1745F, 0.0F, 0.0F));
		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-3.375F, -5.375F, -2.8125F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2813F, -4.2936F, -3.1203F, -0.5236F, 0.0F, 0.0F));
		// The texture offsets used above, up to 32,0 and 24,18, have to fit this 64×64 size.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
	/**
	 * Returns this same instance for any entity, so every caller shares one model and one pose
	 * state.
	 */
	public Modelwoodland_heart_guardian_mask getArmor(LivingEntity entity) {
		return this;
	}
	@Override
	public void m_6973_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}
	/**
	 * Only head is rendered, with the caller's pose stack, light, overlay and colour. Body, arms
	 * and legs are never drawn, even after the superclass has posed them.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	}
