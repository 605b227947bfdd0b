/*
 * Builds and poses a jointed creature model. createBodyLayer declares a named part tree: a body
 * carrying the neck, head with horns and jaw, two torso segments and a tail; four legs hung from
 * the root; and three wide slabs with corner blocks stacked under it. The constructor receives the
 * root of that tree and keeps the body and head parts, so the names it looks up must match the
 * builder. When m_6973_ runs, it first calls m_233569_ on every part under the root. Then, for a
 * CorrosiverEntity only, it turns the head from the angle inputs, plays RUSH or WALK from limb
 * swing, and plays thirteen state-driven clips.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.CorrosiverAnimation;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;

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
import net.minecraft.world.entity.LivingEntity;

public class Modelcorrosiver<T extends LivingEntity> extends AgeableHierarchicalModel<T> {
    /**
     * Key pairing the "jerotesvillage:corrosiver" location with the "main" layer name; anything
     * that registers or looks up this model's layer has to use this same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "corrosiver"), "main");
    /**
     * Top of the part tree; m_142109_ returns it, and m_6973_ walks every part below it.
     */
    private final ModelPart root;
    /**
     * Kept so the constructor can reach head, which sits under body rather than directly under the
     * root.
     */
    private final ModelPart body;
    private final ModelPart head;

    /**
     * The part passed in must come from the tree declared in createBodyLayer, since the lookups
     * below use the names "body" and then "head" under it; renaming either part there breaks this
     * constructor.
     */
    public Modelcorrosiver(ModelPart root) {
        // Two fixed values handed to the ageable base class, which uses them for the scale and
        // vertical offset when it draws the young form.
        super(0.5f, 24.0f);
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = body.m_171324_("head");
    }

    /**
     * Describes the whole mesh once. Parts are added to their parent in a nested chain, and each
     * child's pose is relative to its parent. Parts created with an empty cube list act only as
     * pivots for the rotated children under them.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Body has no boxes of its own; the neck, head, torso segments and tail all hang from it,
        // so one change to body moves all of them together.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 5.0F, 0.0F));

        // The first box is 0 wide on x, so it renders as a flat sheet standing on the model's
        // centre plane; the second box is a solid 4 by 6 by 6 block in the same rotated frame.
        PartDefinition neck_hair_r1 = body.m_171599_("neck_hair_r1", CubeListBuilder.m_171558_().m_171514_(70, -6).m_171488_(0.0F, -7.0F, -3.0F, 0.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
        .m_171514_(42, 0).m_171488_(-2.0F, -3.0F, -3.0F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -2.2713F, -5.8604F, -0.5236F, 0.0F, 0.0F));

        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(36, 33).m_171488_(-2.5F, -3.8828F, -8.8969F, 5.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, -3.0F, -7.5F));

        // Empty pivot that tilts both horn sheets together; the two children then add their own
        // twists on top of this tilt.
        PartDefinition right_horn = head.m_171599_("right_horn", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.49F, -5.6179F, -1.5182F, 0.6109F, 0.0F, 0.0F));

        PartDefinition right_horn_r1 = right_horn.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(64, 18).m_171488_(0.0F, -4.0F, -2.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.6973F, -0.0338F, -0.2597F));

        PartDefinition right_horn_r2 = right_horn.m_171599_("right_horn_r2", CubeListBuilder.m_171558_().m_171514_(64, 18).m_171488_(0.0F, -4.0F, -2.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.7017F, 0.0F, 0.0F));

        // Mirror of right_horn: the x offset flips from -2.49 to 2.49, and each child's second and
        // third angles flip sign (-0.0338 and -0.2597 become 0.0338 and 0.2597).
        PartDefinition left_horn = head.m_171599_("left_horn", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.49F, -5.6179F, -1.5182F, 0.6109F, 0.0F, 0.0F));

        PartDefinition left_horn_r1 = left_horn.m_171599_("left_horn_r1", CubeListBuilder.m_171558_().m_171514_(64, 18).m_171480_().m_171488_(0.0F, -4.0F, -2.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.6973F, 0.0338F, 0.2597F));

        PartDefinition left_horn_r2 = left_horn.m_171599_("left_horn_r2", CubeListBuilder.m_171558_().m_171514_(64, 18).m_171480_().m_171488_(0.0F, -4.0F, -2.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.7017F, 0.0F, 0.0F));

        // Separate child of head with its own pose, so it can be rotated apart from the skull box
        // above it.
        PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(56, 31).m_171488_(-2.5F, 1.1172F, -7.8969F, 5.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
        .m_171514_(72, 12).m_171488_(0.0F, 2.1172F, -5.8969F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -1.0F));

        // body1, body2 and tail carry no rotation themselves; the visible boxes sit in the _r1
        // children that hold the tilt, so the parent pivot stays unrotated.
        PartDefinition body1 = body.m_171599_("body1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 4.0F, 2.0F));

        PartDefinition body1_hair_r1 = body1.m_171599_("body1_hair_r1", CubeListBuilder.m_171558_().m_171514_(70, -7).m_171488_(0.0F, -8.0F, -7.0F, 0.0F, 3.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -0.7929F, -1.6912F, -0.7418F, 0.0F, 0.0F));

        PartDefinition body1_r1 = body1.m_171599_("body1_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.5F, -4.5F, -5.0F, 11.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.8371F, -2.0907F, -0.7418F, 0.0F, 0.0F));

        PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 8.0F, 7.0F));

        PartDefinition body2_hair_r1 = body2.m_171599_("body2_hair_r1", CubeListBuilder.m_171558_().m_171514_(70, 0).m_171488_(0.0F, -9.0F, -6.5F, 0.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.744F, -0.908F, -0.829F, 0.0F, 0.0F));

        PartDefinition body2_r1 = body2.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-4.5F, -4.0F, -3.5F, 9.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.8191F, -1.4602F, -0.829F, 0.0F, 0.0F));

        PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 8.0F, 9.0F));

        PartDefinition tail3_r1 = tail.m_171599_("tail3_r1", CubeListBuilder.m_171558_().m_171514_(70, -2).m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 3.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 1.8448F, 5.3894F, 0.0436F, 0.0F, 0.0F));

        // Negative deformation shrinks each side, so the 3 by 3 by 3 box at -0.075 becomes 2.85 on
        // each axis; this box and the sheet above share one part.
        PartDefinition tail2_hair_r1 = tail.m_171599_("tail2_hair_r1", CubeListBuilder.m_171558_().m_171514_(70, 9).m_171488_(0.0F, -3.75F, -2.25F, 0.0F, 2.0F, 3.0F, new CubeDeformation(-0.001F))
        .m_171514_(16, 34).m_171488_(-1.5F, -2.25F, -2.75F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.075F)), PartPose.m_171423_(0.5F, 1.8448F, 6.3894F, 0.0436F, 0.0F, 0.0F));

        PartDefinition tail1_hair_r1 = tail.m_171599_("tail1_hair_r1", CubeListBuilder.m_171558_().m_171514_(70, 5).m_171488_(0.0F, -7.0F, 1.75F, 0.0F, 2.0F, 5.0F, new CubeDeformation(-0.005F)), PartPose.m_171423_(0.5F, 2.744F, -2.908F, -0.2618F, 0.0F, 0.0F));

        PartDefinition tail1_r1 = tail.m_171599_("tail1_r1", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-1.5F, -2.1022F, 2.2765F, 3.0F, 4.0F, 5.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.5F, -0.256F, -2.908F, -0.2618F, 0.0F, 0.0F));

        // Legs attach to the root, not to body, so posing body does not carry the legs with it.
        PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.5F, 4.0F, -4.0F));

        // Only the string is stored in the tree; the Java variable name differs from it and is not
        // used afterwards.
        PartDefinition cube_r1 = right_front_leg.m_171599_("right_arm_hair2_r1", CubeListBuilder.m_171558_().m_171514_(64, 20).m_171488_(-3.0F, -7.0F, 0.0F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
        .m_171514_(64, 0).m_171488_(-6.0F, -5.0F, 0.0F, 3.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 3.0F, 0.5F, 0.2182F, 0.0F, 0.2618F));

        PartDefinition cube_r2 = right_front_leg.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(92, 17).m_171488_(-2.0F, -5.0F, -2.5F, 4.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0341F, 2.7412F, 0.5F, 0.2182F, 0.0F, 0.2618F));

        // Deformation 0.4 inflates the 4 by 13 by 5 box to 4.8 by 13.8 by 5.8 while the texture
        // mapping stays sized for the original box.
        PartDefinition right_front_foot = right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_().m_171514_(110, 14).m_171488_(-2.0F, -1.5F, -2.5F, 4.0F, 13.0F, 5.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(-1.0F, 8.5F, 1.5F));

        // Mirror of the right front leg, with x offsets and the third rotation angle negated and
        // each box built between m_171480_ and m_171555_(false).
        PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.5F, 4.0F, -4.0F));

        PartDefinition left_arm_hair2_r1 = left_front_leg.m_171599_("left_arm_hair2_r1", CubeListBuilder.m_171558_().m_171514_(64, 20).m_171480_().m_171488_(-1.0F, -7.0F, 0.0F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
        .m_171514_(64, 0).m_171480_().m_171488_(3.0F, -5.0F, 0.0F, 3.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 3.0F, 0.5F, 0.2182F, 0.0F, -0.2618F));

        PartDefinition left_arm_r1 = left_front_leg.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(92, 17).m_171480_().m_171488_(-2.0F, -5.0F, -2.5F, 4.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.0341F, 2.7412F, 0.5F, 0.2182F, 0.0F, -0.2618F));

        PartDefinition left_front_foot = left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_().m_171514_(110, 14).m_171480_().m_171488_(-1.0F, -1.5F, -2.5F, 4.0F, 13.0F, 5.0F, new CubeDeformation(0.4F)).m_171555_(false), PartPose.m_171419_(0.0F, 8.5F, 1.5F));

        // Hind legs pivot lower and further back (y 13, z 6) than the front legs (y 4, z -4); each
        // holds a tilted upper box and a foot pivot with its own tilted box.
        PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, 13.0F, 6.0F));

        PartDefinition right_hind_leg_r1 = right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(32, 19).m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 2.5F, 0.0F, -0.2618F, 0.0F, 0.0F));

        PartDefinition right_hind_foot = right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 4.5979F, 0.1059F));

        PartDefinition right_hind_foot_r1 = right_hind_foot.m_171599_("right_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(32, 32).m_171488_(-1.5F, 1.5F, -3.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.0979F, -0.1059F, 0.2182F, 0.0F, 0.0F));

        PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.5F, 13.0F, 6.0F));

        PartDefinition left_leg_r1 = left_hind_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(32, 19).m_171480_().m_171488_(-2.0F, -5.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 2.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        PartDefinition left_hind_foot = left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 4.5861F, 0.2141F));

        PartDefinition left_hind_foot_r1 = left_hind_foot.m_171599_("left_hind_foot_r1", CubeListBuilder.m_171558_().m_171514_(32, 32).m_171480_().m_171488_(-1.5F, 2.0F, -3.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -2.5861F, -0.2141F, 0.2182F, 0.0F, 0.0F));

        // The outer slab is 26 wide with 2.75 added on each side, so it spans 31.5 across; the
        // inner 24-wide slab at deformation 1 spans 26.
        PartDefinition top = partdefinition.m_171599_("top", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-13.0F, -4.0F, -13.0F, 26.0F, 8.0F, 26.0F, new CubeDeformation(2.75F))
        .m_171514_(0, 50).m_171488_(-12.0F, 0.0F, -12.0F, 24.0F, 8.0F, 24.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

        PartDefinition middle = partdefinition.m_171599_("middle", CubeListBuilder.m_171558_().m_171514_(0, 86).m_171488_(-10.0F, -3.0F, -10.0F, 20.0F, 6.0F, 20.0F, new CubeDeformation(2.0F))
        .m_171514_(0, 90).m_171488_(-8.0F, 2.0F, -8.0F, 16.0F, 6.0F, 16.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, 11.25F, 0.0F));

        // Eight 5 by 7 by 5 blocks in four corner columns, x and z each at -18.5 or 13.5, so each
        // column spans 13.5 to 18.5 from the centre on both axes. Each column stacks one block at
        // y -5 inflated by 2 and one at y -2 inflated by 1.
        PartDefinition bottom = partdefinition.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(0, 116).m_171488_(-18.5F, -5.0F, -18.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(2.0F))
        .m_171514_(0, 116).m_171488_(-18.5F, -2.0F, -18.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(1.0F))
        .m_171514_(0, 116).m_171488_(13.5F, -2.0F, -18.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(1.0F))
        .m_171514_(0, 116).m_171488_(13.5F, -5.0F, -18.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(2.0F))
        .m_171514_(0, 116).m_171488_(-18.5F, -5.0F, 13.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(2.0F))
        .m_171514_(0, 116).m_171488_(-18.5F, -2.0F, 13.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(1.0F))
        .m_171514_(0, 116).m_171488_(13.5F, -5.0F, 13.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(2.0F))
        .m_171514_(0, 116).m_171488_(13.5F, -2.0F, 13.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, 18.0F, 0.0F));

        // Packs the mesh with the two size values 128 and 128.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * The m_233569_ pass happens before any angle or animation call in this method; moving it
     * later would overwrite whatever those calls set.
     */
    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // For any other LivingEntity the method stops after the m_233569_ pass and sets nothing
        // else.
        if (pEntity instanceof CorrosiverEntity entity) {
            float f = pAgeInTicks * ((float)Math.PI) * -0.100F;
            float bodyBackParts = pAgeInTicks * 0.100F;
            // Degrees to radians: an input of 90 gives 90 × π / 180 ≈ 1.571 on the head's field;
            // the next line does the same for the second input.
            this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
            this.head.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
            // The flag from entity.m_5912_() only picks the clip; both branches pass the same limb
            // swing values and the same 2F, 2F factors.
            if (entity.m_5912_()) {
                this.m_267799_(CorrosiverAnimation.RUSH, pLimbSwing, pLimbSwingAmount, 2F, 2F);
            } else {
                this.m_267799_(CorrosiverAnimation.WALK, pLimbSwing, pLimbSwingAmount, 2F, 2F);
            }
            // These thirteen calls always run in this fixed order, after the head angles and the
            // walk or rush clip. Each pairs one AnimationState field on the entity with one
            // CorrosiverAnimation clip and the age in ticks, so the entity class has to expose
            // every one of these fields.
            this.m_233381_(entity.idleAnimationState, CorrosiverAnimation.IDLE, pAgeInTicks);
            this.m_233381_(entity.idleWindAnimationState, CorrosiverAnimation.IDLEWIND, pAgeInTicks);
            this.m_233381_(entity.attack1AnimationState, CorrosiverAnimation.ATTACK1, pAgeInTicks);
            this.m_233381_(entity.attack2AnimationState, CorrosiverAnimation.ATTACK2, pAgeInTicks);
            this.m_233381_(entity.attack3AnimationState, CorrosiverAnimation.ATTACK3, pAgeInTicks);
            this.m_233381_(entity.attack4AnimationState, CorrosiverAnimation.ATTACK4, pAgeInTicks);
            this.m_233381_(entity.attack5AnimationState, CorrosiverAnimation.ATTACK5, pAgeInTicks);
            this.m_233381_(entity.attack6AnimationState, CorrosiverAnimation.ATTACK6, pAgeInTicks);
            this.m_233381_(entity.attack7AnimationState, CorrosiverAnimation.ATTACK7, pAgeInTicks);
            this.m_233381_(entity.breathAnimationState, CorrosiverAnimation.BREATH, pAgeInTicks);
            this.m_233381_(entity.windAnimationState, CorrosiverAnimation.WIND, pAgeInTicks);
            this.m_233381_(entity.snowAnimationState, CorrosiverAnimation.SNOW, pAgeInTicks);
            this.m_233381_(entity.deadAnimationState, CorrosiverAnimation.DEAD, pAgeInTicks);
        }
    }

    /**
     * Returns the part stored by the constructor, which is where the m_233569_ pass in m_6973_
     * starts its walk.
     */
    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
