/*
 * Armor set whose four nested piece classes share the same material values and one custom humanoid
 * model. The constructor builds the material inline, reading per-piece numbers from arrays indexed
 * by the piece's equipment slot, and adds m_41486_ and RARE to the caller's properties.
 * initializeClient supplies a Modelmagicka_scale_armor that shows only the parts for the worn slot
 * and copies five fields from the renderer's original model. Each piece adds its own texture path
 * and two gray tooltip lines from desc_0 and desc_1 keys. Every piece makes piglins neutral, and
 * the boots also allow walking on powdered snow.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.client.model.Modelmagicka_scale_armor;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public abstract class MagickaScaleArmor extends ArmorItem {
    public MagickaScaleArmor(ArmorItem.Type type, Item.Properties properties) {
        // A new anonymous material is created for every piece constructed, so the pieces hold
        // separate objects with identical values. The properties passed in get m_41486_ and RARE
        // before reaching ArmorItem.
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(ArmorItem.Type type) {
                // The array index is m_20749_ of the type's slot, and the chosen value is
                // multiplied by 95: index 2 gives 16 × 95 = 1520. Any index outside 0 to 3 would
                // throw ArrayIndexOutOfBoundsException.
                return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 95;
            }

            @Override
            public int m_7366_(ArmorItem.Type type) {
                // Uses the same slot index as above, so index 2 gives 8.
                return new int[]{6, 7, 8, 6}[type.m_266308_().m_20749_()];
            }

            @Override
            public int m_6646_() {
                return 28;
            }

            @Override
            public SoundEvent m_7344_() {
                return SoundEvents.f_11672_;
            }

            @Override
            public Ingredient m_6230_() {
                // Any of the four village items matches; the Ingredient is rebuilt on each call
                // through the suppliers' get(), so those items must already be registered when it
                // is asked for.
                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.FROST_YETI_HAIR.get()), new ItemStack(BravirenVillageItems.LIGHTNING_WORM_CHITIN.get()), new ItemStack(BravirenVillageItems.FIRE_SECRETOR_ADHESIVE.get()), new ItemStack(BravirenVillageItems.MARINE_ROTILES_FINE_SCALE.get()));
            }


            @Override
            public String m_6082_() {
                return "magicka_scale_armor";
            }

            @Override
            public float m_6651_() {
                return 3.5F;
            }

            @Override
            public float m_6649_() {
                return 0.18F;
            }
        }, type, properties.m_41486_().m_41497_(Rarity.RARE));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // A fresh model is baked from LAYER_LOCATION on every call and passed through
                // getArmor with the wearer; the result is what gets adjusted and returned.
                Modelmagicka_scale_armor model = (new Modelmagicka_scale_armor(Minecraft.m_91087_().m_167973_().m_171103_(Modelmagicka_scale_armor.LAYER_LOCATION))).getArmor(livingEntity);
                // Only the parts of the worn slot are shown; the legs are shown for leggings and
                // boots.
                model.f_102809_.f_104207_ = equipmentSlot == EquipmentSlot.HEAD;
                model.body.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                model.f_102811_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                model.f_102812_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                model.f_102813_.f_104207_ = equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET;
                model.f_102814_.f_104207_ = equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET;
                // These five fields are copied from the model the renderer passed in; without the
                // copy they keep the freshly baked model's values.
                model.f_102610_ = original.f_102610_;
                model.f_102817_ = original.f_102817_;
                model.f_102609_ = original.f_102609_;
                model.f_102816_ = original.f_102816_;
                model.f_102815_ = original.f_102815_;
                return model;
            }
        });
    }

    @Override
    public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
        // Returns true for every stack and wearer, whichever piece it is.
        return true;
    }

    /**
     * Helmet piece using the helmet texture.
     */
    public static class Helmet extends MagickaScaleArmor {
        public Helmet() {
            super(Type.HELMET, new Item.Properties());
        }

        /**
         * Does not call super, so the tooltip holds exactly the two gray lines added here; the
         * other pieces do the same.
         */
        @Override
        public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
            tooltip.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            tooltip.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        }

        public MutableComponent getDisplayName_0() {
            // The key is m_5524_ with a suffix: a key of item.x.y becomes item.x.y.desc_0.
            return Component.m_237115_(m_5524_() + ".desc_0");
        }

        public MutableComponent getDisplayName_1() {
            return Component.m_237115_(m_5524_() + ".desc_1");
        }

        @Nullable
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            // Ignores all four arguments and returns the same path for every call.
            return "jerotesvillage:textures/models/armor/magicka_scale_helmet.png";
        }
    }

    /**
     * Chestplate piece; its tooltip and key building match the helmet, only the texture path
     * differs.
     */
    public static class Chestplate extends MagickaScaleArmor {
        public Chestplate() {
            super(Type.CHESTPLATE, new Item.Properties());
        }

        @Override
        public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
            tooltip.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            tooltip.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        }

        public MutableComponent getDisplayName_0() {
            return Component.m_237115_(m_5524_() + ".desc_0");
        }

        public MutableComponent getDisplayName_1() {
            return Component.m_237115_(m_5524_() + ".desc_1");
        }

        @Nullable
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            return "jerotesvillage:textures/models/armor/magicka_scale_chestplate.png";
        }
    }

    /**
     * Leggings piece; they share the LEGS/FEET leg-part visibility rule with the boots in the
     * client model.
     */
    public static class Leggings extends MagickaScaleArmor {
        public Leggings() {
            super(Type.LEGGINGS, new Item.Properties());
        }

        @Override
        public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
            tooltip.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            tooltip.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        }

        public MutableComponent getDisplayName_0() {
            return Component.m_237115_(m_5524_() + ".desc_0");
        }

        public MutableComponent getDisplayName_1() {
            return Component.m_237115_(m_5524_() + ".desc_1");
        }

        @Nullable
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            return "jerotesvillage:textures/models/armor/magicka_scale_leggings.png";
        }
    }

    /**
     * Boots piece; the only piece that also overrides the powdered snow check.
     */
    public static class Boots extends MagickaScaleArmor {
        public Boots() {
            super(Type.BOOTS, new Item.Properties());
        }

        @Override
        public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
            tooltip.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            tooltip.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        }

        public MutableComponent getDisplayName_0() {
            return Component.m_237115_(m_5524_() + ".desc_0");
        }

        public MutableComponent getDisplayName_1() {
            return Component.m_237115_(m_5524_() + ".desc_1");
        }

        @Nullable
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            return "jerotesvillage:textures/models/armor/magicka_scale_boots.png";
        }

        @Override
        public boolean canWalkOnPowderedSnow(ItemStack itemstack, LivingEntity wearer) {
            // Returns true for every stack and wearer; the other pieces keep the inherited
            // behaviour.
            return true;
        }
    }
}
