/*
 * Defines a tameable, neutral golem whose owner is held as a synced UUID and whose tame and
 * sitting states are two bits of one synced byte. A player owner claims it with the creative claw
 * item and toggles a sit order by interacting with it. A mob owner is served by the inner goal,
 * which copies that mob's current target so the machine fights alongside it. Meror ingots heal it
 * through repair, which plays a sound picked by the runtime subclass. Owner, sit order and anger
 * data are written to and read back from NBT, and status bytes 7 and 6 from the server make
 * clients show taming particles.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.jerotesvillage.entity.Boss.biome.SecondRounderGolemEntity;
import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.entity.TameMobEntity;
import com.braviren.jerotesvillage.event.EntityAboutEvent;
import com.braviren.jerotesvillage.goal.TameMobFollowMobOwnerGoal;
import com.braviren.jerotesvillage.goal.TameMobFollowOwnerGoal;
import com.braviren.jerotesvillage.goal.TameMobOwnerHurtByTargetGoal;
import com.braviren.jerotesvillage.goal.TameMobOwnerHurtTargetGoal;
import com.braviren.jerotesvillage.goal.TameMobSitWhenOrderedToGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.AACreativeClaw;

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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

public class MerorMachineEntity extends AbstractGolem implements NeutralMob, OwnableEntity, TameMobEntity, BravirenVillageEntity, FindEntity {
    /**
     * Bit 4 marks tame and bit 1 marks the sitting pose; setTame and setInSittingPose each change
     * only their own bit, so the two states never overwrite each other.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135027_);
    /**
     * An empty Optional means no owner; m_21805_ unwraps it to null for callers.
     */
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Server-side sit order, saved as Sitting; in this class the synced pose bit is set from it
     * only on load.
     */
    private boolean orderedToSit;
    /**
     * Anger target read and written through m_6120_ and m_6925_; it is not part of the synced
     * data.
     */
    private UUID persistentAngerTarget;

    public MerorMachineEntity(EntityType<? extends MerorMachineEntity> entityType, Level level) {
        super(entityType, level);
        // The same call is made again after a successful base interaction in m_6071_.
        this.m_21530_();
        // Empty in this class, so it only has an effect where a subclass overrides it; setTame
        // calls it too.
        this.reassessTameGoals();
    }

    @Override
    protected void m_8099_() {
        // Keeps the goals the base class registers before adding the taming ones.
        super.m_8099_();
        // Priority 1 puts the sit goal ahead of both follow goals at priority 2.
        this.f_21345_.m_25352_(1, new TameMobSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new TameMobFollowOwnerGoal(this, 1.0D, 5.0F, 1.0F, true));
        // Two follow goals share priority 2, one built with follow distances and one for a mob
        // owner.
        this.f_21345_.m_25352_(2, new TameMobFollowMobOwnerGoal(this, 1.0D));
        // The predicate accepts every living entity, so the real filtering happens inside the
        // goal's own start check.
        this.f_21346_.m_25352_(1, new HelpMobOwnerGoal(LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        // Defending the owner shares top target priority with helping a mob owner; joining the
        // owner's attacks comes next.
        this.f_21346_.m_25352_(1, new TameMobOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TameMobOwnerHurtTargetGoal(this));
        // Priority 4 runs after all the owner-driven target goals.
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    // Targets whatever the owning mob is currently attacking
    class HelpMobOwnerGoal extends NearestAttackableTargetGoal<LivingEntity> {
        /**
         * Target found during the start check and handed over when the goal starts.
         */
        @Nullable
        private LivingEntity attack;

        public HelpMobOwnerGoal(Class<LivingEntity> targetType, boolean mustSee, @Nullable
                boolean mustReach, Predicate<LivingEntity> predicate) {
            // The interval is fixed at 10 here; the other flags and the predicate come from the
            // caller.
            super(MerorMachineEntity.this, targetType, 10, mustSee, mustReach, predicate);
        }

        /**
         * With a positive interval field only a random draw of 0 lets the check go on, so with 10
         * about one call in ten scans; a machine that already has a target never starts this goal.
         */
        @Override
        public boolean m_8036_() {
            if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
               return false;
          } else if (f_26135_.m_5448_() != null){
              return false;
          } else if (f_26135_.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())){
              return false;
          } else {
              // The search box grows 64 blocks in each direction around this machine's bounds, so
              // a mob owner further away is not found.
              List<LivingEntity> livingEntities = MerorMachineEntity.this.m_9236_().m_45976_(LivingEntity.class, MerorMachineEntity.this.m_20191_().m_82377_(64D, 64D, 64D));
              double closestDistance = Double.MAX_VALUE;
              Mob mobOwner = null;
              for (LivingEntity owner : livingEntities){
                  // Players and other non-mob entities are skipped, so only a mob owner drives
                  // this goal.
                  if (owner == null || !(owner instanceof Mob)){
                      continue;
                  }
                  mobOwner = (Mob) owner;
                  // Picks out the mob whose UUID equals the stored owner UUID.
                  if (mobOwner.m_20148_().equals(MerorMachineEntity.this.m_21805_()) && MerorMachineEntity.this.m_20280_(mobOwner) <= closestDistance){
                      // The owner's target must pass m_6779_ (never this machine's own owner), be
                      // of a type m_6549_ allows (no meror machines or second rounders), and be
                      // allied neither to this machine nor to the owner mob.
                      if (MerorMachineEntity.this.m_5448_() == null && (mobOwner.m_5448_() != null &&
                              MerorMachineEntity.this.m_6779_(mobOwner.m_5448_()) &&
                              MerorMachineEntity.this.m_6549_(mobOwner.m_5448_().m_6095_()) &&
                              !mobOwner.m_5448_().m_7307_(MerorMachineEntity.this) &&
                              !mobOwner.m_5448_().m_7307_(mobOwner))){
                          // The first owner with a valid target ends the scan.
                          this.attack = mobOwner.m_5448_();
                          return true;
                      }
                  }
              }
              return false;
          }
        }

        @Override
        public void m_8056_(){
            // Hands the stored target to the goal before the base start runs.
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

    public boolean m_6785_(double distance) {
        return false;
    }

    protected void reassessTameGoals() {
    }

    public void tame(Player player) {
        // Setting the tame bit first also reruns reassessTameGoals, then the player's UUID is
        // stored as owner.
        this.setTame(true);
        this.setOwnerUUID(player.m_20148_());
    }

    @Override
    public boolean isTame() {
        // Tests bit 4 of the shared flag byte; flags 5 (tame and sitting) give 5 & 4 = 4, so tame.
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }

    @Override
    public boolean isInSittingPose() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    public boolean isOwnedBy(LivingEntity livingEntity) {
        // Compares by reference with the owner entity that m_269323_ resolves, so the player must
        // be that exact entity.
        return livingEntity == this.m_269323_();
    }

    @Override
    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }

    public void setOwnerUUID(@Nullable UUID uuid) {
        // Null stores an empty Optional, which clears the owner.
        this.f_19804_.m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(uuid));
    }

    /**
     * Returns the UUID of this tameable mob's owner.
     */
    @Override
    @Nullable
    public UUID m_21805_() {
        return (UUID)(this.f_19804_.m_135370_(DATA_OWNERUUID_ID).orElse((UUID)null));
    }

    public void setTame(boolean tame) {
        // Read-modify-write keeps the sitting bit; untaming flags 5 gives 5 & -5 = 1, still
        // sitting.
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (tame) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
        }

        // Runs after both taming and untaming.
        this.reassessTameGoals();
    }

    @Override
    public PlayerTeam m_5647_() {
        // A tame machine reports its owner's team; when untamed, or when no owner entity is
        // resolved, it falls back to its own.
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    public void setOrderedToSit(boolean orderedToSit) {
        this.orderedToSit = orderedToSit;
    }

    @Override
    public void setInSittingPose(boolean sitting) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (sitting) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 1));
        } else {
            // -2 clears only bit 1; flags 5 become 4, so the tame bit is kept.
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -2));
        }
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // The owner is written only when set; the loader falls back to a string form when no UUID
        // form is stored.
        if (this.m_21805_() != null) {
            compoundTag.m_128362_("Owner", this.m_21805_());
        }

        compoundTag.m_128379_("Sitting", this.orderedToSit);
        // Writes the anger data next to the owner and sit state.
        this.m_21678_(compoundTag);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        UUID uuid;
        // A stored UUID is read directly; otherwise the Owner string goes through
        // OldUsersConverter, and a null result leaves the machine's tame state untouched.
        if (compoundTag.m_128403_("Owner")) {
            uuid = compoundTag.m_128342_("Owner");
        } else {
            String s = compoundTag.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }

        if (uuid != null) {
            // Any failure while applying the owner leaves the machine untamed instead of aborting
            // the load.
            try {
                this.setOwnerUUID(uuid);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }

        // Sit order and pose bit are both restored from the one Sitting value, so they agree after
        // loading.
        this.orderedToSit = compoundTag.m_128471_("Sitting");
        this.setInSittingPose(this.orderedToSit);
        // Reads back the anger data written on save.
        this.m_147285_(this.m_9236_(), compoundTag);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both synced values start here: no flags set (untamed, standing) and no owner.
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
        this.f_19804_.m_135372_(DATA_OWNERUUID_ID, Optional.empty());
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Default result, returned when no branch below answers, for instance a tame machine
        // clicked by someone other than its owner.
        InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
        Item item = itemstack.m_41720_();
        // The client only reports a result, handled for the owner of a tame machine and PASS
        // otherwise, without changing any state.
        if (this.m_9236_().m_5776_()) {
            boolean flag = this.isTame() && this.isOwnedBy(player);
            return flag ? InteractionResult.m_19078_(this.m_9236_().m_5776_()) : InteractionResult.PASS;
        } else {
            if (this.isTame()) {
                if (this.isOwnedBy(player)) {
                    // When not sneaking, an item in either meror ingot tag repairs; any other
                    // item, or sneaking, toggles the sit order.
                    if (!player.m_6144_() && (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/meror_metal"))) || itemstack.m_204117_((ItemTags.create(new ResourceLocation("forge:ingots/refine_meror_metal")))))) {
                        this.repair(player, itemstack);
                        return super.m_6071_(player, hand);
                    }

                    this.setOrderedToSit(!this.isOrderedToSit());
                    // Toggling also clears the jump flag, the path and the target so the machine
                    // does not keep moving or fighting.
                    this.f_20899_ = false;
                    this.f_21344_.m_26573_();
                    this.m_6710_(null);
                    return super.m_6071_(player, hand);
                }
            } else if (item instanceof AACreativeClaw) {
                if (!this.isTame()) {
                    this.tame(player);
                    this.setOrderedToSit(true);
                    this.f_20899_ = false;
                    this.f_21344_.m_26573_();
                    this.m_6710_(null);
                    this.m_9236_().m_7605_(this, (byte)7);
                    return InteractionResult.SUCCESS;
                } else {
                    this.m_9236_().m_7605_(this, (byte)6);
                    this.m_21530_();
                    return InteractionResult.SUCCESS;
                }
            } else if (item == BravirenVillageItems.MEROR_METAL_INGOT.get() || (item == BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get())) {
                this.repair(player, itemstack);
                return InteractionResult.SUCCESS;
            } else {
                // Other items go to the base interaction; when it succeeds or consumes, m_21530_
                // is applied as in the constructor.
                retval = super.m_6071_(player, hand);
                if ((retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME)) {
                    this.m_21530_();
                    return retval;
                }
            }
        }
        return retval;
    }

    public boolean repair(Player player, ItemStack item) {
        // Heals one eighth of max health per use; a max health of 80 gives 10 points.
        this.m_5634_(this.m_21233_() / 8.0F);
        // Pitch is 1 plus 0.2 times the difference of two random draws; draws of 0.7 and 0.2 give
        // 1.1.
        float pitch = 1F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * .2F;
        // The sound depends on the runtime subclass; any other subclass repairs without a sound.
        if (this instanceof MerorLocatorEntity){
            this.m_5496_(BravirenVillageSounds.MEROR_LOCATOR_REPAIR, 1.0F, pitch);
        } else if (this instanceof MerorCubeEntity){
            this.m_5496_(BravirenVillageSounds.MEROR_CUBE_REPAIR, 1.0F, pitch);
        } else if (this instanceof MerorGolemEntity){
            this.m_5496_(BravirenVillageSounds.MEROR_GOLEM_REPAIR, 1.0F, pitch);
        } else if (this instanceof MerorMonstrosityEntity){
            this.m_5496_(BravirenVillageSounds.MEROR_MONSTROSITY_REPAIR, 1.0F, pitch);
        } else if (this instanceof SecondRounderGolemEntity){
            this.m_5496_(BravirenVillageSounds.SECOND_ROUNDER_GOLEM_REPAIR, 1.0F, pitch);
        }
        if (!this.m_9236_().m_5776_()) {
            this.m_21219_();
        }
        // One item is used up unless the player's ability flag is set.
        if (!player.m_150110_().f_35937_) {
            item.m_41774_(1);
        }
        // Returns true on every path; the callers here ignore the result.
        return true;
    }

    protected void spawnTamingParticles(boolean success) {
        // One particle type for success, another for failure, chosen by the status bytes handled
        // in m_7822_.
        ParticleOptions particleoptions = ParticleTypes.f_123750_;
        if (!success) {
            particleoptions = ParticleTypes.f_123762_;
        }

        // Seven particles, each with a small random velocity from a draw scaled by 0.02 on each
        // axis, placed 0.5 higher than the height the position helper gives.
        for(int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particleoptions, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The cast to ServerLevel holds only off the client, hence the guard.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
    }

    /**
     * Called when the entity is attacked.
     */
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // A hit from another meror machine is ignored unless one of the two is targeting the
        // other.
        if (damageSource.m_7639_() instanceof Mob mob){
            if (this.isMerorMachine(mob.m_6095_()) && mob.m_5448_() != this && this.m_5448_() != mob) {
                return false;
            }
        }
        // Damage that gets past that check cancels the sit order on the server.
        if (!this.m_9236_().f_46443_) {
            this.setOrderedToSit(false);
        }
        return super.m_6469_(damageSource, amount);
    }

    @Override
    public void m_7822_(byte id) {
        // Matches the status bytes sent from m_6071_; other ids go to the base handling.
        if (id == 7) {
            this.spawnTamingParticles(true);
        } else if (id == 6) {
            this.spawnTamingParticles(false);
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public boolean m_6549_(EntityType<?> entityType) {
        // HelpMobOwnerGoal checks target types through this method too, so it never copies such a
        // target.
        if (this.isSecondRounder(entityType) || this.isMerorMachine(entityType)) {
            return false;
        } else {
            return super.m_6549_(entityType);
        }
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // For a tame machine the owner is an ally and the owner's own allies count as its allies;
        // the base rule applies when untamed or when no owner entity is resolved.
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }

        return super.m_7307_(entity);
    }

    @Override
    public boolean m_6779_(LivingEntity livingEntity) {
        // Never targets its own owner, whatever the base check allows.
        return !this.isOwnedBy(livingEntity) && super.m_6779_(livingEntity);
    }

    @Override
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        // Hands the decision to EntityAboutEvent with this machine as the attacker.
        return EntityAboutEvent.wantsToAttack(this, target, owner);
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        // The death message is read before the base death handling runs.
        Component deathMessage = this.m_21231_().m_19293_();
        super.m_6667_(damageSource);

        // Sent to the owner only on the server, when the gamerule check passes, f_20890_ is set
        // and the owner is a server player.
        if (this.f_20890_ && !this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && this.m_269323_() instanceof ServerPlayer) {
            this.m_269323_().m_213846_(deathMessage);
        }
    }

    /**
     * Range built from 20 and 39 that m_6825_ draws the anger length from.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public void m_6825_() {
        // Draws a fresh duration from PERSISTENT_ANGER_TIME with this entity's random source and
        // stores it as the remaining anger time.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }
}
