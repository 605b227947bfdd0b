/*
 * Defines an arrow projectile whose three constructors all pass a fixed base damage of 3.0 to
 * BaseArrowEntity, which does all hit and damage handling. The first constructor takes its entity
 * type from the caller, while the other two use the static type field.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AncientSecondRounderArrowEntity extends BaseArrowEntity {

    /**
     * Resolved from the item registry when the class loads, so the registry entry must already be
     * available before this class is first touched. Each constructor passes this one shared stack
     * to BaseArrowEntity.
     */
    public static final ItemStack item = new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_ARROW.get());

    /**
     * Resolved at class load like item. It is used by the shooter and position constructors, not
     * by the first constructor.
     */
    private static final EntityType<AncientSecondRounderArrowEntity> type = BravirenVillageEntityType.ANCIENT_SECOND_ROUNDER_ARROW.get();

    public AncientSecondRounderArrowEntity(EntityType<? extends AncientSecondRounderArrowEntity> entityType, Level level) {
        super(entityType, level, item, 3.0D);
    }


    public AncientSecondRounderArrowEntity(Level levelIn, LivingEntity shooter, ItemStack stack) {
        super(levelIn, shooter, stack, type, 3.0D);
    }

    public AncientSecondRounderArrowEntity(Level levelIn, double x, double y, double z, ItemStack stack) {
        super(levelIn, x, y, z, stack, type, 3.0D);
    }

}
