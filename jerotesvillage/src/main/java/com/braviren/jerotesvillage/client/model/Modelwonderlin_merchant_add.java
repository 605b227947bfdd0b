/*
 * Supplies an add-on wonderlin mesh that carries only a small box above the head and a two-box
 * piece on the back; every other part has no boxes. The part names match the base wonderlin mesh,
 * and m_6973_ simply calls the parent's method. So the parent poses these boxes through the same
 * head, body and arm parts, by the same rules and order.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Neutral.Wonderlin.BaseWonderlinEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class Modelwonderlin_merchant_add<T extends BaseWonderlinEntity>
extends Modelwonderlin<T>
        {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wonderlin_merchant_add"), "main");
    /**
     * These are separate from the parent's private root and head fields, though they are filled
     * from the same root.
     */
    private final ModelPart root;
    private final ModelPart head;

    public Modelwonderlin_merchant_add(ModelPart root) {
        super(root);
        this.root = root;

        // Reads the same "head" child as the parent constructor, so this mesh must define one.
        this.head = root.m_171324_("head");
    }

    /**
     * Keeps every part name of the base mesh, including the empty placeholders, so lookups by name
     * succeed on this mesh as well.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        partdefinition.m_171599_("ear", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // The head has no boxes of its own. Its "hat" child, separate from the root-level "hat",
        // pivots at 12 - 3 = 9, and its 6 by 2 by 4 box spans heights 4 to 6.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 12.0F, 0.0F));
        head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(14, 30).m_171488_(-3.0F, -5.0F, -2.0F, 6.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -3.0F, 0.0F));
        head.m_171599_("nose", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.0F, -3.0F));
        head.m_171599_("left_ear", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, -3.0F, 0.0F));
        head.m_171599_("right_ear", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, -3.0F, 0.0F));

        // The body pivot is 15.5 here, against 12.5 in the base mesh. The back child at y -2.5 and
        // z 3 puts its pivot at height 13, three units behind. Its two boxes run from height 12 to
        // 14 and from 14 to 18.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 15.5F, 0.0F));
        body.m_171599_("back", CubeListBuilder.m_171558_().m_171514_(0, 29).m_171488_(-3.0F, -1.0F, -1.5F, 6.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 34).m_171488_(-2.5F, 1.0F, -1.5F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.5F, 3.0F));

        // Arms and legs keep the base mesh's pivots but have no boxes, so they draw nothing here.
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, 12.5F, 0.0F));
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.5F, 12.5F, 0.0F));
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.25F, 19.0F, 0.0F));
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.25F, 19.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T wonderlin, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(wonderlin, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
}
