/*
 * A force spell ball whose explosion damages visible non-allied creatures within 6 blocks, may
 * knock them prone, pushes them away from the centre and shakes them with quake. It also throws
 * common items upward. Its life-bomb phase runs only on a server level, where it cracks the
 * ground, spreads an expanding neon-pink ring over ticks 1 to 12, drifts sparse dust until the
 * duration ends, and plays two timed sounds. The owner set by the two-argument constructor drives
 * the ally check and the damage and effect credit.
 */
package com.braviren.jerotesvillage.entity.Other.ShootTargetSpell;

import com.braviren.braviren.entity.Other.ShootTargetSpell.AbstractFireballEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

public class VirosaansForceBurstBallEntity extends AbstractFireballEntity {

    /**
     * Colours given as red, green and blue fractions from 0 to 1, the form DustParticleOptions
     * takes.
     */
    public static final Vector3f COLOR_CORE_FLASH = new Vector3f(1.0F, 0.92F, 0.96F);

    public static final Vector3f COLOR_BRIGHT_PINK = new Vector3f(1.0F, 0.30F, 0.70F);

    public static final Vector3f COLOR_PINK_PURPLE = new Vector3f(0.72F, 0.30F, 0.85F);

    public static final Vector3f COLOR_PALE_VIOLET = new Vector3f(0.78F, 0.68F, 0.95F);

    public static final Vector3f COLOR_NEON_PINK = new Vector3f(1.0F, 0.15F, 0.80F);

    public VirosaansForceBurstBallEntity(EntityType<? extends VirosaansForceBurstBallEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Without an owner the ally check in performExplosion is skipped, so every visible entity in
     * range is struck.
     */
    public VirosaansForceBurstBallEntity(Level level, LivingEntity livingEntity) {
        this((EntityType<? extends VirosaansForceBurstBallEntity>) BravirenVillageEntityType.VIROSAANS_FORCE_BURST_BALL.get(), level);
        this.setOwner(livingEntity);
    }

    @Override
    protected void performExplosion() {
        this.m_9236_().m_7605_(this, (byte) 3);
        // The damage source uses the force type, with the ball as direct cause and the owner as
        // attacker.
        DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.FORCE, this, this.m_269323_());
        float distance = 6;
        List<Entity> nearbyEntities = this.m_9236_().m_45976_(Entity.class, this.m_20191_().m_82377_(distance + 2, distance + 2, distance + 2));

        for (Entity hurt : nearbyEntities) {
            if (hurt.m_20270_(this) > distance) continue;
            // Strength is (24 - distance) / 2, for example 10.5 at 3 blocks. It scales the
            // size-based push and the item toss.
            float strength = (distance * 4 - this.m_20270_(hurt)) / 2;
            if (this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), hurt)) continue;
            float visibility = this.getSeenPercent(hurt, this);
            float damageMultiplier = Math.max(0.0F, visibility);
            // Visibility only filters out targets seen at 1% or less; it does not scale damage.
            if (damageMultiplier <= 0.01F) continue;

            if (hurt instanceof LivingEntity livingHurt) {
                // The first dice argument is 5 plus the spell level, so level 7 passes 12.
                boolean hurtApplied = hurt.m_6469_(damageSource, Main.rollDice(12 + this.getSpellLevel() - 7, 6, this.f_19796_));
                // Prone, for 120 ticks, needs both a landed hit and a failed saving throw; the
                // pushes below apply either way.
                if (hurtApplied && !EntityAndItemFind.savingSpellThrow(livingHurt)) {
                    if (!this.m_9236_().m_5776_()) {
                        livingHurt.m_147207_(new MobEffectInstance(BravirenMobEffects.PRONE.get(), 6 * 20, 0), this.m_269323_());
                    }
                }

                // A missing knockback-resistance attribute counts as 0 resistance.
                double knockResistance = livingHurt.m_21051_(Attributes.f_22278_) != null
                        ? livingHurt.m_21133_(Attributes.f_22278_) : 0.0D;
                // Resistance 0 gives a factor of 1.2; resistance 1 or more is floored at 0.2, so
                // no target is left fully unpushed.
                double knockFactor = Math.max(0.2D, 1.2D - knockResistance);

                // This push points away from the ball and grows with the offset. A target 3 blocks
                // east with no resistance gains 3 * 1.2 / 3 = 1.2 along x, and the vertical part
                // is divided by 8 instead of 3.
                livingHurt.m_20256_(livingHurt.m_20184_().m_82520_(
                        -(this.m_20185_() - livingHurt.m_20185_()) * knockFactor / 3,
                        -(this.m_20186_() - livingHurt.m_20186_()) * knockFactor / 8,
                        -(this.m_20189_() - livingHurt.m_20189_()) * knockFactor / 3
                ));
                // Only entities in these three size classes get this larger extra push. At 3
                // blocks east it adds 3 * 10.5 * 0.2 = 6.3 along x, on top of the first push.
                if (Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) {
                    livingHurt.m_20256_(livingHurt.m_20184_().m_82520_(
                            -(this.m_20185_() - hurt.m_20185_()) * strength * 0.2F,
                            -(this.m_20186_() - hurt.m_20186_()) * strength * 0.1F,
                            -(this.m_20189_() - hurt.m_20189_()) * strength * 0.2F
                    ));
                }
            }

            if (hurt instanceof ItemEntity itemEntity && itemEntity.m_32055_().m_41791_() == Rarity.COMMON) {
                itemEntity.m_20334_(0.0, strength / 6, 0.0);
            }
            // Quake is given to every living entity that passed the range, ally and visibility
            // checks, whether or not it was hurt or saved. The ball is its source.
            if (hurt instanceof LivingEntity livingHurt) {
                if (!livingHurt.m_9236_().f_46443_) {
                    livingHurt.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 6 * 20, 0, false, false), this);
                }
            }
        }
        // Stops the ball in place after the blast.
        this.m_20334_(0.0, 0.0, 0.0);
    }

    @Override
    protected void onLifeBomb(int tick) {
        // All effects below are server-side particles and sounds, so a client level does nothing
        // here.
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        // On tick 8 the ground is made uneven around the ball's block position, with 4.0 passed as
        // the size.
        if (tick == 8) {
            Main.spawnUnevenBlockByPos(
                    serverLevel,
                    BlockPos.m_274446_(this.m_20182_()),
                    4.0F
            );
        }
        if (tick >= 1 && tick <= 12) {
            // The ring radius grows linearly to 4 blocks at t = 0.6 s. Tick 6 gives 4 * 0.3 / 0.6
            // = 2, and tick 12 reaches the 4-block cap.
            float t = tick / 20.0F;
            float ringRadiusBlocks = Mth.m_14036_(4.0F * (t / 0.6F), 0.0F, 4.0F);
            int sparkCount = 14;
            for (int j = 0; j < sparkCount; ++j) {
                // The 14 sparks sit evenly spaced, and the whole ring turns 0.35 radians each
                // tick.
                float angle = (float) ((j / (double) sparkCount) * Math.PI * 2 + tick * 0.35F);
                double x = this.m_20185_() + ringRadiusBlocks * Math.cos(angle);
                double z = this.m_20189_() + ringRadiusBlocks * Math.sin(angle);
                serverLevel.m_8767_(
                        new DustParticleOptions(COLOR_NEON_PINK, 1.1F),
                        x, this.m_20186_() + 0.25, z,
                        1, 0.05, 0.02, 0.05, 0.0
                );
            }
            // On even ticks a small puff spreads across 0.4 of the current ring radius.
            if (tick % 2 == 0) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123771_,
                        this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(),
                        3,
                        ringRadiusBlocks * 0.4, 0.1, ringRadiusBlocks * 0.4,
                        0.0D
                );
            }
        }
        // After the ring, every fifth tick until the duration ends puts two dust motes at random
        // offsets: up to 2 blocks sideways and 0.3 to 1.8 blocks up.
        if (tick > 12 && tick < this.lifeBombDuration() && tick % 5 == 0) {
            for (int j = 0; j < 2; ++j) {
                double ox = (this.f_19796_.m_188500_() - 0.5) * 4;
                double oz = (this.f_19796_.m_188500_() - 0.5) * 4;
                double oy = 0.3 + this.f_19796_.m_188500_() * 1.5;
                serverLevel.m_8767_(
                        new DustParticleOptions(COLOR_NEON_PINK, 0.7F),
                        this.m_20185_() + ox, this.m_20186_() + oy, this.m_20189_() + oz,
                        1, 0.02, 0.01, 0.02, 0.0
                );
            }
        }
        // The low-pitched burst sound plays on the first life-bomb tick, and a louder high-pitched
        // one follows at tick 5.
        if (tick == 1) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, this.m_5720_(), 4.0F, 0.5F);
        }
        if (tick == 5) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_144243_, this.m_5720_(), 8.0F, 1.6F);
        }
    }

    @Override
    protected int lifeBombOnsetTick() {
        return 1;
    }

    /**
     * This value also bounds the lingering dust loop in onLifeBomb, so changing it changes how
     * long that dust lasts.
     */
    @Override
    protected int lifeBombDuration() {
        return 140;
    }

    @Override
    protected int trailMaxLife() {
        return 10;
    }

    @Override
    protected int trailMaxPoints() {
        return 10;
    }

    /**
     * The two beam light colours are written as packed RGB hex values.
     */
    @Override
    public int beamLightI() {
        return 0xC04E72;
    }

    @Override
    public int beamLightII() {
        return 0xFFCED6;
    }
}
