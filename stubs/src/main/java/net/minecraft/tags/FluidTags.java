/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

public class FluidTags {
    public FluidTags() { }
    /** Water and lava: two tags, told apart by identity. */
    public static java.lang.Object f_13131_ = new net.minecraft.tags.TagKey<>();
    /**
     * Untyped and nameless here. The game's are named fluid tag keys.
     */
    public static java.lang.Object f_13132_ = new net.minecraft.tags.TagKey<>();
}
