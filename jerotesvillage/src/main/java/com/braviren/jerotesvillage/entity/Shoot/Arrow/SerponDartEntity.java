package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The dart a serpon blowpipe shoots: an arrow of this mod that gives back a serpon dart when
 * picked up.
 */
public class SerponDartEntity extends BaseArrowEntity {
    public SerponDartEntity(EntityType<? extends SerponDartEntity> entityType, Level level) {
        // A new stack is made for each dart, so no two darts share one.
        super(entityType, level, new ItemStack(BravirenVillageItems.SERPON_DART.get()), 2.0D);
    }

    /** Shot by shooter; the dart carries a copy of stack (the ammo it was made from). */
    @SuppressWarnings("unchecked")
    public SerponDartEntity(Level level, LivingEntity shooter, ItemStack stack) {
        // Passes the same 2.0 as the type-only constructor, so darts get it however they are made.
        super(level, shooter, stack, (EntityType<? extends BaseArrowEntity>) BravirenVillageEntityType.SERPON_DART.get(), 2.0D);
    }
}
