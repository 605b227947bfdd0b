/*
 * Defines an abstract armor item built on an anonymous ArmorMaterial whose per-slot values come
 * from fixed four-entry tables, plus client extensions that render it with a Modelbig_witchs_hat.
 * Subclasses such as the nested Helmet pass only the slot type and properties, as the material is
 * fixed in the constructor. On the client, initializeClient registers an extension whose model
 * shows only the parts for the slot being drawn and copies five fields from the default model.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.ItemModelArmor;
import com.braviren.jerotesvillage.client.model.Modelbig_witchs_hat;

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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public abstract class BigWitchArmor extends ArmorItem implements ItemModelArmor {
    public BigWitchArmor(ArmorItem.Type slot, Item.Properties property) {
        super(new ArmorMaterial() {
            public int m_266425_(ArmorItem.Type pType) {
                // The table index is m_20749_() of the type's m_266308_(), then scaled by 35:
                // index 0 gives 13 * 35 = 455, index 3 gives 11 * 35 = 385. Any index outside 0 to
                // 3 throws ArrayIndexOutOfBoundsException.
                return (new int[]{13, 15, 16, 11})[pType.m_266308_().m_20749_()] * 35;
            }

            public int m_7366_(ArmorItem.Type type) {
                // Same index into a second four-entry table with no scaling, so index 1 yields 4
                // and index 3 yields 2.
                return (new int[]{2, 4, 4, 2})[type.m_266308_().m_20749_()];
            }

            public int m_6646_() {
                return 45;
            }
            public SoundEvent m_7344_() {
                return SoundEvents.f_11678_;
            }
            public Ingredient m_6230_() {
                // Repair material is a single item, Items.f_42401_, wrapped in a new Ingredient on
                // each call.
                return Ingredient.m_43927_(new ItemStack(Items.f_42401_));
            }

            @Override
            public String m_6082_() {
                return "big_witch_armor";
            }

            public float m_6651_() {
                return 1.0F;
            }

            public float m_6649_() {
                return 0.0F;
            }
        }, slot, property);
    }
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        // The super call runs first, then this extension is handed to the consumer; it supplies
        // the humanoid armor model for any slot this item is rendered in.
        consumer.accept(new IClientItemExtensions() {
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default) {
                // A new Modelbig_witchs_hat is made from the baked part at LAYER_LOCATION on each
                // call, and getArmor(livingEntity) returns the model that is configured and
                // returned below.
                Modelbig_witchs_hat model = new Modelbig_witchs_hat(Minecraft.m_91087_().m_167973_().m_171103_(Modelbig_witchs_hat.LAYER_LOCATION)).getArmor(livingEntity);
                // f_104207_ is set true on each part only for its own slot: one part for HEAD,
                // three for CHEST, two for FEET; for any other slot, such as LEGS, all six are
                // false.
                model.f_102809_.f_104207_ = armorSlot == EquipmentSlot.HEAD;
                model.f_102810_.f_104207_ = armorSlot == EquipmentSlot.CHEST;
                model.f_102811_.f_104207_ = armorSlot == EquipmentSlot.CHEST;
                model.f_102812_.f_104207_ = armorSlot == EquipmentSlot.CHEST;
                model.f_102813_.f_104207_ = armorSlot == EquipmentSlot.FEET;
                model.f_102814_.f_104207_ = armorSlot == EquipmentSlot.FEET;
                // These five fields are taken from the _default model passed in, so the returned
                // model carries its values instead of its own.
                model.f_102610_ = _default.f_102610_;
                model.f_102817_ = _default.f_102817_;
                model.f_102609_ = _default.f_102609_;
                model.f_102816_ = _default.f_102816_;
                model.f_102815_ = _default.f_102815_;
                return model;
            }
        });
    }
    /**
     * The only concrete subclass here: a HELMET with Rarity.RARE and the m_41486_ property, whose
     * tooltip and texture are fixed.
     */
    public static class Helmet extends BigWitchArmor {
        public Helmet(){
            super(ArmorItem.Type.HELMET,new Item.Properties().m_41486_().m_41497_(Rarity.RARE));
        }
        @Override
        public void m_7373_(ItemStack itemStack, Level level, List<Component> components, TooltipFlag isAdvanced) {
            components.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
            components.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        }
        public MutableComponent getDisplayName_0() {
            return Component.m_237115_(this.m_5524_() + ".desc_0");
        }
        public MutableComponent getDisplayName_1() {
            return Component.m_237115_(this.m_5524_() + ".desc_1");
        }
        /**
         * Returns the same layer_1 texture path whatever the stack, entity, slot or type.
         */
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            return "jerotesvillage:textures/models/armor/big_witchs_hat_layer_1.png";
        }
    }
}
