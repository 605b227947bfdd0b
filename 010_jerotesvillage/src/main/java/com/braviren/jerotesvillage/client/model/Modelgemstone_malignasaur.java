/*
 * Builds and poses the client-side model of a large finned creature: createBodyLayer defines a
 * part tree textured from a 512 by 512 sheet, with a head and jaw in front and a three-segment
 * trunk ending in a tail behind, and the constructor fetches the parts it animates from the baked
 * tree by name. Each call to m_6973_ resets every part, turns the head and front body toward the
 * look direction, and bends the hind segments by a smoothed yaw kept in a field. It then layers
 * keyframe animations from GemstoneMalignasaurAnimation, driven by the animation states of a
 * GemstoneMalignasaurEntity. A BossShowEntity gets only the reset pose.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.GemstoneMalignasaurAnimation;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;

import net.minecraft.client.model.AgeableHierarchicalModel;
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

/**
 * Generic over any LivingEntity, but m_6973_ casts the entity to GemstoneMalignasaurEntity unless
 * it is a BossShowEntity, so any other type throws a ClassCastException there.
 */
public class Modelgemstone_malignasaur<T extends LivingEntity> extends AgeableHierarchicalModel<T> {
    /**
     * Identifies this layer by namespace, path and layer name; the part tree the constructor
     * receives must have the part names createBodyLayer gives.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "gemstone_malignasaur"), "main");
    /**
     * Top of the baked tree; m_142109_ returns it, and the pose reset at the start of m_6973_
     * walks it.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart body_front;
    private final ModelPart body_hind_1;
    private final ModelPart body_hind_2;
    private final ModelPart body_hind_3;
    private final ModelPart tail;

    /**
     * Each lookup starts from the part's own parent, so the chain has to follow the nesting in
     * createBodyLayer: head is reached through body and body_front, and tail through all three
     * hind segments. Renaming a part in one place and not the other breaks the lookup.
     */
    public Modelgemstone_malignasaur(ModelPart root) {
        super(0.5f, 24.0f);
        this.root = root;
        this.body = root.m_171324_("body");
        this.body_front = this.body.m_171324_("body_front");
        this.head = this.body_front.m_171324_("head");
        this.body_hind_1 = this.body.m_171324_("body_hind_1");
        this.body_hind_2 = this.body_hind_1.m_171324_("body_hind_2");
        this.body_hind_3 = this.body_hind_2.m_171324_("body_hind_3");
        this.tail = this.body_hind_3.m_171324_("tail");
    }

    /**
     * The animated parents are posed with three values, an offset only, while the pieces named
     * with an _r suffix get six, the last three being fixed rotations in radians. This keeps each
     * parent's tilt separate from its children's shape.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Body is the parent of every other named part; its pivot is at (0, 15, -13) and its main
        // box runs from z -20 to z 15, and body_hind_1 is attached at that far face.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 191).m_171488_(-11.0F, -10.5F, -20.0F, 22.0F, 20.0F, 35.0F, new CubeDeformation(0.0F))
                .m_171514_(63, 427).m_171488_(0.0F, -13.75F, -15.0F, 0.0F, 4.0F, 30.0F, new CubeDeformation(0.0F))
                .m_171514_(63, 423).m_171488_(-4.0F, -12.75F, -15.0F, 0.0F, 4.0F, 30.0F, new CubeDeformation(0.0F))
                .m_171514_(63, 423).m_171488_(4.0F, -12.75F, -15.0F, 0.0F, 4.0F, 30.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 15.0F, -13.0F));

        // The two side plates lean outward by 0.4363 radians (about 25 degrees) with opposite
        // signs; the second uses the same box and texture offset but with its texture mirrored.
        body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(136, 328).m_171488_(0.0F, -12.5F, -17.5F, 0.0F, 13.0F, 35.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.0F, -2.0F, -2.5F, 0.0F, 0.0F, -0.4363F));
        body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(136, 328).m_171480_().m_171488_(0.0F, -12.5F, -17.5F, 0.0F, 13.0F, 35.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(11.0F, -2.0F, -2.5F, 0.0F, 0.0F, 0.4363F));

        // Fin holders carry no cubes and only an offset, and the visible fin pieces hang under
        // them with fixed tilts, so a rotation given to a holder turns every piece under it. The
        // left holder sits at +10.5 on x, opposite this one at -10.5.
        PartDefinition right_front_fin = body.m_171599_("right_front_fin", CubeListBuilder.m_171558_(), PartPose.m_171419_(-10.5F, 2.5F, -3.0F));

        // Zero size on z makes this piece a flat plane; the other two pieces form the fin's
        // thicker edge and base.
        right_front_fin.m_171599_("right_front_fin_r1", CubeListBuilder.m_171558_().m_171514_(166, 439).m_171488_(-12.0F, -8.0F, 0.0F, 24.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.9508F, 12.8769F, 9.2653F, -1.2985F, 0.4682F, -0.9347F));

        right_front_fin.m_171599_("right_front_fin_r2", CubeListBuilder.m_171558_().m_171514_(166, 429).m_171488_(-4.5F, -4.5F, -0.5F, 17.0F, 9.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-9.6223F, 11.1512F, 11.1999F, -1.2334F, 0.7599F, -0.8229F));

        right_front_fin.m_171599_("right_front_fin_r3", CubeListBuilder.m_171558_().m_171514_(166, 417).m_171488_(-23.5F, -5.5F, -0.5F, 23.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.5F, 0.5F, -1.309F, 0.384F, -0.9599F));

        PartDefinition left_front_fin = body.m_171599_("left_front_fin", CubeListBuilder.m_171558_(), PartPose.m_171419_(10.5F, 2.5F, -3.0F));

        // The left fin pieces keep the right-side name prefix with suffixes r4 to r6, and nothing
        // here looks them up by name. Their x offsets and their y and z rotations are roughly
        // negated from the right side, and their texture is mirrored.
        left_front_fin.m_171599_("right_front_fin_r4", CubeListBuilder.m_171558_().m_171514_(166, 439).m_171480_().m_171488_(-12.0F, -8.0F, 0.0F, 24.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.7408F, 12.7672F, 8.7412F, -1.3041F, -0.4261F, 0.9475F));

        left_front_fin.m_171599_("right_front_fin_r5", CubeListBuilder.m_171558_().m_171514_(166, 429).m_171480_().m_171488_(-13.5F, -5.5F, -0.5F, 17.0F, 9.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(10.1496F, 12.3555F, 10.6789F, -1.2463F, -0.7186F, 0.8421F));

        left_front_fin.m_171599_("right_front_fin_r6", CubeListBuilder.m_171558_().m_171514_(166, 417).m_171480_().m_171488_(0.5F, -5.5F, -0.5F, 23.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -1.5F, 0.5F, -1.309F, -0.384F, 0.9599F));

        // body_front sits at z -15 from the body pivot, five units inside the body's front face at
        // -20, and its box reaches 17 further forward. Head hangs from it, so any turn of
        // body_front also carries the head.
        PartDefinition body_front = body.m_171599_("body_front", CubeListBuilder.m_171558_().m_171514_(82, 405).m_171488_(-7.5F, -8.5F, -17.0F, 15.0F, 15.0F, 17.0F, new CubeDeformation(0.0F))
                .m_171514_(63, 429).m_171488_(0.0F, -12.5F, -20.0F, 0.0F, 4.0F, 20.0F, new CubeDeformation(0.0F))
                .m_171514_(63, 425).m_171488_(-4.0F, -11.5F, -20.0F, 0.0F, 4.0F, 20.0F, new CubeDeformation(0.0F))
                .m_171514_(63, 425).m_171488_(4.0F, -11.5F, -20.0F, 0.0F, 4.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -15.0F));

        // The belly strip is tilted by 0.1309 radians and shrunk by 0.05 on every side, which
        // keeps its faces just inside those of the neighbouring box.
        body_front.m_171599_("body_front_r1", CubeListBuilder.m_171558_().m_171514_(114, 222).m_171488_(-6.5F, -2.5F, -20.0F, 13.0F, 3.0F, 17.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 9.0F, 3.0F, -0.1309F, 0.0F, 0.0F));

        // Head holds the skull and snout boxes and the jaw. Each box has its own small grow or
        // shrink value, so overlapping boxes do not share exactly the same surfaces.
        PartDefinition head = body_front.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(202, 191).m_171488_(-7.0F, -4.0F, -22.0F, 14.0F, 4.0F, 25.0F, new CubeDeformation(-0.0875F))
                .m_171514_(0, 0).m_171488_(-7.0F, -4.9F, -23.0F, 14.0F, 1.0F, 26.0F, new CubeDeformation(0.0F))
                .m_171514_(290, 438).m_171488_(-6.5F, 0.0F, -13.0F, 13.0F, 5.0F, 8.0F, new CubeDeformation(0.1125F))
                .m_171514_(206, 339).m_171488_(-5.5F, -7.0F, -22.0F, 11.0F, 3.0F, 25.0F, new CubeDeformation(0.05F))
                .m_171514_(268, 240).m_171488_(-5.0F, -5.0F, -36.0F, 10.0F, 5.0F, 14.0F, new CubeDeformation(0.05F))
                .m_171514_(274, 484).m_171488_(-5.0F, -0.5F, -21.0F, 10.0F, 5.0F, 9.0F, new CubeDeformation(-0.15F))
                .m_171514_(462, 0).m_171488_(-5.0F, -0.5F, -35.8F, 10.0F, 2.0F, 15.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, -1.0F, -8.0F));

        // The large pivot and box offsets cancel out: with pivot z -88 and the box from z 51 to
        // 65, the piece spans z -37 to -23 from the head pivot before its 0.1309 radian tilt. That
        // is level with the snout box, which runs from -36 to -22.
        head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(188, 472).m_171488_(-4.0F, 12.25F, 51.0F, 9.0F, 2.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -10.5F, -88.0F, 0.1309F, 0.0F, 0.0F));

        head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(40, 488).m_171488_(-0.5F, -2.5F, -7.0F, 2.0F, 5.0F, 14.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-4.9696F, -2.5276F, -29.0F, 0.0F, 0.0F, 0.2182F));

        head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(40, 488).m_171480_().m_171488_(-2.5F, -2.75F, -7.0F, 2.0F, 5.0F, 14.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(6.0F, -2.5F, -29.0F, 0.0F, 0.0F, -0.2182F));

        head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(0, 443).m_171480_().m_171488_(-1.0F, -2.0F, -12.5F, 2.0F, 4.0F, 25.0F, new CubeDeformation(-0.225F)).m_171555_(false), PartPose.m_171423_(5.4F, -5.0F, -9.5F, 0.0F, 0.0F, -0.4363F));

        head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(0, 443).m_171488_(-1.0F, -2.0F, -12.5F, 2.0F, 4.0F, 25.0F, new CubeDeformation(-0.225F)), PartPose.m_171423_(-5.4F, -5.0F, -9.5F, 0.0F, 0.0F, 0.4363F));

        // Jaw is a child of head, 12 units forward and 1.5 down, so it follows every head turn,
        // and a rotation given to it moves only the lower mouth pieces under it.
        PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(266, 401).m_171488_(-5.5F, -1.5F, -10.0F, 11.0F, 5.0F, 17.0F, new CubeDeformation(0.0F))
                .m_171514_(462, 17).m_171488_(-5.0F, -3.25F, -24.0F, 10.0F, 2.0F, 15.0F, new CubeDeformation(-0.125F))
                .m_171514_(278, 356).m_171488_(-5.0F, -1.5F, -23.7F, 10.0F, 4.0F, 14.0F, new CubeDeformation(0.0F))
                .m_171514_(140, 487).m_171488_(-5.0F, -5.0F, -6.25F, 10.0F, 5.0F, 9.0F, new CubeDeformation(-0.0175F)), PartPose.m_171419_(0.0F, 1.5F, -12.0F));

        jaw.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(268, 220).m_171488_(-5.0F, 0.25F, -16.0F, 11.0F, 3.0F, 17.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-0.5F, 3.5F, 7.0F, -0.2182F, 0.0F, 0.0F));

        // As with head_r1, a pivot at z -56.7 and a box from z 33.25 to 47.25 place this piece at
        // z -23.45 to -9.45 from the jaw pivot, before its slight tilt.
        jaw.m_171599_("jaw_r1", CubeListBuilder.m_171558_().m_171514_(54, 470).m_171488_(-4.0F, 0.75F, 33.25F, 9.0F, 4.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -3.5F, -56.7F, -0.0436F, 0.0F, 0.0F));

        jaw.m_171599_("jaw_r2", CubeListBuilder.m_171558_().m_171514_(164, 368).m_171488_(0.0F, 0.0F, -7.0F, 0.0F, 8.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 1.5F, -16.7F, 0.0F, 0.0F, 0.3491F));

        jaw.m_171599_("jaw_r3", CubeListBuilder.m_171558_().m_171514_(164, 368).m_171488_(0.0F, 0.0F, -7.0F, 0.0F, 8.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 1.5F, -16.7F, 0.0F, 0.0F, -0.3491F));

        // Each hind segment's pivot sits at the far end of its parent's main box: body_hind_1 is
        // 29 long and body_hind_2 starts at z 29, body_hind_2 is 29 long and body_hind_3 starts at
        // z 29, and body_hind_3 is 35 long and tail starts at z 35. A yaw on any segment therefore
        // bends the trunk at that joint.
        PartDefinition body_hind_1 = body.m_171599_("body_hind_1", CubeListBuilder.m_171558_().m_171514_(0, 246).m_171488_(-8.5F, -6.5F, 0.0F, 17.0F, 17.0F, 29.0F, new CubeDeformation(0.0F))
                .m_171514_(63, 436).m_171488_(0.0F, -9.5F, 0.0F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.0F, 15.0F));

        body_hind_1.m_171599_("back_r1", CubeListBuilder.m_171558_().m_171514_(63, 432).m_171488_(0.0F, -2.0F, -0.5F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -6.5F, 0.5F, 0.0F, -0.0436F, 0.0F));

        body_hind_1.m_171599_("back_r2", CubeListBuilder.m_171558_().m_171514_(63, 432).m_171488_(0.0F, -2.0F, -0.5F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -6.5F, 0.5F, 0.0F, 0.0436F, 0.0F));

        body_hind_1.m_171599_("body_hind_1_r1", CubeListBuilder.m_171558_().m_171514_(114, 191).m_171488_(-7.5F, -1.5F, 0.0F, 15.0F, 2.0F, 29.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.0654F, 0.0F, 0.0F));

        // Side flaps are zero-height planes angled 0.6109 radians out from the body; the opposite
        // signs and the mirror flag make the two sides match.
        body_hind_1.m_171599_("add_r1", CubeListBuilder.m_171558_().m_171514_(180, 251).m_171480_().m_171488_(0.5F, 0.0F, -14.5F, 15.0F, 0.0F, 29.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(8.0F, 5.5F, 9.5F, 0.0F, 0.0F, 0.6109F));

        body_hind_1.m_171599_("add_r2", CubeListBuilder.m_171558_().m_171514_(180, 251).m_171488_(-15.5F, 0.0F, -14.5F, 15.0F, 0.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, 5.5F, 9.5F, 0.0F, 0.0F, -0.6109F));

        // The hind fins hang from body_hind_1 near its rear (z 21 of 29), so they follow that
        // segment but not the yaw added to the later segments.
        PartDefinition left_hind_fin = body_hind_1.m_171599_("left_hind_fin", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.5F, 5.5F, 21.0F));

        left_hind_fin.m_171599_("left_hind_fin_r1", CubeListBuilder.m_171558_().m_171514_(214, 428).m_171480_().m_171488_(-9.5F, -5.0F, 0.0F, 24.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.2155F, 5.0124F, 4.6449F, -1.4835F, -0.6109F, 1.309F));

        left_hind_fin.m_171599_("left_hind_fin_r2", CubeListBuilder.m_171558_().m_171514_(214, 417).m_171480_().m_171488_(-1.5F, -4.5F, -1.5F, 19.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -1.5F, 0.5F, -1.4835F, -0.6109F, 1.309F));

        PartDefinition right_hind_fin = body_hind_1.m_171599_("right_hind_fin", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.5F, 5.5F, 21.0F));

        right_hind_fin.m_171599_("right_hind_fin_r1", CubeListBuilder.m_171558_().m_171514_(214, 428).m_171488_(-14.5F, -5.0F, 0.0F, 24.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.2155F, 5.0124F, 4.6449F, -1.4835F, 0.6109F, -1.309F));

        right_hind_fin.m_171599_("right_hind_fin_r2", CubeListBuilder.m_171558_().m_171514_(214, 417).m_171488_(-17.5F, -4.5F, -1.5F, 19.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.5F, 0.5F, -1.4835F, 0.6109F, -1.309F));

        PartDefinition body_hind_2 = body_hind_1.m_171599_("body_hind_2", CubeListBuilder.m_171558_().m_171514_(0, 292).m_171488_(-6.0F, -5.5F, 0.0F, 12.0F, 12.0F, 29.0F, new CubeDeformation(0.0F))
                .m_171514_(63, 436).m_171488_(0.0F, -8.5F, 0.0F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.0F, 29.0F));

        body_hind_2.m_171599_("body_hind_2_r1", CubeListBuilder.m_171558_().m_171514_(180, 280).m_171488_(-6.0F, -4.5F, 0.0F, 12.0F, 3.0F, 29.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 11.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        body_hind_2.m_171599_("body_hind_2_r2", CubeListBuilder.m_171558_().m_171514_(0, 381).m_171480_().m_171488_(0.0F, 0.0F, -14.5F, 12.0F, 0.0F, 29.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0F, 5.5F, 14.5F, 0.0F, 0.0F, 0.7418F));

        body_hind_2.m_171599_("body_hind_2_r3", CubeListBuilder.m_171558_().m_171514_(0, 381).m_171488_(-12.0F, 0.0F, -14.5F, 12.0F, 0.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, 5.5F, 14.5F, 0.0F, 0.0F, -0.7418F));

        PartDefinition body_hind_3 = body_hind_2.m_171599_("body_hind_3", CubeListBuilder.m_171558_().m_171514_(92, 246).m_171488_(-4.5F, -4.5F, 0.0F, 9.0F, 9.0F, 35.0F, new CubeDeformation(0.0F))
                .m_171514_(63, 436).m_171488_(0.0F, -7.0F, 0.0F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 29.0F));

        body_hind_3.m_171599_("body_hind_3_r1", CubeListBuilder.m_171558_().m_171514_(92, 290).m_171488_(-4.5F, -0.5F, 0.0F, 9.0F, 3.0F, 35.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 5.0F, -0.3F, 0.0873F, 0.0F, 0.0F));

        // Tail carries a tall flat fin, 37 high and 27 long with no width, and its three _r pieces
        // at y 18.5, 13 and -7.5 are tilted with opposite signs to shape the tail end.
        PartDefinition tail = body_hind_3.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(60, 413).m_171488_(-1.5F, -4.5F, 0.0F, 3.0F, 14.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(82, 328).m_171488_(0.0F, -14.5F, 1.0F, 0.0F, 37.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 35.0F));

        tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(72, 496).m_171488_(-2.0F, -3.75F, -6.25F, 4.0F, 5.0F, 11.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 18.5F, 11.5F, -0.7418F, 0.0F, 0.0F));

        tail.m_171599_("tail_r2", CubeListBuilder.m_171558_().m_171514_(278, 374).m_171488_(-2.0F, -3.5F, -12.5F, 4.0F, 7.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 7.5F, -0.829F, 0.0F, 0.0F));

        tail.m_171599_("tail_r3", CubeListBuilder.m_171558_().m_171514_(234, 472).m_171488_(-1.5F, -2.0F, -9.5F, 3.0F, 4.0F, 17.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -7.5F, 7.5F, 0.6109F, 0.0F, 0.0F));
        // The two 512 values are the texture width and height that every texture offset above is
        // laid out against.
        return LayerDefinition.m_171565_(meshdefinition, 512, 512);
    }

    /**
     * Smoothed yaw for the hind chain, in radians. It lives on the model and not on the entity, so
     * every entity posed through this instance reads and moves the same value, and it advances
     * once per call to m_6973_, not once per game tick.
     */
    private float currentTailYaw = 0.0F;

    /**
     * Runs in a fixed order: reset, look-driven rotations, tail yaw, then keyframe animations, and
     * each step works on the pose left by the steps before it.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part first returns to its baked pose; without this, the += on the hind segments
        // would pile up from call to call and the animations would start from the previous frame's
        // pose.
        m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // A BossShowEntity skips everything below and keeps the reset pose; every other entity
        // must be a GemstoneMalignasaurEntity because of the casts further down.
        if (!(entity instanceof BossShowEntity)) {
            // Sets yaw and pitch on both head and body_front; since head is a child of body_front,
            // the visible head turn is the sum of the two.
            applyHeadRotation(entity, netHeadYaw, headPitch, ageInTicks);
            // 头部细节
            this.head.f_104204_ = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F) * ((float) Math.PI / 180F) * 0.5f;
            this.head.f_104203_ = Mth.m_14036_(headPitch, -25.0F, 25.0F) * ((float) Math.PI / 180F) * 0.5f;

            // The target bend runs opposite to the look direction and is 1.2 times as large: a
            // netHeadYaw of 20 gives -20 × 1.2 × π/180 ≈ -0.4189 radians. Unlike the head,
            // netHeadYaw is not limited here.
            float targetTailYaw = -netHeadYaw * 1.2F * ((float) Math.PI / 180F);
            // Moves a tenth of the remaining distance per call. Starting at 0 with a target of
            // -0.4189, the first call gives -0.0419 and the second about -0.0796, so the bend
            // eases in instead of snapping.
            currentTailYaw += (targetTailYaw - currentTailYaw) * 0.1f;
            // Added on top of the reset yaw, growing along the chain at 0.6, 0.8 and 1.0 times
            // currentTailYaw; with -0.0419 that is about -0.0251, -0.0335 and -0.0419 radians,
            // each term limited to ±2. Because the segments are nested, the tail's total turn is
            // the sum of all three.
            body_hind_2.f_104204_ += Mth.m_14036_(currentTailYaw * 0.6F, -2.0F, 2.0F);
            body_hind_3.f_104204_ += Mth.m_14036_(currentTailYaw * 0.8F, -2.0F, 2.0F);
            tail.f_104204_ += Mth.m_14036_(currentTailYaw, -2.0F, 2.0F);

            // In water the SWIM cycle follows limbSwing and landAnimationState drives IDLE; out of
            // water it is WALK, and the same state drives LAND, so one state picks a different
            // clip depending on whether the entity is in water.
            if (entity.m_20069_()) {
                m_267799_(GemstoneMalignasaurAnimation.SWIM, limbSwing, limbSwingAmount, 1.5f, 2.0f);
                this.m_233381_(((GemstoneMalignasaurEntity) entity).landAnimationState, GemstoneMalignasaurAnimation.IDLE, ageInTicks);
            } else {
                m_267799_(GemstoneMalignasaurAnimation.WALK, limbSwing, limbSwingAmount, 1.5f, 2.0f);
                this.m_233381_(((GemstoneMalignasaurEntity) entity).landAnimationState, GemstoneMalignasaurAnimation.LAND, ageInTicks);
            }

            // 特殊动画
            this.m_233381_(((GemstoneMalignasaurEntity) entity).attack1AnimationState, GemstoneMalignasaurAnimation.ATTACK1, ageInTicks);
            // Together with the attack1 line above, these states are applied after the movement
            // cycle and the look rotations, working on the pose those left.
            this.m_233381_(((GemstoneMalignasaurEntity) entity).attack2AnimationState, GemstoneMalignasaurAnimation.ATTACK2, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).attack3AnimationState, GemstoneMalignasaurAnimation.ATTACK3, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).headAttack1AnimationState, GemstoneMalignasaurAnimation.HEADATTACK1, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).headAttack2AnimationState, GemstoneMalignasaurAnimation.HEADATTACK2, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).headAttack3AnimationState, GemstoneMalignasaurAnimation.HEADATTACK3, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).tailAttack1AnimationState, GemstoneMalignasaurAnimation.TAILATTACK1, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).tailAttack2AnimationState, GemstoneMalignasaurAnimation.TAILATTACK2, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).tailAttack3AnimationState, GemstoneMalignasaurAnimation.TAILATTACK3, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).breathAnimationState, GemstoneMalignasaurAnimation.BREATH, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).whirlpoolAnimationState, GemstoneMalignasaurAnimation.WHIRLPOOL, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).jumpAnimationState, GemstoneMalignasaurAnimation.JUMP, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).armorAnimationState, GemstoneMalignasaurAnimation.ARMOR, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).controlAnimationState, GemstoneMalignasaurAnimation.CONTROL, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).deterAnimationState, GemstoneMalignasaurAnimation.DETER, ageInTicks);
            this.m_233381_(((GemstoneMalignasaurEntity) entity).bombAnimationState, GemstoneMalignasaurAnimation.BOMB, ageInTicks);

            // DEAD is applied last, after every attack and skill state.
            this.m_233381_(((GemstoneMalignasaurEntity) entity).deadAnimationState, GemstoneMalignasaurAnimation.DEAD, ageInTicks);
        }
    }

    /**
     * Gives head and body_front the same halved angle, so at the 30 degree limit each turns 0.2618
     * radians and the nested head ends up 0.5236 radians (30 degrees) from the body.
     */
    private void applyHeadRotation(T entity, float netHeadYaw, float headPitch, float ageInTicks) {
        // 调整旋转强度
        netHeadYaw = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F);
        headPitch = Mth.m_14036_(headPitch, -25.0F, 25.0F);

        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F) * 0.5f;
        head.f_104203_ = headPitch * ((float) Math.PI / 180F) * 0.5f;
        body_front.f_104204_ = netHeadYaw * ((float) Math.PI / 180F) * 0.5f;
        body_front.f_104203_ = headPitch * ((float) Math.PI / 180F) * 0.5f;
    }

    /**
     * Supplies the part tree that the reset at the start of m_6973_ walks.
     */
    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
