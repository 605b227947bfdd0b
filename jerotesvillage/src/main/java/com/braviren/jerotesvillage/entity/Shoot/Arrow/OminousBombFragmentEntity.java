package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A fragment an ominous bomb throws about when it explodes: flies and hurts like an arrow and
 * gives nothing back when picked up.
 */
public class OminousBombFragmentEntity extends BaseArrowEntity {
    public OminousBombFragmentEntity(EntityType<? extends OminousBombFragmentEntity> entityType, Level level) {
        // Every fragment gets the same shared stack constant, and the same 2.0 that the serpon
        // dart passes.
        super(entityType, level, ItemStack.f_41583_, 2.0D);
    }
}
