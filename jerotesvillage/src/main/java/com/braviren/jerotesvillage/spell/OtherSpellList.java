package com.braviren.jerotesvillage.spell;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.spell.MagicSpell;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SerponSiroccoEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.WhirlpoolEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

/**
 * The mod's own spells (like the library's SpellList): each call makes one cast (level, caster,
 * target) to use with spellUse(); items read its name, level and distance. A spell with no target
 * is cast around its caster. The spells SpellUseEvent fires write their keys through SpellEvent;
 * the other shooting spells make their spell entity at once. Other damage spells hurt what stands within their radius of the target
 * (never the caster or its allies), two points a level unless said otherwise.
 */
public class OtherSpellList {
    /**
     * Only static factories, so no instances.
     */
    private OtherSpellList() { }

    /**
     * Short names for the damage types used below.
     */
    private static final ResourceKey<DamageType> FIRE = BravirenDamageTypes.BYPASSES_COOLDOWN_FIRE;
    private static final ResourceKey<DamageType> FREEZE = BravirenDamageTypes.BYPASSES_COOLDOWN_FREEZE;
    private static final ResourceKey<DamageType> FORCE = BravirenDamageTypes.FORCE;
    private static final ResourceKey<DamageType> WATER = BravirenDamageTypes.DROWN_MAGIC;

    /**
     * The damage is perLevel times the level, fixed when the spell is made: 2.0 at level 3 deals
     * 6.0. With no target, the spell aims at the caster, so the burst is around it.
     */
    private static MagicSpell hurt(String id, int level, float distance, LivingEntity caster, Entity target, double radius, ResourceKey<DamageType> type, float perLevel) {
        return new MagicSpell("jerotesvillage:" + id, level, distance, caster, target == null ? caster : target,
                s -> SpellHelp.hurtAround(s.getCaster(), s.getTargetEntity(), radius, type, perLevel * level));
    }

    /** A spell that fires its spell entity at the target at once (made from the level and the way to the target). */
    private static MagicSpell shoot(String id, int level, float distance, LivingEntity caster, Entity target, BiFunction<ServerLevel, Vec3, ? extends Projectile> make) {
        // With no target, the spell entity is aimed at the caster itself.
        return new MagicSpell("jerotesvillage:" + id, level, distance, caster, target == null ? caster : target, s -> {
            SpellEvent.fire(s.getCaster(), s.getTarget(), 1, 0.0F, 1.0F, 1.0F, make);
            // The cast reports the opposite of the level's m_5776_ flag, whatever SpellEvent.fire
            // did.
            return !s.getCaster().m_9236_().m_5776_();
        });
    }

    /**
     * The amplifier is the level minus one, floored at 0: level 1 gives 0 and level 3 gives 2. The
     * duration is in ticks.
     */
    private static MagicSpell effect(String id, int level, float distance, LivingEntity caster, Entity target, Supplier<MobEffect> effect, int duration) {
        return new MagicSpell("jerotesvillage:" + id, level, distance, caster, target == null ? caster : target,
                s -> s.getTarget().m_7292_(new MobEffectInstance(effect.get(), duration, Math.max(0, level - 1), false, true)));
    }

    // Fire: flames around the caster, a fireball at the target, the sirocco's hot wind, fire oil.
    /** Fifteen ticks of sprays of six flames (damage level, burning six seconds a level), fired by SpellUseEvent. */
    public static MagicSpell SerponFlames(int level, LivingEntity caster, Entity target) {
        // The burning time passed is level times 6, so level 2 passes 12. The reach is 6 blocks.
        return new MagicSpell("jerotesvillage:serpon_flames", level, 6.0F, caster, target == null ? caster : target, s -> {
            SpellEvent.SerponFlames(s.getCaster(), s.getTarget(), level, level * 6, 3.0F, 6, 0.8F, 15, false, false);
            return !s.getCaster().m_9236_().m_5776_();
        });
    }
    /** One drought fireball (damage level, burning six seconds a level), fired by SpellUseEvent. */
    public static MagicSpell DroughtFireball(int level, LivingEntity caster, Entity target) {
        // Unlike the spells around it, this cast's result is whatever SpellEvent.DroughtFireball
        // returns.
        return new MagicSpell("jerotesvillage:drought_fireball", level, 24.0F, caster, target == null ? caster : target,
                s -> SpellEvent.DroughtFireball(s.getCaster(), level, level * 6, 1.0F, 1, 0.0F, 1));
    }
    /** A hot wind at the target (damage level). */
    public static MagicSpell SerponSirocco(int level, LivingEntity caster, Entity target) {
        // The spell entity is given the level and the point it is fired toward.
        return shoot("serpon_sirocco", level, 16.0F, caster, target, (lv, to) -> new SerponSiroccoEntity(level, lv, caster, to.f_82479_, to.f_82480_, to.f_82481_));
    }
    /** A fire oil bomb at the target (damage level, burning three seconds a level, exploding with power level). */
    public static MagicSpell SecreteFireOilBomb(int level, LivingEntity caster, Entity target) {
        // At level 2 this passes 6 for burning and 2 for the explosion power.
        return new MagicSpell("jerotesvillage:secrete_fire_oil_bomb", level, 16.0F, caster, target == null ? caster : target, s -> {
            SpellEvent.SecreteFireOilBomb(s.getCaster(), s.getTarget(), level, level * 3, level, 0.0F, 1, 3.0F, false);
            return !s.getCaster().m_9236_().m_5776_();
        });
    }

    // Water: waves and currents around the caster, a whirlpool at the target, the lack of air.
    public static MagicSpell GemstoneWaves(int level, LivingEntity caster, Entity target) { return hurt("gemstone_waves", level, 8.0F, caster, target, 6.0D, WATER, 2.0F); }
    /**
     * The same 2 per level as gemstone waves, but within 3 blocks instead of 6.
     */
    public static MagicSpell OceanCurrentBreath(int level, LivingEntity caster, Entity target) { return hurt("ocean_current_breath", level, 8.0F, caster, target, 3.0D, WATER, 2.0F); }
    /** A whirlpool at the target (damage level, pulling a tenth of a block a level). */
    public static MagicSpell Whirlpool(int level, LivingEntity caster, Entity target) {
        // The level is passed twice, once for damage and once for the pull.
        return shoot("whirlpool", level, 16.0F, caster, target, (lv, to) -> new WhirlpoolEntity(level, level, lv, caster, to.f_82479_, to.f_82480_, to.f_82481_));
    }
    /**
     * Only 1 per level, but the widest water radius, 8 blocks. Level 4 deals 4.0.
     */
    public static MagicSpell AsphyxiaControl(int level, LivingEntity caster, Entity target) { return hurt("asphyxia_control", level, 8.0F, caster, target, 8.0D, WATER, 1.0F); }

    // Cold and corrosion.
    public static MagicSpell CorrosiverBreath(int level, LivingEntity caster, Entity target) { return hurt("corrosiver_breath", level, 8.0F, caster, target, 3.0D, BravirenDamageTypes.CORROSIVE, 2.0F); }
    public static MagicSpell CorrosiveSnowCloud(int level, LivingEntity caster, Entity target) { return hurt("corrosive_snow_cloud", level, 16.0F, caster, target, 4.0D, FREEZE, 1.0F); }
    /**
     * A narrow 1.5 radius at 2 per level, so level 3 deals 6.0 to what stands next to the target.
     */
    public static MagicSpell IceRockThrow(int level, LivingEntity caster, Entity target) { return hurt("ice_rock_throw", level, 16.0F, caster, target, 1.5D, FREEZE, 2.0F); }

    // Force: bombs, blades, spits, charges and shots at the target.
    public static MagicSpell MalignasaurBomb(int level, LivingEntity caster, Entity target) { return hurt("malignasaur_bomb", level, 6.0F, caster, target, 4.0D, FORCE, 2.0F); }
    /**
     * Three points a level, so level 2 deals 6.0 within 3 blocks. The reach is 24.
     */
    public static MagicSpell SerpenperthMeteor(int level, LivingEntity caster, Entity target) { return hurt("serpenperth_meteor", level, 24.0F, caster, target, 3.0D, FORCE, 3.0F); }
    public static MagicSpell CogonSword(int level, LivingEntity caster, Entity target) { return hurt("cogon_sword", level, 16.0F, caster, target, 2.0D, FORCE, 2.0F); }
    public static MagicSpell ThornSpike(int level, LivingEntity caster, Entity target) { return hurt("thorn_spike", level, 16.0F, caster, target, 1.5D, FORCE, 2.0F); }
    public static MagicSpell VinePodBomb(int level, LivingEntity caster, Entity target) { return hurt("vine_pod_bomb", level, 16.0F, caster, target, 2.5D, FORCE, 2.0F); }
    /** One wind charge (damage level), fired by SpellUseEvent. */
    public static MagicSpell RuinsWindCharge(int level, LivingEntity caster, Entity target) {
        return new MagicSpell("jerotesvillage:ruins_wind_charge", level, 16.0F, caster, target == null ? caster : target,
                s -> SpellEvent.RuinsWindCharge(s.getCaster(), level, 1.0F, 1, 0.0F, 1));
    }
    /** level eye discs, one each two ticks, fired by SpellUseEvent. */
    public static MagicSpell EyeDiscShoot(int level, LivingEntity caster, Entity target) {
        // Never fewer than one disc, so level 0 still fires one.
        return new MagicSpell("jerotesvillage:eye_disc_shoot", level, 16.0F, caster, target == null ? caster : target,
                s -> SpellEvent.EyeDiscShoot(s.getCaster(), 1.0F, 1, 0.0F, Math.max(1, level)));
    }
    public static MagicSpell PredationToothedFlowerShoot(int level, LivingEntity caster, Entity target) { return hurt("predation_toothed_flower_shoot", level, 16.0F, caster, target, 1.0D, FORCE, 2.0F); }
    /** A smoke missile at the target (damage level; blinding and poisoning three seconds a level, under three clouds). */
    public static MagicSpell SmokeMissile(int level, LivingEntity caster, Entity target) {
        // The blinding and poisoning times passed are level times 3, so level 2 gives 6.
        return new MagicSpell("jerotesvillage:smoke_missile", level, 16.0F, caster, target == null ? caster : target, s -> {
            SpellEvent.SmokeMissile(s.getCaster(), s.getTarget(), level, level * 3, 1, level * 3, level, 3, 0.0F, 1, 3.0F, false);
            return !s.getCaster().m_9236_().m_5776_();
        });
    }
    public static MagicSpell WiltMissile(int level, LivingEntity caster, Entity target) { return hurt("wilt_missile", level, 16.0F, caster, target, 1.0D, BravirenDamageTypes.NECROTIC, 2.0F); }
    /**
     * Radiant damage at three a level, so level 2 deals 6.0.
     */
    public static MagicSpell UndeadBanishing(int level, LivingEntity caster, Entity target) { return hurt("undead_banishing", level, 16.0F, caster, target, 1.0D, BravirenDamageTypes.RADIANT, 3.0F); }

    // Lightning.
    public static MagicSpell LightningSpit(int level, LivingEntity caster, Entity target) { return hurt("lightning_spit", level, 16.0F, caster, target, 1.0D, FORCE, 2.0F); }
    /** The lightning spit's added bolts: the extra damage is added to the spit's. */
    public static MagicSpell LightningSpitAdd(int level, float extra, LivingEntity caster, Entity target) {
        // This shares LightningSpit's id, so anything reading the name sees both as one spell. The
        // damage is 2 a level plus extra: level 2 with extra 1.5 deals 5.5.
        return new MagicSpell("jerotesvillage:lightning_spit", level, 16.0F, caster, target == null ? caster : target,
                s -> SpellHelp.hurtAround(s.getCaster(), s.getTargetEntity(), 1.0D, FORCE, 2.0F * level + extra));
    }
    public static MagicSpell Discharge(int level, LivingEntity caster, Entity target) { return hurt("discharge", level, 8.0F, caster, target, 2.0D, FORCE, 2.0F); }
    public static MagicSpell WormThunderstorm(int level, LivingEntity caster, Entity target) { return hurt("worm_thunderstorm", level, 24.0F, caster, target, 3.0D, FORCE, 2.0F); }

    // Effects on the target, and on the caster.
    /** Vines hold the target in place for three seconds a level. */
    public static MagicSpell ImprisonVine(int level, LivingEntity caster, Entity target) { return effect("imprison_vine", level, 16.0F, caster, target, () -> BravirenMobEffects.HOLD_MOB.get(), 60 * level); }
    /** A fog of dazzling light leaves the target taken aback for five seconds. */
    public static MagicSpell DazzlingLightFog(int level, LivingEntity caster, Entity target) { return effect("dazzling_light_fog", level, 16.0F, caster, target, () -> BravirenMobEffects.ABACK.get(), 100); }
    /** The dragon's roar deters: the target (the caster when cast on itself, then all around it) is taken aback. */
    public static MagicSpell OceanDragonDeterrence(int level, LivingEntity caster, Entity target) {
        // This hits everyone within 8 blocks of the caster, whatever the target is. The target
        // only sets where the spell is aimed.
        return new MagicSpell("jerotesvillage:ocean_dragon_deterrence", level, 8.0F, caster, target == null ? caster : target, s -> {
            boolean any = false;
            for (LivingEntity e : s.getCaster().m_9236_().m_6443_(LivingEntity.class, s.getCaster().m_20191_().m_82400_(8.0D), e -> e != s.getCaster() && !s.getCaster().m_7307_(e))) {
                // The non-short-circuit |= gives every entity in range the effect. The result is
                // true if any of them took it.
                any |= e.m_7292_(new MobEffectInstance(BravirenMobEffects.ABACK.get(), 100, Math.max(0, level - 1), false, true));
            }
            // This is false when no one stands around the caster.
            return any;
        });
    }
    /** Spring rejuvenation heals the caster two points a level. */
    public static MagicSpell SpringRejuvenation(int level, LivingEntity caster, Entity target) {
        // The reach is 0 and the caster is its own target.
        return new MagicSpell("jerotesvillage:spring_rejuvenation", level, 0.0F, caster, caster, s -> {
            s.getCaster().m_5634_(2.0F * level);
            // Reported as cast even when the caster is at full health.
            return true;
        });
    }
    /** Indomitable will: the caster's will stands against magic (magic absorption) for ten seconds a level. */
    public static MagicSpell IndomitableWill(int level, LivingEntity caster, Entity target) { return effect("indomitable_will", level, 0.0F, caster, caster, () -> BravirenMobEffects.MAGIC_ABSORPTION.get(), 200 * level); }

    // Summons.
    /** Conjures two to three drought blazes beside the caster. */
    public static MagicSpell ConjureDroughtBlazes(int level, LivingEntity caster, Entity target) {
        // Two or three blazes, whatever the level.
        return new MagicSpell("jerotesvillage:conjure_drought_blazes", level, 0.0F, caster, caster,
                s -> SpellHelp.summon(s.getCaster(), s.getCaster(), "drought_blaze", 2, 3, 3.0D));
    }
    /** Conjures the coilvine's botanize; the project holds no such mob, so the cast takes no effect. */
    public static MagicSpell ConjureCoilvineBotanize(int level, LivingEntity caster, Entity target) {
        // Between one and level mobs, so level 1 gives exactly one. They spread within 3 blocks of
        // the target, or of the caster when there is none.
        return new MagicSpell("jerotesvillage:conjure_coilvine_botanize", level, 16.0F, caster, target == null ? caster : target,
                s -> SpellHelp.summon(s.getCaster(), s.getTargetEntity(), "coilvine_botanize", 1, level, 3.0D));
    }
}
