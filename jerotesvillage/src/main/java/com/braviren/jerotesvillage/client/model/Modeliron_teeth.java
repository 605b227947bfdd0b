/*
 * Builds and poses a blocky creature with a hinged head and jaw, a two-layer torso and two legs,
 * textured from a 64 by 32 sheet. createBodyLayer defines the part tree, and the constructor
 * fetches the parts by name from the baked root, so the names in both places must match. Each
 * frame the setup method writes head and leg rotations from the look angles, the walk cycle and
 * the entity's attack tick. The render method then draws the five top-level parts, and the jaw is
 * drawn as a child of the head.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.MagicSummoned.IronTeeth.IronTeethEntity;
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
import net.minecraft.util.Mth;

public class Modeliron_teeth<T extends IronTeethEntity> extends EntityModel<T> {
	
	/**
	 * Key under which the layer from createBodyLayer is registered; the root baked from it is what
	 * the constructor receives.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "iron_teeth"), "main");
	private final ModelPart head;
	private final ModelPart jaw;
	private final ModelPart body;
	private final ModelPart body2;
	private final ModelPart left_leg;
	private final ModelPart right_leg;

	public Modeliron_teeth(ModelPart root) {
		this.head = root.m_171324_("head");
		// The jaw is looked up under head, not root, because createBodyLayer attaches it there, so
		// it turns with the head and is drawn along with it.
		this.jaw = this.head.m_171324_("jaw");
		this.body = root.m_171324_("body");
		this.body2 = root.m_171324_("body2");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -11.0F, 8.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, 4.0F));

		head.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(26, 0).m_171488_(-2.0F, -5.0F, -4.5F, 4.0F, 6.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -2.0F, 2.5F, 0.3927F, 0.0F, 0.0F));

		PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(-4.0F, -1.0F, -9.0F, 8.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, -2.0F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(52, 1).m_171488_(-2.0F, 0.0F, -1.0F, 4.0F, 6.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		PartDefinition cube_r1 = body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(40, 1).m_171488_(-2.0F, -3.0F, 1.0F, 4.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, 0.0F, -0.5236F, 0.0F, 0.0F));

		// body2 repeats body's boxes and pivots but is inflated by 0.4 instead of 0.1 (and 0.2
		// instead of 0.0 on its tilted box), so it renders as a slightly larger shell around body.
		PartDefinition body2 = partdefinition.m_171599_("body2", CubeListBuilder.m_171558_().m_171514_(52, 20).m_171488_(-2.0F, 0.0F, -1.0F, 4.0F, 6.0F, 2.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		PartDefinition cube_r2 = body2.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(40, 20).m_171488_(-2.0F, -3.0F, 1.0F, 4.0F, 6.0F, 2.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, -3.0F, 0.0F, -0.5236F, 0.0F, 0.0F));

		// The left leg mirrors the texture on all three boxes, while the right leg mirrors only
		// its bottom box. Both use the same UV offsets, and the pivots at x 1.9 and -1.9 place
		// them symmetrically.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(36, 9).m_171480_().m_171488_(-0.9F, -1.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(44, 9).m_171480_().m_171488_(-0.9F, 8.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.2F)).m_171555_(false)
		.m_171514_(52, 9).m_171480_().m_171488_(-0.9F, 10.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.3F)).m_171555_(false), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(36, 9).m_171488_(-1.1F, -1.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 9).m_171488_(-1.1F, 8.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.2F))
		.m_171514_(52, 9).m_171480_().m_171488_(-1.1F, 10.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.3F)).m_171555_(false), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Look angles arrive in degrees and are converted to radians, so a 90 degree yaw gives
		// about 1.571.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// f and f1 set the swing amplitude: at a limbSwingAmount of 1 each leg swings up to 0.4
		// radians.
		float f = 0.4F * limbSwingAmount;
		float f1 = 0.4F * limbSwingAmount;
		// Adding pi to the left leg's phase puts it half a cycle away from the right leg, so the
		// legs alternate.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * f;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * f1;
		int attackTick = entity.getAttackTick();
		// Once attackTick passes 7, the head pitch and the jaw follow the same wave with a period
		// of 15 but with opposite signs and scales of 1.5 and -2.0, so the jaw drops as the head
		// tilts. The head is also stretched on y and z during this phase.
		if (attackTick > 7) {
			this.head.f_104203_ = 1.5F * Mth.m_14156_(attackTick, 15.0F);
			this.jaw.f_104203_ = -2.0F * Mth.m_14156_(attackTick, 15.0F);
			this.head.f_233554_ = 1.5F;
			this.head.f_233555_ = 2.0F;
		} else {
			this.head.f_233554_ = 1.0F;
			this.head.f_233555_ = 1.0F;
			this.head.f_104203_ = headPitch * 0.0004F;
			this.jaw.f_104203_ = 0.0F;
		}
		// This runs last, so a sitting, non-wandering entity gets a head pitch of 0.5 radians even
		// in the middle of an attack.
		if (entity.isInSittingPose() && !entity.isWander()) {
			this.head.f_104203_ = 0.5F;
		}
	}
}
