/*
 * Builds and poses the abyssaler model, in which every part hangs under a single boxless body
 * pivot. createBodyLayer splits the model into head (with jaw), body_front (with two side fins and
 * fin_back_1) and body_back (with fins and a tail). Only body is kept as a field, so m_6973_
 * steers the whole model through it. It applies ModelPart::m_233569_ to what the root yields,
 * copies the view pitch and yaw onto body, and adds a small oscillating pitch while the entity's
 * movement value is above 1.0E-7. When downFish() is true it also sets a third body field from the
 * air tick, then plays SWIM and the attack animation.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.AbyssalerAnimation;
import com.braviren.jerotesvillage.entity.Animal.AbyssalerEntity;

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

/**
 * Extends HierarchicalModel rather than the ageable variant the other models use, so the
 * constructor passes nothing to super.
 */
public class Modelabyssaler<T extends AbyssalerEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "abyssaler"), "main");
    private final ModelPart root;
    private final ModelPart body;

    /**
     * Only body is looked up; every other part descends from it and moves with it.
     */
    public Modelabyssaler(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // body has no boxes of its own and sits at y 18; head, body_front and body_back hang under
        // it, so one write to body moves all of them.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 18.0F, 0.0F));

        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(18, 0).m_171488_(-1.0F, -2.0F, -4.75F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -4.0F));

        PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(22, 8).m_171488_(-1.0F, -0.25F, -4.25F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.5F, 1.0F, 0.0F));

        // head and body_front both take pivot z -4 and body_back takes z 4, and both body boxes
        // start at local z 0, placing the two halves one behind the other around the body pivot.
        PartDefinition body_front = body.m_171599_("body_front", CubeListBuilder.m_171558_().m_171514_(0, 5).m_171488_(-1.5F, -3.5F, 0.0F, 3.0F, 6.0F, 8.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 0.0F, -4.0F));

        // right_fin and left_fin mirror each other in pivot x and in the sign of the last pose
        // value, and only the left one chains m_171480_ and m_171555_(false). right_fin_back and
        // left_fin_back repeat the same pattern under body_back.
        PartDefinition right_fin = body_front.m_171599_("right_fin", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -2.0F, 0.0F, 4.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 1.5F, 1.0F, -1.5708F, 0.0F, -0.7854F));

        PartDefinition left_fin = body_front.m_171599_("left_fin", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(0.0F, -2.0F, 0.0F, 4.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 1.5F, 1.0F, -1.5708F, 0.0F, 0.7854F));

        PartDefinition fin_back_1 = body_front.m_171599_("fin_back_1", CubeListBuilder.m_171558_().m_171514_(0, 1).m_171488_(0.0F, -2.0F, -1.0F, 0.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.5F, 8.0F));

        PartDefinition body_back = body.m_171599_("body_back", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-1.5F, -2.75F, 0.0F, 3.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 4.0F));

        PartDefinition fin_back_2 = body_back.m_171599_("fin_back_2", CubeListBuilder.m_171558_().m_171514_(0, 6).m_171488_(0.0F, -2.0F, -1.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.5F, 7.0F));

        PartDefinition fin_back_3 = body_back.m_171599_("fin_back_3", CubeListBuilder.m_171558_().m_171514_(14, -3).m_171488_(0.0F, 0.0F, -1.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, 6.0F));

        // tail is pivoted at z 8 under body_back, the same 8 that appears last among body_back's
        // box values.
        PartDefinition tail = body_back.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(20, 13).m_171488_(0.0F, -3.5F, 0.0F, 0.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 8.0F));

        PartDefinition right_fin_back = body_back.m_171599_("right_fin_back", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171488_(-3.0F, -1.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 1.5F, 1.0F, -1.5708F, 0.0F, -0.7854F));

        PartDefinition left_fin_back = body_back.m_171599_("left_fin_back", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171480_().m_171488_(0.0F, -1.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 1.5F, 1.0F, -1.5708F, 0.0F, 0.7854F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }


    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Pitch and yaw go onto body rather than a head part, so the whole model turns with the
        // view; degrees times PI/180, so 45 becomes about 0.785.
        this.body.f_104203_ = headPitch * ((float)Math.PI / 180F);
        this.body.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        // Only when the movement value exceeds 1.0E-7, a term is added on top of the pitch just
        // set. -0.05F - 0.05F times the result of Mth.m_14089_ on ageInTicks * 0.3F gives -0.1
        // when that call returns 1 and 0 when it returns -1.
        if (entity.m_20184_().m_165925_() > 1.0E-7) {
            this.body.f_104203_ += -0.05F - 0.05F * Mth.m_14089_(ageInTicks * 0.3F);
        }
        // This field is written only when downFish() is true, otherwise it keeps whatever the
        // first pass left. The value is (getAirTick() - 150) * 0.026, so 150 gives 0, 100 gives
        // -1.3 and 0 gives -3.9.
        if (entity.downFish()){
            this.body.f_104205_ = (entity.getAirTick()-150)*0.026f;
        }
        // SWIM is called every frame after the manual body writes, and ATTACK follows from the
        // entity's attackAnimationState.
        this.m_267799_(AbyssalerAnimation.SWIM, limbSwing, limbSwingAmount,  1.5F,  2.0F);
        this.m_233381_(entity.attackAnimationState, AbyssalerAnimation.ATTACK, ageInTicks);
    }
}
