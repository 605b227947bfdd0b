/*
 * Defines a neutral fish mob that swims with a smooth move control, avoids
 * GemstoneMalignasaurEntity and pufferfish, hunts cod and guardians, and targets players only when
 * its own m_21674_ predicate accepts them. Time out of water is counted in airTick during m_8107_,
 * exposed through downFish and getAirTick, and saved and loaded together with the anger data held
 * in the last three fields. A melee hit broadcasts entity event 4, and m_7822_ turns that event
 * into the start of attackAnimationState. It can be bucketed only while its health is below half
 * its maximum.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.Boss.biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Pufferfish;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AbyssalerEntity extends AbstractFish implements NeutralMob, BravirenVillageEntity {
    public AnimationState attackAnimationState = new AnimationState();
    public AbyssalerEntity(EntityType<? extends AbyssalerEntity> entityType, Level level) {
        super(entityType, level);
        f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, false);
    }

    /**
     * Returns false for every distance passed in.
     */
    public boolean m_6785_(double distance) {
        return false;
    }

    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.ABYSSALER_BUCKET.get());
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.ABYSSALER_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.ABYSSALER_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.ABYSSALER_HURT;
    }

    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.ABYSSALER_SWIM;
    }

    protected SoundEvent m_5699_() {
        return BravirenVillageSounds.ABYSSALER_FLOP;
    }

    protected InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        // Can only be bucketed once below half health
        if (this.m_21223_() < this.m_21233_()/2) {
            // Bucketable.m_148828_ yields an optional result; when it is empty, the superclass
            // interaction runs instead.
            return (InteractionResult)Bucketable.m_148828_(player, interactionHand, this).orElse(super.m_6071_(player, interactionHand));
        } else {
            // At half health or above nothing is bucketed, and the result depends only on the
            // level's f_46443_ flag.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
    }

    /**
     * Starts from Mob.m_21552_ and overrides five attributes. The builder is reassigned after each
     * call, so the returned builder carries all five values.
     */
    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 1.5D);
        builder = builder.m_22268_(Attributes.f_22276_, 16.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 32D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2);
        return builder;
    }

    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers take precedence. Melee attack and avoiding GemstoneMalignasaurEntity
        // within 32 blocks share priority 1, while pufferfish are avoided only within 8 blocks and
        // at priority 2.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, GemstoneMalignasaurEntity.class, 32f, 1.6, 1.4, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal(this, Pufferfish.class, 8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(4, new AbyssalerSwimGoal(this));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 40));
        // Retaliating against whoever hurt it comes first. Cod and guardians are chosen at
        // priority 2 without needing to be seen, and players only at priority 3.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Cod.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Guardian.class, false));
        // Players are checked at random interval 10 and must be seen, and they qualify only if
        // m_21674_ accepts them.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * Adds nothing to RandomSwimmingGoal beyond fixing speed 1.0 and interval 40, so m_8099_
     * registers two random-swim goals with identical settings at priority 4.
     */
    static class AbyssalerSwimGoal extends RandomSwimmingGoal {
        private final AbstractFish fish;

        public AbyssalerSwimGoal(AbstractFish fish) {
            super(fish, 1.0D, 40);
            this.fish = fish;
        }
    }

    /**
     * True once airTick reaches 150, which takes 150 ticks out of water when starting from zero.
     * From the cap of 200, it stays true for the first 10 ticks back in water (200 drops by 5 per
     * tick to 150) and turns false on the 11th (145).
     */
    public boolean downFish()
    {
        return this.airTick>=150;
    }

    public boolean m_7327_(Entity entity) {
        // Broadcasts event 4 before the hit lands so that m_7822_ can start the attack animation.
        // The attack sound is skipped when m_20067_ is true.
        this.m_9236_().m_7605_(this, (byte)4);
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.ABYSSALER_ATTACK, 1.0F, 1.0F);
        }

        return super.m_7327_(entity);
    }

    public void m_8107_()
    {
        super.m_8107_();
        // The anger update needs a ServerLevel, so the cast is reached only when f_46443_ is
        // false.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        // Rises while out of water and drains five times faster in water
        if(!this.m_20069_()&&airTick<200)
        {
            airTick++;
        }
        if(this.m_20069_()&&airTick>0)
        {
            airTick-=5;
        }
        // This floor is needed because draining happens in steps of 5: an airTick of 3 in water
        // becomes -2 and is reset to 0. Under these rules, airTick climbs to 200 after 200 dry
        // ticks and falls from 200 to 0 in 40 wet ticks.
        if(airTick<0)
        {
            airTick = 0;
        }
    }

    public void m_7822_(byte entityEvent) {
        if (entityEvent == 4) {
            // Uses the current tick count f_19797_ as the animation start; every other event goes
            // to the superclass.
            this.attackAnimationState.m_216977_(this.f_19797_);
        } else {
            super.m_7822_(entityEvent);
        }
    }
    /**
     * Counts time out of water. m_8107_ stops its own increments at 200, never lets it end a tick
     * below 0, and the value survives saving under the key AirTick.
     */
    private int airTick = 0;
    public int getAirTick()
    {
        return airTick;
    }
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AirTick",this.airTick);
        // The anger data is written after AirTick, and m_7378_ reads both back in the same
        // pairing.
        this.m_21678_(compoundTag);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A missing AirTick key reads as 0, so a save without it starts the counter fresh.
        this.airTick = compoundTag.m_128451_("AirTick");
        this.m_147285_(this.m_9236_(), compoundTag);
    }

    public void m_7023_(Vec3 travelVector) {
        // Custom movement applies only when m_21515_ holds and the mob is in water; in every other
        // case, such as on land, the superclass travel runs.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Velocity is scaled by 0.9 after each move, so without new input a speed of 0.1
            // becomes 0.09, then 0.081.
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                // Without a target, the mob also sinks by 0.005 per tick, so an idle fish drifts
                // slowly downward.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }

    }


    /**
     * The range from which m_6825_ draws a random anger time using the entity's own random source
     * f_19796_.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@javax.annotation.Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
}
