/*
 * Makes a single-stack item that, on use, starts an endless hold with the brush animation and
 * plays a loud sound at the player. Its tooltip adds four grey lines from translation keys built
 * from the item's description id. The use method starts the hand holding and returns success
 * without using up the stack. The length of the hold comes from the duration override, so nothing
 * ends the use except the player letting go.
 */
package com.braviren.jerotesvillage.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class BitterColdBell extends Item {
    public BitterColdBell() {
        // The stack size is capped at 1 and the rarity is UNCOMMON, which only affects how the
        // name is coloured.
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BRUSH;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // 72000 ticks is one hour at 20 ticks per second, so in practice the hold lasts until the
        // player releases it.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        player.m_6672_(interactionHand);

        // The null source player means nearby players, the user included, hear the sound. A volume
        // of 20 carries it far. The pitch is 1/(r*0.4+1.2)+0.5 with r in [0,1): r=0 gives about
        // 1.33, and r near 1 gives 1/1.6+0.5 = 1.125.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11699_, SoundSource.NEUTRAL, 20.0f, 1 / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);

        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        components.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        components.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        components.add(getDisplayName_2().m_130940_(ChatFormatting.GRAY));
        components.add(getDisplayName_3().m_130940_(ChatFormatting.GRAY));
        // The description lines are added before the superclass adds its own, so they come first
        // in the tooltip.
        super.m_7373_(itemStack, level, components, tooltipFlag);
    }

    public MutableComponent getDisplayName_0() {
        // The key is the description id plus ".desc_0". The client's language file resolves it,
        // and a missing entry is shown as the raw key.
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_5524_() + ".desc_1");
    }

    public MutableComponent getDisplayName_2() {
        return Component.m_237115_(this.m_5524_() + ".desc_2");
    }

    public MutableComponent getDisplayName_3() {
        return Component.m_237115_(this.m_5524_() + ".desc_3");
    }
}
