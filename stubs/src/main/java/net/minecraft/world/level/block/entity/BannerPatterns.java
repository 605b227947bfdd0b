/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class BannerPatterns {
    public BannerPatterns() { }
    public static java.lang.Object f_222723_;
    public static java.lang.Object f_222744_;
    public static java.lang.Object f_222739_;
    public static java.lang.Object f_222716_;
    public static java.lang.Object f_222745_;
    public static java.lang.Object f_222736_;
    public static java.lang.Object f_222715_;
    public static java.lang.Object f_222735_;
    public static java.lang.Object f_222741_;
    public static java.lang.Object f_222712_;
    public static java.lang.Object f_222731_;
    public static java.lang.Object f_222751_;
}
