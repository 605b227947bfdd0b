/*
 * Arrow entity that passes 6 to BaseArrowEntity from all three constructors, the same number
 * MerorChargingBowArrowIIEntity uses, without that class's life limit or particles.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class MerorMetalArrowEntity extends BaseArrowEntity {
    /**
     * Default stack for the type-and-level constructor, built once from MEROR_METAL_ARROW and
     * shared by every entity made that way.
     */
    public static final ItemStack item = new ItemStack((ItemLike) BravirenVillageItems.MEROR_METAL_ARROW.get());
    private static final EntityType<MerorMetalArrowEntity> type = BravirenVillageEntityType.MEROR_METAL_ARROW.get();

    public MerorMetalArrowEntity(EntityType<? extends MerorMetalArrowEntity> type, Level worldIn) {
        super(type, worldIn, item, 6D);
    }

    public MerorMetalArrowEntity(Level worldIn, LivingEntity shooter, ItemStack stack) {
        super(worldIn, shooter, stack, type, 6D);
    }

    public MerorMetalArrowEntity(Level worldIn, double x, double y, double z, ItemStack stack) {
        super(worldIn, x, y, z, stack, type, 6D);
    }

}
