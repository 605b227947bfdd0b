/*
 * Corrodes the affected entity each time m_6742_ runs, doing two things in order. First it deals
 * damage scaled by the level, a per-type multiplier and how many of the four armour slots lack
 * CORROSION_RESISTANCE. Then, for each of the six equipment slots, it makes a separate random roll
 * to wear that item down by level points. Wear is skipped for EPIC items, for items failing
 * m_41763_, and for items carrying f_44975_ or CORROSION_RESISTANCE. It also stops once an item
 * nears the configured limit.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEnchantments;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.Enchantments;

public class CorrosiveMobEffect extends BaseMobEffectTick implements FindEntity {

    public CorrosiveMobEffect() {
        super(MobEffectCategory.HARMFUL, 44988);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.corrosive";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);
        // Wear is allowed only while an item's m_41773_ stays below m_41776_ minus this value. For
        // example, with m_41776_ 250 and a value of 10, an item is left alone once m_41773_
        // reaches 240.
        int corrosiveStop =  MainConfig.CorrosiveStopDurabilityValue;
        int level = i + 1;
        // Per-type damage multiplier. Entities matched by isMachine get 3, the listed slime-like
        // and CORROSIVER types get 0 (no damage, though their gear still corrodes), and everything
        // else keeps 1.
        int corrosiveLevel = 1;

        // Always 1 here, so the wear applied per hit equals level.
        int corrosiveBLevel = 1;

        ItemStack head = livingEntity.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = livingEntity.m_6844_(EquipmentSlot.CHEST);
        ItemStack legs = livingEntity.m_6844_(EquipmentSlot.LEGS);
        ItemStack feet = livingEntity.m_6844_(EquipmentSlot.FEET);
        ItemStack mainhand = livingEntity.m_6844_(EquipmentSlot.MAINHAND);
        ItemStack offhand = livingEntity.m_6844_(EquipmentSlot.OFFHAND);

        // Each armour slot without CORROSION_RESISTANCE adds 0.25, so corrosiveF ranges from 0.0
        // (all four enchanted) to 1.0 (none). An empty slot also adds 0.25, because its stack has
        // no enchantment.
        float corrosiveheadF = 0.25F;
        float corrosivechestF = 0.25F;
        float corrosivelegF = 0.25F;
        float corrosivefeetF = 0.25F;
        if (head.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) {
            corrosiveheadF = 0.0F;
        }
        if (chest.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) {
            corrosivechestF = 0.0F;
        }
        if (legs.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) {
            corrosivelegF = 0.0F;
        }
        if (feet.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) {
            corrosivefeetF = 0.0F;
        }
        float corrosiveF = corrosiveheadF + corrosivechestF + corrosivelegF + corrosivefeetF;


        if (isMachine(livingEntity.m_6095_())) {
            corrosiveLevel = 3;
        } else if (livingEntity.m_6095_() == EntityType.f_20526_ || livingEntity.m_6095_() == BravirenVillageEntityType.HARMONIOUS_SLIME.get() || livingEntity.m_6095_() == BravirenVillageEntityType.SLIDER.get()) {
            corrosiveLevel = 0;
        } else if (livingEntity.m_6095_() == BravirenVillageEntityType.CORROSIVER.get()) {
            corrosiveLevel = 0;
        }

        // Damage is skipped once m_21223_ is no longer above zero. The amount is worked out as,
        // for example, amplifier 1 (level 2) × machine multiplier 3 × corrosiveF 1.0 = 6.0, or
        // level 1 × 1 × 0.5 = 0.5 with two resistant armour pieces.
        if(livingEntity.m_21223_() > 0.0F){
            livingEntity.m_6469_(livingEntity.m_269291_().m_269264_(), (float)(level * corrosiveLevel * corrosiveF));
        }
        // Each slot makes its own roll, so a higher level passes the m_216339_(1, 5) <= level test
        // more often, and slots can corrode independently in the same call. The m_41622_ callback
        // hands the same slot to m_21166_.
        if (livingEntity.m_217043_().m_216339_(1, 5) <= level && head.m_41763_() && !(head.m_41791_().equals(Rarity.EPIC)) && !(head.getEnchantmentLevel(Enchantments.f_44975_) > 0) && !(head.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) && head.m_41773_() < head.m_41776_() - corrosiveStop) {
            head.m_41622_((level * corrosiveBLevel), livingEntity, (livingEntitys) -> {
                livingEntity.m_21166_(EquipmentSlot.HEAD);
            });
        }

        if (livingEntity.m_217043_().m_216339_(1, 5) <= level && chest.m_41763_() && !(chest.m_41791_().equals(Rarity.EPIC)) && !(chest.getEnchantmentLevel(Enchantments.f_44975_) > 0) && !(chest.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) && chest.m_41773_() < chest.m_41776_() - corrosiveStop) {
            chest.m_41622_((level * corrosiveBLevel), livingEntity, (livingEntitys) -> {
                livingEntity.m_21166_(EquipmentSlot.CHEST);
            });
        }

        if (livingEntity.m_217043_().m_216339_(1, 5) <= level && legs.m_41763_() && !(legs.m_41791_().equals(Rarity.EPIC)) && !(legs.getEnchantmentLevel(Enchantments.f_44975_) > 0) && !(legs.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) && legs.m_41773_() < legs.m_41776_() - corrosiveStop) {
            legs.m_41622_((level * corrosiveBLevel), livingEntity, (livingEntitys) -> {
                livingEntity.m_21166_(EquipmentSlot.LEGS);
            });
        }

        if (livingEntity.m_217043_().m_216339_(1, 5) <= level && feet.m_41763_() && !(feet.m_41791_().equals(Rarity.EPIC)) && !(feet.getEnchantmentLevel(Enchantments.f_44975_) > 0) && !(feet.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) && feet.m_41773_() < feet.m_41776_() - corrosiveStop) {
            feet.m_41622_((level * corrosiveBLevel), livingEntity, (livingEntitys) -> {
                livingEntity.m_21166_(EquipmentSlot.FEET);
            });
        }

        if (livingEntity.m_217043_().m_216339_(1, 5) <= level && mainhand.m_41763_() && !(mainhand.m_41791_().equals(Rarity.EPIC)) && !(mainhand.getEnchantmentLevel(Enchantments.f_44975_) > 0) && !(mainhand.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) && mainhand.m_41773_() < mainhand.m_41776_() - corrosiveStop) {
            mainhand.m_41622_((level * corrosiveBLevel), livingEntity, (livingEntitys) -> {
                livingEntity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        if (livingEntity.m_217043_().m_216339_(1, 5) <= level && offhand.m_41763_() && !(offhand.m_41791_().equals(Rarity.EPIC)) && !(offhand.getEnchantmentLevel(Enchantments.f_44975_) > 0) && !(offhand.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) && offhand.m_41773_() < offhand.m_41776_() - corrosiveStop) {
            offhand.m_41622_((level * corrosiveBLevel), livingEntity, (livingEntitys) -> {
                livingEntity.m_21166_(EquipmentSlot.OFFHAND);
            });
        }

    }
}
