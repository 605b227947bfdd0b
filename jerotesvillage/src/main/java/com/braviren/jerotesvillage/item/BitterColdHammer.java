/*
 * Two-handed hammer whose hits hold the target's m_146888_ counter at no less than 280. Its
 * material comes from an anonymous Tier. Those values go to ItemToolBaseTwoHandedHammer along with
 * -1, -3.5f and EPIC rarity. The tooltip adds one gray line whose key is the description id plus
 * ".desc".
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseTwoHandedHammer;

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
        super(
                new Tier() {
                    // Returns 2000, 4, 12, 4 and 14 from its five numeric methods, and
                    // Ingredient.m_151265_ as the repair ingredient.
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
                        return (12f);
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
                        return Ingredient.m_151265_();
                    }
                },
                -1, -3.5f, new Item.Properties().m_41497_(Rarity.EPIC));

    }


    @Override
    public void attackUse(Entity self, Entity attackTo) {
        // Only changes the counter when attackTo's level has f_46443_ false, and only on
        // LivingEntity targets.
        if (!attackTo.m_9236_().f_46443_) {
            if (attackTo instanceof LivingEntity livingEntity) {
                // Raises, never lowers: a counter at 100 becomes 280, while one at 300 is left
                // alone.
                if (livingEntity.m_146888_() < 280) {
                    livingEntity.m_146917_(280);
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

}
