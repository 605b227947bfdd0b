/*
 * Builds a WildernessBullChargeGoal by hand for a bull at x 0 whose target is a carved hound at x
 * 10. It calls m_8036_, m_8056_ and m_8037_ once each, in that order, and checks that
 * getRushAddTick is above zero.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.CarvedHoundEntity;
import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A wilderness bull with a target ten blocks off charges it (WildernessBullChargeGoal): its rush counter is fed. */
class WildernessBullChargeGoalTest {
    @Test
    void chargesAFarTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        WildernessBullEntity bull = BravirenVillageEntityType.WILDERNESS_BULL.get().m_20615_(level);
        bull.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(bull);
        CarvedHoundEntity target = BravirenVillageEntityType.CARVED_HOUND.get().m_20615_(level);
        target.m_7678_(10.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(target);

        // The target is set before the goal is built and before m_8036_ is asked, since that
        // answer depends on there being a target ten blocks off.
        bull.m_6710_(target);
        WildernessBullChargeGoal charge = new WildernessBullChargeGoal(bull);
        // Checking m_8036_ on its own gives a separate failure message when the charge never
        // starts, distinct from one where it starts but the counter stays at zero.
        assertTrue(charge.m_8036_(), "the bull does not start a charge at a target ten blocks off");
        charge.m_8056_();
        // The goal is driven directly, not through the bull's goal selector, and m_8037_ runs only
        // once, so that single call must feed the rush counter.
        charge.m_8037_();

        assertTrue(bull.getRushAddTick() > 0, "the bull did not charge: rush counter " + bull.getRushAddTick());
    }
}
