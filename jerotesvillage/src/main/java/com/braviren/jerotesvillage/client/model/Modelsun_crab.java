/*
 * Builds and poses the sun crab's client model. createBodyLayer assembles a named part tree: an
 * eye group holding two eye stalks, a body, two three-segment claws and eight two-segment legs.
 * The constructor takes a root ModelPart whose child names match that tree and keeps handles to
 * the eye parts. m_6973_ first applies m_233569_ to every part listed by the root, then turns both
 * eyes by the head pitch and yaw, then layers the walk, idle and attack animations from
 * SunCrabAnimation. The idle and attack timing comes from animation state objects held by the
 * SunCrabEntity being posed.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.SunCrabAnimation;
import com.braviren.jerotesvillage.entity.Animal.SunCrabEntity;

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

/**
 * The bound T extends SunCrabEntity lets m_6973_ read idleAnimationState and attackAnimationState
 * from the entity without a cast.
 */
public class Modelsun_crab<T extends SunCrabEntity> extends AgeableHierarchicalModel<T>  {
	/**
	 * Public and static, so other code can name this layer without holding a model instance.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "sun_crab"), "main");
	private final ModelPart root;
	/**
	 * Kept only as the path to the two eye stalks; m_6973_ writes rotations to right_eye and
	 * left_eye, never to this group.
	 */
	private final ModelPart eye;
	private final ModelPart right_eye;
	private final ModelPart left_eye;
	public Modelsun_crab(ModelPart root) {
		// Both constants go to the AgeableHierarchicalModel constructor, which applies them when
		// drawing a young entity.
		super(0.5F, 24.0F);
		this.root = root;
		// The strings here must match the names given in createBodyLayer. The eye stalks are
		// looked up on this.eye rather than on root because createBodyLayer nests them under eye,
		// so renaming or re-parenting a part there breaks these lookups.
		this.eye = root.m_171324_("eye");
		this.right_eye = this.eye.m_171324_("right_eye");
		this.left_eye = this.eye.m_171324_("left_eye");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The eye group has an empty cube list and only a position, so it carries both stalks as
		// one unit; the stalks sit at z +1.6226 and -1.6226 inside it.
		PartDefinition eye = partdefinition.m_171599_("eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, 17.0868F, 0.0F));

		// Each stalk holds two rotated boxes, r1 and r2, as children, so the stalk's own rotation
		// set in m_6973_ swings both boxes together.
		PartDefinition right_eye = eye.m_171599_("right_eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.2386F, 1.6226F));

		right_eye.m_171599_("right_eye_r1", CubeListBuilder.m_171558_().m_171514_(4, 0).m_171488_(-0.5F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.0F, -2.7386F, 0.1302F, -0.1745F, 0.0F, 0.0F));

		right_eye.m_171599_("right_eye_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.75F, -1.5F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.2614F, -0.1302F, -0.1719F, 0.0302F, 0.1719F));

		// Mirrors right_eye: every z offset is negated, and in r1 and r2 the first two rotation
		// values flip sign while the third keeps 0.1719, so a change to one stalk needs the
		// matching change here.
		PartDefinition left_eye = eye.m_171599_("left_eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.2386F, -1.6226F));

		left_eye.m_171599_("left_eye_r1", CubeListBuilder.m_171558_().m_171514_(4, 0).m_171488_(-0.5F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.0F, -2.7386F, -0.1302F, 0.1745F, 0.0F, 0.0F));

		left_eye.m_171599_("left_eye_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.75F, -1.5F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.2614F, 0.1302F, 0.1719F, -0.0302F, 0.1719F));

		// The body is a leaf directly under the root; no field refers to it, so only the
		// animations can move it.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.5F, -3.0F, -4.0F, 5.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, 20.0F, 0.0F));

		// Claw chain right_crab, right_crab2, right_crab3: each segment is a child of the previous
		// one and holds one geometry child, so turning an inner segment also carries the segments
		// beyond it.
		PartDefinition right_crab = partdefinition.m_171599_("right_crab", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, 21.0F, -4.0F));

		right_crab.m_171599_("right_crab_r1", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-1.0F, -2.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 0.0F, -1.5F, -0.5236F, -0.7854F, 0.0F));

		PartDefinition right_crab2 = right_crab.m_171599_("right_crab2", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, -2.0F, -2.0F));

		right_crab2.m_171599_("right_crab_r2", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-1.0F, -1.5F, 0.5F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.1F))
		.m_171514_(0, 14).m_171488_(-1.0F, -4.5F, -3.0F, 2.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 3.0F, 1.0F, -0.1309F, 0.0F, 0.0F));

		PartDefinition right_crab3 = right_crab2.m_171599_("right_crab3", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 0.25F, 2.25F));

		right_crab3.m_171599_("right_crab_r3", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-1.0F, -4.0F, 0.5F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0F, 2.75F, -1.25F, -0.1309F, 0.0F, 0.0F));

		// Mirrors the right claw with z offsets and x rotations negated, and wraps each box in
		// m_171480_ ... m_171555_(false), which the right claw lacks. The box z origins are also
		// changed (for example -4.75 instead of 0.5), so the boxes extend toward negative z.
		PartDefinition left_crab = partdefinition.m_171599_("left_crab", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, 21.0F, 4.0F));

		left_crab.m_171599_("left_crab_r1", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171480_().m_171488_(-1.0F, -2.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 0.0F, 1.5F, 0.5236F, 0.7854F, 0.0F));

		PartDefinition left_crab2 = left_crab.m_171599_("left_crab2", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, -2.0F, 2.0F));

		left_crab2.m_171599_("left_crab_r2", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171480_().m_171488_(-1.0F, -1.5F, -4.75F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.1F)).m_171555_(false)
		.m_171514_(0, 14).m_171480_().m_171488_(-1.0F, -4.5F, -1.0F, 2.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 3.0F, -1.0F, 0.1309F, 0.0F, 0.0F));

		PartDefinition left_crab3 = left_crab2.m_171599_("left_crab3", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 0.25F, -2.25F));

		left_crab3.m_171599_("left_crab_r3", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171480_().m_171488_(-1.0F, -4.0F, -4.75F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.75F, 1.25F, 0.1309F, 0.0F, 0.0F));

		// The eight legs stand at x -1.5, -0.5, 0.5 and 1.5. Odd-numbered legs sit at z -4, the
		// same side as right_crab, and even-numbered legs at z +4. Each leg root has an upper box
		// and a child segment with a lower box.
		PartDefinition leg1 = partdefinition.m_171599_("leg1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.5F, 21.6F, -4.0F));

		leg1.m_171599_("leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -2.3527F, -1.5773F, 2.1817F, 0.0F, 0.0F));

		PartDefinition leg1_1 = leg1.m_171599_("leg1_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.1F, -3.75F));

		leg1_1.m_171599_("leg_r2", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.2476F, -1.875F, -2.0944F, 0.0F, 0.0F));

		// Even-numbered legs use the mirrored box wrapping, and their rotations are tied to the
		// odd side: 0.9599 is about pi minus 2.1817, and -1.0472 is about -(pi - 2.0944). Keep
		// that relation when retuning either side.
		PartDefinition leg2 = partdefinition.m_171599_("leg2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.5F, 21.5F, 4.0F));

		leg2.m_171599_("leg_r3", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171480_().m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(0.0F, -2.2527F, 1.5773F, 0.9599F, 0.0F, 0.0F));

		PartDefinition leg2_2 = leg2.m_171599_("leg2_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, 3.75F));

		leg2_2.m_171599_("leg_r4", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171480_().m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.2476F, 1.875F, -1.0472F, 0.0F, 0.0F));

		PartDefinition leg3 = partdefinition.m_171599_("leg3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 21.5F, -4.0F));

		leg3.m_171599_("leg_r5", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -2.2527F, -1.5773F, 2.1817F, 0.0F, 0.0F));

		PartDefinition leg3_3 = leg3.m_171599_("leg3_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, -3.75F));

		leg3_3.m_171599_("leg_r6", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.2476F, -1.875F, -2.0944F, 0.0F, 0.0F));

		PartDefinition leg4 = partdefinition.m_171599_("leg4", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 21.5F, 4.0F));

		leg4.m_171599_("leg_r7", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171480_().m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(0.0F, -2.2527F, 1.5773F, 0.9599F, 0.0F, 0.0F));

		PartDefinition leg4_4 = leg4.m_171599_("leg4_4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, 3.75F));

		leg4_4.m_171599_("leg_r8", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171480_().m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.2476F, 1.875F, -1.0472F, 0.0F, 0.0F));

		PartDefinition leg5 = partdefinition.m_171599_("leg5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 21.5F, -4.0F));

		leg5.m_171599_("leg_r9", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -2.2527F, -1.5773F, 2.1817F, 0.0F, 0.0F));

		PartDefinition leg5_5 = leg5.m_171599_("leg5_5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, -3.75F));

		leg5_5.m_171599_("leg_r10", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.2476F, -1.875F, -2.0944F, 0.0F, 0.0F));

		PartDefinition leg6 = partdefinition.m_171599_("leg6", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 21.5F, 4.0F));

		leg6.m_171599_("leg_r11", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171480_().m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(0.0F, -2.2527F, 1.5773F, 0.9599F, 0.0F, 0.0F));

		PartDefinition leg6_6 = leg6.m_171599_("leg6_6", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, 3.75F));

		leg6_6.m_171599_("leg_r12", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171480_().m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.2476F, 1.875F, -1.0472F, 0.0F, 0.0F));

		PartDefinition leg7 = partdefinition.m_171599_("leg7", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.5F, 21.5F, -4.0F));

		leg7.m_171599_("leg_r13", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -2.2527F, -1.5773F, 2.1817F, 0.0F, 0.0F));

		PartDefinition leg7_7 = leg7.m_171599_("leg7_7", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, -3.75F));

		leg7_7.m_171599_("leg_r14", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.2476F, -1.875F, -2.0944F, 0.0F, 0.0F));

		PartDefinition leg8 = partdefinition.m_171599_("leg8", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.5F, 21.5F, 4.0F));

		leg8.m_171599_("leg_r15", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171480_().m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(0.0F, -2.2527F, 1.5773F, 0.9599F, 0.0F, 0.0F));

		PartDefinition leg8_8 = leg8.m_171599_("leg8_8", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, 3.75F));

		leg8_8.m_171599_("leg_r16", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171480_().m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.2476F, 1.875F, -1.0472F, 0.0F, 0.0F));

		// All parts must be added to meshdefinition before this packaging call. No instance field
		// is touched here; the constructor fills the fields from the root built from this
		// definition.
		return LayerDefinition.m_171565_(meshdefinition, 32, 64);
	}

	/**
	 * The pass order matters: the reset comes first, then the eye angles, then the animations,
	 * each writing onto the same parts.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs m_233569_ on every part that m_171331_ yields from the root returned by m_142109_,
		// before any new value is written this pass.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Degrees become radians. For example, headPitch 45 gives 45 * pi / 180, about 0.7854, and
		// netHeadYaw -90 gives about -1.5708.
		this.right_eye.f_104203_ = headPitch * ((float)Math.PI / 180F);
		this.right_eye.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);

		// Both stalks receive identical angles, so they always turn together.
		this.left_eye.f_104203_ = headPitch * ((float)Math.PI / 180F);
		this.left_eye.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);

		// Walking is driven by limbSwing and limbSwingAmount, not by ageInTicks, so it follows the
		// entity's movement rather than elapsed time.
		this.m_267799_(SunCrabAnimation.WALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		// Idle and attack are driven by state objects owned by the entity and sampled at
		// ageInTicks. Attack is applied last of the three.
		this.m_233381_(entity.idleAnimationState, SunCrabAnimation.IDLE, ageInTicks);
		this.m_233381_(entity.attackAnimationState, SunCrabAnimation.ATTACK, ageInTicks);
	}
	/**
	 * Returns the part given to the constructor; the first step of m_6973_ reaches every part
	 * through this method.
	 */
	@Override
	public ModelPart m_142109_() {
		return this.root;
	}
}
