/*
 * A flying, rideable chariot mob with two modes, chosen by the synced NOT_SERPON flag: with the
 * flag false it serves the serpon combat team, and with it true it is a player mount. The flag
 * decides the faction name, whether the stroll and help goals may start, who counts as controlling
 * passenger, whether players may ride it, and whether nearby serpon mobs are pulled aboard in
 * m_8107_. While its first passenger is a player, or a mob with a target, and the chariot is
 * moving, m_8107_ rams living entities around it and then waits on the synced ATTACK_TICK
 * countdown. Up to three passengers sit in a fixed layout from getPassengerAttachmentPoint,
 * shifted down by a scaled riding offset. HelpSerponGoal gives the chariot whatever target its
 * serpon driver has.
 */
package com.braviren.jerotesvillage.entity.Other.Machine;

import com.braviren.jerotesvillage.entity.in.CanBeSerponFactionEntity;
import com.braviren.braviren.entity.Interface.FactionEntity;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.goal.BravirenFlyingRandomStrollGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.item.Tool.ItemToolBaseSpearBase;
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

public class SerponChariotEntity extends PathfinderMob implements BravirenEntity, Saddleable, CanBeSerponFactionEntity, FactionEntity {
    /**
     * Mode flag: it starts false in m_8097_, true means player-mount mode, and it is saved under
     * "IsNotSerpon".
     */
    private static final EntityDataAccessor<Boolean> NOT_SERPON = SynchedEntityData.m_135353_(SerponChariotEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Ram cooldown: m_8107_ sets it to 10 after a ram check and lowers it by 1 on the server every
     * call, never below 0.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(SerponChariotEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Movement uses FlyingMoveControl; path costs are 8 for lava and 0 for fire, closed wooden
     * doors and unpassable rails.
     */
    public SerponChariotEntity(EntityType<? extends SerponChariotEntity> type, Level worldIn) {
        super(type, worldIn);
        this.m_274367_(2.1F);
        this.f_21364_ = 0;
        this.m_21530_();
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    public boolean isBravirenFlyingMob() {
        return true;
    }

    /**
     * Mount-mode chariots return an empty name; otherwise they belong to "serpon_combat_team".
     */
    public String getFirstFactionTypeName() {
        if(isNotSerpon()) return "";
        return "serpon_combat_team";
    }

    /**
     * Of these values, m_7023_ uses f_22279_ (0.4) as the ridden speed on the ground or in fluid
     * and f_22280_ (1.0) when airborne, and m_8107_ uses f_22281_ (8.0) as ram damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.4);
        builder = builder.m_22268_(Attributes.f_22280_, 1.0);
        builder = builder.m_22268_(Attributes.f_22276_, 60.0);
        builder = builder.m_22268_(Attributes.f_22284_, 10.0);
        builder = builder.m_22268_(Attributes.f_22281_, 8.0);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8);
        builder = builder.m_22268_(Attributes.f_22282_, 0.7);
        return builder;
    }

    /**
     * Melee attack runs at priority 1, and following and strolling share priority 2; the help
     * goal's predicate accepts any living entity, so all real filtering happens in
     * HelpSerponGoal's start check.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(2, new FollowSerponCombatExecuterGoal(this, 1.100000023841858D));
        this.f_21345_.m_25352_(2, new SerponRandomStrollGoal());
        this.f_21346_.m_25352_(1, new HelpSerponGoal(LivingEntity.class, false, false, livingEntity -> {
            return livingEntity instanceof LivingEntity;
        }));
    }
    /**
     * Wanders only in serpon mode, with a serpon-type controlling passenger and no current target,
     * at speed 0.8 and interval 20.
     */
    class SerponRandomStrollGoal extends BravirenFlyingRandomStrollGoal {
        public SerponRandomStrollGoal() {
            super(SerponChariotEntity.this, 0.8D, 20);
        }

        @Override
        public boolean m_8036_() {
            // In serpon mode m_6254_ is false, so m_6688_ here is whatever the parent class
            // reports, not the player branch.
            if(((SerponChariotEntity)this.mob).isNotSerpon() || this.mob.m_6688_() == null) {
                return false;
            }
            if (this.mob.m_5448_() != null) {
                return false;
            }
            if (this.mob.m_6688_() != null && !OtherEntityFactionFind.isSerpon(this.mob.m_6688_().m_6095_())) {
                return false;
            }
            // Unless forced, it declines once m_21216_ reaches 100, and otherwise starts only when
            // a random roll over the adjusted interval comes up 0.
            if (!this.forceTrigger) {
                if (this.mob.m_21216_() >= 100) {
                    return false;
                }
                if (this.mob.m_217043_().m_188503_(m_186073_(this.interval)) != 0) {
                    return false;
                }
            }
            Vec3 vec3 = this.getPosition();
            if (vec3 == null) {
                return false;
            } else {
                // The chosen position becomes the wander destination, and the force flag is
                // cleared so the next start rolls again.
                this.wantedX = vec3.f_82479_;
                this.wantedY = vec3.f_82480_;
                this.wantedZ = vec3.f_82481_;
                this.forceTrigger = false;
                return true;
            }
        }

        @Override
        public boolean m_8045_() {
            if(((SerponChariotEntity)this.mob).isNotSerpon() || this.mob.m_6688_() == null) {
                return false;
            }
            if (this.mob.m_5448_() != null) {
                return false;
            }
            if (this.mob.m_6688_() != null && !OtherEntityFactionFind.isSerpon(this.mob.m_6688_().m_6095_())) {
                return false;
            }
            // Besides the same mode, driver and target checks as the start check, it keeps going
            // only while navigation reports m_26571_ false.
            return !this.mob.m_21573_().m_26571_();
        }
    }
    /**
     * Does not search for the nearest entity; it takes over the target of the chariot's serpon
     * driver.
     */
    class HelpSerponGoal extends NearestAttackableTargetGoal<LivingEntity> {
        private LivingEntity attack;
        public HelpSerponGoal(Class<LivingEntity> targetType, boolean mustSee, boolean mustReach, Predicate<LivingEntity> predicate) {
            super(SerponChariotEntity.this, targetType, 10, mustSee, mustReach, predicate);
        }

        @Override
        public boolean m_8036_() {
            // It starts only when, in serpon mode, the controlling passenger is a Mob of a serpon
            // type that has a target; that target is stored in attack.
            if(this.f_26135_ instanceof SerponChariotEntity serponChariotEntity) {
                if(serponChariotEntity.isNotSerpon() || serponChariotEntity.m_6688_() == null) {
                    return false;
                } else if (serponChariotEntity.m_6688_() instanceof Mob mob && OtherEntityFactionFind.isSerpon(mob.m_6095_()) && mob.m_5448_() != null) {
                    this.attack = mob.m_5448_();
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public boolean m_8045_() {
            // Re-running the start check means the goal stops as soon as the driver loses its
            // target or leaves the chariot, and takes on the driver's new target when it switches.
            if (m_8036_()) {
                // Resetting both the goal's target and the mob's target keeps the chariot aimed at
                // the same entity as its driver.
                if (this.f_26135_.m_5448_() != this.attack) {
                    this.m_26070_(this.attack);
                    this.f_26135_.m_6710_(this.attack);
                }
                return true;
            }
            return false;
        }

        @Override
        public void m_8056_() {
            // The goal's target is set before the parent start runs, so the parent acts on the
            // driver's target rather than a nearest-entity search result.
            this.m_26070_(this.attack);
            super.m_8056_();
        }
    }

    /**
     * The hurt sound and the death sound are both SERPON_CHARIOT_DEATH.
     */
    @Override
    public SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.SERPON_CHARIOT_DEATH;
    }
    @Override
    @Nullable
    public SoundEvent m_5592_() {
        return BravirenVillageSounds.SERPON_CHARIOT_DEATH;
    }
    @Override
    public void m_7355_(BlockPos pos, BlockState state) {
        // Step sound at volume 0.15 and normal pitch.
        this.m_5496_(BravirenVillageSounds.SERPON_CHARIOT_WALK, 0.15F, 1.0F);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns it; other fluids defer to the parent rule.
        if(type == ForgeMod.WATER_TYPE.get()) {
            return false;
        } else {
            return super.canDrownInFluidType(type);
        }
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returns false for every distance.
        return false;
    }
    @Override
    public boolean m_6573_(Player player) {
        // Only mount-mode chariots accept this player check.
        return this.isNotSerpon();
    }
    @Override
    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        // A fixed forward vector whatever the player does; m_7023_ reads the rider's forward input
        // itself.
        return new Vec3(0.0D, 0.0D, 1.0D);
    }

    @Override
    public boolean m_6060_() {
        return false;
    }

    public boolean m_6741_() {
        return this.m_6084_();
    }

    /**
     * In mount mode a player passenger from m_146895_ controls it; otherwise the parent decides.
     */
    @Override
    @Nullable
    public LivingEntity m_6688_() {
        Entity entity = this.m_146895_();
        if (this.m_6254_() && entity instanceof Player) {
            return (Player)entity;
        } else {
            return super.m_6688_();
        }
    }
    @Override
    public void m_5853_(@Nullable SoundSource source) {

    }
    /**
     * Tied to the mode flag, and m_6688_ also relies on it.
     */
    @Override
    public boolean m_6254_() {
        return this.isNotSerpon();
    }
    @Override
    protected void m_19956_(Entity passenger, MoveFunction moveFunction) {
        // The seat point is lowered by getMyRidingOffset; at scale 1 that is -1.6 blocks, at scale
        // 2 it is -3.2.
        Vec3 vec3 = this.getPassengerRidingPosition(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + getMyRidingOffset(this), vec3.f_82481_);
    }

    public float getMyRidingOffset(Entity entity) {
        return ridingOffset(entity) * this.m_6134_();
    }

    protected float ridingOffset(Entity entity) {
        return -1.6F;
    }
    public Vec3 getPassengerRidingPosition(Entity entity) {
        // The attachment offset is rotated by the negative body yaw f_20883_, converted to
        // radians, and then added to the chariot's position, so seats turn with the body.
        return (new Vec3(this.getPassengerAttachmentPoint(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float)Math.PI / 180F)))).m_82549_(this.m_20182_());
    }
    protected float getSinglePassengerXOffset() {
        return 0.0F;
    }
    // Seat layout: first passenger in the middle, the next two side by side behind it
    protected Vector3f getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float scale) {
        float f = this.getSinglePassengerXOffset();
        float f1 = 0.0F;
        // With one passenger the seat stays at getSinglePassengerXOffset (0) on both axes.
        if (this.m_20197_().size() > 1) {
            int i = this.m_20197_().indexOf(entity);
            if (i == 0) {
                f = 0.0F;
                f1 = 0.0F;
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
        // Sideways offset goes first, the dimension field second, back offset third; index 1 gives
        // (0.45, f_20378_, -0.6) before rotation.
        return new Vector3f(f1, dimensions.f_20378_, f);
    }

    /**
     * With a player as first passenger, the chariot copies the player's yaw and half the player's
     * pitch and moves only on forward input, with strafe fixed at 0.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && this.m_146895_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity passenger) {
                this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                if (!this.m_20096_() && !Main.isInFluid(this)) {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22280_));
                }
                float forward = passenger.f_20902_;
                float strafe = 0.0F;
                super.m_7023_(new Vec3(strafe, 0, forward));
            }
            // Walk animation: horizontal movement this step times 4, capped at 1, eased 40% toward
            // that value; moving 0.1 blocks aims at 0.4, moving 0.3 aims at 1.2, which caps to 1.
            double d0X = this.m_20185_() - this.f_19854_;
            double d0Z = this.m_20189_() - this.f_19856_;
            float tt = (float) Math.sqrt(d0X * d0X + d0Z * d0Z) * 4.0F;
            if (tt > 1.0F) {
                tt = 1.0F;
            }

            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (tt - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else {
            // Without a player driver, movement follows the given vector unchanged.
            super.m_7023_(travelVector);
        }
    }
    @Override
    protected boolean m_7310_(Entity passenger) {
        // Boarding is refused once getMaxPassengers (3) seats are filled.
        return this.m_20197_().size() < this.getMaxPassengers();
    }
    protected int getMaxPassengers() {
        return 3;
    }
    public boolean hasEnoughSpaceFor(Entity entity) {
        // Only entities narrower than the chariot may board; equal width is refused.
        return Main.mobWidth(entity) < Main.mobWidth(this);
    }
    public boolean isNotSerpon() {
        return this.m_20088_().m_135370_(NOT_SERPON);
    }
    public void setNotSerpon(boolean itemStack) {
        this.m_20088_().m_135381_(NOT_SERPON, itemStack);
    }
    public void setAttackTick(int itemStack) {
        this.m_20088_().m_135381_(ATTACK_TICK, itemStack);
    }
    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    /**
     * Saves the mode flag and the remaining ram cooldown.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsNotSerpon", this.isNotSerpon());
        compoundTag.m_128405_("AttackTick", this.getAttackTick());
    }
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // The flag is applied only when the key exists, so older data keeps the default false; a
        // missing AttackTick reads as 0.
        if (compoundTag.m_128441_("IsNotSerpon")) {
            this.setNotSerpon(compoundTag.m_128471_("IsNotSerpon"));
        }
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
    }
    /**
     * Both synced values must be defined here before the getters and setters above can use them.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(NOT_SERPON, false);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
    }
    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        // A change of the mode flag triggers m_6210_ before the parent handles the update.
        if (NOT_SERPON.equals(accessor)) {
            this.m_6210_();
        }
        super.m_7350_(accessor);
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        // m_20242_(true) is applied again after every tick; the downward drift in m_8107_ is the
        // only sinking when it has no rider.
        this.m_20242_(true);
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        // About once in 900 calls, while f_20919_ is still 0, it regains 1 health.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(1F);
        }
        if (this.m_5448_() != null) {
            // Drops a target that is no longer alive or a player for whom m_7500_ or m_5833_ is
            // true.
            if (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player && (((Player) this.m_5448_()).m_7500_() || ((Player) this.m_5448_()).m_5833_()))) {
                this.m_6710_(null);
            }
        }
        this.m_20095_();
        // With no passengers the chariot itself acts as the attacker for rams and faction checks.
        LivingEntity entity = this.m_20197_().isEmpty() ? this : (LivingEntity)this.m_20197_().get(0);
        // Ram entities in the way while moving with a rider
        if (this.getAttackTick() <= 0 && !this.m_9236_().m_5776_() && (ItemToolBaseSpearBase.getKnownMovement(this).m_82553_() > 0.10000000149011612D || ItemToolBaseSpearBase.getKnownMovement(this).m_82553_() < -0.10000000149011612D) && entity != null && (entity instanceof Player || (entity instanceof Mob && ((Mob) entity).m_5448_() != null))) {
            // The search box is the bounding box grown 2 blocks sideways and 0.2 vertically, with
            // its own passengers removed from the list.
            List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2.0D, 0.20000000298023224D, 2.0D));
            list.removeIf(livingEntity -> {
                return this.m_20197_().contains(livingEntity);
            });
            for(LivingEntity hurt : list) {
                // Skips entities the attacker may not hit, serpon-team mobs that are neither
                // fighting the chariot or its driver nor targeted by the chariot (serpon mode
                // only), and serpon-team members whenever the attacker has SERPON_CREDENTIAL.
                if (hurt == null || hurt == this || AttackFind.FindCanNotAttack(entity, hurt) || ( (!this.isNotSerpon() && hurt instanceof Mob && ((OtherEntityFactionFind.isFactionSerponCombatTeam((Mob)hurt) && ((Mob)hurt).m_5448_() != this && this.m_5448_() != (Mob)hurt && ((Mob)hurt).m_5448_() != entity)))
                        || (OtherEntityFactionFind.isFactionSerponCombatTeam(hurt) && entity.m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get()))
                )) {
                    continue;
                }
                AttackFind.attackBegin(entity, hurt);
                float attack = (float)this.m_21133_(Attributes.f_22281_);
                boolean diwen = AttackFind.attackAfter(entity, hurt, 0, 0, true, attack);
                if(diwen) {
                    // Knockback of 0.4 along the chariot's facing; 0.0175 turns degrees into
                    // radians, so yaw 90 gives about (1, -0).
                    hurt.m_147240_(0.4, (double) Mth.m_14031_(this.m_146908_() * 0.0175F), (double) (-Mth.m_14089_(this.m_146908_() * 0.0175F)));
                }
            }
            // The cooldown restarts even when nothing was hit, and the decrement below brings it
            // to 9 at once, so a new ram check comes every 10 calls at most.
            if(!this.m_9236_().m_5776_()) {
                this.setAttackTick(10);
            }
        }
        if(!this.m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(0, this.getAttackTick() - 1));
        }
        // An airborne chariot with no rider and no target sinks by adding 0.1 downward each call.
        if (!this.m_20096_() && this.m_5448_() == null && entity == this) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.10000000149011612D, 0.0D));
        }
        if (entity instanceof Player && (this.f_19790_ != this.m_20185_() || this.f_19792_ != this.m_20189_())) {
            double d0 = Math.abs(this.m_20185_() - this.f_19790_);
            double d1 = Math.abs(this.m_20189_() - this.f_19792_);
            // Rider pitch steers height: pitch 60 adds 60/4 × -0.0015 = -0.0225, only after a move
            // of at least 0.01 and while vertical speed stays between -1 and 1.
            if ((d0 >= 0.01D || d1 >= 0.01D) && this.m_20184_().f_82480_ < 1.0D && this.m_20184_().f_82480_ > -1.0D) {
                Player player = (Player) entity;
                float f_ = player.m_146909_();
                this.m_20256_(this.m_20184_().m_82520_(0.0D, (double) ((f_ / 4.0F) * -0.0015F), 0.0D));
            }
        }
        if (!this.isNotSerpon()) {
            // In serpon mode, living entities within 0.2 blocks sideways are checked for boarding.
            List<LivingEntity> list = this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D),  EntitySelector.m_20421_(this));
            if (!list.isEmpty() && !this.isNotSerpon()) {
                // Boarding happens only on the server and never while a player is the first
                // passenger.
                boolean flag = !this.m_9236_().f_46443_ && !(entity instanceof Player);
                for (LivingEntity entity1 : list) {
                    // Only serpon-type entities that are not already riding, ridden or carrying
                    // this chariot are considered.
                    if (entity1 == null || entity1.m_20363_(this) || entity1.m_20160_() || entity1.m_20159_() || !OtherEntityFactionFind.isSerpon(entity1.m_6095_())) {
                        continue;
                    }
                    // Candidates must pass canRideAbout, be narrower than the chariot, not be
                    // water animals and not be in the forge:bosses tag; the rest are pushed by
                    // m_7334_ instead.
                    if (flag && AttackFind.canRideAbout(this, null, this.m_6688_(), entity1) && entity1.m_20159_() == false && this.hasEnoughSpaceFor(entity1) && entity1 instanceof LivingEntity && !(entity1 instanceof WaterAnimal) && !entity1.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:bosses")))) {

                        if (!this.m_9236_().f_46443_) {
                            entity1.m_20329_(this);
                        }
                    } else {
                        this.m_7334_(entity1);
                    }
                }
            }
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // In mount mode a permitted player is seated on the server, but the method does not return
        // here, so a held ingot is still used below.
        if (this.isNotSerpon()) {
            if(AttackFind.canRideAbout(this,null,this.m_6688_(),player) && !this.m_9236_().f_46443_) {
                player.m_20329_(this);
            }
        }
        if(itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/serpon_alloy")))){
            // A serpon alloy ingot restores one eighth of max health, so 60 max health gives 7.5,
            // and it plays the repair sound at a pitch between 0.8 and 1.2.
            this.m_5634_(this.m_21233_() / 8);
            float f =  1.0F + (f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
            this.m_5496_(BravirenSoundEvents.REPAIR_MOB, 1.0F, f);
            // The ingot is kept only if the player's ability flag f_35937_ is set.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, hand);
        }
    }

    @Override
    public boolean m_7327_(Entity entity) {
        return false;
    }
    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // Returns true for the listed damage types, the tagged type, and water, fire and psychic
        // damage; everything else goes to the parent check.
        if (damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_276093_(DamageTypes.f_268440_)
                || damageSource.m_269533_(DamageTypeTags.f_268549_) || AttackFind.isWaterDamage(damageSource) || damageSource.m_276093_(DamageTypes.f_268752_) || AttackFind.isFireDamage(damageSource)
                || damageSource.m_276093_(DamageTypes.f_268612_) || AttackFind.isPsychicDamage(damageSource)) {
            return true;
        }
        return super.m_6673_(damageSource);
    }
    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        // Returns false for every fall.
        return false;
    }
    private SoundEvent m_5896_(int height) {
        // Heights over 4 choose f_196627_ from m_196493_, lower ones f_196626_.
        return height > 4 ? m_196493_().f_196627_() : m_196493_().f_196626_();
    }
    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Refuses f_19614_ and DEADLY_POISON; other effects go to the parent rule.
        if (effectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        if (effectInstance.m_19544_() == BravirenMobEffects.DEADLY_POISON.get()) {
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    @Override
    public boolean m_7307_(Entity other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        // Beyond the parent's allies, an entity of the same faction counts as an ally only when
        // neither entity is on a team.
        if (super.m_7307_(other)) {
            return true;
        }
        if (!(other instanceof LivingEntity entity)) {
            return false;
        } else if (EntityFactionFind.isFaction(this, entity)) {
            return this.m_5647_() == null && other.m_5647_() == null;
        }
        return false;
    }
    @Override
    public boolean m_6779_(LivingEntity target) {
        // A target of the same faction is never valid when both share a team or both are teamless.
        if ((this.m_5647_() == null && target.m_5647_() == null || this.m_5647_() == target.m_5647_()) && EntityFactionFind.isFaction(this, target)) {
            return false;
        }
        return super.m_6779_(target);
    }
    @Override
    public void m_6153_() {
        // Counts f_20919_ up on each call and discards the entity on the server at 20 unless it is
        // already removed.
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }


}
