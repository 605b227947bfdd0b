/*
 * A wind-charge projectile. When it hits an entity or a block it plays a burst sound, scatters
 * gust particles on a ServerLevel, and pushes nearby entities outward, scaled by their distance
 * and by how much of each has a clear line to the blast centre. Entity hits deal damage scaled by
 * spellLevelDamage, with a second, weaker source if the first is refused. On the server the charge
 * removes itself on any hit except one on a BulgeEntity. It also removes itself once its tick
 * counter reaches getMaxLife.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.entity.magic.MagicAbstractHurtingProjectile;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.jerotesvillage.entity.Monster.BulgeEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class RuinsWindChargeEntity extends MagicAbstractHurtingProjectile implements ItemSupplier {

    public static final WindChargeExplosionDamageCalculator EXPLOSION_DAMAGE_CALCULATOR = new WindChargeExplosionDamageCalculator();

    public RuinsWindChargeEntity(EntityType<? extends RuinsWindChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Places the charge at x, y, z and keeps its current rotation. It then normalises the
     * acceleration to a length of 0.1 per axis-set; for example, (3, 0, 4) has length 5 and gives
     * powers 0.06, 0, 0.08. A zero vector leaves the powers unchanged.
     */
    public RuinsWindChargeEntity(EntityType<? extends RuinsWindChargeEntity> entityType, double x, double y, double z, double accelX, double accelY, double accelZ, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double length = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        if (length != 0.0D) {
            this.xPower = accelX / length * 0.1D;
            this.yPower = accelY / length * 0.1D;
            this.zPower = accelZ / length * 0.1D;
        }
    }

    /**
     * Acceleration is left to the superclass; spellLevelDamage sets the hit damage, which is
     * multiplied by 4 or by 3.
     */
    public RuinsWindChargeEntity(int spellLevelDamage, Level level, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(BravirenVillageEntityType.RUINS_WIND_CHARGE.get(), shooter, accelX, accelY, accelZ, level);
        this.spellLevelDamage = spellLevelDamage;
    }

    /**
     * The box is the type's width wide, centred on x and z. It runs from 0.15 below the position
     * up to the type's height above that point.
     */
    protected AABB m_142242_() {
        float f = this.m_6095_().m_20680_().f_20377_ / 2.0F;
        float f1 = this.m_6095_().m_20680_().f_20378_;
        float f2 = 0.15F;
        return new AABB(this.m_20182_().f_82479_ - (double)f, this.m_20182_().f_82480_ - (double)0.15F, this.m_20182_().f_82481_ - f, this.m_20182_().f_82479_ + (double)f, this.m_20182_().f_82480_ - (double)0.15F + (double)f1, this.m_20182_().f_82481_ + (double)f);
    }

    /**
     * Charges ignore each other, so two wind charges that cross paths neither collide nor trigger
     * a hit.
     */
    public boolean m_7337_(Entity entity) {
        return entity instanceof RuinsWindChargeEntity ? false : super.m_7337_(entity);
    }

    protected boolean m_5603_(Entity entity) {
        return entity instanceof RuinsWindChargeEntity ? false : super.m_5603_(entity);
    }

    /**
     * The 32 particles are only sent on a ServerLevel. Each axis position comes from a random
     * factor between -8 and 8. The push in explodes runs on either side.
     */
    private void explode() {
        this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.WIND_BURST, this.m_5720_(), 1.0F, 1.0F);
        if (this.m_9236_() instanceof ServerLevel) {
            for(int i = 0; i < 32; ++i) {
                double d0 = this.f_19796_.m_188583_() * 0.02D;
                double d1 = this.f_19796_.m_188583_() * 0.02D;
                double d2 = this.f_19796_.m_188583_() * 0.02D;
                float xPos = (float) this.m_20165_((2.0D * this.f_19796_.m_188500_() - 1.0D) * (6.0D + this.f_19796_.m_188500_() * (double)2.0F));
                float yPos = (float) this.m_20227_((2.0D * this.f_19796_.m_188500_() - 1.0D) * (6.0D + this.f_19796_.m_188500_() * (double)2.0F));
                float zPos = (float) this.m_20246_((2.0D * this.f_19796_.m_188500_() - 1.0D) * (6.0D + this.f_19796_.m_188500_() * (double)2.0F));
                ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.GUST.get(), xPos, yPos, zPos, 0, d0, d1, d2, 0);
            }
        }
        explodes();
    }

    // Pushes nearby entities away, weighted by distance and how much of them is exposed to the blast.
    public void explodes() {
        // power falls in [3, 4), so range falls in [6, 8). The search box is range plus 1 on each
        // side, floored; for example, range 7 at x = 10.3 gives minX 2 and maxX 18.
        float power = (float) (3.0D + this.f_19796_.m_188500_());
        float range = power * 2.0F;
        int minX = Mth.m_14107_(this.m_20185_() - (double)range - (double)1.0F);
        int minY = Mth.m_14107_(this.m_20186_() - (double)range - (double)1.0F);
        int minZ = Mth.m_14107_(this.m_20189_() - (double)range - (double)1.0F);
        int maxX = Mth.m_14107_(this.m_20185_() + (double)range + (double)1.0F);
        int maxY = Mth.m_14107_(this.m_20186_() + (double)range + (double)1.0F);
        int maxZ = Mth.m_14107_(this.m_20189_() + (double)range + (double)1.0F);
        AABB area = new AABB((double)minX, (double)minY, (double)minZ, (double)maxX, (double)maxY, (double)maxZ);
        // Collects every other entity in the box. The cube's corners fall outside the sphere, so
        // they are filtered out below.
        List<Entity> entities = this.m_9236_().m_45933_(this, area);
        Vec3 center = new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_());

        for (Entity entity : entities) {
            // This is distance over range. With range 7, an entity 3.5 away gives 0.5, and
            // anything farther than range gets no push.
            double distanceRatio = Math.sqrt(entity.m_20238_(center)) / range;
            if (distanceRatio > (double)1.0F) {
                continue;
            }
            // The push aims at eye height, except for primed TNT, which is aimed from its base
            // position.
            Vec3 direction = new Vec3(entity.m_20185_() - this.m_20185_(), (entity instanceof PrimedTnt ? entity.m_20186_() : entity.m_20188_()) - this.m_20186_(), entity.m_20189_() - this.m_20189_());
            double length = direction.m_82553_();
            // An entity exactly at the centre has no direction to push along and is skipped.
            if (length == (double)0.0F) {
                continue;
            }
            direction = direction.m_82541_();
            double seenPercent = (double)getSeenPercent(center, entity);
            // Force drops linearly to zero at the edge and is scaled by exposure; ratio 0.5 with
            // 0.75 exposed gives 0.375. For living entities, ProtectionEnchantment then lets their
            // protection reduce it.
            double force = ((double)1.0F - distanceRatio) * seenPercent;
            if (entity instanceof LivingEntity livingEntity) {
                force = (double) ProtectionEnchantment.m_45135_(livingEntity, force);
            }

            Vec3 velocity = direction.m_82490_(force);
            // The push is added to the current motion instead of replacing it.
            entity.m_20256_(entity.m_20184_().m_82549_(velocity));
            if (entity instanceof Player player && !player.m_5833_() && (!player.m_7500_() || !player.m_150110_().f_35935_)) {
            }
        }

    }

    /**
     * Samples a grid of points over the entity's box and returns the fraction whose ray to source
     * meets no block collider; fluids never block. Each axis steps by 1/(size·2+1). A 0.6-wide box
     * gives a step of about 0.4545, so fractions 0, 0.4545 and 0.909 give three samples, and x/z
     * are shifted by (1 − 2·0.4545)/2 ≈ 0.045 to centre them. total is at least 1 whenever the
     * steps are non-negative. A negative step returns 0.
     */
    public static float getSeenPercent(Vec3 source, Entity entity) {
        AABB box = entity.m_20191_();
        double stepX = 1.0 / ((box.f_82291_ - box.f_82288_) * (double)2.0F + (double)1.0F);
        double stepY = 1.0 / ((box.f_82292_ - box.f_82289_) * (double)2.0F + (double)1.0F);
        double stepZ = 1.0 / ((box.f_82293_ - box.f_82290_) * (double)2.0F + (double)1.0F);
        double offsetX = (1.0 - Math.floor(1.0 / stepX) * stepX) / (double)2.0F;
        double offsetZ = (1.0 - Math.floor(1.0 / stepZ) * stepZ) / (double)2.0F;
        if (!(stepX < (double)0.0F) && !(stepY < (double)0.0F) && !(stepZ < (double)0.0F)) {
            int visible = 0;
            int total = 0;

            for(double fx = (double)0.0F; fx <= (double)1.0F; fx += stepX) {
                for(double fy = (double)0.0F; fy <= (double)1.0F; fy += stepY) {
                    for(double fz = (double)0.0F; fz <= (double)1.0F; fz += stepZ) {
                        double x = Mth.m_14139_(fx, box.f_82288_, box.f_82291_);
                        double y = Mth.m_14139_(fy, box.f_82289_, box.f_82292_);
                        double z = Mth.m_14139_(fz, box.f_82290_, box.f_82293_);
                        Vec3 point = new Vec3(x + offsetX, y, z + offsetZ);
                        if (entity.m_9236_().m_45547_(new ClipContext(point, source, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_6662_() == HitResult.Type.MISS) {
                            ++visible;
                        }

                        ++total;
                    }
                }
            }

            return (float)visible / (float)total;
        } else {
            return 0.0F;
        }
    }

    /**
     * An eye height of zero puts the eye at the charge's base.
     */
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return 0.0F;
    }

    /**
     * Runs only on the server. It first tries a registry-looked-up damage type at spellLevelDamage
     * × 4. If the hurt is refused, it applies a second source at × 3, so level 2 tries 8, then 6.
     * In either case the blast follows.
     */
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity target = entityHitResult.m_82443_();
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268576_), this, this.m_19749_());
            if(!target.m_6469_(damageSource, spellLevelDamage*4F)){
                target.m_6469_(this.m_269291_().m_269104_(this, this.m_19749_()), spellLevelDamage*3F);
            }
            this.explode();
        }
    }

    /**
     * Detonates on block impact on both sides, then removes the charge.
     */
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        this.explode();
        m_146870_();
    }

    /**
     * Ticks lived, compared against getMaxLife each tick.
     */
    public int life = 0;
    public int spellLevelDamage = 1;

    /**
     * Saves life and spellLevelDamage so a reloaded charge keeps its age and damage. A missing tag
     * reads back as 0.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Life", this.life);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.life = compoundTag.m_128451_("Life");
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
    }

    /**
     * life counts up from 0, and the charge is removed on the tick it reaches 320.
     */
    public void m_8119_() {
        super.m_8119_();
        if(this.life >= this.getMaxLife()){
            this.m_146870_();
        } else {
            this.life++;
        }

    }

    /**
     * Removal is server-only and is skipped for a BulgeEntity target, so the charge keeps flying
     * past it.
     */
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if ((result.m_6662_() != HitResult.Type.ENTITY || !(((EntityHitResult)result).m_82443_() instanceof BulgeEntity)) && !this.m_9236_().f_46443_) {
            this.m_146870_();
        }

    }

    protected boolean shouldBurn() {
        return false;
    }

    public int getMaxLife(){
        return 320;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.NULL.get();
    }

    /**
     * Collision traces use block outline shapes.
     */
    protected ClipContext.Block getClipType() {
        return ClipContext.Block.OUTLINE;
    }

    /**
     * Returns an empty stack as the rendered item.
     */
    public ItemStack m_7846_() {
        return ItemStack.f_41583_;
    }

    /**
     * Both inertia values are 1.0, so the charge has the same factor in air and in liquid.
     */
    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }

    /**
     * The spell level is the same value as spellLevelDamage.
     */
    public int getSpellLevel() {
        return spellLevelDamage;
    }

    /**
     * Adds nothing to the base ExplosionDamageCalculator.
     */
    public static final class WindChargeExplosionDamageCalculator extends ExplosionDamageCalculator {
        public WindChargeExplosionDamageCalculator() {
        }
    }
}
