/*
 * Looks up cooked and raw rambler meat by id. It checks that the cooked one's food is the very
 * BravirenVillageFoods.COOKED_RAMBLER_MEAT instance with nutrition 10, and that the raw one's
 * nutrition is 4. It then checks that the leather war beast armour and the leather giant beast
 * armour are ItemWarBeastArmorDyeable, and that the first has an m_41368_ of 3.
 */
package com.braviren.jerotesvillage.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.item.ItemWarBeastArmorDyeable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/**
 * The foods of BravirenVillageFoods are registered with their food (cooked rambler meat feeds 10,
 * raw 4), and the leather beast armours that ColorEvent colours are dyeable war beast armour.
 */
class FoodItemsTest {
    @Test
    void foodsCarryTheirFoodAndLeatherBeastArmourIsDyeable() {
        StandInModLoader.load(false);
        Item cooked = ForgeRegistries.ITEMS.getValue(new ResourceLocation("jerotesvillage", "cooked_rambler_meat"));
        Item raw = ForgeRegistries.ITEMS.getValue(new ResourceLocation("jerotesvillage", "rambler_meat"));

        // assertSame checks identity, so a food that is equal but built separately fails.
        assertSame(BravirenVillageFoods.COOKED_RAMBLER_MEAT, cooked.m_41473_());
        assertEquals(10, cooked.m_41473_().nutrition());
        assertEquals(4, raw.m_41473_().nutrition());
        // assertInstanceOf returns the item already cast, which lets m_41368_ be read on the next
        // line without a separate cast.
        ItemWarBeastArmorDyeable armour = assertInstanceOf(ItemWarBeastArmorDyeable.class, BravirenVillageItems.LEATHER_WAR_BEAST_ARMOR.get());
        assertEquals(3, armour.m_41368_());
        // The giant beast armour is checked only for its type, with no number read from it.
        assertInstanceOf(ItemWarBeastArmorDyeable.class, BravirenVillageItems.LEATHER_GIANT_BEAST_ARMOR.get());
    }
}
