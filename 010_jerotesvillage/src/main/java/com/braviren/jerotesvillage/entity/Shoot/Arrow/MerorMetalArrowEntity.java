/*
 * An arrow on BaseArrowEntity with the base-class value 4.00F, a basePierce of 5, and canNotBreak
 * returning true. Unlike the charging classes, it keeps no life counter and overrides no save,
 * load or m_8119_ methods. Everything beyond these fixed values comes from BaseArrowEntity.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseArrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MerorMetalArrowEntity extends BaseArrowEntity {

    public static final ItemStack item = new ItemStack(BravirenVillageItems.MEROR_METAL_ARROW.get());
    private static final EntityType<MerorMetalArrowEntity> type = BravirenVillageEntityType.MEROR_METAL_ARROW.get();

    public MerorMetalArrowEntity(EntityType<? extends MerorMetalArrowEntity> entityType, Level level) {
        super(entityType, level, item, 4.00F);
    }

    public MerorMetalArrowEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(level, livingEntity, itemStack, type, 4.00F);
    }

    public MerorMetalArrowEntity(Level level, double x, double y, double z, ItemStack itemStack) {
        super(level, x, y, z, itemStack, type, 4.00F);
    }

    /**
     * Fixed at 5 for every instance, whatever stack was used to create it.
     */
    public int basePierce() {
        return 5;
    }

    public boolean canNotBreak() {
        return true;
    }

    protected float m_6882_() {
        return 1.0F;
    }

}
