/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server;

public class MinecraftServer {
    public MinecraftServer() { }
    private net.minecraft.commands.Commands commands;
    /** The server's commands, made (and so registered) on first use. */
    public net.minecraft.commands.Commands m_129892_() { if (commands == null) commands = new net.minecraft.commands.Commands(); return commands; }
    public java.lang.Iterable<net.minecraft.server.level.ServerLevel> m_129785_() { return java.util.List.of(); }
    private final net.minecraft.server.players.PlayerList playerList = new net.minecraft.server.players.PlayerList();
    /** The server's player list. */
    public net.minecraft.server.players.PlayerList m_6846_() { return playerList; }
    public net.minecraft.world.level.storage.loot.LootDataManager m_278653_() { return new net.minecraft.world.level.storage.loot.LootDataManager(); }
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    /** The server's advancements. */
    public ServerAdvancementManager m_129889_() { return advancements; }
    public net.minecraft.server.level.ServerLevel m_129880_(net.minecraft.resources.ResourceKey a0) { return null; }
}
