/*
 * Defines a Breeze-based hostile mob that swaps the parent's brain AI for goal-based AI and times
 * its attacks with four synced integer counters. A ranged-attack call arms SHOOT_TICK and the
 * shoot animation. The per-tick update (m_8107_) counts the timers down on the server, casts a
 * wind charge spell ten ticks in, and may launch a long jump toward the target in a later window.
 * JUMP_TICK then steps the jump through airborne, landing and trail phases, while ANIM_TICK ends
 * the current animation. ANIM_STATE changes reach the client through m_7350_, which starts and
 * stops the AnimationState objects.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.google.common.collect.ImmutableList;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.braviren.goal.BravirenAttackAvoidEntityGoal;
import com.braviren.jerotesvillage.goal.BulgeFloatGoal;
import com.braviren.jerotesvillage.goal.HagAttackGoal;
import com.braviren.jerotesvillage.goal.HighNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.goal.RuinsBreezeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellList;
import com.mojang.serialization.Dynamic;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.breeze.Breeze;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class RuinsBreeze extends Breeze implements RangedAttackMob, BravirenEntity, SpellUseEntity {
    /**
     * Holds the animation code set on the server: 0 means none, 1 longJump and 2 shoot, as mapped
     * by getAnimationState(String).
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(RuinsBreeze.class, EntityDataSerializers.f_135028_);
    /**
     * Counts down one per server tick and clears ANIM_STATE when it reaches 0. It is clamped at
     * -1, so the clear happens once per animation, not on every later tick.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(RuinsBreeze.class, EntityDataSerializers.f_135028_);
    /**
     * Drives the long jump in phases. Values above 5 mean airborne after launch, 1 to 5 mean
     * waiting to land, and 0 down to -39 mean the post-landing trail. It rests at -40.
     */
    private static final EntityDataAccessor<Integer> JUMP_TICK = SynchedEntityData.m_135353_(RuinsBreeze.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 60 by a ranged attack and counted down to 0. The spell fires at 50 and the jump
     * window is 31 to 40, so a nonzero value also blocks a new attack.
     */
    private static final EntityDataAccessor<Integer> SHOOT_TICK = SynchedEntityData.m_135353_(RuinsBreeze.class, EntityDataSerializers.f_135028_);

    public AnimationState longJumpAnimationState = new AnimationState();
    public AnimationState shootAnimationState = new AnimationState();

    /**
     * Not synced. It is saved to and loaded from NBT and passed to the wind charge spell; it
     * defaults to 1 when the tag lacks it.
     */
    public int spellLevel = 1;
    /**
     * Reset to 0 at the start of every tick by resetJumpTrail, so the 5-call limit in m_306923_
     * applies within one tick.
     */
    private int jumpTrailStartedTick = 0;

    @Override
    protected Brain<?> m_8075_(Dynamic<?> p_219424_) {
        // Builds the brain from saved data, using the empty provider below, so no brain memories
        // or sensors are restored.
        return this.m_5490_().m_22073_(p_219424_);
    }

    @Override
    protected Brain.Provider<Breeze> m_5490_() {
        // Uses empty memory and sensor lists, which turns off the parent's brain-driven behaviour;
        // the goals registered in m_8099_ control movement and targeting instead.
        return Brain.m_21923_(ImmutableList.of(), ImmutableList.of());
    }

    public boolean m_6549_(EntityType<?> p_219417_) {
        // Returns true for every entity type, whatever is passed in.
        return true;
    }

    public RuinsBreeze(EntityType<? extends Monster> entityType, Level level) {
        super((EntityType)entityType, level);
        // A negative malus makes the pathfinder treat these two path types as impassable.
        this.m_21441_(BlockPathTypes.DANGER_TRAPDOOR, -1.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, -1.0F);
    }

    public static AttributeSupplier.Builder m_307321_() {
        // Starts from the Mob base attributes and overrides four of them with this mob's values.
        AttributeSupplier.Builder attribute = Mob.m_21552_();
        attribute = attribute.m_22268_(Attributes.f_22279_, 0.6);
        attribute = attribute.m_22268_(Attributes.f_22276_, 35);
        attribute = attribute.m_22268_(Attributes.f_22281_, 2);
        attribute = attribute.m_22268_(Attributes.f_22277_, 48);
        return attribute;
    }

    protected void m_8099_() {
        // The floating goal has top priority. The attack goal and the avoid goal share priority 1,
        // and strolling and looking fill the lower slots.
        this.f_21345_.m_25352_(0, new BulgeFloatGoal(this, 0.15F));
        this.f_21345_.m_25352_(1, new RuinsBreezeAttackGoal(this, 1.0, 30, 12.0F));
        this.f_21345_.m_25352_(1, new BravirenAttackAvoidEntityGoal(this, LivingEntity.class, 8.0F, 1.0, 0.6));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.6000000238418579, 0.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

        // Retaliation against attackers outranks the search for the nearest player.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(2, new HighNearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public void m_6504_(LivingEntity livingEntity, float p_33319_) {
        // The attack is ignored while a previous shot is still counting down from 60.
        if(getShootTick() > 0) return;
        // Only the server writes synced data. The client learns of the shoot through ANIM_STATE,
        // but it still runs the navigation stop and the sound below.
        if(!m_9236_().m_5776_()) {
            // In m_8107_, 60 leads to the spell at 50, ten ticks later, and opens the jump window
            // at 40 to 31. The animation lasts 23 ticks.
            setShootTick(60);
            setAnimTick(23);
            setAnimationState("shoot");
        }
        this.m_21573_().m_26573_();
        this.m_5496_(BravirenVillageSounds.RUINS_BREEZE_INHALE, 1.0F, 1.0F);
    }

    public boolean m_6779_(LivingEntity entity) {
        // Another RuinsBreeze is never a valid target; every other entity is left to the parent's
        // check.
        return entity.m_6095_() == BravirenVillageEntityType.RUINS_BREEZE.get() ? false : super.m_6779_(entity);
    }

    public int getSpellLevel(){
        return this.spellLevel;
    }

    public void setShootTick(int tick){
        this.m_20088_().m_135381_(SHOOT_TICK, tick);
    }

    public int getShootTick(){
        return this.m_20088_().m_135370_(SHOOT_TICK);
    }

    public void setJumpTick(int tick){
        this.m_20088_().m_135381_(JUMP_TICK, tick);
    }

    public int getJumpTick(){
        return this.m_20088_().m_135370_(JUMP_TICK);
    }

    public void setAnimTick(int tick){
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * An unknown name maps to 0, which stops all animations on the client.
     */
    public void setAnimationState(String input){
        setAnimationState(getAnimationState(input));
    }

    public void setAnimationState(int id){
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String animation){
        if(Objects.equals(animation, "longJump")) return 1;
        if(Objects.equals(animation, "shoot")) return 2;
        return 0;
    }

    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(longJumpAnimationState);
        list.add(shootAnimationState);
        return list;
    }

    /**
     * Stops every animation except the given one, so only one animation plays at a time.
     */
    public void stopMostAnimation(AnimationState exception){
        for(AnimationState animation : getAllAnimations()){
            if(animation != exception) animation.m_216973_();
        }
    }

    public void stopAllAnimation(){
        for(AnimationState animation : getAllAnimations()){
            animation.m_216973_();
        }
    }

    /**
     * Saves the three counters and the spell level. ANIM_STATE is not saved and starts at 0 after
     * loading.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("ShootTick", this.getShootTick());
        compoundTag.m_128405_("JumpTick", this.getJumpTick());
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        // A tag saved without this key keeps the default spell level of 1.
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        // A missing key reads as 0, which leaves the shot and jump timers idle.
        this.setShootTick(compoundTag.m_128451_("ShootTick"));
        this.setJumpTick(compoundTag.m_128451_("JumpTick"));
    }

    @Override
    protected void m_8097_() {
        // Each accessor must be defined with its 0 default before get or set is called, or the
        // synced data has no entry for it.
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(JUMP_TICK, 0);
        this.m_20088_().m_135372_(SHOOT_TICK, 0);
    }

    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        // Runs only on the client. It starts the chosen AnimationState at the current tick count
        // and stops the others; code 0 stops both.
        if (ANIM_STATE.equals(dataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    this.longJumpAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.longJumpAnimationState);
                    break;
                case 2:
                    this.shootAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.shootAnimationState);
                    break;
            }
        }
        super.m_7350_(dataAccessor);
    }

    public void m_8107_() {
        super.m_8107_();

        // Drops the target once it is dead, or when it is a player for whom m_7500_ or m_5833_ is
        // true.
        if(this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())))){
            this.m_6710_(null);
        }

        if(!this.m_9236_().m_5776_()){
            // Counting down only on the server keeps a single source of truth; the client sees the
            // value through sync.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        // With the -1 clamp, a fresh 23 reaches 0 on the 23rd tick and resets the state once;
        // after that it stays at -1.
        if(getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        if(!this.m_9236_().m_5776_()) {
            this.setShootTick(Math.max(0, this.getShootTick() - 1));
        }

        // Clears the trail counter for this tick, then emits ground particles below the mob.
        this.resetJumpTrail().m_304639_(1 + this.m_217043_().m_188503_(1));

        // Extra particles and a slide sound, every 40 ticks, mark movement while the mob is on the
        // ground with an active path.
        if (!this.m_21573_().m_26571_() && this.m_20096_()) {
            this.m_304639_(20);
            if (this.f_19797_ % 40 == 0) {
                this.m_216990_(BravirenVillageSounds.RUINS_BREEZE_SLIDE);
            }
        }

        // Airborne phase. From 10 the counter falls to 5 over five ticks, with a trail puff each
        // tick.
        if(this.getJumpTick() > 5){
            if(!this.m_9236_().m_5776_()) {
                this.setJumpTick(this.getJumpTick() - 1);
            }
            this.m_306923_();
        }

        // When the mob touches ground at 1 to 5 it faces the target, plays the landing sound and
        // keeps only vertical velocity. If it is still airborne, the counter waits at 5.
        if(this.getJumpTick() <= 5 && this.getJumpTick() > 0 && this.m_20096_()){
            if(!this.m_9236_().m_5776_()) {
                this.setJumpTick(0);
            }
            if (this.m_5448_() != null) {
                this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
            }
            this.m_5496_(BravirenVillageSounds.RUINS_BREEZE_LAND, 1.0F, 1.0F);
            this.m_20334_(0, this.m_20184_().f_82480_, 0);
        }

        // Trail phase. After landing sets 0, this block runs in the same tick and counts 0 to -40
        // over 40 ticks. The default of 0 also enters this phase right after spawning.
        if(this.getJumpTick() <= 0 && this.getJumpTick() > -40) {
            if(!this.m_9236_().m_5776_()) {
                this.setJumpTick(this.getJumpTick() - 1);
            }
            m_306923_();
        }

        if(f_19797_ % 80 == 0 && this.m_217043_().m_188501_() > 0.75F){
            this.m_5496_(BravirenVillageSounds.RUINS_BREEZE_WHIRL, 1.0F, 1.0F);
        }

        // Casts exactly ten ticks after m_6504_ set 60. It skips the cast if there is no target or
        // the mob is not alive.
        if(this.getShootTick() == 50 && this.m_5448_() != null && this.m_6084_()){
            OtherSpellList.RuinsWindCharge(this.getSpellLevel(), this, this.m_5448_()).spellUse();
        }

        // A jump needs a live target, a shot counter of 31 to 40, a passing canJump, a 75% roll,
        // and sight of the target's block or the point four blocks above it. The mob must also be
        // free of m_20159_, m_20069_ and that mob effect.
        if(this.m_5448_() != null && this.m_5448_().m_6084_() && this.m_6084_()
                && this.getShootTick() > 30 && this.getShootTick() <= 40
                && canJump(this.m_9236_(), this) && this.m_217043_().m_188501_() > 0.25F
                && (hasLineOfSight(this, this.m_5448_().m_20097_().m_252807_()) || hasLineOfSight(this, this.m_5448_().m_20097_().m_6630_(4).m_252807_()))
                && !this.m_20159_() && !m_20069_() && this.m_21124_(MobEffects.f_19620_) == null){
            if(!this.m_9236_().m_5776_()) {
                // The 10 set here feeds the airborne phase above, and the 23 covers the jump
                // animation.
                this.setJumpTick(10);
                this.setAnimTick(23);
                this.setAnimationState("longJump");
            }
            this.m_5496_(BravirenVillageSounds.RUINS_BREEZE_JUMP, 1.0F, 1.0F);
            jumpToTarget(this.m_5448_());
        }
    }

    public void m_6845_(boolean p_33917_) {

    }

    public void m_20321_(boolean value) {
        // The passed flag is ignored and m_183634_ is always called.
        this.m_183634_();
    }

    public boolean jumpToTarget(LivingEntity target) {
        // Head rotation uses the current target, while the push below uses the argument.
        this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
        // The factor clamps the per-axis distance into 0 to 1, so the horizontal push shrinks when
        // the target is within one block on that axis.
        double smoothX = Mth.m_14008_(Math.abs(target.m_20185_() - this.m_20185_()), 0.0, 1.0);
        double smoothZ = Mth.m_14008_(Math.abs(target.m_20189_() - this.m_20189_()), 0.0, 1.0);
        // Example: a target 10 blocks east and 0.5 south gives smoothX 1 and offsetX 3. It gives
        // smoothZ 0.5 and offsetZ 0.075. After the 0.75 factor the push is 2.25 east and 0.05625
        // south.
        double offsetX = (target.m_20185_() - this.m_20185_()) * 0.3 * smoothX;
        double offsetZ = (target.m_20189_() - this.m_20189_()) * 0.3 * smoothZ;
        // The upward boost is random, between 0.5 and 1.3, and is added to the current velocity
        // rather than replacing it.
        float up = 0.5F + this.m_217043_().m_188501_() * 0.8F;
        this.m_20256_(this.m_20184_().m_82520_(offsetX * 0.75, up, offsetZ * 0.75));
        return true;
    }

    protected boolean canJump(Level level, RuinsBreeze breeze) {
        // A jump can start only when the mob is on the ground or in fluid. It also needs a target
        // more than 4 blocks away, four clear positions overhead, and a surface behind the target
        // in sight.
        if (breeze.m_20096_() || breeze.m_20069_()) {
            LivingEntity livingEntity = breeze.m_5448_();
            if (livingEntity == null) {
                return false;
            } else if (tooCloseForJump(breeze, livingEntity)) {
                return false;
            } else if (!canJumpFromCurrentPosition(level, breeze)) {
                return false;
            } else {
                // Picks a random point behind the target and looks for ground there. The jump does
                // not aim at this point; the point is only a feasibility check.
                BlockPos blockPos = snapToSurface(breeze, randomPointBehindTarget(livingEntity, breeze.m_217043_()));
                if (blockPos == null) {
                    return false;
                } else if (!hasLineOfSight(breeze, blockPos.m_252807_()) && !hasLineOfSight(breeze, blockPos.m_6630_(4).m_252807_())) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Nullable
    private static BlockPos snapToSurface(LivingEntity livingEntity, Vec3 p_254224_) {
        // First casts 10 blocks down from the point, ignoring fluids, for a solid collider.
        ClipContext downClipContext = new ClipContext(p_254224_, p_254224_.m_231075_(Direction.DOWN, 10.0), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, livingEntity);
        BlockHitResult downHitResult = livingEntity.m_9236_().m_45547_(downClipContext);
        if (downHitResult.m_6662_() == HitResult.Type.BLOCK) {
            return BlockPos.m_274446_(downHitResult.m_82450_()).m_7494_();
        }
        // If nothing lies below, it tries 10 blocks up instead. It returns null when both casts
        // miss, which makes canJump refuse.
        ClipContext upClipContext = new ClipContext(p_254224_, p_254224_.m_231075_(Direction.UP, 10.0), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, livingEntity);
        BlockHitResult upHitResult = livingEntity.m_9236_().m_45547_(upClipContext);
        if (upHitResult.m_6662_() == HitResult.Type.BLOCK) {
            return BlockPos.m_274446_(upHitResult.m_82450_()).m_7494_();
        }
        return null;
    }

    private static Vec3 randomPointBehindTarget(LivingEntity livingEntity, RandomSource randomSource) {
        int i = 90;
        // The angle is the target's f_20885_ plus 180, shifted by a Gaussian sample times 45. The
        // distance is spread evenly between 4 and 8.
        float f = livingEntity.f_20885_ + 180.0F + (float)randomSource.m_188583_() * 90.0F / 2.0F;
        float f1 = Mth.m_14179_(randomSource.m_188501_(), 4.0F, 8.0F);
        Vec3 vec3 = Vec3.m_82498_(0.0F, f).m_82490_((double)f1);
        return livingEntity.m_20182_().m_82549_(vec3);
    }

    public static boolean hasLineOfSight(RuinsBreeze breeze, Vec3 p_219900_) {
        Vec3 vec3 = new Vec3(breeze.m_20185_(), breeze.m_20186_(), breeze.m_20189_());
        // Points more than 50 blocks from the mob's feet always fail before any ray is cast.
        if (p_219900_.m_82554_(vec3) > 50.0) {
            return false;
        } else {
            // Sight holds only when a collider ray from the feet, ignoring fluids, reaches the
            // point without hitting a block.
            return breeze.m_9236_().m_45547_(new ClipContext(vec3, p_219900_, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, breeze)).m_6662_() == HitResult.Type.MISS;
        }
    }

    private static boolean outOfAggroRange(RuinsBreeze breeze, LivingEntity livingEntity) {
        return !livingEntity.m_19950_(breeze, 24.0);
    }

    private static boolean tooCloseForJump(RuinsBreeze breeze, LivingEntity livingEntity) {
        // Any distance of 4 or less counts as too close.
        return livingEntity.m_20270_(breeze) - 4.0F <= 0.0F;
    }

    private static boolean canJumpFromCurrentPosition(Level level, RuinsBreeze p_218807_) {
        BlockPos blockpos = p_218807_.m_20183_();

        // Checks the four positions above the mob; a single one failing both tests blocks the
        // jump.
        for(int i = 1; i <= 4; ++i) {
            BlockPos blockpos1 = blockpos.m_5484_(Direction.UP, i);
            if (!level.m_8055_(blockpos1).m_60795_() && !level.m_6425_(blockpos1).m_205070_(FluidTags.f_13131_)) {
                return false;
            }
        }

        return true;
    }

    public RuinsBreeze resetJumpTrail() {
        this.jumpTrailStartedTick = 0;
        return this;
    }

    public void m_306923_() {
        ++this.jumpTrailStartedTick;
        // Emits 3 particles at the position one velocity step ahead, 0.1 higher, using the block
        // below. It only does so while the counter is 5 or less, and the counter is reset every
        // tick.
        if (this.jumpTrailStartedTick <= 5) {
            BlockState blockState = this.m_9236_().m_8055_(this.m_20183_().m_7495_());
            Vec3 vec3 = this.m_20184_();
            Vec3 vec31 = this.m_20182_().m_82549_(vec3).m_82520_(0.0, (double)0.1F, 0.0);

            for(int i = 0; i < 3; ++i) {
                this.m_9236_().m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, blockState), vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, (double)0.0F, (double)0.0F, (double)0.0F);
            }

        }
    }

    public void m_304639_(int count) {
        Vec3 vec3 = this.m_20191_().m_82399_();
        Vec3 vec31 = new Vec3(vec3.f_82479_, this.m_20182_().f_82480_, vec3.f_82481_);
        BlockState blockState = this.m_9236_().m_8055_(this.m_20183_().m_7495_());
        // Blocks with an invisible render shape produce no particles.
        if (blockState.m_60799_() != RenderShape.INVISIBLE) {
            for(int i = 0; i < count; ++i) {
                this.m_9236_().m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, blockState), vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, (double)0.0F, (double)0.0F, (double)0.0F);
            }
        }
    }

    protected SoundEvent m_7515_() {
        return this.m_20096_() ? BravirenVillageSounds.RUINS_BREEZE_AMBIENT : BravirenVillageSounds.RUINS_BREEZE_AMBIENT_AIR;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.RUINS_BREEZE_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.RUINS_BREEZE_HURT;
    }

    public int m_8085_() {
        return 30;
    }

    public int m_21529_() {
        return 25;
    }

    public boolean m_6673_(DamageSource damageSource) {
        // These two damage kinds always count as immune. Otherwise the breeze_immune_to tag,
        // damage caused by another RuinsBreeze, or the parent's rule make it immune.
        if (!damageSource.m_276093_(DamageTypes.f_268576_) && !damageSource.m_269533_(DamageTypeTags.f_268549_)) {
            return damageSource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("breeze_immune_to"))) || damageSource.m_7639_() instanceof RuinsBreeze || super.m_6673_(damageSource);
        } else {
            return true;
        }
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Immune sources are still passed to the parent, which decides the outcome.
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        } else if (damageSource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("breeze_immune_to")))) {
            this.m_5496_(BravirenVillageSounds.RUINS_BREEZE_DEFLECT, 1.0F, 1.0F);
            return false;
        } else if (!damageSource.m_276093_(DamageTypes.f_268714_) && !damageSource.m_276093_(DamageTypes.f_268739_)) {
            return super.m_6469_(damageSource, amount);
        } else {
            this.m_5496_(BravirenVillageSounds.RUINS_BREEZE_DEFLECT, 1.0F, 1.0F);
            return false;
        }
    }

    public double m_20204_() {
        return this.m_20192_();
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource) {
        // The landing sound plays only for falls over 3 blocks; fall handling still goes to the
        // parent.
        if (fallDistance > 3.0F) {
            this.m_5496_(BravirenVillageSounds.RUINS_BREEZE_LAND, 1.0F, 1.0F);
        }
        return super.m_142535_(fallDistance, multiplier, damageSource);
    }

    protected Entity.MovementEmission m_142319_() {
        return Entity.MovementEmission.EVENTS;
    }

    public Breeze m_306411_() {
        // Returns this mob after clearing its trail counter.
        return this.resetJumpTrail();
    }

    class RuinsBreezeRangedAttackGoal extends HagAttackGoal {
        public RuinsBreezeRangedAttackGoal() {
            // Passes speed 1.0, interval 60 and range 20 to the shared attack goal.
            super(RuinsBreeze.this, (double)1.0F, 60, 20.0F);
        }

        public void m_8056_() {
            super.m_8056_();
            // Sets m_21561_ to true while the goal runs; m_8041_ sets it back to false when the
            // goal stops.
            RuinsBreeze.this.m_21561_(true);
        }

        public void m_8041_() {
            super.m_8041_();
            RuinsBreeze.this.m_21561_(false);
        }
    }
}
