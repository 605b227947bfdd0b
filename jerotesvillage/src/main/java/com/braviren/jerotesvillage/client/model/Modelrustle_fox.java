/*
 * Defines the rustle fox's part geometry and its per-frame posing. createBodyLayer makes a head
 * with four small child pieces, plus a body, four legs and a tail placed directly under the root;
 * the constructor keeps the "head" child. Each m_6973_ call passes the root's parts through
 * m_233569_, sets the head's age-based scale and look angles, picks RUSH or WALK for movement, and
 * then applies eight animations driven by state fields on the entity.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.RustleFoxAnimation;
import com.braviren.jerotesvillage.entity.Animal.RustleFoxEntity;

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

public class Modelrustle_fox<T extends RustleFoxEntity> extends AgeableHierarchicalModel<T>
{

    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(
                    new ResourceLocation("jerotesvillage", "rustle_fox"),
                    "main"
            );

    private final ModelPart root;
    /**
     * Public, unlike root, so code outside the model can reach the head part directly.
     */
    public final ModelPart head;

    public Modelrustle_fox(ModelPart root)
    {
        super(0.5F, 24.0F);
        this.root = root;
        // The name has to match the "head" part created in createBodyLayer.
        this.head = root.m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The head pivot is at x -1 while its box spans -3 to 5, centred on local x 1, so the head
        // ends centred on x 0, covering -4 to 4.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(1, 5).m_171488_(-3.0F, -2.0F, -5.0F, 8.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 18).m_171488_(-1.0F, 2.0F, -7.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 14.5F, -4.0F));

        // head_r1 and head_r2 are 0 wide in x, making them flat planes that are turned about y.
        // head_r3 and head_r4 are small boxes at x -2 and 4, turned ±0.5236 (30°).
        head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(0.0F, -1.0F, -1.5F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 3.0F, -5.5F, 0.0F, -1.3963F, 0.0F));

        head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(0.0F, -1.0F, -1.5F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 3.0F, -5.5F, 0.0F, 1.4835F, 0.0F));

        head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(8, 1).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -3.0F, -3.5F, 0.0F, 0.5236F, 0.0F));

        head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(15, 1).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -3.0F, -3.5F, 0.0F, -0.5236F, 0.0F));

        // Body and tail are turned 1.5708 (about 90°) about x, so the 14 and 9 lengths their boxes
        // have along y run along z once rotated.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(26, 41).m_171488_(-5.0F, -7.0F, -4.5F, 10.0F, 14.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 16.0F, 2.0F, 1.5708F, 0.0F, 0.0F));

        // Right legs start their box at -1.001 and left legs at -0.999, both 2 wide, so the boxes
        // mirror each other. At pivots of ±3 the legs cover -4.001 to -2.001 and 2.001 to 4.001.
        partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(13, 24).m_171488_(-1.001F, -3.5F, -1.0F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 17.5F, 7.0F));

        partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(4, 24).m_171480_().m_171488_(-0.999F, -3.5F, -1.0F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, 17.5F, 7.0F));

        partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(13, 24).m_171488_(-1.001F, -3.5F, -1.0F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 17.5F, -2.0F));

        partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(4, 24).m_171480_().m_171488_(-0.999F, -3.5F, -1.0F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, 17.5F, -2.0F));

        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(30, 0).m_171488_(-2.0F, 0.0F, -4.0F, 4.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 14.0F, 9.0F, 1.5708F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // The head scale when m_6162_ is true is 1.4 here. The else branch restores 1.0 so a false
        // check does not keep a value set on an earlier call.
        if (entityIn.m_6162_())
        {
            this.head.f_233553_ = 1.4F;
            this.head.f_233554_ = 1.4F;
            this.head.f_233555_ = 1.4F;
        }
        else {
            this.head.f_233553_ = 1.0F;
            this.head.f_233554_ = 1.0F;
            this.head.f_233555_ = 1.0F;
        }

        // π/180 turns the degree values into radians; for example, a headPitch of 30 gives about
        // 0.524.
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

        // Exactly one of RUSH or WALK runs per call, chosen by m_5912_. Both take the same
        // limb-swing inputs and the same factors of 2.
        if (entityIn.m_5912_()) {
            this.m_267799_(RustleFoxAnimation.RUSH, limbSwing, limbSwingAmount,2F, 2F);
        }
        else {
            this.m_267799_(RustleFoxAnimation.WALK, limbSwing, limbSwingAmount,2F, 2F);
        }
        // The eight state-driven animations run after movement in this fixed order, each taking
        // its own state field from the entity and the shared ageInTicks.
        this.m_233381_(entityIn.idleAnimationState, RustleFoxAnimation.IDLE, ageInTicks);
        this.m_233381_(entityIn.attackAnimationState, RustleFoxAnimation.ATTACK, ageInTicks);
        this.m_233381_(entityIn.sitAnimationState, RustleFoxAnimation.SIT, ageInTicks);
        this.m_233381_(entityIn.toSitAnimationState, RustleFoxAnimation.TOSIT, ageInTicks);
        this.m_233381_(entityIn.stopSitAnimationState, RustleFoxAnimation.STOPSIT, ageInTicks);
        this.m_233381_(entityIn.sleepAnimationState, RustleFoxAnimation.SLEEP, ageInTicks);
        this.m_233381_(entityIn.jumpAnimationState, RustleFoxAnimation.JUMP, ageInTicks);
        this.m_233381_(entityIn.wantAttackAnimationState, RustleFoxAnimation.WANTATTACK, ageInTicks);
    }

    /**
     * Returns the root that m_6973_ walks at its start.
     */
    @Override
    public ModelPart m_142109_()
    {
        return this.root;
    }
}
