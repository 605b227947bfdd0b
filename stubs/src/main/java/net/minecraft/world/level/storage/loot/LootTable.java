/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage.loot;

public class LootTable {
    public LootTable() { }
    public <R> R m_287195_(net.minecraft.world.level.storage.loot.LootParams a0) { return null; }
}
