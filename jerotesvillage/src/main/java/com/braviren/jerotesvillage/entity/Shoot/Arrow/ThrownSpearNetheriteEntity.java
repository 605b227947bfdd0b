/*
 * Defines a thrown spear on BaseSpearEntity that uses the value 8.0f. With only a type and a
 * level, the constructor falls back to a stored netherite spear stack. The shooter constructor
 * takes the stack it is given and this class's registered type.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownSpearNetheriteEntity extends BaseSpearEntity {
    /**
     * Every instance built without a stack of its own shares this one stack object.
     */
    private static final ItemStack item = new ItemStack(BravirenVillageItems.NETHERITE_SPEAR.get());
    private static final EntityType<ThrownSpearNetheriteEntity> type = BravirenVillageEntityType.THROWN_NETHERITE_SPEAR.get();

    public ThrownSpearNetheriteEntity(EntityType<? extends ThrownSpearNetheriteEntity> entityType, Level level) {
        super(entityType, level, item, 8.0f);
    }

    public ThrownSpearNetheriteEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, type, 8.0f);
    }
}
