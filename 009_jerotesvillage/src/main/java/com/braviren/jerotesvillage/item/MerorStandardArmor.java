/*
 * Defines a four-piece armor set that shares one anonymous ArmorMaterial, built in the abstract
 * base constructor, and one client model hook. Each nested subclass only fixes its ArmorItem.Type,
 * its tooltip lines and its texture path. The material's per-type numbers come from fixed
 * four-entry arrays indexed by armorType.m_266308_().m_20749_(), and its repair ingredient is the
 * refined meror metal ingot. On the client, initializeClient registers an extension that builds a
 * Modelmeror_standard_armor for each request and shows only the parts for the slot being drawn.
 * Every subclass passes a new Properties, so each piece gets Rarity.EPIC and m_41486_() from the
 * base constructor.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.ItemModelArmor;
import com.braviren.jerotesvillage.client.model.Modelmeror_standard_armor;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;
import java.util.function.Consumer;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.jetbrains.annotations.NotNull;

/**
 * Declared abstract; the nested Helmet, Chestplate, Leggings and Boots classes supply the concrete
 * pieces, and they differ only in type, tooltip length and texture, not in material.
 */
public abstract class MerorStandardArmor extends ArmorItem implements ItemModelArmor {
    /**
     * The anonymous material is created anew in each constructor call, so each piece holds its own
     * instance with identical values; the caller's Properties gets m_41486_() and Rarity.EPIC
     * applied before super receives it.
     */
    public MerorStandardArmor(ArmorItem.Type type, Properties properties) {
        super(new ArmorMaterial() {
            public int m_266425_(ArmorItem.Type armorType) {
                // The type's index picks one array entry, which is then scaled by 120: index 0
                // gives 13 * 120 = 1560 and index 2 gives 16 * 120 = 1920; an index outside 0..3
                // would throw ArrayIndexOutOfBoundsException.
                return new int[]{13, 15, 16, 11}[armorType.m_266308_().m_20749_()] * 120;
            }

            public int m_7366_(ArmorItem.Type armorType) {
                // Same indexing as above but without scaling, so index 1 gives 9 and index 2 gives
                // 11.
                return new int[]{5, 9, 11, 5}[armorType.m_266308_().m_20749_()];
            }

            public int m_6646_() {
                return 25;
            }

            public SoundEvent m_7344_() {
                return SoundEvents.f_11677_;
            }

            public Ingredient m_6230_() {
                // The registry entry is read through get() on every call, so
                // REFINE_MEROR_METAL_INGOT must already be registered whenever this runs.
                return Ingredient.m_43927_(new ItemStack[]{new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get())});
            }

            public String m_6082_() {
                // The same name string is returned for all four pieces, because they share this
                // material definition.
                return "meror_standard_armor";
            }

            public float m_6651_() {
                // Constant for every type, unlike the two array-backed methods above.
                return 4.0F;
            }

            public float m_6649_() {
                return 0.2F;
            }
        }, type, properties.m_41486_().m_41497_(Rarity.EPIC));}

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        // super.initializeClient runs first, and then this class hands its own
        // IClientItemExtensions to the same consumer.
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // A model is built from the baked layer at LAYER_LOCATION on every call and then
                // passed through getArmor(livingEntity) before its part flags are set.
                Modelmeror_standard_armor armorModel = new Modelmeror_standard_armor(Minecraft.m_91087_().m_167973_().m_171103_(Modelmeror_standard_armor.LAYER_LOCATION)).getArmor(livingEntity);
                // Every flag is assigned true or false for each slot, so a part shows only for the
                // slots named; for CHEST, body, f_102811_ and f_102812_ are shown while f_102809_
                // and both leg parts are hidden.
                armorModel.f_102809_.f_104207_ = equipmentSlot == EquipmentSlot.HEAD;
                armorModel.body.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                armorModel.f_102811_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                armorModel.f_102812_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                // Both leg parts are shown for the LEGS and FEET slots; each piece's texture
                // colours its own region of the shared leg parts.
                armorModel.f_102813_.f_104207_ = equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET;
                armorModel.f_102814_.f_104207_ = equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET;
                // These five fields are copied from original, the model the caller passed in, so
                // the returned model carries the same values instead of the defaults it was built
                // with.
                armorModel.f_102610_ = original.f_102610_;
                armorModel.f_102817_ = original.f_102817_;
                armorModel.f_102609_ = original.f_102609_;
                armorModel.f_102816_ = original.f_102816_;
                armorModel.f_102815_ = original.f_102815_;
                return armorModel;
            }
        });
    }

    /**
     * Helmet piece, with five tooltip lines and null_layer_1 as its fallback texture.
     */
    public static class Helmet extends MerorStandardArmor{

        public Helmet() {
            super(Type.HELMET, new Properties());
        }

        @Override
        public void m_7373_(@NotNull ItemStack itemStack, @javax.annotation.Nullable Level level, @NotNull List<Component> list, @NotNull TooltipFlag tooltipFlag) {
            list.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_2().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_3().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_4().m_130940_(ChatFormatting.GRAY));
        }
        /**
         * The key is built at call time; for example, an m_5524_() of "x" yields the key
         * "x.desc_0".
         */
        public MutableComponent getDisplayName_0() {
            return Component.m_237115_(this.m_5524_() + ".desc_0");
        }
        public MutableComponent getDisplayName_1() {
            return Component.m_237115_(this.m_5524_() + ".desc_1");
        }
        public MutableComponent getDisplayName_2() {
            return Component.m_237115_(this.m_5524_() + ".desc_2");
        }
        public MutableComponent getDisplayName_3() {
            return Component.m_237115_(this.m_5524_() + ".desc_3");
        }
        public MutableComponent getDisplayName_4() {
            return Component.m_237115_(this.m_5524_() + ".desc_4");
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            if (entity.m_6144_()){
                return "jerotesvillage:textures/models/armor/null_layer_1.png";
            }
            return "jerotesvillage:textures/models/armor/meror_standard_helmet.png";
        }
    }
    /**
     * Chestplate piece; its tooltip and texture logic match Helmet, and only the texture path
     * differs.
     */
    public static class Chestplate extends MerorStandardArmor{

        public Chestplate() {
            super(Type.CHESTPLATE, new Properties());
        }

        @Override
        public void m_7373_(@NotNull ItemStack itemStack, @javax.annotation.Nullable Level level, @NotNull List<Component> list, @NotNull TooltipFlag tooltipFlag) {
            list.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_2().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_3().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_4().m_130940_(ChatFormatting.GRAY));
        }
        public MutableComponent getDisplayName_0() {
            return Component.m_237115_(this.m_5524_() + ".desc_0");
        }
        public MutableComponent getDisplayName_1() {
            return Component.m_237115_(this.m_5524_() + ".desc_1");
        }
        public MutableComponent getDisplayName_2() {
            return Component.m_237115_(this.m_5524_() + ".desc_2");
        }
        public MutableComponent getDisplayName_3() {
            return Component.m_237115_(this.m_5524_() + ".desc_3");
        }
        public MutableComponent getDisplayName_4() {
            return Component.m_237115_(this.m_5524_() + ".desc_4");
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            if (entity.m_6144_()){
                return "jerotesvillage:textures/models/armor/null_layer_1.png";
            }
            return "jerotesvillage:textures/models/armor/meror_standard_chestplate.png";
        }
    }
    /**
     * Leggings piece, showing four tooltip lines (.desc_0 to .desc_3); its fallback texture is
     * null_layer_2, the only piece that does not use null_layer_1.
     */
    public static class Leggings extends MerorStandardArmor{

        public Leggings() {
            super(Type.LEGGINGS, new Properties());
        }

        @Override
        public void m_7373_(@NotNull ItemStack itemStack, @javax.annotation.Nullable Level level, @NotNull List<Component> list, @NotNull TooltipFlag tooltipFlag) {
            list.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_2().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_3().m_130940_(ChatFormatting.GRAY));
        }
        public MutableComponent getDisplayName_0() {
            return Component.m_237115_(this.m_5524_() + ".desc_0");
        }
        public MutableComponent getDisplayName_1() {
            return Component.m_237115_(this.m_5524_() + ".desc_1");
        }
        public MutableComponent getDisplayName_2() {
            return Component.m_237115_(this.m_5524_() + ".desc_2");
        }
        public MutableComponent getDisplayName_3() {
            return Component.m_237115_(this.m_5524_() + ".desc_3");
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            if (entity.m_6144_()){
                return "jerotesvillage:textures/models/armor/null_layer_2.png";
            }
            return "jerotesvillage:textures/models/armor/meror_standard_leggings.png";
        }
    }
    /**
     * Boots piece, with three tooltip lines (.desc_0 to .desc_2) and null_layer_1 as its fallback
     * texture.
     */
    public static class Boots extends MerorStandardArmor{

        public Boots() {
            super(Type.BOOTS, new Properties());
        }

        @Override
        public void m_7373_(@NotNull ItemStack itemStack, @javax.annotation.Nullable Level level, @NotNull List<Component> list, @NotNull TooltipFlag tooltipFlag) {
            list.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
            list.add(this.getDisplayName_2().m_130940_(ChatFormatting.GRAY));
        }
        public MutableComponent getDisplayName_0() {
            return Component.m_237115_(this.m_5524_() + ".desc_0");
        }
        public MutableComponent getDisplayName_1() {
            return Component.m_237115_(this.m_5524_() + ".desc_1");
        }
        public MutableComponent getDisplayName_2() {
            return Component.m_237115_(this.m_5524_() + ".desc_2");
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            if (entity.m_6144_()){
                return "jerotesvillage:textures/models/armor/null_layer_1.png";
            }
            return "jerotesvillage:textures/models/armor/meror_standard_boots.png";
        }
    }
}
