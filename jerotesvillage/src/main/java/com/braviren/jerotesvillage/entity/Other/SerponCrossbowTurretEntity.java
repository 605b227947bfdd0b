/*
 * A stationary crossbow turret mob that fires arrows for whoever operates it: a riding player, a
 * riding mob that has a target, or the turret itself when nothing rides it. Each tick m_8107_
 * moves the synced LOAD_TICK counter up while the operator is using it, lets it decay when idle,
 * and calls shoot once it reaches 40; shoot then leaves a negative cooldown that climbs back to 0.
 * Enchanted books raise synced Quick Charge, Piercing and Multishot levels, which change the
 * charge rate, cooldown and arrows fired. NOT_SERPON decides whether the turret joins the serpon
 * combat team and pulls nearby serpon entities onto itself. A random faces value picked at spawn
 * is snapped to one of four yaw angles and reapplied after loading.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.entity.in.CanBeSerponFactionEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.SerponCrossbowTurretArrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class SerponCrossbowTurretEntity extends PathfinderMob implements BravirenEntity, Saddleable, CanBeSerponFactionEntity {
    /**
     * Defaults to true in m_8097_. While true, isFactionWith and getFactionTypeName report no
     * faction, m_6254_ returns true and the nearby-serpon scan in m_8107_ is skipped.
     */
    private static final EntityDataAccessor<Boolean> NOT_SERPON = SynchedEntityData.m_135353_(SerponCrossbowTurretEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Charge counter. Values below 0 are the cooldown after a shot; values from 0 to the cap of 50
     * are charge, and a shot fires at 40 or more.
     */
    private static final EntityDataAccessor<Float> LOAD_TICK = SynchedEntityData.m_135353_(SerponCrossbowTurretEntity.class, EntityDataSerializers.f_135029_);
    /**
     * These three levels are only ever raised, never lowered, by enchanted books in m_6071_. They
     * are saved and loaded under their own keys.
     */
    private static final EntityDataAccessor<Integer> PIERCING_LEVEL = SynchedEntityData.m_135353_(SerponCrossbowTurretEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> QUICK_CHARGE_LEVEL = SynchedEntityData.m_135353_(SerponCrossbowTurretEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> MULTISHOT_LEVEL = SynchedEntityData.m_135353_(SerponCrossbowTurretEntity.class, EntityDataSerializers.f_135028_);
    public AnimationState fireAnimationState = new AnimationState();
    /**
     * m_8107_ restarts this state on every call. It is not in getAllAnimations, so
     * stopMostAnimation and stopAllAnimation never stop it.
     */
    public AnimationState chargeAnimationState = new AnimationState();
    /**
     * 0 stops the listed animations and 1 plays the fire animation. Only m_7350_ reads it, and it
     * is not written to the save tag.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(SerponCrossbowTurretEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown set to 5 by shoot and lowered by 1 per server tick down to a floor of -1.
     * ANIM_STATE goes back to 0 only on the tick it reaches exactly 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(SerponCrossbowTurretEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Cooldown kept on each side and never synced or saved. After any charge sound it is set to 5,
     * so those sounds play at most once every 5 ticks.
     */
    public int soundTick;
    /**
     * Random value stored at spawn and saved as "Faces". Each facing block maps it to a yaw: above
     * 0.75 gives 90, above 0.5 gives 180, above 0.25 gives 270, and anything else gives 0.
     */
    public float faces;

    public SerponCrossbowTurretEntity(EntityType<? extends SerponCrossbowTurretEntity> type, Level world) {
        super(type, world);
        this.m_274367_(0.0F);
        this.f_21364_ = 0;
        this.m_21530_();
    }

    @Override
    public boolean isFactionWith(Entity entity) {
        // A turret flagged as not serpon never counts anyone as faction kin. Otherwise the check
        // is left to OtherEntityFactionFind.
        if(this.isNotSerpon()){
            return false;
        }
        return entity instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionSerponCombatTeam(livingEntity);
    }

    @Override
    public String getFactionTypeName() {
        if(this.isNotSerpon()){
            return "";
        }
        return "serpon_combat_team";
    }
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();

        // m_7023_ reads Attributes.f_22279_ back and passes it to m_7910_, so the 0 set here is
        // the value the rider's input is driven with.
        builder = builder.m_22268_(Attributes.f_22279_, 0D);
        builder = builder.m_22268_(Attributes.f_22276_, 50D);
        builder = builder.m_22268_(Attributes.f_22284_, 10D);
        builder = builder.m_22268_(Attributes.f_22281_, 5D);
        builder = builder.m_22268_(Attributes.f_22277_, 32D);
        builder = builder.m_22268_(Attributes.f_22278_, 1D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.7D);

        return builder;
    }

    @Override
    protected void m_8099_() {
    }

    public SoundEvent m_7975_(DamageSource ds) {
        return BravirenVillageSounds.SERPON_CROSSBOW_TURRET_DEATH;
    }

    public SoundEvent m_5592_() {
        return BravirenVillageSounds.SERPON_CROSSBOW_TURRET_DEATH;
    }

    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    public boolean canDrownInFluidType(FluidType type) {
        // Only the water fluid type is refused here; every other fluid type is decided by the
        // superclass.
        if(type == ForgeMod.WATER_TYPE.get()){
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    protected Vec3 m_274312_(Player player, Vec3 vec3) {
        return new Vec3(0,0,1.0D);
    }

    public boolean m_6060_() {
        return false;
    }

    public boolean m_6741_() {
        return this.m_6084_();
    }

    public void m_5853_(@Nullable SoundSource soundSource) {}

    /**
     * Returns the NOT_SERPON flag. m_6688_ relies on it, so only a turret that is not serpon hands
     * control to a riding Player.
     */
    public boolean m_6254_() {
        return this.isNotSerpon();
    }

    protected void m_19956_(Entity entity, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(entity);
        // Places the rider at the point from m_292590_, raised by m_6049_, which scales with
        // m_146909_().
        moveFunction.m_20372_(entity, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * m_6134_();
    }

    protected float m_292595_(Entity entity) {
        // The height follows m_146909_(). For example, 40 gives -1.7 + 0.5 = -1.2, and m_6049_
        // then multiplies that by m_6134_().
        return -1.7F + this.m_146909_() / 80;
    }

    public Vec3 m_292590_(Entity entity) {
        // The offset from m_292594_ is turned about the Y axis by -f_20885_ converted from degrees
        // to radians. It is then combined with m_20182_() through m_82549_, so the rider swings
        // around the turret as it turns.
        return (new Vec3(this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20885_ * ((float)Math.PI / 180F)))).m_82549_(this.m_20182_());
    }

    protected float getSinglePassengerXOffset() {
        // Uses the absolute value of m_146909_(). For example, -60 becomes 60, giving -1.2 +
        // 60/120 = -0.7.
        float f = this.m_146909_() < 0 ? -this.m_146909_() : this.m_146909_();
        return -1.2F + f / 120;
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions entityDimensions, float partialTicks) {
        // Despite its name, the value from getSinglePassengerXOffset goes into the z component.
        // The x component is always 0, and the y component is the dimension height.
        float zOffset = this.getSinglePassengerXOffset();
        float xOffset = 0;
        return new Vector3f(xOffset, entityDimensions.f_20378_, zOffset);
    }

    public void m_20256_(Vec3 vec3) {
        // Horizontal components are always discarded. When m_20096_() is true the whole vector
        // becomes zero; otherwise only the y part is kept.
        if(m_20096_()){
            super.m_20256_(new Vec3(0, 0, 0));
            return;
        }
        super.m_20256_(new Vec3(0,vec3.f_82480_,0));
    }

    public void m_7023_(Vec3 dir) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        // m_146895_() and the first entry of m_20197_() are checked separately. The rotation copy
        // needs the former to be a LivingEntity; the movement input needs the latter to be one.
        if (this.m_20160_() && this.m_146895_() instanceof LivingEntity livingEntity) {
            this.m_5616_(livingEntity.m_6080_());
            this.m_146926_(livingEntity.m_146909_());
            this.m_19915_(livingEntity.m_146908_(), livingEntity.m_146909_());
            this.f_20885_ = livingEntity.f_20885_;
            this.f_20886_ = livingEntity.f_20886_;
            if (entity instanceof LivingEntity passenger) {
                // The speed is refreshed from the attribute on every call before the passenger's
                // f_20902_ is passed on as forward input. Strafe is always 0.
                this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                float forward = passenger.f_20902_;
                float strafe = 0;
                super.m_7023_(new Vec3(strafe, 0, forward));
            }
            // The horizontal step is the difference between m_20185_()/m_20189_() and
            // f_19854_/f_19856_, times 4 and capped at 1. The f_267362_ value then eases 40% of
            // the way toward it. For example, dx 0.1 and dz 0 give 0.4; from 0 the value becomes
            // 0.16.
            double dx = this.m_20185_() - this.f_19854_;
            double dz = this.m_20189_() - this.f_19856_;
            float speed = (float) Math.sqrt(dx * dx + dz * dz) * 4.0F;
            if (speed > 1.0F) {
                speed = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (speed - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else {
            super.m_7023_(dir);
        }
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_6063_() {
        return false;
    }

    public int m_8085_() {
        return 360;
    }

    public int m_8132_() {
        return 360;
    }

    public void m_147240_(double x, double y, double z) {
        // Every request is replaced with zeros before it reaches the superclass, so calls through
        // this method add nothing.
        super.m_147240_(0, 0, 0);
    }

    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0, 0, 0);
    }

    @Nullable
    public LivingEntity m_6688_() {
        Entity entity;
        // A Player in m_146895_() is returned only when m_6254_() is true, which means NOT_SERPON
        // is set. Every other case falls back to the superclass.
        if (this.m_6254_() && (entity = this.m_146895_()) instanceof Player) {
            return (Player)entity;
        }
        return super.m_6688_();
    }

    protected BodyRotationControl m_7560_() {
        return new SerponCrossbowTurretEntity.CrossbowTurretBodyRotationControl(this);
    }

    /**
     * Overrides m_8121_ with an empty body, so the base BodyRotationControl logic never runs for
     * this turret. m_7560_ installs it.
     */
    static class CrossbowTurretBodyRotationControl
            extends BodyRotationControl {
        public CrossbowTurretBodyRotationControl(Mob mob) {
            super(mob);
        }

        public void m_8121_() {
        }
    }

    public boolean isNotSerpon() {
        return this.m_20088_().m_135370_(NOT_SERPON);
    }

    public void setNotSerpon(boolean notSerpon) {
        this.m_20088_().m_135381_(NOT_SERPON, notSerpon);
    }

    public void setLoadTick(float loadTick) {
        this.m_20088_().m_135381_(LOAD_TICK, loadTick);
    }

    public float getLoadTick() {
        return this.m_20088_().m_135370_(LOAD_TICK);
    }

    public void setPiercingLevel(int piercingLevel) {
        this.m_20088_().m_135381_(PIERCING_LEVEL, piercingLevel);
    }

    public int getPiercingLevel() {
        return this.m_20088_().m_135370_(PIERCING_LEVEL);
    }

    public void setQuickChargeLevel(int quickChargeLevel) {
        this.m_20088_().m_135381_(QUICK_CHARGE_LEVEL, quickChargeLevel);
    }

    public int getQuickChargeLevel() {
        return this.m_20088_().m_135370_(QUICK_CHARGE_LEVEL);
    }

    public void setMultishotLevel(int multishotLevel) {
        this.m_20088_().m_135381_(MULTISHOT_LEVEL, multishotLevel);
    }

    public int getMultishotLevel() {
        return this.m_20088_().m_135370_(MULTISHOT_LEVEL);
    }
    public void setAnimTick(int animTick) {
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    /**
     * Maps the name through getAnimationState: "fire" gives 1, and any other string, including
     * null through Objects.equals, gives 0.
     */
    public void setAnimationState(String input) {
        this.setAnimationState(this.getAnimationState(input));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String animation) {
        if(Objects.equals(animation, "fire")){
            return 1;
        }
        return 0;
    }
    public List<AnimationState> getAllAnimations(){
        // Builds a new list on each call and holds only the fire state.
        List<AnimationState> list = new ArrayList<>();
        list.add(fireAnimationState);
        return list;
    }
    public void stopMostAnimation(AnimationState exception){
        for(AnimationState state : getAllAnimations()){
            // Compares by identity, so only the exact instance passed in is left running.
            if(state != exception){
                state.m_216973_();
            }
        }
    }
    public void stopAllAnimation(){
        for(AnimationState state : getAllAnimations()){
            state.m_216973_();
        }
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128350_("Faces", faces);
        compoundTag.m_128379_("IsNotSerpon", this.isNotSerpon());
        compoundTag.m_128350_("LoadTick", this.getLoadTick());
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("PiercingLevel", this.getPiercingLevel());
        compoundTag.m_128405_("QuickChargeLevel", this.getQuickChargeLevel());
        compoundTag.m_128405_("MultishotLevel", this.getMultishotLevel());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.faces = compoundTag.m_128457_("Faces");
        // IsNotSerpon is applied only when the key is present, so a tag without it keeps the
        // default of true from m_8097_.
        if (compoundTag.m_128441_("IsNotSerpon")) {
            this.setNotSerpon(compoundTag.m_128471_("IsNotSerpon"));
        }
        this.setLoadTick(compoundTag.m_128457_("LoadTick"));
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.setPiercingLevel(compoundTag.m_128451_("PiercingLevel"));
        this.setQuickChargeLevel(compoundTag.m_128451_("QuickChargeLevel"));
        this.setMultishotLevel(compoundTag.m_128451_("MultishotLevel"));
        // Same snapping as in m_8127_ and m_6518_. For example, faces 0.6 is not above 0.75 but is
        // above 0.5, so it gives 180. The result is written into every rotation setter and field
        // below so that they agree.
        float facing = 0;
        if(faces > 0.75){
            facing = 90;
        } else if(faces > 0.5){
            facing = 180;
        } else if(faces > 0.25){
            facing = 270;
        }
        this.m_146922_(facing);
        this.m_5616_(facing);
        this.m_5618_(facing);
        this.f_20884_ = facing;
        this.f_20883_ = facing;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Default values for every synced key. NOT_SERPON starts as true, and the charge and
        // levels start at 0.
        this.m_20088_().m_135372_(NOT_SERPON, true);
        this.m_20088_().m_135372_(LOAD_TICK, 0.0f);
        this.m_20088_().m_135372_(QUICK_CHARGE_LEVEL, 0);
        this.m_20088_().m_135372_(PIERCING_LEVEL, 0);
        this.m_20088_().m_135372_(MULTISHOT_LEVEL, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // A change to NOT_SERPON triggers m_6210_. A change to ANIM_STATE is handled only while
        // m_5776_() is true; values other than 0 and 1 are ignored. The superclass is called after
        // both checks.
        if (NOT_SERPON.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if(ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> this.stopAllAnimation();
                case 1 -> {
                    this.fireAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.fireAnimationState);
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    public void m_8119_() {
        super.m_8119_();
        this.m_6862_(false);
        // While f_46443_ is false, the JUMP and MOVE goal flags are passed false on every tick.
        if (!this.m_9236_().f_46443_) {
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if(this.m_217043_().m_188503_(900) == 1 && this.m_6084_()){
            this.m_5634_(1.0F);
        }
        // The target is cleared when it fails m_6084_, when it is a Player for whom m_7500_ or
        // m_5833_ is true, or whenever m_6688_() is null.
        if((this.m_5448_() != null && !this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) || this.m_6688_() == null){
            this.m_6710_(null);
        }
        this.chargeAnimationState.m_216982_(this.f_19797_);

        if(!this.m_9236_().m_5776_()) {
            // Only the server side counts ANIM_TICK down; clients receive the synced value.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !m_9236_().m_5776_()){
            this.setAnimationState(0);
        }
        this.m_20095_();
        // With no riders the turret acts as its own operator. Because it is a Mob, having its own
        // target counts as use.
        LivingEntity passenger = this.m_20197_().isEmpty() ? this : (LivingEntity) this.m_20197_().get(0);
        // use stays false while LOAD_TICK is negative, so the post-shot cooldown cannot be skipped
        // by keeping up the input.
        boolean use = this.getLoadTick() >= 0 && ((passenger instanceof Player passengerPlayer && passengerPlayer.f_20911_) || (passenger instanceof Mob passengerMob && passengerMob.m_5448_() != null));
        if(!this.m_9236_().m_5776_()) {
            // An idle charge falls by 0.25 per tick toward 0; for example, 20 takes 80 ticks. This
            // decay is skipped when the charge is above 30 and m_20202_() is non-null.
            if ((this.getLoadTick() > 0) && !use && (!(this.getLoadTick() > 30) || this.m_20202_() == null)) {
                this.setLoadTick(Math.max(0, this.getLoadTick() - 0.25f));
            }
            // Quick Charge level 0 gives 1 per tick, so 40 ticks are needed to reach 40. Level 3
            // gives 2.5, so 16 ticks are needed. Level 8 and above hit the cap of 5.
            float chargeRate = Math.min(5, (this.getQuickChargeLevel() * 0.5f) + 1);
            if (use) {
                this.setLoadTick(Math.min(50, this.getLoadTick() + chargeRate));
            }
            // Climbs out of the cooldown at the same rate and is clamped so it stops at exactly 0.
            if (this.getLoadTick() < 0) {
                this.setLoadTick(Math.min(0, this.getLoadTick() + chargeRate));
            }
        }
        if(!this.m_20067_()) {
            // Three 5-wide windows (10–15, 17–22, 25–30) each play one charge sound. A Quick
            // Charge level above 0 selects a different event in each window.
            if (this.getLoadTick() >= 10 && this.getLoadTick() < 15 && soundTick <= 0) {
                soundTick = 5;
                if (this.getQuickChargeLevel() <= 0) {
                    this.m_5496_(SoundEvents.f_11843_, 3.0F, 1.0F);
                } else {
                    this.m_5496_(SoundEvents.f_11844_, 3.0F, 1.0F);
                }
            }
            if (this.getLoadTick() >= 17 && this.getLoadTick() < 22 && soundTick <= 0) {
                soundTick = 5;
                if (this.getQuickChargeLevel() <= 0) {
                    this.m_5496_(SoundEvents.f_11842_, 3.0F, 1.0F);
                } else {
                    this.m_5496_(SoundEvents.f_11845_, 3.0F, 1.0F);
                }
            }
            if (this.getLoadTick() >= 25 && this.getLoadTick() < 30 && soundTick <= 0) {
                soundTick = 5;
                if (this.getQuickChargeLevel() <= 0) {
                    this.m_5496_(SoundEvents.f_11841_, 3.0F, 1.0F);
                } else {
                    this.m_5496_(SoundEvents.f_11846_, 3.0F, 1.0F);
                }
            }
        }
        if(soundTick > 0){
            soundTick--;
        }
        // Runs on both sides from the synced LOAD_TICK, but only the server resets it. The reset
        // value min(-5, qc*5 - 30) gives -30 at level 0 (30 ticks to recover), -15 at level 3 (6
        // ticks at 2.5 per tick), and -5 from level 5 up.
        if(((passenger instanceof Player passengerPlayer && passengerPlayer.f_20911_) || (passenger instanceof Mob passengerMob && passengerMob.m_5448_() != null)) && this.getLoadTick() >= 40){
            shoot(passenger);
            float resetLoadTick = Math.min(-5, (this.getQuickChargeLevel() * 5) - 30);
            if(!this.m_9236_().m_5776_()) {
                this.setLoadTick(resetLoadTick);
            }
        }
        if(!this.isNotSerpon()) {
            // Collects entities in the bounding box widened by 0.2 horizontally and filtered by
            // EntitySelector.m_20421_(this). Only entities whose type passes
            // OtherEntityFactionFind.isSerpon are acted on.
            List<Entity> list = this.m_9236_().m_6249_(this, this.m_20191_().m_82377_(0.2, 0.0, 0.2), EntitySelector.m_20421_(this));
            if (!list.isEmpty() && !this.isNotSerpon()) {
                // canRide is false on the client side and while a Player is the operator. In those
                // cases candidates are handed to m_7334_ instead of m_20329_.
                boolean canRide = !this.m_9236_().f_46443_ && (!(passenger instanceof Player));
                for (Entity entity : list) {
                    if (entity != null) {
                        if (!entity.m_20363_(this) && !entity.m_20160_() && !entity.m_20159_()) {
                            if (OtherEntityFactionFind.isSerpon(entity.m_6095_())) {
                                // m_20197_() is checked again for each entity in the list. Water
                                // animals and types tagged forge:bosses are never taken and go to
                                // m_7334_ instead.
                                if (canRide && this.m_20197_().isEmpty() && entity instanceof LivingEntity && !(entity instanceof WaterAnimal) && !(entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:bosses"))))) {
                                    if (!this.m_9236_().f_46443_) {
                                        entity.m_20329_(this);
                                    }
                                } else {
                                    this.m_7334_(entity);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void shoot(LivingEntity passenger){
        // The server side starts the fire animation with a 5-tick countdown, which m_8107_ later
        // resets to state 0.
        if(!this.m_9236_().m_5776_()) {
            this.setAnimTick(5);
            this.setAnimationState("fire");
        }
        float spread = 1;
        if(this.getMultishotLevel() > 0){
            // With any Multishot level, three arrows fire with the second angle at m_6080_() minus
            // 5, plus 0 and plus 5, for i = 0, 1 and 2. Each arrow plays its own sound, and higher
            // levels still give three arrows.
            for(int i = 0; i<3;i++){
                SerponCrossbowTurretArrowEntity arrow = new SerponCrossbowTurretArrowEntity(this.m_9236_(), passenger, new ItemStack(Items.f_42412_));
                arrow.m_36762_(true);
                // The Piercing level is narrowed to a byte. Pickup is DISALLOWED, so these arrows
                // cannot be collected.
                arrow.m_36767_((byte) this.getPiercingLevel());
                arrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
                arrow.m_36735_(5);
                // A riding Player aims with its own angles; any other operator, including the
                // turret itself, uses the turret's angles. The passenger is passed as the arrow's
                // owner either way.
                if(passenger instanceof Player player){
                    arrow.m_37251_(passenger, player.m_146909_(), player.m_6080_()-5+(i*5), 0.0F, 4.5F, 0.0F);
                } else {
                    arrow.m_37251_(passenger, this.m_146909_(), this.m_6080_()-5+(i*5), 0.0F, 4.5F, 0.0F);
                }
                if(!this.m_20067_()) {
                    this.m_5496_(SoundEvents.f_11847_, 5.0F, 1.0F);
                }
                this.m_9236_().m_7967_(arrow);
            }
        } else {
            SerponCrossbowTurretArrowEntity arrow = new SerponCrossbowTurretArrowEntity(this.m_9236_(), passenger, new ItemStack(Items.f_42412_));
            arrow.m_36762_(true);
            arrow.m_36767_((byte) this.getPiercingLevel());
            arrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
            arrow.m_36735_(5);
            if (passenger instanceof Player player) {
                arrow.m_37251_(passenger, player.m_146909_(), player.m_6080_(), 0.0F, 4.5F, 0.0F);
            } else {
                arrow.m_37251_(passenger, this.m_146909_(), this.m_6080_(), 0.0F, 4.5F, 0.0F);
            }
            if(!this.m_20067_()) {
                this.m_5496_(SoundEvents.f_11847_, 5.0F, 1.0F);
            }
            this.m_9236_().m_7967_(arrow);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // A book changes the turret only when one of its entries is Quick Charge, Piercing or
        // Multishot at a higher level than the current one. For example, Piercing 4 on a turret at
        // 2 sets 4 and uses the book; Piercing 1 changes nothing and falls through.
        if (itemStack.m_41720_() == Items.f_42690_ && itemStack.m_41720_() instanceof EnchantedBookItem enchantedBookItem) {
            boolean changed = false;
            ListTag listTag = EnchantedBookItem.m_41163_(itemStack);
            ResourceLocation quick_charge = EnchantmentHelper.m_182432_(Enchantments.f_44960_);
            ResourceLocation piercing = EnchantmentHelper.m_182432_(Enchantments.f_44961_);
            ResourceLocation multishot = EnchantmentHelper.m_182432_(Enchantments.f_44959_);
            for (int i = 0; i < listTag.size(); ++i) {
                CompoundTag compoundTag = listTag.m_128728_(i);
                ResourceLocation resourceLocation = EnchantmentHelper.m_182446_(compoundTag);
                if (resourceLocation != null && resourceLocation.equals(quick_charge) && EnchantmentHelper.m_182438_(compoundTag) > this.getQuickChargeLevel()) {
                    this.setQuickChargeLevel(EnchantmentHelper.m_182438_(compoundTag));
                    changed = true;
                }
                if (resourceLocation != null && resourceLocation.equals(piercing) && EnchantmentHelper.m_182438_(compoundTag) > this.getPiercingLevel()) {
                    this.setPiercingLevel(EnchantmentHelper.m_182438_(compoundTag));
                    changed = true;
                }
                if (resourceLocation != null && resourceLocation.equals(multishot) && EnchantmentHelper.m_182438_(compoundTag) > this.getMultishotLevel()) {
                    this.setMultishotLevel(EnchantmentHelper.m_182438_(compoundTag));
                    changed = true;
                }
            }
            if(changed){
                // One book is taken from the stack unless the player's m_150110_().f_35937_ is
                // set; that flag is checked the same way for the alloy below.
                if (!player.m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }
                return InteractionResult.SUCCESS;
            }
        }
        // Runs before the alloy check, so on a turret flagged not serpon a player holding alloy is
        // also passed to m_20329_ on the server.
        if(this.isNotSerpon() && !m_9236_().f_46443_){
            player.m_20329_(this);
        }
        if(itemStack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/serpon_alloy")))) {
            // Heals an eighth of m_21233_(); for example, 50 gives 6.25. The pitch is 1 offset by
            // 0.2 times the difference of two random draws.
            this.m_5634_(this.m_21233_()/8f);
            float pitch = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
            this.m_5496_(BravirenSounds.REPAIR_MOB, 1.0F, pitch);
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, interactionHand);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        return false;
    }
    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // The listed damage types and tags are reported as ignored. So is damage whose m_7639_()
        // entity is the same as m_6688_(), the controlling rider.
        if (damageSource.m_276093_(DamageTypes.f_268585_)
                || damageSource.m_276093_(DamageTypes.f_268469_)
                || damageSource.m_276093_(DamageTypes.f_268440_)
                || damageSource.m_269533_(DamageTypeTags.f_268549_)
                || damageSource.m_269533_(DamageTypeTags.f_268581_)
                || damageSource.m_276093_(DamageTypes.f_268752_)
                || damageSource.m_269533_(DamageTypeTags.f_268745_)
                || damageSource.m_276093_(DamageTypes.f_268612_)
                || damageSource.m_276093_(DamageTypes.f_268493_)
                || damageSource.m_276093_(DamageTypes.f_268641_)) {
            return true;
        } else if(damageSource.m_7639_() != null && damageSource.m_7639_() == this.m_6688_()){
            return true;
        }
        return super.m_6673_(damageSource);
    }
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Sources accepted by m_6673_ go to the superclass at the full amount. Otherwise, hits
        // whose m_7640_() is a turret arrow are cut to a tenth; for example, 8 becomes 0.8.
        if(m_6673_(damageSource)){
            return super.m_6469_(damageSource, amount);
        } else if(damageSource.m_7640_() instanceof SerponCrossbowTurretArrowEntity){
            amount /= 10;
        }
        return super.m_6469_(damageSource, amount);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource) {
        return false;
    }

    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Only MobEffects.f_19614_ is refused; every other effect is decided by the superclass.
        if(mobEffectInstance.m_19544_() == MobEffects.f_19614_){
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }

    @Override
    public boolean m_7307_(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity == this) {
            return true;
        } else if (super.m_7307_(entity)) {
            return true;
        } else {
            // A faction match counts here only when neither side has an m_5647_() team. Entities
            // of the same faction on a team fall through to false.
            if(entity instanceof LivingEntity livingEntity && EntityFactionFind.isFaction(this, livingEntity)){
                return this.m_5647_() == null && entity.m_5647_() == null;
            }
            return false;
        }
    }

    @Override
    public boolean m_6779_(LivingEntity livingEntity) {
        // Blocks targeting only when both entities share the faction and either have no team or
        // the same team. For example, same faction but different teams goes on to the superclass.
        if(((this.m_5647_() == null && livingEntity.m_5647_() == null) || this.m_5647_() == livingEntity.m_5647_()) && EntityFactionFind.isFaction(this, livingEntity)){
            return false;
        }
        return super.m_6779_(livingEntity);
    }

    public void m_8127_() {
        super.m_8127_();
        // Reapplies the saved facing after the superclass runs, using the same snapping as
        // m_7378_.
        float facing = 0;
        if(faces > 0.75){
            facing = 90;
        } else if(faces > 0.5){
            facing = 180;
        } else if(faces > 0.25){
            facing = 270;
        }
        this.m_146922_(facing);
        this.m_5616_(facing);
        this.m_5618_(facing);
        this.f_20884_ = facing;
        this.f_20883_ = facing;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor,
                                  DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType,
                                  @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Picks faces from the level's random source and stores it in the field, so the facing
        // chosen here is saved and reused after loading.
        float faces = this.m_9236_().m_213780_().m_188501_();
        this.faces = faces;
        float facing = 0;
        if(faces > 0.75){
            facing = 90;
        } else if(faces > 0.5){
            facing = 180;
        } else if(faces > 0.25){
            facing = 270;
        }
        this.m_146922_(facing);
        this.m_5616_(facing);
        this.m_5618_(facing);
        this.f_20884_ = facing;
        this.f_20883_ = facing;
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    public void m_6153_() {
        // Increments f_20919_ without calling the superclass and discards the turret once it
        // reaches 20, on the side where m_5776_() is false and only if m_213877_() is false.
        ++this.f_20919_;
        if(this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }
}
