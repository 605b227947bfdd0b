/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.nbt;

public interface Tag {
    default java.lang.Object m_7060_() { return null; }
}
