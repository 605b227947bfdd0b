/*
 * Defines a zombie mob of the wicked_ridicule_calls faction that carries a full set of synced
 * appearance values (skin, eyes, hair, clothing, baubles, giant and female flags) so it can mirror
 * the humanoid it came from. When it kills a SecondRounderEntity, m_214076_ replaces the victim
 * with a new zombie, copies every appearance value across, and records the victim's type id in
 * initialType with initial set to true. A cure started in m_6071_ sets a countdown that m_8119_
 * lowers by getConversionProgress each call; at zero, finishConversion spawns initialType and
 * copies the values back. Fresh spawns roll their look in m_6518_ and their gear in m_213945_ only
 * once, guarded by newSpawn. The synced entries and the plain fields newSpawn, initial,
 * initialType and zombieConversionTime are kept across saves by m_7380_ and m_7378_, and faction
 * rules shape allies, targets and goals.
 */
package com.braviren.jerotesvillage.entity.Monster.WickedRidiculeCalls;

import com.braviren.jerotesvillage.entity.Monster.SecondRounderSkeletonEntity;
import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.jerotesvillage.entity.in.WickedRidiculeCallsEntity;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpSameFactionGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorEntity;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.in.SkinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.network.BravirenVillageLevelData;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

/**
 * Extends Zombie, so each m_ override below either replaces or wraps the inherited zombie
 * behaviour. The appearance getters and setters share their names with those on
 * SecondRounderEntity, which lets the two conversion methods move values one by one in both
 * directions.
 */
public class SecondRounderZombieEntity extends Zombie implements BravirenEntity, SkinEntity, WickedRidiculeCallsEntity {
    /**
     * Set to true by m_6071_ when a cure starts. isConverting reads it, m_8119_ counts down only
     * while it is true, and m_6785_ returns false while it is set. m_8097_ defines it with false.
     */
    private static final EntityDataAccessor<Boolean> DATA_CONVERTING_ID = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);
    /**
     * The three skin flags and GIANT are the only appearance values handed to a
     * SecondRounderSkeletonEntity in finishConversion. A change to any of them, or to IS_FEMALE,
     * makes m_7350_ refresh the size.
     */
    private static final EntityDataAccessor<Boolean> DATA_SKIN_A_ID = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_B_ID = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_C_ID = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> GIANT = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Defined as 1 in m_8097_, which is also the fallback m_214076_ uses when the victim is not a
     * MerorEntity. On a cure it is copied back only onto a MerorEntity.
     */
    private static final EntityDataAccessor<Integer> MEROR_LOCATION = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Boolean> IS_FEMALE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Each integer appearance entry shows up in six places: defined in m_8097_, rolled in m_6518_,
     * copied in m_214076_ and finishConversion, and saved and loaded in m_7380_ and m_7378_ under
     * a matching key. A new entry has to be added to all of them.
     */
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
    private static final EntityDataAccessor<Integer> OVERCOAT_TYPE = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> OVERCOAT_COLOR = SynchedEntityData.m_135353_(SecondRounderZombieEntity.class, EntityDataSerializers.f_135028_);

    /**
     * 0 until the one-time look and gear rolls in m_6518_ and m_213945_ have run, then set to 1.
     * Converted zombies also get 1 from m_214076_, and the value is saved as NewSpawn, so later
     * spawn setup skips the rolls and keeps the stored look.
     */
    public int newSpawn;
    /**
     * True only on zombies made by m_214076_ from a killed SecondRounderEntity. It makes m_5884_
     * and m_8028_ return false and forces m_6785_ to false, which keeps these zombies around with
     * the identity that a cure needs.
     */
    public boolean initial;

    public SecondRounderZombieEntity(EntityType<? extends SecondRounderZombieEntity> entityType, Level world) {
        super(entityType, world);
        this.f_21364_ = 10;
    }

    /**
     * Answers true only for a LivingEntity that
     * OtherEntityFactionFind.isFactionWickedRidiculeCalls accepts. Non-living entities and all
     * others fall outside the faction.
     */
    @Override
    public boolean isFactionWith(Entity entity) {
        if(entity instanceof LivingEntity LikeEntity && OtherEntityFactionFind.isFactionWickedRidiculeCalls(LikeEntity)){
            return true;
        }
        return false;
    }

    /**
     * Returns the same fixed key for every instance; it does not depend on initialType or on any
     * appearance value.
     */
    public String getFactionTypeName(){
        return "wicked_ridicule_calls";
    }

    //EQUIPPED WEAPONS
    protected boolean m_7808_(ItemStack pItem, ItemStack pItem2) {
        // Leaves the choice between the held stack and the candidate to
        // InventoryEntity.canReplaceCurrentItem, passing a fixed row of boolean flags. Reordering
        // those flags changes the decision.
        return InventoryEntity.canReplaceCurrentItem(pItem, pItem2, true, false, false, false, false, false, true, true, true, true);
    }

    //EQUIPPED WEAPONS
    @Override
    public boolean m_7243_(ItemStack itemstack) {
        // Two item kinds are refused before the inherited rule is consulted. Every other stack
        // falls through to super.m_7243_.
        if (itemstack.m_150930_(Items.f_42499_)) {
            return false;
        }
        if (itemstack.m_150930_(Items.f_151056_)) {
            return false;
        }
        return super.m_7243_(itemstack);
    }

    /**
     * These are the base attributes. setGiant writes max health back to 35 and damage back to 3
     * when giant is false, so those two numbers must stay in step with its else branch. The
     * reinforcement value starts at -1, and m_6518_ sets it to -1 again after the inherited spawn
     * setup.
     */
    public static AttributeSupplier.Builder m_34328_() {
        AttributeSupplier.Builder hp = Mob.m_21552_();
        hp = hp.m_22268_(Attributes.f_22279_, 0.26D); //SPEED
        hp = hp.m_22268_(Attributes.f_22276_, 35.0D); //FULL LIFE
        hp = hp.m_22268_(Attributes.f_22284_, 2.0D); //ARMOR
        hp = hp.m_22268_(Attributes.f_22281_, 3.0D); //DAMAGE
        hp = hp.m_22268_(Attributes.f_22277_, 35.0D); //FOLLOW RANGE
        hp = hp.m_22268_(Attributes.f_22287_, -1D); //SPAWN REINFORCEMENTS
        return hp;
    }

    /**
     * Adds target goals after the inherited ones. Both helper goals run at priority 1, and their
     * predicates accept any LivingEntity. SecondRounderEntity targets come at priority 2, so
     * helping the faction and allies ranks ahead of that attack.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, SecondRounderEntity.class, false)); //AGAINST SECOND ROUNDER CAN ATTACK
    }

    /**
     * Puts two conditions on top of the inherited answer. A zombie that is converting or marked
     * initial gets false whatever distance is passed.
     */
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        return super.m_6785_(pDistanceToClosestPlayer) && !this.isConverting() && !initial;
    }

    protected boolean m_7593_() {
        return false;
    }

    /**
     * Reads the synced flag, so client copies see the value the server set in m_6071_.
     */
    public boolean isConverting() {
        return this.m_20088_().m_135370_(DATA_CONVERTING_ID);
    }

    /**
     * Initial zombies are never sun sensitive; all others keep the inherited rule.
     */
    protected boolean m_5884_() { //isSunSensitive
        if (this.isInitial()) {
            return false;
        }
        return super.m_5884_();
    }

    /**
     * Uses the same initial-only override as the sun check: initial zombies get false and the rest
     * get the inherited value.
     */
    protected boolean m_8028_() {
        if (this.isInitial()) {
            return false;
        }
        return super.m_8028_();
    }

    /**
     * For a giant, the box is built from x, y + 1.7 and z with sizes 1.05, 3.4 and 1.05; 1.7 is
     * half of 3.4. Non-giants use the inherited box.
     */
    protected AABB m_142242_() { //getAttackBoundingBox
        if (this.isGiant()) {
            return AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 1.7D, this.m_20189_()), 1.05f, 3.4f, 1.05f);
        }
        return super.m_142242_();
    }

    /**
     * m_6162_ picks between two heights in each case: a giant gets 1.63 or 3.05, a normal zombie
     * 1.0 or 1.9. The pose and size arguments are not read, so these values hold in every pose.
     */
    protected float m_6431_(Pose pPose, EntityDimensions size) { //getStandingEyeHeight
        if (this.isGiant()) {
            return (this.m_6162_() ? 1.63F : 3.05F);
        }
        return (this.m_6162_() ? 1.0F : 1.9F);
    }

    //TURNS BACK INTO THE INITIAL TYPE WHEN CURED
    private void finishConversion(ServerLevel pServerLevel) {
        // Every appearance value is copied into a local before m_21406_ runs, so the new mob is
        // fed from this zombie's state as it stood at the moment the cure ended.
        boolean skinA = this.isSkinA();
        boolean skinB = this.isSkinB();
        boolean skinC = this.isSkinC();
        boolean GIANT = this.isGiant();
        boolean IS_FEMALE = this.IsFemale();
        int MEROR_LOCATION = this.getMerorLocation();
        int SKIN_TYPE = this.SkinType();
        int SKIN_COLOR = this.SkinColor();
        int EYE_TYPE = this.EyeType();
        int EYE_COLOR = this.EyeColor();
        int ADD_TYPE_1 = this.AddType_1();
        int ADD_TYPE_2 = this.AddType_2();
        int ADD_TYPE_3 = this.AddType_3();
        int HAIR_TYPE = this.HairType();
        int HAIR_COLOR = this.HairColor();
        int JACKET_TYPE = this.JacketType();
        int JACKET_COLOR = this.JacketColor();
        int PANTS_TYPE = this.PantsType();
        int PANTS_COLOR = this.PantsColor();
        int GLOVES_TYPE = this.GlovesType();
        int GLOVES_COLOR = this.GlovesColor();
        int BAUBLE_TYPE_1 = this.BaubleType_1();
        int BAUBLE_TYPE_2 = this.BaubleType_2();
        int BAUBLE_TYPE_3 = this.BaubleType_3();
        int SHOES_TYPE = this.ShoesType();
        int SHOES_COLOR = this.ShoesColor();
        int HAT_TYPE = this.HatType();
        int HAT_COLOR = this.HatColor();
        int OVERCOAT_TYPE = this.OvercoatType();
        int OVERCOAT_COLOR = this.OvercoatColor();

        // initialType holds a namespaced id. m_214076_ sets it from the victim's type; otherwise
        // it keeps the field default or the value loaded from the InitialType key.
        String type = this.initialType;

        // The registry turns the id into an entity type. The unchecked cast to EntityType<Mob>
        // means the id has to name a Mob type.
        EntityType<?> entitytype = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(type));
        Mob entity = (Mob)this.m_21406_((EntityType<Mob>) entitytype, true);
        // Everything inside this null check sets up the new mob. The world event and
        // onLivingConvert below run in either case.
        if (entity != null) {
            // The new mob is finalised with CONVERSION and no group data or tag before any values
            // are copied, so the setters below overwrite whatever that call chose.
            entity.m_6518_(pServerLevel, pServerLevel.m_6436_(entity.m_20183_()), MobSpawnType.CONVERSION, null, null);
            // Humanoid branch: newSpawn is set to 1 on the new mob and every appearance value is
            // copied back. The location is copied only when the mob is also a MerorEntity.
            if(entity instanceof SecondRounderEntity SecondRounder){
                SecondRounder.newSpawn = 1;
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));

                SecondRounder.setFemale(IS_FEMALE);
                if(SecondRounder instanceof MerorEntity Meror){
                    Meror.setMerorLocation(MEROR_LOCATION);
                }
                SecondRounder.setSkinType(SKIN_TYPE);
                SecondRounder.setSkinColor(SKIN_COLOR);
                SecondRounder.setEyeType(EYE_TYPE);
                SecondRounder.setEyeColor(EYE_COLOR);
                SecondRounder.setAddType_1(ADD_TYPE_1);
                SecondRounder.setAddType_2(ADD_TYPE_2);
                SecondRounder.setAddType_3(ADD_TYPE_3);
                SecondRounder.setHairType(HAIR_TYPE);
                SecondRounder.setHairColor(HAIR_COLOR);
                SecondRounder.setJacketType(JACKET_TYPE);
                SecondRounder.setJacketColor(JACKET_COLOR);
                SecondRounder.setPantsType(PANTS_TYPE);
                SecondRounder.setPantsColor(PANTS_COLOR);
                SecondRounder.setGlovesType(GLOVES_TYPE);
                SecondRounder.setGlovesColor(GLOVES_COLOR);
                SecondRounder.setBaubleType_1(BAUBLE_TYPE_1);
                SecondRounder.setBaubleType_2(BAUBLE_TYPE_2);
                SecondRounder.setBaubleType_3(BAUBLE_TYPE_3);
                SecondRounder.setShoesType(SHOES_TYPE);
                SecondRounder.setShoesColor(SHOES_COLOR);
                SecondRounder.setHatType(HAT_TYPE);
                SecondRounder.setHatColor(HAT_COLOR);
                SecondRounder.setOvercoatType(OVERCOAT_TYPE);
                SecondRounder.setOvercoatColor(OVERCOAT_COLOR);

                SecondRounder.setGiant(GIANT);
            }
            // Skeleton branch: only the three skin flags and giant carry over, plus three effects
            // at amplifier 3 lasting 12000 each. This is a separate if, so a mob that matched both
            // branches would receive both.
            if(entity instanceof SecondRounderSkeletonEntity SecondRounder){
                SecondRounder.newSpawn = 1;
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 12000, 3));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 12000, 3));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 12000, 3));

                SecondRounder.setSkinA(skinA);
                SecondRounder.setSkinB(skinB);
                SecondRounder.setSkinC(skinC);

                SecondRounder.setGiant(GIANT);
            }
        }

        // World event 1027 is sent at this zombie's position unless m_20067_ is true.
        if (!this.m_20067_()) {
            pServerLevel.m_5898_(null, 1027, this.m_20183_(), 0);
        }
        // The Forge convert event fires with this zombie as the source and the new mob as the
        // result. The result is null when m_21406_ returned null.
        ForgeEventFactory.onLivingConvert(this, entity);
    }

    //TURNS A KILLED SECOND ROUNDER INTO A ZOMBIE
    public boolean m_214076_(ServerLevel pLevel, LivingEntity pChild) {
        // The attacker's team is read before super runs. It is later put on the new zombie through
        // the level scoreboard, so the converted mob joins this zombie's team.
        PlayerTeam team = this.m_5647_();
        // The inherited result is returned unchanged unless a SecondRounderEntity is actually
        // converted below; in that case flag becomes false.
        boolean flag = super.m_214076_(pLevel, pChild);
        if(pChild instanceof SecondRounderEntity){
            SecondRounderEntity SecondRounder = (SecondRounderEntity) pChild;
            Boolean skinA = SecondRounder.isSkinA();
            Boolean skinB = SecondRounder.isSkinB();
            Boolean skinC = SecondRounder.isSkinC();
            Boolean GIANT = SecondRounder.isGiant();
            boolean IS_FEMALE = SecondRounder.IsFemale();
            // 1 is the fallback for victims that are not a MerorEntity and matches the synced
            // default.
            int MEROR_LOCATION = 1;
            if(pChild instanceof MerorEntity Meror){
                MEROR_LOCATION = Meror.getMerorLocation();
            }
            int SKIN_TYPE = SecondRounder.SkinType();
            int SKIN_COLOR = SecondRounder.SkinColor();
            int EYE_TYPE = SecondRounder.EyeType();
            int EYE_COLOR = SecondRounder.EyeColor();
            int ADD_TYPE_1 = SecondRounder.AddType_1();
            int ADD_TYPE_2 = SecondRounder.AddType_2();
            int ADD_TYPE_3 = SecondRounder.AddType_3();
            int HAIR_TYPE = SecondRounder.HairType();
            int HAIR_COLOR = SecondRounder.HairColor();
            int JACKET_TYPE = SecondRounder.JacketType();
            int JACKET_COLOR = SecondRounder.JacketColor();
            int PANTS_TYPE = SecondRounder.PantsType();
            int PANTS_COLOR = SecondRounder.PantsColor();
            int GLOVES_TYPE = SecondRounder.GlovesType();
            int GLOVES_COLOR = SecondRounder.GlovesColor();
            int BAUBLE_TYPE_1 = SecondRounder.BaubleType_1();
            int BAUBLE_TYPE_2 = SecondRounder.BaubleType_2();
            int BAUBLE_TYPE_3 = SecondRounder.BaubleType_3();
            int SHOES_TYPE = SecondRounder.ShoesType();
            int SHOES_COLOR = SecondRounder.ShoesColor();
            int HAT_TYPE = SecondRounder.HatType();
            int HAT_COLOR = SecondRounder.HatColor();
            int OVERCOAT_TYPE = SecondRounder.OvercoatType();
            int OVERCOAT_COLOR = SecondRounder.OvercoatColor();

            String entityTypeName = SecondRounder.m_6095_().toString();
            // Each stack in the victim's mobInventory is handed to this zombie's m_19983_ before
            // the victim is replaced.
            SecondRounder.mobInventory().m_19195_().forEach(this::m_19983_);
            // Turns the type's string form into a registry id: the leading "entity." is dropped
            // and the first remaining dot becomes a colon. For example,
            // "entity.jerotesvillage.meror" becomes "jerotesvillage:meror". finishConversion looks
            // this id up again, so the two steps must stay inverse.
            String type = entityTypeName.replaceFirst("^entity\\.", "").replaceFirst("\\.", ":");
            // m_21406_ is called on the victim with the zombie type. The result is cast to this
            // class and then checked for null.
            SecondRounderZombieEntity SecondRounderZombie = (SecondRounderZombieEntity)SecondRounder.m_21406_(BravirenVillageEntityType.SECOND_ROUNDER_ZOMBIE.get(), true);
            if (SecondRounderZombie != null) {
                if (team != null) {
                    pLevel.m_6188_().m_6546_(SecondRounderZombie.m_20149_(), team);
                }
                // Finalising with CONVERSION makes m_6518_ skip its random look and gear rolls.
                // newSpawn and initial are then set so that no later call rolls them either.
                SecondRounderZombie.m_6518_(pLevel, pLevel.m_6436_(SecondRounderZombie.m_20183_()), MobSpawnType.CONVERSION, null, null);
                SecondRounderZombie.newSpawn = 1;
                SecondRounderZombie.initial = true;
                // initial and initialType are what a later cure reads to rebuild the victim's own
                // type.
                SecondRounderZombie.initialType = type;

                SecondRounderZombie.setFemale(IS_FEMALE);
                SecondRounderZombie.setMerorLocation(MEROR_LOCATION);
                SecondRounderZombie.setSkinType(SKIN_TYPE);
                SecondRounderZombie.setSkinColor(SKIN_COLOR);
                SecondRounderZombie.setEyeType(EYE_TYPE);
                SecondRounderZombie.setEyeColor(EYE_COLOR);
                SecondRounderZombie.setAddType_1(ADD_TYPE_1);
                SecondRounderZombie.setAddType_2(ADD_TYPE_2);
                SecondRounderZombie.setAddType_3(ADD_TYPE_3);
                SecondRounderZombie.setHairType(HAIR_TYPE);
                SecondRounderZombie.setHairColor(HAIR_COLOR);
                SecondRounderZombie.setJacketType(JACKET_TYPE);
                SecondRounderZombie.setJacketColor(JACKET_COLOR);
                SecondRounderZombie.setPantsType(PANTS_TYPE);
                SecondRounderZombie.setPantsColor(PANTS_COLOR);
                SecondRounderZombie.setGlovesType(GLOVES_TYPE);
                SecondRounderZombie.setGlovesColor(GLOVES_COLOR);
                SecondRounderZombie.setBaubleType_1(BAUBLE_TYPE_1);
                SecondRounderZombie.setBaubleType_2(BAUBLE_TYPE_2);
                SecondRounderZombie.setBaubleType_3(BAUBLE_TYPE_3);
                SecondRounderZombie.setShoesType(SHOES_TYPE);
                SecondRounderZombie.setShoesColor(SHOES_COLOR);
                SecondRounderZombie.setHatType(HAT_TYPE);
                SecondRounderZombie.setHatColor(HAT_COLOR);
                SecondRounderZombie.setOvercoatType(OVERCOAT_TYPE);
                SecondRounderZombie.setOvercoatColor(OVERCOAT_COLOR);
                // The skin flags and giant come from boxed Booleans and are unboxed by these
                // setters. For a giant victim, setGiant also raises max health to 70 and heals to
                // it.
                SecondRounderZombie.setSkinA(skinA);
                SecondRounderZombie.setSkinB(skinB);
                SecondRounderZombie.setSkinC(skinC);
                SecondRounderZombie.setGiant(GIANT);

                // World event 1026 is sent at this zombie's position unless m_20067_ is true.
                if (!this.m_20067_()) {
                    pLevel.m_5898_(null, 1026, this.m_20183_(), 0);
                }
                // Once the new zombie exists, flag is forced to false. When m_21406_ returned
                // null, the inherited result is kept.
                flag = false;
                ForgeEventFactory.onLivingConvert(this, SecondRounderZombie);
            }
        }
        return flag;
    }

    private int getConversionProgress() {
        // Gives how much the cure countdown drops in one m_8119_ call. Most calls return 1. With a
        // 0.01 chance the method scans from each coordinate minus 4 up to plus 3, which is 8
        // blocks a side or 512 positions, looking for f_50183_ blocks or beds. Each match adds 1
        // with a 0.3 chance, and the scan stops after 14 matches, so the result runs from 1 to 15.
        // For example, 5 matches with 2 passing rolls returns 3.
        int i = 1;
        if (this.f_19796_.m_188501_() < 0.01F) {
            int j = 0;
            // One MutableBlockPos is reused for every lookup in the scan.
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();

            for(int k = (int)this.m_20185_() - 4; k < (int)this.m_20185_() + 4 && j < 14; ++k) {
                for(int l = (int)this.m_20186_() - 4; l < (int)this.m_20186_() + 4 && j < 14; ++l) {
                    for(int i1 = (int)this.m_20189_() - 4; i1 < (int)this.m_20189_() + 4 && j < 14; ++i1) {
                        BlockState blockstate = this.m_9236_().m_8055_(mutableBlockPos.m_122178_(k, l, i1));
                        if (blockstate.m_60713_(Blocks.f_50183_) || blockstate.m_60734_() instanceof BedBlock) {
                            if (this.f_19796_.m_188501_() < 0.3F) {
                                ++i;
                            }

                            ++j;
                        }
                    }
                }
            }
        }

        return i;
    }

    public void addInWickedRidiculeNight(boolean night){
        // Works only when m_5776_ is false. Each call applies four effects lasting 5 at amplifier
        // 0, with this zombie as the source, so they lapse quickly unless the call is repeated.
        if (!this.m_9236_().m_5776_()){
            this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.DEEP_BLESS.get(), 5, 0), this);
            this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get(), 5, 0), this);
            this.m_147207_(new MobEffectInstance(MobEffects.f_19600_, 5, 0), this);
            this.m_147207_(new MobEffectInstance(MobEffects.f_19606_, 5, 0), this);
        }
    }

    //ONLY MEROR
    public int getMerorLocation(){
        return this.m_20088_().m_135370_(MEROR_LOCATION);
    }

    public void setMerorLocation(int merorLocation){
        this.m_20088_().m_135381_(MEROR_LOCATION, merorLocation);
    }

    //SKIN EDITION A B AND C AND GIANT
    public boolean isSkinA(){
        return this.m_20088_().m_135370_(DATA_SKIN_A_ID);
    }

    public boolean isSkinB(){
        return this.m_20088_().m_135370_(DATA_SKIN_B_ID);
    }

    public boolean isSkinC(){
        return this.m_20088_().m_135370_(DATA_SKIN_C_ID);
    }

    public boolean isGiant(){
        return this.m_20088_().m_135370_(GIANT);
    }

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
     * Writes the synced flag, then the matching attributes. Giant sets max health to 70, heals to
     * 70, sets damage to 7 and passes 1.1 to m_274367_. Non-giant sets 35, 3 and 0.6 and leaves
     * current health as it is. m_7378_ depends on this by reading Health again after calling it.
     */
    public void setGiant(boolean giant) {
        this.m_20088_().m_135381_(GIANT, giant);
        if(giant){
            this.m_21051_(Attributes.f_22276_).m_22100_(70f);
            this.m_21153_(70f);
            this.m_21051_(Attributes.f_22281_).m_22100_(7f);
            this.m_274367_(1.1f);
        }else {
            this.m_21051_(Attributes.f_22276_).m_22100_(35f);
            this.m_21051_(Attributes.f_22281_).m_22100_(3f);
            this.m_274367_(0.6F);
        }
    }

    //INITIAL ONES
    public boolean isInitial() {
        return this.initial;
    }

    /**
     * Exposes the id that finishConversion will look up when a cure ends.
     */
    public String getInitialType() {
        return this.initialType;
    }

    //GENDER
    public boolean IsFemale(){
        return this.m_20088_().m_135370_(IS_FEMALE);
    }

    public void setFemale(boolean female){
        this.m_20088_().m_135381_(IS_FEMALE, female);
    }

    //SKIN TYPE
    public int SkinType(){
        return this.m_20088_().m_135370_(SKIN_TYPE);
    }

    public void setSkinType(int skinType){
        this.m_20088_().m_135381_(SKIN_TYPE, skinType);
    }
    //SKIN COLOR
    public int SkinColor(){
        return this.m_20088_().m_135370_(SKIN_COLOR);
    }

    public void setSkinColor(int SkinColor){
        this.m_20088_().m_135381_(SKIN_COLOR, SkinColor);
    }

    //EYE TYPE
    public int EyeType(){
        return this.m_20088_().m_135370_(EYE_TYPE);
    }

    public void setEyeType(int EyeType){
        this.m_20088_().m_135381_(EYE_TYPE, EyeType);
    }
    //EYE COLOR
    public int EyeColor(){
        return this.m_20088_().m_135370_(EYE_COLOR);
    }

    public void setEyeColor(int EyeColor){
        this.m_20088_().m_135381_(EYE_COLOR, EyeColor);
    }

    //HAIR STYLE
    public int HairType(){
        return this.m_20088_().m_135370_(HAIR_TYPE);
    }

    public void setHairType(int HairType){
        this.m_20088_().m_135381_(HAIR_TYPE, HairType);
    }
    //HAIR COLOR
    public int HairColor(){
        return this.m_20088_().m_135370_(HAIR_COLOR);
    }

    public void setHairColor(int HairColor){
        this.m_20088_().m_135381_(HAIR_COLOR, HairColor);
    }

    //ADDITIONS TYPES
    public int AddType_1(){
        return this.m_20088_().m_135370_(ADD_TYPE_1);
    }

    public void setAddType_1(int AddType_1){
        this.m_20088_().m_135381_(ADD_TYPE_1, AddType_1);
    }
    public int AddType_2(){
        return this.m_20088_().m_135370_(ADD_TYPE_2);
    }

    public void setAddType_2(int AddType_2){
        this.m_20088_().m_135381_(ADD_TYPE_2, AddType_2);
    }
    public int AddType_3(){
        return this.m_20088_().m_135370_(ADD_TYPE_3);
    }

    public void setAddType_3(int AddType_3){
        this.m_20088_().m_135381_(ADD_TYPE_3, AddType_3);
    }

    //JACKET TYPES
    public int JacketType(){
        return this.m_20088_().m_135370_(JACKET_TYPE);
    }

    public void setJacketType(int JacketType){
        this.m_20088_().m_135381_(JACKET_TYPE, JacketType);
    }
    //JACKET COLOR
    public int JacketColor(){
        return this.m_20088_().m_135370_(JACKET_COLOR);
    }

    public void setJacketColor(int JacketColor){
        this.m_20088_().m_135381_(JACKET_COLOR, JacketColor);
    }

    //PANTS TYPE
    public int PantsType(){
        return this.m_20088_().m_135370_(PANTS_TYPE);
    }

    public void setPantsType(int PantsType){
        this.m_20088_().m_135381_(PANTS_TYPE, PantsType);
    }
    //PANTS COLOR
    public int PantsColor(){
        return this.m_20088_().m_135370_(PANTS_COLOR);
    }

    public void setPantsColor(int PantsColor){
        this.m_20088_().m_135381_(PANTS_COLOR, PantsColor);
    }

    //GLOVES TYPE
    public int GlovesType(){
        return this.m_20088_().m_135370_(GLOVES_TYPE);
    }

    public void setGlovesType(int GlovesType){
        this.m_20088_().m_135381_(GLOVES_TYPE, GlovesType);
    }
    //GLOVES COLOR
    public int GlovesColor(){
        return this.m_20088_().m_135370_(GLOVES_COLOR);
    }

    public void setGlovesColor(int GlovesColor){
        this.m_20088_().m_135381_(GLOVES_COLOR, GlovesColor);
    }

    //BAUBLE TYPES
    public int BaubleType_1(){
        return this.m_20088_().m_135370_(BAUBLE_TYPE_1);
    }

    public void setBaubleType_1(int BaubleType_1){
        this.m_20088_().m_135381_(BAUBLE_TYPE_1, BaubleType_1);
    }
    public int BaubleType_2(){
        return this.m_20088_().m_135370_(BAUBLE_TYPE_2);
    }

    public void setBaubleType_2(int BaubleType_2){
        this.m_20088_().m_135381_(BAUBLE_TYPE_2, BaubleType_2);
    }
    public int BaubleType_3(){
        return this.m_20088_().m_135370_(BAUBLE_TYPE_3);
    }

    public void setBaubleType_3(int BaubleType_3){
        this.m_20088_().m_135381_(BAUBLE_TYPE_3, BaubleType_3);
    }

    //SHOES TYPE
    public int ShoesType(){
        return this.m_20088_().m_135370_(SHOES_TYPE);
    }

    public void setShoesType(int ShoesType){
        this.m_20088_().m_135381_(SHOES_TYPE, ShoesType);
    }
    //SHOES COLOR
    public int ShoesColor(){
        return this.m_20088_().m_135370_(SHOES_COLOR);
    }

    public void setShoesColor(int ShoesColor){
        this.m_20088_().m_135381_(SHOES_COLOR, ShoesColor);
    }

    //HAT STYLE
    public int HatType(){
        return this.m_20088_().m_135370_(HAT_TYPE);
    }

    public void setHatType(int HatType){
        this.m_20088_().m_135381_(HAT_TYPE, HatType);
    }
    //HAT COLOR
    public int HatColor(){
        return this.m_20088_().m_135370_(HAT_COLOR);
    }

    public void setHatColor(int HatColor){
        this.m_20088_().m_135381_(HAT_COLOR, HatColor);
    }

    //OVERCOAT TYPE
    public int OvercoatType(){
        return this.m_20088_().m_135370_(OVERCOAT_TYPE);
    }

    public void setOvercoatType(int OvercoatType){
        this.m_20088_().m_135381_(OVERCOAT_TYPE, OvercoatType);
    }
    //OVERCOAT COLOR
    public int OvercoatColor(){
        return this.m_20088_().m_135370_(OVERCOAT_COLOR);
    }

    public void setOvercoatColor(int OvercoatColor){
        this.m_20088_().m_135381_(OVERCOAT_COLOR, OvercoatColor);
    }

    /**
     * A namespaced entity id spawned by finishConversion. It is overwritten by m_214076_ and by
     * the InitialType save key.
     */
    public String initialType = "jerotesvillage:second_rounder_skeleton";
    /**
     * The remaining cure countdown. m_6071_ sets it, m_8119_ lowers it by getConversionProgress,
     * and it is saved as ConversionTime.
     */
    private int zombieConversionTime;

    public void m_7380_(CompoundTag pCompound) {
        // Writes the plain fields and every synced value. The keys must match those read in
        // m_7378_.
        super.m_7380_(pCompound);
        pCompound.m_128405_("MerorLocation", this.getMerorLocation());
        pCompound.m_128405_("NewSpawn", this.newSpawn);
        pCompound.m_128379_("Initial", this.initial);
        pCompound.m_128359_("InitialType", this.initialType);
        // -1 is written when no cure is running, and m_7378_ skips a -1, so the field keeps its
        // current value on load.
        pCompound.m_128405_("ConversionTime", this.isConverting() ? this.zombieConversionTime : -1);

        pCompound.m_128379_("IsSkinA", this.isSkinA());
        pCompound.m_128379_("IsSkinB", this.isSkinB());
        pCompound.m_128379_("IsSkinC", this.isSkinC());
        pCompound.m_128379_("IsGiant", this.isGiant());
        pCompound.m_128379_("IsFemale", this.IsFemale());
        pCompound.m_128405_("SkinType", this.SkinType());
        pCompound.m_128405_("SkinColor", this.SkinColor());
        pCompound.m_128405_("EyeType", this.EyeType());
        pCompound.m_128405_("EyeColor", this.EyeColor());
        pCompound.m_128405_("HairType", this.HairType());
        pCompound.m_128405_("HairColor", this.HairColor());
        pCompound.m_128405_("AddType_1", this.AddType_1());
        pCompound.m_128405_("AddType_2", this.AddType_2());
        pCompound.m_128405_("AddType_3", this.AddType_3());
        pCompound.m_128405_("JacketType", this.JacketType());
        pCompound.m_128405_("JacketColor", this.JacketColor());
        pCompound.m_128405_("PantsType", this.PantsType());
        pCompound.m_128405_("PantsColor", this.PantsColor());
        pCompound.m_128405_("GlovesType", this.GlovesType());
        pCompound.m_128405_("GlovesColor", this.GlovesColor());
        pCompound.m_128405_("BaubleType_1", this.BaubleType_1());
        pCompound.m_128405_("BaubleType_2", this.BaubleType_2());
        pCompound.m_128405_("BaubleType_3", this.BaubleType_3());
        pCompound.m_128405_("ShoesType", this.ShoesType());
        pCompound.m_128405_("ShoesColor", this.ShoesColor());
        pCompound.m_128405_("HatType", this.HatType());
        pCompound.m_128405_("HatColor", this.HatColor());
        pCompound.m_128405_("OvercoatType", this.OvercoatType());
        pCompound.m_128405_("OvercoatColor", this.OvercoatColor());
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.setMerorLocation(pCompound.m_128451_("MerorLocation"));
        this.newSpawn = pCompound.m_128451_("NewSpawn");
        this.initial = pCompound.m_128471_("Initial");
        this.initialType = pCompound.m_128461_("InitialType");
        // Only a stored value above -1 is taken; a -1 leaves zombieConversionTime unchanged.
        if (pCompound.m_128425_("ConversionTime", 99) && pCompound.m_128451_("ConversionTime") > -1) {
            this.zombieConversionTime = pCompound.m_128451_("ConversionTime");
        }

        // Each appearance key is applied only if it is present, so a tag without it keeps the
        // defaults from m_8097_.
        if(pCompound.m_128441_("IsSkinA")){
            this.setSkinA(pCompound.m_128471_("IsSkinA"));
        }
        if(pCompound.m_128441_("IsSkinB")){
            this.setSkinB(pCompound.m_128471_("IsSkinB"));
        }
        if(pCompound.m_128441_("IsSkinC")){
            this.setSkinC(pCompound.m_128471_("IsSkinC"));
        }
        if(pCompound.m_128441_("IsGiant")){
            this.setGiant(pCompound.m_128471_("IsGiant"));
            // setGiant heals a giant to 70, so the saved health is read again over it.
            if(pCompound.m_128425_("Health", 99)){
                this.m_21153_(pCompound.m_128457_("Health"));
            }
        }
        if(pCompound.m_128441_("IsFemale")){
            this.setFemale(pCompound.m_128471_("IsFemale"));
        }
        if(pCompound.m_128441_("SkinType")){
            this.setSkinType(pCompound.m_128451_("SkinType"));
        }
        if(pCompound.m_128441_("SkinColor")){
            this.setSkinColor(pCompound.m_128451_("SkinColor"));
        }
        if(pCompound.m_128441_("EyeType")){
            this.setEyeType(pCompound.m_128451_("EyeType"));
        }
        if(pCompound.m_128441_("EyeColor")){
            this.setEyeColor(pCompound.m_128451_("EyeColor"));
        }
        if(pCompound.m_128441_("HairType")){
            this.setHairType(pCompound.m_128451_("HairType"));
        }
        if(pCompound.m_128441_("HairColor")){
            this.setHairColor(pCompound.m_128451_("HairColor"));
        }
        if(pCompound.m_128441_("AddType_1")){
            this.setAddType_1(pCompound.m_128451_("AddType_1"));
        }
        if(pCompound.m_128441_("AddType_2")){
            this.setAddType_2(pCompound.m_128451_("AddType_2"));
        }
        if(pCompound.m_128441_("AddType_3")){
            this.setAddType_3(pCompound.m_128451_("AddType_3"));
        }
        if(pCompound.m_128441_("JacketType")){
            this.setJacketType(pCompound.m_128451_("JacketType"));
        }
        if(pCompound.m_128441_("JacketColor")){
            this.setJacketColor(pCompound.m_128451_("JacketColor"));
        }
        if(pCompound.m_128441_("PantsType")){
            this.setPantsType(pCompound.m_128451_("PantsType"));
        }
        if(pCompound.m_128441_("PantsColor")){
            this.setPantsColor(pCompound.m_128451_("PantsColor"));
        }
        if(pCompound.m_128441_("GlovesType")){
            this.setGlovesType(pCompound.m_128451_("GlovesType"));
        }
        if(pCompound.m_128441_("GlovesColor")){
            this.setGlovesColor(pCompound.m_128451_("GlovesColor"));
        }
        if(pCompound.m_128441_("BaubleType_1")){
            this.setBaubleType_1(pCompound.m_128451_("BaubleType_1"));
        }
        if(pCompound.m_128441_("BaubleType_2")){
            this.setBaubleType_2(pCompound.m_128451_("BaubleType_2"));
        }
        if(pCompound.m_128441_("BaubleType_3")){
            this.setBaubleType_3(pCompound.m_128451_("BaubleType_3"));
        }
        if(pCompound.m_128441_("ShoesType")){
            this.setShoesType(pCompound.m_128451_("ShoesType"));
        }
        if(pCompound.m_128441_("ShoesColor")){
            this.setShoesColor(pCompound.m_128451_("ShoesColor"));
        }
        if(pCompound.m_128441_("HatType")){
            this.setHatType(pCompound.m_128451_("HatType"));
        }
        if(pCompound.m_128441_("HatColor")){
            this.setHatColor(pCompound.m_128451_("HatColor"));
        }
        if(pCompound.m_128441_("OvercoatType")){
            this.setOvercoatType(pCompound.m_128451_("OvercoatType"));
        }
        if(pCompound.m_128441_("OvercoatColor")){
            this.setOvercoatColor(pCompound.m_128451_("OvercoatColor"));
        }
    }

    protected void m_8097_() {
        // Most type and color entries start at 1. The gloves, add, bauble, hat and overcoat types
        // start at 0, which is also the value m_6518_ uses to clear a duplicate add or bauble
        // slot.
        super.m_8097_();
        this.m_20088_().m_135372_(MEROR_LOCATION, 1);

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

    public void m_7350_(EntityDataAccessor<?> pKey) {

        // Only the three skin flags, GIANT and IS_FEMALE trigger a size refresh, and the inherited
        // handler then runs for every key.
        if (DATA_SKIN_A_ID.equals(pKey)) {
            this.m_6210_();
        }
        if (DATA_SKIN_B_ID.equals(pKey)) {
            this.m_6210_();
        }
        if (DATA_SKIN_C_ID.equals(pKey)) {
            this.m_6210_();
        }
        if (GIANT.equals(pKey)) {
            this.m_6210_();
        }
        if (IS_FEMALE.equals(pKey)) {
            this.m_6210_();
        }

        super.m_7350_(pKey);
    }

    //KEEPS THE POSITION WHILE REFRESHING THE SIZE
    public void m_6210_() {
        double x = SecondRounderZombieEntity.this.m_20185_();
        double y = SecondRounderZombieEntity.this.m_20186_();
        double z = SecondRounderZombieEntity.this.m_20189_();
        super.m_6210_();
        SecondRounderZombieEntity.this.m_6034_(x, y, z);
    }

    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        // A cure starts when the held stack is Items.f_42436_ and this zombie has effect f_19613_.
        // Without the effect, the click returns CONSUME and nothing changes. Any other item goes
        // to the inherited handler.
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_150930_(Items.f_42436_)) {
            if (this.m_21023_(MobEffects.f_19613_)) {
                // The stack shrinks by one unless the player's m_150110_().f_35937_ is set.
                if (!pPlayer.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
                // State changes happen only where f_46443_ is false, yet SUCCESS is returned on
                // both sides.
                if (!this.m_9236_().f_46443_) {
                    // The countdown is 3600 plus a random offset drawn with bound 2401. An offset
                    // of 1000 gives 4600, which at the usual step of 1 runs out after 4600 calls
                    // of m_8119_.
                    int conversionTime = this.f_19796_.m_188503_(2401) + 3600;
                    this.zombieConversionTime = conversionTime;
                    // Setting the synced flag is what starts the countdown in m_8119_. Removing
                    // effect f_19613_ clears the condition checked above, so a second click with
                    // the same item returns CONSUME.
                    this.m_20088_().m_135381_(DATA_CONVERTING_ID, true);
                    this.m_21195_(MobEffects.f_19613_);
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, conversionTime, Math.min(this.m_9236_().m_46791_().m_19028_() - 1, 0)));
                    // Byte 16 is the same id that m_7822_ answers by playing sound f_12644_.
                    this.m_9236_().m_7605_(this, (byte)16);
                }
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.CONSUME;
            }
        } else {
            return super.m_6071_(pPlayer, pHand);
        }
    }

    public void m_8107_() {
        // After the inherited step, the target is dropped when m_6084_ is false for it, or when it
        // is a Player for whom m_7500_ or m_5833_ is true.
        super.m_8107_();
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player && (((Player)this.m_5448_()).m_7500_() ||((Player)this.m_5448_()).m_5833_())))) {
            this.m_6710_(null);
        }
    }

    public void m_8119_() {
        // The countdown runs only where f_46443_ is false and m_6084_ is true, and before the
        // inherited step. For example, with 3 left and a progress of 5 the time becomes -2, and
        // finishConversion runs in that same call.
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            if (this.isConverting()) {
                int i = this.getConversionProgress();
                this.zombieConversionTime -= i;
                if (this.zombieConversionTime <= 0) {
                    this.finishConversion((ServerLevel)this.m_9236_());
                }
            }
        }
        super.m_8119_();
    }

    protected void m_213945_(RandomSource randomSource, DifficultyInstance pDifficulty) {
        // Gear is rolled only for non-CONVERSION spawns whose newSpawn is still 0; otherwise the
        // inherited equipment logic runs. m_6518_ calls this after choosing giant, so that choice
        // decides whether the wilderness set or the plain items are used.
        if(this.getSpawnType() != MobSpawnType.CONVERSION){
            if(newSpawn == 0){
                float e = 0.3F;
                // BravirenVillageLevelData.get is checked for null before its WickedRidiculeNight
                // flag is read; while that flag is set, e rises from 0.3 to 0.8.
                if(BravirenVillageLevelData.get(this.m_9236_()) != null && BravirenVillageLevelData.get(this.m_9236_()).WickedRidiculeNight){
                    e = 0.8F;
                }
                // Each of the five slots rolls on its own against e, using this entity's random
                // source; the randomSource parameter is only passed on to super. With e = 0.3 the
                // chance of all five is about 0.0024.
                float random = this.f_19796_.m_188501_();
                if(random <= e) {
                    if (this.isGiant()) {
                        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.WILDERNESS_STICK.get()));
                    }else {
                        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
                    }
                }
                if(this.f_19796_.m_188501_() <= e) {
                    if (this.isGiant()) {
                        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_HELMET.get()));
                    }else {
                        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
                    }
                }
                if(this.f_19796_.m_188501_() <= e){
                    if (this.isGiant()) {
                        this.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_CHESTPLATE.get()));
                    }else {
                        this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
                    }
                }
                if(this.f_19796_.m_188501_() <= e){
                    if (this.isGiant()) {
                        this.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_LEGGINGS.get()));
                    }else {
                        this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42462_));
                    }
                }
                if(this.f_19796_.m_188501_() <= e) {
                    if (this.isGiant()) {
                        this.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_BOOTS.get()));
                    }else {
                        this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42463_));
                    }
                }
            }else{
                super.m_213945_(randomSource, pDifficulty);
            }
        }else {
            super.m_213945_(randomSource, pDifficulty);
        }
    }

    //DAMAGE ARMOR
    protected void m_6472_(DamageSource damage, float glassBreaking) {
        // This logic runs only when the BRAVIREN_ARMOR_CAN_BREAK game rule exists and is on. The
        // inherited armor handling is not called here.
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK)) {
            // Negative amounts do nothing. Any other amount is divided by 4 with a floor of 1 and
            // truncated to an int: 10 gives 2.5 and then 2, and 2 gives 0.5 and then 1.
            if(glassBreaking < 0) return;
            glassBreaking /= 4.0F;
            if (glassBreaking < 1.0F) {
                glassBreaking = 1.0F;
            }
            ItemStack stackHead = this.m_6844_(EquipmentSlot.HEAD);
            ItemStack stackChest = this.m_6844_(EquipmentSlot.CHEST);
            ItemStack stackLegs = this.m_6844_(EquipmentSlot.LEGS);
            ItemStack stackFeet = this.m_6844_(EquipmentSlot.FEET);
            // Armor is skipped only when the damage is of type f_268468_ and either the head
            // item's m_41475_ is true or the damage has tag f_268490_. In every other case, each
            // slot holding an ArmorItem loses the same amount.
            if(!damage.m_276093_(DamageTypes.f_268468_) || !(stackHead.m_41720_().m_41475_() || damage.m_269533_(DamageTypeTags.f_268490_))) {
                if (stackHead.m_41720_() instanceof ArmorItem) {
                    // Each callback passes its own EquipmentSlot to m_21166_, so the four lambdas
                    // must keep their slots matched.
                    stackHead.m_41622_((int) (glassBreaking), this, (wearer) -> {
                        wearer.m_21166_(EquipmentSlot.HEAD);
                    });
                }
                if (stackChest.m_41720_() instanceof ArmorItem) {
                    stackChest.m_41622_((int) (glassBreaking), this, (wearer) -> {
                        wearer.m_21166_(EquipmentSlot.CHEST);
                    });
                }
                if (stackLegs.m_41720_() instanceof ArmorItem) {
                    stackLegs.m_41622_((int) (glassBreaking), this, (wearer) -> {
                        wearer.m_21166_(EquipmentSlot.LEGS);
                    });
                }
                if (stackFeet.m_41720_() instanceof ArmorItem) {
                    stackFeet.m_41622_((int) (glassBreaking), this, (wearer) -> {
                        wearer.m_21166_(EquipmentSlot.FEET);
                    });
                }
            }
        }
    }

    //DAMAGE TOOL
    public boolean m_7327_(Entity pEntity) {
        // Only a successful inherited hit, with BRAVIREN_MELEE_CAN_BREAK present and on, costs the
        // main-hand stack 1 through m_41622_. The inherited result is returned either way.
        boolean flag = super.m_7327_(pEntity);
        if(flag && BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)){
            ItemStack stackHand = this.m_21205_();
            stackHand.m_41622_(1, this, (wearer) -> {
                wearer.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        return flag;
    }
    
    @Override
    public boolean m_7307_(Entity pEntity) {
        // Null is never allied, and the entity is always allied with itself. Beyond the inherited
        // answer, a LivingEntity of the same faction per EntityFactionFind counts as allied only
        // when neither side has a team, so a team on either side ends the faction link here.
        if (pEntity == null) {
            return false;
        } else if (pEntity == this) {
            return true;
        } else if (super.m_7307_(pEntity)) {
            return true;
        } else if (pEntity instanceof LivingEntity LikeEntity && EntityFactionFind.isFaction(this,LikeEntity)) {
            return this.m_5647_() == null && pEntity.m_5647_() == null;
        } else {
            return false;
        }
    }

    @Override
    public boolean m_6779_(LivingEntity pTarget) {
        // A faction member is refused only when both sides have no team or both share the same
        // team; for example, two teamless members of the faction give false. Across different
        // teams the inherited rule decides.
        if (this.m_5647_() == null && pTarget.m_5647_() == null || this.m_5647_() == pTarget.m_5647_()) {
            if (EntityFactionFind.isFaction(this,pTarget)) {
                return false;
            }
        }
        return super.m_6779_(pTarget);
    }

    public void m_7822_(byte pId) {
        // Id 16 plays sound f_12644_ at x, m_20188_ and z unless m_20067_ is true. One factor is 1
        // plus a random float and the other is a random float times 0.7 plus 0.3. Every other id
        // goes to super.
        if (pId == 16) {
            if (!this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20188_(), this.m_20189_(), SoundEvents.f_12644_, this.m_5720_(), 1.0F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.3F, false);
            }
        } else {
            super.m_7822_(pId);
        }

    }

    //HEAD DROP
    protected ItemStack m_5728_() {
        // A new head stack is built on every call.
        return new ItemStack(BravirenVillageItems.SECOND_ROUNDER_ZOMBIE_HEAD.get());
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Any incoming group data is replaced by this class's ZombieGroupData(false, false) before
        // super sees it, and that same object is returned.
        pSpawnData = new SecondRounderZombieEntity.ZombieGroupData(false, false);
        super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        // m_34336_ is first set to true here. Fresh non-CONVERSION spawns set it again below from
        // m_7586_ and a difficulty roll.
        this.m_34336_(true);
        // The reinforcement value is reset to -1 after the inherited setup, matching m_34328_.
        this.m_21051_(Attributes.f_22287_).m_22100_(-1D);
        RandomSource randomsource = pLevel.m_213780_();
        // f scales the later m_34336_ chance: with f = 0.5 and m_7586_ true, the chance is 0.05.
        float f = pDifficulty.m_19057_();
        if (pReason != MobSpawnType.CONVERSION) {
            if (newSpawn == 0) {
                RandomSource randomsource_giant = pLevel.m_213780_();
                // Giant has a 0.05 chance and is chosen before m_213945_ so that the gear matches
                // it.
                if (randomsource_giant.m_188501_() < 0.05F) {
                    this.setGiant(true);
                }
                this.m_213945_(randomsource, pDifficulty);
                this.m_213946_(randomsource, pDifficulty);
                // This overwrites the earlier m_34336_(true). The flag ends true only when m_7586_
                // holds and the roll falls below f × 0.1.
                this.m_34336_(this.m_7586_() && randomsource.m_188501_() < f * 0.1F);
                // Female has a 0.5 chance; otherwise it keeps the synced default of false.
                if (pLevel.m_213780_().m_188501_() < 0.5F) {
                    this.setFemale(true);
                }
                // Skin type is set directly to MaxSkinType() rather than rolled. The colors and
                // most types come from Main.randomReach with lower argument 1, and hair type with
                // 0.
                this.setSkinType(MaxSkinType());
                this.setSkinColor(Main.randomReach(pLevel.m_213780_(), 1, MaxSkinColor()));
                // With a 0.03 chance the eye type is rolled; otherwise it is 1.
                if (pLevel.m_213780_().m_188501_() < 0.03F) {
                    this.setEyeType(Main.randomReach(pLevel.m_213780_(), 1, MaxEyeType()));
                } else {
                    this.setEyeType(1);
                }
                this.setEyeColor(Main.randomReach(pLevel.m_213780_(), 1, MaxEyeColor()));
                // Up to three add slots are filled, each gated by the one before: slot 1 at 0.20,
                // slot 2 at 0.20 × 0.30 = 0.06, and slot 3 at 0.06 × 0.40 = 0.024 overall. A slot
                // that repeats the slot just before it goes back to 0; slot 3 is compared with
                // slot 2 only.
                if (pLevel.m_213780_().m_188501_() < 0.20F) {
                    this.setAddType_1(Main.randomReach(pLevel.m_213780_(), 1, MaxAddType()));
                    if (pLevel.m_213780_().m_188501_() < 0.30F) {
                        this.setAddType_2(Main.randomReach(pLevel.m_213780_(), 1, MaxAddType()));
                        if (this.AddType_1() == this.AddType_2()) {
                            this.setAddType_2(0);
                        }
                        if (pLevel.m_213780_().m_188501_() < 0.40F) {
                            this.setAddType_3(Main.randomReach(pLevel.m_213780_(), 1, MaxAddType()));
                            if (this.AddType_2() == this.AddType_3()) {
                                this.setAddType_3(0);
                            }
                        }
                    }
                }
                this.setHairType(Main.randomReach(pLevel.m_213780_(), 0, MaxHairType()));
                this.setHairColor(Main.randomReach(pLevel.m_213780_(), 1, MaxHairColor()));
                this.setJacketType(Main.randomReach(pLevel.m_213780_(), 1, MaxJacketType()));
                this.setJacketColor(Main.randomReach(pLevel.m_213780_(), 1, MaxJacketColor()));
                this.setPantsType(Main.randomReach(pLevel.m_213780_(), 1, MaxPantsType()));
                this.setPantsColor(Main.randomReach(pLevel.m_213780_(), 1, MaxPantsColor()));
                this.setGlovesType(Main.randomReach(pLevel.m_213780_(), 1, MaxGlovesType()));
                this.setGlovesColor(Main.randomReach(pLevel.m_213780_(), 1, MaxGlovesColor()));
                // Baubles follow the same 0.20, 0.30 and 0.40 chain and the same duplicate rule as
                // the add slots.
                if (pLevel.m_213780_().m_188501_() < 0.20F) {
                    this.setBaubleType_1(Main.randomReach(pLevel.m_213780_(), 1, MaxBaubleType()));
                    if (pLevel.m_213780_().m_188501_() < 0.30F) {
                        this.setBaubleType_2(Main.randomReach(pLevel.m_213780_(), 1, MaxBaubleType()));
                        if (this.BaubleType_1() == this.BaubleType_2()) {
                            this.setBaubleType_2(0);
                        }
                        if (pLevel.m_213780_().m_188501_() < 0.40F) {
                            this.setBaubleType_3(Main.randomReach(pLevel.m_213780_(), 1, MaxBaubleType()));
                            if (this.BaubleType_2() == this.BaubleType_3()) {
                                this.setBaubleType_3(0);
                            }
                        }
                    }
                }
                this.setShoesType(Main.randomReach(pLevel.m_213780_(), 1, MaxShoesType()));
                this.setShoesColor(Main.randomReach(pLevel.m_213780_(), 1, MaxShoesColor()));
                // The hat type is rolled with a 0.20 chance using MaxHairType() as its bound, and
                // the hat color uses MaxHairColor(). Without the roll the hat type keeps its
                // default of 0.
                if (pLevel.m_213780_().m_188501_() < 0.20F) {
                    this.setHatType(Main.randomReach(pLevel.m_213780_(), 1, MaxHairType()));
                }
                this.setHatColor(Main.randomReach(pLevel.m_213780_(), 1, MaxHairColor()));
                // For fresh spawns the overcoat type stays 0; only its color is rolled.
                this.setOvercoatType(0);
                this.setOvercoatColor(Main.randomReach(pLevel.m_213780_(), 1, MaxOvercoatColor()));
                this.m_6863_(false);
                // Marks the roll as done, so any later call of this method or of m_213945_ leaves
                // the look and gear alone.
                newSpawn = 1;
            }

        }else {
            // CONVERSION spawns pass false to m_21553_ and roll nothing; the converting code
            // copies the appearance onto them afterwards.
            this.m_21553_(false);
        }
        return pSpawnData;
    }

    /**
     * Carries the baby and jockey flags for spawn setup. m_6518_ always builds it with both set to
     * false.
     */
    public static class ZombieGroupData implements SpawnGroupData {
        public final boolean isBaby;
        public final boolean canSpawnJockey;

        public ZombieGroupData(boolean pIsBaby, boolean pCanSpawnJockey) {
            this.isBaby = pIsBaby;
            this.canSpawnJockey = pCanSpawnJockey;
        }
    }
}
