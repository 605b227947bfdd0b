/*
 * Runs a large boss mob whose health lives in two synced floats: EXALTED_NORMAL is the maximum and
 * EXALTED_AWAY is the amount lost. BossZsieinDamage and BossZsieinHeal change only the lost
 * amount, and m_6075_ copies the result into the inherited health each tick through setHealthSelf,
 * because m_21153_ is empty. m_7327_ starts a 20-tick windup that ends in trueDoHurt's area
 * strike, and m_8107_ also drives a randomly timed sonic spell, healing rolls and a grip on the
 * current target. The server keeps that target as a UUID and mirrors its entity id into
 * DATA_ZSIEIN_TARGET_ID for the other side. Once fully depleted the boss enters a leaving state,
 * m_6153_ runs a 200-tick sequence that hands out experience and removes it, and every removal
 * path refuses to act before that.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.google.common.collect.Maps;
import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.jerotesvillage.control.GiantBodyRotationControl;
import com.braviren.jerotesvillage.entity.in.BossEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.Interface.LoreUndyingEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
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
import net.minecraft.world.effect.MobEffect;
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

/**
 * Health as the rest of the game sees it is derived, not stored: m_21223_ returns
 * getExaltedNormal() minus getExaltedAway(), and asHealth divides that by the maximum. The boss
 * bar, the name, the leaving checks and the healing rolls all read that fraction.
 */
public class OldVariantZsieinEntity extends ZsieinEntity implements RangedAttackMob, BossEntity, BreakShieldEntity, LoreUndyingEntity {
    /**
     * Entity id of the current target, synced so the side where f_46443_ is true can resolve it
     * with m_6815_. -1 means no target, which is the default from m_8097_.
     */
    public static final EntityDataAccessor<Integer> DATA_ZSIEIN_TARGET_ID = SynchedEntityData.m_135353_(OldVariantZsieinEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Maximum of the health pool. It is mirrored into the f_22276_ attribute base each tick in
     * m_6075_.
     */
    private static final EntityDataAccessor<Float> EXALTED_NORMAL = SynchedEntityData.m_135353_(OldVariantZsieinEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Amount of the pool lost so far. setExaltedAway keeps it between 0 and EXALTED_NORMAL.
     */
    private static final EntityDataAccessor<Float> EXALTED_AWAY = SynchedEntityData.m_135353_(OldVariantZsieinEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Stored inverted: shouldExaltedAway() returns the negation and setWantAway(v) writes !v. So
     * the default of true registered in m_8097_ means the boss is not leaving.
     */
    private static final EntityDataAccessor<Boolean> SHOULD_EXALTED_AWAY = SynchedEntityData.m_135353_(OldVariantZsieinEntity.class, EntityDataSerializers.f_135035_);
    /**
     * True for the 20-tick windup before each sonic cast in m_8107_, and cleared when the spell
     * fires.
     */
    private static final EntityDataAccessor<Boolean> IS_SONIC = SynchedEntityData.m_135353_(OldVariantZsieinEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Defaults to true in m_8097_, so isLegendary is true for a fresh instance whatever the
     * inherited has* checks return.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(OldVariantZsieinEntity.class, EntityDataSerializers.f_135035_);
    /**
     * The three animation states are started from f_19797_: idle in m_8107_, attack in m_7822_ on
     * event 4, and away in m_6153_, which also stops the other two.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState awayAnimationState = new AnimationState();

    /**
     * The boss bar takes this entity's UUID at construction; m_7378_ calls setId again after
     * loading, so the bar follows the UUID read from the save.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.WHITE, true, true);
    /**
     * Single hit part sized 4.5 by 5.5. Only resetParts creates it, and only removeParts discards
     * it.
     */
    private VariantZsieinPart body;
    @Override
    public boolean isExalted() {
        return true;
    }

    public OldVariantZsieinEntity(EntityType<? extends OldVariantZsieinEntity> entity, Level world) {
        super(entity, world);
        // f_21364_ of 1800 matches the size of the experience drop that m_6153_ makes at the end
        // of the leaving sequence.
        this.m_274367_(2.1F);
        this.f_21364_ = 1800;

        // Leaves, fences, blocked cells and closed doors get 4.0 through m_21441_, while fire,
        // damage, rail, powder snow, lava and water types get 0.0.
        this.m_21441_(BlockPathTypes.LEAVES, 4.0F);
        this.m_21441_(BlockPathTypes.FENCE, 4.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 4.0F);

        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0F);

        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_OTHER,0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        // Built here so the part exists from the first tick; m_7378_ rebuilds it after loading and
        // m_8119_ rebuilds it if it is lost.
        this.resetParts();
        // The instance is added to BossBarEvent.BOSSES only when f_46443_ is true for the level it
        // is created in.
        if (world.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    public OldVariantZsieinEntity(EntityType<? extends OldVariantZsieinEntity> entity, Level world, double x, double y, double z) {
        this(entity, world);
        // Goes through moveToTrue because this class overrides m_6021_ as empty, so a plain
        // position call would leave the entity where it was.
        this.moveToTrue(x, y, z);
    }

    /**
     * 重新设置 Part。
     */
    public void resetParts() {
        // Discarding the old part first means repeated calls, from the constructor, m_7378_ and
        // m_8119_, never leave two parts attached to one body.
        this.removeParts();
        this.body = new VariantZsieinPart(this, 0.0f, 0.0f, 0.0f, 4.5f, 5.5f, 1.0f);

        // On a ServerLevel the part's m_20149_ key joins the owner's PlayerTeam, so both share one
        // team. This is skipped when the owner has no team.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            PlayerTeam teams = (PlayerTeam)this.m_5647_();
            if (teams != null) {
                serverLevel.m_6188_().m_6546_(this.body.m_20149_(), teams);
            }
        }
        this.body.m_20359_(this);
        // setParent links the part back to this entity, after m_20359_ has been applied with this
        // entity as argument.
        this.body.setParent(this);
    }

    public void updateParts() {
        // Called every tick from m_8119_ right after super, so the part is updated after the body
        // has moved.
        Main.updatePart(this.body, this);
    }

    private void removeParts() {
        // The null check lets the constructor's first resetParts run before any part exists.
        if (this.body != null) {
            this.body.m_142687_(RemovalReason.DISCARDED);
            this.body = null;
        }
    }

    /**
     * Boss bar membership follows m_6457_ and m_6452_: the player is added after super in the
     * first and removed in the second.
     */
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    public void m_8024_() {
        super.m_8024_();
        // Progress is the asHealth fraction, not inherited health. For example, normal 720 with
        // 180 lost shows 0.75.
        this.bossEvent.m_142711_(this.asHealth());
    }

    /**
     * f_22276_ starts at 730, the EXALTED_NORMAL default. m_6075_ overwrites its base with
     * getExaltedNormal every tick, so after a spawn through m_6518_ it follows 720. doHurtAll
     * reads f_22281_ (35) as base damage and f_22282_ (5) as knockback.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();

        builder = builder.m_22268_(Attributes.f_22279_, 0.33);
        builder = builder.m_22268_(Attributes.f_22276_, 730);
        builder = builder.m_22268_(Attributes.f_22282_, 5);
        builder = builder.m_22268_(Attributes.f_22278_, 1);
        builder = builder.m_22268_(Attributes.f_22284_, 30.0);
        builder = builder.m_22268_(Attributes.f_22281_, 35);
        builder = builder.m_22268_(Attributes.f_22277_, 2048.0D);
        return builder;
    }

    @Override
    protected void m_8099_() {

        // One movement goal. For targeting, hurt-by is at priority 1, and the nearest-mob and
        // nearest-player goals share priority 2.
        this.f_21345_.m_25352_(1, new VariantZsieinMeleeAttackGoal(this, 1.25, true));

        this.f_21346_.m_25352_(1, new VariantZsieinHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new VariantZsieinNearestAttackableTargetGoal<>(this, Mob.class, true));
        this.f_21346_.m_25352_(2, new VariantZsieinNearestAttackablePlayerTargetGoal<>(this, Player.class, true));

    }

    public void m_6504_(LivingEntity entityTarget, float f) {
       // The ranged attack does nothing; the sonic spell is cast from m_8107_ instead.
       return;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11915_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11910_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        super.m_7355_(pos, state);
    }

    @Override
    protected float m_6121_() {
        return 15.0f;
    }

    public boolean m_213824_() {
        return true;
    }

    @Override
    public boolean m_6060_() {
        return false;
    }

    @Override
    public boolean m_142079_() {
        return false;
    }

    @Override
    public boolean m_203117_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    public boolean m_7337_(Entity entity) {
        // Collisions skip any VariantZsieinPart, so the body and its own part never push each
        // other. They also need m_5829_ on the other entity, no m_20365_ link, and this entity's
        // m_6084_, which is false while leaving.
        return !(entity instanceof VariantZsieinPart)
                && entity.m_5829_()
                && !this.m_20365_(entity)
                && this.m_6084_();
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Returns 4.5 for every pose and every size.
        return 4.5f;
    }

    public boolean m_5843_() {
        // Needs m_165925_ of the motion above 2.5 and m_188503_(5) == 1, so even at high speed it
        // is true on about one call in five.
        return this.m_20184_().m_165925_() > 2.5 && this.f_19796_.m_188503_(5) == 1;
    }

    public AABB getAttackBoundingBox() {
        // Reach grows with world affinity. For example, an affinity of 400 gives 1.2 + 0.4 = 1.6.
        double reach = 1.2 + WorldEvent.ZsieinAffinityGet(this.m_9236_()) / 1000.0;
        Entity entity = m_20202_();
        AABB aABB = null;
        if (entity != null) {
            AABB aABB2 = entity.m_20191_();
            AABB aABB3 = this.m_20191_();
            // When m_20202_ returns an entity, the box spans both boxes horizontally but keeps
            // this entity's own vertical bounds.
            aABB = new AABB(Math.min(aABB3.f_82288_, aABB2.f_82288_), aABB3.f_82289_, Math.min(aABB3.f_82290_, aABB2.f_82290_), Math.max(aABB3.f_82291_, aABB2.f_82291_), aABB3.f_82292_, Math.max(aABB3.f_82293_, aABB2.f_82293_));
        } else {
            aABB = this.m_20191_();
        }
        // sqrt(2.04) - 0.6 is about 0.83. With reach 1.6, each horizontal side grows by about 2.43
        // and the top and bottom by 1.6.
        AABB aABB2 = aABB.m_82377_(Math.sqrt(2.04f) - (double)0.6f, 0.0, Math.sqrt(2.04f) - (double)0.6f);
        return aABB2.m_82377_(reach, reach, reach);
    }

    @Override
    public boolean m_217066_(LivingEntity target) {
        // The reach test is a plain box overlap. The sonic roll and the target pulling in m_8107_
        // both use it.
        return this.getAttackBoundingBox().m_82381_(target.m_20191_());
    }

    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_MUSIC;
    }

    @Override
    public int getShieldBreakStrength() {
        return 2400;
    }
    @Override
    public boolean m_21525_() {
        return false;
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        return true;
    }

    public boolean m_21040_(LivingEntity entity, TargetingConditions condition) {
        return condition.m_26885_(this, entity);
    }

    @Override
    public boolean m_6549_(EntityType<?> type) {
        return true;
    }

    public boolean m_20151_() {
        // At half health or less this is true no matter what the inherited check says.
        if (this.asHealth() <= 0.5) {
            return true;
        } else {
            return super.m_20151_();
        }
    }

    public Component m_5446_(){
        // At half health or less, each call also renames the boss bar, using the §k formatting
        // code, so bar and name stay the same.
        if (this.asHealth() <= 0.5) {
            if(this.bossEvent != null){
                this.bossEvent.m_6456_(Component.m_237113_("§kVariant Zsiein ?§r"));
            }
            return Component.m_237113_("§kVariant Zsiein ?§r");
        } else {
            return super.m_5446_();
        }
    }

    @Override
    protected boolean m_7341_(Entity entity) {
        return false;
    }

    public  boolean m_6072_(){
        return false;
    }

    @Override
    public void m_147240_(double strength, double x, double z) {
        // Strength and direction are replaced with zeros, so callers' knockback values never reach
        // super.
        super.m_147240_(0.0D, 0.0D, 0.0D);
    }

    @Override
    public void m_5997_(double x, double y, double z) {
        // The push vector is replaced with zeros for the same reason.
        super.m_5997_(0.0D, 0.0D, 0.0D);
    }

    @Override
    @NotNull
    protected BodyRotationControl m_7560_() {
        return new GiantBodyRotationControl(this);
    }

    @Override
    public boolean m_264318_(ServerLevel serverLevel, double x, double y, double z, Set<RelativeMovement> set, float yRot, float xRot) {
        // m_264318_ refuses, and m_6021_ and m_7678_ do nothing. moveToTrue, used by the second
        // constructor and by the fall rescue in m_6075_, is this class's way to reposition.
        return false;
    }
    @Override
    public void m_6021_(double x, double y, double z) {
    }
    @Override
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
    }
    public void moveToTrue(double x, double y, double z){
        super.m_6021_(x, y, z);
    }
    @Override
    protected PathNavigation m_6037_(Level level) {
        // Chosen once, when navigation is created: amphibious if m_20069_ holds at that moment,
        // LineNavigation otherwise.
        if (this.m_20069_()) {
            return new AmphibiousPathNavigation(this, level);
        } else {
            return new LineNavigation(this, level);
        }
    }
    protected float asHealth(){
        // The fraction of the pool left. For example, normal 720 and away 540 give 180 / 720 =
        // 0.25.
        float maxHealth = this.getExaltedNormal();
        float health = this.getExaltedNormal() - this.getExaltedAway();
        return health / maxHealth;
    }
    public float m_21223_(){
        // Every inherited check that calls m_21223_ sees the pool value. getHealthOld still
        // exposes the inherited value, which setHealthSelf keeps equal after each m_6075_.
        return this.getExaltedNormal() - this.getExaltedAway();
    }
    public float getHealthOld(){
        return super.m_21223_();
    }
    @Override
    public boolean m_6084_() {
        // False once leaving begins. m_7337_, the idle animation, the music check against players
        // and the removal guards all depend on this.
        return !this.shouldExaltedAway();
    }
    @Override
    public void m_7601_(BlockState futurePos, Vec3 currentDelta) {
        // Both arguments are ignored; only m_183634_ is called.
        this.m_183634_();
    }
    public float strength(){
        // Affinity divided by 20. For example, 600 gives 30. The healing amounts, the tranTick
        // threshold, the invulnerability window, the hit cap and the percentage damage all scale
        // with this.
        return (float) WorldEvent.ZsieinAffinityGet(this.m_9236_()) / 20.0F;
    }
    /**
     * Last health read from the current target in m_8107_. 0 means nothing has been recorded,
     * which turns off the health lock.
     */
    public float targetHealth = 0.0F;
    /**
     * the tick that used for attacking
     */
    public int attackTick = -10;
    /**
     * the tick that used for tran
     */
    private int tranTick;
    /**
     * the tick that used for invulnerable
     */
    private int invulnerableTick = 30;
    /**
     * the tick that used for block destroying
     */
    private int blockDestroyTick;
    /**
     * the tick that sonic use for
     */
    private int sonicTick = 0;
    /**
     * 当前的目标
     */
    @Nullable
    private LivingEntity bossZsieinTarget;
    /**
     * 目标的 {@link UUID}
     */
    @Nullable
    private UUID bossZsieinTargetUUID;

    @Nullable
    public LivingEntity getBossZsieinTarget() {
        // When f_46443_ is false the target is looked up by UUID on every call. Otherwise the
        // synced id is used, and -1 or a match on this entity gives null.
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.bossZsieinTargetUUID;
            return uuid == null ? null : OldVariantZsieinEntity.getLivingEntityByUUID(this.m_9236_(), uuid);
        } else {
            int id = this.getDataZsieinTargetId();
            return id <= -1 ? null : (m_9236_().m_6815_(this.getDataZsieinTargetId()) instanceof LivingEntity livingTarget && livingTarget != this ? livingTarget : null);
        }
    }

    public static LivingEntity getLivingEntityByUUID(Level world, UUID uuid) {
        // Hands off to the server overload using the level's m_7654_ result.
        return OldVariantZsieinEntity.getLivingEntityByUUID(world.m_7654_(), uuid);
    }

    public static LivingEntity getLivingEntityByUUID(MinecraftServer server, UUID uuid) {
        // Checks each level from m_129785_ in order and returns the first LivingEntity with the
        // UUID. It returns null for a null UUID or server, or when nothing matches.
        if (uuid != null && server != null) {
            for (ServerLevel world : server.m_129785_()) {
                Entity entity = world.m_8791_(uuid);
                if (entity instanceof LivingEntity livingEntity) {
                    return livingEntity;
                }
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
    @Override
    public LivingEntity m_5448_() {
        // Goals and the scan in m_6075_ both call m_5448_, so they see the same entity. The
        // bossZsieinTarget field is written but never read, because reads go through the UUID or
        // the synced id.
        return this.getBossZsieinTarget();
    }

    public void setBossZsieinTarget(@Nullable LivingEntity zsieinTarget) {
        // A self-target is ignored. The synced id is not touched here: BossZsieinHurt sets it
        // itself, and m_6075_ fills it while it is still -1.
        if (zsieinTarget == this) {
            return;
        }
        this.bossZsieinTarget = zsieinTarget;
        this.bossZsieinTargetUUID = zsieinTarget == null ? null : zsieinTarget.m_20148_();
    }


    public int getInvulnerableTick() {
        return this.invulnerableTick;
    }

    public boolean isSonic(){
        return this.m_20088_().m_135370_(IS_SONIC);
    }
    public void setSonic(boolean v){
        this.m_20088_().m_135381_(IS_SONIC, v);
    }
    public float getExaltedNormal(){
        return this.f_19804_.m_135370_(EXALTED_NORMAL);
    }
    public float getExaltedAway(){
        return this.f_19804_.m_135370_(EXALTED_AWAY);
    }
    public void setExaltedAway(float value){
        // Clamped to the current maximum. For example, with a maximum of 720, 800 is stored as 720
        // and -5 as 0. This is how BossZsieinHeal and BossZsieinDamage stay in range.
        this.f_19804_.m_135381_(EXALTED_AWAY, Mth.m_14036_(value, 0.0F, this.getExaltedNormal()));

    }
    public void setExaltedNormal(float value){
        this.f_19804_.m_135381_(EXALTED_NORMAL, value);

    }
    public boolean shouldExaltedAway(){
        // Inverts the stored flag; see SHOULD_EXALTED_AWAY.
        return !this.m_20088_().m_135370_(SHOULD_EXALTED_AWAY);

    }
    public void setWantAway(boolean v){
        this.m_20088_().m_135381_(SHOULD_EXALTED_AWAY, !v);
    }
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        // Refreshes the boss bar with the m_5446_ result, which may be the §k label below half
        // health.
        this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
    }

    public boolean isLegend(){
        return this.m_20088_().m_135370_(IS_LEGEND);
    }
    public void setLegend(boolean v){
        this.m_20088_().m_135381_(IS_LEGEND, v);
    }

    public boolean isLegendary() {
        // A legend flag of true is enough; otherwise all three inherited checks must hold.
        return this.isLegend() || this.hasPercentageDamage() && this.hasDamageCap() && this.hasDamageCooldownTick();
    }

    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128379_("IsLegend", this.isLegend());

        nbt.m_128405_("InvulnerableTick", this.invulnerableTick);
        nbt.m_128405_("BlockDestroyTick", this.blockDestroyTick);
        nbt.m_128350_("ExaltedNormal", this.getExaltedNormal());
        nbt.m_128350_("ExaltedAway", this.getExaltedAway());
        // Saved as shouldExaltedAway(). Loading passes it to setWantAway, which inverts it once
        // more, so the leaving state survives a save and load unchanged.
        nbt.m_128379_("ShouldExaltedAway", this.shouldExaltedAway());
        nbt.m_128379_("IsSonic", this.isSonic());
        nbt.m_128405_("AttackTick", this.attackTick);
        nbt.m_128405_("TranTick", this.tranTick);
        nbt.m_128405_("SonicTick", this.sonicTick);
        if (this.bossZsieinTargetUUID != null) {
            // Only the UUID is saved; m_6075_ fills the synced entity id again once the target
            // resolves.
            nbt.m_128362_("BossZsieinTarget", this.bossZsieinTargetUUID);
        }

    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        if(this.m_8077_()){
            this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
        }
        // IsLegend is read without a key check, while the synced floats and flags below are only
        // set when their keys exist.
        this.setLegend(nbt.m_128471_("IsLegend"));

        this.invulnerableTick = nbt.m_128451_("InvulnerableTick");
        this.blockDestroyTick = nbt.m_128451_("BlockDestroyTick");
        if (nbt.m_128441_("ExaltedNormal")) {
            this.setExaltedNormal(nbt.m_128457_("ExaltedNormal"));
        }
        if (nbt.m_128441_("ExaltedAway")) {
            this.setExaltedAway(nbt.m_128457_("ExaltedAway"));
        }
        if (nbt.m_128441_("ShouldExaltedAway")) {
            this.setWantAway(nbt.m_128471_("ShouldExaltedAway"));
        }
        if (nbt.m_128441_("IsSonic")) {
            this.setSonic(nbt.m_128471_("IsSonic"));
        }
        this.attackTick = nbt.m_128451_("AttackTick");
        this.tranTick = nbt.m_128451_("TranTick");
        this.sonicTick = nbt.m_128451_("SonicTick");
        if (nbt.m_128403_("BossZsieinTarget")) {
            this.bossZsieinTargetUUID = nbt.m_128342_("BossZsieinTarget");
        }
        // Runs after super has read the save, so the bar id and the rebuilt part use the loaded
        // UUID and team.
        this.bossEvent.setId(this.m_20148_());
        this.resetParts();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The maximum defaults to 730 here, but m_6518_ sets 720 for spawned instances.
        this.m_20088_().m_135372_(EXALTED_AWAY, 0.0F);
        this.m_20088_().m_135372_(EXALTED_NORMAL, 730.0F);
        this.m_20088_().m_135372_(SHOULD_EXALTED_AWAY, true);
        this.m_20088_().m_135372_(IS_SONIC, false);
        this.m_20088_().m_135372_(IS_LEGEND, true);
        this.m_20088_().m_135372_(DATA_ZSIEIN_TARGET_ID, -1);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Changes to the four pool and state keys call m_6210_ first; IS_LEGEND and
        // DATA_ZSIEIN_TARGET_ID go straight to super.
        if (OldVariantZsieinEntity.EXALTED_AWAY.equals(key)) {
            this.m_6210_();
        }
        if (OldVariantZsieinEntity.EXALTED_NORMAL.equals(key)) {
            this.m_6210_();
        }
        if (OldVariantZsieinEntity.SHOULD_EXALTED_AWAY.equals(key)) {
            this.m_6210_();
        }
        if (OldVariantZsieinEntity.IS_SONIC.equals(key)) {
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack item = player.m_21120_(hand);
        // Holding an item tagged braviren:aa_creative_claw forces the leaving state instantly. The
        // age bump of 100 satisfies the 100-tick check in baseTick.
        if(item.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("braviren", "aa_creative_claw"))
        )){
            this.f_19797_ += 100;
            this.setExaltedAway(this.getExaltedNormal());
            this.setWantAway(true);

        }
        // The claw interaction still falls through to super.
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_6075_() {
        // 寻找附规的实体。

        if(this.getBossZsieinTarget() != null && this.getDataZsieinTargetId() == -1){
            // Pushes the entity id once the server knows a target but the synced id is still -1,
            // as happens after loading.
            this.setDataZsieinTargetId(this.getBossZsieinTarget().m_19879_());
        }
        // Searches a box grown by 256 blocks on every axis.
        List<PathfinderMob> list = this.m_9236_().m_45976_(PathfinderMob.class, this.m_20191_().m_82377_(16.0 * 16.0, 16.0 * 16.0, 16.0 * 16.0));
        // Keeps only mobs whose m_5448_ is this boss and that isZsieinVariantImmune does not
        // exempt.
        list.removeIf(living -> living.m_5448_() != this);
        list.removeIf(OtherEntityAndItemFind::isZsieinVariantImmune);
        if (!list.isEmpty()) {
            // d never changes, so the distance test passes every listed mob. Each one has its
            // targets cleared through m_6710_(null) and m_6703_(null) and gets m_21561_(false).
            double d = Double.MAX_VALUE;
            for (PathfinderMob livingTarget : list) {
                if (livingTarget != null && livingTarget != this && !(this.m_20280_(livingTarget) > d)) {
                    if (livingTarget.m_5448_() != this || OtherEntityAndItemFind.isZsieinVariantImmune(livingTarget)) continue;
                    livingTarget.m_6710_(null);
                    livingTarget.m_6703_(null);
                    livingTarget.m_21561_(false);
                }
            }
        }
        if (this.shouldExaltedAway()) {
            // While leaving, the lost amount is pinned to the maximum, so asHealth stays 0 and no
            // heal can undo the leaving state.
            this.setExaltedAway(this.getExaltedNormal());
        }
        // Leaving starts only after 100 ticks of age with the pool fully spent. In every other
        // case f_20919_ goes back to 0, so m_6153_'s sequence always starts its count from zero.
        if (this.asHealth() <= 0 && this.f_19797_ > 100 && this.getExaltedAway() >= this.getExaltedNormal()) {
            this.setWantAway(true);
        } else {
            this.f_20919_ = 0;
        }

        if (this.m_20186_() < -1000.0) {
            // Below y -1000 the boss is put at y 1000 through moveToTrue, because m_6021_ does
            // nothing here.
            this.moveToTrue(this.m_20185_(), 1000.0, this.m_20189_());
        }
        // If m_21233_ reports less than the pool maximum, the gap is added to the maximum and
        // healed. For example, 730 against 700 makes the maximum 760 and heals 30.
        float difference = this.getExaltedNormal() - this.m_21233_();
        if (difference > 0) {
            this.setExaltedNormal(this.getExaltedNormal() + difference);
            this.BossZsieinHeal(difference);
        }
        if (this.asHealth() > 1.0f) {
            // Resets the lost amount to 0 if the fraction ever goes above 1.
            this.setExaltedAway(0.0f);
        }
        // Order matters: inherited health is written from the pool after all adjustments, then the
        // attribute base follows the maximum, and only then does super run with both already
        // matching.
        this.setHealthSelf(this.getExaltedNormal() - this.getExaltedAway());
        Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22100_(this.getExaltedNormal());
        super.m_6075_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.updateParts();
        // The part is rebuilt if it is missing or m_20270_ reports it more than 32 away.
        if (this.body == null || this.body.m_20270_(this) > 32) {
            this.resetParts();
        }
        if (this.blockDestroyTick > 0) {
            --this.blockDestroyTick;
        }

        // Breaks blocks only after the cooldown, only when f_19862_ holds or the target is higher
        // and f_19863_ holds, and only while the f_46132_ rule is on.
        if (this.blockDestroyTick <= 0 && (this.f_19862_ || this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_) && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean mobGriefing = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean flag = Main.BlockDestroy(this, Float.MAX_VALUE);
            if (flag) {
                // The 4-tick cooldown starts only when Main.BlockDestroy reports a change.
                this.blockDestroyTick = 4;
            }
            if (!this.m_9236_().f_46443_ && !mobGriefing && this.m_20096_()) {
                this.m_6135_();
            }
        }
        // Sends an entity event every server tick: 67 starts the music in m_7822_ when a live
        // player is the target and m_20067_ is false, and 68 stops it in every other case.
        if (!this.m_9236_().f_46443_ && this.getBossMusic() != null) {
            if (this.m_20067_() != true && this.getBossZsieinTarget() instanceof Player player && player.m_6084_()) {
                this.m_9236_().m_7605_((Entity)this, (byte)67);
            } else {
                this.m_9236_().m_7605_((Entity)this, (byte)68);
            }
        }
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        // The bar and its name are refreshed every tick, so the §k label from m_5446_ appears as
        // soon as health drops to half.
        this.bossEvent.update();
        this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
        if (this.m_20069_()){
            // f_19812_ is set while m_20069_ holds.
            this.f_19812_ = true;
        }
        // heal 回血
        if (this.asHealth() < 0.2  || this.getBossZsieinTarget() == null || !this.m_5912_()) {
            if(this.f_19796_.m_188503_(100) == 1 || this.getBossZsieinTarget() == null || !this.m_5912_() && this.f_19796_.m_188503_(20) == 1){
                if(this.f_20919_ == 0){
                    this.BossZsieinHeal(10.0F + this.strength());
                }
            }
        }else{
            if(this.f_19796_.m_188503_(200) == 1){
                if(this.f_20919_ == 0){
                    this.BossZsieinHeal(5.0F + this.strength());
                }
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
        if(this.getBossZsieinTarget() != null) {
            isImmune = OtherEntityAndItemFind.isZsieinVariantImmune(this.getBossZsieinTarget());
        }
        // A non-player, non-immune target that is more than 20 away, or off the ground and out of
        // reach, has its motion zeroed and is moved to the midpoint. For example, a target 40
        // blocks off ends up 20 away, so the gap halves each tick.
        if (this.getBossZsieinTarget() != null && !(this.getBossZsieinTarget()  instanceof Player) && !isImmune && (this.getBossZsieinTarget().m_20270_(this) > 20.0f || !this.getBossZsieinTarget().m_20096_() && !this.m_217066_(this.getBossZsieinTarget()))) {
            this.getBossZsieinTarget().m_20334_(0.0, 0.0, 0.0);
            this.getBossZsieinTarget().m_6027_((this.m_20185_() + this.getBossZsieinTarget().m_20185_()) / 2.0, (this.m_20186_() + this.getBossZsieinTarget().m_20186_()) / 2.0, (this.m_20189_() + this.getBossZsieinTarget().m_20189_()) / 2.0);
        }
        if (this.getBossZsieinTarget() == null || isImmune) {
            this.targetHealth = 0.0F;
        } else {
            // Health lock: if the target's health rose above the last recorded value, it is set
            // back. For example, a target recorded at 12 that heals to 15 returns to 12. Then the
            // current value is recorded.
            if (this.getBossZsieinTarget().m_21223_() > this.targetHealth && this.targetHealth > 0.0F && this.getBossZsieinTarget() != null) {
                this.getBossZsieinTarget().m_21153_(this.targetHealth);
            }
            this.targetHealth = Objects.requireNonNull(this.getBossZsieinTarget()).m_21223_();
        }

        // Heal threshold of 600 - 4 × strength ticks since the last swing. For example, strength
        // 30 gives 480. Past it, 5 is healed and 16 particles drawn every tick until m_7327_ or
        // event 4 resets tranTick.
        float tranTick = 600.0F - this.strength() * 4.0F;
        if (this.tranTick < tranTick) {
            ++this.tranTick;
        }
        if (this.tranTick >= tranTick && this.getBossZsieinTarget() != null) {
            this.BossZsieinHeal(5.0F);
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 16; ++i) {
                    serverLevel.m_8767_(ParticleTypes.f_175830_, this.m_20208_(0.699999988079071), this.m_20187_(), this.m_20262_(0.699999988079071), 0, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }
        // Runs each tick of the windup from 20 down to -10, 30 ticks in all. Entities in the
        // attack box grown by 1.5 get a 2-tick f_19619_ effect only when f_46443_ is false, and
        // particles scatter ±4.5 horizontally and ±3 vertically.
        if (this.attackTick > -10 && !this.shouldExaltedAway()) {
            --this.attackTick;
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82400_(1.5));
            for (LivingEntity living : list) {
                if (living == null || this.m_9236_().f_46443_) continue;
                living.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 2, 0));
            }
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 6; ++i) {
                    // Block particles are skipped while the block from m_20075_ is an AirBlock.
                    if (this.m_20075_().m_60734_() instanceof AirBlock) continue;
                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, this.m_20075_()), this.m_20208_(1.0) + (this.f_19796_.m_188501_() * 4.5 * 2.0 - 4.5), this.m_20187_() + (double)(this.f_19796_.m_188501_() * 3.0f * 2.0f - 3.0f), this.m_20262_(1.0) + (this.f_19796_.m_188501_() * 4.5 * 2.0 - 4.5), 0, 0.0, 0.0, 0.0, 0.0);
                }
                for (int i = 0; i < 64; ++i) {
                    serverLevel.m_8767_(ParticleTypes.f_123809_, this.m_20208_(1.0) + (this.f_19796_.m_188501_() * 4.5 * 2.0 - 4.5), this.m_20187_() + (double)(this.f_19796_.m_188501_() * 3.0f * 2.0f - 3.0f), this.m_20262_(1.0) + (this.f_19796_.m_188501_() * 4.5 * 2.0 - 4.5), 0, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }
        if (this.attackTick == 0 && !this.shouldExaltedAway()) {
            // The strike lands on the tick attackTick reaches 0, 20 ticks after the swing started.
            this.trueDoHurt();
        }
        if (!this.shouldExaltedAway()) {
            if (this.getBossZsieinTarget() != null && this.getBossZsieinTarget().m_6084_()) {
                // The cooldown counts down only while a live target exists. Once it is spent and
                // the target is out of reach, a 2% roll per tick starts the windup at -10. A roll
                // during the windup sets it back to -10, which makes the windup longer.
                if (this.sonicTick > 0) {
                    --this.sonicTick;
                }
                if (this.sonicTick <= 0 && !this.m_217066_(this.getBossZsieinTarget()) && this.f_19796_.m_188501_() > 0.98f) {
                    this.sonicTick = -10;
                }
            }
            // From -10 down to -30 the sonic flag stays set, a 20-tick windup. At -30 the spell
            // fires, at the target or at this entity with the last flag true if there is none, and
            // the cooldown becomes 120.
            if (this.sonicTick <= -10 && this.sonicTick > -30) {
                --this.sonicTick;
                this.setSonic(true);
            }
            if (this.sonicTick <= -30) {
                if (this.getBossZsieinTarget() != null) {
                    OtherSpellFind.ZsieinSonic(this, this.getBossZsieinTarget(), this.strength(), 0.0f, 1, 0.0f, false);
                } else {
                    OtherSpellFind.ZsieinSonic(this, this, this.strength(), 0.0f, 1, 0.0f, true);
                }
                this.sonicTick = 120;
                this.setSonic(false);
            }
        }
        // The invulnerability window refills to 30 + strength ticks. For example, strength 30
        // means hits are accepted at most every 60 ticks.
        if ((float)this.invulnerableTick < 30.0f + this.strength()) {
            ++this.invulnerableTick;
        }
    }
    private void BossZsieinHeal(float amount) {
        // Does nothing at full health; otherwise lowers the lost amount, and the clamp stops it at
        // 0.
        if (this.asHealth() >= 1.0F) {
            return;
        }
        this.setExaltedAway(this.getExaltedAway() - amount);
    }
    private void BossZsieinDamage(float amount) {
        // Does nothing once the pool is spent; otherwise raises the lost amount, up to the
        // maximum.
        if (this.asHealth() <= 0.0F) return;
        this.setExaltedAway(this.getExaltedAway() + amount);
    }

    public boolean m_7327_(Entity entity) {
        // Starts a swing only when the windup is idle (-10 or lower). It returns true without
        // dealing any damage; trueDoHurt does that 20 ticks later, and event 4 repeats the windup
        // on the other side.
        if (this.attackTick <= -10) {
            this.attackTick = 20;
            this.tranTick = 0;
            this.m_9236_().m_7605_((Entity)this, (byte)4);
            return true;
        } else {
            return false;
        }
    }

    private boolean trueDoHurt(){
        // Hits everything in the own box grown by 4.5, 3, 4.5, not the reach box from
        // getAttackBoundingBox.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(4.5, 3.0, 4.5));
        for (LivingEntity living : list) {
            // Skipped: entities AttackFind refuses, Zsiein-faction mobs not targeting this boss,
            // and, outside HARD difficulty, creative or spectator players.
            if (living == null || AttackFind.FindCanNotAttack(this, living) || living instanceof Mob mob && (OtherEntityFactionFind.isZsiein(mob.m_6095_()) && mob.m_5448_() != this) || this.m_9236_().m_46791_() != Difficulty.HARD && this.creativePlayer(living)) continue;
            this.sweepAttacks(living);
            this.doHurtAll(living);
        }
        if (!this.m_20067_()) {
            this.m_5496_(SoundEvents.f_12314_, 10.0F, 1.0f);
        }
        // Returns true in every case, even when nothing was hit.
        return true;
    }
    private boolean doHurtAll(Entity entity) {
        if (this.m_9236_().m_46791_() != Difficulty.HARD && this.creativePlayer(entity)) {
            return false;
        }
        // The cast holds because trueDoHurt, the only caller, passes LivingEntity values.
        float baseDamage = (float) this.m_21133_(Attributes.f_22281_) + EnchantmentHelper.m_44833_(this.m_21205_(), ((LivingEntity) entity).m_6336_());
        float knockback = (float) this.m_21133_(Attributes.f_22282_) + EnchantmentHelper.m_44894_(this);

        int i = EnchantmentHelper.m_44914_(this);
        if (i > 0) {
            entity.m_20254_(i * 4);
        }

        if (entity instanceof LivingEntity livingEntity) {
            float health = livingEntity.m_21223_();
            float maxHealth = livingEntity.m_21233_();
            // Percentage is strength / 2, kept between 5 and 100. For example, strength 30 gives
            // 15%, and a target with maximum health 20 gets trueDamage 35 + 3 = 38.
            float percentage = Math.max(this.strength() / 2.0F, 5.0F);
            percentage = Math.min(percentage, 100.0F);
            float trueDamage = baseDamage + (percentage / 100.0F) * maxHealth;

            // Players and OldSecondRounderGolemEntity take plain base damage unless the world is
            // above extreme infection. Everything else takes three times the base damage plus a
            // health rewrite through its own save data.
            if ((entity instanceof OldSecondRounderGolemEntity || entity instanceof Player) && !WorldEvent.ZsieinExtremelyInfectedAbove(entity.m_9236_())) {
                entity.m_6469_(this.m_269291_().m_269333_(this), baseDamage);
            } else {
                entity.m_6469_(this.m_269291_().m_269333_(this), baseDamage * 3.0F);

                CompoundTag compoundTag = new CompoundTag();

                // The target is saved into a tag, every health-like tag is set, and the tag is
                // loaded back. If damage already left health below trueDamage, it becomes 0.
                // Otherwise the health read before the hit minus trueDamage is written.
                livingEntity.m_7380_(compoundTag);

                if (livingEntity.m_21223_() - trueDamage < 0.0F) {
                    if (livingEntity.m_21223_() > 0.0F) {
                        setAllHealthTagsTo(compoundTag, 0.0F);
                    }
                } else {
                    setAllHealthTagsTo(compoundTag, health - trueDamage);
                }
                livingEntity.m_7378_(compoundTag);
            }
            if (livingEntity instanceof OldVariantZsieinEntity variantZsieinEntity) {
                // Another boss of this class also loses base damage from its pool, because its
                // inherited health is overwritten every tick.
                variantZsieinEntity.BossZsieinDamage(baseDamage);
            }

            // Heals by trueDamage for every entity struck, whichever branch ran.
            this.BossZsieinHeal(trueDamage);

            if (knockback > 0.0F) {
                // Knockback sets the target's motion to half the position difference, and this
                // entity's own horizontal motion is cut to 60%.
                livingEntity.m_20334_((livingEntity.m_20185_() - this.m_20185_()) / 2.0D, (livingEntity.m_20186_() - this.m_20186_()) / 2.0D, (livingEntity.m_20189_() - this.m_20189_()) / 2.0D);
                this.m_20256_(this.m_20184_().m_82542_(0.6, 1.0, 0.6));
            }
        }

        if (entity instanceof Player player) {
            this.maybeDisableShield(player, player.m_21211_());
        } else {
            if (!entity.m_9236_().m_5776_()) {
                // Non-player targets get 200 added to their jerotesvillage_variant_zsiein_discard
                // value in persistent data when m_5776_ is false.
                Main.getBravirenPersistentData(entity).m_128347_("jerotesvillage_variant_zsiein_discard", Main.getBravirenPersistentData(entity).m_128459_("jerotesvillage_variant_zsiein_discard") + 200.0);
            }
        }

        return true;
    }

    public void setAllHealthTagsTo(CompoundTag compoundTag, float health) {
        // Walks every key and goes down into nested CompoundTags, not into lists. Any key whose
        // lowercase form contains "health" is overwritten, so "Health" and any key containing
        // "health" both change.
        for (String key : compoundTag.m_128431_()) {
            Tag nbtElement = compoundTag.m_128423_(key);
            if (nbtElement instanceof CompoundTag) {
                setAllHealthTagsTo((CompoundTag) nbtElement, health);
            } else {
                if (key.toLowerCase().equals("Health") || key.toLowerCase().contains("health")) {
                    // Only int (3), float (5) and double (6) tag ids are rewritten; other types
                    // keep their value.
                    switch (Objects.requireNonNull(nbtElement).m_7060_()) {
                        case 3: // IntTag
                            compoundTag.m_128405_(key, (int)health);
                            break;
                        case 5: // FloatTag
                            compoundTag.m_128350_(key, health);
                            break;
                        case 6: // DoubleTag
                            compoundTag.m_128347_(key, health);
                            break;
                    }

                }
            }
        }
    }
    private void sweepAttacks(Entity entity) {
        if (entity.m_9236_() instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 10; ++i) {
                // Ten particles placed from the target's m_20227_(0.0) up to m_20227_(0.9).
                serverLevel.m_8767_(ParticleTypes.f_123766_, entity.m_20185_(), entity.m_20227_(i * 0.1), entity.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }
    private void maybeDisableShield(Player player, ItemStack itemStack) {
        if (!itemStack.m_41619_() && itemStack.m_41720_() instanceof ShieldItem) {
            // A held ShieldItem gets a 100-tick cooldown, and event 30 is sent for the player.
            player.m_36335_().m_41524_(itemStack.m_41720_(), 100);
            this.m_9236_().m_7605_((Entity)player, (byte)30);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources that pass m_6673_ skip every rule below and go straight to super.
        if (this.m_6673_(source)) return super.m_6469_(source, amount);
        if (WorldEvent.ZsieinExtremelyInfectedAbove(this.m_9236_())) {
            return false;
        }
        // Rejected during the invulnerability window of 30 + strength ticks.
        if ((float)this.invulnerableTick < 30.0f + this.strength()) {
            return false;
        }
        // The source needs a LivingEntity attacker with health above 0; sources with no attacker
        // are rejected.
        if (source.m_7639_() != null) {
            if (!(source.m_7639_() instanceof LivingEntity livingEntity) || livingEntity.m_21223_() <= 0.0f) {
                return false;
            }
        } else {
            return false;
        }

        // Damage is divided by m_20280_ / 20 and never raised. For example, amount 20 with
        // m_20280_ of 10 gives 20 / 0.5 = 40, which is capped back to 20.
        double distanceDamage = this.m_20280_(source.m_7639_()) / 20.0;
        float damages = (float) (amount / distanceDamage);
        if (damages > amount) {
            damages = amount;
        }
        // The amount is divided by 2.5 and rejected below 2, so at full rate a hit needs at least
        // 5.
        float damagesTrue = damages / 2.5F;
        if (damagesTrue < 2.0f) {
            return false;
        }
        // Cap of 36.5 - min(strength / 3, 34.25). For example, strength 30 gives 26.5, and from
        // strength 102.75 up it stays at 2.25.
        float damageMax = 36.5f - Math.min(this.strength() / 3.0F, 34.25f);
        if (damagesTrue > damageMax) {
            damagesTrue = damageMax;
        }
        // m_21153_ is empty here, so any health write from the super call has no effect; the loss
        // reaches the pool through BossZsieinHurt.
        boolean hurt = super.m_6469_(source, damagesTrue);
        if (hurt) {
            return this.BossZsieinHurt(source, damagesTrue);
        }
        return hurt;
    }
    public boolean BossZsieinHurt(DamageSource source, float damages) {
        // Only applies when f_46443_ is false, and repeats the window check so direct callers obey
        // it as well.
        if (this.m_9236_().f_46443_) {
            return false;
        }
        if ((float)this.invulnerableTick < 30.0f + this.strength()) {
            return false;
        }
        this.BossZsieinDamage(damages);
        // Without a target, the attacker becomes the target and its id is synced. Creative or
        // spectator attackers qualify only on HARD difficulty.
        if (this.getBossZsieinTarget() == null && source.m_7639_() instanceof LivingEntity livingTarget && ((this.m_9236_().m_46791_() == Difficulty.HARD || !this.creativePlayer(livingTarget)) && !this.m_9236_().m_5776_())) {
            this.setBossZsieinTarget(livingTarget);
            this.setDataZsieinTargetId(livingTarget.m_19879_());
        }
        // Resetting to 0 opens a new invulnerability window.
        this.invulnerableTick = 0;
        return true;
    }

    public boolean creativePlayer(Entity entity) {
        // True for players whose f_35937_ ability is set or for whom m_5833_ holds.
        return entity instanceof Player player && (player.m_150110_().f_35937_ || player.m_5833_());
    }
    protected void m_6731_(LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            // Only players passed here are affected: each gets m_36384_(true).
            player.m_36384_(true);
        }
    }

    public boolean m_5801_() {
        return false;
    }


    /**
     * With these overrides the boss never takes an effect and reports none: adding returns false,
     * a lookup returns null, and each call builds a new empty collection.
     */
    @Override
    public boolean m_147207_(MobEffectInstance effectInstance, @org.jetbrains.annotations.Nullable Entity entity) {
        return false;
    }

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        return false;
    }

    @Override
    public Collection<MobEffectInstance> m_21220_() {
        return new ArrayList();
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return Maps.newHashMap();
    }

    @Override
    public boolean m_21023_(MobEffect mobEffect) {
        return false;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public MobEffectInstance m_21124_(MobEffect mobEffect) {
        return null;
    }

    protected void m_141973_(MobEffectInstance effectInstance, boolean reapply, @org.jetbrains.annotations.Nullable Entity entity) {

    }
    /**
     * Handler for {@link World#setEntityState}
     */
    @Override
    public void m_7822_(byte status) {
        // Event 4 repeats the windup from m_7327_ on this side and starts the attack animation. 67
        // and 68 come from m_8119_ and start or stop the music.
        if (status == 4) {
            this.attackTick = 20;
            this.tranTick = 0;
            this.attack1AnimationState.m_216977_(this.f_19797_);
        }else if(status == 67){
            BossMusicPlayer.playBossMusic(this);
        }else if(status == 68){
            BossMusicPlayer.stopBossMusic(this);
        }else {
            super.m_7822_(status);
        }
    }
    @Override
    @org.jetbrains.annotations.Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @org.jetbrains.annotations.Nullable SpawnGroupData groupData, @org.jetbrains.annotations.Nullable CompoundTag nbt) {

        // Spawning resets the pool to 720 with nothing lost, not leaving and not in a sonic
        // windup.
        this.setExaltedAway(0);
        this.setExaltedNormal(720);

        this.setWantAway(false);
        this.setSonic(false);
        return super.m_6518_(levelAccessor, difficultyInstance, mobSpawnType, groupData, nbt);
    }
    protected void m_6668_(DamageSource source) {
        Entity entity = source.m_7639_();
        // The enchantment level from EnchantmentHelper.m_44930_ counts only for player attackers
        // and is 0 otherwise.
        int i = entity instanceof Player ? EnchantmentHelper.m_44930_((LivingEntity)entity) : 0;
        if (this.m_6125_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
            this.m_7625_(source, true);
            this.m_7472_(source, i, true);
        }
        this.m_5907_();
    }
    /**
     * Left empty.
     */
    protected void m_21226_() {}
    public void m_6153_() {
        // Runs only while leaving with the pool spent; m_6075_ keeps both true once leaving
        // starts.
        if (!this.shouldExaltedAway() || !(this.asHealth() <= 0.0f)) return;

        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // Nearby players are those inside a cube reaching 64 blocks out on each axis.
        AABB area = new AABB(x - 64.0, y - 64.0, z - 64.0, x + 64.0, y + 64.0, z + 64.0);
        List<ServerPlayer> nearbyPlayers = this.m_9236_().m_45976_(ServerPlayer.class, area);

        // On the first tick only, each nearby player gets the stat, the title and the subtitle,
        // and the away animation starts.
        if (this.f_20919_ <= 0) {
            for (ServerPlayer serverPlayer : nearbyPlayers) {
                serverPlayer.m_36246_(Stats.f_12986_.m_12902_(this.m_6095_()));
                Component subtitle = Component.m_237110_("message.jerotesvillage.zsiein_away", new Object[]{this.m_7755_().getString()});
                serverPlayer.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_("§kNever Death§r").m_130940_(ChatFormatting.BLUE)));
                serverPlayer.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
                serverPlayer.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 60, 10));
            }
            this.awayAnimationState.m_216977_(this.f_19797_);
        }

        ++this.f_20919_;

        this.idleAnimationState.m_216973_();
        this.attack1AnimationState.m_216973_();

        boolean doLoot = this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_);

        int experience = 66666;
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Every fifth tick with loot rules on, 66666 × 0.025 = 1666.65 experience is split
            // among nearby players and floored. With 2 players each gets 833. The 40 bursts over
            // 200 ticks add up to about 66666.
            if (this.f_20919_ % 5 == 0 && doLoot) {
                float count = (float)experience * 0.025f;
                float countOfPlayer = count / (float)nearbyPlayers.size();
                for (ServerPlayer serverPlayer : nearbyPlayers) {
                    ExperienceOrb.m_147082_((ServerLevel)serverLevel, (Vec3)serverPlayer.m_20182_().m_82520_(0.0, (double)serverPlayer.m_20192_(), 0.0).m_82520_((this.m_217043_().m_188500_() - 0.5) * 1.0, (this.m_217043_().m_188500_() - 0.5) * 1.0, (this.m_217043_().m_188500_() - 0.5) * 1.0), Mth.m_14143_((float)countOfPlayer));
                    // A player is hit for 1 only when above 3 health, with a discard value of 0 or
                    // less, and not creative or spectator.
                    if (!(serverPlayer.m_21223_() > 3.0f) || !(Main.getBravirenPersistentData(serverPlayer).m_128459_("jerotesvillage_variant_zsiein_discard") <= 0.0) || this.creativePlayer(serverPlayer)) continue;
                    serverPlayer.m_6469_(serverPlayer.m_269291_().m_287172_(), 1.0f);
                }
            }
        }
        // From tick 200 on, 1800 experience drops 3 above the boss, the sound plays for every
        // player if f_254630_ is on, and 280 particle pairs burst.
        if (this.f_20919_ >= 200) {


            if (this.m_9236_() instanceof ServerLevel levelForXp) {
                if (doLoot) {
                    ExperienceOrb.m_147082_((ServerLevel)levelForXp, (Vec3)this.m_20182_().m_82520_(0.0, 3.0, 0.0), (int)1800);
                }
            }
            if (this.m_9236_() instanceof ServerLevel levelForSound && levelForSound.m_46469_().m_46207_(GameRules.f_254630_)) {
                List<ServerPlayer> players = levelForSound.m_7654_().m_6846_().m_11314_();
                for (ServerPlayer serverPlayer : players) {
                    serverPlayer.m_9236_().m_7785_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), BravirenSoundEvents.TELEPORT, SoundSource.NEUTRAL, 1.0F, 1.0F, false);
                }
            }

            for(int i = 0; i < 280; ++i) {
                double g = this.f_19796_.m_188583_() * 0.02D;
                double h = this.f_19796_.m_188583_() * 0.02D;
                double j = this.f_19796_.m_188583_() * 0.02D;
                this.m_9236_().m_7107_(ParticleTypes.f_123760_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), g, h, j);
                this.m_9236_().m_7107_(ParticleTypes.f_123783_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), g, h, j);
            }
            // Removal uses CHANGED_DIMENSION and only happens when m_5776_ is false and m_213877_
            // is not yet set.
            if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
                this.m_142467_(Entity.RemovalReason.CHANGED_DIMENSION);
            }
        }
    }

    /**
     * 用于接受 {@link LivingEntity#m_21153_(float)} 的调用。
     * <p>
     * 不应该有其他地方调用这个方法。
     */
    @Override
    public void m_21153_(float f) {

    }

    private void setHealthSelf(float f) {
        // m_6075_ calls this, and it is the only path in this class to the inherited health
        // setter.
        super.m_21153_(f);
    }
    @Override
    public void m_142687_(RemovalReason reason) {
        // Removal is refused unless the boss is leaving with the pool spent, so discards from
        // elsewhere leave it in the world.
        if (this.shouldExaltedAway() && this.asHealth() <= 0) {
            this.removeParts();
            super.m_142687_(reason);
        }
    }
    /**
     * Called when this entity is removed from the world (chunk unload, world join, entity teleportation, etc).
     */
    @Override
    public void onRemovedFromWorld() {
        // Same guard: the inherited removal hook runs only once leaving has finished draining the
        // pool.
        if (this.shouldExaltedAway() && this.asHealth() <= 0) {
            super.onRemovedFromWorld();
        }
    }
    public boolean m_21224_() {
        // Reports false until leaving with the pool spent; after that the inherited answer
        // applies.
        if (this.shouldExaltedAway() && this.asHealth() <= 0) {
            return super.m_21224_();
        }
        return false;
    }

}
