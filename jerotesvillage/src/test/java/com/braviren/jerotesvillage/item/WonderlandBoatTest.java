/*
 * Puts a two-item wonderland boat stack in a player's main hand, uses the item once, and checks
 * the single boat entity that appears: its boat type, the item it reports through m_38369_, and
 * how many items the stack keeps.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatEntity;
import com.braviren.jerotesvillage.entity.Other.ABaseBoatType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Using a wonderland boat item puts down a boat of the wonderland type, which drops that same item. */
class WonderlandBoatTest {
    @Test
    void usePutsDownAWonderlandBoat() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        // Two items, not one, so that after one use a count of 1 shows exactly one was spent while
        // the stack is still there to read.
        ItemStack stack = new ItemStack(BravirenVillageItems.WONDERLAND_BOAT.get(), 2);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);

        BravirenVillageItems.WONDERLAND_BOAT.get().m_7203_(level, player, InteractionHand.MAIN_HAND);

        List<ABaseBoatEntity> boats = level.entities().stream().filter(e -> e instanceof ABaseBoatEntity).map(e -> (ABaseBoatEntity) e).toList();
        // Exactly one boat entity: a second would mean one use placed more than one boat.
        assertEquals(1, boats.size());
        assertEquals(ABaseBoatType.WONDERLAND, boats.get(0).getModBoatType());
        assertEquals(BravirenVillageItems.WONDERLAND_BOAT.get(), boats.get(0).m_38369_());
        assertEquals(1, stack.m_41613_());
    }
}
