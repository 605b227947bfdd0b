/*
 * Runs a lit bomb that counts down a synced fuse. Each tick, m_8119_ moves it with gravity and
 * drag, and on a shrinking interval fires a pulse: shock pushes and redirects nearby creatures,
 * shockGlass rings drums and bells, shatters glass-named blocks into thrown glass balls and drops
 * nearby blocks, and explodeAbout spawns particle shapes. When the fuse reaches zero, m_32103_
 * breaks blocks in four nested boxes, lifts, pushes and damages entities within 48 blocks, and
 * then calls the level's explosion with power 12. Across ticks the state lives in shockTick, the
 * synced fuse and block state, and the owner field. Fuse, shockTick and block state persist
 * through m_7380_ and m_7378_.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.entity.TameMobEntity;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.block.BrightGrassland.BrightLandDrum;
import com.braviren.jerotesvillage.entity.Shoot.ThrowingBall.BaseThrowingBallEntity;
import com.braviren.jerotesvillage.entity.Shoot.ThrowingBall.GlassThrowingBallEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.Other;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PrimedSerponClassicalBombEntity extends PrimedTnt implements TraceableEntity {
    /**
     * Remaining fuse ticks, read and written only through m_32100_ and m_32085_; m_8097_ registers
     * it with a default of 240.
     */
    private static final EntityDataAccessor<Integer> DATA_FUSE_ID = SynchedEntityData.m_135353_(PrimedSerponClassicalBombEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Block state shown for the bomb, defaulting to the bomb block's default state and saved under
     * "block_state".
     */
    private static final EntityDataAccessor<BlockState> DATA_BLOCK_STATE_ID = SynchedEntityData.m_135353_(PrimedSerponClassicalBombEntity.class, EntityDataSerializers.f_135034_);

    /**
     * Credited source of the blast damage. The spawning constructor sets it and m_20361_ copies
     * it; m_7380_ never writes it, so a bomb read back from a tag has no owner unless m_20361_
     * supplies one.
     */
    @Nullable
    private LivingEntity owner;
    /**
     * Ticks counted since the last pulse; reset to 0 when a pulse fires and saved as "ShockTick".
     */
    private int shockTick;

    public PrimedSerponClassicalBombEntity(EntityType<? extends PrimedSerponClassicalBombEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19850_ = true;
    }

    /**
     * Builds a bomb at x, y, z with a random horizontal heading d in [0, 2π) and a motion of 0.02
     * sideways and 0.2 upward; for example d = π/2 gives motion (-0.02, 0.2, about 0). The fuse
     * starts at 240.
     */
    public PrimedSerponClassicalBombEntity(Level level, double x, double y, double z, @Nullable LivingEntity livingEntity) {
        this((EntityType)BravirenVillageEntityType.SERPON_CLASSICAL_BOMB.get(), level);
        this.m_6034_(x, y, z);
        // The constant is 2π held as a float and widened to double.
        double d = level.f_46441_.m_188500_() * 6.2831854820251465;
        this.m_20334_(-Math.sin(d) * 0.02, (double)0.2F, -Math.cos(d) * 0.02);
        this.m_32085_(240);
        // Sets f_19854_, f_19855_ and f_19856_ to the start coordinates together with the
        // position.
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.owner = livingEntity;
    }

    protected void m_8097_() {
        // 240 matches the value the spawning constructor passes to m_32085_, so both construction
        // paths start from the same fuse.
        this.m_20088_().m_135372_(DATA_FUSE_ID, 240);
        this.m_20088_().m_135372_(DATA_BLOCK_STATE_ID, ((Block) BravirenVillageBlocks.SERPON_CLASSICAL_BOMB.get()).m_49966_());
    }

    protected MovementEmission m_142319_() {
        return MovementEmission.NONE;
    }

    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    @Override
    public void m_8119_() {
        this.shockTick++;
        // Shock interval shrinks from 60 down to 2 ticks as the entity ages
        int shockTickLength = (int) Mth.m_14008_((double)60.0F - ((double)this.f_19797_ / 240.0F * 58.0F), 2.0F, 60.0F);
        // The check uses >= rather than ==, so a pulse still fires on the next tick when the
        // interval shrinks below the current count.
        if (this.shockTick >= shockTickLength) {
            this.shockTick = 0;
            this.shock();
            this.shockGlass(shockTickLength);
            this.explodeAbout();
            // Plays at volume 20 with a random pitch in [0.8, 1.2), the same pitch formula the
            // detonation sounds use.
            m_9236_().m_6263_((Player)null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12090_, m_5720_(), 20.0F, (float)((double)0.8F + Math.random() * (double)0.4F));
            m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.SERPON_PIKE_DOWN.get(), m_20185_(), m_20186_(), m_20189_(), 0, 0.01, 0);
            m_9236_().m_7106_((ParticleOptions)BravirenVillageParticleTypes.SERPON_PIKE.get(), m_20185_(), m_20186_(), m_20189_(), 0, 0.01, 0);
        }

        if (!this.m_20068_()) {
            // Subtracts 0.04 from vertical motion each tick before the move, unless m_20068_ is
            // true.
            this.m_20256_(this.m_20184_().m_82520_((double)0.0F, -0.04, (double)0.0F));
        }

        // Moves first, then scales motion by 0.98. When m_20096_ holds, horizontal motion is
        // multiplied by 0.7 and vertical motion by -0.5, so a landing bounces back up at half
        // speed.
        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.m_20256_(this.m_20184_().m_82490_((double)0.98F));
        if (this.m_20096_()) {
            this.m_20256_(this.m_20184_().m_82542_((double)0.7F, -0.5, (double)0.7F));
        }

        // Counts the fuse down by one per tick. A bomb from the spawning constructor therefore
        // detonates after 240 ticks, which is when the pulse interval reaches its floor of 2.
        int i = this.m_32100_() - 1;
        this.m_32085_(i);
        if (i <= 0) {
            m_9236_().m_6263_((Player)null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12089_, m_5720_(), 40.0F, (float)((double)0.8F + Math.random() * (double)0.4F));
            m_9236_().m_6263_((Player)null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_11913_, m_5720_(), 40.0F, (float)((double)0.8F + Math.random() * (double)0.4F));
            // m_32103_ runs before m_146870_, so the blast still sees this entity's position and
            // owner.
            this.m_32103_();
            this.m_146870_();
        } else {
            this.m_20073_();
            if (this.m_9236_().f_46443_) {
                // This particle is spawned only when f_46443_ is true, half a block above the
                // bomb.
                this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + (double)0.5F, this.m_20189_(), (double)0.0F, (double)0.0F, (double)0.0F);
            }
        }

    }

    /**
     * Gathers living entities within the bounding box inflated by 64 on every axis. For each one
     * whose m_21223_ is at most 300, it may push it, stand up sitting tamed mobs, call m_5796_
     * when m_5803_ holds, apply QUAKE for 40 ticks and send pathfinding mobs to a new spot. It
     * always returns true.
     */
    public boolean shock() {
        List<LivingEntity> livingEntityList = m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(64.0, 64.0, 64.0));
        double closestDistance = Double.MAX_VALUE;

        int max = 32;
        int count = 0;

        for (LivingEntity livingEntity : livingEntityList) {
            if (livingEntity == null || !((double)this.m_20280_(livingEntity) <= closestDistance) || !(livingEntity.m_21223_() <= 300)) {
                continue;
            }
            double KnockbackResistance;
            if (livingEntity.m_21051_(Attributes.f_22278_) != null) {
                KnockbackResistance = livingEntity.m_21133_(Attributes.f_22278_);
            } else {
                KnockbackResistance = 0.0F;
            }
            // Knockback factor: resistance 0 gives 1.3, resistance 0.5 gives 0.8, and any
            // resistance of 1.0 or more gives the floor of 0.3.
            double KnockbackProcess = Math.max(0.3, 1.3 - KnockbackResistance);
            if (Main.mobSizeSmall(livingEntity) || Main.mobSizeMedium(livingEntity) || Main.mobSizeLarge(livingEntity)) {
                if (this.m_20280_(livingEntity) <= 32) {
                    livingEntity.m_6853_(false);
                    // Adds (entity - bomb) × factor / 3 horizontally and / 4 vertically, pushing
                    // away from the bomb; for example an entity 3 blocks east with factor 1.3
                    // gains 1.3 in x. This happens only when m_20280_ is at most 32 and one of the
                    // Main size checks passes.
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(-(m_20185_() - livingEntity.m_20185_()) * KnockbackProcess / 3.0, -(m_20186_() - livingEntity.m_20186_()) * KnockbackProcess / 4.0, -(m_20189_() - livingEntity.m_20189_()) * KnockbackProcess / 3.0));
                }
            }
            if (livingEntity instanceof TamableAnimal tamableAnimal) {
                // Both tame branches change the sitting state only when the entity's level has
                // f_46443_ false.
                if (tamableAnimal.m_21825_() && !tamableAnimal.m_9236_().f_46443_) {
                    tamableAnimal.m_21839_(false);
                }
            }
            if (livingEntity instanceof TameMobEntity tameMob) {
                if (tameMob.isInSittingPose() && !tameMob.m_9236_().f_46443_) {
                    tameMob.setOrderedToSit(false);
                }
            }
            if (livingEntity.m_5803_()) {
                livingEntity.m_5796_();
            }
            if (!livingEntity.m_9236_().f_46443_) {
                livingEntity.m_147207_(new MobEffectInstance((MobEffect) BravirenMobEffects.QUAKE.get(), 40, 0, false, false),this);
            }
            if (livingEntity instanceof PathfinderMob pathfinderMob) {
                for (int i = 0; i < 10; i++) {
                    // Tries up to 10 candidate spots from LandRandomPos.m_148521_ with 64, 64 and
                    // the bomb position, skipping attempts that return null.
                    Vec3 vec3 = LandRandomPos.m_148521_(pathfinderMob, 64, 64, m_20182_());
                    if (vec3 == null) {
                        continue;
                    }
                    boolean blNow = true;
                    if (pathfinderMob.m_21573_().m_26567_() != null) {
                        Vec3 vec3Now = new Vec3((double) pathfinderMob.m_21573_().m_26567_().m_123341_(), (double) pathfinderMob.m_21573_().m_26567_().m_123342_(), (double) pathfinderMob.m_21573_().m_26567_().m_123343_());
                        // A candidate is rejected when it is no farther from the bomb than the
                        // mob's current m_26567_ target, so a mob already heading farther away
                        // keeps its route.
                        if (vec3.m_82554_(m_20182_()) <= vec3Now.m_82554_(m_20182_())) {
                            blNow = false;
                        }
                    }
                    // The candidate must also be farther from the bomb than m_20270_(this), and
                    // either farther from the bomb than from the mob or among the first two
                    // attempts. The first accepted candidate sends the mob there at speed 1.5.
                    if (blNow && vec3.m_82554_(m_20182_()) > (double) pathfinderMob.m_20270_(this) && (vec3.m_82554_(m_20182_()) > vec3.m_82554_(pathfinderMob.m_20182_()) || i < 2)) {
                        pathfinderMob.m_21573_().m_26519_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.5);
                        count++;
                        break;
                    }
                }
            }
            // Once 32 mobs have been redirected the outer loop stops, so later entities in the
            // list get no push, no effect and no redirect on this pulse.
            if (count < max) {
                continue;
            }
            break;
        }
        return true;
    }

    public boolean shockGlass(int shockTickLength) {
        // The 64-sized box is scanned block by block on every pulse, so its cost grows with the
        // cube of that size and becomes heaviest as the interval shrinks to 2 ticks.
        AABB aabb = AABB.m_165882_(new Vec3(m_20185_(), m_20186_(), m_20189_()), 64, 64, 64);
        AABB aabbDown = AABB.m_165882_(new Vec3(m_20185_(), m_20186_(), m_20189_()), 6, 6, 6);

        // All block changes here run only on a ServerLevel.
        if (m_9236_() instanceof ServerLevel level) {
            for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                BlockState sta = level.m_8055_(blockPos);
                float blockDestroySpeed = sta.m_60800_(level, blockPos);
                if (sta.m_60734_() instanceof BrightLandDrum) {
                    // Pitch rises as pulses speed up: an interval of 60 gives (17 - 12) × 0.1 +
                    // 0.1 = 0.6, and an interval of 2 gives (17 - 0.4) × 0.1 + 0.1 = 1.76.
                    float pitch = ((17.0F - (float) shockTickLength / 5F) * 0.1F) + 0.1F;
                    float loudness = 10F;
                    // Loudness doubles from 10 to 20 when the block under the drum is
                    // Blocks.f_50616_.
                    if (m_9236_().m_8055_(blockPos.m_7495_()).m_60734_() == Blocks.f_50616_) {
                        loudness = 20F;
                    }
                    // Passes pitch as the first offset argument with a count of 0.
                    level.m_8767_(ParticleTypes.f_123758_, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 1.2, blockPos.m_123343_() + 0.5, 0, pitch, 0, 0, 0);
                    m_9236_().m_6263_((Player) null, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), BravirenVillageSounds.BRIGHT_LAND_DRUM, SoundSource.BLOCKS, loudness, pitch);
                    m_9236_().m_142346_(null, GameEvent.f_157792_, blockPos);
                }
                if (sta.m_60734_() instanceof BellBlock bellBlock) {
                    bellBlock.m_152188_(this, level, blockPos, null);
                }
                Block blocks = sta.m_60734_();
                ResourceLocation resourceLocation = BuiltInRegistries.f_256975_.m_7981_(blocks);
                if (resourceLocation != null) {
                    // Matches any block whose registry path contains "glass" and that is not air.
                    if (resourceLocation.m_135815_().contains("glass")) {
                        if (!sta.m_60795_()) {
                            // Only destroy speeds strictly between 0 and 30 qualify. The block is
                            // destroyed with drops and replaced by a GlassThrowingBallEntity at
                            // its center that carries the block's item, with speedDamage 4.5 and
                            // addMaxBackCount 6.
                            if (blockDestroySpeed < 30 && blockDestroySpeed > 0) {
                                level.m_46953_(blockPos, true, this);
                                BaseThrowingBallEntity throwItemyEntity = new GlassThrowingBallEntity(m_9236_(), blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5);
                                throwItemyEntity.m_37446_(new ItemStack(blocks.m_5456_()));
                                throwItemyEntity.speedDamage = 4.5;
                                throwItemyEntity.addMaxBackCount = 6;
                                m_9236_().m_7967_(throwItemyEntity);
                            }
                        }
                    }
                }
            }
            // In the 6-sized box around the bomb, every position except the bomb block itself goes
            // to Other.spawnEarthquakeFallingBlockByPos, air positions included.
            for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(aabbDown.f_82288_), Mth.m_14107_(aabbDown.f_82289_), Mth.m_14107_(aabbDown.f_82290_), Mth.m_14107_(aabbDown.f_82291_), Mth.m_14107_(aabbDown.f_82292_), Mth.m_14107_(aabbDown.f_82293_))) {
                BlockState sta = level.m_8055_(blockPos);
                if(sta.m_60734_() != BravirenVillageBlocks.SERPON_CLASSICAL_BOMB.get()) {
                    Other.spawnEarthquakeFallingBlockByPos(level, blockPos);
                }
            }
        }
        return true;
    }

    /**
     * A block is broken only when it is not air, m_76178_ holds for its fluid, a random float
     * beats destroyChance, its destroy speed lies strictly between 0 and 14, and it is not the
     * drum, Blocks.f_50077_ or the bomb. So destroyChance is the share of blocks that survive:
     * 0.25 lets about 75% through.
     */
    private void processExplosionArea(ServerLevel level, AABB aabb, float destroyChance, int index) {
        for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
            BlockState sta = level.m_8055_(blockPos);
            FluidState fl = level.m_6425_(blockPos);
            float blockDestroySpeed = sta.m_60800_(level, blockPos);
            if (!sta.m_60795_() && fl.m_76178_() && this.f_19796_.m_188501_() > destroyChance && blockDestroySpeed < 14 && blockDestroySpeed > 0 && sta.m_60734_() != BravirenVillageBlocks.BRIGHT_LAND_DRUM.get() && sta.m_60734_() != Blocks.f_50077_ && sta.m_60734_() != BravirenVillageBlocks.SERPON_CLASSICAL_BOMB.get()) {
                // Only the innermost area (index 0) turns blocks into falling blocks. A second
                // roll above destroyChance picks the Main helper; otherwise it picks the
                // earthquake helper.
                if (index == 0) {
                    if (this.f_19796_.m_188501_() > destroyChance) {
                        Main.spawnMinecraftFallingBlockByPos(level, blockPos);
                    } else {
                        Other.spawnEarthquakeFallingBlockByPos(level, blockPos);
                    }
                }
                if (sta.m_204336_(BlockTags.f_278411_) || sta.m_204336_(BlockTags.f_144274_) || sta.m_204336_(BlockTags.f_144266_) || sta.m_204336_(BlockTags.f_144267_) || sta.m_204336_(BlockTags.f_215823_) || sta.m_204336_(BlockTags.f_278411_) || sta.m_204336_(BlockTags.f_278394_)) {
                    // Tagged blocks are replaced with Blocks.f_50016_ through m_7731_ with flag 3,
                    // without the m_46953_ drops that the other blocks get.
                    level.m_7731_(blockPos, Blocks.f_50016_.m_49966_(), 3);
                } else {
                    level.m_46953_(blockPos, true, this);
                }
                // After the break, a position with a non-air block beneath it is set to
                // Blocks.f_50083_'s default state with flag 2.
                if (!level.m_8055_(blockPos.m_7495_()).m_60795_()) {
                    level.m_7731_(blockPos, Blocks.f_50083_.m_49966_(), 2);
                }
            } else {
                // Positions that fail the break test still reach the earthquake helper when index
                // is 0, air included.
                if (index == 0) {
                    Other.spawnEarthquakeFallingBlockByPos(level, blockPos);
                }
            }
        }
    }

    /**
     * Spawns only particles and changes no blocks or entities; m_8119_ calls it on each pulse.
     */
    public void explodeAbout() {
        m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.EARTHQUAKE.get(), m_20185_(), m_20186_() + 0.1, m_20189_(), 0, 0.05, 0);
        m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.EARTHQUAKE.get(), m_20185_(), m_20186_() + 0.1, m_20189_(), 0, 0.1, 0);

        // Center sits at the y given by m_20227_(0.5), keeping the bomb's x and z.
        Vec3 center = this.m_20182_().m_82520_(0, this.m_20227_(0.5) - this.m_20186_(), 0);

        // Places 240 points on a sphere of radius 12 around center and moves each inward at speed
        // 0.15, so the sphere collapses toward the bomb.
        for (int i = 0; i < 240; i++) {
            double radius = 12;
            double theta = Math.random() * Math.PI * 2;
            double phi = Math.random() * Math.PI;
            double offsetX = radius * Math.sin(phi) * Math.cos(theta);
            double offsetY = radius * Math.cos(phi);
            double offsetZ = radius * Math.sin(phi) * Math.sin(theta);
            Vec3 particlePos = center.m_82520_(offsetX, offsetY, offsetZ);
            Vec3 direction = center.m_82546_(particlePos).m_82541_();
            double speed = 0.15;
            Vec3 velocity = direction.m_82490_(speed);
            m_9236_().m_7106_(ParticleTypes.f_123744_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
        }
        for (int i = 0; i < 100; i++) {
            // Scatters 100 particles in a 6-wide cube around the bomb.
            double x = (this.f_19796_.m_188500_() - 0.5) * 6.0;
            double y = (this.f_19796_.m_188500_() - 0.5) * 6.0;
            double z = (this.f_19796_.m_188500_() - 0.5) * 6.0;
            this.m_9236_().m_7106_(ParticleTypes.f_123747_, this.m_20185_() + x, this.m_20186_() + y, this.m_20189_() + z, 0, 0, 0);
        }

        // Places 200 particles on a flat ring 4 to 10 blocks out at the bomb's height.
        for (int i = 0; i < 200; i++) {
            double angle = Math.random() * Math.PI * 2;
            double dist = 4.0 + Math.random() * 6.0;
            double sx = this.m_20185_() + Math.cos(angle) * dist;
            double sz = this.m_20189_() + Math.sin(angle) * dist;
            this.m_9236_().m_7106_(ParticleTypes.f_123777_, sx, this.m_20186_(), sz, 0, 0.05, 0);
        }

        for (int i = 0; i < 300; i++) {
            double height = Math.random() * 20.0;

            // Radius grows with sqrt(height / 20) × 6, widening the column upward; for example
            // height 5 gives sqrt(0.25) × 6 = 3, and height 20 gives 6.
            double currentRadius = Math.sqrt(height / 20.0) * 6.0;

            double angle = Math.random() * Math.PI * 2;
            double px = this.m_20185_() + Math.cos(angle) * currentRadius;
            double pz = this.m_20189_() + Math.sin(angle) * currentRadius;

            this.m_9236_().m_7106_(ParticleTypes.f_123755_, px, this.m_20186_() + height, pz, 0, 0.1, 0);

            // About 30% of the column points get an extra particle rising at 0.15.
            if (this.f_19796_.m_188500_() < 0.3) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_, px, this.m_20186_() + height, pz, 0, 0.15, 0);
            }
        }

        for (int i = 0; i < 50; i++) {
            // Adds 50 particles sinking at -0.05 within a 10 × 6 × 10 region above the bomb.
            double x = (this.f_19796_.m_188500_() - 0.5) * 10.0;
            double y = this.f_19796_.m_188500_() * 6.0;
            double z = (this.f_19796_.m_188500_() - 0.5) * 10.0;
            this.m_9236_().m_7106_(ParticleTypes.f_123801_, this.m_20185_() + x, this.m_20186_() + y, this.m_20189_() + z, 0, -0.05, 0);
        }

        for (int i = 0; i < 100; i++) {
            double angle = Math.random() * Math.PI * 2;
            // Adds 100 particles on an outer ring 8 to 18 blocks out.
            double dist = 8.0 + Math.random() * 10.0;
            double sx = this.m_20185_() + Math.cos(angle) * dist;
            double sz = this.m_20189_() + Math.sin(angle) * dist;
            this.m_9236_().m_7106_(ParticleTypes.f_123762_, sx, this.m_20186_(), sz, 0, 0.01, 0);
        }
    }

    /**
     * Detonation: block passes, then entity effects, then an EARTHQUAKE particle, then the level
     * explosion. The explosion runs last, after this code has already pushed and damaged entities.
     */
    protected void m_32103_() {
        float explosionPower = 12.0F;
        if (m_9236_() instanceof ServerLevel level) {
            // Four nested boxes of size 24, 32, 40 and 48 are paired by index with survival
            // chances 0.25, 0.35, 0.55 and 0.85. A block in the inner box lies in all four and
            // gets up to four tries, from inner to outer.
            AABB[] areas = new AABB[]{AABB.m_165882_(new Vec3(m_20185_(), m_20186_(), m_20189_()), 24, 24, 24), AABB.m_165882_(new Vec3(m_20185_(), m_20186_(), m_20189_()), 32, 32, 32), AABB.m_165882_(new Vec3(m_20185_(), m_20186_(), m_20189_()), 40, 40, 40), AABB.m_165882_(new Vec3(m_20185_(), m_20186_(), m_20189_()), 48, 48, 48)};
            float[] chances = new float[]{0.25F, 0.35F, 0.55F, 0.85F};
            for (int i = 0; i < areas.length; i++) {
                processExplosionArea(level, areas[i], chances[i], i);
            }
        }

        double closestDistance = Double.MAX_VALUE;

        List<Entity> entityList = m_9236_().m_45976_(Entity.class, this.m_20191_().m_82377_(48.0, 48.0, 48.0));
        for (Entity entity : entityList) {
            if (entity != null && entity != this && !((double)this.m_20280_(entity) > closestDistance)) {
                // Worked value: an m_20270_ of 16 gives boom = (64 - 16) / 3 = 16. Values above 64
                // make boom negative and reverse the lifts below.
                float boom = (float)(64.0 - (double) this.m_20270_(entity)) / 3.0F;
                entity.m_6853_(false);
                if (Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity) || Main.mobSizeLarge(entity)) {
                    // Entities whose type is listed by isNoSpecialKnockback skip this boom / 20
                    // lift; the later pushes still apply.
                    if (!EntityAndItemFind.isNoSpecialKnockback(entity.m_6095_())) {
                        entity.m_20256_(entity.m_20184_().m_82520_((double)0.0F, (double)(boom / 20.0F), (double)0.0F));
                    }
                }

                if (entity instanceof LivingEntity livingEntity) {
                    double KnockbackResistance;
                    if (livingEntity.m_21051_(Attributes.f_22278_) != null) {
                        KnockbackResistance = livingEntity.m_21133_(Attributes.f_22278_);
                    } else {
                        KnockbackResistance = 0.0F;
                    }
                    double KnockbackProcess = Math.max(0.3, 1.3 - KnockbackResistance);
                    // Same outward push formula as in shock. Here it applies to every living
                    // entity in range, with no distance or health limit.
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(-(m_20185_() - livingEntity.m_20185_()) * KnockbackProcess / 3.0, -(m_20186_() - livingEntity.m_20186_()) * KnockbackProcess / 4.0, -(m_20189_() - livingEntity.m_20189_()) * KnockbackProcess / 3.0));
                    if (Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity) || Main.mobSizeLarge(entity)) {
                        livingEntity.m_20256_(livingEntity.m_20184_().m_82520_((double)0.0F, boom, (double)0.0F));
                    }
                }

                if (entity instanceof ItemEntity itemEntity) {
                    if (itemEntity.m_32055_().m_41791_() == Rarity.COMMON) {
                        // Only items of COMMON rarity get motion (0, boom / 6, 0); other items
                        // receive no call here.
                        itemEntity.m_20334_((double)0.0F, (double)(boom / 6.0F), (double)0.0F);
                    }
                }

                if (!(entity instanceof ItemEntity)) {
                    entity.m_20334_((double)0.0F, (double)(boom / 5.0F), (double)0.0F);
                }

                if (entity instanceof LivingEntity livingEntity) {
                    if (!livingEntity.m_9236_().f_46443_) {
                        livingEntity.m_147207_(new MobEffectInstance((MobEffect) BravirenMobEffects.QUAKE.get(), 120, 0, false, false),this);
                    }
                    float damage = explosionPower;
                    // Damage base is 12, rising to 96 for machines, constructs, or living entities
                    // that are neither a Player nor a Mob.
                    if (EntityFactionFind.isMachine(livingEntity) || EntityFactionFind.isConstruct(livingEntity) || !(livingEntity instanceof Player) && !(livingEntity instanceof Mob)) {
                        damage = explosionPower * 8;
                    }
                    // Deals boom × base, for example 16 × 12 = 192. The source is this bomb, with
                    // the owner as the second argument or the bomb itself when there is no owner.
                    livingEntity.m_6469_(m_269291_().m_269036_(this, this.m_19749_() == null ? this : this.m_19749_()), boom * damage);
                    if (livingEntity instanceof Player player) {
                        Item item0 = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
                        Item item1 = player.m_21206_().m_41720_();
                        // A shield in either hand gets a cooldown of 240 through the player's
                        // m_36335_.
                        if (item0 instanceof ShieldItem) {
                            player.m_36335_().m_41524_(item0, 240);
                        }
                        if (item1 instanceof ShieldItem) {
                            player.m_36335_().m_41524_(item1, 240);
                        }
                    }
                }
            }
        }

        if (m_9236_() instanceof ServerLevel) {
            ((ServerLevel) m_9236_()).m_8767_((SimpleParticleType) BravirenVillageParticleTypes.EARTHQUAKE.get(), m_20185_(), m_20186_() + 0.1, m_20189_(), 0, 0, 0, 0, 0);
        }

        if (!this.m_9236_().f_46443_) {
            // Runs only when f_46443_ is false, at the y from m_20227_(0.0625), with power 12 and
            // TNT interaction.
            this.m_9236_().m_255391_(this, m_20185_(), this.m_20227_(0.0625), m_20189_(), explosionPower, true, Level.ExplosionInteraction.TNT);
        }

    }

    protected void m_7380_(CompoundTag compoundTag) {
        // The fuse is stored as a short, so it stays exact only while it fits in 16 bits; 240
        // does.
        compoundTag.m_128405_("ShockTick", (int)this.shockTick);
        compoundTag.m_128376_("fuse", (short)this.m_32100_());
        compoundTag.m_128365_("block_state", NbtUtils.m_129202_(this.m_307876_()));
    }

    protected void m_7378_(CompoundTag compoundTag) {
        this.shockTick = compoundTag.m_128451_("ShockTick");
        this.m_32085_(compoundTag.m_128448_("fuse"));
        // Reads block_state only when that key holds a compound tag (type 10); otherwise the
        // synced default stays.
        if (compoundTag.m_128425_("block_state", 10)) {
            this.m_304689_(NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), compoundTag.m_128469_("block_state")));
        }

    }

    @Override
    @Nullable
    public LivingEntity m_19749_() {
        // m_32103_ credits blast damage to this value.
        return this.owner;
    }

    @Override
    public void m_20361_(Entity entity) {
        // Runs the parent behavior first, then copies the owner when the other entity is also this
        // bomb type.
        super.m_20361_(entity);
        if (entity instanceof PrimedSerponClassicalBombEntity) {
            PrimedSerponClassicalBombEntity serponClassicalBomb = (PrimedSerponClassicalBombEntity) entity;
            this.owner = serponClassicalBomb.owner;
        }

    }

    protected float m_6380_(Pose pose, EntityDimensions entityDimensions) {
        // Returns 0.15 for every pose and size.
        return 0.15F;
    }

    public void m_32085_(int i) {
        this.f_19804_.m_135381_(DATA_FUSE_ID, i);
    }

    public int m_32100_() {
        return (Integer)this.f_19804_.m_135370_(DATA_FUSE_ID);
    }

    public void m_304689_(BlockState blockState) {
        this.f_19804_.m_135381_(DATA_BLOCK_STATE_ID, blockState);
    }

    public BlockState m_307876_() {
        return (BlockState)this.f_19804_.m_135370_(DATA_BLOCK_STATE_ID);
    }
}
