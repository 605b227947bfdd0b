/*
 * Declares the mod's menu types through a Forge DeferredRegister in the jerotesvillage namespace.
 * Each entry pairs a registry name with a supplier that builds the MenuType. The entries come into
 * being only once REGISTRY is registered with the mod event bus.
 */
package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.world.inventory.CarvedFactionMenu;
import com.braviren.jerotesvillage.world.inventory.MobInventoryGUIMenu;
import com.braviren.jerotesvillage.world.inventory.SuchInventoryMenu;
import com.braviren.jerotesvillage.world.inventory.TabletPressMachineMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class BravirenVillageMenus {
    /**
     * Entries are created from their suppliers at registration time, not when this class loads.
     */
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.f_256798_, "jerotesvillage");
    /**
     * Plain MenuType entries build the client menu from the window id and player inventory alone,
     * with FeatureFlags.f_244377_ as their feature set.
     */
    public static final RegistryObject<MenuType<CarvedFactionMenu>> CARVED_FACTION = REGISTRY.register("carved_faction", () -> new MenuType<>(CarvedFactionMenu::new, FeatureFlags.f_244377_));
    /**
     * IForgeMenuType.create lets the client constructor also read an extra data buffer sent when
     * the server opens the menu.
     */
    public static final RegistryObject<MenuType<MobInventoryGUIMenu>> MOB_INVENTORY_GUI = REGISTRY.register("mob_inventory_gui", () -> IForgeMenuType.create(MobInventoryGUIMenu::new));
    public static final RegistryObject<MenuType<TabletPressMachineMenu>> TABLET_PRESS_MACHINE = REGISTRY.register("tablet_press_machine", () -> new MenuType<>(TabletPressMachineMenu::new, FeatureFlags.f_244377_));
    /**
     * Named by its full class path instead of an import, and registered the same way as the
     * entries around it.
     */
    public static final RegistryObject<MenuType<com.braviren.jerotesvillage.world.inventory.TorchOfFirmIceMenu>> TORCH_OF_FIRM_ICE = REGISTRY.register("torch_of_firm_ice", () -> new MenuType<>(com.braviren.jerotesvillage.world.inventory.TorchOfFirmIceMenu::new, FeatureFlags.f_244377_));
    public static final RegistryObject<MenuType<SuchInventoryMenu>> SUCH_INVENTORY = REGISTRY.register("such_inventory", () -> IForgeMenuType.create(SuchInventoryMenu::new));
}
