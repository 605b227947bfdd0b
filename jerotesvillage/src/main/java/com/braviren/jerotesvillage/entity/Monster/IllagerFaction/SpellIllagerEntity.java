package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.level.Level;

/**
 * Base of the mod's spellcasting illagers (sorcerers, lamp wizard, gaviler, teleporter...).
 * spellTick counts down the ticks of the spell being cast (the casters set it when they start a
 * spell, on clients through their entity events); customSpell is the spell whose casting pose
 * they show (none, null, by default). teleportCooldown counts down the ticks before the illager may
 * teleport again.
 */
public abstract class SpellIllagerEntity extends SpellcasterIllager {
	/** Ticks before the illager may teleport again; illagers summoned by the ominous probe wait 24 seconds. */
	public int teleportCooldown;
	/** Ticks left of the spell being cast; 0 when not casting. */
	public int spellTick;

	public SpellIllagerEntity(EntityType<? extends SpellIllagerEntity> type, Level level) {
		super(type, level);
	}

	/** A caster's health, speed and follow range (the warlock, cycloner and necromancy sorcerer keep these). */
	public static AttributeSupplier.Builder createAttributes() {
		// Built on Mob.m_21552_. The lamp wizard and teleporter build their own attributes from
		// Monster.m_33035_ instead.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 24.0D)
				.m_22268_(Attributes.f_22279_, 0.5D)
				.m_22268_(Attributes.f_22277_, 24.0D);
	}

	/** A caster strolls and looks about, and targets whoever hurt it, players and villagers. */
	@Override
	protected void m_8099_() {
		// There is no super call, so anything the superclass chain adds in this method is skipped.
		// Subclasses that call super get these goals plus their own.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
	}

	/** The spell being cast, for its casting pose and particles; null for none. */
	public SpellcasterIllager.IllagerSpell customSpell() {
		return null;
	}

	/** Whether a spell is being cast. */
	public boolean isCastingCustomSpell() {
		// Becomes false on the tick spellTick reaches 0.
		return this.spellTick > 0;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Both counters stop at zero. This runs on both sides, so a client count started by an
		// entity event runs down the same way.
		if (this.spellTick > 0) {
			--this.spellTick;
		}
		if (this.teleportCooldown > 0) {
			--this.teleportCooldown;
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// This class saves only the teleport cooldown. spellTick is not written here, so from this
		// class alone a cast in progress does not survive reload.
		tag.m_128405_("TeleportCooldown", this.teleportCooldown);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// A missing key reads as 0.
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

	/** No casting sound of its own; subclasses that have one override this. */
	@Override
	protected SoundEvent m_7894_() {
		return null;
	}
}
