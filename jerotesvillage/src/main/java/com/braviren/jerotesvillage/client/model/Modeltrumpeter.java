/*
 * Extends the illager model for the trumpeter, reusing its body, legs and outer layer parts while
 * adding its own walk, attack, blow and shield animations. Each frame m_6973_ resets all parts and
 * turns the head. It shows the separate arms instead of the arms part, picks mirrored animation
 * sets by handedness, and finally copies poses onto the outer parts.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.HumanoidAnimation;
import com.braviren.jerotesvillage.client.animation.TrumpeterAnimation;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.TrumpeterEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

public class Modeltrumpeter<T extends TrumpeterEntity> extends Modelillager<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "trumpeter"), "main");

	private final ModelPart head;
	private final ModelPart arms;
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	public Modeltrumpeter(ModelPart part) {
		super(part);
		this.head = part.m_171324_("head");
		this.arms = this.body.m_171324_("arms");
		this.left_arm = part.m_171324_("left_arm");
		this.right_arm = part.m_171324_("right_arm");
	}

	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().m_171331_().forEach(ModelPart::m_233569_);
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		this.animateWalk(TrumpeterAnimation.WALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		// flag is fixed at true, so the separate left and right arms are always shown and the arms
		// part is always hidden.
		boolean flag = true;
		this.left_arm.f_104207_ = flag;
		this.right_arm.f_104207_ = flag;
		this.arms.f_104207_ = !flag;
		// Left-handed trumpeters use the mirrored animation set
		if (!entity.m_21526_()) {
			this.animate(entity.attackAnimationState, TrumpeterAnimation.ATTACK1, ageInTicks);
			this.animate(entity.itemAttackAnimationState, TrumpeterAnimation.ITEMATTACK1, ageInTicks);
			this.animate(entity.blowAttackAnimationState, TrumpeterAnimation.BLOW1, ageInTicks);
		} else {
			this.animate(entity.attackAnimationState, TrumpeterAnimation.ATTACK2, ageInTicks);
			this.animate(entity.itemAttackAnimationState, TrumpeterAnimation.ITEMATTACK2, ageInTicks);
			this.animate(entity.blowAttackAnimationState, TrumpeterAnimation.BLOW2, ageInTicks);
		}

		// The main-hand shield pose plays only while f_102608_ is zero or less, so it gives way
		// while that value is positive; the off-hand shield plays either way. Handedness swaps
		// SHIELD1 and SHIELD2 between the two hands.
		if(!entity.m_21526_()) {
			if(this.f_102608_ <= 0) {
				this.animate(entity.shieldUseMainhandAnimationState, HumanoidAnimation.SHIELD2, ageInTicks);
			}
			this.animate(entity.shieldUseOffhandAnimationState, HumanoidAnimation.SHIELD1, ageInTicks);
		} else {
			if(this.f_102608_ <= 0) {
				this.animate(entity.shieldUseMainhandAnimationState, HumanoidAnimation.SHIELD1, ageInTicks);
			}
			this.animate(entity.shieldUseOffhandAnimationState, HumanoidAnimation.SHIELD2, ageInTicks);
		}

		// While the entity's f_20919_ is 0, the arms part is scaled to zero on all three axes and
		// so collapses to nothing.
		if (entity.f_20919_ == 0) {
			this.arms.f_233553_ = 0.0F;
			this.arms.f_233554_ = 0.0F;
			this.arms.f_233555_ = 0.0F;
		}

		// These copies run after every animation, so each outer part takes on the final pose of
		// the part it wraps.
		this.hatOld.m_104315_(this.head);
		this.jacket.m_104315_(this.body);
		this.left_sleeve.m_104315_(this.left_arm);
		this.right_sleeve.m_104315_(this.right_arm);
		this.left_pants.m_104315_(this.left_leg);
		this.right_pants.m_104315_(this.right_leg);
	}
}
