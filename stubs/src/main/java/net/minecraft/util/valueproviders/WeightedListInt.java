/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util.valueproviders;

public class WeightedListInt {
    public WeightedListInt() { }
    /**
     * Ignores its argument here. The game's draws from the weighted list it is given.
     */
    public WeightedListInt(java.lang.Object a0) { }
}
