/*
 * Defines a flying mob that can be caught into an item, and that releases a cloud carrying the
 * PRURITUS effect when an entity hurts it. Six synced data values (two colour flags, queen, pupa,
 * caught-from-item and a dust cooldown) are kept in the entity data, saved to NBT under matching
 * keys, and copied into the catch item by the same save and load methods. m_6469_ calls cloud(),
 * which the cooldown gates. m_8107_ counts the cooldown down on the server and moves babies into
 * and out of the pupa stage. m_8119_ then freezes movement goals while pupa. Spawn and breeding
 * code choose the colours and queen flag.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.CatchEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.control.BabyCanNotFlyMoveControl;
import com.braviren.jerotesvillage.goal.FollowDustMothGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Combines the Animal base with the BravirenEntity and CatchEntity contracts; the catch methods
 * below reuse the NBT save and load so a caught moth keeps every synced flag.
 */
public class DustMothEntity extends Animal implements BravirenEntity, CatchEntity {

    /**
     * Each accessor is registered against this class once, statically, and gets its default in
     * m_8097_; a new synced value needs both steps or reading it will fail.
     */
    private static final EntityDataAccessor<Boolean> DATA_COLOR_A_ID = SynchedEntityData.m_135353_(DustMothEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_COLOR_B_ID = SynchedEntityData.m_135353_(DustMothEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> FROM_CATCH = SynchedEntityData.m_135353_(DustMothEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> QUEEN = SynchedEntityData.m_135353_(DustMothEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> PUPA = SynchedEntityData.m_135353_(DustMothEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Ticks until cloud() may fire again: set to 1600 on a cloud, lowered by one per m_8107_ call
     * on the server, never below 0.
     */
    private static final EntityDataAccessor<Integer> DUST_COOLDOWN = SynchedEntityData.m_135353_(DustMothEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Animation states read by the renderer: idle is started each m_8107_ call while alive, dust
     * is started from the tick count each time cloud() succeeds.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState dustAnimationState = new AnimationState();

    /**
     * The tag-based ingredient and the single-item ingredient together define food: m_6898_
     * accepts either, and each drives its own tempt goal.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ItemTags.f_13143_);
    private static final Ingredient FOOD_ITEMS_OTHER = Ingredient.m_43927_(new ItemStack(Items.f_151016_));

    /**
     * Replaces the move control with one built from this mob, 10 and true, which pairs with the
     * baby ground navigation in m_21573_.
     */
    public DustMothEntity(EntityType<? extends DustMothEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21342_ = new BabyCanNotFlyMoveControl(this, 10, true);
        this.m_252801_();
    }

    public boolean isBravirenFlyingMob(){
        return true;
    }

    /**
     * Lower numbers win when goals compete for the same flags, so floating (1) beats panic and
     * breeding (2), which beat tempting and following (3, 4) and wandering flight (5).
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.3D));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.1));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, FOOD_ITEMS_OTHER, false));
        this.f_21345_.m_25352_(3, new FollowDustMothGoal(this, 1.1D));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    /**
     * Starts from the base Mob attribute set and overrides five values; registration must call
     * this, since the constructor does not set attributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22280_, 1.8D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22276_, 6.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 20.0F);
        return builder;
    }

    @Override
    protected float m_6121_() {
        return 0.1f;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    @Override
    public boolean m_6898_(ItemStack itemStack) {
        // Accepts a stack if either food ingredient matches, so breeding and tempting agree on
        // what counts as food.
        return FOOD_ITEMS.test(itemStack) || FOOD_ITEMS_OTHER.test(itemStack);
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.DUST_MOTH_HURT;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.DUST_MOTH_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.DUST_MOTH_DEATH;
    }

    public ItemStack getCatchItemStack(){
        return new ItemStack(BravirenVillageItems.CAPTURED_DUST_MOTH.get());
    }

    /**
     * Queens get their own translation key; all other moths fall back to the entity type's
     * description id.
     */
    protected Component m_5677_() {
        if(isQueen()) {
            return Component.m_237115_("entity.jerotesvillage.dust_moth.queen");
        } else {
            return Component.m_237115_(this.m_6095_().m_20675_());
        }
    }

    public SoundEvent getPickupSound(){
        return BravirenVillageSounds.DUST_MOTH_AMBIENT;
    }

    /**
     * Moths released from a catch item stay loaded even when the superclass would not require it.
     */
    public boolean m_8023_() {
        return super.m_8023_() || this.fromCatch();
    }

    /**
     * Distance despawn happens only when all three hold: not from a catch, m_8077_ false, and the
     * superclass allows it at this distance.
     */
    public boolean m_6785_(double distance) {
        return !this.fromCatch() && !this.m_8077_() && super.m_6785_(distance);
    }

    protected void m_30232_() {
        super.m_30232_();
    }

    /**
     * Built lazily on first use by a baby and then reused, so each moth holds at most one ground
     * navigation.
     */
    @Nullable
    private GroundPathNavigation groundNavigation;

    private GroundPathNavigation getGroundNavigation() {
        if (this.groundNavigation == null) {
            this.groundNavigation = new GroundPathNavigation(this, this.m_9236_());
        }
        return this.groundNavigation;
    }

    /**
     * Babies that are not ridden by a mob use ground navigation, which matches a move control that
     * keeps babies from flying. The ground navigation is made once, kept, and ticked in the
     * server AI step.
     */
    @NotNull
    public PathNavigation m_21573_() {
        Entity entity = this.m_275832_();
        if (entity instanceof Mob) {
            return super.m_21573_();
        } else {
            return this.m_6162_() ? this.getGroundNavigation() : super.m_21573_();
        }
    }

    /**
     * Runs super first, then advances the ground navigation only while m_21573_ is handing it out;
     * an adult or a moth ridden by a Mob leaves it idle.
     */
    protected void m_8024_() {
        super.m_8024_();
        if (this.groundNavigation != null && this.m_21573_() == this.groundNavigation) {
            this.groundNavigation.m_7638_();
        }
    }

    /**
     * Babies are scaled by 2 and adults by 1 from the superclass dimensions, for example a
     * superclass box of 0.5 becomes 1.0 for a baby.
     */
    public EntityDimensions m_6972_(Pose pose) {
        int size = m_6162_() ? 2 : 1;
        return super.m_6972_(pose).m_20388_(1.0F*size);
    }

    /**
     * Worked values: queen adult 0.225, queen baby 0.1125, normal adult 0.15, normal baby 0.075;
     * the pose and passed dimensions are ignored.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        if (isQueen()) {
            float height = 0.225F;
            if (this.m_6162_()){
                return height/2f;
            }
            return height;
        } else {
            float height = 0.15F;
            if (this.m_6162_()){
                return height/2f;
            }
            return height;
        }
    }

    /**
     * The default navigation is flying; m_21573_ swaps in ground navigation only for unridden
     * babies.
     */
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    /**
     * Empty on purpose, so fall distance handling from the superclass never runs for this mob.
     */
    protected void m_7840_(double fallDistance, boolean onGround, BlockState state, BlockPos pos) {
    }

    public boolean fromCatch() {
        return this.f_19804_.m_135370_(FROM_CATCH);
    }

    /**
     * Written on load from NBT and read by the persistence and despawn checks above.
     */
    public void setFromCatch(boolean fromCatch) {
        this.f_19804_.m_135381_(FROM_CATCH, fromCatch);
    }

    public boolean isColorA() {
        return this.m_20088_().m_135370_(DATA_COLOR_A_ID);
    }

    public boolean isColorB() {
        return this.m_20088_().m_135370_(DATA_COLOR_B_ID);
    }

    public void setColorA(boolean a) {
        this.m_20088_().m_135381_(DATA_COLOR_A_ID, a);
    }

    public void setColorB(boolean b) {
        this.m_20088_().m_135381_(DATA_COLOR_B_ID, b);
    }

    public boolean isQueen() {
        return this.m_20088_().m_135370_(QUEEN);
    }

    /**
     * After changing the flag it calls m_20090_ and m_6210_ so size-dependent state is refreshed
     * at once on the side that set it; clients refresh through m_7350_.
     */
    public void setQueen(boolean queen) {
        this.m_20088_().m_135381_(QUEEN, queen);
        m_20090_();
        this.m_6210_();
    }

    public boolean isPupa() {
        return this.m_20088_().m_135370_(PUPA);
    }

    public void setPupa(boolean pupa) {
        this.m_20088_().m_135381_(PUPA, pupa);
        m_20090_();
        this.m_6210_();
    }

    /**
     * Stores x, y and z before the superclass refresh and puts the mob back there afterwards, so a
     * size change never moves it.
     */
    public void m_6210_() {
        double d0 = this.m_20185_();
        double d1 = this.m_20186_();
        double d2 = this.m_20189_();
        super.m_6210_();
        this.m_6034_(d0, d1, d2);
    }

    public int getDustCooldown(){
        return this.m_20088_().m_135370_(DUST_COOLDOWN);
    }

    public void setDustCooldown(int cooldown){
        this.m_20088_().m_135381_(DUST_COOLDOWN, cooldown);
    }

    /**
     * Keys written here must match the ones read in m_7378_; saveToCatchTag also routes through
     * this method.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("FromCatch", this.fromCatch());
        compoundTag.m_128379_("IsColorA", this.isColorA());
        compoundTag.m_128379_("IsColorB", this.isColorB());
        compoundTag.m_128379_("IsQueen", this.isQueen());
        compoundTag.m_128379_("IsPupa", this.isPupa());
        compoundTag.m_128405_("DustCooldown", this.getDustCooldown());
    }

    /**
     * FromCatch is read even when absent, which gives false; the other keys are applied only when
     * present, so missing keys keep the defaults from m_8097_.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setFromCatch(compoundTag.m_128471_("FromCatch"));
        if (compoundTag.m_128441_("IsColorA")) {
            this.setColorA(compoundTag.m_128471_("IsColorA"));
        }
        if (compoundTag.m_128441_("IsColorB")) {
            this.setColorB(compoundTag.m_128471_("IsColorB"));
        }
        if (compoundTag.m_128441_("IsQueen")) {
            this.setQueen(compoundTag.m_128471_("IsQueen"));
        }
        if (compoundTag.m_128441_("IsPupa")) {
            this.setPupa(compoundTag.m_128471_("IsPupa"));
        }
        if (compoundTag.m_128441_("DustCooldown")) {
            this.setDustCooldown(compoundTag.m_128451_("DustCooldown"));
        }

    }

    /**
     * Sets starting values for every accessor declared above: all flags false and cooldown 0.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(FROM_CATCH, false);
        this.m_20088_().m_135372_(QUEEN, false);
        this.m_20088_().m_135372_(PUPA, false);
        this.m_20088_().m_135372_(DATA_COLOR_A_ID, false);
        this.m_20088_().m_135372_(DATA_COLOR_B_ID, false);
        this.m_20088_().m_135372_(DUST_COOLDOWN, 0);
    }

    /**
     * A QUEEN or PUPA change arriving from sync refreshes dimensions, because eye height depends
     * on the queen flag; super still handles every key afterwards.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (QUEEN.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (PUPA.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        super.m_7350_(entityDataAccessor);
    }

    /**
     * Writes the shared catch data first, then the full entity save into the same stack tag, and
     * sets that tag back on the stack.
     */
    public void saveToCatchTag(ItemStack itemStack){
        CatchEntity.saveDefaultDataToCatchTag(this, itemStack);
        CompoundTag compoundtag = itemStack.m_41784_();
        this.m_7380_(compoundtag);
        itemStack.m_41739_(compoundtag);
    }

    /**
     * Mirrors saveToCatchTag in the same order: shared catch data, then the entity's own NBT keys.
     */
    public void loadFromCatchTag(CompoundTag tag){
        CatchEntity.loadDefaultDataFromCatchTag(this, tag);
        this.m_7378_(tag);
    }

    /**
     * If the catch helper returns a result the pickup wins; otherwise the normal Animal
     * interaction result is used.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return CatchEntity.catchMobPickup(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    /**
     * While pupa the mob calls m_6862_ with false each tick, and on the server JUMP and MOVE goals
     * are disabled so it stays in place.
     */
    public void m_8119_() {
        super.m_8119_();
        if(isPupa()){
            this.m_6862_(false);
            if(!m_9236_().m_5776_()) {
                this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
            }
        }
    }

    /**
     * Order matters: target cleanup, vertical damping, animation, cooldown countdown, refill, then
     * the pupa stage change.
     */
    public void m_8107_() {
        super.m_8107_();
        // Drops the target when it is no longer alive, or when it is a Player for whom m_7500_ or
        // m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_(null);
        }
        // Adults keep only 60% of vertical speed each call while x and z stay unchanged, so a
        // vertical speed of 0.5 becomes 0.3.
        if(!m_6162_()) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));
        }
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        if(!m_9236_().m_5776_()) {
            setDustCooldown(Math.max(0, getDustCooldown() - 1));
        }
        // The countdown runs first, so from 1600 the value drops to 1599 and then climbs to 1699;
        // while m_20070_ or m_20072_ holds the net gain is 99 per call until the value reaches
        // 1600 or more.
        if((m_20070_() || m_20072_()) && getDustCooldown() < 1600 && !m_9236_().m_5776_()){
            setDustCooldown(getDustCooldown()+100);
        }
        // Babies close to growing up enter the pupa stage and drop loot once
        if (this.m_6162_() && this.m_146764_() > -2400) {
            // Only the switch into pupa drops items, so a moth already saved as pupa does not drop
            // them again after loading; at age -3000 nothing happens, at -2000 it becomes pupa.
            if(!isPupa() && !m_9236_().m_5776_()){
                setPupa(true);
                if(m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                    m_20000_(Items.f_42401_, 1);
                    if(isQueen()) {
                        m_20000_(BravirenVillageItems.HIGH_STRENGTH_STRING.get(), 1);
                    }
                }
            }
        } else {
            if(isPupa() && !m_9236_().m_5776_()){
                setPupa(false);
            }
        }
    }

    /**
     * Either parent can pass its colour pair, but the two colour flags always come from the same
     * parent; the queen flag is inherited if either parent is a queen.
     */
    @Nullable
    public DustMothEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob otherParent) {
        DustMothEntity dustMoth = BravirenVillageEntityType.DUST_MOTH.get().m_20615_(serverLevel);
        if (dustMoth != null && otherParent instanceof DustMothEntity otherDustMoth) {
            // A coin flip picks which parent's colour pair the child copies.
            if (this.f_19796_.m_188499_()) {
                dustMoth.setColorA(this.isColorA());
                dustMoth.setColorB(this.isColorB());
            } else {
                dustMoth.setColorA(otherDustMoth.isColorA());
                dustMoth.setColorB(otherDustMoth.isColorB());
            }
            if (this.isQueen()) {
                dustMoth.setQueen(this.isQueen());
            } else if (otherDustMoth.isQueen()) {
                dustMoth.setQueen(otherDustMoth.isQueen());
            } else {
                dustMoth.setQueen(false);
            }
        } else {
            // A non-moth partner, or a direct call without one, gives a child that copies this
            // moth's colours and queen flag.
            if(dustMoth != null) {
                dustMoth.setColorA(this.isColorA());
                dustMoth.setColorB(this.isColorB());
                dustMoth.setQueen(this.isQueen());
            }
        }
        return dustMoth;
    }

    /**
     * Rejects PRURITUS, the effect its own dust cloud carries, so moths are never affected by
     * their clouds; all other effects follow the superclass rule.
     */
    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if(mobEffectInstance.m_19544_() == BravirenMobEffects.PRURITUS.get()) {
            return false;
        } else {
            return super.m_7301_(mobEffectInstance);
        }
    }

    /**
     * The cloud is only triggered when m_6673_ returns false; damage itself is always passed to
     * the superclass afterwards.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        } else {
            // Zero damage, no source entity, or damage the moth caused to itself releases no
            // cloud.
            if (amount > 0.0f && damageSource.m_7639_() != null && damageSource.m_7639_() != this) {
                cloud();
                if(isQueen()) {
                    // A queen also triggers moths within 3 blocks on each axis of its box; the
                    // queen is in that list, but on the server its cooldown is already 1600, so
                    // its second call does nothing.
                    List<DustMothEntity> list = this.m_9236_().m_45976_(DustMothEntity.class, this.m_20191_().m_82377_(3.0D, 3.0D, 3.0D));
                    for(DustMothEntity find : list){
                        if(find == null){
                            continue;
                        }
                        // Joins moths with no m_5647_ value or with the same object as the
                        // queen's; moths in another group are left alone.
                        if(find.m_5647_() == null || find.m_5647_() == this.m_5647_()) {
                            find.cloud();
                        }
                    }
                }
            }
            return super.m_6469_(damageSource, amount);
        }
    }

    /**
     * Returns true only when the cooldown has reached 0, the moth is not a baby and m_6084_ holds;
     * otherwise nothing is spawned.
     */
    public boolean cloud(){
        if(this.getDustCooldown() <= 0 && !m_6162_() && m_6084_()){
            if(!m_9236_().m_5776_()) {
                // Only the server writes the cooldown; clients receive it through sync.
                this.setDustCooldown(1600);
            }
            this.dustAnimationState.m_216977_(this.f_19797_);
            // Scale doubles every queen value: normal moths pass 0.5 and 60 to the cloud and get
            // an effect of 240 ticks at level 0, queens pass 1.0 and 120 and get 480 ticks at
            // level 1.
            int scale = isQueen() ? 2 : 1;
            AreaEffectCloud areaEffectCloud = new AreaEffectCloud(m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
            areaEffectCloud.m_19718_(this);
            areaEffectCloud.m_19724_(ParticleTypes.f_123796_);
            areaEffectCloud.m_19712_((float) scale / (float)2);
            areaEffectCloud.m_19734_(60*scale);
            // The third setter receives 2 minus the value read back by m_19743_, divided by
            // m_19748_; with 0.5 and 60 read back that is 0.025, with 1.0 and 120 about 0.0083.
            areaEffectCloud.m_19738_((2- areaEffectCloud.m_19743_()) / (float) areaEffectCloud.m_19748_());
            areaEffectCloud.m_19716_(new MobEffectInstance(BravirenMobEffects.PRURITUS.get(), 240*scale, scale-1));
            this.m_5496_(BravirenVillageSounds.DUST_MOTH_CLOUD, 1.0F, 1.0F);
            this.m_9236_().m_7967_(areaEffectCloud);
            return true;
        }
        return false;
    }

    /**
     * Natural and other spawns roll three separate chances (25% colour A, 30% colour B, 5% queen);
     * conversions and breeding skip these rolls, since breeding sets traits in getBreedOffspring.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        RandomSource randomsource = serverLevelAccessor.m_213780_();
        if (mobSpawnType != MobSpawnType.CONVERSION && mobSpawnType != MobSpawnType.BREEDING) {
            if (randomsource.m_188501_() < 0.25F) {
                this.setColorA(true);
            }
            if (randomsource.m_188501_() < 0.3F) {
                this.setColorB(true);
            }
            if (randomsource.m_188501_() < 0.05F) {
                this.setQueen(true);
            }
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    /**
     * Delegates to getBreedOffspring so every breeding path uses the same trait inheritance.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        return this.getBreedOffspring(level, otherParent);
    }
}
