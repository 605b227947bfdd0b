/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server;

public class MinecraftServer {
    public MinecraftServer() { }
    /** The server's levels by dimension, the overworld first. */
    private final java.util.Map<net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level>, net.minecraft.server.level.ServerLevel> levels = new java.util.LinkedHashMap<>();
    /**
     * A started server: it holds the overworld and makes its commands (which posts
     * RegisterCommandsEvent).
     */
    public MinecraftServer(net.minecraft.server.level.ServerLevel overworld) {
        standInAddLevel(overworld);
        m_129892_();
    }
    /** Stand-in helper: the server holds the level (by its dimension) and the level knows its server. */
    public void standInAddLevel(net.minecraft.server.level.ServerLevel level) {
        level.standInServer = this;
        this.levels.put(level.m_46472_(), level);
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
    public net.minecraft.world.level.storage.loot.LootDataManager m_278653_() { return new net.minecraft.world.level.storage.loot.LootDataManager(); }
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    /** The server's advancements. */
    public ServerAdvancementManager m_129889_() { return advancements; }
    /** The level of that dimension, or null. */
    public net.minecraft.server.level.ServerLevel m_129880_(net.minecraft.resources.ResourceKey a0) { return this.levels.get(a0); }
}
