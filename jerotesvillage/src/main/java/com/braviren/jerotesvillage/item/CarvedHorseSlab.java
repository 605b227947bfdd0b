/*
 * Item with no use behaviour, built with m_41487_(1) and UNCOMMON rarity. Its tooltip adds two
 * gray lines whose keys are m_5524_() plus ".desc_0" and ".desc_1", so the language files need
 * entries for both suffixed keys.
 */
package com.braviren.jerotesvillage.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CarvedHorseSlab extends Item {
  public CarvedHorseSlab() {
    super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
  }

  @Override
  public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    super.m_7373_(stack, level, tooltip, flag);
    tooltip.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
    tooltip.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
  }

  /**
   * The key follows whatever m_5524_ returns; a different id means different language entries.
   */
  public MutableComponent getDisplayName_0() {
    return Component.m_237115_(this.m_5524_() + ".desc_0");
  }

  public MutableComponent getDisplayName_1() {
    return Component.m_237115_(this.m_5524_() + ".desc_1");
  }
}
