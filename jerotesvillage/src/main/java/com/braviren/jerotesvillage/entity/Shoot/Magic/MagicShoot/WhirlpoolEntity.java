/*
 * Defines a water projectile that hurts a struck living entity and drags it toward the caster. The
 * owner constructor stores a damage level and a move-distance level. On the server, m_5790_ picks
 * one of four damage formulas from two checks on the target and scales the result by a multiplier
 * from a third check. It then adds a pull toward the owner when the owner's size and type allow
 * it. Any hit, on an entity or a block, discards the projectile on the server after the inherited
 * handling.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.MagicAboutEntity;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class WhirlpoolEntity extends MagicAboutEntity {


    public WhirlpoolEntity(EntityType<? extends WhirlpoolEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Scales the acceleration to length 0.1; a zero vector leaves the powers untouched.
     */
    public WhirlpoolEntity(EntityType<? extends WhirlpoolEntity> type, double x, double y, double z, double acceX, double acceY, double acceZ, Level level) {
        this(type,level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double dist = Math.sqrt(acceX * acceX + acceY * acceY + acceZ * acceZ);
        if (dist != 0.0D) {
            this.xPower = acceX / dist * 0.1D;
            this.yPower = acceY / dist * 0.1D;
            this.zPower = acceZ / dist * 0.1D;
        }
    }

    public WhirlpoolEntity(int spellLevel0, int spellLevel1, Level level, LivingEntity owner, double acceX, double acceY, double acceZ) {
        super(BravirenVillageEntityType.WHIRLPOOL.get(),owner, acceX, acceY, acceZ, level);
        this.spellLevelDamage = spellLevel0;
        this.spellLevelMoveDistance = spellLevel1;
    }
    @Override
    protected void m_5790_(EntityHitResult ray) {
        super.m_5790_(ray);
        if (this.m_9236_().f_46443_)return;
        Entity entity = ray.m_82443_();
        if (entity instanceof LivingEntity) {
            LivingEntity entity0 = (LivingEntity) entity;
            Entity owner = this.m_19749_();
            float add=1.0F;
            // The multiplier triples every damage formula below when this check on the target is
            // true.
            if (entity0.m_6126_())add=3.0F;
            DamageSource source = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268722_), this, this.m_19749_());
            // Damage is cut to a third while the target has the effect
            if (entity0.m_21023_(MobEffects.f_19608_)) {
                if (entity0.m_20069_()) {
                    // With the effect, level 2 and multiplier 1 give 6 × the random factor / 3,
                    // which is 2 × that factor.
                    entity0.m_6469_(source, (float) (spellLevelDamage * 3 * Main.randomReach(RandomSource.m_216327_(),1,4))/3.0F*add);
                } else {
                    // The magic fallback is (2 × level + 6) / 3 × multiplier, so level 2 gives 10
                    // / 3, about 3.33.
                    entity0.m_6469_(this.m_269291_().m_269104_(this, owner),((spellLevelDamage * 2)+6.0F)/3.0F*add);
                }
            } else {
                if (entity0.m_20069_()) {
                    // Without the effect the random formula keeps its full value: level 2 gives 6
                    // × the random factor, or 18 × it with the tripled multiplier.
                    entity0.m_6469_(source, (float) (spellLevelDamage * 3 * Main.randomReach(RandomSource.m_216327_(),1,4))*add);
                } else {
                    // Level 2 gives 10 here, or 30 with the tripled multiplier.
                    entity0.m_6469_(this.m_269291_().m_269104_(this, owner),((spellLevelDamage * 2)+6.0F)*add);
                }
            }
            // Pull the target toward the owner, reduced by its knockback resistance
            if (owner != null && (Main.mobSizeSmall(owner) || Main.mobSizeMedium(owner) || Main.mobSizeLarge(owner))) {
                // Owners whose type the helper flags get no pull.
                if (!EntityAndItemFind.isNoSpecialKnockback(owner.m_6095_())) {
                    double resSum = entity0.m_21133_(Attributes.f_22278_);
                    // Knockback resistance shrinks the factor but never below level × 0.1. Level 5
                    // gives 1.5 with no resistance and 0.5 with resistance 1.
                    double mo = Math.max((spellLevelMoveDistance*0.1D), 1 + (spellLevelMoveDistance*0.1D) - resSum);
                    // Velocity is added to, not replaced. With factor 1.5, a target 4 blocks from
                    // the owner on x gains 3.0 on x, and the vertical pull uses 0.4 instead of
                    // 0.5. The three calls add to one axis each, the same as one combined add.
                    entity0.m_20256_(entity0.m_20184_().m_82520_((owner.m_20185_() - entity0.m_20185_()) * (double) 0.5F * mo, 0, 0));
                    entity0.m_20256_(entity0.m_20184_().m_82520_(0, (owner.m_20186_() - entity0.m_20186_()) * 0.4 * mo, 0));
                    entity0.m_20256_(entity0.m_20184_().m_82520_(0, 0, (owner.m_20189_() - entity0.m_20189_()) * (double) 0.5F * mo));
                }
            }
        }
    }
    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (!this.m_9236_().f_46443_) {
            // Removal follows both entity and block hits, so a target is pulled at most once per
            // projectile.
            this.m_146870_();
        }
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        // The particle's height is halfway between the entity's y position and its eye height.
        this.m_9236_().m_7106_(BravirenVillageParticleTypes.WHIRLPOOL.get(),this.m_20185_(),(this.m_20186_()+this.m_20188_())/2.0D,this.m_20189_(),0, 0, 0);
    }

    public int getMaxLife(){
        return 80;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123774_;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack =this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.WHIRLPOOL.get()) : itemstack;
    }
    protected float getInertia() {
        return 0.85F;
    }

    protected float getLiquidInertia() {
        return 1F;
    }
}
