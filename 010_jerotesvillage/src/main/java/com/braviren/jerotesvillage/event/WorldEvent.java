/*
 * Runs a per-level night event and a per-level affinity value, both stored in
 * BravirenVillageLevelData, from Forge event handlers. Each level tick may start the night at one
 * exact time of day by a config chance, ends it in a later window, and clears it at once when the
 * level is peaceful, outside the configured dimensions or at moderate affinity or above. Each
 * living-entity tick then keeps a short effect on players while the night lasts, shows or hides
 * the night boss bar and marks WickedRidiculeCallsEntity instances. The affinity helpers only act
 * in configured dimensions and keep the value between zero and the configured maximum, while a
 * second boss bar follows the ZSIEIN_FOG effect.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.entity.in.WickedRidiculeCallsEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.network.BravirenVillageLevelData;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class WorldEvent {
    /**
     * Id given to the night boss bar built in the static block.
     */
    public static final UUID NIGHT_UUID = UUID.fromString("0DD1F1C7-A309-D2AF-5EB9-6EEB1D513047");
    /**
     * Id given to the fog boss bar built in the static block.
     */
    public static final UUID ZSIEIN_UUID = UUID.fromString("be7a4304-3c4d-4311-9dd2-33e5c376502b");
    /**
     * A single static bar shared by every level, so its progress is whatever the most recently
     * ticking level with an active night last set.
     */
    private static final BravirenBossEvent nightEvent;
    private static final BravirenBossEvent zsieinEvent;

    /**
     * True when the level's dimension id string is in the configured list, or when the
     * all-dimension flag is on; the night can run only where this holds.
     */
    public static boolean WickedRidiculeNightAbout(Level pLevel) {
        return OtherMainConfig.WickedRidiculeNightAboutDimension.contains(pLevel.m_46472_().m_135782_().toString()) || OtherMainConfig.WickedRidiculeNightAboutAllDimension;
    }

    @SubscribeEvent
    public static void WickedRidiculeNight(TickEvent.LevelTickEvent event) {
        Level level = event.level;
        // Any failed condition falls to the else branch, which ends a running night, so high
        // affinity or a switch to peaceful stops the night on the next tick.
        if (level.m_46791_() != Difficulty.PEACEFUL && WickedRidiculeNightAbout(level) && !ZsieinModerateInfectedAbove(level)) {
            // Remainder of the day time value modulo 24000, so for example 87000 gives 15000.
            float daytime = level.m_46468_() % 24000L;
            double chance = OtherMainConfig.WickedRidiculeNightChance;
            // The exact equality with 15000 means the start roll happens on one tick per cycle
            // only, and only after the time value passes 72000; the stored flag check prevents a
            // second start while one is running.
            if (level.m_46462_() && level.m_46468_() > 72000L && daytime == 15000.0F && level.m_213780_().m_188501_() <= chance && BravirenVillageLevelData.get(level) != null && !BravirenVillageLevelData.get(level).WickedRidiculeNight) {
                WickedRidiculeNightTrueOrFalse(level, true);
                // The flag is read again after being set, so players are told only when the write
                // reached existing level data, and only on the server side.
                if (!level.m_5776_() && BravirenVillageLevelData.get(level) != null && BravirenVillageLevelData.get(level).WickedRidiculeNight) {
                    List<? extends net.minecraft.world.entity.player.Player> nearbyPlayers = level.m_6907_();
                    // The player list from the level is narrowed to players whose level is this
                    // same level before the message goes out.
                    nearbyPlayers.removeIf((p) -> p.m_9236_() !=level);

                    for (net.minecraft.world.entity.player.Player player : nearbyPlayers) {
                        // The start effect lasts 20 ticks at amplifier 1; the same effect also
                        // accompanies the stop message below.
                        player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT_START.get(), 20, 1));
                        player.m_213846_(Component.m_237115_("message.jerotesvillage.wicked_ridicule_night_start").m_130940_(ChatFormatting.DARK_RED));
                    }
                }
            }

            if (BravirenVillageLevelData.get(level) != null && BravirenVillageLevelData.get(level).WickedRidiculeNight) {
                // Boss bar progress follows the remaining time of the night
                if (daytime > 6000.0F) {
                    nightEvent.m_142711_((24000.0F - daytime) / 10000.0F + 0.1F);
                } else {
                    nightEvent.m_142711_((1000.0F - daytime) / 10000.0F);
                }

                // The end window is strictly between 1000 and 6000 and also needs the other level
                // check to pass; the flag is cleared after the message so the message goes out
                // once.
                if (level.m_46461_() && daytime > 1000.0F && daytime < 6000.0F) {
                    if (!level.m_5776_() && BravirenVillageLevelData.get(level) != null && BravirenVillageLevelData.get(level).WickedRidiculeNight && WickedRidiculeNightAbout(level)) {
                        List<? extends net.minecraft.world.entity.player.Player> nearbyPlayers = level.m_6907_();
                        nearbyPlayers.removeIf((p) -> p.m_9236_() !=level);

                        for (net.minecraft.world.entity.player.Player player : nearbyPlayers) {
                            player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT_START.get(), 20, 1));
                            player.m_213846_(Component.m_237115_("message.jerotesvillage.wicked_ridicule_night_stop").m_130940_(ChatFormatting.DARK_RED));
                        }
                    }

                    WickedRidiculeNightTrueOrFalse(level, false);
                }
            }
        } else {
            // Runs on every tick while the conditions above fail, but the message goes out only if
            // the flag was still set, and clearing it below keeps this to one notice.
            if (!level.m_5776_() && BravirenVillageLevelData.get(level) != null && BravirenVillageLevelData.get(level).WickedRidiculeNight) {
                List<? extends net.minecraft.world.entity.player.Player> nearbyPlayers = level.m_6907_();
                nearbyPlayers.removeIf((p) -> p.m_9236_() !=level);

                for (net.minecraft.world.entity.player.Player player : nearbyPlayers) {
                    player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT_START.get(), 20, 1));
                    player.m_213846_(Component.m_237115_("message.jerotesvillage.wicked_ridicule_night_stop").m_130940_(ChatFormatting.DARK_RED));
                }
            }

            WickedRidiculeNightTrueOrFalse(level, false);
        }
    }

    @SubscribeEvent
    public static void PlayerNight(LivingEvent.LivingTickEvent event) {
        LivingEntity livingEntity = event.getEntity();
        Level levelAccessor = event.getEntity().m_9236_();
        // Without level data nothing here applies, including boss bar removal.
        if (BravirenVillageLevelData.get(levelAccessor) == null) {
            return;
        }
        if (livingEntity instanceof Player) {
            Player player = (Player)livingEntity;
            if (BravirenVillageLevelData.get(levelAccessor) != null && BravirenVillageLevelData.get(levelAccessor).WickedRidiculeNight && !player.m_9236_().m_5776_()) {
                // A 5 tick effect renewed each tick, so it lasts exactly as long as the flag stays
                // set, with its particles and icon off.
                player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get(), 5, 0, false, false));
            }

            if (BravirenVillageLevelData.get(levelAccessor) != null && BravirenVillageLevelData.get(levelAccessor).WickedRidiculeNight && OtherMainConfig.WickedRidiculeNightBossBar) {
                if (player instanceof ServerPlayer) {
                    ServerPlayer serverPlayer = (ServerPlayer)player;
                    // The membership check keeps a player from being added twice on repeated
                    // ticks.
                    if (!nightEvent.m_8324_().contains(player)) {
                        nightEvent.m_6543_(serverPlayer);
                    }
                }
            } else if (player instanceof ServerPlayer) {
                ServerPlayer serverPlayer = (ServerPlayer)player;
                if (nightEvent.m_8324_().contains(serverPlayer)) {
                    nightEvent.m_6539_(serverPlayer);
                }
            }
        }

        // Entities of this type are told each tick while the night runs; nothing here ever passes
        // false.
        if (livingEntity instanceof WickedRidiculeCallsEntity wickedRidiculeCallsEntity && BravirenVillageLevelData.get(levelAccessor) != null && BravirenVillageLevelData.get(levelAccessor).WickedRidiculeNight) {
            wickedRidiculeCallsEntity.addInWickedRidiculeNight(true);
        }
    }

    /**
     * Does nothing when the level has no BravirenVillageLevelData.
     */
    public static void WickedRidiculeNightTrueOrFalse(Level levelAccessor, boolean set) {
        if (BravirenVillageLevelData.get(levelAccessor) == null) {
            return;
        }
        BravirenVillageLevelData.get(levelAccessor).setWickedRidiculeNight(set);
    }

    /**
     * Reaches the Minecraft client singleton, so it may only be called on the client side.
     */
    public static void allChanged() {
        Minecraft.m_91087_().f_91060_.m_109818_();
    }

    /**
     * Despite the name, this checks only that level data exists and the dimension is configured
     * for affinity; the value itself is not compared.
     */
    public static boolean ZsieinLatentInfectedAbove(Level levelAccessor) {
        if (levelAccessor ==null) {
            return false;
        } else if (BravirenVillageLevelData.get(levelAccessor) == null) {
            return false;
        }
        return OtherMainConfig.ZsieinAffinityAboutDimension.contains(levelAccessor.m_46472_().m_135782_().toString()) || OtherMainConfig.ZsieinAffinityAboutAllDimension;
    }

    public static boolean ZsieinMildInfectedAbove(Level levelAccessor) {
        if (levelAccessor ==null) {
            return false;
        } else if (BravirenVillageLevelData.get(levelAccessor) == null) {
            return false;
        } else if (!ZsieinLatentInfectedAbove(levelAccessor)) {
            return false;
        }
        // True if affinity reaches any one of the four thresholds, so the result does not depend
        // on the config keeping those thresholds in ascending order.
        return BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity >= OtherMainConfig.ZsieinMildInfectedLevel || BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity >= OtherMainConfig.ZsieinModerateInfectedLevel || BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity >= OtherMainConfig.ZsieinSevereInfectedLevel || BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity >= OtherMainConfig.ZsieinExtremelyInfectedLevel;
    }

    public static boolean ZsieinModerateInfectedAbove(Level levelAccessor) {
        if (levelAccessor ==null) {
            return false;
        } else if (BravirenVillageLevelData.get(levelAccessor) == null) {
            return false;
        } else if (!ZsieinLatentInfectedAbove(levelAccessor)) {
            return false;
        }
        // Same pattern as the mild check, starting from the moderate threshold; a true result also
        // stops the night in the level tick handler.
        return BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity >= OtherMainConfig.ZsieinModerateInfectedLevel || BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity >= OtherMainConfig.ZsieinSevereInfectedLevel || BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity >= OtherMainConfig.ZsieinExtremelyInfectedLevel;
    }

    public static boolean ZsieinSevereInfectedAbove(Level levelAccessor) {
        if (levelAccessor ==null) {
            return false;
        } else if (BravirenVillageLevelData.get(levelAccessor) == null) {
            return false;
        } else if (!ZsieinLatentInfectedAbove(levelAccessor)) {
            return false;
        }
        return BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity >= OtherMainConfig.ZsieinSevereInfectedLevel || BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity >= OtherMainConfig.ZsieinExtremelyInfectedLevel;
    }

    public static boolean ZsieinExtremelyInfectedAbove(Level levelAccessor) {
        if (levelAccessor ==null) {
            return false;
        } else if (BravirenVillageLevelData.get(levelAccessor) == null) {
            return false;
        } else if (!ZsieinLatentInfectedAbove(levelAccessor)) {
            return false;
        }
        return BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity >= OtherMainConfig.ZsieinExtremelyInfectedLevel;
    }

    /**
     * Clamps the sum into zero to ZsieinAffinityMaxLevel, for example 90 plus 20 with a maximum of
     * 100 stores 100, and 3 plus -5 stores 0; outside configured dimensions the call does nothing.
     */
    public static void ZsieinAffinityAdd(Level levelAccessor, double add) {
        if (levelAccessor ==null) {
            return;
        } else if (BravirenVillageLevelData.get(levelAccessor) == null) {
            return;
        }
        if (ZsieinLatentInfectedAbove(levelAccessor)) {
            if (ZsieinAffinityGet(levelAccessor) + add > OtherMainConfig.ZsieinAffinityMaxLevel) {
                BravirenVillageLevelData.get(levelAccessor).setZsieinAffinity(OtherMainConfig.ZsieinAffinityMaxLevel);
            } else if (ZsieinAffinityGet(levelAccessor) + add < 0.0) {
                BravirenVillageLevelData.get(levelAccessor).setZsieinAffinity(0.0);
            } else {
                BravirenVillageLevelData.get(levelAccessor).setZsieinAffinity(BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity+add);
            }
        }
    }

    /**
     * Same clamping as the add method, applied to the given value instead of a sum.
     */
    public static void ZsieinAffinitySet(Level levelAccessor, double set) {
        if (levelAccessor ==null) {
            return;
        } else if (BravirenVillageLevelData.get(levelAccessor) == null) {
            return;
        }
        if (ZsieinLatentInfectedAbove(levelAccessor)) {
            if (set > OtherMainConfig.ZsieinAffinityMaxLevel) {
                BravirenVillageLevelData.get(levelAccessor).setZsieinAffinity(OtherMainConfig.ZsieinAffinityMaxLevel);
            } else if (set < 0.0) {
                BravirenVillageLevelData.get(levelAccessor).setZsieinAffinity(0.0);
            } else {
                BravirenVillageLevelData.get(levelAccessor).setZsieinAffinity(set);
            }
        }
    }

    /**
     * Returns -1 for a null level and 0 when the level has no data, so a caller cannot tell
     * missing data from a real zero.
     */
    public static double ZsieinAffinityGet(Level levelAccessor) {
        if (levelAccessor ==null) {
            return -1.0;
        } else if (BravirenVillageLevelData.get(levelAccessor) == null) {
            return 0.0;
        }
        return BravirenVillageLevelData.get(levelAccessor).ZsieinAffinity;
    }

    @SubscribeEvent
    public static void PlayerZsieinFog(LivingEvent.LivingTickEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity instanceof ServerPlayer serverPlayer) {
            if (serverPlayer.m_21023_(BravirenVillageMobEffects.ZSIEIN_FOG.get())) {
                if (!zsieinEvent.m_8324_().contains(livingEntity)) {
                    zsieinEvent.m_6543_(serverPlayer);
                }
            } else if (zsieinEvent.m_8324_().contains(livingEntity)) {
                zsieinEvent.m_6539_(serverPlayer);
            }
        }
    }

    static {
        // Both bars are built once when the class loads and shared by all levels; the fog bar's
        // constructor takes one more boolean than the night bar's.
        nightEvent = new BravirenBossEvent(Component.m_237115_("event.jerotesvillage.wicked_ridicule_night"), NIGHT_UUID, BossEvent.BossBarColor.RED, true, true);
        zsieinEvent =  new BravirenBossEvent(Component.m_237115_("event.jerotesvillage.zsein"), ZSIEIN_UUID, BossEvent.BossBarColor.WHITE, true, true, true);
    }
}
