package com.braviren.jerotesvillage.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import com.braviren.jerotesvillage.block.Other.TabletPressMachine;

import org.junit.jupiter.api.Test;

/** Each profession's job block (villager_x: villager_block_x) has the POI type registered for it, which that profession alone takes as its job site. */
class BravirenVillageVillagerProfessionsTest {
    @Test
    void eachJobBlockIsItsProfessionsJobSite() {
        StandInModLoader.load(false);
        List<VillagerProfession> professions = ForgeRegistries.VILLAGER_PROFESSIONS.getEntries().stream().filter(e -> e.getKey().m_135782_().m_135827_().equals("jerotesvillage")).map(e -> e.getValue()).toList();
        assertEquals(25, professions.size());
        for (VillagerProfession profession : professions) {
            ResourceLocation id = ForgeRegistries.VILLAGER_PROFESSIONS.getKey(profession);
            ResourceLocation block = new ResourceLocation("jerotesvillage", id.m_135815_().replace("villager_", "villager_block_"));
            Holder<PoiType> poi = PoiTypes.m_218075_(ForgeRegistries.BLOCKS.getValue(block).m_49966_()).orElseThrow();
            assertEquals(List.of(profession), professions.stream().filter(p -> p.heldJobSite.test(poi) && p.acquirableJobSite.test(poi)).toList(), id.toString());
        }
    }

    @Test
    void aJobBlockFacingEastIsItsProfessionsJobSite() {
        StandInModLoader.load(false);
        Holder<PoiType> poi = PoiTypes.m_218075_(BravirenVillageBlocks.VILLAGER_BLOCK_PHYSICIAN.get().m_49966_().m_61124_(TabletPressMachine.FACING, Direction.EAST)).orElseThrow();
        assertTrue(BravirenVillageVillagerProfessions.VILLAGER_PHYSICIAN.get().heldJobSite.test(poi));
    }
}
