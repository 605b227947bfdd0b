/*
 * Sets up a Wonderlin mob on BaseWonderlinEntity with five attribute values and a broad set of
 * spell, magic-combat, ranged, kick, melee and avoid goals. Eleven goals share priority 1 and
 * three share priority 2. One kick-targeting goal goes into the target selector at priority 3.
 * canRush is fixed to true.
 */
package com.braviren.jerotesvillage.entity.Neutral.Wonderlin;

import com.braviren.braviren.goal.BravirenAddSpellAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIVMagicAttackGoal;
import com.braviren.braviren.goal.BravirenMainSpellAttackGoal;
import com.braviren.braviren.goal.BravirenRangedBowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedCrossbowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedSpearAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.jerotesvillage.goal.WonderlinKickAttackGoal;
import com.braviren.jerotesvillage.goal.WonderlinKickTargetGoal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class WonderlinEntity extends BaseWonderlinEntity{

	public WonderlinEntity(EntityType<? extends WonderlinEntity> entityType, Level level) {
		super(entityType, level);
		this.f_21364_ = 5;
	}

	/**
	 * Each m_22268_ result is assigned back to builder, so the five values build up on the base
	 * from Mob.m_21552_ in order.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.32d);
		builder = builder.m_22268_(Attributes.f_22276_, 14d);
		builder = builder.m_22268_(Attributes.f_22282_, 0.0d);
		builder = builder.m_22268_(Attributes.f_22281_, 2d);
		builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
		return builder;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
		// getSpellLevel() is called here at registration, so both spell goals receive the level
		// that holds when m_8099_ runs, and they differ only in their third argument, 60 against
		// 180.
		this.f_21345_.m_25352_(1, new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5f));
		this.f_21345_.m_25352_(1, new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5f));
		// meleeOrRangeDistance() is likewise evaluated once per call here and passed to the four
		// combat goals and the spear goal.
		this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5D, 15f, this.meleeOrRangeDistance()));
		this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2D, true, this.meleeOrRangeDistance()));
		this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5D, 15f, this.meleeOrRangeDistance()));
		this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5D, 15f, this.meleeOrRangeDistance()));
		this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5D, 20, 15.0F));
		this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0D, 15.0F));
		this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4D, 40, 12.0F));
		this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal(this, 1.0D, 60, 12.0F, this.meleeOrRangeDistance()));
		// Kick, melee and avoid goals share priority 2, one step after the priority-1 group.
		this.f_21345_.m_25352_(2, new WonderlinKickAttackGoal(this));
		this.f_21345_.m_25352_(2, new WonderlinMeleeAttackGoal(this));
		this.f_21345_.m_25352_(2, new WonderlinAvoidGoal(this));
		// The diamond operator lets the type argument be inferred from this and
		// LivingEntity.class.
		this.f_21346_.m_25352_(3, new WonderlinKickTargetGoal<>(this, LivingEntity.class, false));
	}

	/**
	 * Returns true with no condition, so canRush gives the same answer for every WonderlinEntity.
	 */
	@Override
	public boolean canRush() {
		return true;
	}

}
