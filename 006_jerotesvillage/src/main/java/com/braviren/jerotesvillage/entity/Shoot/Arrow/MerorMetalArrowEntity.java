/*
 * Arrow of the MEROR_METAL_ARROW entity type that passes 6.0 to each parent constructor. The
 * shared MEROR_METAL_ARROW stack is used only by the type-only constructor; the other two use the
 * caller's stack.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MerorMetalArrowEntity extends BaseArrowEntity {

    /**
     * Both static fields are read through get() once, when the class is initialized.
     */
    public static final ItemStack item = new ItemStack(BravirenVillageItems.MEROR_METAL_ARROW.get());
    private static final EntityType<MerorMetalArrowEntity> type = BravirenVillageEntityType.MEROR_METAL_ARROW.get();

    public MerorMetalArrowEntity(EntityType<? extends MerorMetalArrowEntity> entityType, Level level) {
        super(entityType,level,item,6.0);
    }

    public MerorMetalArrowEntity(Level level, LivingEntity shooter, ItemStack itemStack) {
        super(level,shooter,itemStack,type,6.0);
    }

    public MerorMetalArrowEntity(Level level, double x, double y, double z, ItemStack itemStack) {
        super(level,x,y,z,itemStack,type,6.0);
    }
}
