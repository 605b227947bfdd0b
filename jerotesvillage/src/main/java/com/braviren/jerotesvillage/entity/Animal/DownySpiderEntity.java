/*
 * A breedable climbing animal that attacks Silverfish and Endermite and drops string-like items on
 * a timer. Two synced booleans hold its colors, and one synced byte holds a climbing bit. Colors
 * are rolled at spawn, copied from one parent at breeding, and kept in saved data. On the server,
 * the tick sets the climbing bit from f_19862_ and counts down webTime. When webTime runs out, it
 * plays a sound and drops an item. Attacks broadcast event 4, and m_7822_ turns that event into
 * the attack animation.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.AnimalMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class DownySpiderEntity extends Animal implements BravirenVillageEntity {

    /**
     * Started when event 4 arrives in m_7822_; nothing in this class stops it.
     */
    public AnimationState attackAnimationState = new AnimationState();
    /**
     * Started or stopped on every m_8107_ call to match the synced climbing bit, so it works on
     * any side that reads the synced data.
     */
    public AnimationState climbAnimationState = new AnimationState();

    // Ticks left until the next string drop
    public int webTime = this.f_19796_.m_188503_(6000) + 6000;

    /**
     * Shared by the TemptGoal and by m_6898_, so the item that lures the spider is the same item
     * it accepts as food.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_151079_);

    /**
     * Only bit 0 is used, as the climbing flag. setClimbing keeps the other bits unchanged.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(DownySpiderEntity.class, EntityDataSerializers.f_135027_);

    /**
     * Color A and color B are independent flags, so a spider can have both, either or neither.
     */
    private static final EntityDataAccessor<Boolean> DATA_COLOR_A_ID = SynchedEntityData.m_135353_(DownySpiderEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_COLOR_B_ID = SynchedEntityData.m_135353_(DownySpiderEntity.class, EntityDataSerializers.f_135035_);

    public DownySpiderEntity(EntityType<? extends DownySpiderEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // FloatGoal and the melee attack share priority 1. The target goals below pick the
        // Silverfish or Endermite that the attack goal chases.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new AnimalMeleeAttackGoal(this, 1.3, true));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.3));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.1));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Silverfish.class, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Endermite.class, false));
    }

    /**
     * Wall-climber navigation lets paths run up vertical surfaces, which goes with the climbing
     * bit set from f_19862_ in m_8119_.
     */
    protected PathNavigation m_6037_(Level level) {
        return new WallClimberNavigation(this, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base Mob attribute set and overrides four values.
        AttributeSupplier.Builder attributes = Mob.m_21552_();
        attributes = attributes.m_22268_(Attributes.f_22279_, 0.26);
        attributes = attributes.m_22268_(Attributes.f_22276_, 4.0);
        attributes = attributes.m_22268_(Attributes.f_22281_, 3.0);
        attributes = attributes.m_22268_(Attributes.f_22277_, 20.0);
        return attributes;
    }

    @Override
    public void m_7822_(byte eventId) {
        // Event 4 is sent from the attack to play the attack animation
        if(eventId == 4) {
            this.attackAnimationState.m_216977_(this.f_19797_);
        }
        else {
            super.m_7822_(eventId);
        }
    }

    @Override
    protected int m_5639_(float fallDistance, float damageMultiplier) {
        // Plain subtraction with no clamp, so any base result under 10 becomes negative. For
        // example, 4 gives -6.
        return super.m_5639_(fallDistance, damageMultiplier) - 10;
    }

    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Broadcasts event 4 before hitting, so the attack animation plays even if the hit itself
        // fails. The two 20-length effects are added only when the target's level has f_46443_
        // false. The result is whatever the superclass attack returns.
        this.m_9236_().m_7605_(this, (byte)4);
        if(entity instanceof LivingEntity && !entity.m_9236_().f_46443_) {
            ((LivingEntity) entity).m_147207_(new MobEffectInstance(MobEffects.f_19614_, 20, 0), this);
            ((LivingEntity) entity).m_147207_(new MobEffectInstance(MobEffects.f_19613_, 20, 0), this);
        }
        return super.m_7327_(entity);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);

        this.m_20088_().m_135372_(DATA_COLOR_A_ID, false);
        this.m_20088_().m_135372_(DATA_COLOR_B_ID, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // A change to either color flag calls m_6210_. Every accessor, including these two, still
        // reaches the superclass.
        if (DATA_COLOR_A_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }

        if (DATA_COLOR_B_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }

        super.m_7350_(entityDataAccessor);
    }

    public boolean isColorA() {
        return this.m_20088_().m_135370_(DATA_COLOR_A_ID);
    }

    public boolean isColorB() {
        return this.m_20088_().m_135370_(DATA_COLOR_B_ID);
    }

    public void setColorA(boolean colorA) {
        this.m_20088_().m_135381_(DATA_COLOR_A_ID, colorA);
    }

    public void setColorB(boolean colorB) {
        this.m_20088_().m_135381_(DATA_COLOR_B_ID, colorB);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        RandomSource randomsource = serverLevelAccessor.m_213780_();
        // Spawns of type CONVERSION or BREEDING skip the rolls and keep any colors already set.
        // The two rolls are separate draws: for example, 0.1 then 0.5 gives color A only.
        if (mobSpawnType != MobSpawnType.CONVERSION && mobSpawnType != MobSpawnType.BREEDING) {
            if (randomsource.m_188501_() < 0.25F) {
                this.setColorA(true);
            }
            if (randomsource.m_188501_() < 0.3F) {
                this.setColorB(true);
            }
        }

        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Nullable
    public DownySpiderEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        DownySpiderEntity downySpider = BravirenVillageEntityType.DOWNY_SPIDER.get().m_20615_(serverLevel);
        // If the partner is not a DownySpiderEntity, the child keeps both colors false. A null
        // from m_20615_ is returned unchanged.
        if (downySpider != null && ageableMob instanceof DownySpiderEntity) {
            // One coin flip picks a single parent, and both flags come from that parent. A child
            // never takes A from one parent and B from the other.
            if (this.f_19796_.m_188499_()) {
                downySpider.setColorA(this.isColorA());
                downySpider.setColorB(this.isColorB());
            } else {
                downySpider.setColorA(((DownySpiderEntity) ageableMob).isColorA());
                downySpider.setColorB(((DownySpiderEntity) ageableMob).isColorB());
            }
        }

        return downySpider;
    }

    public void m_27563_(ServerLevel serverLevel, Animal animal) {
        // m_216339_(1, 4) runs again in the loop condition on each pass. The loop ends at the
        // first pass whose new draw is not above i.
        for (int i = 0; i < this.f_19796_.m_216339_(1, 4); i++) {
            AgeableMob ageableMob = this.getBreedOffspring(serverLevel, animal);
            if (ageableMob == null) {
                break;
            }
            // Each child is flagged with m_6863_(true), placed at this spider's position with zero
            // rotation, and passed to m_277117_ with both parents. Only then is it added to the
            // level.
            ageableMob.m_6863_(true);
            ageableMob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
            this.m_277117_(serverLevel, animal, ageableMob);
            serverLevel.m_47205_(ageableMob);
        }
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12434_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12433_;
    }

    public boolean m_6147_() {
        return this.isClimbing();
    }

    @Override
    public void m_7601_(BlockState blockState, Vec3 motionMultiplier) {
        // Motion slowdown is skipped only for f_50033_. Every other block state gets the
        // superclass behavior.
        if (!blockState.m_60713_(Blocks.f_50033_)) {
            super.m_7601_(blockState, motionMultiplier);
        }
    }

    public boolean isClimbing() {
        // Reads bit 0 of the synced byte, so clients see what the server set in m_8119_.
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (climbing) {
            b0 = (byte)(b0 | 1);
        } else {
            // -2 masks off bit 0 and keeps the rest. For example, 0b111 becomes 0b110, while
            // setting does the reverse with | 1.
            b0 = (byte)(b0 & -2);
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, b0);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);

        compoundTag.m_128379_("IsColorA", this.isColorA());
        compoundTag.m_128379_("IsColorB", this.isColorB());

        compoundTag.m_128405_("WebTime", this.webTime);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        this.setColorA(compoundTag.m_128471_("IsColorA"));
        this.setColorB(compoundTag.m_128471_("IsColorB"));

        // A tag without WebTime leaves the delay drawn at construction. The color keys are read
        // without a presence check.
        if(compoundTag.m_128441_("WebTime")) {
            this.webTime = compoundTag.m_128451_("WebTime");
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs only when the level's f_46443_ is false. Every tick there copies f_19862_ into the
        // synced climbing bit.
        if (!this.m_9236_().f_46443_) {
            this.setClimbing(this.f_19862_);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.isClimbing()) {
            this.climbAnimationState.m_216977_(this.f_19797_);
        } else {
            this.climbAnimationState.m_216973_();
        }

        // Short-circuiting means webTime counts down only when f_46443_ is false and m_6084_
        // holds. When either fails, the timer is frozen.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && --this.webTime <= 0) {
            // Pitch is the difference of two random floats times 0.2, plus 1. For example, 0.7 and
            // 0.2 give 1.1.
            this.m_5496_(SoundEvents.f_12432_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);

            // Each tier uses a new roll. For example, 0.5 then 0.95 falls through the first check
            // and drops f_41863_, while a second roll of 0.4 drops f_42401_.
            if (this.f_19796_.m_188501_() > 0.99) {
                this.m_19998_(BravirenVillageItems.HIGH_STRENGTH_STRING.get());
            } else {
                if (this.f_19796_.m_188501_() > 0.9) {
                    this.m_19998_(Items.f_41863_);
                } else {
                    this.m_19998_(Items.f_42401_);
                }
            }

            this.m_146850_(GameEvent.f_157810_);

            // Redrawn only after a drop, so each countdown starts from a new random delay.
            this.webTime = this.f_19796_.m_188503_(6000) + 6000;
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Rejects f_19614_, the same effect this spider's attack applies to targets, and the
        // fishing-net effect. Every other effect goes to the superclass.
        if (mobEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        } else if (mobEffectInstance.m_19544_() == BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get()) {
            return false;
        } else {
            return super.m_7301_(mobEffectInstance);
        }
    }

    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // Fixed value for every pose and size.
        return 0.2F;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Both breeding entry points share getBreedOffspring, so color inheritance is the same
        // either way.
        return this.getBreedOffspring(serverLevel, ageableMob);
    }
}
