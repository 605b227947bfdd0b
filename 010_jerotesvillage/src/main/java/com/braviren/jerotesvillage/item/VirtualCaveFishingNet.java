/*
 * Net item that can be thrown, worn in the HEAD slot, or used on a hit to apply
 * FISHING_NET_CONFINEMET to a living target standing in a Blocks.f_49990_ block or one passing
 * m_60713_(Blocks.f_50016_). A player starts use through m_7203_ and lets go in m_5551_, which
 * gets a VirtualCaveFishingNetEntity from useBravirenThrowShoot and its speed from
 * useBravirenThrowShootSpeed before spawning it. On a player hit, m_7579_ also places
 * VIRTUAL_CAVE_FISHING_NET_BLOCK at the target's position. attackUse gives mob attackers the
 * effect without placing a block.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemSpecialEffect;
import com.braviren.braviren.item.BravirenItemThrowUse;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.VirtualCaveFishingNetEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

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
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class VirtualCaveFishingNet extends Item implements Equipable, ItemSpecialEffect, BravirenItemThrowUse {

    public VirtualCaveFishingNet() {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
    }

    /**
     * Mob-only counterpart of m_7579_. It applies the effect with duration 50, amplifier 2 and
     * both boolean flags false when the target's block is f_49990_ or passes m_60713_(f_50016_).
     * The two branches do the same thing. Players, non-Mob attackers and non-living targets get
     * nothing here, and no block is placed.
     */
    @Override
    public void attackUse(Entity self, Entity attackTo) {
        if (attackTo instanceof LivingEntity livingAttack && self instanceof Mob)
        {
            if (livingAttack.m_9236_().m_8055_(BlockPos.m_274561_(attackTo.m_20185_(), attackTo.m_20186_(), attackTo.m_20189_())).m_60734_() == Blocks.f_49990_)
            {
                // The effect is added only when f_46443_ of the target's level is false, so a call
                // on the other side changes nothing.
                if (!livingAttack.m_9236_().f_46443_) {
                    livingAttack.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(),50,2,false,false));
                }
            }
            else {
                if (livingAttack.m_9236_().m_8055_(BlockPos.m_274561_(attackTo.m_20185_(), attackTo.m_20186_(), attackTo.m_20189_())).m_60713_(Blocks.f_50016_))
                {
                    if (!livingAttack.m_9236_().f_46443_) {
                        livingAttack.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(),50,2,false,false));
                    }
                }
            }
        }
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // m_5551_ subtracts timeLeft from this value to find how long the item was held.
        return 72000;
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (!(livingEntity instanceof Player player)) return;
        // i counts up from 0 as timeLeft falls. For example, timeLeft 71990 gives i = 72000 -
        // 71990 = 10, the first value that throws; any release with i below 10 does nothing, not
        // even the stat.
        int i = this.m_8105_(itemStack) - timeLeft;
        if (i >= 10) {
            if (!level.f_46443_) {
                // useBravirenThrowShoot is called with the player's current hand and returns null
                // on the m_5776_ side or when that hand does not hold a VirtualCaveFishingNet. The
                // instanceof below then skips the spawn and the sound.
                Projectile abstractarrow = useBravirenThrowShoot(player, player.m_7655_());
                if (abstractarrow instanceof VirtualCaveFishingNetEntity virtualCaveFishingNetEntity) {
                    // The arguments are the player's two rotation values, 0.0F, the speed from
                    // useBravirenThrowShootSpeed (1.6F in every case) and 1.0F.
                    virtualCaveFishingNetEntity.m_37251_(player, player.m_146909_(), player
                            .m_146908_(), 0.0F, useBravirenThrowShootSpeed(player, player.m_7655_()), 1.0F);
                    // With f_35937_ set, the thrown net gets Pickup.CREATIVE_ONLY; the same flag
                    // keeps the stack from being reduced below.
                    if (player.m_150110_().f_35937_) {
                        virtualCaveFishingNetEntity.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                    }
                    level.m_7967_(virtualCaveFishingNetEntity);
                    level.m_6269_(null, virtualCaveFishingNetEntity, SoundEvents.f_12313_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
                // This sits outside the instanceof block, so the m_41774_(1) call depends only on
                // f_35937_ being false.
                if (!player.m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }
            }
            // The stat is awarded for any release with i of at least 10, on both sides of the
            // f_46443_ check.
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    @Override
    public Projectile useBravirenThrowShoot(LivingEntity livingEntity, InteractionHand interactionHand) {
        ItemStack itemstack = livingEntity.m_21120_(interactionHand);
        if (itemstack.m_41720_() instanceof VirtualCaveFishingNet virtualCaveFishingNet) {
            if (!livingEntity.m_9236_().m_5776_()) {
                VirtualCaveFishingNetEntity throwItem = new VirtualCaveFishingNetEntity(livingEntity.m_9236_(), livingEntity, livingEntity.m_21120_(interactionHand));
                return throwItem;
            }
        }
        return null;
    }

    @Override
    public float useBravirenThrowShootSpeed(LivingEntity livingEntity, InteractionHand interactionHand) {
        ItemStack itemstack = livingEntity.m_21120_(interactionHand);
        if (itemstack.m_41720_() instanceof VirtualCaveFishingNet virtualCaveFishingNet) {
            if (!livingEntity.m_9236_().m_5776_()) {
                return 1.6F;
            }
        }
        return 1.6F;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public boolean isBravirenThrow() {
        return true;
    }

    /**
     * Player-hit counterpart of attackUse. When the attacker is a Player and the target stands in
     * an f_49990_ block or one passing m_60713_(f_50016_), it sets that position to
     * VIRTUAL_CAVE_FISHING_NET_BLOCK's m_49966_ state with flag 3. It then applies the same effect
     * as attackUse and calls m_41774_(1) unless the player's f_35937_ is set. It returns true in
     * every case.
     */
    public boolean m_7579_(ItemStack itemStack, LivingEntity livingEntityAttack, LivingEntity player) {
        if (player instanceof Player) {
            if (livingEntityAttack.m_9236_().m_8055_(BlockPos.m_274561_(livingEntityAttack.m_20185_(), livingEntityAttack.m_20186_(), livingEntityAttack.m_20189_())).m_60734_() == Blocks.f_49990_)
            {
                // The block is set before the f_46443_ check, so it runs on both sides, while the
                // effect is added only when f_46443_ is false.
                livingEntityAttack.m_9236_().m_7731_(BlockPos.m_274561_(livingEntityAttack.m_20185_(), livingEntityAttack.m_20186_(), livingEntityAttack.m_20189_()), BravirenVillageBlocks.VIRTUAL_CAVE_FISHING_NET_BLOCK.get().m_49966_(), 3);
                if (!livingEntityAttack.m_9236_().f_46443_) {
                    livingEntityAttack.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(),50,2,false,false));
                }
                if (!((Player) player).m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }
            }
            else {
                // Same steps as the f_49990_ branch; only the block test differs.
                if (livingEntityAttack.m_9236_().m_8055_(BlockPos.m_274561_(livingEntityAttack.m_20185_(), livingEntityAttack.m_20186_(), livingEntityAttack.m_20189_())).m_60713_(Blocks.f_50016_))
                {
                    livingEntityAttack.m_9236_().m_7731_(BlockPos.m_274561_(livingEntityAttack.m_20185_(), livingEntityAttack.m_20186_(), livingEntityAttack.m_20189_()), BravirenVillageBlocks.VIRTUAL_CAVE_FISHING_NET_BLOCK.get().m_49966_(), 3);
                    if (!livingEntityAttack.m_9236_().f_46443_) {
                        livingEntityAttack.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(),50,2,false,false));
                    }
                    if (!((Player) player).m_150110_().f_35937_) {
                        itemStack.m_41774_(1);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public UseAnim m_6164_(ItemStack p_43392_) {
        // Animation shown between m_7203_ starting use and m_5551_ releasing it.
        return UseAnim.SPEAR;
    }

    @Override
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }

}
