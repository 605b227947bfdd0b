/*
 * Defines a dagger item built on ItemToolBaseDagger, with an anonymous Tier of fixed numbers that
 * names the refined meror ingot as its ingredient. canShiftKeyDownDamage allows its case only
 * against a target whose m_21223_ is below m_21233_. The tooltip gains two grey lines from
 * translation keys built on m_5524_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseDagger;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class MerorDagger extends ItemToolBaseDagger {
    public MerorDagger() {
        // The tier numbers match the chainsaw's except that 8.5F takes the place of 14. The two -1
        // values after it go to the dagger base constructor.
        super(new Tier() {

                  @Override
                  public int m_6609_() {
                      return 8800;
                  }

                  @Override
                  public float m_6624_() {
                      return 18;
                  }

                  @Override
                  public float m_6631_() {
                      return 8.5F;
                  }

                  @Override
                  public int m_6604_() {
                      return 5;
                  }

                  @Override
                  public int m_6601_() {
                      return 28;
                  }

                  @Override
                  public Ingredient m_6282_() {

                      return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()));

                  }
              }
                , -1, -1, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean canShiftKeyDownDamage(LivingEntity target) {
        // True only while m_21223_ is below m_21233_: a target at 15 of 20 passes, while one at 20
        // of 20 returns false.
        return target.m_21223_() < target.m_21233_();
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
        // The superclass lines come first, then the desc_0 and desc_1 lines in grey.
        list.add( getDisplayName_0().m_130940_( ChatFormatting.GRAY));
        list.add( getDisplayName_1().m_130940_( ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName_0() {
        // The key is m_5524_() plus ".desc_0"; getDisplayName_1 uses ".desc_1".
        return Component.m_237115_( this.m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_( this.m_5524_() + ".desc_1");
    }
}
