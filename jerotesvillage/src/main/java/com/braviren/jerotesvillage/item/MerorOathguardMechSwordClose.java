package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.Tool.ItemToolBaseSword;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/**
 * The Meror oathguard mech sword in its closed mode: the same tier as the open sword, and a
 * closed blade that disables the shields it strikes (the mech closes its sword against shielded
 * targets). Sneak-use turns it back into the open sword.
 */
public class MerorOathguardMechSwordClose extends ItemToolBaseSword {

    /**
     * Every tier value matches the open sword. Since damage is copied on each switch, equal
     * durability keeps the wear valid, and equal stats mean the switch changes only shield
     * handling.
     */
    public MerorOathguardMechSwordClose() {
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 12800;
            }

            @Override
            public float m_6624_() {
                return 18.0f;
            }

            @Override
            public float m_6631_() {
                return 12;
            }

            @Override
            public int m_6604_() {
                return 5;
            }

            @Override
            public int m_6601_() {
                return 28;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()));
            }

        }, -1, -1.4000001F, (new Properties()).m_41486_().m_41497_(Rarity.EPIC));
    }

    /**
     * The item this sword turns into when switching mode: the open sword.
     */
    public Item getOtherMode() {
        // Points back at the open sword, which in turn names this item, closing the toggle loop.
        return BravirenVillageItems.MEROR_OATHGUARD_MECH_SWORD.get();
    }

    /** The closed blade disables a shield it strikes. */
    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        // Returns true for any stack, shield, target and attacker, with no further check.
        return true;
    }

    // Sneak-use swaps the held sword for its other mode, keeping tag and damage
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        // Reads the stack from the hand used, so an off-hand sword switches in the off hand.
        ItemStack stack = player.m_21120_(interactionHand);
        // Only sneaking triggers the switch. Otherwise normal sword use runs.
        if (player.m_6144_() && getOtherMode() != null) {
            ItemStack itemStack1 = new ItemStack(getOtherMode());
            // The tag and damage are copied onto the new stack so that enchantments, names and
            // wear carry over to the other mode.
            itemStack1.deserializeNBT(stack.m_41784_());
            itemStack1.m_41751_(stack.m_41784_());
            itemStack1.m_41721_(stack.m_41773_());
            // The held stack is replaced directly in the same hand.
            player.m_21008_(interactionHand, itemStack1);
            // The mode-switch sound is skipped for silent players.
            if (!player.m_20067_()) {
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, player.m_5720_(), 1.0F, 1.0F);
            }
            // The original stack is returned as consumed, so nothing else acts on this use.
            return InteractionResultHolder.m_19090_(stack);
        }
        // Without sneaking, the base sword use runs, so the closed mode has no use action of its
        // own.
        return super.m_7203_(level, player, interactionHand);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        // The .desc line comes after the base tooltip. Its key shares the suffix with the open
        // sword but not the description id.
        list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
