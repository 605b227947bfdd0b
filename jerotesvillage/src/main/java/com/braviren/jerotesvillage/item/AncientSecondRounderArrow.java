/*
 * An arrow item with getBaseDamage fixed at 2.5, whose m_6394_ builds an
 * AncientSecondRounderArrowEntity from the level, the shooter and the stack returned by
 * m_255036_(1).
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseArrow;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.AncientSecondRounderArrowEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class AncientSecondRounderArrow extends ItemToolBaseArrow {
    public AncientSecondRounderArrow() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    public float getBaseDamage() {
        return 2.5f;
    }

    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        return new AncientSecondRounderArrowEntity(level, shooter, stack.m_255036_(1));
    }
}
