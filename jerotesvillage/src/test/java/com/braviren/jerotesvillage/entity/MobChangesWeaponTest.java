package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Monster.Piglin.PiglinResidentEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A piglin resident that may change between melee and ranged weapons takes the bow it carries
 * while its target is farther than eight blocks, and its sword back once the target is near and
 * its wait after the change (changeInventoryCooldownTick) is over.
 */
class MobChangesWeaponTest {
    @Test
    void residentTakesItsBowForAFarTargetAndItsSwordForANearOne() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        PiglinResidentEntity resident = BravirenVillageEntityType.PIGLIN_RESIDENT.get().m_20615_(level);
        resident.f_19796_ = RandomSource.m_216335_(1L);
        resident.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        resident.m_6518_(level, level.m_6436_(resident.m_20183_()), MobSpawnType.COMMAND, null, null);
        level.m_7967_(resident);
        resident.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.VILLAGER_METAL_SWORD.get()));
        resident.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        resident.mobInventory().m_19173_(new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOW.get()));
        resident.setCanChangeMeleeOrRange(true);
        resident.setChangeInventoryCooldownTick(15);
        Player player = new Player();
        player.m_6034_(11.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        resident.m_6710_(player);

        resident.m_8107_();
        assertEquals(BravirenVillageItems.VILLAGER_METAL_BOW.get(), resident.m_21205_().m_41720_(), "far: the bow is in hand");
        assertEquals(BravirenVillageItems.VILLAGER_METAL_SWORD.get(), resident.mobInventory().m_8020_(0).m_41720_(), "the sword went where the bow was");

        player.m_6034_(3.0D, 64.0D, 0.0D);
        for (int i = 0; i < 15; i++) resident.m_8107_();
        assertEquals(BravirenVillageItems.VILLAGER_METAL_BOW.get(), resident.m_21205_().m_41720_(), "it waits 15 ticks after a change");
        resident.m_8107_();
        assertEquals(BravirenVillageItems.VILLAGER_METAL_SWORD.get(), resident.m_21205_().m_41720_(), "near: the sword is in hand");
    }
}
