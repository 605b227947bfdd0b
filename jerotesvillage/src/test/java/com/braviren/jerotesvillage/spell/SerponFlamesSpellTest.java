package com.braviren.jerotesvillage.spell;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.DroughtWildfireShield;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Holding up the drought wildfire shield for 10 ticks casts serpon flames: who stands near the holder burns. */
class SerponFlamesSpellTest {
    @Test
    void heldShieldBurnsWhoStandsNear() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player holder = new Player();
        Player near = new Player();
        level.m_7967_(holder);
        level.m_7967_(near);
        near.m_6034_(2.0D, 0.0D, 0.0D);
        float before = near.m_21223_();
        DroughtWildfireShield shield = (DroughtWildfireShield) BravirenVillageItems.DROUGHT_WILDFIRE_SHIELD.get();
        ItemStack stack = new ItemStack(shield);

        shield.m_5929_(level, holder, stack, stack.m_41779_() - 10);

        assertTrue(near.m_21223_() < before, "health " + before + " -> " + near.m_21223_());
    }
}
