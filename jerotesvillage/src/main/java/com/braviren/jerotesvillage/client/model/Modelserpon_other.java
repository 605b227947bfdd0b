/*
 * Extends Modelhumanoid with mostly flat-plate geometry, built on a 64 by 64 layer: horns, hair, a
 * layered mouth, wings and a four-segment tail on the body, and thin arm pieces. The constructor
 * passes root to Modelhumanoid, then keeps references to the head, body, arms, wings and tail
 * segments under the names used in createBodyLayer. m_6973_ runs the parent's posing first and
 * then sets the wing and tail values. Anything the parent set on those same fields is therefore
 * replaced.
 */
package com.braviren.jerotesvillage.client.model;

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
import net.minecraft.world.entity.LivingEntity;

public class Modelserpon_other<T extends LivingEntity> extends Modelhumanoid<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "serpon_other"), "main");
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	private final ModelPart left_wing;
	private final ModelPart right_wing;
	private final ModelPart tail;
	private final ModelPart tail_1;
	private final ModelPart tail_2;
	private final ModelPart tail_3;
	private final ModelPart tail_4;

	/**
	 * super(root) runs before the lookups. The wings and tail are read from body, and tail_1 to
	 * tail_4 from tail, matching the nesting in createBodyLayer.
	 */
	public Modelserpon_other(ModelPart root) {
		super(root);
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.left_arm = root.m_171324_("left_arm");
		this.right_arm = root.m_171324_("right_arm");
		this.left_wing = this.body.m_171324_("left_wing");
		this.right_wing = this.body.m_171324_("right_wing");
		this.tail = this.body.m_171324_("tail");
		this.tail_1 = this.tail.m_171324_("tail_1");
		this.tail_2 = this.tail.m_171324_("tail_2");
		this.tail_3 = this.tail.m_171324_("tail_3");
		this.tail_4 = this.tail.m_171324_("tail_4");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// hat through right_pants are added with no boxes and PartPose.f_171404_, so they exist
		// under their names but draw nothing.
		PartDefinition hat = partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition ear = partdefinition.m_171599_("ear", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition cloak = partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition jacket = partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition left_sleeve = partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition right_sleeve = partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition left_pants = partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition right_pants = partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// horn sits 6 down in the head. Its two zero-width plates mirror each other, at x plus and
		// minus 4.75 with last rotations of plus and minus 0.4363.
		PartDefinition horn = head.m_171599_("horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		PartDefinition cube_r1 = horn.m_171599_("left_horn_r1", CubeListBuilder.m_171558_().m_171514_(0, -8).m_171480_().m_171488_(0.0F, -2.0F, -4.0F, 0.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.75F, -15.5F, 4.0F, 0.0F, 0.0F, 0.4363F));

		PartDefinition cube_r2 = horn.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(0, -8).m_171488_(0.0F, -2.0F, -4.0F, 0.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.75F, -15.5F, 4.0F, 0.0F, 0.0F, -0.4363F));

		// The box offsets cancel most of the y 24 pivot: 24 - 31.25 puts the first strip at -7.25
		// and 24 - 27.25 puts the second at -3.25 relative to head.
		PartDefinition hair = head.m_171599_("hair", CubeListBuilder.m_171558_().m_171514_(16, -4).m_171488_(0.0F, -31.25F, 4.0F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(16, -4).m_171488_(0.0F, -27.25F, 3.0F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.0F, -5.25F));

		// Two 6 by 6 by 3 boxes share the mouth pivot. The outer one is inflated by 0.15 and
		// tilted more (0.1396 against 0.0785), so it sits as a shell just outside the inner one.
		PartDefinition cube_r3 = mouth.m_171599_("mouth_out_r1", CubeListBuilder.m_171558_().m_171514_(18, 21).m_171488_(-3.0F, -3.0F, -1.5F, 6.0F, 6.0F, 3.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1396F, 0.0F, 0.0F));

		PartDefinition cube_r4 = mouth.m_171599_("mouth_r1", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171488_(-3.0F, -3.0F, -1.5F, 6.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0785F, 0.0F, 0.0F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition left_wing = body.m_171599_("left_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The wing plates have zero thickness and mirror each other, with pivots at x plus and
		// minus 2.5 and middle rotations of plus and minus 0.4363. m_6973_ sets values on the
		// empty left_wing and right_wing parents, not on these children, so this fixed tilt is
		// kept under the animation.
		PartDefinition cube_r5 = left_wing.m_171599_("left_wing_r1", CubeListBuilder.m_171558_().m_171514_(0, -6).m_171480_().m_171488_(0.1221F, -3.1272F, -1.5013F, 0.0F, 17.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.5F, 1.5F, 2.0F, 0.2182F, 0.4363F, 0.0F));

		PartDefinition right_wing = body.m_171599_("right_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition cube_r6 = right_wing.m_171599_("right_wing_r1", CubeListBuilder.m_171558_().m_171514_(0, -6).m_171488_(-0.1221F, -3.1272F, -1.5013F, 0.0F, 17.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 1.5F, 2.0F, 0.2182F, -0.4363F, 0.0F));

		// tail is pivoted 30 below body. Each segment sits at its origin and holds its box in a
		// child with its own offset and rotation, so whatever m_6973_ sets on a segment carries
		// its child box along.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 30.0F, 0.0F));

		PartDefinition tail_1 = tail.m_171599_("tail_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition cube_r7 = tail_1.m_171599_("tail_1_r1", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-3.0F, -3.0F, -2.0F, 6.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -9.5F, 2.5F, 1.2217F, 0.0F, 0.0F));

		PartDefinition tail_2 = tail.m_171599_("tail_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition cube_r8 = tail_2.m_171599_("tail_2_r1", CubeListBuilder.m_171558_().m_171514_(34, 10).m_171488_(-2.0F, -2.5F, -1.5F, 4.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, 7.0F, 1.5272F, 0.0F, 0.0F));

		PartDefinition tail_3 = tail.m_171599_("tail_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition cube_r9 = tail_3.m_171599_("tail_3_r1", CubeListBuilder.m_171558_().m_171514_(48, 10).m_171488_(-1.0F, 11.0F, 6.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.25F, -1.75F, 1.5708F, 0.0F, 0.0F));

		// Unlike the other segments, tail_4 holds its flat box directly instead of in a rotated
		// child.
		PartDefinition tail_4 = tail.m_171599_("tail_4", CubeListBuilder.m_171558_().m_171514_(54, -5).m_171488_(0.0F, -8.0F, 13.5F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The two arm plates share a first rotation of 1.3526 and mirror 0.0873 on the last, with
		// pivots at x plus and minus 3.3.
		PartDefinition cube_r10 = left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(20, -3).m_171480_().m_171488_(-0.05F, -2.0F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.3F, 3.5F, 0.75F, 1.3526F, 0.0F, 0.0873F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition cube_r11 = right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(20, -3).m_171480_().m_171488_(0.05F, -2.0F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.3F, 3.5F, 0.75F, 1.3526F, 0.0F, -0.0873F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.m_6973_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// f scales the wing motion with movement: 0.3 when limbSwingAmount is 0, rising to 0.7 at
		// 1, so the wings still move while the entity stands still.
		float f = 0.4F * limbSwingAmount + 0.3F;

		// Wings are updated only when entityIn.m_20096_() returns false. Otherwise this method
		// leaves their f_104204_ as it was.
		if (!entityIn.m_20096_()) {
			// Adding pi to the same argument puts the left wing half a cycle away from the right.
			// Dividing by 2.5 slows the rate: ageInTicks + limbSwing of 25 gives 25 / 2.5 * 0.6662
			// = 6.662.
			this.left_wing.f_104204_ = Mth.m_14089_(((ageInTicks + limbSwing) / 2.5F) * 0.6662F + (float) Math.PI) * f;
			this.right_wing.f_104204_ = Mth.m_14089_(((ageInTicks + limbSwing) / 2.5F) * 0.6662F) * f;
		}
		// Each segment gets a larger factor (2, 4, 7, 9) and a phase 0.2 beyond the one before, so
		// the swing grows and lags toward the tip. All four are multiplied by limbSwingAmount, so
		// at 0 every segment's f_104200_ is 0 whatever limbSwing is.
		this.tail_1.f_104200_ = 2.0F * Mth.m_14089_(limbSwing * 0.6662F + 0.2F) * limbSwingAmount;
		this.tail_2.f_104200_ = 4.0F * Mth.m_14089_(limbSwing * 0.6662F + 0.4F) * limbSwingAmount;
		this.tail_3.f_104200_ = 7.0F * Mth.m_14089_(limbSwing * 0.6662F + 0.6F) * limbSwingAmount;
		this.tail_4.f_104200_ = 9.0F * Mth.m_14089_(limbSwing * 0.6662F + 0.8F) * limbSwingAmount;
	}
}
