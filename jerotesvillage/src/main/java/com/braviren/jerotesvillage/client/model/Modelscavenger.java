/*
 * Defines the boxes, pivots and rest poses of a many-legged creature and poses them each frame
 * from its entity's movement and animation states. createBodyLayer builds the part tree on a 128
 * by 64 texture: a body pivot carrying a head, a front body with two pairs of legs, and a hind
 * body with one pair of legs and a two-branched tail, each leg a chain of nested segments. The
 * constructor takes the baked tree and keeps its root, body and head. Setup resets every part,
 * aims the head, then layers a walk cycle and three entity-driven keyframe clips.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.ScavengerAnimation;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.ScavengerEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Bounded by ScavengerEntity so setup can read the entity's animation state fields directly
 * without a cast.
 */
public class Modelscavenger<T extends ScavengerEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "scavenger"), "main");
    /**
     * Root of the baked part tree; it is returned as the model root, so the per-frame reset and
     * every animation lookup start from here.
     */
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;

    /**
     * Expects the tree baked from createBodyLayer: the lookups need a "body" child at the root
     * with a "head" child directly beneath it, so renaming or moving either part there breaks
     * construction.
     */
    public Modelscavenger(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        // head is looked up under body rather than under root, matching the nesting built below;
        // its rotation in setup is therefore relative to body.
        this.head = body.m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Pivot parts such as body hold no boxes, only a pose; the boxes live in children whose
        // names end in _r1, _r2 and so on, which keeps each box's fixed tilt separate from the
        // parent pose that animations change.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 0.0F));

        // Offsets are in model units relative to the parent pivot: the head sits 11 units forward
        // (negative z) of body and 1.5 above it.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.5F, -11.0F));

        // Corner (-3, -4, -3) with size 6x8x6 centres the box on its pivot; it is then tilted
        // 0.4363 radians, about 25 degrees, around x.
        PartDefinition head_r1 = head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(26, 0).m_171488_(-3.0F, -4.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.7F, -1.3F, 0.4363F, 0.0F, 0.0F));

        PartDefinition head_r2 = head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -5.0F, -0.5F, 8.0F, 11.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.9F, -6.8F, -0.1309F, 0.0F, 0.0F));

        // Offsets add down the chain: this pivot at (-2.6451, -11.0564, -21.5) plus its child's
        // (0, 22, 15.4) puts the box origin at (-2.6451, 10.9436, -6.1) relative to the head,
        // before the child's rotation.
        PartDefinition right_teeth = head.m_171599_("right_teeth", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.6451F, -11.0564F, -21.5F));

        PartDefinition right_teeth_r1 = right_teeth.m_171599_("right_teeth_r1", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-1.0F, -2.0F, -1.5F, 2.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 22.0F, 15.4F, -0.6109F, 0.0F, 0.0F));

        PartDefinition left_teeth = head.m_171599_("left_teeth", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.6451F, -11.0564F, -21.5F));

        // Uses the same texture offset (0, 17) as its right-hand twin; the mirror flag before the
        // box flips that region horizontally, and the false call turns mirroring off for any box
        // added after it in this builder.
        PartDefinition left_teeth_r1 = left_teeth.m_171599_("left_teeth_r1", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171480_().m_171488_(-1.0F, -2.0F, -1.5F, 2.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 22.0F, 15.4F, -0.6109F, 0.0F, 0.0F));

        // One builder can hold several boxes, each with its own texture offset: the 14x11x12 trunk
        // spans y -1.75 to 9.25 and the 2x4x12 ridge spans y -5.75 to -1.75, so the ridge rests
        // exactly on the trunk's top face.
        PartDefinition front_body = body.m_171599_("front_body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-7.0F, -1.75F, -6.0F, 14.0F, 11.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 2).m_171488_(-1.0F, -5.75F, -6.0F, 2.0F, 4.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.25F, -4.5F));

        PartDefinition right_front_leg = front_body.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.0F, 0.25F, -2.0F));

        // A deformation of -0.2 pulls each face in by 0.2 without changing the texture mapping, so
        // this 3x15x4 box draws at about 2.6x14.6x3.6.
        PartDefinition right_front_leg_r1 = right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(77, 0).m_171488_(-3.0F, -7.0F, -2.0F, 3.0F, 15.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.1309F));

        // Each leg is a chain: this segment hangs from the hip pivot and the next segment hangs
        // from this one, so rotating an upper pivot carries every segment below it.
        PartDefinition right_front_leg_1 = right_front_leg.m_171599_("right_front_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171423_(-3.0F, 13.0F, 0.0F, 0.0F, -0.4363F, 0.0F));

        PartDefinition left_front_leg_1_r1 = right_front_leg_1.m_171599_("left_front_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(92, 0).m_171488_(-2.0F, -7.0F, -2.0F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -5.0F, 0.0F, 0.0F, 0.0F, -0.3054F));

        PartDefinition right_front_leg_2 = right_front_leg_1.m_171599_("right_front_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -11.0F, -0.25F));

        // A deformation of 0.2 pushes each face out by 0.2, so this 5x13x7 box draws at
        // 5.4x13.4x7.4 while keeping its texture size.
        PartDefinition left_front_leg_2_r1 = right_front_leg_2.m_171599_("left_front_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(84, 18).m_171488_(-2.5F, -6.5F, -3.5F, 5.0F, 13.0F, 7.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(-4.0F, 16.5F, 0.25F, 0.0F, 0.0F, 0.1309F));

        PartDefinition left_front_leg_2_r2 = right_front_leg_2.m_171599_("left_front_leg_2_r2", CubeListBuilder.m_171558_().m_171514_(108, 0).m_171488_(-2.0F, -14.5F, -3.0F, 4.0F, 29.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 12.5F, 0.25F, 0.0F, 0.0F, 0.1309F));

        // Left limbs mirror the right ones: x offsets and rotations about y and z change sign
        // while rotations about x stay, so the right hip at x -7 becomes x 7 here and a roll of
        // 0.1309 becomes -0.1309.
        PartDefinition left_front_leg = front_body.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.0F, 0.25F, -2.0F));

        // The box x range 0 to 3 is the right leg's -3 to 0 reflected across the pivot, with the
        // same texture region mirrored.
        PartDefinition left_front_leg_r1 = left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(77, 0).m_171480_().m_171488_(0.0F, -7.0F, -2.0F, 3.0F, 15.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, -0.1309F));

        PartDefinition left_front_leg_1 = left_front_leg.m_171599_("left_front_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.0F, 13.0F, 0.0F, 0.0F, 0.4363F, 0.0F));

        PartDefinition left_front_leg_1_r2 = left_front_leg_1.m_171599_("left_front_leg_1_r2", CubeListBuilder.m_171558_().m_171514_(92, 0).m_171480_().m_171488_(-2.0F, -7.0F, -2.0F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -5.0F, 0.0F, 0.0F, 0.0F, 0.3054F));

        PartDefinition left_front_leg_2 = left_front_leg_1.m_171599_("left_front_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -11.0F, -0.25F));

        PartDefinition left_front_leg_2_r3 = left_front_leg_2.m_171599_("left_front_leg_2_r3", CubeListBuilder.m_171558_().m_171514_(84, 18).m_171480_().m_171488_(-2.5F, -6.5F, -3.5F, 5.0F, 13.0F, 7.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(4.0F, 16.5F, 0.25F, 0.0F, 0.0F, -0.1309F));

        PartDefinition left_front_leg_2_r4 = left_front_leg_2.m_171599_("left_front_leg_2_r4", CubeListBuilder.m_171558_().m_171514_(108, 0).m_171480_().m_171488_(-2.0F, -14.5F, -3.0F, 4.0F, 29.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 12.5F, 0.25F, 0.0F, 0.0F, -0.1309F));

        // Middle hips start already turned 0.8727 radians, about 50 degrees, about y, so the
        // offsets of their child segments are measured in that turned frame.
        PartDefinition right_middle_leg = front_body.m_171599_("right_middle_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-7.0F, 1.25F, 3.0F, 0.0F, 0.8727F, 0.0F));

        PartDefinition right_middle_leg_r1 = right_middle_leg.m_171599_("right_middle_leg_r1", CubeListBuilder.m_171558_().m_171514_(90, 38).m_171488_(-1.5F, -7.5F, -1.5F, 3.0F, 15.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-1.5524F, 6.2999F, -0.5F, 0.0F, 1.1781F, 0.1309F));

        PartDefinition right_middle_leg_1 = right_middle_leg.m_171599_("right_middle_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 12.0F, -0.5F));

        PartDefinition right_middle_leg_1_r1 = right_middle_leg_1.m_171599_("right_middle_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(102, 38).m_171488_(-2.0F, -7.0F, -1.5F, 4.0F, 14.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.0F, -4.0F, 0.0F, 0.0F, -1.0036F, -0.3054F));

        PartDefinition right_middle_leg_2 = right_middle_leg_1.m_171599_("right_middle_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -10.0F, 0.25F));

        PartDefinition right_middle_leg_2_r1 = right_middle_leg_2.m_171599_("right_middle_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(116, 35).m_171488_(-1.0F, -14.5F, -2.0F, 3.0F, 28.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 12.5F, 0.25F, 0.0F, 0.0F, 0.1309F));

        PartDefinition left_middle_leg = front_body.m_171599_("left_middle_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(7.0F, 1.25F, 3.0F, 0.0F, -0.8727F, 0.0F));

        PartDefinition left_middle_leg_r1 = left_middle_leg.m_171599_("left_middle_leg_r1", CubeListBuilder.m_171558_().m_171514_(90, 38).m_171480_().m_171488_(-1.5F, -7.5F, -1.5F, 3.0F, 15.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(1.5524F, 6.2999F, -0.5F, 0.0F, -1.1781F, -0.1309F));

        PartDefinition left_middle_leg_1 = left_middle_leg.m_171599_("left_middle_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, 12.0F, -0.5F));

        PartDefinition left_middle_leg_1_r1 = left_middle_leg_1.m_171599_("left_middle_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(102, 38).m_171480_().m_171488_(-2.0F, -7.0F, -2.0F, 4.0F, 14.0F, 3.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(2.0F, -4.0F, 0.5F, 0.0F, 1.0036F, 0.3054F));

        PartDefinition left_middle_leg_2 = left_middle_leg_1.m_171599_("left_middle_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -10.0F, 0.25F));

        PartDefinition left_middle_leg_2_r1 = left_middle_leg_2.m_171599_("left_middle_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(116, 35).m_171480_().m_171488_(-2.0F, -14.5F, -2.0F, 3.0F, 28.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 12.5F, 0.25F, 0.0F, 0.0F, -0.1309F));

        // The box runs from z 4 to 13 behind its pivot; the tail pivot at z 13.4513 below sits
        // just past its rear face.
        PartDefinition hind_body = body.m_171599_("hind_body", CubeListBuilder.m_171558_().m_171514_(0, 46).m_171488_(-5.0F, -3.0F, 4.0F, 10.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 1.5F));

        PartDefinition hind_body_r1 = hind_body.m_171599_("hind_body_r1", CubeListBuilder.m_171558_().m_171514_(29, 41).m_171488_(-4.0F, -3.5F, -6.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 5.0F, -0.1745F, 0.0F, 0.0F));

        PartDefinition right_hind_leg = hind_body.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, 2.5F, 3.5F));

        // Three rotations compose here: -2.0944, -0.9599 and -0.5236 radians, about -120, -55 and
        // -30 degrees, around x, y and z in turn.
        PartDefinition right_hind_leg_r1 = right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(62, 52).m_171488_(-1.0F, -4.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 1.9707F, 2.0356F, -2.0944F, -0.9599F, -0.5236F));

        PartDefinition right_hind_leg_1 = right_hind_leg.m_171599_("right_hind_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 5.0F, 3.0F));

        PartDefinition right_hind_leg_1_r1 = right_hind_leg_1.m_171599_("right_hind_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(74, 49).m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, -3.6636F, 3.4217F, -0.5672F, 0.0F, -0.7854F));

        PartDefinition right_hind_leg_2 = right_hind_leg_1.m_171599_("right_hind_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -6.0F, 6.0F));

        PartDefinition right_hind_leg_2_r1 = right_hind_leg_2.m_171599_("right_hind_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(65, 15).m_171488_(-2.0F, -14.0F, -2.0F, 4.0F, 28.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 10.5103F, 2.9137F, 0.1745F, -0.1047F, 0.0873F));

        PartDefinition left_hind_leg = hind_body.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.5F, 2.5F, 3.5F));

        PartDefinition left_hind_leg_r1 = left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(62, 52).m_171480_().m_171488_(-2.0F, -4.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 1.9707F, 2.0356F, -2.0944F, 0.9599F, 0.5236F));

        PartDefinition left_hind_leg_1 = left_hind_leg.m_171599_("left_hind_leg_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 5.0F, 3.0F));

        PartDefinition left_hind_leg_1_r1 = left_hind_leg_1.m_171599_("left_hind_leg_1_r1", CubeListBuilder.m_171558_().m_171514_(74, 49).m_171480_().m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.5F, -3.6636F, 3.4217F, -0.5672F, 0.0F, 0.7854F));

        PartDefinition left_hind_leg_2 = left_hind_leg_1.m_171599_("left_hind_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -6.0F, 6.0F));

        PartDefinition left_hind_leg_2_r1 = left_hind_leg_2.m_171599_("left_hind_leg_2_r1", CubeListBuilder.m_171558_().m_171514_(65, 15).m_171480_().m_171488_(-2.0F, -14.0F, -2.0F, 4.0F, 28.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.5F, 10.5103F, 2.9137F, 0.1745F, 0.1047F, -0.0873F));

        // A pitch of 2.7489 radians, about 157.5 degrees, turns the tail pivot almost half a turn,
        // so the offsets of its children are expressed in that turned frame rather than in
        // hind_body's.
        PartDefinition tail = hind_body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -0.3028F, 13.4513F, 2.7489F, 0.0F, 0.0F));

        PartDefinition tail_r1 = tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(40, 18).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0743F, -0.3811F, -0.9686F, 0.0F, 0.0F));

        // Each branch carries one 11-long box and two 6-long boxes, all direct children of this
        // pivot, so the whole branch moves rigidly when the pivot is rotated.
        PartDefinition right_tail = tail.m_171599_("right_tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.75F, 1.545F, -1.4228F));

        PartDefinition right_tail_r1 = right_tail.m_171599_("right_tail_r1", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-1.0F, -5.5F, -1.0F, 2.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.1716F, 11.4446F, -8.621F, -0.2114F, 0.0787F, 0.1565F));

        PartDefinition right_tail_r2 = right_tail.m_171599_("right_tail_r2", CubeListBuilder.m_171558_().m_171514_(52, 34).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1329F, 4.1275F, -5.7516F, -0.6497F, 0.0842F, 0.1009F));

        PartDefinition right_tail_r3 = right_tail.m_171599_("right_tail_r3", CubeListBuilder.m_171558_().m_171514_(52, 26).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7179F, 0.737F, -1.8292F, -1.0893F, 0.0774F, 0.0404F));

        // Mirrors the right branch: x offsets and the y and z rotations of each box change sign,
        // while x rotations stay the same.
        PartDefinition left_tail = tail.m_171599_("left_tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.75F, 1.545F, -1.4228F));

        PartDefinition left_tail_r1 = left_tail.m_171599_("left_tail_r1", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171480_().m_171488_(-1.0F, -5.5F, -1.0F, 2.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.1716F, 11.4446F, -8.621F, -0.2114F, -0.0787F, -0.1565F));

        PartDefinition left_tail_r2 = left_tail.m_171599_("left_tail_r2", CubeListBuilder.m_171558_().m_171514_(52, 34).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.1329F, 4.1275F, -5.7516F, -0.6497F, -0.0842F, -0.1009F));

        PartDefinition left_tail_r3 = left_tail.m_171599_("left_tail_r3", CubeListBuilder.m_171558_().m_171514_(52, 26).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.7179F, 0.737F, -1.8292F, -1.0893F, -0.0774F, -0.0404F));

        // Texture width 128 and height 64; every texture offset above must fit its box's unfolded
        // faces inside it, e.g. the 4x29x6 box at u 108 needs 2*(6+4) = 20 columns, ending exactly
        // at 128, and 6+29 = 35 rows.
        return LayerDefinition.m_171565_(meshdefinition, 128, 64);
    }
    /**
     * Resets every part to its rest pose before posing, because the keyframe animations add
     * offsets to the current pose; skipping the reset would let them pile up frame after frame.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // netHeadYaw arrives in degrees and part rotations are in radians: 90 degrees times PI/180
        // gives about 1.5708. Set after the reset so it survives, and before the clips, which can
        // add on top of it.
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        // The first 2f scales how fast limbSwing advances the walk clip and the second scales its
        // blend strength, capped at 1: a limbSwingAmount of 0.3 plays the walk at 0.6 strength,
        // and any amount of 0.5 or more plays it fully.
        this.m_267799_(ScavengerAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
        // Each clip plays only while its entity state is running, timed from ageInTicks; where the
        // idle and attack clips move the same parts as the walk, their offsets sum.
        this.m_233381_(entity.idleAnimationState, ScavengerAnimation.IDLE, ageInTicks);
        this.m_233381_(entity.attack1AnimationState, ScavengerAnimation.ATTACK1, ageInTicks);
        this.m_233381_(entity.attack2AnimationState, ScavengerAnimation.ATTACK2, ageInTicks);
    }
    /**
     * Returning the stored root lets the reset in setup and the inherited animation helpers reach
     * parts by name across the whole tree.
     */
    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
