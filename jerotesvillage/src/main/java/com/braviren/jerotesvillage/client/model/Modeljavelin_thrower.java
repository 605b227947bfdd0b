/*
 * Poses a javelin-throwing illager on top of the inherited illager model, picking animation clips
 * from what the entity holds in its main hand and from its m_21526_ flag. Each frame every part is
 * reset, the head angles are applied, a walk clip and the entity's animation states are played,
 * and at the end the overlay parts copy the finished poses of their base parts.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.HumanoidAnimation;
import com.braviren.jerotesvillage.client.animation.JavelinThrowerAnimation;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.JavelinThrowerEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

public class Modeljavelin_thrower<T extends JavelinThrowerEntity> extends Modelillager<T> {
	
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "javelin_thrower"), "main");
	private final ModelPart head;
	private final ModelPart arms;
	private final ModelPart left_arm;
	private final ModelPart right_arm;

	public Modeljavelin_thrower(ModelPart root) {
		super(root);
		this.head = root.m_171324_("head");
		// arms hangs under the inherited body part, while the two single arms are children of
		// root.
		this.arms = this.body.m_171324_("arms");
		this.left_arm = root.m_171324_("left_arm");
		this.right_arm = root.m_171324_("right_arm");
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part goes back to its default pose first, so keyframe offsets from the previous
		// frame do not add up.
		this.root().m_171331_().forEach(ModelPart::m_233569_);
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

		// A non-empty main hand selects an item walk clip, variant 1 or 2 depending on m_21526_.
		// An empty hand plays the plain WALK clip.
		if(!entity.m_21205_().m_41619_()) {
			if(!entity.m_21526_()) {
				this.animateWalk(JavelinThrowerAnimation.ITEMWALK1, limbSwing, limbSwingAmount, 2F, 2F);
			}else {
				this.animateWalk(JavelinThrowerAnimation.ITEMWALK2, limbSwing, limbSwingAmount, 2F, 2F);
			}
		}else {
			this.animateWalk(JavelinThrowerAnimation.WALK, limbSwing, limbSwingAmount, 2F, 2F);
		}

		// flag1 is always true, so the separate arms are shown and the combined arms part is
		// hidden.
		boolean flag1 = true;
		this.left_arm.f_104207_ = flag1;
		this.right_arm.f_104207_ = flag1;
		this.arms.f_104207_ = !flag1;

		if(!entity.m_21526_()) {
			if(!entity.m_21205_().m_41619_()) {
				this.animate(entity.idleAnimationState, JavelinThrowerAnimation.JAVELINIDLE1, ageInTicks);
			}
			this.animate(entity.attackAnimationState, JavelinThrowerAnimation.ATTACK1, ageInTicks);
			this.animate(entity.itemAttackAnimationState, JavelinThrowerAnimation.JAVELINATTACK1, ageInTicks);
			this.animate(entity.throwAttackAnimationState, JavelinThrowerAnimation.THROW1, ageInTicks);
			this.animate(entity.throw2AnimationState, JavelinThrowerAnimation.THROW2, ageInTicks);
		}else {
			if(!entity.m_21205_().m_41619_()) {
				this.animate(entity.idleAnimationState, JavelinThrowerAnimation.JAVELINIDLE2, ageInTicks);
			}
			this.animate(entity.attackAnimationState, JavelinThrowerAnimation.ATTACK2, ageInTicks);
			this.animate(entity.itemAttackAnimationState, JavelinThrowerAnimation.JAVELINATTACK2, ageInTicks);
			this.animate(entity.throwAttackAnimationState, JavelinThrowerAnimation.THROW2, ageInTicks);
			this.animate(entity.throw2AnimationState, JavelinThrowerAnimation.THROW1, ageInTicks);
		}

		if(!entity.m_21526_()) {
			// The main-hand shield clip plays only while f_102608_ is at or below zero.
			if(this.f_102608_ <= 0) {
				this.animate(entity.shieldUseMainhandAnimationState, HumanoidAnimation.SHIELD2, ageInTicks);
			}
			this.animate(entity.shieldUseOffhandAnimationState, HumanoidAnimation.SHIELD1, ageInTicks);
		}else {
			if(this.f_102608_ <= 0) {
				this.animate(entity.shieldUseMainhandAnimationState, HumanoidAnimation.SHIELD1, ageInTicks);
			}
			this.animate(entity.shieldUseOffhandAnimationState, HumanoidAnimation.SHIELD2, ageInTicks);
		}

		// While f_20919_ is 0, the arms part is scaled to zero on all three axes.
		if (entity.f_20919_ == 0) {
			this.arms.f_233553_ = 0.0F;
			this.arms.f_233554_ = 0.0F;
			this.arms.f_233555_ = 0.0F;
		}
		
		// These copies come last so that each overlay follows the final animated pose of its base
		// part.
		this.hatOld.m_104315_(this.head);
		this.jacket.m_104315_(this.body);
		this.left_sleeve.m_104315_(this.left_arm);
		this.right_sleeve.m_104315_(this.right_arm);
		this.left_pants.m_104315_(this.left_leg);
		this.right_pants.m_104315_(this.right_leg);
	}
}
