/*
 * Gathers every villager profession registered under the jerotesvillage namespace and expects 26
 * of them. For each one it builds the job block's id by replacing villager_ with villager_block_
 * in the profession's path. For every state of that block it looks up the POI type, failing if
 * there is none, and checks that exactly that one profession accepts the POI as both its held and
 * its acquirable job site.
 */
package com.braviren.jerotesvillage.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Each profession's job block (villager_x: villager_block_x), in each of its states, has the POI type registered for it, which that profession alone takes as its job site. */
class BravirenVillageVillagerProfessionsTest {
    @Test
    void eachJobBlockIsItsProfessionsJobSite() {
        StandInModLoader.load(false);
        List<VillagerProfession> professions = ForgeRegistries.VILLAGER_PROFESSIONS.getEntries().stream().filter(e -> e.getKey().m_135782_().m_135827_().equals("jerotesvillage")).map(e -> e.getValue()).toList();
        // The count of 26 is fixed, so adding or removing a profession in the namespace means
        // changing it here.
        assertEquals(26, professions.size());
        for (VillagerProfession profession : professions) {
            ResourceLocation id = ForgeRegistries.VILLAGER_PROFESSIONS.getKey(profession);
            // For example, villager_x becomes villager_block_x; replace changes every occurrence,
            // so a path that held villager_ twice would be changed twice.
            ResourceLocation block = new ResourceLocation("jerotesvillage", id.m_135815_().replace("villager_", "villager_block_"));
            // Every state of the block is checked, not only the default one, so a single state
            // that maps to no POI or to the wrong one fails.
            for (BlockState state : ForgeRegistries.BLOCKS.getValue(block).m_49965_().m_61056_()) {
                Holder<PoiType> poi = PoiTypes.m_218075_(state).orElseThrow();
                // Comparing against List.of(profession) fails both when no profession claims the
                // POI and when a second one does; the state's toString names the state that
                // failed.
                assertEquals(List.of(profession), professions.stream().filter(p -> p.heldJobSite.test(poi) && p.acquirableJobSite.test(poi)).toList(), state.toString());
            }
        }
    }
}
