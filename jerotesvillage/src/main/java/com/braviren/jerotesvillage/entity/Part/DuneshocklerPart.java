package com.braviren.jerotesvillage.entity.Part;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * One body segment of the duneshockler: the duneshockler spawns a chain of seven, each following
 * the one before it (its parent) at the given radius, yaw angle and height offset. The true parent
 * is the duneshockler itself, which takes the damage dealt to any segment.
 */
public class DuneshocklerPart extends WarPythonBasePartLivingEntity {
	/**
	 * Held as a UUID so it can be saved and looked up again from the server level. It is null
	 * until setTrueParent runs or a saved tag supplies it.
	 */
	@Nullable
	private UUID trueParentId;

	public DuneshocklerPart(EntityType<? extends DuneshocklerPart> type, Level level) {
		super(type, level);
	}

	public DuneshocklerPart(EntityType<? extends DuneshocklerPart> type, LivingEntity parent, LivingEntity trueParent, float radius, float angleYaw, float offsetY) {
		super(type, parent, radius, angleYaw, offsetY);
		this.setTrueParent(trueParent);
	}

	public void setTrueParent(Entity entity) {
		this.trueParentId = entity.m_20148_();
	}

	/** The duneshockler this segment belongs to; only found on the server. */
	@Nullable
	public Entity getTrueParent() {
		if (this.trueParentId != null && this.m_9236_() instanceof ServerLevel serverLevel) {
			return serverLevel.m_8791_(this.trueParentId);
		}
		return null;
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		if (this.m_6673_(damagesource)) {
			return super.m_6469_(damagesource, amount);
		}
		// Damage to a segment goes to the duneshockler, scaled like the damage of any body part.
		Entity trueParent = this.getTrueParent();
		// When no true parent is found, the segment takes the unscaled damage itself instead.
		return trueParent != null ? trueParent.m_6469_(damagesource, amount * this.damageMultiplier) : super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// The key is written only when an id is set and read only when present, so a segment saved
		// without one keeps a null id.
		if (this.trueParentId != null) {
			compound.m_128362_("TrueParentUUID", this.trueParentId);
		}
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128403_("TrueParentUUID")) {
			this.trueParentId = compound.m_128342_("TrueParentUUID");
		}
	}
}
