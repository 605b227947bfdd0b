/*
 * Defines and animates the 3D model for the seawave creature: a head, a body with three stacked
 * flat rings, and up to four spear-like tridents arranged around one pivot. createBodyLayer builds
 * the part tree and its 64x64 texture layout, and the constructor looks up the same parts by name,
 * so any part renamed in one must be renamed in the other. Each frame m_6973_ resets every pose,
 * picks which tridents are shown from the entity's trident count, turns the head, then layers
 * walk, idle and action animations driven by the entity's AnimationState fields. Nesting matters:
 * trident_three holds trident_two, which holds trident_one, so moving an outer group carries the
 * inner tridents with it.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.SeawaveAnimation;
import com.braviren.jerotesvillage.entity.MagicSummoned.Bulge.SeawaveEntity;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

public class Modelseawave<T extends LivingEntity> extends HierarchicalModel<T> {
    /**
     * Layer key registered under the jerotesvillage namespace as "seawave" with layer name "main";
     * renderers bake the model from this key, so it must match the registration of
     * createBodyLayer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "seawave"), "main");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart body_1;
    private final ModelPart body_2;
    private final ModelPart body_3;
    private final ModelPart trident;
    private final ModelPart trident1;
    private final ModelPart trident1_in;
    private final ModelPart trident_three;
    private final ModelPart trident3;
    private final ModelPart trident3_in;
    private final ModelPart trident_two;
    private final ModelPart trident2;
    private final ModelPart trident2_in;
    private final ModelPart trident_one;
    private final ModelPart trident4;
    private final ModelPart trident4_in;

    /**
     * Resolves each part by the exact name given in createBodyLayer, following the same parent
     * chain, for example trident4 is reached through trident, trident_three, trident_two and
     * trident_one in turn.
     */
    public Modelseawave(ModelPart root) {
        // The superclass receives the render type factory used when this model draws its texture.
        super(RenderType::m_110458_);
        this.root = root;
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.body_1 = this.body.m_171324_("body_1");
        this.body_2 = this.body.m_171324_("body_2");
        this.body_3 = this.body.m_171324_("body_3");
        this.trident = root.m_171324_("trident");
        this.trident1 = this.trident.m_171324_("trident1");
        this.trident1_in = this.trident1.m_171324_("trident1_in");
        this.trident_three = this.trident.m_171324_("trident_three");
        this.trident3 = this.trident_three.m_171324_("trident3");
        this.trident3_in = this.trident3.m_171324_("trident3_in");
        this.trident_two = this.trident_three.m_171324_("trident_two");
        this.trident2 = this.trident_two.m_171324_("trident2");
        this.trident2_in = this.trident2.m_171324_("trident2_in");
        this.trident_one = this.trident_two.m_171324_("trident_one");
        this.trident4 = this.trident_one.m_171324_("trident4");
        this.trident4_in = this.trident4.m_171324_("trident4_in");
    }

    /**
     * Builds the mesh: every cube is placed relative to its parent's pivot, and PartPose offsets
     * add down the tree. The layer is declared with a 64 by 64 texture, so every texture offset
     * below must stay inside that grid.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Head pivots 3 units down; the second and third cubes are inflated by 0.5 so they sit
        // just outside the base cube as an outer layer.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 47).m_171488_(-4.0F, -9.0F, -4.0F, 8.0F, 9.0F, 8.0F, new CubeDeformation(0.5F))
                .m_171514_(0, 54).m_171488_(-6.0F, -9.0F, 1.0F, 12.0F, 9.0F, 1.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, 3.0F, 0.0F));

        // Body shares the head's pivot height; its second cube is inflated by 0.45 so it wraps the
        // upper 12 units of the 21-unit core.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 21.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.45F)), PartPose.m_171419_(0.0F, 3.0F, 0.0F));

        // The three rings are identical children of body, hung 4, 6 and 8 units below its pivot;
        // each is a zero-height 13 by 13 plane plus a 5 by 5 slab, and because they are children,
        // any body animation moves them too.
        PartDefinition body_1 = body.m_171599_("body_1", CubeListBuilder.m_171558_().m_171514_(-13, 41).m_171488_(-6.5F, 0.0F, -6.5F, 13.0F, 0.0F, 13.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 35).m_171488_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 4.0F, 0.0F));

        PartDefinition body_2 = body.m_171599_("body_2", CubeListBuilder.m_171558_().m_171514_(-13, 41).m_171488_(-6.5F, 0.0F, -6.5F, 13.0F, 0.0F, 13.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 35).m_171488_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

        PartDefinition body_3 = body.m_171599_("body_3", CubeListBuilder.m_171558_().m_171514_(-13, 41).m_171488_(-6.5F, 0.0F, -6.5F, 13.0F, 0.0F, 13.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 35).m_171488_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 8.0F, 0.0F));

        // Empty group that every trident hangs from; its pivot is 8 units down, the point all four
        // tridents are placed around.
        PartDefinition trident = partdefinition.m_171599_("trident", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 8.0F, 0.0F));

        // First trident sits 9 units along negative z from the group pivot, at the group's own
        // height.
        PartDefinition trident1 = trident.m_171599_("trident1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, -9.0F));

        // Mirroring is switched on for the first cube only and switched off again, so the later
        // cubes keep normal texture direction. The 1.2544 pose offset cancels the cubes' y values:
        // the 32-unit shaft runs from -17.2544 to 14.7456, which becomes -16 to 16 around
        // trident1's pivot.
        PartDefinition trident1_in = trident1.m_171599_("trident1_in", CubeListBuilder.m_171558_().m_171514_(38, 12).m_171480_().m_171488_(1.5F, -10.2544F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(32, 0).m_171488_(-1.0F, -17.2544F, -0.5F, 2.0F, 32.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(44, 3).m_171488_(-2.0F, -6.2544F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 0.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 13.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 7.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(38, 0).m_171488_(-3.5F, -12.2544F, -0.5F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.05F))
                .m_171514_(38, 12).m_171488_(-2.5F, -10.2544F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.2544F, 0.0F));

        // Side prongs come in pairs with negated x position and negated z rotation, so the left
        // and right pieces mirror each other across the shaft; the first of each pair also uses a
        // mirrored texture.
        PartDefinition stick_r1 = trident1_in.m_171599_("stick_r1", CubeListBuilder.m_171558_().m_171514_(44, 9).m_171480_().m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(4.6986F, -16.0441F, 0.0F, 0.0F, 0.0F, 2.7925F));

        PartDefinition stick_r2 = trident1_in.m_171599_("stick_r2", CubeListBuilder.m_171558_().m_171514_(38, 3).m_171480_().m_171488_(-1.5F, -4.5F, -0.5F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.25F, -11.7544F, 0.0F, 0.0F, 0.0F, 0.4363F));

        PartDefinition stick_r3 = trident1_in.m_171599_("stick_r3", CubeListBuilder.m_171558_().m_171514_(44, 9).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-4.6986F, -16.0441F, 0.0F, 0.0F, 0.0F, -2.7925F));

        PartDefinition stick_r4 = trident1_in.m_171599_("stick_r4", CubeListBuilder.m_171558_().m_171514_(38, 3).m_171488_(-0.5F, -4.5F, -0.5F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.25F, -11.7544F, 0.0F, 0.0F, 0.0F, -0.4363F));

        // Top piece sits at the shaft tip and is turned 0.7854 radians, a quarter of pi, about z.
        PartDefinition stick_r5 = trident1_in.m_171599_("stick_r5", CubeListBuilder.m_171558_().m_171514_(38, 9).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -17.2544F, 0.0F, 0.0F, 0.0F, 0.7854F));

        // Pivot placed 16 units below the trident group, so rotating trident_three swings all
        // nested tridents around that lower point instead of the group pivot.
        PartDefinition trident_three = trident.m_171599_("trident_three", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 16.0F, 0.0F));

        // The -16 cancels trident_three's +16, putting this trident back at the group's height (8
        // + 16 - 16 = 8) and 9 units along positive z, opposite trident1.
        PartDefinition trident3 = trident_three.m_171599_("trident3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -16.0F, 9.0F));

        // Same cube set as trident1_in, but the whole holder is turned pi radians about y; only
        // this pose rotation separates it from trident1.
        PartDefinition trident3_in = trident3.m_171599_("trident3_in", CubeListBuilder.m_171558_().m_171514_(38, 12).m_171480_().m_171488_(1.5F, -10.2544F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(32, 0).m_171488_(-1.0F, -17.2544F, -0.5F, 2.0F, 32.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(38, 0).m_171488_(-3.5F, -12.2544F, -0.5F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.05F))
                .m_171514_(38, 12).m_171488_(-2.5F, -10.2544F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(44, 3).m_171488_(-2.0F, -6.2544F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 0.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 13.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 7.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 1.2544F, 0.0F, 0.0F, 3.1416F, 0.0F));

        // Same five prong pieces and angles as trident1's, attached to this trident so they follow
        // its rotation.
        PartDefinition stick_r6 = trident3_in.m_171599_("stick_r6", CubeListBuilder.m_171558_().m_171514_(44, 9).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-4.6986F, -16.0441F, 0.0F, 0.0F, 0.0F, -2.7925F));

        PartDefinition stick_r7 = trident3_in.m_171599_("stick_r7", CubeListBuilder.m_171558_().m_171514_(44, 9).m_171480_().m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(4.6986F, -16.0441F, 0.0F, 0.0F, 0.0F, 2.7925F));

        PartDefinition stick_r8 = trident3_in.m_171599_("stick_r8", CubeListBuilder.m_171558_().m_171514_(38, 3).m_171480_().m_171488_(-1.5F, -4.5F, -0.5F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.25F, -11.7544F, 0.0F, 0.0F, 0.0F, 0.4363F));

        PartDefinition stick_r9 = trident3_in.m_171599_("stick_r9", CubeListBuilder.m_171558_().m_171514_(38, 3).m_171488_(-0.5F, -4.5F, -0.5F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.25F, -11.7544F, 0.0F, 0.0F, 0.0F, -0.4363F));

        PartDefinition stick_r10 = trident3_in.m_171599_("stick_r10", CubeListBuilder.m_171558_().m_171514_(38, 9).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -17.2544F, 0.0F, 0.0F, 0.0F, 0.7854F));

        // Zero-offset group nested in trident_three; it exists so trident2 and its further nested
        // group can be animated as one unit while still inheriting trident_three's motion.
        PartDefinition trident_two = trident_three.m_171599_("trident_two", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Again -16 undoes trident_three's offset, placing this trident 9 units along positive x
        // at the shared height.
        PartDefinition trident2 = trident_two.m_171599_("trident2", CubeListBuilder.m_171558_(), PartPose.m_171419_(9.0F, -16.0F, 0.0F));

        // Rotated -1.5708 radians, a quarter turn, about y, in contrast to trident4_in's +1.5708,
        // so the two side tridents are turned opposite ways.
        PartDefinition trident2_in = trident2.m_171599_("trident2_in", CubeListBuilder.m_171558_().m_171514_(38, 12).m_171480_().m_171488_(1.5F, -10.2544F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(32, 0).m_171488_(-1.0F, -17.2544F, -0.5F, 2.0F, 32.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(44, 3).m_171488_(-2.0F, -6.2544F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 0.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 13.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 7.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(38, 0).m_171488_(-3.5F, -12.2544F, -0.5F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.05F))
                .m_171514_(38, 12).m_171488_(-2.5F, -10.2544F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.2544F, 0.0F, 0.0F, -1.5708F, 0.0F));

        // Prong set repeated for trident2 with the same mirrored pairing as trident1's prongs.
        PartDefinition stick_r11 = trident2_in.m_171599_("stick_r11", CubeListBuilder.m_171558_().m_171514_(44, 9).m_171480_().m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(4.6986F, -16.0441F, 0.0F, 0.0F, 0.0F, 2.7925F));

        PartDefinition stick_r12 = trident2_in.m_171599_("stick_r12", CubeListBuilder.m_171558_().m_171514_(38, 3).m_171480_().m_171488_(-1.5F, -4.5F, -0.5F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.25F, -11.7544F, 0.0F, 0.0F, 0.0F, 0.4363F));

        PartDefinition stick_r13 = trident2_in.m_171599_("stick_r13", CubeListBuilder.m_171558_().m_171514_(44, 9).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-4.6986F, -16.0441F, 0.0F, 0.0F, 0.0F, -2.7925F));

        PartDefinition stick_r14 = trident2_in.m_171599_("stick_r14", CubeListBuilder.m_171558_().m_171514_(38, 3).m_171488_(-0.5F, -4.5F, -0.5F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.25F, -11.7544F, 0.0F, 0.0F, 0.0F, -0.4363F));

        PartDefinition stick_r15 = trident2_in.m_171599_("stick_r15", CubeListBuilder.m_171558_().m_171514_(38, 9).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -17.2544F, 0.0F, 0.0F, 0.0F, 0.7854F));

        // Innermost zero-offset group; it moves with trident_two and trident_three, so it receives
        // the sum of all three group animations.
        PartDefinition trident_one = trident_two.m_171599_("trident_one", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Places the last trident 9 units along negative x, completing four positions at distance
        // 9 from the group pivot.
        PartDefinition trident4 = trident_one.m_171599_("trident4", CubeListBuilder.m_171558_(), PartPose.m_171419_(-9.0F, -16.0F, 0.0F));

        // Same cubes again, turned a quarter turn about y the other way from trident2_in.
        PartDefinition trident4_in = trident4.m_171599_("trident4_in", CubeListBuilder.m_171558_().m_171514_(38, 12).m_171480_().m_171488_(1.5F, -10.2544F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(32, 0).m_171488_(-1.0F, -17.2544F, -0.5F, 2.0F, 32.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(38, 0).m_171488_(-3.5F, -12.2544F, -0.5F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.05F))
                .m_171514_(38, 12).m_171488_(-2.5F, -10.2544F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(44, 3).m_171488_(-2.0F, -6.2544F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 0.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 13.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
                .m_171514_(44, 3).m_171488_(-2.0F, 7.7456F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 1.2544F, 0.0F, 0.0F, 1.5708F, 0.0F));

        // Prong set for trident4, matching the other three so all tridents look the same once
        // their holder rotations are applied.
        PartDefinition stick_r16 = trident4_in.m_171599_("stick_r16", CubeListBuilder.m_171558_().m_171514_(44, 9).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-4.6986F, -16.0441F, 0.0F, 0.0F, 0.0F, -2.7925F));

        PartDefinition stick_r17 = trident4_in.m_171599_("stick_r17", CubeListBuilder.m_171558_().m_171514_(44, 9).m_171480_().m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(4.6986F, -16.0441F, 0.0F, 0.0F, 0.0F, 2.7925F));

        PartDefinition stick_r18 = trident4_in.m_171599_("stick_r18", CubeListBuilder.m_171558_().m_171514_(38, 3).m_171480_().m_171488_(-1.5F, -4.5F, -0.5F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.25F, -11.7544F, 0.0F, 0.0F, 0.0F, 0.4363F));

        PartDefinition stick_r19 = trident4_in.m_171599_("stick_r19", CubeListBuilder.m_171558_().m_171514_(38, 3).m_171488_(-0.5F, -4.5F, -0.5F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.25F, -11.7544F, 0.0F, 0.0F, 0.0F, -0.4363F));

        PartDefinition stick_r20 = trident4_in.m_171599_("stick_r20", CubeListBuilder.m_171558_().m_171514_(38, 9).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -17.2544F, 0.0F, 0.0F, 0.0F, 0.7854F));

        // Bakes the mesh with a 64 by 64 texture size; changing it rescales how every texture
        // offset above maps onto the image.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Runs once per rendered frame and rebuilds the whole pose from scratch, so nothing here
     * depends on the previous frame's pose.
     */
    @Override
    public void m_6973_(
            T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part, root included, returns to its baked pose first; keyframe animation adds to
        // the current pose, so skipping this would pile each frame's motion onto the last.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Entities of any other LivingEntity type get only the reset pose and nothing else.
        if (entity instanceof SeawaveEntity seawaveEntity) {
            // Visibility is set on the per-trident holders, not the nested groups, so hiding
            // trident3 does not hide trident2 or trident4. For example, a count of 2 shows
            // trident2 and trident4 and hides trident1 and trident3; a count of 0 or below hides
            // all four.
            this.trident1.f_104207_ = seawaveEntity.getTridentCount() >= 4;
            this.trident3.f_104207_ = seawaveEntity.getTridentCount() >= 3;
            this.trident2.f_104207_ = seawaveEntity.getTridentCount() >= 2;
            this.trident4.f_104207_ = seawaveEntity.getTridentCount() >= 1;
            // Head angles arrive in degrees and are converted to radians, so a yaw of 90 becomes
            // about 1.5708 radians.
            this.head.f_104204_ = netHeadYaw * (float) (Math.PI / 180.0);
            this.head.f_104203_ = headPitch * (float) (Math.PI / 180.0);

            // Walk cycle driven by limb swing; the two 2.0 arguments limit playback speed and
            // scale the swing amount.
            m_267799_(SeawaveAnimation.WALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);

            // When m_5912_ is true, the idle variant follows the trident count: 4 or more picks
            // IDLE2, 3 picks IDLE3, 2 picks IDLE4, and 1 or fewer picks IDLE5, so counts 1 and 0
            // look the same.
            if (seawaveEntity.m_5912_()) {
                if (seawaveEntity.getTridentCount() >= 4) {
                    // All variants run on idle1AnimationState, the same state the IDLE1 branch
                    // uses, so the entity starts one state and the model decides which definition
                    // it plays.
                    animateIdle2(seawaveEntity, seawaveEntity.idle1AnimationState, SeawaveAnimation.IDLE2, ageInTicks);
                } else if (seawaveEntity.getTridentCount() >= 3) {
                    animateIdle2(seawaveEntity, seawaveEntity.idle1AnimationState, SeawaveAnimation.IDLE3, ageInTicks);
                } else if (seawaveEntity.getTridentCount() >= 2) {
                    animateIdle2(seawaveEntity, seawaveEntity.idle1AnimationState, SeawaveAnimation.IDLE4, ageInTicks);
                } else if (seawaveEntity.getTridentCount() >= 1) {
                    animateIdle2(seawaveEntity, seawaveEntity.idle1AnimationState, SeawaveAnimation.IDLE5, ageInTicks);
                } else {
                    animateIdle2(seawaveEntity, seawaveEntity.idle1AnimationState, SeawaveAnimation.IDLE5, ageInTicks);
                }
            } else {
                // Outside the m_5912_ branch, IDLE1 plays normally and is not tied to idle
                // progress.
                m_233381_(seawaveEntity.idle1AnimationState, SeawaveAnimation.IDLE1, ageInTicks);
            }
            m_233381_(seawaveEntity.idle2AnimationState, SeawaveAnimation.SCALE, ageInTicks);
            // IDLEBASE is sampled at time 0 with a weight that grows with idle progress:
            // getIdleAnim of 5 gives 5 / 10 = 0.5, while 10 or more is capped at 1, and 0 adds
            // nothing.
            KeyframeAnimations.m_232319_(this, SeawaveAnimation.IDLEBASE, 0L, Math.min(1.0f, seawaveEntity.getIdleAnim() / 10.0f), new Vector3f());
            // Action animations each run only while their own state is started, so several can add
            // onto the same parts in one frame.
            m_233381_(seawaveEntity.shootAnimationState, SeawaveAnimation.SHOOT, ageInTicks);
            m_233381_(seawaveEntity.windAnimationState, SeawaveAnimation.WIND, ageInTicks);
            m_233381_(seawaveEntity.attack1AnimationState, SeawaveAnimation.ATTACK1, ageInTicks);
            m_233381_(seawaveEntity.attack2AnimationState, SeawaveAnimation.ATTACK2, ageInTicks);
            m_233381_(seawaveEntity.bulgeAnimationState, SeawaveAnimation.BULGE, ageInTicks);
            m_233381_(seawaveEntity.deadAnimationState, SeawaveAnimation.DEAD, ageInTicks);
        }
    }

    /**
     * Convenience form that plays at normal speed 1.0.
     */
    protected void animateIdle2(SeawaveEntity seawaveEntity, AnimationState animationState, AnimationDefinition animationDefinition, float ageInTicks) {
        animateIdle2(seawaveEntity, animationState, animationDefinition, ageInTicks, 1.0f);
    }

    // Plays the idle animation fully once idle progress reaches 10, otherwise holds it at a point scaled by that progress
    protected void animateIdle2(SeawaveEntity seawaveEntity, AnimationState animationState, AnimationDefinition animationDefinition, float ageInTicks, float speed) {
        // Advances the state's clock by ageInTicks and speed before sampling; the callback below
        // runs only while the state is started.
        animationState.m_216974_(ageInTicks, speed);
        animationState.m_216979_(state -> {
            // Only exactly 10 uses the live elapsed time; any other value freezes the animation at
            // a fixed point.
            if (seawaveEntity.getIdleAnim() == 10) {
                KeyframeAnimations.m_232319_(this, animationDefinition, state.m_216981_(), 1.0f, new Vector3f());
            } else {
                // Frozen time is progress times the definition's length in seconds, converted to
                // milliseconds: progress 4 on a 2-second animation gives 0.4 * 2 * 1000 = 800 ms.
                // Values above 10 are capped at 1, so 12 holds the final frame at 2000 ms.
                KeyframeAnimations.m_232319_(this, animationDefinition, (long) (Math.min(1.0f, seawaveEntity.getIdleAnim() / 10.0f) * animationDefinition.f_232255_() * 1000.0F), 1.0f, new Vector3f());
            }
        });
    }

    /**
     * Root of the part tree; the pose reset and the keyframe calls reach parts through it, so
     * animation definitions must name parts exactly as createBodyLayer does.
     */
    public ModelPart m_142109_() {
        return this.root;
    }
}
