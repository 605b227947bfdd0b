/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

/** Data a level keeps beside its chunks: written to a CompoundTag when the level saves. */
public abstract class SavedData {
    private boolean dirty;

    /** Writes this data into tag and returns it. */
    public abstract CompoundTag m_7176_(CompoundTag tag);

    /** Marks the data as changed, so the next save writes it. */
    public void m_77762_() {
        this.dirty = true;
    }

    public boolean m_77764_() {
        return this.dirty;
    }

    /** Stand-in helper: called by the storage once written. */
    public void setDirtyStandIn(boolean dirty) {
        this.dirty = dirty;
    }
}
