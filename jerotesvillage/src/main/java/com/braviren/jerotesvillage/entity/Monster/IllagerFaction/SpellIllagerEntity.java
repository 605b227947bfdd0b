package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import net.minecraft.nbt.CompoundTag;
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
public class SpellIllagerEntity extends SpellcasterIllager {
	/** Ticks before the illager may teleport again; illagers summoned by the ominous probe wait 24 seconds. */
	public int teleportCooldown;
	/** Ticks left of the spell being cast; 0 when not casting. */
	public int spellTick;

	public SpellIllagerEntity(EntityType<? extends SpellIllagerEntity> type, Level level) {
		super(type, level);
	}

	/** The spell being cast, for its casting pose and particles; null for none. */
	public SpellcasterIllager.IllagerSpell customSpell() {
		return null;
	}

	/** Whether a spell is being cast. */
	public boolean isCastingCustomSpell() {
		return this.spellTick > 0;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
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
		tag.m_128405_("TeleportCooldown", this.teleportCooldown);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.teleportCooldown = tag.m_128451_("TeleportCooldown");
	}
}
