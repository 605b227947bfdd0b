/*
 * Defines the sandstone beast's part geometry and poses it on every frame. createBodyLayer builds
 * a tree of named parts: a head with horns and jaw, a body carrying stones, a neck and a two-level
 * tail, and four legs that each hold a foot. The constructor receives the built root and keeps its
 * "head" child. Each m_6973_ call first passes every part from the root through m_233569_, then
 * sets the head's age-dependent scale and look angles, then applies the walk, idle and attack
 * animations from SandstoneBeastAnimation in that order.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.SandstoneBeastAnimation;
import com.braviren.jerotesvillage.entity.Animal.SandstoneBeastEntity;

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

public class Modelsandstone_beast<T extends SandstoneBeastEntity> extends AgeableHierarchicalModel<T>
{

    /**
     * Pairs the namespace and path "jerotesvillage"/"sandstone_beast" with the layer name "main";
     * this pair, not the class, identifies the layer.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(
                    new ResourceLocation("jerotesvillage", "sandstone_beast"),
                    "main"
            );

    private final ModelPart root;

    /**
     * Kept from construction so that m_6973_ can write scale and rotation onto the head each frame
     * without looking it up by name again.
     */
    private final ModelPart head;
    public Modelsandstone_beast(ModelPart root)
    {
        super(0.5F, 24.0F);
        this.root = root;

        // The literal "head" must match the name of the top-level head part in createBodyLayer, so
        // the root passed in has to come from a mesh that has that child.
        head = root.m_171324_("head");
    }

    /**
     * Returns the root given to the constructor; m_6973_ starts from it to reach every part.
     */
    @Override
    public ModelPart m_142109_()
    {
        return this.root;
    }

    /**
     * Parts are added parent before child, because each child is created from its parent's
     * PartDefinition and its PartPose is relative to that parent. horns, left_horn, right_horn,
     * body, tail and tail_ball get an empty CubeListBuilder and only act as pivots that move their
     * children.
     */
    public static LayerDefinition createBodyLayer()
    {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The head pivot is at (0, -3, -14.75) and its main box spans x -7 to 7, so it stays
        // centred. The second box has a CubeDeformation of 0.4, which grows it past its stated 12
        // by 1 by 2 size.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -7.0F, -10.0F, 14.0F, 12.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 22).m_171488_(-6.0F, 0.0F, -9.0F, 12.0F, 1.0F, 2.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(0.0F, -3.0F, -14.75F));

        // Rotations are in radians: 1.5708 is about π/2 (90°) and -0.7854 about -π/4 (-45°).
        head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(88, 83).m_171488_(-1.0F, -4.0F, -8.0F, 9.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.75F, 2.0F, -2.0F, -0.7854F, 0.829F, 1.5708F));

        PartDefinition horns = head.m_171599_("horns", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.5833F, -2.3333F));

        horns.m_171599_("horn_r1", CubeListBuilder.m_171558_().m_171514_(106, 69).m_171480_().m_171488_(-4.5F, -4.5F, -1.0F, 9.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -1.1667F, -6.1667F, 0.2182F, -0.2182F, 0.7854F));

        // Both cubes share texture offset (104, 51) and the same 2 by 14 by 4 size. Their x ranges
        // of -1..1 and -11..-9 are centred on 0 and -10, so with the pivot at x 5 they land at 5
        // and -5, one on each side.
        horns.m_171599_("horn_r2", CubeListBuilder.m_171558_().m_171514_(104, 51).m_171480_().m_171488_(-1.0F, -7.0F, -2.0F, 2.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(104, 51).m_171480_().m_171488_(-11.0F, -7.0F, -2.0F, 2.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, 0.5833F, -7.4167F, 0.829F, 0.0F, 0.0F));

        // left_horn and right_horn sit at x 9 and -9 inside horns. Their child rotations differ
        // only in the sign of the last angle (0.4363, about 25°, against -0.4363), which mirrors
        // the pair. Only the left cube is wrapped in m_171480_ … m_171555_(false).
        PartDefinition left_horn = horns.m_171599_("left_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(9.0F, -1.4167F, -1.6667F));

        left_horn.m_171599_("left_horn_r1", CubeListBuilder.m_171558_().m_171514_(116, 51).m_171480_().m_171488_(-1.0F, -7.0F, -2.0F, 2.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -7.0F, 1.0472F, 0.0F, 0.4363F));

        PartDefinition right_horn = horns.m_171599_("right_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(-9.0F, -1.4167F, -1.6667F));

        right_horn.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(116, 51).m_171488_(-1.0F, -7.0F, -2.0F, 2.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -7.0F, 1.0472F, 0.0F, -0.4363F));

        head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-6.0F, -1.5F, -8.0F, 12.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 6.5F, -1.0F));

        // body holds no cubes of its own. Its x offset of 0.7273 is cancelled by the -0.7273 most
        // of its children use: body_r2, for example, ends at 0.7273 - 0.7273 = 0 relative to the
        // root.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.7273F, -7.6364F, -5.0F));

        // After the body's 0.7273 is added, stone_r1 and stone_r3 sit at x -6 and 6.
        // stone_r2/stone_r8 land at -8 and 8 and stone_r6/stone_r7 at 10 and -10. Each pair has
        // negated side angles, and the boxes of r2 (-2..8) and r8 (-8..2) mirror each other.
        body.m_171599_("stone_r1", CubeListBuilder.m_171558_().m_171514_(0, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.7273F, -2.8636F, 3.0F, 1.5708F, 0.0F, -0.7854F));

        body.m_171599_("stone_r2", CubeListBuilder.m_171558_().m_171514_(0, 112).m_171488_(-2.0F, -2.0F, -2.0F, 10.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.7273F, -2.8636F, -4.0F, 1.5708F, -0.48F, -1.0908F));

        body.m_171599_("stone_r3", CubeListBuilder.m_171558_().m_171514_(0, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.2727F, -2.8636F, 3.0F, 1.5708F, 0.0F, 0.7854F));

        body.m_171599_("stone_r4", CubeListBuilder.m_171558_().m_171514_(0, 102).m_171488_(-2.0F, -4.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7273F, -3.8636F, 5.0F, -0.6545F, 0.0F, 0.0F));

        body.m_171599_("stone_r5", CubeListBuilder.m_171558_().m_171514_(0, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7273F, -3.8636F, -4.0F, 1.5708F, 0.0F, 0.7854F));

        body.m_171599_("stone_r6", CubeListBuilder.m_171558_().m_171514_(16, 102).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.2727F, 4.1364F, -4.0F, 1.5708F, 0.0F, 0.7854F));

        body.m_171599_("stone_r7", CubeListBuilder.m_171558_().m_171514_(16, 102).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.7273F, 4.1364F, -4.0F, 1.5708F, 0.0F, -0.7854F));

        body.m_171599_("stone_r8", CubeListBuilder.m_171558_().m_171514_(0, 112).m_171488_(-8.0F, -2.0F, -2.0F, 10.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.2727F, -2.8636F, -4.0F, 1.5708F, 0.48F, 1.0908F));

        body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-8.0F, -6.5F, -9.0F, 16.0F, 13.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7273F, 7.1364F, 13.5F, 1.5708F, 0.0F, 0.0F));

        body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171488_(-10.0F, -8.0F, -10.0F, 20.0F, 16.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7273F, 6.6364F, -0.5F, 1.5708F, 0.0F, 0.0F));

        // The CubeDeformation of -0.4 shrinks the 14 by 16 by 4 neck box slightly on each side.
        body.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(92, 108).m_171488_(-7.0F, -7.5F, -8.5F, 14.0F, 16.0F, 4.0F, new CubeDeformation(-0.4F)), PartPose.m_171419_(-0.7273F, 6.6364F, -3.0F));

        // tail is offset 19.5 from the body pivot, and tail_ball another 19.5 from tail. With body
        // at z -5, the ball's pivot ends at z 34 relative to the root.
        PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.7273F, 1.6364F, 19.5F));

        tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(48, 73).m_171488_(-3.0F, 23.5F, 4.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 6.0F, -6.0F, 1.5708F, 0.0F, 0.0F));

        tail.m_171599_("tail_r2", CubeListBuilder.m_171558_().m_171514_(64, 73).m_171488_(-2.0F, 6.5F, 4.0F, 3.0F, 17.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 5.5F, -6.0F, 1.5708F, 0.0F, 0.0F));

        PartDefinition tail_ball = tail.m_171599_("tail_ball", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 19.5F));

        tail_ball.m_171599_("tail_r3", CubeListBuilder.m_171558_().m_171514_(48, 80).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.5708F, -0.7854F, 0.0F));

        // The hind legs mirror each other. right_hind_leg pivots at x -8 with its 8-wide box from
        // -2 to 6, so it covers -10 to -2. left_hind_leg pivots at 8 with its box from -6 to 2, so
        // it covers 2 to 10. Their feet are offset by x 2 and -2, which puts both feet back at the
        // same distance from x 0.
        PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-2.0F, -2.5F, -2.0F, 8.0F, 11.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 2.5F, 12.0F));

        right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_().m_171514_(99, 19).m_171488_(-3.0F, -0.5F, -2.2F, 6.0F, 7.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(96, 33).m_171488_(-4.0F, 6.5F, -3.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 9.0F, 2.0F));

        PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171480_().m_171488_(-6.0F, -2.5F, -2.0F, 8.0F, 11.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(8.0F, 2.5F, 12.0F));

        left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_().m_171514_(99, 19).m_171480_().m_171488_(-3.0F, -0.5F, -2.2F, 6.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(96, 33).m_171480_().m_171488_(-4.0F, 6.5F, -3.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-2.0F, 9.0F, 2.0F));

        // The front legs have different pivots (-10 and 9) and different box origins (-2 and -5),
        // yet they still cover -12..-4 and 4..12. Their feet, at leg x 2 and -1, both end 8 from
        // the centre.
        PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-2.0F, -2.0F, -3.0F, 8.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, 1.0F, -11.5F));

        right_front_leg.m_171599_("stone_r9", CubeListBuilder.m_171558_().m_171514_(16, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 5.5F, 0.5F, 1.5708F, 0.0F, -0.7854F));

        right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_().m_171514_(67, 20).m_171488_(-3.0F, -0.5F, -4.2F, 6.0F, 7.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(64, 34).m_171488_(-4.0F, 6.5F, -5.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 10.5F, 3.0F));

        PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171480_().m_171488_(-5.0F, -2.0F, -3.0F, 8.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(9.0F, 1.0F, -11.5F));

        left_front_leg.m_171599_("stone_r10", CubeListBuilder.m_171558_().m_171514_(16, 120).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 5.5F, 0.5F, 1.5708F, 0.0F, -0.7854F));

        left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_().m_171514_(67, 20).m_171480_().m_171488_(-3.0F, -0.5F, -4.2F, 6.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 34).m_171480_().m_171488_(-4.0F, 6.5F, -5.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-1.0F, 10.5F, 3.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Runs once per render with the entity's current movement and look values. Order matters,
     * because each later step writes onto parts already set by the earlier ones.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // Every part under the root goes through m_233569_ before anything else. The head values
        // and animations below are therefore written after it, not undone by it.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // When m_6162_ is true, the head is scaled to 1.3 on all three axes. The else branch
        // writes 1.0 back, because these fields stay on the head part between calls and would
        // otherwise keep 1.3 on a later call where the check is false.
        if (entityIn.m_6162_())
        {
            this.head.f_233553_ = 1.3F;
            this.head.f_233554_ = 1.3F;
            this.head.f_233555_ = 1.3F;
        }
        else {
            this.head.f_233553_ = 1.0F;
            this.head.f_233554_ = 1.0F;
            this.head.f_233555_ = 1.0F;
        }


        // Both look values are multiplied by π/180 to turn degrees into radians; a netHeadYaw of
        // 45 becomes about 0.785.
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        // Walking is driven by limbSwing and limbSwingAmount rather than by ageInTicks, with both
        // extra factors set to 2. Idle and attack then follow, each from the animation state the
        // entity holds.
        this.m_267799_(SandstoneBeastAnimation.WALK, limbSwing, limbSwingAmount,2F, 2F);
        this.m_233381_(entityIn.idleAnimationState, SandstoneBeastAnimation.IDLE, ageInTicks);
        this.m_233381_(entityIn.attackAnimationState, SandstoneBeastAnimation.ATTACK, ageInTicks);
    }

}
