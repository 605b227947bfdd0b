/*
 * Defines a single item that, when used in a hand, applies MobEffects.f_19595_ to the player on
 * the side where f_46443_ is false. On the f_46443_ side it passes the stack to m_109113_ on the
 * client Minecraft instance's f_91063_ field. Every use also calls m_41524_(this, 20) on the
 * player's m_36335_(). Unless the player's m_150110_().f_35937_ flag is set, it calls m_41774_(1)
 * on the stack. The tooltip adds one gray line.
 */
package com.braviren.jerotesvillage.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class CertificateofHonorforHeroofTheVillage extends Item {
    public CertificateofHonorforHeroofTheVillage(){
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BLOCK;
    }
    public int m_8105_(ItemStack stack) {
        // 20 * 60 * 60 evaluates to 72000.
        return 20 * 60 * 60;
    }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        player.m_6672_(hand);

        if (!player.m_9236_().f_46443_) {
            // The MobEffectInstance arguments are the effect, duration 16000, amplifier 2 (level
            // III), ambient false and visible true.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 16000, 2, false, true));
        }
        if (level.f_46443_) {
            // The Minecraft class belongs to the game client, so this call is kept inside the
            // f_46443_ branch.
            Minecraft.m_91087_().f_91063_.m_109113_(itemStack);
        }

        player.m_36335_().m_41524_(this, 20);
        if (!player.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }
        return InteractionResultHolder.m_19096_(itemStack);
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // The gray line is added before super's lines, so it comes first among the lines this
        // method contributes.
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));

        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    public MutableComponent getDisplayName() {
        // The translation key is the item's m_5524_() id with ".desc" appended.
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
