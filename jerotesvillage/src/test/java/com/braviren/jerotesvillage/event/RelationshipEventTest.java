/*
 * A player in a fresh level deals 1000 damage to a villager of the game's own type, and the
 * player's carved relationship must then read exactly -5.
 */
package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.network.Relationship;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A player who kills an adult villager (the game's villager type makes it) loses 5 of the carved villagers' relationship. */
class RelationshipEventTest {
    @Test
    void killingAVillagerCostsFive() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        Villager villager = EntityType.f_20492_.m_20615_(level);
        level.m_7967_(villager);

        // The damage source is built from the player, so the kill is credited to that player and
        // the relationship change lands on it.
        villager.m_6469_(player.m_269291_().m_269075_(player), 1000.0F);

        assertEquals(-5.0D, player.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).carved_relationship);
    }
}
