package com.braviren.jerotesvillage.entity.Shoot.ThrowingBall;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * A thrown glass ball: a plain throwing ball showing glass (or the glass block it was blasted
 * out of, as a bomb throws the glass it breaks); it hurts by its speed and bounces as it is set.
 */
public class GlassThrowingBallEntity extends BaseThrowingBallEntity {
    public GlassThrowingBallEntity(EntityType<? extends GlassThrowingBallEntity> type, Level level) {
        super(type, level);
    }

    /** Thrown by thrower. */
    @SuppressWarnings("unchecked")
    public GlassThrowingBallEntity(Level level, LivingEntity thrower) {
        // The registered type is cast before it is passed on. The cast is unchecked, which is why
        // the warning is suppressed here and in the constructor below.
        super((EntityType<? extends BaseThrowingBallEntity>) BravirenVillageEntityType.GLASS_THROWING_BALL.get(), thrower, level);
    }

    /** Set flying from x, y, z (a blasted glass block). */
    @SuppressWarnings("unchecked")
    public GlassThrowingBallEntity(Level level, double x, double y, double z) {
        // No thrower is given, so the ball starts at x, y, z with nothing as its owner.
        super((EntityType<? extends BaseThrowingBallEntity>) BravirenVillageEntityType.GLASS_THROWING_BALL.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return BravirenVillageItems.GLASS_THROWING_BALL.get();
    }
}
