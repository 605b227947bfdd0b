/*
 * Defines a flying elite monster that drags a chain of ten part entities, attacks with melee, a
 * ranged spell and a charged Discharge spell, and can show a purple boss bar. Three synced
 * countdowns (shoot, lightning and charging) are set by the attacks and lowered by one on each
 * m_8107_ call outside the client side, and they gate when the next charge may start. m_8119_
 * builds the part chain whenever getChild yields null and records the first part's UUID in
 * CHILD_UUID, which m_7380_ and m_7378_ carry through saved data. Boss bar membership, progress
 * and visibility change only when both a game rule and a config list allow it.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.braviren.entity.BasePartLivingEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.jerotesvillage.entity.in.LightningAbsorptionEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenLeapAtTargetAndLookGoal;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SecreteFireOilBombEntity;
import com.braviren.jerotesvillage.goal.LightningWormMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.LightningWormRangedAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellList;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.BossEvent;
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
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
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

public class LightningWormEntity extends Monster implements RangedAttackMob, BravirenEntity, LightningAbsorptionEntity, SpellUseEntity
{
    /**
     * Synced integer countdowns registered in the static block; the setters and getters below go
     * through m_20088_(), so client-side code reads the values the server writes.
     */
    private static final EntityDataAccessor<Integer> SHOOT_TICK;
    private static final EntityDataAccessor<Integer> LIGHTNING_TICK;
    private static final EntityDataAccessor<Integer> CHARGING_TICK;
    /**
     * UUID of the first spawned body part, or empty while no chain is linked; m_8119_ treats an
     * empty value as the signal to spawn a new chain.
     */
    private static final EntityDataAccessor<Optional<UUID>> CHILD_UUID;
    /**
     * Built once with the UUID present at construction; m_7378_ re-keys it and m_6593_ keeps its
     * displayed name in step.
     */
    private final BravirenBossEvent bossEvent;

    public LightningWormEntity(EntityType<? extends LightningWormEntity> entityType, Level level)
    {
        super(entityType, level);
        m_274367_(2.6F);
        m_20242_(true);
        this.f_21364_ = 50;
        // Replaces the default move control with a flying one, which pairs with the
        // FlyingPathNavigation returned by m_6037_.
        this.f_21342_ = new FlyingMoveControl(this, 10, true);

        this.bossEvent = new BravirenBossEvent(this, m_20148_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_10, false);
    }

    public boolean isBravirenFlyingMob()
    {
        return true;
    }

    /**
     * Adds the player to the boss bar only under the same three-part check used in m_6452_,
     * m_8024_ and m_8107_: the game rule field is non-null, its value is true, and the config list
     * contains m_20078_().
     */
    public void m_6457_(ServerPlayer serverPlayer)
    {
        super.m_6457_(serverPlayer);
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(m_20078_())) {
            this.bossEvent.m_6543_(serverPlayer);
        }
    }

    /**
     * Mirror of m_6457_, removing the player from the boss bar under the same check.
     */
    public void m_6452_(ServerPlayer serverPlayer)
    {
        super.m_6452_(serverPlayer);
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(m_20078_())) {
            this.bossEvent.m_6539_(serverPlayer);
        }
    }

    public void m_8024_()
    {
        super.m_8024_();
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(m_20078_())) {
            // Progress is current over maximum health, e.g. 67.5 over 135 gives 0.5.
            this.bossEvent.m_142711_(m_21223_() / m_21233_());
        }
    }

    protected PathNavigation m_6037_(Level world)
    {
        return new FlyingPathNavigation(this, world);
    }

    protected void m_8099_()
    {
        // Melee and ranged attack goals share priority 1, while leaping and random flying come
        // after them.
        this.f_21345_.m_25352_(1, new LightningWormMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(1, new LightningWormRangedAttackGoal(this, 1.25D, 40, 20.0F));
        this.f_21345_.m_25352_(2, new BravirenLeapAtTargetAndLookGoal(this, 0.5F));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true)
        {
            // Only the player target goal checks difficulty: it refuses to start on PEACEFUL,
            // whereas the SecondRounderEntity, villager and iron golem target goals below have no
            // such check.
            public boolean m_8036_()
            {
                if(LightningWormEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                }
                else {
                    return super.m_8036_();
                }
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, SecondRounderEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    /**
     * Sets the shoot countdown to 240 outside the client side, then casts WormThunderstorm at
     * m_5448_() instead of the livingEntity argument; the float f is not used.
     */
    public void m_6504_(LivingEntity livingEntity, float f)
    {
        if(!m_9236_().m_5776_()) {
            setShootTick(240);
        }
        OtherSpellList.WormThunderstorm(getSpellLevel(), this, m_5448_()).spellUse();
    }
    /**
     * Static, so the attributes can be built without an instance; eight values are layered on top
     * of the Mob.m_21552_() defaults.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22280_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22276_, 135D);
        builder = builder.m_22268_(Attributes.f_22284_, 11D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.4D);
        builder = builder.m_22268_(Attributes.f_22281_, 16D);
        builder = builder.m_22268_(Attributes.f_22277_, 64D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3D);
        return builder;
    }

    protected SoundEvent m_7515_()
    {
        return BravirenVillageSounds.LIGHTNING_WORM_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource)
    {
        return BravirenVillageSounds.LIGHTNING_WORM_HURT;
    }

    protected SoundEvent m_5592_()
    {
        return BravirenVillageSounds.LIGHTNING_WORM_DEATH;
    }

    protected float m_6121_()
    {
        return 2.0F;
    }

    public boolean m_6060_()
    {
        return false;
    }

    public boolean m_6785_(double v) {
        return false;
    }

    protected boolean m_8028_()
    {
        return false;
    }

    public boolean m_142535_(float p_149687_, float p_149688_, DamageSource p_149689_) {
        return false;
    }

    protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos)
    {
    }

    @Override
    public double LightningAbsorptionPercentage() {
        return 80D;
    }

    /**
     * On the server only, spawns a fresh chain of ten parts each time getChild returns null, which
     * also covers a stored UUID whose lookup finds no entity.
     */
    public void m_8119_()
    {
        super.m_8119_();
        if(!this.m_9236_().f_46443_) {

            Entity child = this.getChild();

            // Spawn the chain of body segments when none is linked yet
            if (child == null) {
                // Each new part is parented to the one before it, so the chain runs worm, part 0,
                // part 1, up to part 9, with body indices matching that order.
                LivingEntity partParent = this;
                int segments = 10;
                for (int i = 0; i < 10; i++) {
                    BasePartLivingEntity part = new BasePartLivingEntity(BravirenVillageEntityType.LIGHTNING_WORM_PART.get(), partParent, 1.1f, 180.0f, 0.0f);
                    // Parts join the worm's PlayerTeam, if it has one, so they share its team
                    // membership.
                    if (m_9236_() instanceof ServerLevel serverLevel) {
                        PlayerTeam teams = this.m_5647_();
                        if (teams != null) {
                            serverLevel.m_6188_().m_6546_(part.m_20149_(), teams);
                        }

                    }

                    part.setParent(partParent);
                    part.setBodyIndex(i);
                    // Only the first part's UUID is stored on the worm; the rest of the chain is
                    // reached through each part's own parent link.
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

    /**
     * Runs every update on both sides; the countdowns and charge start are written only when
     * m_5776_() is false, while particles appear only when it is true.
     */
    public void m_8107_()
    {
        super.m_8107_();
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(m_20078_())) {
            this.bossEvent.update();
            // With EliteBossBarOnlyCombat set, the boss bar is shown only while a target exists.
            if(OtherMainConfig.EliteBossBarOnlyCombat) {
                this.bossEvent.m_8321_(m_5448_() != null);
            }
        }

        // Drops the current target when it fails m_6084_(), or when it is a player for whom
        // m_7500_() or m_5833_() is true.
        if(m_5448_()!=null && (!m_5448_().m_6084_() || (m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_() )))) m_6710_(null);
        m_20242_(true);
        // Calls m_5634_(3) when the random draw below 900 equals 1, and only while f_20919_, the
        // counter that m_6153_ advances, is still 0.
        if(f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0)
        {
            m_5634_(3);
        }

        m_20095_();
        if(!m_9236_().m_5776_()) {
            // Clamped at zero, so a countdown never goes negative and reads 0 once idle.
            setShootTick(Math.max(0, getShootTick()-1));
            setLightningTick(Math.max(0, getLightningTick()-1));
            setChargingTick(Math.max(0, getChargingTick()-1));
        }

        if(m_9236_().m_5776_())
        {
            this.m_9236_().m_7106_(ParticleTypes.f_175830_, m_20208_(0.5D), m_20187_(), m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
        }

        if(m_5448_()!=null)
        {
            // A new charge can begin only when the target is within 32 and both the lightning and
            // charging countdowns have reached 0, so a discharge is followed by at least 120
            // updates before the next charge.
            if(m_20270_(m_5448_()) <= 32 && Main.randomReach(m_217043_(), 1, 20) == 1 && getLightningTick() <= 0 && getChargingTick() <= 0)
            {
                if(!m_9236_().m_5776_()) {
                    setChargingTick(40);
                }

                if(!m_20067_()) {
                    m_9236_().m_6263_(null,
                            m_20185_(), m_20186_(), m_20189_(),
                            BravirenVillageSounds.LIGHTNING_WORM_CHARGING,
                            m_5720_(), 15.0F, 0.8F + f_19796_.m_188501_() * 0.4F);
                }

                if(m_9236_().m_5776_())
                {
                    for(int i =0; i< 20; i++)
                    {
                        this.m_9236_().m_7106_(ParticleTypes.f_175830_, m_5448_().m_20208_(0.5D), m_5448_().m_20187_(), m_5448_().m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
                    }
                }
            }

            // Charging is set to 40, then lowered by one per update, so this branch fires 35
            // updates after the charge starts; it has no side check, so Discharge's spellUse runs
            // on every side where the synced value reads 5, while the lightning countdown is set
            // only outside the client side.
            if(getChargingTick()==5)
            {
                if(!m_9236_().m_5776_()) {
                    setLightningTick(120);
                }
                OtherSpellList.Discharge(getSpellLevel(), this, m_5448_()).spellUse();
            }
        }

        // With a 1 in 200 draw per update, spawns a LightningBolt at the position
        // findLightningTargetAround returns; the method is called a second time to place the bolt,
        // so the position is searched again.
        if(m_217043_().m_188503_(200) == 1 && findLightningTargetAround(m_20097_())!=null) {
            // The boolean game rule value is passed to the bolt through m_20874_.
            boolean bl = this.m_9236_().m_6106_().m_5470_().m_46207_(GameRules.f_46134_);
            LightningBolt entity;
            if ((entity = EntityType.f_20465_.m_20615_(m_9236_())) != null) {
                entity.m_20219_(Vec3.m_82539_(findLightningTargetAround(m_20097_())));
                entity.m_20874_(bl);
                m_9236_().m_7967_(entity);
            }
        }
    }


    /**
     * Searches POI of type PoiTypes.f_218066_ within 128 of the given position, with any
     * occupancy, and returns the match shifted up one block, or empty on a non-server level.
     */
    private Optional<BlockPos> findLightningRod(BlockPos p_34723_) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            PoiManager poimanager = serverLevel.m_8904_();
            Optional<BlockPos> optional = poimanager.m_148658_((poi) -> {
                return poi.m_203565_(PoiTypes.f_218066_);
            }, (pos) -> {
                // Keeps only POI whose y is one below the WORLD_SURFACE height of its column, e.g.
                // a surface height of 70 accepts y 69 and the method then returns y 70.
                return pos.m_123342_() == serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()) - 1; }, p_34723_, 128, PoiManager.Occupancy.ANY);
            return optional.map((pos) -> {
                return pos.m_6630_(1);
            });
        }
        else {
            return Optional.empty();
        }
    }

    @Nullable
    protected BlockPos findLightningTargetAround(BlockPos p_34731_) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            BlockPos blockpos1 = serverLevel.m_5452_(Heightmap.Types.MOTION_BLOCKING, p_34731_);
            Optional<BlockPos> optional = this.findLightningRod(blockpos1);
            // The 32 threshold compares the start with its own surface point, not with the found
            // position, so a match anywhere within the 128 search range can be returned.
            if (optional.isPresent() && p_34731_.m_203193_(blockpos1.m_252807_()) < 32) {
                return optional.get();
            }
        }

        return null;
    }

    /**
     * Passed to each spell cast; the default is 3, and m_7378_ overwrites it with the stored
     * "SpellLevel" value.
     */
    public int spellLevel =3;
    public int getSpellLevel() {
        return spellLevel;
    }

    public void setShootTick(int tick) {
        this.m_20088_().m_135381_(SHOOT_TICK, tick);
    }

    public int getShootTick() {
        return (Integer)this.m_20088_().m_135370_(SHOOT_TICK);
    }

    public void setLightningTick(int tick) {
        this.m_20088_().m_135381_(LIGHTNING_TICK, tick);
    }

    public int getLightningTick() {
        return (Integer)this.m_20088_().m_135370_(LIGHTNING_TICK);
    }

    public void setChargingTick(int tick) {
        this.m_20088_().m_135381_(CHARGING_TICK, tick);
    }

    public int getChargingTick() {
        return (Integer)this.m_20088_().m_135370_(CHARGING_TICK);
    }

    /**
     * Keeps the boss bar title in step with the entity's display name whenever a custom name is
     * set.
     */
    public void m_6593_(@Nullable Component component)
    {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * The keys written here must match those read in m_7378_; ChildUUID is written only when a
     * child id exists.
     */
    public void m_7380_(CompoundTag compoundTag)
    {
        super.m_7380_(compoundTag);
        if (this.getChildId() != null) {
            compoundTag.m_128362_("ChildUUID", this.getChildId());
        }
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("LightningTick", this.getLightningTick());
        compoundTag.m_128405_("ChargingTick", this.getChargingTick());
        compoundTag.m_128405_("ShootTick", this.getShootTick());
    }

    /**
     * Reading mirrors m_7380_, and ChildUUID is applied only when the tag has it, so an entity
     * saved without a chain keeps an empty id and respawns its parts in m_8119_.
     */
    public void m_7378_(CompoundTag compoundTag)
    {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        if (compoundTag.m_128403_("ChildUUID")) {
            this.setChildId(compoundTag.m_128342_("ChildUUID"));
        }
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
        this.setLightningTick(compoundTag.m_128451_("LightningTick"));
        this.setChargingTick(compoundTag.m_128451_("ChargingTick"));
        this.setShootTick(compoundTag.m_128451_("ShootTick"));

        // The bossEvent was built with the UUID present at construction; re-keying it after
        // super.m_7378_ makes it follow whatever value the loaded data leaves.
        bossEvent.setId(this.m_20148_());
    }

    /**
     * Returns true straight away for the listed damage types and tags, before any check on the
     * source entity.
     */
    public boolean m_6673_(DamageSource damageSource) {

        boolean bl = damageSource.m_276093_(DamageTypes.f_268585_)
                || damageSource.m_276093_(DamageTypes.f_268469_)
                || damageSource.m_269533_(DamageTypeTags.f_268549_)
                || damageSource.m_269533_(DamageTypeTags.f_268725_)
                || damageSource.m_276093_(DamageTypes.f_268468_)
                || damageSource.m_276093_(DamageTypes.f_268612_);

        if(bl) {
            return true;
        }

        // Also returns true when m_7639_() is the worm itself, or is a SecreteFireOilBombEntity
        // whose m_19749_() is the worm; the negations reduce to non-null, of that type, and owned
        // by this.
        if(damageSource.m_7639_() == this
                || !(damageSource.m_7639_() == null
                || !(damageSource.m_7639_() instanceof SecreteFireOilBombEntity secreteFireOilBomb)
                || secreteFireOilBomb.m_19749_() != this)) return true;

        return super.m_6673_(damageSource);
    }

    /**
     * Skips the super call for every BasePartLivingEntity, whether or not it belongs to this
     * worm's chain.
     */
    protected void m_7324_(Entity entity) {
        if (!(entity instanceof BasePartLivingEntity)) {
            super.m_7324_(entity);
        }
    }

    /**
     * Sets the defaults for the four accessors from the static block: an empty child id and zero
     * for each countdown.
     */
    protected void m_8097_()
    {
        super.m_8097_();
        this.m_20088_().m_135372_(CHILD_UUID, Optional.empty());
        this.m_20088_().m_135372_(SHOOT_TICK, 0);
        this.m_20088_().m_135372_(LIGHTNING_TICK, 0);
        this.m_20088_().m_135372_(CHARGING_TICK, 0);
    }
    @Nullable
    public UUID getChildId() {
        // Unwraps the synced Optional, returning null when no child has been recorded.
        return (UUID)((Optional)this.f_19804_.m_135370_(CHILD_UUID)).orElse((Object)null);
    }

    public void setChildId(@Nullable UUID uniqueId) {
        this.f_19804_.m_135381_(CHILD_UUID, Optional.ofNullable(uniqueId));
    }
    /**
     * Returns null when m_9236_().f_46443_ is true, so the cast to ServerLevel is only reached on
     * a server level.
     */
    public Entity getChild() {
        UUID uuid = this.getChildId();
        if (uuid == null || this.m_9236_().f_46443_) {
            return null;
        } else {
            return ((ServerLevel)this.m_9236_()).m_8791_(uuid);
        }
    }

    public boolean m_7327_(Entity entity)
    {
        // When Main.randomReach gives 1, the hit goes through AttackFind with a damage source
        // built from DamageTypes.f_268450_ and attributed to this worm; otherwise the inherited
        // m_7327_ handles it.
        if(Main.randomReach(m_217043_(), 1, 3)==1)
        {
            AttackFind.attackBegin(this, entity);

            DamageSource damageSource =
                    new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_), this);

            boolean bl;

            // In both branches the attack sound plays only when the hit reports success and
            // m_20067_() is false.
            if(bl = AttackFind.attackAfterCustomDamage(this, entity, damageSource, 1, 1, false, 0))
            {
                if(!m_20067_()) {
                    m_5496_(BravirenVillageSounds.LIGHTNING_WORM_ATTACK, 1.0F, 1.0F);
                }
            }
            return bl;
        }
        boolean bl;
        if(bl = super.m_7327_(entity))
        {
            if(!m_20067_()) {
                m_5496_(BravirenVillageSounds.LIGHTNING_WORM_ATTACK, 1.0F, 1.0F);
            }
        }
        return bl;
    }
    public MobType m_6336_()
    {
        return MobType.f_21642_;
    }

    @Nullable
    public ItemEntity m_5552_(ItemStack itemStack, float yOffset) {

        if(itemStack.m_41619_()) {
            return null;
        }
        else if(this.m_9236_().f_46443_) {
            return null;
        }
        else {
            ItemEntity itementity = new ItemEntity(this.m_9236_(), m_20185_(), m_20186_() + (double)yOffset, m_20189_(), itemStack);
            itementity.m_32060_();
            // Only LIGHTNING_WORM_CHITIN drops get m_146915_(true); other items are left as built.
            if(itementity.m_32055_().m_41720_()== BravirenVillageItems.LIGHTNING_WORM_CHITIN.get())
            {
                itementity.m_146915_(true);
            }

            // When captureDrops() returns a list, the item goes into it instead of being added to
            // the level directly.
            if (captureDrops() != null) captureDrops().add(itementity);
            else this.m_9236_().m_7967_(itementity);
            return itementity;
        }
    }

    /**
     * Counts f_20919_ up on every call; once it reaches 20 on a non-client level, and while
     * m_213877_() is false, it broadcasts event byte 60 and removes the entity as KILLED.
     */
    public void m_6153_()
    {
        if (this.f_20919_ <= 0)
        {
        }
        this.f_20919_++;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_())
        {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    /**
     * All four accessors are registered against LightningWormEntity before any instance exists,
     * which m_8097_ relies on when it sets their defaults.
     */
    static
    {
        SHOOT_TICK = SynchedEntityData.m_135353_(LightningWormEntity.class, EntityDataSerializers.f_135028_);
        LIGHTNING_TICK = SynchedEntityData.m_135353_(LightningWormEntity.class, EntityDataSerializers.f_135028_);
        CHARGING_TICK = SynchedEntityData.m_135353_(LightningWormEntity.class, EntityDataSerializers.f_135028_);
        CHILD_UUID = SynchedEntityData.m_135353_(LightningWormEntity.class, EntityDataSerializers.f_135041_);
    }
}
