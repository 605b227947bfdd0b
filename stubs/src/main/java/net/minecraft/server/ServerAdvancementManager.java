/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server;

public class ServerAdvancementManager {
    public ServerAdvancementManager() { }
    /** The advancement of that id (none are loaded here). */
    public net.minecraft.advancements.Advancement m_136041_(net.minecraft.resources.ResourceLocation id) { return null; }
}
