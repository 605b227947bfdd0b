/*
 * Runs two relationship commands through a fresh Commands dispatcher, as a player whose source has
 * permission level 4, then reads the player's carved relationship back from its capability.
 */
package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.network.Relationship;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The mod's command, registered by CommandEvent when the server makes its commands, sets and adds to a player's relationship. */
class CommandEventTest {
    @Test
    void relationshipCommandSetsAndAddsTheCarvedRelationship() throws Exception {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        CommandSourceStack source = new CommandSourceStack(null, null, null, level, 4, "player", null, null, player);
        Commands commands = new Commands();

        commands.m_82094_().execute("jerotesvillage relationship @s set carved 30", source);
        // The value is set to 30, then 12.9 is added, and the result must be 42.0, so only the
        // whole part, 12, is added; a plain sum of 42.9 would fail the check.
        commands.m_82094_().execute("jerotesvillage relationship @s add carved 12.9", source);

        assertEquals(42.0D, player.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).carved_relationship);
    }
}
