/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.advancements;

public class AdvancementProgress {
    public AdvancementProgress() { }
    public java.lang.Iterable<java.lang.String> m_8219_() { return java.util.List.of(); }
    public boolean m_8193_() { return false; }
}
