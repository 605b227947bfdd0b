/*
 * Defines a hostile mob that chases players and iron golems, filters incoming damage, and leaves
 * mark blocks beneath itself. A synced integer, ATTACK_TICK, acts as the melee cooldown. m_8107_
 * counts it down every tick that m_5776_ is false. m_7327_ refuses to strike until it reaches -10,
 * then resets it to 10. The value is stored under "AttackTick", so a cooldown in progress survives
 * save and load. Mark placement shares m_8107_ with the cooldown and depends on a game rule.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.SlimeLikeEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class SliderEntity extends Monster implements BravirenEntity, SlimeLikeEntity {
    /**
     * Synced integer that starts at 0, is clamped below at -10, and is set to 10 by each attack
     * attempt.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(SliderEntity.class, EntityDataSerializers.f_135028_);
    public SliderEntity(EntityType<? extends SliderEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(3.1F);
        this.f_21364_ = 20;
    }

    @Override
    protected void m_8099_() {
        // Goals with lower numbers take priority. Both player and iron golem targeting share
        // priority 2 in the target selector, behind retaliation at 1.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.60D));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        // Later calls to m_21133_ read these base values unless something modifies them. For
        // example, f_22276_ starts at 18.
        builder = builder.m_22268_(Attributes.f_22279_, 0.25D);
        builder = builder.m_22268_(Attributes.f_22276_, 18.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 24D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.95D);
        return builder;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        // Plays the shared SLIDER_AMBIENT sound at a low volume of 0.15.
        this.m_5496_(BravirenVillageSounds.SLIDER_AMBIENT, 0.15F, 1.0F);
    }

    /**
     * All three sound hooks return the same SLIDER_AMBIENT event, so every case sounds alike.
     */
    @Override
    protected SoundEvent m_7515_() {return BravirenVillageSounds.SLIDER_AMBIENT;}

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {return BravirenVillageSounds.SLIDER_AMBIENT;}

    @Override
    protected SoundEvent m_5592_() {return BravirenVillageSounds.SLIDER_AMBIENT;}

    public boolean m_6673_(DamageSource damageSource) {
        // True for three named damage types and one tag. Every other source falls through to the
        // parent's check.
        if (!damageSource.m_276093_(DamageTypes.f_268585_) && !damageSource.m_276093_(DamageTypes.f_268469_) && !damageSource.m_276093_(BravirenDamageTypes.BLEEDING) && !damageSource.m_269533_(DamageTypeTags.f_268549_)) {
            return super.m_6673_(damageSource);
        } else {
            return true;
        }
    }

    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Sources that m_6673_ accepts skip the random filtering below and are passed to the
        // parent unchanged.
        if(m_6673_(damagesource)){
            return super.m_6469_(damagesource, amount);
        }else if(!EntityAndItemFind.MagicResistance(damagesource) && !damagesource.m_269533_(DamageTypeTags.f_268738_)) {
            // Weaker non-magic hits have a chance to be shrugged off entirely
            if (amount < m_21133_(Attributes.f_22276_) * 0.75D) {
                // With f_22276_ at 18, any amount below 13.5 is refused 75% of the time.
                if (f_19796_.m_188501_() < 0.75D) {
                    return false;
                }
            } else if (amount < m_21133_(Attributes.f_22276_) * 1.5D) {
                if (f_19796_.m_188501_() < 0.5D) {
                    return false;
                }
            }
        }
        return super.m_6469_(damagesource, amount);
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // Returns a fixed 0.4 for every pose and size.
        return 0.4F;
    }

    public void setAttackTick(int attackTick){
        this.m_20088_().m_135381_(ATTACK_TICK, attackTick);
    }

    public int getAttackTick(){
        return (Integer)this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AttackTick", this.getAttackTick());
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A tag without "AttackTick" reads back as 0, which matches the default set in m_8097_.
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Drops the current target if it is no longer alive, or if it is a player for whom m_7500_
        // or m_5833_ holds.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_(null);
        }
        if (!this.m_9236_().m_5776_()) {
            // Counts down by one per tick and stops at -10. After an attack sets the value to 10,
            // it takes 20 ticks to become ready again.
            this.setAttackTick(Math.max(-10, this.getAttackTick() - 1));
            if (this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                BlockState blockState = ((Block) BravirenVillageBlocks.SLIDER_MARK.get()).m_49966_();
                // Leave slider marks at the four corners around the entity's feet
                for (int i = 0; i < 4; ++i) {
                    // The expressions for i = 0..3 give x offsets of -0.25, +0.25, -0.25, +0.25
                    // and z offsets of -0.25, -0.25, +0.25, +0.25. Flooring can merge corners into
                    // the same block.
                    int x = Mth.m_14107_(m_20185_() + (i % 2 * 2 - 1) * 0.25F);
                    int y = Mth.m_14107_(m_20186_());
                    int z = Mth.m_14107_(m_20189_() + (i / 2 % 2 * 2 - 1) * 0.25F);
                    BlockPos blockPos = new BlockPos(x,y,z);
                    // Places a mark only into an air block where the mark state passes m_60710_. A
                    // corner that shares a block with an earlier one fails the air test once that
                    // block is filled.
                    if (this.m_9236_().m_8055_(blockPos).m_60795_() && blockState.m_60710_(this.m_9236_(), blockPos)) {
                        this.m_9236_().m_46597_(blockPos, blockState);
                        // Emits a game event at each placed block, naming this entity and the
                        // placed state as context.
                        this.m_9236_().m_220407_(GameEvent.f_157797_, blockPos, GameEvent.Context.m_223719_(this, blockState));
                    }
                }
            }
        }
    }

    public boolean m_7327_(Entity entity) {
        // Any value above -10 means the cooldown is still running. The attack is declined without
        // calling the parent.
        if (this.getAttackTick() > -10) {
            return false;
        } else {
            if (!this.m_9236_().m_5776_()) {
                // Only sets the cooldown when m_5776_ is false, so the 20-tick wait starts whether
                // or not the swing lands.
                this.setAttackTick(10);
            }
            boolean hit = super.m_7327_(entity);
            if (hit) {
                if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.SLIDER_AMBIENT, 1.0F, 1.0F);
                }
                if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().f_46443_) {
                    // On a successful hit, applies CORROSIVE for 60 ticks at amplifier 0 to living
                    // targets, with this entity as the source.
                    livingEntity.m_147207_(new MobEffectInstance((MobEffect) BravirenMobEffects.CORROSIVE.get(), 60, 0), this);
                }
            }
            return hit;
        }
    }
}
