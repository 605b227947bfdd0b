/*
 * Builds an anonymous armor material inside the constructor, so each piece carries its own
 * material object with identical values. The four nested classes only fix the armor type and pass
 * default properties.
 */
package com.braviren.jerotesvillage.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The animated iron armor, worn by the animated armors (which leave these pieces out when they
 * pick up armor): iron armor's numbers, repaired with iron ingots, one class per piece.
 */
public abstract class AnimatedIronArmor extends ArmorItem {
    public AnimatedIronArmor(ArmorItem.Type type, Properties properties) {
        super(new ArmorMaterial() {
            public int m_266425_(ArmorItem.Type slot) {
                // Durability is a per-slot base times 15, indexed by the equipment slot's index:
                // boots 0, leggings 1, chestplate 2, helmet 3. A helmet gets 11 x 15 = 165.
                return new int[]{13, 15, 16, 11}[slot.m_266308_().m_20749_()] * 15;
            }

            public int m_7366_(ArmorItem.Type slot) {
                // Defense uses the same index: boots 2, leggings 5, chestplate 6, helmet 2.
                return new int[]{2, 5, 6, 2}[slot.m_266308_().m_20749_()];
            }

            public int m_6646_() {
                return 9;
            }

            public SoundEvent m_7344_() {
                return SoundEvents.f_11677_;
            }

            public Ingredient m_6230_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42416_));
            }

            public String m_6082_() {
                // Material name; armor textures are looked up under this name.
                return "animated_iron";
            }

            // Toughness and knockback resistance are both zero, so the armor's protection comes
            // from defense alone.
            public float m_6651_() {
                return 0.0F;
            }

            public float m_6649_() {
                return 0.0F;
            }
        }, type, properties);
    }

    public static class Helmet extends AnimatedIronArmor {
        public Helmet() {
            super(ArmorItem.Type.HELMET, new Properties());
        }
    }

    public static class Chestplate extends AnimatedIronArmor {
        public Chestplate() {
            super(ArmorItem.Type.CHESTPLATE, new Properties());
        }
    }

    public static class Leggings extends AnimatedIronArmor {
        public Leggings() {
            super(ArmorItem.Type.LEGGINGS, new Properties());
        }
    }

    public static class Boots extends AnimatedIronArmor {
        public Boots() {
            super(ArmorItem.Type.BOOTS, new Properties());
        }
    }
}
