/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

public class BlockTags {
    public BlockTags() { }
    public static java.lang.Object f_278398_;
    public static java.lang.Object f_13055_;
    public static java.lang.Object f_13039_;
    public static java.lang.Object f_13034_;
    public static java.lang.Object f_13103_;
    public static java.lang.Object f_13036_;
    public static net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13050_ = new net.minecraft.tags.TagKey<>();
    public static net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13052_ = new net.minecraft.tags.TagKey<>();
    public static java.lang.Object f_144282_;
    public static java.lang.Object f_278394_;
    public static java.lang.Object f_144267_;
    public static java.lang.Object f_144266_;
    public static java.lang.Object f_215823_;
    public static java.lang.Object f_215837_;
    public static java.lang.Object f_13106_;
    public static java.lang.Object f_144274_;
    public static java.lang.Object f_278411_;
    public static java.lang.Object f_13076_;
}
