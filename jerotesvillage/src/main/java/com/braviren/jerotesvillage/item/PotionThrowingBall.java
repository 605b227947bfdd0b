/*
 * Item for a stackable potion throwing ball. Throwing it creates a PotionThrowingBallEntity. Its
 * tooltip adds a gray line naming the potion stored on the stack, followed by that potion's effect
 * lines, below the base tooltip.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.ThrowingBall.BaseThrowingBallEntity;
import com.braviren.jerotesvillage.entity.Shoot.ThrowingBall.PotionThrowingBallEntity;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseThrowingBall;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class PotionThrowingBall extends ItemToolBaseThrowingBall {

    public PotionThrowingBall() {
        // The trailing 1, 2.0f and 4f go to ItemToolBaseThrowingBall, which decides what they
        // mean.
        super(new Properties().m_41487_(64).m_41497_(Rarity.COMMON), 1, 2.0f, 4f);
    }

    /**
     * Factory hook for the base throwing-ball item. Each call builds a new entity owned by the
     * user.
     */
    public BaseThrowingBallEntity throwingBall(Level world, LivingEntity user) {
        return new PotionThrowingBallEntity(world, user);
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemStack, level, tooltip, flag);
        tooltip.add(getDisplayName(itemStack).m_130940_(ChatFormatting.GRAY));
        // The 0.1f factor scales the effect durations that PotionUtils lists, so the tooltip shows
        // a tenth of the potion's duration.
        PotionUtils.m_43555_(itemStack, tooltip, 0.1f);
    }

    public MutableComponent getDisplayName(ItemStack itemStack) {
        // Prefixing the potion's name with "item.minecraft.potion.effect." reuses the translated
        // potion name as the display line.
        return Component.m_237115_(PotionUtils.m_43579_(itemStack).m_43492_("item.minecraft.potion.effect."));
    }
}
