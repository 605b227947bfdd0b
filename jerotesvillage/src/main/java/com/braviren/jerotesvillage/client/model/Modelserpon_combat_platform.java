/*
 * Builds and animates the model for SerponCombatPlatformEntity. createBodyLayer hangs a flat
 * cross-shaped hull and four propeller parts under one empty part named main, and the constructor
 * reads the baked parts back by those same strings, so the names in both places must stay
 * identical. Each frame, m_6973_ sets small periodic offsets on main and one shared value on every
 * propeller. m_7695_ then draws main, which carries all its children with it.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Other.SerponCombatPlatformEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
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

public class Modelserpon_combat_platform<T extends SerponCombatPlatformEntity> extends EntityModel<T> {
    // This layer location should be baked with EntityRendererProvider.Context in
    // the entity renderer and passed into this model's constructor
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "serpon_combat_platform"), "main");
    /**
     * Root of the whole platform: the only part drawn in m_7695_ and the only one given the
     * periodic offsets in m_6973_.
     */
    private final ModelPart main;
    private final ModelPart body;
    /**
     * The four propeller fields receive the same value on every call, so all four stay in step.
     */
    private final ModelPart propeller_1;
    private final ModelPart propeller_2;
    private final ModelPart propeller_3;
    private final ModelPart propeller_4;

    /**
     * body and the propellers are looked up under main, not under root, matching where
     * createBodyLayer attaches them.
     */
    public Modelserpon_combat_platform(ModelPart root) {
        this.main = root.m_171324_("main");
        this.body = main.m_171324_("body");
        this.propeller_1 = main.m_171324_("propeller_1");
        this.propeller_2 = main.m_171324_("propeller_2");
        this.propeller_3 = main.m_171324_("propeller_3");
        this.propeller_4 = main.m_171324_("propeller_4");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // main has no boxes of its own; as the common parent, whatever is set on it applies to the
        // hull and every propeller together.
        PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // The hull is an 80 by 80 square from -40 to 40, with a 48 by 48 plate past each edge (for
        // example x from 40 to 88) and a 64 by 64 plate behind it. 16 by 16 by 32 blocks sit at
        // the corners (24 to 40), each with an 8-unit cap at both ends. The plates start at depth
        // -5.6364 and are 8 deep, ending at 2.3636. 1.5708 is pi/2 to four places.
        PartDefinition body = main.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-40.0F, -40.0F, -5.6364F, 80.0F, 80.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 160).m_171488_(40.0F, -24.0F, -5.6364F, 48.0F, 48.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 160).m_171488_(-88.0F, -24.0F, -5.6364F, 48.0F, 48.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 160).m_171488_(-24.0F, -88.0F, -5.6364F, 48.0F, 48.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 160).m_171488_(-24.0F, 40.0F, -5.6364F, 48.0F, 48.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(112, 160).m_171488_(24.0F, 24.0F, -5.6364F, 48.0F, 48.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 0).m_171488_(24.0F, 24.0F, -14.1364F, 16.0F, 16.0F, 32.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 48).m_171488_(28.0F, 28.0F, 13.8636F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 48).m_171488_(28.0F, 28.0F, -18.1364F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 0).m_171488_(24.0F, -40.0F, -14.1364F, 16.0F, 16.0F, 32.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 48).m_171488_(28.0F, -36.0F, 13.8636F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 48).m_171488_(28.0F, -36.0F, -18.1364F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 0).m_171488_(-40.0F, 24.0F, -14.1364F, 16.0F, 16.0F, 32.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 48).m_171488_(-36.0F, 28.0F, 13.8636F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 48).m_171488_(-36.0F, 28.0F, -18.1364F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 0).m_171488_(-40.0F, -40.0F, -14.1364F, 16.0F, 16.0F, 32.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 48).m_171488_(-36.0F, -36.0F, 13.8636F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(176, 48).m_171488_(-36.0F, -36.0F, -18.1364F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 88).m_171488_(-32.0F, -32.0F, -11.6364F, 64.0F, 64.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.6364F, 0.0F, 0.0F, 1.5708F, -1.5708F));

        // The 48 by 48 box at (24, 24) in body is centred at (48, 48). side_r1 to side_r3 fill the
        // other diagonal corners at (-48, 48), (-48, -48) and (48, -48). Their -1.6364 offset
        // moves -4..4 to -5.6364..2.3636, the same depth as the body plates. Only their last
        // rotation differs: 1.5708, -3.1416 and -1.5708.
        PartDefinition cube_r1 = body.m_171599_("side_r1", CubeListBuilder.m_171558_().m_171514_(112, 160).m_171488_(-24.0F, -24.0F, -4.0F, 48.0F, 48.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-48.0F, 48.0F, -1.6364F, 0.0F, 0.0F, 1.5708F));

        PartDefinition cube_r2 = body.m_171599_("side_r2", CubeListBuilder.m_171558_().m_171514_(112, 160).m_171488_(-24.0F, -24.0F, -4.0F, 48.0F, 48.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-48.0F, -48.0F, -1.6364F, 0.0F, 0.0F, -3.1416F));

        PartDefinition cube_r3 = body.m_171599_("side_r3", CubeListBuilder.m_171558_().m_171514_(112, 160).m_171488_(-24.0F, -24.0F, -4.0F, 48.0F, 48.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(48.0F, -48.0F, -1.6364F, 0.0F, 0.0F, -1.5708F));

        // Each propeller is two 16 by 16 sheets of zero height, 20.1 above and below its pivot, so
        // whatever m_6973_ sets on the part applies to both. The four pivots sit at x and z of
        // plus or minus 32, 64 apart.
        PartDefinition propeller_1 = main.m_171599_("propeller_1", CubeListBuilder.m_171558_().m_171514_(192, 48).m_171488_(-8.0F, 20.1F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(192, 48).m_171488_(-8.0F, -20.1F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-32.0F, -14.0F, 32.0F));

        PartDefinition propeller_2 = main.m_171599_("propeller_2", CubeListBuilder.m_171558_().m_171514_(192, 48).m_171488_(-8.0F, 20.1F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(192, 48).m_171488_(-8.0F, -20.1F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(32.0F, -14.0F, 32.0F));

        PartDefinition propeller_3 = main.m_171599_("propeller_3", CubeListBuilder.m_171558_().m_171514_(192, 48).m_171488_(-8.0F, 20.1F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(192, 48).m_171488_(-8.0F, -20.1F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-32.0F, -14.0F, -32.0F));

        PartDefinition propeller_4 = main.m_171599_("propeller_4", CubeListBuilder.m_171558_().m_171514_(192, 48).m_171488_(-8.0F, 20.1F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(192, 48).m_171488_(-8.0F, -20.1F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(32.0F, -14.0F, -32.0F));
        return LayerDefinition.m_171565_(meshdefinition, 512, 512);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay, float r, float g, float b, float a) {
        // Only main is drawn directly; body and the propellers are its children, so they are drawn
        // through it.
        main.m_104306_(poseStack, vertexConsumer, light, overlay, r, g, b, a);
    }

   @Override
    public void m_6973_(T animatable, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // main's offsets depend on ageInTicks alone, not on movement. The three terms run at
        // different rates: at ageInTicks 10 the arguments are 6.662 here, 3.331 for f_104201_ and
        // 4.441 for f_104202_, since 0.6662 times two thirds is about 0.4441.
        this.main.f_104200_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.15F;
        // 25 is added outside the periodic term, so f_104201_ varies around 25 rather than around
        // zero.
        this.main.f_104201_ = (Mth.m_14089_(ageInTicks * 0.3331F) * 0.03F) + 25F;
        this.main.f_104202_ = Mth.m_14089_((ageInTicks * 0.6662F)*0.6666666666666667F) * 0.05F;
        // The sum grows with age instead of oscillating: at ageInTicks 40 and limbSwing 0, every
        // propeller gets 40.
        this.propeller_1.f_104204_ = limbSwing + ageInTicks;
        this.propeller_2.f_104204_ = limbSwing + ageInTicks;
        this.propeller_3.f_104204_ = limbSwing + ageInTicks;
        this.propeller_4.f_104204_ = limbSwing + ageInTicks;
    }
}
