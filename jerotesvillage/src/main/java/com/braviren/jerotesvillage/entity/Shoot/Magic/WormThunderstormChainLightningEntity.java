/*
 * A chain-lightning projectile built from many entities. The moving head is marked by the synced
 * USEFUL flag. On each update it spawns a copy of itself at its own position and then clears its
 * own flag. It stays behind as a stopped segment that keeps drawing particles along the velocity
 * it last had. Only a flagged segment deals damage (five per spell level) or reacts to impacts,
 * and a hit disables and removes it. Every copy inherits the spell level, the three summonTod
 * values, the owner, byMob and the current life count, so each segment ends at 40 counted from the
 * first head.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class WormThunderstormChainLightningEntity extends MagicShootEntity {


     /**
      * Hit damage is five times this value; it is copied into every spawned segment.
      */
     private int spellLevelDamage=1;


    public WormThunderstormChainLightningEntity(EntityType<? extends WormThunderstormChainLightningEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Normalizes the direction to length 0.1 for the power fields; a zero vector leaves them
     * unchanged.
     */
    public WormThunderstormChainLightningEntity(EntityType<? extends WormThunderstormChainLightningEntity> entityType, double x, double y, double z, double xd, double yd, double zd, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(xd * xd + yd * yd + zd * zd);
        if (d0 != 0.0D) {
            this.xPower = xd / d0 * 0.1D;
            this.yPower = yd / d0 * 0.1D;
            this.zPower = zd / d0 * 0.1D;
        }

    }

    /**
     * Keeps pX,pY,pZ in the summonTod fields so each child head is built with the same arguments
     * this one received.
     */
    public WormThunderstormChainLightningEntity(int spellLevelDamage, Level level, LivingEntity livingEntity, double pX, double pY, double pZ) {
        super(BravirenVillageEntityType.WORM_THUNDERSTORM_CHAIN_LIGHTNING.get(),livingEntity, pX, pY, pZ, level);
        this.spellLevelDamage=spellLevelDamage;
        summonTod=pX;
        summonTod2=pY;
        summonTod3=pZ;
    }


       public static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, int n, float v, int i, int i1, int i2) {
    }

    /**
     * The parent's hit handling runs first, even for a disabled segment.
     */
    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        // Stopped segments and an already spent head do nothing further on a hit.
        if(!this.isUseful())
        {
            return;
        }

        if (this.m_9236_().f_46443_)
        {
            return;
        }

        Entity entity=entityHitResult.m_82443_();
        if (entity instanceof LivingEntity livingEntity)
        {
            // Uses damage type f_268450_, with this entity as the direct source and m_19749_ as
            // the cause; at level 3 a hit deals 15.
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_), this, this.m_19749_());

            livingEntity.m_6469_(damageSource, spellLevelDamage*5);
            this.m_5496_(SoundEvents.f_12089_,10F,1F);

        }
        // Past the f_46443_ check, any entity hit, living or not, disables and removes the head,
        // so it damages at most once.
        this.setUseful(false);

        this.m_146870_();
    }


    /**
     * Ignores impacts while disabled, and also ignores entity impacts on entities accepted by
     * m_150171_ or equal to byMob, letting the chain pass through them. Any other impact goes to
     * the parent and then removes the head when f_46443_ is clear.
     */
    protected void m_6532_(HitResult hitResult) {

        if(!this.isUseful())
        {
            return;
        }

        if (hitResult.m_6662_() == HitResult.Type.ENTITY) {
            Entity entity = ((EntityHitResult) hitResult).m_82443_();
            if (this.m_150171_(entity)) {
                return;
            }
        }
        if (hitResult.m_6662_() == HitResult.Type.ENTITY && ((EntityHitResult)hitResult).m_82443_() == this.byMob) {
            return;
        }

        super.m_6532_(hitResult);

            if(!this.m_9236_().f_46443_)
            {
                this.m_146870_();
            }


    }

    @Override
    public void m_6123_(Player player) {
        if (this.m_150171_(player)||m_19749_()==null) {
            super.m_6123_(player);
        }
    }


    /**
     * Copied from parent to child, so the chain's age keeps counting from the first head instead
     * of restarting for each segment.
     */
    public int life=0;

    /**
     * Copies of the constructor's pX,pY,pZ, passed on to each child head's constructor.
     */
    private double summonTod = 1.0;
    private double summonTod2 = 1.0;
    private double summonTod3 = 1.0;

    /**
     * The velocity from this entity's last update as head. Stopped segments use it to orient their
     * particle line, and it is saved so the line keeps its direction after a load.
     */
    public double xSpeedRay=0;
    public double ySpeedRay=0;
    public double zSpeedRay=0;
    /**
     * Synced flag; true marks the active head, and m_8097_ registers it as true.
     */
    private static final EntityDataAccessor<Boolean> USEFUL = SynchedEntityData.m_135353_(WormThunderstormChainLightningEntity.class, EntityDataSerializers.f_135035_);

    /**
     * An entity the head passes through in m_6532_; it is carried to each child.
     */
    public LivingEntity byMob=null;
    public boolean isUseful() {
        return this.m_20088_().m_135370_(USEFUL);
    }
    public void setUseful(boolean useful) {
        this.m_20088_().m_135381_(USEFUL, useful);
    }
    /**
     * Saves the level, life, the three ray speeds and the flag; the summonTod values and byMob are
     * not written.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("Life", this.life);

        compoundTag.m_128347_("XSpeedRay", this.xSpeedRay);
        compoundTag.m_128347_("YSpeedRay", this.ySpeedRay);
        compoundTag.m_128347_("ZSpeedRay", this.zSpeedRay);

        compoundTag.m_128379_("IsUseful", this.isUseful());

    }

    /**
     * Reads back the keys written by the save method; the names must match exactly.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.spellLevelDamage= compoundTag.m_128451_("SpellLevelDamage");
        this.life= compoundTag.m_128451_("Life");
        this.xSpeedRay= compoundTag.m_128459_("XSpeedRay");
        this.ySpeedRay= compoundTag.m_128459_("YSpeedRay");
        this.zSpeedRay= compoundTag.m_128459_("ZSpeedRay");
        this.setUseful(compoundTag.m_128471_("IsUseful"));
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(USEFUL, true);
    }

    /**
     * A change of USEFUL calls m_6210_ before the key is passed on to the parent.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (USEFUL.equals(entityDataAccessor)) {
            this.m_6210_();
        }

        super.m_7350_(entityDataAccessor);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();


        // At 40 the segment clears its flag before removal, so it can no longer hit or spawn.
        if(life>=40)
        {   this.setUseful(false);
            this.m_146870_();
        }
        else {
            life++;


            // the active head spawns a new head at its position and stays behind as a still trail segment
            if(this.m_19749_()!=null&&this.isUseful())
            {          WormThunderstormChainLightningEntity ray = new WormThunderstormChainLightningEntity(spellLevelDamage, this.m_9236_(),(LivingEntity)this.m_19749_(), summonTod,summonTod2,summonTod3) ;
                // The child gets this entity's owner, position, rotation, motion and life, and
                // life has already been incremented this update. For example, a head at 9 becomes
                // 10, and its child also starts at 10.
                ray.m_5602_(this.m_19749_());
                ray.m_6034_(this.m_20185_(),this.m_20186_(),this.m_20189_());
                ray.m_19915_(this.m_146908_(),this.m_146909_());
                ray.m_20256_(this.m_20184_());
                ray.setUseful(true);
                ray.life=this.life;
                ray.byMob=this.byMob;
                this.m_9236_().m_7967_(ray);
                // Clearing the flag after the child is added means each entity is head for one
                // update only; from then on it takes the else branch.
                this.setUseful(false);

                // The velocity recorded now orients this entity's particle line once it has
                // stopped.
                this.xSpeedRay=this.m_20184_().f_82479_;
                this.ySpeedRay=this.m_20184_().f_82480_;
                this.zSpeedRay=this.m_20184_().f_82481_;

                    // Draws six particles at in = -1..4, spaced by 0.2 of the velocity, and skips
                    // them for the first five updates. For example, velocity (1,0,0) places them
                    // from x-0.2 to x+0.8.
                    if(life>5)
                    {
                        for(int in=-1; in<5; ++in)
                        {
                            this.m_9236_().m_7106_(BravirenVillageParticleTypes.WORM_THUNDERSTORM.get(),
                                    this.m_20185_()+xSpeedRay*in*0.2,
                                    this.m_20227_(0.25)+ySpeedRay*in*0.2,
                                    this.m_20189_()+zSpeedRay*in*0.2,
                                    0,0,0);
                        }
                    }



            }
                else
            {
                // Stopped segments zero their motion on every update, so they stay where the head
                // left them.
                this.m_20334_(0.0,0.0,0.0);
                for(int in=-1; in<5; ++in)
                {
                    this.m_9236_().m_7106_(BravirenVillageParticleTypes.WORM_THUNDERSTORM.get(),
                            this.m_20185_()+xSpeedRay*in*0.2,
                            this.m_20227_(0.25)+ySpeedRay*in*0.2,
                            this.m_20189_()+zSpeedRay*in*0.2,
                            0,0,0);
                }


            }


                    // One extra particle at the segment's own position once life exceeds 1.
                    if(life>1)
                    {this.m_9236_().m_7106_(BravirenVillageParticleTypes.WORM_THUNDERSTORM.get(),
                            this.m_20185_(),
                            this.m_20227_(0.25),
                            this.m_20189_(),
                            0,0,0);}

        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    /**
     * Rejects all damage by returning false.
     */
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }


    @Override
    protected boolean shouldBurn() {
        return false;
    }

    /**
     * While the flag is set, an empty raw stack falls back to a WORM_THUNDERSTORM item; once it is
     * cleared, the fallback is Items.f_41852_.
     */
    @Override
    public ItemStack m_7846_() {
        ItemStack itemStack= this.getItemRaw();
        if(isUseful()) {
            return (itemStack.m_41619_() ?
                    new ItemStack(BravirenVillageItems.WORM_THUNDERSTORM.get()) : itemStack);
        }
        else
        {
            return (itemStack.m_41619_() ?
                    new ItemStack(Items.f_41852_) : itemStack);
        }
    }

    /**
     * Returns 1, the same value as getLiquidInertia below.
     */
    protected float getInertia() {
        return 1F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }
}
