/*
 * Armor base whose material is an anonymous ArmorMaterial named "blamer_robe" and repaired with
 * BLAMER_SOUL. Its client extension replaces the armor model with a Modelblamer_robe that shows
 * only the parts matching the slot being drawn. The nested Chestplate is the only concrete piece
 * here. It adds just a gray translated tooltip line and returns a fixed layer-1 texture for every
 * call.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.ItemModelArmor;
import com.braviren.jerotesvillage.client.model.Modelblamer_robe;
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
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public abstract class BlamerRobeArmor extends ArmorItem implements ItemModelArmor {
    public BlamerRobeArmor(ArmorItem.Type slot, Properties builder) {

        super(new ArmorMaterial() {
            @Override
            public int m_266425_(ArmorItem.Type slot) {
                // Both arrays are indexed by slot.m_266308_().m_20749_(), so that index must be 0
                // to 3 or the lookup throws ArrayIndexOutOfBoundsException. For example, index 1
                // gives 15 × 35 = 525.
                return new int[]{13,15,16,11}[slot.m_266308_().m_20749_()] * 35;
            }

            @Override
            public int m_7366_(ArmorItem.Type slot) {
                // With the same indexing, indexes 1 and 2 give 2, and indexes 0 and 3 give 1.
                return new int[]{1,2,2,1}[slot.m_266308_().m_20749_()];
            }

            @Override
            public int m_6646_() {
                return 20;
            }

            @Override
            public SoundEvent m_7344_() {
                return SoundEvents.f_11678_;
            }

            @Override
            public Ingredient m_6230_() {
                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.BLAMER_SOUL.get()));
            }

            @Override
            public String m_6082_() {
                return "blamer_robe";
            }

            @Override
            public float m_6651_() {
                // Both float values of this material are zero.
                return 0.0f;
            }

            @Override
            public float m_6649_() {
                return 0.0f;
            }
        }, slot, builder);
    }
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> e) {
        super.initializeClient(e);
        e.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // A new model is made on every call from the layer baked at LAYER_LOCATION. What
                // getArmor(livingEntity) returns is the model that gets configured and returned.
                Modelblamer_robe model = new Modelblamer_robe(Minecraft.m_91087_().m_167973_().m_171103_(Modelblamer_robe.LAYER_LOCATION)).getArmor(livingEntity);
                // Visibility is set per slot so one model serves all slots. HEAD shows only
                // f_102809_; CHEST shows body, f_102811_ and f_102812_; FEET shows f_102813_ and
                // f_102814_. LEGS shows none of these six.
                model.f_102809_.f_104207_ = (equipmentSlot == EquipmentSlot.HEAD);
                model.body.f_104207_ = (equipmentSlot == EquipmentSlot.CHEST);
                model.f_102811_.f_104207_ = (equipmentSlot == EquipmentSlot.CHEST);
                model.f_102812_.f_104207_ = (equipmentSlot == EquipmentSlot.CHEST);
                model.f_102813_.f_104207_ = (equipmentSlot == EquipmentSlot.FEET);
                model.f_102814_.f_104207_ = (equipmentSlot == EquipmentSlot.FEET);
                // These five fields are copied from original, so the returned model carries the
                // same values the caller's model already holds.
                model.f_102610_ = original.f_102610_;
                model.f_102817_ = original.f_102817_;
                model.f_102609_ = original.f_102609_;
                model.f_102816_ = original.f_102816_;
                model.f_102815_ = original.f_102815_;
                return  model;
            }
        });
    }

    public static class Chestplate extends BlamerRobeArmor {

        public Chestplate() {
            super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
        }
        @Override
        public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag flag) {
            // super is not called here, so this method adds only the gray .desc line.
            list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        }
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            // The path is fixed and ignores the stack, entity, slot and type arguments.
            return "jerotesvillage:textures/models/armor/" + "blamer_robe" + "_layer_1" + ".png";
        }
        public MutableComponent getDisplayName() {
            return net.minecraft.network.chat.Component.m_237115_(m_5524_() + ".desc");
        }
    }
}
