/*
 * Builds and poses the beach terror bird rig. createBodyLayer defines a tree of named parts: head
 * (with a bill child), neck, body (with two tail children), two wings, and two legs. Each leg
 * holds an r1 piece and a foot that has children of its own. The constructor keeps the top-level
 * parts by those same names. Each frame, m_6973_ first applies ModelPart::m_233569_ to what the
 * root yields, then writes the head fields from the entity and the view angles, then plays the
 * walk cycle and six state-driven animations from BeachTerrorBirdAnimation.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.BeachTerrorBirdAnimation;
import com.braviren.jerotesvillage.entity.Animal.BeachTerrorBirdEntity;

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

/**
 * T is bounded by BeachTerrorBirdEntity so m_6973_ can read that entity's animation state fields
 * and call m_6162_ on it directly.
 */
public class Modelbeach_terror_bird<T extends BeachTerrorBirdEntity> extends AgeableHierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "beach_terror_bird"), "main");
    private final ModelPart root;
    /**
     * head is the only stored part that m_6973_ writes to by hand; the others are reached only
     * through the animations.
     */
    private final ModelPart head;
    private final ModelPart neck;
    private final ModelPart body;
    private final ModelPart left_wing;
    private final ModelPart right_wing;
    private final ModelPart left_leg;
    private final ModelPart right_leg;

    /**
     * Expects the part tree built from createBodyLayer's definition: each name fetched below is
     * one of its top-level children, while nested parts such as bill or left_foot are reached only
     * through these.
     */
    public Modelbeach_terror_bird(ModelPart root) {
        super(0.5F, 24.0F);
        this.root = root;
        this.head = root.m_171324_("head");
        this.neck = root.m_171324_("neck");
        this.body = root.m_171324_("body");
        this.left_wing = root.m_171324_("left_wing");
        this.right_wing = root.m_171324_("right_wing");
        this.left_leg = root.m_171324_("left_leg");
        this.right_leg = root.m_171324_("right_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The head's first box is the only one of its four given a deformation of 0.25; the other
        // three use 0.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 51).m_171488_(-3.0F, -4.0F, -5.0F, 6.0F, 6.0F, 7.0F, new CubeDeformation(0.25F))
                .m_171514_(12, 51).m_171488_(-3.0F, -4.0F, 2.0F, 6.0F, 0.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(38, 13).m_171488_(-2.5F, -3.0F, -10.0F, 5.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(27, 27).m_171488_(-2.5F, -2.5F, -11.0F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -10.0F, -11.0F));

        // bill is added under head rather than under the root, so the angle and 1.4 writes that
        // m_6973_ makes to head also carry the bill.
        PartDefinition bill = head.m_171599_("bill", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-2.5F, 0.0F, -5.0F, 5.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -5.0F));

        PartDefinition neck = partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(28, 24).m_171488_(-3.0F, -4.0F, -3.0F, 6.0F, 5.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -9.0F, 1.5708F, 0.0F, 0.0F));

        // Both tail pieces are added under body, so any pose the animations give body moves them
        // too.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -18.6577F, -3.5293F, 10.0F, 18.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.4707F, 7.6577F, 1.5708F, 0.0F, 0.0F));

        PartDefinition tail_r1 = body.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(26, 58).m_171488_(-3.5F, 1.5115F, 5.7386F, 7.0F, 8.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(31, 41).m_171488_(-4.0F, -4.4885F, 3.7386F, 8.0F, 8.0F, 3.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 3.456F, -6.6733F, 0.0873F, 0.0F, 0.0F));

        PartDefinition tail_r2 = body.m_171599_("tail_r2", CubeListBuilder.m_171558_().m_171514_(38, 0).m_171488_(-4.0F, -3.0F, -3.5F, 8.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.3015F, 1.0028F, -2.5744F, 0.0F, 0.0F));

        // Left-side parts chain m_171480_ before their box and m_171555_(false) after it, which
        // the matching right-side parts omit. Their x values mirror: the left wing box starts at x
        // 0 under pivot x 5, the right one at x -1 under pivot x -5.
        PartDefinition left_wing = partdefinition.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(10, 27).m_171480_().m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(5.0F, 1.0F, -7.0F));

        PartDefinition right_wing = partdefinition.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(10, 27).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 1.0F, -7.0F));

        // left_leg gets a builder with no box calls, so it acts only as a pivot; its children
        // left_leg_r1 and left_foot carry the geometry and move with it.
        PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 4.0F, 0.0F));

        PartDefinition left_leg_r1 = left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(18, 41).m_171480_().m_171488_(1.25F, -10.0F, -1.0F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.025F)).m_171555_(false)
                .m_171514_(52, 26).m_171480_().m_171488_(0.25F, -15.0F, -2.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 16.0F, 0.5F, 0.0873F, 0.0F, 0.0F));

        // left_foot is a second boxless pivot, offset by y 11 from left_leg, and left_foot2 is
        // offset by y 9 from it. The chain down from the root is therefore y 4, then 11, then 9.
        PartDefinition left_foot = left_leg.m_171599_("left_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 11.0F, 0.0F));

        PartDefinition left_foot_r1 = left_foot.m_171599_("left_foot_r1", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171480_().m_171488_(1.25F, -6.0F, -1.0F, 2.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 5.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

        PartDefinition left_foot2 = left_foot.m_171599_("left_foot2", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171480_().m_171488_(-1.75F, -0.1F, -6.0F, 4.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 9.0F, 0.0F));

        PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 4.0F, 0.0F));

        // Mirrors left_leg_r1: the first box starts at x -3.25 instead of 1.25, and the pose x is
        // 2 instead of -2. Under leg pivots at x -2 and 2, the two pieces therefore start at -3.25
        // and 1.25 about x 0.
        PartDefinition right_leg_r1 = right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(18, 41).m_171488_(-3.25F, -10.0F, -1.0F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.025F))
                .m_171514_(52, 26).m_171488_(-4.25F, -15.0F, -2.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 16.0F, 0.5F, 0.0873F, 0.0F, 0.0F));

        PartDefinition right_foot = right_leg.m_171599_("right_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 11.0F, 0.0F));

        PartDefinition right_foot_r1 = right_foot.m_171599_("right_foot_r1", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-3.25F, -6.0F, -1.0F, 2.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 5.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

        PartDefinition right_foot2 = right_foot.m_171599_("right_foot2", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-2.25F, -0.1F, -6.0F, 4.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 9.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 72, 72);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs before every write below, so the head values and animations applied afterwards land
        // on whatever this pass leaves.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Both branches write all three head fields, so a value from the other branch never
        // carries over to a later frame: 1.4 each when entity.m_6162_() is true, 1.0 each
        // otherwise.
        if (entity.m_6162_()){
            this.head.f_233553_ = 1.4f;
            this.head.f_233554_ = 1.4f;
            this.head.f_233555_ = 1.4f;
        } else {
            this.head.f_233553_ = 1.0f;
            this.head.f_233554_ = 1.0f;
            this.head.f_233555_ = 1.0f;
        }
        // Converts degrees to radians: PI/180 is about 0.01745, so a headPitch of 30 becomes about
        // 0.5236.
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        // The walk cycle is driven by limbSwing and limbSwingAmount, with both trailing arguments
        // at 2.0. It takes no AnimationState, so it is called every frame whatever state the
        // entity is in.
        this.m_267799_(BeachTerrorBirdAnimation.WALK, limbSwing, limbSwingAmount,  2.0F,  2.0F);
        // Each entity state field is paired with the BeachTerrorBirdAnimation constant of matching
        // name, all timed by ageInTicks, and called in a fixed order after the walk cycle: idle,
        // attack, fall, sit, to-sit, stop-sit.
        this.m_233381_(entity.idleAnimationState, BeachTerrorBirdAnimation.IDLE, ageInTicks);
        this.m_233381_(entity.attackAnimationState, BeachTerrorBirdAnimation.ATTACK, ageInTicks);
        this.m_233381_(entity.fallAnimationState, BeachTerrorBirdAnimation.FALL, ageInTicks);
        this.m_233381_(entity.sitAnimationState, BeachTerrorBirdAnimation.SIT, ageInTicks);
        this.m_233381_(entity.toSitAnimationState, BeachTerrorBirdAnimation.TOSIT, ageInTicks);
        this.m_233381_(entity.stopSitAnimationState, BeachTerrorBirdAnimation.STOPSIT, ageInTicks);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

}
