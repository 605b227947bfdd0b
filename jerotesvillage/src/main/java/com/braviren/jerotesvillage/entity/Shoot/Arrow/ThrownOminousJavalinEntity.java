/*
 * Subclass of BaseSpearEntity with no behaviour of its own, fixing only its constants. Both
 * constructors pass 9 to the base. The type-and-level constructor supplies a shared IRON_SPEAR
 * stack, and the other supplies the registered OMINOUS_JAVALIN type with the caller's stack.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownOminousJavalinEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.IRON_SPEAR.get());
    private static final EntityType<ThrownOminousJavalinEntity> type = BravirenVillageEntityType.OMINOUS_JAVALIN.get();

    public ThrownOminousJavalinEntity(EntityType<? extends ThrownOminousJavalinEntity> entityType, Level level) {
        super(entityType, level, item, 9);
    }

    public ThrownOminousJavalinEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(level, livingEntity, itemStack, type, 9);
    }
}
