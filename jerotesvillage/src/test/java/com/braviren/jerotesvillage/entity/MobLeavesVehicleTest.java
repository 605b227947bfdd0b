package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.Piglin.PiglinResidentEntity;
import com.braviren.jerotesvillage.entity.Other.ABaseBoatEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A piglin resident put in a boat gets out once it fights: the boat is gone and its item dropped. */
class MobLeavesVehicleTest {
    @Test
    void residentBreaksTheBoatItWasPutInWhenItFights() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        PiglinResidentEntity resident = BravirenVillageEntityType.PIGLIN_RESIDENT.get().m_20615_(level);
        resident.f_19796_ = RandomSource.m_216335_(1L);
        resident.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        resident.m_6518_(level, level.m_6436_(resident.m_20183_()), MobSpawnType.COMMAND, null, null);
        level.m_7967_(resident);
        ABaseBoatEntity boat = BravirenVillageEntityType.ABASE_BOAT.get().m_20615_(level);
        boat.m_6034_(0.0D, 64.0D, 0.0D);
        level.m_7967_(boat);
        resident.m_20329_(boat);
        level.tickEntities();
        assertTrue(resident.m_20202_() == boat, "calm, it stays in the boat");

        Player player = new Player();
        player.m_6034_(3.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        resident.m_6710_(player);
        for (int i = 0; i < 5; i++) level.tickEntities();

        assertNull(resident.m_20202_(), "it got out");
        assertTrue(boat.m_213877_(), "the boat is gone");
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_150930_(BravirenVillageItems.BITTER_COLD_BOAT.get())), "the boat's item was dropped");
    }
}
