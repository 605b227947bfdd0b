/*
 * Builds the mesh for a small four-legged creature and poses it each frame from a
 * RuinsMouseEntity. createBodyLayer defines the cubes, pivots and 64 by 32 texture under part
 * names, and the constructor looks those names up on the baked root, so the two must agree.
 * m_6973_ aims the head from the look angles, or holds it in a repeating downward wobble while
 * getTeethUseTick is positive, and swings the legs in diagonal pairs.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Animal.RuinsMouseEntity;

import net.minecraft.client.model.QuadrupedModel;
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

public class Modelruins_mouse<T extends RuinsMouseEntity> extends QuadrupedModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "ruins_mouse"), "main");
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart leftFrontLeg;
	private final ModelPart rightFrontLeg;
	private final ModelPart leftHindLeg;
	private final ModelPart rightHindLeg;

	public Modelruins_mouse(ModelPart root) {
		super(root, true, 16.0f, 2.25f, 2.4f, 2.0f, 24);
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		// Each leg field is bound to the part built for the opposite side, so leftFrontLeg and
		// leftHindLeg move the cubes pivoted at negative x, and the two right fields move those at
		// positive x.
		this.leftFrontLeg = root.m_171324_("right_front_leg");
		this.rightFrontLeg = root.m_171324_("left_front_leg");
		this.leftHindLeg = root.m_171324_("right_hind_leg");
		this.rightHindLeg = root.m_171324_("left_hind_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0,0).m_171488_(-2.5F, -2.0F, -2.0F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(-1, 8).m_171488_(-1.5F, -0.02F, -4.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 14).m_171488_(-3.0F, -4.0F, 1.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(6, 14).m_171488_(1.0F, -4.0F, 1.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.0F, -9.0F));

		// The body pivot turns 1.5708 radians (90 degrees) about x, so its boxes, laid out along
		// y, lie lengthwise once posed.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(18,0)
				.m_171488_(-3.0F, -6.0F, -3.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 9).m_171488_(-3.5F, -3.0F, -4.0F, 7.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)) , PartPose.m_171423_(0.0F, 17.0F, -1.0F, 1.5708F, 0.0F, 0.0F));
		// As a child of body the tail inherits that turn, and its own -0.3927 radian (-22.5
		// degree) tilt is added on top.
		body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(42,0)
				.m_171488_(-0.5F,0.25F, -1.25F, 1.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.5F, 2.0F, -0.3927F, 0.0F, 0.0F));

		partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(0,23)
				.m_171488_(0.0F, -1.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.1F, 18.1F, -5.0F));
		partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(0,23)
				.m_171488_(-2.0F, -1.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.1F, 18.1F, -5.0F));
		partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(8,24)
				.m_171488_(0.0F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.1F, 19.0F, 3.0F));
		partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(8,24)
				.m_171488_(-2.0F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.1F, 19.0F, 3.0F));

		return LayerDefinition.m_171565_(meshdefinition,64,32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		// While the tick is positive the pitch ignores headPitch and cycles every 10 ticks:
		// headRot runs 1 to 10, values 5 to 10 give headRot - 7.5 and 1 to 4 give 2.5 - headRot,
		// and doubled plus 20 this keeps the pitch between 15 and 25 degrees. Tick 3 gives headRot
		// 4, then -1.5, then 17 degrees; tick 9 gives 10, then 2.5, then 25 degrees.
		if(entity.getTeethUseTick() > 0){
			int headRot = entity.getTeethUseTick() % 10 + 1;
			float headRotUse = entity.getTeethUseTick() % 10;
			if(headRot >= 5){
				headRotUse = (float) headRot - 7.5F;
			}else{
				headRotUse = (float) -headRot + 2.5F;
			}
			this.head.f_104203_ = (headRotUse * 2.0F + 20.0F)* ((float)Math.PI / 180F);
		}else{
			this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		}
		// Each leg follows a cosine of limbSwing scaled by limbSwingAmount, so legs rest when the
		// amount is 0. Two fields share one phase and the other two are shifted by pi + 0.3, a bit
		// over half a cycle, so the pairs move roughly opposite.
		this.leftHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI+0.3F) * limbSwingAmount;
		this.leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI+0.3F) * limbSwingAmount;
		this.rightFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
	}

}
