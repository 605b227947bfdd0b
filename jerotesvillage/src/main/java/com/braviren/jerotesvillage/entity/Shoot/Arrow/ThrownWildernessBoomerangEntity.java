/*
 * Defines a thrown boomerang that reuses BaseSpearEntity unchanged, passing it 6.0f from both
 * constructors. The type-and-level path supplies a stored wilderness boomerang stack. The shooter
 * path keeps the given stack and uses this class's registered type.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownWildernessBoomerangEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.WILDERNESS_BOOMERANG.get());
    /**
     * Read from the registry once when the class loads, so the lookup must already succeed at that
     * point.
     */
    private static final EntityType<ThrownWildernessBoomerangEntity> type = BravirenVillageEntityType.THROWN_WILDERNESS_BOOMERANG.get();

    public ThrownWildernessBoomerangEntity(EntityType<? extends ThrownWildernessBoomerangEntity> entityType, Level level) {
        super(entityType, level, item, 6.0f);
    }

    public ThrownWildernessBoomerangEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, type, 6.0f);
    }
}
