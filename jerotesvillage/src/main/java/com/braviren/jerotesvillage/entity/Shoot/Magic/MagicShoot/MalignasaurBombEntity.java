/*
 * A magic bomb that bobs through the air and checks each tick for a nearby living entity its owner
 * may attack. On the first one found it hurts it, explodes and removes itself. It also records one
 * trail point per tick in a list the renderer reads through getTrailPoints, and prunes old points
 * by the bomb's life count. Damage level and explosion radius come from the shooter constructor,
 * and lastBreak sets off the same explosion without needing a target.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.MagicAboutEntity;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MalignasaurBombEntity extends MagicAboutEntity {

    public MalignasaurBombEntity(EntityType<? extends MalignasaurBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The direction is normalised to length 0.1, so an offset of (0, 2, 0) gives a yPower of 0.1.
     * A zero offset leaves the powers unset.
     */
    public MalignasaurBombEntity(EntityType<? extends MalignasaurBombEntity> entityType, double pX, double pY, double pZ, double pOffsetX, double pOffsetY, double pOffsetZ, Level pLevel) {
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
     * spellLevelDamage scales the random hit damage, and spellLevelExplode is the explosion
     * radius.
     */
    public MalignasaurBombEntity(int spellLevelDamage, float spellLevelExplode, Level worldIn, LivingEntity shooter, double x, double y, double z) {
        super(BravirenVillageEntityType.MALIGNASAUR_BOMB.get(), shooter, x, y, z, worldIn);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelExplode = spellLevelExplode;
    }

    @Override
    public void m_8119_() {


        // At volume 3, before the parent tick, on each tick the life count has reached the limit.
        if (this.life >= this.getMaxLife()) {
            this.m_5496_(SoundEvents.f_11773_, 3.0F, 1F);
        }



        super.m_8119_();

        // Only living entities touching the box grown by 0.4 on each side are candidates.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.4, 0.4, 0.4));
        for (LivingEntity target : list) {
            // A target must be within 8 blocks (64 squared), in line of sight of the bomb and
            // attackable by a living owner. With no living owner, nothing is hit.
            if (target != null && this.m_19749_() instanceof LivingEntity owner && this.m_20280_(target) <= 64 && Main.hasLineOfSightEntity(target, this) && !AttackFind.FindCanNotAttack(owner, target)) {
                DamageSource damagesource_ = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268722_), this, this.m_19749_());
                // Damage is the level multiplied by Main.randomReach called with bounds 1 and 6.
                target.m_6469_(damagesource_, spellLevelDamage * Main.randomReach(RandomSource.m_216327_(), 1, 6));
                // The NONE interaction means the blast breaks no blocks.
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, Level.ExplosionInteraction.NONE);
                this.m_5496_(BravirenSounds.SPELL, 3.0F, 1F);
                // The bomb is discarded on the first valid hit and stops there, so one target
                // takes the hit and one explosion goes off.
                this.m_146870_();
                break;
            }
        }

        // The trail the renderer draws: one point a tick where the bomb passed, each dropped 20
        // ticks of life after it was made (the renderer fades it out over those 20).
        this.trailPoints.add(new TrailPoint(new Vec3(this.f_19790_, this.f_19791_, this.f_19792_), this.m_20182_(), this.life));
        this.trailPoints.removeIf(point -> this.life - point.createdAt >= 20);

        // Bob up and down while gravity applies
        if (this.f_19797_ % 20 == 0 && !this.m_20068_()) {
            Vec3 movement = this.m_20184_();
            this.m_20334_(movement.f_82479_, -0.15, movement.f_82481_);
        }
        if (this.f_19797_ % 20 == 10 && !this.m_20068_()) {
            Vec3 movement = this.m_20184_();
            this.m_20334_(movement.f_82479_, 0.15, movement.f_82481_);
        }
    }

    @Override
    public void lastBreak() {
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(),this.spellLevelExplode, Level.ExplosionInteraction.NONE);
    }

    /**
     * This list is changed each tick and handed out as the live list, so readers see every
     * addition and removal directly.
     */
    private final List<TrailPoint> trailPoints = new java.util.ArrayList<>();

    public List<TrailPoint> getTrailPoints() {
        return this.trailPoints;
    }

    /** A point of the bomb's trail: where it was the tick before and at the tick the point was made. */
    public static class TrailPoint {
        private final Vec3 previous;
        private final Vec3 position;
        /** The bomb's life count when the point was made. */
        public final int createdAt;

        public TrailPoint(Vec3 previous, Vec3 position, int createdAt) {
            this.previous = previous;
            this.position = position;
            this.createdAt = createdAt;
        }

        /** The point's place between the two ticks at the partial tick. */
        public Vec3 getPosition(float partialTick) {
            // A linear blend, where partialTick 0 gives the previous point, 1 gives the current
            // one and 0.5 the midpoint.
            return this.previous.m_165921_(this.position, partialTick);
        }
    }

    public int getMaxLife() {
        return 240;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.GEMSTONE_BUBBLE.get();
    }

    /**
     * Falls back to a new bomb item stack when no item has been set.
     */
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.MALIGNASAUR_BOMB.get()) : itemstack;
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

}
