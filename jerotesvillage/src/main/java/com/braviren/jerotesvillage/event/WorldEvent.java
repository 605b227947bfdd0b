/*
 * Runs a per-level "wicked ridicule night" event and a per-level Zsiein affinity value. Both live
 * in WorldAbout.WorldVariables and are pushed out with syncData after each change. The level tick
 * handler decides when a night starts or stops and drives one shared red boss bar. The living tick
 * handlers copy the night flag onto each player, as an effect and as bar membership, and onto
 * WickedRidiculeCallsEntity mobs. The Zsiein tier checks compare the affinity with configured
 * thresholds, and a moderate or higher tier forces the night off; a second shared white bar
 * follows which server players carry the Zsiein fog effect.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.WickedRidiculeCallsEntity;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.network.WorldAbout;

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
     * Fixed ids for the two boss bars created further down.
     */
    public static final UUID NIGHT_UUID = UUID.fromString("0DD1F1C7-A309-D2AF-5EB9-6EEB1D513047");
    public static final UUID ZSIEIN_UUID = UUID.fromString("be7a4304-3c4d-4311-9dd2-33e5c376502b");

    /**
     * True when the level's dimension id string is in the configured list, or when the
     * all-dimensions switch is on. The tick handler lets a night run only where this holds.
     */
    public static boolean WickedRidiculeNightAbout(Level world) {
        return MainConfig.WickedRidiculeNightAboutDimension.contains(world.m_46472_().m_135782_().toString()) || MainConfig.WickedRidiculeNightAboutAllDimension;
    }

    /**
     * One bar object shared by every level. PlayerNight adds and removes players, and the level
     * tick handler sets its value.
     */
    private static final BravirenBossEvent nightEvent = new BravirenBossEvent(Component.m_237115_("event.jerotesvillage.wicked_ridicule_night"), NIGHT_UUID, BossEvent.BossBarColor.RED, true, true);

    /**
     * Called for each level in both the start and end phase of every tick. Any blocking condition
     * clears the flag on every tick. Otherwise a night may start at time of day 15000, and it ends
     * once the morning passes time 1000.
     */
    @SubscribeEvent
    public static void WickedRidiculeNight(TickEvent.LevelTickEvent event) {
        Level world = event.level;
        if (world.m_46791_() == Difficulty.PEACEFUL || !WickedRidiculeNightAbout(world) || ZsieinModerateInfectedAbove(world)){
            // Players are told only on the server and only when a night was actually running; the
            // flag is cleared either way.
            if (!world.m_5776_() && WorldAbout.WorldVariables.get(world).WickedRidiculeNight) {
                List<? extends Player> players = world.m_6907_();
                // Keeps only the players whose level is this same level object.
                players.removeIf(o -> o.m_9236_() != world);

                for(Player player : players){
                    player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT_START.get(), 20, 1));
                    player.m_213846_(Component.m_237115_("message.jerotesvillage.wicked_ridicule_night_stop").m_130940_(ChatFormatting.DARK_RED));
                }
            }
            WickedRidiculeNightTrueOrFalse(world, false);
        }
        else {
            // Time of day in ticks, from 0 to 23999; for example, a total time of 87000 gives
            // 15000.
            float time = world.m_46468_() % 24000;
            double chance = MainConfig.WickedRidiculeNightChance;
            // A night can start only after three full days (72000 ticks) and only when the random
            // roll in [0,1) is at or below the configured chance; a chance of 0 still passes if
            // the roll is exactly 0. Both phases see time 15000, so only the end phase rolls.
            if (event.phase == TickEvent.Phase.END && world.m_46462_() && world.m_46468_() > 72000 && time == 15000 && world.m_213780_().m_188501_() <= chance && !WorldAbout.WorldVariables.get(world).WickedRidiculeNight){
                // The flag is set before the check below, so on the server that check reads true.
                WickedRidiculeNightTrueOrFalse(world, true);
                if (!world.m_5776_() && WorldAbout.WorldVariables.get(world).WickedRidiculeNight) {
                    // The start message and effect reach players only in SECOND_ROUND_WORLD; other
                    // allowed dimensions start the night without them.
                    if (world.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                        List<? extends Player> players = world.m_6907_();
                        players.removeIf(o -> o.m_9236_() != world);

                        for(Player player : players){
                                player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT_START.get(), 20, 1));
                                player.m_213846_(Component.m_237115_("message.jerotesvillage.wicked_ridicule_night_start").m_130940_(ChatFormatting.DARK_RED));
                        }
                    }
                }
            }
            if (WorldAbout.WorldVariables.get(world).WickedRidiculeNight){
                // After 6000 the value falls from 1.0 at time 15000 ((24000-15000)/10000+0.1) to
                // just over 0.1 near 23999. At or before 6000, time 500 gives 0.05.
                if (time > 6000) {
                    nightEvent.m_142711_((24000 - time) / 10000 + 0.1F);
                } else {
                    nightEvent.m_142711_((1000 - time) / 10000);
                }

                // The night ends in the morning window strictly between 1000 and 6000, and the
                // level's m_46461_ check must also pass.
                if (world.m_46461_() && time > 1000 && time < 6000) {
                    //停止
                    if (!world.m_5776_() && WorldAbout.WorldVariables.get(world).WickedRidiculeNight && WickedRidiculeNightAbout(world)) {
                        List<? extends Player> players = world.m_6907_();
                        players.removeIf(o -> o.m_9236_() != world);

                        for(Player player : players){
                                player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT_START.get(), 20, 1));
                                player.m_213846_(Component.m_237115_("message.jerotesvillage.wicked_ridicule_night_stop").m_130940_(ChatFormatting.DARK_RED));
                        }
                    }
                    WickedRidiculeNightTrueOrFalse(world, false);
                }
            }
        }
    }

    /**
     * Runs for every living entity on each tick. While the night flag is set, players on the
     * server get a 5-tick effect, so it lapses within 5 ticks of the flag clearing. Bar membership
     * is kept in step with the flag and the boss-bar config.
     */
    @SubscribeEvent
    public static void PlayerNight(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        Level world = event.getEntity().m_9236_();
        if (entity instanceof Player player) {
            if (WorldAbout.WorldVariables.get(world).WickedRidiculeNight && !player.m_9236_().m_5776_()){
                player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get(), 5, 0, false, false));
            }

            // When the config turns the bar off, the else branch removes players even during a
            // night.
            if (WorldAbout.WorldVariables.get(world).WickedRidiculeNight && MainConfig.WickedRidiculeNightBossBar) {
                if (player instanceof ServerPlayer) {
                    if (!nightEvent.m_8324_().contains(player)) {
                        nightEvent.m_6543_((ServerPlayer) player);
                    }
                }
            } else {
                if (player instanceof ServerPlayer) {
                    if (nightEvent.m_8324_().contains((ServerPlayer) player)) {
                        nightEvent.m_6539_((ServerPlayer) player);
                    }
                }
            }
        }
        // Marks these mobs on every tick of a night; nothing here passes false when the night
        // ends.
        if (entity instanceof WickedRidiculeCallsEntity wickedRidiculeCallsEntity){
            if (WorldAbout.WorldVariables.get(world).WickedRidiculeNight){
                wickedRidiculeCallsEntity.addInWickedRidiculeNight(true);
            }
        }
    }

    /**
     * Writes the flag and syncs at once; every start and stop path in this class goes through
     * here.
     */
    public static void WickedRidiculeNightTrueOrFalse(Level world, boolean active) {
        WorldAbout.WorldVariables.get(world).WickedRidiculeNight = active;
        WorldAbout.WorldVariables.get(world).syncData(world);
    }

    /**
     * Goes through the client Minecraft instance, so it can only be called on the client.
     */
    public static void allChanged() {
        Minecraft.m_91087_().f_91060_.m_109818_();
    }

    /**
     * The base tier: true only for dimensions enabled in config, or for all dimensions if that
     * switch is on, and false for null. Affinity changes are ignored when this fails, and every
     * other tier except Severe also returns false then.
     */
    public static boolean ZsieinLatentInfectedAbove(Level world){
        if (world == null){
            return false;
        }else {
            return MainConfig.ZsieinAffinityAboutDimension.contains(world.m_46472_().m_135782_().toString()) || MainConfig.ZsieinAffinityAboutAllDimension;
        }
    }

    public static boolean ZsieinMildInfectedAbove(Level world){
        if (world == null){
            return false;
        }
        if (!ZsieinLatentInfectedAbove(world)){
            return false;
        }
        // True once the affinity reaches the lowest of the four configured levels. For example,
        // with mild at 10 and moderate at 30, an affinity of 15 gives true.
        return WorldAbout.WorldVariables.get(world).ZsieinAffinity >= MainConfig.ZsieinMildInfectedLevel ||
                WorldAbout.WorldVariables.get(world).ZsieinAffinity >= MainConfig.ZsieinModerateInfectedLevel ||
                WorldAbout.WorldVariables.get(world).ZsieinAffinity >= MainConfig.ZsieinSevereInfectedLevel ||
                WorldAbout.WorldVariables.get(world).ZsieinAffinity >= MainConfig.ZsieinExtremelyInfectedLevel;
    }

    public static boolean ZsieinModerateInfectedAbove(Level world){
        if (world == null){
            return false;
        }
        if (!ZsieinLatentInfectedAbove(world)){
            return false;
        }
        return WorldAbout.WorldVariables.get(world).ZsieinAffinity >= MainConfig.ZsieinModerateInfectedLevel ||
                WorldAbout.WorldVariables.get(world).ZsieinAffinity >= MainConfig.ZsieinSevereInfectedLevel ||
                WorldAbout.WorldVariables.get(world).ZsieinAffinity >= MainConfig.ZsieinExtremelyInfectedLevel;
    }

    /**
     * Unlike the other tiers, this one does not check the dimension config first.
     */
    public static boolean ZsieinSevereInfectedAbove(Level world){
        if (world == null){
            return false;
        }
        return WorldAbout.WorldVariables.get(world).ZsieinAffinity >= MainConfig.ZsieinSevereInfectedLevel ||
                WorldAbout.WorldVariables.get(world).ZsieinAffinity >= MainConfig.ZsieinExtremelyInfectedLevel;
    }

    public static boolean ZsieinExtremelyInfectedAbove(Level world){
        if (world == null){
            return false;
        }
        if (!ZsieinLatentInfectedAbove(world)){
            return false;
        }
        return WorldAbout.WorldVariables.get(world).ZsieinAffinity >= MainConfig.ZsieinExtremelyInfectedLevel;
    }

    /**
     * Adds the value (a negative value subtracts), clamps the result to 0..ZsieinAffinityMaxLevel,
     * then syncs. With a max of 100, 95 plus 10 gives 100, and 3 plus -5 gives 0. Does nothing for
     * a null level or a dimension outside the latent tier.
     */
    public static void ZsieinAffinityAdd(Level world, double add){
        if (world == null){
            return;
        }
        if (!ZsieinLatentInfectedAbove(world)){
            return;
        }
        if (ZsieinAffinityGet(world) + add > MainConfig.ZsieinAffinityMaxLevel) {
            WorldAbout.WorldVariables.get(world).ZsieinAffinity = MainConfig.ZsieinAffinityMaxLevel;
        } else if (ZsieinAffinityGet(world) + add < 0) {
            WorldAbout.WorldVariables.get(world).ZsieinAffinity = 0;
        } else {
            WorldAbout.WorldVariables.get(world).ZsieinAffinity += add;
        }
        WorldAbout.WorldVariables.get(world).syncData(world);
    }

    /**
     * Uses the same clamping and dimension rule as ZsieinAffinityAdd, but replaces the value
     * instead of adding to it.
     */
    public static void ZsieinAffinitySet(Level world, double set){
        if (world == null){
            return;
        }
        if (!ZsieinLatentInfectedAbove(world)){
            return;
        }
        if (set > MainConfig.ZsieinAffinityMaxLevel) {
            WorldAbout.WorldVariables.get(world).ZsieinAffinity = MainConfig.ZsieinAffinityMaxLevel;
        }else if (set < 0) {
            WorldAbout.WorldVariables.get(world).ZsieinAffinity = 0;
        }else {
            WorldAbout.WorldVariables.get(world).ZsieinAffinity = set;
        }
        WorldAbout.WorldVariables.get(world).syncData(world);
    }

    /**
     * Returns -1 for a null level, a value the clamping setters never store.
     */
    public static double ZsieinAffinityGet(Level world){
        if (world == null){
            return -1;
        }
        return WorldAbout.WorldVariables.get(world).ZsieinAffinity;
    }

    /**
     * Shared white bar shown to server players while they carry the ZSIEIN_FOG effect. Membership
     * is checked on each living tick, so a player is added or removed only once.
     */
    private static final BravirenBossEvent zsieinEvent = new BravirenBossEvent(Component.m_237115_("event.jerotesvillage.zsein"), ZSIEIN_UUID, BossEvent.BossBarColor.WHITE, true, true, true);
    @SubscribeEvent
    public static void PlayerZsieinFog(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof ServerPlayer player) {
            if (player.m_21023_(BravirenVillageMobEffects.ZSIEIN_FOG.get())){
                if (!zsieinEvent.m_8324_().contains(player)) {
                    zsieinEvent.m_6543_(player);
                }
            } else {
                if (zsieinEvent.m_8324_().contains(player)) {
                    zsieinEvent.m_6539_(player);
                }
            }
        }
    }
}
