/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage.loot;

/** The server's loot data: loot tables by id; the stand-in has no data, so every table is empty. */
public class LootDataManager {
    public LootTable m_278676_(net.minecraft.resources.ResourceLocation a0) { return new LootTable(); }
}
