/*
 * Defines a hoe from an inline Tier with values 2800, 12, 3.5, 4 and 24, repaired with the plain
 * Meror ingot. It passes -1, 0.19999981F and RARE-rarity Properties to ItemToolBaseHoe. Its Tier
 * matches the axe's except for 3.5 in place of 11, and 0.19999981F takes the place of the axe's
 * -2.8f.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseHoe;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class MerorMetalHoe extends ItemToolBaseHoe {
    public MerorMetalHoe(){
        super(new Tier() {
                  @Override
                  public int m_6609_() {
                      return 2800;
                  }

                  @Override
                  public float m_6624_() {
                      return 12;
                  }

                  @Override
                  public float m_6631_() {
                      return 3.5f;
                  }

                  @Override
                  public int m_6604_() {
                      return 4;
                  }

                  @Override
                  public int m_6601_() {
                      return 24;
                  }

                  @Override
                  public Ingredient m_6282_() {
                      return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.MEROR_METAL_INGOT.get()));
                  }
              }, -1,  0.19999981F, new Item.Properties().m_41486_().m_41497_(Rarity.RARE));
    }
}
