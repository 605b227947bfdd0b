/*
 * Sets a server player's carved relationship, adds to it, saves the player to a tag and loads that
 * tag into a second player, then reads the value from the client variables and from the loaded
 * player's capability.
 */
package com.braviren.jerotesvillage.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.event.RelationshipEvent;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A changed carved relationship is sent to that player, and it is saved with the player. */
class RelationshipTest {
    @Test
    void theRelationshipIsSentAndSaved() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(null, level, "Player", 0);
        level.m_7967_(player);

        RelationshipEvent.CarvedRelationshipSet(player, 30);
        // From 30, adding 12 gives 42, which both asserts expect, the client side as the string
        // 42.0.
        RelationshipEvent.CarvedRelationship(player, 12);
        CompoundTag saved = player.m_20240_(new CompoundTag());
        ServerPlayer loaded = new ServerPlayer(null, level, "Player", 0);
        // A fresh player given only the saved tag, so its 42 can come only from the save.
        loaded.m_20258_(saved);

        assertEquals("42.0", BravirenVillagePlayerData.clientVariables().m_128461_("carved_relationship"));
        assertEquals(42.0D, loaded.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).carved_relationship);
    }
}
