/*
 * Subclass of BaseSpearEntity with no behaviour of its own, fixing only its constants. Both
 * constructors pass 4 to the base. The type-and-level constructor supplies a shared SPEAR stack,
 * and the other supplies the registered THROWN_SPEAR type with the caller's stack.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownSpearEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.SPEAR.get());
    private static final EntityType<ThrownSpearEntity> type = BravirenVillageEntityType.THROWN_SPEAR.get();

    public ThrownSpearEntity(EntityType<? extends ThrownSpearEntity> entityType, Level level) {
        super(entityType, level, item, 4);
    }

    public ThrownSpearEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(level, livingEntity, itemStack, type, 4);
    }
}
