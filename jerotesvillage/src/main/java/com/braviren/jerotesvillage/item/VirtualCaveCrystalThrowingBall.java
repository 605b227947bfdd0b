/*
 * Defines a stackable throwing item on ItemToolBaseThrowingBall that supplies a
 * VirtualCaveCrystalThrowingBallEntity through throwingBall. It hands three fixed numbers to the
 * parent, and its tooltip has one extra gray line from a ".desc" key.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.ThrowingBall.BaseThrowingBallEntity;
import com.braviren.jerotesvillage.entity.Shoot.ThrowingBall.VirtualCaveCrystalThrowingBallEntity;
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
import net.minecraft.world.level.Level;

public class VirtualCaveCrystalThrowingBall extends ItemToolBaseThrowingBall {
    public VirtualCaveCrystalThrowingBall() {
        // Passes 2, 2F and 3F to the parent, where the vine ball passes 1, 3F and 6F; what each
        // number controls is decided in the parent.
        super(new Properties().m_41487_(64).m_41497_(Rarity.COMMON), 2,2F, 3F);
    }

    /**
     * Each call builds a fresh entity with the thrower as its owner argument.
     */
    public BaseThrowingBallEntity throwingBall(Level level, LivingEntity livingEntity){
        return new VirtualCaveCrystalThrowingBallEntity(level,livingEntity);
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // Appended after the parent's lines, so the description appears last.
        list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * The translation key is the item's m_5524_() id followed by ".desc".
     */
    public MutableComponent getDisplayName(){
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
