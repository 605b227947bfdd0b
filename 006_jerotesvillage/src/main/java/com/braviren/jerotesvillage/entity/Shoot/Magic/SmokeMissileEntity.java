/*
 * Spell projectile that damages what it strikes and leaves lingering AreaEffectCloud entities
 * carrying a timed effect. A direct hit on a LivingEntity deals damage and applies two effects.
 * Cloud runs on the server after any impact, except an entity accepted by m_150171_ or a block
 * position holding a LiquidBlock, and also when the missile reaches 30 ticks of life. Cloud stacks
 * spellLevelHeight clouds, moves each onto a nearby non-owner entity when one is found, then calls
 * m_146870_. The six spell-level fields are written to and read from the tag under matching keys.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SmokeMissileEntity  extends MagicShootEntity {
    /**
     * Levels act as multipliers. Damage is 4 per level, durations are 20 ticks per level,
     * amplifiers are the level minus 1, and height is the number of stacked clouds.
     */
    private int spellLevelDamage = 1;
    private int spellLevelMainEffectTime = 1;
    private int spellLevelMainEffectLevel = 1;
    private int spellLevelOtherEffectTime = 1;
    private int spellLevelOtherEffectLevel = 1;
    private int spellLevelHeight = 1;
    @Override
    public void m_7380_(CompoundTag tag)
    {
        super.m_7380_(tag);
        tag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        tag.m_128405_("SpellLevelMainEffectTime", this.spellLevelMainEffectTime);
        tag.m_128405_("SpellLevelMainEffectLevel", this.spellLevelMainEffectLevel);
        tag.m_128405_("SpellLevelOtherEffectTime", this.spellLevelOtherEffectTime);
        tag.m_128405_("SpellLevelOtherEffectLevel", this.spellLevelOtherEffectLevel);
        tag.m_128405_("SpellLevelHeight", this.spellLevelHeight);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.spellLevelDamage = tag.m_128451_("SpellLevelDamage");
        this.spellLevelMainEffectTime = tag.m_128451_("SpellLevelMainEffectTime");
        this.spellLevelMainEffectLevel = tag.m_128451_("SpellLevelMainEffectLevel");
        this.spellLevelOtherEffectTime = tag.m_128451_("SpellLevelOtherEffectTime");
        this.spellLevelOtherEffectLevel = tag.m_128451_("SpellLevelOtherEffectLevel");
        this.spellLevelHeight = tag.m_128451_("SpellLevelHeight");
    }
    public SmokeMissileEntity(EntityType<? extends SmokeMissileEntity> shootEntityType, Level world) {
        super(shootEntityType, world);
    }

    /**
     * Constructor used when a shooter casts the spell; all six levels come from the caller.
     */
    public SmokeMissileEntity(int spellLevelDamage, int spellLevelMainEffectTime, int spellLevelMainEffectLevel, int spellLevelOtherEffectTime, int spellLevelOtherEffectLevel, int spellLevelHeight, Level worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(BravirenVillageEntityType.SMOKE_MISSILE.get(), shooter, accelX, accelY, accelZ, worldIn);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelMainEffectTime = spellLevelMainEffectTime;
        this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;
        this.spellLevelOtherEffectTime = spellLevelOtherEffectTime;
        this.spellLevelOtherEffectLevel = spellLevelOtherEffectLevel;
        this.spellLevelHeight = spellLevelHeight;
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        // Damage and effects apply only where f_46443_ is false.
        if(m_9236_().f_46443_){
            return;
        }

        Entity entity = hitResult.m_82443_();
        if (entity instanceof LivingEntity livingentity) {
            Entity owner = m_19749_();
            // The amount is 4 per damage level, so level 3 gives 12.
            livingentity.m_6469_(this.m_269291_().m_269104_(this, owner), (float) 4 * spellLevelDamage);
            // Duration is 20 × time and amplifier is level − 1: time 5 and level 1 give 100 ticks
            // at amplifier 0.
            livingentity.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 20 * spellLevelMainEffectTime, spellLevelMainEffectLevel - 1), m_150173_());
            // The second effect uses its own pair of levels, independent of the main effect.
            livingentity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 20 * spellLevelOtherEffectTime, spellLevelOtherEffectLevel - 1), m_150173_());
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // An entity hit accepted by m_150171_ spawns no cloud.
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            if(m_150171_(((EntityHitResult)result).m_82443_())){
                return;
            }
        }
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            // The block at the exact hit location is checked; hitting a LiquidBlock spawns no
            // cloud either.
            if(m_9236_().m_8055_(BlockPos.m_274561_(result.m_82450_().f_82479_, result.m_82450_().f_82480_, result.m_82450_().f_82481_)).m_60734_() instanceof LiquidBlock){
                return;
            }
        }
        if (!m_9236_().f_46443_) {
            Cloud();
        }

    }
    private int life = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();
        // At 30 ticks the missile spawns its clouds where it is, on the server only.
        if(life >= 30){
            this.m_146870_();
            if(!m_9236_().f_46443_) {
                Cloud();
            }
        }else {
            // life grows before the loop, so the first tick draws 6 particles and each later tick
            // one more.
            life+=1;
            for(int i = 0 ; i < 5 + life ; i++){
                // The spread is the width times life × 0.3, so at life 10 particles range over
                // three widths centred on the missile.
                this.m_9236_().m_7106_(ParticleTypes.f_123755_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * (double)this.m_20205_() * (life * 0.3),
                        this.m_20186_() + (this.f_19796_.m_188500_() - 0.5D) * (double)this.m_20205_() * (life * 0.3),
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * (double)this.m_20205_() * (life * 0.3), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    public boolean Cloud(){
        // Entities are gathered once, from the box grown by 4, 2, 4, before any cloud exists, so
        // every layer sees the same list.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(4.0D, 2.0D, 4.0D));

        for(int i = 0; i < spellLevelHeight; i++) {
            // Layer i sits i blocks above the missile, so a height of 3 gives y, y+1 and y+2.
            AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_() + i, this.m_20189_());

            Entity entity = this.m_19749_();
            // The owner is set on the cloud only when it is a LivingEntity.
            if (entity instanceof LivingEntity) {
                areaeffectcloud.m_19718_((LivingEntity) entity);
            }

            areaeffectcloud.m_19724_(ParticleTypes.f_123755_);
            areaeffectcloud.m_19712_(1.0F);
            // The cloud lasts as long as the main effect: 20 × spellLevelMainEffectTime ticks.
            areaeffectcloud.m_19734_(20 * spellLevelMainEffectTime);
            // The rate spreads the gap between 10 and m_19743_ over m_19748_ ticks.
            areaeffectcloud.m_19738_((10.0F - areaeffectcloud.m_19743_()) / (float) areaeffectcloud.m_19748_());
            areaeffectcloud.m_19716_(new MobEffectInstance(MobEffects.f_19610_, 20 * spellLevelMainEffectTime, spellLevelMainEffectLevel - 1));
            if (!list.isEmpty()) {
                // move the cloud onto the first entity other than the owner within 4 blocks
                for (LivingEntity livingentity : list) {
                    double d0 = this.m_20280_(livingentity);
                    // Because the list and its order are the same for every layer, every layer
                    // moves to the same entity and takes that entity's height, which replaces the
                    // i offset.
                    if (d0 < 16.0D && livingentity != entity) {
                        areaeffectcloud.m_6034_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                        break;
                    }
                }
            }
            // The sound plays once per layer.
            this.m_5496_(SoundEvents.f_12472_, 1.0F, 1.0F);
            this.m_9236_().m_7967_(areaeffectcloud);
        }
        // The missile calls m_146870_ once all layers are spawned, and the method returns true on
        // every call.
        this.m_146870_();
        return true;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123755_;
    }
    @Override
    protected boolean shouldBurn() {
        return false;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.SMOKE_MISSILE.get()) : itemstack;
    }

    @Override
    protected float getInertia() {
        return 0.98F;
    }

    @Override
    protected float getLiquidInertia() {
        return 0.7f;
    }
}
