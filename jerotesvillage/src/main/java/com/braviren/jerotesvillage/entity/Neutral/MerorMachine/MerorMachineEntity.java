/*
 * Defines a water-capable golem that a player, or a mob whose UUID is stored as owner, can own; it
 * follows the owner, sits on command, joins the owner's fights and fights ZsieinEntity. Ownership,
 * the tame bit and the sitting bit live in synced entity data, and the team and alliance checks
 * read them. Those checks decide both who it may target and whose damage it ignores. An animation
 * is driven by two synced values: ANIM_STATE names the animation and ANIM_TICK counts down on the
 * server, and when the count reaches 0 the state resets, which makes clients stop every animation.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.jerotesvillage.entity.Boss.Biome.SecondRounderGolemEntity;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.ZsieinEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.braviren.entity.TameMobEntity;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.jerotesvillage.goal.HelpSameFactionGoal;
import com.braviren.jerotesvillage.goal.TameMobFollowMobOwnerGoal;
import com.braviren.jerotesvillage.goal.TameMobFollowOwnerGoal;
import com.braviren.jerotesvillage.goal.TameMobOwnerHurtByTargetGoal;
import com.braviren.jerotesvillage.goal.TameMobOwnerHurtTargetGoal;
import com.braviren.jerotesvillage.goal.TameMobSitWhenOrderedToGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.AACreativeClaw;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class MerorMachineEntity extends AbstractGolem implements NeutralMob, OwnableEntity, TameMobEntity, BravirenVillageEntity, FindEntity {

    /**
     * Bit flags: value 4 marks the mob as tame and value 1 marks the sitting pose, so 5 means tame
     * and sitting.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Empty when there is no owner; m_21805_ turns that into null.
     */
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135041_);
    protected static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown for the current animation; m_8107_ lowers it by one per call on the server and
     * never below 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Land and water move controls are both built once and swapped in m_8107_, depending on
     * whether the eye is in water.
     */
    public MoveControl moveControls = new MoveControl(this);
    public MoveControl moveWaterControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 1F, true);


    public MerorMachineEntity(EntityType<? extends MerorMachineEntity> type, Level level) {
        super(type, level);
        // The same call runs again in m_6071_ after a successful interaction with an untamed
        // machine.
        this.m_21530_();
        // Empty here, and setTame calls it too; subclasses can use it to change goals when the
        // tame state changes.
        reassessTameGoals();
        // Navigation is chosen from whether the mob is in water at creation time, and again on
        // loading; the in-water flag is not known yet then, so m_8107_ swaps it once in water.
        this.f_21344_ = this.m_6037_(this.m_9236_());
    }

    @Override
    protected void m_8099_() {
        // The lower the number, the higher the priority: the sit order (1) wins over following a
        // player or mob owner (2).
        this.f_21345_.m_25352_(1, new TameMobSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new TameMobFollowOwnerGoal(this, 1, 5.0F, 1, false));
        this.f_21345_.m_25352_(2, new TameMobFollowMobOwnerGoal(this, 1));
        this.f_21346_.m_25352_(1, new HelpSameFactionGoal(this, LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        // The inner goal is built here because it needs the enclosing machine to find its owner
        // mob.
        this.f_21346_.m_25352_(1, new HelpMobOwnerGoal(LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new TameMobOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TameMobOwnerHurtTargetGoal(this));
        // The fixed hostile target sits below the help and owner goals, so helping the owner or
        // allies comes first.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, ZsieinEntity.class, true));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    // Takes over the target of the mob that owns this machine.
    class HelpMobOwnerGoal extends NearestAttackableTargetGoal<LivingEntity> {

        /**
         * Holds the victim found by m_8036_ until m_8056_ hands it to the goal's target.
         */
        @Nullable
        private LivingEntity attack;

        public HelpMobOwnerGoal(Class<LivingEntity> victimClass, boolean mustSee, @Nullable boolean mustReach, Predicate<LivingEntity> predicate) {
            // Passes 10 as the random interval, which m_8036_ reads back from f_26049_.
            super(MerorMachineEntity.this, victimClass , 10, mustSee, mustReach, predicate);
        }

        @Override
        public boolean m_8036_() {
            // With the interval of 10, a search goes ahead only when the random draw is 0, so
            // about one call in ten.
            if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
                return false;
            } else if (this.f_26135_.m_5448_() != null) {
                return false;
            } else if (this.f_26135_.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                return false;
            } else {
                // Searches a box grown by 64 in every direction around the machine.
                List<LivingEntity> list = MerorMachineEntity.this.m_9236_().m_45976_(LivingEntity.class, MerorMachineEntity.this.m_20191_().m_82377_(64,64, 64));
                double d = Double.MAX_VALUE;
                for (LivingEntity livingEntity : list) {
                    if (livingEntity != null) {
                        if (livingEntity instanceof Mob mob) {
                            // Only a Mob whose own UUID equals the stored owner UUID counts, so
                            // this goal helps mob owners, never players; with no owner the equals
                            // check fails.
                            if (mob.m_20148_().equals(MerorMachineEntity.this.m_21805_()) && !(MerorMachineEntity.this.m_20280_(mob) > d) && MerorMachineEntity.this.m_5448_() == null) {
                                // The owner's target is taken only if this machine may target it
                                // (m_6779_ and m_6549_) and the target is not allied with the
                                // machine or its owner mob.
                                if (mob.m_5448_() != null && MerorMachineEntity.this.m_6779_(mob.m_5448_()) && MerorMachineEntity.this.m_6549_(mob.m_5448_().m_6095_()) && !mob.m_5448_().m_7307_(MerorMachineEntity.this)
                                        && !mob.m_5448_().m_7307_(mob)) {
                                    this.attack = mob.m_5448_();
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        }

        @Override
        public void m_8056_() {
            // The target must be set before the parent start runs.
            this.m_26070_(this.attack);
            super.m_8056_();
        }
    }
    public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6785_(double d) {
        return false;
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns the machine; every other fluid type uses the parent rule.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    @Override
    protected PathNavigation m_6037_(Level level){
        // Which navigation is returned depends on where the mob is when this is called, so the
        // constructor, m_7378_ and m_8107_ all rebuild it.
        if (this.m_20069_()) {
            return new AmphibiousPathNavigation(this, level);
        }
        return super.m_6037_(level);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // In water the machine drives its own motion: it adds the travel input, moves, then keeps
        // 70% of its velocity each call.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.7d));
            if (this.m_5448_() == null) {
                // With no target it sinks by 0.005 per call, so an idle machine slowly settles
                // down in water.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
            if (specialAction()) {
                // When specialAction is true the horizontal velocity is cut to 5% while the
                // vertical part is kept; here it is always false.
                this.m_20256_(this.m_20184_().m_82542_(0.05D, 1.0D, 0.05D));
            }
        }
    }

    @Override
    public boolean m_6060_() {
        return false;
    }

    public boolean specialAction() {
        return false;
    }


    public boolean isTame() {
        // Example: flags 5 gives 5 & 4 = 4, which is non-zero, so the machine is tame.
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }

    public boolean isInSittingPose() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }


    public boolean isOwnedBy(LivingEntity livingEntity) {
        // Compares by reference to the resolved owner, so if no owner resolves a null argument
        // also returns true.
        return livingEntity == this.m_269323_();
    }
    public boolean isOrderedToSit() {
        // This order is not synced; only the pose bit in DATA_FLAGS_ID reaches clients, and the
        // order is saved as "Sitting".
        return this.orderedToSit;
    }

    public void setOwnerUUID(@Nullable UUID uuid) {
        // Storing null clears the owner by saving an empty Optional.
        this.f_19804_.m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(uuid));
    }

    @Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNERUUID_ID).orElse(null);
    }

    public void setTame(boolean tame) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (tame) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
        } else {
            // -5 clears only the tame bit: flags 5 become 5 & -5 = 1, so the sitting bit is kept.
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
        }
        reassessTameGoals();
    }

    public Team m_5647_() {
        // A tame machine with a loaded owner takes the owner's team, which the team tests in
        // m_7307_ and m_6779_ then use.
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }
    private boolean orderedToSit;
    public void setOrderedToSit(boolean sit) {
        this.orderedToSit = sit;
    }

    public void setInSittingPose(boolean sitting) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (sitting) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 1));
        } else {
            // -2 clears only the sitting bit: flags 5 become 5 & -2 = 4.
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -2));
        }

    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String input) {
        // Maps a name to an id through getAnimationState; as written here every name maps to 0,
        // the stop-all state.
        this.setAnimationState(this.getAnimationState(input));
    }
    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String Input) {
        return 0;
    }

    public List<AnimationState> getAllAnimations() {
        // Returns a new empty list each call, so both stop methods do nothing unless a subclass
        // supplies the states.
        return new ArrayList<>();
    }

    public void stopMostAnimation(AnimationState exception) {
        // Stops every listed state except the one given; the given state stays as it is.
        for (AnimationState state : this.getAllAnimations()) {
            if (state != exception) {
                state.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        for (AnimationState state : this.getAllAnimations()) {
            state.m_216973_();
        }
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The owner UUID is written only when present, and m_7378_ reads it back in either stored
        // form.
        tag.m_128405_("AnimTick", this.getAnimTick());
        if (this.m_21805_() != null) {
            tag.m_128362_("Owner", this.m_21805_());
        }
        tag.m_128379_("Sitting", this.orderedToSit);
        // The "Sitting" value written just above is what m_7378_ uses to restore both the sit
        // order and the pose.
        this.m_21678_(tag);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setAnimTick(tag.m_128451_("AnimTick"));
        UUID uuid;
        // A UUID-typed "Owner" is read directly; otherwise the value is read as a string and
        // passed to OldUsersConverter, which may give null.
        if (tag.m_128403_("Owner")) {
            uuid = tag.m_128342_("Owner");
        } else {
            String s2 = tag.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s2);
        }
        if (uuid != null) {
            // Any throwable while setting the owner leaves the machine untamed instead of stopping
            // the load.
            try {
                this.setOwnerUUID(uuid);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }
        this.orderedToSit = tag.m_128471_("Sitting");
        this.setInSittingPose(this.orderedToSit);
        this.m_147285_(this.m_9236_(), tag);
        // Navigation is rebuilt here too; the existing constructor comment explains why this can
        // still be ground navigation.
        this.f_21344_ = this.m_6037_(this.m_9236_());
    }

    protected void m_8097_() {
        super.m_8097_();
        // Sets the starting values of all four synced entries; every accessor above is read
        // elsewhere, so each needs a value here.
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_FLAGS_ID, (byte)0);
        this.m_20088_().m_135372_(DATA_OWNERUUID_ID, Optional.empty());
    }
    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        // Only clients react: when ANIM_STATE becomes 0, every animation is stopped, pairing with
        // the server reset in m_8107_.
        if (ANIM_STATE.equals(accessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0:
                    this.stopAllAnimation();
                    break;
            }
        }
        super.m_7350_(accessor);
    }


    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
        Item item = itemstack.m_41720_();
        if (this.m_9236_().m_5776_()) {
            // Clients cannot change anything here; they only report whether this player owns the
            // tame machine, otherwise PASS.
            boolean flag = this.isTame() && this.isOwnedBy(player);

            return flag ? InteractionResult.m_19078_(this.m_9236_().m_5776_()) : InteractionResult.PASS;
        } else {
            if (this.isTame()) {
                if (this.isOwnedBy(player)) {
                    // The owner repairs with either meror metal ingot tag unless m_6144_ is true,
                    // which lets the owner toggle sitting even while holding ingots.
                    if (!player.m_6144_() && (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/meror_metal"))) || itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/refine_meror_metal"))))) {
                        this.repair(player, itemstack);
                        return super.m_6071_(player, hand);
                    }
                    // Any other owner interaction flips the sit order and clears the path, the
                    // target and f_20899_ so that the machine stops at once.
                    this.setOrderedToSit(!this.isOrderedToSit());
                    this.f_20899_ = false;
                    this.f_21344_.m_26573_();
                    this.m_6710_((LivingEntity)null);
                    return super.m_6071_(player, hand);
                }

            } else {
                // On an untamed machine the AACreativeClaw tames it for this player and makes it
                // sit; event 7 makes clients show the success particles through m_7822_.
                if (itemstack.m_41720_() instanceof AACreativeClaw) {
                    if (!this.isTame()) {
                        this.tame(player);
                        this.setOrderedToSit(true);
                        this.f_20899_ = false;
                        this.f_21344_.m_26573_();
                        this.m_6710_((LivingEntity)null);
                        this.m_9236_().m_7605_(this, (byte)7);
                    } else {
                        this.m_9236_().m_7605_(this, (byte)6);
                        this.m_21530_();
                    }
                    return InteractionResult.SUCCESS;
                }
                else if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/meror_metal"))) || itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/refine_meror_metal")))) {
                    this.repair(player, itemstack);
                    return InteractionResult.SUCCESS;
                }

                retval = super.m_6071_(player, hand);
                // Only a SUCCESS or CONSUME result from the parent leads to the m_21530_ call.
                if (retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME) {
                    this.m_21530_();
                }

                return retval;
            }

            // Reached when a tame machine is used by someone other than its owner, returning the
            // value chosen at the start.
            return retval;
        }
    }

    protected void reassessTameGoals() {}

    public void tame(Player player) {
        // Sets the tame flag first, then the owner; setTame also runs reassessTameGoals.
        this.setTame(true);
        this.setOwnerUUID(player.m_20148_());
    }

    public boolean repair(Player player, ItemStack itemStack) {
        // Passes one eighth of m_21233_ to m_5634_; for example, 80 gives 10 per ingot.
        this.m_5634_(this.m_21233_() / 8);
        // Pitch is 1.0 plus the difference of two random draws times 0.2, so it lies between 0.8
        // and 1.2.
        float f = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
        if (this instanceof SecondRounderGolemEntity) {
            this.m_5496_(BravirenVillageSounds.SECOND_ROUNDER_GOLEM_REPAIR, 1F, f);
        } else {
            this.m_5496_(BravirenVillageSounds.REPAIR_MOB, 1F, f);
        }
        if (!this.m_9236_().m_5776_()) {
            this.m_21219_();
        }
        // One item is taken from the stack unless the player's abilities flag f_35937_ is set.
        if (!player.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }
        return true;
    }

    protected void spawnTamingParticles(boolean success) {
        // Success and failure use different particle types; m_7822_ picks the kind from events 7
        // and 6.
        ParticleOptions particleoptions = ParticleTypes.f_123750_;
        if (!success) {
            particleoptions = ParticleTypes.f_123762_;
        }

        for(int i = 0; i < 7; ++i) {
            // Each of the seven particles gets a random velocity scaled by 0.02 on every axis.
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particleoptions, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }

    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            // Only the server counts down; clients get ANIM_TICK and ANIM_STATE through sync.
            this.setAnimTick(Math.max(0, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            // At 0 the server resets the state to 0, which makes clients stop their animations
            // through m_7350_; a tick of 20 therefore keeps an animation for 20 calls.
            this.setAnimationState(0);
        }
        this.m_20095_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        // When the random draw bounded by 900 equals 1 and f_20919_ is 0, 3 is passed to m_5634_,
        // about once every 900 calls.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3);
        }
        // The in-water flag is only known once the entity has ticked, so navigation is rebuilt here
        // when the machine is found in water with ground navigation and no path left to follow.
        if (this.m_20069_() && !(this.f_21344_ instanceof AmphibiousPathNavigation) && this.f_21344_.m_26571_()) {
            this.f_21344_ = this.m_6037_(this.m_9236_());
        }
        // The eye position, not the body, picks the move control, so a machine only partly in
        // water keeps the land control.
        if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
            this.f_21342_ = moveWaterControls;
        } else {
            this.f_21342_ = moveControls;
        }
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float v) {
        // Damage from another meror machine is ignored unless one of the two is targeting the
        // other, so a stray hit does not start fights among them.
        if (damageSource.m_7639_() instanceof Mob merorMachine
                && (BravirenVillageEntity.isMerorMachine(merorMachine.m_6095_()) && !(merorMachine.m_5448_() == this || this.m_5448_() == merorMachine))) {
            return false;
        }
        if (!this.m_9236_().m_5776_()) {
            // Any counted damage cancels the sit order on the server, so the machine can react.
            this.setOrderedToSit(false);
        }
        return super.m_6469_(damageSource, v);
    }

    @Override
    public void m_7822_(byte event) {
        if (event == 7) {
            this.spawnTamingParticles(true);
        } else if (event == 6) {
            this.spawnTamingParticles(false);
        } else {
            super.m_7822_(event);
        }
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // A tame machine with a loaded owner uses the owner's alliances and returns before the
        // faction rule below.
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }
        if (entity == null) {
            return false;
        } else if (entity == this) {
            return true;
        }
        if (super.m_7307_(entity)) {
            return true;
        } else if (BravirenVillageEntity.isMerorMachine(this.m_6095_()) && ((BravirenVillageEntity.isSecondRounder(entity.m_6095_()) && !BravirenVillageEntity.isMeror(entity.m_6095_()) && !BravirenVillageEntity.isWildernessGiant(entity.m_6095_())) || BravirenVillageEntity.isMerorMachine(entity.m_6095_()))) {
            return this.m_5647_() == null && entity.m_5647_() == null;
        } else {
            return false;
        }
    }

    @Override
    public boolean m_6779_(LivingEntity livingEntity) {
        // Such a faction member may not be targeted when both are on the same team (or have none),
        // the target has no owner, and this machine has no owner either.
        if ((this.m_5647_() == null && livingEntity.m_5647_() == null || this.m_5647_() == livingEntity.m_5647_()) && !(livingEntity instanceof OwnableEntity ownableEntity && ownableEntity.m_269323_() != null) && (this.m_269323_() == null && BravirenVillageEntity.isMerorMachine(this.m_6095_()) && ((BravirenVillageEntity.isSecondRounder(livingEntity.m_6095_()) && !BravirenVillageEntity.isMeror(livingEntity.m_6095_()) && !BravirenVillageEntity.isWildernessGiant(livingEntity.m_6095_())) || BravirenVillageEntity.isMerorMachine(livingEntity.m_6095_())) )) {
            return false;
        } else {
            // Otherwise the machine never targets its own owner and defers to the parent rule.
            return !this.isOwnedBy(livingEntity) && super.m_6779_(livingEntity);
        }
    }

    @Override
    public boolean wantsToAttack(LivingEntity livingEntity, LivingEntity owner) {
        return BravirenVillageEntity.wantsToAttack(this, livingEntity, owner);
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        // The message is taken before the parent call, which may change the combat state it is
        // built from.
        Component component = this.m_21231_().m_19293_();
        super.m_6667_(damageSource);
        // Only a ServerPlayer owner receives the message, and only on the server with the m_46469_
        // rule enabled.
        if (this.f_20890_ && !this.m_9236_().m_5776_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && this.m_269323_() instanceof ServerPlayer) {
            this.m_269323_().m_213846_(component);
        }
    }


    /**
     * The anger time is drawn from this range each time m_6825_ runs.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * These fields back the neutral-mob interface used by ResetUniversalAngerTargetGoal; they are
     * not written by m_7380_ itself.
     */
    private int remainingPersistentAngerTime;
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public void m_6825_() {
        // Draws a new duration from PERSISTENT_ANGER_TIME using the entity's random source.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }
    @Nullable
    private UUID persistentAngerTarget;
    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

}
