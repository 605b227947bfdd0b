/*
 * Summons a meror merchant through a Launcher and interacts with it holding a stick, so that its
 * m_7962_ is the player. It puts emeralds, count 5, into slot 0 with the slot command and then
 * calls the player's m_6915_. It checks that m_7962_ is null and that the player's inventory holds
 * a stack of Items.f_42616_ counting exactly 5.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorMerchantEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A player who closes a meror merchant's trading menu gets the payment it put in back, and the merchant stops trading with it. */
class MerorMerchantCloseTest {
    @Test
    void closingTheTradeEndsIt() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        MerorMerchantEntity merchant = (MerorMerchantEntity) launcher.summon(new ResourceLocation("jerotesvillage", "meror_merchant"));
        launcher.run("interact minecraft:stick");
        assertSame(launcher.player(), merchant.m_7962_());
        launcher.run("slot 0 minecraft:emerald 5");

        launcher.player().m_6915_();

        assertNull(merchant.m_7962_(), "the merchant still trades");
        // Only a single stack of exactly 5 counts, so emeralds returned split across stacks or
        // with another count fail.
        assertTrue(launcher.player().m_150109_().items.stream().anyMatch(s -> s.m_41720_() == Items.f_42616_ && s.m_41613_() == 5), "the emeralds did not come back");
    }
}
