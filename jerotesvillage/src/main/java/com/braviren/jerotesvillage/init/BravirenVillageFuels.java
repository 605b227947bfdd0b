/*
 * Sets furnace burn times for some of the mod's items and blocks by handling Forge's
 * FurnaceFuelBurnTimeEvent. The handler compares the stack's item with each listed entry in turn
 * and sets the time for the first match. A stack that matches none keeps whatever burn time the
 * event already had.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * With no bus argument, the class subscribes on Forge's main event bus, where the furnace fuel
 * event is posted.
 */
@Mod.EventBusSubscriber

public class BravirenVillageFuels {
    @SubscribeEvent
    public static void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
        ItemStack itemstack = event.getItemStack();
        // Times are in ticks; at the standard 200-tick cook time, 800 smelts four items.
        if (itemstack.m_41720_() == BravirenVillageItems.DEEP_DUST.get().m_5456_()) {
            event.setBurnTime(800);
        } else if (itemstack.m_41720_() == BravirenVillageBlocks.DEEP_DUST_BLOCK.get().m_5456_()) {
            // The block form burns four times as long as the dust: 3200 ticks, sixteen items.
            event.setBurnTime(3200);
        } else if (itemstack.m_41720_() == BravirenVillageBlocks.DROUGHT_FIRE_MUD.get().m_5456_()) {
            event.setBurnTime(800);
        } else if (itemstack.m_41720_() == BravirenVillageItems.WOODEN_SPEAR.get().m_5456_()) {
            // 200 ticks gives one smelted item per piece, the value most entries below use.
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.GIANT_MONSTER_HAIR.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.SCALY_BEAR_HAIR.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.SPIRVE_STUB.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.SPIRVE_BROOM.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.SPIRVE_MOP.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.SPIRVE_INSECT_NET.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.SPIRVE_LID.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.SPIRVE_RULER.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.SPIRVE_WOODEN_BACK_SCRATCHER.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.MEROR_ENERGY_REGIME.get().m_5456_()) {
            // 12096000 ticks covers 60480 items at 200 ticks each.
            event.setBurnTime(12096000);
        } else if (itemstack.m_41720_() == BravirenVillageItems.SUSPICIOUS_BRANCH.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.WONDERLIN_FAKE_EARS.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.WONDERLIN_HANG_GLIDER.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.BRIGHT_GRASS_UMBRELLA.get().m_5456_()) {
            event.setBurnTime(200);
        } else if (itemstack.m_41720_() == BravirenVillageItems.WILDERNESS_THORNS.get().m_5456_()) {
            // If two entries ever share an item, the earlier branch wins.
            event.setBurnTime(200);
        }
    }
}
