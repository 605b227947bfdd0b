/*
 * Defines a two-handed-axe item. Its superclass gets an inline Tier of fixed constants, the two
 * numbers -1 and -3.5, and default properties. One block-interaction check is overridden so that
 * only the player decides the result.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseTwoHandedAxe;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class WildernessStaff  extends ItemToolBaseTwoHandedAxe {

    public WildernessStaff() {
        // The anonymous Tier returns constants, so every instance reports the same values. Its
        // ingredient holds only RAMBLER_LEATHER, fetched through .get() each time it is asked for.
        super(new Tier() {
            public int m_6609_() {
                return 400;
            }

            public float m_6624_() {
                return 6.0F;
            }

            public float m_6631_() {
                return 18.0F;
            }

            public int m_6604_() {
                return 2;
            }

            public int m_6601_() {
                return 12;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43929_(new ItemLike[]{BravirenVillageItems.RAMBLER_LEATHER.get()});
            }
        }, -1f,-3.5f, new Item.Properties());
    }

    /**
     * The block state, level and position are ignored, and the result is the negation of
     * player.m_7500_().
     */
    @Override
    public boolean m_6777_(BlockState blockState, Level level, BlockPos blockPos, Player player) {
        return !player.m_7500_();
    }

}
