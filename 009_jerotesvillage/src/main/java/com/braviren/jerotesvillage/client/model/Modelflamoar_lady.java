/*
 * Builds and animates a model for a FlamoarEntity subtype. createBodyLayer builds a tree of named
 * parts under all_body, and the constructor looks up those same names from the root it is given,
 * so each field points at one node of that tree. Each frame, m_6973_ aims the head from the look
 * angles, then blends two walk cycles by the entity's attackAnimProgress, then plays the idle,
 * attack and death animations from the entity's animation states. m_6002_ and the three side
 * lookups walk the same tree, from all_body down to an empty weapon part on the chosen side.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.FlamoarLadyAnimation;
import com.braviren.jerotesvillage.entity.Neutral.FlamoarEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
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
 * Bounding T by FlamoarEntity lets m_6973_ read attackAnimProgress and the animation state fields
 * straight from the entity. The class passes the same root to Modelflamoar's constructor and
 * overrides its protected side lookups with this tree's parts.
 */
public class Modelflamoar_lady<T extends FlamoarEntity> extends Modelflamoar<T> implements ArmedModel {
	/**
	 * The layer's resource name is flamoar_lady in the jerotesvillage namespace, and its layer
	 * name is "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "flamoar_lady"), "main");
	/**
	 * Kept so that m_142109_ can return the whole tree, which m_6973_ then visits at the start of
	 * every frame.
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
	private final ModelPart left_weapon;
	private final ModelPart right_arm;
	private final ModelPart right_fire;
	private final ModelPart right_hand;
	private final ModelPart right_weapon;
	/**
	 * The lookups follow the nesting in createBodyLayer: leg hangs under body, leg2 under leg, and
	 * the fire and hand parts under each arm, with each weapon under its hand. Every name and
	 * parent used here must match the one given there.
	 */
	public Modelflamoar_lady(ModelPart root) {
		// super receives the same root before any field of this class is set.
		super(root);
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
	 * Builds the mesh child by child. Each part gets a name, a list of boxes and a pose relative
	 * to its parent, and the constructor relies on these exact names and parents.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// all_body holds no boxes of its own and sits at 0, 5, 2.25. Head, body and both arms are
		// its children, so its pose carries the whole figure.
		PartDefinition all_body = partdefinition.m_171599_("all_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 5.0F, 2.25F));

		// The same 8 by 8 by 8 box is added three times, with deformation 0, 0.5 and 0.75, each
		// after a different m_171514_ pair (0,0; 32,0; 64,0). This gives three nested shells of
		// one head. The fourth box, a flatter 10 by 10 by 3, starts further forward at z -3.945.
		PartDefinition head = all_body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -6.9375F, -3.185F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 0).m_171488_(-4.0F, -6.9375F, -3.185F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F))
		.m_171514_(64, 0).m_171488_(-4.0F, -6.9375F, -3.185F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.75F))
		.m_171514_(50, 74).m_171488_(-5.0F, -8.1875F, -3.945F, 10.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -13.0625F, -1.065F));

		// face holds one box of depth 0 and is the parent of the four horn_r planes below, so they
		// follow the head through face.
		PartDefinition face = head.m_171599_("face", CubeListBuilder.m_171558_().m_171514_(56, 58).m_171488_(-7.6F, -4.7F, -0.8901F, 16.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.4F, -5.2375F, -2.545F));

		// horn_r1 and horn_r4 share y 0.8 and z -0.8901, and their last two values are 0, -0.5236
		// against 0, 0.5236. horn_r2 and horn_r3 pair the same way with -0.6545 and 0.6545. The r3
		// and r4 boxes run from x -4 to 0 and are wrapped in m_171480_ and m_171555_(false), so an
		// edit to one side needs its partner changed too.
		face.m_171599_("horn_r1", CubeListBuilder.m_171558_().m_171514_(68, 58).m_171488_(0.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.4F, 0.8F, -0.8901F, 0.0F, -0.5236F, 0.0F));

		face.m_171599_("horn_r2", CubeListBuilder.m_171558_().m_171514_(68, 58).m_171488_(0.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.4F, -1.2F, 2.1099F, 0.0F, -0.6545F, 0.0F));

		face.m_171599_("horn_r3", CubeListBuilder.m_171558_().m_171514_(52, 58).m_171480_().m_171488_(-4.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.6F, -1.2F, 2.1099F, 0.0F, 0.6545F, 0.0F));

		face.m_171599_("horn_r4", CubeListBuilder.m_171558_().m_171514_(52, 58).m_171480_().m_171488_(-4.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.6F, 0.8F, -0.8901F, 0.0F, 0.5236F, 0.0F));

		// horn is an empty node, so left_horn and right_horn are both placed relative to one point
		// on the head.
		PartDefinition horn = head.m_171599_("horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.9375F, -0.185F));

		// Both horns use an identical list of 1 by 1 by 1 cubes and differ only in the x of their
		// pose: 4.5 here against -4.5 for right_horn. Any change to one list must be copied to the
		// other to keep the horns alike.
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
		.m_171514_(0, 0).m_171488_(-0.5F, -1.3F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, -1.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, -2.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, -1.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 0.7F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 6).m_171488_(-0.5F, -2.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 6).m_171488_(-0.5F, -3.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 0).m_171488_(-0.5F, -3.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.5F, -0.7F, 2.35F));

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
		.m_171514_(0, 0).m_171488_(-0.5F, -1.3F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, -1.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-0.5F, -2.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, -1.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 4).m_171488_(-0.5F, 0.7F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 6).m_171488_(-0.5F, -2.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 6).m_171488_(-0.5F, -3.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 0).m_171488_(-0.5F, -3.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.5F, -0.7F, 2.35F));

		// The first two boxes share one extent, 10 by 7 by 6, with deformations 0 and 0.15. The
		// third, 10 by 8 by 7 with deformation 0.25, starts half a unit further forward at z -3.6.
		PartDefinition body = all_body.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(5, 18).m_171488_(-5.0F, 0.3F, -3.1F, 10.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(53, 19).m_171488_(-5.0F, 0.3F, -3.1F, 10.0F, 7.0F, 6.0F, new CubeDeformation(0.15F))
		.m_171514_(5, 70).m_171488_(-5.0F, 0.3F, -3.6F, 10.0F, 8.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -12.3F, -0.15F));

		// chest_r1 and chest_r2 sit at the same point, 0, 3.8, -3.0, with fourth values 0.829 and
		// -0.7418. chest_r2 reuses the 26,58 and 0,58 pairs that leg2 also uses for its lower
		// boxes.
		body.m_171599_("chest_r1", CubeListBuilder.m_171558_().m_171514_(8, 85).m_171488_(-4.0F, -2.5F, -2.5F, 8.0F, 5.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 3.8F, -3.0F, 0.829F, 0.0F, 0.0F));

		body.m_171599_("chest_r2", CubeListBuilder.m_171558_().m_171514_(26, 58).m_171488_(-4.0F, -2.5F, -2.5F, 8.0F, 5.0F, 5.0F, new CubeDeformation(0.15F))
		.m_171514_(0, 58).m_171488_(-4.0F, -2.5F, -2.5F, 8.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.8F, -3.0F, -0.7418F, 0.0F, 0.0F));

		// cloak is an empty node 4.4 behind the body's origin. Its one plane, cloak_r1, runs 17
		// units in y and has depth 0.
		PartDefinition cloak = body.m_171599_("cloak", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 4.8F, 4.4F));

		cloak.m_171599_("cloak_r1", CubeListBuilder.m_171558_().m_171514_(103, 87).m_171488_(-4.0F, -0.5F, 0.0F, 8.0F, 17.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.2182F, 0.0F, 0.0F));

		// leg is a child of body rather than all_body, so whatever moves body also carries leg
		// and, through it, leg2.
		PartDefinition leg = body.m_171599_("leg", CubeListBuilder.m_171558_().m_171514_(4, 32).m_171488_(-4.0F, 0.0F, -2.5F, 8.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(49, 32).m_171488_(-4.0F, 0.0F, -2.5F, 8.0F, 8.0F, 5.0F, new CubeDeformation(0.15F)), PartPose.m_171419_(0.0F, 6.3F, 0.15F));

		// Two pairs of identical boxes with deformations 0 and 0.15 repeat the layering used on
		// body and leg. The lower pair uses the same pairs and sizes as chest_r2.
		leg.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171488_(-5.0F, 0.25F, -3.75F, 10.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 45).m_171488_(-5.0F, 0.25F, -3.75F, 10.0F, 6.0F, 7.0F, new CubeDeformation(0.15F))
		.m_171514_(0, 58).m_171488_(-4.0F, 3.25F, -2.5F, 8.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 58).m_171488_(-4.0F, 3.25F, -2.5F, 8.0F, 5.0F, 5.0F, new CubeDeformation(0.15F)), PartPose.m_171419_(0.0F, 4.75F, 0.25F));

		// Each left arm box is wrapped in m_171480_ and m_171555_(false) and starts at x 0 or
		// -0.5. right_arm uses the same sizes and pairs without the wrap and starts at x -4 or
		// -3.5. The two arms sit at x 5 and -5.
		PartDefinition left_arm = all_body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(106, 29).m_171480_().m_171488_(0.0F, -1.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(110, 13).m_171480_().m_171488_(0.0F, 0.0F, -2.5F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.5F)).m_171555_(false)
		.m_171514_(112, 0).m_171480_().m_171488_(-0.5F, -0.75F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.55F)).m_171555_(false), PartPose.m_171419_(5.0F, -11.0F, -0.25F));

		// left_fire has no boxes; its three zero-width planes, fire_r1 to fire_r3, are spaced at x
		// -2, 0 and 2.
		PartDefinition left_fire = left_arm.m_171599_("left_fire", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, -3.0F, -0.5F));

		left_fire.m_171599_("fire_r1", CubeListBuilder.m_171558_().m_171514_(61, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 0.0F, 0.0F, 0.0F, 0.1309F, 0.0F));

		left_fire.m_171599_("fire_r2", CubeListBuilder.m_171558_().m_171514_(71, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.0F));

		// fire_r4 on the right is fire_r3 with x 2 turned into -2 and the last three values
		// -0.0479, -0.2129, 0.2233 turned into -0.0479, 0.2129, -0.2233. fire_r1 and fire_r2 pair
		// with fire_r6 and fire_r5 in the same way.
		left_fire.m_171599_("fire_r3", CubeListBuilder.m_171558_().m_171514_(81, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 0.0F, 0.0F, -0.0479F, -0.2129F, 0.2233F));

		// left_hand hangs 8 below the left arm's origin, at 3, 8, -1. Its second box is 7 high,
		// against 9 for the first, and uses deformation 0.75.
		PartDefinition left_hand = left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(106, 70).m_171480_().m_171488_(-3.0F, 0.0F, -1.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(107, 49).m_171480_().m_171488_(-3.0F, 0.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)).m_171555_(false), PartPose.m_171419_(3.0F, 8.0F, -1.0F));

		// left_weapon holds no boxes and lies 7.5 below the hand's origin; it is the last
		// left-side part that m_6002_ applies.
		left_hand.m_171599_("left_weapon", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 7.5F, 1.0F));

		// right_arm uses the same three box sizes and m_171514_ pairs as left_arm, with x starts
		// shifted to -4 and -3.5.
		PartDefinition right_arm = all_body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(106, 29).m_171488_(-4.0F, -1.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(110, 13).m_171488_(-4.0F, 0.0F, -2.5F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.5F))
		.m_171514_(112, 0).m_171488_(-3.5F, -0.75F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.55F)), PartPose.m_171419_(-5.0F, -11.0F, -0.25F));

		// right_fire sits at x -2.5, against 2.5 for left_fire, with the same y and z.
		PartDefinition right_fire = right_arm.m_171599_("right_fire", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.5F, -3.0F, -0.5F));

		right_fire.m_171599_("fire_r4", CubeListBuilder.m_171558_().m_171514_(81, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 0.0F, 0.0F, -0.0479F, 0.2129F, -0.2233F));

		right_fire.m_171599_("fire_r5", CubeListBuilder.m_171558_().m_171514_(71, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.0F));

		right_fire.m_171599_("fire_r6", CubeListBuilder.m_171558_().m_171514_(61, 40).m_171480_().m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, -0.1309F, 0.0F));

		// right_hand sits at x -3, against 3 for left_hand, and starts its boxes at x -1 instead
		// of -3.
		PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(106, 70).m_171488_(-1.0F, 0.0F, -1.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(107, 49).m_171488_(-1.0F, 0.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(-3.0F, 8.0F, -1.0F));

		// right_weapon is empty, like left_weapon, and sits 7.5 below its hand at x 1, against -1
		// on the left.
		right_hand.m_171599_("right_weapon", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 7.5F, 1.0F));
		// The two 128s are the size the layer is built at. The m_171514_ pairs above stay below
		// them, the largest being 112 and 107 as first values and 87 as second.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Returns the root given to the constructor, which is the same tree that m_6973_ walks at the
	 * start of each frame.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}

	/**
	 * Poses the model for one frame in a fixed order: a pass over all parts, then head angles from
	 * the look input, then two walk cycles weighted by attackAnimProgress, then the state-driven
	 * animations.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This pass over every part from root runs before any pose is written below, so the head
		// angles and animations that follow are set on top of whatever it leaves.
		this.m_142109_().m_171331_().forEach((modelPart) -> {modelPart.m_233569_();});

		// Converts degrees to radians; a netHeadYaw of 90 gives about 1.5708, and the next line
		// treats headPitch the same way.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// blend attack walk and normal walk by attack progress
		this.m_267799_(FlamoarLadyAnimation.ATTACKWALK, limbSwing, limbSwingAmount * Math.min(1, entity.attackAnimProgress / 10.0F), 1.5F, 2.0F);
		// The normal walk takes the other share of the weight. With attackAnimProgress at 0 it
		// gets the full limbSwingAmount and the attack walk gets none. At 5 each gets half, and at
		// 10 the attack walk gets it all.
		this.m_267799_(FlamoarLadyAnimation.WALK, limbSwing, limbSwingAmount * Math.min(1, 1 - entity.attackAnimProgress / 10.0F), 1.5F, 2.0F);

		// Each entity state is paired with its animation and the same ageInTicks. The calls run in
		// this order every frame, so where two touch the same part, the later one is applied after
		// the earlier.
		this.m_233381_(entity.idleAnimationState, FlamoarLadyAnimation.IDLE, ageInTicks);
		this.m_233381_(entity.attack1AnimationState, FlamoarLadyAnimation.ATTACK1, ageInTicks);
		this.m_233381_(entity.attack2AnimationState, FlamoarLadyAnimation.ATTACK2, ageInTicks);
		this.m_233381_(entity.attack3AnimationState, FlamoarLadyAnimation.ATTACK3, ageInTicks);
		this.m_233381_(entity.attack4AnimationState, FlamoarLadyAnimation.ATTACK4, ageInTicks);

		// DEATH is applied last, after idle and the four attacks, and is driven by
		// deadAnimationState.
		this.m_233381_(entity.deadAnimationState, FlamoarLadyAnimation.DEATH, ageInTicks);
	}
	/**
	 * Applies all_body to poseStack through m_104299_, then the chosen side's arm, hand and
	 * weapon. This goes outermost first, along the parent chain built in createBodyLayer, so the
	 * stack ends at the empty weapon part.
	 */
	@Override
	public void m_6002_(HumanoidArm humanoidArm, PoseStack poseStack) {
		all_body.m_104299_(poseStack);
		this.getArm(humanoidArm).m_104299_(poseStack);
		this.getHand(humanoidArm).m_104299_(poseStack);
		this.getWeapon(humanoidArm).m_104299_(poseStack);
	}
	/**
	 * Only HumanoidArm.LEFT selects left_arm; RIGHT and null both fall through to right_arm.
	 */
	@Override
	protected ModelPart getArm(HumanoidArm humanoidArm) {
		if (humanoidArm == HumanoidArm.LEFT) {
			return left_arm;
		} else {
			return right_arm;
		}
	}
	/**
	 * Uses the same rule as getArm: LEFT gives left_hand, and anything else, null included, gives
	 * right_hand.
	 */
	@Override
	protected ModelPart getHand(HumanoidArm humanoidArm) {
		if (humanoidArm == HumanoidArm.LEFT) {
			return left_hand;
		} else {
			return right_hand;
		}
	}
	/**
	 * Uses the same rule again, for the empty weapon parts at the end of m_6002_'s chain.
	 */
	@Override
	protected ModelPart getWeapon(HumanoidArm humanoidArm) {
		if (humanoidArm == HumanoidArm.LEFT) {
			return left_weapon;
		} else {
			return right_weapon;
		}
	}
}
