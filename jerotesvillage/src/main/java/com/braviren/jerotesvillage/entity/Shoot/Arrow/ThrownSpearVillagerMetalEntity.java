/*
 * Defines a thrown spear built on BaseSpearEntity with the value 7.0f. Creating it from an entity
 * type uses a shared villager-metal spear stack. Creating it from a shooter keeps the given stack
 * and uses this class's registered type.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownSpearVillagerMetalEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.VILLAGER_METAL_SPEAR.get());
    /**
     * Resolved from the registry once, at class load, and used only by the shooter constructor.
     */
    private static final EntityType<ThrownSpearVillagerMetalEntity> type = BravirenVillageEntityType.THROWN_VILLAGER_METAL_SPEAR.get();

    public ThrownSpearVillagerMetalEntity(EntityType<? extends ThrownSpearVillagerMetalEntity> entityType, Level level) {
        super(entityType, level, item, 7.0f);
    }

    public ThrownSpearVillagerMetalEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, type, 7.0f);
    }
}
