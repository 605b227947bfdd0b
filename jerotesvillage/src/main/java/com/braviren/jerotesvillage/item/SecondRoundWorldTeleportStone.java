/*
 * Moves a player between Level.f_46428_ and SECOND_ROUND_WORLD, in either direction, once the
 * stone has been held in use for at least 120 ticks. m_7203_ starts the use and m_8105_ fixes its
 * length at 72000. m_5551_ subtracts its useTicks from that length and then picks a branch by
 * comparing player.m_9236_().m_46472_() with the two keys. Each branch searches the player's
 * column in the target ServerLevel for a spot, moves the player there with m_8999_ and re-sends
 * abilities and effects. It then runs one server-only step and one client-only step and passes
 * 1200 to m_41524_. In any other dimension, or when m_6072_ is false, nothing happens.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageDimensions;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class SecondRoundWorldTeleportStone extends Item {
    public SecondRoundWorldTeleportStone() {
        super(
                new Properties()
                        .m_41487_(1)
                        .m_41497_(Rarity.UNCOMMON)
        );
    }


    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // Adds one gray line, keyed by m_5524_() plus .desc, ahead of super's tooltip lines.
        list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    public MutableComponent getDisplayName(){ return Component.m_237115_(this.m_5524_() + ".desc");}

    public int m_8105_(ItemStack itemStack) {
        // m_5551_ calls m_8105_ instead of repeating 72000, so the elapsed-tick arithmetic stays
        // consistent if this value changes, as long as it stays above 120.
        return 72000;
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // m_6672_ starts the held use with no dimension or cooldown check here; all gating happens
        // in m_5551_, and m_19096_ wraps the unchanged stack.
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int useTicks) {

        // Living entities that are not players return at once, so only a Player can trigger
        // travel.
        if (!(livingEntity instanceof Player)) {
            return;
        } else {
            Player player = (Player)livingEntity;
            // Example: useTicks 71850 gives 72000 - 71850 = 150 elapsed ticks, which passes; 71900
            // gives 100 and returns.
            int usedTicks = this.m_8105_(itemStack) - useTicks;
            //至少使用120tick（6秒）后才会生效
            if (usedTicks < 120) {
                return;
            } else {
                // The two dimension branches below differ only in the destination key.
                if(player.m_6072_()) {
                    if (player.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {

                        //从第二轮世界，返回主世界
                        if (player instanceof ServerPlayer serverplayerentity) {
                            // The teleport runs only for a ServerPlayer whose level's m_5776_ is
                            // false. The effect, the client step and the 1200 call after this
                            // block run on both sides regardless.
                            if (!serverplayerentity.m_9236_().m_5776_()) {
                                ResourceKey<Level> destinationType = Level.f_46428_;
                                if (serverplayerentity.m_9236_().m_46472_() == destinationType)
                                    return;
                                // m_129880_ looks the destination up on the player's server; if it
                                // yields null, the player stays put but still gets the effect and
                                // the 1200 call below.
                                ServerLevel ServerWorld = serverplayerentity.f_8924_.m_129880_(destinationType);
                                if (ServerWorld != null) {
                                    serverplayerentity.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
                                    double yHeightForMath = serverplayerentity.m_20186_();
                                    // (int) truncates toward zero, so a player at x = -3.7
                                    // searches column -3, not -4. x and z stay fixed for both
                                    // passes and only y moves.
                                    BlockPos summon = new BlockPos((int) serverplayerentity.m_20185_(), (int) yHeightForMath, (int) serverplayerentity.m_20189_());
                                    // Upward pass: while summon or its m_7494_ neighbour fails
                                    // m_46859_, summon is reset to yHeightForMath + find. Each
                                    // test reads the position set on the previous turn. Starting
                                    // at 64 with 64 failing, find 0 keeps 64, find 1 sets 65, and
                                    // find 2 sets 66 if 65 still fails. The first passing height
                                    // is then kept, though all 400 turns still run.
                                    for (int find = 0; find < 400; ++find) {
                                        if (!ServerWorld.m_46859_(summon) || !ServerWorld.m_46859_(summon.m_7494_())) {
                                            summon = new BlockPos((int) serverplayerentity.m_20185_(), (int) yHeightForMath + find, (int) serverplayerentity.m_20189_());
                                        }
                                    }
                                    // Downward pass: while summon and its m_7495_ neighbour both
                                    // pass m_46859_, summon is reset to yHeightForMath - find. It
                                    // counts down from the original height, not from where the
                                    // upward pass stopped. With at most 400 steps each way, the
                                    // final y stays within 399 of the start.
                                    for (int find = 0; find < 400; ++find) {
                                        if (ServerWorld.m_46859_(summon) && ServerWorld.m_46859_(summon.m_7495_())) {
                                            summon = new BlockPos((int) serverplayerentity.m_20185_(), (int) yHeightForMath - find, (int) serverplayerentity.m_20189_());
                                        }
                                    }
                                    // The landing point is the block centre on x and z (+0.5) and
                                    // the block's bottom on y, passing on the current m_146908_
                                    // and m_146909_ values.
                                    serverplayerentity.m_8999_(ServerWorld, summon.m_123341_() + 0.5D, summon.m_123342_(), summon.m_123343_() + 0.5D, serverplayerentity.m_146908_(), serverplayerentity.m_146909_());
                                    // After m_8999_, the abilities and one
                                    // ClientboundUpdateMobEffectPacket per entry of m_21220_ go
                                    // out through f_8906_, followed by a
                                    // ClientboundLevelEventPacket with 1032 at BlockPos.f_121853_.
                                    serverplayerentity.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(serverplayerentity.m_150110_()));
                                    for (MobEffectInstance effectinstance : serverplayerentity.m_21220_()) {
                                        serverplayerentity.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(serverplayerentity.m_19879_(), effectinstance));
                                    }
                                    serverplayerentity.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
                                }
                            }
                        }
                        // The !level.f_46443_ and level.f_46443_ tests are complementary, so each
                        // call runs exactly one of them: the 240-tick MobEffectInstance on one
                        // side, the Minecraft.m_91087_() call on the other.
                        if (!level.f_46443_)//向玩家添加反胃特效
                        {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 240, 0));
                        }
                        //物品激活动画
                        if (level.f_46443_) {
                            Minecraft.m_91087_().f_91063_.m_109113_(itemStack);
                        }
                        //冷却时间
                        player.m_36335_().m_41524_(this, 1200);
                    } else if (player.m_9236_().m_46472_() == Level.f_46428_) {
                        //从主世界，返回第二轮世界
                        if (player instanceof ServerPlayer serverplayerentity) {
                            if (!serverplayerentity.m_9236_().m_5776_()) {
                                ResourceKey<Level> destinationType = BravirenVillageDimensions.SECOND_ROUND_WORLD;
                                if (serverplayerentity.m_9236_().m_46472_() == destinationType)
                                    return;
                                // As on the return trip, a null lookup skips only the move and the
                                // packets.
                                ServerLevel ServerWorld = serverplayerentity.f_8924_.m_129880_(destinationType);
                                if (ServerWorld != null) {
                                    serverplayerentity.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
                                    double yHeightForMath = serverplayerentity.m_20186_();
                                    BlockPos summon = new BlockPos((int) serverplayerentity.m_20185_(), (int) yHeightForMath, (int) serverplayerentity.m_20189_());
                                    for (int find = 0; find < 400; ++find) {
                                        if (!ServerWorld.m_46859_(summon) || !ServerWorld.m_46859_(summon.m_7494_())) {
                                            summon = new BlockPos((int) serverplayerentity.m_20185_(), (int) yHeightForMath + find, (int) serverplayerentity.m_20189_());
                                        }
                                    }
                                    for (int find = 0; find < 400; ++find) {
                                        if (ServerWorld.m_46859_(summon) && ServerWorld.m_46859_(summon.m_7495_())) {
                                            summon = new BlockPos((int) serverplayerentity.m_20185_(), (int) yHeightForMath - find, (int) serverplayerentity.m_20189_());
                                        }
                                    }
                                    serverplayerentity.m_8999_(ServerWorld, summon.m_123341_() + 0.5D, summon.m_123342_(), summon.m_123343_() + 0.5D, serverplayerentity.m_146908_(), serverplayerentity.m_146909_());
                                    serverplayerentity.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(serverplayerentity.m_150110_()));
                                    for (MobEffectInstance effectinstance : serverplayerentity.m_21220_()) {
                                        serverplayerentity.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(serverplayerentity.m_19879_(), effectinstance));
                                    }
                                    serverplayerentity.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
                                }
                            }
                        }
                        if (!level.f_46443_)//向玩家添加反胃特效
                        {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 240, 0));
                        }
                        //物品激活动画
                        if (level.f_46443_) {
                            Minecraft.m_91087_().f_91063_.m_109113_(itemStack);
                        }
                        //冷却时间
                        player.m_36335_().m_41524_(this, 1200);
                    }
                }

            }
        }
    }
}
