/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

import com.braviren.braviren.Braviren;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The library's spears and javelin (what thrown ones drop back as), registered when the library loads. */
public class BravirenItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, Braviren.MODID);

    public static final RegistryObject<Item> SIMPLE_SPEAR = REGISTRY.register("simple_spear", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> STONE_SPEAR = REGISTRY.register("stone_spear", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> IRON_SPEAR = REGISTRY.register("iron_spear", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GOLDEN_SPEAR = REGISTRY.register("golden_spear", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GOLDEN_JAVELIN = REGISTRY.register("golden_javelin", () -> new Item(new Item.Properties()));
}
