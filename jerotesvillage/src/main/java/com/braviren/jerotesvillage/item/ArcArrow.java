/*
 * Defines a stackable arrow item whose projectile is an ArcArrowEntity, with a base damage of 3
 * reported through getBaseDamage. Its tooltip adds one gray description line after whatever the
 * superclass adds.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseArrow;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ArcArrowEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ArcArrow extends ItemToolBaseArrow {
    public ArcArrow() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON));
    }
    public AbstractArrow m_6394_(Level pLevel, ItemStack pAmmo, LivingEntity shooter) {
        // The entity is built from pAmmo.m_255036_(1) rather than from pAmmo itself, in the given
        // level and with the shooter as owner argument.
        return new ArcArrowEntity(pLevel, shooter, pAmmo.m_255036_(1));
    }
    public float getBaseDamage() {
        return 3;
    }
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag isAdvanced) {
        super.m_7373_(itemStack, level, components, isAdvanced);
        // The key is m_5524_() with ".desc" appended, so each arrow item built on this class needs
        // its own matching translation entry.
        components.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }
    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
