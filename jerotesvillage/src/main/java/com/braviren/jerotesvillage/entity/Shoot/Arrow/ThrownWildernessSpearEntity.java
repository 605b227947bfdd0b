/*
 * Defines a thrown spear passing 14.0f to BaseSpearEntity, the largest value among these spear
 * classes. The type-and-level constructor uses a stored wilderness spear stack. The shooter
 * constructor keeps the stack it is given and this class's registered type.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownWildernessSpearEntity extends BaseSpearEntity {
    /**
     * One stack object, made at class load, shared by every instance from the first constructor.
     */
    private static final ItemStack item = new ItemStack(BravirenVillageItems.WILDERNESS_SPEAR.get());
    private static final EntityType<ThrownWildernessSpearEntity> type = BravirenVillageEntityType.THROWN_WILDERNESS_SPEAR.get();

    public ThrownWildernessSpearEntity(EntityType<? extends ThrownWildernessSpearEntity> entityType, Level level) {
        super(entityType, level, item, 14.0f);
    }

    public ThrownWildernessSpearEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, type, 14.0f);
    }
}
