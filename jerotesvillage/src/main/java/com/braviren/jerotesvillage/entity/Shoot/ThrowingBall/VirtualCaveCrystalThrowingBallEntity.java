/*
 * Ties a plain throwing ball to the virtual cave crystal's entity type and item. It keeps the base
 * hit, with no extra effect, and the base bounce-or-drop behaviour.
 */
package com.braviren.jerotesvillage.entity.Shoot.ThrowingBall;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** A thrown crystal ball of the virtual cave: a plain hard ball that bounces. */
public class VirtualCaveCrystalThrowingBallEntity extends BaseThrowingBallEntity {
    public VirtualCaveCrystalThrowingBallEntity(EntityType<? extends VirtualCaveCrystalThrowingBallEntity> type, Level level) {
        super(type, level);
    }

    public VirtualCaveCrystalThrowingBallEntity(Level level, LivingEntity thrower) {
        // Uses the registered type, so a thrower only needs to pass the level and itself.
        super(BravirenVillageEntityType.VIRTUAL_CAVE_CRYSTAL_THROWING_BALL.get(), thrower, level);
    }

    @Override
    protected Item m_7881_() {
        // The default item: the ball shows it, and drops it, whenever no other item stack has been
        // set on the ball.
        return BravirenVillageItems.VIRTUAL_CAVE_CRYSTAL_THROWING_BALL.get();
    }
}
