/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage.loot;

public class LootTable {
    public LootTable() { }
    /** The items the table gives for these params; the stand-in has no loot data, so none. */
    public it.unimi.dsi.fastutil.objects.ObjectArrayList<net.minecraft.world.item.ItemStack> m_287195_(net.minecraft.world.level.storage.loot.LootParams a0) { return new it.unimi.dsi.fastutil.objects.ObjectArrayList<>(); }
    public void m_287276_(net.minecraft.world.level.storage.loot.LootParams a0, long a1, java.util.function.Consumer<net.minecraft.world.item.ItemStack> a2) { }
}
