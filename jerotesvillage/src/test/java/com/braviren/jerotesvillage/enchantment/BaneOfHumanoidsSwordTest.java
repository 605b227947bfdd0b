/*
 * Compares the health a fresh target loses from a player's m_5706_ hit with a plain villager metal
 * sword and with one given bane of humanoids II through EnchantmentHelper.m_44865_. A javelin
 * thrower must take the bonus and a meror golem must not. lossFromHit spawns each target at x = 1,
 * puts the given sword in the main hand, and returns health before minus after.
 */
package com.braviren.jerotesvillage.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageEnchantments;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A player's hit with a bane of humanoids II sword (the enchantment written to the sword's tag)
 * does 2.5 more per level and base-damage unit to an illager, and nothing more to a meror golem.
 */
class BaneOfHumanoidsSwordTest {
    /**
     * Takes the stack from the caller, so the caller decides whether it is enchanted. Each plain
     * case passes a new unenchanted sword.
     */
    private static float lossFromHit(ServerLevel level, Player player, EntityType<? extends LivingEntity> type, ItemStack sword) {
        LivingEntity target = type.m_20615_(level);
        target.m_7678_(1.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(target);
        player.m_21008_(InteractionHand.MAIN_HAND, sword);
        // Runs after the sword is placed and before the hit, so the swing uses the sword just
        // equipped.
        player.detectEquipmentUpdates();
        float before = target.m_21223_();
        player.m_5706_(target);
        return before - target.m_21223_();
    }

    @Test
    void addsItsBonusAgainstAnIllagerOnly() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        ItemStack bane = new ItemStack(BravirenVillageItems.VILLAGER_METAL_SWORD.get());
        // The enchantment is written from a one-entry map, at level 2, onto this stack, which is
        // reused for both bane hits.
        EnchantmentHelper.m_44865_(Map.of(BravirenVillageEnchantments.BANE_OF_HUMANOIDS.get(), 2), bane);
        float plainOnIllager = lossFromHit(level, player, BravirenVillageEntityType.JAVELIN_THROWER.get(), new ItemStack(BravirenVillageItems.VILLAGER_METAL_SWORD.get()));
        float baneOnIllager = lossFromHit(level, player, BravirenVillageEntityType.JAVELIN_THROWER.get(), bane);
        float plainOnGolem = lossFromHit(level, player, BravirenVillageEntityType.MEROR_GOLEM.get(), new ItemStack(BravirenVillageItems.VILLAGER_METAL_SWORD.get()));
        float baneOnGolem = lossFromHit(level, player, BravirenVillageEntityType.MEROR_GOLEM.get(), bane);

        // Read after all four hits, while the bane sword is still in hand. It converts the plain
        // illager loss into base-damage units.
        float base = (float) player.m_21133_(Attributes.f_22281_);

        // Example: with base 6 and a plain loss of 6, the bane hit must take 6 + 6 / 6 × 2 × 2.5 =
        // 11.
        assertEquals(plainOnIllager + plainOnIllager / base * 2 * 2.5F, baneOnIllager, 1.0E-3F);
        // On the golem, the bane sword must do exactly what the plain one did.
        assertEquals(plainOnGolem, baneOnGolem, 1.0E-4F);
    }
}
