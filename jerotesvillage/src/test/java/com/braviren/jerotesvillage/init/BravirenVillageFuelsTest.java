/*
 * Posts a FurnaceFuelBurnTimeEvent for one deep dust stack, with a null recipe type, on the Forge
 * event bus and checks that the handler set its burn time to 800.
 */
package com.braviren.jerotesvillage.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** BravirenVillageFuels gives deep dust a burn time of 800 ticks. */
class BravirenVillageFuelsTest {
    @Test
    void deepDustBurnsFourItems() {
        StandInModLoader.load(false);
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(new ItemStack(BravirenVillageItems.DEEP_DUST.get()), null);
        MinecraftForge.EVENT_BUS.post(event);
        // At the furnace's usual 200 ticks per item, 800 ticks smelts four items, which is what
        // the test's name refers to.
        assertEquals(800, event.getBurnTime());
    }
}
