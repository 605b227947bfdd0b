/*
 * Builds and poses the benthict model. createBodyLayer defines a head with an antenna child, a
 * body, and four leg parts. The constructor keeps the six top-level parts by those names. Each
 * frame, m_6973_ applies ModelPart::m_233569_ to what the root yields, turns the head by the view
 * angles, plays SWIM or WALK depending on entity.m_20069_(), and then plays IDLE from the entity's
 * idle state.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.BenthictAnimation;
import com.braviren.jerotesvillage.entity.Animal.BenthictEntity;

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

public class Modelbenthict<T extends BenthictEntity> extends AgeableHierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "benthict"), "main");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart front_legs;
    private final ModelPart middle_front_legs;
    private final ModelPart middle_back_legs;
    private final ModelPart back_legs;

    /**
     * Each name fetched here is a top-level part from createBodyLayer; antenna is not fetched
     * because it sits under head.
     */
    public Modelbenthict(ModelPart root) {
        super(0.5F, 24.0F);
        this.root = root;
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.front_legs = root.m_171324_("front_legs");
        this.middle_front_legs = root.m_171324_("middle_front_legs");
        this.middle_back_legs = root.m_171324_("middle_back_legs");
        this.back_legs = root.m_171324_("back_legs");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-2.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 22.0F, -4.0F));

        // antenna is a child of head, so the head's angle writes in m_6973_ also carry it.
        PartDefinition antenna = head.m_171599_("antenna", CubeListBuilder.m_171558_().m_171514_(-4, 16).m_171488_(-2.5F, 0.0F, -3.75F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, -0.5F));

        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -1.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 21.5F, 0.0F));

        // All four leg parts share one texture offset and one identical box and differ only in
        // pose z: -3, -1, 1 and 3, evenly two apart. Any difference in their motion must come from
        // the animations addressing them by name.
        PartDefinition front_legs = partdefinition.m_171599_("front_legs", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.5F, -0.5F, 0.0F, 6.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, 22.5F, -3.0F));

        PartDefinition middle_front_legs = partdefinition.m_171599_("middle_front_legs", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.5F, -0.5F, 0.0F, 6.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, 22.5F, -1.0F));

        PartDefinition middle_back_legs = partdefinition.m_171599_("middle_back_legs", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.5F, -0.5F, 0.0F, 6.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, 22.5F, 1.0F));

        PartDefinition back_legs = partdefinition.m_171599_("back_legs", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.5F, -0.5F, 0.0F, 6.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, 22.5F, 3.0F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs before the head writes and animation calls below, so those land on whatever this
        // pass leaves.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Degrees to radians: a headPitch of 90 becomes about 1.5708.
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        // Both branches pass the same speed arguments, 1.5 and 2.0, so the only difference is
        // which animation plays; exactly one of SWIM or WALK is called per frame.
        if (entity.m_20069_()){
            m_267799_(BenthictAnimation.SWIM, limbSwing, limbSwingAmount,  1.5F,  2.0F);
        } else {
            m_267799_(BenthictAnimation.WALK, limbSwing, limbSwingAmount,  1.5F,  2.0F);
        }
        // IDLE is called after the movement animation every frame, tied to the entity's
        // idleAnimationState and timed by ageInTicks.
        this.m_233381_(entity.idleAnimationState, BenthictAnimation.IDLE, ageInTicks);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

}
