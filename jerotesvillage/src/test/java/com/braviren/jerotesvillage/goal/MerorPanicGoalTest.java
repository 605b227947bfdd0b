/*
 * Places a meror merchant at the origin and a carved hound 10 blocks along x that has the merchant
 * as its target. After one tick it expects MerorPanicGoal among the merchant's running goals. The
 * merchant is never hurt, so the goal can start only through its check for a mob targeting the
 * merchant inside the merchant's box inflated by its follow range.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.CarvedHoundEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorMerchantEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A meror merchant that a mob ten blocks off has as its target, unhurt yet, panics (MerorPanicGoal) and runs. */
class MerorPanicGoalTest {
    @Test
    void aMerchantChasedButNotHurtPanics() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        MerorMerchantEntity merchant = BravirenVillageEntityType.MEROR_MERCHANT.get().m_20615_(level);
        merchant.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(merchant);
        CarvedHoundEntity hound = BravirenVillageEntityType.CARVED_HOUND.get().m_20615_(level);
        hound.m_7678_(10.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(hound);
        // The target is set directly and no damage is dealt, so only the targeting half of the
        // goal's start condition can be true.
        hound.m_6710_(merchant);

        // A single tick, with no other change to the level.
        level.tickEntities();

        assertTrue(merchant.f_21345_.m_25386_().anyMatch(w -> w.m_26015_() instanceof MerorPanicGoal), "the chased merchant does not panic");
    }
}
