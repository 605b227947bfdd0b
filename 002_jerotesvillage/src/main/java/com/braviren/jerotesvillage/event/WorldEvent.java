/*
 * Runs a random night event in the second-round dimension and keeps a clamped per-world affinity
 * value. On the end phase of each level tick, WorldNight may turn on the WickedRidiculeNight flag
 * in WorldAbout's world variables. It then drives a shared red boss bar's progress from the time
 * of day and turns the flag off the next morning, syncing and messaging players at each switch.
 * PlayerNight reads the same flag to give each server player an effect and to show or hide the
 * bar. The affinity helpers clamp ZsieinAffinity to 0–1000 and sync it, but only in dimensions the
 * config enables.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.network.WorldAbout;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class WorldEvent {

    private static final UUID NIGHT_UUID = UUID.fromString("0DD1F1C7-A309-D2AF-5EB9-6EEB1D513047");
    /**
     * A single boss bar shared by every server player and level. WorldNight writes its progress
     * and PlayerNight adds or removes its viewers.
     */
    private static final BravirenBossEvent nightEvent = new BravirenBossEvent(Component.m_237115_("event.jerotesvillage.wicked_ridicule_night"), NIGHT_UUID, BossEvent.BossBarColor.RED, true, true);

    @SubscribeEvent
    public static void WorldNight(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Level level = event.level;
        if(level.m_46791_() != Difficulty.PEACEFUL && level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
            // Tick within the current day, 0–23999. Tick 15000 is when the night can begin, and
            // the 1000–6000 morning window is when it ends.
            float times = level.m_46468_() % 24000;
            double chance = MainConfig.WickedRidiculeNightChance;
            // Every check must pass on the same tick: it is night, more than three full days
            // (72000 ticks) have passed, it is exactly day tick 15000, a random float is at or
            // below the configured chance, and no night is already running. Only one tick per day
            // can match, so the chance is rolled once per night.
            if(level.m_46462_() && level.m_46468_() > 72000 && times == 15000 && level.m_213780_().m_188501_() <= chance && !WorldAbout.WorldVariables.get(level).WickedRidiculeNight) {
                WorldAbout.WorldVariables.get(level).WickedRidiculeNight = true;
                WorldAbout.WorldVariables.get(level).syncData(level);
                // Repeats the client-side and dimension checks so that the start message goes out
                // only from the server, and only to players in this level.
                if (!level.m_5776_() && WorldAbout.WorldVariables.get(level).WickedRidiculeNight && level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                    List<? extends Player> list = level.m_6907_();
                    list.removeIf(player1 -> (player1.m_9236_() != level));
                    for(Player player : list) {
                        player.m_213846_(Component.m_237115_("message.jerotesvillage.wicked_ridicule_night_start").m_130940_(ChatFormatting.DARK_RED));
                    }
                }
            }
            // Progress shrinks as the night goes on. At 15000 it is (24000-15000)/10000+0.1 = 1.0,
            // and at 23999 it is about 0.1. After midnight, tick 0 gives (1000-0)/10000 = 0.1 and
            // tick 500 gives 0.05, so the two formulas meet at midnight and the bar empties at
            // tick 1000.
            if(WorldAbout.WorldVariables.get(level).WickedRidiculeNight) {
                if(times > 6000) {
                    nightEvent.m_142711_(((24000.0F - times) / 10000) + 0.1F);
                } else {
                    nightEvent.m_142711_((1000.0F - times) / 10000);
                }
                // The night ends on the first daytime tick after 1000 and before 6000. The stop
                // message is sent first, then the flag is cleared and synced.
                if(level.m_46461_() && times > 1000 && times < 6000) {
                    if (!level.m_5776_() && WorldAbout.WorldVariables.get(level).WickedRidiculeNight && level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                        List<? extends Player> list = level.m_6907_();
                        list.removeIf(player1 -> (player1.m_9236_() != level));
                        for(Player player : list) {
                            player.m_213846_(Component.m_237115_("message.jerotesvillage.wicked_ridicule_night_stop").m_130940_(ChatFormatting.DARK_RED));
                        }
                    }
                    WorldAbout.WorldVariables.get(level).WickedRidiculeNight = false;
                    WorldAbout.WorldVariables.get(level).syncData(level);
                }
            }
        } else {
            // Reached on peaceful difficulty or in any other dimension. The stop message can only
            // go out when this is the second-round world on peaceful, but the flag is cleared and
            // synced on every tick that takes this branch.
            if(!level.m_5776_() && WorldAbout.WorldVariables.get(level).WickedRidiculeNight && level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                List<? extends Player> list = level.m_6907_();
                list.removeIf(player1 -> (player1.m_9236_() != level));
                for(Player player : list) {
                    player.m_213846_(Component.m_237115_("message.jerotesvillage.wicked_ridicule_night_stop").m_130940_(ChatFormatting.DARK_RED));
                }
            }
            WorldAbout.WorldVariables.get(level).WickedRidiculeNight = false;
            WorldAbout.WorldVariables.get(level).syncData(level);
        }
    }

    /**
     * Has no phase check, so it runs on both the start and the end of each player tick. Only
     * server players are handled.
     */
    @SubscribeEvent
    public static void PlayerNight(TickEvent.PlayerTickEvent event) {
        LivingEntity player = event.player;
        if(player instanceof ServerPlayer serverPlayer) {
            Level level = event.player.m_9236_();
            if(WorldAbout.WorldVariables.get(level).WickedRidiculeNight) {
                if (!player.m_9236_().m_5776_()) {
                    // A 21-tick effect renewed every tick while the flag holds, so it lasts about
                    // a second after the night ends.
                    player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get(), 21, 0, false, false));
                }
            }
            // The bar is shown only while the night is on and the config allows it. Otherwise the
            // player is removed from it on every tick, so it disappears as soon as either
            // condition fails.
            if(WorldAbout.WorldVariables.get(level).WickedRidiculeNight && MainConfig.WickedRidiculeNightBossBar) {
                nightEvent.m_6543_(serverPlayer);
            } else {
                nightEvent.m_6539_(serverPlayer);
            }
        }
    }

    /**
     * True when the level's dimension key, as a string, is in the configured list, or when the
     * config enables all dimensions. Both affinity setters are gated on this.
     */
    public static boolean ZsieinAffinityAbout(Level level) {
        return MainConfig.ZsieinAffinityAboutDimension.contains(level.m_46472_().toString()) || MainConfig.ZsieinAffinityAboutAllDimension;
    }

    /**
     * 扎塞恩亲和力对有的世界生效，使其在0~1000波动
     * @param level 世界
     * @param affinity 亲和力变更
     */
    public static void ZsieinAffinityAdd(Level level, double affinity) {
        // Clamps the sum, not the change. At 950, adding 100 gives 1000; at 20, adding -50 gives
        // 0; at 500, adding 30 gives 530. The sync runs after every change in an enabled
        // dimension, whether or not the value was clamped.
        if(ZsieinAffinityAbout(level)) {
            if(WorldAbout.WorldVariables.get(level).ZsieinAffinity + affinity > 1000) {
                WorldAbout.WorldVariables.get(level).ZsieinAffinity = 1000;
            }
            else if (WorldAbout.WorldVariables.get(level).ZsieinAffinity + affinity < 0) {
                WorldAbout.WorldVariables.get(level).ZsieinAffinity = 0;
            }
            else WorldAbout.WorldVariables.get(level).ZsieinAffinity += affinity;
            WorldAbout.WorldVariables.get(level).syncData(level);
        }
    }

    /**
     * 扎塞恩亲和力对有的世界生效，设置扎塞恩亲和力
     * @param level 世界
     * @param affinity 亲和力
     */
    public static void ZsieinAffinitySet(Level level, double affinity) {
        // Same clamp as ZsieinAffinityAdd, applied to the new value itself: 1200 becomes 1000 and
        // -5 becomes 0.
        if(ZsieinAffinityAbout(level)) {
            if(affinity > 1000) {
                WorldAbout.WorldVariables.get(level).ZsieinAffinity = 1000;
            }
            else if (affinity < 0) {
                WorldAbout.WorldVariables.get(level).ZsieinAffinity = 0;
            }
            else WorldAbout.WorldVariables.get(level).ZsieinAffinity = affinity;
            WorldAbout.WorldVariables.get(level).syncData(level);
        }
    }
}
