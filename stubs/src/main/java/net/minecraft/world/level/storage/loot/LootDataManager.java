/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage.loot;

/**
 * The server's loot data: loot tables by id, read from the data packs on the classpath
 * (data/<namespace>/loot_tables/<path>.json) the first time each is asked for; a table with no
 * file is empty.
 */
public class LootDataManager {
    private final java.util.Map<net.minecraft.resources.ResourceLocation, LootTable> tables = new java.util.concurrent.ConcurrentHashMap<>();
    public LootTable m_278676_(net.minecraft.resources.ResourceLocation a0) {
        if (a0 == null) return new LootTable();
        return this.tables.computeIfAbsent(a0, id -> {
            String file = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
            ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : LootDataManager.class.getClassLoader();
            try (java.io.InputStream in = loader.getResourceAsStream(file)) {
                if (in == null) return new LootTable();
                return new LootTable(com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (java.io.IOException | RuntimeException e) {
                // A bad file throws here; the game logs it and leaves the table out.
                throw new IllegalStateException("reading loot table " + file + " failed", e);
            }
        });
    }
}
