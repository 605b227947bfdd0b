/*
 * Simulates a block-shaped entity that either flies under real physics (OVERALL_MOVE) or stays in
 * place while a synced vertical offset rises and falls (RENDER_MOVE). Each tick advances the
 * chosen motion and triggers attack once the motion ends or the entity touches a living entity
 * that the owner filter lets through. Each tick can also launch the entity along the owner's look
 * direction once PUSH_TICK counts down to zero. attack damages overlapping living entities, emits
 * block particles, may break nearby blocks and then discards the entity. When an owner is set,
 * team and alliance queries defer to it, and the owner is resolved lazily from its UUID.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class EarthquakeFallingBlock extends Entity implements OwnableEntity {

    /**
     * Gravity step per tick: subtracted whole from the RENDER_MOVE velocity and halved (0.05) for
     * OVERALL_MOVE motion.
     */
    public static float DROP_FACTORS = 0.1F;

    /**
     * Stored as the enum constant's name so it can sync as a string, and parsed back by getMode.
     */
    private static final EntityDataAccessor<String> MODE = SynchedEntityData.m_135353_(EarthquakeFallingBlock.class, EntityDataSerializers.f_135030_);

    /**
     * Current vertical velocity of the RENDER_MOVE offset, lowered by DROP_FACTORS every tick.
     */
    private static final EntityDataAccessor<Float> ANIM_V_Y = SynchedEntityData.m_135353_(EarthquakeFallingBlock.class, EntityDataSerializers.f_135029_);

    /**
     * Countdown to the look-direction launch; the default of -10 never reaches the launch branch,
     * which needs a positive value.
     */
    private static final EntityDataAccessor<Integer> PUSH_TICK = SynchedEntityData.m_135353_(EarthquakeFallingBlock.class, EntityDataSerializers.f_135028_);

    /**
     * In OVERALL_MOVE, the tick count after which landing on the ground triggers attack.
     */
    private static final EntityDataAccessor<Integer> DURATION = SynchedEntityData.m_135353_(EarthquakeFallingBlock.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<BlockState> BLOCK_STATE = SynchedEntityData.m_135353_(EarthquakeFallingBlock.class, EntityDataSerializers.f_135034_);
    /**
     * Gates block breaking in attack, on top of the game rule check.
     */
    private static final EntityDataAccessor<Boolean> BREAK_BLOCK = SynchedEntityData.m_135353_(EarthquakeFallingBlock.class, EntityDataSerializers.f_135035_);

    /**
     * Offset accumulated in RENDER_MOVE; prevAnimY holds the value from the tick before.
     */
    public float animY = 0;
    public float prevAnimY = 0;

    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public enum FallingMoveType {
        RENDER_MOVE,
        OVERALL_MOVE
    }

    /**
     * The base constructor has already defined synced defaults, so this replaces the default
     * duration of 120 with 20.
     */
    public EarthquakeFallingBlock(EntityType<EarthquakeFallingBlock> entityType, Level level) {
        super(entityType, level);
        this.setDuration(20);
    }

    /**
     * Builds a RENDER_MOVE block whose offset starts rising at vy per tick.
     */
    public EarthquakeFallingBlock(Level worldIn, BlockState block, float vy) {
        super(BravirenVillageEntityType.EARTHQUAKE_FALLING_BLOCK.get(), worldIn);
        this.setMode(FallingMoveType.RENDER_MOVE);
        this.setBlockState(block);
        this.setAnimVY(vy);
    }

    public EarthquakeFallingBlock(Level level, double x, double y, double z, BlockState block, int duration) {
        super(BravirenVillageEntityType.EARTHQUAKE_FALLING_BLOCK.get(), level);
        this.setMode(FallingMoveType.OVERALL_MOVE);
        this.setBlockState(block);
        // Raises the spawn point by half of (1 minus the box height), which centres the box
        // vertically in a one-block space.
        this.m_6034_(x, y + (1.0F - this.m_20206_()) / 2.0F, z);
        this.setDuration(duration);
        // Sets the previous position to the given point, so the first frame does not interpolate
        // from the origin.
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.m_20256_(Vec3.f_82478_);
    }

    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    /**
     * Returns the cached owner, or on a server level looks it up by the stored UUID and caches it
     * if it is a living entity.
     */
    @Nullable
    public LivingEntity m_269323_() {
        Entity entity;
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel && (entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID)) instanceof LivingEntity) {
            this.owner = (LivingEntity)entity;
        }

        return this.owner;
    }

    /**
     * The owner counts as an ally, and so does anything the owner is allied to; with no owner, the
     * base rule applies.
     */
    public boolean m_7307_(Entity other) {
        if (this.m_269323_() != null) {
            LivingEntity entity = this.m_269323_();
            if (other == entity) {
                return true;
            }

            if (entity != null) {
                return entity.m_7307_(other);
            }
        }

        return super.m_7307_(other);
    }

    @Override
    public PlayerTeam m_5647_() {
        LivingEntity entity;
        if (this.m_269323_() != null) {
            entity = this.m_269323_();
            if (entity != null) {
                return entity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    /**
     * Registers every synced field with its default; the getters and setters below fail for any
     * key not defined here.
     */
    @Override
    protected void m_8097_() {
        this.m_20088_().m_135372_(BLOCK_STATE, Blocks.f_50493_.m_49966_());
        this.m_20088_().m_135372_(BREAK_BLOCK, true);
        this.m_20088_().m_135372_(MODE, FallingMoveType.OVERALL_MOVE.toString());
        this.m_20088_().m_135372_(ANIM_V_Y, 1.0F);
        this.m_20088_().m_135372_(DURATION, 120);
        this.m_20088_().m_135372_(PUSH_TICK, -10);
    }

    /**
     * Mode and the RENDER_MOVE offset are not written; on load, the mode keeps its synced default.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
        BlockState blockstate = getBlockState();
        tag.m_128365_("BlockState", NbtUtils.m_129202_(blockstate));
        tag.m_128405_("Duration", getDuration());
        tag.m_128379_("BreakBlock", isBreakBlock());
        tag.m_128405_("PushTick", getPushTick());
        tag.m_128405_("TickCount", this.f_19797_);
        tag.m_128350_("VY", m_20088_().m_135370_(ANIM_V_Y));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }

        this.setBlockState(NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), tag.m_128469_("BlockState")));
        this.setDuration(tag.m_128451_("Duration"));
        this.setBreakBlock(tag.m_128471_("BreakBlock"));
        this.setPushTick(tag.m_128451_("PushTick"));
        // Restores the age, so the 300-tick limit and the duration check continue from where they
        // stopped.
        this.f_19797_=tag.m_128451_("TickCount");
        this.setAnimVY(tag.m_128457_("VY"));
    }

    @Override
    public void m_8119_() {
        if(getMode() == FallingMoveType.RENDER_MOVE)
            this.m_20334_(0,0,0);
        super.m_8119_();
        if(getMode() == FallingMoveType.OVERALL_MOVE){
            // Gravity, then move, then 0.98 damping: from rest the fall speed grows to 0.05, then
            // 0.099, and so on, toward a cap near 2.5 per tick.
            if (!this.m_20068_()) {
                this.m_20256_(m_20184_().m_82492_(0.0D, (DROP_FACTORS/2F), 0.0D));
            }
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.98D));
            // Ends after landing once past the duration, or after 300 ticks regardless, so a block
            // that never lands still resolves.
            if ((this.m_20096_() && this.f_19797_ > getDuration()) || this.f_19797_ > 300) {
                attack();
            }
            // A sideways wall hit, or a vertical collision while not grounded (a ceiling), also
            // ends the flight.
            if(this.f_19862_||(this.f_19863_ && !this.m_20096_())){
                attack();
            }
        }else{
            // Worked example with vy 1.0: the offset runs 1.0, 1.9, 2.7 … peaks at 5.5 on tick 10,
            // is about 0 on tick 21 and -1.1 on tick 22, which calls attack.
            float vy=getAnimVY();
            this.prevAnimY = this.animY;
            this.animY += vy;
            setAnimVY(vy-DROP_FACTORS);
            if(this.animY < -0.5){
                attack();
            }
        }
        // Needs an owner: the countdown stops while the owner is unknown.
        if(this.getPushTick() > 0 && this.m_269323_() != null){
            this.setPushTick(this.getPushTick()-1);
            if(this.getPushTick() == 0){
                LivingEntity player = this.m_269323_();
                float f = player.m_146908_();
                float f1 = player.m_146909_();
                // Builds the owner's look vector from yaw and pitch; f7 is its length, about 1, so
                // dividing by it normalises.
                float f2 = -Mth.m_14031_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
                float f4 = -Mth.m_14031_(f1 * ((float)Math.PI / 180F));
                float f5 = Mth.m_14089_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
                float f7 = Mth.m_14116_(f2 * f2 + f4 * f4 + f5 * f5);
                float push = 1.2F;
                // Operator precedence makes the vertical factor 2.6 rather than 2.4 plus 0.2:
                // looking level with yaw 0 gives a push of (0, 0, 2.4), and looking straight up
                // gives (0, 2.6, 0).
                this.m_5997_(f2 *= push / f7 * 2.0F, f4 *= push / f7 * 2.0F + 0.2F, f5 *= push / f7 * 2.0F);
            }
        }

        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_());
        // With an owner, drops every entity for which AttackFind.FindCanNotAttack(owner, entity)
        // is true; without one, nothing is filtered.
        list.removeIf(livingEntity -> this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity));
        for (LivingEntity livingEntity : list) {
            if (livingEntity != null) {
                // The first remaining non-owner entity sets off attack, which discards this
                // entity, so the loop stops there.
                if (livingEntity != this.m_269323_()) {
                    //damage
                    attack();
                    break;
                }
            }
        }
    }

    /**
     * Empty body: colliding entities do not shove this block.
     */
    public void m_7334_(Entity entity) {

    }

    /**
     * Always ends with discard, so every path that calls this ends the entity's life.
     */
    public void attack() {
        ////Sound
        if(RandomSource.m_216327_().m_188501_() > 0.75F){
            this.m_216990_(SoundEvents.f_12319_);
        }
        ////Attack
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_());
        list.removeIf(livingEntity -> this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity));
        for (LivingEntity livingEntity : list) {
            // Also spares entities owned by the same owner; with no owner, an ownable entity whose
            // own owner is null is spared too, since null equals null.
            if (livingEntity != null && livingEntity != this.m_269323_() && !(livingEntity instanceof OwnableEntity ownableEntity && ownableEntity.m_269323_() == this.m_269323_()) && !(this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity))) {
                livingEntity.m_6469_(this.m_269291_().m_269299_(this,this.m_269323_()), 12.0F);
            }
        }
        ////Particles
        if (this.m_9236_() instanceof ServerLevel serverLevel && !getBlockState().m_60795_()) {
            for (int i = 0; i < 6; ++i) {
                serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, this.getBlockState()), this.m_20185_(), this.m_20186_(), this.m_20189_(), 15, 0.3D, 0.0D, 0.3D, 0.0D);
            }
        }
        ////Break
        if (!this.m_9236_().m_5776_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_) && isBreakBlock()) {
            // With an owner, blocks break only when this entity is not below the owner's feet.
            if(this.m_269323_()==null || !(this.m_20186_() < this.m_269323_().m_20186_())){
                boolean flag = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                // Grows the box by 0.5 on every side and shifts it up 0.5; the floored corners
                // then bound an inclusive grid of block positions.
                AABB aabb = this.m_20191_().m_82400_((double)0.5F).m_82386_(0.0F, 0.5F, 0.0F);
                for(BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                    BlockState state = this.m_9236_().m_8055_(blockpos);
                    float f = state.m_60800_(m_9236_(), blockpos);
                    // Keeps hardness in [0, 5): unbreakable blocks report a negative value and are
                    // skipped, as are blocks of hardness 5 or more.
                    if(!(f >= 5)&&!(f < 0)){
                        // For these tags nextFloat above 0.05 destroys without drops, so drops
                        // survive about 5% of the time; every other block always drops.
                        if (state.m_204336_(BlockTags.f_278411_)||state.m_204336_(BlockTags.f_144274_)||state.m_204336_(BlockTags.f_215823_)|| state.m_204336_(BlockTags.f_144266_)) {
                            // tagged blocks usually break without drops
                            if(this.f_19796_.m_188501_() > 0.05D)
                                flag |= this.m_9236_().m_46953_(blockpos, false, this);
                            else
                                flag |= this.m_9236_().m_46953_(blockpos, true, this);
                        } else {
                            flag |= this.m_9236_().m_46953_(blockpos, true, this);
                        }
                    }
                }
            }
        }
        this.m_146870_();
    }

    /**
     * In RENDER_MOVE this vector-component setter is ignored, so it cannot move the block.
     */
    public void m_20334_(double x, double y, double z) {
        if(this.getMode() == FallingMoveType.OVERALL_MOVE)
            super.m_20334_(x, y, z);
    }

    public boolean m_6051_() {
        return false;
    }

    public BlockState getBlockState() {
        return this.f_19804_.m_135370_(BLOCK_STATE);
    }

    public void setBlockState(BlockState state) {
        this.f_19804_.m_135381_(BLOCK_STATE, state);
    }

    public boolean isBreakBlock() {
        return  this.f_19804_.m_135370_(BREAK_BLOCK);
    }

    public void setBreakBlock(boolean bool) {
        this.f_19804_.m_135381_(BREAK_BLOCK, bool);
    }

    /**
     * An empty string maps to RENDER_MOVE; any other name must match a constant, or valueOf
     * throws.
     */
    public FallingMoveType getMode(){
        String mode = this.f_19804_.m_135370_(MODE);
        if(mode.isEmpty())
            return FallingMoveType.RENDER_MOVE;
        return FallingMoveType.valueOf(mode);
    }
    public void setMode(FallingMoveType type){
        this.f_19804_.m_135381_(MODE, type.toString());
    }

    public float getAnimVY(){
        return this.m_20088_().m_135370_(ANIM_V_Y);
    }

    private void setAnimVY(float vy){
        this.m_20088_().m_135381_(ANIM_V_Y, vy);
    }

    public int getDuration(){
        return this.m_20088_().m_135370_(DURATION);
    }

    public void setDuration(int duration){
        this.m_20088_().m_135381_(DURATION, duration);
    }

    public int getPushTick(){
        return this.m_20088_().m_135370_(PUSH_TICK);
    }

    public void setPushTick(int tick){
        this.m_20088_().m_135381_(PUSH_TICK, tick);
    }
}
