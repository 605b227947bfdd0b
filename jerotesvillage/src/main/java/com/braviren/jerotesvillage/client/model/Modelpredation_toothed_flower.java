/*
 * Defines and draws the client-side model of the predation toothed flower entity. createBodyLayer
 * builds a part tree on a 128 by 64 texture: a flat moss plane, a four-segment stalk, and a head
 * ringed by eight two-segment petals. The constructor takes the three top-level parts out of the
 * baked root by the same names used there. When the model is animated it first walks every part
 * under root and then applies six entity animation states in a fixed order. The render hook draws
 * moss, body and head, which between them hold every other part as descendants.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.PredationToothedFlowerAnimation;
import com.braviren.jerotesvillage.entity.Monster.PredationToothedFlowerEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class Modelpredation_toothed_flower<T extends PredationToothedFlowerEntity> extends HierarchicalModel<T> {
	/**
	 * Key for the layer built by createBodyLayer, made of the jerotesvillage namespace, the
	 * predation_toothed_flower path and the "main" layer name.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "predation_toothed_flower"), "main");
	private final ModelPart root;
	private final ModelPart moss;
	private final ModelPart body;
	private final ModelPart head;



	/**
	 * The root passed in must be baked from createBodyLayer's mesh, because the lookups below use
	 * the top-level names "moss", "body" and "head" registered there; any other tree would not
	 * contain those three children.
	 */
	public Modelpredation_toothed_flower(ModelPart root) {

		// Hands the superclass a RenderType method reference as the factory that picks the render
		// type for a texture.
		super(RenderType::m_110458_);
		this.root = root;
		this.moss = root.m_171324_("moss");
		this.body = root.m_171324_("body");
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Flat square plane of 26 by 0 by 26 centred on the origin (from -13 to 13 on x and z),
		// dropped 24 units on y, and inflated by 0.1 on each side.
		partdefinition.m_171599_("moss", CubeListBuilder.m_171558_().m_171514_(50, 38).m_171488_(-13.0F, 0.0F, -13.0F, 26.0F, 0.0F, 26.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Empty grouping part at y 24, so the stalk segments below are placed relative to it and
		// share its offset.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Bottom segment of the stalk, spanning y -7 to 0 in body space, with its base on the moss
		// plane.
		body.m_171599_("body_1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-2.5F, -7.0F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The pivot at -7 and the box from -11 to 1 give a span of -18 to -6, so this segment
		// overlaps body_1 by one unit; each later segment repeats that one-unit overlap.
		body.m_171599_("body_2", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, -11.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.0F, 0.0F));

		// The -0.5 deformation shrinks the 4-wide box by half a unit on every side, so this
		// segment is drawn 3 units wide while it keeps the same texture area.
		body.m_171599_("body_3", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-2.0F, -11.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(-0.5F)), PartPose.m_171419_(0.0F, -18.0F, 0.0F));

		// Top segment, spanning -35 to -28 in body space; with the body's 24 offset its top is at
		// -11 in root space.
		body.m_171599_("body_4", CubeListBuilder.m_171558_().m_171514_(32, 16).m_171488_(-2.0F, -6.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(-0.125F)), PartPose.m_171419_(0.0F, -29.0F, 0.0F));

		// The head pivot at -12 sits one unit above the stalk top at -11. It holds a 4-unit core
		// cube and an 11 by 11 by 1 disc just in front of it.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 27).m_171488_(-5.5F, -6.0F, -3.0F, 11.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// The throat plate is moved back 3 units on z, so its 2-deep box spans z -5 to -3 behind
		// the mouth.
		head.m_171599_("throat", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-7.5F, -8.0F, -2.0F, 15.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -3.0F));

		// The mouth plate is the same 15 by 15 size as the throat but spans z -7 to -5, in front
		// of it, and is inflated by 0.125.
		head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(34, 39).m_171488_(-7.5F, -8.0F, -7.0F, 15.0F, 15.0F, 2.0F, new CubeDeformation(0.125F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// This is the only unrotated petal. Its flat blade spans head-space y -15 to -8 at z -5,
		// and a side fin of zero width stands on its x axis.
		PartDefinition leave_1 = head.m_171599_("leave_1", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -7.0F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F))
				.m_171514_(68, 29).m_171488_(0.0F, -7.0F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.0F, -5.0F));

		// The outer petal segment pivots 7.5 above leave_1, so its blade spans head-space y -24 to
		// -14.
		leave_1.m_171599_("leave_1_up", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -8.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(68, 29).m_171488_(0.0F, -5.5F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.5F, 0.0F));

		PartDefinition leave_2 = head.m_171599_("leave_2", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(0.0F, 2.0F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 7.0F, -5.0F));

		// The pivot offset -7.5 undoes the parent's 7, putting the pivot back at head-space (0,
		// -0.5). The box -14.5 to -7.5 then matches leave_1's blade (-15 to -8), turned by about π
		// radians around the z axis.
		leave_2.m_171599_("leave_r1", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, -7.5F, 0.0F, 0.0F, 0.0F, -3.1416F));

		// The parent at 7 plus this 7.5 places the outer segment 14.5 below the head centre, which
		// mirrors leave_1_up.
		PartDefinition leave_2_up = leave_2.m_171599_("leave_2_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(0.0F, 2.5F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 7.5F, 0.0F));

		// Together with the offsets 7 and 7.5, the -15 offset returns the pivot to (0, -0.5), so
		// this blade is leave_1_up's -24 to -14 shape rotated by π.
		leave_2_up.m_171599_("leave_r2", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.0F, 0.0F, 0.0F, 0.0F, -3.1416F));

		// The right petal uses the same trick on x. The parent's 7.5 and leave_r3's -7.5 cancel,
		// so the blade is leave_1's shape rotated 1.5708 (π/2) about the head centre. The 0-wide
		// fin stays unrotated at the parent's position.
		PartDefinition leave_3 = head.m_171599_("leave_3", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(5.5F, -0.5F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.5F, -0.5F, -5.0F));

		leave_3.m_171599_("leave_r3", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-7.5F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5708F));

		// The outer right segment adds another 7.5 on x; leave_r4's -15 brings its pivot back to
		// the head centre.
		PartDefinition leave_3_up = leave_3.m_171599_("leave_3_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(5.0F, -0.5F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.5F, 0.0F, 0.0F));

		leave_3_up.m_171599_("leave_r4", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-15.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5708F));

		// This petal mirrors leave_3 on x, with every offset and the rotation negated.
		PartDefinition leave_4 = head.m_171599_("leave_4", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-5.5F, -0.5F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.5F, -0.5F, -5.0F));

		leave_4.m_171599_("leave_r5", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(7.5F, 0.0F, 0.0F, 0.0F, 0.0F, -1.5708F));

		PartDefinition leave_4_up = leave_4.m_171599_("leave_4_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-5.0F, -0.5F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.5F, 0.0F, 0.0F));

		leave_4_up.m_171599_("leave_r6", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.5708F));

		// The diagonal petals work the same way. For example, the parent's (6, -6.5) plus the
		// child's (-6, 6) gives (0, -0.5), and 0.7854 is π/4.
		PartDefinition leave_5 = head.m_171599_("leave_5", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(4.0F, -4.5F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.0F, -6.5F, -5.0F));

		leave_5.m_171599_("leave_r7", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-6.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		// The outer diagonal pivot adds (4.5, -4.5), for a total of (10.5, -11); leave_r8's
		// (-10.5, 10.5) cancels it back to (0, -0.5).
		PartDefinition leave_5_up = leave_5.m_171599_("leave_5_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(3.5F, -4.0F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.5F, -4.5F, 0.0F));

		leave_5_up.m_171599_("leave_r8", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.5F, 10.5F, 0.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition leave_6 = head.m_171599_("leave_6", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-4.0F, -4.5F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.0F, -6.5F, -5.0F));

		leave_6.m_171599_("leave_r9", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(6.0F, 6.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

		PartDefinition leave_6_up = leave_6.m_171599_("leave_6_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-3.5F, -4.0F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.5F, -4.5F, 0.0F));

		leave_6_up.m_171599_("leave_r10", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.5F, 10.5F, 0.0F, 0.0F, 0.0F, -0.7854F));

		// The lower diagonal petals use 2.3562 (3π/4) with the matching signs, which fills out
		// eight petals spaced π/4 apart.
		PartDefinition leave_7 = head.m_171599_("leave_7", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-4.0F, 0.5F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.0F, 5.5F, -5.0F));

		leave_7.m_171599_("leave_r11", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(6.0F, -6.0F, 0.0F, 0.0F, 0.0F, -2.3562F));

		PartDefinition leave_7_up = leave_7.m_171599_("leave_7_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-3.5F, 4.0F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.5F, 4.5F, 0.0F));

		leave_7_up.m_171599_("leave_r12", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.5F, -10.5F, 0.0F, 0.0F, 0.0F, -2.3562F));

		PartDefinition leave_8 = head.m_171599_("leave_8", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(4.0F, 0.5F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.0F, 5.5F, -5.0F));

		leave_8.m_171599_("leave_r13", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-6.0F, -6.0F, 0.0F, 0.0F, 0.0F, 2.3562F));

		PartDefinition leave_8_up = leave_8.m_171599_("leave_8_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(4.5F, 4.0F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.5F, 4.5F, 0.0F));

		leave_8_up.m_171599_("leave_r14", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.5F, -10.5F, 0.0F, 0.0F, 0.0F, 2.3562F));
		// 128 by 64 is the texture space that all the offsets above are laid out in; changing it
		// would shift every face's texture mapping.
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	/**
	 * Only the three top-level parts are drawn; every stalk segment and petal is reached through
	 * them as a descendant. Light, overlay and colour pass through unchanged.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

		moss.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * The parameter is named after the entity class but holds the entity instance, and its
	 * animation-state fields drive the model.
	 */
	@Override
	public void m_6973_(T PredationToothedFlowerEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part under root goes through the ModelPart method reference before any animation
		// call, so the animations below start each pass from that per-part step rather than from
		// the previous pass's pose.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// The six states are applied in this fixed order, each paired with its animation from
		// PredationToothedFlowerAnimation and with ageInTicks as the time input. A later call can
		// overwrite part values set by an earlier one.
		this.m_233381_(PredationToothedFlowerEntity.idleAnimationState, PredationToothedFlowerAnimation.IDLE, ageInTicks);
		this.m_233381_(PredationToothedFlowerEntity.attackAnimationState, PredationToothedFlowerAnimation.ATTACK, ageInTicks);
		this.m_233381_(PredationToothedFlowerEntity.shootAnimationState, PredationToothedFlowerAnimation.SHOOT, ageInTicks);
		this.m_233381_(PredationToothedFlowerEntity.hideAnimationState, PredationToothedFlowerAnimation.HIDE, ageInTicks);
		this.m_233381_(PredationToothedFlowerEntity.unHideAnimationState, PredationToothedFlowerAnimation.UNHIDE, ageInTicks);
		this.m_233381_(PredationToothedFlowerEntity.inHideAnimationState, PredationToothedFlowerAnimation.INHIDE, ageInTicks);

	}



	/**
	 * Returns the tree passed to the constructor; the part walk in the animation hook starts from
	 * this value.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
