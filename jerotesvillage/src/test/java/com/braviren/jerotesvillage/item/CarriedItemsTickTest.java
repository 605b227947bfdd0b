package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** An item carried in a player's inventory ticks with it: a bright land heart gives its carrier the bright land heart effect. */
class CarriedItemsTickTest {
    @Test
    void carriedBrightLandHeartGivesItsEffect() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        // The heart goes into the inventory, not a hand, so only the carried-item tick can give
        // the effect.
        player.m_150109_().m_36054_(new ItemStack(BravirenVillageItems.BRIGHT_LAND_HEART.get()));

        // One tick must be enough.
        level.tickEntities();

        assertTrue(player.m_21023_(BravirenVillageMobEffects.BRIGHT_LAND_HEART.get()));
    }
}
