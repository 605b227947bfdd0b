/*
 * Makes an epic-rarity sword-type item on an inline tier: durability 2000, speed 4, attack damage
 * bonus 2, mining level 4, enchantability 14. The tier's repair ingredient is empty. Each hit on a
 * target costs one point of durability, and the tooltip adds one grey line from the item's ".desc"
 * translation key.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseSword;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class BrightLandBeastHorn extends ItemToolBaseSword {
    public BrightLandBeastHorn() {
        super(new Tier() {
            public int m_6609_() {
                return 2000;
            }

            public float m_6624_() {
                return 4.0f;
            }

            public float m_6631_() {
                return 2.0f;
            }

            public int m_6604_() {
                return 4;
            }

            public int m_6601_() {
                return 14;
            }

            public Ingredient m_6282_() {
                // An empty ingredient matches no item, so no material can repair this tool in an
                // anvil.
                return Ingredient.m_151265_();
            }

            }, -1, -3.3F, new Item.Properties().m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // Each successful hit takes 1 durability from the stack. The callback only runs when the
        // stack breaks, and reports the break for the main hand.
        itemStack.m_41622_(1, attacker, (user) -> {
            user.m_21166_(EquipmentSlot.MAINHAND);
        });
        // Returning true tells the caller the hit was handled.
        return true;
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> components, TooltipFlag tooltipFlag) {
        components.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, components, tooltipFlag);
    }

    public MutableComponent getDisplayName() {
        // The key is the description id plus ".desc". A missing language entry shows the raw key.
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
