/*
 * Harmful effect that, on each hook run, damages the entity and wears down its armor and held
 * items. Damage multiplies the effect level, a per-type factor and a 0.25 share for each armor
 * slot without CORROSION_RESISTANCE. Each of the six equipment slots then rolls its own chance
 * against the effect level and, if it passes item, rule and durability checks, loses durability.
 * Game rules can protect non-player entities' armor, melee, ranged and shield items by category.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEnchantments;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.Enchantments;

public class CorrosiveMobEffect extends BaseMobEffectTick {

    public CorrosiveMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xAFBC);
    }
    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.corrosive";
    }


    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        super.m_6742_(livingEntity, amplifier);
        // Durability floor from config: an item is worn only while m_41773_ is below m_41776_
        // minus this value; e.g. 100 and 10 allow wear only while m_41773_ is under 90.
        int corrosiveStop = MainConfig.CorrosiveStopDurabilityValue;
        int effectLevel = amplifier + 1;
        // Per-type damage factor, 1 by default and changed below for machines and certain types;
        // breakLevel stays 1, so item wear equals effectLevel.
        int damageLevel = 1;
        int breakLevel = 1;
        ItemStack head = livingEntity.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = livingEntity.m_6844_(EquipmentSlot.CHEST);
        ItemStack legs = livingEntity.m_6844_(EquipmentSlot.LEGS);
        ItemStack feet = livingEntity.m_6844_(EquipmentSlot.FEET);
        ItemStack mainHand = livingEntity.m_6844_(EquipmentSlot.MAINHAND);
        ItemStack offHand = livingEntity.m_6844_(EquipmentSlot.OFFHAND);
        // Each armor slot adds a 0.25 share to the damage multiplier; an empty slot carries no
        // enchantment, so a bare entity takes the full 1.0.
        float breakHeadLevel = 0.25F ;
        float breakChestLevel = 0.25F ;
        float breakLegsLevel = 0.25F ;
        float breakFeetLevel = 0.25F ;
        // True only for non-players whose matching village game rule is false; a true flag blocks
        // wear for that item category, so players are never protected this way.
        boolean gameRuleArmor = !(livingEntity instanceof Player) && !livingEntity.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_ARMOR_CAN_BREAK);
        boolean gameRuleMelee = !(livingEntity instanceof Player) && !livingEntity.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_MELEE_CAN_BREAK);
        boolean gameRuleRange = !(livingEntity instanceof Player) && !livingEntity.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_RANGE_CAN_BREAK);
        boolean gameRuleShield = !(livingEntity instanceof Player) && !livingEntity.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_SHIELD_CAN_BREAK);
        // Classifies the held item: armor, shield, bow or crossbow use their own flag, and
        // anything else, including an empty hand, counts as melee.
        boolean gameRuleMainHand = mainHand.m_41720_() instanceof ArmorItem && gameRuleArmor ||
                mainHand.m_41720_() instanceof ShieldItem && gameRuleShield ||
                (mainHand.m_41720_() instanceof BowItem || mainHand.m_41720_() instanceof CrossbowItem) && gameRuleRange ||
                !(mainHand.m_41720_() instanceof ArmorItem) && !(mainHand.m_41720_() instanceof ShieldItem) && !(mainHand.m_41720_() instanceof BowItem) && !(mainHand.m_41720_() instanceof CrossbowItem) && gameRuleMelee;
        boolean gameRuleOffHand = offHand.m_41720_() instanceof ArmorItem && gameRuleArmor ||
                offHand.m_41720_() instanceof ShieldItem && gameRuleShield ||
                (offHand.m_41720_() instanceof BowItem || offHand.m_41720_() instanceof CrossbowItem) && gameRuleRange ||
                !(offHand.m_41720_() instanceof ArmorItem) && !(offHand.m_41720_() instanceof ShieldItem) && !(offHand.m_41720_() instanceof BowItem) && !(offHand.m_41720_() instanceof CrossbowItem) && gameRuleMelee;
        // Resistance on a piece removes its share; e.g. an enchanted helmet and chestplate leave
        // 0.5.
        if (head.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) {
            breakHeadLevel = 0.0F;
        }
        if (chest.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) {
            breakChestLevel = 0.0F;
        }
        if (legs.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) {
            breakLegsLevel = 0.0F;
        }
        if (feet.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) > 0) {
            breakFeetLevel = 0.0F;
        }
        float damageEnchantLevel = breakHeadLevel + breakChestLevel + breakLegsLevel + breakFeetLevel;

        // Machines take triple damage; EntityType.f_20526_, HARMONIOUS_SLIME, SLIDER and
        // CORROSIVER take none.
        if (BravirenVillageEntity.isMachine(livingEntity.m_6095_())) {
            damageLevel = 3;
        }
        else if (livingEntity.m_6095_() == EntityType.f_20526_ || livingEntity.m_6095_() == BravirenVillageEntityType.HARMONIOUS_SLIME.get() || livingEntity.m_6095_() == BravirenVillageEntityType.SLIDER.get()) {
            damageLevel = 0;
        }
        else if (livingEntity.m_6095_() == BravirenVillageEntityType.CORROSIVER.get()) {
            damageLevel = 0;
        }

        // Example: amplifier 1 (level 2) on a machine with two resistant pieces deals 2*3*0.5 = 3;
        // amplifier 0 on an unprotected ordinary mob deals 1.
        if (livingEntity.m_21223_() > 0.0F) {
            livingEntity.m_6469_(livingEntity.m_269291_().m_269264_(), effectLevel * damageLevel * damageEnchantLevel);
        }
        // Each slot makes its own draw, which must not exceed effectLevel, so higher levels wear
        // gear more often. Items are spared when rules block the slot, m_41763_ is false, rarity
        // is EPIC, they carry Enchantments.f_44975_ or CORROSION_RESISTANCE, or they have reached
        // the durability floor. The callback runs m_21166_ for the slot being worn.
        if (livingEntity.m_217043_().m_216339_(1,5) <= effectLevel && !gameRuleArmor && head.m_41763_() && head.m_41791_() != Rarity.EPIC && head.getEnchantmentLevel(Enchantments.f_44975_) <= 0 && head.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) <= 0 && head.m_41773_() < head.m_41776_() - corrosiveStop) {
            head.m_41622_(effectLevel * breakLevel, livingEntity, (entity) -> {livingEntity.m_21166_(EquipmentSlot.HEAD);});
        }
        // Same checks for the chest slot with a fresh draw, so several pieces can be worn in one
        // run.
        if (livingEntity.m_217043_().m_216339_(1,5) <= effectLevel && !gameRuleArmor && chest.m_41763_() && chest.m_41791_() != Rarity.EPIC && chest.getEnchantmentLevel(Enchantments.f_44975_) <= 0 && chest.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) <= 0 && chest.m_41773_() < chest.m_41776_() - corrosiveStop) {
            chest.m_41622_(effectLevel * breakLevel, livingEntity, (entity) -> {livingEntity.m_21166_(EquipmentSlot.CHEST);});
        }
        if (livingEntity.m_217043_().m_216339_(1,5) <= effectLevel && !gameRuleArmor && legs.m_41763_() && legs.m_41791_() != Rarity.EPIC && legs.getEnchantmentLevel(Enchantments.f_44975_) <= 0 && legs.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) <= 0 && legs.m_41773_() < legs.m_41776_() - corrosiveStop) {
            legs.m_41622_(effectLevel * breakLevel, livingEntity, (entity) -> {livingEntity.m_21166_(EquipmentSlot.LEGS);});
        }
        if (livingEntity.m_217043_().m_216339_(1,5) <= effectLevel && !gameRuleArmor && feet.m_41763_() && feet.m_41791_() != Rarity.EPIC && feet.getEnchantmentLevel(Enchantments.f_44975_) <= 0 && feet.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) <= 0 && feet.m_41773_() < feet.m_41776_() - corrosiveStop) {
            feet.m_41622_(effectLevel * breakLevel, livingEntity, (entity) -> {livingEntity.m_21166_(EquipmentSlot.FEET);});
        }
        // Hands use the per-item classification flags instead of the armor flag, so a held shield
        // or bow follows its own rule.
        if (livingEntity.m_217043_().m_216339_(1,5) <= effectLevel && !gameRuleMainHand && mainHand.m_41763_() && mainHand.m_41791_() != Rarity.EPIC && mainHand.getEnchantmentLevel(Enchantments.f_44975_) <= 0 && mainHand.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) <= 0 && mainHand.m_41773_() < mainHand.m_41776_() - corrosiveStop) {
            mainHand.m_41622_(effectLevel * breakLevel, livingEntity, (entity) -> {livingEntity.m_21166_(EquipmentSlot.MAINHAND);});
        }
        if (livingEntity.m_217043_().m_216339_(1,5) <= effectLevel && !gameRuleOffHand && offHand.m_41763_() && offHand.m_41791_() != Rarity.EPIC && offHand.getEnchantmentLevel(Enchantments.f_44975_) <= 0 && offHand.getEnchantmentLevel(BravirenVillageEnchantments.CORROSION_RESISTANCE.get()) <= 0 && offHand.m_41773_() < offHand.m_41776_() - corrosiveStop) {
            offHand.m_41622_(effectLevel * breakLevel, livingEntity, (entity) -> {livingEntity.m_21166_(EquipmentSlot.OFFHAND);});
        }

    }

}
