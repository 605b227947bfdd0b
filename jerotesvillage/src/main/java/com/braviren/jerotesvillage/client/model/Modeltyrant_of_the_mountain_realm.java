/*
 * Drives the client model of the mountain realm tyrant boss, whose mesh is built by
 * Modeltyrant_of_the_mountain_realm_add. The constructor looks up the head, body and arm chains by
 * name, down to the sword, body sword and spear. m_6973_ resets the pose and turns the head within
 * limits. It then chooses which sword shows and which movement cycle plays from the entity's sword
 * and rush state, and applies every idle and attack animation state. The same arm, hand and weapon
 * parts serve m_6002_ and translateToBodySword to place held items.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.TyrantOfTheMountainRealmAnimation;
import com.braviren.jerotesvillage.client.animation.TyrantOfTheMountainRealmThreeAnimation;
import com.braviren.jerotesvillage.client.animation.TyrantOfTheMountainRealmTwoAnimation;
import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

public class Modeltyrant_of_the_mountain_realm<T extends TyrantOfTheMountainRealmEntity> extends HierarchicalModel<T> implements ArmedModel, HeadedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "tyrant_of_the_mountain_realm"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart up_body;
	private final ModelPart body_sword;
	private final ModelPart left_arm;
	private final ModelPart left_hand;
	private final ModelPart left_hand_vine;
	private final ModelPart spear;
	private final ModelPart right_arm;
	private final ModelPart right_hand;
	private final ModelPart sword;
	/**
	 * Each lookup descends from a part found earlier, so the names and their nesting must match
	 * the mesh built in the separate class.
	 */
	public Modeltyrant_of_the_mountain_realm(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.up_body = body.m_171324_("up_body");
		this.body_sword = up_body.m_171324_("body_sword");
		this.left_arm = root.m_171324_("left_arm");
		this.left_hand = left_arm.m_171324_("left_hand");
		this.left_hand_vine = left_hand.m_171324_("left_hand_vine");
		this.spear = left_hand.m_171324_("spear");
		this.right_arm = root.m_171324_("right_arm");
		this.right_hand = right_arm.m_171324_("right_hand");
		this.sword = right_hand.m_171324_("sword");
	}

	public static LayerDefinition createBodyLayer() {
		// The mesh is built in another class. Any part renamed or moved there must also change in
		// the constructor's lookups.
		return Modeltyrant_of_the_mountain_realm_add.createBodyLayer();
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.applyHeadRotation(entity, netHeadYaw, headPitch, ageInTicks);
		// Sword is held in hand while in use or mid-switch, otherwise it is shown on the body
		if(entity.isUseSword() || entity.getChangeSword() > 5 && !entity.isUseSword()) {
			this.sword.f_104207_ = true;
			this.body_sword.f_104207_ = false;
		} else {
			this.sword.f_104207_ = false;
			this.body_sword.f_104207_ = true;
		}

		// Examples: using the sword with getChangeSword at 4 plays WALK1 but at 3 falls through;
		// not using it, 5 plays WALK1 and 6 falls through. The fall-through goes to the rush cycle
		// or WALK2.
		if(entity.getChangeSword() > 3 && entity.isUseSword() || entity.getChangeSword() <= 5 && !entity.isUseSword()) {
			this.m_267799_(TyrantOfTheMountainRealmAnimation.WALK1, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		} else {
			// The rush cycle needs the entity to be alive with a rush tick from 21 to 120. While
			// it plays, the start and stop states are stopped on the entity here, so their
			// animations applied further down add nothing during that window.
			if(entity.m_6084_() && entity.getRushUseTick() > 20 && entity.getRushUseTick() <= 120) {
				entity.rushStartAnimationState.m_216973_();
				entity.rushStopAnimationState.m_216973_();
				this.m_267799_(TyrantOfTheMountainRealmTwoAnimation.RUSH, limbSwing, limbSwingAmount, 2.0F, 2.0F);
			} else {
				this.m_267799_(TyrantOfTheMountainRealmAnimation.WALK2, limbSwing, limbSwingAmount, 2.0F, 2.0F);
			}
		}
		// The spear is drawn only while the throw tick is positive, so it is hidden at 0.
		this.spear.f_104207_ = entity.getThrowSpearUseTick() > 0;
		// Every state is applied each frame after the movement cycle; any that is running poses
		// the parts on top of the walk, rush or idle pose.
		this.m_233381_(entity.idleBaseAnimationState, TyrantOfTheMountainRealmAnimation.IDLEBASE, ageInTicks);
		this.m_233381_(entity.idle1AnimationState, TyrantOfTheMountainRealmAnimation.IDLE1, ageInTicks);
		this.m_233381_(entity.idle2AnimationState, TyrantOfTheMountainRealmAnimation.IDLE2, ageInTicks);
		this.m_233381_(entity.pullAnimationState, TyrantOfTheMountainRealmAnimation.PULL, ageInTicks);
		this.m_233381_(entity.pullAttackAnimationState, TyrantOfTheMountainRealmAnimation.PULLATTACK, ageInTicks);
		this.m_233381_(entity.backAnimationState, TyrantOfTheMountainRealmAnimation.BACK, ageInTicks);
		this.m_233381_(entity.throwAnimationState, TyrantOfTheMountainRealmAnimation.SHOOT, ageInTicks);

		this.m_233381_(entity.block1AnimationState, TyrantOfTheMountainRealmTwoAnimation.BLOCK1, ageInTicks);
		this.m_233381_(entity.block2AnimationState, TyrantOfTheMountainRealmTwoAnimation.BLOCK2, ageInTicks);
		this.m_233381_(entity.block3AnimationState, TyrantOfTheMountainRealmTwoAnimation.BLOCK3, ageInTicks);
		this.m_233381_(entity.block4AnimationState, TyrantOfTheMountainRealmTwoAnimation.BLOCK4, ageInTicks);
		this.m_233381_(entity.block5AnimationState, TyrantOfTheMountainRealmTwoAnimation.BLOCK5, ageInTicks);

		this.m_233381_(entity.wonderlinCallAnimationState, TyrantOfTheMountainRealmAnimation.WONDERLIN, ageInTicks);
		this.m_233381_(entity.wonderlinRushAnimationState, TyrantOfTheMountainRealmAnimation.WONDERLINRUSH, ageInTicks);

		this.m_233381_(entity.goldAnimationState, TyrantOfTheMountainRealmAnimation.GOLDEN, ageInTicks);
		this.m_233381_(entity.thornAnimationState, TyrantOfTheMountainRealmTwoAnimation.THORN, ageInTicks);
		this.m_233381_(entity.grappleAnimationState, TyrantOfTheMountainRealmTwoAnimation.GRAPPLE, ageInTicks);

		this.m_233381_(entity.rushAttackAnimationState, TyrantOfTheMountainRealmTwoAnimation.RUSHATTACK, ageInTicks);
		this.m_233381_(entity.deadAnimationState, TyrantOfTheMountainRealmTwoAnimation.DEAD, ageInTicks);

		this.m_233381_(entity.rushStartAnimationState, TyrantOfTheMountainRealmTwoAnimation.RUSHSTART, ageInTicks);
		this.m_233381_(entity.rushStopAnimationState, TyrantOfTheMountainRealmTwoAnimation.RUSHSTOP, ageInTicks);

		this.m_233381_(entity.blockAttackAnimationState, TyrantOfTheMountainRealmTwoAnimation.BLOCKATTACK, ageInTicks);

		this.m_233381_(entity.shockAnimationState, TyrantOfTheMountainRealmTwoAnimation.SHOCK, ageInTicks);
		this.m_233381_(entity.angryAttackAnimationState, TyrantOfTheMountainRealmTwoAnimation.ANGRYATTACK, ageInTicks);

		this.m_233381_(entity.snapAttackAnimationState, TyrantOfTheMountainRealmTwoAnimation.SNAPATTACK, ageInTicks);

		this.m_233381_(entity.cleave1AnimationState, TyrantOfTheMountainRealmThreeAnimation.CLEAVE1, ageInTicks);
		this.m_233381_(entity.cleave2AnimationState, TyrantOfTheMountainRealmThreeAnimation.CLEAVE1, ageInTicks);
		this.m_233381_(entity.cleave3AnimationState, TyrantOfTheMountainRealmThreeAnimation.CLEAVE1, ageInTicks);

		this.m_233381_(entity.slash1AnimationState, TyrantOfTheMountainRealmThreeAnimation.SLASH1, ageInTicks);
		this.m_233381_(entity.slash2AnimationState, TyrantOfTheMountainRealmThreeAnimation.SLASH2, ageInTicks);
		this.m_233381_(entity.slash3AnimationState, TyrantOfTheMountainRealmThreeAnimation.SLASH3, ageInTicks);

		this.m_233381_(entity.stomp1AnimationState, TyrantOfTheMountainRealmThreeAnimation.STOMP1, ageInTicks);
		this.m_233381_(entity.stomp2AnimationState, TyrantOfTheMountainRealmThreeAnimation.STOMP1, ageInTicks);
		this.m_233381_(entity.stomp3AnimationState, TyrantOfTheMountainRealmThreeAnimation.STOMP1, ageInTicks);

		this.m_233381_(entity.fist1AnimationState, TyrantOfTheMountainRealmThreeAnimation.FIST1, ageInTicks);
		this.m_233381_(entity.fist2AnimationState, TyrantOfTheMountainRealmThreeAnimation.FIST2, ageInTicks);
		this.m_233381_(entity.fist3AnimationState, TyrantOfTheMountainRealmThreeAnimation.FIST3, ageInTicks);

		this.m_233381_(entity.shake1AnimationState, TyrantOfTheMountainRealmThreeAnimation.SHAKE1, ageInTicks);
		this.m_233381_(entity.shake2AnimationState, TyrantOfTheMountainRealmThreeAnimation.SHAKE1, ageInTicks);
		this.m_233381_(entity.shake3AnimationState, TyrantOfTheMountainRealmThreeAnimation.SHAKE1, ageInTicks);
	}

	private void applyHeadRotation(T livingEntity, float headYaw, float headPitch, float ageInTicks) {
		// Limit how far the head can turn
		headYaw = Mth.m_14036_(headYaw % 360, -30.0F, 30.0F);
		headPitch = Mth.m_14036_(headPitch % 360, -25.0F, 25.0F);
		this.head.f_104204_ = headYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	/**
	 * LEFT maps to the left arm; every other value maps to the right arm.
	 */
	protected ModelPart getArm(HumanoidArm arm) {
		if (arm == HumanoidArm.LEFT) {
			return this.left_arm;
		} else {
			return this.right_arm;
		}
	}

	protected ModelPart getHand(HumanoidArm arm) {
		if (arm == HumanoidArm.LEFT) {
			return this.left_hand;
		} else {
			return this.right_hand;
		}
	}
	/**
	 * The left side carries the spear and the right side the sword, matching where the constructor
	 * found each under its hand.
	 */
	protected ModelPart getWeaponHand(HumanoidArm arm) {
		if (arm == HumanoidArm.LEFT) {
			return this.spear;
		} else {
			return this.sword;
		}
	}

	public ModelPart m_5585_() {
		return this.head;
	}

	/**
	 * Applies the arm, then hand, then weapon transforms to poseStack in the same parent-to-child
	 * order as the part tree, so an item drawn afterwards lands at the spear or sword.
	 */
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		this.getArm(arm).m_104299_(poseStack);
		this.getHand(arm).m_104299_(poseStack);
		this.getWeaponHand(arm).m_104299_(poseStack);
	}

	/**
	 * Walks body, up_body and body_sword in their nesting order, leaving poseStack at the sword
	 * stowed on the body rather than the one in hand.
	 */
	public void translateToBodySword(HumanoidArm arm, PoseStack poseStack) {
		this.body.m_104299_(poseStack);
		this.up_body.m_104299_(poseStack);
		this.body_sword.m_104299_(poseStack);
	}
}
