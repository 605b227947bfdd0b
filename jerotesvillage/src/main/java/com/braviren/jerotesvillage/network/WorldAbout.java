package com.braviren.jerotesvillage.network;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.level.LevelAccessor;

/**
 * What the mod keeps about a world between ticks: whether the wicked ridicule night is on, and the
 * zsiein affinity (how far the zsiein have spread, 0..MainConfig.ZsieinAffinityMaxLevel). The
 * values are the level's own (BravirenVillageLevelData, saved with it), which the mod's command,
 * the spawn rules and the bosses read too.
 */
public class WorldAbout {

    /**
     * The mod's variables of one world (level), the same object on every call: a field set on it
     * stays as set until syncData writes it to the level; left alone, it shows the level's value.
     */
    public static class WorldVariables {
        /**
         * Weak keys: an entry is dropped once nothing else holds its level. All access goes
         * through the lock.
         */
        private static final Map<LevelAccessor, WorldVariables> BY_LEVEL = new WeakHashMap<>();

        /** Whether the wicked ridicule night is on in this world. */
        public boolean WickedRidiculeNight = false;
        /** How far the zsiein have spread in this world. */
        public double ZsieinAffinity = 0.0D;
        /**
         * These start equal to the fields' defaults, so the first get reads both values from the
         * level.
         */
        private boolean readNight;
        private double readAffinity;

        /** The variables of the level (made on first use). */
        public static WorldVariables get(LevelAccessor level) {
            WorldVariables v;
            synchronized (BY_LEVEL) {
                v = BY_LEVEL.computeIfAbsent(level, k -> new WorldVariables());
            }
            BravirenVillageLevelData data = BravirenVillageLevelData.get(level);
            // Each field is checked on its own, so a pending night change does not stop the
            // affinity from refreshing.
            if (v.WickedRidiculeNight == v.readNight) {
                v.WickedRidiculeNight = v.readNight = data.WickedRidiculeNight;
            }
            // This is an exact double comparison. Setting the affinity back to the value last read
            // counts as no change, and the level's value replaces it.
            if (v.ZsieinAffinity == v.readAffinity) {
                v.ZsieinAffinity = v.readAffinity = data.ZsieinAffinity;
            }
            return v;
        }

        /** Writes the values to the level, marking them for saving. */
        public void syncData(LevelAccessor level) {
            BravirenVillageLevelData data = BravirenVillageLevelData.get(level);
            data.setWickedRidiculeNight(this.WickedRidiculeNight);
            data.setZsieinAffinity(this.ZsieinAffinity);
            // The written values become the read ones, so later get calls follow the level again.
            this.readNight = this.WickedRidiculeNight;
            this.readAffinity = this.ZsieinAffinity;
        }
    }
}
