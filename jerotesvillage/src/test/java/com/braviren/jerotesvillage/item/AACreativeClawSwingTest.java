package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A player swinging the creative claw (its onEntitySwing) strikes down the mob it looks at, 20 blocks off: a carved iron
 * golem standing on the player's ground, whose box the look from the eyes crosses above its middle. The claw's off-hand
 * bonuses are its own, so taking it from the off hand leaves the main-hand sword's damage.
 */
class AACreativeClawSwingTest {
    @Test
    void swingStrikesTheMobLookedAt() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        // Yaw -90 with pitch 0 looks along +x. From x = -20 the look runs 20 blocks to the golem
        // at the origin.
        player.m_7678_(-20.0D, 64.0D, 0.0D, -90.0F, 0.0F);
        Mob golem = (Mob) BravirenVillageEntityType.CARVED_IRON_GOLEM.get().m_20615_(level);
        // The golem stands at the player's y of 64, so the eye line crosses its box above its
        // middle.
        golem.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(golem);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.AACREATIVE_CLAW.get()));

        player.m_6674_(InteractionHand.MAIN_HAND);

        // A single swing must leave the golem not m_6084_.
        assertFalse(golem.m_6084_());
    }

    @Test
    void takingTheClawFromTheOffHandLeavesTheSwordsDamage() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(BravirenVillageItems.AACREATIVE_CLAW.get()));
        // One tick with the claw in the off hand applies its bonuses. The tick after clearing that
        // hand must take them all away, leaving the main-hand item's 6.0.
        level.tickEntities();
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        level.tickEntities();

        assertEquals(6.0D, player.m_21133_(Attributes.f_22281_));
    }
}
