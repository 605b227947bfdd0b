/*
 * Creates one qoaiku and one ender stowaway from their registered entity types in a server level
 * and checks the faction name getCarvedFindFaction gives each, along with the two yes-or-no
 * faction checks.
 */
package com.braviren.jerotesvillage.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Humanoid.Qoaiku.QoaikuEntity;
import com.braviren.jerotesvillage.entity.Monster.Ender.EnderStowawayEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A qoaiku and an ender stowaway are sorted into the qoaiku alliance and the ender stowaway collective. */
class OtherEntityFactionFindTest {
    @Test
    void sortsTwoMobsIntoTheirFactions() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        QoaikuEntity qoaiku = BravirenVillageEntityType.QOAIKU.get().m_20615_(level);
        EnderStowawayEntity stowaway = BravirenVillageEntityType.ENDER_STOWAWAY.get().m_20615_(level);
        level.m_7967_(qoaiku);
        level.m_7967_(stowaway);

        // Faction names are compared as exact strings, so a change of spelling or case in them
        // breaks these asserts.
        assertEquals("qoaiku_alliance", OtherEntityFactionFind.getCarvedFindFaction(qoaiku));
        assertEquals("ender_stowaway_collective", OtherEntityFactionFind.getCarvedFindFaction(stowaway));
        assertTrue(OtherEntityFactionFind.isFactionQoaikuAlliance(qoaiku));
        // The checks run both ways: the alliance check must say no for the stowaway and the
        // collective check no for the qoaiku, so a check that said yes for every mob would fail.
        assertFalse(OtherEntityFactionFind.isFactionQoaikuAlliance(stowaway));
        assertFalse(OtherEntityFactionFind.isFactionEnderStowawayCollective(qoaiku));
    }
}
