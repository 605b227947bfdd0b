/*
 * Defines a magic wind-charge projectile. It flies at a fixed speed until it hits something or
 * until a tick counter, which is saved and loaded with the entity, reaches its limit. A hit plays
 * a burst sound and, on the server, sends gust particles. It then shoves every nearby entity away
 * from its centre, with a force that falls off with distance and is scaled by how much of each
 * entity's box has a clear line of sight to the centre. An entity hit also deals damage scaled by
 * spellLevelDamage, with a second damage source tried if the first is refused. Hits on BulgeEntity
 * do not discard the charge.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Monster.BulgeEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicAbstractHurtingProjectile;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.Iterator;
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
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class RuinsWindChargeEntity extends MagicAbstractHurtingProjectile implements MagicAbout, ItemSupplier {
    /**
     * Shared calculator whose shouldDamageEntity returns false, so an explosion built with it
     * deals no damage to entities.
     */
    public static final WindChargeExplosionDamageCalculator EXPLOSION_DAMAGE_CALCULATOR = new WindChargeExplosionDamageCalculator();

    public RuinsWindChargeEntity(EntityType<? extends RuinsWindChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Places the charge at the given point and turns the direction into a unit vector times 0.1.
     * For example, (3, 0, 4) has length 5, giving powers (0.06, 0, 0.08). A zero direction skips
     * the division and leaves the powers at whatever the base constructor set.
     */
    public RuinsWindChargeEntity(EntityType<? extends RuinsWindChargeEntity> entityType, double x, double y, double z, double directionX, double directionY, double directionZ, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double length = Math.sqrt(directionX * directionX + directionY * directionY + directionZ * directionZ);
        if (length != 0.0D) {
            this.xPower = directionX / length * 0.1D;
            this.yPower = directionY / length * 0.1D;
            this.zPower = directionZ / length * 0.1D;
        }
    }

    /**
     * Launches from the owner through the base projectile constructor; the damage level is set
     * only after super returns.
     */
    public RuinsWindChargeEntity(int spellLevelDamage, Level level, LivingEntity owner, double directionX, double directionY, double directionZ) {
        super(BravirenVillageEntityType.RUINS_WIND_CHARGE.get(), owner, directionX, directionY, directionZ, level);
        this.spellLevelDamage = spellLevelDamage;
    }

    @Override
    protected AABB m_142242_() {
        // Builds a box centred horizontally on the position, with its bottom 0.15 below the
        // position rather than at it, so the box reaches 0.15 lower and 0.15 less high than a
        // feet-anchored box.
        float halfWidth = this.m_6095_().m_20680_().f_20377_ / 2.0F;
        float height = this.m_6095_().m_20680_().f_20378_;
        float offset = 0.15F;
        return new AABB(this.m_20182_().f_82479_ - halfWidth, this.m_20182_().f_82480_ - 0.15000000596046448D, this.m_20182_().f_82481_ - halfWidth, this.m_20182_().f_82479_ + halfWidth, this.m_20182_().f_82480_ - 0.15000000596046448D + height, this.m_20182_().f_82481_ + halfWidth);
    }

    @Override
    public boolean m_7337_(Entity entity) {
        // Two wind charges never collide, so a volley of them cannot stop each other in flight.
        if (entity instanceof RuinsWindChargeEntity) {
            return false;
        }
        return super.m_7337_(entity);
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Keeps wind charges from registering hits on one another.
        if (entity instanceof RuinsWindChargeEntity) {
            return false;
        }
        return super.m_5603_(entity);
    }

    private void explode() {
        // The sound is played with a null player, so no one is excluded from hearing it.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.WIND_BURST, this.m_5720_(), 1.0F, 1.0F);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Sends 32 gust particles, only from a server level. Each coordinate takes a random
            // factor (2r-1)*(6+2r'), which lies between -8 and 8, and passes it to the entity's
            // scaled-coordinate helper for that axis.
            for(int i = 0; i < 32; ++i) {
                double speedX = this.f_19796_.m_188583_() * 0.02D;
                double speedY = this.f_19796_.m_188583_() * 0.02D;
                double speedZ = this.f_19796_.m_188583_() * 0.02D;
                float x = (float)this.m_20165_((2*f_19796_.m_188500_()-1)*(6.0D+f_19796_.m_188500_()*2));
                float y = (float)this.m_20227_((2*f_19796_.m_188500_()-1)*(6.0D+f_19796_.m_188500_()*2));
                float z = (float)this.m_20246_((2*f_19796_.m_188500_()-1)*(6.0D+f_19796_.m_188500_()*2));
                serverLevel.m_8767_(BravirenVillageParticleTypes.GUST.get(), x, y, z, 0, speedX, speedY, speedZ, (double)0.0F);
            }
        }
        // The push runs on whichever side explode is called, not only on the server.
        explodes();
    }


    // Pushes nearby entities away from the charge without damaging them
    public void explodes() {
        // The radius is a random value in [3, 4), so the reach is the diameter, between 6 and 8
        // blocks.
        float radius = (float)(3.0D + this.f_19796_.m_188500_());
        float diameter = radius * 2.0F;
        int minX = Mth.m_14107_(this.m_20185_() - (double)diameter - 1.0D);
        int minY = Mth.m_14107_(this.m_20186_() - (double)diameter - 1.0D);
        int minZ = Mth.m_14107_(this.m_20189_() - (double)diameter - 1.0D);
        // Corners are floored after widening by one block past the diameter, so the search box
        // always covers the full reach.
        int maxX = Mth.m_14107_(this.m_20185_() + (double)diameter + 1.0D);
        int maxY = Mth.m_14107_(this.m_20186_() + (double)diameter + 1.0D);
        int maxZ = Mth.m_14107_(this.m_20189_() + (double)diameter + 1.0D);
        AABB area = new AABB(minX, minY, minZ, maxX, maxY, maxZ);
        // The query is given this entity to leave out, so the charge never pushes itself.
        List<Entity> entities = this.m_9236_().m_45933_(this, area);
        Vec3 center = new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_());
        Iterator<Entity> iterator = entities.iterator();

        while(iterator.hasNext()) {
            Entity entity = iterator.next();
            double distanceRatio = Math.sqrt(entity.m_20238_(center)) / (double)diameter;
            // Entities farther from the centre than the diameter are skipped, even though they lie
            // inside the square search box.
            if (!(distanceRatio > 1.0D)) {
                // Primed TNT is aimed at its feet height and other entities at their eye height.
                Vec3 direction = new Vec3(entity.m_20185_() - this.m_20185_(), (entity instanceof PrimedTnt ? entity.m_20186_() : entity.m_20188_()) - this.m_20186_(), entity.m_20189_() - this.m_20189_());
                double length = direction.m_82553_();
                // An entity exactly at the centre is skipped, because a zero vector cannot be
                // normalized into a direction.
                if (!(length == 0.0D)) {
                    direction = direction.m_82541_();
                    double seenPercent = (double) getSeenPercent(center, entity);
                    // Force falls linearly to zero at the edge. With a diameter of 7, an entity
                    // 3.5 blocks away and fully visible gets (1 - 0.5) * 1 = 0.5; if it is half
                    // hidden, it gets 0.25.
                    double force = (1.0D - distanceRatio) * seenPercent;
                    if (entity instanceof LivingEntity) {
                        LivingEntity livingEntity = (LivingEntity)entity;
                        // Living entities have the force reduced through the enchantment helper
                        // for explosion knockback, so their gear can weaken the push.
                        force = ProtectionEnchantment.m_45135_(livingEntity, force);
                    }

                    Vec3 push = direction.m_82490_(force);
                    // The push is added to the current velocity rather than replacing it, so
                    // existing motion is kept.
                    entity.m_20256_(entity.m_20184_().m_82549_(push));
                    if (entity instanceof Player) {
                        Player player = (Player)entity;
                        if (!player.m_5833_() && (!player.m_7500_() || !player.m_150110_().f_35935_)) {
                        }
                    }
                }
            }
        }

    }
    // Fraction of sample points on the entity's box that have a clear line to the given point
    public static float getSeenPercent(Vec3 point, Entity entity) {
        AABB box = entity.m_20191_();
        // Each step is one over twice the box size plus one. A box 0.6 wide gives 1/2.2 ≈ 0.4545,
        // so samples fall at 0, 0.4545 and 0.909 along that axis, which is three per axis.
        double stepX = 1.0D / ((box.f_82291_ - box.f_82288_) * 2.0D + 1.0D);
        double stepY = 1.0D / ((box.f_82292_ - box.f_82289_) * 2.0D + 1.0D);
        double stepZ = 1.0D / ((box.f_82293_ - box.f_82290_) * 2.0D + 1.0D);
        // Half of the unused remainder, used to centre the grid in x and z. For the 0.6 box this
        // is (1 - 2 * 0.4545) / 2 ≈ 0.045. The offset is added to the sample in blocks.
        double offsetX = (1.0D - Math.floor(1.0D / stepX) * stepX) / 2.0D;
        double offsetZ = (1.0D - Math.floor(1.0D / stepZ) * stepZ) / 2.0D;
        // A negative step, which needs an inverted box, returns 0 with no rays cast.
        if (!(stepX < 0.0D) && !(stepY < 0.0D) && !(stepZ < 0.0D)) {
            int visible = 0;
            int total = 0;

            for(double fx = 0.0D; fx <= 1.0D; fx += stepX) {
                for(double fy = 0.0D; fy <= 1.0D; fy += stepY) {
                    for(double fz = 0.0D; fz <= 1.0D; fz += stepZ) {
                        double sampleX = Mth.m_14139_(fx, box.f_82288_, box.f_82291_);
                        double sampleY = Mth.m_14139_(fy, box.f_82289_, box.f_82292_);
                        double sampleZ = Mth.m_14139_(fz, box.f_82290_, box.f_82293_);
                        Vec3 sample = new Vec3(sampleX + offsetX, sampleY, sampleZ + offsetZ);
                        // Casts a ray against block collision shapes, ignoring fluids, from the
                        // sample point to the target. A MISS means nothing blocked it, so the
                        // sample counts as visible.
                        if (entity.m_9236_().m_45547_(new ClipContext(sample, point, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_6662_() == HitResult.Type.MISS) {
                            ++visible;
                        }

                        ++total;
                    }
                }
            }

            // Both loops start at 0, which is at most 1, so total is at least 1 and the division
            // cannot be by zero.
            return (float)visible / (float)total;
        } else {
            return 0.0F;
        }
    }

    @Override
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        // Eye height is zero, so the eye sits at the entity's position.
        return 0.0F;
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        // The base hit handling runs first. Damage and the push run only on the server.
        super.m_5790_(entityHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity target = entityHitResult.m_82443_();

            DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268576_), this, this.m_19749_());
            // Tries spellLevelDamage * 4 with a registry-built damage source. If the target
            // refuses it, the code retries with a built-in source at spellLevelDamage * 3. At
            // level 2 that is 8, then 6 as the fallback.
            if(!target.m_6469_(damagesource, (float) this.spellLevelDamage* 4)){
                target.m_6469_(this.m_269291_().m_269104_(this, this.m_19749_()), (float) this.spellLevelDamage* 3);
            }

            // The burst follows the damage whether the first or the second hit was accepted.
            this.explode();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        // Block hits burst and discard on both client and server; there is no side check here.
        explode();

        this.m_146870_();
    }

    /**
     * Counts ticks lived and is saved as "Life", so the lifetime continues across a reload.
     */
    public int life = 0;
    /**
     * Multiplier for entity-hit damage, saved as "SpellLevelDamage". It defaults to 1 when the
     * charge is built without a level.
     */
    public int spellLevelDamage = 1;

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // These keys must match the ones read back in the load method below.
        compoundTag.m_128405_("Life", this.life);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.life = compoundTag.m_128451_("Life");
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Life goes up by one each tick until it reaches getMaxLife. With 320, life is 320 after
        // tick 320, and the charge is discarded on tick 321.
        if(this.life >= this.getMaxLife()){
            this.m_146870_();
        }else {
            this.life = this.life + 1;
        }
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // A hit on a BulgeEntity returns before discard, so the charge keeps flying after the base
        // hit handling has already run for it.
        if(pResult.m_6662_() == HitResult.Type.ENTITY && ((EntityHitResult) pResult).m_82443_() instanceof BulgeEntity){
            return;
        }
        // The discard is done only on the server.
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    public int getMaxLife(){
        // Lifetime in ticks, checked by the tick method.
        return 320;
    }

    protected boolean shouldBurn() {
        // Always false for this charge.
        return false;
    }
    protected ParticleOptions getTrailParticle() {
        // Returns the registered NULL particle type as the trail.
        return BravirenVillageParticleTypes.NULL.get();
    }


    protected ClipContext.Block getClipType() {
        // Returns the OUTLINE block mode rather than COLLIDER.
        return ClipContext.Block.OUTLINE;
    }
    @Override
    public ItemStack m_7846_() {
        // No item stack is supplied, so an empty stack is returned.
        return ItemStack.f_41583_;
    }

    protected float getInertia() {
        // Air and liquid inertia are both 1, so the two values match.
        return 1F;
    }

    protected float getLiquidInertia() {
        return 1F;
    }

    public static final class WindChargeExplosionDamageCalculator extends ExplosionDamageCalculator {
        /**
         * Declines damage to every entity, whatever the explosion or entity.
         */
        public boolean shouldDamageEntity(Explosion explosion, Entity entity) {
            return false;
        }
    }
}
