/*
 * Defines a thrown spear whose constructors both pass 4.0f to BaseSpearEntity. One pairs a
 * supplied type with a stored wooden spear stack. The other pairs a shooter and stack with this
 * class's registered type.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownSpearWoodenEntity extends BaseSpearEntity {
    /**
     * Created once and shared by each instance made through the type-and-level constructor.
     */
    private static final ItemStack item = new ItemStack(BravirenVillageItems.WOODEN_SPEAR.get());
    private static final EntityType<ThrownSpearWoodenEntity> type = BravirenVillageEntityType.THROWN_WOODEN_SPEAR.get();

    public ThrownSpearWoodenEntity(EntityType<? extends ThrownSpearWoodenEntity> entityType, Level level) {
        super(entityType, level, item, 4.0f);
    }

    public ThrownSpearWoodenEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, type, 4.0f);
    }
}
