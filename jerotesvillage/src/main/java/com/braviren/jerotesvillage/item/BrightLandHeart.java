/*
 * Makes a single-stack epic item that keeps the BRIGHT_LAND_HEART effect on a living entity for as
 * long as the item sits in its inventory. On every inventory tick on the server it grants a
 * hidden, non-ambient instance of the effect. The tooltip adds one grey line from the ".desc" key.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BrightLandHeart extends Item {
    public BrightLandHeart() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_6883_(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemStack, level, entity, slot, selected);

        // The check against the client-side flag means the effect is added only on the server,
        // which syncs it to clients. Non-living holders are ignored.
        if(!entity.m_9236_().f_46443_ && entity instanceof LivingEntity livingEntity) {
            // Each tick re-adds a 205-tick effect at amplifier 0 with particles hidden, which
            // keeps it topped up. Once the item leaves the inventory the effect runs out after
            // about 10.25 seconds.
            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.BRIGHT_LAND_HEART.get(), 205, 0, false, false));
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> components, TooltipFlag tooltipFlag) {
        components.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, components, tooltipFlag);
    }

    public MutableComponent getDisplayName() {
        // The key is the description id plus ".desc". A missing language entry shows the raw key.
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
