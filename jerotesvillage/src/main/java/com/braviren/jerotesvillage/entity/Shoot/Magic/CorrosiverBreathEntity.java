/*
 * A breath projectile with five spell values that set its damage and the length and strength of
 * three effects, all kept under NBT keys. A living entity it strikes first gets CORROSIVE with
 * duration 1, then damage of spellLevelDamage times a random roll, in full or halved depending on
 * that effect. It then gets longer CORROSIVE, f_19613_ and f_19597_ effects. Cloud runs on a life
 * of 30 and on impacts, except those m_150171_ accepts or blocks equal to Blocks.f_49990_. Cloud
 * spawns an AreaEffectCloud carrying CORROSIVE, moves it onto a nearby entity, plays BREATH and
 * calls m_146870_ on the breath.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class CorrosiverBreathEntity extends MagicShootEntity {

    /**
     * All five stay at 1 when either type-and-level constructor builds the entity; only the spell
     * constructor sets them.
     */
    private int spellLevelDamage = 1;
    private int spellLevelMainEffectTime = 1;
    private int spellLevelMainEffectLevel = 1;
    private int spellLevelOtherEffectTime = 1;
    private int spellLevelOtherEffectLevel = 1;

    /**
     * Each value is written under its own key, and m_7378_ must use the same strings to restore
     * it.
     */
    public void  m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compound.m_128405_("SpellLevelMainEffectTime", this.spellLevelMainEffectTime);
        compound.m_128405_("SpellLevelMainEffectLevel", this.spellLevelMainEffectLevel);
        compound.m_128405_("SpellLevelOtherEffectTime", this.spellLevelOtherEffectTime);
        compound.m_128405_("SpellLevelOtherEffectLevel", this.spellLevelOtherEffectLevel);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.spellLevelDamage = compound.m_128451_("SpellLevelDamage");
        this.spellLevelMainEffectTime = compound.m_128451_("SpellLevelMainEffectTime");
        this.spellLevelMainEffectLevel = compound.m_128451_("SpellLevelMainEffectLevel");
        this.spellLevelOtherEffectTime = compound.m_128451_("SpellLevelOtherEffectTime");
        this.spellLevelOtherEffectLevel = compound.m_128451_("SpellLevelOtherEffectLevel");
    }

    public CorrosiverBreathEntity(EntityType<? extends CorrosiverBreathEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Places the breath and scales the direction to length 0.1 for the power fields, skipping a
     * zero direction.
     */
    public CorrosiverBreathEntity(EntityType<? extends CorrosiverBreathEntity> entityType, double x, double y, double z, double xDirection, double yDirection, double zDirection, Level level) {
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
     * Stores all five spell values after the parent constructor has set the type, owner and
     * direction.
     */
    public CorrosiverBreathEntity(int spellLevelDamage, int spellLevelMainEffectTime, int spellLevelMainEffectLevel,
                                int spellLevelOtherEffectTime, int spellLevelOtherEffectLevel,
                                Level level, LivingEntity owner, double xDirection, double yDirection, double zDirection) {
        super(BravirenVillageEntityType.CORROSIVER_BREATH.get(), owner, xDirection, yDirection, zDirection, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelMainEffectTime = spellLevelMainEffectTime;
        this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;
        this.spellLevelOtherEffectTime = spellLevelOtherEffectTime;
        this.spellLevelOtherEffectLevel = spellLevelOtherEffectLevel;
    }

    public static void vertex(VertexConsumer vertexConsumer, Matrix4f pose, Matrix3f normal, int normalX, float u, int light, int v0, int v1) {
    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            if(entity instanceof LivingEntity livingEntity){
                Entity entity1 = this.m_19749_();
                // This short effect has to come before the m_21023_ check, which reads whether it
                // took hold. The longer CORROSIVE is added only after the damage, so it can't
                // affect which branch is taken.
                livingEntity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(), 1, 0), this.m_150173_());
                // Full damage if the short corrosive effect took hold, half otherwise
                if(livingEntity.m_21023_(BravirenVillageMobEffects.CORROSIVE.get())){
                    // Both branches build the same source from the DamageTypes.f_268433_ registry
                    // entry, with the breath as the direct entity and m_19749_ as the second.
                    DamageSource damageSource = new DamageSource((
                            this.m_9236_().m_9598_().m_175515_(Registries.f_268580_))
                            .m_246971_(DamageTypes.f_268433_), this, this.m_19749_());
                    // Damage is spellLevelDamage times Mth.m_216271_ with bounds 1 and 6. Damage 3
                    // and a roll of 5 give 15 here and 7.5 in the halved branch.
                    livingEntity.m_6469_(damageSource, this.spellLevelDamage * Mth.m_216271_(RandomSource.m_216327_(),1 , 6));
                }else {
                    DamageSource damageSource = new DamageSource((
                            this.m_9236_().m_9598_().m_175515_(Registries.f_268580_))
                            .m_246971_(DamageTypes.f_268433_), this, this.m_19749_());
                    livingEntity.m_6469_(damageSource, this.spellLevelDamage * Mth.m_216271_(RandomSource.m_216327_(),1 , 6) / 2F);
                }

                // Durations are 20 × time and amplifiers are level − 1, so time 3 and level 2 give
                // 60 and 1. CORROSIVE names the m_150173_ entity as source, while the other two
                // name this breath.
                livingEntity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(), 20 * this.spellLevelMainEffectTime, this.spellLevelMainEffectLevel - 1), this.m_150173_());
                livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 20 * this.spellLevelOtherEffectTime, this.spellLevelOtherEffectLevel - 1), this);
                livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 20 * this.spellLevelOtherEffectTime, this.spellLevelOtherEffectLevel - 1), this);
            }
        }
    }

    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // An entity hit that m_150171_ accepts does nothing here.
        if(!(hitResult.m_6662_() == HitResult.Type.ENTITY && this.m_150171_(((EntityHitResult)hitResult).m_82443_()))){
            // Hitting water does not burst the breath
            if(!(hitResult.m_6662_() == HitResult.Type.BLOCK && this.m_9236_().m_8055_(BlockPos.m_274561_(hitResult.m_82450_().f_82479_, hitResult.m_82450_().f_82480_, hitResult.m_82450_().f_82481_)).m_60734_() == Blocks.f_49990_)){
                if (!this.m_9236_().f_46443_) {
                    // On this path Cloud runs only when f_46443_ is false.
                    Cloud();
                }
            }
        }
    }

    @Override
    public void m_6123_(Player player) {
        // Passes the player to the parent only for an entity m_150171_ accepts or when there is no
        // m_19749_ entity.
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    private int life = 0;

    public void m_8119_() {
        super.m_8119_();
        // From life 30 onward each call runs Cloud. Unlike m_6532_, this path has no f_46443_
        // check.
        if(this.life >= 30){
            Cloud();
        }else {
            this.life += 1;
        }
        // Particle spread grows with age
        for(int i = 0; i < 5 + this.life; ++i) {
            this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.CORROSIVER_BREATH.get(), this.m_20185_()
                    + (this.f_19796_.m_188500_() - 0.5) * (double)this.m_20205_() * (this.life * 0.1), this.m_20186_()
                    + (this.f_19796_.m_188500_() - 0.5) * (double)this.m_20205_() * (this.life * 0.1), this.m_20189_()
                    + (this.f_19796_.m_188500_() - 0.5) * (double)this.m_20205_() * (this.life * 0.1), 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Turns the breath into a lingering cloud at its own position and always returns true. The
     * nearby list comes from the bounding box grown by 4, 2 and 4, taken before the cloud is made.
     */
    public boolean Cloud(){
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(4.0D, 2.0D, 4.0D));
        AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
        Entity entity = this.m_19749_();
        // The m_19749_ entity is copied to the cloud only when it is a LivingEntity.
        if (entity instanceof LivingEntity) {
            areaeffectcloud.m_19718_((LivingEntity)entity);
        }
        areaeffectcloud.m_19724_((ParticleOptions) BravirenVillageParticleTypes.CORROSIVER_BREATH_FOG.get());
        areaeffectcloud.m_19712_(1.0F);
        // The cloud's duration and its CORROSIVE effect share 20 × main time, with amplifier level
        // − 1 as in a direct hit.
        areaeffectcloud.m_19734_(20 * this.spellLevelMainEffectTime);
        // If m_19743_ returns the 1.0 set above and m_19748_ returns 60, this gives (2.0 − 1.0) /
        // 60, or 1/60.
        areaeffectcloud.m_19738_((2.0F - areaeffectcloud.m_19743_()) / (float)areaeffectcloud.m_19748_());
        areaeffectcloud.m_19716_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(), 20 * this.spellLevelMainEffectTime, this.spellLevelMainEffectLevel - 1));
        // Move the cloud onto the first living entity other than the owner within 4 blocks
        if (!list.isEmpty()) {
            for(LivingEntity livingentity : list) {
                double d0 = this.m_20280_(livingentity);
                // Only the first list entry with d0 below 16.0 that is not the m_19749_ entity
                // moves the cloud. If there is none, the cloud stays at the breath.
                if (d0 < 16.0D && livingentity != entity) {
                    areaeffectcloud.m_6034_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                    break;
                }
            }
        }

        this.m_5496_(BravirenVillageSounds.BREATH, 1.0F, 1.0F);
        // The cloud is added to the level before m_146870_ ends the breath.
        this.m_9236_().m_7967_(areaeffectcloud);
        this.m_146870_();
        return true;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    protected ParticleOptions getTrailParticle() {
        return (ParticleOptions) BravirenVillageParticleTypes.CORROSIVER_BREATH.get();
    }

    protected boolean shouldBurn() {
        return false;
    }

    @Override
    protected float getInertia() {
        // Returns 0.95 for the air case, while getLiquidInertia returns 0.6; both go to
        // MagicShootEntity in place of its own values.
        return 0.95F;
    }

    @Override
    protected float getLiquidInertia() {
        return 0.6F;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // Falls back to a new CORROSIVER_BREATH stack when the raw stack is empty.
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.CORROSIVER_BREATH.get()) : itemstack;
    }
}
