package com.braviren.jerotesvillage.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The mod's creative tab lists its items in the order the tab's generator adds them. */
class BravirenVillageTabsTest {
    @Test
    void tabListsGuideFirst() {
        StandInModLoader.load(false);
        CreativeModeTab tab = BravirenVillageTabs.JEROTESVILLAGE_TAB.get();
        CreativeModeTab.Output output = new CreativeModeTab.Output();
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(new net.minecraft.core.HolderLookup.Provider() { }), output);

        assertEquals(BravirenVillageItems.SECOND_ROUND_WORLD_EXPLORATION_GUIDE.get(), output.stacks.get(0).m_41720_());
        assertEquals(BravirenVillageItems.VILLAGER_METAL_BLOCK.get(), output.stacks.get(1).m_41720_());
    }
}
