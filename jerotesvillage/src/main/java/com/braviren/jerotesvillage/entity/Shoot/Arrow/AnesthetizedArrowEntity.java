/*
 * Defines an arrow projectile with a base damage of 2.0, which each of its three constructors
 * passes to BaseArrowEntity along with an item stack and entity type. All hit, damage and save
 * logic stays in the base class.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AnesthetizedArrowEntity extends BaseArrowEntity {


    /**
     * Built once from the item registry when the class loads and shared by every instance created
     * through the first constructor.
     */
    public static final ItemStack item = new ItemStack(BravirenVillageItems.ANESTHETIZED_ARROW.get());

    private static final EntityType<AnesthetizedArrowEntity> type = BravirenVillageEntityType.ANESTHETIZED_ARROW.get();

    /**
     * The type comes from the caller rather than the static type field, unlike the other two
     * constructors.
     */
    public AnesthetizedArrowEntity(EntityType<? extends AnesthetizedArrowEntity> entityType, Level worldIn) {
        super(entityType, worldIn, item, 2.0D);
    }


    public AnesthetizedArrowEntity(Level levelIn, LivingEntity shooter, ItemStack stack) {
        super(levelIn, shooter, stack, type, 2.0D);
    }

    public AnesthetizedArrowEntity(Level levelIn, double x, double y, double z, ItemStack stack) {
        super(levelIn, x, y, z, stack, type, 2.0D);
    }


}
