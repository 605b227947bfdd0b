/*
 * Defines and animates the client-side model for PrimordierEntity. createBodyLayer builds the part
 * tree and texture layout, and the constructor takes the built root and walks the body, neck, head
 * chain by the names given there. On each pose update, m_6973_ first resets every part and aims
 * the head from the look angles. It then picks a movement clip from the entity's flags and layers
 * the entity's attack, idle, jump, shock and death clips on top, in a fixed order.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.PrimordierAnimation;
import com.braviren.jerotesvillage.entity.Monster.Elite.PrimordierEntity;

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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

/**
 * The bound on T lets the pose method read PrimordierEntity's animation-state fields and getters
 * directly, with no casts.
 */
public class Modelprimordier<T extends PrimordierEntity> extends HierarchicalModel<T> {
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart neck;
	private final ModelPart head;
	/**
	 * Pairs the resource "jerotesvillage:primordier" with the layer name "main"; the renderer side
	 * has to use this same key for the parts built by createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "primordier"), "main");
	public Modelprimordier(ModelPart root) {
		this.root = root;
		// The names looked up here must match the tree built in createBodyLayer, where "body"
		// hangs from the root, "neck" from body and "head" from neck; a renamed part there breaks
		// this chain.
		body = root.m_171324_("body");
		neck = body.m_171324_("neck");
		head = neck.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Group parts such as body, neck and the horn and limb groups carry no cubes and no
		// rotation, only a pivot position; tilted geometry sits in their "_r" children, which keep
		// a fixed angle relative to the group.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -19.0F, 6.0F));

		PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -33.8138F, -28.5811F));

		// A rotation of 0.3054 rad is about 17.5 degrees; the horn pieces below use 0.3927 rad,
		// which is 22.5 degrees.
		neck.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(0, 53).m_171488_(-10.0F, -9.0F, -9.0F, 20.0F, 18.0F, 22.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, -5.0F, 0.3054F, 0.0F, 0.0F));

		PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(139, 177).m_171488_(-10.5F, -11.6485F, -16.6908F, 21.0F, 15.0F, 20.0F, new CubeDeformation(0.0F))
		.m_171514_(181, 177).m_171488_(-10.5F, 1.3515F, -16.6908F, 21.0F, 0.0F, 20.0F, new CubeDeformation(0.0F))
		.m_171514_(139, 212).m_171488_(-10.5F, -11.6485F, -19.6908F, 21.0F, 15.0F, 23.0F, new CubeDeformation(0.5F))
		.m_171514_(48, 21).m_171488_(10.5F, -9.6485F, -8.6908F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 21).m_171488_(-15.5F, -9.6485F, -8.6908F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 41).m_171488_(-10.5F, 3.2515F, -2.7908F, 21.0F, 6.0F, 6.0F, new CubeDeformation(-0.05F)), PartPose.m_171419_(0.0F, 8.8138F, -8.9189F));

		head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171488_(-10.5F, -2.5F, -2.5F, 21.0F, 17.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -9.1485F, -17.1908F));

		PartDefinition right_horn = head.m_171599_("right_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.47F, -11.8537F, -4.5547F));

		right_horn.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(70, 0).m_171488_(-2.0F, -2.0F, -4.0F, 4.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(70, 12).m_171488_(2.0F, -6.0F, -4.0F, 4.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, -14.3973F, 6.0573F, -0.3927F, 0.0F, 0.0F));

		right_horn.m_171599_("right_horn_r2", CubeListBuilder.m_171558_().m_171514_(94, 0).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, -7.0063F, 2.9958F, -0.3927F, 0.0F, 0.0F));

		right_horn.m_171599_("right_horn_r3", CubeListBuilder.m_171558_().m_171514_(94, 12).m_171488_(-2.0F, -5.0F, -2.0F, 4.0F, 17.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, 0.0F, -0.3927F, 0.0F, 0.0F));

		PartDefinition left_horn = head.m_171599_("left_horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.47F, -11.8537F, -4.5547F));

		// Each left-side part reuses the texture offsets of the matching right-side part, with its
		// x position and its y and z rotations negated. For example, left_arm_r1 uses 3.3817 and
		// -0.475 where right_arm_r1 uses -3.3817 and 0.475.
		left_horn.m_171599_("left_horn_r1", CubeListBuilder.m_171558_().m_171514_(70, 0).m_171480_().m_171488_(-2.0F, -2.0F, -4.0F, 4.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(70, 12).m_171480_().m_171488_(-6.0F, -6.0F, -4.0F, 4.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(12.0F, -14.3973F, 6.0573F, -0.3927F, 0.0F, 0.0F));

		left_horn.m_171599_("left_horn_r2", CubeListBuilder.m_171558_().m_171514_(94, 0).m_171480_().m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0F, -7.0063F, 2.9958F, -0.3927F, 0.0F, 0.0F));

		left_horn.m_171599_("left_horn_r3", CubeListBuilder.m_171558_().m_171514_(94, 12).m_171480_().m_171488_(-2.0F, -5.0F, -2.0F, 4.0F, 17.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -5.0F, 0.0F, -0.3927F, 0.0F, 0.0F));

		head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-10.5F, 2.3515F, -13.6908F, 21.0F, 7.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 39).m_171488_(-10.5F, 4.3515F, -13.6908F, 21.0F, 0.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -3.0F));

		PartDefinition body1 = body.m_171599_("body1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.5F, -12.0F, -10.0F));

		// Two identical 51x27x37 boxes are stacked here: one inflated by 2.25 with texture from
		// (139, 64), one plain from (139, 0). The tilt of -1.0036 rad is about -57.5 degrees.
		body1.m_171599_("body1_r1", CubeListBuilder.m_171558_().m_171514_(139, 64).m_171488_(-25.5F, -13.5F, -22.0F, 51.0F, 27.0F, 37.0F, new CubeDeformation(2.25F))
		.m_171514_(139, 0).m_171488_(-25.5F, -13.5F, -22.0F, 51.0F, 27.0F, 37.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -9.5114F, -5.2722F, -1.0036F, 0.0F, 0.0F));

		PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.8558F, -7.2881F));

		// Tilted by -1.2654 rad, about -72.5 degrees, so the 28-unit height leans mostly forward.
		body2.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(139, 128).m_171488_(-16.5F, -12.0F, -10.5F, 33.0F, 28.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.3986F, 1.9074F, -1.2654F, 0.0F, 0.0F));

		PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-25.5F, -30.0F, -21.0F));

		right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(336, 0).m_171488_(-6.0F, -9.0F, -7.5F, 12.0F, 18.0F, 15.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-3.3817F, 2.5654F, 0.2014F, 0.2132F, -0.0469F, 0.475F));

		right_arm.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(336, 33).m_171488_(-7.0F, -7.0F, -7.5F, 13.0F, 32.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.8978F, 8.2235F, 1.5F, 0.2182F, 0.0F, 0.2618F));

		right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(336, 80).m_171488_(-7.2F, -1.7F, -10.3F, 14.0F, 27.0F, 17.0F, new CubeDeformation(0.5F))
		.m_171514_(336, 124).m_171488_(-7.2F, 25.3F, -10.3F, 14.0F, 7.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, 30.5F, 8.5F));

		PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(25.5F, -30.0F, -21.0F));

		left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(336, 0).m_171480_().m_171488_(-6.0F, -9.0F, -7.5F, 12.0F, 18.0F, 15.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(3.3817F, 2.5654F, 0.2014F, 0.2132F, 0.0469F, -0.475F));

		left_arm.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(336, 33).m_171480_().m_171488_(-6.0F, -7.0F, -7.5F, 13.0F, 32.0F, 15.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.8978F, 8.2235F, 1.5F, 0.2182F, 0.0F, -0.2618F));

		left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(336, 80).m_171480_().m_171488_(-4.2F, -1.7F, -10.3F, 14.0F, 27.0F, 17.0F, new CubeDeformation(0.5F)).m_171555_(false)
		.m_171514_(336, 124).m_171480_().m_171488_(-4.2F, 25.3F, -10.3F, 14.0F, 7.0F, 17.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(6.0F, 30.5F, 8.5F));

		// Both legs hang from the root, not from body, so any pose given to body moves the torso,
		// neck, head and arms but leaves the legs in place.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-13.5F, -9.0F, 1.0F));

		right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(410, 0).m_171488_(-7.5F, -13.5F, -7.0F, 15.0F, 27.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 4.861F, 1.7424F, -0.2618F, 0.0F, 0.0F));

		right_leg.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(410, 41).m_171488_(-7.0F, -2.5F, -6.0F, 14.0F, 21.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 14.7F, -1.0F));

		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(13.5F, -9.0F, 1.0F));

		left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(410, 0).m_171480_().m_171488_(-7.5F, -13.5F, -7.0F, 15.0F, 27.0F, 14.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, 4.8099F, 1.3542F, -0.2618F, 0.0F, 0.0F));

		left_leg.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(410, 41).m_171480_().m_171488_(-7.0F, -2.5F, -6.0F, 14.0F, 21.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-3.0F, 14.7F, -1.0F));

		// Texture offsets reach 410 on x and past 212 on y, so the sheet is declared as 512 by
		// 512.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}
	private float rushArmWeight = 0.0F;
	private float targetRushArmWeight = 0.0F;
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// 重置所有骨骼到初始位置
		m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The head is aimed before any clip runs, so the clips below work on a head that already
		// faces the look direction.
		this.applyHeadRotation(entity, netHeadYaw, headPitch, ageInTicks);
		// 更新混合权重 (平滑过渡)
		targetRushArmWeight = entity.m_5912_() ? 1.0F : 0.0F;
		rushArmWeight += (targetRushArmWeight - rushArmWeight) * 0.1F; // 10%每帧速度过渡
		// 分层应用动画
		if (entity.specialAction()) {
			this.m_267799_(PrimordierAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);
		} else {
			if (entity.m_5912_()) {
				// Example: getAttackWalk() of 20 gives walk = 20 / 40 * 0.8 = 0.4. RUSHARM then
				// gets limbSwingAmount times 0.8, and RUSH gets 0.2 + 0.8 * 0.8 = 0.84. At 0 the
				// factors are 1.2 and 1.16, and at 40 they are 0.4 and 0.52.
				float walk = (float) entity.getAttackWalk() / 40.0F;
				walk *= 0.8F;
				this.m_267799_(PrimordierAnimation.RUSHARM, limbSwing, limbSwingAmount * (1.0F - walk + 0.2F), 1.5F, 2.0F);
				this.m_267799_(PrimordierAnimation.RUSH, limbSwing, limbSwingAmount * (0.2F + (1.0F - walk + 0.2F) * 0.8F), 1.5F, 2.0F);
			} else {
				// Every movement call passes the same limbSwing and the same 1.5F and 2.0F; only
				// the factor on limbSwingAmount differs between branches.
				this.m_267799_(PrimordierAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);
			}
		}
		// Each line pairs one animation-state field on the entity with its clip, sampled at
		// ageInTicks. Later lines run after earlier ones on the same parts, so their order is part
		// of the result.
		this.m_233381_(entity.attack1AnimationState, PrimordierAnimation.ATTACK1, ageInTicks);
		this.m_233381_(entity.attack2AnimationState, PrimordierAnimation.ATTACK2, ageInTicks);
		this.m_233381_(entity.attack3AnimationState, PrimordierAnimation.ATTACK3, ageInTicks);
		this.m_233381_(entity.attack4AnimationState, PrimordierAnimation.ATTACK4, ageInTicks);
		this.m_233381_(entity.attack5AnimationState, PrimordierAnimation.ATTACK5, ageInTicks);
		this.m_233381_(entity.attack6AnimationState, PrimordierAnimation.ATTACK6, ageInTicks);
		this.m_233381_(entity.attack7AnimationState, PrimordierAnimation.ATTACK7, ageInTicks);
		this.m_233381_(entity.attack8AnimationState, PrimordierAnimation.ATTACK8, ageInTicks);
		this.m_233381_(entity.idleAnimationState, PrimordierAnimation.IDLE, ageInTicks);
		// JUMP has no animation state; it is sampled at getJumpAnim() / 20 while entity.m_6084_()
		// is true, so a value of 10 gives 0.5F. Otherwise it is sampled at 0.
		KeyframeAnimations.m_232319_(this, PrimordierAnimation.JUMP, 0, entity.m_6084_() ? entity.getJumpAnim() / 20.0F : 0.0F, new Vector3f());
		this.m_233381_(entity.shockAnimationState, PrimordierAnimation.SHOCK, ageInTicks);
		this.m_233381_(entity.shockToCorrosiveAnimationState, PrimordierAnimation.SHOCKTOCORROSIVE, ageInTicks);
		this.m_233381_(entity.deadAnimationState, PrimordierAnimation.DEAD, ageInTicks);
	}

	private void applyHeadRotation(T entity, float netHeadYaw, float headPitch, float ageInTicks) {
		// Yaw is held to -30..30 degrees and pitch to -25..25 before conversion to radians. For
		// example, a yaw of 45 becomes 30, stored as about 0.5236 in head.f_104204_. These fields
		// are assigned rather than added to, which relies on the reset done earlier in m_6973_.
		netHeadYaw = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F);
		headPitch = Mth.m_14036_(headPitch, -25.0F, 25.0F);
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
	}

	@Override
	public ModelPart m_142109_() {
		// Returns the part given to the constructor; the reset in m_6973_ walks all parts from
		// this same root.
		return root;
	}
}
