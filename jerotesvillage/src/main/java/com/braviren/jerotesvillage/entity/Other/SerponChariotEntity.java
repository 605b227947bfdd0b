/*
 * A flying, rideable chariot mob with up to three seats, whose behaviour switches on the synced
 * NOT_SERPON flag. While the flag is false it sides with Serpon mobs: nearby Serpon mobs board it,
 * it wanders or follows with a Serpon driver, and it takes on that driver's target. While the flag
 * is true, a player who interacts with it is mounted on it, and it reports the serpon_combat_team
 * faction. A riding player steers it in m_7023_. Each m_8107_ call rams living entities in its
 * path, with ATTACK_TICK as a cooldown. Both synced values are also written to and read back from
 * NBT.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.entity.in.CanBeSerponFactionEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenFlyingRandomStrollGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.goal.FollowSerponCombatExecuterGoal;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class SerponChariotEntity extends PathfinderMob implements BravirenEntity, Saddleable, CanBeSerponFactionEntity {

    /**
     * Synced flag; it defaults to false in m_8097_, and that default puts the chariot on the
     * Serpon side.
     */
    private static final EntityDataAccessor<Boolean> NOT_SERPON = SynchedEntityData.m_135353_(SerponChariotEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Ramming cooldown in ticks, synced so both sides read the same value; only the server changes
     * it in m_8107_.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(SerponChariotEntity.class, EntityDataSerializers.f_135028_);
    public SerponChariotEntity(EntityType<? extends SerponChariotEntity> type, Level world) {
        super(type, world);
        // FlyingMoveControl gets 20 and true. The m_21441_ calls give LAVA the value 8 and give
        // the fire, closed wooden door and unpassable rail kinds the value 0.
        this.m_274367_(2.1f);

        this.f_21364_ = 0;
        this.m_21530_();
        this.f_21342_ = new FlyingMoveControl(this, 20, true);

        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    @Override
    public boolean isBravirenFlyingMob() { return true; }

    @Override
    public boolean isFactionWith(Entity entity) {
        // Faction membership applies only in the non-Serpon state; with the default flag this
        // always returns false.
        if(!isNotSerpon()) return false;
        return entity instanceof LivingEntity target && OtherEntityFactionFind.isFactionSerponCombatTeam(target);
    }
    @Override
    public String getFactionTypeName() {
        // Mirrors isFactionWith: an empty name while the chariot is still on the Serpon side.
        if(!isNotSerpon()) return "";
        return "serpon_combat_team";
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        // f_22279_ (0.4) and f_22280_ (1.0) are read back in m_7023_ as the ground and airborne
        // speeds, and f_22281_ (8) is the ramming damage in m_8107_.
        builder = builder.m_22268_(Attributes.f_22279_, 0.4);
        builder = builder.m_22268_(Attributes.f_22280_, 1.0);
        builder = builder.m_22268_(Attributes.f_22276_, 60);
        builder = builder.m_22268_(Attributes.f_22284_,10);
        builder = builder.m_22268_(Attributes.f_22281_, 8);
        builder = builder.m_22268_(Attributes.f_22277_, 32);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8);
        builder = builder.m_22268_(Attributes.f_22282_, 0.7);
        return builder;
    }

    @Override
    protected void m_8099_() {
        // Melee attack runs at priority 1, ahead of following and wandering, which share priority
        // 2. HelpSerponGoal is the only target goal.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(2, new FollowSerponCombatExecuterGoal(this, 1.1F));
        this.f_21345_.m_25352_(2, new SerponChariotEntity.SerponRandomStrollGoal());
        // The predicate accepts any non-null living entity, because target choice happens in
        // HelpSerponGoal.m_8036_ and not through this filter.
        this.f_21346_.m_25352_(1, new SerponChariotEntity.HelpSerponGoal(LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
    }

    // Wanders only while driven by a Serpon that has no target of its own
    class SerponRandomStrollGoal extends BravirenFlyingRandomStrollGoal {
        public SerponRandomStrollGoal() {
            super(SerponChariotEntity.this, 0.8D, 20);
        }

        /**
         * Same checks as the stock random stroll, plus the requirements that the chariot is on the
         * Serpon side, has an m_6688_, that m_6688_ is a Serpon type, and that the chariot has no
         * target. The m_21216_ limit of 100 and the 1-in-m_186073_(20) roll apply only when
         * forceTrigger is unset.
         */
        public boolean m_8036_() {
            if(SerponChariotEntity.this.isNotSerpon() || SerponChariotEntity.this.m_6688_() == null) return false;
            if (this.mob.m_5448_() != null) {
                return false;
            } else if(this.mob.m_6688_() != null && !OtherEntityFactionFind.isSerpon(this.mob.m_6688_().m_6095_())) {
                return false;
            }
            else {
                if (!this.forceTrigger) {
                    if (this.mob.m_21216_() >= 100) {
                        return false;
                    }

                    if (this.mob.m_217043_().m_188503_(m_186073_(this.interval)) != 0) {
                        return false;
                    }
                }

                // A null position cancels the stroll; the wanted coordinates are set only once a
                // destination exists.
                Vec3 vec3 = this.getPosition();
                if (vec3 == null) {
                    return false;
                } else {
                    this.wantedX = vec3.f_82479_;
                    this.wantedY = vec3.f_82480_;
                    this.wantedZ = vec3.f_82481_;
                    this.forceTrigger = false;
                    return true;
                }
            }
        }
        @Override
        public boolean m_8045_() {
            // Re-checks the same driver and target conditions each tick, so the stroll stops as
            // soon as a target appears or the driver leaves or is no longer Serpon. It otherwise
            // runs until navigation reports m_26571_.
            if(SerponChariotEntity.this.isNotSerpon() || SerponChariotEntity.this.m_6688_() == null) return false;
            if (this.mob.m_5448_() != null) {
                return false;
            } else if(this.mob.m_6688_() != null && !OtherEntityFactionFind.isSerpon(this.mob.m_6688_().m_6095_())) {
                return false;
            } else {
                return !this.mob.m_21573_().m_26571_();
            }
        }
    }

    // Takes over the target of the Serpon mob controlling the chariot
    class HelpSerponGoal extends NearestAttackableTargetGoal<LivingEntity> {
        /**
         * Last target read from the driver; it is refreshed on every m_8036_ call.
         */
        private LivingEntity attack;

        public HelpSerponGoal(Class<LivingEntity> targetClass, boolean mustSee, boolean mustReach, Predicate<LivingEntity> predicate) {
            super(SerponChariotEntity.this, targetClass, 10, mustSee, mustReach, predicate);
        }
        @Override
        public boolean m_8036_() {
            // Succeeds only when the owner is a Serpon-side chariot whose m_6688_ is a Serpon Mob
            // holding a non-null m_5448_. Every other case returns false.
            if (this.f_26135_ instanceof SerponChariotEntity serponChariot) {
                if (!serponChariot.isNotSerpon() && serponChariot.m_6688_() != null && serponChariot.m_6688_() instanceof Mob control && OtherEntityFactionFind.isSerpon(control.m_6095_()) && control.m_5448_() != null) {
                    attack = control.m_5448_();
                    return true;
                }
            } else {
                return false;
            }
            return false;
        }
        @Override
        public boolean m_8045_() {
            // Re-runs m_8036_ so the driver's current target is fetched again. If the driver has
            // switched targets, the chariot is retargeted at once, and the goal ends when the
            // driver has none.
            if (m_8036_()) {
                if (this.f_26135_.m_5448_() != attack) {
                    this.m_26070_(attack);
                    this.f_26135_.m_6710_(attack);
                }
                return true;
            }
            return false;
        }
        @Override
        public void m_8056_() {
            // The target is set from the driver's choice before the superclass start.
            this.m_26070_(attack);
            super.m_8056_();
        }
    }

    public SoundEvent m_7975_(DamageSource ds) {
        return BravirenVillageSounds.SERPON_CHARIOT_DEATH;
    }
    public SoundEvent m_5592_() {
        return BravirenVillageSounds.SERPON_CHARIOT_DEATH;
    }
    @Override
    public void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(BravirenVillageSounds.SERPON_CHARIOT_WALK, 0.15F, 1F);
    }
    @Override
    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }
    @Override
    public boolean canDrownInFluidType(FluidType type){
        // Water never counts for drowning; other fluid types use the default rule.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }
    /**
     * m_6573_ and m_6254_ both follow the NOT_SERPON flag, so these two checks flip with the
     * chariot's side.
     */
    public boolean m_6573_(Player player) { return isNotSerpon(); }
    /**
     * Always returns the fixed vector (0, 0, 1), whatever the player or the input.
     */
    protected Vec3 m_274312_(Player player, Vec3 vec3) { return new Vec3(0D, 0D, 1); }
    @Override
    public boolean m_6060_() {
        return false;
    }
    @Override
    public boolean m_6741_() { return m_6084_(); }
    public void m_5853_(@Nullable SoundSource soundSource) {}

    @Override
    public boolean m_6254_() { return isNotSerpon(); }

    protected void m_19956_(Entity passenger, MoveFunction callback) {
        Vec3 vec3 = this.m_292590_(passenger);
        // The world seat position comes from m_292590_; the vertical offset from m_6049_ is then
        // added to it.
        callback.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }
    public float m_6049_(Entity riderIn) {
        // The fixed -1.6 is scaled by m_6134_. At a scale of 1 the rider ends up 1.6 below the
        // height component that m_292594_ returns.
        return this.m_292595_(riderIn) * this.m_6134_();
    }
    protected float m_292595_(Entity rider) {
        return -1.6F;
    }
    public Vec3 m_292590_(Entity rider) {
        // The local seat vector is rotated about Y by the negated body yaw in degrees, converted
        // to radians, so the seats turn with the chariot. It is then added to m_20182_.
        return (new Vec3(this.m_292594_(rider, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float)Math.PI / 180F)))).m_82549_(this.m_20182_());
    }
    protected float getSinglePassengerXOffset() {
        return 0;
    }
    // Seat layout: driver in front, up to two passengers side by side behind
    protected Vector3f m_292594_(Entity rider, EntityDimensions entitySize, float partialTicks) {
        // With exactly one passenger, the third component comes from getSinglePassengerXOffset (0)
        // and the first is 0.
        float f = this.getSinglePassengerXOffset();
        float f1 = 0.0F;

        // Seats are chosen by passenger index. Index 0 stays at the centre, index 1 sits 0.6 back
        // and 0.45 to one side, and index 2 sits 0.6 back and 0.45 to the other side. m_7310_
        // keeps the index below 3.
        if (this.m_20197_().size() > 1) {
            final int i = this.m_20197_().indexOf(rider);

            if (i == 0){
                f = 0;
                f1 = 0;
            }
            if (i == 1) {
                f = -0.6F;
                f1 = 0.45F;
            }
            if (i == 2) {
                f = -0.6F;
                f1 = -0.45F;
            }
        }

        // Components are ordered (sideways, height, forward/back), with the height taken from
        // entitySize.f_20378_.
        return new Vector3f(f1, entitySize.f_20378_, f);
    }

    @Override
    public void m_7023_(Vec3 dir) {
        // The first passenger supplies the yaw and pitch below. This branch runs only when
        // m_146895_ is a Player.
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);

        if (this.m_20160_() && this.m_146895_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            // Pitch follows the rider at half strength, so a rider pitch of 60 tilts the chariot
            // by 30.
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity p) {
                // The speed switches to f_22280_ (1.0) when m_20096_ is false and the chariot is
                // not in fluid, and otherwise uses f_22279_ (0.4).
                this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                if (!this.m_20096_() && !Main.isInFluid(this)) {
                    this.m_7910_((float)this.m_21133_(Attributes.f_22280_));

                }

                float f = p.f_20902_;
                // Only the rider's forward input f_20902_ drives the chariot; the sideways input
                // is always 0.
                float f1 = 0;
                super.m_7023_(new Vec3(f1, 0F, f));
            }
            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_()- this.f_19856_;
            // The limb-animation target is the horizontal distance moved times 4, capped at 1, so
            // 0.1 blocks gives 0.4. The current value then moves 40% of the way toward that
            // target.
            float f2 = (float)Math.sqrt(d1 * d1 + d0 * d0) * 4.0F;
            if (f2 > 1.0F) {
                f2 = 1.0F;
            }

            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f2 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else {
            super.m_7023_(dir);
        }
    }

    @Override
    protected boolean m_7310_(Entity entity) {
        // Boarding is allowed only while fewer than getMaxPassengers (3) riders are on.
        return this.m_20197_().size() < getMaxPassengers();
    }

    protected int getMaxPassengers() {
        return 3;
    }

    public boolean hasEnoughSpaceFor(Entity mobEntity) {
        // Strictly narrower only, so a mob exactly as wide as the chariot does not fit.
        double w = Main.mobWidth(mobEntity);
        double o = Main.mobWidth(this);
        return w < o;
    }
    public boolean isNotSerpon(){
        return this.m_20088_().m_135370_(NOT_SERPON);
    }

    public void setNotSerpon(boolean tame){
        this.m_20088_().m_135381_(NOT_SERPON, tame);
    }

    public void setAttackTick(int tick) {
        this.m_20088_().m_135381_(ATTACK_TICK, tick);
    }
    public int getAttackTick() { return this.m_20088_().m_135370_(ATTACK_TICK); }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128379_("IsNotSerpon", this.isNotSerpon());
        nbt.m_128405_("AttackTick", this.getAttackTick());
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // A missing IsNotSerpon key keeps the default false from m_8097_. AttackTick is read
        // whether or not its key exists.
        if (nbt.m_128441_("IsNotSerpon")) {
            this.setNotSerpon(nbt.m_128471_("IsNotSerpon"));
        }
        this.setAttackTick(nbt.m_128451_("AttackTick"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(NOT_SERPON, false);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (NOT_SERPON.equals(entityDataAccessor)) {
            // m_6210_ runs whenever the side flag changes, before the superclass handles the
            // update.
            this.m_6210_();
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Applied after the superclass tick on every tick, so the state is reasserted even if
        // something else changes it.
        this.m_20242_(true);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // One chance in 900 per call (a roll of exactly 1 out of 0–899) heals 1, and only while
        // f_20919_ is still 0.
        if (f_19796_.m_188503_(900) == 1 && f_20919_ == 0) this.m_5634_(1);
        // A target is dropped once it fails m_6084_, or when it is a Player for whom m_5833_ or
        // m_7500_ holds.
        if(this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_5833_() || player.m_7500_())))){
            this.m_6710_(null);
        }
        this.m_20095_();
        // With no riders the chariot stands in as the attacker, so an empty chariot still rams
        // whenever it has a target of its own.
        LivingEntity passenger = this.m_20197_().isEmpty() ? this : (LivingEntity) this.m_20197_().get(0);
        // Ramming: hurt and knock back living entities in the way while moving fast
        if(getAttackTick() <= 0 && this.m_20184_().m_82553_() > 0.2f && (passenger != null && (passenger instanceof Player || passenger instanceof Mob mob && mob.m_5448_() != null))){
            // Only living entities within 1.5 horizontally and 0.2 vertically of the bounding box
            // are hit. The chariot's own riders are removed first.
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class,this.m_20191_().m_82377_(1.5D,0.2f,1.5D));
            list.removeIf(livingEntity -> this.m_20197_().contains(livingEntity));

            for(LivingEntity hurt : list){
                if(hurt != null && hurt != this){
                    // Rules for hitting. AttackFind must allow it. On the Serpon side, a
                    // Serpon-faction mob is spared unless it targets the chariot or its driver, or
                    // is the chariot's own target. Serpon-faction entities are also spared
                    // whenever the attacker carries SERPON_CREDENTIAL.
                    if(!AttackFind.FindCanNotAttack(passenger, hurt) &&
                            (isNotSerpon() ||
                                    !(hurt instanceof Mob serpon &&
                                    (OtherEntityFactionFind.isSerponFaction(serpon.m_6095_()) && serpon.m_5448_() != this &&
                                        this.m_5448_() != serpon && serpon.m_5448_() != passenger)))
                            && !(OtherEntityFactionFind.isSerponFaction(hurt.m_6095_()) && passenger.m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get()))) {
                        AttackFind.attackBegin(passenger, hurt);
                        boolean attackAfter = AttackFind.attackAfter(passenger, hurt, 0, 0, true,(float)this.m_21133_(Attributes.f_22281_));
                        // Damage uses f_22281_. On a hit, the knockback of 0.4 points along the
                        // chariot's yaw, with 0.0175 used as a degrees-to-radians factor.
                        if(attackAfter){hurt.m_147240_(0.4D, Mth.m_14031_(this.m_146908_() * 0.0175F), -Mth.m_14089_(this.m_146908_() * 0.0175F));}
                    }
                }
            }
            if(!this.m_9236_().m_5776_()) {
                // The cooldown is set to 10 and then decremented in the same call. If a ram
                // happens on tick k, the next one is possible on tick k+10.
                this.setAttackTick(10);
            }
        }
        if(!this.m_9236_().m_5776_()) {
            setAttackTick(Math.max(0, getAttackTick() - 1));
        }

        // With no target and a null passenger while off the ground, the chariot sinks by 0.1 each
        // call.
        if (!this.m_20096_() && this.m_5448_() == null && passenger == null) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.1F, 0.0D));
        }

        // A riding player climbs or dives with their pitch
        if(m_146895_() instanceof Player playerRider){
            if(!(f_19790_ == this.m_20185_() && f_19792_ == this.m_20189_())) {
                double xDist = Math.abs(m_20185_() - f_19790_);
                double zDist = Math.abs(m_20189_() - f_19792_);
                // Vertical speed changes only while the chariot moves horizontally and its
                // vertical speed lies between -1 and 1. A pitch of 40 adds -0.015 per call; a
                // negative pitch pushes upward instead.
                if((xDist >= 0.01 || zDist >= 0.01) && this.m_20184_().f_82480_ < 1 && this.m_20184_().f_82480_ > -1) {
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.0015F * (playerRider.m_146909_() / 4.0F), 0.0D));
                }
            }
        }
        // Nearby Serpon mobs board the chariot when there is room, otherwise they are pushed
        List<Entity> list = this.m_9236_().m_6249_(this, this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D), EntitySelector.m_20421_(this));
        if (!list.isEmpty() && !isNotSerpon() ) {
            // Boarding happens only on the server and only when the first seat is not held by a
            // player.
            boolean flag = !this.m_9236_().f_46443_ && !(passenger instanceof Player);

            for(Entity entity : list) {
                if(entity != null) {
                    if (!entity.m_20363_(this)) {
                        if (!entity.m_20159_() && !entity.m_20160_() && OtherEntityFactionFind.isSerpon(entity.m_6095_())) {
                            // A free Serpon mob that cannot board gets pushed away instead.
                            // Boarding requires a seat, a narrower width, a living non-WaterAnimal
                            // entity, and a type outside forge:bosses.
                            if (!(flag && this.m_20197_().size() < getMaxPassengers() && !entity.m_20159_() && hasEnoughSpaceFor(entity) && entity instanceof LivingEntity && !(entity instanceof WaterAnimal) && !entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:bosses"))))) {
                                this.m_7334_(entity);
                            } else {
                                if(!this.m_9236_().f_46443_) {
                                    entity.m_20329_(this);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // On a non-Serpon chariot a player is mounted on every server-side interaction, whatever
        // they hold, including a repair ingot.
        if(isNotSerpon() && !this.m_9236_().f_46443_) {
            player.m_20329_(this);
        }
        if (itemStack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/serpon_alloy")))) {
            // Each ingot heals an eighth of the maximum health; at the default 60 that is 7.5. The
            // sound and the ingot use are skipped when the player's f_35937_ ability is set,
            // although the heal still happens.
            this.m_5634_(this.m_21233_() / 8);
            if (!player.m_150110_().f_35937_) {
                // The pitch varies randomly by up to 0.2 either way around 1.0.
                float pitch = 1.0F + (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F;
                this.m_5496_(BravirenSounds.REPAIR_MOB, 1F, pitch);
                itemStack.m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, interactionHand);
        }
    }

    @Override
    public boolean m_7327_(Entity entity) {
        return false;
    }
    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // Returns true for any of the listed damage types or tags; every other source falls
        // through to the superclass check.
        if (!damageSource.m_276093_(DamageTypes.f_268585_) && !damageSource.m_276093_(DamageTypes.f_268469_)
                && !damageSource.m_276093_(DamageTypes.f_268440_) && !damageSource.m_269533_(DamageTypeTags.f_268549_)
                && !damageSource.m_269533_(DamageTypeTags.f_268581_) && !damageSource.m_276093_(DamageTypes.f_268752_)
                && !damageSource.m_269533_(DamageTypeTags.f_268745_) && !damageSource.m_276093_(DamageTypes.f_268612_)
                && !damageSource.m_276093_(DamageTypes.f_268493_) && !damageSource.m_276093_(DamageTypes.f_268641_)) {
            return super.m_6673_(damageSource);
        }
        else {
            return true;
        }
    }
    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource damageSource) {
        // Falls never cause damage here.
        return false;
    }

    @Override
    protected SoundEvent m_5896_(int fallHeight) {
        // Heights above 4 use the second sound of m_196493_, and heights up to 4 use the first.
        return fallHeight > 4 ? this.m_196493_().f_196627_() : this.m_196493_().f_196626_();
    }

    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Effects of type f_19614_ are refused; every other effect goes to the superclass.
        if(mobEffectInstance.m_19544_() == MobEffects.f_19614_){
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }
    @Override
    public boolean m_7307_(Entity entity) {
        // Faction links count as alliance only when neither entity has a team. A team on either
        // side leaves the result to the checks above.
        if (entity == null) {
            return false;
        } else if (entity == this) {
            return true;
        } else if (super.m_7307_(entity)) {
            return true;
        } else if(entity instanceof LivingEntity livingEntity && EntityFactionFind.isFaction(this, livingEntity)) {
            return this.m_5647_() == null && entity.m_5647_() == null;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean m_6779_(LivingEntity entity) {
        // The chariot won't target a faction member that shares its team state, meaning both
        // teamless or on the same team. Otherwise the superclass decides.
        if (((this.m_5647_() == null && entity.m_5647_() == null) || this.m_5647_() == entity.m_5647_()) && EntityFactionFind.isFaction(this, entity)) {
            return false;
        } else {
            return super.m_6779_(entity);
        }
    }
    @Override
    public void m_6153_() {
        ++this.f_20919_;
        // The body is discarded on the server once f_20919_ reaches 20, and only if it is not
        // already removed.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

}
