/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/**
 * Makes the damage sources an entity hands out (Entity.m_269291_()). Each source is named by
 * the method that made it and carries the entities its caller passed (direct, then causing).
 */
public class DamageSources {
    private static final DamageSources SHARED = new DamageSources();

    public DamageSources() { }

    /** The sources of a level (all levels share one in the stand-in). */
    public static DamageSources of(net.minecraft.world.level.Level level) { return SHARED; }

    private static DamageSource make(String name, Entity direct, Entity causing) {
        return new DamageSource(name, direct, causing);
    }

    /** Stand-in: the source of fall damage. */
    public DamageSource standInFall() { return make("fall", null, null); }
    public DamageSource m_269425_() { return make("magic", null, null); }
    public DamageSource m_269104_(Entity direct, Entity causing) { return make("indirect_magic", direct, causing); }
    public DamageSource m_269333_(net.minecraft.world.entity.LivingEntity attacker) { return make("mob_attack", attacker, attacker); }
    public DamageSource m_269364_(net.minecraft.world.entity.LivingEntity attacker) { return make("mob_attack_no_aggro", attacker, attacker); }
    public DamageSource m_269075_(net.minecraft.world.entity.player.Player attacker) { return make("player_attack", attacker, attacker); }
    public DamageSource m_269396_(net.minecraft.world.entity.LivingEntity attacker) { return make("sting", attacker, attacker); }
    public DamageSource m_287172_() { return make("generic_kill", null, null); }
    public DamageSource m_269264_() { return make("generic", null, null); }
    public DamageSource m_268989_() { return make("m_268989_", null, null); }
    public DamageSource m_269555_() { return make("m_269555_", null, null); }
    public DamageSource m_269318_() { return make("m_269318_", null, null); }
    public DamageSource m_269036_(Entity direct, Entity causing) { return make("m_269036_", direct, causing); }
    public DamageSource m_269418_(Entity direct, Entity causing) { return make("m_269418_", direct, causing); }
    public DamageSource m_269525_(Entity direct, Entity causing) { return make("m_269525_", direct, causing); }
    public DamageSource m_269453_(Entity direct, Entity causing) { return make("m_269453_", direct, causing); }
    public DamageSource m_269299_(Entity direct, Entity causing) { return make("m_269299_", direct, causing); }
    public DamageSource m_269390_(Entity direct, Entity causing) { return make("m_269390_", direct, causing); }
}
