/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/**
 * Makes the damage sources an entity hands out (Entity.m_269291_()). Each source carries the key
 * of its damage type (DamageTypes) and the entities its caller passed (direct, then causing).
 */
public class DamageSources {
    private static final DamageSources SHARED = new DamageSources();

    public DamageSources() { }

    /** The sources of a level (all levels share one in the stand-in). */
    public static DamageSources of(net.minecraft.world.level.Level level) { return SHARED; }

    /**
     * The game looks each key up in the level's damage type registry; this stub makes sources
     * without any registry.
     */
    private static DamageSource make(net.minecraft.resources.ResourceKey<DamageType> type, Entity direct, Entity causing) {
        return new DamageSource(type, direct, causing);
    }
    private static DamageSource make(String type, Entity direct, Entity causing) {
        return make(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_268580_, new net.minecraft.resources.ResourceLocation("minecraft", type)), direct, causing);
    }

    /** Stand-in: the source of fall damage. */
    public DamageSource standInFall() { return m_268989_(); }
    /** Stand-in: the source of freeze damage. */
    public DamageSource standInFreeze() { return make(DamageTypes.f_268444_, null, null); }
    /** Stand-in: the source of the wither effect's damage. */
    public DamageSource standInWither() { return make(DamageTypes.f_268659_, null, null); }
    public DamageSource m_269425_() { return make(DamageTypes.f_268515_, null, null); }
    public DamageSource m_269104_(Entity direct, Entity causing) { return make(DamageTypes.f_268530_, direct, causing); }
    public DamageSource m_269333_(net.minecraft.world.entity.LivingEntity attacker) { return make(DamageTypes.f_268464_, attacker, attacker); }
    public DamageSource m_269364_(net.minecraft.world.entity.LivingEntity attacker) { return make("mob_attack_no_aggro", attacker, attacker); }
    public DamageSource m_269075_(net.minecraft.world.entity.player.Player attacker) { return make(DamageTypes.f_268566_, attacker, attacker); }
    public DamageSource m_269396_(net.minecraft.world.entity.LivingEntity attacker) { return make(DamageTypes.f_268434_, attacker, attacker); }
    public DamageSource m_287172_() { return make(DamageTypes.f_286979_, null, null); }
    public DamageSource m_269264_() { return make(DamageTypes.f_268656_, null, null); }
    /** Falling. */
    public DamageSource m_268989_() { return make(DamageTypes.f_268585_, null, null); }
    /** Walking through a thorny bush. */
    public DamageSource m_269555_() { return make(DamageTypes.f_268440_, null, null); }
    /** Drowning. */
    public DamageSource m_269318_() { return make(DamageTypes.f_268722_, null, null); }
    /** An explosion made by direct (a player's when a player caused it). */
    public DamageSource m_269036_(Entity direct, Entity causing) { return make(causing instanceof net.minecraft.world.entity.player.Player ? DamageTypes.f_268433_ : DamageTypes.f_268565_, direct, causing); }
    /** An arrow shot by causing. */
    public DamageSource m_269418_(Entity direct, Entity causing) { return make(DamageTypes.f_268739_, direct, causing); }
    /** A thrown trident (or spear). */
    public DamageSource m_269525_(Entity direct, Entity causing) { return make(DamageTypes.f_268714_, direct, causing); }
    /** A fireball (one no one is known to have shot when causing is null). */
    public DamageSource m_269453_(Entity direct, Entity causing) { return make(causing == null ? DamageTypes.f_268511_ : DamageTypes.f_268684_, direct, causing); }
    /** A mob's projectile. */
    public DamageSource m_269299_(Entity direct, Entity causing) { return make(DamageTypes.f_268576_, direct, causing); }
    /** Stand-in: a llama's spit (direct) spat by causing. */
    public DamageSource standInSpit(Entity direct, Entity causing) { return make("spit", direct, causing); }
    /** A thrown thing. */
    public DamageSource m_269390_(Entity direct, Entity causing) { return make("thrown", direct, causing); }
}
