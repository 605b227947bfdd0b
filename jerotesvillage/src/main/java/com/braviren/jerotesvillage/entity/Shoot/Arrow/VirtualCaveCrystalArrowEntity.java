package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Crystal arrow of the virtual cave, base damage 2.5 (as its item says); BaseArrowEntity gives it
 * the damage type that ignores the target's hurt cooldown.
 */
public class VirtualCaveCrystalArrowEntity extends BaseArrowEntity {
    /**
     * Used by the entity type factory; with no stack given, the arrow carries a fresh crystal
     * arrow item.
     */
    public VirtualCaveCrystalArrowEntity(EntityType<? extends VirtualCaveCrystalArrowEntity> type, Level level) {
        super(type, level, new ItemStack(BravirenVillageItems.VIRTUAL_CAVE_CRYSTAL_ARROW.get()), 2.5D);
    }

    /**
     * All three constructors pass 2.5 as base damage, so a change to it must be made in each one.
     */
    public VirtualCaveCrystalArrowEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, BravirenVillageEntityType.VIRTUAL_CAVE_CRYSTAL_ARROW.get(), 2.5D);
    }

    public VirtualCaveCrystalArrowEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z, stack, BravirenVillageEntityType.VIRTUAL_CAVE_CRYSTAL_ARROW.get(), 2.5D);
    }
}
