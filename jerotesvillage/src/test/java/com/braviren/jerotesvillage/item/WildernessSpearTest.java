/*
 * Checks one throw of the wilderness spear: a one-item stack is released after twenty ticks, then
 * the level's entities are searched for the thrown spear and the stack's count is read.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownWildernessSpearEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A wilderness spear held for a second and let go is thrown: it leaves the hand as a spear entity. */
class WildernessSpearTest {
    @Test
    void releasedAfterASecondIsThrown() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        WildernessSpear spear = BravirenVillageItems.WILDERNESS_SPEAR.get();
        ItemStack stack = new ItemStack(spear);

        // The last argument is the use duration from m_8105_ less 20, so the release comes 20
        // ticks, one second at 20 ticks a second, into the draw.
        spear.m_5551_(stack, level, player, spear.m_8105_(stack) - 20);

        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ThrownWildernessSpearEntity));
        // The stack was made with one item, so 0 means that item left the stack rather than
        // staying in the hand.
        assertEquals(0, stack.m_41613_());
    }
}
