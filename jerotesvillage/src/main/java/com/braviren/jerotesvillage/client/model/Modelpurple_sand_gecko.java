/*
 * Builds and poses a small four-legged model for PurpleSandGeckoEntity. createBodyLayer makes a
 * tree on a 64 by 32 texture in which the head, body and four legs are all direct children of the
 * root and the tail hangs off the body. Each leg is an empty pivot carrying two flat planes. The
 * constructor keeps the root and the root-level head. m_6973_ runs m_233569_ on every part, scales
 * and aims the head, then applies a walk driven by limb swing plus wall and hurt animations gated
 * by state fields on the entity.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.PurpleSandGeckoAnimation;
import com.braviren.jerotesvillage.entity.Animal.PurpleSandGeckoEntity;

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

public class Modelpurple_sand_gecko<T extends PurpleSandGeckoEntity> extends AgeableHierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("jerotesvillage", "purple_sand_gecko"), "main");
    private final ModelPart root;
    private final ModelPart head;
    /**
     * The head is looked up directly under the root, not under body, so the name must match the
     * root-level child built in createBodyLayer.
     */
    public Modelpurple_sand_gecko(ModelPart root) {
        super(0.5f, 24f);
        this.root = root;
        this.head = root.m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The head pivot (0, 19, -6) with its main cube spanning z -4 to 1 puts its back face at
        // absolute z -5. That is level with the front of the body cube, whose pivot is z -1 and
        // which starts at z -4.
        root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-2.5F, -2.0F, -4.0F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.125F))
                .m_171514_(18, 11).m_171488_(-2.5F, -1.0F, -6.0F, 5.0F, 3.0F, 5.0F, new CubeDeformation(-0.125F))
                .m_171514_(44, 14).m_171488_(-3.5F, -2.0F, -4.0F, 7.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)),
                PartPose.m_171419_(0.0F, 19.0F, -6.0F));
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 9).m_171488_(-2.0F, -2.0F, -4.0F, 4.0F, 4.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 19.0F, -1.0F));
        // The tail pivot sits at z 6 relative to body, or absolute z 5, the back face of the
        // 10-long body cube. Its last cube is a zero-width fin plane at x 0.
        body.m_171599_("tail", CubeListBuilder.m_171558_()
                .m_171514_(40, 20).m_171488_(-2.0F, -1.0F, 0.0F, 4.0F, 4.0F, 8.0F, new CubeDeformation(-0.25F))
                .m_171514_(26, 25).m_171488_(-2.0F, -1.0F, -1.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(-0.5F))
                .m_171514_(0, 23).m_171488_(0.0F, -0.5F, 6.0F, 0.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -1.0F, 6.0F));
        // Each leg is an empty pivot part with two zero-thickness planes as children. The first
        // plane is turned 1.5708 radians (90 degrees) about the vertical axis so it faces
        // sideways, and the second is also tilted about z. On the left legs, the first plane's yaw
        // and the second plane's roll change sign.
        PartDefinition right_back_leg = root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.5F, 19.0F, 3.0F));
        right_back_leg.m_171599_("leg1_r1", CubeListBuilder.m_171558_()
                        .m_171514_(28, 0).m_171488_(-0.5F, -2.5F, -0.5F, 2.0F, 5.0F, 0.0F, new CubeDeformation(0.01F)),
                PartPose.m_171423_(0.0F, 2.5F, 0.0F, 0.0F, 1.5708F, 0.0F));
        right_back_leg.m_171599_("leg1_r2", CubeListBuilder.m_171558_()
                        .m_171514_(32, 0).m_171488_(-3.5F, -1.8F, -5.3F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.01F)),
                PartPose.m_171423_(2.5F, 4.5F, -3.0F, 0.0F, 1.5708F, 1.0036F));
        PartDefinition left_back_leg = root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, 19.0F, 3.0F));
        left_back_leg.m_171599_("leg2_r1", CubeListBuilder.m_171558_()
                        .m_171514_(24, 0).m_171488_(-1.5F, -2.5F, -0.5F, 2.0F, 5.0F, 0.0F, new CubeDeformation(0.01F)),
                PartPose.m_171423_(0.0F, 2.5F, 0.0F, 0.0F, -1.5708F, 0.0F));
        left_back_leg.m_171599_("leg2_r2", CubeListBuilder.m_171558_()
                        .m_171514_(32, 0).m_171488_(-3.5F, -1.8F, 5.3F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.01F)),
                PartPose.m_171423_(-2.5F, 4.5F, -3.0F, 0.0F, 1.5708F, -1.0036F));
        // The front legs copy the hind layout, pivoted at z -4 instead of 3. The second plane's
        // pose moves to z 4 and its cube corner x flips to the opposite sign.
        PartDefinition right_front_leg = root.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.5F, 19.0F, -4.0F));
        right_front_leg.m_171599_("leg3_r1", CubeListBuilder.m_171558_()
                        .m_171514_(28, 0).m_171488_(-0.5F, -2.5F, -0.5F, 2.0F, 5.0F, 0.0F, new CubeDeformation(0.01F)),
                PartPose.m_171423_(0.0F, 2.5F, 0.0F, 0.0F, 1.5708F, 0.0F));
        right_front_leg.m_171599_("leg3_r2", CubeListBuilder.m_171558_()
                        .m_171514_(32, 0).m_171488_(3.5F, -1.8F, -5.3F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.01F)),
                PartPose.m_171423_(2.5F, 4.5F, 4.0F, 0.0F, 1.5708F, 1.0036F));
        PartDefinition left_front_leg = root.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, 19.0F, -4.0F));
        left_front_leg.m_171599_("leg4_r1", CubeListBuilder.m_171558_()
                        .m_171514_(24, 0).m_171488_(-1.5F, -2.5F, -0.5F, 2.0F, 5.0F, 0.0F, new CubeDeformation(0.01F)),
                PartPose.m_171423_(0.0F, 2.5F, 0.0F, 0.0F, -1.5708F, 0.0F));
        left_front_leg.m_171599_("leg4_r2", CubeListBuilder.m_171558_()
                        .m_171514_(32, 0).m_171488_(3.5F, -1.8F, 5.3F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.01F)),
                PartPose.m_171423_(-2.5F, 4.5F, 4.0F, 0.0F, 1.5708F, -1.0036F));
        // The texture is 64 by 32. The tail's 4 by 4 by 8 box at (40, 20) unfolds to 24 by 12 and
        // ends exactly at (64, 32), so any larger texture offset there would run off the sheet.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6973_(T PAnimal, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // m_233569_ must run on every part before anything below writes rotations or keyframes
        // into them.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // The head scale is set on both branches because the head part keeps the previous call's
        // values. It is 1.4 on all three axes when m_6162_ is true and 1.0 otherwise.
        if (PAnimal.m_6162_()) {
            this.head.f_233553_ = 1.4f;
            this.head.f_233554_ = 1.4f;
            this.head.f_233555_ = 1.4f;
        }else {
            this.head.f_233553_ = 1.0f;
            this.head.f_233554_ = 1.0f;
            this.head.f_233555_ = 1.0f;
        }
        // Unlike the camel model, yaw and pitch go straight from degrees to radians with no
        // clamping, so the head follows any angle passed in.
        this.head.f_104204_ = netHeadYaw * 0.017453292F;
        this.head.f_104203_ = headPitch * 0.017453292F;
        // Walk keyframes are driven by limbSwing and limbSwingAmount, with both trailing arguments
        // set to 2. The wall and hurt animations then follow in this order, each gated by its
        // state field on the entity.
        this.m_267799_(PurpleSandGeckoAnimation.WALK, limbSwing,limbSwingAmount,2F,2F);
        this.m_233381_(PAnimal.wallAnimationState, PurpleSandGeckoAnimation.WALL, ageInTicks);
        this.m_233381_(PAnimal.hurtAnimationState, PurpleSandGeckoAnimation.HURT, ageInTicks);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
