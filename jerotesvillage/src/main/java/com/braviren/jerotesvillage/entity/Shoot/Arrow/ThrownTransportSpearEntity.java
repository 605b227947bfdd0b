/*
 * Defines a thrown spear on BaseSpearEntity that uses the value 3.0f. Built from a type and a
 * level, it takes a stored transport spear stack. Built from a shooter, it takes the caller's
 * stack and this class's registered type.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTransportSpearEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.TRANSPORT_SPEAR.get());
    private static final EntityType<ThrownTransportSpearEntity> type = BravirenVillageEntityType.THROWN_TRANSPORT_SPEAR.get();

    /**
     * Both constructors give 3.0f, so the value does not depend on which one creates the entity.
     */
    public ThrownTransportSpearEntity(EntityType<? extends ThrownTransportSpearEntity> entityType, Level level) {
        super(entityType, level, item, 3.0f);
    }

    public ThrownTransportSpearEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, type, 3.0f);
    }
}
