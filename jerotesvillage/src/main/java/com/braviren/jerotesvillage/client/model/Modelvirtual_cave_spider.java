/*
 * Builds and animates an eight-legged spider model that is shared by the virtual cave spider and
 * the downy spider. createBodyLayer defines the mesh on a 128x64 texture, and the constructor
 * looks up the named parts from a root baked from that definition. Each frame, setupAnim first
 * resets every part. It then turns the head and body toward the look direction and sets leg scale
 * by age. Last, it plays the walk animation and, for either spider entity type, the attack and
 * climb animations.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.VirtualCaveSpiderAnimation;
import com.braviren.jerotesvillage.entity.Animal.DownySpiderEntity;
import com.braviren.jerotesvillage.entity.Monster.VirtualCaveSpiderEntity;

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

public class Modelvirtual_cave_spider<T extends LivingEntity> extends AgeableHierarchicalModel<T> {
	/**
	 * Identifies this model's layer. The root given to the constructor must come from the
	 * definition that createBodyLayer returns, or the name lookups below will not find their
	 * parts.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "virtual_cave_spider"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;
	private final ModelPart leg4;
	private final ModelPart leg5;
	private final ModelPart leg6;
	private final ModelPart leg7;
	private final ModelPart leg8;


	/**
	 * Each name passed to the child lookup must match a part that createBodyLayer adds directly to
	 * the mesh root. The head, body and leg1 to leg8 are all root children, so their lookups
	 * resolve.
	 */
	public Modelvirtual_cave_spider(ModelPart root) {
		// Passes 0.5 as the young scale factor and 24 as the body Y offset to the ageable base
		// model, which uses them when drawing a baby.
		super(0.5F,24.0F);
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.leg1 = root.m_171324_("leg1");
		this.leg2 = root.m_171324_("leg2");
		this.leg3 = root.m_171324_("leg3");
		this.leg4 = root.m_171324_("leg4");
		this.leg5 = root.m_171324_("leg5");
		this.leg6 = root.m_171324_("leg6");
		this.leg7 = root.m_171324_("leg7");
		this.leg8 = root.m_171324_("leg8");
	}

	/**
	 * Each leg has an empty pivot part with two children. One is a rotated "_r1" child that holds
	 * the upper segment. The other is a "bone" joint that holds the lower segment. Keeping the
	 * rotation on the child leaves the pivot at zero rotation for animations to drive. Left legs
	 * sit at negative X and set the mirror flag on their UVs. Right legs flip the X coordinates
	 * and negate the Y and Z rotations. For example, leg1 is at (-8,16,4) with Z 0.7854, and leg2
	 * is at (8,16,4) with Z -0.7854.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head is two 4x8x3 cubes set 1 unit apart on either side of X = 0, and only the left
		// one is mirrored. Its pivot at Y 16 is the point the head yaw and pitch turn around.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(66, 0).m_171480_().m_171488_(-4.5F, -3.0F, -13.0F, 4.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(66, 0).m_171488_(0.5F, -3.0F, -13.0F, 4.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.0F, 0.0F));

		// Tilts the large 14x8x14 head cube down by 0.0436 radians, which is about 2.5 degrees.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -4.0F, -6.5F, 14.0F, 8.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -3.5F, 0.0436F, 0.0F, 0.0F));

		// Because leg9 and leg10 are children of the head, they follow the head's yaw and pitch in
		// setupAnim.
		PartDefinition leg9 = head.m_171599_("leg9", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.0F, 1.0F, -11.5F));

		leg9.m_171599_("leg9_r1", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171480_().m_171488_(-2.0F, -8.5F, -5.5F, 10.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, -6.5F, 3.0F, 0.0F, 0.0F, 1.8762F));

		// The joint sits at (0,-5,-4) relative to leg9, so the lower segment turns around the end
		// of the upper one.
		PartDefinition bone9 = leg9.m_171599_("bone9", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.0F, -4.0F));

		bone9.m_171599_("leg9_1_r1", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171480_().m_171488_(-6.0242F, -2.4233F, -2.5197F, 12.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.9758F, 3.9233F, 0.0197F, 0.0F, 0.48F, 1.8762F));

		PartDefinition leg10 = head.m_171599_("leg10", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.0F, 1.0F, -11.5F));

		leg10.m_171599_("leg10_r1", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-8.0F, -8.5F, -5.5F, 10.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -6.5F, 3.0F, 0.0F, 0.0F, -1.8762F));

		PartDefinition bone10 = leg10.m_171599_("bone10", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.0F, -4.0F));

		bone10.m_171599_("leg10_1_r1", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-5.9574F, -2.4688F, -2.5F, 12.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9574F, 3.9688F, 0.0F, 0.0F, -0.48F, -1.8762F));

		// The neck is a root child and has no field, so the direct rotations in setupAnim never
		// move it.
		PartDefinition neck = partdefinition.m_171599_("neck", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 14.5F, 4.0F));

		neck.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-6.0F, -4.0F, -2.0F, 12.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5F, 0.0F, 0.3054F, 0.0F, 0.0F));

		// body_r1 is offset 11 down and its box starts at Y -15, so the cube spans about Y 9 to 19
		// in model space before its 0.0873 radian tilt.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, 8.0F));

		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-8.0F, -15.0F, -2.0F, 16.0F, 10.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 11.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// leg1 and leg2 are the rear pair at Z 4. Their rear-facing Y rotation is ±0.4363 radians.
		PartDefinition leg1 = partdefinition.m_171599_("leg1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.0F, 16.0F, 4.0F));

		leg1.m_171599_("leg1_r1", CubeListBuilder.m_171558_().m_171514_(32, 56).m_171480_().m_171488_(-8.0F, -2.5F, -0.5F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.634F, -5.134F, 1.4319F, 0.0F, 0.4363F, 0.7854F));

		PartDefinition bone = leg1.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(-9.0F, -9.5F, 8.0F));

		bone.m_171599_("leg1_1_r1", CubeListBuilder.m_171558_().m_171514_(72, 56).m_171480_().m_171488_(0.0F, -11.5F, -1.5F, 24.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.9637F, 4.9637F, -4.7555F, -2.581F, -0.657F, 2.0863F));

		PartDefinition leg2 = partdefinition.m_171599_("leg2", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, 16.0F, 4.0F));

		leg2.m_171599_("leg2_r1", CubeListBuilder.m_171558_().m_171514_(32, 56).m_171488_(-8.0F, -2.5F, 1.5F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -5.5F, -0.5F, 0.0F, -0.4363F, -0.7854F));

		PartDefinition bone2 = leg2.m_171599_("bone2", CubeListBuilder.m_171558_(), PartPose.m_171419_(9.0F, -9.5F, 8.0F));

		bone2.m_171599_("leg2_1_r1", CubeListBuilder.m_171558_().m_171514_(72, 56).m_171488_(-24.0F, -11.5F, -1.5F, 24.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.1953F, 5.1953F, -4.8748F, -2.581F, 0.657F, -2.0863F));

		// The middle pair at Z 0 only turns ±0.1309 radians in Y, so these legs point almost
		// straight out to the sides.
		PartDefinition leg3 = partdefinition.m_171599_("leg3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.0F, 16.0F, 0.0F));

		leg3.m_171599_("leg3_r1", CubeListBuilder.m_171558_().m_171514_(32, 56).m_171480_().m_171488_(-8.0F, -2.5F, -2.5F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, -5.5F, -0.5F, 0.0F, -0.1309F, 0.7854F));

		PartDefinition bone3 = leg3.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-10.0F, -12.0F, -1.0F));

		bone3.m_171599_("leg3_1_r1", CubeListBuilder.m_171558_().m_171514_(76, 48).m_171480_().m_171488_(-8.0F, 3.5F, -1.5F, 22.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-7.4043F, 5.7407F, 1.3645F, -3.1203F, -0.243F, 1.8006F));

		PartDefinition leg4 = partdefinition.m_171599_("leg4", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, 16.0F, 0.0F));

		leg4.m_171599_("leg4_r1", CubeListBuilder.m_171558_().m_171514_(32, 56).m_171488_(-8.0F, -2.5F, -2.5F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -5.5F, -0.5F, 0.0F, 0.1309F, -0.7854F));

		PartDefinition bone4 = leg4.m_171599_("bone4", CubeListBuilder.m_171558_(), PartPose.m_171419_(10.0F, -12.0F, -1.0F));

		bone4.m_171599_("leg4_1_r1", CubeListBuilder.m_171558_().m_171514_(76, 48).m_171488_(-14.0F, 3.5F, -1.5F, 22.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.4043F, 5.7407F, 1.3645F, -3.1203F, 0.243F, -1.8006F));

		// The pair at Z -4 uses the same angles as the rear pair but with opposite Y signs, so
		// these legs splay forward.
		PartDefinition leg5 = partdefinition.m_171599_("leg5", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.0F, 16.0F, -4.0F));

		leg5.m_171599_("leg5_r1", CubeListBuilder.m_171558_().m_171514_(32, 56).m_171480_().m_171488_(-8.0F, -2.5F, -2.5F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.8602F, -4.3602F, -3.0302F, 0.0F, -0.4363F, 0.7854F));

		PartDefinition bone5 = leg5.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.0F, -9.0F, -6.0F));

		bone5.m_171599_("leg5_1_r1", CubeListBuilder.m_171558_().m_171514_(72, 56).m_171480_().m_171488_(-11.0F, -3.5F, -2.5F, 24.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.2151F, 8.1992F, -4.0144F, 2.7566F, 0.3979F, 2.0871F));

		PartDefinition leg6 = partdefinition.m_171599_("leg6", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, 16.0F, -4.0F));

		leg6.m_171599_("leg6_r1", CubeListBuilder.m_171558_().m_171514_(32, 56).m_171488_(-8.0F, -2.5F, -2.5F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.8602F, -4.3602F, -3.0302F, 0.0F, 0.4363F, -0.7854F));

		PartDefinition bone6 = leg6.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, -9.0F, -6.0F));

		bone6.m_171599_("leg6_1_r1", CubeListBuilder.m_171558_().m_171514_(72, 56).m_171488_(-12.0F, -3.5F, -2.5F, 24.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5358F, 9.0902F, -4.3358F, 2.7566F, -0.3979F, -2.0871F));

		// The front pair at Z -8 combines all three rotations and has an extra Y turn of 0.7418 on
		// its lower segment, so those legs reach forward.
		PartDefinition leg7 = partdefinition.m_171599_("leg7", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.0F, 16.0F, -8.0F));

		leg7.m_171599_("leg7_r1", CubeListBuilder.m_171558_().m_171514_(32, 56).m_171480_().m_171488_(-11.5F, -2.5F, -2.5F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.9508F, -0.6734F, -1.0265F, -0.0919F, -0.5962F, 0.7067F));

		PartDefinition bone7 = leg7.m_171599_("bone7", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.0F, -8.0F, -8.0F));

		bone7.m_171599_("leg7_1_r1", CubeListBuilder.m_171558_().m_171514_(76, 40).m_171480_().m_171488_(-6.0F, -1.5F, -3.5F, 22.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.2168F, 4.5427F, -2.161F, 0.0F, 0.7418F, 1.8762F));

		PartDefinition leg8 = partdefinition.m_171599_("leg8", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, 16.0F, -8.0F));

		leg8.m_171599_("leg8_r1", CubeListBuilder.m_171558_().m_171514_(32, 56).m_171488_(-4.5F, -2.5F, -2.5F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8278F, -0.5946F, -1.0436F, -0.0819F, 0.6434F, -0.7398F));

		PartDefinition bone8 = leg8.m_171599_("bone8", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.0F, -8.0F, -8.0F));

		bone8.m_171599_("leg8_1_r1", CubeListBuilder.m_171558_().m_171514_(76, 40).m_171488_(-16.0F, -1.5F, -3.5F, 22.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2168F, 4.5427F, -2.161F, 0.0F, -0.7418F, -1.8762F));
		// The texture size must match the UV offsets above. The widest strip starts at U 76 and
		// fits inside 128.
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	//头部和身体随实体头部朝向转动，幼体缩小腿部，再播放行走、攻击和攀爬动画
	@Override
	public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
		// The keyframe calls below add onto each part's current values. Resetting every part first
		// keeps rotations from building up across frames.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The look angles arrive in degrees, and the small factors turn them into slight
		// rotations. A 45 degree yaw gives the head 0.18 radians and the body 0.135 radians.
		this.head.f_104204_ = pNetHeadYaw * 0.004F;
		this.head.f_104203_ = pHeadPitch * 0.0008F;
		this.body.f_104204_ = pNetHeadYaw * 0.003F;
		this.body.f_104203_ = pHeadPitch * 0.0001F;
		// Babies get their legs shrunk to 0.6 in X and Z, with Y unchanged, on top of the base
		// model's 0.5 young scale.
		if (pEntity.m_6162_()) {
			leg1.f_233553_ = 0.6F;
			leg2.f_233553_ = 0.6F;
			leg3.f_233553_ = 0.6F;
			leg4.f_233553_ = 0.6F;
			leg5.f_233553_ = 0.6F;
			leg6.f_233553_ = 0.6F;
			leg7.f_233553_ = 0.6F;
			leg8.f_233553_ = 0.6F;
			leg1.f_233555_ = 0.6F;
			leg2.f_233555_ = 0.6F;
			leg3.f_233555_ = 0.6F;
			leg4.f_233555_ = 0.6F;
			leg5.f_233555_ = 0.6F;
			leg6.f_233555_ = 0.6F;
			leg7.f_233555_ = 0.6F;
			leg8.f_233555_ = 0.6F;
		}else {
			// Writing 1.0 explicitly stops a scale left over from a baby's frame from carrying
			// over to an adult drawn with the same model instance.
			leg1.f_233553_ = 1.0F;
			leg2.f_233553_ = 1.0F;
			leg3.f_233553_ = 1.0F;
			leg4.f_233553_ = 1.0F;
			leg5.f_233553_ = 1.0F;
			leg6.f_233553_ = 1.0F;
			leg7.f_233553_ = 1.0F;
			leg8.f_233553_ = 1.0F;
			leg1.f_233555_ = 1.0F;
			leg2.f_233555_ = 1.0F;
			leg3.f_233555_ = 1.0F;
			leg4.f_233555_ = 1.0F;
			leg5.f_233555_ = 1.0F;
			leg6.f_233555_ = 1.0F;
			leg7.f_233555_ = 1.0F;
			leg8.f_233555_ = 1.0F;
		}
		//检测动画是否开始后再开始运行
		this.m_267799_(VirtualCaveSpiderAnimation.WALK, pLimbSwing, pLimbSwingAmount, 1.5F, 2.0F);
		// Both entity types expose the same pair of animation states and play the same attack and
		// climb clips.
		if(pEntity instanceof VirtualCaveSpiderEntity virtualCaveSpiderEntity) {
			this.m_233381_(virtualCaveSpiderEntity.attackAnimationState, VirtualCaveSpiderAnimation.ATTACK, pAgeInTicks);
			this.m_233381_(virtualCaveSpiderEntity.climbAnimationState, VirtualCaveSpiderAnimation.CLIMB, pAgeInTicks);
		}
		if(pEntity instanceof DownySpiderEntity downySpiderEntity){
			this.m_233381_(downySpiderEntity.attackAnimationState, VirtualCaveSpiderAnimation.ATTACK, pAgeInTicks);
			this.m_233381_(downySpiderEntity.climbAnimationState, VirtualCaveSpiderAnimation.CLIMB, pAgeInTicks);
		}
	}

	/**
	 * Returns the root that was baked and passed in. The reset in setupAnim walks its parts
	 * through this method.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
