package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.client.gui.MobInventoryGUIScreen;
import com.braviren.jerotesvillage.client.gui.OtherSuchInventoryScreen;
import com.braviren.jerotesvillage.client.gui.TabletPressMachineScreen;
import com.braviren.jerotesvillage.client.gui.TorchOfFirmIceScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The client's screens of the mod's menus: on client setup each menu type of BravirenVillageMenus
 * that has a screen class gets it, so opening such a menu shows its screen.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BravirenVillageScreens {
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        // MenuScreens.register is not thread-safe, and client setup handlers can run in parallel
        // with those of other mods. The calls are therefore queued to run on the main thread.
        event.enqueueWork(() -> {
            // Menu types are registered before client setup, so each get() here is already bound.
            MenuScreens.register(BravirenVillageMenus.MOB_INVENTORY_GUI.get(), MobInventoryGUIScreen::new);
            MenuScreens.register(BravirenVillageMenus.TABLET_PRESS_MACHINE.get(), TabletPressMachineScreen::new);
            MenuScreens.register(BravirenVillageMenus.TORCH_OF_FIRM_ICE.get(), TorchOfFirmIceScreen::new);
            MenuScreens.register(BravirenVillageMenus.SUCH_INVENTORY.get(), OtherSuchInventoryScreen::new);
        });
    }
}
