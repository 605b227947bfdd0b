/*
 * Builds an ArmorItem for one slot on an anonymous cloth material with low defense, an enchantment
 * value of 15, and no toughness or knockback resistance. Its repair ingredient is empty.
 */
package com.braviren.jerotesvillage.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The Serpon flame wizards' robe (helmet, chestplate, leggings and boots): cloth armor that takes
 * dye like leather, so its base layer is tinted with the piece's colour (ColorEvent).
 */
public class SerponWizardArmor extends ArmorItem implements DyeableLeatherItem {
    public SerponWizardArmor(ArmorItem.Type type, Item.Properties properties) {
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(ArmorItem.Type slot) {
                // Cloth: the leather-like durability per slot.
                return switch (slot) {
                    // The switch result is multiplied by 5 after the switch returns, so a helmet
                    // lasts 55, a chestplate 80, leggings 75 and boots 65.
                    case HELMET -> 11;
                    case CHESTPLATE -> 16;
                    case LEGGINGS -> 15;
                    case BOOTS -> 13;
                } * 5;
            }

            @Override
            public int m_7366_(ArmorItem.Type slot) {
                // A chestplate gives 3, leggings give 2, and a helmet and boots fall to the
                // default of 1, so a full set gives 7 armor points.
                return switch (slot) {
                    case CHESTPLATE -> 3;
                    case LEGGINGS -> 2;
                    default -> 1;
                };
            }

            @Override
            public int m_6646_() {
                return 15;
            }

            @Override
            public SoundEvent m_7344_() {
                return SoundEvents.f_11678_;
            }

            @Override
            public Ingredient m_6230_() {
                // An empty ingredient matches no real item, so no material repairs this armor.
                return Ingredient.f_43901_;
            }

            @Override
            public String m_6082_() {
                return "serpon_wizard";
            }

            @Override
            public float m_6651_() {
                // With zero here and in the next method, the robe adds only its defense points.
                return 0.0f;
            }

            @Override
            public float m_6649_() {
                return 0.0f;
            }
        }, type, properties);
    }
}
