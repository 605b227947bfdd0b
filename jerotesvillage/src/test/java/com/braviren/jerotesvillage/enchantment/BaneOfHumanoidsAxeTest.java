/*
 * Measures the health a fresh target loses from one m_5706_ hit by a player holding a meror metal
 * axe, with and without bane of humanoids II. The targets are a javelin thrower and a carved iron
 * golem. lossFromHit spawns each target at x = 1, equips a new axe and returns health before minus
 * after. The expected bonus is 2 × 2.5 per base-damage unit, where base is 1 plus the axe's
 * m_43299_.
 */
package com.braviren.jerotesvillage.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageEnchantments;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A player's hit with the meror metal axe deals the player's 1 plus the axe's attack damage; with
 * bane of humanoids II it does 2.5 more per level and base-damage unit to an illager, and nothing
 * more to a carved iron golem.
 */
class BaneOfHumanoidsAxeTest {
    /**
     * Each call spawns a new target, so earlier hits never carry over. The same player is reused
     * and its main hand is replaced each time.
     */
    private static float lossFromHit(ServerLevel level, Player player, EntityType<? extends LivingEntity> type, int bane) {
        LivingEntity target = type.m_20615_(level);
        target.m_7678_(1.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(target);
        ItemStack axe = new ItemStack(BravirenVillageItems.MEROR_METAL_AXE.get());
        if (bane > 0) {
            axe.m_41663_(BravirenVillageEnchantments.BANE_OF_HUMANOIDS.get(), bane);
        }
        player.m_21008_(InteractionHand.MAIN_HAND, axe);
        // Runs after the axe is put in hand and before the hit, so the swing is measured with the
        // new axe.
        player.detectEquipmentUpdates();
        float before = target.m_21223_();
        player.m_5706_(target);
        return before - target.m_21223_();
    }

    @Test
    void hitsForItsDamageAndMoreOnAnIllagerOnly() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        float plainOnIllager = lossFromHit(level, player, BravirenVillageEntityType.JAVELIN_THROWER.get(), 0);
        float baneOnIllager = lossFromHit(level, player, BravirenVillageEntityType.JAVELIN_THROWER.get(), 2);
        float plainOnGolem = lossFromHit(level, player, BravirenVillageEntityType.CARVED_IRON_GOLEM.get(), 0);
        float baneOnGolem = lossFromHit(level, player, BravirenVillageEntityType.CARVED_IRON_GOLEM.get(), 2);
        // The cast to DiggerItem is what gives access to m_43299_. This sum is also the exact
        // plain loss expected on the golem.
        float base = 1.0F + ((DiggerItem) BravirenVillageItems.MEROR_METAL_AXE.get()).m_43299_();

        assertEquals(base, plainOnGolem, 1.0E-4F);
        // Example: with base 7 and a plain loss of 7, the bane hit must take 7 + 7 / 7 × 2 × 2.5 =
        // 12.
        assertEquals(plainOnIllager + plainOnIllager / base * 2 * 2.5F, baneOnIllager, 1.0E-3F);
        // Level 2 on the golem must change nothing at all.
        assertEquals(plainOnGolem, baneOnGolem, 1.0E-4F);
    }
}
