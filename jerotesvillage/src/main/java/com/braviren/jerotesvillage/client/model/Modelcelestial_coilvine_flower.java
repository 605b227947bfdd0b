/*
 * Defines and animates a flower-shaped model built as a hierarchy under one root: a body part
 * holding two cube entries and two groups of four petals each. createBodyLayer builds the tree,
 * the constructor stores the given root, and m_142109_ hands that root back. m_6973_ resets every
 * part under it, then applies three definitions from CelestialCoilvineFlowerAnimation, each paired
 * with an animation-state field read from the entity. Unlike the villager models, m_6973_ sets no
 * part values by hand.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.CelestialCoilvineFlowerAnimation;
import com.braviren.jerotesvillage.entity.Other.CelestialCoilvineFlowerEntity;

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
 * T is bounded by CelestialCoilvineFlowerEntity so that m_6973_ can read startAnimationState,
 * spellAnimationState and stopAnimationState without a cast.
 */
public class Modelcelestial_coilvine_flower<T extends CelestialCoilvineFlowerEntity> extends HierarchicalModel<T> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "celestial_coilvine_flower"), "main");
    /**
     * The root passed in is kept as is and returned by m_142109_; this is the part tree that
     * m_6973_ walks.
     */
    private final ModelPart root;

    public Modelcelestial_coilvine_flower(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The body carries two cube entries: one with sizes 10, 10, 10 and one spanning 27 by 27
        // with a middle size of 0. Its pose offset of 15.25 is the base the petal groups build on.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(24, 44).m_171488_(-5.0F, 0.6F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(-27, 0).m_171488_(-13.5F, 0.0F, -13.5F, 27.0F, 0.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 15.25F, 0.0F));

        // petal_1 is an empty grouping part; each of its four children takes one offset and holds
        // one petal cube.
        PartDefinition petal_1 = body.m_171599_("petal_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.1202F, 0.0F));

        PartDefinition petal_1_1 = petal_1.m_171599_("petal_1_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.4202F, 4.0F));

        // Each petal_r offset negates the first and third values of its parent's offset, here -4
        // against 4. The pair therefore sums to (0, 3.4202, 0), so every petal has the same net
        // offset from its group, while the parent part still sits at its own distinct point.
        petal_1_1.m_171599_("petal_r1", CubeListBuilder.m_171558_().m_171514_(-15, 32).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -4.0F, 0.3491F, 0.0F, 0.0F));

        PartDefinition petal_1_2 = petal_1.m_171599_("petal_1_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 3.4202F, 0.0F));

        // All four petal_r parts share one cube list and differ only in pose. Their last three
        // values are (0.3491, 0, 0), (0, -1.5708, 0.3491), (0.3491, 3.1416, 0) and (0, 1.5708,
        // -0.3491), where 1.5708 and 3.1416 are π/2 and π.
        petal_1_2.m_171599_("petal_r2", CubeListBuilder.m_171558_().m_171514_(-15, 32).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.3491F));

        PartDefinition petal_1_3 = petal_1.m_171599_("petal_1_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.4202F, -4.0F));

        petal_1_3.m_171599_("petal_r3", CubeListBuilder.m_171558_().m_171514_(-15, 32).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 4.0F, 0.3491F, 3.1416F, 0.0F));

        PartDefinition petal_1_4 = petal_1.m_171599_("petal_1_4", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 3.4202F, 0.0F));

        petal_1_4.m_171599_("petal_r4", CubeListBuilder.m_171558_().m_171514_(-15, 32).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 0.0F, 0.0F, 0.0F, 1.5708F, -0.3491F));

        // petal_2 repeats petal_1's children value for value. The group differs only in its own
        // pose: -1.1202 instead of -0.1202 (exactly 1.0 apart), plus a fifth value of -0.7854,
        // which is half of the 1.5708 used in the petal poses.
        PartDefinition petal_2 = body.m_171599_("petal_2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.1202F, 0.0F, 0.0F, -0.7854F, 0.0F));

        PartDefinition petal_2_1 = petal_2.m_171599_("petal_2_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.4202F, 4.0F));

        petal_2_1.m_171599_("petal_r5", CubeListBuilder.m_171558_().m_171514_(-15, 32).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -4.0F, 0.3491F, 0.0F, 0.0F));

        PartDefinition petal_2_2 = petal_2.m_171599_("petal_2_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 3.4202F, 0.0F));

        petal_2_2.m_171599_("petal_r6", CubeListBuilder.m_171558_().m_171514_(-15, 32).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.3491F));

        PartDefinition petal_2_3 = petal_2.m_171599_("petal_2_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.4202F, -4.0F));

        petal_2_3.m_171599_("petal_r7", CubeListBuilder.m_171558_().m_171514_(-15, 32).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 4.0F, 0.3491F, 3.1416F, 0.0F));

        PartDefinition petal_2_4 = petal_2.m_171599_("petal_2_4", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 3.4202F, 0.0F));

        petal_2_4.m_171599_("petal_r8", CubeListBuilder.m_171558_().m_171514_(-15, 32).m_171488_(-5.0F, -0.684F, 0.6206F, 10.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 0.0F, 0.0F, 0.0F, 1.5708F, -0.3491F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        // Returns the stored root unchanged; m_6973_ reaches all parts through it.
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset all parts before applying the animations
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Because the reset comes first, this call and the two after it start from the built pose
        // on every call rather than from whatever the previous call left.
        this.m_233381_(entity.startAnimationState, CelestialCoilvineFlowerAnimation.START, ageInTicks);
        // Each call pairs one entity state field with the definition of the same name and passes
        // the same ageInTicks. All three run on every call, in the fixed order START, SPELL, STOP.
        this.m_233381_(entity.spellAnimationState, CelestialCoilvineFlowerAnimation.SPELL, ageInTicks);
        this.m_233381_(entity.stopAnimationState, CelestialCoilvineFlowerAnimation.STOP, ageInTicks);
    }

}
