/*
 * Each test has the mod's creative tab fill a fresh CreativeModeTab.Output through m_269498_, with
 * display parameters built on an empty anonymous HolderLookup.Provider, and then inspects
 * output.stacks. The first test checks that the first two stacks are the exploration guide and the
 * villager metal block. The second finds the carved banner by its name key, counts its 10 pattern
 * layers, and lists the variant of every stack that carries an EntityTag.
 */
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

        // Index 0 and index 1 are checked, so both the presence and the order of the first two
        // entries matter.
        assertEquals(BravirenVillageItems.SECOND_ROUND_WORLD_EXPLORATION_GUIDE.get(), output.stacks.get(0).m_41720_());
        assertEquals(BravirenVillageItems.VILLAGER_METAL_BLOCK.get(), output.stacks.get(1).m_41720_());
    }

    /** The tab's preset banners carry their pattern layers and name; its painting presets are the placeable variants, smallest first. */
    @Test
    void tabHoldsPresetBannersAndPaintings() {
        StandInModLoader.load(false);
        CreativeModeTab.Output output = new CreativeModeTab.Output();
        BravirenVillageTabs.JEROTESVILLAGE_TAB.get().m_269498_(new CreativeModeTab.ItemDisplayParameters(new net.minecraft.core.HolderLookup.Provider() { }), output);

        // The banner is matched on the raw key block.jerotesvillage.carved_banner, so the test
        // expects the name to come back untranslated; orElseThrow fails if no stack matches.
        net.minecraft.world.item.ItemStack banner = output.stacks.stream().filter(s -> s.m_41786_().getString().equals("block.jerotesvillage.carved_banner")).findFirst().orElseThrow();
        // m_128437_ is given NBT tag type 10, compound, so each pattern layer counts as one
        // compound entry in the list.
        assertEquals(10, banner.m_41737_("BlockEntityTag").m_128437_("Patterns", 10).size());
        // List.of keeps order, so the five variants must come out in exactly this sequence; any
        // other stack that carries an EntityTag would also join the list and break the match.
        assertEquals(java.util.List.of("jerotesvillage:wonderlin", "jerotesvillage:flower", "jerotesvillage:sun", "jerotesvillage:boss", "jerotesvillage:god"),
                output.stacks.stream().filter(s -> s.m_41737_("EntityTag") != null).map(s -> s.m_41737_("EntityTag").m_128461_("variant")).toList());
    }
}
