package com.braviren.jerotesvillage.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * The glaive of the serpent dominater: used, it starts a flurry (ItemEvent strikes everything
 * around the user on every other tick while the counter runs and the glaive stays in the main
 * hand), then cools down.
 */
public class GlaiveofSerpentDominater extends Item {
    public GlaiveofSerpentDominater() {
        super(new Item.Properties().m_41487_(1).m_41503_(2400).m_41497_(Rarity.EPIC));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Each use sets the counter back to 7 rather than adding to it. The key must stay the one
        // the flurry reads.
        player.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack", 7.0D);
        // A 60-tick cooldown, 3 seconds at 20 ticks per second, comes before the glaive can be
        // used again.
        player.m_36335_().m_41524_(this, 60);
        return InteractionResultHolder.m_19096_(stack);
    }
}
