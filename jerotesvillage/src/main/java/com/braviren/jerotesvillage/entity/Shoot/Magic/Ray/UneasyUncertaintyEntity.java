/*
 * A ray spell that, on its first living hit on the server, deals psychic damage and may knock the
 * target's main-hand item loose. BaseRayEntity drives the flight and calls hitEntity, the hit
 * callback and afterHasLineOfSight. Each override clears the shared useful flag, so only the first
 * one to run can act. The level-and-point constructor keeps the spell level and summon point so
 * getRay can build a matching ray. The other overrides supply the lifetime, reach, trail particle,
 * inertia and beam values.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.Ray;

import com.braviren.braviren.entity.Shoot.Magic.Ray.BaseRayEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class UneasyUncertaintyEntity extends BaseRayEntity {


    public UneasyUncertaintyEntity(EntityType<? extends UneasyUncertaintyEntity> entityType, Level level) {
        super(entityType, level);
    }

    public UneasyUncertaintyEntity(EntityType<? extends UneasyUncertaintyEntity> entityType, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // The direction is scaled to length 0.1. For example, (3, 0, 4) has length 5 and gives
        // powers (0.06, 0, 0.08). A zero vector leaves the powers untouched, which avoids dividing
        // by zero.
        double d0 = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d0 != 0.0D) {
            this.xPower = dx / d0 * 0.1D;
            this.yPower = dy / d0 * 0.1D;
            this.zPower = dz / d0 * 0.1D;
        }
    }


    public UneasyUncertaintyEntity(int spellLevel, Level level, LivingEntity living, double x, double y, double z) {
        super(BravirenVillageEntityType.UNEASY_UNCERTAINTY.get(), living, x, y, z, level);
        this.spellLevelDamage = spellLevel;
        // The summon point is kept here only so getRay can pass it on to a new ray.
        this.summonTod = x;
        this.summonTod2 = y;
        this.summonTod3 = z;
    }

    @Override
    protected void hitEntity(Entity target) {
        super.hitEntity(target);
        if (!isUseful())
            return;
        // The flag is cleared before the client-side return, so both sides treat the ray as spent
        // and a later call cannot hit again.
        this.setUseful(false);
        if (this.m_9236_().f_46443_)
            return;
        if (target instanceof LivingEntity livingEntity) {
            Entity entity = this.m_19749_();
            DamageSource damagesource = AttackFind.findDamageType(livingEntity, BravirenDamageTypes.PSYCHIC, this, entity);
            // A failed saving throw takes full damage and can be disarmed. A successful one takes
            // half of a separate roll. The first dice argument rises with spell level: level 4
            // gives 6, level 7 gives 9.
            if (!EntityAndItemFind.savingSpellThrow(livingEntity)) {
                boolean hu = livingEntity.m_6469_(damagesource, Main.rollDice(6 + (this.spellLevelDamage - 4), 6, livingEntity.m_217043_()));
                // Disarming is tried only when the damage actually landed.
                if (hu) {
                    // bl holds when a game rule is on or the owner is a player. bl2 holds when a
                    // second game rule is off.
                    boolean bl = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_) || this.m_19749_() instanceof Player;
                    boolean bl2 = !this.m_9236_().m_46469_().m_46207_(GameRules.f_46133_);
                    if (bl && !EntityAndItemFind.isUnableDisarm(target)) {
                        // Epic-rarity main-hand items are never taken. A player loses theirs only
                        // when bl2 holds and they lack instant-build ability.
                        if (livingEntity.m_21205_().m_41720_().m_41460_(livingEntity.m_21205_()) != Rarity.EPIC && (!(livingEntity instanceof Player p) || (bl2 && !p.m_150110_().f_35937_))) {
                            // The stack is dropped at the target before its slot is set to air, so
                            // the item moves to the ground rather than vanishing.
                            target.m_19983_(livingEntity.m_21205_());
                            target.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_41852_.m_5456_()));
                        }
                    }
                }
            } else {
                livingEntity.m_6469_(damagesource, Main.rollDice(6 + (this.spellLevelDamage - 4), 6, livingEntity.m_217043_()) / 2.0F);
            }
            this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Any other kind of hit spends the ray without doing damage.
        if (!this.isUseful())
            return;
        this.setUseful(false);
    }

    @Override
    protected void afterHasLineOfSight() {
        super.afterHasLineOfSight();
        // Losing line of sight also spends the ray, so it can no longer hurt anything.
        if (!this.isUseful())
            return;
        this.setUseful(false);
    }

    public BaseRayEntity getRay() {
        // Builds a fresh ray with the same spell level, owner and stored summon point.
        return new UneasyUncertaintyEntity(this.spellLevelDamage, this.m_9236_(), (LivingEntity) this.m_19749_(), this.summonTod, this.summonTod2, this.summonTod3);
    }

    public int getMaxLife() {
        return 40;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.GUST.get();
    }

    public int getMaxReach() {
        return 36;
    }

    public ItemStack m_7846_() {
        ItemStack itemStack = this.getItemRaw();
        // An empty stored item is replaced by a new air stack.
        return itemStack.m_41619_() ? new ItemStack(Items.f_41852_) : itemStack;
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }

    public boolean showHitParticle() {
        return false;
    }

    public int beamLightI() {
        return 3779954;
    }

    public int beamLightII() {
        return 8191912;
    }

    public int beamLightIII() {
        return 16735400;
    }

    public int beamLightIV() {
        return 16764234;
    }

    public int beamLightV() {
        return 1182232;
    }
}
