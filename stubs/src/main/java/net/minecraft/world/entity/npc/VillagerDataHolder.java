/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

/**
 * In the game m_7141_ is abstract; here it returns new default data on every call.
 */
public interface VillagerDataHolder {
    /** The villager data (type, profession, level). */
    default net.minecraft.world.entity.npc.VillagerData m_7141_() { return new net.minecraft.world.entity.npc.VillagerData(); }
}
