/*
 * Builds the jointed mesh for a flower-like creature: a flat ground mat, a four-segment stem, and
 * a head holding a mouth ringed by eight two-segment petals. It also drives that mesh from
 * animation states held on the entity. createBodyLayer produces the part tree and a 128 by 128
 * texture layout, and the constructor receives the baked root of that tree and keeps it. Each
 * frame, the animation method resets the whole tree and then applies six keyframe animations onto
 * it.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.PredationToothedFlowerAnimation;
import com.braviren.jerotesvillage.entity.Monster.PredationToothedFlowerEntity;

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
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "predation_toothed_flower"), "main");
	private final ModelPart root;
	private final ModelPart moss;
	private final ModelPart body;
	private final ModelPart head;
	/**
	 * The lookups only see direct children of the root, so "moss", "body" and "head" must stay
	 * top-level parts in createBodyLayer. Nested parts such as the petals cannot be reached this
	 * way.
	 */
	public Modelpredation_toothed_flower(ModelPart root) {
		super(RenderType::m_110458_);
		this.root = root;
		this.moss = root.m_171324_("moss");
		this.body = root.m_171324_("body");
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// A box of zero height, 26 by 26 across, with its pivot on the ground line at y 24 forms a
		// flat square under the creature. The 0.1 deformation pushes every face out, giving the
		// square a thickness of 0.2.
		partdefinition.m_171599_("moss", CubeListBuilder.m_171558_().m_171514_(50, 38).m_171488_(-13.0F, 0.0F, -13.0F, 26.0F, 0.0F, 26.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// This group has no cubes of its own. It is only a pivot on the ground line that carries
		// the four stem segments, so moving it moves the whole stem.
		PartDefinition body_1 = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		body_1.m_171599_("body_1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-2.5F, -7.0F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Model y grows downward, so the segments stack upward. body_1 spans y -7 to 0 and body_2
		// spans -18 to -6 (offset -7, box -11 to 1). body_3 spans -29 to -17 and body_4 spans -35
		// to -28, so each one overlaps the one below by one unit.
		body_1.m_171599_("body_2", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, -11.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.0F, 0.0F));

		// The -0.5 deformation pulls each face of this 4-wide box in by half a unit, making it 3
		// wide, though it keeps its own texture region.
		body_1.m_171599_("body_3", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-2.0F, -11.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(-0.5F)), PartPose.m_171419_(0.0F, -18.0F, 0.0F));

		body_1.m_171599_("body_4", CubeListBuilder.m_171558_().m_171514_(32, 16).m_171488_(-2.0F, -6.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(-0.125F)), PartPose.m_171419_(0.0F, -29.0F, 0.0F));

		// The head is a sibling of the body, not its child, so stem poses do not carry it. Its
		// pivot at y -12 sits one unit above the stem top, which is at 24 - 35 = -11 in root
		// space.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// This is a 12 by 7 by 12 shell plus an 8 by 8 by 4 block. Four boxes of zero width on
		// top, spaced 3 apart at z -3, -6, -9 and -12, each render as a single flat plane.
		PartDefinition skin_head = head.m_171599_("skin_head", CubeListBuilder.m_171558_().m_171514_(80, 14).m_171488_(-6.0F, -5.0F, -13.0F, 12.0F, 7.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 0).m_171488_(0.0F, -7.0F, -6.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 0).m_171488_(0.0F, -7.0F, -9.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 0).m_171488_(0.0F, -7.0F, -12.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 0).m_171488_(0.0F, -7.0F, -3.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 0).m_171488_(-4.0F, -4.0F, -1.0F, 8.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// A rotation of 0.3054 radians, about 17.5 degrees, tilts this strip around x.
		skin_head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(94, 7).m_171488_(-1.0F, -0.5F, -5.0F, 2.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5F, -2.0F, 0.3054F, 0.0F, 0.0F));

		// With its offset of -4, this box spans z -13 to -1 in skin_head space, the same range as
		// the shell above. The -0.005 shrink insets those shared faces so the two boxes are not
		// coplanar.
		skin_head.m_171599_("skin_head_bottom", CubeListBuilder.m_171558_().m_171514_(80, 64).m_171488_(-6.0F, -0.1F, -9.0F, 12.0F, 7.0F, 12.0F, new CubeDeformation(-0.005F)), PartPose.m_171419_(0.0F, 0.0F, -4.0F));

		// A 4-unit core cube at the head pivot. The throat, the mouth and all eight petals hang
		// from it, so posing this part moves the whole open face.
		PartDefinition normal_head = head.m_171599_("normal_head", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		normal_head.m_171599_("throat", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-7.5F, -8.0F, -0.75F, 15.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -3.0F));

		// Both plates are 15 by 15 by 2. The throat sits at z -3.75 to -1.75 and the mouth at
		// -5.75 to -3.75, so the mouth lies directly in front and the two meet at -3.75.
		normal_head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(34, 39).m_171488_(-7.5F, -8.0F, -5.75F, 15.0F, 15.0F, 2.0F, new CubeDeformation(0.125F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The top petal already points upward, so its blade and its edge fin are drawn on this
		// part directly and it needs no rotated child.
		PartDefinition leave_1 = normal_head.m_171599_("leave_1", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -7.0F, 1.25F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F))
		.m_171514_(68, 29).m_171488_(0.0F, -7.0F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.0F, -5.0F));

		// The outer segment sits 7.5 units further up. Because it is a child, any rotation of
		// leave_1 swings both segments together.
		leave_1.m_171599_("leave_1_up", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -8.5F, 1.25F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(68, 29).m_171488_(0.0F, -5.5F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.5F, 0.0F));

		// The bottom petal keeps its fin here, and its blade comes from a child turned by pi (180
		// degrees) so it points down. The pivot works out as 7 - 7.5 = -0.5, the same height used
		// by the side petals.
		PartDefinition leave_2 = normal_head.m_171599_("leave_2", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(0.0F, 2.0F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 7.0F, -5.0F));

		leave_2.m_171599_("leave_r1", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, -7.5F, 1.25F, 0.0F, 0.0F, -3.1416F));

		PartDefinition leave_2_up = leave_2.m_171599_("leave_2_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(0.0F, 2.5F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 7.5F, 0.0F));

		// The chain 7 + 7.5 - 15 puts this pivot back at y -0.5. The blade box, at -23.5 to -13.5,
		// lies further out than the inner blade at -14.5 to -7.5, so after the same 180-degree
		// turn it extends the petal.
		leave_2_up.m_171599_("leave_r2", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.0F, 1.25F, 0.0F, 0.0F, -3.1416F));

		// leave_3 sits at x 7.5 and leave_r3 at x -7.5, which returns the pivot to x 0, so the
		// 90-degree turn (1.5708) swings the upright blade out to the +x side. Its outer segment
		// does the same with 7.5 + 7.5 - 15.
		PartDefinition leave_3 = normal_head.m_171599_("leave_3", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(5.5F, -0.5F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.5F, -0.5F, -5.0F));

		leave_3.m_171599_("leave_r3", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-7.5F, 0.0F, 1.25F, 0.0F, 0.0F, 1.5708F));

		PartDefinition leave_3_up = leave_3.m_171599_("leave_3_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(5.0F, -0.5F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.5F, 0.0F, 0.0F));

		leave_3_up.m_171599_("leave_r4", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-15.0F, 0.0F, 1.25F, 0.0F, 0.0F, 1.5708F));

		// This mirrors leave_3 on the -x side: the offsets are negated and the turn is -90
		// degrees.
		PartDefinition leave_4 = normal_head.m_171599_("leave_4", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-5.5F, -0.5F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.5F, -0.5F, -5.0F));

		leave_4.m_171599_("leave_r5", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(7.5F, 0.0F, 1.25F, 0.0F, 0.0F, -1.5708F));

		PartDefinition leave_4_up = leave_4.m_171599_("leave_4_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-5.0F, -0.5F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.5F, 0.0F, 0.0F));

		leave_4_up.m_171599_("leave_r6", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.0F, 0.0F, 1.25F, 0.0F, 0.0F, -1.5708F));

		// The diagonal petals turn by 45 degrees (0.7854). Here 6 - 6 and -6.5 + 6 give a blade
		// pivot of (0, -0.5), and the outer one, at 6 + 4.5 - 10.5 and -6.5 - 4.5 + 10.5, gives
		// the same pivot.
		PartDefinition leave_5 = normal_head.m_171599_("leave_5", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(4.0F, -4.5F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.0F, -6.5F, -5.0F));

		leave_5.m_171599_("leave_r7", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-6.0F, 6.0F, 1.25F, 0.0F, 0.0F, 0.7854F));

		PartDefinition leave_5_up = leave_5.m_171599_("leave_5_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(3.5F, -4.0F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.5F, -4.5F, 0.0F));

		leave_5_up.m_171599_("leave_r8", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.5F, 10.5F, 1.25F, 0.0F, 0.0F, 0.7854F));

		// This mirrors leave_5 across x, with a -45 degree turn.
		PartDefinition leave_6 = normal_head.m_171599_("leave_6", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-4.0F, -4.5F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.0F, -6.5F, -5.0F));

		leave_6.m_171599_("leave_r9", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(6.0F, 6.0F, 1.25F, 0.0F, 0.0F, -0.7854F));

		PartDefinition leave_6_up = leave_6.m_171599_("leave_6_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-3.5F, -4.0F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.5F, -4.5F, 0.0F));

		leave_6_up.m_171599_("leave_r10", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.5F, 10.5F, 1.25F, 0.0F, 0.0F, -0.7854F));

		// The lower diagonals use plus or minus 135 degrees (2.3562). Together with the 0, 90, 180
		// and 45 degree petals, this completes a ring of eight spaced 45 degrees apart.
		PartDefinition leave_7 = normal_head.m_171599_("leave_7", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-4.0F, 0.5F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.0F, 5.5F, -5.0F));

		leave_7.m_171599_("leave_r11", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(6.0F, -6.0F, 1.25F, 0.0F, 0.0F, -2.3562F));

		PartDefinition leave_7_up = leave_7.m_171599_("leave_7_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(-3.5F, 4.0F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.5F, 4.5F, 0.0F));

		leave_7_up.m_171599_("leave_r12", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.5F, -10.5F, 1.25F, 0.0F, 0.0F, -2.3562F));

		PartDefinition leave_8 = normal_head.m_171599_("leave_8", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(4.0F, 0.5F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.0F, 5.5F, -5.0F));

		leave_8.m_171599_("leave_r13", CubeListBuilder.m_171558_().m_171514_(56, 32).m_171488_(-3.0F, -14.5F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-6.0F, -6.0F, 1.25F, 0.0F, 0.0F, 2.3562F));

		PartDefinition leave_8_up = leave_8.m_171599_("leave_8_up", CubeListBuilder.m_171558_().m_171514_(68, 29).m_171488_(4.5F, 4.0F, -1.75F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.5F, 4.5F, 0.0F));

		leave_8_up.m_171599_("leave_r14", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171488_(-3.0F, -23.5F, 0.0F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.5F, -10.5F, 1.25F, 0.0F, 0.0F, 2.3562F));

		// UV offsets such as (104, 0) are read against this 128 by 128 size, so a texture of a
		// different size would map them to different pixels.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * This runs each frame with the entity's per-frame values. Only ageInTicks is used, as the
	 * clock for every animation.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part in the tree is restored to its pose from createBodyLayer first. Without this
		// reset, the keyframe changes from earlier frames would stay on the parts and compound.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Each call pairs one animation state from the entity with its keyframe set, and all six
		// apply in this order to the same freshly reset parts. Several states can therefore shape
		// the pose in one frame.
		this.m_233381_(entity.idleAnimationState, PredationToothedFlowerAnimation.IDLE, ageInTicks);
		this.m_233381_(entity.attackAnimationState, PredationToothedFlowerAnimation.ATTACK, ageInTicks);
		this.m_233381_(entity.shootAnimationState, PredationToothedFlowerAnimation.SHOOT, ageInTicks);
		this.m_233381_(entity.hideAnimationState, PredationToothedFlowerAnimation.HIDE, ageInTicks);
		this.m_233381_(entity.unHideAnimationState, PredationToothedFlowerAnimation.UNHIDE, ageInTicks);
		this.m_233381_(entity.inHideAnimationState, PredationToothedFlowerAnimation.INHIDE, ageInTicks);
	}

	/**
	 * The reset in the animation method walks the tree from here, so this must return the full
	 * root and not a sub-part.
	 */
	@Override
	public ModelPart m_142109_() {
		return this.root;
	}
}
