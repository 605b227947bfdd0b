/*
 * Builds one carved villager in a fresh ServerLevel and places it at (0, 64, 0). It equips a
 * single chest item, adds a player to the same level, and applies 10 damage sourced from that
 * player. It then reads m_41773_ from the chest stack.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A hit wears the armour a carved villager wears (its hurtArmor under the BravirenArmorCanBreak rule): 10 damage costs each piece 2. */
class MobArmourWearTest {
    @Test
    void aHitWearsTheCarvedVillagersChestplate() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        CarvedVillagerEntity villager = BravirenVillageEntityType.CARVED_VILLAGER.get().m_20615_(level);
        villager.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(villager);
        // The chest item is equipped only after the villager is in the level, so the damage call
        // sees it already worn.
        villager.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42477_));

        Player player = new Player();
        level.m_7967_(player);
        // The source comes from the villager's own m_269291_ with the player passed in, so the hit
        // is attributed to a player that is already in the level.
        villager.m_6469_(villager.m_269291_().m_269075_(player), 10.0F);

        // Ten damage in, two out, for the single piece worn.
        assertEquals(2, villager.m_6844_(EquipmentSlot.CHEST).m_41773_());
    }
}
