/*
 * Builds and animates the client-side model for DuneshocklerEntity. createBodyLayer describes a
 * tree of named joints and rotated box groups on a 512 by 512 texture, and the constructor
 * receives the built root of that tree and stores the joints by walking down the same names. Each
 * frame m_6973_ runs a pass over the parts under the root returned by m_142109_, turns the head
 * toward the clamped look angles, picks the WALK or RUSH loop from two entity flags, and then
 * applies the entity's attack, shoot, idle and death animation states in a fixed order. The names
 * and parent links in the constructor must stay in step with those in createBodyLayer.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.DuneshocklerAnimation;
import com.braviren.jerotesvillage.entity.Monster.Elite.DuneshocklerEntity;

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
import net.minecraft.util.Mth;

/**
 * T is bounded by DuneshocklerEntity so m_6973_ can read specialAction, m_5912_ and the public
 * animation-state fields without a cast.
 */
public class Modelduneshockler<T extends DuneshocklerEntity> extends HierarchicalModel<T> {

    /**
     * Layer key built from the jerotesvillage namespace, the duneshockler path and the layer name
     * "main"; it is public and static so code outside the model can refer to this layer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "duneshockler"), "main");
    /**
     * Kept so m_142109_ can hand it back; every other field below is a descendant of this part,
     * reached in the constructor.
     */
    private final ModelPart root;
    /**
     * One field per jointed group. The box-carrying children whose names end in _r1, _r2 and so on
     * get no field; the only part this class moves directly is head, and the rest are kept for the
     * animation code to reach.
     */
    private final ModelPart body;
    private final ModelPart down_body;
    private final ModelPart left_front_leg;
    private final ModelPart left_front_leg_2;
    private final ModelPart left_front_leg_3;
    private final ModelPart right_front_leg;
    private final ModelPart right_front_leg_2;
    private final ModelPart right_front_leg_3;
    private final ModelPart left_hind_leg;
    private final ModelPart left_hind_leg_2;
    private final ModelPart left_hind_leg_3;
    private final ModelPart right_hind_leg;
    private final ModelPart right_hind_leg_2;
    private final ModelPart right_hind_leg_3;
    private final ModelPart middle_body;
    private final ModelPart up_body;
    private final ModelPart right_arm;
    private final ModelPart right_arm_2;
    private final ModelPart right_arm_3;
    private final ModelPart left_arm;
    private final ModelPart left_arm_2;
    private final ModelPart left_arm_3;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart head_up;
    private final ModelPart left_antenna;
    private final ModelPart left_antenna2;
    private final ModelPart left_antenna3;
    private final ModelPart left_antenna4;
    private final ModelPart right_antenna;
    private final ModelPart right_antenna2;
    private final ModelPart right_antenna3;
    private final ModelPart right_antenna4;
    private final ModelPart head_3;
    private final ModelPart jaw;

    /**
     * Each lookup asks a parent for a child by the exact name and parent used in createBodyLayer,
     * so the order here follows the tree: a part is fetched only after the field for its parent
     * has been set.
     */
    public Modelduneshockler(ModelPart root) {
        this.root = root;
        // body is the only child read straight from root; the whole creature hangs below it.
        this.body = root.m_171324_("body");
        this.down_body = this.body.m_171324_("down_body");
        // The four legs hang from down_body, not from body, so anything that moves down_body
        // carries all legs and the upper body with it.
        this.right_front_leg = this.down_body.m_171324_("right_front_leg");
        this.right_front_leg_2 = this.right_front_leg.m_171324_("right_front_leg_2");
        this.right_front_leg_3 = this.right_front_leg_2.m_171324_("right_front_leg_3");
        this.left_front_leg = this.down_body.m_171324_("left_front_leg");
        this.left_front_leg_2 = this.left_front_leg.m_171324_("left_front_leg_2");
        this.left_front_leg_3 = this.left_front_leg_2.m_171324_("left_front_leg_3");
        this.right_hind_leg = this.down_body.m_171324_("right_hind_leg");
        this.right_hind_leg_2 = this.right_hind_leg.m_171324_("right_hind_leg_2");
        this.right_hind_leg_3 = this.right_hind_leg_2.m_171324_("right_hind_leg_3");
        this.left_hind_leg = this.down_body.m_171324_("left_hind_leg");
        this.left_hind_leg_2 = this.left_hind_leg.m_171324_("left_hind_leg_2");
        this.left_hind_leg_3 = this.left_hind_leg_2.m_171324_("left_hind_leg_3");
        // middle_body is also a child of down_body, and up_body sits under middle_body, so torso
        // motion stacks: down_body, then middle_body, then up_body, then arms and neck.
        this.middle_body = this.down_body.m_171324_("middle_body");
        this.up_body = this.middle_body.m_171324_("up_body");
        this.right_arm = this.up_body.m_171324_("right_arm");
        this.right_arm_2 = this.right_arm.m_171324_("right_arm_2");
        this.right_arm_3 = this.right_arm_2.m_171324_("right_arm_3");
        this.left_arm = this.up_body.m_171324_("left_arm");
        this.left_arm_2 = this.left_arm.m_171324_("left_arm_2");
        this.left_arm_3 = this.left_arm_2.m_171324_("left_arm_3");
        // The neck, and through it the head, hangs from up_body, so upper-torso motion carries the
        // head along before applyHeadRotation turns it.
        this.neck = this.up_body.m_171324_("neck");
        this.head = this.neck.m_171324_("head");
        this.head_up = this.head.m_171324_("head_up");
        this.left_antenna = this.head_up.m_171324_("left_antenna");
        this.left_antenna2 = this.left_antenna.m_171324_("left_antenna2");
        this.left_antenna3 = this.left_antenna2.m_171324_("left_antenna3");
        this.left_antenna4 = this.left_antenna3.m_171324_("left_antenna4");
        this.right_antenna = this.head_up.m_171324_("right_antenna");
        this.right_antenna2 = this.right_antenna.m_171324_("right_antenna2");
        this.right_antenna3 = this.right_antenna2.m_171324_("right_antenna3");
        this.right_antenna4 = this.right_antenna3.m_171324_("right_antenna4");
        // head_3 sits under head_up, while jaw (next) is a direct child of head; jaw therefore
        // follows the head's turn but not head_up's tilt.
        this.head_3 = this.head_up.m_171324_("head_3");
        this.jaw = this.head.m_171324_("jaw");
    }

    /**
     * Builds the part tree as a mesh: empty-listed groups act as joints holding a pivot, and
     * children with _r suffixes carry the textured boxes with their own offset and angles. Box
     * sizes and offsets are in model units, angles in radians. Returns the mesh wrapped with the
     * texture size, ready for the constructor's lookups once built.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Three-value poses such as this one only offset a part; the six-value poses used for the
        // _r children also carry x, y and z angles.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -41.0F, 5.5F));

        // Neither body nor down_body is rotated, so offsets simply add: down_body's pivot sits at
        // y -41 + 30 = -11 and z 5.5 + 22 = 27.5 relative to root.
        PartDefinition down_body = body.m_171599_("down_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 30.0F, 22.0F));

        // The 4-wide, 1-deep strip starts at z 10, exactly where the 22 by 18 slab's z range of -8
        // to 10 ends, so it lies flush on the slab's +z face and turns with it under the 1.4399
        // rad (about 82.5°) tilt.
        down_body.m_171599_("down_body_r1", CubeListBuilder.m_171558_().m_171514_(20, 462).m_171488_(-2.0F, 8.5F, 10.0F, 4.0F, 20.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(80, 342).m_171488_(-11.0F, 8.5F, -8.0F, 22.0F, 9.0F, 18.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 3.1694F, -11.2927F, 1.4399F, 0.0F, 0.0F));

        // The 20 by 18 by 20 block is turned -0.7854 rad, i.e. -45°, about y, so its corners
        // rather than its faces point along the x and z axes.
        down_body.m_171599_("down_body_r2", CubeListBuilder.m_171558_().m_171514_(0, 340).m_171488_(-10.0F, -9.0F, -10.0F, 20.0F, 18.0F, 20.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 4.3694F, 10.7073F, 0.0F, -0.7854F, 0.0F));

        // Slabs r1, r3 and r4 share the 22 by 18 cross-section but use inflations of 0.15, 0.05
        // and 0.0, so where neighbouring slabs overlap, their faces do not fall in the same plane.
        down_body.m_171599_("down_body_r3", CubeListBuilder.m_171558_().m_171514_(22, 447).m_171488_(-3.0F, 9.5F, 10.0F, 6.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(10, 462).m_171488_(-2.0F, -2.5F, 10.0F, 4.0F, 17.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(80, 293).m_171488_(-11.0F, -7.5F, -8.0F, 22.0F, 25.0F, 18.0F, new CubeDeformation(0.05F)), PartPose.m_171423_(0.0F, -4.6306F, -12.7927F, 0.9163F, 0.0F, 0.0F));

        down_body.m_171599_("down_body_r4", CubeListBuilder.m_171558_().m_171514_(22, 447).m_171488_(-3.0F, -3.5F, 10.0F, 6.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 462).m_171488_(-2.0F, -2.5F, 10.0F, 4.0F, 24.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 293).m_171488_(-11.0F, -7.5F, -8.0F, 22.0F, 29.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -25.6306F, -23.2927F, 0.3491F, 0.0F, 0.0F));

        down_body.m_171599_("down_body_r5", CubeListBuilder.m_171558_().m_171514_(22, 447).m_171488_(-3.0F, -2.5F, 8.0F, 6.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -12.2192F, -16.283F, 0.3491F, 0.0F, 0.0F));

        // r6 and r7 form a left-right pair: offsets at x -11 and +11, equal x angle, y and z
        // angles negated. The box x range -2..3 becomes -3..2, the reflection about x = 0.
        down_body.m_171599_("down_body_r6", CubeListBuilder.m_171558_().m_171514_(160, 293).m_171488_(-2.0F, -14.5F, -9.0F, 5.0F, 29.0F, 18.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-11.0F, -19.3947F, -19.9589F, 0.3442F, 0.0594F, -0.1642F));

        down_body.m_171599_("down_body_r7", CubeListBuilder.m_171558_().m_171514_(160, 293).m_171480_().m_171488_(-3.0F, -14.5F, -9.0F, 5.0F, 29.0F, 18.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(11.0F, -19.3947F, -19.9589F, 0.3442F, -0.0594F, 0.1642F));

        // Each leg is a three-joint chain (leg, leg_2, leg_3), each joint an empty group whose
        // pivot is the joint point, with one or two boxes hung under a rotated _r child. The front
        // pair sits at z -25.0818, the hind pair at z -0.9182.
        PartDefinition right_front_leg = down_body.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-14.2431F, -26.8132F, -25.0818F));

        right_front_leg.m_171599_("right_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(486, 195).m_171488_(-3.5F, -14.5F, -3.0F, 7.0F, 29.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-1.0F, 10.5F, -1.5F, -0.1434F, 0.1234F, 0.225F));

        // leg_2's pivot is 24.2305 below leg's pivot; the same offset is reused for all four legs,
        // with x and z signs flipped by side and by front or hind.
        PartDefinition right_front_leg_2 = right_front_leg.m_171599_("right_front_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.7245F, 24.2305F, -2.6465F));

        right_front_leg_2.m_171599_("right_front_leg_r2", CubeListBuilder.m_171558_().m_171514_(444, 244).m_171488_(-4.5F, -14.5F, -4.0F, 8.0F, 29.0F, 7.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-3.2755F, -9.7305F, -9.8535F, 0.8678F, 0.0594F, -0.1642F));

        PartDefinition right_front_leg_3 = right_front_leg_2.m_171599_("right_front_leg_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-9.9196F, -15.2448F, -18.356F));

        // The long box spans y -14.5 to -14.5 + 47 = 32.5, and the small 17-tall box starts at y
        // 32.5, so the two stack end to end into one 64-unit segment.
        right_front_leg_3.m_171599_("right_front_leg_r3", CubeListBuilder.m_171558_().m_171514_(492, 336).m_171488_(-2.5F, 32.5F, -5.0F, 4.0F, 17.0F, 6.0F, new CubeDeformation(0.1F))
                .m_171514_(478, 280).m_171488_(-4.5F, -14.5F, -5.0F, 8.0F, 47.0F, 9.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(2.6441F, 7.5143F, -3.4975F, -0.1309F, 0.0F, 0.0873F));

        // Left limbs reuse the right-side texture offsets; positions flip the sign of x and of the
        // y and z angles, and boxes are wrapped in the extra builder calls the right side lacks.
        PartDefinition left_front_leg = down_body.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(14.2431F, -26.8132F, -25.0818F));

        left_front_leg.m_171599_("left_front_leg_r1", CubeListBuilder.m_171558_().m_171514_(486, 195).m_171480_().m_171488_(-3.5F, -14.5F, -3.0F, 7.0F, 29.0F, 6.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(1.0F, 10.5F, -1.5F, -0.1434F, -0.1234F, -0.225F));

        PartDefinition left_front_leg_2 = left_front_leg.m_171599_("left_front_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.7245F, 24.2305F, -2.6465F));

        // Mirror worked through: the right box spans x -4.5 to -4.5 + 8 = 3.5, so the left box
        // starts at -3.5 to span -3.5 to 4.5, the same interval reflected about x = 0.
        left_front_leg_2.m_171599_("left_front_leg_r2", CubeListBuilder.m_171558_().m_171514_(444, 244).m_171480_().m_171488_(-3.5F, -14.5F, -4.0F, 8.0F, 29.0F, 7.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(3.2755F, -9.7305F, -9.8535F, 0.8678F, -0.0594F, 0.1642F));

        PartDefinition left_front_leg_3 = left_front_leg_2.m_171599_("left_front_leg_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(9.9196F, -15.2448F, -18.356F));

        left_front_leg_3.m_171599_("left_front_leg_r3", CubeListBuilder.m_171558_().m_171514_(492, 336).m_171480_().m_171488_(-1.5F, 32.5F, -5.0F, 4.0F, 17.0F, 6.0F, new CubeDeformation(0.1F)).m_171555_(false)
                .m_171514_(478, 280).m_171480_().m_171488_(-3.5F, -14.5F, -5.0F, 8.0F, 47.0F, 9.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(-2.6441F, 7.5143F, -3.4975F, -0.1309F, 0.0F, -0.0873F));

        // The hind first segment is the front one flipped in z: offset z +1.5 instead of -1.5, x
        // angle +0.1434 instead of -0.1434, y angle with its sign swapped.
        PartDefinition right_hind_leg = down_body.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-14.2431F, -0.8132F, -0.9182F));

        right_hind_leg.m_171599_("right_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(486, 195).m_171488_(-3.5F, -14.5F, -3.0F, 7.0F, 29.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-1.0F, 10.5F, 1.5F, 0.1434F, -0.1234F, 0.225F));

        PartDefinition right_hind_leg_2 = right_hind_leg.m_171599_("right_hind_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.7245F, 24.2305F, 2.6465F));

        // Unlike the front legs, the hind second segment uses a 43-tall box from a different
        // texture offset (482, 230) and starts at y -28.5, so hind and front legs differ in length
        // from here down.
        right_hind_leg_2.m_171599_("right_hind_leg_r2", CubeListBuilder.m_171558_().m_171514_(482, 230).m_171488_(-4.5F, -28.5F, -3.0F, 8.0F, 43.0F, 7.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-3.2755F, -15.7305F, 4.5535F, -0.2656F, 0.045F, -0.1687F));

        // The hind third-joint pivot sits 40.2448 above and 10.356 behind leg_2's pivot, versus
        // 15.2448 up and 18.356 forward for the front leg.
        PartDefinition right_hind_leg_3 = right_hind_leg_2.m_171599_("right_hind_leg_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-11.9196F, -40.2448F, 10.356F));

        right_hind_leg_3.m_171599_("right_hind_leg_r3", CubeListBuilder.m_171558_().m_171514_(492, 336).m_171488_(-2.5F, 32.5F, -1.0F, 4.0F, 17.0F, 6.0F, new CubeDeformation(0.1F))
                .m_171514_(478, 280).m_171488_(-4.5F, -14.5F, -4.0F, 8.0F, 47.0F, 9.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(2.6441F, 7.5143F, 3.4975F, 0.1309F, 0.0F, 0.0873F));

        PartDefinition left_hind_leg = down_body.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(14.2431F, -0.8132F, -0.9182F));

        left_hind_leg.m_171599_("left_hind_leg_r1", CubeListBuilder.m_171558_().m_171514_(486, 195).m_171480_().m_171488_(-3.5F, -14.5F, -3.0F, 7.0F, 29.0F, 6.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(1.0F, 10.5F, 1.5F, 0.1434F, 0.1234F, -0.225F));

        PartDefinition left_hind_leg_2 = left_hind_leg.m_171599_("left_hind_leg_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.7245F, 24.2305F, 2.6465F));

        left_hind_leg_2.m_171599_("left_hind_leg_r2", CubeListBuilder.m_171558_().m_171514_(482, 230).m_171480_().m_171488_(-3.5F, -28.5F, -3.0F, 8.0F, 43.0F, 7.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(3.2755F, -15.7305F, 4.5535F, -0.2656F, -0.045F, 0.1687F));

        PartDefinition left_hind_leg_3 = left_hind_leg_2.m_171599_("left_hind_leg_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(11.9196F, -40.2448F, 10.356F));

        left_hind_leg_3.m_171599_("left_hind_leg_r3", CubeListBuilder.m_171558_().m_171514_(492, 336).m_171480_().m_171488_(-1.5F, 32.5F, -1.0F, 4.0F, 17.0F, 6.0F, new CubeDeformation(0.1F)).m_171555_(false)
                .m_171514_(478, 280).m_171480_().m_171488_(-3.5F, -14.5F, -4.0F, 8.0F, 47.0F, 9.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(-2.6441F, 7.5143F, 3.4975F, 0.1309F, 0.0F, -0.0873F));

        // middle_body's pivot is 30.1324 above and 23.1853 ahead of down_body's, and up_body then
        // adds another 27.3112 upward.
        PartDefinition middle_body = down_body.m_171599_("middle_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -30.1324F, -23.1853F));

        middle_body.m_171599_("middle_body_r1", CubeListBuilder.m_171558_().m_171514_(160, 238).m_171480_().m_171488_(-2.5F, -10.5F, -9.0F, 5.0F, 37.0F, 18.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(10.5F, -24.7546F, 1.5916F, -0.1304F, -0.0114F, -0.0865F));

        middle_body.m_171599_("middle_body_r2", CubeListBuilder.m_171558_().m_171514_(160, 238).m_171488_(-2.5F, -10.5F, -9.0F, 5.0F, 37.0F, 18.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-10.5F, -24.7546F, 1.5916F, -0.1304F, 0.0114F, 0.0865F));

        middle_body.m_171599_("middle_body_r3", CubeListBuilder.m_171558_().m_171514_(22, 438).m_171488_(-3.0F, 9.5F, 10.0F, 6.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 438).m_171488_(-3.0F, -1.5F, 10.0F, 6.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 424).m_171488_(-2.0F, -8.5F, 10.0F, 4.0F, 35.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(80, 238).m_171488_(-11.0F, -5.5F, -8.0F, 22.0F, 29.0F, 18.0F, new CubeDeformation(0.05F)), PartPose.m_171423_(0.0F, -24.7982F, 3.5926F, -0.3054F, 0.0F, 0.0F));

        // The two boxes with zero width in x are single flat panels at x = ±10, each 35 tall and
        // 25 deep, on either side of the 22-wide slab whose x range is -11 to 11.
        middle_body.m_171599_("middle_body_r4", CubeListBuilder.m_171558_().m_171514_(50, 381).m_171488_(10.0F, 0.5F, -15.0F, 0.0F, 35.0F, 25.0F, new CubeDeformation(0.0F)).m_171514_(50, 381).m_171488_(-10.0F, 0.5F, -15.0F, 0.0F, 35.0F, 25.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 238).m_171488_(-11.0F, -10.5F, -8.0F, 22.0F, 37.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -24.7982F, 0.5926F, -0.1309F, 0.0F, 0.0F));

        // up_body carries its own thin 4 by 2 by 17 box besides acting as the joint for arms and
        // neck, so moving it moves that box too.
        PartDefinition up_body = middle_body.m_171599_("up_body", CubeListBuilder.m_171558_().m_171514_(0, 378).m_171488_(-2.0F, -31.6351F, -4.1441F, 4.0F, 2.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -27.3112F, 1.3028F));

        up_body.m_171599_("up_body_r1", CubeListBuilder.m_171558_().m_171514_(164, 149).m_171488_(-3.0F, -15.0F, -4.0F, 6.0F, 30.0F, 8.0F, new CubeDeformation(0.175F)), PartPose.m_171423_(-16.2645F, -13.6922F, 2.9986F, 0.2208F, -0.2744F, -0.1884F));

        up_body.m_171599_("up_body_r2", CubeListBuilder.m_171558_().m_171514_(96, 187).m_171488_(-6.5F, -16.0F, -10.0F, 18.0F, 31.0F, 20.0F, new CubeDeformation(0.275F)), PartPose.m_171423_(-7.5F, -13.1946F, 0.1766F, 0.1828F, -0.3006F, -0.0547F));

        up_body.m_171599_("up_body_r3", CubeListBuilder.m_171558_().m_171514_(164, 149).m_171480_().m_171488_(-3.0F, -15.0F, -4.0F, 6.0F, 30.0F, 8.0F, new CubeDeformation(0.15F)).m_171555_(false), PartPose.m_171423_(16.2645F, -13.6922F, 2.9986F, 0.2208F, 0.2744F, 0.1884F));

        up_body.m_171599_("up_body_r4", CubeListBuilder.m_171558_().m_171514_(96, 187).m_171480_().m_171488_(-11.5F, -16.0F, -10.0F, 18.0F, 31.0F, 20.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(7.5F, -13.1946F, 0.1766F, 0.1828F, 0.3006F, 0.0547F));

        // r5, r6 and r7 are the same 10 by 26 by 20 box at almost the same pose; r5 and r6 mirror
        // each other in x and in the y and z angles, and inflations of 0.04, 0.02 and 0 keep the
        // three surfaces apart.
        up_body.m_171599_("up_body_r5", CubeListBuilder.m_171558_().m_171514_(0, 141).m_171480_().m_171488_(-5.0F, -13.0F, -10.0F, 10.0F, 26.0F, 20.0F, new CubeDeformation(0.04F)).m_171555_(false), PartPose.m_171423_(0.3F, -22.2332F, -6.8725F, 1.4123F, 0.0735F, 0.4305F));

        up_body.m_171599_("up_body_r6", CubeListBuilder.m_171558_().m_171514_(0, 141).m_171488_(-5.0F, -13.0F, -10.0F, 10.0F, 26.0F, 20.0F, new CubeDeformation(0.02F)), PartPose.m_171423_(-0.3F, -22.2332F, -6.8725F, 1.4123F, -0.0735F, -0.4305F));

        up_body.m_171599_("up_body_r7", CubeListBuilder.m_171558_().m_171514_(60, 141).m_171488_(-5.0F, -13.0F, -10.0F, 10.0F, 26.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -22.2332F, -6.8725F, 1.3963F, 0.0F, 0.0F));

        up_body.m_171599_("up_body_r8", CubeListBuilder.m_171558_().m_171514_(22, 425).m_171488_(-3.0F, 10.0F, 10.0F, 6.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 410).m_171488_(-3.0F, -4.0F, 10.0F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 397).m_171488_(-2.0F, -10.0F, 10.0F, 4.0F, 20.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 397).m_171488_(-3.0F, -15.0F, 10.0F, 6.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 187).m_171488_(-14.0F, -16.0F, -10.0F, 28.0F, 31.0F, 20.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -13.1946F, -1.3234F, 0.1745F, 0.0F, 0.0F));

        // r9 and r10 are zero-width flat panels 28 tall and 9 deep, placed at x -11 and +11 with
        // their y and z angles mirrored.
        up_body.m_171599_("up_body_r9", CubeListBuilder.m_171558_().m_171514_(50, 369).m_171488_(0.0F, -12.0F, -5.5F, 0.0F, 28.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.0F, -6.9111F, -13.9238F, 0.1739F, 0.0151F, -0.0859F));

        up_body.m_171599_("up_body_r10", CubeListBuilder.m_171558_().m_171514_(50, 369).m_171488_(0.0F, -12.0F, -5.5F, 0.0F, 28.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.0F, -6.9111F, -13.9238F, 0.1739F, -0.0151F, 0.0859F));

        // Each arm is a three-joint chain like the legs; the arm pivots sit at x ±14.6816, about
        // 22.5 above up_body's pivot.
        PartDefinition right_arm = up_body.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-14.6816F, -22.482F, -4.1375F));

        // The 0.75 inflation makes this 10 by 16 by 11 box render 1.5 units larger on each axis
        // than its nominal size; r3 below uses 1.1 for 2.2 extra.
        right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(428, 0).m_171488_(-5.0F, -8.0F, -5.5F, 10.0F, 16.0F, 11.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(-2.495F, 1.465F, 0.0F, 0.0F, 0.0F, 0.48F));

        right_arm.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(428, 27).m_171488_(-4.0F, -15.5F, -5.5F, 8.0F, 36.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3184F, 11.8055F, 0.0F, 0.0F, 0.0F, 0.1745F));

        PartDefinition right_arm_2 = right_arm.m_171599_("right_arm_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.2688F, 26.4169F, -2.3344F));

        right_arm_2.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(470, 0).m_171488_(-5.0F, -10.0F, -5.5F, 10.0F, 20.0F, 11.0F, new CubeDeformation(1.1F)), PartPose.m_171423_(-2.4004F, 31.5739F, -9.6785F, 0.222F, -0.0716F, 0.0151F));

        right_arm_2.m_171599_("right_arm_r4", CubeListBuilder.m_171558_().m_171514_(457, 114).m_171488_(-1.0F, -13.5F, -2.0F, 2.0F, 27.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-1.4955F, 10.24F, -7.1531F, -0.3927F, 0.0F, 0.1745F));

        right_arm_2.m_171599_("right_arm_r5", CubeListBuilder.m_171558_().m_171514_(429, 74).m_171488_(-5.0F, -15.5F, -5.5F, 10.0F, 29.0F, 11.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-2.0495F, 16.3886F, -2.6656F, -0.3897F, -0.05F, 0.0535F));

        right_arm_2.m_171599_("right_arm_r6", CubeListBuilder.m_171558_().m_171514_(447, 114).m_171488_(-1.5F, -5.0F, -1.0F, 3.0F, 10.0F, 2.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-13.4438F, -7.272F, 5.5534F, -0.3843F, -0.0829F, -0.0275F));

        right_arm_2.m_171599_("right_arm_r7", CubeListBuilder.m_171558_().m_171514_(429, 114).m_171488_(-7.0F, -21.5F, -1.5F, 7.0F, 28.0F, 2.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-2.019F, 15.4638F, -2.2861F, -0.3591F, -0.1624F, -0.2323F));

        // The third arm joint is the only arm joint with its own angle, 1.2217 rad (70°) about x,
        // so every box hung below it is turned by that amount before its own _r angles apply.
        PartDefinition right_arm_3 = right_arm_2.m_171599_("right_arm_3", CubeListBuilder.m_171558_(), PartPose.m_171423_(-3.7628F, 30.9334F, -4.8306F, 1.2217F, 0.0F, 0.0F));

        // A negative inflation of -0.15 shrinks the box, rendering this 4 by 21 by 7 box 0.3
        // smaller on each axis.
        right_arm_3.m_171599_("right_arm_r8", CubeListBuilder.m_171558_().m_171514_(490, 101).m_171488_(-1.6544F, -10.7134F, 1.7844F, 4.0F, 21.0F, 7.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.4985F, 51.9641F, -14.6033F, 0.3095F, -0.0727F, 0.0088F));

        // Zero width in x makes this a single flat panel 66 tall and 14 deep hanging from the
        // third arm joint.
        right_arm_3.m_171599_("right_arm_r9", CubeListBuilder.m_171558_().m_171514_(484, 115).m_171488_(0.0F, -33.0F, -7.0F, 0.0F, 66.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.6928F, 35.8858F, -3.47F, -0.0404F, -0.0652F, 0.0332F));

        right_arm_3.m_171599_("right_arm_r10", CubeListBuilder.m_171558_().m_171514_(486, 61).m_171488_(-2.7749F, -9.2191F, 2.8316F, 6.0F, 33.0F, 7.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.7133F, 18.032F, -18.3698F, -0.0404F, -0.0652F, 0.0332F));

        right_arm_3.m_171599_("right_arm_r11", CubeListBuilder.m_171558_().m_171514_(470, 31).m_171488_(-5.0F, -9.5F, -5.5F, 10.0F, 19.0F, 11.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.8964F, 7.4836F, -9.3433F, -0.45F, 0.5109F, -0.199F));

        PartDefinition left_arm = up_body.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(14.6816F, -22.482F, -4.1375F));

        left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(428, 0).m_171480_().m_171488_(-5.0F, -8.0F, -5.5F, 10.0F, 16.0F, 11.0F, new CubeDeformation(0.75F)).m_171555_(false), PartPose.m_171423_(2.495F, 1.465F, 0.0F, 0.0F, 0.0F, -0.48F));

        left_arm.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(428, 27).m_171480_().m_171488_(-4.0F, -15.5F, -5.5F, 8.0F, 36.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.3184F, 11.8055F, 0.0F, 0.0F, 0.0F, -0.1745F));

        PartDefinition left_arm_2 = left_arm.m_171599_("left_arm_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.2688F, 26.4169F, -2.3344F));

        left_arm_2.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(470, 0).m_171480_().m_171488_(-5.0F, -10.0F, -5.5F, 10.0F, 20.0F, 11.0F, new CubeDeformation(1.1F)).m_171555_(false), PartPose.m_171423_(2.4004F, 31.5739F, -9.6785F, 0.222F, 0.0716F, -0.0151F));

        left_arm_2.m_171599_("left_arm_r4", CubeListBuilder.m_171558_().m_171514_(457, 114).m_171480_().m_171488_(-1.0F, -13.5F, -2.0F, 2.0F, 27.0F, 4.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(1.4956F, 10.24F, -7.1531F, -0.3927F, 0.0F, -0.1745F));

        left_arm_2.m_171599_("left_arm_r5", CubeListBuilder.m_171558_().m_171514_(429, 74).m_171480_().m_171488_(-5.0F, -15.5F, -5.5F, 10.0F, 29.0F, 11.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(2.0495F, 16.3886F, -2.6656F, -0.3897F, 0.05F, -0.0535F));

        left_arm_2.m_171599_("left_arm_r6", CubeListBuilder.m_171558_().m_171514_(447, 114).m_171480_().m_171488_(-1.5F, -5.0F, -1.0F, 3.0F, 10.0F, 2.0F, new CubeDeformation(0.15F)).m_171555_(false), PartPose.m_171423_(13.4438F, -7.2719F, 5.5534F, -0.3843F, 0.0829F, 0.0275F));

        left_arm_2.m_171599_("left_arm_r7", CubeListBuilder.m_171558_().m_171514_(429, 114).m_171480_().m_171488_(0.0F, -21.5F, -1.5F, 7.0F, 28.0F, 2.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(2.019F, 15.4638F, -2.2861F, -0.3591F, 0.1624F, 0.2323F));

        PartDefinition left_arm_3 = left_arm_2.m_171599_("left_arm_3", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.7628F, 30.9334F, -4.8306F, 1.2217F, 0.0F, 0.0F));

        left_arm_3.m_171599_("left_arm_r8", CubeListBuilder.m_171558_().m_171514_(490, 101).m_171480_().m_171488_(-2.3456F, -10.7134F, 1.7844F, 4.0F, 21.0F, 7.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.4985F, 51.9641F, -14.6033F, 0.3095F, 0.0727F, -0.0088F));

        // The left side folds the flat panel and the 6 by 33 by 7 box into one child under the
        // r10-equivalent pose, with the panel's corner moved to suit that pose, so the left third
        // joint has r8 to r10 where the right has r8 to r11.
        left_arm_3.m_171599_("left_arm_r9", CubeListBuilder.m_171558_().m_171514_(484, 115).m_171480_().m_171488_(-0.1602F, -15.7258F, 8.6306F, 0.0F, 66.0F, 14.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(486, 61).m_171480_().m_171488_(-3.2251F, -9.2191F, 2.8316F, 6.0F, 33.0F, 7.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-0.7133F, 18.032F, -18.3698F, -0.0404F, 0.0652F, -0.0332F));

        left_arm_3.m_171599_("left_arm_r10", CubeListBuilder.m_171558_().m_171514_(470, 31).m_171480_().m_171488_(-5.0F, -9.5F, -5.5F, 10.0F, 19.0F, 11.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(-0.8963F, 7.4836F, -9.3433F, -0.45F, -0.5109F, 0.199F));

        // The neck has its own box, a 12 by 14 by 10 block, so it shows even though no code here
        // rotates it.
        PartDefinition neck = up_body.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(120, 163).m_171488_(-6.0F, -6.5417F, -2.9167F, 12.0F, 14.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -15.0148F, -9.7009F));

        // The head's x offset of 0.0091 cancels the -0.0091 fraction in its box corners: the wide
        // box spans x -8.0091 to 7.9909, which lands on -8 to 8 in the neck's frame, centred on
        // the body.
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 59).m_171488_(-8.0091F, -0.3052F, -9.917F, 16.0F, 5.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 108).m_171488_(-8.0091F, 3.6948F, 0.083F, 16.0F, 5.0F, 6.0F, new CubeDeformation(0.05F))
                .m_171514_(0, 97).m_171488_(-8.0091F, 4.6948F, -7.917F, 16.0F, 2.0F, 9.0F, new CubeDeformation(0.025F))
                .m_171514_(60, 18).m_171480_().m_171488_(5.9909F, -9.3052F, -5.917F, 2.0F, 9.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(60, 18).m_171488_(-8.0091F, -9.3052F, -5.917F, 2.0F, 9.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 119).m_171488_(-6.0091F, -12.3052F, -3.917F, 12.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0091F, -0.2365F, -8.9996F));

        // head_up is tilted -0.6109 rad (about -35°) about x; the eyes, antennae and head_3
        // inherit that tilt on top of the head's turn.
        PartDefinition head_up = head.m_171599_("head_up", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0638F, -4.2756F, -1.5492F, -0.6109F, 0.0F, 0.0F));

        // Several head_up children use a y angle of 0.7854 (45°), so their box extents are
        // measured along diagonals of the head rather than its x and z axes.
        head_up.m_171599_("right_eye_r1", CubeListBuilder.m_171558_().m_171514_(48, 59).m_171488_(-2.5F, -2.5F, -0.5F, 5.0F, 5.0F, 1.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-8.5582F, -0.9515F, -6.4151F, 0.0F, 0.7854F, 0.0F));

        head_up.m_171599_("right_eye_r2", CubeListBuilder.m_171558_().m_171514_(60, 59).m_171488_(-6.0F, -3.0F, -10.0F, 7.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(78, 54).m_171480_().m_171488_(8.0F, -3.0F, -1.0F, 2.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.073F, -1.4515F, -1.4654F, 0.0F, 0.7854F, 0.0F));

        head_up.m_171599_("left_eye_r1", CubeListBuilder.m_171558_().m_171514_(48, 65).m_171480_().m_171488_(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(8.4123F, -0.9515F, -6.4151F, 0.0F, 0.7854F, 0.0F));

        head_up.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(90, 99).m_171488_(-1.0F, -8.0F, -3.5F, 2.0F, 13.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-15.5903F, 4.1552F, -2.8406F, 1.0036F, 0.7854F, 0.0F));

        head_up.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(90, 84).m_171488_(-1.0F, -5.0F, -2.5F, 2.0F, 10.0F, 5.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-15.5903F, 4.1552F, -2.8406F, 0.48F, 0.7854F, 0.0F));

        head_up.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(90, 68).m_171488_(-8.0F, -2.0F, -5.5F, 2.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 36).m_171488_(-8.0F, -10.0F, -1.5F, 16.0F, 20.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.7905F, -1.4515F, -3.9403F, 0.0F, 0.7854F, 0.0F));

        head_up.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(90, 116).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-10.326F, 8.5485F, -1.8189F, 0.3441F, 0.762F, 0.3038F));

        head_up.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-1.5F, -10.0F, -1.5F, 3.0F, 20.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.073F, -1.4515F, -10.6578F, 0.0F, 0.7854F, 0.0F));

        head_up.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(102, 101).m_171480_().m_171488_(-0.5F, -8.0F, -1.0F, 4.0F, 13.0F, 2.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(15.4444F, 4.1552F, -2.8406F, 0.7006F, 0.3897F, 1.1475F));

        head_up.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(104, 84).m_171480_().m_171488_(-2.5F, -5.0F, -1.0F, 5.0F, 10.0F, 2.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(15.4444F, 4.1552F, -2.8406F, 0.4326F, 0.678F, 0.6346F));

        head_up.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(102, 70).m_171480_().m_171488_(1.5F, -2.0F, 6.0F, 4.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(38, 23).m_171480_().m_171488_(-1.5F, -10.0F, -8.0F, 3.0F, 20.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.6445F, -1.4515F, -3.9403F, 0.0F, 0.7854F, 0.0F));

        head_up.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(96, 116).m_171480_().m_171488_(-0.5F, -1.0F, -1.0F, 1.0F, 14.0F, 2.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(10.1801F, 8.5485F, -1.8189F, 0.3491F, 0.7854F, 0.0F));

        // Each antenna is a four-joint chain; every joint's pivot sits about 8 to 10.5 above the
        // previous one, so a rotation at the base swings the whole antenna, and the tip box spans
        // y -23 to 6 under the last joint.
        PartDefinition left_antenna = head_up.m_171599_("left_antenna", CubeListBuilder.m_171558_(), PartPose.m_171419_(9.4412F, -4.868F, -6.0298F));

        left_antenna.m_171599_("left_antenna_r1", CubeListBuilder.m_171558_().m_171514_(103, 9).m_171480_().m_171488_(-1.0F, -5.5F, -2.5F, 2.0F, 11.0F, 5.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(0.0F, -5.0F, 0.0F, 0.1719F, 0.7703F, 0.2444F));

        PartDefinition left_antenna2 = left_antenna.m_171599_("left_antenna2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.1665F, -10.3557F, -1.1665F));

        left_antenna2.m_171599_("left_antenna_r2", CubeListBuilder.m_171558_().m_171514_(99, 25).m_171480_().m_171488_(-1.0F, -4.0F, -1.5F, 2.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -4.0F, 0.0F, 0.1719F, 0.7703F, 0.2444F));

        PartDefinition left_antenna3 = left_antenna2.m_171599_("left_antenna3", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.1665F, -8.3557F, -0.1665F));

        left_antenna3.m_171599_("left_antenna_r3", CubeListBuilder.m_171558_().m_171514_(98, 0).m_171480_().m_171488_(-1.0F, -5.5F, -1.5F, 2.0F, 11.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -5.0F, -1.0F, 0.1719F, 0.7703F, 0.2444F));

        PartDefinition left_antenna4 = left_antenna3.m_171599_("left_antenna4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.7602F, -10.2385F, -2.7602F));

        left_antenna4.m_171599_("left_antenna_r4", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171480_().m_171488_(-0.5F, -23.0F, -0.5F, 1.0F, 29.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -6.0F, 0.0F, 0.1719F, 0.7703F, 0.2444F));

        // The right antenna's boxes use angles (0.1309, 0.7854, 0) at every segment, while the
        // left uses (0.1719, 0.7703, 0.2444), so the two chains are not exact mirror images.
        PartDefinition right_antenna = head_up.m_171599_("right_antenna", CubeListBuilder.m_171558_(), PartPose.m_171419_(-9.4194F, -4.9045F, -5.8621F));

        right_antenna.m_171599_("right_antenna_r1", CubeListBuilder.m_171558_().m_171514_(88, 14).m_171488_(-2.5F, -5.5F, -1.0F, 5.0F, 11.0F, 2.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, -5.0F, 0.0F, 0.1309F, 0.7854F, 0.0F));

        PartDefinition right_antenna2 = right_antenna.m_171599_("right_antenna2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.8768F, -10.4187F, 0.1232F));

        right_antenna2.m_171599_("right_antenna_r2", CubeListBuilder.m_171558_().m_171514_(88, 27).m_171488_(-1.5F, -4.0F, -1.0F, 3.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, -1.0F, 0.1309F, 0.7854F, 0.0F));

        PartDefinition right_antenna3 = right_antenna2.m_171599_("right_antenna3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.8768F, -8.4187F, -0.8768F));

        right_antenna3.m_171599_("right_antenna_r3", CubeListBuilder.m_171558_().m_171514_(88, 1).m_171488_(-1.5F, -5.5F, -1.0F, 3.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, -1.0F, 0.1309F, 0.7854F, 0.0F));

        PartDefinition right_antenna4 = right_antenna3.m_171599_("right_antenna4", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.4119F, -10.3364F, -1.4119F));

        right_antenna4.m_171599_("right_antenna_r4", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(-0.5F, -23.0F, -0.5F, 1.0F, 29.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, -1.0F, 0.1309F, 0.7854F, 0.0F));

        // head_3 adds a further 0.2182 rad (12.5°) x tilt on top of head_up's -35°.
        PartDefinition head_3 = head_up.m_171599_("head_3", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.073F, -0.4515F, -6.4151F, 0.2182F, 0.0F, 0.0F));

        head_3.m_171599_("right_teeth_r1", CubeListBuilder.m_171558_().m_171514_(1, 82).m_171488_(-1.0F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0104F, 14.65F, 2.0678F, 0.1309F, 0.7854F, 0.0F));

        // The final 10 by 26 by 10 box is the bulk of this group; the small 1 by 2 by 1 boxes
        // start at y 13, exactly its bottom face (-13 + 26), so they sit flush below it.
        head_3.m_171599_("right_teeth_r2", CubeListBuilder.m_171558_().m_171514_(7, 82).m_171488_(-3.5F, 13.0F, -3.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(7, 82).m_171488_(-1.5F, 13.0F, -3.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(33, 80).m_171488_(0.5F, 13.0F, -3.5F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(7, 85).m_171480_().m_171488_(2.5F, 13.0F, 2.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(7, 85).m_171480_().m_171488_(2.5F, 13.0F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(33, 84).m_171480_().m_171488_(2.5F, 13.0F, -2.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(0, 0).m_171488_(-6.5F, -13.0F, -3.5F, 10.0F, 26.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.25F, 0.0F, 0.0F, 0.7854F, 0.0F));

        head_3.m_171599_("left_teeth_r1", CubeListBuilder.m_171558_().m_171514_(1, 86).m_171480_().m_171488_(-0.5F, -1.5F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0104F, 14.65F, 2.0678F, 0.1298F, 0.7769F, 0.1841F));

        head_3.m_171599_("head_3_r1", CubeListBuilder.m_171558_().m_171514_(30, 2).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -7.75F, -2.5355F, 0.5064F, 0.7307F, 0.3508F));

        // The jaw stacks boxes edge to edge: the small front boxes span y -2.4118 to -0.4118, the
        // plate's top; the 4 by 4 by 3 boxes start at 2.5882, the plate's bottom (-0.4118 + 3);
        // the 2-wide posts start at 6.5882, their bottom (2.5882 + 4).
        PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(30, 80).m_171488_(-8.0F, -0.4118F, -14.4685F, 16.0F, 3.0F, 14.0F, new CubeDeformation(0.0F))
                .m_171514_(10, 94).m_171488_(-8.0F, -2.4118F, -14.2185F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(10, 94).m_171480_().m_171488_(6.0F, -2.4118F, -14.2185F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(6, 94).m_171488_(-5.0F, -2.4118F, -14.4685F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 94).m_171480_().m_171488_(4.0F, -2.4118F, -14.4685F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(0, 94).m_171488_(-1.0F, -2.4118F, -17.4685F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 94).m_171488_(-3.0F, -2.4118F, -15.4685F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 94).m_171480_().m_171488_(2.0F, -2.4118F, -15.4685F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(50, 97).m_171488_(-2.0F, 2.5882F, -14.4685F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(50, 104).m_171488_(-1.0F, 6.5882F, -14.4685F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(58, 104).m_171488_(-8.0F, 6.5882F, -13.4685F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(50, 97).m_171488_(-8.0F, 2.5882F, -13.4685F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(58, 104).m_171480_().m_171488_(6.0F, 6.5882F, -13.4685F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(50, 97).m_171480_().m_171488_(4.0F, 2.5882F, -13.4685F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-0.0091F, 6.1066F, 2.5515F));

        // jaw_r1 and jaw_r2 pivot at y 14.5882, where the 8-tall side posts above end (6.5882 +
        // 8), and their boxes run from 4 above to 4 below that point; the inward shrink of -0.25
        // keeps their faces off the posts'.
        jaw.m_171599_("jaw_r1", CubeListBuilder.m_171558_().m_171514_(66, 104).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(8.0F, 14.5882F, -12.4685F, -0.0869F, -0.0076F, -0.0869F));

        jaw.m_171599_("jaw_r2", CubeListBuilder.m_171558_().m_171514_(66, 104).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-8.0F, 14.5882F, -12.4685F, -0.1304F, 0.0114F, 0.0865F));

        // This 11 by 3 by 11 plate is turned 45° about y, so its corners point along the jaw's x
        // and z axes.
        jaw.m_171599_("jaw_r3", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-8.0F, -1.5F, -8.0F, 11.0F, 3.0F, 11.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 1.0882F, -7.4685F, 0.0F, -0.7854F, 0.0F));

        // 512 by 512 is the texture size that every UV offset above is placed within; offsets such
        // as (492, 336) rely on it being at least that large.
        LayerDefinition layerDefinition = LayerDefinition.m_171565_(meshdefinition, 512, 512);

        return layerDefinition;
    }

    /**
     * Per-frame pose update. Runs the pass over the parts first, sets the head angles, picks one
     * looping movement clip, then applies the keyed clips, each via the same call with the
     * entity's state and ageInTicks.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Must run first: the steps after it write angles and animation values onto these parts,
        // and this pass over the parts under the root puts them back to a common starting state
        // each frame instead of building on the last frame's values.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Head angles are written before the movement and keyed clips, so any clip below that
        // touches the head is applied after them.
        this.applyHeadRotation(entity, netHeadYaw, headPitch, ageInTicks);

        // Three cases reduce to two clips: specialAction true gives WALK at 1.5; false with
        // m_5912_ true gives RUSH at 1.0; false with m_5912_ false gives WALK at 1.5. RUSH is used
        // only in the middle case.
        if (entity.specialAction()){
            this.m_267799_(DuneshocklerAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);
        } else {
            if (entity.m_5912_()) {
                this.m_267799_(DuneshocklerAnimation.RUSH, limbSwing, limbSwingAmount, 1.0F, 2.0F);
            } else {
                this.m_267799_(DuneshocklerAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);
            }
        }

        // The four attack states each drive a separate clip; three use the ATTACKHAND clips and
        // attack4AnimationState uses ATTACKFOOT.
        this.m_233381_(entity.attack1AnimationState, DuneshocklerAnimation.ATTACKHAND1, ageInTicks);
        this.m_233381_(entity.attack2AnimationState, DuneshocklerAnimation.ATTACKHAND2, ageInTicks);
        this.m_233381_(entity.attack3AnimationState, DuneshocklerAnimation.ATTACKHAND3, ageInTicks);
        this.m_233381_(entity.attack4AnimationState, DuneshocklerAnimation.ATTACKFOOT, ageInTicks);

        // The two shoot states map to the two ATTACKMOUTH clips.
        this.m_233381_(entity.shoot1AnimationState, DuneshocklerAnimation.ATTACKMOUTH1, ageInTicks);
        this.m_233381_(entity.shoot2AnimationState, DuneshocklerAnimation.ATTACKMOUTH2, ageInTicks);

        // All three idle clips are passed idleAnimationState, so they are tied to one state and
        // ageInTicks and play together, layered in this order.
        this.m_233381_(entity.idleAnimationState, DuneshocklerAnimation.IDLE1, ageInTicks);
        this.m_233381_(entity.idleAnimationState, DuneshocklerAnimation.IDLE2, ageInTicks);
        this.m_233381_(entity.idleAnimationState, DuneshocklerAnimation.IDLEBASE, ageInTicks);

        // The death clip is applied last, after every other clip for this frame.
        this.m_233381_(entity.deadAnimationState, DuneshocklerAnimation.DEAD, ageInTicks);
    }

    /**
     * Sets only the head's yaw and pitch from the look angles; the neck, jaw, head_up and antennae
     * follow because they sit in the head's subtree, while the torso stays as it was.
     */
    private void applyHeadRotation(T entity, float netHeadYaw, float headPitch, float ageInTicks) {
        // Clamping is in degrees before conversion. Example: a yaw of 45 becomes 30 and a pitch of
        // -40 becomes -25; values already inside the ranges pass through unchanged.
        netHeadYaw = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F);
        headPitch = Mth.m_14036_(headPitch, -25.0F, 25.0F);

        // Multiplying by π/180 turns degrees into radians: 30° gives about 0.5236 and -25° gives
        // about -0.4363, written into the head's two angle fields.
        this.head.f_104204_ = netHeadYaw * (float) (Math.PI / 180.0);
        this.head.f_104203_ = headPitch * (float) (Math.PI / 180.0);
    }

    /**
     * Returns the part given to the constructor; m_6973_ starts its per-frame pass over the parts
     * from this root.
     */
    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
