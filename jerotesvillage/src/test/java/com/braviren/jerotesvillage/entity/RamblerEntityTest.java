/*
 * Spawns a wilderness rambler at the origin and a carved hound one block away along x. It records
 * the hound's health and applies 2 damage to the rambler, with a source built from the hound. It
 * then ticks until the hound's health drops or 60 ticks pass. Finally it checks that the hound is
 * the rambler's target and that the hound was hurt.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.CarvedHoundEntity;
import com.braviren.jerotesvillage.entity.Animal.RamblerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A wilderness rambler that is hurt strikes back at its attacker (RamblerEntity gives only wilderness ramblers and envoys HurtByTargetGoal). */
class RamblerEntityTest {
    @Test
    void hurtRamblerBitesItsAttackerBack() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        RamblerEntity rambler = BravirenVillageEntityType.WILDERNESS_RAMBLER.get().m_20615_(level);
        rambler.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(rambler);
        CarvedHoundEntity hound = BravirenVillageEntityType.CARVED_HOUND.get().m_20615_(level);
        hound.m_7678_(1.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(hound);
        float before = hound.m_21223_();

        // The source comes from the hound's own m_269291_ with the hound passed in, so the hound
        // is the attacker the rambler should answer.
        rambler.m_6469_(hound.m_269291_().m_269333_(hound), 2.0F);
        // The loop condition ends the ticks as soon as the hound's health falls below the recorded
        // value, with 60 ticks as the limit.
        for (int i = 0; i < 60 && hound.m_21223_() >= before; i++) {
            level.tickEntities();
        }

        assertSame(hound, rambler.m_5448_());
        // The message reports the hound's final health, which helps tell "never bit" apart from a
        // bite that did no damage.
        assertTrue(hound.m_21223_() < before, "the rambler did not bite back: hound health " + hound.m_21223_());
    }
}
