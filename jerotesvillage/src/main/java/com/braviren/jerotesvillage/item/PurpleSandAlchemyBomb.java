/*
 * Throwable item, stacking to 16, that launches a PurpleSandAlchemyBombEntity. Use plays a throw
 * sound and sets a 20-tick cooldown. On the server it creates the projectile through
 * useBravirenThrowShoot and aims it along the player's look direction at the speed from
 * useBravirenThrowShootSpeed. It then awards the use statistic and removes one item unless the
 * player builds instantly. The two useBraviren methods and isBravirenThrow come from
 * BravirenItemThrowUse, which callers may use to throw the item without this use method.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.BravirenItemThrowUse;
import com.braviren.jerotesvillage.entity.Shoot.Other.PurpleSandAlchemyBombEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PurpleSandAlchemyBomb extends Item implements BravirenItemThrowUse {

    public PurpleSandAlchemyBomb() {
        super(new Properties().m_41487_(16).m_41497_(Rarity.COMMON));
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Here the description line goes before the base tooltip lines.
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, tooltip, flag);
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Pitch is 0.4/(0.4r+0.8) for r in [0,1), so it ranges from 0.5 down to about 0.33.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), BravirenSounds.ITEM_THROW, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        player.m_36335_().m_41524_(this, 20);
        if (!level.f_46443_) {
            // The held item is this class and the code runs on the server, so the helper returns a
            // projectile here rather than null.
            Projectile throwitem = this.useBravirenThrowShoot(player, hand);
            // Launched from the player's pitch and yaw with no extra roll, at speed 1.6 and
            // inaccuracy 1.0.
            throwitem.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, this.useBravirenThrowShootSpeed(player, hand), 1.0F);
            level.m_7967_(throwitem);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }

        // Marked as a success on the client and a consume on the server.
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    /**
     * Yields null when the hand holds a different item or the level is client-side. Callers
     * outside use must handle that null.
     */
    public Projectile useBravirenThrowShoot(LivingEntity livingEntity, InteractionHand hand) {
        if (livingEntity.m_21120_(hand).m_41720_() instanceof PurpleSandAlchemyBomb) {
            PurpleSandAlchemyBomb fireOil = (PurpleSandAlchemyBomb)livingEntity.m_21120_(hand).m_41720_();
            if (!livingEntity.m_9236_().m_5776_()) {
                PurpleSandAlchemyBombEntity throwItem = new PurpleSandAlchemyBombEntity(livingEntity.m_9236_(), livingEntity);
                // The entity is given the stack in that hand.
                throwItem.m_37446_(livingEntity.m_21120_(hand));
                return throwItem;
            }
        }

        return null;
    }

    /**
     * Gives 1.6 on every path, whatever item or side.
     */
    public float useBravirenThrowShootSpeed(LivingEntity livingEntity, InteractionHand hand) {
        if (livingEntity.m_21120_(hand).m_41720_() instanceof PurpleSandAlchemyBomb) {
            PurpleSandAlchemyBomb fireOil = (PurpleSandAlchemyBomb)livingEntity.m_21120_(hand).m_41720_();
            if (!livingEntity.m_9236_().m_5776_()) {
                return 1.6F;
            }
        }

        return 1.6F;
    }

    public boolean isBravirenThrow() {
        return true;
    }

}
