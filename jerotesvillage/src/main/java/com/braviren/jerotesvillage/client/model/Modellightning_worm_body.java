/*
 * Defines a fixed, unanimated worm body segment for BasePartLivingEntity types. createBodyLayer
 * builds a body part with two wing holders under it, and each holder has two flat pieces of its
 * own. The constructor keeps the root it is given, and m_142109_ hands that same root back. The
 * pose override is empty, so every part keeps the pose it gets when the layer is built.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.braviren.entity.BasePartLivingEntity;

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

public class Modellightning_worm_body<T extends BasePartLivingEntity> extends HierarchicalModel<T> {
    /**
     * Keys this layer by the "jerotesvillage" namespace, the "lightning_worm_body" path and the
     * layer name "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "lightning_worm_body"), "main");
    private final ModelPart root;

    public Modellightning_worm_body(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(26, 24).m_171488_(-4.5F, -4.0F, 5.0F, 9.0F, 9.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(26, 24).m_171488_(-4.5F, -4.0F, 5.0F, 9.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.0F, -10.0F));

        // The wing holders get a bare builder with no chained calls, so only their poses and their
        // children matter. The right holder sits at x -1.5 and the left at x 1.5, so the two
        // mirror each other about x 0.
        PartDefinition body_right_wing = body.m_171599_("body_right_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.5F, -4.0F, 7.0F));

        body_right_wing.m_171599_("right_wing_r3", CubeListBuilder.m_171558_().m_171514_(37, 7).m_171488_(-4.5F, 0.0F, -3.0F, 9.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, 9.0F, 3.0F, 0.0F, 0.0F, -0.7854F));

        body_right_wing.m_171599_("right_wing_r4", CubeListBuilder.m_171558_().m_171514_(37, 7).m_171488_(-4.5F, 0.0F, -3.0F, 9.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, 0.0F, 3.0F, 0.0F, 0.0F, 0.7854F));

        PartDefinition body_left_wing = body.m_171599_("body_left_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.5F, -4.0F, 7.0F));

        // The left pieces repeat the right pieces' arguments with two changes: the x offset is 4.5
        // in place of -4.5, and the last pose value has its sign flipped. They also add the
        // m_171480_ and m_171555_(false) calls around the cube.
        body_left_wing.m_171599_("left_wing_r3", CubeListBuilder.m_171558_().m_171514_(37, 7).m_171480_().m_171488_(-4.5F, 0.0F, -3.0F, 9.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.5F, 9.0F, 3.0F, 0.0F, 0.0F, 0.7854F));

        body_left_wing.m_171599_("left_wing_r4", CubeListBuilder.m_171558_().m_171514_(37, 7).m_171480_().m_171488_(-4.5F, 0.0F, -3.0F, 9.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.5F, 0.0F, 3.0F, 0.0F, 0.0F, -0.7854F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Does nothing, so no argument passed here changes the model, and the parts keep the poses set
     * in createBodyLayer.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    /**
     * Returns the constructor's root as is, with no lookup of named children.
     */
    public ModelPart m_142109_() {
        return root;
    }
}
