/*
 * Runs a flying, rideable mob that carries up to six passengers on fixed seats and drags four
 * separate part entities along with it. Those parts are rebuilt from scratch whenever one is
 * missing or has drifted more than 10 blocks away, and removal always takes them down first. A
 * synced boolean flag (NOT_SERPON) decides which side the platform works for. While clear, it
 * picks up nearby Serpon-type mobs as passengers every 10 ticks, takes its target from a Serpon
 * driver, and treats Serpon-faction mobs as allies. While set, players can board and leash it
 * instead. The flag is saved to NBT, and loading it triggers a part rebuild.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.entity.Part.SerponCombatPlatformPart;
import com.braviren.jerotesvillage.entity.in.CanBeSerponFactionEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.FollowSerponCombatExecuterGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.entity.AreaEffectCloud;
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
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class SerponCombatPlatformEntity extends PathfinderMob implements BravirenVillageEntity, Saddleable, CanBeSerponFactionEntity {
    /**
     * The four child parts; resetParts creates them, and removeParts discards them and sets them
     * back to null, so the tick checks each one for null before trusting it.
     */
    private SerponCombatPlatformPart part_1;
    private SerponCombatPlatformPart part_2;
    private SerponCombatPlatformPart part_3;
    private SerponCombatPlatformPart part_4;

    /**
     * The constructor builds the parts at once so they exist before the first tick. The path costs
     * treat lava as expensive (8) and fire, closed wooden doors and unpassable rails as free (0).
     */
    public SerponCombatPlatformEntity(EntityType<SerponCombatPlatformEntity> type, Level world){
        super(type, world);
        this.m_274367_(2.1F);
        this.f_21364_ = 0;
        this.m_21530_();
        this.f_21342_ = new FlyingMoveControl(this, 30, true);
        resetParts();
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    /**
     * The two speed values are chosen in m_7023_: 0.35 is used on the ground or in fluid, and 0.80
     * while airborne.
     */
    public static AttributeSupplier.Builder createAttributes(){
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22280_, 0.80);
        builder = builder.m_22268_(Attributes.f_22276_, (double)100);
        builder = builder.m_22268_(Attributes.f_22284_, (double)16);
        builder = builder.m_22268_(Attributes.f_22281_, (double)5);
        builder = builder.m_22268_(Attributes.f_22277_, (double)32);
        builder = builder.m_22268_(Attributes.f_22278_, (double)1);
        builder = builder.m_22268_(Attributes.f_22282_, (double)1);
        return builder;
    }

    /**
     * Old parts are discarded first so that repeated calls never leave extra parts behind. The
     * four parts differ only in the angle argument (45, -45, 135, -135), which places them a
     * quarter turn apart.
     */
    public void resetParts(){
        removeParts();
        this.part_1 = new SerponCombatPlatformPart(this, 2.828427F, 45.0F, -0.15625F, 1.0F, 2.0F, 1.0F);
        // On the server, each part joins the platform's scoreboard team under its own string id,
        // so team checks see the parts on the same side as the platform. If the platform has no
        // team, this step is skipped.
        if (m_9236_() instanceof ServerLevel serverLevel){
            PlayerTeam teams = (PlayerTeam) this.m_5647_();
            if (teams != null){
                serverLevel.m_6188_().m_6546_(this.part_1.m_20149_(), teams);
            }
        }
        this.part_1.m_20359_(this);
        part_1.setParent(this);
        this.part_2 = new SerponCombatPlatformPart(this, 2.828427F, -45.0F, -0.15625F, 1.0F, 2.0F, 1.0F);
        if (m_9236_() instanceof ServerLevel serverLevel){
            PlayerTeam teams = (PlayerTeam) this.m_5647_();
            if (teams != null){
                serverLevel.m_6188_().m_6546_(this.part_2.m_20149_(), teams);
            }
        }
        this.part_2.m_20359_(this);
        part_2.setParent(this);
        this.part_3 = new SerponCombatPlatformPart(this, 2.828427F, 135.0F, -0.15625F, 1.0F, 2.0F, 1.0F);
        if (m_9236_() instanceof ServerLevel serverLevel){
            PlayerTeam teams = (PlayerTeam) this.m_5647_();
            if (teams != null){
                serverLevel.m_6188_().m_6546_(this.part_3.m_20149_(), teams);
            }
        }
        this.part_3.m_20359_(this);
        part_3.setParent(this);
        this.part_4 = new SerponCombatPlatformPart(this, 2.828427F, -135.0F, -0.15625F, 1.0F, 2.0F, 1.0F);
        if (m_9236_() instanceof ServerLevel serverLevel){
            PlayerTeam teams = (PlayerTeam) this.m_5647_();
            if (teams != null){
                serverLevel.m_6188_().m_6546_(this.part_4.m_20149_(), teams);
            }
        }
        this.part_4.m_20359_(this);
        part_4.setParent(this);
    }

    /**
     * Runs every tick from m_8119_, after the default tick, so the parts follow the platform's
     * fresh position.
     */
    public void updateParts(){
        BravirenVillageEntity.updatePart(this.part_1, this);
        BravirenVillageEntity.updatePart(this.part_2, this);
        BravirenVillageEntity.updatePart(this.part_3, this);
        BravirenVillageEntity.updatePart(this.part_4, this);
    }

    /**
     * The null guards let this run before any part exists, as on the first call from the
     * constructor.
     */
    private void removeParts(){
        if (this.part_1 != null){
            this.part_1.m_142687_(Entity.RemovalReason.DISCARDED);
            this.part_1 = null;
        }
        if (this.part_2 != null){
            this.part_2.m_142687_(Entity.RemovalReason.DISCARDED);
            this.part_2 = null;
        }
        if (this.part_3 != null){
            this.part_3.m_142687_(Entity.RemovalReason.DISCARDED);
            this.part_3 = null;
        }
        if (this.part_4 != null){
            this.part_4.m_142687_(Entity.RemovalReason.DISCARDED);
            this.part_4 = null;
        }
    }

    /**
     * The parts are discarded before the platform itself so that they never outlive it.
     */
    @Override
    public void m_142687_(@NotNull RemovalReason reason) {
        this.removeParts();
        super.m_142687_(reason);
    }

    @Override
    protected void m_8099_() {
        // The melee goal ranks above following, so a platform with a target fights rather than
        // trailing its executer.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2, true));
        this.f_21345_.m_25352_(2, new FollowSerponCombatExecuterGoal(this, 1.100000023841858));
        // The predicate accepts every living entity; which target is chosen rests entirely on
        // HelpSerponGoal's own start test.
        this.f_21346_.m_25352_(1, (new HelpSerponGoal(LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        })));
    }

    class HelpSerponGoal extends NearestAttackableTargetGoal<LivingEntity> {
        /**
         * Holds the driver's target, captured by m_8036_ and applied in m_8056_ and m_8045_.
         */
        private LivingEntity attack;
        public HelpSerponGoal(Class<LivingEntity> targetType, boolean mustSee, boolean mustReach, Predicate<LivingEntity> predicate) {
            super(SerponCombatPlatformEntity.this, targetType, 10, mustSee, mustReach, predicate);
        }
        public boolean m_8036_() {
            // The platform takes the target of a Serpon mob steering it, and only while it is not
            // marked non-Serpon. Continuing re-runs the same test, so the goal stops when the
            // driver drops its target and takes on the driver's new target when it switches.
            if (this.f_26135_ instanceof SerponCombatPlatformEntity serponCombatPlatform && (!serponCombatPlatform.isNotSerpon() && serponCombatPlatform.m_6688_() != null && serponCombatPlatform.m_6688_() instanceof Mob mob && (BravirenVillageEntity.isSerpon(mob.m_6095_()) && mob.m_5448_() != null))){
                this.attack = mob.m_5448_();
                return true;
            }else{
                return false;
            }
        }
        /**
         * Continuing reruns the start test. If the driver has switched targets, the platform
         * switches both the goal's target and its own to match.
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
        public void m_8056_() {
            // The captured target is set on the goal before the default start logic runs, so that
            // logic works on the driver's choice.
            this.m_26070_(this.attack);
            super.m_8056_();
        }
    }

    /**
     * The damage sound and the death sound both use the same death event.
     */
    public SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.SERPON_COMBAT_PLATFORM_DEATH;
    }

    public SoundEvent m_5592_() {
        return BravirenVillageSounds.SERPON_COMBAT_PLATFORM_DEATH;
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState state) {
        // Steps play the walk sound at a low volume of 0.15.
        this.m_5496_(BravirenVillageSounds.SERPON_COMBAT_PLATFORM_WALK, 0.15F, 1.0F);
    }

    protected PathNavigation m_6037_(Level level) {
        // Flying navigation pairs with the FlyingMoveControl set in the constructor.
        return new FlyingPathNavigation(this, level);
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns the platform; every other fluid type falls back to the default rule.
        if (type == ForgeMod.WATER_TYPE.get()){
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    public boolean m_6785_(double distanceToClosestPlayer) {

        // Returns false for any distance, so distance from players never counts against keeping
        // the platform.
        return false;
    }

    public boolean m_6573_(Player player) {
        // Only a platform marked non-Serpon gives true here; this is the same flag that lets
        // players board it in m_6071_.
        return this.isNotSerpon();
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    public boolean m_6094_() {
        // Gives true only while nothing is steering the platform.
        return this.m_6688_() == null;
    }
    /**
     * Pushing compares the left edges (min X) of the bounding boxes. Between two platforms, only
     * the one with the larger min X pushes. For example, with A at 10 and B at 12, B pushes A but
     * A does not push B, so the pair is not pushed twice, and a pair with equal edges is not
     * pushed at all. Any other entity is pushed when its edge is at or left of ours.
     */
    public void m_7334_(Entity entityIn){
        if (entityIn instanceof SerponCombatPlatformEntity){
            if ( entityIn.m_20191_().f_82288_ < this.m_20191_().f_82288_ ){
                super.m_7334_(entityIn);
            }
        }else{
            if (entityIn.m_20191_().f_82288_ <= this.m_20191_().f_82288_){
                super.m_7334_(entityIn);
            }
        }
    }

    public boolean m_5829_() {
        return this.m_6084_();
    }

    @SuppressWarnings("deprecation")
    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        return new Vec3(0.0D, 0.0D, 1.0D);
    }

    public boolean m_6060_() {
        return false;
    }

    public boolean m_6741_() {
        return this.m_6084_();
    }

    public void m_5853_(@Nullable SoundSource soundSource) {
    }

    public boolean m_6254_() {
        // Gated by the same non-Serpon flag as leashing and player boarding.
        return this.isNotSerpon();
    }

    /**
     * The passenger is placed at its rotated seat, then lowered by the riding offset: -0.2 times
     * the scale, so 0.2 blocks at scale 1.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.getPassengerRidingPosition(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + this.getMyRidingOffset(this), vec3.f_82481_);
    }

    public float getMyRidingOffset(Entity entity) {
        return (float)((double)this.ridingOffset(entity) * (double)this.m_6134_());
    }

    protected float ridingOffset(Entity entity) {
        return -0.2F;
    }

    /**
     * The seat offset is rotated by the negative body yaw in radians, then added to the platform's
     * position, so the seats turn with the body. For example, at a body yaw of 90 the front seat
     * (0, h, 4) rotates to (-4, h, 0).
     */
    public Vec3 getPassengerRidingPosition(Entity entity) {
        return (new Vec3(this.getPassengerAttachmentPoint(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float)Math.PI / 180F)))).m_82549_(this.m_20182_());
    }

    protected float getSinglePassengerXOffset() {
        return 0.0F;
    }

    // Fixed seat offsets for up to six passengers, chosen by passenger index
    protected Vector3f getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scaleFactor) {
        float f = this.getSinglePassengerXOffset();
        float f2 = 0.0F;
        // Index 0 sits 4 ahead along z, index 1 in the centre, and indexes 2 to 5 at the four
        // corners ±3 on both x and z. An index outside 0 to 5, including -1 for a non-passenger,
        // keeps the single-passenger offset of 0 and lands in the centre. The height is taken from
        // the platform's height dimension.
        int i = this.m_20197_().indexOf(passenger);
        if (i == 0){
            f = 4.0F;
            f2 = 0.0F;
        }
        if (i == 1){
            f = 0.0F;
            f2 = 0.0F;
        }
        if (i == 2){
            f = 3.0F;
            f2 = 3.0F;
        }
        if (i == 3){
            f = 3.0F;
            f2 = -3.0F;
        }
        if (i == 4){
            f = -3.0F;
            f2 = 3.0F;
        }
        if (i == 5){
            f = -3.0F;
            f2 = -3.0F;
        }
        return new Vector3f(f2, dimensions.f_20378_, f);
    }

    public void m_7023_(Vec3 travelVector) {
        // Player steering only happens when a player controls the platform. The yaw and body are
        // copied from the first passenger, and the pitch is halved.
        Entity entity1 = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && (this.m_146895_() instanceof Player)) {
            this.m_146922_(entity1.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity1.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity1.m_146908_();
            this.f_20885_ = entity1.m_146908_();
            if ( entity1 instanceof LivingEntity livingEntity){
                // The speed switches to the airborne value only when the platform is off the
                // ground and out of fluid.
                this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                if (!this.m_20096_() && !isInFluidType()) {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22280_));
                }
                float forward = livingEntity.f_20902_;
                // Only forward input is passed on; strafe and vertical input are zeroed, and
                // climbing is handled through pitch in m_8107_.
                float strafe = 0.0F;
                super.m_7023_(new Vec3(strafe, 0, forward));
            }
            // The walk animation follows horizontal travel: the distance times 4, capped at 1,
            // eased 40% toward that value each tick. For example, moving 0.1 blocks from rest
            // gives a target of 0.4 and a new speed of 0.16.
            double d0 = this.m_20185_() - this.f_19854_;
            double d1 = this.m_20189_() - this.f_19856_;
            float f4 = (float)Math.sqrt(d0 * d0 + d1 * d1) * 4.0F;
            if (f4 > 1.0F) {
                f4 = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f4 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * Boarding is allowed while fewer than the six seats from getMaxPassengers are taken.
     */
    protected boolean m_7310_(Entity passenger) {
        return this.m_20197_().size() < this.getMaxPassengers();
    }

    protected int getMaxPassengers() {
        return 6;
    }

    public boolean hasEnoughSpaceFor(Entity entity) {
        // Only entities strictly narrower than the platform fit; an equal width is refused.
        return BravirenVillageEntity.mobWidth(entity) < BravirenVillageEntity.mobWidth(this);
    }

    @Override
    public boolean isNotSerpon() {
        // The flag lives in synced entity data, so client and server read the same value.
        return this.m_20088_().m_135370_(NOT_SERPON);
    }

    public void setNotSerpon(boolean notSerpon) {
        this.m_20088_().m_135381_(NOT_SERPON, notSerpon);
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsNotSerpon", this.isNotSerpon());
    }


    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // An absent key leaves the default of false. Parts are rebuilt afterwards so they pick up
        // the team the loaded platform belongs to.
        if (compoundTag.m_128441_("IsNotSerpon")){
            this.setNotSerpon(compoundTag.m_128471_("IsNotSerpon"));
        }
        this.resetParts();
    }

    private static final EntityDataAccessor<Boolean> NOT_SERPON = SynchedEntityData.m_135353_(SerponCombatPlatformEntity.class, EntityDataSerializers.f_135035_);

    protected void m_8097_() {
        super.m_8097_();
        // New platforms start out acting for the Serpon side.
        this.m_20088_().m_135372_(NOT_SERPON, false);
    }

    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        if (NOT_SERPON.equals(dataAccessor)) {
            this.m_6210_();
        }
        super.m_7350_(dataAccessor);
    }

    public void m_8119_(){
        super.m_8119_();
        this.updateParts();
        // Any missing part, or any part more than 10 blocks from the platform, causes all four
        // parts to be rebuilt.
        if (this.part_1 == null || this.part_2 == null || this.part_3 == null || this.part_4 == null || this.part_1.m_20270_(this) > 10 || this.part_2.m_20270_(this) > 10 || this.part_3.m_20270_(this) > 10 || this.part_4.m_20270_(this) > 10){
            this.resetParts();
        }
        this.m_20242_(true);
    }

    public void m_8107_(){
        super.m_8107_();
        // Each call has a 1-in-900 chance to heal 1 point, but only while the death counter that
        // m_6153_ advances is still 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0){
            this.m_5634_((float) 1);
        }
        this.m_20095_();

        LivingEntity entity1 = this.m_20197_().isEmpty() ? null : (LivingEntity)this.m_20197_().get(0);
        double d0 = Math.abs(this.m_20185_() - this.f_19790_);
        double d1 = Math.abs(this.m_20189_() - this.f_19792_);
        // A riding player moving at least 0.01 on either horizontal axis tilts the climb: the
        // vertical speed changes by pitch / 4 × -0.0015, and only while it stays between -1 and 1.
        // A pitch of 40 gives -0.015 (down), and a pitch of -40 gives +0.015 (up).
        if (entity1 instanceof Player player) {
            if (this.f_19790_ != this.m_20185_() || this.f_19792_ != this.m_20189_()) {
                if (!(d0 < 0.01D) || !(d1 < 0.01D)) {
                    float f = player.m_146909_();
                    if (this.m_20184_().f_82480_ < 1.0D && this.m_20184_().f_82480_ > -1) {
                        this.m_20256_(this.m_20184_().m_82520_(0.0D, f / 4.0F * -0.0015F, 0.0D));
                    }
                }
            }
        }
        // Every 10 ticks, entities in a box widened by 0.2 horizontally are scanned, but only
        // while the platform acts for the Serpon side.
        if (this.f_19797_ % 10 == 0) {

            List<Entity> list = this.m_9236_().m_6249_(this, this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D), EntitySelector.m_20421_(this));
            if (!list.isEmpty() && !this.isNotSerpon()) {
                // Automatic boarding only happens on the server and only when no player is
                // driving; otherwise each candidate is just pushed.
                boolean flag = !this.m_9236_().f_46443_ && !(this.m_6688_() instanceof Player);
                Iterator<Entity> iterator = list.iterator();

                while(true) {
                    Entity entity;
                    do {
                        do {
                            // Running out of entities returns from the whole method; nothing
                            // follows this loop.
                            if (!iterator.hasNext()) {
                                return;
                            }

                            entity = iterator.next();
                        } while(entity.m_20363_(this));
                    } while(!BravirenVillageEntity.isSerpon(entity.m_6095_()));

                    // A Serpon-type entity boards only if a seat is free, it is not already
                    // riding, it is narrower than the platform, it is living, it is not a water
                    // animal, and it is not in the forge:bosses tag. Any other Serpon-type entity
                    // is pushed aside. Entities that share a vehicle with the platform, and
                    // non-Serpon types, are skipped.
                    if (flag && this.m_20197_().size() < this.getMaxPassengers() && !entity.m_20159_() && this.hasEnoughSpaceFor(entity) && entity instanceof LivingEntity && !(entity instanceof WaterAnimal) && !entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:bosses")))) {
                        entity.m_20329_(this);
                    } else {
                        this.m_7334_(entity);
                    }
                }
            }
        }
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack ingot = player.m_21120_(hand);
        // Boarding and ingot repair are independent, so one click with an ingot on a non-Serpon
        // platform with a free seat does both.
        if (this.isNotSerpon() && this.m_20197_().size() < this.getMaxPassengers()){
            player.m_20329_(this);
        }
        if (ingot.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/serpon_alloy")))) {
            // Heals an eighth of max health (12.5 at the default 100). The sound pitch falls
            // between 0.8 and 1.2. The ingot is used up unless the player's f_35937_ ability flag
            // is set.
            this.m_5634_(this.m_21233_() / 8);
            if (!player.m_150110_().f_35937_) {
                float f2 = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
                this.m_5496_(BravirenVillageSounds.REPAIR_MOB, 1.0F, f2);
                ingot.m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        }else{
            return super.m_6071_(player, hand);
        }
    }

    public boolean m_7327_(Entity entityIn) {
        // Gives false for every entity without dealing any damage here.
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Hits from thrown potions or effect clouds, from two damage tags and from four listed
        // damage types are refused before the default handling.
        if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud) {
            return false;
        } else if (source.m_269533_(DamageTypeTags.f_268549_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268585_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268612_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        } else if (source.m_269533_(DamageTypeTags.f_268745_)) {
            return false;
        } else {
            return super.m_6469_(source, amount);
        }
    }

    public boolean hurtByPart(SerponCombatPlatformPart part, DamageSource source, float damage) {
        // Damage on any part goes through the same filter and health as the platform itself.
        return this.m_6469_(source, damage);
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource) {
        return false;
    }

    public boolean m_7301_(MobEffectInstance effectInstance) {
        // One effect is refused outright; all others follow the default rule.
        if (effectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        } else {
            return super.m_7301_(effectInstance);
        }
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // Two Serpon-faction mobs, neither marked non-Serpon, are allied only when both are
        // teamless. If either has a team, the default team rule has already decided.
        if (entity == null){
            return false;
        }else if (entity == this){
            return true;
        }else if (super.m_7307_(entity)){
            return true;
        }else if (BravirenVillageEntity.isSerponFaction(this.m_6095_()) && BravirenVillageEntity.isSerponFaction(entity.m_6095_()) && !this.isNotSerpon() && !(entity instanceof CanBeSerponFactionEntity canBeSerponFaction && canBeSerponFaction.isNotSerpon())){
            return this.m_5647_() == null && entity.m_5647_() == null;
        }else{
            return false;
        }
    }
    @Override
    public boolean m_6779_(LivingEntity target) {
        // When either side has a team and the teams differ, the default rule decides. Otherwise,
        // two unmarked Serpon-faction mobs can never attack each other.
        if ((this.m_5647_() != null || target.m_5647_() != null) && this.m_5647_() != target.m_5647_()){
            return super.m_6779_(target);
        }else if (BravirenVillageEntity.isSerponFaction(this.m_6095_()) && BravirenVillageEntity.isSerponFaction(target.m_6095_()) && !this.isNotSerpon() && !(target instanceof CanBeSerponFactionEntity canBeSerponFaction && canBeSerponFaction.isNotSerpon())){
            return false;
        }else{
            return super.m_6779_(target);
        }
    }

    public void m_6153_() {
        // The death counter rises once per call. After 20 ticks on the server, a platform not yet
        // removed is discarded, which also discards its parts through m_142687_.
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }
}
