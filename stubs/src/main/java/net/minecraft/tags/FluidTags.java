/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

public class FluidTags {
    public FluidTags() { }
    public static java.lang.Object f_13131_;
    public static java.lang.Object f_13132_;
}
