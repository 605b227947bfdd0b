/*
 * Tracks a per-entity JEROMWO counter in persistent data. A MerorEntity's death raises it to 48000
 * for the killer and, for an OwnableEntity killer, for its m_269323_ entity. Each living tick
 * counts it down by one and keeps a MEROR_WANTED_ORDER effect on non-Meror holders that lasts at
 * least as long as the remaining count. Dying clears the counter, and a player who kills a holder
 * of the effect gets tokens. A player with both a positive count and the effect may, on a rare
 * roll, have a MEROR_LOCATOR spawned above them and passed to its m_6710_.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorEntity;
import com.braviren.jerotesvillage.entity.Neutral.MerorLocatorEntity;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class MerorWantedEvent {
    @SubscribeEvent
    public static void MerorDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        Entity murderer = event.getSource().m_7639_();

        if (victim == null || murderer == null) return;
        if (!(victim instanceof MerorEntity)) return;

        // Any value at or below 48000 is raised to 48000, so a repeat kill restarts the countdown;
        // for example, 1200 left becomes 48000. Values above 48000 are left alone. The write
        // happens only when m_5776_ of the killer's level is false.
        if (murderer.getPersistentData().m_128459_("JEROMWO") <= 48000) {
            if (murderer instanceof LivingEntity murdererLiv && !murderer.m_9236_().m_5776_()) {
                murdererLiv.getPersistentData().m_128347_("JEROMWO", 48000);
            }
        }
        // The m_269323_ entity of an owned killer gets the same treatment, provided it is non-null
        // and its level's m_5776_ is false.
        if (murderer instanceof OwnableEntity ownable) {
            if (ownable.m_269323_() != null && ownable.m_269323_().getPersistentData().m_128459_("JEROMWO") <= 48000 && !ownable.m_269323_().m_9236_().m_5776_()) {
                ownable.m_269323_().getPersistentData().m_128347_("JEROMWO", 48000);
            }
        }
    }

    @SubscribeEvent
    public static void MerorEffect(LivingEvent.LivingTickEvent event) {
        LivingEntity murderer = event.getEntity();
        if (murderer == null) return;

        // The countdown runs before the effect checks, and it runs for every living entity
        // including MerorEntity, though only non-Meror entities get the effect below.
        if (murderer.getPersistentData().m_128459_("JEROMWO") > 0) {
            murderer.getPersistentData().m_128347_("JEROMWO", murderer.getPersistentData().m_128459_("JEROMWO") - 1);
        }
        if (murderer instanceof MerorEntity) return;

        if (murderer.getPersistentData().m_128459_("JEROMWO") > 0) {
            if (!murderer.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get())) {
                if (!murderer.m_9236_().m_5776_()) {
                    // The duration is the counter truncated to int, with amplifier 0, so the
                    // effect lasts about as many ticks as the counter has left.
                    murderer.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get(), (int) murderer.getPersistentData().m_128459_("JEROMWO"), 0));
                }
            } else {
                // Reapplies only when the running effect's m_19557_ is below the counter. For
                // example, 300 left against 47999 after a new kill triggers a refresh, while a
                // longer effect is left as is.
                if (Objects.requireNonNull(murderer.m_21124_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get())).m_19557_() < murderer.getPersistentData().m_128459_("JEROMWO") && !murderer.m_9236_().m_5776_()) {
                    murderer.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get(), (int) murderer.getPersistentData().m_128459_("JEROMWO"), 0));
                }
            }
        }
    }

    @SubscribeEvent
    public static void MurdererTickDeath(LivingDeathEvent event) {
        LivingEntity murderer = event.getEntity();
        if (murderer == null) return;

        if (murderer.getPersistentData().m_128459_("JEROMWO") > 0) {
            // Any dying entity loses its remaining count, so the countdown stops at death.
            murderer.getPersistentData().m_128347_("JEROMWO", 0);
        }
    }

    @SubscribeEvent
    public static void MurdererDeath(LivingDeathEvent event) {
        LivingEntity murderer = event.getEntity();
        Entity executioner = event.getSource().m_7639_();

        if (murderer == null || executioner == null) return;
        // Self-inflicted deaths earn nothing. The test below checks for the effect, not the
        // JEROMWO counter.
        if (murderer == executioner) return;

        if (executioner instanceof Player executionerPlayer) {
            if (murderer.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get())) {
                int reward = executionerPlayer.m_217043_().m_188503_(100);

                ItemStack itemStack2;
                // Tiers by the m_188503_(100) roll: up to 3 gives 2 MEROR_TOKEN_E, up to 15 gives
                // 10 MEROR_TOKEN_M, up to 30 gives 4, up to 60 gives 2, and anything higher gives
                // 1. For example, a roll of 20 yields 4 MEROR_TOKEN_M.
                if (reward <= 3) {
                    itemStack2 = new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 2);
                } else if (reward <= 15) {
                    itemStack2 = new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 10);
                } else if (reward <= 30) {
                    itemStack2 = new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 4);
                } else if (reward <= 60) {
                    itemStack2 = new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 2);
                } else {
                    itemStack2 = new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1);
                }

                // If m_36054_ on the m_150109_ container returns false, the same stack is handed
                // to m_36176_ instead.
                if (!executionerPlayer.m_150109_().m_36054_(itemStack2)) {
                    executionerPlayer.m_36176_(itemStack2, false);
                }
            }
        }
    }

    @SubscribeEvent
    public static void MerorHunter(LivingEvent.LivingTickEvent event) {
        LivingEntity murderer = event.getEntity();
        if (murderer == null) return;

        if (murderer.getPersistentData().m_128459_("JEROMWO") > 0) {
            if (murderer.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get())) {
                if (murderer instanceof Player player) {
                    // The game rule is read from the player's own level. When it is off, spawning
                    // is limited to SECOND_ROUND_WORLD.
                    boolean configSign = murderer.m_9236_().m_46469_().m_46207_(BravirenVillageGameRules.BRAVIREN_MEROR_HIGH_ENERGY_SPACE_TELEPORT);
                    if (configSign || player.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                        // The roll must be exactly 1, and it is checked once per tick.
                        if (player.m_217043_().m_188503_(36000) == 1) {
                            if (player.m_9236_() instanceof ServerLevel _level) {
                                BlockPos blockPosSpawn = player.m_20097_();
                                // Spawns four blocks above m_20097_ with the same x and z, tagged
                                // MobSpawnType.EVENT. m_262496_ can return null, hence the check
                                // below.
                                MerorLocatorEntity locator = BravirenVillageEntityType.MEROR_LOCATOR.get().m_262496_(_level, new BlockPos(blockPosSpawn.m_123341_(), blockPosSpawn.m_123342_() + 4, blockPosSpawn.m_123343_()), MobSpawnType.EVENT);
                                if (locator != null) {
                                    locator.m_6710_(player);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
