/*
 * A zombie mob that carries a synced appearance (three skin flags, a giant flag, a female flag and
 * integer type and colour indexes for clothing and features) and can pass that appearance to and
 * from other mobs. When its m_214076_ override runs against a SecondRounderEntity, the victim is
 * replaced by a new zombie of this type that copies its looks and records the victim's type id in
 * initialType. Using Items.f_42436_ on a zombie with effect f_19613_ starts a countdown that
 * m_8119_ runs down each server tick; at zero, finishConversion spawns the initialType mob and
 * copies the looks back onto it. m_6518_ rolls a fresh appearance and gear only once, guarded by
 * newSpawn, while m_7380_ and m_7378_ save and restore every field.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.SkinEntity;
import com.braviren.jerotesvillage.entity.in.WickedRidiculeCallsEntity;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.jerotesvillage.goal.HelpSameFactionGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.registries.ForgeRegistries;

public class SecondRounderZombieEntity extends Zombie implements BravirenVillageEntity, SkinEntity, WickedRidiculeCallsEntity {
    /**
     * Synced flag that is true while a conversion countdown runs. m_6071_ and m_7378_ set it;
     * isConverting reads it for m_8119_, m_6785_ and m_7380_.
     */
    private static final EntityDataAccessor<Boolean> DATA_CONVERTING_ID = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Skin flags A, B and C are only stored and synced here. They are copied from a
     * SecondRounderEntity in m_214076_ and onto a SecondRounderSkeletonEntity in finishConversion.
     */
    private static final EntityDataAccessor<Boolean> DATA_SKIN_A_ID = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_B_ID = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_C_ID = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);
    /**
     * When this flag is set, setGiant changes attributes, and m_142242_ and m_6431_ pick the
     * larger hitbox and eye height.
     */
    private static final EntityDataAccessor<Boolean> GIANT = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Female flag and integer appearance indexes. Their defaults come from m_8097_, m_6518_ fills
     * them randomly on a first spawn, and conversion copies them one for one.
     */
    private static final EntityDataAccessor<Boolean> IS_FEMALE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SKIN_TYPE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SKIN_COLOR = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> EYE_TYPE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> EYE_COLOR = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAIR_TYPE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAIR_COLOR = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ADD_TYPE_1 = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ADD_TYPE_2 = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ADD_TYPE_3 = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> JACKET_TYPE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> JACKET_COLOR = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PANTS_TYPE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PANTS_COLOR = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GLOVES_TYPE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GLOVES_COLOR = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BAUBLE_TYPE_1 = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BAUBLE_TYPE_2 = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BAUBLE_TYPE_3 = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHOES_TYPE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHOES_COLOR = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAT_TYPE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAT_COLOR = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);

    /**
     * The overcoat pair is written last in every copy, save and load list. m_6518_ always sets the
     * overcoat type to 0 and only randomises its colour.
     */
    private static final EntityDataAccessor<Integer> OVERCOAT_TYPE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> OVERCOAT_COLOR = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Stays 0 until the first random appearance and gear roll has run, then becomes 1. m_6518_ and
     * m_213945_ skip their own rolls once it is non-zero, and it is saved under "NewSpawn", so a
     * reload does not re-roll.
     */
    public int newSpawn;
    /**
     * Set to true only for zombies made by m_214076_. While it is true, m_6785_, m_5884_ and
     * m_8028_ all return false.
     */
    public boolean initial;
    /**
     * Assigns f_21364_ = 10 once, before any spawn or load logic runs.
     */
    public SecondRounderZombieEntity(EntityType<? extends SecondRounderZombieEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 10;
    }

    /**
     * Decides whether newItem should replace oldItem. If either stack is a trident or an axe, or
     * both are shields, it uses its own ranking: higher m_41776_ wins; on a tie, higher
     * enchantment value wins; on a further tie, lower m_41773_ wins. Every other pair goes to the
     * inherited rule. For example, two shields with equal m_41776_ and enchantment values 5 and 10
     * give true when the new one has 10.
     */
    @Override
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        if (!(oldItem.m_41720_() instanceof TridentItem)  &&  !(newItem.m_41720_() instanceof TridentItem)) {
            if (!(oldItem.m_41720_() instanceof AxeItem)  &&  !(newItem.m_41720_() instanceof AxeItem)) {
                // The shield ladder applies only when both stacks are shields. A shield next to
                // any other item falls through to the inherited rule at the else branch.
                if (oldItem.m_41720_() instanceof ShieldItem  &&  newItem.m_41720_() instanceof ShieldItem) {
                    if (newItem.m_41776_() > oldItem.m_41776_()) {
                        return true;
                    } else if (newItem.m_41776_() == oldItem.m_41776_() &&  newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                        return true;
                    } else if (newItem.m_41776_() == oldItem.m_41776_() &&  newItem.m_41773_() < oldItem.m_41773_()) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    // Reached only when neither stack is a trident or an axe and they are not both
                    // shields.
                    return super.m_7808_(newItem, oldItem);
                }
            } else {
                // Same three-step ranking as the shield branch, but it runs when either stack is
                // an axe, whatever the other stack is.
                if (newItem.m_41776_() > oldItem.m_41776_()) {
                    return true;
                } else if (newItem.m_41776_() == oldItem.m_41776_() &&  newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                    return true;
                } else if (newItem.m_41776_() == oldItem.m_41776_() &&  newItem.m_41773_() < oldItem.m_41773_()) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            // Same ranking again, run when either stack is a trident. This check comes before the
            // axe and shield checks, so a trident paired with an axe ends up here.
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            } else if (newItem.m_41776_() == oldItem.m_41776_() &&  newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                return true;
            } else if (newItem.m_41776_() == oldItem.m_41776_() &&  newItem.m_41773_() < oldItem.m_41773_()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Refuses two specific items outright, Items.f_42499_ and Items.f_151056_. Any other stack is
     * decided by the inherited check.
     */
    @Override
    public boolean m_7243_(ItemStack itemStack) {
        if (itemStack.m_150930_(Items.f_42499_)) {
            return false;
        } else if (itemStack.m_150930_(Items.f_151056_)) {
            return false;
        } else {
            return super.m_7243_(itemStack);
        }
    }
    /**
     * Builds the base attribute set from Mob.m_21552_. The 35.0 set on f_22276_ and the 3.0 set on
     * f_22281_ are the same values setGiant(false) restores, so toggling giant off returns this
     * mob to these base numbers.
     */
    public static AttributeSupplier.Builder m_34328_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.26);
        builder = builder.m_22268_(Attributes.f_22276_, 35.0);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0);
        builder = builder.m_22268_(Attributes.f_22277_, 35.0);
        // f_22287_ is set to -1.0 here and again in m_6518_ after the inherited spawn setup runs.
        builder = builder.m_22268_(Attributes.f_22287_, -1.0);
        return builder;
    }

    /**
     * Adds target goals after the inherited ones. The two helper goals share priority 1 and take
     * any LivingEntity, because the lambda accepts any instance. Attacking the nearest
     * SecondRounderEntity comes next at priority 2, and a lower number wins in the goal selector.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21346_.m_25352_(1, new HelpSameFactionGoal(this, LivingEntity.class, false, false, livingEntity -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, livingEntity -> {
            return livingEntity instanceof LivingEntity;
        }));
        // The false argument is passed through unchanged to NearestAttackableTargetGoal.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, SecondRounderEntity.class, false));
    }

    /**
     * Adds two extra conditions to the inherited distance check: a converting zombie or an initial
     * zombie always returns false here, whatever the distance.
     */
    public boolean m_6785_(double distance) {
        return super.m_6785_(distance) && !this.isConverting() && !this.isInitial();
    }

    /**
     * Always false for this type, whatever the state.
     */
    protected boolean m_7593_() {
        return false;
    }

    public boolean isConverting() {
        return this.m_20088_().m_135370_(DATA_CONVERTING_ID);
    }

    /**
     * Returns false for an initial zombie and otherwise the inherited result.
     */
    protected boolean m_5884_() {
        if (this.isInitial()) {
            return false;
        } else {
            return super.m_5884_();
        }
    }

    /**
     * Returns false for an initial zombie and otherwise the inherited m_5884_ result.
     */
    protected boolean m_8028_() {
        if (this.isInitial()) {
            return false;
        } else {
            return super.m_5884_();
        }
    }

    /**
     * Giants get a custom box and everyone else keeps the inherited box.
     */
    @Override
    protected AABB m_142242_() {
        if (this.isGiant()) {
            // The centre is raised by 1.7, exactly half of the 3.4 height argument, and the two
            // 1.05 arguments set the horizontal size.
            return AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 1.7, this.m_20189_()), (double) 1.05F, (double) 3.4F, (double) 1.05F);
        } else {
            return super.m_142242_();
        }
    }

    /**
     * Fixed eye heights with no use of pose or dimensions: 3.05 for a giant and 1.9 otherwise.
     * When m_6162_ is true they drop to 1.63 and 1.0.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        if (this.isGiant()) {
            return this.m_6162_() ? 1.63F : 3.05F;
        } else {
            return this.m_6162_() ? 1.0F : 1.9F;
        }
    }

    /**
     * Ends a conversion. It snapshots every appearance value, creates a mob of the type named by
     * initialType, and copies the matching subset onto it. m_8119_ calls it once
     * zombieConversionTime reaches zero or below.
     */
    private void finishConversion(ServerLevel serverLevel) {
        boolean blSkinA = this.isSkinA();
        boolean blSkinB = this.isSkinB();
        boolean blSkinC = this.isSkinC();
        boolean blGiant = this.isGiant();
        boolean getFemale = this.IsFemale();
        int getSkinType = this.SkinType();
        int getSkinColor = this.SkinColor();
        int getEyeType = this.EyeType();
        int getEyeColor = this.EyeColor();
        int getAddType_1 = this.AddType_1();
        int getAddType_2 = this.AddType_2();
        int getAddType_3 = this.AddType_3();
        int getHairType = this.HairType();
        int getHairColor = this.HairColor();
        int getJacketType = this.JacketType();
        int getJacketColor = this.JacketColor();
        int getPantsType = this.PantsType();
        int getPantsColor = this.PantsColor();
        int getGlovesType = this.GlovesType();
        int getGlovesColor = this.GlovesColor();
        int getBaubleType_1 = this.BaubleType_1();
        int getBaubleType_2 = this.BaubleType_2();
        int getBaubleType_3 = this.BaubleType_3();
        int getShoesType = this.ShoesType();
        int getShoesColor = this.ShoesColor();
        int getHatType = this.HatType();
        int getHatColor = this.HatColor();
        int getOvercoatType = this.OvercoatType();
        int getOvercoatColor = this.OvercoatColor();
        // initialType must be a "namespace:path" string that ResourceLocation accepts. It comes
        // from the field default, from m_214076_, or from the saved "InitialType" key.
        EntityType mobEntityType = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(initialType));
        // The true argument is passed as given. The result is null-checked because m_21406_ can
        // return no mob.
        Mob mob = this.m_21406_(mobEntityType, true);
        if (mob != null) {
            // The new mob runs its own spawn setup with CONVERSION before any looks are copied, so
            // the copied values overwrite whatever that setup produced.
            mob.m_6518_(serverLevel, serverLevel.m_6436_(mob.m_20183_()), MobSpawnType.CONVERSION, (SpawnGroupData) null, (CompoundTag) null);
            // A SecondRounderEntity gets the full clothing and feature set plus the giant flag,
            // and effect f_19604_ for 200 ticks at amplifier 0. The three skin flags are not
            // copied on this path.
            if (mob instanceof SecondRounderEntity) {
                SecondRounderEntity secondRounder = (SecondRounderEntity) mob;
                secondRounder.newSpawn = 1;
                secondRounder.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
                secondRounder.setFemale(getFemale);
                secondRounder.setSkinType(getSkinType);
                secondRounder.setSkinColor(getSkinColor);
                secondRounder.setEyeType(getEyeType);
                secondRounder.setEyeColor(getEyeColor);
                secondRounder.setAddType_1(getAddType_1);
                secondRounder.setAddType_2(getAddType_2);
                secondRounder.setAddType_3(getAddType_3);
                secondRounder.setHairType(getHairType);
                secondRounder.setHairColor(getHairColor);
                secondRounder.setJacketType(getJacketType);
                secondRounder.setJacketColor(getJacketColor);
                secondRounder.setPantsType(getPantsType);
                secondRounder.setPantsColor(getPantsColor);
                secondRounder.setGlovesType(getGlovesType);
                secondRounder.setGlovesColor(getGlovesColor);
                secondRounder.setBaubleType_1(getBaubleType_1);
                secondRounder.setBaubleType_2(getBaubleType_2);
                secondRounder.setBaubleType_3(getBaubleType_3);
                secondRounder.setShoesType(getShoesType);
                secondRounder.setShoesColor(getShoesColor);
                secondRounder.setHatType(getHatType);
                secondRounder.setHatColor(getHatColor);
                secondRounder.setOvercoatType(getOvercoatType);
                secondRounder.setOvercoatColor(getOvercoatColor);
                secondRounder.setGiant(blGiant);
            }
            // This check is separate from the one above. A SecondRounderSkeletonEntity gets only
            // skins A, B and C plus the giant flag, along with three effects lasting 12000 ticks
            // each at amplifier 3.
            if (mob instanceof SecondRounderSkeletonEntity) {
                SecondRounderSkeletonEntity secondRounderSkeleton = (SecondRounderSkeletonEntity) mob;
                secondRounderSkeleton.newSpawn = 1;
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 12000, 3));
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 12000, 3));
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 12000, 3));
                secondRounderSkeleton.setSkinA(blSkinA);
                secondRounderSkeleton.setSkinB(blSkinB);
                secondRounderSkeleton.setSkinC(blSkinC);
                secondRounderSkeleton.setGiant(blGiant);
            }
        }
        // Level event 1027 is played at this zombie's position unless m_20067_ is true.
        if (!this.m_20067_()) {
            serverLevel.m_5898_((Player) null, 1027, this.m_20183_(), 0);
        }
        // The Forge conversion event fires even if no mob was created, in which case mob is null.
        ForgeEventFactory.onLivingConvert(this, mob);
    }

    /**
     * Runs the inherited logic first and keeps its result. If the victim is a SecondRounderEntity,
     * it also converts that victim into a SECOND_ROUNDER_ZOMBIE that carries its looks and its
     * type id, then returns false once that zombie exists.
     */
    public boolean m_214076_(ServerLevel serverLevel, LivingEntity livingEntity) {
        // This zombie's PlayerTeam is read before any conversion so the new zombie can join the
        // same team.
        PlayerTeam teams = (PlayerTeam) this.m_5647_();
        boolean converted = super.m_214076_(serverLevel, livingEntity);
        // Every other victim type keeps whatever the inherited call returned.
        if (livingEntity instanceof SecondRounderEntity) {
            SecondRounderEntity secondRounder = (SecondRounderEntity)livingEntity;
            Boolean blSkinA = secondRounder.isSkinA();
            Boolean blSkinB = secondRounder.isSkinB();
            Boolean blSkinC = secondRounder.isSkinC();
            Boolean blGiant = secondRounder.isGiant();
            boolean getFemale = secondRounder.IsFemale();
            int getSkinType = secondRounder.SkinType();
            int getSkinColor = secondRounder.SkinColor();
            int getEyeType = secondRounder.EyeType();
            int getEyeColor = secondRounder.EyeColor();
            int getAddType_1 = secondRounder.AddType_1();
            int getAddType_2 = secondRounder.AddType_2();
            int getAddType_3 = secondRounder.AddType_3();
            int getHairType = secondRounder.HairType();
            int getHairColor = secondRounder.HairColor();
            int getJacketType = secondRounder.JacketType();
            int getJacketColor = secondRounder.JacketColor();
            int getPantsType = secondRounder.PantsType();
            int getPantsColor = secondRounder.PantsColor();
            int getGlovesType = secondRounder.GlovesType();
            int getGlovesColor = secondRounder.GlovesColor();
            int getBaubleType_1 = secondRounder.BaubleType_1();
            int getBaubleType_2 = secondRounder.BaubleType_2();
            int getBaubleType_3 = secondRounder.BaubleType_3();
            int getShoesType = secondRounder.ShoesType();
            int getShoesColor = secondRounder.ShoesColor();
            int getHatType = secondRounder.HatType();
            int getHatColor = secondRounder.HatColor();
            int getOvercoatType = secondRounder.OvercoatType();
            int getOvercoatColor = secondRounder.OvercoatColor();
            // The type string is rewritten into registry form for finishConversion to read later.
            // For example, "entity.modid.name" loses its leading "entity." to become "modid.name",
            // and then its first dot becomes a colon, giving "modid:name".
            String string = secondRounder.m_6095_().toString();
            String cleanedEntityType = string.replaceFirst("^entity\\.", "").replaceFirst("\\.", ":");
            // The victim itself is the one converted, so the new zombie belongs to the victim. The
            // true argument is passed as given.
            SecondRounderZombieEntity secondRounderZombie = secondRounder.m_21406_(BravirenVillageEntityType.SECOND_ROUNDER_ZOMBIE.get(), true);
            if (secondRounderZombie != null) {
                // Only runs when this zombie had a team. The new zombie is added through the level
                // scoreboard under its m_20149_ value.
                if (teams != null) {
                    serverLevel.m_6188_().m_6546_(secondRounderZombie.m_20149_(), teams);
                }
                // This call uses CONVERSION before newSpawn is set, so m_6518_ takes its
                // conversion branch and skips the random appearance roll. The values copied below
                // then define the looks.
                secondRounderZombie.m_6518_(serverLevel, serverLevel.m_6436_(secondRounderZombie.m_20183_()), MobSpawnType.CONVERSION, (SpawnGroupData)null, (CompoundTag)null);
                secondRounderZombie.newSpawn = 1;
                // Marking the zombie initial blocks the three checks gated by isInitial.
                // initialType records what finishConversion should spawn later.
                secondRounderZombie.initial = true;
                secondRounderZombie.initialType = cleanedEntityType;
                secondRounderZombie.setFemale(getFemale);
                secondRounderZombie.setSkinType(getSkinType);
                secondRounderZombie.setSkinColor(getSkinColor);
                secondRounderZombie.setEyeType(getEyeType);
                secondRounderZombie.setEyeColor(getEyeColor);
                secondRounderZombie.setAddType_1(getAddType_1);
                secondRounderZombie.setAddType_2(getAddType_2);
                secondRounderZombie.setAddType_3(getAddType_3);
                secondRounderZombie.setHairType(getHairType);
                secondRounderZombie.setHairColor(getHairColor);
                secondRounderZombie.setJacketType(getJacketType);
                secondRounderZombie.setJacketColor(getJacketColor);
                secondRounderZombie.setPantsType(getPantsType);
                secondRounderZombie.setPantsColor(getPantsColor);
                secondRounderZombie.setGlovesType(getGlovesType);
                secondRounderZombie.setGlovesColor(getGlovesColor);
                secondRounderZombie.setBaubleType_1(getBaubleType_1);
                secondRounderZombie.setBaubleType_2(getBaubleType_2);
                secondRounderZombie.setBaubleType_3(getBaubleType_3);
                secondRounderZombie.setShoesType(getShoesType);
                secondRounderZombie.setShoesColor(getShoesColor);
                secondRounderZombie.setHatType(getHatType);
                secondRounderZombie.setHatColor(getHatColor);
                secondRounderZombie.setOvercoatType(getOvercoatType);
                secondRounderZombie.setOvercoatColor(getOvercoatColor);
                secondRounderZombie.setSkinA(blSkinA);
                secondRounderZombie.setSkinB(blSkinB);
                secondRounderZombie.setSkinC(blSkinC);
                secondRounderZombie.setGiant(blGiant);
                // Level event 1026 plays at the attacker's position, not the victim's, unless this
                // zombie's m_20067_ is true.
                if (!this.m_20067_()) {
                    serverLevel.m_5898_((Player)null, 1026, this.m_20183_(), 0);
                }
                // Reports false to the caller once the custom conversion has happened, whatever
                // the inherited call returned.
                converted = false;
                ForgeEventFactory.onLivingConvert(this, secondRounderZombie);
            }
        }
        return converted;
    }

    /**
     * Returns how many ticks the countdown drops this tick. The normal step is 1. On about 1% of
     * ticks it scans nearby blocks, and each Blocks.f_50183_ block or BedBlock found adds 1 with a
     * 30% chance.
     */
    private int getConversionProgress() {
        int progress = 1;
        // The scan runs only on this 1% roll, which keeps the 512-position block lookup rare.
        if (this.f_19796_.m_188501_() < 0.01F) {
            int found = 0;
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();

            // Each axis covers integer position minus 4 up to plus 3, which is 8 values, so the
            // cube holds 8 x 8 x 8 = 512 positions. All three loops stop as soon as 14 matches are
            // found.
            for(int x = (int)this.m_20185_() - 4; x < (int)this.m_20185_() + 4 && found < 14; ++x) {
                for(int y = (int)this.m_20186_() - 4; y < (int)this.m_20186_() + 4 && found < 14; ++y) {
                    for(int z = (int)this.m_20189_() - 4; z < (int)this.m_20189_() + 4 && found < 14; ++z) {
                        BlockState blockstate = this.m_9236_().m_8055_(mutableBlockPos.m_122178_(x, y, z));
                        // A match counts toward the 14-match cap whether or not its 30% roll adds
                        // progress.
                        if (blockstate.m_60713_(Blocks.f_50183_) || blockstate.m_60734_() instanceof BedBlock) {
                            if (this.f_19796_.m_188501_() < 0.3F) {
                                ++progress;
                            }

                            ++found;
                        }
                    }
                }
            }
        }

        // Ranges from 1 up to 15. With 14 matches and every roll succeeding, the result is 1 + 14
        // = 15, so the tick drops the countdown by 15 instead of 1.
        return progress;
    }

    /**
     * Applies four effects for 5 ticks each at amplifier 0, naming this mob as their source. It
     * does nothing when the level's m_5776_ check is true, and the isAttacker argument plays no
     * part.
     */
    public void addInWickedRidiculeNight(boolean isAttacker) {
        if (!this.m_9236_().m_5776_()) {
            this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.DEEP_BLESS.get(), 5, 0), this);
            this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get(), 5, 0), this);
            this.m_147207_(new MobEffectInstance(MobEffects.f_19600_, 5, 0), this);
            this.m_147207_(new MobEffectInstance(MobEffects.f_19606_, 5, 0), this);
        }
    }

    /**
     * Each getter reads its synced entry directly, so it reflects the latest value written by a
     * setter, by m_7378_ or by m_8097_.
     */
    public boolean isSkinA() {
        return this.m_20088_().m_135370_(DATA_SKIN_A_ID);
    }

    @Override
    public boolean isSkinB() {
        return this.m_20088_().m_135370_(DATA_SKIN_B_ID);
    }

    public boolean isSkinC() {
        return this.m_20088_().m_135370_(DATA_SKIN_C_ID);
    }

    public boolean isGiant() {
        return this.m_20088_().m_135370_(GIANT);
    }

    /**
     * Setters only write the synced entry. The five boolean entries also trigger m_6210_ through
     * m_7350_ when they change.
     */
    public void setSkinA(boolean skinA) {
        this.m_20088_().m_135381_(DATA_SKIN_A_ID, skinA);
    }

    public void setSkinB(boolean skinB) {
        this.m_20088_().m_135381_(DATA_SKIN_B_ID, skinB);
    }

    public void setSkinC(boolean skinC) {
        this.m_20088_().m_135381_(DATA_SKIN_C_ID, skinC);
    }

    /**
     * Writes the flag, then moves attributes between two fixed sets. A giant gets 70 on f_22276_,
     * health set to 70, 7.0 on f_22281_ and 1.1 for m_274367_. A non-giant gets 35, 3.0 and 0.6,
     * and its current health is left as it was.
     */
    public void setGiant(boolean giant) {
        this.m_20088_().m_135381_(GIANT, giant);
        if (giant) {
            // Because this branch sets health to 70, m_7378_ re-reads the saved health afterwards.
            this.m_21051_(Attributes.f_22276_).m_22100_(70);
            this.m_21153_(70);
            this.m_21051_(Attributes.f_22281_).m_22100_(7.0);
            this.m_274367_(1.1F);
        } else {
            // These two numbers match the base values from m_34328_.
            this.m_21051_(Attributes.f_22276_).m_22100_(35);
            this.m_21051_(Attributes.f_22281_).m_22100_(3.0);
            this.m_274367_(0.6F);
        }
    }

    /**
     * Default target type for finishConversion. m_214076_ replaces it with the victim's cleaned
     * type id, and m_7378_ replaces it with the saved "InitialType".
     */
    public String initialType = "jerotesvillage:second_rounder_skeleton";

    /**
     * Plain accessor for the initial field. It is not synced, so its value on the client depends
     * on its own state.
     */
    public boolean isInitial() {
        return this.initial;
    }

    public String getInitialType() {
        return this.initialType;
    }

    /**
     * Read by m_214076_ on the victim side and by finishConversion when building the copied state.
     */
    @Override
    public boolean IsFemale() {
        return this.m_20088_().m_135370_(IS_FEMALE);
    }

    public void setFemale(boolean female) {
        this.m_20088_().m_135381_(IS_FEMALE, female);
    }

    @Override
    public int SkinType() {
        return this.m_20088_().m_135370_(SKIN_TYPE);
    }

    public void setSkinType(int skinType) {
        this.m_20088_().m_135381_(SKIN_TYPE, skinType);
    }

    @Override
    public int SkinColor() {
        return this.m_20088_().m_135370_(SKIN_COLOR);
    }

    public void setSkinColor(int skinColor) {
        this.m_20088_().m_135381_(SKIN_COLOR, skinColor);
    }

    @Override
    public int EyeType() {
        return this.m_20088_().m_135370_(EYE_TYPE);
    }

    public void setEyeType(int eyeType) {
        this.m_20088_().m_135381_(EYE_TYPE, eyeType);
    }

    @Override
    public int EyeColor() {
        return this.m_20088_().m_135370_(EYE_COLOR);
    }

    public void setEyeColor(int eyeColor) {
        this.m_20088_().m_135381_(EYE_COLOR, eyeColor);
    }

    @Override
    public int HairType() {
        return this.m_20088_().m_135370_(HAIR_TYPE);
    }

    public void setHairType(int hairType) {
        this.m_20088_().m_135381_(HAIR_TYPE, hairType);
    }

    @Override
    public int HairColor() {
        return this.m_20088_().m_135370_(HAIR_COLOR);
    }

    public void setHairColor(int hairColor) {
        this.m_20088_().m_135381_(HAIR_COLOR, hairColor);
    }

    @Override
    public int AddType_1() {
        return this.m_20088_().m_135370_(ADD_TYPE_1);
    }

    public void setAddType_1(int addType1) {
        this.m_20088_().m_135381_(ADD_TYPE_1, addType1);
    }

    @Override
    public int AddType_2() {
        return this.m_20088_().m_135370_(ADD_TYPE_2);
    }

    public void setAddType_2(int addType2) {
        this.m_20088_().m_135381_(ADD_TYPE_2, addType2);
    }

    @Override
    public int AddType_3() {
        return this.m_20088_().m_135370_(ADD_TYPE_3);
    }

    public void setAddType_3(int addType3) {
        this.m_20088_().m_135381_(ADD_TYPE_3, addType3);
    }

    @Override
    public int JacketType() {
        return this.m_20088_().m_135370_(JACKET_TYPE);
    }

    public void setJacketType(int jacketType) {
        this.m_20088_().m_135381_(JACKET_TYPE, jacketType);
    }

    @Override
    public int JacketColor() {
        return this.m_20088_().m_135370_(JACKET_COLOR);
    }

    public void setJacketColor(int jacketColor) {
        this.m_20088_().m_135381_(JACKET_COLOR, jacketColor);
    }

    @Override
    public int PantsType() {
        return this.m_20088_().m_135370_(PANTS_TYPE);
    }

    public void setPantsType(int pantsType) {
        this.m_20088_().m_135381_(PANTS_TYPE, pantsType);
    }

    @Override
    public int PantsColor() {
        return this.m_20088_().m_135370_(PANTS_COLOR);
    }

    public void setPantsColor(int pantsColor) {
        this.m_20088_().m_135381_(PANTS_COLOR, pantsColor);
    }

    @Override
    public int GlovesType() {
        return this.m_20088_().m_135370_(GLOVES_TYPE);
    }

    public void setGlovesType(int glovesType) {
        this.m_20088_().m_135381_(GLOVES_TYPE, glovesType);
    }

    @Override
    public int GlovesColor() {
        return this.m_20088_().m_135370_(GLOVES_COLOR);
    }

    public void setGlovesColor(int glovesColor) {
        this.m_20088_().m_135381_(GLOVES_COLOR, glovesColor);
    }

    @Override
    public int BaubleType_1() {
        return this.m_20088_().m_135370_(BAUBLE_TYPE_1);
    }

    public void setBaubleType_1(int baubleType1) {
        this.m_20088_().m_135381_(BAUBLE_TYPE_1, baubleType1);
    }

    @Override
    public int BaubleType_2() {
        return this.m_20088_().m_135370_(BAUBLE_TYPE_2);
    }

    public void setBaubleType_2(int baubleType2) {
        this.m_20088_().m_135381_(BAUBLE_TYPE_2, baubleType2);
    }

    @Override
    public int BaubleType_3() {
        return this.m_20088_().m_135370_(BAUBLE_TYPE_3);
    }

    public void setBaubleType_3(int baubleType3) {
        this.m_20088_().m_135381_(BAUBLE_TYPE_3, baubleType3);
    }

    @Override
    public int ShoesType() {
        return this.m_20088_().m_135370_(SHOES_TYPE);
    }

    public void setShoesType(int shoesType) {
        this.m_20088_().m_135381_(SHOES_TYPE, shoesType);
    }

    @Override
    public int ShoesColor() {
        return this.m_20088_().m_135370_(SHOES_COLOR);
    }

    public void setShoesColor(int shoesColor) {
        this.m_20088_().m_135381_(SHOES_COLOR, shoesColor);
    }

    @Override
    public int HatType() {
        return this.m_20088_().m_135370_(HAT_TYPE);
    }

    public void setHatType(int hatType) {
        this.m_20088_().m_135381_(HAT_TYPE, hatType);
    }

    @Override
    public int HatColor() {
        return this.m_20088_().m_135370_(HAT_COLOR);
    }

    public void setHatColor(int hatColor) {
        this.m_20088_().m_135381_(HAT_COLOR, hatColor);
    }

    @Override
    public int OvercoatType() {
        return this.m_20088_().m_135370_(OVERCOAT_TYPE);
    }

    public void setOvercoatType(int overcoatType) {
        this.m_20088_().m_135381_(OVERCOAT_TYPE, overcoatType);
    }

    @Override
    public int OvercoatColor() {
        return this.m_20088_().m_135370_(OVERCOAT_COLOR);
    }

    public void setOvercoatColor(int overcoatColor) {
        this.m_20088_().m_135381_(OVERCOAT_COLOR, overcoatColor);
    }

    /**
     * Saves newSpawn, initial, initialType, a countdown marker and every appearance value. Each
     * key written here matches one that m_7378_ reads.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("NewSpawn", newSpawn);
        compoundTag.m_128379_("Initial", this.initial);
        compoundTag.m_128359_("InitialType", this.initialType);
        // -1 stands for not converting. m_7378_ only restores a countdown when it finds a value
        // above -1.
        compoundTag.m_128405_("ConversionTime", this.isConverting() ? this.zombieConversionTime : -1);
        compoundTag.m_128379_("IsSkinA", this.isSkinA());
        compoundTag.m_128379_("IsSkinB", this.isSkinB());
        compoundTag.m_128379_("IsSkinC", this.isSkinC());
        compoundTag.m_128379_("IsGiant", this.isGiant());
        compoundTag.m_128379_("IsFemale", this.IsFemale());
        compoundTag.m_128405_("SkinType", this.SkinType());
        compoundTag.m_128405_("SkinColor", this.SkinColor());
        compoundTag.m_128405_("EyeType", this.EyeType());
        compoundTag.m_128405_("EyeColor", this.EyeColor());
        compoundTag.m_128405_("HairType", this.HairType());
        compoundTag.m_128405_("HairColor", this.HairColor());
        compoundTag.m_128405_("AddType_1", this.AddType_1());
        compoundTag.m_128405_("AddType_2", this.AddType_2());
        compoundTag.m_128405_("AddType_3", this.AddType_3());
        compoundTag.m_128405_("JacketType", this.JacketType());
        compoundTag.m_128405_("JacketColor", this.JacketColor());
        compoundTag.m_128405_("PantsType", this.PantsType());
        compoundTag.m_128405_("PantsColor", this.PantsColor());
        compoundTag.m_128405_("GlovesType", this.GlovesType());
        compoundTag.m_128405_("GlovesColor", this.GlovesColor());
        compoundTag.m_128405_("BaubleType_1", this.BaubleType_1());
        compoundTag.m_128405_("BaubleType_2", this.BaubleType_2());
        compoundTag.m_128405_("BaubleType_3", this.BaubleType_3());
        compoundTag.m_128405_("ShoesType", this.ShoesType());
        compoundTag.m_128405_("ShoesColor", this.ShoesColor());
        compoundTag.m_128405_("HatType", this.HatType());
        compoundTag.m_128405_("HatColor", this.HatColor());
        compoundTag.m_128405_("OvercoatType", this.OvercoatType());
        compoundTag.m_128405_("OvercoatColor", this.OvercoatColor());
    }

    /**
     * Restores state after the inherited load. The appearance keys are each guarded by a presence
     * check, so a missing key keeps the m_8097_ default. NewSpawn, Initial and InitialType are
     * read without a guard.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.newSpawn = compoundTag.m_128451_("NewSpawn");
        this.initial = compoundTag.m_128471_("Initial");
        this.initialType = compoundTag.m_128461_("InitialType");
        // A saved value of 0 or more restarts the countdown at that value and sets the converting
        // flag, so m_8119_ carries on from where the save stopped.
        if (compoundTag.m_128425_("ConversionTime", 99) && compoundTag.m_128451_("ConversionTime") > -1) {
            this.zombieConversionTime = compoundTag.m_128451_("ConversionTime");
            this.m_20088_().m_135381_(DATA_CONVERTING_ID, true);
        }
        // Every appearance key below is applied through its setter, so GIANT also re-applies its
        // attribute changes.
        if (compoundTag.m_128441_("IsSkinA")) {
            this.setSkinA(compoundTag.m_128471_("IsSkinA"));
        }
        if (compoundTag.m_128441_("IsSkinB")) {
            this.setSkinB(compoundTag.m_128471_("IsSkinB"));
        }
        if (compoundTag.m_128441_("IsSkinC")) {
            this.setSkinC(compoundTag.m_128471_("IsSkinC"));
        }
        if (compoundTag.m_128441_("IsGiant")) {
            this.setGiant(compoundTag.m_128471_("IsGiant"));
            // setGiant heals a giant to 70, so the saved health is read again over it.
            if (compoundTag.m_128425_("Health", 99)) {
                this.m_21153_(compoundTag.m_128457_("Health"));
            }
        }
        if (compoundTag.m_128441_("IsFemale")) {
            this.setFemale(compoundTag.m_128471_("IsFemale"));
        }
        if (compoundTag.m_128441_("SkinType")) {
            this.setSkinType(compoundTag.m_128451_("SkinType"));
        }
        if (compoundTag.m_128441_("SkinColor")) {
            this.setSkinColor(compoundTag.m_128451_("SkinColor"));
        }
        if (compoundTag.m_128441_("EyeType")) {
            this.setEyeType(compoundTag.m_128451_("EyeType"));
        }
        if (compoundTag.m_128441_("EyeColor")) {
            this.setEyeColor(compoundTag.m_128451_("EyeColor"));
        }
        if (compoundTag.m_128441_("HairType")) {
            this.setHairType(compoundTag.m_128451_("HairType"));
        }
        if (compoundTag.m_128441_("HairColor")) {
            this.setHairColor(compoundTag.m_128451_("HairColor"));
        }
        if (compoundTag.m_128441_("AddType_1")) {
            this.setAddType_1(compoundTag.m_128451_("AddType_1"));
        }
        if (compoundTag.m_128441_("AddType_2")) {
            this.setAddType_2(compoundTag.m_128451_("AddType_2"));
        }
        if (compoundTag.m_128441_("AddType_3")) {
            this.setAddType_3(compoundTag.m_128451_("AddType_3"));
        }
        if (compoundTag.m_128441_("JacketType")) {
            this.setJacketType(compoundTag.m_128451_("JacketType"));
        }
        if (compoundTag.m_128441_("JacketColor")) {
            this.setJacketColor(compoundTag.m_128451_("JacketColor"));
        }
        if (compoundTag.m_128441_("PantsType")) {
            this.setPantsType(compoundTag.m_128451_("PantsType"));
        }
        if (compoundTag.m_128441_("PantsColor")) {
            this.setPantsColor(compoundTag.m_128451_("PantsColor"));
        }
        if (compoundTag.m_128441_("GlovesType")) {
            this.setGlovesType(compoundTag.m_128451_("GlovesType"));
        }
        if (compoundTag.m_128441_("GlovesColor")) {
            this.setGlovesColor(compoundTag.m_128451_("GlovesColor"));
        }
        if (compoundTag.m_128441_("BaubleType_1")) {
            this.setBaubleType_1(compoundTag.m_128451_("BaubleType_1"));
        }
        if (compoundTag.m_128441_("BaubleType_2")) {
            this.setBaubleType_2(compoundTag.m_128451_("BaubleType_2"));
        }
        if (compoundTag.m_128441_("BaubleType_3")) {
            this.setBaubleType_3(compoundTag.m_128451_("BaubleType_3"));
        }
        if (compoundTag.m_128441_("ShoesType")) {
            this.setShoesType(compoundTag.m_128451_("ShoesType"));
        }
        if (compoundTag.m_128441_("ShoesColor")) {
            this.setShoesColor(compoundTag.m_128451_("ShoesColor"));
        }
        if (compoundTag.m_128441_("HatType")) {
            this.setHatType(compoundTag.m_128451_("HatType"));
        }
        if (compoundTag.m_128441_("HatColor")) {
            this.setHatColor(compoundTag.m_128451_("HatColor"));
        }
        if (compoundTag.m_128441_("OvercoatType")) {
            this.setOvercoatType(compoundTag.m_128451_("OvercoatType"));
        }
        if (compoundTag.m_128441_("OvercoatColor")) {
            this.setOvercoatColor(compoundTag.m_128451_("OvercoatColor"));
        }
    }

    /**
     * Registers every synced entry with its default. Booleans start false. Most type and colour
     * indexes start at 1, and the add, gloves, bauble, hat and overcoat types start at 0.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(DATA_CONVERTING_ID, false);
        this.m_20088_().m_135372_(DATA_SKIN_A_ID, false);
        this.m_20088_().m_135372_(DATA_SKIN_B_ID, false);
        this.m_20088_().m_135372_(DATA_SKIN_C_ID, false);
        this.m_20088_().m_135372_(GIANT, false);
        this.m_20088_().m_135372_(IS_FEMALE, false);
        this.m_20088_().m_135372_(SKIN_TYPE, 1);
        this.m_20088_().m_135372_(SKIN_COLOR, 1);
        this.m_20088_().m_135372_(EYE_TYPE, 1);
        this.m_20088_().m_135372_(EYE_COLOR, 1);
        this.m_20088_().m_135372_(HAIR_TYPE, 1);
        this.m_20088_().m_135372_(HAIR_COLOR, 1);
        this.m_20088_().m_135372_(ADD_TYPE_1, 0);
        this.m_20088_().m_135372_(ADD_TYPE_2, 0);
        this.m_20088_().m_135372_(ADD_TYPE_3, 0);
        this.m_20088_().m_135372_(JACKET_TYPE, 1);
        this.m_20088_().m_135372_(JACKET_COLOR, 1);
        this.m_20088_().m_135372_(PANTS_TYPE, 1);
        this.m_20088_().m_135372_(PANTS_COLOR, 1);
        this.m_20088_().m_135372_(GLOVES_TYPE, 0);
        this.m_20088_().m_135372_(GLOVES_COLOR, 1);
        this.m_20088_().m_135372_(BAUBLE_TYPE_1, 0);
        this.m_20088_().m_135372_(BAUBLE_TYPE_2, 0);
        this.m_20088_().m_135372_(BAUBLE_TYPE_3, 0);
        this.m_20088_().m_135372_(SHOES_TYPE, 1);
        this.m_20088_().m_135372_(SHOES_COLOR, 1);
        this.m_20088_().m_135372_(HAT_TYPE, 0);
        this.m_20088_().m_135372_(HAT_COLOR, 1);
        this.m_20088_().m_135372_(OVERCOAT_TYPE, 0);
        this.m_20088_().m_135372_(OVERCOAT_COLOR, 1);
    }

    /**
     * A change to any of the five boolean entries calls m_6210_ before the inherited handling.
     * GIANT matters here because m_142242_ and m_6431_ both depend on it.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (DATA_SKIN_A_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (DATA_SKIN_B_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (DATA_SKIN_C_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (GIANT.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (IS_FEMALE.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        super.m_7350_(entityDataAccessor);
    }

    /**
     * Handles using Items.f_42436_ on the zombie. With effect f_19613_ present, it starts the
     * countdown and returns SUCCESS. Without the effect, it returns CONSUME and changes nothing.
     * Any other held item goes to the inherited handler.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_150930_(Items.f_42436_)) {
            if (this.m_21023_(MobEffects.f_19613_)) {
                // One item is used up unless the player's m_150110_().f_35937_ flag is set.
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                // The countdown starts only when the level's f_46443_ flag is false. The SUCCESS
                // result is returned either way.
                if (!this.m_9236_().f_46443_) {
                    // nextInt(2401) gives 0 to 2400, so the countdown starts between 3600 and 6000
                    // ticks.
                    int time = this.f_19796_.m_188503_(2401) + 3600;
                    this.zombieConversionTime = time;
                    this.m_20088_().m_135381_(DATA_CONVERTING_ID, true);
                    this.m_21195_(MobEffects.f_19613_);
                    // Effect f_19613_ is removed, and effect f_19600_ is added for the same number
                    // of ticks as the countdown.
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, time, Math.min(this.m_9236_().m_46791_().m_19028_() - 1, 0)));
                    // Byte 16 is broadcast to clients, and m_7822_ answers it by playing a sound.
                    this.m_9236_().m_7605_(this, (byte)16);
                }

                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.CONSUME;
            }
        } else {
            return super.m_6071_(player, hand);
        }
    }
    /**
     * Runs the conversion countdown before the inherited tick, only on the server, only while
     * alive and only while converting. Each tick subtracts getConversionProgress.
     */
    @Override
    public void m_8119_() {
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.isConverting()) {
            int i = this.getConversionProgress();
            this.zombieConversionTime -= i;
            // The countdown can go below zero in one step because the subtraction can be as large
            // as 15. Any value of zero or less ends the conversion.
            if (this.zombieConversionTime <= 0) {
                this.finishConversion((ServerLevel)this.m_9236_());
            }
        }
        super.m_8119_();
    }

    /**
     * Rolls gear only for a non-CONVERSION spawn that has not rolled yet (newSpawn 0). Each of the
     * five slots has its own 30% chance. Giants get WILDERNESS items and other zombies get vanilla
     * items, and every other case uses the inherited roll.
     */
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        // getSpawnType is not defined in this class, so its value is whatever the inherited code
        // records for this spawn.
        if (this.getSpawnType() != MobSpawnType.CONVERSION) {
            if (this.newSpawn == 0) {
                float m = this.f_19796_.m_188501_();
                // The random value is compared as a float against the double 0.3. The same 30%
                // check repeats for the head, chest, legs and feet slots.
                if (m <= 0.3) {
                    if (this.isGiant()) {
                        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.WILDERNESS_STICK.get()));
                    } else {
                        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
                    }
                }
                if (this.f_19796_.m_188501_() <= 0.3) {
                    if (this.isGiant()) {
                        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_HELMET.get()));
                    } else {
                        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
                    }
                }
                if (this.f_19796_.m_188501_() <= 0.3) {
                    if (this.isGiant()) {
                        this.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_CHESTPLATE.get()));
                    } else {
                        this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
                    }
                }
                if (this.f_19796_.m_188501_() <= 0.3) {
                    if (this.isGiant()) {
                        this.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_LEGGINGS.get()));
                    } else {
                        this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42462_));
                    }
                }
                if (this.f_19796_.m_188501_() <= 0.3) {
                    if (this.isGiant()) {
                        this.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_BOOTS.get()));
                    } else {
                        this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42463_));
                    }
                }
            } else {
                // A zombie that has already rolled gets the inherited equipment logic instead.
                super.m_213945_(randomSource, difficultyInstance);
            }
        } else {
            super.m_213945_(randomSource, difficultyInstance);
        }
    }

    /**
     * When game rule BRAVIREN_VILLAGER_ARMOR_CAN_BREAK is on, it wears down the armour pieces. The
     * damage is cut to a quarter with a floor of 1, and each slot that holds an ArmorItem takes
     * the same integer amount.
     */
    @Override
    protected void m_6472_(DamageSource source, float amount) {
        if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_ARMOR_CAN_BREAK) &&  amount >= 0.0F) {
            // Example: 10 damage becomes 2.5, which is cast to 2 per piece. 2 damage becomes 0.5,
            // which is raised to 1.
            amount = amount/4;
            if (amount < 1.0F) {
                amount = 1.0F;
            }
            ItemStack helmetItem = this.m_6844_(EquipmentSlot.HEAD);
            ItemStack chestplateItem = this.m_6844_(EquipmentSlot.CHEST);
            ItemStack leggingsItem = this.m_6844_(EquipmentSlot.LEGS);
            ItemStack bootsItem = this.m_6844_(EquipmentSlot.FEET);
            // Because && binds tighter than ||, armour is worn when the source is not of type
            // f_268468_. For that type, armour is worn only when the helmet item's m_41475_ is
            // false and the source is outside tag f_268490_.
            if (!source.m_276093_(DamageTypes.f_268468_) || !helmetItem.m_41720_().m_41475_() &&  !source.m_269533_(DamageTypeTags.f_268490_)) {
                // The callback runs m_21166_ for the matching slot when that item breaks. The same
                // pattern repeats for each of the four slots.
                if (helmetItem.m_41720_() instanceof ArmorItem) {
                    helmetItem.m_41622_((int)amount, this, (user) -> {
                        user.m_21166_(EquipmentSlot.HEAD);
                    });
                }

                if (chestplateItem.m_41720_() instanceof ArmorItem) {
                    chestplateItem.m_41622_((int)amount, this, (user) -> {
                        user.m_21166_(EquipmentSlot.CHEST);
                    });
                }

                if (leggingsItem.m_41720_() instanceof ArmorItem) {
                    leggingsItem.m_41622_((int)amount, this, (user) -> {
                        user.m_21166_(EquipmentSlot.LEGS);
                    });
                }

                if (bootsItem.m_41720_() instanceof ArmorItem) {
                    bootsItem.m_41622_((int)amount, this, (user) -> {
                        user.m_21166_(EquipmentSlot.FEET);
                    });
                }
            }
        }
    }
    /**
     * After a successful inherited attack, and only while BRAVIREN_VILLAGER_MELEE_CAN_BREAK is on,
     * the main hand item takes 1 point of damage, with m_21166_ on MAINHAND if it breaks.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        boolean flag = super.m_7327_(entity);
        if (flag && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_MELEE_CAN_BREAK)) {
            ItemStack item = this.m_21205_();
            item.m_41622_(1, this, (user) -> {
                user.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        return flag;
    }
    /**
     * Checks are made in order: null gives false, itself gives true, then the inherited result.
     * Failing that, any WickedRidiculeCallsEntity counts as an ally only when both this mob and
     * that entity have no team.
     */
    public boolean m_7307_(Entity player) {
        if (player == null) {
            return false;
        } else if (player == this) {
            return true;
        } else if (super.m_7307_(player)) {
            return true;
        } else if (player instanceof WickedRidiculeCallsEntity) {
            return this.m_5647_() == null && player.m_5647_() == null;
        } else {
            return false;
        }
    }

    /**
     * Refuses a WickedRidiculeCallsEntity target when both are teamless or share the same team
     * object. Two different teams, or one teamless side, fall through to the inherited check.
     */
    public boolean m_6779_(LivingEntity livingEntity) {
        if (livingEntity instanceof WickedRidiculeCallsEntity && (this.m_5647_() == null && livingEntity.m_5647_() == null || this.m_5647_() == livingEntity.m_5647_())) {
            return false;
        } else {
            return super.m_6779_(livingEntity);
        }
    }

    /**
     * Handles the byte sent in m_6071_. Id 16 plays SoundEvents.f_12644_ at the eye position
     * unless m_20067_ is true, and any other id goes to the inherited handler.
     */
    public void m_7822_(byte id) {
        if (id == 16) {
            if (!this.m_20067_()) {
                // The two random arguments fall in the ranges 1.0 to 2.0 and 0.3 to 1.0.
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20188_(), this.m_20189_(), SoundEvents.f_12644_, this.m_5720_(), 1.0F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.3F, false);
            }
        } else {
            super.m_7822_(id);
        }
    }
    /**
     * Returns a new SECOND_ROUNDER_ZOMBIE_HEAD stack on each call.
     */
    protected net.minecraft.world.item.ItemStack m_5728_() {
        return new net.minecraft.world.item.ItemStack(BravirenVillageItems.SECOND_ROUNDER_ZOMBIE_HEAD.get());
    }
    /**
     * Ticks left before finishConversion. It is only meaningful while DATA_CONVERTING_ID is true,
     * and it is saved as -1 otherwise.
     */
    private int zombieConversionTime;
    /**
     * Spawn setup. It always replaces the incoming group data with ZombieGroupData(false, false)
     * before the inherited setup, then runs the one-time appearance roll for non-CONVERSION spawns
     * that have not rolled yet.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        spawnGroupData = new ZombieGroupData(false, false);
        super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
        // m_34336_(true) comes straight after the inherited setup. The first-spawn branch
        // overwrites it again.
        this.m_34336_(true);
        this.m_21051_(Attributes.f_22287_).m_22100_(-1.0);

        RandomSource randomsource = serverLevelAccessor.m_213780_();
        float f = difficultyInstance.m_19057_();
        // A CONVERSION spawn skips every roll below, so a caller like m_214076_ can copy looks
        // onto the zombie afterwards.
        if (mobSpawnType != MobSpawnType.CONVERSION) {
            if (this.newSpawn == 0) {
                RandomSource randomsourceGiant = serverLevelAccessor.m_213780_();
                // 5% chance of a giant. It is rolled before m_213945_ so that gear selection can
                // see isGiant.
                if (randomsourceGiant.m_188501_() < 0.05F) {
                    this.setGiant(true);
                }
                this.m_213945_(randomsource, difficultyInstance);
                this.m_213946_(randomsource, difficultyInstance);
                // m_34336_ is set from m_7586_ combined with a roll below f * 0.1, where f is the
                // difficulty's m_19057_ value. With f = 0.5 the roll chance is 5%.
                this.m_34336_(this.m_7586_() && randomsource.m_188501_() < f * 0.1F);
                if (serverLevelAccessor.m_213780_().m_188501_() < 0.5F) {
                    this.setFemale(true);
                }
                // The skin type is always the maximum from MaxSkinType and is not randomised,
                // unlike the skin colour.
                this.setSkinType(this.MaxSkinType());
                this.setSkinColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxSkinColor()));
                // Eye type is 1 in 97% of spawns, and a random type only on a 3% roll.
                if (serverLevelAccessor.m_213780_().m_188501_() < 0.03F) {
                    this.setEyeType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxEyeType()));
                } else {
                    this.setEyeType(1);
                }
                this.setEyeColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxEyeColor()));
                // Three nested rolls. The first add type appears with 20% chance, the second with
                // 30% of that, and the third with 40% of that, so all three are rolled in 0.2 x
                // 0.3 x 0.4 = 2.4% of spawns. A second equal to the first is reset to 0, and a
                // third equal to the second is reset to 0.
                if (serverLevelAccessor.m_213780_().m_188501_() < 0.2F) {
                    this.setAddType_1(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxAddType()));
                    if (serverLevelAccessor.m_213780_().m_188501_() < 0.3F) {
                        this.setAddType_2(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxAddType()));
                        if (this.AddType_1() == this.AddType_2()) {
                            this.setAddType_2(0);
                        }
                        if (serverLevelAccessor.m_213780_().m_188501_() < 0.4F) {
                            this.setAddType_3(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxAddType()));
                            if (this.AddType_2() == this.AddType_3()) {
                                this.setAddType_3(0);
                            }
                        }
                    }
                }
                // Hair type is drawn with a lower bound of 0, while the other draws here start at
                // 1.
                this.setHairType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 0, this.MaxHairType()));
                this.setHairColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxHairColor()));
                this.setJacketType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxJacketType()));
                this.setJacketColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxJacketColor()));
                this.setPantsType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxPantsType()));
                this.setPantsColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxPantsColor()));
                this.setGlovesType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxGlovesType()));
                this.setGlovesColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxGlovesColor()));
                // Baubles follow the same 20%, 30%, 40% chain and duplicate reset as the add
                // types.
                if (serverLevelAccessor.m_213780_().m_188501_() < 0.2F) {
                    this.setBaubleType_1(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxBaubleType()));
                    if (serverLevelAccessor.m_213780_().m_188501_() < 0.3F) {
                        this.setBaubleType_2(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxBaubleType()));
                        if (this.BaubleType_1() == this.BaubleType_2()) {
                            this.setBaubleType_2(0);
                        }
                        if (serverLevelAccessor.m_213780_().m_188501_() < 0.4F) {
                            this.setBaubleType_3(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxBaubleType()));
                            if (this.BaubleType_2() == this.BaubleType_3()) {
                                this.setBaubleType_3(0);
                            }
                        }
                    }
                }
                this.setShoesType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxShoesType()));
                this.setShoesColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxShoesColor()));
                // The hat type changes from its default 0 only on a 20% roll, but the hat colour
                // is always drawn.
                if (serverLevelAccessor.m_213780_().m_188501_() < 0.2F) {
                    this.setHatType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxHairType()));
                }
                this.setHatColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxHairColor()));
                this.setOvercoatType(0);
                this.setOvercoatColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxOvercoatColor()));
                this.m_6863_(false);
                // Marking the roll as done means later calls with newSpawn 1 skip this branch, and
                // the value is saved with the entity.
                this.newSpawn = 1;
            }
        } else {
            // On the conversion path, m_21553_(false) is the only extra step.
            this.m_21553_(false);
        }
        return spawnGroupData;
    }
    /**
     * Holds two immutable flags for group data. m_6518_ always passes false for both.
     */
    public static class ZombieGroupData implements SpawnGroupData {
        public final boolean isBaby;
        public final boolean canSpawnJockey;
        public ZombieGroupData(boolean isBaby, boolean canSpawnJockey) {
            this.isBaby = isBaby;
            this.canSpawnJockey = canSpawnJockey;
        }
    }
}
