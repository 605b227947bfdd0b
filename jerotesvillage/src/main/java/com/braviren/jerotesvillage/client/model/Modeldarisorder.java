/*
 * Builds and poses a large jointed model for DarisorderEntity and its subtypes. createBodyLayer
 * defines a named part tree on a 512 by 512 texture. body splits into up_body (arms, hands, claws,
 * and a head with jaw and tendrils) and down_body (tail, legs, feet). The constructor finds body,
 * up_body and head by those same names in the baked root. Each frame m_6973_ resets every part,
 * aims the head from the look angles, then plays walk or run and each of the entity's animation
 * states from DarisorderAnimation onto that tree.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.DarisorderAnimation;
import com.braviren.jerotesvillage.entity.Monster.Elite.DarisorderEntity;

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

/**
 * The type bound lets m_6973_ read m_5912_ and the animation-state fields of any DarisorderEntity
 * subtype.
 */
public class Modeldarisorder<T extends DarisorderEntity> extends HierarchicalModel<T> {
	/**
	 * Layer key built from namespace jerotesvillage, path darisorder and layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "darisorder"), "main");
    /**
     * Top of the part tree: m_142109_ returns it, and m_6973_ walks all of its descendants to
     * reset them each frame.
     */
    private final ModelPart root;
    private final ModelPart body;
	private final ModelPart up_body;
	private final ModelPart head;

    /**
     * root is expected to come from the tree built by createBodyLayer, since the child names
     * looked up below are the ones defined there.
     */
    public Modeldarisorder(ModelPart root) {
        super(RenderType::m_110458_);
        this.root = root;
        // Each lookup goes one level deeper, so the order must follow the nesting in
        // createBodyLayer: head is a child of up_body, which is a child of body, not of the root.
        this.body = root.m_171324_("body");
		this.up_body = body.m_171324_("up_body");
		this.head = up_body.m_171324_("head");
    }

    /**
     * Three-argument poses only offset a part from its parent's pivot. Six-argument poses add x, y
     * and z rotation in radians. Box arguments are the corner offset followed by the size.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Parts given an empty cube list, like body, carry no geometry and act only as pivots.
        // Offsets add down the chain, so up_body sits at y -18 + -19 = -37 and z -2 + -1 = -3 from
        // the root.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -18.0F, -2.0F));

        PartDefinition up_body = body.m_171599_("up_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -19.0F, -1.0F));

        // The rotated torso boxes hang on this child, so the up_body pivot itself stays unrotated
        // at rest; 0.0873 rad is about 5 degrees of forward tilt.
        PartDefinition up_body_r1 = up_body.m_171599_("up_body_r1", CubeListBuilder.m_171558_().m_171514_(70, 145).m_171488_(-3.0F, -13.0F, 10.0F, 6.0F, 26.0F, 7.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 99).m_171488_(-16.0F, -13.0F, -10.0F, 32.0F, 26.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        // The arm pivots are placed at x 17.9957 and -17.9957 with the same y and z, one on each
        // side of the torso.
        PartDefinition left_arm = up_body.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(17.9957F, -5.5653F, 1.5F));

        // This arm box reuses texture offset (0, 175) from right_arm_r1, adding the m_171480_ call
        // before the box and m_171555_(false) after it. Its z rotation of -0.1309 rad (about -7.5
        // degrees) is the negative of the other arm's.
        PartDefinition left_arm_r1 = left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 175).m_171480_().m_171488_(-4.5F, -15.0F, -6.5F, 10.0F, 30.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.5043F, 9.0653F, 0.0F, 0.1745F, 0.0F, -0.1309F));

		PartDefinition left_hand = left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.3897F, 22.1193F, 5.3473F));

        // The first two boxes have zero width, so each renders as a single flat plane, 16 and 24
        // units tall; the third is the solid 12 by 26 by 15 hand block.
        PartDefinition left_hand_r1 = left_hand.m_171599_("left_hand_r1", CubeListBuilder.m_171558_().m_171514_(54, 244).m_171480_().m_171488_(-3.0F, -9.0F, 7.5F, 0.0F, 16.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(54, 220).m_171480_().m_171488_(3.0F, -11.0F, 7.5F, 0.0F, 24.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(0, 218).m_171480_().m_171488_(-6.0F, -13.0F, -7.5F, 12.0F, 26.0F, 15.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 11.0F, -5.0F, -0.1745F, 0.0F, 0.0436F));

		// Claw, hand and arm form a chain, so any rotation an animation gives the arm also carries
		// the hand and claw.
		PartDefinition left_claw = left_hand.m_171599_("left_claw", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 22.0F, -6.1F));

        // A CubeDeformation of 0.2 grows every face outward by 0.2, so this 14 by 11 by 15 box
        // renders as 14.4 by 11.4 by 15.4 without changing its texture mapping.
        PartDefinition left_claw_r1 = left_claw.m_171599_("left_claw_r1", CubeListBuilder.m_171558_().m_171514_(0, 259).m_171480_().m_171488_(-7.0F, -5.0F, -7.5F, 14.0F, 11.0F, 15.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(-0.3854F, 4.4459F, -1.7473F, -0.1745F, 0.0F, 0.0436F));

		PartDefinition right_arm = up_body.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-17.9957F, -5.5653F, 1.5F));

        PartDefinition right_arm_r1 = right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 175).m_171488_(-5.5F, -15.0F, -6.5F, 10.0F, 30.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5043F, 9.0653F, 0.0F, 0.1745F, 0.0F, 0.1309F));

		PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.3897F, 22.1193F, 5.3473F));

        PartDefinition right_hand_r1 = right_hand.m_171599_("right_hand_r1", CubeListBuilder.m_171558_().m_171514_(54, 244).m_171488_(3.0F, -9.0F, 7.5F, 0.0F, 16.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 220).m_171488_(-3.0F, -11.0F, 7.5F, 0.0F, 24.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 218).m_171488_(-6.0F, -13.0F, -7.5F, 12.0F, 26.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 11.0F, -5.0F, -0.1745F, 0.0F, -0.0436F));

		PartDefinition right_claw = right_hand.m_171599_("right_claw", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 22.0F, -6.1F));

        PartDefinition right_claw_r1 = right_claw.m_171599_("right_claw_r1", CubeListBuilder.m_171558_().m_171514_(0, 259).m_171488_(-7.0F, -5.0F, -7.5F, 14.0F, 11.0F, 15.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.3854F, 4.4459F, -1.7473F, -0.1745F, 0.0F, -0.0436F));

		// Relative to the root, the head pivot lands at y -37 + -1.2999 = -38.2999 and z -3 +
		// -11.4421 = -14.4421. Several boxes come in pairs that share one texture offset, such as
		// (52, 44) and (0, 110), placed at opposite x.
		PartDefinition head = up_body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -8.7001F, -9.5579F, 14.0F, 12.0F, 12.0F, new CubeDeformation(0.05F))
		.m_171514_(16, 71).m_171488_(-1.0F, -0.7001F, -10.1579F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.3F))
		.m_171514_(52, 44).m_171488_(-11.0F, -1.7001F, -9.5579F, 4.0F, 5.0F, 6.0F, new CubeDeformation(0.025F))
		.m_171514_(52, 44).m_171480_().m_171488_(7.0F, -1.7001F, -9.5579F, 4.0F, 5.0F, 6.0F, new CubeDeformation(0.025F)).m_171555_(false)
		.m_171514_(0, 110).m_171488_(-13.4F, 2.2999F, -9.5579F, 3.0F, 1.0F, 6.0F, new CubeDeformation(0.02F))
		.m_171514_(0, 110).m_171480_().m_171488_(10.4F, 2.2999F, -9.5579F, 3.0F, 1.0F, 6.0F, new CubeDeformation(0.02F)).m_171555_(false)
		.m_171514_(0, 24).m_171488_(-6.5F, -0.7001F, -9.5579F, 13.0F, 11.0F, 12.0F, new CubeDeformation(-0.1F))
		.m_171514_(0, 47).m_171488_(-6.5F, -1.2001F, -9.9579F, 13.0F, 12.0F, 12.0F, new CubeDeformation(-0.6F))
		.m_171514_(76, 17).m_171488_(-7.0F, 3.2999F, -9.5579F, 14.0F, 3.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.2999F, -11.4421F));

        // 0.5236 rad is 30 degrees. head_r1 and head_r2 mirror each other at x -11.249 and 11.249
        // with opposite z rotation.
        PartDefinition head_r1 = head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 99).m_171488_(-1.0F, -2.5F, -6.0F, 2.0F, 5.0F, 6.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-11.249F, 0.6329F, -3.5579F, 0.0F, 0.0F, 0.5236F));

        PartDefinition head_r2 = head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 99).m_171480_().m_171488_(-1.0F, -2.5F, -6.0F, 2.0F, 5.0F, 6.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171423_(11.249F, 0.6329F, -3.5579F, 0.0F, 0.0F, -0.5236F));

        // head_r3 to head_r6 pair up the same way: texture rows 71 and 85, x of plus and minus
        // 7.4, and z rotation of plus and minus 30 degrees.
        PartDefinition head_r3 = head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(0, 71).m_171480_().m_171488_(-2.5F, -5.0F, -6.0F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.4F, -0.0501F, 2.4421F, 0.0F, 0.0F, -0.5236F));

        PartDefinition head_r4 = head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(0, 85).m_171480_().m_171488_(-2.5F, -5.0F, -6.0F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.4F, -3.0501F, -3.5579F, 0.0F, 0.0F, -0.5236F));

        PartDefinition head_r5 = head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(0, 71).m_171488_(-2.5F, -5.0F, -6.0F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.4F, -0.0501F, 2.4421F, 0.0F, 0.0F, 0.5236F));

        PartDefinition head_r6 = head.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(0, 85).m_171488_(-2.5F, -5.0F, -6.0F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.4F, -3.0501F, -3.5579F, 0.0F, 0.0F, 0.5236F));

        // The -0.3 deformation shrinks each 2-unit eye cube to 2 - 0.6 = 1.4 units per side. The
        // four eyes sit at x -6, -3, 3 and 6 with small outward tilts.
        PartDefinition eye_r1 = head.m_171599_("eye_r1", CubeListBuilder.m_171558_().m_171514_(16, 71).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(3.0F, -4.7001F, -9.1579F, 0.0F, 0.0F, -0.0873F));

        PartDefinition eye_r2 = head.m_171599_("eye_r2", CubeListBuilder.m_171558_().m_171514_(16, 71).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-3.0F, -4.7001F, -9.1579F, 0.0F, 0.0F, 0.0873F));

        PartDefinition eye_r3 = head.m_171599_("eye_r3", CubeListBuilder.m_171558_().m_171514_(16, 71).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(6.0F, -0.7001F, -9.1579F, 0.0F, 0.0F, -0.1745F));

        PartDefinition eye_r4 = head.m_171599_("eye_r4", CubeListBuilder.m_171558_().m_171514_(16, 71).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-6.0F, -0.7001F, -9.1579F, 0.0F, 0.0F, 0.1745F));

        // jaw is a child of head, so it follows the head yaw and pitch set in m_6973_ and can also
        // be moved on its own by animations.
        PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(76, 32).m_171488_(-7.0F, -2.6777F, -10.25F, 14.0F, 2.0F, 12.0F, new CubeDeformation(-0.025F))
		.m_171514_(52, 0).m_171488_(-7.0F, -0.6777F, -10.25F, 14.0F, 5.0F, 12.0F, new CubeDeformation(0.05F))
		.m_171514_(52, 28).m_171488_(-10.8F, 2.3223F, -10.25F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.025F))
		.m_171514_(52, 28).m_171480_().m_171488_(6.8F, 2.3223F, -10.25F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.025F)).m_171555_(false), PartPose.m_171419_(0.0F, 6.8776F, 0.6921F));

        // 0.8727 rad is about 50 degrees. jaw_r1 and jaw_r2 use the same two texture offsets with
        // their boxes arranged in opposite order along z.
        PartDefinition jaw_r1 = jaw.m_171599_("jaw_r1", CubeListBuilder.m_171558_().m_171514_(52, 17).m_171480_().m_171488_(-2.5F, -3.0F, -3.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(51, 36).m_171480_().m_171488_(-2.5F, -3.0F, 3.0F, 5.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.7F, 3.1062F, -7.25F, 0.0F, 0.0F, -0.8727F));

        PartDefinition jaw_r2 = jaw.m_171599_("jaw_r2", CubeListBuilder.m_171558_().m_171514_(51, 36).m_171488_(-2.5F, -3.0F, -3.0F, 5.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 17).m_171488_(-2.5F, -3.0F, -9.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.7F, 3.1062F, -1.25F, 0.0F, 0.0F, 0.8727F));

        // Each tendril is a three-link chain: a segment, an _add segment offset by that segment's
        // own length (6 here), and a light cube just past its end (y 7 here).
        PartDefinition tendril_1 = jaw.m_171599_("tendril_1", CubeListBuilder.m_171558_().m_171514_(38, 77).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.5F, 4.3223F, -7.25F));

        PartDefinition tendril_1_add = tendril_1.m_171599_("tendril_1_add", CubeListBuilder.m_171558_().m_171514_(46, 77).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

        PartDefinition tendril_1_light = tendril_1_add.m_171599_("tendril_1_light", CubeListBuilder.m_171558_().m_171514_(16, 71).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 7.0F, 0.0F));

        PartDefinition tendril_2 = jaw.m_171599_("tendril_2", CubeListBuilder.m_171558_().m_171514_(22, 77).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.5F, 4.3223F, -8.25F));

        PartDefinition tendril_2_add = tendril_2.m_171599_("tendril_2_add", CubeListBuilder.m_171558_().m_171514_(30, 77).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 7.0F, 0.0F));

        // Unlike the other three lights, this cube's offset is folded into the box rather than the
        // pose. The box corner is 12.9 + -13.9 = -1, 3.65 + 3.35 = 7 and 10 + -11 = -1 from
        // tendril_2_add, the same place the other lights occupy. Its pivot, though, is at (12.9,
        // 3.65, 10), so any rotation of this part turns it about that point.
        PartDefinition tendril_2_light = tendril_2_add.m_171599_("tendril_2_light", CubeListBuilder.m_171558_().m_171514_(16, 71).m_171488_(-13.9F, 3.35F, -11.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(12.9F, 3.65F, 10.0F));

        PartDefinition tendril_3 = jaw.m_171599_("tendril_3", CubeListBuilder.m_171558_().m_171514_(22, 77).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(2.5F, 4.3223F, -8.25F));

        PartDefinition tendril_3_add = tendril_3.m_171599_("tendril_3_add", CubeListBuilder.m_171558_().m_171514_(30, 77).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 7.0F, 0.0F));

        PartDefinition tendril_3_light = tendril_3_add.m_171599_("tendril_3_light", CubeListBuilder.m_171558_().m_171514_(16, 71).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171419_(0.0F, 8.0F, 0.0F));

        PartDefinition tendril_4 = jaw.m_171599_("tendril_4", CubeListBuilder.m_171558_().m_171514_(38, 77).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(6.5F, 4.3223F, -7.25F));

        PartDefinition tendril_4_add = tendril_4.m_171599_("tendril_4_add", CubeListBuilder.m_171558_().m_171514_(46, 77).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

        PartDefinition tendril_4_light = tendril_4_add.m_171599_("tendril_4_light", CubeListBuilder.m_171558_().m_171514_(16, 71).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171419_(0.0F, 7.0F, 0.0F));

        // down_body hangs from body, not up_body, so torso and head animation on up_body leaves
        // the legs and tail in place.
        PartDefinition down_body = body.m_171599_("down_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.4995F, 1.5218F));

        // Zero depth makes this a flat 20 by 19 plane, rotated about -5 degrees.
        PartDefinition up_body_r2 = down_body.m_171599_("up_body_r2", CubeListBuilder.m_171558_().m_171514_(46, 204).m_171488_(-10.0F, -0.5086F, -0.3926F, 20.0F, 19.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.311F, -6.7513F, -0.0873F, 0.0F, 0.0F));

        PartDefinition up_body_r3 = down_body.m_171599_("up_body_r3", CubeListBuilder.m_171558_().m_171514_(0, 145).m_171488_(-10.0F, -7.5F, -7.5F, 20.0F, 15.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0436F, 0.0F, 0.0F));

        PartDefinition tail = down_body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.5987F, 7.8076F));

        // Another flat part, a 20 by 26 plane, tipped by -1.2217 rad (about -70 degrees) about x.
        PartDefinition tail_r1 = tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(20, 178).m_171488_(-10.0F, 0.5671F, -0.0124F, 20.0F, 0.0F, 26.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.2217F, 0.0F, 0.0F));

		// The leg pivots are offset unevenly (x 5 and -4), but the boxes under them cancel this: 5
		// + 2 = 7 and -4 + -3 = -7.
		PartDefinition left_leg = down_body.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 8.5005F, -2.5218F));

        PartDefinition left_leg_r1 = left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 285).m_171480_().m_171488_(-5.5F, -9.5F, -6.5F, 11.0F, 21.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 4.0784F, 1.1117F, -0.1739F, -0.0151F, -0.0859F));

        // The feet follow the same pattern. x comes to 5 + 4 + -1.6128 = 7.3872 here and -4 + -4 +
        // 0.6128 = -7.3872 on the other side.
        PartDefinition left_foot = left_leg.m_171599_("left_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 15.0F, -2.0F));

        // Both foot boxes share one offset. The sole (r1) turns only about y, while the shin (r2)
        // also tilts about x and z, matching the leg box's angles.
        PartDefinition left_foot_r1 = left_foot.m_171599_("left_foot_r1", CubeListBuilder.m_171558_().m_171514_(0, 352).m_171480_().m_171488_(-4.5F, 6.5F, -6.5F, 9.0F, 6.0F, 14.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(-1.6128F, 6.0595F, 4.2847F, 0.0F, -0.0873F, 0.0F));

        PartDefinition left_foot_r2 = left_foot.m_171599_("left_foot_r2", CubeListBuilder.m_171558_().m_171514_(0, 319).m_171480_().m_171488_(-4.5F, -10.5F, -6.5F, 9.0F, 21.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.6128F, 6.0595F, 4.2847F, 0.1752F, -0.0859F, -0.0152F));

		PartDefinition right_leg = down_body.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 8.5005F, -2.5218F));

        PartDefinition right_leg_r1 = right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 285).m_171488_(-5.5F, -9.5F, -6.5F, 11.0F, 21.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 4.0784F, 1.1117F, -0.1739F, 0.0151F, 0.0859F));

        PartDefinition right_foot = right_leg.m_171599_("right_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 15.0F, -2.0F));

        PartDefinition right_foot_r1 = right_foot.m_171599_("right_foot_r1", CubeListBuilder.m_171558_().m_171514_(0, 352).m_171488_(-4.5F, 6.5F, -6.5F, 9.0F, 6.0F, 14.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.6128F, 6.0595F, 4.2847F, 0.0F, 0.0873F, 0.0F));

        PartDefinition right_foot_r2 = right_foot.m_171599_("right_foot_r2", CubeListBuilder.m_171558_().m_171514_(0, 319).m_171488_(-4.5F, -10.5F, -6.5F, 9.0F, 21.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.6128F, 6.0595F, 4.2847F, 0.1752F, 0.0859F, 0.0152F));

        // The texture size must match the image used with this model; texture offsets such as (0,
        // 352) are laid out within it.
        return LayerDefinition.m_171565_(meshdefinition, 512, 512);
    }

    /**
     * Called with the entity and its movement and look values; writes this frame's pose into the
     * part tree.
     */
    @Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Returns every part to its defined rest pose first, because the steps below write onto
		// whatever pose the parts currently hold.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// Look angles arrive in degrees and parts use radians; for example, a yaw of 45 gives 45 ×
		// π / 180 ≈ 0.7854.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

		// m_5912_ picks the run cycle over the walk cycle. Both are driven by limb swing rather
		// than an animation state, with the same two scale factors of 2.
		if (entity.m_5912_()) {
			this.m_267799_(DarisorderAnimation.RUN, limbSwing, limbSwingAmount, 2f, 2f);
		} else {
			this.m_267799_(DarisorderAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
		}

		// Each call applies the animation only to the extent its state allows, and all of them act
		// on the same parts in sequence, so several can shape one frame.
		this.m_233381_(entity.idleAnimationState, DarisorderAnimation.IDLE, ageInTicks);
		// MOUTH is tied to idleAnimationState, so it shares the idle timing and plays only while
		// m_5912_ holds.
		if (entity.m_5912_()) {
			this.m_233381_(entity.idleAnimationState, DarisorderAnimation.MOUTH, ageInTicks);
		}
		// The start, attack and death clips each follow their own state from the entity and come
		// after idle, so they are applied over it.
		this.m_233381_(entity.startAnimationState, DarisorderAnimation.START, ageInTicks);
		this.m_233381_(entity.attack1AnimationState, DarisorderAnimation.ATTACK1, ageInTicks);
		this.m_233381_(entity.attack2AnimationState, DarisorderAnimation.ATTACK2, ageInTicks);
		this.m_233381_(entity.attack3AnimationState, DarisorderAnimation.ATTACK3, ageInTicks);
		this.m_233381_(entity.attack4AnimationState, DarisorderAnimation.ATTACK4, ageInTicks);
		this.m_233381_(entity.deadAnimationState, DarisorderAnimation.DEATH, ageInTicks);
	}

    /**
     * Returns the same part given to the constructor, the parent of the whole tree built in
     * createBodyLayer.
     */
    @Override
    public ModelPart m_142109_() {
        return root;
    }


}
