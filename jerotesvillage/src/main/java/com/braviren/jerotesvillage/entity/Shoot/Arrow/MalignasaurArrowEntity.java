/*
 * Arrow entity that passes 3 as the number argument to BaseArrowEntity from all three
 * constructors: the type-and-level form, the shooter form and the fixed x, y, z form.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class MalignasaurArrowEntity extends BaseArrowEntity {
    /**
     * Default stack for the type-and-level constructor, built once from MALIGNASAUR_ARROW and
     * shared by every entity made that way.
     */
    public static final ItemStack item = new ItemStack((ItemLike) BravirenVillageItems.MALIGNASAUR_ARROW.get());
    private static final EntityType<MalignasaurArrowEntity> type = BravirenVillageEntityType.MALIGNASAUR_ARROW.get();

    public MalignasaurArrowEntity(EntityType<? extends MalignasaurArrowEntity> type, Level worldIn) {
        super(type, worldIn, item, 3D);
    }

    public MalignasaurArrowEntity(Level worldIn, LivingEntity shooter, ItemStack stack) {
        super(worldIn, shooter, stack, type, 3D);
    }

    public MalignasaurArrowEntity(Level worldIn, double x, double y, double z, ItemStack stack) {
        super(worldIn, x, y, z, stack, type, 3D);
    }

}
