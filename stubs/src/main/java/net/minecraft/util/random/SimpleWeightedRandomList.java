/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util.random;

public class SimpleWeightedRandomList {
    public SimpleWeightedRandomList() { }
    public static <R> R m_146263_() { return null; }
}
