/*
 * Defines a small melee monster that climbs walls and leaves dust as it walks. Each m_8119_ call
 * on the side where f_46443_ is false copies f_19862_ into bit 0 of the synced DATA_FLAGS_ID byte.
 * That bit answers m_6147_ for the WallClimberNavigation, and in m_8107_ it starts or stops
 * climbAnimationState. The same tick lowers dustTick and, when the mob moves over a block whose
 * state is not m_60795_, emits a DEEP_DUST particle and restarts the 5-tick timer, which is saved
 * as DustTick. Damage tagged f_268745_ is tripled, and the fall result is lowered by 20.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FlowingDustEntity extends Monster implements BravirenEntity {
    /**
     * Started in m_8107_ while the climbing bit is set and stopped otherwise.
     */
    public AnimationState climbAnimationState = new AnimationState();
    /**
     * Bit flags; only bit 0, the climbing flag, is changed here.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(FlowingDustEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Ticks left before another dust particle may spawn; 0 means ready.
     */
    private int dustTick;

    public FlowingDustEntity(EntityType<? extends FlowingDustEntity> entityType, Level level) {
        super((EntityType<? extends Monster>) entityType, level);
        this.m_274367_(0.6F);
        this.f_21364_ = 5;
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.45D);
        builder = builder.m_22268_(Attributes.f_22276_, (double)12);
        builder = builder.m_22268_(Attributes.f_22284_, 8D);
        builder = builder.m_22268_(Attributes.f_22281_, 3D);
        builder = builder.m_22268_(Attributes.f_22277_, (double)32);
        return builder;
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.6D));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(SoundEvents.f_12335_, 0.15F, 1.0F);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12332_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12333_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12331_;
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    /**
     * Returns false only when the block states at both positions derived from m_20097_ report
     * m_60795_; otherwise the answer follows m_6084_.
     */
    public boolean m_7337_(Entity entity) {
        if (this.m_9236_().m_8055_(this.m_20097_().m_7495_()).m_60795_())
        if (this.m_9236_().m_8055_(this.m_20097_().m_7724_(new Vec3i(2, 2, 2))).m_60795_())
            return false;
        return this.m_6084_();
    }

    public boolean m_5829_() {
        return this.m_6084_();
    }

    protected PathNavigation m_6037_(Level level) {
        return new WallClimberNavigation(this, level);
    }

    /**
     * Reads the synced bit, so both sides agree once the server has set it in m_8119_.
     */
    public boolean m_6147_() {
        return this.isClimbing();
    }

    public boolean isClimbing() {
        return (this.m_20088_().m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        // Read, modify and write keeps the other seven bits as they are.
        byte b0 = this.m_20088_().m_135370_(DATA_FLAGS_ID);
        if (climbing) {
            b0 = (byte)(b0 | 1);
        } else {
            // -2 has every bit set except bit 0, so 0b011 becomes 0b010.
            b0 = (byte)(b0 & -2);
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, b0);
    }

    protected void m_8097_() {
        super.m_8097_();
        // Flags start at 0, so a new mob is not climbing.
        this.m_20088_().m_135372_(DATA_FLAGS_ID, (byte)0);
    }

    public void m_8119_() {
        super.m_8119_();
        // The timer drops before the dust check, so a timer set to 5 on one tick reaches 0 five
        // ticks later, and the next particle may appear then.
        if (this.dustTick > 0)
            this.dustTick--;
        if (!this.m_9236_().f_46443_) {
            // The flag follows f_19862_ on this side only; the other side receives it through the
            // synced byte.
            this.setClimbing(this.f_19862_);
        }
        // Dust needs the timer at 0, f_20919_ at 0, m_20096_ true, no climbing, a block state at
        // m_20097_ that is not m_60795_, and the side where f_46443_ is false.
        if (this.dustTick <= 0 && this.f_20919_ == 0 && this.m_20096_() && !this.m_6147_() && !this.m_9236_().m_8055_(this.m_20097_()).m_60795_() && !this.m_9236_().f_46443_){
            if (this.f_19790_ != this.m_20185_() || this.f_19792_ != this.m_20189_()) {
                double dx = Math.abs(this.m_20185_() - this.f_19790_);
                double dz = Math.abs(this.m_20189_() - this.f_19792_);
                // Movement counts when either axis changed by at least 0.003 since f_19790_ and
                // f_19792_. Moving 0.002 on x and 0.001 on z spawns nothing and leaves the timer
                // at 0, so the check runs again next tick.
                if (dx >= 0.003D || dz >= 0.003D) {
                    // The cast gives access to m_8767_ on ServerLevel; one particle spawns 0.01
                    // above m_20186_ with no spread and no speed.
                    if (this.m_9236_() instanceof ServerLevel) {
                        ServerLevel world = (ServerLevel)this.m_9236_();
                        world.m_8767_(BravirenVillageParticleTypes.DEEP_DUST.get(),
                                this.m_20185_(), this.m_20186_() + 0.01D, this.m_20189_(),
                                1, 0D, 0D, 0D, 0D);
                    }
                    this.dustTick = 5;
                }
            }
        }
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("DustTick", this.dustTick);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A missing DustTick reads as 0, so the next tick with movement may spawn dust at once.
        this.dustTick = compoundTag.m_128451_("DustTick");
    }

    protected int m_5639_(float fallDistance, float damageMultiplier) {
        // Subtracts 20 from the parent result, so a result of 25 becomes 5.
        return super.m_5639_(fallDistance, damageMultiplier) - 20;
    }

    public boolean m_6469_(DamageSource damagesource, float amount){
        if (this.m_6673_(damagesource))
            return super.m_6469_(damagesource, amount);
        if (damagesource.m_269533_(DamageTypeTags.f_268745_))
            return super.m_6469_(damagesource, amount * 3);
        return super.m_6469_(damagesource, amount);
    }

    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // Returns 0.4 for every pose and size.
        return 0.4F;
    }

    public void m_8107_(){
        super.m_8107_();
        if (this.isClimbing()) {
            // Started with f_19797_ as its time while the bit is set, and stopped as soon as the
            // bit clears.
            this.climbAnimationState.m_216977_(this.f_19797_);
        } else {
            this.climbAnimationState.m_216973_();
        }
        // Drops a target that is no longer alive, or a Player for which m_7500_ or m_5833_ returns
        // true.
        if ((this.m_5448_() != null && !this.m_5448_().m_6084_()) || (this.m_5448_() != null && this.m_5448_() instanceof Player && (((Player)this.m_5448_()).m_7500_() || ((Player)this.m_5448_()).m_5833_())))this.m_6710_(null);
    }
}
