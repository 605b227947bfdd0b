/*
 * Registers two enchantments through a deferred register, which takes effect only once it is
 * attached to the mod event bus. Each supplier builds its enchantment when Forge fires the
 * registry event, and calling get() on a RegistryObject before then fails.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's enchantments, each the build's class of its name + "Enchantment"; one whose class is not in
 * the build is only a reference.
 */
public class BravirenVillageEnchantments {
    public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "jerotesvillage");
    /**
     * Main hand is the only slot given, so only a held main-hand item counts for this enchantment.
     */
    public static final RegistryObject<com.braviren.jerotesvillage.enchantment.BaneOfHumanoidsEnchantment> BANE_OF_HUMANOIDS = REGISTRY.register("bane_of_humanoids", () -> new com.braviren.jerotesvillage.enchantment.BaneOfHumanoidsEnchantment(EquipmentSlot.MAINHAND));
    /**
     * All four armor slots plus both hands, so the enchantment counts on items worn or held in any
     * of them.
     */
    public static final RegistryObject<com.braviren.jerotesvillage.enchantment.CorrosionResistanceEnchantment> CORROSION_RESISTANCE = REGISTRY.register("corrosion_resistance", () -> new com.braviren.jerotesvillage.enchantment.CorrosionResistanceEnchantment(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND));
}
