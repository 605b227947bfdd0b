/*
 * Places the villager metal door and calls m_153165_ on it twice, first with a player and then
 * with a villager, each time passing true. After each call it reads the door's open property,
 * DoorBlock.f_52727_, at its position.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.block.Other.VillagerMetalDoor;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The villager metal door (an ABaseDoorBlock) in a level opens for a villager but not for a player. */
class VillagerMetalDoorTest {
    @Test
    void onlyAVillagerOpensTheDoor() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        VillagerMetalDoor door = BravirenVillageBlocks.VILLAGER_METAL_DOOR.get();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_7731_(pos, door.m_49966_(), 3);

        // A new Player that was never added to the level is enough for this call; the door must
        // stay shut.
        door.m_153165_(new Player(), level, level.m_8055_(pos), pos, true);
        assertFalse(level.m_8055_(pos).m_61143_(DoorBlock.f_52727_));

        // The same call with a villager must set the property.
        door.m_153165_(new Villager(), level, level.m_8055_(pos), pos, true);
        assertTrue(level.m_8055_(pos).m_61143_(DoorBlock.f_52727_));
    }
}
