/*
 * Uses a Launcher to summon a meror ministrosity and to get its player. It puts Items.f_42740_ in
 * the player's main hand, starts using it and ticks the player six times, then checks m_21254_.
 * After the ministrosity's m_7327_ is called on the player, it checks that m_6117_ is false and
 * that the cooldowns report the item.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorMinistrosityEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A meror ministrosity whose blow a player's raised shield blocks is told so (its blockedByShield) and knocks the shield down: lowered and cooling down. */
class BlockedByShieldTest {
    @Test
    void ministrosityBlockedByAShieldDisablesIt() {
        StandInModLoader.load(false);
        // The launcher writes to an in-memory stream that nothing reads, so its output stays out
        // of the test log.
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        MerorMinistrosityEntity ministrosity = (MerorMinistrosityEntity) launcher.summon(new ResourceLocation("jerotesvillage", "meror_ministrosity"));
        Player player = launcher.player();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42740_));
        // Use is started, and six player ticks follow before m_21254_ is asked, so the check does
        // not run on the same tick the use began.
        player.m_6672_(InteractionHand.MAIN_HAND);
        for (int i = 0; i < 6; i++) player.m_8119_();
        assertTrue(player.m_21254_(), "the shield is raised");

        // m_7327_ is called directly, with no level ticking, so only this one call can have
        // changed the player's state.
        ministrosity.m_7327_(player);

        assertFalse(player.m_6117_(), "the shield was not lowered");
        // m_36335_ holds the per-item cooldowns; m_41519_ is asked about the same item that was
        // put in the hand.
        assertTrue(player.m_36335_().m_41519_(Items.f_42740_), "the shield is not cooling down");
    }
}
