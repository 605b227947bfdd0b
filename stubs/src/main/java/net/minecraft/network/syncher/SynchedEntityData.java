/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public SynchedEntityData() { }
    public static net.minecraft.network.syncher.EntityDataAccessor m_135353_(java.lang.Class a0, java.lang.Object a1) { return null; }
}
