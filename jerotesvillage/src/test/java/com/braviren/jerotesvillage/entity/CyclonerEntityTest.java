/*
 * Makes a player six blocks away a cycloner's target and calls m_8107_ on the cycloner exactly
 * once. It then checks that the f_82480_ part of the player's m_20184_ is above zero and that
 * isCastingCustomSpell reports true.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.CyclonerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A summoned cycloner whirls its target up into the air. */
class CyclonerEntityTest {
    @Test
    void cyclonerLiftsItsTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        CyclonerEntity cycloner = BravirenVillageEntityType.CYCLONER.get().m_20615_(level);
        cycloner.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(cycloner);
        Player player = new Player();
        player.m_7678_(6.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);

        cycloner.m_6710_(player);
        // There is a single m_8107_ call with no level tick around it, so the lift and the spell
        // state must both come from this first call after the target is set.
        cycloner.m_8107_();
        // Only the f_82480_ part must be positive; the whole vector goes into the failure message.
        assertTrue(player.m_20184_().f_82480_ > 0.0D, "the target was not lifted: motion " + player.m_20184_());
        assertTrue(cycloner.isCastingCustomSpell());
    }
}
