/*
 * Defines a thrown spear that always gives BaseSpearEntity the value 4.0f. One constructor pairs a
 * supplied entity type with a default golden spear stack. The other pairs a shooter and its stack
 * with this class's registered type.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownSpearGoldenEntity extends BaseSpearEntity {
    /**
     * Built once, when the class loads. The same stack object goes to every instance made by the
     * first constructor.
     */
    private static final ItemStack item = new ItemStack(BravirenVillageItems.GOLDEN_SPEAR.get());
    private static final EntityType<ThrownSpearGoldenEntity> type = BravirenVillageEntityType.THROWN_GOLDEN_SPEAR.get();

    public ThrownSpearGoldenEntity(EntityType<? extends ThrownSpearGoldenEntity> entityType, Level level) {
        super(entityType, level, item, 4.0f);
    }

    /**
     * The type is fixed to the registered one, so the caller only supplies the level, the shooter
     * and the stack.
     */
    public ThrownSpearGoldenEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, type, 4.0f);
    }
}
