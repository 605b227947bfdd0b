/*
 * Fireball-based spell projectile whose damage, fire duration and explosion power come from three
 * spell level values, set by the shooter constructor and persisted with the life counter through
 * m_7380_ and m_7378_. Striking a living entity other than the owner sets it alight, damages it
 * and explodes. Striking a block may place fire on the adjacent face and explodes. If neither
 * happens first, m_8119_ explodes it once life reaches 60. Every explosion path chooses between a
 * MOB-interaction and a NONE-interaction explosion based on the f_46132_ game rule, then removes
 * the entity with m_146870_.
 */
package com.braviren.jerotesvillage.entity.Shoot.Other;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class IntenseBombingEntity extends Fireball {
    /**
     * These defaults of 1 apply only to the two constructors that take an EntityType; the shooter
     * constructor overwrites all three.
     */
    private int spellLevelDamage = 1;
    private int spellLevelFireTime = 1;
    private float spellLevelExplode = 1;

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Life", this.life);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("SpellLevelFireTime", this.spellLevelFireTime);
        compoundTag.m_128350_("SpellLevelExplode", this.spellLevelExplode);
    }
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.life = compoundTag.m_128451_("Life");
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.spellLevelFireTime = compoundTag.m_128451_("SpellLevelFireTime");
        this.spellLevelExplode = compoundTag.m_128457_("SpellLevelExplode");
    }

    public IntenseBombingEntity(EntityType<? extends IntenseBombingEntity> entityType, Level level) {
        super(entityType, level);
    }

    public IntenseBombingEntity(EntityType<? extends IntenseBombingEntity> entityType, double x, double y, double z, double xPower, double yPower, double zPower, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // The power vector is normalized and scaled to length 0.1; for example, power (3, 0, 4)
        // has length 5 and gives (0.06, 0, 0.08). A zero vector leaves the f_36813_ fields
        // untouched.
        double d0 = Math.sqrt(xPower * xPower + yPower * yPower + zPower * zPower);
        if (d0 != 0.0D) {
            this.f_36813_ = xPower / d0 * 0.1D;
            this.f_36814_ = yPower / d0 * 0.1D;
            this.f_36815_ = zPower / d0 * 0.1D;
        }
    }

    public IntenseBombingEntity(int spellLevelDamage, int spellLevelFireTime, float spellLevelExplode, Level level, LivingEntity shooter, double xPower, double yPower, double zPower) {
        super(BravirenVillageEntityType.INTENSE_BOMBING.get(), shooter, xPower, yPower, zPower, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFireTime = spellLevelFireTime;
        this.spellLevelExplode = spellLevelExplode;
    }

    protected void m_5790_(EntityHitResult hitResult) {
        // A hit on the owner returned by m_19749_ is ignored entirely, so the projectile keeps
        // flying instead of exploding on its shooter.
        if(hitResult.m_82443_() == this.m_19749_()){
        }else{
            super.m_5790_(hitResult);
            if (!this.m_9236_().f_46443_) {
                Entity attacker = this.m_19749_();
                Entity entity = hitResult.m_82443_();
                // Non-living entities pass through super but are neither burned nor exploded, and
                // the projectile is not removed here.
                if(entity instanceof LivingEntity){
                    entity.m_20254_(this.spellLevelFireTime);
                    // spellLevelDamage multiplies whatever randomReach returns for arguments 1 and
                    // 8, so a result of 5 at level 2 deals 10.
                    entity.m_6469_(this.m_269291_().m_269453_(this, attacker), (float) this.spellLevelDamage * BravirenVillageEntity.randomReach(RandomSource.m_216327_(),1,8));
                    // When the f_46132_ rule is on, its value is passed to m_255391_ with MOB
                    // interaction; otherwise m_254849_ runs with NONE interaction. Both explosions
                    // are attributed to the attacker.
                    boolean flag = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                    if(flag){
                        this.m_9236_().m_255391_(attacker,this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, flag, Level.ExplosionInteraction.MOB);
                    }else{
                        this.m_9236_().m_254849_(attacker,this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, Level.ExplosionInteraction.NONE);
                    }
                    this.m_146870_();
                }
            }
        }
    }

    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = this.m_19749_();
            // When the owner is missing or not living, nothing here runs: a block hit neither
            // ignites nor explodes, and the life timer in m_8119_ ends the projectile.
            if(entity instanceof LivingEntity){
                // A living owner that is not a Mob places fire regardless of the rule; a Mob owner
                // needs the f_46132_ rule on.
                if(!(entity instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                    // The fire goes in the block next to the struck block on the hit face, and
                    // only if m_46859_ accepts that position.
                    BlockPos blockpos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
                    if (this.m_9236_().m_46859_(blockpos)) {
                        this.m_9236_().m_46597_(blockpos, BaseFireBlock.m_49245_(this.m_9236_(), blockpos));
                    }
                }
                boolean flag = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                if(flag){
                    this.m_9236_().m_255391_(entity,this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, flag, Level.ExplosionInteraction.MOB);
                }else{
                    this.m_9236_().m_254849_(entity,this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, Level.ExplosionInteraction.NONE);
                }
                this.m_146870_();
            }
        }
    }

    public void m_6123_(Player player) {
        // Defers to super only when m_150171_ accepts the player or there is no owner.
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }
    /**
     * Counts m_8119_ calls: calls 1 to 60 raise it from 0 to 60, and the 61st call explodes a
     * projectile that has hit nothing.
     */
    public int life = 0;
    public void m_8119_() {
        super.m_8119_();
        if(this.life >= 60){
            // The owner can be null here, as the check in m_6123_ allows, and the explosion is
            // then attributed to null.
            Entity entity = this.m_19749_();
            boolean flag = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            if(flag){
                this.m_9236_().m_255391_(entity,this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, flag, Level.ExplosionInteraction.MOB);
            }else{
                this.m_9236_().m_254849_(entity,this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, Level.ExplosionInteraction.NONE);
            }
            this.m_146870_();
        }else{
            life++;
        }
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Always rejects damage, so attacks never alter or destroy the projectile.
        return false;
    }

    protected ParticleOptions m_5967_() {
        return ParticleTypes.f_123744_;
    }

    protected boolean m_5931_() {
        return false;
    }

    public ItemStack m_7846_() {
        // Uses the stored item when present; an empty stack falls back to a new INTENSE_BOMBING
        // stack.
        ItemStack itemstack = this.m_37018_();
        return itemstack.m_41619_() ? new ItemStack((ItemLike) BravirenVillageItems.INTENSE_BOMBING.get()) : itemstack;
    }

    /**
     * Constant 0.95 handed to the Fireball base; getLiquidInertia below supplies 0.8 for the
     * liquid case.
     */
    protected float m_6884_() {
        return 0.95F;
    }

    protected float getLiquidInertia() {
        return 0.8F;
    }
}
