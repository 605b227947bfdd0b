package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * An arrow of this mod: it carries a copy of the arrow item it was shot as (given back when picked
 * up) and starts with its own base damage.
 */
public class BaseArrowEntity extends AbstractArrow {
    private final ItemStack arrowItem;

    public BaseArrowEntity(EntityType<? extends BaseArrowEntity> type, Level level, ItemStack item, double damage) {
        super(type, level);
        this.arrowItem = item == null ? ItemStack.f_41583_ : item.m_41777_();
        this.m_36781_(damage);
    }

    public BaseArrowEntity(Level level, LivingEntity shooter, ItemStack item, EntityType<? extends BaseArrowEntity> type, double damage) {
        super(type, shooter, level);
        this.arrowItem = item == null ? ItemStack.f_41583_ : item.m_41777_();
        this.m_36781_(damage);
    }

    public BaseArrowEntity(Level level, double x, double y, double z, ItemStack item, EntityType<? extends BaseArrowEntity> type, double damage) {
        this(type, level, item, damage);
        this.m_6034_(x, y, z);
    }

    /** The arrow item a player gets back on picking it up. */
    @Override
    protected ItemStack m_7941_() {
        return this.arrowItem.m_41777_();
    }
}
