/*
 * Registers client item tint handlers on the mod bus, one for the four Serpon wizard armor pieces
 * and one for the two leather beast armors. Each handler gives tint layer 0 the stack's dyed color
 * from m_41121_ and leaves every higher layer at -1.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.SerponWizardArmor;

import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jerotesvillage", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ColorEvent {

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event)
    {
        event.getBlockColors();

        // Item coloring.
        event.register(
                (itemStack, n) -> {
                    int color = 0x00FFFFFF;
                    // Layers above 0 return -1. With all bits set, this is opaque white and leaves
                    // the texture as drawn.
                    if(n>0){
                        color = -1;
                    } else {
                        Item item = itemStack.m_41720_();

                        // An item that is not SerponWizardArmor falls back to 0x00FFFFFF.
                        if (item instanceof SerponWizardArmor serponWizardArmor) {
                            color = serponWizardArmor.m_41121_(itemStack);
                        }
                    }
                    return color;
                },
                BravirenVillageItems.SERPON_WIZARD_HELMET.get(),
                BravirenVillageItems.SERPON_WIZARD_CHESTPLATE.get(),
                BravirenVillageItems.SERPON_WIZARD_LEGGINGS.get(),
                BravirenVillageItems.SERPON_WIZARD_BOOTS.get()
        );

        event.register(
                (itemStack, n) -> {
                    int color = 0x00FFFFFF;
                    if(n>0){
                        color = -1;
                    } else {
                        Item item = itemStack.m_41720_();

                        // The cast has no type check, so every item registered with this handler
                        // must implement DyeableLeatherItem, or rendering it throws
                        // ClassCastException.
                        color = ((DyeableLeatherItem)item).m_41121_(itemStack);
                    }
                    return color;
                },
                BravirenVillageItems.LEATHER_WAR_BEAST_ARMOR.get(),
                BravirenVillageItems.LEATHER_GIANT_BEAST_ARMOR.get()
        );

    }
}
