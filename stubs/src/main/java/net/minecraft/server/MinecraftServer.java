/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server;

public class MinecraftServer {
    /**
     * Holds no level, so m_129783_ gives null, and it posts no events.
     */
    public MinecraftServer() { }
    /** The server's levels by dimension, the overworld first. */
    private final java.util.Map<net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level>, net.minecraft.server.level.ServerLevel> levels = new java.util.LinkedHashMap<>();
    /**
     * A started server: it holds the overworld and makes its commands (which posts
     * RegisterCommandsEvent).
     */
    public MinecraftServer(net.minecraft.server.level.ServerLevel overworld) {
        // The level given here is what m_129783_ returns as the overworld, whatever its dimension;
        // the game looks the overworld up by its key.
        standInAddLevel(overworld);
        standInLoadDimensions();
        for (net.minecraft.server.level.ServerLevel level : m_129785_()) net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.LevelEvent.Load(level));
        m_129892_();
    }
    /** The world's seed, random as for a new world. */
    public final long standInSeed = new java.util.Random().nextLong();
    /** Stand-in helper: the server holds the level (by its dimension), the level knows its server and the world's seed. */
    public void standInAddLevel(net.minecraft.server.level.ServerLevel level) {
        level.standInServer = this;
        level.standInSeed = this.standInSeed;
        this.levels.put(level.m_46472_(), level);
    }
    /**
     * Makes a level for each dimension of the data packs (data/<namespace>/dimension/<path>.json)
     * that it does not hold yet: its dimension type must be there too, and its generator is read
     * through the codec registered for the generator's type. One that does not read is skipped
     * with a message.
     */
    private void standInLoadDimensions() {
        net.minecraft.server.packs.StandInDataPacks.readAll("dimension").forEach((id, json) -> {
            net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> key = net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256858_, id);
            if (this.levels.containsKey(key)) return;
            com.google.gson.JsonObject o = json.getAsJsonObject();
            String type = o.has("type") ? o.get("type").getAsString() : null;
            com.google.gson.JsonElement dimensionType = type == null ? null : net.minecraft.server.packs.StandInDataPacks.read("dimension_type", new net.minecraft.resources.ResourceLocation(type));
            if (dimensionType == null) {
                System.err.println("Failed to read dimension " + id + ": unknown dimension type " + type);
                return;
            }
            com.mojang.serialization.DataResult<net.minecraft.world.level.chunk.ChunkGenerator> generator = net.minecraft.world.level.chunk.ChunkGenerator.STAND_IN_CODEC.parse(o.get("generator"));
            if (generator.isError()) {
                System.err.println("Failed to read dimension " + id + ": " + generator.message());
                return;
            }
            net.minecraft.server.level.ServerLevel level = new net.minecraft.server.level.ServerLevel();
            level.setDimension(key);
            level.standInGenerator = generator.result().get();
            com.google.gson.JsonObject t = dimensionType.getAsJsonObject();
            if (t.has("min_y") && t.has("height")) { level.standInMinY = t.get("min_y").getAsInt(); level.standInHeight = t.get("height").getAsInt(); }
            standInAddLevel(level);
        });
    }
    /** The overworld (the first level held). */
    public net.minecraft.server.level.ServerLevel m_129783_() { return this.levels.isEmpty() ? null : this.levels.values().iterator().next(); }
    /** The recipes of the server's data packs, read when the server starts. */
    private final net.minecraft.world.item.crafting.RecipeManager recipes = new net.minecraft.world.item.crafting.RecipeManager();
    { this.recipes.loadDataPacks(); }
    /** The server's recipe manager. */
    public net.minecraft.world.item.crafting.RecipeManager m_129894_() { return recipes; }
    private net.minecraft.commands.Commands commands;
    /** The server's commands, made (and so registered) on first use. */
    public net.minecraft.commands.Commands m_129892_() { if (commands == null) commands = new net.minecraft.commands.Commands(); return commands; }
    /** Every level the server holds. */
    public java.lang.Iterable<net.minecraft.server.level.ServerLevel> m_129785_() { return new java.util.ArrayList<>(this.levels.values()); }
    private final net.minecraft.server.players.PlayerList playerList = new net.minecraft.server.players.PlayerList();
    /** The server's player list. */
    public net.minecraft.server.players.PlayerList m_6846_() { return playerList; }
    private final net.minecraft.world.level.storage.loot.LootDataManager lootData = new net.minecraft.world.level.storage.loot.LootDataManager();
    /** The loot tables of the server's data packs. */
    public net.minecraft.world.level.storage.loot.LootDataManager m_278653_() { return lootData; }
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    /** The server's advancements. */
    public ServerAdvancementManager m_129889_() { return advancements; }
    /** The level of that dimension, or null. */
    public net.minecraft.server.level.ServerLevel m_129880_(net.minecraft.resources.ResourceKey a0) { return this.levels.get(a0); }
}
