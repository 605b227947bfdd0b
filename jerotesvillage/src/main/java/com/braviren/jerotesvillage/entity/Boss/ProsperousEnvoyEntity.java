package com.braviren.jerotesvillage.entity.Boss;

import com.braviren.jerotesvillage.entity.Animal.RamblerEntity;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.jerotesvillage.entity.in.ToughEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The Prosperous Envoy: the great rambler that a Prosperous Perfume calls up among a herd of
 * ramblers. It is a rambler itself (RamblerEntity gives it its goals: it strikes back, defends
 * hurt ramblers, and ordinary ramblers follow it and take up its target). It carries a boss bar,
 * an intro countdown (start) during which it takes no damage, a tough window after each hit
 * (ToughHurtLayer draws its glint while it lasts), a rush when its target is far, and three
 * melee swings and a trample drawn by Modelprosperous_envoy.
 */
public class ProsperousEnvoyEntity extends RamblerEntity implements ToughEntity, BossEntity {
    /**
     * Both counters are synced so the client sees them. ToughHurtLayer reads isTough() on the
     * client, and the client cannot see the server's fields.
     */
    private static final EntityDataAccessor<Integer> RUSH_TICK = SynchedEntityData.m_135353_(ProsperousEnvoyEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TOUGH_TICK = SynchedEntityData.m_135353_(ProsperousEnvoyEntity.class, EntityDataSerializers.f_135028_);

    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState trampleAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();

    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, m_20148_(), BossEvent.BossBarColor.GREEN, false);

    /**
     * Intro countdown (the perfume sets 260): counts down to 0, then on to -100 and rests at -101.
     * While start > -100 it takes no damage.
     */
    public int start = -101;
    /** How far the tail swings along (0 standing, up to 20 while walking); the model scales by it. */
    private int moveAbout;
    /** Ticks before the next rush may start. */
    private int rushCooldown;

    public ProsperousEnvoyEntity(EntityType<? extends ProsperousEnvoyEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 300;
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.25D);
        builder = builder.m_22268_(Attributes.f_22276_, 300.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 12.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 12.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        return builder;
    }

    public int getMoveAbout() {
        return this.moveAbout;
    }

    public int getRushTick() {
        return this.f_19804_.m_135370_(RUSH_TICK);
    }

    public void setRushTick(int tick) {
        this.f_19804_.m_135381_(RUSH_TICK, tick);
    }

    @Override
    public boolean isTough() {
        // A dead envoy is never tough, even if TOUGH_TICK has not run out yet.
        return this.f_19804_.m_135370_(TOUGH_TICK) > 0 && this.m_6084_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(RUSH_TICK, 0);
        this.f_19804_.m_135372_(TOUGH_TICK, 0);
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.PROSPEROUS_ENVOY_AMBIENT;
    }

    @Override
    protected float m_6121_() {
        return 2.0F;
    }

    /** An envoy is no breeding animal. */
    @Override
    public boolean m_6898_(ItemStack stack) {
        return false;
    }

    @Nullable
    @Override
    public RamblerEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }

    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // The bar fill is current over max health, for example 150 / 300 = 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // Starting from the 260 the perfume sets, start has to drop past -100 before damage
        // counts. That makes about 360 ticks of full protection.
        return this.start > -100 || super.m_6673_(damageSource);
    }

    /** After a hit the envoy stays tough for 2 seconds; a hit no harder than 4 does nothing then. */
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // An ignored source returns here, before the tough test and before the super call.
        if (this.m_6673_(damageSource)) {
            return false;
        }
        // During the window a hit of 4 is dropped entirely. A hit of 4.5 lands in full and starts
        // the window again.
        if (this.isTough() && amount <= 4.0F) {
            return false;
        }
        boolean hurt = super.m_6469_(damageSource, amount);
        // The window is opened only by a hit that super accepted, and only on the server. The
        // synced value then reaches the client.
        if (hurt && !this.m_9236_().m_5776_()) {
            // 40 ticks is the 2 seconds of toughness, counted down once per server tick in
            // m_8119_.
            this.f_19804_.m_135381_(TOUGH_TICK, 40);
        }
        return hurt;
    }

    /** Swings one of its three blows (a trample while it rushes), then strikes. */
    @Override
    public boolean m_7327_(Entity entityIn) {
        if (!this.m_9236_().m_5776_()) {
            // A roll of 0–2 gives "attack1" to "attack3", which are states 1–3. While rushing,
            // every blow is "trample", which is state 4.
            String swing = this.getRushTick() > 0 ? "trample" : "attack" + (1 + this.f_19796_.m_188503_(3));
            this.setAnimTick(15);
            this.setAnimationState(swing);
        }
        return super.m_7327_(entityIn);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        double speed = this.m_20184_().m_165925_();
        // Each moving tick adds 1, up to 20, and each still tick takes 1 away, down to 0. Going
        // from standing to a full tail swing takes 20 ticks.
        this.moveAbout = speed > 1.0E-4D ? Math.min(20, this.moveAbout + 1) : Math.max(0, this.moveAbout - 1);
        // moveAbout is updated on both sides. The client returns after starting idle, so the
        // timers below run only on the server.
        if (this.m_9236_().m_5776_()) {
            if (!this.idleAnimationState.m_216984_() && this.m_6084_()) {
                this.idleAnimationState.m_216982_(this.f_19797_);
            }
            return;
        }
        if (this.start > 0) {
            this.start--;
        } else if (this.start > -101) {
            this.start--;
        }
        int tough = this.f_19804_.m_135370_(TOUGH_TICK);
        if (tough > 0) {
            this.f_19804_.m_135381_(TOUGH_TICK, tough - 1);
        }
        // A rush: 3 seconds at double speed toward a target more than 8 blocks off, then 10
        // seconds before the next.
        int rush = this.getRushTick();
        if (rush > 0) {
            this.setRushTick(rush - 1);
            // The cooldown is set on the last rush tick, so the 200-tick wait begins only after
            // the full 60-tick rush.
            if (rush == 1) {
                this.rushCooldown = 200;
            }
        } else if (this.rushCooldown > 0) {
            this.rushCooldown--;
        } else if (this.m_5448_() != null && this.m_20280_(this.m_5448_()) > 64.0D && this.start <= 0) {
            this.setRushTick(60);
            this.m_21573_().m_5624_(this.m_5448_(), 2.0D);
        }
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        super.m_6667_(damageSource);
        if (!this.m_9236_().m_5776_()) {
            this.setAnimationState("dead");
        }
    }

    @Override
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack1")) {
            return 1;
        } else if (Objects.equals(animation, "attack2")) {
            return 2;
        } else if (Objects.equals(animation, "attack3")) {
            return 3;
        } else if (Objects.equals(animation, "trample")) {
            return 4;
        } else if (Objects.equals(animation, "dead")) {
            return 5;
        }
        return 0;
    }

    @Override
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.attack3AnimationState);
        list.add(this.trampleAnimationState);
        list.add(this.deadAnimationState);
        return list;
    }

    /** The client starts the swing the server picked (RamblerEntity leaves envoys to this). */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // States are 1-based positions in getAllAnimations, so 1 is attack1 and 5 is dead. A state
        // past the list size is ignored.
        if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
            int state = this.f_19804_.m_135370_(ANIM_STATE);
            List<AnimationState> all = this.getAllAnimations();
            if (state == 0) {
                this.stopAllAnimation();
            } else if (state <= all.size()) {
                AnimationState animation = all.get(state - 1);
                animation.m_216982_(this.f_19797_);
                // idleAnimationState is not in the list, so it keeps playing.
                this.stopMostAnimation(animation);
            }
        }
        super.m_7350_(key);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The intro countdown is saved so a reload does not restart the invulnerable intro.
        tag.m_128405_("Start", this.start);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A save with no Start tag reads as 0. It then counts on to -101, so the envoy is still
        // invulnerable for about 100 ticks.
        this.start = tag.m_128451_("Start");
        if (this.m_8077_()) {
            // The bar was built before any saved name existed, so the name is pushed to it here.
            this.bossEvent.m_6456_(this.m_5446_());
        }
        // The id is refreshed after super has loaded the saved one.
        this.bossEvent.setId(this.m_20148_());
    }
}
