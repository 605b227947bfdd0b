/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

public class StructureTags {
    public StructureTags() { }
    /**
     * Null here. The game's is a structure tag key.
     */
    public static java.lang.Object f_215883_;
}
