/*
 * Builds and poses a humanoid-based model for carved villagers in which the mouth, nested inside
 * the hat, is the only part given cube data. createBodyLayer declares the part tree. The
 * constructor then looks up the hat, and the mouth inside it, by the same string names. m_6973_
 * first delegates to Modelhumanoid, then sets the mouth's f_104201_ to 0 or 5 depending on two
 * checks on the entity.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class Modelcarved_villager_enderman_other<T extends CarvedVillagerEntity> extends Modelhumanoid<T> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "carved_villager_enderman_other"), "main");
    /**
     * Parent part through which the constructor reaches mouth, matching the nesting built in
     * createBodyLayer.
     */
    private final ModelPart hat;
    /**
     * Held so that m_6973_ can write the mouth's value directly on each call instead of looking it
     * up by name.
     */
    private final ModelPart mouth;

    public Modelcarved_villager_enderman_other(ModelPart root) {
        super(root);
        // Both lookups use the strings given in createBodyLayer. mouth is searched under hat
        // rather than root because createBodyLayer attaches it to the hat definition, so renaming
        // either part means changing both methods.
        this.hat = root.m_171324_("hat");
        this.mouth = this.hat.m_171324_("mouth");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Every part except mouth gets a bare CubeListBuilder with no further calls and the
        // default pose, so the named humanoid parts exist in the tree while only the mouth carries
        // cube data.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // Kept in a local because the mouth is attached to it at the end of the method.
        PartDefinition hat = partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("ear", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // The mouth's cube uses a CubeDeformation of -0.5, which shrinks it inward. Its pose
        // offset is all zero, so it starts at the hat's own position.
        hat.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-0.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netbipedHeadYaw, float bipedHeadPitch) {
        // The base pose is applied first, and the mouth is set afterwards, so the value written
        // here is the one left when the call returns.
        super.m_6973_(entityIn , limbSwing, limbSwingAmount, ageInTicks, netbipedHeadYaw, bipedHeadPitch);
        // Reset on every call, so when the check below fails the mouth falls back to 0 instead of
        // keeping a 5 written on an earlier call.
        this.mouth.f_104201_ = 0.0F;
        // Lower the mouth (open it) while an adult is aggressive
        if (entityIn.m_5912_() && !entityIn.m_6162_()) {
            // The value is 5.0 only when both checks pass. For example, an entity whose m_6162_()
            // is true always gets 0.0.
            this.mouth.f_104201_ = 5.0F;
        }
    }

}
