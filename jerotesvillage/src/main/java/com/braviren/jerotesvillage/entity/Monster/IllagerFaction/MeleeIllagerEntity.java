package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Base of the mod's fighting illagers (banner bearer, blaster, javelin thrower, trumpeter,
 * defector, zombie keeper...). When its spawn is finalised (not a conversion) an illager takes
 * the weapon and off-hand item its kind picks (createSpawnWeapon, createSpawnOffhand; nothing by
 * default), then its kind's other default equipment (m_213945_, which the kinds that spawn with
 * only their picks leave empty). teleportCooldown counts down the ticks before it may teleport
 * again.
 */
public abstract class MeleeIllagerEntity extends AbstractIllager implements BravirenVillageEntity {
	/** Ticks before the illager may teleport again; illagers summoned by the ominous probe wait 24 seconds. */
	public int teleportCooldown;
	/** Plays while the illager blocks with a shield held in its main hand (the models pose that arm). */
	public AnimationState shieldUseMainhandAnimationState = new AnimationState();
	/** Plays while the illager blocks with a shield held in its off hand. */
	public AnimationState shieldUseOffhandAnimationState = new AnimationState();

	public MeleeIllagerEntity(EntityType<? extends MeleeIllagerEntity> type, Level level) {
		super(type, level);
	}

	/** The weapon the illager spawns with; weaponRandom is a random value in 0..1. */
	public ItemStack createSpawnWeapon(float weaponRandom) {
		return ItemStack.f_41583_;
	}

	/** The off-hand item the illager spawns with; weaponRandom is a random value in 0..1. */
	public ItemStack createSpawnOffhand(float weaponRandom) {
		return ItemStack.f_41583_;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficultyInstance, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
		groupData = super.m_6518_(level, difficultyInstance, spawnType, groupData, tag);
		if (spawnType != MobSpawnType.CONVERSION) {
			// Weapon and off-hand use separate rolls, so their picks are independent.
			RandomSource randomSource = level.m_213780_();
			// Equipment set here comes after the superclass call, so it replaces whatever that
			// call put in the hands.
			this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon(randomSource.m_188501_()));
			this.m_8061_(EquipmentSlot.OFFHAND, this.createSpawnOffhand(randomSource.m_188501_()));
			// Runs after both picks, so any hand item it sets wins. The slavery supervisor's
			// hammer whip replaces createSpawnWeapon's result this way.
			this.m_213945_(randomSource, difficultyInstance);
		}
		return groupData;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Stops at zero, so the cooldown never goes negative from here.
		if (this.teleportCooldown > 0) {
			--this.teleportCooldown;
		}
		// The shield poses play only while the illager fights and is raising a shield; the off-hand
		// shield is checked first.
		if (this.m_5912_() && this.m_6117_() && this.m_21211_().m_41720_() instanceof ShieldItem) {
			if (this.m_21206_().m_41720_() instanceof ShieldItem) {
				// Each branch starts one pose and stops the other, so at most one shield pose is
				// active at a time.
				this.shieldUseOffhandAnimationState.m_216982_(this.f_19797_);
				this.shieldUseMainhandAnimationState.m_216973_();
			} else {
				this.shieldUseOffhandAnimationState.m_216973_();
				this.shieldUseMainhandAnimationState.m_216982_(this.f_19797_);
			}
		} else {
			this.shieldUseOffhandAnimationState.m_216973_();
			this.shieldUseMainhandAnimationState.m_216973_();
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("TeleportCooldown", this.teleportCooldown);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// A missing key reads as 0, so an illager saved without it may teleport at once.
		this.teleportCooldown = tag.m_128451_("TeleportCooldown");
	}

	/** No raid buffs; subclasses that have some override this. */
	@Override
	public void m_7895_(int wave, boolean unused) {
	}

	/** No celebrate sound of its own; subclasses that have one override this. */
	@Override
	public SoundEvent m_7930_() {
		return null;
	}
}
