/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.nbt;

public interface Tag {
    /** The tag's type id (3 int, 5 float, 6 double, 10 compound...). */
    default byte m_7060_() { return 0; }
}
