package com.braviren.jerotesvillage.entity.in;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;

/** A mob that shoots with a bow. */
public interface UseBowEntity {
    /** How good a shot it is (its spread narrows as it rises); the bow users start at 15. */
    default int getBowLevel() { return 15; }

    /**
     * Shoots the bow it holds (the main hand's, else the offhand's) at the target. A bow with a
     * shot of its own for mobs (specialShootBullet) fires that; otherwise its arrow (the bow's own,
     * customBaseShootArrow, where useBaseShootArrow says so, else one of the ammunition the
     * shooter carries, with the draw's power) is aimed at a third of the target's height, raised
     * 0.2 per block of distance against the drop, and shot at speed 1.6 with a spread of
     * (20 - bowLevel) / 5, as the mobs aim their crossbow bolts.
     */
    default void useBowShoot(LivingEntity shooter, LivingEntity target, float power, int bowLevel, int magicSkillLevel) {
        // A main hand without a bow falls back to the offhand stack even when that holds no bow.
        // The check below then returns without shooting.
        ItemStack bow = shooter.m_21205_().m_41720_() instanceof BowItem ? shooter.m_21205_() : shooter.m_21206_();
        // When specialShootBullet returns true the bow has already fired its own shot, so the
        // ordinary arrow is skipped.
        if (!(bow.m_41720_() instanceof BowItem bowItem) || bowItem.specialShootBullet(shooter, target, power, bowLevel, magicSkillLevel)) {
            return;
        }
        AbstractArrow arrow = bowItem.useBaseShootArrow() ? bowItem.customBaseShootArrow(shooter, bow) : ProjectileUtil.m_37300_(shooter, shooter.m_6298_(bow), power);
        if (arrow == null) {
            return;
        }
        double dx = target.m_20185_() - shooter.m_20185_();
        // The height difference is taken from the arrow's spawn height, not the shooter's, because
        // the arrow starts from there.
        double dy = target.m_20227_(1.0D / 3.0D) - arrow.m_20186_();
        double dz = target.m_20189_() - shooter.m_20189_();
        // A bowLevel of 15 gives a spread of 1.0, and 20 or more gives 0. A target 10 blocks away
        // raises the aim by 2.0.
        arrow.m_6686_(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2D, dz, 1.6F, Math.max(0, 20 - bowLevel) / 5.0F);
        shooter.m_9236_().m_7967_(arrow);
    }
}
