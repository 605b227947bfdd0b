package com.braviren.jerotesvillage.network;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.level.LevelAccessor;

/**
 * What the mod keeps about a world between ticks: whether the wicked ridicule night is on, and the
 * zsiein affinity (how far the zsiein have spread, 0..MainConfig.ZsieinAffinityMaxLevel).
 */
public class WorldAbout {

    /** The mod's variables of one world (level). */
    public static class WorldVariables {
        private static final Map<LevelAccessor, WorldVariables> BY_LEVEL = new WeakHashMap<>();

        /** Whether the wicked ridicule night is on in this world. */
        public boolean WickedRidiculeNight = false;
        /** How far the zsiein have spread in this world. */
        public double ZsieinAffinity = 0.0D;

        /** The variables of the level (made on first use). */
        public static WorldVariables get(LevelAccessor level) {
            synchronized (BY_LEVEL) {
                return BY_LEVEL.computeIfAbsent(level, k -> new WorldVariables());
            }
        }

        /** Marks the variables changed, so they are kept (and would be sent to the level's players). */
        public void syncData(LevelAccessor level) {
            synchronized (BY_LEVEL) {
                BY_LEVEL.put(level, this);
            }
        }
    }
}
