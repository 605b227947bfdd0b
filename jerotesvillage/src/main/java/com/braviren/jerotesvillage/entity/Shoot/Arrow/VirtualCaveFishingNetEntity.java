/*
 * Defines a thrown fishing net that reuses BaseSpearEntity, passing it 1.0f from both
 * constructors. The type-and-level path supplies a stored fishing net stack. The shooter path uses
 * the caller's stack and this class's registered type.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class VirtualCaveFishingNetEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.VIRTUAL_CAVE_FISHING_NET.get());
    /**
     * Resolved once at class load and used only when the entity is built from a shooter.
     */
    private static final EntityType<VirtualCaveFishingNetEntity> type = BravirenVillageEntityType.VIRTUAL_CAVE_FISHING_NET.get();

    public VirtualCaveFishingNetEntity(EntityType<? extends VirtualCaveFishingNetEntity> entityType, Level level) {
        super(entityType, level, item, 1.0f);
    }

    public VirtualCaveFishingNetEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, type,1.0f);
    }
}
