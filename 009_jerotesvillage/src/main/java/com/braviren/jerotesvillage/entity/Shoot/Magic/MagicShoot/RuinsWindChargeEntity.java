/*
 * A wind-charge spell projectile that flies straight, damages the entity it hits and then bursts
 * in a gust explosion, or bursts when it strikes a block. Hits and bursts run only on the server.
 * The explosion is given a damage calculator that returns false for every entity, so the burst
 * moves things without hurting them. The life counter goes up once per tick and removes the charge
 * at getMaxLife, and both it and the damage level are saved and loaded with the entity. explodes
 * and getSeenPercent are static helpers for a manual push whose force scales with distance and
 * with how much of each entity has a clear line to the centre.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.entity.magic.MagicAbstractHurtingProjectile;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.jerotesvillage.entity.MagicSummoned.Bulge.BulgeEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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

public class RuinsWindChargeEntity extends MagicAbstractHurtingProjectile implements ItemSupplier {

    /**
     * One shared instance with no state, passed to every burst that explode sets off.
     */
    public static final WindChargeExplosionDamageCalculator EXPLOSION_DAMAGE_CALCULATOR = new WindChargeExplosionDamageCalculator();

    public RuinsWindChargeEntity(EntityType<? extends RuinsWindChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The offset is normalised and scaled to 0.1, so (3, 0, 4) has length 5 and gives powers 0.06,
     * 0 and 0.08. A zero offset skips the division and leaves the powers at their defaults.
     */
    public RuinsWindChargeEntity(EntityType<? extends RuinsWindChargeEntity> entityType, double pX, double pY, double pZ, double pOffsetX, double pOffsetY, double pOffsetZ, Level pLevel) {
        this(entityType, pLevel);
        this.m_7678_(pX, pY, pZ, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(pOffsetX * pOffsetX + pOffsetY * pOffsetY + pOffsetZ * pOffsetZ);
        if (d0 != 0.0D) {
            this.xPower = pOffsetX / d0 * 0.1D;
            this.yPower = pOffsetY / d0 * 0.1D;
            this.zPower = pOffsetZ / d0 * 0.1D;
        }

    }

    /**
     * The entity type is fixed here, and spellLevelDamage sets the hit damage and is what
     * getSpellLevel returns.
     */
    public RuinsWindChargeEntity(int spellLevelDamage, Level worldIn, LivingEntity shooter, double x, double y, double z) {
        super(BravirenVillageEntityType.RUINS_WIND_CHARGE.get(), shooter, x, y, z, worldIn);
        this.spellLevelDamage = spellLevelDamage;
    }

    /**
     * Uses the type's width and height but sinks the box 0.15 below the position, so it spans
     * y-0.15 to y-0.15+height and half the width each way in x and z.
     */
    protected AABB m_142242_() {
        float f = this.m_6095_().m_20680_().f_20377_ / 2.0F;
        float f1 = this.m_6095_().m_20680_().f_20378_;
        float f2 = 0.15F;
        return new AABB(this.m_20182_().f_82479_ - (double)f, this.m_20182_().f_82480_ - (double)0.15F, this.m_20182_().f_82481_ - (double)f, this.m_20182_().f_82479_ + (double)f, this.m_20182_().f_82480_ - (double)0.15F + (double)f1, this.m_20182_().f_82481_ + (double)f);
    }

    /**
     * Two charges never collide, so charges in flight pass through each other.
     */
    @Override
    public boolean m_7337_(Entity pCollidedEntity) {
        return pCollidedEntity instanceof RuinsWindChargeEntity ? false : super.m_7337_(pCollidedEntity);
    }

    /**
     * A charge can never hit another charge.
     */
    @Override
    protected boolean m_5603_(Entity pTarget) {
        return pTarget instanceof RuinsWindChargeEntity ? false : super.m_5603_(pTarget);
    }

    /**
     * The radius is 3 plus a random fraction in [0, 1), and the BLOW interaction with GUST
     * particles and the wind-burst sound makes the gust.
     */
    public static void explode(Entity source) {
        source.m_9236_().m_255039_(source, (DamageSource)null, EXPLOSION_DAMAGE_CALCULATOR, source.m_20185_(), source.m_20186_(), source.m_20189_(), (float)(3.0 + RandomSource.m_216327_().m_188500_()), false, Level.ExplosionInteraction.BLOW, BravirenVillageParticleTypes.GUST.get(), ParticleTypes.f_303377_, BravirenSounds.WIND_BURST);
    }

    // Pushes nearby entities away like an explosion, without damaging them
    public static void explodes(Entity entity) {

        // This uses the same 3-to-4 strength as explode. The reach f2 is twice that, 6 to 8
        // blocks, and the search box adds one more block each way.
        float pPower = (float)(3.0 + RandomSource.m_216327_().m_188500_());

        float f2 = pPower * 2.0F;
        int minX = Mth.m_14107_(entity.m_20185_() - (double)f2 - (double)1.0F);
        int maxX = Mth.m_14107_(entity.m_20185_() + (double)f2 + (double)1.0F);
        int minY = Mth.m_14107_(entity.m_20186_() - (double)f2 - (double)1.0F);
        int maxY = Mth.m_14107_(entity.m_20186_() + (double)f2 + (double)1.0F);
        int minZ = Mth.m_14107_(entity.m_20189_() - (double)f2 - (double)1.0F);
        int maxZ = Mth.m_14107_(entity.m_20189_() + (double)f2 + (double)1.0F);
        List<Entity> list = entity.m_9236_().m_45933_(entity, new AABB(minX, minY, minZ, maxX, maxY, maxZ));
        Vec3 center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());

        for(int index = 0; index < list.size(); ++index) {
            Entity other = list.get(index);
            // Entities farther than f2 are skipped. With f2 at 7, an entity 3.5 away gets a ratio
            // of 0.5.
            double distanceRatio = Math.sqrt(other.m_20238_(center)) / (double)f2;
            if (!(distanceRatio > (double)1.0F)) {
                // Primed TNT is measured from its feet and every other entity from eye height.
                double targetY = other instanceof PrimedTnt ? other.m_20186_() : other.m_20188_();
                double targetZ = other.m_20189_();
                Vec3 direction = new Vec3(other.m_20185_() - entity.m_20185_(), targetY - entity.m_20186_(), targetZ - entity.m_20189_());
                double magnitude = direction.m_82553_();
                // An entity exactly at the centre has no direction to be pushed in, so it is
                // skipped rather than normalising a zero vector.
                if (!(magnitude == (double)0.0F)) {
                    direction = direction.m_82541_();
                    double seenPercent = getSeenPercent(center, other);
                    // Continuing the example, a ratio of 0.5 with a fully clear view gives a force
                    // of 0.5, which halves again if half the sample points are blocked. Living
                    // entities then have it reduced by their protection enchantments.
                    double force = (1.0D - distanceRatio) * seenPercent;
                    if (other instanceof LivingEntity livingentity) {
                        force = ProtectionEnchantment.m_45135_(livingentity, force);
                    }

                    Vec3 velocity = direction.m_82490_(force);
                    // The push is added to the entity's current motion rather than replacing it.
                    other.m_20256_(other.m_20184_().m_82549_(velocity));
                    if (other instanceof Player) {
                        Player player = (Player)other;
                        if (!player.m_5833_() && (!player.m_7500_() || !player.m_150110_().f_35935_)) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Samples a grid of points over the entity's box and returns the fraction whose collider ray
     * to center is unblocked; fluids are ignored. Each step is 1/(2·size+1), so a 0.6 by 1.8 by
     * 0.6 box gets steps of about 0.45, 0.22 and 0.45, giving 3, 5 and 3 samples, 45 rays in all.
     */
    public static float getSeenPercent(Vec3 center, Entity entity) {
        AABB aabb = entity.m_20191_();
        double stepX = 1.0D / ((aabb.f_82291_ - aabb.f_82288_) * 2.0D + 1.0D);
        double stepY = 1.0D / ((aabb.f_82292_ - aabb.f_82289_) * 2.0D + 1.0D);
        double stepZ = 1.0D / ((aabb.f_82293_ - aabb.f_82290_) * 2.0D + 1.0D);
        // Centres the grid in x and z. With a step of 0.4545, two whole steps cover 0.909, which
        // leaves a shift of 0.045.
        double offsetX = (1.0D - Math.floor(1.0D / stepX) * stepX) / 2.0D;
        double offsetZ = (1.0D - Math.floor(1.0D / stepZ) * stepZ) / 2.0D;
        // A negative step only comes from an inverted box, and in that case the method returns 0
        // instead of looping.
        if (!(stepX < 0.0D) && !(stepY < 0.0D) && !(stepZ < 0.0D)) {
            int visible = 0;
            int total = 0;

            for(double fracX = 0.0D; fracX <= 1.0D; fracX += stepX) {
                for(double fracY = 0.0D; fracY <= 1.0D; fracY += stepY) {
                    for(double fracZ = 0.0D; fracZ <= 1.0D; fracZ += stepZ) {
                        double x = Mth.m_14139_(fracX, aabb.f_82288_, aabb.f_82291_);
                        double y = Mth.m_14139_(fracY, aabb.f_82289_, aabb.f_82292_);
                        double z = Mth.m_14139_(fracZ, aabb.f_82290_, aabb.f_82293_);
                        Vec3 point = new Vec3(x + offsetX, y, z + offsetZ);
                        if (entity.m_9236_().m_45547_(new ClipContext(point, center, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_6662_() == HitResult.Type.MISS) {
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
     * Eye height is zero, so the eye and the feet are at the same point.
     */
    @Override
    protected float m_6380_(Pose pPose, EntityDimensions pSize) {
        return 0.0F;
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            DamageSource damagesource_ = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268576_), this, this.m_19749_());
            // First tries 4 per damage level with the first source. Only if that hit is refused
            // does it fall back to 3 per level with the second source, so level 2 deals 8, or else
            // 6.
            if (!entity.m_6469_(damagesource_, spellLevelDamage * 4.0F)) {
                entity.m_6469_(this.m_269291_().m_269104_(this, m_19749_()), spellLevelDamage * 3.0F);
            }
            // The burst follows whether or not either damage call landed.
            explode(this);

        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);


        // The burst happens on the server, but the discard below runs on both sides.
        if (!this.m_9236_().f_46443_) {
            explode(this);
        }
        this.m_146870_();
    }

    /**
     * Ticks lived so far. It is saved under Life, so a reloaded charge keeps its remaining time.
     */
    public int life = 0;
    /**
     * Multiplier for hit damage. It stays at 1 for charges built without a level.
     */
    public int spellLevelDamage = 1;

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Life", this.life);
        compound.m_128405_("SpellLevelDamage", this.spellLevelDamage);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.life = compound.m_128451_("Life");
        this.spellLevelDamage = compound.m_128451_("SpellLevelDamage");
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // This is checked after the parent tick, so the charge is removed on the tick its life
        // count reaches 320.
        if (this.life >= this.getMaxLife()) {
            this.m_146870_();
        } else {
            ++this.life;
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // On the server, any hit other than one on a BulgeEntity removes the charge. The parent's
        // handling runs first in both cases.
        if (hitResult.m_6662_() == HitResult.Type.ENTITY && ((EntityHitResult)hitResult).m_82443_() instanceof BulgeEntity) {
            // Hitting a bulge does not consume the charge
        } else{
            if (!this.m_9236_().f_46443_) {
                this.m_146870_();
            }
        }
    }

    protected boolean shouldBurn() {
        return false;
    }

    public int getMaxLife() {
        return 320;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.NULL.get();
    }

    /**
     * Block hits are traced against outline shapes, not collision shapes.
     */
    protected ClipContext.Block getClipType() {
        return ClipContext.Block.OUTLINE;
    }

    @Override
    public ItemStack m_7846_() {
        return ItemStack.f_41583_;
    }

    /**
     * Returns 1 here and from getLiquidInertia, the same value for air and for liquid.
     */
    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }

    public int getSpellLevel() {
        return this.spellLevelDamage;
    }

    /**
     * Used by explode so the burst moves entities but deals them no damage.
     */
    public static final class WindChargeExplosionDamageCalculator extends ExplosionDamageCalculator {
        public boolean m_304921_(Explosion explosion, Entity entity) {
            return false;
        }
    }

}
