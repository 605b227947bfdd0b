/*
 * Renders the eye disc as an 18×18 plate, a wider 27×27 frame plane, and a separate eye plane
 * floating just in front of them. Each frame the body takes the entity's full head yaw and pitch.
 * The eye, a child of the body, adds a tenth of that same turn on top. Rendering draws only the
 * body, which carries the eye with it.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Monster.EyeDiscEntity;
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

public class Modeleye_disc<T extends EyeDiscEntity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "eye_disc"), "main");
	private final ModelPart body;
	private final ModelPart eye;

	public Modeleye_disc(ModelPart root) {
		this.body = root.m_171324_("body");
		// The eye is looked up under the body rather than the root, because createBodyLayer
		// attaches it there.
		this.eye = this.body.m_171324_("eye");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-9.0F, -9.0F, -0.5F, 18.0F, 18.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, 37).m_171488_(-13.5F, -13.5F, 0.0F, 27.0F, 27.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 10.0F, 0.0F));

		// The eye plane sits 1.7498 units toward -z, clear of the plate's front face at z -0.5.
		body.m_171599_("eye", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-9.0F, -9.0F, 0.0F, 18.0F, 18.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.0109F, 0.0F, -1.7498F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts degrees to radians: a netHeadYaw of 90 becomes 90 / 57.2958 ≈ 1.5708.
		this.body.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		this.body.f_104203_ = headPitch / (180F / (float)Math.PI);
		// Because the eye is a child of the body, its 0.1 share stacks on the body's turn: a 90°
		// yaw gives 1.5708 plus 0.1571 rad, about 99° in total.
		this.eye.f_104204_ = (netHeadYaw / (180F / (float)Math.PI)) * 0.1F;
		this.eye.f_104203_ = (headPitch / (180F / (float)Math.PI)) * 0.1F;

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the body is drawn; its child eye renders along with it, so no separate eye call is
		// needed.
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
