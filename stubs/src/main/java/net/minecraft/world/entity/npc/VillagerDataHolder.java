/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public interface VillagerDataHolder {
    default <R> R m_7141_() { return null; }
}
