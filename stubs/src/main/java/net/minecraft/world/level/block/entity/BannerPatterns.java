/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class BannerPatterns {
    public BannerPatterns() { }
    /** The game's banner patterns, keys of the banner pattern registry (the stand-in names them by their fields). */
    private static java.lang.Object pattern(java.lang.String name) { return net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.resources.ResourceKey.registryKey(new net.minecraft.resources.ResourceLocation("minecraft", "banner_pattern")), new net.minecraft.resources.ResourceLocation("minecraft", name)); }
    public static java.lang.Object f_222723_ = pattern("f_222723_");
    public static java.lang.Object f_222744_ = pattern("f_222744_");
    public static java.lang.Object f_222739_ = pattern("f_222739_");
    public static java.lang.Object f_222716_ = pattern("f_222716_");
    public static java.lang.Object f_222745_ = pattern("f_222745_");
    public static java.lang.Object f_222736_ = pattern("f_222736_");
    public static java.lang.Object f_222715_ = pattern("f_222715_");
    public static java.lang.Object f_222735_ = pattern("f_222735_");
    public static java.lang.Object f_222741_ = pattern("f_222741_");
    public static java.lang.Object f_222712_ = pattern("f_222712_");
    public static java.lang.Object f_222731_ = pattern("f_222731_");
    public static java.lang.Object f_222751_ = pattern("f_222751_");
}
