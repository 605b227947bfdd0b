/*
 * Defines and animates the client-side model for the flamoar entity. createBodyLayer builds a
 * nested tree of named parts with boxes mapped onto a 128 by 128 texture, and the constructor
 * takes the baked root and keeps references to those parts by the same names. The setup method
 * turns the head to the look angles, mixes two walk cycles by the entity's attack progress, and
 * applies FlamoarAnimation keyframes for each of the entity's animation states. To place a held
 * item, the all_body, arm, hand and weapon transforms are pushed onto a pose stack in nesting
 * order.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.FlamoarAnimation;
import com.braviren.jerotesvillage.entity.Neutral.FlamoarEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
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
import net.minecraft.world.entity.HumanoidArm;

/**
 * T is bound to FlamoarEntity so that the setup method can read getAttackAnim and the entity's
 * idle, attack and dead animation-state fields without a cast.
 */
public class Modelflamoar<T extends FlamoarEntity> extends HierarchicalModel<T> implements ArmedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "flamoar"), "main");
	/**
	 * Root of the whole part tree. m_142109_ returns it, and the setup method walks every part
	 * beneath it.
	 */
	private final ModelPart root;
	private final ModelPart all_body;
	private final ModelPart leg;
	private final ModelPart leg2;
	private final ModelPart head;
	private final ModelPart face;
	private final ModelPart horn;
	private final ModelPart left_horn;
	private final ModelPart right_horn;
	private final ModelPart body;
	private final ModelPart cloak;
	private final ModelPart left_arm;
	private final ModelPart left_fire;
	private final ModelPart left_hand;
	/**
	 * Like right_weapon, this part holds no boxes. It only gives the point where a held item is
	 * attached.
	 */
	private final ModelPart left_weapon;
	private final ModelPart right_arm;
	private final ModelPart right_fire;
	private final ModelPart right_hand;
	private final ModelPart right_weapon;
	/**
	 * Looks up each part by a name given in createBodyLayer, following the same parent chain. For
	 * example, leg2 is reached through body and then leg. Renaming or re-parenting a part in the
	 * layer without changing it here breaks the lookup. Parts such as horn_r1 and fire_r1 are not
	 * stored; they move only through their parents.
	 */
	public Modelflamoar(ModelPart root) {

		this.root = root;
		this.all_body = root.m_171324_("all_body");
		this.head = all_body.m_171324_("head");
		this.face = head.m_171324_("face");
		this.horn = head.m_171324_("horn");
		this.left_horn = horn.m_171324_("left_horn");
		this.right_horn = horn.m_171324_("right_horn");
		this.body = all_body.m_171324_("body");
		this.cloak = body.m_171324_("cloak");
		this.leg = body.m_171324_("leg");
		this.leg2 = leg.m_171324_("leg2");
		this.left_arm = all_body.m_171324_("left_arm");
		this.left_fire = left_arm.m_171324_("left_fire");
		this.left_hand = left_arm.m_171324_("left_hand");
		this.left_weapon = left_hand.m_171324_("left_weapon");
		this.right_arm = all_body.m_171324_("right_arm");
		this.right_fire = right_arm.m_171324_("right_fire");
		this.right_hand = right_arm.m_171324_("right_hand");
		this.right_weapon = right_hand.m_171324_("right_weapon");
	}

	/**
	 * Builds the mesh once, as data. The constructor then receives the baked root of this tree.
	 * Each box gets a texture corner from the preceding m_171514_ call, and every corner must fit
	 * inside the 128 by 128 texture declared at the end.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// all_body has no boxes of its own. It is the single parent of head, body and both arms,
		// so moving or rotating it carries the whole figure.
		PartDefinition all_body = partdefinition.m_171599_("all_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 5.0F, 2.25F));

		// The first three boxes share the same 8x8x8 bounds and are inflated by 0, 0.5 and 0.75.
		// Each uses its own texture region, at 0,0, 32,0 and 64,0, so they draw as nested shells
		// around one cube.
		PartDefinition head = all_body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -6.9375F, -3.185F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 0).m_171488_(-4.0F, -6.9375F, -3.185F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F))
		.m_171514_(64, 0).m_171488_(-4.0F, -6.9375F, -3.185F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.75F))
		.m_171514_(50, 74).m_171488_(-5.0F, -8.1875F, -3.945F, 10.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -13.0625F, -1.065F));

		// face is a 16 by 11 plane with zero depth. The four horn_r planes below hang from it, so
		// they follow the head's yaw and pitch set in the setup method.
		PartDefinition face = head.m_171599_("face", CubeListBuilder.m_171558_().m_171514_(56, 58).m_171488_(-7.6F, -4.7F, -0.8901F, 16.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.4F, -5.2375F, -2.545F));

		// horn_r1 and horn_r4 sit at x 4.4 and -4.6, turned by equal and opposite Y angles.
		// horn_r2 and horn_r3 do the same with 0.6545. This keeps the planes symmetric about the
		// face.
		face.m_171599_("horn_r1", CubeListBuilder.m_171558_().m_171514_(68, 58).m_171488_(0.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.4F, 0.8F, -0.8901F, 0.0F, 1.4835F, 0.0F));

		face.m_171599_("horn_r2", CubeListBuilder.m_171558_().m_171514_(68, 58).m_171488_(0.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.4F, -1.2F, 2.1099F, 0.0F, -0.6545F, 0.0F));

		face.m_171599_("horn_r3", CubeListBuilder.m_171558_().m_171514_(52, 58).m_171480_().m_171488_(-4.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.6F, -1.2F, 2.1099F, 0.0F, 0.6545F, 0.0F));

		face.m_171599_("horn_r4", CubeListBuilder.m_171558_().m_171514_(52, 58).m_171480_().m_171488_(-4.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.6F, 0.8F, -0.8901F, 0.0F, -1.4835F, 0.0F));

		// horn is an empty grouping part. Its two children use one identical list of cubes and
		// differ only in x offset, 4.5 versus -4.5.
		PartDefinition horn = head.m_171599_("horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.9375F, -0.185F));

		// Built from twenty 1x1x1 cubes stacked along y and z. All cubes span x from -0.5 to 0.5,
		// so the shape is the same when seen from either side.
		horn.m_171599_("left_horn", CubeListBuilder.m_171558_().m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -4.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, 0.7F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 2.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, 0.7F, -2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-0.5F, 0.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, -0.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, -0.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-0.5F, -0.3F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 0).m_171488_(-0.5F, -5.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-0.5F, -1.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, -1.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, -2.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, -1.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 0.7F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 6).m_171488_(-0.5F, -2.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 6).m_171488_(-0.5F, -3.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 0).m_171488_(-0.5F, -4.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.5F, -0.7F, 2.35F));

		// Every cube here must stay identical to left_horn's list for the two horns to match. Only
		// the pose x is negated.
		horn.m_171599_("right_horn", CubeListBuilder.m_171558_().m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -4.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, 0.7F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 2.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, 0.7F, -2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-0.5F, 0.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, -0.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, -0.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-0.5F, -0.3F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 0).m_171488_(-0.5F, -5.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-0.5F, -1.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, -1.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, -2.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, -1.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 0.7F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 6).m_171488_(-0.5F, -2.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 6).m_171488_(-0.5F, -3.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 0).m_171488_(-0.5F, -4.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.5F, -0.7F, 2.35F));

		// The first two boxes share bounds, inflated by 0 and 0.15. The same pattern is used on
		// the lower box at y 8.3 and on leg and leg2.
		PartDefinition body = all_body.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-8.0F, -0.7F, -4.1F, 16.0F, 9.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 16).m_171488_(-8.0F, -0.7F, -4.1F, 16.0F, 9.0F, 8.0F, new CubeDeformation(0.15F))
		.m_171514_(0, 68).m_171488_(-8.0F, -0.7F, -4.6F, 16.0F, 13.0F, 9.0F, new CubeDeformation(0.25F))
		.m_171514_(0, 33).m_171488_(-7.0F, 8.3F, -3.35F, 14.0F, 5.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 33).m_171488_(-7.0F, 8.3F, -3.35F, 14.0F, 5.0F, 7.0F, new CubeDeformation(0.15F)), PartPose.m_171419_(0.0F, -12.3F, -0.15F));

		// cloak is a zero-depth 14 by 17 plane at z 4.4, behind the torso. Because it is a child
		// of body, it follows any body rotation.
		body.m_171599_("cloak", CubeListBuilder.m_171558_().m_171514_(100, 87).m_171488_(-7.0F, -0.5F, 0.0F, 14.0F, 17.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 8.8F, 4.4F));

		// The offset cancels body's own offset. Body sits at y -12.3 and z -0.15, and leg at y
		// 12.3 and z 0.15, so leg's pivot lands at all_body's origin. Rotating body therefore
		// swings leg about that point.
		PartDefinition leg = body.m_171599_("leg", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171488_(-5.0F, 1.0F, -3.5F, 10.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 45).m_171488_(-5.0F, 1.0F, -3.5F, 10.0F, 6.0F, 7.0F, new CubeDeformation(0.15F)), PartPose.m_171419_(0.0F, 12.3F, 0.15F));

		// leg2 pivots 6.5 below leg and moves with both leg and body.
		leg.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(0, 58).m_171488_(-4.0F, 0.5F, -2.5F, 8.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 58).m_171488_(-4.0F, 0.5F, -2.5F, 8.0F, 5.0F, 5.0F, new CubeDeformation(0.15F)), PartPose.m_171419_(0.0F, 6.5F, 0.25F));

		// The left arm reuses the right arm's texture corners, 102,26, 100,12 and 104,0. Its boxes
		// start at x 0 and extend outward, where the right arm's extend to negative x. Each left
		// box is wrapped in m_171480_ and m_171555_(false), which the right-side boxes are not.
		PartDefinition left_arm = all_body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(102, 26).m_171480_().m_171488_(0.0F, -1.0F, -2.0F, 6.0F, 13.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(100, 12).m_171480_().m_171488_(-0.5F, -2.0F, -2.0F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.5F)).m_171555_(false)
		.m_171514_(104, 0).m_171480_().m_171488_(-1.5F, -3.5F, -1.0F, 7.0F, 7.0F, 5.0F, new CubeDeformation(0.55F)).m_171555_(false), PartPose.m_171419_(8.0F, -11.0F, -2.25F));

		// Worked offsets: the pivot at x -3.5 and y 16.5, plus the children at x 4, 6 and 8 and y
		// -22.5, place the three fire planes at x 0.5, 2.5 and 4.5 and y -6 relative to the left
		// arm's pivot.
		PartDefinition left_fire = left_arm.m_171599_("left_fire", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.5F, 16.5F, -1.0F));

		left_fire.m_171599_("fire_r1", CubeListBuilder.m_171558_().m_171514_(61, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.0F, -22.5F, 2.5F, 0.0F, 0.1309F, 0.0F));

		left_fire.m_171599_("fire_r2", CubeListBuilder.m_171558_().m_171514_(71, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0F, -22.5F, 2.5F, 0.0F, -0.2618F, 0.0F));

		left_fire.m_171599_("fire_r3", CubeListBuilder.m_171558_().m_171514_(81, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(8.0F, -22.5F, 2.5F, -0.0479F, -0.2129F, 0.2233F));

		// The hand pivots 12 below the arm pivot. An animation can bend it separately from the
		// arm, and the weapon point follows that bend.
		PartDefinition left_hand = left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(102, 67).m_171480_().m_171488_(-3.0F, 0.0F, -2.0F, 6.0F, 13.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(102, 46).m_171480_().m_171488_(-3.0F, -5.0F, -2.0F, 6.0F, 14.0F, 7.0F, new CubeDeformation(0.75F)).m_171555_(false), PartPose.m_171419_(3.0F, 12.0F, 0.0F));

		// With the hand at 3, 12, 0 inside the arm at 8, -11, -2.25, the weapon point ends up 0.5,
		// 9.5, -1.5 further along that chain.
		left_hand.m_171599_("left_weapon", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 9.5F, -1.5F));

		// Mirror of left_arm, at x -8 instead of 8.
		PartDefinition right_arm = all_body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(102, 26).m_171488_(-6.0F, -1.0F, -2.0F, 6.0F, 13.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(100, 12).m_171488_(-6.5F, -2.0F, -2.0F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.5F))
		.m_171514_(104, 0).m_171488_(-5.5F, -3.5F, -1.0F, 7.0F, 7.0F, 5.0F, new CubeDeformation(0.55F)), PartPose.m_171419_(-8.0F, -11.0F, -2.25F));

		// With the pivot at x -8.5, the same child x values give -4.5, -2.5 and -0.5. The texture
		// regions run in the opposite order and the rotations are negated, which mirrors the left
		// fire.
		PartDefinition right_fire = right_arm.m_171599_("right_fire", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.5F, 16.5F, -1.0F));

		right_fire.m_171599_("fire_r4", CubeListBuilder.m_171558_().m_171514_(81, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.0F, -22.5F, 2.5F, -0.0479F, 0.2129F, -0.2233F));

		right_fire.m_171599_("fire_r5", CubeListBuilder.m_171558_().m_171514_(71, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0F, -22.5F, 2.5F, 0.0F, 0.2618F, 0.0F));

		right_fire.m_171599_("fire_r6", CubeListBuilder.m_171558_().m_171514_(61, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(8.0F, -22.5F, 2.5F, 0.0F, -0.1309F, 0.0F));

		PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(102, 67).m_171488_(-3.0F, 0.0F, -2.0F, 6.0F, 13.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(102, 46).m_171488_(-3.0F, -5.0F, -2.0F, 6.0F, 14.0F, 7.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(-3.0F, 12.0F, 0.0F));

		right_hand.m_171599_("right_weapon", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 9.5F, -1.5F));
		// The 128 by 128 size must match the texture the renderer binds, or the texture corners
		// above will land in the wrong place.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs on every part reachable from root before any angle below is written. Because of
		// this order, the head angles and animation poses are applied on top of it instead of
		// being undone by it.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// netHeadYaw arrives in degrees and is converted to radians. For example, 90 becomes about
		// 1.5708.
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);

		// Blend between the attacking and normal walk cycles by attack progress
		this.m_267799_(FlamoarAnimation.ATTACKWALK, limbSwing, limbSwingAmount * Math.min(1, entity.getAttackAnim()/10.0F), 1.5F, 2.0F);
		this.m_267799_(FlamoarAnimation.WALK, limbSwing, limbSwingAmount * Math.min(1, 1-(entity.getAttackAnim()/10.0F)), 1.5F, 2.0F);

		// Each animation-state field is paired with its keyframe set and driven by ageInTicks. All
		// six calls run on every update, in this order, after the walk cycles.
		this.m_233381_(entity.idleAnimationState, FlamoarAnimation.IDLE, ageInTicks);
		this.m_233381_(entity.attack1AnimationState, FlamoarAnimation.ATTACK1, ageInTicks);
		this.m_233381_(entity.attack2AnimationState, FlamoarAnimation.ATTACK2, ageInTicks);
		this.m_233381_(entity.attack3AnimationState, FlamoarAnimation.ATTACK3, ageInTicks);
		this.m_233381_(entity.attack4AnimationState, FlamoarAnimation.ATTACK4, ageInTicks);
		this.m_233381_(entity.deadAnimationState, FlamoarAnimation.DEATH, ageInTicks);
	}

	@Override
	public void m_6002_(HumanoidArm humanoidArm, PoseStack poseStack) {
		// Applies m_104299_ for each part, from outermost to innermost, along the same chain the
		// layer nests: all_body, arm, hand, weapon. Whatever is drawn next on the stack then
		// starts at the chosen weapon point. Changing the order or skipping a level moves the held
		// item off that point.
		all_body.m_104299_(poseStack);
		this.getArm(humanoidArm).m_104299_(poseStack);
		this.getHand(humanoidArm).m_104299_(poseStack);
		this.getWeapon(humanoidArm).m_104299_(poseStack);
	}

	/**
	 * Only HumanoidArm.LEFT selects the left part. Any other value, including null, falls through
	 * to the right side. The same holds for getHand and getWeapon.
	 */
	protected ModelPart getArm(HumanoidArm arm) {
		return arm == HumanoidArm.LEFT ? this.left_arm : this.right_arm;
	}
	protected ModelPart getHand(HumanoidArm arm){
		return arm == HumanoidArm.LEFT ? this.left_hand : this.right_hand;
	}
	protected ModelPart getWeapon(HumanoidArm arm){
		return arm == HumanoidArm.LEFT ? this.left_weapon : this.right_weapon;
	}
}
