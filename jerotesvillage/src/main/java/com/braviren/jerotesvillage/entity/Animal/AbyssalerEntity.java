/*
 * Fish-based mob implementing NeutralMob that fights, flees and counts its time out of water. Each
 * m_8107_ call moves airTick up by one while m_20069_() is false and down by five while it is
 * true, and downFish() reports when it has reached 150; the count is saved and loaded with the
 * entity tag. An attack in m_7327_ broadcasts event byte 4, which m_7822_ turns into the start of
 * attackAnimationState. The anger time and target fields at the bottom are plain storage behind
 * the NeutralMob getters and setters.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AbyssalerEntity extends AbstractFish implements NeutralMob, BravirenVillageEntity {
    /**
     * Started by m_7822_ when event byte 4 arrives, using f_19797_ as the start value; public so
     * other code can read it.
     */
    public AnimationState attackAnimationState = new AnimationState();

    public AbyssalerEntity(EntityType<? extends AbyssalerEntity> entityType, Level level) {
        super(entityType, level);
        // Assigned after super so it overrides whatever f_21342_ the superclass constructor set.
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, false);
    }

    /**
     * Returns false for every distance.
     */
    public boolean m_6785_(double distance) {
        return false;
    }

    /**
     * Builds a new ABYSSALER_BUCKET stack on each call.
     */
    public ItemStack m_28282_() {
        return new ItemStack((ItemLike) BravirenVillageItems.ABYSSALER_BUCKET.get());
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

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand interactionHand) {

        // Only below half of m_21233_() does the interaction go through Bucketable.m_148828_; with
        // m_21233_() of 16, a value of 7.5 qualifies but 8 does not. Otherwise the result depends
        // only on f_46443_.
        if (this.m_21223_() < this.m_21233_() / 2.0F) {
            return Bucketable.m_148828_(player, interactionHand, this).orElse(super.m_6071_(player, interactionHand));
        }

        return InteractionResult.m_19078_(this.m_9236_().f_46443_);

    }

    public static AttributeSupplier.Builder m_27495_() {
        // Starts from Mob.m_21552_() and sets five attribute values on top.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 1.5);
        builder = builder.m_22268_(Attributes.f_22276_, 16.0);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2);
        return builder;
    }

    @Override
    protected void m_8099_() {
        // super.m_8099_() runs first, so any goals it adds stay alongside these.
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2D, true));
        // Shares priority 1 with the melee goal; GemstoneMalignasaurEntity is avoided within
        // 32.0F, while Pufferfish below only within 8.0F.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Pufferfish.class, 8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        // AbyssalerSwimGoal and the plain RandomSwimmingGoal are both added at priority 4 with the
        // same 1.0D and 40 arguments.
        this.f_21345_.m_25352_(4, new AbyssalerEntity.AbyssalerSwimGoal(this));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 40));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Cod.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Guardian.class, false));
        // Players are only targeted when this::m_21674_ accepts them.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * True once airTick reaches 150; since m_8107_ adds one per call out of water, that takes 150
     * calls from zero.
     */
    public boolean downFish() {
        return airTick >= 150;
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Event byte 4 is sent before the sound and the super call; m_7822_ matches the same byte.
        this.m_9236_().m_7605_(this, (byte)4);
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.ABYSSALER_ATTACK, 1.0F, 1.0F);
        }
        return super.m_7327_(entity);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            // The cast to ServerLevel is only reached when f_46443_ is false.
            m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // airTick stops rising at 200, and the drop of 5 below can push it negative, which the
        // clamp fixes: 3 becomes -2, then 0. From 200, ten calls with m_20069_() true bring it to
        // exactly 150, still enough for downFish(), and the eleventh brings it to 145.
        if (!this.m_20069_() && airTick < 200) {
            airTick++;
        }

        if (this.m_20069_() && airTick > 0) {
            airTick -= 5;
        }
        if (airTick < 0) {
            airTick = 0;
        }
    }

    @Override
    public void m_7822_(byte id) {
        // Any other id goes to the superclass.
        if (id == (byte)4) {
            this.attackAnimationState.m_216977_(this.f_19797_);
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * Counts m_8107_ calls spent while m_20069_() is false, kept within 0..200 and persisted under
     * "AirTick".
     */
    private int airTick = 0;
    public int getAirTick() {
        return airTick;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Written before m_21678_ adds its own entries to the same tag.
        compoundTag.m_128405_("AirTick", this.airTick);
        m_21678_(compoundTag);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Restored from the same key that m_7380_ writes.
        this.airTick = compoundTag.m_128451_("AirTick");
        m_147285_(this.m_9236_(), compoundTag);
    }

    @Override
    public void m_7023_(Vec3 vec3) {
        // The custom path runs only when both m_21515_() and m_20069_() hold; otherwise super
        // handles the movement.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), vec3);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Velocity is scaled after m_6478_, so the 0.9 damps what the next call starts from;
            // with m_5448_() null, (0.1, 0, 0) becomes (0.09, -0.005, 0).
            this.m_20256_(this.m_20184_().m_82490_(0.9));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0, -0.005, 0.0));
            }
        } else {
            super.m_7023_(vec3);
        }

    }
    /**
     * Sampled with f_19796_ in m_6825_ and stored through m_7870_.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    /**
     * Null until m_6925_ is called; no other line in this class assigns it.
     */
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

    public void m_6925_(UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    /**
     * Adds nothing to RandomSwimmingGoal beyond keeping the fish it was built with.
     */
    static class AbyssalerSwimGoal extends RandomSwimmingGoal {
        private final AbstractFish fish;

        public AbyssalerSwimGoal(AbstractFish abstractFish) {
            super(abstractFish, 1.0D, 40);
            this.fish = abstractFish;
        }

    }

}
