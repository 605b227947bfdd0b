package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorMerchantEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/**
 * A right click on a meror merchant opens its trading menu with the player as its trading
 * player; paying an offer's price and taking the result gives the player the item, takes the
 * price, counts a use of the offer and drops the merchant's trade experience.
 */
class MerorMerchantTradeTest {
    @Test
    void tradeTakesThePriceAndGivesTheItem() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        MerorMerchantEntity merchant = (MerorMerchantEntity) launcher.summon(new ResourceLocation("jerotesvillage", "meror_merchant"));
        launcher.run("interact minecraft:stick");
        MerchantMenu menu = assertInstanceOf(MerchantMenu.class, launcher.player().f_36096_);
        assertSame(launcher.player(), merchant.m_7962_());

        // The last offer is used, so the test does not depend on which offer comes first.
        int pick = merchant.m_6616_().size() - 1;
        MerchantOffer offer = merchant.m_6616_().get(pick);
        ItemStack price = offer.m_45358_();
        menu.m_40063_(pick);
        // One item more than the price is paid in, so one is left over. With the exact price the
        // slot would be empty and the leftover check could not tell a taken price from a lost one.
        launcher.run("slot 0 " + ForgeRegistries.ITEMS.getKey(price.m_41720_()) + " " + (price.m_41613_() + 1));
        // Slot 2 is the merchant menu's result slot.
        launcher.run("take 2");

        assertTrue(launcher.player().m_150109_().items.stream().anyMatch(s -> s.m_41720_() == offer.m_45368_().m_41720_() && s.m_41613_() == offer.m_45368_().m_41613_()));
        // One item is left: price plus one paid in, price taken.
        assertEquals(1, menu.f_38839_.get(0).m_7993_().m_41613_());
        // One trade counts one use of the offer, which starts at none.
        assertEquals(1, offer.m_45371_());
        // The merchant's trade experience is dropped as orbs.
        assertTrue(launcher.level().entities().stream().anyMatch(ExperienceOrb.class::isInstance));
    }
}
