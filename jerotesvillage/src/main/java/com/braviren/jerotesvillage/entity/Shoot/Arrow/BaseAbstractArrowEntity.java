package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A shot of this mod that flies like an arrow and carries the item it was shot as (a thrown
 * knife, a rapier's thrust); that item is what a player gets back on picking it up.
 */
public abstract class BaseAbstractArrowEntity extends AbstractArrow {
    private ItemStack pickupItem;

    protected BaseAbstractArrowEntity(EntityType<? extends AbstractArrow> entityType, Level level, ItemStack pickupItem) {
        super(entityType, level);
        // A null stack becomes empty. The stack is copied, so the caller's later changes do not
        // reach the pickup item.
        this.pickupItem = pickupItem == null ? ItemStack.f_41583_ : pickupItem.m_41777_();
    }

    /** Shot by shooter from its eyes. */
    protected BaseAbstractArrowEntity(EntityType<? extends AbstractArrow> entityType, LivingEntity shooter, Level level, ItemStack pickupItem) {
        super(entityType, shooter, level);
        this.pickupItem = pickupItem == null ? ItemStack.f_41583_ : pickupItem.m_41777_();
    }

    /** Made at x, y, z. */
    protected BaseAbstractArrowEntity(EntityType<? extends AbstractArrow> entityType, double x, double y, double z, Level level, ItemStack pickupItem) {
        this(entityType, level, pickupItem);
        // The position is set after the base setup has run, so it overrides any starting position.
        this.m_6034_(x, y, z);
    }

    /** The item a player gets back on picking it up. */
    @Override
    protected ItemStack m_7941_() {
        // A copy is handed out each time, so the stored item is never changed by whoever receives
        // it.
        return this.pickupItem.m_41777_();
    }
}
