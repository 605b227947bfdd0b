/*
 * Defines a boss mob whose real health lives in two synced floats rather than in the platform
 * health value. ZSIEIN_COME holds the maximum and ZSIEIN_AWAY the current amount, and asHealth
 * turns them into a ratio that drives the boss bar, the name, healing and the end sequence.
 * m_6075_ reconciles that store with the attribute and platform health each tick. m_8107_ runs
 * healing, target pinning, the timed area attack and the sonic spell, while m_6469_ filters
 * incoming damage before BossZsieinHurt lowers the store. Removal and death checks refuse until
 * WANT_AWAY is raised with the ratio at or below zero; m_6153_ then pays out experience over 200
 * ticks and removes the boss, whose separate VariantZsieinPart body is rebuilt whenever it is lost
 * or strays too far.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.control.GiantBodyRotationControl;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.ZsieinEntity;
import com.braviren.jerotesvillage.entity.Part.VariantZsieinPart;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.event.WorldEvent;
import com.braviren.jerotesvillage.goal.VariantZsieinHurtByTargetGoal;
import com.braviren.jerotesvillage.goal.VariantZsieinMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.VariantZsieinNearestAttackablePlayerTargetGoal;
import com.braviren.jerotesvillage.goal.VariantZsieinNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.navigation.LineNavigation;
import com.braviren.jerotesvillage.spell.OtherSpellFind;
import com.braviren.jerotesvillage.util.OtherEntityAndItemFind;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.NotNull;

public class VariantZsieinEntity extends ZsieinEntity implements RangedAttackMob, BossEntity, BreakShieldEntity {
    /**
     * Current health in encoded form; setZsieinAway keeps it between ZSIEIN_COME and -1270, so the
     * decoded value stays between the maximum and 0.
     */
    private static final EntityDataAccessor<Float> ZSIEIN_AWAY = SynchedEntityData.m_135353_(VariantZsieinEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Network id of the boss target, used for lookups on the client; -1 means none, which
     * getBossZsieinTarget turns into a null target.
     */
    public static final EntityDataAccessor<Integer> DATA_ZSIEIN_TARGET_ID = SynchedEntityData.m_135353_(VariantZsieinEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Maximum health in the same encoding; the -2000 default decodes to 730, matching the health
     * attribute set in createAttributes.
     */
    private static final EntityDataAccessor<Float> ZSIEIN_COME = SynchedEntityData.m_135353_(VariantZsieinEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Stored inverted, so the default true reads as isWantAway() false.
     */
    private static final EntityDataAccessor<Boolean> WANT_AWAY = SynchedEntityData.m_135353_(VariantZsieinEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Raised during the 20-tick wind-up before ZsieinSonic fires and cleared when it fires.
     */
    private static final EntityDataAccessor<Boolean> IS_SONIC = SynchedEntityData.m_135353_(VariantZsieinEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Defaults to true, but m_7378_ reads IsLegend unconditionally, so a save without that key
     * loads as false.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(VariantZsieinEntity.class, EntityDataSerializers.f_135035_);

    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState awayAnimationState = new AnimationState();
    /**
     * Built with the UUID the entity has at construction; m_7378_ calls setId again after the
     * superclass has read the saved data.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this,this.m_20148_(), BossEvent.BossBarColor.WHITE, true, true);
    /**
     * Collision part that follows the boss; resetParts replaces it, and m_8119_ rebuilds it if it
     * is null or more than 32 blocks away.
     */
    private VariantZsieinPart body;

    public VariantZsieinEntity(EntityType<? extends VariantZsieinEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(2.1f);
        this.f_21364_ = 1800;
        // Path costs: 4.0 makes leaves, fences, blocked cells and closed doors costly but usable,
        // while the 0.0 entries below add no extra cost for fire, lava, water, powder snow and the
        // other listed types.
        this.m_21441_(BlockPathTypes.LEAVES, 4.0F);
        this.m_21441_(BlockPathTypes.FENCE, 4.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_OTHER, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        // The part is built here so it exists before the first tick; on the client the boss is
        // also listed in BossBarEvent.BOSSES.
        resetParts();
        if (level.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    public VariantZsieinEntity(EntityType<? extends VariantZsieinEntity> entityType, Level level, double x, double y, double z) {
        this(entityType, level);
        // Uses moveToTrue because the regular position setter m_6021_ is overridden to do nothing.
        this.moveToTrue(x, y, z);
    }

    public void resetParts() {
        // Discards any earlier part first, so each boss keeps a single body part.
        this.removeParts();
        this.body = new VariantZsieinPart(this,0.0F,0.0F,0.0F, 4.5F, 5.5F,1.0F);
        // On the server the new part joins the boss's team when the boss has one.
        if (this.m_9236_() instanceof ServerLevel serverlevel) {
            PlayerTeam playerTeam = this.m_5647_();
            if (playerTeam != null) {
                serverlevel.m_6188_().m_6546_(this.body.m_20149_(), playerTeam);
            }
        }

        // Copies the boss's position onto the part and links it back to its parent before it is
        // used.
        this.body.m_20359_(this);
        this.body.setParent(this);
    }

    public void updateParts()
    {
        Main.updatePart(this.body, this);
    }

    private void removeParts() {
        // Does nothing when no part exists; otherwise it discards the part and clears the field.
        if (body != null) {
            body.m_142687_(Entity.RemovalReason.DISCARDED);
            body = null;
        }
    }

    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        // Registers the player with the boss bar; m_6452_ below removes the same player.
        bossEvent.m_6543_(serverPlayer);
    }

    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        bossEvent.m_6539_(serverPlayer);
    }

    public void m_8024_() {
        super.m_8024_();
        // Bar progress is the health ratio from asHealth; for example, 365 of 730 shows half.
        bossEvent.m_142711_(this.asHealth());
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder attr = Mob.m_21552_();
        attr = attr.m_22268_(Attributes.f_22279_, 0.33);
        // 40 * 18.25 = 730, equal to the decoded default of ZSIEIN_COME; m_6075_ overwrites this
        // base value every tick with the stored maximum.
        attr = attr.m_22268_(Attributes.f_22276_, 40 * 18.25);
        attr = attr.m_22268_(Attributes.f_22282_, 5.0);
        attr = attr.m_22268_(Attributes.f_22278_, 1.0);
        attr = attr.m_22268_(Attributes.f_22284_, 30);
        // f_22281_ at 35 is the base of f in doHurtAll.
        attr = attr.m_22268_(Attributes.f_22281_, 35.00);
        attr = attr.m_22268_(Attributes.f_22277_, 2048.00);
        return attr;
    }

    protected void m_8099_() {
        // One melee goal at speed factor 1.25; target selection puts hurt-by at priority 1 and any
        // Mob or Player at priority 2.
        this.f_21345_.m_25352_(1, new VariantZsieinMeleeAttackGoal(this, ( 1.25), true));
        this.f_21346_.m_25352_(1, new VariantZsieinHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new VariantZsieinNearestAttackableTargetGoal<>(this, Mob.class, true));
        this.f_21346_.m_25352_(2, new VariantZsieinNearestAttackablePlayerTargetGoal<>(this, Player.class, true));
    }

    /**
     * Empty, so nothing happens through this hook; the sonic spell is fired from m_8107_ instead.
     */
    public void m_6504_(LivingEntity target, float distanceFactor) {
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11915_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11910_;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        super.m_7355_(blockPos, blockState);
    }

    protected float m_6121_() {
        return 15.0F;
    }

    public boolean m_213824_() {
        return true;
    }

    public boolean m_6060_() {
        return false;
    }

    public boolean m_142079_() {
        return false;
    }

    public boolean m_203117_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    /**
     * The boss's own body part is excluded. Anything else also needs m_5829_, must not share a
     * vehicle via m_20365_, and requires the boss to count as alive.
     */
    public boolean m_7337_(Entity entity)
    {
        if (entity instanceof VariantZsieinPart)
        {
            return false;
        }
        else
        {
            return entity.m_5829_() && !this.m_20365_(entity) && m_6084_();
        }
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Fixed at 4.5 regardless of pose or dimensions.
        return 2.0F * 2.25F;
    }

    public boolean m_5843_() {
        // True about one tick in five while the squared horizontal speed exceeds 2.5.
        return this.m_20184_().m_165925_() > 2.5 && this.f_19796_.m_188503_(5) == 1;
    }

    protected AABB m_292684_()
    {
        // The reach margin grows with world affinity: 1.2 at affinity 0, 2.2 at 1000.
        double best = (1.2) + WorldEvent.ZsieinAffinityGet(this.m_9236_())/1000.0;
        Entity entity = this.m_20202_();
        AABB axisalignedbb;
        // When riding, the box spans both the boss and its vehicle horizontally but keeps the
        // boss's own height.
        if (entity != null) {
            AABB axisalignedbb1 = entity.m_20191_();
            AABB axisalignedbb2 = this.m_20191_();
            axisalignedbb = new AABB(Math.min(axisalignedbb2.f_82288_, axisalignedbb1.f_82288_), axisalignedbb2.f_82289_, Math.min(axisalignedbb2.f_82290_, axisalignedbb1.f_82290_), Math.max(axisalignedbb2.f_82291_, axisalignedbb1.f_82291_), axisalignedbb2.f_82292_, Math.max(axisalignedbb2.f_82293_, axisalignedbb1.f_82293_));
        } else {
            axisalignedbb = this.m_20191_();
        }

        // sqrt(2.04) - 0.6 adds about 0.83 to each horizontal side before the affinity margin. At
        // affinity 0 each side therefore grows by about 2.03, and top and bottom by 1.2.
        AABB axisalignedbb1 = axisalignedbb.m_82377_(Math.sqrt(2.04f) - 0.6f, 0, Math.sqrt(2.04f) - 0.6f);
        return axisalignedbb1.m_82377_(best,best,best);
    }

    public boolean m_217066_(LivingEntity livingEntity)
    {
        // Melee reach is any overlap between that box and the target's box; m_8107_ uses the same
        // test for target pinning and the sonic trigger.
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    @Nullable
    public SoundEvent getBossMusic()
    {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_MUSIC;
    }

    @Override
    public int getShieldBreakStrength() {
        return 2400;
    }

    public boolean m_21525_() {
        return false;
    }

    public boolean m_6779_(LivingEntity livingEntity) {
        return true;
    }

    @Override
    public boolean m_21040_(LivingEntity livingEntity, TargetingConditions targetingConditions) {
        // Skips the superclass checks and relies only on the given conditions.
        return targetingConditions.m_26885_(this, livingEntity);
    }

    public boolean m_6549_(EntityType<?> entityType) {
        return true;
    }

    public boolean m_20151_() {
        // Reports true once health is at or below half.
        if (this.asHealth() <= 0.5) {
            return true;
        } else {
            return super.m_20151_();
        }
    }

    public Component m_5446_() {
        // At half health or less the name becomes a fixed literal, which is also pushed to the
        // boss bar.
        if (this.asHealth() <= 0.5)
        {
            if (this.bossEvent != null)
            {
                this.bossEvent.m_6456_(Component.m_237113_("§kVariant Zsiein ?"));
            }
            return Component.m_237113_("§kVariant Zsiein ?");
        } else
        {
            return super.m_5446_();
        }
    }

    protected boolean m_7341_(Entity entity) {
        return false;
    }

    public boolean m_6072_() {
        return false;
    }

    public void m_147240_(double strength, double x, double z)
    {
        // Knockback is forwarded with zero strength and direction, so hits do not push the boss
        // through this method.
        super.m_147240_(0, 0, 0);
    }

    public void m_5997_(double x, double y, double z)
    {
        // Pushes are forwarded as zero vectors.
        super.m_5997_(0, 0, 0);
    }

    @NotNull
    protected BodyRotationControl m_7560_() {
        return new GiantBodyRotationControl(this);
    }

    /**
     * This method and the two empty ones below block position changes through these paths;
     * moveToTrue is the route this class uses to move the boss.
     */
    public boolean m_264318_(ServerLevel serverLevel, double x, double y, double z, Set<RelativeMovement> relativeMovements, float yaw, float pitch)
    {
        return false;
    }

    public void m_6021_(double x, double y, double z) {
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch)
    {
    }

    /**
     * Reaches the superclass setter directly, skipping the empty override.
     */
    public void moveToTrue(double x, double y, double z) {
        super.m_6021_(x, y, z);
    }

    /**
     * Chosen when the navigation is created, based on whether the boss is in water at that moment.
     */
    protected PathNavigation m_6037_(Level level) {
        if (this.m_20069_()) {
            return new AmphibiousPathNavigation(this, level);
        } else {
            return new LineNavigation(this, level);
        }
    }

    // Health values are stored negated and offset by 1270 in ZSIEIN_COME / ZSIEIN_AWAY
    protected float asHealth()
    {
        // Example: ZSIEIN_COME -2000 gives a maximum of 730 and ZSIEIN_AWAY -1635 gives 365, so
        // the ratio is 0.5; ZSIEIN_AWAY at -1270 gives 0.
        float health = -(this.getZsieinCome()) - 1270;
        float away = -(this.getZsieinAway()) - 1270;
        return away/health;
    }

    public float m_21223_()
    {
        // Reported health comes from the store rather than the platform field, so callers read the
        // decoded ZSIEIN_AWAY.
        return -(this.getZsieinAway()) - 1270;
    }

    public boolean m_6084_()
    {
        // The boss counts as alive until WANT_AWAY is raised, whatever the stored health.
        return !this.isWantAway();
    }

    public void m_7601_(BlockState blockState, Vec3 speedMultiplier)
    {
        // The block speed multiplier is not applied; only m_183634_ runs.
        m_183634_();
    }

    public float strength()
    {
        // Affinity divided by 20: 0 at affinity 0, 50 at 1000. It lengthens invulnerability,
        // shortens the heal timer, lowers the damage cap and raises percentage damage.
        return (float) WorldEvent.ZsieinAffinityGet(this.m_9236_()) / 20F;
    }

    /**
     * Last recorded health of the boss target; 0 means nothing is recorded, so no clamp is
     * applied.
     */
    public float targetHealth = 0.0F;

    /**
     * -10 means idle. m_7327_ sets it to 20, it counts down each tick to -10, and the hit lands at
     * 0.
     */
    public int attackTick = -10;
    /**
     * Ticks since the last attack started; once it reaches 600 - 4 * strength while there is a
     * target, the boss heals 5 every tick.
     */
    private int tranTick;
    /**
     * Ticks since the last accepted hit; damage is refused until this reaches 30 + strength.
     * Starting at 30 lets a new boss take hits at once when strength is 0.
     */
    private int invulnerableTick = 30;
    /**
     * Cooldown after a successful block break, set to 4.
     */
    private int blockDestroyTick;
    /**
     * Above 0 it is a cooldown, from -10 down to -29 a sonic wind-up, and at -30 the cast.
     */
    private int sonicTick = 0;
    /**
     * Only the UUID below is read back by getBossZsieinTarget on the server and saved.
     */
    @Nullable
    private LivingEntity bossZsieinTarget;
    @Nullable
    private UUID bossZsieinTargetUUID;
    @Nullable
    public LivingEntity getBossZsieinTarget() {
        // The server side looks the target up by UUID across loaded levels; the client side uses
        // the synced network id and rejects the boss itself.
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.bossZsieinTargetUUID;
            return uuid == null ? null : getLivingEntityByUUID(this.m_9236_(), uuid);
        } else
        {
            int id = this.getDataZsieinTargetId();
            return id <= -1 ? null : this.m_9236_().m_6815_(this.getDataZsieinTargetId()) instanceof LivingEntity livingEntity && livingEntity != this ? livingEntity : null;
        }
    }

    public static LivingEntity getLivingEntityByUUID(Level level, UUID uuid) {
        return getLivingEntityByUUID(level.m_7654_(),uuid);
    }

    public static LivingEntity getLivingEntityByUUID(MinecraftServer server, UUID uuid) {
        // Returns null when there is no server, as with a client level.
        if (uuid == null || server == null) {
            return null;
        }

        // Scans levels in server order and returns the first living match; a non-living entity
        // with that UUID is skipped and the search goes on.
        for (ServerLevel world : server.m_129785_()) {
            Entity entity = world.m_8791_(uuid);
            if (entity instanceof LivingEntity livingEntity) {
                return livingEntity;
            }
        }

        return null;
    }

    public int getDataZsieinTargetId() {
        return this.f_19804_.m_135370_(DATA_ZSIEIN_TARGET_ID);
    }

    public void setDataZsieinTargetId(int id) {
        this.f_19804_.m_135381_(DATA_ZSIEIN_TARGET_ID, id);
    }

    public LivingEntity m_5448_()
    {
        // Target queries on this boss return the boss target resolved above.
        return this.getBossZsieinTarget();
    }

    public void setBossZsieinTarget(@Nullable LivingEntity bossZsieinTarget) {
        // A request to target itself is ignored.
        if (bossZsieinTarget == this) {
            return;
        }
        this.bossZsieinTarget = bossZsieinTarget;
        // Only the UUID drives later lookups; the synced id is not updated here.
        this.bossZsieinTargetUUID = bossZsieinTarget == null ? null : bossZsieinTarget.m_20148_();
    }

    public int getInvulnerableTick()
    {
        return this.invulnerableTick;
    }

    public boolean isSonic()
    {
        return this.m_20088_().m_135370_(IS_SONIC);
    }

    public void setSonic(boolean s)
    {
        this.m_20088_().m_135381_(IS_SONIC, s);
    }

    public float getZsieinCome()
    {
        return this.f_19804_.m_135370_(ZSIEIN_COME);
    }

    public float getZsieinAway()
    {
        return this.f_19804_.m_135370_(ZSIEIN_AWAY);
    }

    public void setZsieinAway(float health)
    {
        // Clamped between the stored maximum and the zero point. With a maximum of 730 (-2000),
        // -2010 becomes -2000 and -1200 becomes -1270, so health stays within 0 to 730.
        this.f_19804_.m_135381_(ZSIEIN_AWAY, Mth.m_14036_(health, this.getZsieinCome(), -1270));
    }

    public void setZsieinCome(float health)
    {
        // Not clamped; m_6075_ trims ZSIEIN_AWAY back to this value when the ratio exceeds 1.
        this.f_19804_.m_135381_(ZSIEIN_COME, health);
    }

    // WANT_AWAY is stored inverted
    public boolean isWantAway()
    {
        return !this.m_20088_().m_135370_(WANT_AWAY);
    }

    public void setWantAway(boolean s)
    {
        this.m_20088_().m_135381_(WANT_AWAY, !s);
    }

    public void m_6593_(@Nullable Component name)
    {
        super.m_6593_(name);
        // The bar takes the current name, which may be the low-health literal.
        this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
    }

    public boolean isLegend()
    {
        return this.m_20088_().m_135370_(IS_LEGEND);
    }

    public void setLegend(boolean s)
    {
        this.m_20088_().m_135381_(IS_LEGEND, s);
    }

    @Override
    public boolean isLegendary() {
        // Also true when all three damage features are on, even with IS_LEGEND false.
        return isLegend() || (hasPercentageDamage() && hasDamageCap() && hasDamageCooldownTick());
    }

    public void m_7380_(CompoundTag compound)
    {
        // ZsieinCome and ZsieinAway are saved in encoded form, and only the target's UUID is kept.
        super.m_7380_(compound);
        compound.m_128379_("IsLegend", this.isLegend());
        compound.m_128405_("InvulnerableTick", this.invulnerableTick);
        compound.m_128405_("BlockDestroyTick", this.blockDestroyTick);
        compound.m_128350_("ZsieinCome", this.getZsieinCome());
        compound.m_128350_("ZsieinAway", this.getZsieinAway());
        compound.m_128379_("IsWantAway", this.isWantAway());
        compound.m_128379_("IsSonic", this.isSonic());
        compound.m_128405_("AttackTick", this.attackTick);
        compound.m_128405_("TranTick", this.tranTick);
        compound.m_128405_("SonicTick", this.sonicTick);
        if (this.bossZsieinTargetUUID != null)
        {
            compound.m_128362_("BossZsieinTarget", this.bossZsieinTargetUUID);
        }

    }

    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        // Renames the bar only for custom-named entities; m_8107_ refreshes the bar name every
        // tick anyway.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
        }
        this.setLegend(compound.m_128471_("IsLegend"));
        this.invulnerableTick = compound.m_128451_("InvulnerableTick");
        this.blockDestroyTick = compound.m_128451_("BlockDestroyTick");
        // Keys are checked so that saves without them keep the data defaults, while the int fields
        // read as 0 when absent.
        if (compound.m_128441_("ZsieinCome"))
        {
            this.setZsieinCome(compound.m_128457_("ZsieinCome"));
        }
        if (compound.m_128441_("ZsieinAway"))
        {
            // Loaded after ZsieinCome, so the clamp in setZsieinAway uses the saved maximum rather
            // than the default.
            this.setZsieinAway(compound.m_128457_("ZsieinAway"));
        }
        if (compound.m_128441_("IsWantAway"))
        {
            this.setWantAway(compound.m_128471_("IsWantAway"));
        }
        if (compound.m_128441_("IsSonic"))
        {
            this.setSonic(compound.m_128471_("IsSonic"));
        }
        this.attackTick = compound.m_128451_("AttackTick");
        this.tranTick = compound.m_128451_("TranTick");
        this.sonicTick = compound.m_128451_("SonicTick");
        if (compound.m_128403_("BossZsieinTarget"))
        {
            this.bossZsieinTargetUUID = compound.m_128342_("BossZsieinTarget");
        }
        // Re-syncs the bar id with the UUID now held by the entity.
        this.bossEvent.setId(this.m_20148_());
        // Rebuilds the part with the loaded state, including team membership.
        resetParts();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both start at -2000, which decodes to 730 of 730.
        this.m_20088_().m_135372_(ZSIEIN_AWAY, -2000.0F);
        this.m_20088_().m_135372_(ZSIEIN_COME, -2000.0F);
        // true here stores "not wanting away".
        this.m_20088_().m_135372_(WANT_AWAY, true);
        this.m_20088_().m_135372_(IS_SONIC, false);
        this.m_20088_().m_135372_(IS_LEGEND, true);
        this.m_20088_().m_135372_(DATA_ZSIEIN_TARGET_ID, -1);
    }

    /**
     * Each of the four stored-state keys triggers m_6210_ before the superclass handles the
     * change.
     */
    public void m_7350_(EntityDataAccessor<?> pKey) {
        if (ZSIEIN_AWAY.equals(pKey)) {
            this.m_6210_();
        }
        if (ZSIEIN_COME.equals(pKey)) {
            this.m_6210_();
        }
        if (WANT_AWAY.equals(pKey)) {
            this.m_6210_();
        }
        if (IS_SONIC.equals(pKey)) {
            this.m_6210_();
        }
        super.m_7350_(pKey);
    }


    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // Holding an item in the braviren:aa_creative_claw tag forces the end sequence: health
        // goes to 0 and WANT_AWAY is raised. The 100 added to f_19797_ passes the f_19797_ > 100
        // test in m_6075_ even on a boss that has just spawned.
        if (itemStack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("braviren","aa_creative_claw")))) {
            this.f_19797_ += 100;
            this.setZsieinAway(-1270);
            this.setWantAway(true);
        }
        return super.m_6071_(player, hand);
    }

    public void m_6075_()
    {
        // Fills the synced id from the server-side target only while it still holds -1.
        if (this.getBossZsieinTarget() != null && this.getDataZsieinTargetId() == -1)
        {
            this.setDataZsieinTargetId(this.getBossZsieinTarget().m_19879_());
        }
        // Mobs within 256 blocks that target the boss, apart from immune ones, have their target
        // and last attacker cleared and stop being aggressive.
        List<PathfinderMob> list = this.m_9236_().m_45976_(PathfinderMob.class, this.m_20191_().m_82377_(256, 256, 256));
        list.removeIf(pathfinderMob -> pathfinderMob.m_5448_() != this);
        list.removeIf(OtherEntityAndItemFind::isZsieinVariantImmune);
        if (!list.isEmpty()) {
            double distance = Double.MAX_VALUE;
            for (PathfinderMob mob : list) {
                if (mob != null && mob != this && !(this.m_20280_(mob) > distance)) {
                    if (mob.m_5448_() != this || OtherEntityAndItemFind.isZsieinVariantImmune(mob)) continue;
                    mob.m_6710_(null);
                    mob.m_6703_(null);
                    mob.m_21561_(false);
                }
            }
        }
        // Once WANT_AWAY is raised, health is pinned at 0 at the start of every tick.
        if (this.isWantAway())
        {
            this.setZsieinAway(-1270);
        }
        // The counter f_20919_ may only advance in this state; any other tick resets it to 0,
        // which the heals in m_8107_ require.
        if (this.asHealth() <= 0 && this.f_19797_ > 100 && this.getZsieinAway() == -1270)
        {
            this.setWantAway(true);
        }
        else
        {
            this.f_20919_ = 0;
        }
        // A boss that falls below Y -1000 is put back at Y 1000 with the same X and Z.
        if (this.m_20186_() < -1000)
        {
            this.moveToTrue(this.m_20185_(), 1000, this.m_20189_());
        }
        // gap is the stored maximum minus the attribute's current maximum. With a stored 730 and
        // an attribute reading 700, a gap of 30 moves ZSIEIN_COME from -2000 to -2030 (a maximum
        // of 760) and heals 30.
        float gap = -(this.getZsieinCome()) - 1270 - this.m_21233_();
        if (gap > 0)
        {
            this.setZsieinCome(this.getZsieinCome() - gap);
            this.BossZsieinHeal(gap);
        }
        // Trims current health down to the maximum.
        if (this.asHealth() > 1)
        {
            this.setZsieinAway(this.getZsieinCome());
        }
        // Writes the decoded health into the platform field through setHealthSelf, because
        // m_21153_ is empty, then makes the attribute base equal the stored maximum.
        this.setHealthSelf(-(this.getZsieinAway()) - 1270);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22100_(-(this.getZsieinCome()) - 1270);
        super.m_6075_();
    }

    public void m_8119_()
    {
        super.m_8119_();
        // Moves the part to follow the boss before its distance is checked.
        this.updateParts();
        if (this.body == null || this.body.m_20270_(this) > 32)
        {
            this.resetParts();
        }
        if (this.blockDestroyTick > 0)
        {
            --this.blockDestroyTick;
        }

        // Breaking is tried when f_19862_ is set, or when the target is above the boss with
        // f_19863_ set, and only while the f_46132_ rule is on.
        if (this.blockDestroyTick <= 0 && (this.f_19862_ || (this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_)) && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_))
        {
            boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean blockDestroy = Main.BlockDestroy(this, Float.MAX_VALUE);
            if (blockDestroy)
            {
                this.blockDestroyTick = 4;
            }

            if (!this.m_9236_().f_46443_ && !canBlockDestroy && this.m_20096_())
            {
                this.m_6135_();
            }
        }
        // The server sends event 67 every tick while a living player is the target and the boss is
        // not silent, and 68 otherwise; m_7822_ starts or stops the boss music for them.
        if (!this.m_9236_().f_46443_ && this.getBossMusic() != null)
        {
            if (!this.m_20067_() && this.getBossZsieinTarget() instanceof Player player && player.m_6084_())
            {
                this.m_9236_().m_7605_(this, (byte)67);
            }
            else
            {
                this.m_9236_().m_7605_(this, (byte)68);
            }
        }
    }

    public void m_8107_() {
        super.m_8107_();
        // The bar name is refreshed every tick, so the low-health literal appears and disappears
        // with the ratio.
        this.bossEvent.update();
        this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
        // f_19812_ is forced true on every tick spent in water.
        if (this.m_20069_()) {
            this.f_19812_ = true;
        }
        // While fighting at 20 % health or more with a target and m_5912_ true, a 1-in-200 roll
        // heals 5 + strength.
        if (!(this.asHealth() < 0.2) && this.getBossZsieinTarget() != null && this.m_5912_()) {
            if (this.f_19796_.m_188503_(200) == 1 && this.f_20919_ == 0) {
                this.BossZsieinHeal(5 + strength());
            }
        } else if (this.f_19796_.m_188503_(100) == 1 || this.getBossZsieinTarget() == null || (!this.m_5912_() && this.f_19796_.m_188503_(20) == 1)) {
            // Otherwise it heals 10 + strength on a 1-in-100 roll, every tick with no target, or 1
            // in 20 when m_5912_ is false. With no target and strength 0 that is 10 per tick, 0 to
            // 730 in 73 ticks, as long as f_20919_ stays 0.
            if (this.f_20919_ == 0) {
                this.BossZsieinHeal(10 + strength());
            }
        }
        this.m_20095_();
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        boolean isImmune = false;
        if (this.getBossZsieinTarget() != null) {
            isImmune = OtherEntityAndItemFind.isZsieinVariantImmune(this.getBossZsieinTarget());
        }
        // A non-player, non-immune target that is more than 20 blocks away, or off the ground and
        // out of reach, is stopped and moved to the midpoint. With the boss at x 0 and the target
        // at x 40, it lands at x 20, so the gap halves each tick.
        if (this.getBossZsieinTarget() != null && !(this.getBossZsieinTarget() instanceof Player) && !isImmune && (this.getBossZsieinTarget().m_20270_(this) > 20 || (!this.getBossZsieinTarget().m_20096_() && !this.m_217066_(this.getBossZsieinTarget())))) {
            this.getBossZsieinTarget().m_20334_(0.0, 0.0, 0.0);
            this.getBossZsieinTarget().m_6027_((this.m_20185_() + this.getBossZsieinTarget().m_20185_()) / 2, (this.m_20186_() + this.getBossZsieinTarget().m_20186_()) / 2, (this.m_20189_() + this.getBossZsieinTarget().m_20189_()) / 2);
        }
        if (this.getBossZsieinTarget() != null && !isImmune) {
            // The target's health may not rise while it stays targeted: a reading of 14 after a
            // record of 10 is set back to 10. A record of 0 skips the check.
            if (this.getBossZsieinTarget().m_21223_() > this.targetHealth && this.targetHealth > 0 && this.getBossZsieinTarget() != null) {
                this.getBossZsieinTarget().m_21153_(this.targetHealth);
            }
            this.targetHealth = Objects.requireNonNull(this.getBossZsieinTarget()).m_21223_();
        } else
        {
            // Cleared when there is no target or the target is immune, so a new target starts
            // without a clamp.
            this.targetHealth = 0;
        }
        // At strength 0 the threshold is 600 ticks; at strength 50 it is 400.
        float maxTranTick = 600 - (strength() * 4);
        if (this.tranTick < maxTranTick) {
            ++this.tranTick;
        }
        // Once the threshold is reached, the boss heals 5 and emits 16 particles every tick until
        // an attack resets tranTick.
        if (this.tranTick >= maxTranTick && this.getBossZsieinTarget() != null) {
            this.BossZsieinHeal(5);
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for(int i = 0; i < 16; ++i) {
                    serverLevel.m_8767_(ParticleTypes.f_175830_, this.m_20208_(0.7f), this.m_20187_(), this.m_20262_(0.7f), 0, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }
        // While an attack runs, every living entity in the reach box grown by 1.5 gets a 2-tick
        // effect each tick on the server.
        if (this.attackTick > -10 && !this.isWantAway()) {
            --this.attackTick;
            List<LivingEntity> damageArea = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(1.5D));
            for (LivingEntity living : damageArea) {
                if (living != null && !this.m_9236_().f_46443_) {
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 2, 0));
                }
            }
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Particles are scattered within 4.5 horizontally and 3 vertically of the boss;
                // the block particles need a non-air block from m_20075_.
                for (int r = 0; r < 6; r++) {
                    if (!(this.m_20075_().m_60734_() instanceof AirBlock)) {
                        serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, this.m_20075_()), this.m_20208_(1) + (this.f_19796_.m_188501_() * 4.5 * 2.0 - 4.5), this.m_20187_() + (this.f_19796_.m_188501_() * 3.0f * 2.0F - 3.0f), this.m_20262_(1) + (this.f_19796_.m_188501_() * 4.5 * 2.0 - 4.5), 0, 0.0, 0.0,0.0,0.0);
                    }
                }
                for (int r = 0; r < 64; r++) {
                    serverLevel.m_8767_(ParticleTypes.f_123809_, this.m_20208_(1) + (this.f_19796_.m_188501_() * 4.5 * 2.0 - 4.5), this.m_20187_() + (this.f_19796_.m_188501_() * 3.0f * 2.0F - 3.0f), this.m_20262_(1) + (this.f_19796_.m_188501_() * 4.5 * 2.0 - 4.5), 0, 0.0, 0.0,0.0,0.0);
                }
            }
        }
        // The hit lands 20 ticks after the swing starts, and counting on to -10 adds 10 more ticks
        // before m_7327_ can start the next, so one attack cycle is 30 ticks.
        if (this.attackTick == 0 && !this.isWantAway()) {
            trueDoHurt();
        }
        if (!this.isWantAway()) {
            if (this.getBossZsieinTarget() != null && this.getBossZsieinTarget().m_6084_()) {
                if (this.sonicTick > 0) {
                    --this.sonicTick;
                }
                // When the cooldown is over, the target is out of melee reach and a roll above
                // 0.98 passes (about 2 % per tick), the wind-up begins at -10.
                if (this.sonicTick <= 0 && !this.m_217066_(this.getBossZsieinTarget()) && this.f_19796_.m_188501_() > 0.98F) {
                    this.sonicTick = -10;
                }
            }
            // The wind-up runs 20 ticks from -10 to -30 with IS_SONIC raised, and continues even
            // if the target is lost.
            if (this.sonicTick <= -10 && this.sonicTick > -30) {
                --this.sonicTick;
                this.setSonic(true);
            }
            if (this.sonicTick <= -30) {
                // Casts at the target, or at the boss itself with the last flag true when there is
                // none, then starts a 120-tick cooldown.
                if (this.getBossZsieinTarget() != null) {
                    OtherSpellFind.ZsieinSonic(this, this.getBossZsieinTarget(), strength(), 0.0F, 1, 0.0F, false);
                } else
                {
                    OtherSpellFind.ZsieinSonic(this, this, strength(), 0.0F, 1, 0.0F, true);
                }
                this.sonicTick = 120;
                this.setSonic(false);
            }
        }
        // Counts back up toward 30 + strength after BossZsieinHurt resets it.
        if (this.invulnerableTick < 30 + strength())
        {
            ++this.invulnerableTick;
        }
    }

    private void BossZsieinHeal(float health)
    {
        // Does nothing at full health or above; otherwise the clamp in setZsieinAway stops any
        // overshoot, so healing 20 at 720 of 730 ends at 730.
        if (this.asHealth() >= 1.0F)
        {
            return;
        }
        this.setZsieinAway(this.getZsieinAway() - health);
    }

    private void BossZsieinDamage(float health)
    {
        // Does nothing at 0; otherwise lowers current health, clamped at 0.
        if (this.asHealth() <= 0.0F)
        {
            return;
        }
        this.setZsieinAway(this.getZsieinAway() + health);
    }

    public boolean m_7327_(Entity entity)
    {
        // Starts a swing only when idle. Damage comes later from trueDoHurt, not from this call,
        // and event 4 mirrors the start on clients.
        if (this.attackTick <= -10)
        {
            this.attackTick = 20;
            this.tranTick = 0;
            this.m_9236_().m_7605_(this, (byte) 4);
            return true;
        }
        return false;
    }

    private boolean trueDoHurt()
    {
        // Hits use the bounding box grown by 4.5, 3 and 4.5, not the reach box.
        List<LivingEntity> damageArea = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(4.5D, 3D, 4.5D));
        for (LivingEntity living : damageArea) {
            // Skipped: entities that AttackFind.FindCanNotAttack rejects, Zsiein-faction mobs not
            // targeting this boss, and players that creativePlayer matches unless difficulty is
            // hard.
            if (living == null || AttackFind.FindCanNotAttack(this, living) || ((living instanceof Mob zsiein && (OtherEntityFactionFind.isZsiein(zsiein.m_6095_()) && zsiein.m_5448_() != this)) || (this.m_9236_().m_46791_() != Difficulty.HARD && creativePlayer(living)))) {
                continue;
            }
            sweepAttacks(living);
            this.doHurtAll(living);
        }
        if (!this.m_20067_()) {
            // The sound plays once per hit at volume 10, even if no entity was struck.
            this.m_5496_(SoundEvents.f_12314_, 10.0F, 1.0F);
        }
        return true;
    }

    private boolean doHurtAll(Entity entity)
    {
        if (this.m_9236_().m_46791_() != Difficulty.HARD && creativePlayer(entity))
        {
            return false;
        }
        else
        {
            // f is the attack damage plus the enchantment bonus against the target's type;
            // trueDoHurt only passes living entities, which the cast relies on.
            float f = (float)this.m_21133_(Attributes.f_22281_) + EnchantmentHelper.m_44833_(this.m_21205_(), ((LivingEntity)entity).m_6336_());
            float f1 = (float)this.m_21133_(Attributes.f_22282_) + EnchantmentHelper.m_44894_(this);
            // A positive i sets the entity on fire for i * 4.
            int i = EnchantmentHelper.m_44914_(this);
            if (i > 0)
            {
                entity.m_20254_(i * 4);
            }

            if (entity instanceof LivingEntity livingentity)
            {
                float health = livingentity.m_21223_();
                float maxHealth = livingentity.m_21233_();
                // Share of the target's maximum health: 5 % up to strength 10, strength / 2 above
                // that, and at most 100 %.
                float percentage = Math.max(this.strength() / 2.0F, 5);
                percentage = Math.min(percentage, 100);
                // With f at 35, strength 0 and a target with 20 maximum health, trueDamage is 35 +
                // 1 = 36.
                float trueDamage = f + maxHealth * (percentage / 100);
                // Targets other than SecondRounderGolemEntity and players, or any target once the
                // world is past the extreme infection level, take f * 3 and then have every
                // health-named tag in their saved data rewritten.
                if ((!(entity instanceof SecondRounderGolemEntity) && !(entity instanceof Player)) || WorldEvent.ZsieinExtremelyInfectedAbove(entity.m_9236_()))
                {
                    entity.m_6469_(this.m_269291_().m_269333_(this), f * 3);
                    CompoundTag compoundTag = new CompoundTag();
                    livingentity.m_7380_(compoundTag);
                    // The check uses health after the f * 3 hit, while the written value uses
                    // health from before it; a target already at 0 is left with its values.
                    if (livingentity.m_21223_() - trueDamage < 0.0F)
                    {
                        if (livingentity.m_21223_() > 0.0F)
                        {
                            this.setAllHealthTagsTo(compoundTag, 0.0F);
                        }
                    }
                    else
                    {
                        this.setAllHealthTagsTo(compoundTag, health - trueDamage);
                    }

                    // Loading the edited data back is what applies the reduced health.
                    livingentity.m_7378_(compoundTag);
                }
                else
                {
                    // Golems of that type and players take plain f.
                    entity.m_6469_(this.m_269291_().m_269333_(this), f);
                }

                // Another VariantZsieinEntity also loses f from its stored health.
                if (livingentity instanceof VariantZsieinEntity variantZsiein)
                {
                    variantZsiein.BossZsieinDamage(f);
                }
                // The boss heals by trueDamage on each living hit, whichever branch ran.
                this.BossZsieinHeal(trueDamage);

                // f1 is knockback plus its enchantment bonus. When positive, the target's velocity
                // becomes half its offset from the boss (10 blocks away gives 5), and the boss's
                // horizontal speed drops to 60 %.
                if (f1 > 0.0F)
                {
                    livingentity.m_20334_((livingentity.m_20185_() - this.m_20185_()) / 2 , (livingentity.m_20186_() - this.m_20186_()) / 2, (livingentity.m_20189_() - this.m_20189_()) / 2);
                    this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
                }
            }

            // Players lose the use of a shield they are using; non-players on the server gain 200
            // on the jerotesvillage_variant_zsiein_discard counter that m_6153_ reads.
            if (entity instanceof Player player) {
                this.maybeDisableShield(player, player.m_21211_());
            } else if (!entity.m_9236_().m_5776_())
            {
                entity.getPersistentData().m_128347_("jerotesvillage_variant_zsiein_discard", entity.getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard") + 200);
            }

            return true;
        }
    }

    /**
     * Walks the tag tree, descending into nested compounds but not into lists, and overwrites
     * every key containing "health" in any case with the given value in that key's own numeric
     * type. For example, Health 20.0f with a value of 16 becomes 16.0f, an int key is truncated to
     * 16, and other tag types stay as they are.
     */
    public void setAllHealthTagsTo(CompoundTag compound, float health) {
        Set<String> keys = compound.m_128431_();
        for (String key : keys) {
            Tag nbt = compound.m_128423_(key);
            if (nbt instanceof CompoundTag) {
                setAllHealthTagsTo((CompoundTag) nbt, health);
            } else if (key.toLowerCase().equals("Health") || key.toLowerCase().contains("health")) {
                // 3 = int, 5 = float, 6 = double
                switch (Objects.requireNonNull(nbt).m_7060_()) {
                    case 3 -> compound.m_128405_(key, (int) health);
                    case 5 -> compound.m_128350_(key, health);
                    case 6 -> compound.m_128347_(key, health);
                    default -> {
                    }
                }
            }
        }
    }

    private void sweepAttacks(Entity entity)
    {
        if (entity.m_9236_() instanceof ServerLevel serverLevel) {
            // Ten particles stacked at tenths of the entity's height.
            for(int i = 0; i < 10; ++i) {
                serverLevel.m_8767_(ParticleTypes.f_123766_, entity.m_20185_(), entity.m_20227_(i * 0.1), entity.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    private void maybeDisableShield(Player player, ItemStack itemStack)
    {
        // Only a shield in the stack taken from m_21211_ gets a 100-tick cooldown, with event 30
        // broadcast for that player.
        if (!itemStack.m_41619_() && itemStack.m_41720_() instanceof ShieldItem shieldItem)
        {
            player.m_36335_().m_41524_(shieldItem, 100);
            this.m_9236_().m_7605_(player, (byte)30);
        }
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        // When m_6673_ is true, the superclass decides.
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        } else if (!WorldEvent.ZsieinExtremelyInfectedAbove(this.m_9236_())) {
            // Refused during the post-hit window and when there is no attacker.
            if (this.invulnerableTick < 30 + this.strength()) {
                return false;
            } else if (damageSource.m_7639_() == null) {
                return false;
            } else if (damageSource.m_7639_() instanceof LivingEntity living && !(living.m_21223_() <= 0.0F)) {
                // Damage falls off with squared distance to the attacker
                double distance = this.m_20280_(living) / 20.0D;
                // distance is the squared distance / 20, so full damage applies within about 4.47
                // blocks. Example: 20 at 3 blocks gives 0.45, and 44.4 is capped to 20; at 10
                // blocks 100 / 20 = 5 gives 4. At zero distance the division yields infinity,
                // which the cap reduces to amount.
                float f1 = (float) ((double) amount / distance);
                if (f1 > amount) {
                    f1 = amount;
                }

                // Divided by 2.5 and refused below 2: 20 at 3 blocks becomes 8 and lands, while 20
                // at 10 blocks becomes 1.6 and is refused. Close-range hits need at least 5 raw
                // damage.
                f1 = f1 / 2.5F;
                if (f1 < 2) {
                    return false;
                } else {
                    // The cap is 36.5 at strength 0 and falls to 2.25 from strength 102.75 upward.
                    float damageMax = 36.5F - Math.min(this.strength() / 3.0F, 34.25F);

                    if (f1 > damageMax)
                    {
                        f1 = damageMax;
                    }

                    // Stored health drops only if the superclass accepts the hit; any m_21153_
                    // call it makes reaches the empty override.
                    boolean flag =  super.m_6469_(damageSource, f1);
                    if (flag) {
                        return BossZsieinHurt(damageSource, f1);
                    } else {
                        return flag;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean BossZsieinHurt(DamageSource damagesource, float damages)
    {
        // The client never changes the store here.
        if (this.m_9236_().f_46443_)
        {
            return false;
        }
        else
        {
            if (this.invulnerableTick < 30 + this.strength())
            {
                return false;
            }
            this.BossZsieinDamage(damages);
            // An attacker becomes the target only when the boss has none, and a creative player
            // only on hard.
            if (this.getBossZsieinTarget() == null && damagesource.m_7639_() instanceof LivingEntity livingEntity && ((this.m_9236_().m_46791_() == Difficulty.HARD || !creativePlayer(livingEntity)) && !this.m_9236_().m_5776_()))
            {
                this.setBossZsieinTarget(livingEntity);
                this.setDataZsieinTargetId(livingEntity.m_19879_());
            }
            // Opens the window of 30 + strength ticks during which further damage is refused.
            this.invulnerableTick = 0;
            return true;
        }
    }

    public boolean creativePlayer(Entity player)
    {
        // Matches players with f_35937_ set in their abilities or m_5833_ true; callers spare
        // these players below hard difficulty.
        return player instanceof Player playerEntity && (playerEntity.m_150110_().f_35937_ || playerEntity.m_5833_());

    }

    protected void m_6731_(LivingEntity livingEntity)
    {
        if (livingEntity instanceof Player)
        {
            ((Player)livingEntity).m_36384_(true);
        }
    }

    public boolean m_7301_(MobEffectInstance effect)
    {
        // Both effect hooks return false for every effect.
        return false;
    }

    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity entity)
    {
        return false;
    }

    @Override
    public void m_7822_(byte id)
    {
        // Event 4 mirrors the swing from m_7327_ and starts its animation; 67 and 68 come from
        // m_8119_.
        switch (id) {
            case 4 -> {
                this.attackTick = 20;
                this.tranTick = 0;
                this.attack1AnimationState.m_216977_(this.f_19797_);
            }
            case 67 -> BossMusicPlayer.playBossMusic(this);
            case 68 -> BossMusicPlayer.stopBossMusic(this);
            default -> super.m_7822_(id);
        }
    }

    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag)
    {
        // New spawns start at 730 of 730 with WANT_AWAY lowered and no sonic.
        this.setZsieinAway(-2000);
        this.setZsieinCome(-2000);
        this.setWantAway(false);
        this.setSonic(false);
        return super.m_6518_(levelAccessor, difficulty, spawnType, spawnGroupData, compoundTag);
    }

    @Override
    protected void m_6668_(DamageSource source)
    {
        Entity entity = source.m_7639_();
        int i = entity instanceof Player ? EnchantmentHelper.m_44930_((LivingEntity)entity) : 0;
        // Drops happen only when m_6125_ and the f_46135_ rule allow; i is the enchantment level
        // reported for a player killer, and 0 otherwise.
        if (this.m_6125_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_))
        {
            this.m_7625_(source, true);
            this.m_7472_(source, i, true);
        }

        this.m_5907_();
    }

    @Override
    protected void m_21226_() {
    }

    public void m_6153_()
    {
        // The sequence runs only after WANT_AWAY is raised with zero health.
        if (!this.isWantAway() || this.asHealth() > 0.0F)
        {
            return;
        }

        double dx = this.m_20185_();
        double dy = this.m_20186_();
        double dz = this.m_20189_();

        double radius = 64D;
        AABB area = new AABB(dx - radius, dy - radius, dz - radius,
                dx + radius, dy + radius, dz + radius);

        List<ServerPlayer> nearbyPlayers = this.m_9236_().m_45976_(ServerPlayer.class, area);

        // On the first tick, each player within the 64-block cube gets the stat, a title, a
        // subtitle naming the boss and title timings of 10, 60 and 10 ticks.
        if (this.f_20919_ <= 0) {
            for (ServerPlayer serverPlayer : nearbyPlayers) {
                serverPlayer.m_36246_(Stats.f_12986_.m_12902_(this.m_6095_()));

                Component component = Component.m_237110_("message.jerotesvillage.zsiein_away", new Object[]{this.m_7755_().getString()});

                serverPlayer.f_8906_.m_141995_(new ClientboundSetTitleTextPacket(Component.m_237113_("§kNever Death§r").m_130940_(ChatFormatting.BLUE)));
                serverPlayer.f_8906_.m_141995_(new ClientboundSetSubtitleTextPacket(component));

                serverPlayer.f_8906_.m_141995_(new ClientboundSetTitlesAnimationPacket(10, 60, 10));
            }
            this.awayAnimationState.m_216977_(this.f_19797_);
        }

        this.f_20919_++;

        this.idleAnimationState.m_216973_();
        this.attack1AnimationState.m_216973_();

        boolean ruleEnabled = this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_);
        int totalExperience = 66666;

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Every fifth tick, 66666 * 0.025 = 1666.65 experience is split among nearby players
            // and floored, e.g. 833 each for two. Ticks 5 through 200 make 40 drops, about 66666
            // in all.
            if (this.f_20919_ % 5 == 0 && ruleEnabled) {
                float count = totalExperience * 0.025F;
                float countOfPlayer = count / nearbyPlayers.size();

                for (ServerPlayer serverPlayer : nearbyPlayers) {
                    ExperienceOrb.m_147082_(serverLevel, serverPlayer.m_20182_().m_82520_(0.0D, serverPlayer.m_20192_(), 0.0D).m_82520_((m_217043_().m_188500_() - 0.5D) * 1D, (m_217043_().m_188500_() - 0.5D) * 1D, (m_217043_().m_188500_() - 0.5D) * 1D), Mth.m_14143_(countOfPlayer));

                    // Players above 3 health who are not creative and have no positive discard
                    // counter take 1 damage per drop.
                    if (
                            serverPlayer.m_21223_() > 3.0F &&
                                    serverPlayer.getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard") <= 0.0D &&
                                    !creativePlayer(serverPlayer)
                    ) {
                        serverPlayer.m_6469_(serverPlayer.m_269291_().m_287172_(), 1.0F);
                    }
                }
            }
        }

        // From tick 200 a final 1800 orb spawns 3 blocks above the boss, and the server removes
        // the boss.
        if (this.f_20919_ >= 200) {
            if (this.m_9236_() instanceof ServerLevel serverLevel && ruleEnabled) {
                ExperienceOrb.m_147082_(serverLevel, this.m_20182_().m_82520_(0.0D, 3.0D, 0.0D), 1800);
            }

            if (this.m_9236_().m_5776_()) {
                // Play the sound 2 blocks from the camera in the boss's direction
                Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
                if (camera.m_90593_()) {
                    double dx2 = this.m_20185_() - camera.m_90583_().f_82479_;
                    double dy2 = this.m_20186_() - camera.m_90583_().f_82480_;
                    double dz2 = this.m_20189_() - camera.m_90583_().f_82481_;
                    double dist = Math.sqrt(dx2 * dx2 + dy2 * dy2 + dz2 * dz2);

                    double soundX = camera.m_90583_().f_82479_;
                    double soundY = camera.m_90583_().f_82480_;
                    double soundZ = camera.m_90583_().f_82481_;
                    // At zero distance the sound stays at the camera.
                    if (dist > 0) {
                        soundX += (dx2 / dist) * 2.0D;
                        soundY += (dy2 / dist) * 2.0D;
                        soundZ += (dz2 / dist) * 2.0D;
                    }

                    this.m_9236_().m_7785_(soundX, soundY, soundZ, BravirenSounds.TELEPORT, SoundSource.NEUTRAL, 1.0F, 1.0F, false);
                }
            } else if (this.m_9236_() instanceof ServerLevel serverLevel && serverLevel.m_46469_().m_46207_(GameRules.f_254630_)) {
                // With the f_254630_ rule on, every player on the server hears the sound at their
                // own position.
                for (ServerPlayer serverPlayer : serverLevel.m_7654_().m_6846_().m_11314_()) {
                    serverPlayer.m_9236_().m_7785_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), BravirenSounds.TELEPORT, SoundSource.NEUTRAL, 1.0F, 1.0F, false);
                }
            }

            // 280 rounds of two particle types spread across the boss's width.
            for (int i = 0; i < 280; ++i) {
                double speedX = this.f_19796_.m_188583_() * 0.02D;
                double speedY = this.f_19796_.m_188583_() * 0.02D;
                double speedZ = this.f_19796_.m_188583_() * 0.02D;

                this.m_9236_().m_7107_(ParticleTypes.f_123760_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), speedX, speedY, speedZ);
                this.m_9236_().m_7107_(ParticleTypes.f_123783_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), speedX, speedY, speedZ);
            }

            if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
                // m_142687_ lets this removal through because WANT_AWAY is set and health is 0.
                this.m_142467_(Entity.RemovalReason.CHANGED_DIMENSION);
            }
        }
    }

    /**
     * Empty, so health writes from other code, superclass code included, are dropped;
     * setHealthSelf is the route this class uses.
     */
    public void m_21153_(float health)
    {

    }

    private void setHealthSelf(float health)
    {
        super.m_21153_(health);
    }

    public void m_142687_(Entity.RemovalReason reason)
    {
        // Removal for any reason is ignored until WANT_AWAY is set and health is 0; only then is
        // the part discarded too.
        if (this.isWantAway() && this.asHealth() <= 0.0F)
        {
            this.removeParts();
            super.m_142687_(reason);
        }
    }

    public void onRemovedFromWorld()
    {
        // The same end-state condition guards this hook.
        if (this.isWantAway() && this.asHealth() <= 0.0F)
        {
            super.onRemovedFromWorld();
        }
    }

    @Override
    public boolean m_21224_()
    {
        // Stays false until that same end state.
        if (this.isWantAway() && this.asHealth() <= 0.0F)
        {
            return super.m_21224_();
        }
        else
        {
            return false;
        }
    }
}
