/*
 * Spawns a light-blue big wool gemsbok in a level that has a MinecraftServer built around it, and
 * calls m_6074_ on it. It then checks that the item entities left in the level are exactly one
 * stack whose registry key is minecraft:light_blue_wool.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** A big wool gemsbok that dies with wool on drops its colour's wool through the sheep's loot table of that colour. */
class BigWoolGemsbokLootTest {
    @Test
    void woollyGemsbokDropsItsWool() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // A MinecraftServer is constructed around the level here, unlike in the other gemsbok
        // tests; the object is not kept in a variable.
        new MinecraftServer(level);
        BigWoolGemsbokEntity gemsbok = BravirenVillageEntityType.BIG_WOOL_GEMSBOK.get().m_20615_(level);
        gemsbok.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(gemsbok);
        gemsbok.setColor(DyeColor.LIGHT_BLUE);

        gemsbok.m_6074_();

        // Maps each ItemEntity's item to its registry key string, so the check compares plain
        // names rather than item instances.
        List<String> drops = level.entities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ForgeRegistries.ITEMS.getKey(((ItemEntity) e).m_32055_().m_41720_()).toString()).toList();
        // List equality demands exactly one entry, so no drop at all, a second stack or a
        // different item each fails.
        assertEquals(List.of("minecraft:light_blue_wool"), drops);
    }
}
