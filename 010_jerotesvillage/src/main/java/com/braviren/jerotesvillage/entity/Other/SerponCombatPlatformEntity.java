/*
 * A flying, rideable mob with four hitbox parts that are placed around its body each tick, up to
 * six passengers seated at fixed offsets, and a synced NOT_SERPON flag that switches it between
 * two modes. With the flag false, it pulls nearby entities whose type passes
 * OtherEntityFactionFind.isSerpon aboard as passengers, and its target goal copies the target of a
 * Serpon mob returned by m_6688_. With the flag true, players can board it by interacting and it
 * reports the "serpon_combat_team" faction. Damage to any part is forwarded to this entity through
 * hurtByPart, and the flag is saved under "IsNotSerpon".
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.entity.in.CanBeSerponFactionEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Part.SerponCombatPlatformPart;
import com.braviren.jerotesvillage.goal.FollowSerponCombatExecuterGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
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
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class SerponCombatPlatformEntity extends PathfinderMob implements BravirenEntity, Saddleable, CanBeSerponFactionEntity {
    /**
     * Synced flag for the mode. Its default of false is registered in m_8097_, and any change to
     * it runs m_6210_ through m_7350_.
     */
    private static final EntityDataAccessor<Boolean> NOT_SERPON = SynchedEntityData.m_135353_(SerponCombatPlatformEntity.class, EntityDataSerializers.f_135035_);

    public final SerponCombatPlatformPart part_1;
    public final SerponCombatPlatformPart part_2;
    public final SerponCombatPlatformPart part_3;
    public final SerponCombatPlatformPart part_4;
    /**
     * The order part_1 to part_4 matters: m_141965_ gives ids by array index, and tickMultipart
     * pairs each index with the position it saved for it.
     */
    public final SerponCombatPlatformPart[] allParts;


    /**
     * The parts are built only after super returns, which is why m_142687_ checks allParts for
     * null. Each part is 1 by 2, and five block path types get fixed malus values (lava 8, the
     * others 0).
     */
    public SerponCombatPlatformEntity(EntityType<? extends SerponCombatPlatformEntity> type, Level world) {
        super(type, world);
        this.m_274367_(2.1F);
        this.f_21364_ = 0;
        this.m_21530_();
        this.f_21342_ = new FlyingMoveControl(this, 30, true);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.part_1 = new SerponCombatPlatformPart(this, "part_1", 1.0F, 2.0F);
        this.part_2 = new SerponCombatPlatformPart(this, "part_2", 1.0F, 2.0F);
        this.part_3 = new SerponCombatPlatformPart(this, "part_3", 1.0F, 2.0F);
        this.part_4 = new SerponCombatPlatformPart(this, "part_4", 1.0F, 2.0F);
        this.allParts = new SerponCombatPlatformPart[]{this.part_1, this.part_2, this.part_3, this.part_4};
    }

    @Override
    public boolean isBravirenFlyingMob() {
        return true;
    }

    /**
     * Counts as a faction member only while the flag is true. Non-living entities are never in the
     * faction.
     */
    public boolean isFactionWith(Entity entity) {
        if (!this.isNotSerpon()){
            return false;
        }
        if (entity instanceof LivingEntity livingEntity) {
            return OtherEntityFactionFind.isFactionSerponCombatTeam(livingEntity);
        }
        return false;
    }

    /**
     * An empty name in the default, flag-false mode. Otherwise it is the same team name that
     * isFactionWith checks for.
     */
    public String getFactionTypeName() {
        if (!this.isNotSerpon()){
            return "";
        }
        return "serpon_combat_team";
    }


    /**
     * The m_7023_ method reads f_22279_ (0.35) as the ridden speed on the ground and f_22280_
     * (0.8) as the speed off the ground and out of fluid.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, (double) 0.35);
        builder = builder.m_22268_(Attributes.f_22280_, 0.8);
        builder = builder.m_22268_(Attributes.f_22276_, (double) 100);
        builder = builder.m_22268_(Attributes.f_22284_, (double) 16);
        builder = builder.m_22268_(Attributes.f_22281_, (double) 5);
        builder = builder.m_22268_(Attributes.f_22277_, (double) 32);
        builder = builder.m_22268_(Attributes.f_22278_, (double) 1);
        builder = builder.m_22268_(Attributes.f_22282_, (double) 1);
        return builder;
    }

    /**
     * Whatever reason removes the body, each part is removed with KILLED, so no hitbox outlives
     * it.
     */
    public void m_142687_(@NotNull Entity.RemovalReason removalReason){
        super.m_142687_(removalReason);
        if (this.allParts != null){
            for (SerponCombatPlatformPart part : this.allParts){
                part.m_142687_(RemovalReason.KILLED);
            }
        }
    }


    /**
     * Melee at priority 1 runs ahead of following at 2. The single target goal's predicate accepts
     * any LivingEntity, so the real choice of target is made in HelpSerponGoal.m_8036_.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2, true));
        this.f_21345_.m_25352_(2, new FollowSerponCombatExecuterGoal(this, 1.1F));

        this.f_21346_.m_25352_(1, new SerponCombatPlatformEntity.HelpSerponGoal(LivingEntity.class, false, false, (entity) -> {
            return entity instanceof LivingEntity;
        }));
    }

    class HelpSerponGoal extends NearestAttackableTargetGoal<LivingEntity> {

        private LivingEntity attack;

        public HelpSerponGoal(Class<LivingEntity> targetClass, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> targetPredicate) {
            super(SerponCombatPlatformEntity.this, targetClass, 10, mustSee, mustReach, targetPredicate);
        }

        /**
         * Succeeds only in the flag-false mode, when m_6688_ returns a Mob whose type isSerpon and
         * that has a target. That target is cached in attack for m_8045_ and m_8056_.
         */
        public boolean m_8036_() {
            if (this.f_26135_ instanceof SerponCombatPlatformEntity serponCombatPlatform) {
                if (!serponCombatPlatform.isNotSerpon() && serponCombatPlatform.m_6688_() != null && serponCombatPlatform.m_6688_() instanceof Mob serpon) {
                    if (OtherEntityFactionFind.isSerpon(serpon.m_6095_()) && serpon.m_5448_() != null) {
                        this.attack = serpon.m_5448_();
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Re-runs the start check every time, so the platform keeps tracking the rider's current
         * target. When that target changes, both the goal's target and the mob's own target are
         * switched to it.
         */
        public boolean m_8045_() {
            if (this.m_8036_()) {
                if (this.f_26135_.m_5448_() != this.attack) {
                    this.m_26070_(this.attack);
                    this.f_26135_.m_6710_(this.attack);
                }
                return true;
            }
            return false;
        }

        /**
         * Sets the cached target before super.m_8056_, so the parent starts with the rider's
         * target rather than the result of its own search.
         */
        public void m_8056_() {
            this.m_26070_(this.attack);
            super.m_8056_();
        }
    }


    /**
     * Both sound getters return the same death sound.
     */
    public SoundEvent m_7975_(DamageSource ds) {
        return BravirenVillageSounds.SERPON_COMBAT_PLATFORM_DEATH;
    }

    public SoundEvent m_5592_() {
        return BravirenVillageSounds.SERPON_COMBAT_PLATFORM_DEATH;
    }

    public void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(BravirenVillageSounds.SERPON_COMBAT_PLATFORM_WALK, 0.15F, 1.0F);
    }

    protected PathNavigation m_6037_(Level worldIn) {
        return new FlyingPathNavigation(this, worldIn);
    }

    /**
     * Water can never drown it; other fluid types defer to super.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * m_6573_ is true only in the flag-true mode, the same mode in which players may board.
     */
    public boolean m_6573_(Player player) {
        return this.isNotSerpon();
    }

    public boolean m_6063_() {
        return false;
    }

    /**
     * True only while m_6688_ returns null.
     */
    public boolean m_6094_() {
        return this.m_6688_() == null;
    }

    /**
     * Pushes only entities whose box bottom (f_82288_) sits lower: strictly lower for another
     * platform, lower or level for anything else. For example, an entity with its bottom at 65
     * over a platform at 64 is left in place.
     */
    public void m_7334_(Entity entity) {
        if (entity instanceof SerponCombatPlatformEntity){
            if (entity.m_20191_().f_82288_ < this.m_20191_().f_82288_){
                super.m_7334_(entity);
            }
        }else if (entity.m_20191_().f_82288_ <= this.m_20191_().f_82288_){
            super.m_7334_(entity);
        }
    }


    public boolean m_5829_() {
        return this.m_6084_();
    }

    /**
     * Returns a constant forward vector of (0, 0, 1) whatever the player or travelVector.
     */
    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        return new Vec3(0.0, 0.0, 1.0);

    }

    public boolean m_6060_() {
        return false;
    }

    public boolean m_6741_() {
        return this.m_6084_();
    }
    public void m_5853_(@Nullable SoundSource source) {
    }
    public boolean m_6254_() {
        return this.isNotSerpon();
    }


    /**
     * Puts the passenger at its seat from m_292590_, then moves it by m_6049_ on y, which is -0.2
     * times m_6134_.
     */
    protected void m_19956_(Entity entity, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(entity);
        moveFunction.m_20372_(entity, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * this.m_6134_();
    }
    protected float m_292595_(Entity entity) {
        return -0.2F;
    }
    /**
     * The seat offset is rotated by the body yaw f_20883_ (negated, degrees to radians) and then
     * added to this entity's position, so the seats turn with the body.
     */
    public Vec3 m_292590_(Entity entity) {
        return (new Vec3(this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * (float) (Math.PI / 180.0)))).m_82549_(this.m_20182_());
    }





    protected float getSinglePassengerXOffset() {
        return 0.0F;
    }
    /**
     * The seat comes from the passenger's index in m_20197_. Index 0 sits 4 ahead on z, index 1 at
     * the center, and indexes 2 to 5 at the corners (±3, ±3). Any other index, including -1 when
     * the entity isn't found, falls back to x 0 and z from getSinglePassengerXOffset, which is 0.
     * The y part is the f_20378_ of the dimensions passed in.
     */
    protected Vector3f m_292594_(Entity entity, EntityDimensions dimensions, float scale) {
        float f = this.getSinglePassengerXOffset();
        float f1 = 0.0F;
        int i = this.m_20197_().indexOf(entity);
        if (i == 0) {
            f = 4.0F;
            f1 = 0.0F;
        }
        if (i == 1) {
            f = 0.0F;
            f1 = 0.0F;
        }
        if (i == 2) {
            f = 3.0F;
            f1 = 3.0F;
        }
        if (i == 3) {
            f = 3.0F;
            f1 = -3.0F;
        }
        if (i == 4) {
            f = -3.0F;
            f1 = 3.0F;
        }
        if (i == 5) {
            f = -3.0F;
            f1 = -3.0F;
        }


        Vector3f vector3f = new Vector3f(f1, dimensions.f_20378_, f);
        return vector3f;
    }
    /**
     * Player steering runs only when m_20160_ holds and m_146895_ is a Player. The yaw is copied
     * from the first passenger and the pitch is halved. Only the passenger's forward input
     * f_20902_ is used, so there is no strafing.
     */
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
                float f = passenger.f_20902_;
                float f1 = 0.0F;
                super.m_7023_(new Vec3((double) f1, 0.0D, (double) f));
            }
            // Horizontal distance moved since the last tick, scaled by 4 and capped at 1. For
            // example, d1 0.15 and d0 0.2 give 0.25 × 4 = 1.0.
            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_() - this.f_19856_;
            float f2 = (float) Math.sqrt(d1 * d1 + d0 * d0) * 4F;
            if (f2 > 1.0F) {
                f2 = 1.0F;
            }

            // Eases the walk animation 40% of the way toward f2 each tick, so from 0 toward 1 it
            // reads 0.4 after one tick.
            f_267362_.m_267771_(f_267362_.m_267731_() + (f2 - f_267362_.m_267731_()) * 0.4F);
            f_267362_.m_267590_(f_267362_.m_267756_() + f_267362_.m_267731_());
            this.m_267651_(true);
        }else {
            super.m_7023_(travelVector);
        }


    }
    /**
     * The cap of 6 from getMaxPassengers matches the six seat offsets set in m_292594_.
     */
    @Override
    protected boolean m_7310_(Entity entity) {
        return m_20197_().size() < this.getMaxPassengers();
    }
    protected int getMaxPassengers() {
        return 6;
    }
    /**
     * A strict width comparison: an entity exactly as wide as the platform cannot board through
     * the auto-boarding in m_8107_.
     */
    public boolean hasEnoughSpaceFor(Entity entity) {
        return Main.mobWidth(entity) < Main.mobWidth(this);
    }
    public boolean isNotSerpon() {
        return this.m_20088_().m_135370_(NOT_SERPON);
    }
    public void setNotSerpon(boolean notSerpon) {
        this.m_20088_().m_135381_(NOT_SERPON, notSerpon);
    }


    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("IsNotSerpon", this.isNotSerpon());
    }

    /**
     * When the key is absent, the flag keeps its registered default of false.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("IsNotSerpon")){
            this.setNotSerpon(compound.m_128471_("IsNotSerpon"));
        }

    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(NOT_SERPON, false);
    }

    /**
     * The flag change runs m_6210_ before super handles the key.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if(NOT_SERPON.equals(key)) {
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    public boolean isMultipartEntity() {
        return true;
    }

    /**
     * Returns the same array as getSubEntities, so the parts handed to the Forge part system are
     * the ones tickMultipart moves.
     */
    public PartEntity<?>[] getParts() {
        return  this.allParts;
    }


    public SerponCombatPlatformPart[] getSubEntities(){
        return this.allParts;
    }

    /**
     * Part ids are assigned from the packet's entity id, in allParts order.
     */
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        SerponCombatPlatformPart[] adragonpart = this.getSubEntities();
        for(int i = 0; i < adragonpart.length; ++i) {
            adragonpart[i].m_20234_(i + packet.m_131496_());
        }

    }

    /**
     * Each part's position is saved, then the part is placed at a fixed offset from the body's
     * mid-height. Those saved positions are then copied into both sets of previous-position
     * fields, so movement between ticks runs from the old spot to the new one.
     */
    private void tickMultipart() {
        Vec3[] avec3 = new Vec3[this.allParts.length];
        for(int j = 0; j < this.allParts.length; ++j) {
            avec3[j] = new Vec3(this.allParts[j].m_20185_(), this.allParts[j].m_20186_(), this.allParts[j].m_20189_());
        }

        Vec3 vec3 = this.m_20182_().m_82520_( 0, (double)(this.m_20206_() * 0.5F), 0);

        // 2.8284 is 2√2, so the ±45° yaw puts each part at a corner. With f_20883_ 0, part_1 lands
        // at (+2, +2), part_2 at (+2, -2), part_3 at (-2, -2) and part_4 at (-2, +2), each 0.28125
        // above mid-height.
        this.part_1.setPosCenteredY(this.rotateOffsetVec(new Vec3(2.8284270763397217D, 0.28125D, 0.0D), 0.0F, this.f_20883_ + 45.0F).m_82549_(vec3));
        this.part_2.setPosCenteredY(this.rotateOffsetVec(new Vec3(2.8284270763397217D, 0.28125D, 0.0D), 0.0F, this.f_20883_ - 45.0F).m_82549_(vec3));
        this.part_3.setPosCenteredY(this.rotateOffsetVec(new Vec3(-2.8284270763397217D, 0.28125D, 0.0D), 0.0F, this.f_20883_ + 45.0F).m_82549_(vec3));
        this.part_4.setPosCenteredY(this.rotateOffsetVec(new Vec3(-2.8284270763397217D, 0.28125D, 0.0D), 0.0F, this.f_20883_ - 45.0F).m_82549_(vec3));

        for(int i = 0; i < this.allParts.length; ++i) {
            this.allParts[i].f_19854_ = avec3[i].f_82479_;
            this.allParts[i].f_19855_ = avec3[i].f_82480_;
            this.allParts[i].f_19856_ = avec3[i].f_82481_;
            this.allParts[i].f_19790_ = avec3[i].f_82479_;
            this.allParts[i].f_19791_ = avec3[i].f_82480_;
            this.allParts[i].f_19792_ = avec3[i].f_82481_;
        }

    }

    /**
     * Angles are in degrees, negated, with the x rotation applied before the y rotation.
     */
    private Vec3 rotateOffsetVec(Vec3 vec, float deltaXRot, float deltaYRot) {
        return vec.m_82496_(-deltaXRot * ((float)Math.PI / 180F)).m_82524_(-deltaYRot * ((float)Math.PI / 180F));
    }

    /**
     * The parts are placed before super runs, using the body yaw from the previous tick.
     * m_20242_(true) is applied again after every tick.
     */
    public void m_8119_() {
        this.tickMultipart();
        super.m_8119_();
        this.m_20242_(true);

    }

    public void m_8107_() {
        super.m_8107_();

        // A 1-in-900 chance per call to regain 1 through m_5634_, only while the f_20919_ counter
        // that m_6153_ increments is still 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(1.0F);
        }


        // Drops a target that fails m_6084_, or a player for whom m_7500_ or m_5833_ holds.
        if (this.m_5448_() != null){
            if (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && ((player.m_7500_() || player.m_5833_()))){
                this.m_6710_(null);
            }
        }

        this.m_20095_();

        LivingEntity rider = this.m_20197_().isEmpty() ? null : (LivingEntity) this.m_20197_().get(0);
        double d0 = Math.abs(this.m_20185_() - this.f_19790_);
        double d1 = Math.abs(this.m_20189_() - this.f_19792_);
        // With a player rider who moved at least 0.01 on x or z, pitch nudges the vertical speed
        // while it stays between -1 and 1. Pitch 90 adds 90/4 × -0.0015 = -0.03375 per tick, and
        // pitch -40 adds +0.015.
        if (rider instanceof Player player && (this.f_19790_ != this.m_20185_() || this.f_19792_ != this.m_20189_()) && (d0 >= 0.01 || d1 >= 0.01)) {
            float f = player.m_146909_();
            if (this.m_20184_().f_82480_ < 1.0 && this.m_20184_().f_82480_ > -1.0) {
                this.m_20256_(this.m_20184_().m_82520_( 0, (double)(f / 4.0F * -0.0015F), 0));
            }

        }


        // Every 10 ticks in the flag-false mode, Serpon-type entities in the box widened by 0.2
        // horizontally are checked. If they meet every condition, they board on the server side;
        // if not, they go to m_7334_, which still only pushes entities that sit lower.
        if (this.f_19797_ % 10 == 0){
            List<Entity> list = this.m_9236_().m_6249_(this, this.m_20191_().m_82377_(0.2, 0.0, 0.2), EntitySelector.m_20421_(this));
            if (!list.isEmpty()){
                if (!this.isNotSerpon()) {
                    boolean flag = !this.m_9236_().f_46443_ && !(this.m_6688_() instanceof Player);
                    for (Entity living : list) {
                        if (!living.m_20363_(this)) {
                            if (OtherEntityFactionFind.isSerpon(living.m_6095_())) {
                                // Boarding needs the server side, no player from m_6688_, a free
                                // seat, a candidate not already riding, a narrower living entity,
                                // and one that is neither a WaterAnimal nor of a type in
                                // forge:bosses.
                                if (flag && this.m_20197_().size() < this.getMaxPassengers() && !living.m_20159_() && this.hasEnoughSpaceFor(living) && living instanceof LivingEntity && !(living instanceof WaterAnimal) && !living.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:bosses")))) {
                                    if (!this.m_9236_().f_46443_) {
                                        living.m_20329_(this);
                                    }
                                } else {
                                    this.m_7334_(living);
                                }
                            }
                        }
                    }
                }

            }
        }


    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // In the flag-true mode, the player boards on the server side when a seat is free. The
        // ingot check below still runs afterward.
        if (this.isNotSerpon()){
            if (this.m_20197_().size() < this.getMaxPassengers() && !this.m_9236_().f_46443_) {
                player.m_20329_(this);
            }
        }

        // A serpon_alloy ingot heals an eighth of max health, so 12.5 at the default 100. Unless
        // the player's f_35937_ ability is set, the repair sound plays with a random pitch between
        // 0.8 and 1.2 and one ingot is used up.
        if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/serpon_alloy")))) {
            this.m_5634_(this.m_21233_() / 8.0F);
            if (!player.m_150110_().f_35937_) {
                float temp = 1.0F + (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F;
                this.m_5496_(BravirenSounds.REPAIR_MOB, 1.0F, temp);
                itemstack.m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }


    @Override
    public boolean m_7327_(Entity target) {
        return false;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // The listed damage types and tags are ignored outright; any other source is judged by
        // super.
        if (source.m_276093_(DamageTypes.f_268585_)
                || source.m_276093_(DamageTypes.f_268469_)
                || source.m_276093_(DamageTypes.f_268440_)
                || source.m_269533_(DamageTypeTags.f_268549_)
                || source.m_269533_(DamageTypeTags.f_268581_)
                || source.m_276093_(DamageTypes.f_268752_)
                || source.m_269533_(DamageTypeTags.f_268745_)
                || source.m_276093_(DamageTypes.f_268612_)
                || source.m_276093_(DamageTypes.f_268493_)
                || source.m_276093_(DamageTypes.f_268641_)
        ) {
            return true;
        } else {
            return super.m_6673_(source);
        }
    }


    /**
     * Which part was hit is not used: all damage goes to the body with the same source and amount.
     */
    public boolean hurtByPart(SerponCombatPlatformPart part, DamageSource source, float damage) {
        return this.m_6469_(source, damage);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source)
    {
        return false;
    }

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Refuses only the f_19614_ effect; all others follow super.
        if (effectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        } else {
            return super.m_7301_(effectInstance);
        }
    }

    /**
     * A faction match from EntityFactionFind counts as allied only when neither side has an
     * m_5647_ team. Teamed entities rely on super alone.
     */
    @Override
    public boolean m_7307_(Entity entity) {
        if (entity == null) return false;
        if (entity == this) {
            return true;
        } else if (super.m_7307_(entity)) {
            return true;
        } else {
            if (entity instanceof LivingEntity livingEntity && EntityFactionFind.isFaction(this, livingEntity)) {
                return this.m_5647_() == null && entity.m_5647_() == null;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // When both sides have no team, or share the same team, a member of the same faction is
        // never a valid target.
        if (this.m_5647_() == null && target.m_5647_() == null || this.m_5647_() == target.m_5647_()) {
            if (EntityFactionFind.isFaction(this, target)) {
                return false;
            }
        }

        return super.m_6779_(target);
    }

    /**
     * m_6153_ increments the f_20919_ counter. At 20, the entity is discarded on the side where
     * m_5776_ is false, unless it is already removed; the override of m_142687_ also removes the
     * parts.
     */
    public void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(RemovalReason.DISCARDED);
        }

    }



}
