package com.braviren.jerotesvillage.event;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The client's list of the bosses it shows a boss bar for: each boss adds itself on the client
 * when it is made (and again when a player interacts with it). At the end of each client level
 * tick, bosses that died or left the level are dropped from the list.
 */
@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class BossBarEvent {
    /**
     * Backed by a WeakHashMap, so an entry also disappears once nothing else holds the boss. The
     * set is not synchronized.
     */
    public static final Set<LivingEntity> BOSSES = Collections.newSetFromMap(new WeakHashMap<>());

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Runs once per tick, at END, and only for the client level; a boss whose level is not the
        // ticking one is dropped too.
        if (event.phase == TickEvent.Phase.END && event.level.f_46443_) {
            BOSSES.removeIf(boss -> boss.m_213877_() || !boss.m_6084_() || boss.m_9236_() != event.level);
        }
    }
}
