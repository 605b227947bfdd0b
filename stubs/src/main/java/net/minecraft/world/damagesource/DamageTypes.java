/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.damagesource;

public class DamageTypes {
    public DamageTypes() { }
    public static net.minecraft.resources.ResourceKey f_286979_;
    public static net.minecraft.resources.ResourceKey f_268511_;
    public static net.minecraft.resources.ResourceKey f_268444_;
    public static net.minecraft.resources.ResourceKey f_268433_;
    public static java.lang.Object f_268546_;
    /** The mob_attack damage type (the sources DamageSources makes for it carry this key). */
    public static net.minecraft.resources.ResourceKey f_268464_ = net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_268580_, new net.minecraft.resources.ResourceLocation("minecraft", "mob_attack"));
    /** The player_attack damage type (the sources DamageSources makes for it carry this key). */
    public static net.minecraft.resources.ResourceKey f_268566_ = net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_268580_, new net.minecraft.resources.ResourceLocation("minecraft", "player_attack"));
    public static net.minecraft.resources.ResourceKey f_268530_;
    public static java.lang.Object f_268714_;
    public static java.lang.Object f_268641_;
    public static net.minecraft.resources.ResourceKey f_268576_;
    public static java.lang.Object f_268513_;
    public static java.lang.Object f_268659_;
    public static java.lang.Object f_268526_;
    public static net.minecraft.resources.ResourceKey f_268493_;
    public static net.minecraft.resources.ResourceKey f_268450_;
    public static net.minecraft.resources.ResourceKey f_268565_;
    public static java.lang.Object f_268631_;
    public static java.lang.Object f_268468_;
    public static net.minecraft.resources.ResourceKey f_268684_;
    public static java.lang.Object f_268515_;
    public static java.lang.Object f_268612_;
    public static java.lang.Object f_268434_;
    public static java.lang.Object f_268441_;
    public static java.lang.Object f_268752_;
    public static net.minecraft.resources.ResourceKey f_268440_;
    public static net.minecraft.resources.ResourceKey f_268722_;
    public static net.minecraft.resources.ResourceKey f_268613_;
    public static net.minecraft.resources.ResourceKey f_268671_;
    public static java.lang.Object f_268739_;
    public static java.lang.Object f_268469_;
    public static java.lang.Object f_268585_;
    public static net.minecraft.resources.ResourceKey f_268656_;
    public static java.lang.Object f_268467_;
}
