/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.advancements;

public class AdvancementProgress {
    public AdvancementProgress() { }
    public <R> java.util.List<R> m_8219_() { return null; }
    public boolean m_8193_() { return false; }
}
