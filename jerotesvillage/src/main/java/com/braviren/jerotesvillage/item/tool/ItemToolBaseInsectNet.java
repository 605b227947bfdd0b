/*
 * A held-use tool with its own main-hand attack attributes, built once as an immutable map. It
 * loses durability on hits and on blocks with a nonzero m_60800_. It starts a brush-style use only
 * after its stack passes two checks. Its tooltip puts a yellow insect-net line before the parent's
 * lines.
 */
package com.braviren.jerotesvillage.item.tool;

import com.braviren.braviren.item.ItemSpecialEffect;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ItemToolBaseInsectNet extends Item implements ItemSpecialEffect, Vanishable {

    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    public ItemToolBaseInsectNet(Item.Properties properties, float attackDamage, float attackSpeed) {
        super(properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Same offset rule as the brush and shears: damage minus 1.0 and speed minus 4.0, applied
        // with ADDITION. Arguments 5 and 2 give 4.0 and -2.0.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", (double)attackDamage - (double)1.0F, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", (double)attackSpeed - (double)4.0F, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        // Other slots fall back to the parent's map, so these modifiers apply only in the main
        // hand.
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 72000;
    }

    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // Returns the inverse of pPlayer.m_7500_(), so the result depends only on the player,
        // never on the block or position.
        return !pPlayer.m_7500_();
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Each hit costs 2 through m_41622_, and the callback runs m_21166_(MAINHAND) on the
        // entity. The method returns true whatever happened.
        pStack.m_41622_(2, pAttacker, (livingEntity) -> {
            livingEntity.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        // Blocks whose m_60800_ value is exactly 0.0 cost nothing, and any other value costs 2.
        // True is returned either way.
        if ((double)pState.m_60800_(pLevel, pPos) != 0.0D) {
            pStack.m_41622_(2, pEntityLiving, (livingEntity) -> {
                livingEntity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemStack = pPlayer.m_21120_(pUsedHand);
        // Use is refused once m_41773_() reaches m_41776_() minus one; with 100 as the maximum, 99
        // and above are refused. Both refusals return m_19100_ without calling m_6672_, so the
        // held use never starts.
        if (itemStack.m_41773_() >= itemStack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemStack);
        } else if (EnchantmentHelper.m_44932_(itemStack) > 0 && !pPlayer.m_20070_()) {
            return InteractionResultHolder.m_19100_(itemStack);
        } else {
            pPlayer.m_6672_(pUsedHand);
            return InteractionResultHolder.m_19096_(itemStack);
        }
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BRUSH;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("item.jerotesvillage.insect_net").m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

}
