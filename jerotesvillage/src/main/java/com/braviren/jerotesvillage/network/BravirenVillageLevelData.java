package com.braviren.jerotesvillage.network;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * The mod's state of a level, saved with it: the Zsiein affinity (how far the Zsiein infection has
 * spread), whether a wicked ridicule night is on, and whether the Serpon are away. On a server
 * level it lives in the level's data storage; elsewhere (a client level) in memory only.
 */
public class BravirenVillageLevelData extends SavedData {
    public static final String DATA_NAME = "jerotesvillage_level_data";
    /**
     * Weak keys let an unsaved level's data go once the level is no longer referenced. The map
     * itself needs the lock used in get.
     */
    private static final Map<LevelAccessor, BravirenVillageLevelData> NOT_SAVED = new WeakHashMap<>();

    public double ZsieinAffinity;
    public boolean WickedRidiculeNight;
    public boolean SerponAway;

    /** The data of this level (made on first use). */
    public static BravirenVillageLevelData get(LevelAccessor level) {
        // A ServerLevelAccessor that is not itself a ServerLevel is resolved through m_6018_, so
        // both share one saved record.
        ServerLevel serverLevel = level instanceof ServerLevel s ? s
                : level instanceof ServerLevelAccessor accessor ? accessor.m_6018_() : null;
        if (serverLevel != null) {
            return serverLevel.m_8895_().m_164861_(BravirenVillageLevelData::load, BravirenVillageLevelData::new, DATA_NAME);
        }
        // A level with no server side gets a fresh record that is kept only in this map, never in
        // the level's data storage.
        synchronized (NOT_SAVED) {
            return NOT_SAVED.computeIfAbsent(level, l -> new BravirenVillageLevelData());
        }
    }

    public static BravirenVillageLevelData load(CompoundTag tag) {
        BravirenVillageLevelData data = new BravirenVillageLevelData();
        // Missing keys read as 0.0 and false, so a tag saved without a field loads that field at
        // its default.
        data.ZsieinAffinity = tag.m_128459_("ZsieinAffinity");
        data.WickedRidiculeNight = tag.m_128471_("WickedRidiculeNight");
        data.SerponAway = tag.m_128471_("SerponAway");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128347_("ZsieinAffinity", this.ZsieinAffinity);
        tag.m_128379_("WickedRidiculeNight", this.WickedRidiculeNight);
        tag.m_128379_("SerponAway", this.SerponAway);
        return tag;
    }

    /**
     * Assigning the public fields directly skips the m_77762_() call these setters make.
     */
    public void setZsieinAffinity(double zsieinAffinity) {
        this.ZsieinAffinity = zsieinAffinity;
        this.m_77762_();
    }

    public void setWickedRidiculeNight(boolean wickedRidiculeNight) {
        this.WickedRidiculeNight = wickedRidiculeNight;
        this.m_77762_();
    }

    public void setSerponAway(boolean serponAway) {
        this.SerponAway = serponAway;
        this.m_77762_();
    }
}
