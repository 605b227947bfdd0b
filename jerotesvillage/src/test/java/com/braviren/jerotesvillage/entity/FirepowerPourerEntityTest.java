/*
 * Spawns a firepower pourer and builds a zombie keeper that is never added to the level. It
 * damages the pourer's chainsaw field for 5.0 with a source made from the keeper's m_269291_, then
 * checks that the pourer's own health dropped.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.FirepowerPourerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.ZombieKeeperEntity;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A blow that lands on the firepower pourer's chainsaw (its chainsaw part) wounds the pourer itself. */
class FirepowerPourerEntityTest {
    @Test
    void hitOnTheChainsawPartHurtsThePourer() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        FirepowerPourerEntity pourer = BravirenVillageEntityType.FIREPOWER_POURER.get().m_20615_(level);
        pourer.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(pourer);
        // The keeper only supplies the damage source; it is never positioned, added or ticked.
        ZombieKeeperEntity attacker = BravirenVillageEntityType.ZOMBIE_KEEPER.get().m_20615_(level);
        float before = pourer.m_21223_();

        // The hit goes to the chainsaw part rather than the pourer, so a pass means damage to the
        // part reaches its owner.
        pourer.chainsaw.m_6469_(attacker.m_269291_().m_269333_(attacker), 5.0F);

        assertTrue(pourer.m_21223_() < before, "the pourer was not hurt: health " + pourer.m_21223_());
    }
}
