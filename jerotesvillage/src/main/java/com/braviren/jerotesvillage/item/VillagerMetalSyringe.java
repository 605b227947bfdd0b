/*
 * Defines a single Vanishable item that starts use on right-click with the BOW use animation. It
 * can be repaired with the villager metal ingot and adds two gray tooltip lines. Its behaviour
 * here is limited to starting use and showing text.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;

public class VillagerMetalSyringe extends Item implements Vanishable {
    public VillagerMetalSyringe() {
        // Properties are fixed: m_41487_(1), common rarity and m_41503_(120).
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(120));
    }

    @Override
    public boolean m_6832_(ItemStack pToRepair, ItemStack pRepair) {
        // The villager metal ingot is the accepted second stack; anything else goes to the parent
        // check.
        return pRepair.m_150930_(BravirenVillageItems.VILLAGER_METAL_INGOT.get()) || super.m_6832_(pToRepair, pRepair);
    }


    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {

        // The held stack is fetched first so the same stack can be returned after use has begun.
        ItemStack itemstack = player.m_21120_(interactionHand);

        // m_6672_ starts using the item in that hand, and m_19096_ wraps the unchanged stack as
        // the result.
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    public int m_6473_() {
        return 17;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // Both tooltip lines come after whatever the parent adds, in the order desc_0 then desc_1.
        list.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Each key is the item's m_5524_() id with a suffix, so each suffix needs its own translation
     * entry.
     */
    public MutableComponent getDisplayName_0(){
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }
    public MutableComponent getDisplayName_1(){
        return Component.m_237115_(this.m_5524_() + ".desc_1");
    }
}
