/*
 * Rare single-stack item that summons a ProsperousEnvoy boss when used near a crowd of Rambler
 * entities. On use it counts the Ramblers in a box around the player and checks
 * SpawnRules.BossSpawnFind. On the server it then looks for a spawn spot, spawns and buffs the
 * boss, sets a long cooldown, fires BossSpawnEvent, plays a sound and consumes the item. If too
 * few Ramblers are nearby or the spawn rule refuses, it only applies a shorter cooldown. Releasing
 * the use records a usage statistic.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Animal.RamblerEntity;
import com.braviren.jerotesvillage.entity.Boss.ProsperousEnvoyEntity;
import com.braviren.jerotesvillage.event.BossSpawnEvent;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.SpawnRules;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ProsperousPerfume extends Item {

    public ProsperousPerfume() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BRUSH;
    }

    public int m_8105_(ItemStack itemStack) {
        // Use lasts 40 ticks, and the same value is read back in m_5551_.
        return 40;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        player.m_6672_(hand);
        BlockPos blockPos = null;
        // The box half-size is an eighth of the configured restriction range. For example, a range
        // of 64 gives 8.0, which grows the player's bounding box by 8 blocks on every axis.
        double bossAround = OtherMainConfig.BossSpawnRestrictionRange / 8.0;
        List<RamblerEntity> listRambler = player.m_9236_().m_45976_(RamblerEntity.class, player.m_20191_().m_82377_(bossAround, bossAround, bossAround));
        // At least 13 Ramblers are needed. This check runs on both sides, so the client also takes
        // the 400-tick cooldown branch when it fails.
        if (listRambler.size() > 12 && SpawnRules.BossSpawnFind(BravirenVillageEntityType.PROSPEROUS_ENVOY.get(), player)) {
            if (!player.m_9236_().f_46443_) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 0));
            }

            if (level instanceof ServerLevel) {
                ServerLevel serverlevel = (ServerLevel)level;
                // A null position means no spot within 24 was found. In that case no boss,
                // cooldown, sound or item cost happens.
                blockPos = Main.findSpawnPositionNearFillOnBlock(player, 24);
                if (blockPos != null) {
                    // Spawning can still return null, and the same all-or-nothing outcome applies.
                    ProsperousEnvoyEntity boss = BravirenVillageEntityType.PROSPEROUS_ENVOY.get().m_262496_(serverlevel, blockPos, MobSpawnType.EVENT);
                    if (boss != null) {
                        // Zeroing the velocity keeps the new boss from drifting on arrival.
                        boss.m_20334_((double)0.0F, 0.0, (double)0.0F);
                        if (!boss.m_9236_().f_46443_) {
                            boss.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200, 1));
                        }

                        boss.start = 260;
                        // The 1800-tick cooldown is set only after a successful spawn.
                        player.m_36335_().m_41524_(this, 1800);
                        BossSpawnEvent.ProsperousEnvoy(player);
                        // With a random value r in [0,1), the pitch 1/(0.4r+1.2)+0.5 runs from
                        // about 1.33 down to about 1.13, played at volume 20.
                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), BravirenVillageSounds.PROSPEROUS_ENVOY_AMBIENT, SoundSource.NEUTRAL, 20.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
                        // The stack shrinks unless the player's abilities allow instant building.
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }

                        // Every Rambler in the list reapplies the same three 6000-tick effects
                        // with amplifiers 0, 0 and 1. More Ramblers do not raise the amplifiers.
                        for(RamblerEntity rambler : listRambler) {
                            if (rambler != null && !rambler.m_9236_().f_46443_) {
                                boss.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 6000, 0));
                                boss.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 6000, 0));
                                boss.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 6000, 1));
                            }
                        }
                    }
                }
            }
        }
         else {
            // Reached only when the Rambler count or spawn rule fails. A failed position search on
            // the server does not land here.
            player.m_36335_().m_41524_(this, 400);
        }

        return InteractionResultHolder.m_19096_(itemstack);
    }

    /**
     * Awards the item-used statistic only when a Player stops using the item.
     */
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity entity, int timeCharged) {
        if (entity instanceof Player) {
            int i = this.m_8105_(itemStack) - timeCharged;
            Player player = (Player)entity;
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemStack, level, tooltip, flag);
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        // The translation key is the item's description id with ".desc" appended.
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
