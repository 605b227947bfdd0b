/*
 * Subclass of BaseSpearEntity with no behaviour of its own, fixing only its constants. Both
 * constructors pass 7 to the base. The type-and-level constructor supplies a shared DIAMOND_SPEAR
 * stack, and the other supplies the registered THROWN_DIAMOND_SPEAR type with the caller's stack.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownSpearDiamondEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.DIAMOND_SPEAR.get());
    private static final EntityType<ThrownSpearDiamondEntity> type = BravirenVillageEntityType.THROWN_DIAMOND_SPEAR.get();

    public ThrownSpearDiamondEntity(EntityType<? extends ThrownSpearDiamondEntity> entityType, Level level) {
        super(entityType, level, item, 7);
    }

    public ThrownSpearDiamondEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(level, livingEntity, itemStack, type, 7);
    }
}
