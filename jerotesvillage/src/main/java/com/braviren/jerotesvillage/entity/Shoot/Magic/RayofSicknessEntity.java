/*
 * A beam is built as a chain of projectiles. On each tick the active head spawns a copy of itself
 * at its own position, with the same motion, owner and levels. The head then clears its synched
 * USEFUL flag and stays behind as a stationary segment that emits particles. Only a segment with
 * USEFUL set acts on hits: it applies the main effect to a living target and may damage it, then
 * clears the flag and removes itself. The life counter is handed to each new head, so the whole
 * chain stops growing and disappears at 40 ticks.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class RayofSicknessEntity extends MagicShootEntity {

    /**
     * Synched flag that marks the active head. It starts true in m_8097_ and is false for trail
     * segments.
     */
    private static final EntityDataAccessor<Boolean> USEFUL = SynchedEntityData.m_135353_(RayofSicknessEntity.class, EntityDataSerializers.f_135035_);
    private int spellLevelDamage = 1;
    private int spellLevelMainEffectTime = 1;
    private int spellLevelMainEffectLevel = 1;
    /**
     * These three values hold the x, y, z given to the level-taking constructor and are passed to
     * every copy's constructor. The copy's position is then overwritten, so they keep the original
     * spawn point rather than the copy's position. They are not written to the tag.
     */
    private double summonTod = 1;
    private double summonTod2 = 1;
    private double summonTod3 = 1;

    public RayofSicknessEntity(EntityType<? extends RayofSicknessEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Normalizes the acceleration to length 0.1 in the same way as the other constructors do; a
     * zero vector leaves the powers unchanged.
     */
    public RayofSicknessEntity(EntityType<? extends RayofSicknessEntity> entityType, double x, double y, double z, double accelX, double accelY, double accelZ, Level worldIn)
    {
        this(entityType, worldIn);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        if (d0 != 0.0D) {
            this.xPower = accelX / d0 * 0.1D;
            this.yPower = accelY / d0 * 0.1D;
            this.zPower = accelZ / d0 * 0.1D;
        }
    }

    public RayofSicknessEntity(int spellLevelDamage, int spellLevelMainEffectTime, int spellLevelMainEffectLevel, Level levelIn, LivingEntity shooter, double x, double y, double z) {
        super(BravirenVillageEntityType.RAY_OF_SICKNESS.get(), shooter, x, y, z, levelIn);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelMainEffectTime = spellLevelMainEffectTime;
        this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;
        this.summonTod = x;
        this.summonTod2 = y;
        this.summonTod3 = z;
    }

    public static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, int packedLight, float x, int y, int u, int v) {
    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        // Trail segments still run super's handling but skip the effect and damage below.
        if (!this.isUseful()) {return;}
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            if (entity instanceof LivingEntity) {
                LivingEntity targetEntity = (LivingEntity) entity;
                Entity entity1 = this.m_19749_();
                // A one-tick effect is applied first, and damage follows only if the target has
                // that effect afterwards. The damage is (damage level + 1) times a roll from 1 to
                // 8, so level 2 with a roll of 5 deals 15.
                targetEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 1, 0), this.m_150173_());
                if (targetEntity.m_21023_(MobEffects.f_19614_)) {
                    targetEntity.m_6469_(this.m_269291_().m_269104_(this, entity1), (this.spellLevelDamage + 1) * Mth.m_216271_(RandomSource.m_216327_(), 1, 8 ));
                }
                // Duration is 20 ticks per time level and the amplifier is the effect level minus
                // 1. For example, time 3 and level 1 give 60 ticks at amplifier 0.
                targetEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 20 * (this.spellLevelMainEffectTime), this.spellLevelMainEffectLevel - 1), this.m_150173_());
                m_5496_(BravirenVillageSounds.SPELL, 3F, 1.0F);
                // The flag is cleared before removal so this segment cannot act on a second hit.
                this.setUseful(false);
                this.m_146870_();

            }
        }
    }

    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Non-useful segments ignore further hits, so the trail is not removed by collisions.
        if (!this.isUseful()) {return;}
        if (hitResult.m_6662_() == HitResult.Type.ENTITY && this.m_150171_(((EntityHitResult)hitResult).m_82443_())) {
            return;
        }
        if (!this.m_9236_().f_46443_) {
            this.setUseful(false);
            this.m_146870_();
        }
    }

    public void m_6123_(Player player) {
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    /**
     * Life and the captured velocity components are saved and restored with the tag.
     */
    public int life = 0;

    /**
     * These hold the head's motion at the moment it turns into a trail segment. After its own
     * motion is zeroed, the segment uses them to lay particles along the beam's direction.
     */
    public double xSpeedRay = 0;
    public double ySpeedRay = 0;
    public double zSpeedRay = 0;
    public boolean isUseful() {
        return this.m_20088_().m_135370_(USEFUL);
    }

    public void setUseful(boolean useful) {
        this.m_20088_().m_135381_(USEFUL, useful);
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("SpellLevelMainEffectTime", this.spellLevelMainEffectTime);
        compoundTag.m_128405_("SpellLevelMainEffectLevel", this.spellLevelMainEffectLevel);
        compoundTag.m_128405_("Life", this.life);
        compoundTag.m_128347_("XSpeedRay", this.xSpeedRay);
        compoundTag.m_128347_("YSpeedRay", this.ySpeedRay);
        compoundTag.m_128347_("ZSpeedRay", this.zSpeedRay);
        compoundTag.m_128379_("IsUseful", this.isUseful());

    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.spellLevelMainEffectTime = compoundTag.m_128451_("SpellLevelMainEffectTime");
        this.spellLevelMainEffectLevel = compoundTag.m_128451_("SpellLevelMainEffectLevel");
        this.life = compoundTag.m_128451_("Life");
        this.xSpeedRay = compoundTag.m_128459_("XSpeedRay");
        this.ySpeedRay = compoundTag.m_128459_("YSpeedRay");
        this.zSpeedRay = compoundTag.m_128459_("ZSpeedRay");
        this.setUseful(compoundTag.m_128471_("IsUseful"));

    }

    /**
     * The default is true, so every newly constructed ray starts as a head until it clears the
     * flag.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(USEFUL, Boolean.valueOf(true));
    }

    /**
     * Calls m_6210_ whenever the USEFUL value changes, before passing the change to super.
     */
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        if (USEFUL.equals(dataAccessor)) {
            this.m_6210_();
        }
        super.m_7350_(dataAccessor);
    }

    public void m_8119_() {
        super.m_8119_();
        // Every segment shares the same limit, and the head copies its life to each new head, so
        // every segment of one beam reaches 40 together.
        if (this.life >= 40) {
            this.setUseful(false);
            this.m_146870_();
        } else {
            this.life ++;

            // The active head spawns a fresh copy of itself and stays behind as an inert trail segment
            if (this.m_19749_() != null && this.isUseful()) {
                RayofSicknessEntity ray = new RayofSicknessEntity(this.spellLevelDamage, this.spellLevelMainEffectTime, this.spellLevelMainEffectLevel, this.m_9236_(), (LivingEntity) this.m_19749_(), this.summonTod, this.summonTod2, this.summonTod3);
                ray.m_5602_(this.m_19749_());
                ray.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                ray.m_19915_(this.m_146908_(), this.m_146909_());
                ray.m_20256_(this.m_20184_());
                ray.setUseful(true);
                // The copy's life is set after the owner, position, rotation, motion and flag have
                // been copied, so the chain's age carries forward rather than restarting.
                ray.life = this.life;
                this.m_9236_().m_7967_(ray);
                this.setUseful(false);
                // Velocity is captured now because, from the next tick on, this segment takes the
                // else branch and zeroes its motion.
                this.xSpeedRay = this.m_20184_().f_82479_;
                this.ySpeedRay = this.m_20184_().f_82480_;
                this.zSpeedRay = this.m_20184_().f_82481_;
                // Particles appear only after 5 ticks. The loop runs i from -1 to 4, giving six
                // particles spaced 0.2 times the velocity apart; an x velocity of 1.0 gives
                // offsets from -0.2 to 0.8.
                if (this.life > 5) {
                    for (int i = -1; i < 5; ++i) {
                        this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.RAY_OF_SICKNESS.get(), this.m_20185_() + this.xSpeedRay * i * 0.2, this.m_20227_(0.25) + this.ySpeedRay * i * 0.2, this.m_20189_() + this.zSpeedRay * i * 0.2, 0.0D, 0.0D, 0.0D);
                    }
                }

            } else {
                // Trail segments, and a ray with no owner, stop moving and redraw the same six
                // particles each tick.
                this.m_20334_(0, 0, 0);
                for (int i = -1; i < 5; ++i) {
                    this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.RAY_OF_SICKNESS.get(), this.m_20185_() + this.xSpeedRay * i * 0.2, this.m_20227_(0.25) + this.ySpeedRay * i * 0.2, this.m_20189_() + this.zSpeedRay * i * 0.2, 0.0D, 0.0D, 0.0D);
                }
            }

            // From life 2 onward, one more particle is emitted at the segment's centre on every
            // tick.
            if (this.life > 1) {
                this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.RAY_OF_SICKNESS.get(), this.m_20185_(), this.m_20227_(0.25), this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }

    protected boolean shouldBurn() {
        return false;
    }

    /**
     * When the stored stack is empty, a head falls back to the ray item and a trail segment falls
     * back to Items.f_41852_.
     */
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        if (this.isUseful()) {
            return itemstack.m_41619_() ? new ItemStack((ItemLike) BravirenVillageItems.RAY_OF_SICKNESS.get()) : itemstack;
        }
        return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
    }

    /**
     * Both inertia values are 1, so the head keeps its speed in air and in liquid.
     */
    protected float getInertia() {
        return 1;
    }

    protected float getLiquidInertia() {
        return 1;
    }
}
