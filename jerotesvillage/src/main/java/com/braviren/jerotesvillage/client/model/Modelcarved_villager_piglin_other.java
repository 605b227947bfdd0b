/*
 * Builds and poses a humanoid-based model for carved villagers whose head part is redefined with
 * four cubes and two ear children. createBodyLayer declares every humanoid part empty, then calls
 * addHead on the same mesh, so the head and its ears come from one public static builder that
 * other code can also call. The constructor fetches head from the root and each ear from head.
 * m_6973_ delegates to Modelhumanoid, then swings both ears around their built angles using
 * ageInTicks and the limb-swing inputs.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class Modelcarved_villager_piglin_other<T extends CarvedVillagerEntity> extends Modelhumanoid<T> {


    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "carved_villager_piglin_other"), "main");
    /**
     * head and rightEar are public while leftEar is private. All three are found by the names that
     * addHead uses.
     */
    public final ModelPart head;
    public final ModelPart rightEar;
    private final ModelPart leftEar;

    public Modelcarved_villager_piglin_other(ModelPart root) {
        super(root);
        this.head = root.m_171324_("head");
        // The ears are children of head, so they must be looked up through it, and the names must
        // match those in addHead.
        this.rightEar = this.head.m_171324_("right_ear");
        this.leftEar = this.head.m_171324_("left_ear");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // This root-level ear is empty and separate from the two ears the constructor reads, which
        // live under head.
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

        // Replaces the empty head with the piglin head
        addHead(meshdefinition);

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Attaches to the root of whatever MeshDefinition it is given. Because the ears hang off the
     * returned head definition, they sit in the tree under the head rather than under the root.
     */
    public static void addHead(MeshDefinition meshDefinition) {
        PartDefinition partDefinition = meshDefinition.m_171576_();
        // The head cube list holds four cube entries: a main one with sizes 10, 8, 8 and three
        // smaller ones sharing a third coordinate of -5.0. Each is preceded by its own m_171514_
        // pair: (0,0), (31,1), (2,4) and (2,0).
        PartDefinition head = partDefinition.m_171599_(
                "head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-5.0F, -8.0F, -4.0F, 10.0F, 8.0F, 8.0F)
                        .m_171514_(31, 1)
                        .m_171481_(-2.0F, -4.0F, -5.0F, 4.0F, 4.0F, 1.0F)
                        .m_171514_(2, 4)
                        .m_171481_(2.0F, -2.0F, -5.0F, 1.0F, 2.0F, 1.0F)
                        .m_171514_(2, 0)
                        .m_171481_(-3.0F, -2.0F, -5.0F, 1.0F, 2.0F, 1.0F),
                PartPose.f_171404_
        );
        // The two ears mirror each other. They use offsets 4.5 and -4.5 with the same -6.0 and
        // 0.0, and last pose values -0.5235988 and 0.5235988, the same numbers m_6973_ uses as
        // each ear's resting value.
        head.m_171599_(
                "left_ear",
                CubeListBuilder.m_171558_().m_171514_(51, 6).m_171481_(0.0F, 0.0F, -2.0F, 1.0F, 5.0F, 4.0F),
                PartPose.m_171423_(4.5F, -6.0F, 0.0F, 0.0F, 0.0F, -0.5235988F)
        );
        head.m_171599_(
                "right_ear",
                CubeListBuilder.m_171558_().m_171514_(39, 6).m_171481_(-1.0F, 0.0F, -2.0F, 1.0F, 5.0F, 4.0F),
                PartPose.m_171423_(-4.5F, -6.0F, 0.0F, 0.0F, 0.0F, 0.5235988F)
        );
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netbipedHeadYaw, float bipedHeadPitch) {
        super.m_6973_(entityIn , limbSwing, limbSwingAmount, ageInTicks, netbipedHeadYaw, bipedHeadPitch);
        // Set after super, so whatever value the base call leaves here is replaced with true on
        // each call.
        this.head.f_104207_ = true;
        // Ear flapping driven by time and walking
        float earPhase = ageInTicks * 0.1F + limbSwing * 0.5F;
        // A standing entity with limbSwingAmount 0 still gets 0.08, and at limbSwingAmount 1 this
        // grows to 0.48, so the ears move a little at rest and more while walking.
        float earAmplitude = 0.08F + limbSwingAmount * 0.4F;
        // Each angle is assigned outright rather than added to, so it cannot drift across calls.
        // The left ear uses the phase times 1.2, so the two ears fall out of step. Its term is
        // subtracted while the right ear's is added, mirroring the opposite signs of their resting
        // values.
        this.leftEar.f_104205_ = -0.5235988F - Mth.m_14089_(earPhase * 1.2F) * earAmplitude;
        this.rightEar.f_104205_ = 0.5235988F + Mth.m_14089_(earPhase) * earAmplitude;
    }

}
