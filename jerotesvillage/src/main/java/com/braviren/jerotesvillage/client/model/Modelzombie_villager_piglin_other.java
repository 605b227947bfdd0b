/*
 * Builds a zombie villager variant's head, with a wide box, a snout and two tilted ears, and makes
 * the ears sway as the mob moves. m_171095_ first adds empty parts for head, hat, hat_rim, body,
 * arms and legs, then addHead puts the real head on the same root. m_6973_ lets
 * ZombieVillagerModel pose the model first and then writes only the two ears' f_104205_ angles.
 */
package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Zombie;

public class Modelzombie_villager_piglin_other<T extends Zombie>
extends ZombieVillagerModel<T>
        {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "zombie_villager_piglin_other"), "main");
    /**
     * The ears are kept as fields so m_6973_ can rewrite their angles each frame without a lookup.
     */
    public final ModelPart head;
    public final ModelPart rightEar;
    private final ModelPart leftEar;

    public Modelzombie_villager_piglin_other(ModelPart root) {
        super(root);
        this.head = root.m_171324_("head");
        // The ears are looked up under head, which is where addHead attaches them.
        this.rightEar = this.head.m_171324_("right_ear");
        this.leftEar = this.head.m_171324_("left_ear");
    }
    public static LayerDefinition m_171095_() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // This head gets no boxes. addHead below adds "head" again on the same root, and the
        // constructor's ear lookups rely on that later definition being the one kept.
        partdefinition.m_171599_("head",CubeListBuilder.m_171558_(), PartPose.f_171404_);
        PartDefinition hatDefinition = partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        hatDefinition.m_171599_("hat_rim", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        addHead(meshdefinition);
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    public static void addHead(MeshDefinition meshDefinition) {
        PartDefinition partdefinition = meshDefinition.m_171576_();
        // The head box is 10 wide, 8 high and 8 deep. A 4 by 4 by 1 box and two 1 by 2 by 1 boxes
        // sit at z -5, one unit in front of its face.
        PartDefinition headDefinition = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-5.0F, -8.0F, -4.0F, 10.0F, 8.0F, 8.0F).m_171514_(31, 1).m_171481_(-2.0F, -4.0F, -5.0F, 4.0F, 4.0F, 1.0F).m_171514_(2, 4).m_171481_(2.0F, -2.0F, -5.0F, 1.0F, 2.0F, 1.0F).m_171514_(2, 0).m_171481_(-3.0F, -2.0F, -5.0F, 1.0F, 2.0F, 1.0F), PartPose.f_171404_);
        // Ears hang at x ±4.5, tilted ±π/6 by the last pose argument. m_6973_ uses that same angle
        // as the rest value it adds the sway to.
        headDefinition.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(51, 6).m_171481_(0.0F, 0.0F, -2.0F, 1.0F, 5.0F, 4.0F), PartPose.m_171423_(4.5F, -6.0F, 0.0F, 0.0F, 0.0F, (-(float)Math.PI / 6F)));
        headDefinition.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(39, 6).m_171481_(-1.0F, 0.0F, -2.0F, 1.0F, 5.0F, 4.0F), PartPose.m_171423_(-4.5F, -6.0F, 0.0F, 0.0F, 0.0F, ((float)Math.PI / 6F)));
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The parent pose comes first, so the ear sway set below is written after it.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The phase grows with time and with walking: ageInTicks 20 and limbSwing 2 give 2.0 + 1.0
        // = 3.0.
        float phase = ageInTicks * 0.1F + limbSwing * 0.5F;
        // The amplitude has a floor of 0.08 when the mob stands still and grows with
        // limbSwingAmount, reaching 0.28 at 0.5.
        float amplitude = 0.08F + limbSwingAmount * 0.4F;
        // The left ear uses 1.2 times the phase, so the two ears drift out of step. The signs
        // follow each ear's mirrored rest angle.
        this.leftEar.f_104205_ = (-(float)Math.PI / 6F) - Mth.m_14089_(phase * 1.2F) * amplitude;
        this.rightEar.f_104205_ = ((float)Math.PI / 6F) + Mth.m_14089_(phase) * amplitude;
    }
}
