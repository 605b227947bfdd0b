/*
 * Throwable net item that stacks to 16 and can be worn in the head slot. Holding use for at least
 * 10 ticks and releasing throws a VirtualCaveFishingNetEntity on the server, and outside creative
 * mode this uses one net. When the target stands in water or air, confinement is applied in two
 * cases: a player hitting a living target, or attackUse with a Mob as the attacker. A player's hit
 * also places the net block at the target's position and uses one net.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.VirtualCaveFishingNetEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.braviren.item.ItemSpecialEffect;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class VirtualCaveFishingNet extends Item implements Equipable, ItemSpecialEffect {

    public VirtualCaveFishingNet() {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
    }

    /**
     * Only a Mob attacking a living target counts. The block at the target's position decides the
     * outcome: water or air gives 50 ticks of FISHING_NET_CONFINEMET at amplifier 2, with both the
     * ambient and visible flags false, applied only on the server. Any other block gives nothing,
     * and unlike a player's hit, no block is placed here.
     */
    public void attackUse(Entity self, Entity attackTo) {
        if (attackTo instanceof LivingEntity livingEntity && self instanceof Mob) {
            if (livingEntity.m_9236_().m_8055_(BlockPos.m_274561_(attackTo.m_20185_(), attackTo.m_20186_(), attackTo.m_20189_())).m_60734_() == Blocks.f_49990_) {
                if (!livingEntity.m_9236_().f_46443_)
                    livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 50, 2, false, false));
            } else if (livingEntity.m_9236_().m_8055_(BlockPos.m_274561_(attackTo.m_20185_(), attackTo.m_20186_(), attackTo.m_20189_())).m_60713_(Blocks.f_50016_)) {
                if (!livingEntity.m_9236_().f_46443_)
                    livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 50, 2, false, false));
            }
        }
    }

    /**
     * A long use duration keeps the hold going until the player lets go, and the release handler
     * below measures the charge against it.
     */
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (!(livingEntity instanceof Player)) {
            return;
        }

        Player player = (Player) livingEntity;
        // Charge is the number of ticks held, so releasing at 71985 remaining gives 72000 - 71985
        // = 15, which throws. Anything under 10 returns without throwing or awarding the
        // statistic.
        int charge = this.m_8105_(itemStack) - timeLeft;
        if (charge < 10) {
            return;
        }

        // Creating and spawning the entity, the throw sound and the stack shrink happen only on
        // the server, while the use statistic below is awarded on both sides.
        if (!level.f_46443_) {
            VirtualCaveFishingNetEntity thrownSpear = new VirtualCaveFishingNetEntity(level, player, itemStack);
            // Launched along the player's current pitch and yaw with speed 1.5 and inaccuracy 1.0.
            thrownSpear.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            if (player.m_150110_().f_35937_) {
                // A net thrown in creative mode can be picked up again only by a player in
                // creative mode.
                thrownSpear.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
            }

            level.m_7967_(thrownSpear);
            level.m_6269_(null, thrownSpear, SoundEvents.f_12313_, SoundSource.PLAYERS, 1.0F, 1.0F);
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // Only starts the hold; nothing is thrown until the player releases.
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }

    /**
     * Only player attackers trigger this, and the target's block position must hold water or air.
     * In that case the net block's default state replaces that block with flag 3, confinement is
     * applied on the server, and a non-creative attacker's stack shrinks by one. The method
     * returns true in every case.
     */
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player) {
            if (target.m_9236_().m_8055_(BlockPos.m_274561_(target.m_20185_(), target.m_20186_(), target.m_20189_())).m_60734_() == Blocks.f_49990_) {
                target.m_9236_().m_7731_(BlockPos.m_274561_(target.m_20185_(), target.m_20186_(), target.m_20189_()), BravirenVillageBlocks.VIRTUAL_CAVE_FISHING_NET_BLOCK.get().m_49966_(), 3);
                if (!target.m_9236_().f_46443_) {
                    target.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 50, 2, false, false));
                }
                if (!((Player) attacker).m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }
            } else if (target.m_9236_().m_8055_(BlockPos.m_274561_(target.m_20185_(), target.m_20186_(), target.m_20189_())).m_60713_(Blocks.f_50016_)) {
                target.m_9236_().m_7731_(BlockPos.m_274561_(target.m_20185_(), target.m_20186_(), target.m_20189_()), BravirenVillageBlocks.VIRTUAL_CAVE_FISHING_NET_BLOCK.get().m_49966_(), 3);
                if (!target.m_9236_().f_46443_) {
                    target.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 50, 2, false, false));
                }
                if (!((Player) attacker).m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }
            }
        }
        return true;
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        // A spear-style animation is shown while the throw is charging.
        return UseAnim.SPEAR;
    }

    /**
     * The head slot is the only slot it can be equipped in.
     */
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }
}
