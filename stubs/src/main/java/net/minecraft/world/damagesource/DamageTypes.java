/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.damagesource;

/** The keys of the game's damage types that this mod names (the sources DamageSources makes carry them). */
public class DamageTypes {
    public DamageTypes() { }
    private static net.minecraft.resources.ResourceKey<DamageType> key(String name) { return net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_268580_, new net.minecraft.resources.ResourceLocation("minecraft", name)); }
    /** generic_kill */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_286979_ = key("generic_kill");
    /** unattributed_fireball */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268511_ = key("unattributed_fireball");
    /** freeze */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268444_ = key("freeze");
    /** player_explosion */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268433_ = key("player_explosion");
    /** lava */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268546_ = key("lava");
    /** mob_attack */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268464_ = key("mob_attack");
    /** player_attack */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268566_ = key("player_attack");
    /** indirect_magic */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268530_ = key("indirect_magic");
    /** trident */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268714_ = key("trident");
    /** dragon_breath */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268641_ = key("dragon_breath");
    /** mob_projectile */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268576_ = key("mob_projectile");
    /** starve */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268513_ = key("starve");
    /** wither */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268659_ = key("wither");
    /** hot_floor */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268526_ = key("hot_floor");
    /** dry_out */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268493_ = key("dry_out");
    /** lightning_bolt */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268450_ = key("lightning_bolt");
    /** explosion */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268565_ = key("explosion");
    /** on_fire */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268631_ = key("on_fire");
    /** in_fire */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268468_ = key("in_fire");
    /** fireball */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268684_ = key("fireball");
    /** magic */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268515_ = key("magic");
    /** in_wall */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268612_ = key("in_wall");
    /** sting */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268434_ = key("sting");
    /** stalagmite */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268441_ = key("stalagmite");
    /** fell_out_of_world */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268752_ = key("fell_out_of_world");
    /** sweet_berry_bush */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268440_ = key("sweet_berry_bush");
    /** drown */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268722_ = key("drown");
    /** cramming */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268613_ = key("cramming");
    /** cactus */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268671_ = key("cactus");
    /** arrow */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268739_ = key("arrow");
    /** fly_into_wall */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268469_ = key("fly_into_wall");
    /** fall */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268585_ = key("fall");
    /** generic */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268656_ = key("generic");
    /** thorns */
    public static final net.minecraft.resources.ResourceKey<DamageType> f_268467_ = key("thorns");
}
