/*
 * Subclass of BaseSpearEntity with no behaviour of its own, fixing only its constants. Both
 * constructors pass 9 to the base. The type-and-level constructor supplies a shared QOAIKU_TRIDENT
 * stack, and the other supplies the registered THROWN_QOAIKU_TRIDENT type with the caller's stack.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownQoaikuTridentEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.QOAIKU_TRIDENT.get());
    private static final EntityType<ThrownQoaikuTridentEntity> type = BravirenVillageEntityType.THROWN_QOAIKU_TRIDENT.get();

    public ThrownQoaikuTridentEntity(EntityType<? extends ThrownQoaikuTridentEntity> entityType, Level level) {
        super(entityType, level, item, 9);
    }

    public ThrownQoaikuTridentEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(level, livingEntity, itemStack, type, 9);
    }
}
