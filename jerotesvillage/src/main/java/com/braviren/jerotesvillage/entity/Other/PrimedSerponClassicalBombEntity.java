/*
 * Implements a primed bomb entity that falls and bounces while a synced fuse of 240 counts down by
 * one on each m_8119_ call, sending out shock pulses at an interval that shrinks from 60 toward 2
 * steps. Each pulse runs shock, shockGlass and explodeAbout in turn: nearby living entities are
 * pushed and redirected, drums and bells sound, glass shatters into thrown shards, nearby blocks
 * are loosened and particles are drawn. When the fuse reaches zero, m_32103_ breaks terrain in
 * four nested boxes through processExplosionArea, then flings and damages entities and requests a
 * level explosion. Ranges, forces and damage scale with getBombLevel, and the owner, fuse and
 * pulse counter carry over through saving and m_20361_.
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
     * Fuse counter synced between sides; m_8097_ registers it at 240, and m_32085_ and m_32100_
     * write and read it.
     */
    private static final EntityDataAccessor<Integer> DATA_FUSE_ID = SynchedEntityData.m_135353_(PrimedSerponClassicalBombEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Block state carried by the entity, defaulting to the bomb block's default state and saved
     * under block_state.
     */
    private static final EntityDataAccessor<BlockState> DATA_BLOCK_STATE_ID = SynchedEntityData.m_135353_(PrimedSerponClassicalBombEntity.class, EntityDataSerializers.f_135034_);
    /**
     * Entity credited with detonation damage through m_19749_; null after the type-only
     * constructor, in which case m_32103_ credits the bomb itself.
     */
    @Nullable
    private LivingEntity owner;
    /**
     * Steps since the last shock pulse; reset to 0 when it reaches the interval computed in
     * m_8119_, and saved as ShockTick so a reload keeps the pulse phase.
     */
    private int shockTick;

    /**
     * Type-only constructor: it leaves the owner null and the fuse at the registered default of
     * 240.
     */
    public PrimedSerponClassicalBombEntity(EntityType<? extends PrimedSerponClassicalBombEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19850_ = true;
    }

    /**
     * Places a primed bomb at a point with a small random kick: d is a random angle in [0, 2π),
     * giving horizontal speed 0.02 in that direction and 0.2 upward.
     */
    public PrimedSerponClassicalBombEntity(Level level, double x, double y, double z, @Nullable LivingEntity livingEntity) {
        this(BravirenVillageEntityType.SERPON_CLASSICAL_BOMB.get(), level);
        this.m_6034_(x, y, z);
        double d = level.f_46441_.m_188500_() * 6.2831854820251465;
        this.m_20334_(-Math.sin(d) * 0.02, 0.2f, -Math.cos(d) * 0.02);
        this.m_32085_(240);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.owner = livingEntity;
    }

    /**
     * Registers both synced values; they must exist before any fuse or block-state get or set.
     */
    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_FUSE_ID, 240);
        this.m_20088_().m_135372_(DATA_BLOCK_STATE_ID, BravirenVillageBlocks.SERPON_CLASSICAL_BOMB.get().m_49966_());
    }

    /**
     * Returns NONE so the bomb's movement emits neither sounds nor game events.
     */
    protected MovementEmission m_142319_() {
        return MovementEmission.NONE;
    }

    public boolean m_6087_() {
        return !this.m_213877_();
    }

    /**
     * Counts SERPON_ALLOY_BLOCK blocks in a box of size 9 centred on the bomb and adds 0.02 per
     * block to a base of 1.0, so ten alloy blocks give 1.2. The box is rescanned on every call,
     * and the pulse and detonation code calls it many times, once per particle in explodeAbout's
     * first loop.
     */
    public float getBombLevel() {
        AABB aabb = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()), 9, 9, 9);
        float bl = 1.0F;
        // Box corners are floored to block coordinates before every position between them is read.
        for (BlockPos blockPos : BlockPos.m_121976_(net.minecraft.util.Mth.m_14107_(aabb.f_82288_), net.minecraft.util.Mth.m_14107_(aabb.f_82289_), net.minecraft.util.Mth.m_14107_(aabb.f_82290_), net.minecraft.util.Mth.m_14107_(aabb.f_82291_), net.minecraft.util.Mth.m_14107_(aabb.f_82292_), net.minecraft.util.Mth.m_14107_(aabb.f_82293_))) {
            BlockState blockstate = this.m_9236_().m_8055_(blockPos);
            if (blockstate.m_60713_(BravirenVillageBlocks.SERPON_ALLOY_BLOCK.get())) {
                bl += 0.02F;
            }
        }
        return bl;
    }

    /**
     * One update step: fires a shock pulse when shockTick reaches the current interval, then
     * applies gravity, movement and friction, and finally counts the fuse down, detonating at
     * zero.
     */
    public void m_8119_() {

        shockTick++;

        // Pulse interval is 60 - 58 * f_19797_/240, kept within 2 and 60 by m_14008_. At f_19797_
        // 0 it is 60, at 120 it is 31, and from 240 on it stays at 2, so pulses quicken as
        // f_19797_ grows.
        int i = (int) (net.minecraft.util.Mth.m_14008_(60-(58*((double)this.f_19797_/(double)240)),2,60));
        if(shockTick >= i)
        {
            // The reset comes before the pulse so the next interval is counted afresh; shockGlass
            // receives the interval i, not the fuse.
            shockTick = 0;
            shock();
            shockGlass(i);

            explodeAbout();

            // Pulse sound at volume 20 with pitch randomised between 0.8 and 1.2.
            this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12090_, this.m_5720_(), 20.0F, (float) (0.800000011920929 + Math.random() * 0.4000000059604645));


            this.m_9236_()
                    .m_7106_(BravirenVillageParticleTypes.SERPON_PIKE_DOWN.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), (double) 0.0F, 0.01, (double) 0.0F);

            this.m_9236_()
                    .m_7106_(BravirenVillageParticleTypes.SERPON_PIKE.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), (double) 0.0F, 0.01, (double) 0.0F);
        }

        // Unless m_20068_ is true, 0.04 is added downward each step.
        if (!this.m_20068_()) {
            this.m_20256_(this.m_20184_().m_82520_((double) 0.0F, -0.04, (double) 0.0F));
        }

        this.m_6478_(MoverType.SELF, this.m_20184_());
        // Keeps 98% of the velocity after moving; on the ground, horizontal speed then drops to
        // 70% and vertical speed is flipped and halved, so a downward 0.4 becomes an upward 0.2
        // bounce.
        this.m_20256_(this.m_20184_().m_82490_(0.98));
        if (this.m_20096_()) {
            this.m_20256_(this.m_20184_().m_82542_(0.7, -0.5, 0.7));
        }

        // The fuse drops after movement, so from 240 the detonation happens on the 240th step, and
        // a loaded fuse of 0 or less detonates on the next step.
        int i2 = this.m_32100_() - 1;
        this.m_32085_(i2);
        if (i2 <= 0) {
            // Two sounds at volume 40, then m_32103_ breaks terrain and damages entities before
            // m_146870_ is called.
            this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12089_, this.m_5720_(), 40.0F, (float) (0.800000011920929 + Math.random() * 0.4000000059604645));
            this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, this.m_5720_(), 40.0F, (float) (0.800000011920929 + Math.random() * 0.4000000059604645));
            this.m_32103_();
            this.m_146870_();
        } else {
            // While the fuse runs, a particle is added half a block above the bomb when f_46443_
            // is set.
            this.m_20073_();
            if (this.m_9236_().f_46443_) {
                this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + (double)0.5F, this.m_20189_(), (double)0.0F, (double)0.0F, (double)0.0F);
            }
        }

    }

    /**
     * Shock pulse on living entities in the bomb's box enlarged by 64 * strength. Eligible ones
     * close to the bomb are pushed outward; all are made to stand, given QUAKE and, if they are
     * pathfinding mobs, sent toward a spot farther from the bomb. Always returns true.
     */
    public boolean shock() {

        // strength is 1.0 at the base level of 1.0 and rises by 0.2 per level unit, so ten alloy
        // blocks add 0.04.
        float strength = 0.8F + this.getBombLevel() * 0.2F;

        List<LivingEntity> list = this.m_9236_()
                .m_45976_(LivingEntity.class, this.m_20191_().m_82377_(64.0 * (double) strength, 64.0 * (double) strength, 64.0 * (double) strength));

        // Cap on redirected pathfinding mobs: 33 for any level from 1.0 up to below 2.0. Once p
        // reaches it the loop stops, and the entities left in the list get no push or effect.
        int j = (int) (32 + this.getBombLevel());
        // distance is Double.MAX_VALUE, so the distance test never excludes an entity; the bound
        // of 300 * strength on m_21223_ is what filters.
        double distance = Double.MAX_VALUE;
        int p = 0;

        for (LivingEntity entity : list) {
            if (entity != null && this.m_20280_(entity) <= distance && entity.m_21223_() <= (300 * strength)) {

                double knockPower = 0;
                if (entity.m_21051_(Attributes.f_22278_) != null) {
                    knockPower = entity.m_21133_(Attributes.f_22278_);
                }
                // Inverse of attribute f_22278_: a value of 0 gives 1.3, 0.5 gives 0.8, and 1.0 or
                // more is held at the floor of 0.3.
                knockPower = Math.max(0.3, 1.3 - knockPower);

                // Without braces, the size check guards only the following if: small, medium or
                // large entities within m_20280_ 32 of the bomb are pushed.
                if(Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity) || Main.mobSizeLarge(entity))
                if (this.m_20280_(entity) <= 32) {
                    entity.m_6853_(false);
                    // Push away from the bomb in proportion to the offset: an entity 3 blocks east
                    // with knockPower 1.3 gains 1.3 in x, and vertical uses a divisor of 4 instead
                    // of 3.
                    entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_())*knockPower/3, -(this.m_20186_() - entity.m_20186_())*knockPower/4, -(this.m_20189_() - entity.m_20189_())*knockPower/3));
                }

                // Sitting tame animals, and TameMobEntity mobs in sitting pose, are ordered to
                // stand only when f_46443_ is false.
                if (entity instanceof TamableAnimal tamableAnimal && (tamableAnimal.m_21825_() && !tamableAnimal.m_9236_().f_46443_)) {
                    tamableAnimal.m_21839_(false);
                }

                if (entity instanceof TameMobEntity tameMobEntity && (tameMobEntity.isInSittingPose() && !entity.m_9236_().f_46443_)) {
                    tameMobEntity.setOrderedToSit(false);
                }

                if (entity.m_5803_()) {
                    entity.m_5796_();
                }

                if (!entity.m_9236_().f_46443_) {
                    // QUAKE lasts 40 ticks at amplifier 0 and is attributed to the bomb.
                    entity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 40, 0, false, false), this);
                }

                // Up to 10 tries for a land position from LandRandomPos, using ranges 64 and the
                // bomb's position; the first acceptable one is sent to navigation at speed 1.5 and
                // counted in p.
                if (entity instanceof PathfinderMob mob) {
                    for (int i = 0; i < 10; i++) {
                        Vec3 vec3 = net.minecraft.world.entity.ai.util.LandRandomPos.m_148521_(mob, 64, 64, this.m_20182_());
                        if (vec3 != null) {
                            boolean spacex = true;
                            // If the mob already has a navigation target, a candidate no farther
                            // from the bomb than that target is rejected, so an existing path is
                            // only replaced by one ending farther away.
                            if(mob.m_21573_().m_26567_() != null)
                            {
                                Vec3 vec3B = new Vec3(mob.m_21573_().m_26567_().m_123341_(),mob.m_21573_().m_26567_().m_123342_(),mob.m_21573_().m_26567_().m_123343_());
                                if (vec3.m_82554_(this.m_20182_()) <= vec3B.m_82554_(this.m_20182_())) {
                                    spacex = false;
                                }
                            }
                            // The candidate must also be farther from the bomb than the mob is
                            // now, and, after the first two tries, closer to the mob than to the
                            // bomb.
                            if (spacex && (vec3.m_82554_(this.m_20182_()) > mob.m_20270_(this) && (vec3.m_82554_(this.m_20182_()) > vec3.m_82554_(mob.m_20182_()) || i < 2))) {
                                mob.m_21573_().m_26519_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.5);
                                p++;
                                break;
                            }
                        }
                    }

                }

                if (p >= j) {
                    break;
                }

            }
        }

        return true;
    }

    /**
     * Block pulse, run only on a ServerLevel. It scans a box of size 64 * strength around the bomb
     * to sound drums, ring bells and shatter glass into flying shards, then loosens every block
     * except bomb blocks in a box of size 6 * strength. The argument is the pulse interval from
     * m_8119_. Always returns true.
     */
    public boolean shockGlass(int fuseRemaining) {
        float strength = 0.8F + this.getBombLevel() * 0.2F;

        AABB aabb = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()), 64.0F*strength, 64.0F*strength, 64.0F*strength);
        AABB aabb2 = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()), 6.0F*strength, 6.0F*strength, 6.0F*strength);

        if (this.m_9236_() instanceof ServerLevel serverLevel) {

            for (BlockPos blockPos : BlockPos.m_121976_(net.minecraft.util.Mth.m_14107_(aabb.f_82288_), net.minecraft.util.Mth.m_14107_(aabb.f_82289_), net.minecraft.util.Mth.m_14107_(aabb.f_82290_), net.minecraft.util.Mth.m_14107_(aabb.f_82291_), net.minecraft.util.Mth.m_14107_(aabb.f_82292_), net.minecraft.util.Mth.m_14107_(aabb.f_82293_))) {

                BlockState blockState = serverLevel.m_8055_(blockPos);

                float f = blockState.m_60800_(serverLevel, blockPos);

                if(blockState.m_60734_() instanceof BrightLandDrum)
                {
                    // Drum pitch rises as the interval shrinks: interval 60 gives 17 - 12 = 5 and
                    // a pitch of 0.6, while interval 2 gives 16.6 and 1.76. The same value is the
                    // particle's x offset with a count of 0.
                    float d0 = 17-((float)(fuseRemaining)/5);
                    d0 = d0*0.1F+0.1F;
                    float f2 = 10;
                    // Volume doubles from 10 to 20 when the block below is Blocks.f_50616_.
                    if(this.m_9236_().m_8055_(blockPos.m_7495_()).m_60734_() == Blocks.f_50616_){f2 = 20;}
                    serverLevel.m_8767_(ParticleTypes.f_123758_, (double) blockPos.m_123341_() + 0.5, (double) blockPos.m_123342_() + 1.2, (double) blockPos.m_123343_() + 0.5, 0, (double) d0, (double) 0.0F, (double) 0.0F, (double) 0.0F);

                    this.m_9236_().m_6263_(null, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), BravirenVillageSounds.BRIGHT_LAND_DRUM, SoundSource.BLOCKS, f2, d0);

                    this.m_9236_().m_142346_(null, GameEvent.f_157792_, blockPos);
                }

                if(blockState.m_60734_() instanceof BellBlock bellBlock)
                {
                    // Bells in range are rung with the bomb as the source and no direction.
                    bellBlock.m_152188_(this, serverLevel, blockPos, null );
                }

                Block block = blockState.m_60734_();
                ResourceLocation resourcelocation = BuiltInRegistries.f_256975_.m_7981_(block);

                // Glass is matched by its registry path containing glass, and only when m_60800_
                // lies strictly between 0 and 30.
                if(resourcelocation != null && (resourcelocation.m_135815_().contains("glass")) && !blockState.m_60795_() && f < 30 && f > 0) {

                    // The block is removed through m_46953_ with flag true, then a
                    // GlassThrowingBallEntity carrying that block's item is spawned at the block
                    // centre with speedDamage 4.5 and addMaxBackCount 6.
                    serverLevel.m_46953_(blockPos, true, this);
                    BaseThrowingBallEntity arrow = new GlassThrowingBallEntity(this.m_9236_(), (double)blockPos.m_123341_()+0.5F, (double)blockPos.m_123342_()+0.5F, (double)blockPos.m_123343_()+0.5F);

                    arrow.m_37446_(new ItemStack(block.m_5456_()));

                    arrow.speedDamage = 4.5;

                    arrow.addMaxBackCount = 6;

                    this.m_9236_().m_7967_(arrow);
                }

            }

            // The inner box is walked after the outer loop, so it sees blocks already removed by
            // glass shattering; the bomb block itself is skipped.
            for (BlockPos blockPos : BlockPos.m_121976_(net.minecraft.util.Mth.m_14107_(aabb2.f_82288_), net.minecraft.util.Mth.m_14107_(aabb2.f_82289_), net.minecraft.util.Mth.m_14107_(aabb2.f_82290_), net.minecraft.util.Mth.m_14107_(aabb2.f_82291_), net.minecraft.util.Mth.m_14107_(aabb2.f_82292_), net.minecraft.util.Mth.m_14107_(aabb2.f_82293_))) {

                BlockState blockState = serverLevel.m_8055_(blockPos);

                if(blockState.m_60734_() != BravirenVillageBlocks.SERPON_CLASSICAL_BOMB.get())
                {
                    Other.spawnEarthquakeFallingBlockByPos(serverLevel, blockPos);
                }

            }

        }


        return true;
    }

    /**
     * Breaks terrain within one box of the detonation; i is the box index, 0 is the innermost box,
     * and only that box spawns falling blocks. A block qualifies only if it is not m_60795_, has
     * an empty fluid state, wins a random roll above destroyChance, has m_60800_ above 0 and below
     * 10 + 4 * level (14 at level 1.0), and is not a drum, Blocks.f_50077_ or the bomb block.
     */
    private void processExplosionArea(ServerLevel serverLevel, AABB area, float destroyChance, int i) {
        for (BlockPos blockPos : BlockPos.m_121976_(
                net.minecraft.util.Mth.m_14107_(area.f_82288_),
                net.minecraft.util.Mth.m_14107_(area.f_82289_),
                net.minecraft.util.Mth.m_14107_(area.f_82290_),
                net.minecraft.util.Mth.m_14107_(area.f_82291_),
                net.minecraft.util.Mth.m_14107_(area.f_82292_),
                net.minecraft.util.Mth.m_14107_(area.f_82293_))) {

            BlockState blockState = serverLevel.m_8055_(blockPos);
            FluidState fluidstate = serverLevel.m_6425_(blockPos);
            float f = blockState.m_60800_(serverLevel, blockPos);

            // Because the boxes from m_32103_ are nested, a block near the centre gets one roll
            // per box it lies in; at chances 0.25, 0.35, 0.55 and 0.85, a single roll passes 75%,
            // 65%, 45% or 15% of the time.
            if (!blockState.m_60795_() && fluidstate.m_76178_() &&
                    this.f_19796_.m_188501_() > destroyChance &&
                    f < 10 + this.getBombLevel() * 4 && f > 0 &&
                    blockState.m_60734_() != BravirenVillageBlocks.BRIGHT_LAND_DRUM.get() &&
                    blockState.m_60734_() != Blocks.f_50077_ &&
                    blockState.m_60734_() != BravirenVillageBlocks.SERPON_CLASSICAL_BOMB.get()) {

                // In the innermost box, a second roll chooses between a Main falling block and an
                // earthquake falling block, both spawned before the block is removed.
                if (i == 0) {
                    if (this.f_19796_.m_188501_() > destroyChance) {
                        Main.spawnMinecraftFallingBlockByPos(serverLevel, blockPos);
                    } else {
                        Other.spawnEarthquakeFallingBlockByPos(serverLevel, blockPos);
                    }
                }

                // Blocks outside every listed tag are removed with m_46953_ and flag true; tagged
                // blocks are set straight to Blocks.f_50016_ with flag 3.
                if ((!blockState.m_204336_(BlockTags.f_278411_) && !blockState.m_204336_(BlockTags.f_144274_) && !blockState.m_204336_(BlockTags.f_144266_)) &&
                        (!blockState.m_204336_(BlockTags.f_144267_) && !blockState.m_204336_(BlockTags.f_215823_) &&
                                !blockState.m_204336_(BlockTags.f_278411_) && !blockState.m_204336_(BlockTags.f_278394_))) {
                    serverLevel.m_46953_(blockPos, true, this);
                } else {
                    serverLevel.m_7731_(blockPos, Blocks.f_50016_.m_49966_(), 3);
                }

                // If the position below is not m_60795_, the cleared spot is then set to
                // Blocks.f_50083_ with flag 2.
                if (!serverLevel.m_8055_(blockPos.m_7495_()).m_60795_()) {
                    serverLevel.m_7731_(blockPos, Blocks.f_50083_.m_49966_(), 2);
                }
            } else {
                // Blocks in the innermost box that fail the checks still spawn an earthquake
                // falling block.
                if (i == 0) {
                    Other.spawnEarthquakeFallingBlockByPos(serverLevel, blockPos);
                }
            }
        }
    }

    /**
     * Visual part of each pulse, made only of m_7106_ calls, so no block or entity changes. It
     * layers an inward-moving sphere, a cloud, two ground rings, a column and falling particles
     * around the bomb.
     */
    public void explodeAbout() {

        this.m_9236_().m_7106_(BravirenVillageParticleTypes.EARTHQUAKE.get(), this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(), 0, 0.05, 0);
        this.m_9236_().m_7106_(BravirenVillageParticleTypes.EARTHQUAKE.get(), this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(), 0, 0.1, 0);

        double baseRadius = 12.0;
        int particleCount = 240;

        // The centre sits at m_20227_(0.5), measured from the bomb's feet.
        Vec3 center = this.m_20182_().m_82520_(0.0, this.m_20227_(0.5) - this.m_20186_(), 0.0);

        // 240 particles on a sphere of radius 12, each moving toward the centre at 0.1 + 0.05 *
        // level, which is 0.15 at level 1.0.
        for (int i = 0; i < particleCount; i++) {
            double radius = baseRadius;
            double theta = Math.random() * Math.PI * 2;
            double phi = Math.random() * Math.PI;

            double x = radius * Math.sin(phi) * Math.cos(theta);
            double y = radius * Math.cos(phi);
            double z = radius * Math.sin(phi) * Math.sin(theta);

            Vec3 particlePos = center.m_82520_(x, y, z);

            Vec3 direction = center.m_82546_(particlePos).m_82541_();
            double speed = 0.1 + this.getBombLevel() * 0.05F;
            Vec3 velocity = direction.m_82490_(speed);

            this.m_9236_().m_7106_(ParticleTypes.f_123744_,
                    particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_,
                    velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
        }


        // 100 particles in a cube of width 6 around the bomb.
        for (int i = 0; i < 100; i++) {
            double x = (this.f_19796_.m_188500_() - 0.5) * 6;
            double y = (this.f_19796_.m_188500_() - 0.5) * 6;
            double z = (this.f_19796_.m_188500_() - 0.5) * 6;
            this.m_9236_().m_7106_(ParticleTypes.f_123747_,
                    this.m_20185_() + x, this.m_20186_() + y, this.m_20189_() + z,
                    0, 0.0, 0.0);
        }

        // 200 particles on a ring 4 to 10 blocks out at the bomb's height, drifting up at 0.05.
        for (int i = 0; i < 200; i++) {
            double angle = Math.random() * Math.PI * 2;
            double distance = 4 + Math.random() * 6;
            double x = this.m_20185_() + Math.cos(angle) * distance;
            double z = this.m_20189_() + Math.sin(angle) * distance;
            this.m_9236_().m_7106_(ParticleTypes.f_123777_,
                    x, this.m_20186_(), z,
                    0, 0.05, 0);
        }

        // 300 particles in a column up to 20 high whose radius is sqrt(height/20) * 6, which is 3
        // at height 5 and 6 at the top, so the column flares upward; about 30% of them add a
        // second particle.
        for (int i = 0; i < 300; i++) {
            double height = Math.random() * 20;
            double radius = Math.sqrt(height / 20) * 6;
            double angle = Math.random() * Math.PI * 2;

            double x = this.m_20185_() + Math.cos(angle) * radius;
            double z = this.m_20189_() + Math.sin(angle) * radius;

            this.m_9236_().m_7106_(ParticleTypes.f_123755_,
                    x, this.m_20186_() + height, z,
                    0, 0.1, 0);

            if (this.f_19796_.m_188500_() < 0.3) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_,
                        x, this.m_20186_() + height, z,
                        0, 0.15, 0);
            }
        }

        // 50 particles in a 10 by 6 by 10 region, moving down at 0.05.
        for (int i = 0; i < 50; i++) {
            double x = (this.f_19796_.m_188500_() - 0.5) * 10;
            double y = this.f_19796_.m_188500_() * 6;
            double z = (this.f_19796_.m_188500_() - 0.5) * 10;

            this.m_9236_().m_7106_(ParticleTypes.f_123801_,
                    this.m_20185_() + x, this.m_20186_() + y, this.m_20189_() + z,
                    0, -0.05, 0);
        }

        // 100 particles on a ring 8 to 18 blocks out.
        for (int i = 0; i < 100; i++) {
            double angle = Math.random() * Math.PI * 2;
            double distance = 8 + Math.random() * 10;
            double x = this.m_20185_() + Math.cos(angle) * distance;
            double z = this.m_20189_() + Math.sin(angle) * distance;

            this.m_9236_().m_7106_(ParticleTypes.f_123762_,
                    x, this.m_20186_(), z,
                    0, 0.01, 0);
        }
    }

    /**
     * Detonation, called from m_8119_ when the fuse reaches zero. damage is 10 + 2 * level, which
     * is 12 at level 1.0. On a ServerLevel it breaks terrain in four nested boxes, then flings,
     * affects and hurts entities, and finally requests a TNT-type level explosion with damage as
     * its float argument.
     */
    protected void m_32103_() {

        float damage = 10f + (this.getBombLevel() * 2.0F) ;

        if (this.m_9236_() instanceof ServerLevel serverLevel) {

            float strength = 0.8F + this.getBombLevel() * 0.2F;

            // Boxes of size 24, 32, 40 and 48 times strength share the bomb's centre; they are
            // processed from index 0 outward, so each later box revisits the earlier ones with a
            // higher destroyChance.
            AABB[] aabbs = new AABB[] {

                    AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()), 24.0F*strength, 24.0F*strength, 24.0F*strength),

                    AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()), 32.0F*strength, 32.0F*strength, 32.0F*strength),

                    AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()), 40.0F*strength, 40.0F*strength, 40.0F*strength),

                    AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()), 48.0F*strength, 48.0F*strength, 48.0F*strength)
            };

            float[] destroyChances = new float[] {

                    0.25F,

                    0.35F,

                    0.55F,

                    0.85F,
            };

            for (int i = 0; i < aabbs.length; i++) {
                processExplosionArea(serverLevel, aabbs[i], destroyChances[i], i);
            }

        }

        // distance is Double.MAX_VALUE, so every entity except the bomb in the box enlarged by 48
        // is handled.
        double distance = Double.MAX_VALUE;

        List<Entity> list = this.m_9236_()
                .m_45976_(Entity.class, this.m_20191_().m_82377_(48D, 48D, 48D));

        for (Entity entity : list) {
            if (entity != null && entity != this && this.m_20280_(entity) <= distance) {

                // power falls linearly with m_20270_ to the entity (16 at 16 blocks, 8 at 40,
                // about 5.3 at 48) and is then scaled by strength.
                float power = ((float)64 - this.m_20270_(entity)) / (float)3;

                power *= 0.8F + this.getBombLevel() * 0.2F;

                entity.m_6853_(false);

                // Sized entities not excluded by isNoSpecialKnockback gain power/20 upward; as in
                // shock, the size check guards only the next if.
                if(Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity) || Main.mobSizeLarge(entity))
                if(!EntityAndItemFind.isNoSpecialKnockback(entity.m_6095_()))
                {
                    entity.m_20256_(entity.m_20184_().m_82520_((double) (0), (double) (power/(float) 20), (double) (0)));
                }

                if (entity instanceof LivingEntity livingEntity) {

                    double knockPower = 0;
                    if (livingEntity.m_21051_(Attributes.f_22278_) != null) {
                        knockPower = livingEntity.m_21133_(Attributes.f_22278_);
                    }
                    // Same knockPower mapping as in shock: 1.3 at an attribute value of 0, with a
                    // floor of 0.3.
                    knockPower = Math.max(0.3, 1.3 - knockPower);

                    // Living entities are pushed away from the bomb by their offset times
                    // knockPower, then sized ones gain the full power upward.
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(-(this.m_20185_() - livingEntity.m_20185_())*knockPower/3, -(this.m_20186_() - livingEntity.m_20186_())*knockPower/4, -(this.m_20189_() - livingEntity.m_20189_())*knockPower/3));

                    if(Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity) || Main.mobSizeLarge(entity)) {
                        livingEntity.m_20256_(livingEntity.m_20184_().m_82520_((double) 0.0F, (double) power, (double) 0.0F));
                    }
                }
                // Common-rarity items get m_20334_ with power/6 upward; every entity that is not
                // an item gets m_20334_ with power/5 upward after the earlier additions.
                if (entity instanceof ItemEntity itemEntity) {
                    if (itemEntity.m_32055_().m_41791_() == Rarity.COMMON) {
                        itemEntity.m_20334_((double) 0.0F, (double) (power / 6.0F), (double) 0.0F);
                    }
                }

                if (!(entity instanceof ItemEntity)) {
                    entity.m_20334_((double) 0.0F, (double) (power / 5.0F), (double) 0.0F);
                }

                if (entity instanceof LivingEntity livingEntity) {

                    if (!livingEntity.m_9236_().f_46443_) {
                        // QUAKE lasts 120 ticks here, three times the pulse duration.
                        livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 120, 0, false, false), this);
                    }

                    // Machine or construct factions, and living entities that are neither Player
                    // nor Mob, take 8 times the base damage.
                    float death = damage;

                    if (EntityFactionFind.isMachine(livingEntity) || EntityFactionFind.isConstruct(livingEntity) || (!(livingEntity instanceof Player) && !(livingEntity instanceof Mob))) {
                        death = damage * 8;
                    }

                    // Final damage is power times death, attributed to the bomb and to the owner,
                    // or to the bomb when there is none: at level 1.0 an ordinary mob 16 blocks
                    // away takes 16 * 12 = 192.
                    livingEntity.m_6469_(this.m_269291_().m_269036_(this, this.m_19749_() == null ? this : this.m_19749_()), (float) ((double) (power) * (double) (death)));

                    // A shield in either hand gets a cooldown of 200 + 40 * level ticks, which is
                    // 240 at level 1.0.
                    if (livingEntity instanceof Player player) {
                        Item item = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
                        Item item2 = player.m_21206_().m_41720_();
                        if (item instanceof ShieldItem) {
                            player.m_36335_().m_41524_(item, (int) (200 + this.getBombLevel() * 40));
                        }
                        if (item2 instanceof ShieldItem) {
                            player.m_36335_().m_41524_(item2, (int) (200 + this.getBombLevel() * 40));
                        }
                    }

                }

            }
        }

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(BravirenVillageParticleTypes.EARTHQUAKE.get(), this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(), 0, (double) 0.0F, (double) 0.0F, (double) 0.0F, (double) 0.0F);
        }

        if (!this.m_9236_().f_46443_) {
            // The level explosion uses damage (12 at level 1.0) with flag true and TNT
            // interaction, placed at m_20227_(0.0625) of the bomb.
            this.m_9236_()
                    .m_255391_(this, this.m_20185_(), this.m_20227_((double)0.0625F), this.m_20189_(), damage, true, Level.ExplosionInteraction.TNT);
        }
    }

    /**
     * Saves the pulse counter, the fuse as a short and the carried block state; m_7378_ reads the
     * same keys back.
     */
    protected void m_7380_(CompoundTag compoundTag) {
        compoundTag.m_128405_("ShockTick", this.shockTick);
        compoundTag.m_128376_("fuse", (short)this.m_32100_());
        compoundTag.m_128365_("block_state", NbtUtils.m_129202_(this.m_307876_()));
    }

    protected void m_7378_(CompoundTag compoundTag) {
        this.shockTick = compoundTag.m_128451_("ShockTick");
        this.m_32085_(compoundTag.m_128448_("fuse"));
        // block_state is read only when it is stored as a compound tag (type 10); otherwise the
        // registered default stays.
        if (compoundTag.m_128425_("block_state", 10)) {
            this.m_304689_(NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), compoundTag.m_128469_("block_state")));
        }

    }

    @Nullable
    public LivingEntity m_19749_() {
        return this.owner;
    }

    /**
     * Copies base entity data, then also the owner when the source is another bomb of this class,
     * so the copy keeps its damage attribution.
     */
    public void m_20361_(Entity entity) {
        super.m_20361_(entity);
        if (entity instanceof PrimedSerponClassicalBombEntity livingEntity) {
            this.owner = livingEntity.owner;
        }

    }

    /**
     * Returns 0.15 for every pose and size.
     */
    protected float m_6380_(Pose pose, EntityDimensions entityDimensions) {
        return 0.15F;
    }

    /**
     * Writes the synced fuse value that m_8119_ counts down.
     */
    public void m_32085_(int num) {
        this.f_19804_.m_135381_(DATA_FUSE_ID, num);
    }

    public int m_32100_() {
        return this.f_19804_.m_135370_(DATA_FUSE_ID);
    }

    /**
     * Writes the synced block state that m_7380_ saves.
     */
    public void m_304689_(BlockState blockState) {
        this.f_19804_.m_135381_(DATA_BLOCK_STATE_ID, blockState);
    }

    public BlockState m_307876_() {
        return this.f_19804_.m_135370_(DATA_BLOCK_STATE_ID);
    }
}
