package com.braviren.jerotesvillage.item.tool;

import com.braviren.braviren.item.ItemSpecialEffect;
import com.braviren.braviren.item.ItemTwoHanded;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Two-handed sword base of the mod's weapons: a sword-like tool built from a tier, an attack damage modifier and
 * an attack speed modifier; its tooltip names the tool type above the parent's lines, as the
 * other tool bases of this package do. Held in both hands it blocks (ItemTwoHanded), and a sword
 * may add effects to its hits and blocks (ItemSpecialEffect).
 */
public class ItemToolBaseTwoHandedSword extends SwordItem implements ItemTwoHanded, ItemSpecialEffect {
    /**
     * All three values pass to SwordItem unchanged; this class adds no stats of its own beyond the
     * tooltip line and the two interfaces.
     */
    public ItemToolBaseTwoHandedSword(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The tool-type line is added before the parent is called, so it sits above the parent's
        // lines; it is added on every call, even when the level is null.
        pTooltipComponents.add(Component.m_237115_("item.jerotesvillage.two_handed_sword").m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
