/*
 * A curse projectile that gives a living entity it strikes one of four MobEffects, picked by a
 * random float, and plays the SPELL sound. Its two spell values set the effect's duration as 20 ×
 * time × 6 and its amplifier as level − 1. The spell constructor sets them, and m_7380_ and
 * m_7378_ keep them across saves. m_8119_ ends the curse after a life of 40 and pulls it down 0.15
 * per call. Any impact except one that m_150171_ accepts calls m_146870_.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class BestowCurseEntity extends MagicShootEntity {

    /**
     * Writes both spell values under the keys that m_7378_ reads back, so a reloaded curse keeps
     * its duration and strength.
     */
    public void  m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("SpellLevelMainEffectTime", this.spellLevelMainEffectTime);
        compound.m_128405_("SpellLevelMainEffectLevel", this.spellLevelMainEffectLevel);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.spellLevelMainEffectTime = compound.m_128451_("SpellLevelMainEffectTime");
        this.spellLevelMainEffectLevel = compound.m_128451_("SpellLevelMainEffectLevel");
    }

    /**
     * Both values stay at 1 when either type-and-level constructor builds the entity.
     */
    private int spellLevelMainEffectTime = 1;
    private int spellLevelMainEffectLevel = 1;

    public BestowCurseEntity(EntityType<? extends BestowCurseEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Same placement and 0.1 power scaling as the bullet; the spell values keep their defaults of
     * 1.
     */
    public BestowCurseEntity(EntityType<? extends BestowCurseEntity> entityType, double x, double y, double z, double xDirection, double yDirection, double zDirection, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double length = Math.sqrt(xDirection * xDirection + yDirection * yDirection + zDirection * zDirection);
        if (length != 0.0D) {
            this.xPower = xDirection / length * 0.1D;
            this.yPower = yDirection / length * 0.1D;
            this.zPower = zDirection / length * 0.1D;
        }
    }

    /**
     * Stores the spell values after the parent constructor has set the type, owner and direction.
     */
    public BestowCurseEntity(int spellLevelMainEffectTime, int spellLevelMainEffectLevel,
                                Level level, LivingEntity owner, double xDirection, double yDirection, double zDirection) {
        super(BravirenVillageEntityType.BESTOW_CURSE.get(), owner, xDirection, yDirection, zDirection, level);
        this.spellLevelMainEffectTime = spellLevelMainEffectTime;
        this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;
    }

    public static void vertex(VertexConsumer vertexConsumer, Matrix4f pose, Matrix3f normal, int normalX, float u, int light, int v0, int v1) {
    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            if(entity instanceof LivingEntity livingEntity){
                // One of four effects, picked at random
                float f = this.f_19796_.m_188501_();
                if (f > 0.25F && f <= 0.5F) {
                    // Duration 20 × time × 6 with time 2 is 240, and level 1 gives amplifier 0.
                    // All four branches use these same numbers, with the m_150173_ entity as
                    // source.
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19599_, 20 * this.spellLevelMainEffectTime * 6, this.spellLevelMainEffectLevel - 1), this.m_150173_());
                }

                if (f > 0.5F && f <= 0.75F) {
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 20 * this.spellLevelMainEffectTime * 6, this.spellLevelMainEffectLevel - 1), this.m_150173_());
                }

                if (f <= 0.25F) {
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_216964_, 20 * this.spellLevelMainEffectTime * 6, this.spellLevelMainEffectLevel - 1), this.m_150173_());
                }

                if (f > 0.75F ) {
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 20 * this.spellLevelMainEffectTime * 6, this.spellLevelMainEffectLevel - 1), this.m_150173_());
                }
                // The sound plays once per living hit at volume 3.0, whichever effect was chosen.
                this.m_5496_(BravirenVillageSounds.SPELL, 3.0F, 1.0F);
            }

        }
    }

    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Unlike the bullet, there is no BulgeEntity exception here. Block hits and every entity
        // that m_150171_ rejects reach m_146870_ when f_46443_ is false.
        if(!(hitResult.m_6662_() == HitResult.Type.ENTITY && this.m_150171_(((EntityHitResult)hitResult).m_82443_()))){
            if (!this.m_9236_().f_46443_) {
                this.m_146870_();
            }
        }
    }

    @Override
    public void m_6123_(Player player) {
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }


    private int life = 0;

    public void m_8119_() {
        super.m_8119_();
        // life stops rising at 40, so each later call reaches m_146870_.
        if(this.life >= 40){
            this.m_146870_();
        }else {
            this.life += 1;
        }
        if (!this.m_20068_()) {
            Vec3 vec3 = this.m_20184_();
            // Takes 0.15 off the y velocity per call unless m_20068_ is true, a much stronger fall
            // than the bullet's 0.002.
            this.m_20334_(vec3.f_82479_, vec3.f_82480_ - 0.15, vec3.f_82481_);
        }
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    protected ParticleOptions getTrailParticle() {
        return (ParticleOptions) BravirenVillageParticleTypes.BESTOW_CURSE.get();
    }

    protected boolean shouldBurn() {
        return false;
    }

    /**
     * Returns 1.0 to MagicShootEntity, and getLiquidInertia does the same, so both cases get an
     * equal value.
     */
    @Override
    protected float getInertia() {
        return 1.0F;
    }

    @Override
    protected float getLiquidInertia() {
        return 1.0F;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // Falls back to a new BESTOW_CURSE stack when the raw stack is empty.
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.BESTOW_CURSE.get()) : itemstack;
    }
}
