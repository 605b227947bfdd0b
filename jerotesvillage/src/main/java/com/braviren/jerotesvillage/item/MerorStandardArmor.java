/*
 * Defines a four-piece armor set that shares one armor material built inline. The abstract base
 * creates that material, forces Rarity.EPIC onto the given properties, and registers a client
 * extension that swaps in a custom humanoid model. Each nested subclass fixes its slot by passing
 * a Type to the base constructor. Each one also lists translated tooltip lines keyed on the item's
 * own key, and chooses a texture path that switches to a separate null-layer texture whenever the
 * wearing entity reports m_6144_() as true. Material values are looked up by slot index, so the
 * pieces share the repair ingredient and name but differ in their per-slot numbers.
 */
package com.braviren.jerotesvillage.item;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public abstract class MerorStandardArmor extends ArmorItem {

    /**
     * Builds a fresh anonymous ArmorMaterial for every piece constructed, so its values live only
     * in this constructor; settings is chained through m_41486_() and given Rarity.EPIC before
     * being handed to ArmorItem.
     */
    public MerorStandardArmor(Type slot, Properties settings) {
        super(new ArmorMaterial() {

            public int m_266425_(Type p_266744_) {
                // Picks one of four base values by the slot index of the Type and scales it by
                // 120: index 1 gives 15 × 120 = 1800 and index 3 gives 11 × 120 = 1320. An index
                // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
                return new int[]{13, 15, 16, 11}[p_266744_.m_266308_().m_20749_()] * 120;
            }

            public int m_7366_(Type p_266749_) {
                // Uses the same slot index into a second four-entry table without scaling, so
                // index 2 yields 11; both tables must keep their entries in the same slot order.
                return new int[]{5, 9, 11, 5}[p_266749_.m_266308_().m_20749_()];
            }

            public int m_6646_() {
                // Unlike the two tables above, this and the remaining values are fixed for every
                // slot.
                return 25;
            }

            public SoundEvent m_7344_() {
                return SoundEvents.f_11677_;
            }

            public Ingredient m_6230_() {
                // The ingredient is a single-item match on the refined meror metal ingot, fetched
                // anew on each call.
                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()));
            }

            public String m_6082_() {
                return "meror_standard_armor";
            }

            public float m_6651_() {
                return 4.0f;
            }

            public float m_6649_() {
                return 0.2f;
            }
        }, slot, settings.m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default) {
                // A new model is built from the part found for LAYER_LOCATION on every call, so no
                // model state carries over between renders; this needs the Minecraft client
                // instance from m_91087_().
                Modelmeror_standard_armor armorModel = new Modelmeror_standard_armor(Minecraft.m_91087_().m_167973_().m_171103_(Modelmeror_standard_armor.LAYER_LOCATION));

                // getArmor may return a different model for the entity, and every flag and field
                // below is set on that returned model, not the freshly built one.
                armorModel = armorModel.getArmor(livingEntity);

                // Only the parts belonging to the rendered slot stay visible; the leg parts are
                // shown for the leggings and the boots.
                armorModel.f_102809_.f_104207_ = armorSlot == EquipmentSlot.HEAD;
                armorModel.body.f_104207_ = armorSlot == EquipmentSlot.CHEST;
                armorModel.f_102811_.f_104207_ = armorSlot == EquipmentSlot.CHEST;
                armorModel.f_102812_.f_104207_ = armorSlot == EquipmentSlot.CHEST;
                armorModel.f_102813_.f_104207_ = armorSlot == EquipmentSlot.LEGS || armorSlot == EquipmentSlot.FEET;
                armorModel.f_102814_.f_104207_ = armorSlot == EquipmentSlot.LEGS || armorSlot == EquipmentSlot.FEET;

                // Copies five fields from the default model onto the returned model so it shares
                // their current values; this must come after getArmor, since that call can replace
                // armorModel.
                armorModel.f_102610_ = _default.f_102610_;
                armorModel.f_102817_ = _default.f_102817_;
                armorModel.f_102609_ = _default.f_102609_;
                armorModel.f_102816_ = _default.f_102816_;
                armorModel.f_102815_ = _default.f_102815_;
                return armorModel;
            }
        });
    }

    /**
     * Helmet piece, passing Type.HELMET to the shared material lookup.
     */
    public static class Helmet extends MerorStandardArmor {
        public Helmet() {
            super(Type.HELMET, new Properties());
        }

        /**
         * Appends five gray lines from the keys desc_0 through desc_4 in that order, without
         * calling the superclass, so only these lines are added.
         */
        @Override
        public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_2().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_3().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_4().m_130940_(ChatFormatting.GRAY));
        }

        /**
         * Each getter appends a suffix to the key from m_5524_(); for a key K this yields
         * K.desc_0.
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
            // The entity must not be null; when m_6144_() is true the helmet renders null_layer_1
            // instead of its own texture.
            if (entity.m_6144_()) {
                return "jerotesvillage:textures/models/armor/null_layer_1.png";
            }
            return "jerotesvillage:textures/models/armor/meror_standard_helmet.png";
        }
    }

    /**
     * Chestplate piece, passing Type.CHESTPLATE to the shared material lookup.
     */
    public static class Chestplate extends MerorStandardArmor {
        public Chestplate() {
            super(Type.CHESTPLATE, new Properties());
        }

        /**
         * Same five desc keys as the helmet, resolved against this item's own key.
         */
        @Override
        public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_2().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_3().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_4().m_130940_(ChatFormatting.GRAY));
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
            // Same switch as the helmet, also falling back to null_layer_1.
            if (entity.m_6144_()) {
                return "jerotesvillage:textures/models/armor/null_layer_1.png";
            }
            return "jerotesvillage:textures/models/armor/meror_standard_chestplate.png";
        }
    }

    /**
     * Leggings piece, passing Type.LEGGINGS to the shared material lookup.
     */
    public static class Leggings extends MerorStandardArmor {
        public Leggings() {
            super(Type.LEGGINGS, new Properties());
        }

        /**
         * Adds only four lines, desc_0 to desc_3.
         */
        @Override
        public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_2().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_3().m_130940_(ChatFormatting.GRAY));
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
            // Leggings alone switch to null_layer_2; every other piece uses null_layer_1.
            if (entity.m_6144_()) {
                return "jerotesvillage:textures/models/armor/null_layer_2.png";
            }
            return "jerotesvillage:textures/models/armor/meror_standard_leggings.png";
        }
    }

    /**
     * Boots piece, passing Type.BOOTS to the shared material lookup.
     */
    public static class Boots extends MerorStandardArmor {
        public Boots() {
            super(Type.BOOTS, new Properties());
        }

        /**
         * Adds only three lines, desc_0 to desc_2.
         */
        @Override
        public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
            list.add(getDisplayName_2().m_130940_(ChatFormatting.GRAY));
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
            // Uses null_layer_1, like the helmet and chestplate.
            if (entity.m_6144_())
                return "jerotesvillage:textures/models/armor/null_layer_1.png";
            return "jerotesvillage:textures/models/armor/meror_standard_boots.png";
        }
    }
}
