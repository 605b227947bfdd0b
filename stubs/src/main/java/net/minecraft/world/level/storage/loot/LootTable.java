/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage.loot;

/**
 * A loot table: its pools, each rolled "rolls" times, each roll picking one of the pool's entries
 * by "weight" (default 1); an entry of type minecraft:item gives one of the item "name".
 */
public class LootTable {
    private final com.google.gson.JsonArray pools;
    public LootTable() { this.pools = new com.google.gson.JsonArray(); }
    /** Stand-in helper: the table read from its JSON file. */
    public LootTable(com.google.gson.JsonObject json) {
        this.pools = json.has("pools") ? json.getAsJsonArray("pools") : new com.google.gson.JsonArray();
        // Throws on any entry type but minecraft:item; the game also accepts empty, tag and other
        // entry types.
        for (com.google.gson.JsonElement pool : this.pools) for (com.google.gson.JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) item(entry.getAsJsonObject());
    }
    /** The items the table gives for these params, rolled with the level's random. */
    public it.unimi.dsi.fastutil.objects.ObjectArrayList<net.minecraft.world.item.ItemStack> m_287195_(net.minecraft.world.level.storage.loot.LootParams a0) {
        it.unimi.dsi.fastutil.objects.ObjectArrayList<net.minecraft.world.item.ItemStack> out = new it.unimi.dsi.fastutil.objects.ObjectArrayList<>();
        roll(a0.random(), out::add);
        return out;
    }
    /** Gives the table's items to the consumer, rolled with that seed (0: none, the level's random). */
    public void m_287276_(net.minecraft.world.level.storage.loot.LootParams a0, long a1, java.util.function.Consumer<net.minecraft.world.item.ItemStack> a2) {
        roll(a1 == 0L ? a0.random() : net.minecraft.util.RandomSource.m_216335_(a1), a2);
    }
    private void roll(net.minecraft.util.RandomSource random, java.util.function.Consumer<net.minecraft.world.item.ItemStack> out) {
        for (com.google.gson.JsonElement p : this.pools) {
            com.google.gson.JsonObject pool = p.getAsJsonObject();
            com.google.gson.JsonArray entries = pool.getAsJsonArray("entries");
            int total = 0;
            for (com.google.gson.JsonElement e : entries) total += weight(e.getAsJsonObject());
            // Rolls must be a plain integer here; the game also takes a range and bonus_rolls.
            for (int n = pool.get("rolls").getAsInt(); n > 0 && total > 0; n--) {
                int pick = random.m_188503_(total);
                for (com.google.gson.JsonElement e : entries) {
                    com.google.gson.JsonObject entry = e.getAsJsonObject();
                    pick -= weight(entry);
                    if (pick >= 0) continue;
                    out.accept(new net.minecraft.world.item.ItemStack(item(entry), 1));
                    break;
                }
            }
        }
    }
    private static int weight(com.google.gson.JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }
    /** The entry's item (only minecraft:item entries are known). */
    private static net.minecraft.world.item.Item item(com.google.gson.JsonObject entry) {
        if (!"minecraft:item".equals(entry.get("type").getAsString())) throw new IllegalStateException("unknown loot entry type " + entry.get("type"));
        net.minecraft.world.item.Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(entry.get("name").getAsString()));
        if (item == null) throw new IllegalStateException("unknown item " + entry.get("name"));
        return item;
    }
}
