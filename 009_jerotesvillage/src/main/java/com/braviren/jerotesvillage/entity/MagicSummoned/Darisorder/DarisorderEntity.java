/*
 * Runs a large summoned melee creature whose strength follows the light at its position:
 * lightLevel() turns brightness into a 0 to 1 fraction that sets its attack cooldown, damage
 * bonus, damage reduction, regeneration odds, instability damage and block-breaking reach. Each
 * tick, m_8107_ counts ATTACK_TICK down to a light-dependent floor, and m_7327_ strikes only once
 * that floor is reached. A strike resets the counter, picks a synced attack animation, hits the
 * target and bystanders, pulls the target in and teleports near it. Animation ids travel in
 * ANIM_STATE, and m_7350_ plays the matching AnimationState on the client. m_6153_, m_142687_ and
 * endConcentration clear the owner's concentration spell data when the creature dies or leaves.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.Darisorder;

import com.braviren.jerotesvillage.control.GiantBodyRotationControl;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.braviren.goal.BravirenNoFireFleeSunGoal;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Animal.GlowSparrowEntity;
import com.braviren.jerotesvillage.goal.DarisorderAvoidGlowEntityGoal;
import com.braviren.jerotesvillage.goal.DarisorderAvoidPlayerGoal;
import com.braviren.jerotesvillage.goal.DarisorderMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.DarkNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;

/**
 * FuryDarisorderEntity is a subclass, and m_8099_ tests for it to leave out the dark target goals.
 */
public class DarisorderEntity extends MagicSummonedEntity implements BravirenEntity, BreakShieldEntity, ConcentrationSpellEntity {

    /**
     * Kept running by m_8107_ while m_6084_ holds. It is not in getAllAnimations, so the stop
     * helpers never touch it.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();

    /**
     * Holds the id from getAnimationState (0 none, 1 start, 2 to 5 attack1 to attack4, 6 dead). It
     * is not written to NBT, so after a reload it starts again at the default 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(DarisorderEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 30 on spawn, 10 on each attack and 20 on death; saved and restored through NBT.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(DarisorderEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Counts down from 0 to a negative floor of -(int)(5 + lightLevel() * 20), and attacks are
     * allowed only at that floor. In darkness the floor is -5, so an attack can follow 5 ticks
     * after the last; in full light it is -25, so the gap is 25 ticks.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(DarisorderEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Decremented by one per server tick in m_8107_ and clamped at 0.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(DarisorderEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Defaults to true in m_8097_. While it is true, light of 0.4 or more harms the creature every
     * tick in m_8107_, and any change triggers m_6210_ through m_7350_.
     */
    private static final EntityDataAccessor<Boolean> INSTABILITY = SynchedEntityData.m_135353_(DarisorderEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Ticks left before block breaking may be tried again. It is set to 40 after a successful
     * break and lowered by one per tick.
     */
    private double blockDestroyTick;


    public DarisorderEntity(EntityType<? extends DarisorderEntity> type, Level level) {
        super(type, level);
        // Step height of 2.6, and a malus of 0 for each listed path type, so the path finder plans
        // through leaves, fences, closed doors, rails and water at no extra cost; blocks it then
        // runs into are handled by the block-breaking step in m_8107_.
        this.m_274367_(2.6F);
        this.m_21441_(BlockPathTypes.LEAVES, 0.0F);
        this.m_21441_(BlockPathTypes.FENCE, 0.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
    }

    /**
     * Fixed value of 8 for this creature.
     */
    public int contractShouldBaseLevel() {
        return 8;
    }

    /**
     * Lower numbers win in the goal selectors. Fleeing sparrows, players and glowing entities
     * outranks fighting, and fighting shares priority 2 with the sun goals, ahead of looking and
     * strolling.
     */
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(0, new AvoidEntityGoal<>(this,GlowSparrowEntity.class, 8.0F, 1.5D, 1.5D));
        f_21345_.m_25352_(0, new DarisorderAvoidPlayerGoal<>(this, Player.class, 8.0F, 1.5D, 1.5D));
        f_21345_.m_25352_(1, new DarisorderAvoidGlowEntityGoal<>(this, LivingEntity.class, 8.0F, 1.5D, 1.5D));
        f_21345_.m_25352_(2, new DarisorderMeleeAttackGoal(this, 1.0D, false));
        f_21345_.m_25352_(2, new RestrictSunGoal(this));
        f_21345_.m_25352_(2, new BravirenNoFireFleeSunGoal(this,1));
        f_21345_.m_25352_(3, new LookAtPlayerGoal(this, LivingEntity.class, 3.0F, 1.0F));
        f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.6D));

        // Retaliation against an attacker is the top target goal for every variant.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The fury subclass gets no automatic player or mob targeting; it only picks targets
        // through HurtByTargetGoal.
        if(!(this instanceof FuryDarisorderEntity)){
            this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal<>(this, Player.class, true));
            this.f_21346_.m_25352_(3, new DarkNearestAttackableTargetGoal<>(this, Mob.class, true));
        }
    }

    public boolean hasSunlightFear() {
        return true;
    }

    /**
     * Base stats, including 230 for f_22276_ and 0.9 for f_22278_, which m_7327_ also reads on
     * targets to scale its pull.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.33);
        builder = builder.m_22268_(Attributes.f_22276_, (double)230f);
        builder = builder.m_22268_(Attributes.f_22284_, 4);
        builder = builder.m_22268_(Attributes.f_22282_, 0);
        builder = builder.m_22268_(Attributes.f_22281_, 20);
        builder = builder.m_22268_(Attributes.f_22277_, 64);
        builder = builder.m_22268_(Attributes.f_22278_, 0.9);

        return builder;
    }

    public static boolean checkMonsterSpawnRules(EntityType<? extends DarisorderEntity> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Refuses spawns on Peaceful and in bright places, then applies the shared mob spawn
        // checks from m_217057_.
        return level.m_46791_() != Difficulty.PEACEFUL && isDarkEnoughToSpawn(level, pos, random) && m_217057_(type, level, spawnType, pos, random);
    }

    public static boolean isDarkEnoughToSpawn(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        // A random roll from 0 to 31 makes bright sky light fail more often. Sky light 20 can
        // never pass, but sky light 0 always gets through this step.
        if (level.m_45517_(LightLayer.SKY, pos) > random.m_188503_(32)) {
            return false;
        } else {
            DimensionType dimensiontype = level.m_6042_();
            int i = dimensiontype.m_223570_();
            // A dimension limit below 15 caps block light directly. With a limit of 0, any block
            // light at all rejects the spawn.
            if (i < 15 && level.m_45517_(LightLayer.BLOCK, pos) > i) {
                return false;
            } else {
                // Brightness is read with a darkening of 10 when the level flag m_46470_ holds,
                // and plainly otherwise. It is then compared against a random sample from the
                // dimension's monster-spawn light test.
                int j = level.m_6018_().m_46470_() ? level.m_46849_(pos, 10) : level.m_46803_(pos);
                return j <= dimensiontype.m_223569_().m_214085_(random);
            }
        }
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.DARISORDER_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.DARISORDER_DEATH;
    }

    public boolean canDrownInFluidType(FluidType type) {
        // Forge water never drowns it; every other fluid defers to the parent rule.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    @Override
    protected float m_6121_() {
        return 2.0F;
    }

    @Override
    public int getShieldBreakStrength() {
        return 100;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // Custom ground navigation whose WalkNodeEvaluator has m_77351_ set true. The path
        // finder's cost between two nodes is overridden to Node.m_230613_.
        return new GroundPathNavigation(this, level) {
            @Override
            protected PathFinder m_5532_(int maxVisitedNodes) {
                this.f_26508_ = new WalkNodeEvaluator();
                this.f_26508_.m_77351_(true);
                return new PathFinder(this.f_26508_, maxVisitedNodes) {
                    @Override
                    protected float m_214208_(Node node, Node node2) {
                        return node.m_230613_(node2);
                    }
                };
            }
        };
    }

    public void m_147240_(double strength, double x, double z) {
        // Calls the parent with zero strength and direction, so every requested knockback is
        // discarded.
        super.m_147240_(0.0D, 0.0D, 0.0D);
    }

    public void m_5997_(double x, double y, double z) {
        // Calls the parent with a zero vector, so outside pushes add no motion.
        super.m_5997_(0.0D, 0.0D, 0.0D);
    }

    @Override
    public int m_8085_() {
        return 15;
    }

    @Override
    public int m_8132_() {
        return 15;
    }

    @Override
    public boolean m_213824_() {
        return true;
    }

    /**
     * Builds the melee reach box used by m_217066_ and the sweep. When m_20202_ returns an entity,
     * the box spans both that entity's and this creature's horizontal extents, but keeps this
     * creature's own vertical range.
     */
    public AABB getAttackBoundingBox(){
        AABB aabb;
        Entity entity = m_20202_();
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        // Widens horizontally by sqrt(2.04) - 0.6, about 0.83, and then by 1.25 on all axes. Each
        // side therefore reaches about 2.08 blocks out horizontally and 1.25 up and down.
        AABB aabb1 = aabb.m_82377_(Math.sqrt((double)(1.7f + 0.34f)) - (double)0.6f, 0.0D, Math.sqrt((double)(1.7F + 0.34f)) - (double)0.6f);
        return aabb1.m_82377_(1.25,1.25,1.25);
    }

    @Override
    @NotNull
    protected BodyRotationControl m_7560_() {
        return new GiantBodyRotationControl(this);
    }

    @Override
    public boolean m_217066_(LivingEntity target) {
        return getAttackBoundingBox().m_82381_(target.m_20191_());
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 4.0F;
    }

    @Override
    public int m_6056_() {
        // Scales the inherited value by 64.
        return super.m_6056_() * 64;
    }

    public void setAttackTick(int tick){
        this.m_20088_().m_135381_(ATTACK_TICK,tick);
    }

    public int getAttackTick(){
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public void setSpellTick(int tick){
        this.m_20088_().m_135381_(SPELL_TICK,tick);
    }

    public int getSpellTick(){
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    /**
     * Returns brightness over 15 at the block above m_20097_, or 0 when m_151577_ reports the
     * column is not available. For example, brightness 6 gives 0.4, the threshold for instability
     * damage.
     */
    public float lightLevel(){
        if(m_9236_().m_151577_(m_146903_(),m_146907_())){
            return m_9236_().m_46803_(m_20097_().m_7494_())/(float)15;
        }
        return 0f;
    }

    public boolean isInstability() {
        return this.m_20088_().m_135370_(INSTABILITY);
    }

    public void setInstability(boolean instability) {
        this.m_20088_().m_135381_(INSTABILITY, instability);
    }

    public void setAnimTick(int tick){
        this.m_20088_().m_135381_(ANIM_TICK,tick);
    }

    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Unknown names map to 0, which the client treats as stopping every id-driven animation.
     */
    public void setAnimationState(String animation){
        setAnimationState(getAnimationState(animation));
    }

    public void setAnimationState(int id){
        this.f_19804_.m_135381_(ANIM_STATE,id);
    }

    /**
     * These ids must stay in step with the case labels in m_7350_ and the ids written by m_7327_,
     * m_6518_ and m_6153_.
     */
    public int getAnimationState(String animation){
        if(Objects.equals(animation, "start")){
            return 1;
        }else if(Objects.equals(animation, "attack1")){
            return 2;
        }else if(Objects.equals(animation, "attack2")){
            return 3;
        }else if(Objects.equals(animation, "attack3")){
            return 4;
        }else if(Objects.equals(animation, "attack4")){
            return 5;
        }else if(Objects.equals(animation, "dead")){
            return 6;
        }
        return 0;
    }

    /**
     * Lists the id-driven states in id order. The idle state is left out, so helpers that walk
     * this list never stop idle.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> stateList = new ArrayList<>();
        stateList.add(startAnimationState);

        stateList.add(attack1AnimationState);
        stateList.add(attack2AnimationState);
        stateList.add(attack3AnimationState);
        stateList.add(attack4AnimationState);

        stateList.add(deadAnimationState);
        return stateList;
    }

    /**
     * Stops every listed state except the one just started and startAnimationState, so the spawn
     * animation keeps playing under a new attack.
     */
    public void stopMostAnimation(AnimationState exception){
        for(AnimationState state_:getAllAnimations()){
            if(state_ != exception && state_ != startAnimationState){
                state_.m_216973_();
            }
        }
    }

    /**
     * Used for id 0; startAnimationState is still spared.
     */
    public void stopAllAnimation(){
        for(AnimationState state_:getAllAnimations()){
            if(state_ != startAnimationState){
                state_.m_216973_();
            }
        }
    }

    /**
     * ANIM_STATE is not written, only the counters, the instability flag and blockDestroyTick.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick",getAnimTick());
        compoundTag.m_128405_("AttackTick",getAttackTick());
        compoundTag.m_128405_("SpellTick",getSpellTick());
        compoundTag.m_128379_("IsInstability",isInstability());
        compoundTag.m_128347_("BlockDestroyTick", blockDestroyTick);
    }

    /**
     * CompoundTag returns 0 or false for absent keys, so older or foreign data loads as zero
     * counters and a false instability flag.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        setAnimTick(compoundTag.m_128451_("AnimTick"));
        setAttackTick(compoundTag.m_128451_("AttackTick"));
        setSpellTick(compoundTag.m_128451_("SpellTick"));
        setInstability(compoundTag.m_128471_("IsInstability"));
        blockDestroyTick = compoundTag.m_128459_("BlockDestroyTick");
    }

    @Override
    protected void m_8097_() {
        // Each accessor must be defined here before use, or get and set on m_20088_ would fail.
        // INSTABILITY starts true.
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE,0);
        this.m_20088_().m_135372_(ANIM_TICK,0);
        this.m_20088_().m_135372_(ATTACK_TICK,0);
        this.m_20088_().m_135372_(SPELL_TICK,0);
        this.m_20088_().m_135372_(INSTABILITY, true);
    }

    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        // Instability changes refresh the entity's dimensions through m_6210_.
        if(INSTABILITY.equals(dataAccessor)){
            m_6210_();
        }
        // Animations are only started on the client. Each state is started at the current
        // f_19797_, and the others are stopped so two attack clips never overlap.
        if(ANIM_STATE.equals(dataAccessor )&& m_9236_().m_5776_()){
            switch (this.f_19804_.m_135370_(ANIM_STATE)){
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    this.startAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(startAnimationState);
                    break;
                case 2:
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack1AnimationState);
                    break;
                case 3:
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack2AnimationState);
                    break;
                case 4:
                    this.attack3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack3AnimationState);
                    break;
                case 5:
                    this.attack4AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack4AnimationState);
                    break;
                case 6:
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(deadAnimationState);
                    break;
            }
        }
        // The parent handler still runs after the animation switch for every accessor.
        super.m_7350_(dataAccessor);
    }

    /**
     * Formatting codes are removed from the name before comparing, so a coloured "Ender",
     * "Enderman" or "Darisender" name still matches. A match skips instability damage, switches
     * particle types and makes m_6126_ true.
     */
    public boolean isEnderman(){
        String string = ChatFormatting.m_126649_(this.m_7755_().getString());
        if ("Ender".equals(string) || "Enderman".equals(string) || "Darisender".equals(string)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6126_() {
        // True when the parent says so, or when the name check matches.
        if(super.m_6126_() || isEnderman()){
            return true;
        }
        return false;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // The chance of healing falls and the amount shrinks with light. At light 0 the roll is 1
        // in 45 and heals 12. At light 1 it is 1 in 945 and heals 2.4. The bound never drops below
        // 45, so nextInt always gets a positive bound. f_20919_ at 0 means the creature is not
        // mid-death.
        if(this.m_217043_().m_188503_((int) (900 * (lightLevel() + 0.05))) == 1){
            if(this.f_20919_ == 0){
                m_5634_((float) (3 / (lightLevel() + (double)0.25f)));
            }
        }

        if(!m_9236_().m_5776_()) {
            // Counters are advanced only on the server and reach the client through synced data.
            // The attack counter stops at the light-dependent floor that m_7327_ checks.
            setAttackTick(Math.max(-(int) ((double)5 + (double)lightLevel() * (double)20), getAttackTick() - 1));
            setSpellTick(Math.max(0,getSpellTick() - 1));
        }


        // While the cooldown runs, the creature turns fully to face its target and its path is
        // stopped, so it stands and re-aims between swings.
        if(getAttackTick() > -(int) ((double)5 + (double)lightLevel() * (double)20)) {
            if(m_5448_() != null) {
                m_21563_().m_24960_(m_5448_(), 360F, 360F);
                m_21391_(m_5448_(), 360F, 360F);
                m_21573_().m_26573_();
            }
        }

        if(m_6084_()){
            idleAnimationState.m_216982_(this.f_19797_);
        }

        // At light 0.4 or more, an unstable creature not named as in isEnderman either dies
        // outright or takes light-scaled damage every tick.
        if(isInstability()) {
            if (lightLevel() >= 0.4 && !isEnderman()) {
                // Below 40 * light health it bursts into 64 rounds of server particles and is
                // removed as KILLED, so it never runs the m_6153_ death sequence. At light 0.5
                // that threshold is 20 health.
                if (m_21223_() < 40 * lightLevel()) {
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        for(int i = 0; i < 64; ++i) {
                            double particleSpeed = 0.02D;
                            double speedX = this.m_217043_().m_188583_() * particleSpeed;
                            double speedY = this.m_217043_().m_188583_() * particleSpeed;
                            double speedZ = this.m_217043_().m_188583_() * particleSpeed;
                            serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), 0, speedX, speedY, speedZ, 0.0);
                            if (this.m_217043_().m_188501_() > 0.8F) {
                                serverLevel.m_8767_(ParticleTypes.f_123759_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), 0, speedX, speedY, speedZ, 0.0);
                            }
                            if (this.m_217043_().m_188501_() > 0.2F) {
                                serverLevel.m_8767_(ParticleTypes.f_123747_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), 0, speedX, speedY, speedZ, 0.0);
                            }
                        }
                        this.m_142687_(RemovalReason.KILLED);
                    }
                }else {
                    // Otherwise it takes 40 * light raw damage, which still passes through m_6469_
                    // with its scaling and cap, and shows a smaller 16-round particle burst.
                    this.m_6469_(this.m_269291_().m_287172_(), 40 * lightLevel());
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        for(int i = 0; i < 16; ++i) {
                            double particleSpeed = 0.02D;
                            double speedX = this.m_217043_().m_188583_() * particleSpeed;
                            double speedY = this.m_217043_().m_188583_() * particleSpeed;
                            double speedZ = this.m_217043_().m_188583_() * particleSpeed;
                            serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), 0, speedX, speedY, speedZ, 0.0);
                            if (this.m_217043_().m_188501_() > 0.8F) {
                                serverLevel.m_8767_(ParticleTypes.f_123759_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), 0, speedX, speedY, speedZ, 0.0);
                            }
                            if (this.m_217043_().m_188501_() > 0.2F) {
                                serverLevel.m_8767_(ParticleTypes.f_123747_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), 0, speedX, speedY, speedZ, 0.0);
                            }
                        }
                    }
                }
            }
        }

        if(m_21023_(MobEffects.f_19619_)){
            // While the f_19619_ effect is present, 5 damage is dealt every tick; m_7301_ is where
            // that effect is also answered with f_19597_.
            m_6469_(m_269291_().m_287172_(),5);
        }

        if(blockDestroyTick > 0){
            blockDestroyTick -= 1;
        }
        // Breaking is tried when the cooldown is over, the mob-griefing style rule f_46132_ is on,
        // and the creature is blocked sideways or blocked vertically while its target is higher
        // up.
        if(blockDestroyTick <= 0 && (this.f_19862_ || ((this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_))) && m_9236_().m_46469_().m_46207_(GameRules.f_46132_)){
            boolean canBlockDestroy = m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            // Reach of the break scales with light, 15 * lightLevel(), so in full darkness the
            // value passed is 0.
            boolean blockDestroy = Main.BlockDestroy(this,15 * lightLevel());
            if(blockDestroy){
                // A successful break starts a 40-tick wait; a failed attempt leaves the counter at
                // 0, so it is tried again next tick.
                blockDestroyTick = 40;
            }
            if (!this.m_9236_().f_46443_ && !canBlockDestroy && this.m_20096_()) {
                this.m_6135_();
            }
        }
    }

    public boolean m_7327_(Entity entity) {

        // Refuses until ATTACK_TICK has fallen to the floor computed in m_8107_. The expression
        // must match that floor, or attacks would never be allowed or never limited.
        if(getAttackTick() > -(int)((double)5 + (double)lightLevel() * (double)20)){
            return false;
        }

        if(!m_9236_().m_5776_()) {
            // Restarts the cooldown and picks an animation from nextInt(40). Values 31 to 39 play
            // attack1, 21 to 30 attack2, 11 to 20 attack3, and 0 to 10 attack4.
            setAttackTick(0);
            setAnimTick(10);
            int attackRandom = this.m_217043_().m_188503_(40);
            if(attackRandom > 30){
                this.setAnimationState("attack1");
            }else if(attackRandom > 20){
                this.setAnimationState("attack2");
            }else if(attackRandom > 10){
                this.setAnimationState("attack3");
            }else{
                this.setAnimationState("attack4");
            }
        }
        // Targets for which targetBlindnessTrue holds make the darkness bonus 1.5 times larger.
        float addBlind = 1;
        if(entity instanceof LivingEntity livingEntity) {
            if (EntityAndItemFind.targetBlindnessTrue(livingEntity)) {
                addBlind = 1.5f;
            }
        }
        AttackFind.attackBegin(this,entity);
        // Damage factor is 1 + (1 - light) * addBlind. That gives 1 in full light, 2 in darkness
        // and 2.5 in darkness against a blinded target.
        boolean flag = AttackFind.attackAfter(this,entity,1 + (1 - lightLevel()) * addBlind,0.1f,false,0);

        if(flag) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.DARISORDER_ATTACK, 1.0F, 1.0F);
            }
            double double_ = 0D;
            if(entity instanceof LivingEntity livingEntity) {
                if (livingEntity.m_21051_(Attributes.f_22278_) != null) {
                    double_ = livingEntity.m_21133_(Attributes.f_22278_);
                }
            }
            // Pull factor is 1.25 minus the target's f_22278_ value, never below 0.25. A target
            // with 0 gets 1.25, and one with 1 or more gets 0.25.
            double_ = Math.max(0.25D,1.25D - double_);

            if (Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity) || Main.mobSizeLarge(entity)) {
                if (!EntityAndItemFind.isNoSpecialKnockback(entity.m_6095_())) {
                    entity.m_6853_(false);
                    // Velocity is added toward this creature on each axis, so the hit drags the
                    // target in. A target 4 blocks away on x gains 4 * 0.3 * 1.25 = 1.5 on that
                    // axis.
                    entity.m_20256_(entity.m_20184_().m_82520_((this.m_20185_() - entity.m_20185_()) * 0.3D * (double_), 0.0D, 0.0D));
                    entity.m_20256_(entity.m_20184_().m_82520_(0.0D, (this.m_20186_() - entity.m_20186_()) * 0.225D * (double_), 0.0D));
                    entity.m_20256_(entity.m_20184_().m_82520_(0.0D, 0.0D, (this.m_20189_() - entity.m_20189_()) * 0.3D * (double_)));

                    // Within 4 blocks the target's motion is zeroed instead, so a close target is
                    // held in place rather than flung past.
                    if(entity.m_20270_(this) <= 4) {
                        entity.m_20334_(0, 0, 0);
                    }
                }
            }
        }

        // Splash damage covers living entities around the target's box, grown by 2.2, 1.4 and 2.2.
        // Each must pass both FindCanNotAttack checks and be in this creature's line of sight.
        List list = this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.2, 1.4, 2.2));
        for (int jj = 0; jj < list.size(); ++jj) {
            LivingEntity livingEntity = (LivingEntity) list.get(jj);
            if (livingEntity != null && !(AttackFind.FindCanNotAttack(this, livingEntity, entity) || AttackFind.FindCanNotAttack(this, livingEntity)) && this.m_142582_(livingEntity)) {
                // Other Darisorders are spared unless they are targeting this one.
                if(livingEntity instanceof DarisorderEntity darisorderEntity){
                    if(darisorderEntity.m_5448_() != this){
                        continue;
                    }
                }
                AttackFind.attackBegin(this,livingEntity);
                // Bystanders take half the main damage factor, with the same darkness and
                // blindness bonus.
                AttackFind.attackAfter(this,livingEntity,(1 + (1 - lightLevel()) * addBlind) * 0.5f,0.1f,false,0);
            }
        }
        Main.sweepAttack(this);
        if(entity instanceof LivingEntity targetLiving){
            LivingEntity livingEntity = targetLiving;
            // Teleport to a spot near the target that the target cannot see
            BlockPos targetPos = m_20097_();
            // Each of the 16 tries overwrites the choice if the target cannot see the spot, so the
            // last hidden spot found wins. If no spot is hidden, the creature stays put.
            for(int i = 0;i < 16;i++){
                BlockPos randomPos = Main.findSpawnPositionNearFillOnBlock(m_9236_(),entity.m_20097_(),3);
                if(!Main.canSee(livingEntity,randomPos.m_252807_())){
                    targetPos = randomPos;
                }
            }
            if(!targetPos.equals(m_20097_())) {
                // After moving, it keeps its yaw and turns its pitch by 180 modulo 360. Then it
                // plays the teleport sound and shows 64 particles, using the alternate type for an
                // Ender-named creature.
                m_20035_(targetPos, m_146908_(), (m_146909_() + 180f) % 360);
                m_216990_(BravirenSoundEvents.TELEPORT);
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for(int i = 0; i < 64; ++i) {
                        double particleSpeed = 0.02D;
                        double speedX = f_19796_.m_188583_() * particleSpeed;
                        double speedY = f_19796_.m_188583_() * particleSpeed;
                        double speedZ = f_19796_.m_188583_() * particleSpeed;
                        serverLevel.m_8767_(isEnderman() ? ParticleTypes.f_123760_ : ParticleTypes.f_123755_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), 0, speedX, speedY, speedZ, 1.0);
                    }
                }
            }
        }
        // Reports only whether the main hit landed; splash hits and the teleport do not change it.
        return flag;
    }

    public boolean m_6673_(DamageSource damageSource){
        // Any of the four listed damage types or the f_268549_ tag makes it immune. So do water
        // damage, f_268612_, psychic and necrotic damage. Everything else falls back to the parent
        // rule.
        if (!damageSource.m_276093_(DamageTypes.f_268585_) && !damageSource.m_276093_(DamageTypes.f_268469_) && !damageSource.m_269533_(DamageTypeTags.f_268549_) && !damageSource.m_276093_(DamageTypes.f_268752_)) {
            if (AttackFind.isWaterDamage(damageSource) || damageSource.m_276093_(DamageTypes.f_268612_)) {
                return true;
            }
            if (AttackFind.isPsychicDamage(damageSource)) {
                return true;
            }
            if(AttackFind.isNecroticDamage(damageSource)){
                return true;
            }
        }else{
            return true;
        }
        return super.m_6673_(damageSource);
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Sources that m_6673_ accepts go to the parent with the amount unchanged. Radiant damage
        // is multiplied by 4 and skips the reductions and the cap below.
        if(m_6673_(damageSource)){
            return super.m_6469_(damageSource,amount);
        }else if(AttackFind.isRadiantDamage(damageSource)){
            amount = amount * 4;
            return super.m_6469_(damageSource,amount);
        }

        float ass = amount;

        // Fire, cold and lightning deal a tenth of the amount.
        if(AttackFind.isFireDamage(damageSource) || AttackFind.isColdDamage(damageSource) || AttackFind.isLightningDamage(damageSource)){
            ass /= 10;
        }

        if (!damageSource.m_269533_(DamageTypeTags.f_268738_)) {
            // Sources without the f_268738_ tag are cut by light. The factor is 1 at light 0 and
            // 0.8 at light 0.5. At light 1 it is 0.65, because 1 - 0.4 gives 0.6, which the floor
            // raises to 0.65.
            ass = ass * (Math.max((float)0.65f, (float)1f - (float)0.4f * (float)lightLevel()));
        }

        // Cap a single hit at a tenth of max health unless it is overwhelming
        if(ass > this.m_21233_() / 10 && ass < this.m_21233_() * 3){
            // With m_21233_ at 230, a hit of 50 becomes 23 and a hit of 20 passes unchanged. A hit
            // of 700, at least three times the maximum, passes whole.
            ass = this.m_21233_() / 10;
        }

        return super.m_6469_(damageSource, ass);
    }

    public boolean m_7301_(MobEffectInstance effect) {
        // Each listed effect is refused outright.
        if(effect.m_19544_() == BravirenMobEffects.ABACK.get()){
            return false;
        }
        if(effect.m_19544_() == MobEffects.f_19614_){
            return false;
        }
        if(effect.m_19544_() == BravirenMobEffects.DEADLY_POISON.get()){
            return false;
        }
        if(effect.m_19544_() == MobEffects.f_216964_){
            return false;
        }
        if(effect.m_19544_() == MobEffects.f_19610_){
            return false;
        }
        if(effect.m_19544_() == MobEffects.f_19615_){
            return false;
        }
        if(effect.m_19544_() == BravirenMobEffects.BLEEDING.get()){
            return false;
        }
        if(effect.m_19544_() == MobEffects.f_19619_){
            // Receiving f_19619_ also applies f_19597_ with the same duration, amplifier and
            // flags. The original effect still goes to the parent check, and if it lands, m_8107_
            // deals 5 damage per tick.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19597_,effect.m_19557_(),effect.m_19564_(),effect.m_19571_(),effect.m_19572_(),effect.m_19575_()));
        }
        return super.m_7301_(effect);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Creatures placed during chunk generation are always unstable. Others keep the
        // INSTABILITY value they already have, which defaults to true.
        if(spawnType == MobSpawnType.CHUNK_GENERATION){
            setInstability(true);
        }
        // The server starts the spawn animation with a 30-tick ANIM_TICK.
        if(!m_9236_().m_5776_()) {
            setAnimTick(30);
            setAnimationState("start");
        }

        return super.m_6518_(levelAccessor, difficulty, spawnType, spawnGroupData, compoundTag);
    }

    @Override
    public void m_6153_() {

        // On the first death tick, the server switches to the dead animation once.
        if(this.f_20919_ <= 0 && !m_9236_().m_5776_()){
            setAnimTick(20);
            setAnimationState("dead");
        }

        ++this.f_20919_;
        // Particles are added every death tick on both sides. Ender-named creatures use one
        // alternate type for all three kinds.
        for(int i = 0; i < 16; ++i) {
            double particleSpeed = 0.02D;
            double speedX = this.f_19796_.m_188583_() * particleSpeed;
            double speedY = this.f_19796_.m_188583_() * particleSpeed;
            double speedZ = this.f_19796_.m_188583_() * particleSpeed;
            this.m_9236_().m_7106_(isEnderman() ? ParticleTypes.f_123760_ : ParticleTypes.f_123755_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), speedX, speedY, speedZ);
            if (this.m_217043_().m_188501_() > 0.8F) {
                this.m_9236_().m_7106_(isEnderman() ? ParticleTypes.f_123760_ : ParticleTypes.f_123759_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), speedX, speedY, speedZ);
            }
            if (this.m_217043_().m_188501_() > 0.2F) {
                this.m_9236_().m_7106_(isEnderman() ? ParticleTypes.f_123760_ : ParticleTypes.f_123747_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), speedX, speedY, speedZ);
            }
        }

        // After 20 death ticks, on the server and only if not already removed, the concentration
        // link is ended first. The entity is then removed as KILLED, with entity event 60, when
        // the last damage was not MAGIC_EFFECT. Otherwise, including when there was no last
        // damage, it is removed as DISCARDED.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.endConcentration();
            if(this.m_21225_() != null && !this.m_21225_().m_276093_(BravirenDamageTypes.MAGIC_EFFECT)){
                m_9236_().m_7605_(this, (byte)60);
                this.m_142687_(RemovalReason.KILLED);
            }else{
                this.m_142687_(RemovalReason.DISCARDED);
            }
        }

    }

    public void m_142687_(RemovalReason removalReason){
        // When an owner exists, its concentration spell type and target are reset and the
        // end-of-concentration message is sent before the parent removal runs. Player owners also
        // get their capability target cleared and synced.
        if(this.m_269323_() != null) {
            SpellType.setConcentrationSpellTypeBraviren(this.m_269323_(), "");
            if(this.m_269323_() instanceof Player player) {
                player.getCapability(BravirenPlayerData.CAPABILITY, (Direction) null).ifPresent((capability) -> {
                    BravirenPlayerData.PlayerVariables playerVariables = (BravirenPlayerData.PlayerVariables)capability;
                    playerVariables.setConcentrationSpellTarget("");
                    playerVariables.syncPlayerVariables(player);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(this.m_269323_(), UUID.fromString("00000000-0000-0000-0000-000000000000"));
            SpellType.endConcentrationMessage(this.m_269323_(), OtherSpellType.JEROTESVILLAGE_CALL_THE_DARISORDER.magicSpellGet(1,(LivingEntity)null,(Entity)null).getSpellName());
        }
        super.m_142687_(removalReason);
    }

    /**
     * Performs the same owner reset as m_142687_, then decides whether the creature stays.
     */
    public boolean endConcentration() {
        if(this.m_269323_() != null) {
            SpellType.setConcentrationSpellTypeBraviren(this.m_269323_(), "");
            if(this.m_269323_() instanceof Player player) {
                player.getCapability(BravirenPlayerData.CAPABILITY, (Direction) null).ifPresent((capability) -> {
                    BravirenPlayerData.PlayerVariables playerVariables = (BravirenPlayerData.PlayerVariables)capability;
                    playerVariables.setConcentrationSpellTarget("");
                    playerVariables.syncPlayerVariables(player);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(this.m_269323_(), UUID.fromString("00000000-0000-0000-0000-000000000000"));
            SpellType.endConcentrationMessage(this.m_269323_(), OtherSpellType.JEROTESVILLAGE_CALL_THE_DARISORDER.magicSpellGet(1,(LivingEntity)null,(Entity)null).getSpellName());
        }

        // A non-persistent creature with life ticks left stays in the world as an untamed,
        // ownerless creature. Otherwise m_146870_ is called on it.
        if(this.isNotPersistent() && this.getLifeTick() > 0){
            this.setTame(false);
            this.setOwnerId(-1);
            this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.empty());
        }else{
            this.m_146870_();
        }

        // Always returns true, whichever branch ran.
        return true;
    }
}
