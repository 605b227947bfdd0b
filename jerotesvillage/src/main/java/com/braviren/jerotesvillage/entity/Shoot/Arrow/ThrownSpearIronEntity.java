/*
 * Defines a thrown spear that extends BaseSpearEntity and passes it 6.0f from both constructors. A
 * spear built from an entity type gets a default iron spear stack. A spear built from a shooter
 * keeps the caller's stack.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownSpearIronEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.IRON_SPEAR.get());
    /**
     * Looked up once when the class loads, so the lookup must already succeed by then.
     */
    private static final EntityType<ThrownSpearIronEntity> type = BravirenVillageEntityType.THROWN_IRON_SPEAR.get();

    public ThrownSpearIronEntity(EntityType<? extends ThrownSpearIronEntity> entityType, Level level) {
        super(entityType, level, item, 6.0f);
    }

    public ThrownSpearIronEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, type, 6.0f);
    }
}
