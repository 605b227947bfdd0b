/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.stats;

public class Stats {
    public Stats() { }
    /**
     * These fields are left null here, unlike the game, where each is set.
     */
    public static java.lang.Object f_12939_;
    public static net.minecraft.stats.StatType<net.minecraft.world.item.Item> f_12982_ = new net.minecraft.stats.StatType<>();
    public static java.lang.Object f_12940_;
    public static net.minecraft.stats.StatType<net.minecraft.world.entity.EntityType<?>> f_12986_ = new net.minecraft.stats.StatType<>();
    public static java.lang.Object f_12968_;
}
