package com.braviren.jerotesvillage.network;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.level.LevelAccessor;

/**
 * Whether a wicked ridicule night is on in a level, as the mod's command sets it. The value is the
 * level's own (BravirenVillageLevelData), which the night's handlers and spawn rules read.
 */
public class WickedRidiculeNight {
    /**
     * One level's variables, the same object on every call: the field set on it stays as set until
     * syncData writes it to the level; left alone, it shows the level's current value.
     */
    public static class WorldVariables {
        /**
         * Weak keys: an entry is dropped once nothing else holds its level. The lock is there
         * because WeakHashMap is not thread-safe.
         */
        private static final Map<LevelAccessor, WorldVariables> BY_LEVEL = new WeakHashMap<>();

        public boolean WickedRidiculeNight;
        private boolean read;

        public static WorldVariables get(LevelAccessor level) {
            WorldVariables v;
            synchronized (BY_LEVEL) {
                v = BY_LEVEL.computeIfAbsent(level, l -> new WorldVariables());
            }
            // A field equal to the last value read counts as untouched and is refreshed from the
            // level. A differing one is a pending change and is kept. The starting values match,
            // so the first call reads the level.
            if (v.WickedRidiculeNight == v.read) {
                v.WickedRidiculeNight = v.read = BravirenVillageLevelData.get(level).WickedRidiculeNight;
            }
            return v;
        }

        /** Writes the value to the level, marking it for saving. */
        public void syncData(LevelAccessor level) {
            BravirenVillageLevelData.get(level).setWickedRidiculeNight(this.WickedRidiculeNight);
            // Once they match again, later get calls follow the level's value.
            this.read = this.WickedRidiculeNight;
        }
    }
}
