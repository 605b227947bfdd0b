/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server;

public class PlayerAdvancements {
    public PlayerAdvancements() { }
    public net.minecraft.advancements.AdvancementProgress m_135996_(net.minecraft.advancements.Advancement advancement) { return new net.minecraft.advancements.AdvancementProgress(); }
    public boolean m_135988_(net.minecraft.advancements.Advancement advancement, java.lang.String criterion) { return false; }
}
