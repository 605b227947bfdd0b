/*
 * Arrow of the MALIGNASAUR_ARROW entity type that passes 3.0 to each parent constructor. Only the
 * type-only constructor falls back to the shared item stack; the other two keep the caller's
 * stack.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MalignasaurArrowEntity extends BaseArrowEntity {

    /**
     * Both static fields are read through get() once, when the class is initialized.
     */
    public static final ItemStack item = new ItemStack(BravirenVillageItems.MALIGNASAUR_ARROW.get());
    private static final EntityType<MalignasaurArrowEntity> type = BravirenVillageEntityType.MALIGNASAUR_ARROW.get();

    public MalignasaurArrowEntity(EntityType<? extends MalignasaurArrowEntity> entityType, Level level) {
        super(entityType,level,item,3.0);
    }

    public MalignasaurArrowEntity(Level level, LivingEntity shooter, ItemStack itemStack) {
        super(level,shooter,itemStack,type,3.0);
    }

    public MalignasaurArrowEntity(Level level, double x, double y, double z, ItemStack itemStack) {
        super(level,x,y,z,itemStack,type,3.0);
    }
}
