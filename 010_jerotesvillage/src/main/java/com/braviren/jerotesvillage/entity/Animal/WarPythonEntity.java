/*
 * Defines a flying, neutral python mob whose body is a chain of separate segment entities spawned
 * behind the head. On the server, each tick checks whether the stored child UUID resolves to an
 * entity. If it does not, the tick spawns sixteen BasePartLivingEntity segments, each linked to
 * the one before, and saves the first segment's UUID in synced data. That UUID is written to and
 * read from NBT under ChildUUID so the existing chain can be found again after a reload. Faction
 * and team checks decide allies and valid targets, and three fields hold the anger timer and anger
 * target.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.BasePartLivingEntity;
import com.braviren.jerotesvillage.entity.in.CanBeSerponFactionEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpSameFactionGoal;
import com.braviren.braviren.goal.BravirenLeapAtTargetAndLookGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.goal.FollowSerponCombatExecuterGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.Nullable;

public class WarPythonEntity extends Animal implements NeutralMob, BravirenEntity, FireAbsorptionEntity, CanBeSerponFactionEntity {

    /**
     * Synced slot holding the UUID of the first body segment; it starts as an empty Optional in
     * m_8097_ and stays empty until the segments are spawned.
     */
    private static final EntityDataAccessor<Optional<UUID>> CHILD_UUID = SynchedEntityData.m_135353_(WarPythonEntity.class, EntityDataSerializers.f_135041_);

    /**
     * The flying move control set here works together with the FlyingPathNavigation returned by
     * m_6037_; m_20242_(true) is also applied again on every m_8107_ call.
     */
    public WarPythonEntity(EntityType<? extends WarPythonEntity> entityType, Level level) {
        super((EntityType<? extends Animal>) entityType, level);
        m_274367_(2.1F);
        this.m_20242_(true);
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
    }

    @Override
    public boolean isBravirenFlyingMob() {
        return true;
    }

    /**
     * In this class isNotSerpon returns false, so the first check returns false for every target;
     * only a subclass that makes isNotSerpon return true reaches the serpon combat team lookup.
     */
    public boolean isFactionWith(Entity target) {
        if(!this.isNotSerpon()){

            return false;
        }
        if(target instanceof LivingEntity){
            if(OtherEntityFactionFind.isFactionSerponCombatTeam((LivingEntity) target)){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the empty string here because isNotSerpon is false; "serpon_combat_team" is returned
     * only when a subclass overrides isNotSerpon to return true.
     */
    public String getFactionTypeName() {
        if(!this.isNotSerpon()){

            return "";
        }
        return "serpon_combat_team";
    }

    @Override
    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    /**
     * Movement goals run by priority: melee at 1, leap and follow at 2, random flying at 3,
     * strolling at 4. Target goals put retaliation and both helper goals at 1, ahead of player
     * targeting and the anger reset at 3.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1, false));
        this.f_21345_.m_25352_(2, new BravirenLeapAtTargetAndLookGoal(this, 0.5F));
        this.f_21345_.m_25352_(2, new FollowSerponCombatExecuterGoal(this, 1.100000023841858));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[]{WarPythonEntity.class})).m_26044_(new Class[0]));
        // The predicate accepts every LivingEntity, so any narrowing is left to the helper goal
        // itself.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        // Players are chosen as targets only when m_21674_ approves them, which ties this goal to
        // the anger state held in the fields at the bottom.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal(this, true));

    }

    /**
     * Starts from the base mob builder and overrides eight attribute values by chaining; each call
     * returns the builder that the next call uses.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder attributes = Mob.m_21552_();
        attributes = attributes.m_22268_(Attributes.f_22279_, 0.35D);
        attributes = attributes.m_22268_(Attributes.f_22280_, 1);
        attributes = attributes.m_22268_(Attributes.f_22276_, 45D);
        attributes = attributes.m_22268_(Attributes.f_22284_, 2D);
        attributes = attributes.m_22268_(Attributes.f_22282_, 0.4);
        attributes = attributes.m_22268_(Attributes.f_22278_, 0.3);
        attributes = attributes.m_22268_(Attributes.f_22281_, 8);
        attributes = attributes.m_22268_(Attributes.f_22277_, 48D);
        return attributes;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.WAR_PYTHON_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.WAR_PYTHON_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.WAR_PYTHON_DEATH;
    }

    /**
     * Empty override, so the inherited behaviour of this method does nothing for this mob.
     */
    public void m_21229_() {
    }

    @Override
    public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    public boolean m_6060_() {
        return false;
    }

    /**
     * Returns false in this class, which sends isFactionWith and getFactionTypeName down their
     * early-return branches.
     */
    public boolean isNotSerpon(){
        return false;
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    public boolean m_6162_() {
        return false;
    }

    /**
     * Accepts a stack only when it holds the item Items.f_42613_.
     */
    public boolean m_6898_(ItemStack itemStack) {
        return itemStack.m_150930_(Items.f_42613_);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return BravirenVillageEntityType.WAR_PYTHON.get().m_20615_(serverLevel);
    }

    /**
     * Returns 20 as the percentage value that FireAbsorptionEntity asks for.
     */
    @Override
    public double FireAbsorptionPercentage() {
        return 20;
    }

    public void m_8107_() {
        super.m_8107_();
        this.m_20095_();
        this.m_20242_(true);
        // The ServerLevel cast is valid only on this branch, where f_46443_ is false.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }
        // Clears the target when it is no longer alive, or when it is a player for whom m_7500_ or
        // m_5833_ is true, so the attack goals stop pursuing it.
        if (this.m_5448_() != null){
            if(!this.m_5448_().m_6084_()){
                this.m_6710_(null);
            } else if (this.m_5448_() instanceof Player && (((Player) this.m_5448_()).m_7500_() || ((Player) this.m_5448_()).m_5833_())) {
                this.m_6710_(null);
            }
        }
        // m_188503_(900) yields 0 to 899 and only 1 passes, so on average about one call in 900
        // heals by 3.0, and only while f_20919_ is 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }
        // Client only: spawns one particle at a random offset within half the body size, with zero
        // velocity.
        if(this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0, 0, 0);
        }
    }

    public void m_8119_() {
        super.m_8119_();
        // Runs only on the server, because getChild returns null on the client and would otherwise
        // trigger spawning there.
        if(!this.m_9236_().f_46443_) {
            Entity child = this.getChild();
            // A null child means either that no UUID is stored or that the stored UUID finds no
            // entity in the level; in both cases a new chain of sixteen segments is built.
            if(child == null) {
                LivingEntity parent = this;
                int i = 16;
                for (int index = 0; index < i; ++index) {
                    BasePartLivingEntity part;
                    // RoyalWarPythonEntity instances get the royal part type with 0.48 instead of
                    // 0.4.
                    if(!(this instanceof RoyalWarPythonEntity)) {

                        part = new BasePartLivingEntity(BravirenVillageEntityType.WAR_PYTHON_PART.get(), parent, 0.4F, 180.0F, 0.0F);

                    } else {
                        part = new BasePartLivingEntity(BravirenVillageEntityType.ROYAL_WAR_PYTHON_PART.get(), parent, 0.48F, 180.0F, 0.0F);
                    }
                    // Puts each segment on the head's scoreboard team, if it has one, so team
                    // comparisons treat the segments like the head.
                    if (this.m_9236_() instanceof ServerLevel) {
                        PlayerTeam team = this.m_5647_();
                        if (team != null) {
                            ((ServerLevel)this.m_9236_()).m_6188_().m_6546_(part.m_20149_(), team);
                        }
                    }
                    // Links each segment to the previous link: index 0 to the head, index 1 to
                    // segment 0, and so on up to index 15 following segment 14.
                    part.setParent(parent);
                    part.setBodyIndex(index);
                    // Only the first segment's UUID is stored as the child; the later segments are
                    // reached through their parent links.
                    if (parent == this) {
                        this.setChildId(part.m_20148_());
                    }
                    part.setInitialPartPos(this);
                    // Advancing parent here is what chains the next segment behind this one
                    // instead of behind the head.
                    parent = part;
                    this.m_9236_().m_7967_(part);
                }
            }
        }
    }

    /**
     * Writes ChildUUID only when one is set. If the tag is absent on load, the slot stays empty
     * and the next server tick builds a new chain.
     */
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        if (this.getChildId() != null) {
            nbt.m_128362_("ChildUUID", this.getChildId());
        }
        this.m_21678_(nbt);
    }

    /**
     * Restoring the child UUID before the first tick lets getChild find the saved segments instead
     * of spawning a second chain.
     */
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        if (nbt.m_128403_("ChildUUID")) {
            this.setChildId(nbt.m_128342_("ChildUUID"));
        }
        this.m_147285_(this.m_9236_(), nbt);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(CHILD_UUID, Optional.empty());
    }

    @Nullable
    public UUID getChildId() {
        return this.f_19804_.m_135370_(CHILD_UUID).orElse(null);
    }

    public void setChildId(@Nullable UUID uniqueId) {
        this.f_19804_.m_135381_(CHILD_UUID, Optional.ofNullable(uniqueId));
    }

    /**
     * Looks up the UUID in the ServerLevel. Returns null on the client, when no UUID is stored, or
     * when the lookup finds no entity.
     */
    public Entity getChild() {
        UUID uuid = this.getChildId();
        if (uuid != null && !this.m_9236_().f_46443_) {
            ServerLevel serverLevel = (ServerLevel)this.m_9236_();
            return serverLevel.m_8791_(uuid);
        } else {
            return null;
        }
    }

    /**
     * The attack sound plays only when the inherited call returns true and m_20067_ is false.
     */
    public boolean m_7327_(Entity entity) {
        boolean result = super.m_7327_(entity);
        if (result && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.WAR_PYTHON_ATTACK, 1.0F, 1.0F);
        }
        return result;
    }

    /**
     * Contact with any BasePartLivingEntity, including this python's own segments, skips the
     * inherited handling; every other entity goes through super.
     */
    protected void m_7324_(Entity entity) {
        if (!(entity instanceof BasePartLivingEntity)) {
            super.m_7324_(entity);
        }
    }

    /**
     * Returns false without calling super, so the inherited handling never runs.
     */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    protected void m_7840_(double yMovement, boolean onGroundIn, BlockState state, BlockPos pos) {
    }

    /**
     * Sources carrying either of the two damage tags are always rejected with true; all other
     * sources are left to super.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if (!damageSource.m_269533_(DamageTypeTags.f_268549_) && !damageSource.m_269533_(DamageTypeTags.f_268745_)) {
            return super.m_6673_(damageSource);
        } else {
            return true;
        }
    }

    /**
     * Checks run in order: null gives false, self gives true, then the inherited relation. A
     * same-faction living entity counts as allied only when neither side has a team; for example,
     * a same-faction mob on any team gives false.
     */
    public boolean m_7307_(Entity entital) {
        if(entital == null){

            return false;
        }
        if(entital == this){
            return true;
        }
        if(super.m_7307_(entital)){
            return true;
        }
        if (entital instanceof LivingEntity anotherEntity){
            if(EntityFactionFind.isFaction(this, (LivingEntity) anotherEntity)){
                return this.m_5647_() == null && entital.m_5647_() == null;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean m_6779_(LivingEntity target){
        // Targeting a same-faction entity is refused only when both sides have no team or share
        // the same team; otherwise the faction check is skipped and super decides.
        if((this.m_5647_() == null && target.m_5647_() == null) || this.m_5647_() == target.m_5647_()) {
            if (EntityFactionFind.isFaction(this, (LivingEntity) target)){
                return false;
            }
        }

        return super.m_6779_(target);
    }


    /**
     * Range of anger durations that m_6825_ samples from.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Plain fields, not synced, read and written only through the accessor pairs below.
     */
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;


    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    /**
     * Sets the remaining anger time to a random draw from PERSISTENT_ANGER_TIME using the entity's
     * own random source.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(UUID target) {
        this.persistentAngerTarget = target;
    }
}
