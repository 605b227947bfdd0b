/*
 * Calls the corrosive effect's m_6742_ once at amplifier 4, with no ticking, and reads each armour
 * stack's m_41773_ afterwards. A player wears an animated iron helmet with corrosion resistance
 * and a plain chestplate. The helmet must stay at 0 while the chestplate reaches 5. A carved
 * villager's plain helmet must also reach 5.
 */
package com.braviren.jerotesvillage.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageEnchantments;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * Corrosion V wears a player's plain armour piece by 5 each time it acts, while the piece with
 * corrosion resistance is not worn at all; a mob's piece is worn too while its armour may break.
 */
class CorrosionResistanceTest {
    @Test
    void resistantArmourIsNotWorn() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        ItemStack helmet = new ItemStack(BravirenVillageItems.ANIMATED_IRON_HELMET.get());
        // Level 1 of the enchantment is enough to keep this helmet's m_41773_ at 0.
        helmet.m_41663_(BravirenVillageEnchantments.CORROSION_RESISTANCE.get(), 1);
        ItemStack chestplate = new ItemStack(BravirenVillageItems.ANIMATED_IRON_CHESTPLATE.get());
        player.m_8061_(EquipmentSlot.HEAD, helmet);
        player.m_8061_(EquipmentSlot.CHEST, chestplate);

        // Amplifier 4 is level V, and the expected 5 on the chestplate is one point per level from
        // this single call.
        BravirenVillageMobEffects.CORROSIVE.get().m_6742_(player, 4);

        assertEquals(0, helmet.m_41773_());
        assertEquals(5, chestplate.m_41773_());
    }

    @Test
    void aMobsArmourIsWornWhileItsArmourMayBreak() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // A Mob rather than a Player, so the effect's handling of non-player bearers is covered;
        // this helmet carries no enchantment.
        net.minecraft.world.entity.Mob mob = BravirenVillageEntityType.CARVED_VILLAGER.get().m_20615_(level);
        level.m_7967_(mob);
        ItemStack helmet = new ItemStack(BravirenVillageItems.ANIMATED_IRON_HELMET.get());
        mob.m_8061_(EquipmentSlot.HEAD, helmet);

        BravirenVillageMobEffects.CORROSIVE.get().m_6742_(mob, 4);

        assertEquals(5, helmet.m_41773_());
    }
}
