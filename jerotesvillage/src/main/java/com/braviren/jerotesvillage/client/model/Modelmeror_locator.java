/*
 * Describes and poses the meror locator's model. The model is a flat square body with four corner
 * posts and an eye cube on each side, plus four flat rotor planes over the corners.
 * createBodyLayer builds the part tree on a 32 by 32 texture, and the constructor fetches the five
 * top-level parts by the names used there. The pose step turns the body with head yaw and spins
 * the rotors. The render step then draws the five parts in turn with the same light, overlay and
 * color.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Neutral.MerorLocatorEntity;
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

public class Modelmeror_locator<T extends MerorLocatorEntity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "meror_locator"), "main");
	/**
	 * Only these five top-level parts are held; the eye children of body move and draw with it.
	 */
	private final ModelPart body;
	private final ModelPart fly_1;
	private final ModelPart fly_2;
	private final ModelPart fly_3;
	private final ModelPart fly_4;

	public Modelmeror_locator(ModelPart root) {
		// Each name here must match one registered in createBodyLayer below.
		this.body = root.m_171324_("body");
		this.fly_1 = root.m_171324_("fly_1");
		this.fly_2 = root.m_171324_("fly_2");
		this.fly_3 = root.m_171324_("fly_3");
		this.fly_4 = root.m_171324_("fly_4");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The body pivot sits at y 24 and its cubes span y -4.5 to 0 around it, so the model
		// occupies y 19.5 to 24. The four 1x3x1 posts are shrunk by 0.1 on each side, and the
		// 2x2x2 cube at z -4 to -2 is the front eye.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -2.0F, -3.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 12).m_171488_(-2.5F, -4.5F, -2.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.1F))
		.m_171514_(0, 12).m_171488_(1.5F, -4.5F, -2.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.1F))
		.m_171514_(0, 12).m_171488_(1.5F, -4.5F, 1.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.1F))
		.m_171514_(0, 12).m_171488_(-2.5F, -4.5F, 1.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.1F))
		.m_171514_(0, 16).m_171488_(-1.0F, -2.0F, -4.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The three eye children reuse one 2x2x2 cube placed at x -3, z 3 and x 3. They are turned
		// about Y by 90, 180 and -90 degrees (1.5708, 3.1416 and -1.5708 radians), so together
		// with the front eye there is one eye on each of the four sides.
		body.m_171599_("eye4_r1", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-3.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		body.m_171599_("eye3_r1", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.0F, 3.0F, 0.0F, 3.1416F, 0.0F));

		body.m_171599_("eye2_r1", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// Each rotor is a 4x4 plane of zero height at a corner, x and z plus or minus 2. Its pivot
		// is at y 19.75, 0.25 from the post tops at y 19.5. The four rotors differ only in that
		// pivot.
		partdefinition.m_171599_("fly_1", CubeListBuilder.m_171558_().m_171514_(-4, 8).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 19.75F, -2.0F));

		partdefinition.m_171599_("fly_2", CubeListBuilder.m_171558_().m_171514_(-4, 8).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 19.75F, -2.0F));

		partdefinition.m_171599_("fly_3", CubeListBuilder.m_171558_().m_171514_(-4, 8).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 19.75F, 2.0F));

		partdefinition.m_171599_("fly_4", CubeListBuilder.m_171558_().m_171514_(-4, 8).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 19.75F, 2.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This converts degrees to radians: a head yaw of 90 gives about 1.5708. The eye children
		// turn with the body, but the rotors are top-level parts and do not follow this turn.
		this.body.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		// The rotors only spin while airborne
		if (!entity.m_20096_()) {
			// ageInTicks is used directly as the angle in radians, so each rotor turns one radian
			// per tick, a full turn roughly every 6.3 ticks. On the ground these fields are not
			// touched, so the rotors keep their last angle.
			this.fly_1.f_104204_ = ageInTicks;
			this.fly_2.f_104204_ = ageInTicks;
			this.fly_3.f_104204_ = ageInTicks;
			this.fly_4.f_104204_ = ageInTicks;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The rotors are drawn as separate roots, so they are placed only by their own pivots and
		// not by the body's rotation.
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		fly_1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		fly_2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		fly_3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		fly_4.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
