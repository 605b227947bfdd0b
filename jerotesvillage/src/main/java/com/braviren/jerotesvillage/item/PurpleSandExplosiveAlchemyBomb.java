package com.braviren.jerotesvillage.item;

import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.BravirenItemThrowUse;
import com.braviren.jerotesvillage.entity.Shoot.Other.PurpleSandExplosiveAlchemyBombEntity;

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

/**
 * Throwable item, stacking to 16, that launches a PurpleSandExplosiveAlchemyBombEntity in the same
 * way as PurpleSandAlchemyBomb. Using it plays a throw sound and applies a 20-tick cooldown. Only
 * the server builds the projectile, via useBravirenThrowShoot, and fires it with the speed from
 * useBravirenThrowShootSpeed. It then records the use statistic and takes one item unless the
 * player has instant building. The BravirenItemThrowUse methods let other callers obtain the
 * projectile and speed for this item.
 */
public class PurpleSandExplosiveAlchemyBomb extends Item implements BravirenItemThrowUse {

    public PurpleSandExplosiveAlchemyBomb() {
        super(new Properties().m_41487_(16).m_41497_(Rarity.COMMON));
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Unlike PurpleSandAlchemyBomb, base tooltip lines come first and the gray description
        // line follows.
        super.m_7373_(itemStack, level, tooltip, flag);
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // With r in [0,1), the pitch falls between 0.5 and roughly 0.33, at volume 0.5.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), BravirenSounds.ITEM_THROW, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        // The cooldown applies on both sides before any projectile exists.
        player.m_36335_().m_41524_(this, 20);
        if (!level.f_46443_) {
            // Non-null here because the server branch holds this item type in the given hand.
            Projectile throwitem = this.useBravirenThrowShoot(player, hand);
            // Aims with the player's current pitch and yaw, speed 1.6 and spread 1.0.
            throwitem.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, this.useBravirenThrowShootSpeed(player, hand), 1.0F);
            level.m_7967_(throwitem);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }

        // The stack is returned after shrinking, as success on the client and consume on the
        // server.
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    /**
     * Returns null for any other held item or on the client side.
     */
    public Projectile useBravirenThrowShoot(LivingEntity livingEntity, InteractionHand hand) {
        if (livingEntity.m_21120_(hand).m_41720_() instanceof PurpleSandExplosiveAlchemyBomb) {
            PurpleSandExplosiveAlchemyBomb fireOil = (PurpleSandExplosiveAlchemyBomb)livingEntity.m_21120_(hand).m_41720_();
            if (!livingEntity.m_9236_().m_5776_()) {
                PurpleSandExplosiveAlchemyBombEntity throwItem = new PurpleSandExplosiveAlchemyBombEntity(livingEntity.m_9236_(), livingEntity);
                // The entity receives the held stack through its item setter.
                throwItem.m_37446_(livingEntity.m_21120_(hand));
                return throwItem;
            }
        }

        return null;
    }

    /**
     * Every branch returns 1.6.
     */
    public float useBravirenThrowShootSpeed(LivingEntity livingEntity, InteractionHand hand) {
        if (livingEntity.m_21120_(hand).m_41720_() instanceof PurpleSandExplosiveAlchemyBomb) {
            PurpleSandExplosiveAlchemyBomb fireOil = (PurpleSandExplosiveAlchemyBomb)livingEntity.m_21120_(hand).m_41720_();
            if (!livingEntity.m_9236_().m_5776_()) {
                return 1.6F;
            }
        }

        return 1.6F;
    }

    /**
     * Always true for this item.
     */
    public boolean isBravirenThrow() {
        return true;
    }
}
