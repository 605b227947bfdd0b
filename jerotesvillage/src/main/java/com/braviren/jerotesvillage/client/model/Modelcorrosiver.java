/*
 * Builds and animates the corrosiver boss model: a four-legged body with a horned head and jaw,
 * plus three stacked ring parts. createBodyLayer declares the whole part tree once, with its
 * pivots, cubes and texture layout. The constructor then receives the baked root and keeps handles
 * to the parts it looks up by name. Each frame the animation method first runs a call over every
 * part. Unless the entity is a BossShowEntity, it then orbits and spins the rings by age, turns
 * the head, and plays the walk and the entity's animation states.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.CorrosiverAnimation;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;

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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * Although typed for any LivingEntity, the animation method casts every entity that is not a
 * BossShowEntity to CorrosiverEntity. Outside that display case, the model must only be given
 * CorrosiverEntity instances or the cast throws.
 */
public class Modelcorrosiver<T extends LivingEntity> extends AgeableHierarchicalModel<T> {
	/**
	 * Key for this model's layer: namespace jerotesvillage, path corrosiver, layer main. The layer
	 * built by createBodyLayer and the root handed to the constructor are paired through this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "corrosiver"), "main");
	/**
	 * The baked tree passed to the constructor; the root override returns it, so the per-part call
	 * in the animation method reaches every part.
	 */
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart jaw;
	private final ModelPart body;
	private final ModelPart right_front_leg;
	private final ModelPart left_front_leg;
	private final ModelPart right_hind_leg;
	private final ModelPart left_hind_leg;
	/**
	 * The ring parts sit directly under the root with pivot y 24, so the position and spin written
	 * each frame move each ring as a whole.
	 */
	private final ModelPart top;
	private final ModelPart middle;
	private final ModelPart bottom;

	public Modelcorrosiver(ModelPart root) {
		// These two values go to the ageable base class, which uses them when drawing young
		// entities; they do not change the part tree.
		super(0.5f, 24f);
		this.root = root;
		// Each lookup string must match a part name added in createBodyLayer.
		this.head = root.m_171324_("head");
		// jaw is looked up on head rather than root because createBodyLayer adds it as a child of
		// head.
		this.jaw = head.m_171324_("jaw");
		this.body = root.m_171324_("body");
		this.right_front_leg = root.m_171324_("right_front_leg");
		this.left_front_leg = root.m_171324_("left_front_leg");
		this.right_hind_leg = root.m_171324_("right_hind_leg");
		this.left_hind_leg = root.m_171324_("left_hind_leg");
		this.top = root.m_171324_("top");
		this.middle = root.m_171324_("middle");
		this.bottom = root.m_171324_("bottom");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Parts added to this root part become top-level; the constructor looks up only these and
		// the jaw.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head pivots at (0, 2, -8.5). Its box runs from z -7.8969 to 2.1031 around that
		// pivot, so most of it extends forward.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(34, 49).m_171488_(-2.5F, -3.8828F, -7.8969F, 5.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, -8.5F));

		// Horn groups carry only a pose and no cubes; the visible flat horn cubes are their
		// rotated children.
		PartDefinition right_horn = head.m_171599_("right_horn", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.49F, -5.6179F, -0.5182F, 0.6109F, 0.0F, 0.0F));

		right_horn.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(64, 18).m_171488_(0.0F, -4.0F, -2.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.6973F, -0.0338F, -0.2597F));

		right_horn.m_171599_("right_horn_r2", CubeListBuilder.m_171558_().m_171514_(64, 18).m_171488_(0.0F, -4.0F, -2.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.7017F, 0.0F, 0.0F));

		// Mirror of the right horn: x is 2.49 instead of -2.49, the r1 child's y and z rotations
		// flip sign (0.0338 and 0.2597), and each cube gets the mirrored texture call.
		PartDefinition left_horn = head.m_171599_("left_horn", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.49F, -5.6179F, -0.5182F, 0.6109F, 0.0F, 0.0F));

		left_horn.m_171599_("left_horn_r1", CubeListBuilder.m_171558_().m_171514_(64, 18).m_171480_().m_171488_(0.0F, -4.0F, -2.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.6973F, 0.0338F, 0.2597F));

		left_horn.m_171599_("left_horn_r2", CubeListBuilder.m_171558_().m_171514_(64, 18).m_171480_().m_171488_(0.0F, -4.0F, -2.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.7017F, 0.0F, 0.0F));

		// The jaw has a zero pose under head, so it follows every head turn. Its first box starts
		// at y 1.1172, exactly where the head box ends (-3.8828 + 5 = 1.1172).
		head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(64, 49).m_171488_(-2.5F, 1.1172F, -7.8969F, 5.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
				.m_171514_(72, 12).m_171488_(0.0F, 2.1172F, -5.8969F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The body group pivots at x -0.5. The 0.5 x offsets on neck_hair_r1 and body2 bring their
		// cubes back to the centre line. body1 has no x offset, and its hair child's 0.5 does the
		// same.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 5.0F, 0.0F));

		body.m_171599_("neck_hair_r1", CubeListBuilder.m_171558_().m_171514_(70, -6).m_171488_(0.0F, -7.0F, -3.0F, 0.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(42, 0).m_171488_(-2.0F, -3.0F, -3.0F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -2.2713F, -5.8604F, -0.5236F, 0.0F, 0.0F));

		PartDefinition body1 = body.m_171599_("body1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 4.0F, 2.0F));

		body1.m_171599_("body1_hair_r1", CubeListBuilder.m_171558_().m_171514_(70, -7).m_171488_(0.0F, -8.0F, -7.0F, 0.0F, 3.0F, 11.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-5.5F, -5.0F, -6.0F, 11.0F, 9.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -0.7929F, -1.6912F, -0.7418F, 0.0F, 0.0F));

		PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 8.0F, 7.0F));

		body2.m_171599_("body2_hair_r1", CubeListBuilder.m_171558_().m_171514_(70, 0).m_171488_(0.0F, -9.0F, -6.5F, 0.0F, 3.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 19).m_171488_(-4.5F, -6.0F, -6.5F, 9.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.744F, -0.908F, -0.829F, 0.0F, 0.0F));

		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 8.0F, 9.0F));

		// Negative deformations shrink cubes slightly. For example, -0.075 makes the 3x3x3 tail
		// cube 0.15 smaller on each axis, which keeps overlapping tail faces apart.
		tail.m_171599_("tail3_r1", CubeListBuilder.m_171558_().m_171514_(70, -2).m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 3.0F, 16.0F, new CubeDeformation(0.0F))
				.m_171514_(70, 9).m_171488_(0.0F, -3.75F, -2.25F, 0.0F, 2.0F, 3.0F, new CubeDeformation(-0.001F))
				.m_171514_(16, 34).m_171488_(-1.5F, -2.25F, -2.75F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.075F)), PartPose.m_171423_(0.5F, 1.8448F, 6.3894F, 0.0436F, 0.0F, 0.0F));

		tail.m_171599_("tail1_hair_r1", CubeListBuilder.m_171558_().m_171514_(70, 5).m_171488_(0.0F, -7.0F, 1.75F, 0.0F, 2.0F, 5.0F, new CubeDeformation(-0.005F)), PartPose.m_171423_(0.5F, 2.744F, -2.908F, -0.2618F, 0.0F, 0.0F));

		tail.m_171599_("tail1_r1", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-1.5F, -2.1022F, 2.2765F, 3.0F, 4.0F, 5.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.5F, -0.256F, -2.908F, -0.2618F, 0.0F, 0.0F));

		// The front legs pivot at x -7.5 and 7.5, y 4. The left leg at 105 reuses the right leg's
		// texture coordinates with mirrored cubes and negated x and z-rotation values.
		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.5F, 4.0F, -4.0F));

		right_front_leg.m_171599_("right_arm_hair2_r1", CubeListBuilder.m_171558_().m_171514_(64, 20).m_171488_(-3.0F, -7.0F, 0.0F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(64, 0).m_171488_(-6.0F, -5.0F, 0.0F, 3.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 3.0F, 0.5F, 0.2182F, 0.0F, 0.2618F));

		right_front_leg.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171488_(-2.0F, -5.0F, -2.5F, 4.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0341F, 2.7412F, 0.5F, 0.2182F, 0.0F, 0.2618F));

		// The hand hangs 8.5 below the leg pivot with its own pose, separate from the rotated arm
		// cube above it.
		right_front_leg.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(18, 40).m_171488_(-2.0F, -1.5F, -2.5F, 4.0F, 13.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 8.5F, 1.5F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.5F, 4.0F, -4.0F));

		left_front_leg.m_171599_("left_arm_hair2_r1", CubeListBuilder.m_171558_().m_171514_(64, 20).m_171480_().m_171488_(-1.0F, -7.0F, 0.0F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(64, 0).m_171480_().m_171488_(3.0F, -5.0F, 0.0F, 3.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 3.0F, 0.5F, 0.2182F, 0.0F, -0.2618F));

		left_front_leg.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171480_().m_171488_(-2.0F, -5.0F, -2.5F, 4.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.0341F, 2.7412F, 0.5F, 0.2182F, 0.0F, -0.2618F));

		left_front_leg.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(18, 40).m_171480_().m_171488_(-1.0F, -1.5F, -2.5F, 4.0F, 13.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 8.5F, 1.5F));

		// The hind legs pivot at y 13, with a foot group about 4.6 further down.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, 13.0F, 6.0F));

		right_hind_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(32, 19).m_171488_(-2.0F, -5.5F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 2.5F, 0.0F, -0.2618F, 0.0F, 0.0F));

		// The foot group's offset and its child's offset cancel on x and z. Their y values give
		// 4.5979 - 2.0979 = 2.5 below the leg pivot, the same height as right_leg_r1.
		PartDefinition right_foot = right_hind_leg.m_171599_("right_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 4.5979F, 0.1059F));

		right_foot.m_171599_("right_foot_r1", CubeListBuilder.m_171558_().m_171514_(32, 32).m_171488_(-1.5F, 1.5F, -3.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.0979F, -0.1059F, 0.2182F, 0.0F, 0.0F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.5F, 13.0F, 6.0F));

		left_hind_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(32, 19).m_171480_().m_171488_(-2.0F, -5.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 2.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		// Same cancelling on the left: 4.5861 - 2.5861 = 2.0, matching left_leg_r1's y of 2.0.
		PartDefinition left_foot = left_hind_leg.m_171599_("left_foot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 4.5861F, 0.2141F));

		left_foot.m_171599_("left_foot_r1", CubeListBuilder.m_171558_().m_171514_(32, 32).m_171480_().m_171488_(-1.5F, 2.0F, -3.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -2.5861F, -0.2141F, 0.2182F, 0.0F, 0.0F));

		// Each ring holds two equal boxes at the same spot but with different inflation (7 and 1
		// here). With the pivot at 24, the top box spans y -3 to 5 before inflation.
		partdefinition.m_171599_("top", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171488_(-9.0F, -27.0F, -9.0F, 18.0F, 8.0F, 18.0F, new CubeDeformation(7.0F))
				.m_171514_(0, 68).m_171488_(-9.0F, -27.0F, -9.0F, 18.0F, 8.0F, 18.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Middle ring: 12x6x12 spanning y 7.25 to 13.25 from the root, inflated by 6 and by 1.
		partdefinition.m_171599_("middle", CubeListBuilder.m_171558_().m_171514_(0, 94).m_171488_(-6.0F, -16.75F, -6.0F, 12.0F, 6.0F, 12.0F, new CubeDeformation(6.0F))
				.m_171514_(0, 94).m_171488_(-6.0F, -16.75F, -6.0F, 12.0F, 6.0F, 12.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The bottom ring's second box is not co-located: it starts at y -8, not -11, so with the
		// pivot at 24 it covers 16 to 23 instead of 13 to 20.
		partdefinition.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(0, 116).m_171488_(-2.5F, -11.0F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(5.0F))
				.m_171514_(0, 116).m_171488_(-2.5F, -8.0F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		// The two 128 values set the texture size of this layer; every texture offset above must
		// fit inside it.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs over every part under the root before any pose is written below, so it has to stay
		// first.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// For a BossShowEntity nothing further is written, so the parts keep whatever the call
		// above left.
		if (!(entity instanceof BossShowEntity)){
			// the three rings orbit and spin around the body over time
			float i = ageInTicks * (float)Math.PI * -0.1F;
			// Worked values: at ageInTicks 10, i = 10 * pi * -0.1 = -pi and i2 = 1.0.
			float i2 = ageInTicks* 0.1F;
			// The rings use different amplitudes on the same angle. Top uses 0.6 on both axes.
			// Middle uses 0.4 on x and 0.8 on z, with the two Mth functions swapped between axes.
			// Bottom uses -0.25, so it moves opposite to top.
			this.top.f_104200_ = Mth.m_14089_(i) * 1 * 0.6F;
			this.top.f_104202_ = Mth.m_14031_(i) * 1 * 0.6F;
			this.middle.f_104200_ = Mth.m_14031_(i) * 0.5F * 0.8F;
			this.middle.f_104202_ = Mth.m_14089_(i) * 0.8F ;
			this.bottom.f_104200_ = Mth.m_14089_(i) * -0.25F * 1;
			this.bottom.f_104202_ = Mth.m_14031_(i) * -0.25F * 1;
			// Spin grows linearly with age at different rates. At i2 = 1.0, top is at -2, middle
			// at -1.8 and bottom at -1.6, so the rings drift apart in angle.
			this.top.f_104204_ = -i2 * 2;
			this.middle.f_104204_ = -i2 * 1.8F;
			this.bottom.f_104204_ = -i2 * 1.6F;
			// Converts degrees to radians; a netHeadYaw of 90 gives about 1.5708.
			this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
			this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
			// The walk animation is applied before the state animations, driven by limbSwing and
			// limbSwingAmount rather than age.
			this.m_267799_(CorrosiverAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
			// Each state is cast from the same entity and applied in this fixed order: idle,
			// attacks 1 to 6, breath, wind, snow, then dead.
			this.m_233381_(((CorrosiverEntity)entity).idleAnimationState, CorrosiverAnimation.IDLE, ageInTicks);
			this.m_233381_(((CorrosiverEntity)entity).attack1AnimationState, CorrosiverAnimation.ATTACK1, ageInTicks);
			this.m_233381_(((CorrosiverEntity)entity).attack2AnimationState, CorrosiverAnimation.ATTACK2, ageInTicks);
			this.m_233381_(((CorrosiverEntity)entity).attack3AnimationState, CorrosiverAnimation.ATTACK3, ageInTicks);
			this.m_233381_(((CorrosiverEntity)entity).attack4AnimationState, CorrosiverAnimation.ATTACK4, ageInTicks);
			this.m_233381_(((CorrosiverEntity)entity).attack5AnimationState, CorrosiverAnimation.ATTACK5, ageInTicks);
			this.m_233381_(((CorrosiverEntity)entity).attack6AnimationState, CorrosiverAnimation.ATTACK6, ageInTicks);
			this.m_233381_(((CorrosiverEntity)entity).breathAnimationState, CorrosiverAnimation.BREATH, ageInTicks);
			this.m_233381_(((CorrosiverEntity)entity).windAnimationState, CorrosiverAnimation.WIND, ageInTicks);
			this.m_233381_(((CorrosiverEntity)entity).snowAnimationState, CorrosiverAnimation.SNOW, ageInTicks);
			this.m_233381_(((CorrosiverEntity)entity).deadAnimationState, CorrosiverAnimation.DEAD, ageInTicks);
		}
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
