package com.braviren.jerotesvillage.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * The purple sand hag's eye: worn on the head or held, it gives truesight while sneaking
 * (ItemEvent); held in use it is looked through, the night seen as by night vision
 * (GameRendererMixin).
 */
public class PurpleSandHagEye extends BaseHagEye {
    public PurpleSandHagEye() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        // The bow pose is the held-in-use pose used for looking through the eye.
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        // Starts the use and returns success with the stack unchanged; nothing is consumed or
        // damaged here.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
