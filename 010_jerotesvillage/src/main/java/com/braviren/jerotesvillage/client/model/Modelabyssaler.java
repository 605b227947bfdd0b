/*
 * Builds and animates a small fish-shaped model. createBodyLayer lays out a tree of boxes under
 * one "body" part on a 32 by 32 texture, and the constructor keeps the root and that body part
 * from the baked tree. Each frame m_6973_ resets every part, points the whole body along the
 * entity's yaw and pitch, and adds a swim bob and an out-of-air roll. It then layers the swim and
 * attack keyframes from AbyssalerAnimation on top. The part names in createBodyLayer must match
 * the names the constructor and those animations look up.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.AbyssalerAnimation;
import com.braviren.jerotesvillage.entity.Animal.Fish.AbyssalerEntity;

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
import net.minecraft.util.Mth;

public class Modelabyssaler<T extends AbyssalerEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "abyssaler"), "main");
    private final ModelPart root;
    private final ModelPart body;

    public Modelabyssaler(ModelPart root) {
        this.root = root;
        // Only the body is kept as a field because every procedural rotation below is applied to
        // it, so head, fins and tail turn with it through the tree.
        this.body = root.m_171324_("body");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The body pivot sits 20 units down and has no boxes of its own; it only carries the parts
        // below it.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 20.0F, 0.0F));

        // Head and body_front share the pivot at z -4, while body_back is placed at z +4, so the
        // fish stretches both ways from the body pivot.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-1.0F, -2.0F, -2.75F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(24, 6).m_171488_(-1.0F, -1.5F, -4.75F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -4.0F));

        // Four thin bars, each shrunk by 0.1 on every side, form the jaw; they are placed relative
        // to the head so they move with it.
        head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(22, 12).m_171488_(-1.4F, -0.5F, -4.65F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.1F))
                .m_171514_(22, 12).m_171488_(-0.6F, -0.5F, -0.85F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.1F))
                .m_171514_(22, 12).m_171488_(-1.4F, -0.5F, -0.85F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.1F))
                .m_171514_(22, 12).m_171488_(-0.6F, -0.5F, -4.65F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171419_(0.5F, 1.0F, 0.0F));

        PartDefinition body_front = body.m_171599_("body_front", CubeListBuilder.m_171558_().m_171514_(0, 5).m_171488_(-1.5F, -3.5F, 0.0F, 3.0F, 6.0F, 8.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 0.0F, -4.0F));

        // -1.5708 and 0.7854 are about -90 and 45 degrees in radians; the left fin below mirrors
        // the texture and negates both the x offset and the z rotation.
        body_front.m_171599_("right_fin", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -2.0F, 0.0F, 4.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 1.5F, 1.0F, -1.5708F, 0.0F, -0.7854F));

        body_front.m_171599_("left_fin", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(0.0F, -2.0F, 0.0F, 4.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 1.5F, 1.0F, -1.5708F, 0.0F, 0.7854F));

        body_front.m_171599_("fin_back_1", CubeListBuilder.m_171558_().m_171514_(0, 1).m_171488_(0.0F, -2.0F, -1.0F, 0.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.5F, 8.0F));

        PartDefinition body_back = body.m_171599_("body_back", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-1.5F, -2.75F, 0.0F, 3.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 4.0F));

        body_back.m_171599_("fin_back_2", CubeListBuilder.m_171558_().m_171514_(0, 6).m_171488_(0.0F, -2.0F, -1.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.5F, 7.0F));

        body_back.m_171599_("fin_back_3", CubeListBuilder.m_171558_().m_171514_(14, -3).m_171488_(0.0F, 0.0F, -1.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, 6.0F));

        body_back.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(20, 13).m_171488_(0.0F, -3.5F, 0.0F, 0.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 8.0F));

        body_back.m_171599_("right_fin_back", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171488_(-3.0F, -1.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 1.5F, 1.0F, -1.5708F, 0.0F, -0.7854F));

        body_back.m_171599_("left_fin_back", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171480_().m_171488_(0.0F, -1.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 1.5F, 1.0F, -1.5708F, 0.0F, 0.7854F));

        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The reset is needed because the roll below is only written while downFish is true;
        // without it the last roll would stay after the fish recovers, and animation offsets would
        // pile up from frame to frame.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Degrees become radians here; for example a yaw of 90 becomes about 1.571.
        this.body.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.body.f_104203_ = headPitch * ((float)Math.PI / 180F);

        // bob the body while moving horizontally
        if (entity.m_20184_().m_165925_() > 1.0E-7) {
            // The cosine swings between -1 and 1, so this adds a pitch between -0.1 and 0 radians
            // that cycles with age.
            this.body.f_104203_ += (-0.05F - 0.05F * Mth.m_14089_(ageInTicks * 0.3F));
        }

        // roll over as the air supply runs out
        if (entity.downFish()) {
            // The roll is zero at 150 air ticks and changes linearly; at 0 it is 0.026 × -150 =
            // -3.9 radians, nearly upside down.
            this.body.f_104205_ = 0.026F  * (entity.getAirTick() - 150);
        }

        // The swim cycle is driven by limb swing and its amount rather than by time, so it follows
        // actual movement.
        this.m_267799_(AbyssalerAnimation.SWIM, limbSwing, limbSwingAmount, 1.5F, 2.0F);

        // The attack keyframes play only while the entity's attack animation state is running,
        // timed by age.
        this.m_233381_(entity.attackAnimationState, AbyssalerAnimation.ATTACK, ageInTicks);
    }

}
