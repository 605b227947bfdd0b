/*
 * Defines a flying elite monster that targets players, villagers, iron golems and
 * SecondRounderEntity mobs, and fights with melee, a ranged thunderstorm spell and a charged
 * discharge. Three synced countdowns (shoot, lightning, charging) are set by the attack code,
 * lowered by one per m_8107_ call on the server, and saved and loaded with the entity. On the
 * server, m_8119_ builds a chain of ten BasePartLivingEntity segments whenever getChild() returns
 * null, and CHILD_UUID links the head to the first segment. m_6469_ refuses several damage types
 * outright and sends damage in one tag to SpellEvent.LightningAbsorption instead of taking it.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.braviren.entity.BasePartLivingEntity;
import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.LightningAbsorptionEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.LeapAtTargetAndLookGoal;
import com.braviren.jerotesvillage.goal.LightningWormMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.LightningWormRangedAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.Nullable;

public class LightningWormEntity extends Monster implements EliteEntity, RangedAttackMob, BravirenVillageEntity, LightningAbsorptionEntity, SpellUseEntity {

    /**
     * Set to 240 by m_6504_, lowered toward zero in m_8107_, and saved under "ShootTick"; in this
     * class it is only written and counted down, never used to gate anything.
     */
    private static final EntityDataAccessor<Integer> SHOOT_TICK = SynchedEntityData.m_135353_(LightningWormEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 120 when a discharge fires; a new charge can start only once this is back at zero, so
     * it acts as the discharge cooldown.
     */
    private static final EntityDataAccessor<Integer> LIGHTNING_TICK = SynchedEntityData.m_135353_(LightningWormEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 40 when a charge starts; the discharge fires on the call that sees it at exactly 5.
     */
    private static final EntityDataAccessor<Integer> CHARGING_TICK = SynchedEntityData.m_135353_(LightningWormEntity.class, EntityDataSerializers.f_135028_);

    /**
     * UUID of the first segment in the body chain, or empty; getChild() resolves it on the server.
     */
    private static final EntityDataAccessor<Optional<UUID>> CHILD_UUID = SynchedEntityData.m_135353_(LightningWormEntity.class, EntityDataSerializers.f_135041_);
    /**
     * m_20242_(true) is applied again at the start of every m_8107_ call, so the flag stays true
     * even if other code clears it between calls.
     */
    public LightningWormEntity(EntityType<? extends LightningWormEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(2.6f);
        this.m_20242_(true); this.f_21364_ = 50;
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
    }
    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    /**
     * Melee and ranged goals share priority 1 in f_21345_, so the goal tests decide between them.
     * The target goals in f_21346_ put retaliation (HurtByTargetGoal) at priority 1, above the
     * four nearest-target goals at priority 2.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new LightningWormMeleeAttackGoal(this, (double)1.0F, false));
        this.f_21345_.m_25352_(1, new LightningWormRangedAttackGoal(this, (double)1.25F, 40, 20.0F));
        this.f_21345_.m_25352_(2, new LeapAtTargetAndLookGoal(this, 0.5F));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomFlyingGoal(this, (double)1.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, Player.class, true) {
            // Blocks player targeting only while the level's m_46791_() is PEACEFUL; at every
            // other difficulty the stock check decides.
            @Override public boolean m_8036_() {
                if (LightningWormEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else {
                    return super.m_8036_();
                }
            }
        });
        this.f_21346_.m_25352_(2, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, true));
        this.f_21346_.m_25352_(2, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    /**
     * Starts the 240 countdown only on the server side, because SHOOT_TICK is synced from there.
     * The spell itself runs on whichever side calls this, scaled by getSpellLevel(). With the
     * default level 3, WormThunderstorm receives (3, 0, 1, 5, false).
     */
    public void m_6504_(LivingEntity livingEntity, float v) {
        if (!this.m_9236_().m_5776_()) {
            this.setShootTick(240);
        }
        int level = this.getSpellLevel();
        SpellEvent.WormThunderstorm(this, livingEntity, level,  0, 1, 5, false);
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.LIGHTNING_WORM_SHOOT, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        }
    }

    /**
     * Starts from the builder returned by Mob.m_21552_() and chains one m_22268_ call per
     * attribute; each call reassigns builder, so the final builder holds all eight values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22280_, 1.0);
        builder = builder.m_22268_(Attributes.f_22276_, 135);
        builder = builder.m_22268_(Attributes.f_22284_, 11);
        builder = builder.m_22268_(Attributes.f_22282_, 0.4D);
        builder = builder.m_22268_(Attributes.f_22281_, 16);
        builder = builder.m_22268_(Attributes.f_22277_, 64);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3);
        return builder;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.LIGHTNING_WORM_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.LIGHTNING_WORM_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.LIGHTNING_WORM_DEATH;
    }


    /**
     * Returns a constant 2.0F. The boolean overrides below also return constants, and m_7840_ is
     * an empty override, so whatever those inherited methods would do is skipped for this mob.
     */
    protected float m_6121_() {
        return 2.0F;
    }

    public boolean m_6060_() {
        return false;
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }

    public boolean m_142535_(float f, float v, DamageSource source) {
        return false;
    }

    protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
    }
    /**
     * Read by m_6469_ and passed to SpellEvent.LightningAbsorption together with 0.25F.
     */
    public double LightningAbsorptionPercentage(){ return 80d; }

    public void m_8119_() {
        super.m_8119_();
        // Runs only when f_46443_ is false, since getChild() can resolve a UUID only through a
        // ServerLevel.
        if (!this.m_9236_().f_46443_) {
            Entity child = this.getChild();
            {
                // Spawn the chain of body segments when no child segment is present
                if (child == null) {
                    LivingEntity partParent = this;
                    int segments = 10;

                    // Builds ten segments, each parented to the one before it: i=0 is parented to
                    // the worm, i=1 to part 0, and so on up to i=9 parented to part 8. partParent
                    // must advance only after setInitialPartPos and before the next loop pass, or
                    // every part would attach to the worm.
                    for(int i = 0; i < 10; ++i) {
                        BasePartLivingEntity part = new BasePartLivingEntity(BravirenVillageEntityType.LIGHTNING_WORM_PART.get(), partParent, 1.1f, 180, 0);
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            // Each new part joins the worm's team, if it has one, so team checks
                            // treat the body the same as the head.
                            PlayerTeam teams = (PlayerTeam) this.m_5647_();
                            if (teams != null) {
                                serverLevel.m_6188_().m_6546_(part.m_20149_(), teams);
                            }
                        }
                        part.setParent(partParent);
                        part.setBodyIndex(i);
                        // Only the first segment's UUID is stored, so getChild() sees just the
                        // head of the chain and the whole chain is rebuilt only when that first
                        // part cannot be resolved.
                        if (partParent == this) {
                            this.setChildId(part.m_20148_());
                        }

                        part.setInitialPartPos(this);
                        partParent = part;
                        this.m_9236_().m_7967_(part);
                    }
                }
            }

        }
    }

    public void m_8107_() {
        super.m_8107_();
        this.m_20242_(true);
        // This random check can pass only while f_20919_ is zero, so once m_6153_ has started
        // counting, m_5634_(3F) is no longer called.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3F);
        }
        this.m_20095_();
        // Each counter is floored at zero, so a counter that is already at 0 stays there instead
        // of going negative.
        if(!m_9236_().m_5776_()) {
            this.setShootTick(Math.max(0, this.getShootTick()-1));
            this.setLightningTick(Math.max(0, this.getLightningTick()-1));
            this.setChargingTick(Math.max(0, this.getChargingTick()-1));
        }
        if (this.m_9236_().m_5776_()){
            this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0, 0.0, 0.0D);
        }
        // A charge needs a target within 32 of the worm, a passing randomReach roll, and both the
        // lightning and charging counters at zero. Because the counters are lowered before this
        // check, a charge set to 40 here reaches 5 after 35 further calls.
        if (this.m_5448_() != null){
            if(this.m_20270_(this.m_5448_()) <= 32F
                    && BravirenVillageEntity.randomReach(this.m_217043_(),1,20) == 1
                    && this.getLightningTick() <= 0
                    && this.getChargingTick() <= 0){
                if (!this.m_9236_().m_5776_()) {
                    this.setChargingTick(40);
                }
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.LIGHTNING_WORM_CHARGING, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                if(this.m_9236_().m_5776_()){
                    for (int i = 0; i < 20; ++i) {
                        this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_5448_().m_20208_(0.5D), this.m_5448_().m_20187_(), this.m_5448_().m_20262_(0.5D), 0.0, 0.0, 0.0D);
                    }
                }
            }
            // This check sits inside the target test, so if the target is lost before the counter
            // reaches 5, the discharge is skipped for that charge. At spell level 3, Discharge
            // receives 18, 12 and 9. Setting the lightning counter to 120 here stops a new charge
            // until that counter runs out.
            if (this.getChargingTick() == 5){
                if (!this.m_9236_().m_5776_()) {
                    this.setLightningTick(120);
                }
                int level = this.getSpellLevel();
                SpellEvent.Discharge(this, this.m_5448_(), level*6,  12, level*3 );
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.LIGHTNING_WORM_LIGHTNING, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
        }
        // findLightningTargetAround is called twice, once for the test and once for the bolt
        // position, and it returns a non-null value only on a ServerLevel. The bolt's m_20874_
        // flag comes from the GameRules.f_46134_ game rule.
        if (this.m_217043_().m_188503_(200) == 1 && findLightningTargetAround(this.m_20097_()) != null) {
            boolean fireTick = this.m_9236_().m_6106_().m_5470_().m_46207_(GameRules.f_46134_);
            LightningBolt lightningbolt = (LightningBolt) EntityType.f_20465_.m_20615_(this.m_9236_());
            if (lightningbolt != null) {
                lightningbolt.m_20219_(Vec3.m_82539_(findLightningTargetAround(this.m_20097_())));
                lightningbolt.m_20874_(fireTick);
                this.m_9236_().m_7967_(lightningbolt);
            }
        }
    }

    /**
     * Asks the ServerLevel's m_8904_() manager for a point of interest of type PoiTypes.f_218066_
     * within 128 of searchPos, with any occupancy. A candidate is accepted only if its y equals
     * the WORLD_SURFACE height of its column minus one. The result is shifted by m_6630_(1), and
     * the method returns empty on the client.
     */
    private Optional<BlockPos> findLightningRod(BlockPos searchPos) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            Optional<BlockPos> optional = serverLevel.m_8904_().m_148658_((holder) -> {
                return holder.m_203565_(PoiTypes.f_218066_);
            }, (candidate) -> {
                return candidate.m_123342_() == (double)serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, candidate.m_123341_(), candidate.m_123343_()) - 1;
            }, searchPos, 128, PoiManager.Occupancy.ANY);
            return optional.map((rodPos) -> {
                return rodPos.m_6630_(1);
            });
        } else {
            return Optional.empty();
        }
    }

    /**
     * The search starts from the MOTION_BLOCKING surface position above blockPos. The distance
     * check below compares blockPos with a point taken from that surface position, not with the
     * position found, so the returned position may lie anywhere within the 128 search radius.
     */
    protected BlockPos findLightningTargetAround(BlockPos blockPos) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            BlockPos surfacePos = serverLevel.m_5452_(Heightmap.Types.MOTION_BLOCKING, blockPos);
            Optional<BlockPos> rodPos = this.findLightningRod(surfacePos);
            if (rodPos.isPresent() && blockPos.m_203193_(surfacePos.m_252807_()) < 32) {
                return rodPos.get();
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Scales both the ranged thunderstorm and the discharge. It is a plain field rather than
     * synced data, so only save and load carry changes across.
     */
    public int spellLevel = 3;
    public int getSpellLevel(){ return spellLevel; }

    public void setShootTick(int tick) {
        this.f_19804_.m_135381_(SHOOT_TICK, tick);
    }

    public int getShootTick() {
        return this.f_19804_.m_135370_(SHOOT_TICK).intValue();
    }
    public void setLightningTick(int tick) {
        this.f_19804_.m_135381_(LIGHTNING_TICK, tick);
    }

    public int getLightningTick() {
        return this.f_19804_.m_135370_(LIGHTNING_TICK).intValue();
    }
    public void setChargingTick(int tick) {
        this.f_19804_.m_135381_(CHARGING_TICK, tick);
    }

    public int getChargingTick() {
        return this.f_19804_.m_135370_(CHARGING_TICK).intValue();
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // ChildUUID is written only when a child is linked, which matches the presence check that
        // m_7378_ makes before reading it.
        if (this.getChildId() != null) {
            compoundTag.m_128362_("ChildUUID", this.getChildId());
        }
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("LightningTick", this.getLightningTick());
        compoundTag.m_128405_("ChargingTick", this.getChargingTick());
        compoundTag.m_128405_("ShootTick", this.getShootTick());
    }

    /**
     * Integer reads return 0 for absent keys, so SpellLevel is read only when present and
     * otherwise keeps the default of 3.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (compoundTag.m_128403_("ChildUUID")) {
            this.setChildId(compoundTag.m_128342_("ChildUUID"));
        }
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        // A tag without these keys leaves all three counters at zero, so the worm can charge again
        // at once after loading.
        this.setLightningTick(compoundTag.m_128451_("LightningTick"));
        this.setChargingTick(compoundTag.m_128451_("ChargingTick"));
        this.setShootTick(compoundTag.m_128451_("ShootTick"));
    }

    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Each of the first five checks returns false before super is reached, so these sources
        // cause no damage at all.
        if (damagesource.m_269533_(DamageTypeTags.f_268549_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268585_)){
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268469_)){
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268468_)){
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268612_)){
            return false;
        } else if (damagesource.m_269533_(DamageTypeTags.f_268725_)) {
            if (SpellEvent.LightningAbsorption(this, amount, this.LightningAbsorptionPercentage(), 0.25F)){
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.LIGHTNING_ABSORPTION, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
            return false;
        }else {
            return super.m_6469_(damagesource, amount);
        }
    }

    /**
     * Contact with any BasePartLivingEntity, including this worm's own segments, never reaches the
     * inherited push handling.
     */
    protected void m_7324_(Entity entity) {
        if (!(entity instanceof BasePartLivingEntity)) {
            super.m_7324_(entity);
        }
    }

    /**
     * Registers all four synced values with their defaults, empty and 0, before any setter or
     * getter in this class can touch them.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CHILD_UUID, Optional.empty());
        this.m_20088_().m_135372_(SHOOT_TICK, 0);
        this.f_19804_.m_135372_(LIGHTNING_TICK, 0);
        this.f_19804_.m_135372_(CHARGING_TICK, 0);
    }
    @Nullable
    public UUID getChildId() {
        return this.f_19804_.m_135370_(CHILD_UUID).orElse(null);
    }

    public void setChildId(@Nullable UUID uniqueId) {
        this.f_19804_.m_135381_(CHILD_UUID, Optional.ofNullable(uniqueId));
    }
    /**
     * Returns null on the client, or when no child id is stored; m_8119_ treats null as "no chain"
     * and spawns a fresh one.
     */
    public Entity getChild() {
        UUID id = this.getChildId();
        if (id != null && !this.m_9236_().f_46443_) {
            return ((ServerLevel)this.m_9236_()).m_8791_(id);
        } else {
            return null;
        }
    }

    public boolean m_7327_(Entity entity) {
        // When randomReach passes, the hit uses a DamageTypes.f_268450_ source built from the
        // level's registry and returns without calling the inherited attack. Otherwise the
        // inherited attack runs. Both paths play the attack sound only when damage landed and
        // m_20067_ is false.
        if (BravirenVillageEntity.randomReach(this.m_217043_(),1,3) == 1){
            BravirenVillageEntity.attackBegin(this, entity);
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_), this);
            boolean hurt = BravirenVillageEntity.attackAfterCustomDamage(this, entity, damageSource, 1.0F, 1.0F, false, 0.0F);
            if (hurt && !this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.LIGHTNING_WORM_ATTACK, 1.0F, 1.0F);
            }
            return  hurt;
        }
        boolean hurt = super.m_7327_(entity);
        if (hurt && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.LIGHTNING_WORM_ATTACK, 1.0F, 1.0F);
        }
        return  hurt;
    }

    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    @javax.annotation.Nullable
    public ItemEntity m_5552_(ItemStack itemStack, float yOffset)
    {
        // Returns null for an empty stack or when f_46443_ is true, so no entity is created in
        // either case.
        if (itemStack.m_41619_())
        {
            return null;
        }
        else if (this.m_9236_().f_46443_)
        {
            return null;
        }
        else
        {
            ItemEntity itementity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + (double)yOffset, this.m_20189_(), itemStack);
            itementity.m_32060_();
            // Only the LIGHTNING_WORM_CHITIN drop gets m_146915_(true); every other drop keeps the
            // ItemEntity defaults.
            if (itementity.m_32055_().m_41720_() == BravirenVillageItems.LIGHTNING_WORM_CHITIN.get()){
                itementity.m_146915_(true);
            }
            // When captureDrops() returns a list, the item is queued there and not added to the
            // level here.
            if (captureDrops() != null) captureDrops().add(itementity);
            else this.m_9236_().m_7967_(itementity);
            return itementity;
        }
    }

    public void m_6153_() {
        if (this.f_20919_ <= 0) {

        }
        // f_20919_ rises by one per call, so removal happens on the 20th call. The m_213877_ check
        // stops the byte-60 broadcast and the KILLED removal from running a second time once the
        // entity is already marked removed.
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
}
