/*
 * Defines a two-handed hammer item whose tool tier is an anonymous Tier of fixed numbers, with a
 * repair ingredient that matches either of two village items. When attackUse runs on the logical
 * server against a living target, it raises the target's value read by m_146888_ to at least 280.
 * The tooltip keeps the superclass lines and adds one gray translated line, keyed by m_5524_()
 * with ".desc" appended.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseTwoHandedHammer;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class BitterColdHammer extends ItemToolBaseTwoHandedHammer {
    public BitterColdHammer() {
        // Each method of the tier returns a constant, so every instance of this hammer reports the
        // same numbers. The base class also receives the arguments -1 and -3.5f.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 2000;
            }

            @Override
            public float m_6624_() {
                return 4;
            }

            @Override
            public float m_6631_() {
                return 16;
            }

            @Override
            public int m_6604_() {
                return 4;
            }

            @Override
            public int m_6601_() {
                return 14;
            }

            @Override
            public Ingredient m_6282_() {
                // The ingredient matches either stack, so BITTER_COLD_FIRM_ICE or ICE_ROCK is
                // accepted. Both .get() lookups run each time this method is called.
                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.BITTER_COLD_FIRM_ICE.get()),new ItemStack(BravirenVillageItems.ICE_ROCK.get()));
            }
        },-1,-3.5f,new Item.Properties().m_41497_(Rarity.EPIC));
    }

    /**
     * Nothing happens when the target's level has f_46443_ set, or when the target is not a
     * LivingEntity.
     */
    public void attackUse(Entity self, Entity attackTo) {
        if (!attackTo.m_9236_().f_46443_) {
            if (attackTo instanceof LivingEntity livingEntity) {
                // The value is raised to a floor of 280, not added to: 100 becomes 280, while 300
                // stays 300. Repeated hits therefore never push it above 280.
                if (livingEntity.m_146888_() < 280) {
                    livingEntity.m_146917_(280);
                }
            }
        }
    }
    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
        // The gray line is appended after the superclass lines, so it shows last.
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }
    public MutableComponent getDisplayName() {
        return Component.m_237115_(m_5524_() + ".desc");
    }
}
