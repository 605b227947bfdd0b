package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A bolt shot by the Serpon crossbow turret for its rider (the shooter). The turret sets it
 * critical, piercing and unpickable; the turret itself takes no damage from its own bolts. Its
 * item is the stack it was shot from (an arrow).
 */
public class SerponCrossbowTurretArrowEntity extends AbstractArrow {
	/**
	 * Never read from or written to NBT, so a bolt loaded from a save holds this default stack.
	 */
	private ItemStack pickupStack = new ItemStack(Items.f_42412_);

	public SerponCrossbowTurretArrowEntity(EntityType<? extends SerponCrossbowTurretArrowEntity> entityType, Level level) {
		super(entityType, level);
	}

	public SerponCrossbowTurretArrowEntity(Level level, LivingEntity shooter, ItemStack pickupStack) {
		super(type(), shooter, level);
		// Copied so that later changes to the shooter's stack do not reach the bolt.
		this.pickupStack = pickupStack.m_41777_();
	}

	/** The stack it was shot from. */
	@Override
	protected ItemStack m_7941_() {
		return this.pickupStack.m_41777_();
	}

	/** Its entity type, "jerotesvillage:serpon_crossbow_turret_arrow". */
	@SuppressWarnings("unchecked")
	private static EntityType<SerponCrossbowTurretArrowEntity> type() {
		// Looked up on every shot; the unchecked cast holds only if this id is registered for this
		// class.
		return (EntityType<SerponCrossbowTurretArrowEntity>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("jerotesvillage", "serpon_crossbow_turret_arrow"));
	}
}
