/*
 * Defines an abstract neutral mob base that carries an eight-slot inventory, attacks in melee or
 * at range depending on what it holds, and judges its allies by mob type, team and nearby
 * TyrantOfTheMountainRealmEntity mobs. Four synced data entries connect the two sides: code
 * guarded by !m_5776_() sets ANIM_STATE together with an ANIM_TICK count, m_8107_ counts the tick
 * down and resets the state to 0, and m_7350_, where m_5776_() is true, starts the matching
 * AnimationState. m_8107_ also drives the rush: while IS_WONDERLIN_RUSH is set, each eligible
 * entity touching the attack box takes contact damage and an anesthetized effect scaled by this
 * mob's m_21223_(), and the flag is then cleared. Subclasses supply spawn gear through
 * createSpawnWeapon and createSpawnOffhand, which m_6518_ calls.
 */
package com.braviren.jerotesvillage.entity.Neutral.Wonderlin;

import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.entity.UseThrowEntity;
import com.braviren.braviren.entity.UseThrownSpearEntity;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.BravirenItemThrownSpearUse;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.UseBowEntity;
import com.braviren.jerotesvillage.entity.in.UseCrossbowEntity;
import com.braviren.jerotesvillage.goal.AttackAvoidEntityGoal;
import com.braviren.jerotesvillage.goal.FollowTyrantOfTheMountainRealmGoal;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.jerotesvillage.goal.HelpSameFactionGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.VisibleForDebug;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.npc.Npc;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;

import org.joml.Vector3f;

public abstract class BaseWonderlinEntity extends PathfinderMob implements NeutralMob, InventoryCarrier, Npc , BravirenVillageEntity, com.braviren.jerotesvillage.entity.in.UseShieldEntity, RangedAttackMob, UseThrownSpearEntity, UseBowEntity, UseThrowEntity, UseCrossbowEntity, com.braviren.braviren.entity.SpellUseEntity {

    /**
     * Rush flag shared by both sides. Any change makes m_7350_ call m_6210_, m_7327_ refuses melee
     * while it is set, and m_6469_ ignores damage carrying the f_268549_ tag while it is set.
     */
    public static final EntityDataAccessor<Boolean> IS_WONDERLIN_RUSH = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Animation code set through setAnimationState: 1 attack, 2 kick, 3 push, 0 none. m_7350_
     * reads it to start or stop the AnimationState fields.
     */
    public static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Ticks left on the current animation. m_7327_ sets 8, and kicks, pushes and throws set 10.
     * m_8107_ lowers it by one per tick and puts ANIM_STATE back to 0 once it reaches 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Passed to useBowShoot as the shooter's level. Its value comes from the definition in
     * m_8097_, and it is neither saved nor loaded.
     */
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Eight-slot store. addToInventory and canAddToInventory both delegate to it, and m_35311_
     * hands out this same instance.
     */
    private final SimpleContainer inventory = new SimpleContainer(8);

    /**
     * idleAnimationState is left out of getAllAnimations, so stopAllAnimation and
     * stopMostAnimation never touch it. rushAnimationState is also left out; m_8107_ runs and
     * stops it directly.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState kickAnimationState = new AnimationState();
    public AnimationState pushAnimationState = new AnimationState();
    public AnimationState rushAnimationState = new AnimationState();
    /**
     * Cached entity for notAttackTargetUUID. getNotAttackTarget fills it lazily from the UUID,
     * which is the part that gets saved.
     */
    @Nullable
    private LivingEntity notAttackTarget;
    @Nullable
    private UUID notAttackTargetUUID;
    /**
     * Holds the NeutralMob anger target UUID, read by m_6120_ and written by m_6925_.
     */
    @Nullable
    private UUID persistentAngerTarget;

    /**
     * Runs after super, so m_21573_() already returns the navigation that applyOpenDoorsAbility
     * casts. The two m_21441_ calls give closed wooden doors and unpassable rails a value of 0.0F
     * for path planning.
     */
    public BaseWonderlinEntity(EntityType<? extends BaseWonderlinEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 5;
        this.m_274367_(0.6F);
        applyOpenDoorsAbility();
        this.m_21553_(true);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    /**
     * Returns the live container rather than a copy, so callers change the mob's real inventory.
     */
    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }
    protected ItemStack addToInventory(ItemStack itemStack) {
        return this.inventory.m_19173_(itemStack);
    }

    protected boolean canAddToInventory(ItemStack itemStack) {
        return this.inventory.m_19183_(itemStack);
    }


    /**
     * Turns down any stack that fits the chest, legs or feet slot unless
     * MainConfig.WonderlinCanWearAllArmor is on. Head items are not checked and go to super.
     * Example: a chestplate with the option off gives false before super is asked.
     */
    public boolean m_7243_(ItemStack itemStack) {
        if((itemStack.canEquip(EquipmentSlot.CHEST, this) || itemStack.canEquip(EquipmentSlot.LEGS, this) || itemStack.canEquip(EquipmentSlot.FEET, this)) && !MainConfig.WonderlinCanWearAllArmor){
            return false;
        } else{
            return super.m_7243_(itemStack);
        }
    }

    /**
     * Trident and axe pairs match when either side is of that type, while shields need both sides
     * to be shields. So an axe offered against a held trident is judged in the trident branch.
     * Each branch ranks the same way: a higher m_41776_ wins; on a tie, a higher enchantment value
     * wins; on a second tie, a lower m_41773_ wins. Example: both tridents at m_41776_ 250 with
     * equal enchantment, new m_41773_ 10 against old 40, gives true.
     */
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        if ((oldItem.m_41720_() instanceof TridentItem || newItem.m_41720_() instanceof TridentItem)){
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            }else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()){
                return true;
            }else if(newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()){
                return true;
            } else {
                return false;
            }
        } else if ((oldItem.m_41720_() instanceof AxeItem || newItem.m_41720_() instanceof AxeItem)){
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            }else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()){
                return true;
            }else if(newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()){
                return true;
            } else {
                return false;
            }
        } else if ((oldItem.m_41720_() instanceof ShieldItem && newItem.m_41720_() instanceof ShieldItem)){
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            }else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()){
                return true;
            }else if(newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()){
                return true;
            } else {
                return false;
            }
        } else {
            return super.m_7808_(newItem, oldItem);
        }
    }

    /**
     * Empty body, so the call in m_6518_ adds nothing. Hand items come from createSpawnWeapon and
     * createSpawnOffhand instead.
     */
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {

    }

    /**
     * Starts from Mob.m_21552_() and overrides five attributes. Subclasses that register this
     * builder get these five values unless they change them.
     */
    public static AttributeSupplier.Builder createAttributes(){
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, 14.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 2);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        return builder;
    }
    /**
     * Runs only when GoalUtils.m_26894_ accepts this mob. The cast assumes the navigation is a
     * GroundPathNavigation.
     */
    private void applyOpenDoorsAbility() {
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }

    }

    /**
     * Lower priority numbers run first. The first selector receives movement and looking goals and
     * the second receives targeting goals. A TyrantOfTheMountainRealmEntity skips the follow goal
     * so it does not follow its own kind.
     */
    protected void m_8099_() {
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        if (!(this instanceof TyrantOfTheMountainRealmEntity)) {
            this.f_21345_.m_25352_(2, new FollowTyrantOfTheMountainRealmGoal(this, (double) 1.1F));
        }
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, BaseWonderlinEntity.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, BaseWonderlinEntity.class)).m_26044_());
        // Both helper goals are given a predicate that accepts any LivingEntity, so these goals do
        // all of the filtering.
        this.f_21346_.m_25352_(1, new HelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        // Looks for players every 10 ticks and passes this::m_21674_ as the extra target test,
        // which ties player targeting to the NeutralMob anger state.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * Picks the main-hand stack unless it is empty or a melee weapon while the offhand holds
     * something; in that case the offhand stack is used. Example: a sword in the main hand and a
     * trident in the offhand throws the trident. Each item check after that is independent, so a
     * stack that passes several checks fires each matching attack.
     */
    public void m_6504_(LivingEntity livingEntity, float power) {
        ItemStack handItem = this.m_21205_();
        if ((handItem.m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()) {
            handItem = this.m_21206_();
        }
        if (InventoryEntity.isRangeSpear(handItem)) {
            useTridentShoot(this, livingEntity, 1.6F);
            // The throw animation is skipped only for BravirenItemThrownSpearUse items whose
            // BravirenUseSpecialThrownSpearAnim returns true.
            if (!(handItem.m_41720_() instanceof BravirenItemThrownSpearUse thrownSpearUse) || !thrownSpearUse.BravirenUseSpecialThrownSpearAnim()) {
                if (!m_9236_().m_5776_()) {
                    this.setAnimTick(10);
                    // This is an identity check, so it is true only when the main-hand stack
                    // itself was chosen above.
                    if (handItem == this.m_21205_()) {
                        this.setAnimationState("throw1");
                    } else {
                        this.setAnimationState("throw2");
                    }
                }
            }
        }
        if (InventoryEntity.isBow(handItem)) {
            useBowShoot(this, livingEntity, power, this.getBowLevel(), 20);
        }
        if (InventoryEntity.isThrow(handItem)) {
            useThrowShoot(this, livingEntity);
            if (!this.m_20067_()) {
                // With r taken from m_188501_(), the pitch 0.4/(0.4r+0.8) is 0.5 when r is 0 and
                // about 0.33 when r is 1.
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.WONDERLIN_THROW, this.m_5720_(), 5.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
            if (!m_9236_().m_5776_()) {
                this.setAnimTick(10);
                this.setAnimationState("kick");
            }
        }
        if (InventoryEntity.isCrossbow(handItem)) {
            this.useCrossbowShoot(this, 1.6F);
        }
        // The null check lets this run before the game rule is registered. Only bows and tridents
        // lose one durability point per shot, and only while the rule is on.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK) && (handItem.m_41720_() instanceof BowItem || handItem.m_41720_() instanceof TridentItem)) {
            handItem.m_41622_(1, this, living -> {
                living.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
    }

    /**
     * Melee goal with speed 1.4. It stands down when fewer than three BaseWonderlinEntity are in a
     * box grown by 32.0 on each axis, no allied tyrant is in that box, and the current target is
     * visible. Example: two wonderlins, no tyrant, visible target: can-use gives false; hidden
     * target: super decides.
     */
    static class WonderlinMeleeAttackGoal extends BravirenMeleeAttackGoal{
        private final BaseWonderlinEntity entity;

        public WonderlinMeleeAttackGoal(BaseWonderlinEntity wonderlinEntity) {
            super(wonderlinEntity, 1.4D, true);
            this.entity = wonderlinEntity;
        }
        @Override
        public boolean m_8036_() {
            List<BaseWonderlinEntity> listWonderlin = this.entity.m_9236_().m_45976_(BaseWonderlinEntity.class, this.entity.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            List<TyrantOfTheMountainRealmEntity> list = this.entity.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.entity.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            list.removeIf(mob -> !mob.m_7307_(this.entity));
            // A small group without an allied tyrant does not charge a target it can see
            if ((listWonderlin.size() < 3 && list.isEmpty()) && this.entity.m_5448_() != null){
                if (BravirenVillageEntity.canSee(this.entity, this.entity.m_5448_())){
                    return false;
                } else {
                    return super.m_8036_();
                }
            }else {
                return super.m_8036_();
            }
        }
        @Override
        public boolean m_8045_() {
            // Applies the same group-size and visibility test as m_8036_ on every continue check,
            // so a running attack stops as soon as a small group can see its target.
            List<BaseWonderlinEntity> listWonderlin = this.entity.m_9236_().m_45976_(BaseWonderlinEntity.class, this.entity.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            List<TyrantOfTheMountainRealmEntity> list = this.entity.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.entity.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            list.removeIf(mob -> !mob.m_7307_(this.entity));
            if ((listWonderlin.size() < 3 && list.isEmpty()) && this.entity.m_5448_() != null){
                if (BravirenVillageEntity.canSee(this.entity, this.entity.m_5448_())){
                    return false;
                } else {
                    return super.m_8045_();
                }
            }else {
                return super.m_8045_();
            }

        }
    }

    /**
     * Avoid goal built with range 12 and speeds 1.4 and 1.2. It runs only in exactly the case
     * where WonderlinMeleeAttackGoal refuses: a small group with no allied tyrant and a visible
     * target. In that case super decides; in every other case it returns false. Together the two
     * goals switch the mob between keeping away and closing in.
     */
    static class WonderlinAvoidGoal extends AttackAvoidEntityGoal {
        private final BaseWonderlinEntity entity;

        public WonderlinAvoidGoal(BaseWonderlinEntity wonderlinEntity) {
            super(wonderlinEntity, LivingEntity.class, 12.0F, 1.4F, 1.2D);
            this.entity = wonderlinEntity;
        }
        @Override
        public boolean m_8036_() {
            List<BaseWonderlinEntity> listWonderlin = this.entity.m_9236_().m_45976_(BaseWonderlinEntity.class, this.entity.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            List<TyrantOfTheMountainRealmEntity> list = this.entity.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.entity.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            list.removeIf(mob -> !mob.m_7307_(this.entity));
            // A small group without an allied tyrant keeps away from a target it can see
            if ((listWonderlin.size() < 3 && list.isEmpty()) && this.entity.m_5448_() != null){
                if (BravirenVillageEntity.canSee(this.entity, this.entity.m_5448_())){
                    return super.m_8036_();
                } else {
                    return false;
                }
            }else {
                return false;
            }
        }
        @Override
        public boolean m_8045_() {
            // Repeats the can-use test on every continue check, so the avoid goal ends once the
            // group grows to three or more, an allied tyrant arrives, or the target goes out of
            // sight.
            List<BaseWonderlinEntity> listWonderlin = this.entity.m_9236_().m_45976_(BaseWonderlinEntity.class, this.entity.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            List<TyrantOfTheMountainRealmEntity> list = this.entity.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.entity.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            list.removeIf(mob -> !mob.m_7307_(this.entity));
            if ((listWonderlin.size() < 3 && list.isEmpty()) && this.entity.m_5448_() != null){
                if (BravirenVillageEntity.canSee(this.entity, this.entity.m_5448_())){
                    return super.m_8045_();
                } else {
                    return false;
                }
            }else {
                return false;
            }
        }
    }

    /**
     * Returns null while m_5912_() is true, so no ambient sound plays in that state.
     */
    protected SoundEvent m_7515_() {
        if(!m_5912_()) {
            return BravirenVillageSounds.WONDERLIN_AMBIENT;
        } else {
            return null;
        }
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.WONDERLIN_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.WONDERLIN_DEATH;
    }
    public boolean m_6785_(double distance) {
        return false;
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    /**
     * Gives 0.9F for every pose and size.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 0.9F;
    }

    /**
     * While riding, the box takes the widest horizontal extent of this mob and its vehicle but
     * keeps this mob's own vertical range. Both horizontal axes then grow by sqrt(2.04) − 0.6 ≈
     * 0.828, and a second call adds 0.25 on all three axes: about 1.078 horizontally and 0.25
     * vertically in total.
     */
    protected AABB getAttackBoundingBox() {
        AABB box;
        Entity vehicle = this.m_20202_();
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            AABB ownBox = this.m_20191_();
            box = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_, Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_, Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else {
            box = this.m_20191_();
        }
        AABB inflated = box.m_82377_(Math.sqrt((double) 2.04F) - (double) 0.6F, 0.0, Math.sqrt((double) 2.04F) - (double) 0.6F);
        return inflated.m_82377_(0.25D,0.25D,0.25D);
    }
    @Override
    public boolean m_217066_(LivingEntity entity) {
        return this.getAttackBoundingBox().m_82381_(entity.m_20191_());
    }
    protected Vector3f getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float scale) {
        // Sets the attachment point at height f_20378_ plus one sixteenth scaled by scale, centred
        // on the other two axes.
        return new Vector3f(0.0F, dimensions.f_20378_ + 0.0625F * scale, 0.0F);
    }
    protected float ridingOffset(Entity entity) {
        return -0.7F;
    }
    public double m_6049_() {
        // Gives 0 when m_6162_() is true and −0.45 otherwise.
        return this.m_6162_() ? 0.0D : -0.45D;
    }
    /**
     * Returns false in this class.
     */
    public boolean canRush(){
        return false;
    }
    /** Whether the item in that hand of the mob is neither a bow nor a crossbow (its model raises a shield only then). */
    public boolean notBowCrossbow(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.Item item = entity.m_21120_(hand).m_41720_();
        return !(item instanceof net.minecraft.world.item.BowItem) && !(item instanceof net.minecraft.world.item.CrossbowItem);
    }
    public int getSpellLevel() {
        return 1;
    }
    public int m_6056_() {
        // Multiplies the inherited value by 64.
        return super.m_6056_() * 64;
    }
    /**
     * Resolves the UUID only where the level is a ServerLevel and nothing is cached yet. If the
     * lookup finds nothing, or finds a non-living entity, the method returns null and tries again
     * on the next call.
     */
    @Nullable
    public LivingEntity getNotAttackTarget() {
        if (this.notAttackTarget == null && this.notAttackTargetUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.notAttackTargetUUID);
            if (entity instanceof LivingEntity) {
                this.notAttackTarget = (LivingEntity)entity;
            }
        }

        return this.notAttackTarget;
    }
    /**
     * Keeps the cached entity and the saved UUID in step. Passing null clears both.
     */
    public void setNotAttackTarget(@Nullable LivingEntity livingEntity) {
        this.notAttackTarget = livingEntity;
        this.notAttackTargetUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }
    public boolean isWonderlinRush(){
        return this.m_20088_().m_135370_(IS_WONDERLIN_RUSH);
    }
    public void setWonderlinRush(boolean rush){
        this.m_20088_().m_135381_(IS_WONDERLIN_RUSH, rush);
    }
    /**
     * The parameter is a tick count, not a random value.
     */
    public void setAnimTick(int rand){
        this.m_20088_().m_135381_(ANIM_TICK, rand);
    }
    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    public int getBowLevel() {
        return this.m_20088_().m_135370_(BOW_LEVEL);
    }
    public void setAnimationState(String animation){
        setAnimationState(getAnimationState(animation));
    }
    public void setAnimationState(int number){
        this.f_19804_.m_135381_(ANIM_STATE, number);
    }
    /**
     * Matches through Objects.equals, so a null name is allowed. Any string other than the three
     * listed, null included, gives 0.
     */
    public int getAnimationState(String animation){
        if (Objects.equals(animation, "attack")) {
            return 1;
        }else if (Objects.equals(animation, "kick")) {
            return 2;
        }else if (Objects.equals(animation, "push")) {
            return 3;
        }
        return 0;
    }
    /**
     * Builds a new list on every call and covers only the attack, kick and push states.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(attackAnimationState);
        list.add(kickAnimationState);
        list.add(pushAnimationState);
        return list;
    }
    /**
     * Uses an identity check, so only the exact instance passed in keeps running.
     */
    public void stopMostAnimation(AnimationState exception){
        for (AnimationState animation : getAllAnimations()){
            if (animation != exception) {
                animation.m_216973_();
            }
        }
    }
    public void stopAllAnimation(){
        for (AnimationState animation : getAllAnimations()){
            animation.m_216973_();
        }
    }

    /**
     * NotAttackTarget is written only when a UUID is set. ANIM_STATE and BOW_LEVEL are not
     * written, so after a reload they start from the values defined in m_8097_.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        if (this.notAttackTargetUUID != null) {
            compoundTag.m_128362_("NotAttackTarget", this.notAttackTargetUUID);
        }
        compoundTag.m_128379_("IsWonderlinRush", this.isWonderlinRush());
        this.m_21678_(compoundTag);
        this.m_252802_(compoundTag);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        // Checks for the key first, so a missing entry leaves the current UUID as it is.
        if (compoundTag.m_128403_("NotAttackTarget")) {
            this.notAttackTargetUUID = compoundTag.m_128342_("NotAttackTarget");
        }
        this.setWonderlinRush(compoundTag.m_128471_("IsWonderlinRush"));
        this.m_147285_(this.m_9236_(), compoundTag);
        this.m_253224_(compoundTag);
    }
    protected void m_8097_() {
        super.m_8097_();
        // These defaults must be defined here before any get or set of these accessors.
        this.m_20088_().m_135372_(IS_WONDERLIN_RUSH, false);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        // Bow level 15 gives a spread of 1.0.
        this.m_20088_().m_135372_(BOW_LEVEL, 15);
    }
    /**
     * The rush check runs on both sides and for every subclass. The animation switch runs only
     * where m_5776_() is true and skips the tyrant. Codes other than 0 to 3 fall through with no
     * effect. super is called last so inherited handling still sees every change.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (IS_WONDERLIN_RUSH.equals(entityDataAccessor)){
            this.m_6210_();
        }
        if (!(this instanceof TyrantOfTheMountainRealmEntity)) {
            if (ANIM_STATE.equals(entityDataAccessor) && m_9236_().m_5776_()) {
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 -> {
                        this.stopAllAnimation();
                    }
                    case 1 -> {
                        this.attackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attackAnimationState);
                    }
                    case 2 -> {
                        this.kickAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.kickAnimationState);
                    }
                    case 3 -> {
                        this.pushAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.pushAnimationState);
                    }
                    default -> {
                    }
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The message is sent only when m_5912_() is false, there is no target, and
        // MainConfig.MobSayQuestionMark is on. Checking MAIN_HAND limits it to the main-hand call.
        // The result always comes from super.
        if (!this.m_5912_() && this.m_5448_() == null && MainConfig.MobSayQuestionMark) {
            if (!m_9236_().m_5776_()){
                if (player instanceof ServerPlayer serverPlayer){
                    if (hand == InteractionHand.MAIN_HAND){
                        serverPlayer.m_213846_(Component.m_237110_("talk.jerotesvillage.normal", new Object[]{this.m_5446_()}).m_130940_(ChatFormatting.WHITE));
                    }
                }
            }
        }
        return super.m_6071_(player, hand);
    }
    public void m_8107_(){

        super.m_8107_();
        this.m_21203_();
        this.updateNoActionTime();
        // Heals 3.0 when m_188503_(900) returns exactly 1 and f_20919_ is 0.
        if(this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }
        if (!m_9236_().m_5776_()) {
            this.m_21666_((ServerLevel) m_9236_(), true);
        }
        if (!m_9236_().m_5776_()) {
            // Clamped at zero so repeated ticks never push the count negative. Example: an attack
            // sets 8, and after eight of these ticks the next check resets ANIM_STATE to 0.
            this.setAnimTick(Math.max(0,this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !m_9236_().m_5776_()){
            this.setAnimationState(0);
        }
        // Ends the rush on m_20096_, any fluid, either collision flag, or when m_6084_() is false.
        // Navigation is stopped on every rush tick.
        if (this.isWonderlinRush()) {
            this.rushAnimationState.m_216977_(this.f_19797_);
            if (this.m_20096_() || this.isInFluidType() || this.f_19862_ || this.f_19863_ || !this.m_6084_()) {
                this.setWonderlinRush(false);
                this.rushAnimationState.m_216973_();
            }
            this.m_21573_().m_26573_();
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox());
            for (LivingEntity attack : list){
                if (!BravirenVillageEntity.FindCanNotAttack(this, attack)) {
                    if (this.m_142582_(attack)) {
                        // Leaves out another wonderlin-type mob unless one of the two is targeting
                        // the other, and leaves out any WonderlinEntity that is rushing itself.
                        if (!(attack instanceof Mob mob && BravirenVillageEntity.isWonderlin(mob.m_6095_()) && (mob.m_5448_() != this && m_5448_() != mob)) && !(attack instanceof WonderlinEntity wonderlin && wonderlin.isWonderlinRush())) {
                            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268511_), this);
                            // The last argument is this mob's m_21223_(), so the rush hit scales
                            // with that value.
                            boolean hit = BravirenVillageEntity.attackAfterCustomDamage(this, attack, damageSource, 0.0F, 2.0F, true, this.m_21223_());
                            if (hit) {
                                if (!attack.m_9236_().m_5776_()) {
                                    float anesthetizedTicks = 0;
                                    // Effect length in ticks is m_21223_() × 10 × 20. Example:
                                    // 14.0 gives 2800 ticks, plus whatever remains of an existing
                                    // anesthetized effect, all cast to int. Particles appear only
                                    // when this sum is nonzero.
                                    double anesthetizedAdds = this.m_21223_() * (10F) * 20F;
                                    if (anesthetizedAdds != 0) {
                                        if (attack.m_9236_() instanceof ServerLevel serverLevel) {
                                            serverLevel.m_8767_(BravirenVillageParticleTypes.ANESTHETIZED_VIII.get(), attack.m_20208_(0.5), attack.m_20187_(), attack.m_20262_(0.5), 3, 0.0D, 0.0D,0.0D,0.0D);
                                        }
                                    }
                                    if (attack.m_21023_(BravirenVillageMobEffects.ANESTHETIZED.get())) {
                                        anesthetizedTicks = attack.m_21124_(BravirenVillageMobEffects.ANESTHETIZED.get()).m_19557_();
                                    }
                                    if (!attack.m_9236_().f_46443_) {
                                        if (anesthetizedAdds != 0 || anesthetizedTicks != 0) {
                                            // Mobs of a machine type take the hit but get no
                                            // anesthetized effect.
                                            if (!BravirenVillageEntity.isMachine(attack.m_6095_())) {
                                                attack.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.ANESTHETIZED.get(), (int) (anesthetizedAdds + anesthetizedTicks), 0));
                                            }
                                        }
                                    }
                                }
                            }
                            // The sweep and the flag reset run whether or not the hit landed. The
                            // loop does not break, so later entities in the same list can still be
                            // struck on this tick.
                            sweepAttack(this);

                            this.setWonderlinRush(false);
                            this.rushAnimationState.m_216973_();
                        }
                    }
                }
            }
        }else {
            // Stopped on every tick without a rush, so the client pose does not linger after the
            // flag clears.
            this.rushAnimationState.m_216973_();
        }
        destroyRides(this);
        // Only non-tyrant mobs track notAttackTarget. Having a real target clears it. Without an
        // allied tyrant within 32, it is also cleared once it is visible or carries the f_19590_
        // effect that kicks and pushes apply.
        if (!(this instanceof TyrantOfTheMountainRealmEntity)) {
            List<TyrantOfTheMountainRealmEntity> listBoss = this.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            listBoss.removeIf(boss -> !boss.m_7307_(this));
            if (this.m_5448_() != null && !m_9236_().m_5776_()) {
                this.setNotAttackTarget(null);
            }
            if (this.getNotAttackTarget() != null && listBoss.isEmpty() && (BravirenVillageEntity.canSee(this, this.getNotAttackTarget()) || this.getNotAttackTarget().m_21023_(MobEffects.f_19590_)) && !m_9236_().m_5776_()) {
                this.setNotAttackTarget(null);
            }
        }
    }
    /**
     * Adds 1.1 to f_20891_ each tick while m_213856_() is above 0.5.
     */
    protected void updateNoActionTime() {
        float brightness = this.m_213856_();
        if (brightness > 0.5F) {
            this.f_20891_ += 1.1;
        }

    }
    /**
     * Runs only while the armor-break game rule is on and damage is not negative. Damage is
     * quartered, raised to at least 1, and cast to int for each ArmorItem piece. Example: 10
     * becomes 2.5, which costs 2 per piece; 2 becomes 0.5, which is raised to 1. Items that are
     * not armor take no durability loss.
     */
    protected void m_6472_(DamageSource damageSource, float damage) {
        if (m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_ARMOR_CAN_BREAK) && damage >= 0.0F) {
            damage /= 4;
            if (damage < 1) {
                damage = 1;
            }
            ItemStack stackHead = this.m_6844_(EquipmentSlot.HEAD);
            ItemStack stackChest = this.m_6844_(EquipmentSlot.CHEST);
            ItemStack stackLegs = this.m_6844_(EquipmentSlot.LEGS);
            ItemStack stackFeet = this.m_6844_(EquipmentSlot.FEET);
            // Skips armor wear only when the source is f_268468_ and either the head item's
            // m_41475_() is true or the source carries the f_268490_ tag.
            if (!damageSource.m_276093_(DamageTypes.f_268468_) || !stackHead.m_41720_().m_41475_() && !damageSource.m_269533_(DamageTypeTags.f_268490_)) {
                if (stackHead.m_41720_() instanceof ArmorItem) {
                    stackHead.m_41622_((int) damage, this, living -> {
                        living.m_21166_(EquipmentSlot.HEAD);
                    });
                }
                if (stackChest.m_41720_() instanceof ArmorItem) {
                    stackChest.m_41622_((int) damage, this, living -> {
                        living.m_21166_(EquipmentSlot.CHEST);
                    });
                }
                if (stackLegs.m_41720_() instanceof ArmorItem) {
                    stackLegs.m_41622_((int) damage, this, living -> {
                        living.m_21166_(EquipmentSlot.LEGS);
                    });
                }
                if (stackFeet.m_41720_() instanceof ArmorItem) {
                    stackFeet.m_41622_((int) damage, this, living -> {
                        living.m_21166_(EquipmentSlot.FEET);
                    });
                }

            }
        }
    }

    /**
     * The animation is set before super, so it plays even when the swing misses. A successful hit
     * also plays the attack sound and, under the melee-break rule, costs the main-hand stack one
     * point.
     */
    public boolean m_7327_(Entity entity) {
        if (this.isWonderlinRush()){
            return false;
        }
        if (!m_9236_().m_5776_()) {
            this.setAnimTick(8);
            this.setAnimationState("attack");
        }
        boolean hit = super.m_7327_(entity);
        if (hit) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.WONDERLIN_ATTACK, 1.0F, 1.0F);
            }


            if (m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_MELEE_CAN_BREAK)) {
                ItemStack hand = this.m_21205_();
                hand.m_41622_(1, this, living -> {
                    living.m_21166_(EquipmentSlot.MAINHAND);
                });
            }

        }
        return hit;
    }
    public boolean kickTarget(Entity entity){
        double resistance = 0;
        if (entity instanceof LivingEntity livingEntity){
            if (livingEntity.m_21051_(Attributes.f_22278_) != null){
                // When the attribute exists, resistance is clamped to at most 1. Scale below then
                // lies between 0 and 1, and full resistance leaves only the 0.3 and 0.35 offsets.
                resistance = Math.min(livingEntity.m_21133_(Attributes.f_22278_), 1);
            }
        }
        // Resistance stays 0 when the target is not living or lacks the attribute, giving a full
        // scale of 1.
        double scale = Math.max(0,1 - resistance);
        float damage = 0;
        // Players get a token 0.1 as the last damage argument and every other entity gets 0.
        if (entity instanceof Player){
            damage = 0.1F;
        }
        // A roll above 0.5 kicks and anything else pushes. The two differ only in animation, sound
        // and vertical push.
        if (this.m_217043_().m_188501_() > 0.5F) {
            if (!m_9236_().m_5776_()) {
                this.setAnimTick(10);
                this.setAnimationState("kick");
            }
            DamageSource damageSources = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268511_), this);
            BravirenVillageEntity.attackBegin(this, entity);
            boolean hit = BravirenVillageEntity.attackAfterCustomDamage(this, entity, damageSources, 0.0F, 1.0F, true, damage);
            if (hit) {
                if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.WONDERLIN_KICK, 1.0F, 1.0F);
                }
                if (!entity.m_9236_().f_46443_ && entity instanceof LivingEntity livingTarget) {
                    livingTarget.m_147207_(new MobEffectInstance(MobEffects.f_19590_, 200, 0), this);
                }
                entity.m_6853_(false);
                // Moves the target away along the offset from this mob: horizontal factor 1.4 ×
                // (scale + 0.3) and vertical factor 2 × (scale + 0.35). Example: a target one
                // block further along x with resistance 0.5 gains 1 × 1.4 × 0.8 = 1.12 on x.
                entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_()) * (1.4D) * (scale + 0.3D), -(this.m_20186_() - entity.m_20186_()) * (2) * (scale + 0.35D), -(this.m_20189_() - entity.m_20189_()) * (1.4D) * (scale + 0.3D)));
            }
            // notAttackTarget is cleared whether or not the kick landed.
            if (!m_9236_().m_5776_()) {
                this.setNotAttackTarget(null);
            }
            return hit;
        } else {
            if (!m_9236_().m_5776_()) {
                this.setAnimTick(10);
                this.setAnimationState("push");
            }
            DamageSource damageSources = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268511_), this);
            BravirenVillageEntity.attackBegin(this, entity);
            boolean hit = BravirenVillageEntity.attackAfterCustomDamage(this, entity, damageSources, 0.0F, 1.0F, true, damage);
            if (hit) {
                if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.WONDERLIN_PUSH, 1.0F, 1.0F);
                }
                if (!entity.m_9236_().f_46443_ && entity instanceof LivingEntity livingTarget) {
                    livingTarget.m_147207_(new MobEffectInstance(MobEffects.f_19590_, 200, 0), this);
                }
                entity.m_6853_(false);
                // Same horizontal factor as the kick, but the vertical factor is 0.5 × (scale +
                // 0.35), so a push lifts or drops the target a quarter as much.
                entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_()) * (1.4D) * (scale + 0.3D), -(this.m_20186_() - entity.m_20186_()) * (0.5D) * (scale + 0.35D), -(this.m_20189_() - entity.m_20189_()) * (1.4D) * (scale + 0.3D)));
            }
            if (!m_9236_().m_5776_()) {
                this.setNotAttackTarget(null);
            }
            return hit;

        }

    }
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Returning false skips super, so damage carrying this tag has no effect at all while
        // rushing.
        if (this.isWonderlinRush() && damageSource.m_269533_(DamageTypeTags.f_268549_)){
            return false;
        } else {
            return super.m_6469_(damageSource, amount);
        }
    }

    /**
     * Beyond self and inherited alliances, a wonderlin-type mob counts another wonderlin-type
     * entity as allied only when neither is on a team. Teamed wonderlins rely on super.
     */
    public boolean m_7307_(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity == this) {
            return true;
        } else if (super.m_7307_(entity)) {
            return true;
        } else {
            if (BravirenVillageEntity.isWonderlin(this.m_6095_())) {
                return BravirenVillageEntity.isWonderlin(entity.m_6095_()) && this.m_5647_() == null && entity.m_5647_() == null;
            } else {
                return false;
            }
        }
    }

    public boolean m_6779_(LivingEntity livingEntity) {
        // Rules out a wonderlin-type pair whose m_5647_() values are both null or the same
        // reference. Every other pair goes to super.
        if ((m_5647_() == null && livingEntity.m_5647_() == null || m_5647_() == livingEntity.m_5647_()) && BravirenVillageEntity.isWonderlin(this.m_6095_()) && BravirenVillageEntity.isWonderlin(livingEntity.m_6095_())) {
            return false;
        } else {
            return super.m_6779_(livingEntity);
        }
    }
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        RandomSource randomSource = levelAccessor.m_213780_();
        // Conversions keep their existing gear. Otherwise two random floats are drawn in a fixed
        // order, the first for the weapon and the second for the offhand.
        if (mobSpawnType != MobSpawnType.CONVERSION) {
            this.m_213945_(randomSource, difficultyInstance);
            this.m_213946_(randomSource, difficultyInstance);
            float jewelenstoneMoldChance = this.f_19796_.m_188501_();
            float jewelenstoneChance = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon(jewelenstoneMoldChance));
            this.m_8061_(EquipmentSlot.OFFHAND, this.createSpawnOffhand(jewelenstoneChance));
        }

        return super.m_6518_(levelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }
    /**
     * Ignores chance and returns a fresh Items.f_41852_ stack. createSpawnOffhand below does the
     * same.
     */
    public ItemStack createSpawnWeapon(float chance) {
        return new ItemStack(Items.f_41852_);
    }
    public ItemStack createSpawnOffhand(float chance) {
        return new ItemStack(Items.f_41852_);
    }
    /**
     * Range built by TimeUtil.m_145020_ from 20 and 39. m_6825_ draws the anger time from it using
     * this mob's random source.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);

    /**
     * Remaining anger time for the NeutralMob methods, set by m_7870_ and m_6825_.
     */
    private int remainingPersistentAngerTime;
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }
    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }
    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }
}
