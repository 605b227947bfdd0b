/*
 * Defines a flying spellcaster illager that fights at range with push, lift and drag-down spells.
 * Goals and target selectors set up its behaviour, and the ranged-attack callback casts the push.
 * Each tick the living-step method does several things: it swaps between ground and flying
 * movement, slows its own fall, climbs or dives toward its target, cushions falling idle allies,
 * turns back incoming projectiles, rushes distant targets and may cast the lift or drag-down
 * spell. Server-side casts broadcast entity events 12, 13 and 14. The event handler replays these
 * on clients, starting the matching animation and setting the same tick counters. The counters are
 * written to and read from saved data, so cooldowns survive a reload.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.AttackAvoidEntityGoal;
import com.braviren.jerotesvillage.goal.FireRangeAttackGoal;
import com.braviren.jerotesvillage.goal.SerponOpenDoorGoal;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GavilerEntity extends SpellIllagerEntity implements RangedAttackMob {

    /**
     * Animation states are started or stopped by the tick, event and death code; on clients they
     * are restarted from the event handler so remote copies show each cast.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState shootAnimationState = new AnimationState();
    public AnimationState upAnimationState = new AnimationState();
    public AnimationState downAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    protected MoveControl moveControls = new MoveControl(this);
    /**
     * Counts down to the next restart of the idle animation, reset to 100 after each restart.
     */
    private int idleTick;
    /**
     * Ticks left of the lift cast; while above zero specialAction reports true, blocking other
     * casts and the rush.
     */
    private int upTick;
    /**
     * Ticks left of the drag-down cast, with the same blocking role as upTick.
     */
    private int downTick;
    /**
     * Shared cooldown for the lift and drag-down casts, set to 120 by either, so at most one of
     * the two fires in any 120-tick window.
     */
    private int useTick;

    /**
     * Sets an experience reward of 80, installs the initial ground move control and turns off item
     * pickup.
     */
    public GavilerEntity(EntityType<? extends GavilerEntity> type, Level world){
        super(type, world);
        this.f_21364_ = 80;
        this.f_21342_ = moveControls;
        this.m_21553_(false);
    }

    /**
     * Base monster attributes with speed 0.35, flying speed 1.25, 80 health, 6 armor, 8 attack
     * damage, 64 follow range and 0.8 knockback resistance.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder ret1 = Monster.m_33035_();
        ret1 = ret1.m_22268_(Attributes.f_22279_, 0.35D);
        ret1 = ret1.m_22268_(Attributes.f_22280_, 1.25D);
        ret1 = ret1.m_22268_(Attributes.f_22276_, 80.0D);
        ret1 = ret1.m_22268_(Attributes.f_22284_, 6.0D);
        ret1 = ret1.m_22268_(Attributes.f_22281_, 8.0D);
        ret1 = ret1.m_22268_(Attributes.f_22277_, 64.0D);
        ret1 = ret1.m_22268_(Attributes.f_22278_, 0.8D);
        return ret1;
    }

    /**
     * Left empty so the mob spawns with no default equipment.
     */
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
    }

    /**
     * Lower numbers win: door opening and swimming come first, then the fire ranged attack, then
     * keeping distance from living entities within 16 blocks, then wandering and looking around.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new SerponOpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new FireRangeAttackGoal(this, 1.25D, 60, 12.0F));
        this.f_21345_.m_25352_(2, new AttackAvoidEntityGoal<>(this, LivingEntity.class, 16.0F, 1.0D, 1.2D));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        // The player target is skipped on peaceful difficulty; villagers and iron golems are still
        // targeted there.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, false) {

            public boolean m_8036_() {
                if (GavilerEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL){
                    return false;
                }
                return super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
    }

    /**
     * Called by the ranged attack goal; spellLevel is 2, or 3 when the name with formatting codes
     * stripped is exactly "Master".
     */
    public void m_6504_(LivingEntity target, float distanceFactor) {
        int spellLevel = 2;
        String rarity;
        rarity = ChatFormatting.m_126649_(this.m_7755_().getString());
        if ("Master".equals(rarity)) {
            spellLevel = 3;
        }
        // Casts only when the target is closer than 16 blocks and no cast timer is running;
        // otherwise the call does nothing.
        if (this.m_20270_(target) < 16.0f && !this.specialAction()) {
            this.spellTick = 20;
            // Event 12 makes clients start the shoot animation and set the same 20-tick cast
            // timer.
            this.m_9236_().m_7605_(this, (byte) 12);
            SpellEvent.PushForce(this, target, spellLevel, spellLevel, 1.5F, spellLevel, 1.5F, 0,1, 5.0F, false);
            if (!this.m_20067_()) {
                // Volume 5 and a pitch drawn from 0.8 to 1.2.
                this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenVillageSounds.GAVILER_SHOOT, this.m_5720_(), 5.0F,
                        0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        }
        return;
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.GAVILER_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.GAVILER_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.GAVILER_HURT;
    }

    public SoundEvent m_7930_() {
        return BravirenVillageSounds.GAVILER_CHEER;
    }

    @Override
    protected SoundEvent m_7894_() {
        return BravirenVillageSounds.GAVILER_SHOOT;
    }

    public SpellcasterIllager.IllagerSpell customSpell() {
        return SpellcasterIllager.IllagerSpell.SUMMON_VEX;
    }

    /**
     * Picks the navigation once, when it is built: ordinary ground navigation if standing on the
     * ground, otherwise flying navigation.
     */
    @Override
    protected PathNavigation m_6037_(Level world) {
        if (this.m_20096_()) {
            return super.m_6037_(world);
        }
        return new FlyingPathNavigation(this, world);
    }

    /**
     * True while any cast timer runs; the ranged attack, rush, lift and drag-down all check it so
     * two actions never overlap.
     */
    public boolean specialAction(){
        return this.spellTick > 0 || this.upTick > 0 || this.downTick > 0;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("IdleTick", idleTick);
        compound.m_128405_("UpTick", upTick);
        compound.m_128405_("DownTick", downTick);
        compound.m_128405_("UseTick", useTick);
    }

    /**
     * Missing keys read as zero, so older saved data starts with no timers or cooldown.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.idleTick = compound.m_128451_("IdleTick");
        this.upTick = compound.m_128451_("UpTick");
        this.downTick = compound.m_128451_("DownTick");
        this.useTick = compound.m_128451_("UseTick");
    }

    /**
     * Runs every tick on both sides; several later steps use the velocity captured before the fall
     * damping.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        // Installs the control chosen on the previous tick, so a switch between ground and flying
        // movement takes effect one tick late.
        this.f_21342_ = moveControls;
        if (!this.m_20096_()) {
            this.moveControls = new FlyingMoveControl(this, 20, false);
        } else {
            this.moveControls = new MoveControl(this);
        }
        // The idle animation is restarted every 100 ticks while the mob is not dying.
        if (this.idleTick > 0) {
            this.idleTick = this.idleTick - 1;
        }
        if (this.idleTick <= 0 && this.f_20919_ == 0) {
            this.idleAnimationState.m_216977_(this.f_19797_);
            this.idleTick = 100;
        }
        Vec3 velocity = this.m_20184_();
        // Damps only downward speed, for example -0.5 becomes -0.3, giving a slow glide instead of
        // a fall.
        if (!this.m_20096_() && velocity.f_82480_ < 0.0D) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));
        }
        // Three particles per tick around the body while airborne, spawned only on the client; on
        // the server the loop does nothing.
        if (!this.m_20096_()) {
            for (int l = 0; l < 3; ++l) {
                if (this.m_9236_().f_46443_) {
                    double d1 = this.m_20208_(1.5D);
                    double d2 = this.m_20186_();
                    double d3 = this.m_20262_(1.5D);
                    this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.PUSH_FORCE.get(), d1, d2, d3, 0.0D, 0.0D, 0.0D);
                }
            }
        }
        // Climbs when the target is airborne with eyes above this mob's eyes, or on the ground
        // with this mob's eyes below the target's eye height plus its height plus 0.5.
        if (this.m_5448_() != null && ((this.m_5448_().m_20188_() > this.m_20188_() && !this.m_5448_().m_20096_()) || (this.m_20188_() < this.m_5448_().m_20188_()+(this.m_5448_().m_20206_()+0.5F) && this.m_5448_().m_20096_()))) {
            if (this.m_6779_(this.m_5448_())) {
                // Adds (0.3 - vy) * 0.3 upward, so vertical speed eases toward 0.3: at vy 0 it
                // adds 0.09, at 0.3 it adds nothing.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, (0.30000001192092896D - velocity.f_82480_) * 0.30000001192092896D, 0.0D));
                this.f_19812_ = true;
            }
        }
        // Descends with the mirror formula when the target's eyes are more than 6 blocks below its
        // own; at vy 0 it subtracts 0.09.
        if (this.m_5448_() != null && this.m_5448_().m_20188_() + 6.0D < this.m_20188_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -(0.30000001192092896D - velocity.f_82480_) * 0.30000001192092896D, 0.0D));
            this.f_19812_ = true;
        }
        // Mobs within 4 blocks, minus its target, itself and mobs targeting it. Teamless raiders
        // are kept when this mob also has no team; other mobs stay only if allied with it.
        List<Mob> listRaider = this.m_9236_().m_45976_(Mob.class, m_20191_().m_82377_(4.0, 4.0, 4.0));
        listRaider.removeIf(check -> {
            if (this.m_5448_() == check || check == this || check.m_5448_() == this) {
                return true;
            }
            if (BravirenVillageEntity.isRaider(check) && (this.m_5647_() == null && check.m_5647_() == null)){
                return false;
            }
            return !check.m_7307_(this);
        });
        // Only allies without a target of their own are cushioned, so fighting allies keep their
        // normal fall.
        listRaider.removeIf(check -> (check.m_5448_() != null));

        if (!listRaider.isEmpty()) {
            for (LivingEntity E : listRaider) {
                if (E != null) {
                    if (!E.m_20096_() && E.m_20184_().f_82480_ < 0.0D) {
                        E.m_20256_(velocity.m_82542_(1.0D, 0.6D, 1.0D));
                    }
                }
            }
        }
        // Nearby arrows and throwable projectiles, minus those whose owner is allied or is a
        // teamless raider while this mob has no team.
        List<Projectile> listArrow = this.m_9236_().m_45976_(Projectile.class, m_20191_().m_82377_(4.0, 4.0, 4.0));
        listArrow.removeIf(check -> !(check instanceof AbstractArrow) && !(check instanceof ThrowableProjectile));
        listArrow.removeIf(check -> {
            if (check.m_19749_() != null) {
                return (check.m_19749_() instanceof LivingEntity owner && BravirenVillageEntity.isRaider(owner) && (this.m_5647_() == null && check.m_19749_().m_5647_() == null)) || check.m_19749_().m_7307_(this);
            }
            return false;
        });
        if (!listArrow.isEmpty()) {
            for (Projectile entity : listArrow) {
                if (entity != null) {
                    if ((BravirenVillageEntity.canSee(entity, this) || (entity.m_19749_() != null && BravirenVillageEntity.canSee(entity.m_19749_(), this))) && entity.m_20184_().m_82526_(this.m_20182_().m_82546_(entity.m_20182_())) > 0.0D) {
                        // Negating every axis turns the projectile straight back, but only when
                        // the projectile or its owner can see this mob and it still heads toward
                        // this mob, so one already turned back is not turned again.
                        entity.m_20256_(entity.m_20184_().m_82542_(-1.0D, -1.0D, -1.0D));
                    }
                }
            }
        }

        // Beyond 24 blocks and with no cast running, it snaps its facing to the target and is
        // pushed toward it every tick until it gets closer.
        if (this.m_5448_() != null && this.m_20270_(this.m_5448_()) > 24.0f && !this.specialAction()) {
            this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
            RushAttack();
        }
        if (this.useTick > 0) {
            this.useTick--;
        }

        // Gathers the target, players not allied with it, villagers and iron golems not allied
        // with it, and mobs targeting it, within 32 blocks and in sight.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(32.0, 32.0, 32.0));
        list.removeIf(EntityInList -> {
            boolean valid = (this.m_5448_() == EntityInList) ||
                    (!EntityInList.m_7307_(this) && (((EntityInList instanceof AbstractVillager) || EntityInList instanceof IronGolem))) ||
                    EntityInList instanceof Player || (EntityInList instanceof Mob && ((Mob)EntityInList).m_5448_() == this);
            return !valid;
        });

        list.removeIf(EntityInList -> {
            if (EntityInList instanceof Player) {
                return ((Player)EntityInList).m_7307_(this);
            }
            return false;
        });

        list.removeIf(EntityInList -> {
            return (EntityInList == this);
        });
        list.removeIf(EntityInList -> (this.m_5448_() != EntityInList && !this.m_142582_(EntityInList)));
        // Same spell level rule as the ranged attack; the lift and drag-down range argument is
        // spellLevel * 16, 32 or 48.
        int spellLevel = 2;
        String rarity;
        rarity = ChatFormatting.m_126649_(this.m_7755_().getString());
        if ("Master".equals(rarity)) {
            spellLevel = 3;
        }
        if (this.upTick > 0) {
            this.upTick--;
        }
        if (this.m_5448_() != null && this.m_5448_().m_6084_() && !specialAction() && this.m_142582_(this.m_5448_())) {
            // Needs the lift timer and shared cooldown at zero plus a 1-in-20 roll per tick. The
            // lift is only for grounded targets within 32 blocks.
            if (this.upTick <= 0 && this.useTick <= 0 && this.m_217043_().m_188503_(20) == 1) {
                if (this.m_5448_().m_20096_() && this.m_20270_(this.m_5448_()) <= 32.0F) {
                    this.spellTick = 20;
                    this.upTick = 20;
                    this.useTick = 120;
                    // Event 13 makes clients start the lift animation and mirror the timers set
                    // here.
                    this.m_9236_().m_7605_(this, (byte)13);
                    SpellEvent.FloatingForce(this, spellLevel, spellLevel*16);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenVillageSounds.GAVILER_UP, this.m_5720_(), 5.0F,
                                0.8F + this.m_217043_().m_188501_() * 0.4F);
                    }
                }
            }
        }


        if (this.downTick > 0) {
            this.downTick--;
        }
        // The drag-down block is the mirror case for airborne targets. If a lift fired this tick,
        // specialAction is already true and this block is skipped.
        if (this.m_5448_() != null && this.m_5448_().m_6084_() && !specialAction() && this.m_142582_(this.m_5448_())) {
            if (this.downTick <= 0 && this.useTick <= 0 && this.m_217043_().m_188503_(20) == 1) {
                if (!this.m_5448_().m_20096_() && this.m_20270_(this.m_5448_()) <= 32.0F) {
                    this.spellTick = 20;
                    this.downTick = 20;
                    this.useTick = 120;
                    this.m_9236_().m_7605_(this, (byte) 14);
                    SpellEvent.GravityForce(this, spellLevel, spellLevel*16);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenVillageSounds.GAVILER_DOWN, this.m_5720_(), 5.0F,
                                0.8F + this.m_217043_().m_188501_() * 0.4F);
                    }
                }
            }
        }
    }

    /**
     * Builds the facing direction from yaw and pitch in degrees, scales it to length 0.06 and adds
     * it to velocity. At yaw 0 and pitch 0 the direction is (0, 0, 1) and the push is (0, 0,
     * 0.06).
     */
    public boolean RushAttack(){
        float yaw = this.m_146908_();
        float pitch = this.m_146909_();
        float x = -net.minecraft.util.Mth.m_14031_(yaw * 0.017453292F)
                * Mth.m_14089_(pitch * 0.017453292F);
        float y = -net.minecraft.util.Mth.m_14031_(pitch * 0.017453292F);
        float z = net.minecraft.util.Mth.m_14089_(yaw * 0.017453292F)
                * Mth.m_14089_(pitch * 0.017453292F);
        // The direction is already of unit length, so distance is about 1, and the rescale mainly
        // guards against rounding.
        float distance = net.minecraft.util.Mth.m_14116_(x * x + y * y + z * z);
        float modifiedSpeed = 0.03F;
        x = (float)((double)x * (double)(modifiedSpeed / distance) * 2);
        y = (float)((double)y * (double)(modifiedSpeed / distance) * 2);
        z = (float)((double)z * (double)(modifiedSpeed / distance) * 2);
        this.m_5997_(x, y, z);
        return true;
    }

    /**
     * Five damage types are ignored outright and return false. Sources that the magic resistance
     * check flags deal a fifth of their amount, so 10 becomes 2. All else passes through
     * unchanged.
     */
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (damagesource.m_276093_(DamageTypes.f_268671_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268526_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268659_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268513_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268576_)) {
            return false;
        } else if (BravirenVillageEntity.MagicResistance(damagesource)) {
            return super.m_6469_(damagesource, amount/5.0F);
        }
        return super.m_6469_(damagesource, amount);
    }

    /**
     * Client side of the cast events: each one starts its animation and sets the counters that the
     * server set when casting. Unknown events go to the parent.
     */
    public void m_7822_(byte event) {
        if (event == 12) {
            this.spellTick = 20;
            this.shootAnimationState.m_216977_(this.f_19797_);
        } else if (event == 13) {
            this.spellTick = 20;
            this.upTick = 20;
            this.useTick = 120;
            this.upAnimationState.m_216977_(this.f_19797_);
        } else if (event == 14) {
            this.spellTick = 40;
            this.downTick = 20;
            this.useTick = 120;
            this.downAnimationState.m_216977_(this.f_19797_);
        } else {
            super.m_7822_(event);
        }
    }

    /**
     * The death animation starts on the first dying tick while all other animations are stopped.
     * After 20 ticks the server broadcasts event 60 and removes the mob as killed.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0) {
            this.deadAnimationState.m_216977_(this.f_19797_);
        }
        ++this.f_20919_;
        this.idleAnimationState.m_216973_();
        this.shootAnimationState.m_216973_();
        this.upAnimationState.m_216973_();
        this.downAnimationState.m_216973_();
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
}
