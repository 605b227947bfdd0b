/*
 * A boss mob built on ZsieinEntity that keeps its real health in its own synced float,
 * ZSIEIN_HEALTH, and not in the inherited health: m_6075_ copies that value into the base each
 * tick, and every other write is blocked by an empty m_21153_. Incoming damage goes through
 * m_6469_, which scales it by the attacker's m_20280_, clamps it and subtracts it via
 * BossZsieinHurt. Attacks are delayed: m_7327_ arms attackTick and broadcasts event 4, and m_8107_
 * counts it down and runs trueDoHurt when it reaches 0. m_8107_ also drives healing, the sonicTick
 * charge that ends in SpellEvent.ZsieinSonic, and target health locking, while m_8119_ breaks
 * blocks and sends the music events 67 and 68 that m_7822_ handles. Death proceeds only once
 * isTrueDeath is set and boss health is at or below 0: m_6075_ sets the flag, m_6153_ runs a
 * 160-tick sequence, and m_142687_ and m_21224_ refuse otherwise.
 */
package com.braviren.jerotesvillage.entity.Boss.biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.jerotesvillage.control.GiantBodyRotationControl;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.ZsieinEntity;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.AACreativeClaw;
import com.braviren.jerotesvillage.navigation.LineNavigation;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class VariantZsieinEntity extends ZsieinEntity implements RangedAttackMob, BossEntity, BreakShieldEntity {
    /**
     * Four synced keys carry boss health, max health, the true-death flag and the sonic-charging
     * flag; m_7350_ reacts to each of them, and m_7380_/m_7378_ persist them.
     */
    private static final EntityDataAccessor<Float> ZSIEIN_HEALTH = SynchedEntityData.m_135353_(VariantZsieinEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> ZSIEIN_MAX_HEALTH = SynchedEntityData.m_135353_(VariantZsieinEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> IS_DEATH = SynchedEntityData.m_135353_(VariantZsieinEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_SONIC = SynchedEntityData.m_135353_(VariantZsieinEntity.class, EntityDataSerializers.f_135035_);
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * The boss bar is bound to this entity's m_20148_() at construction and rebound in m_7378_
     * after loading; its progress is set in m_8024_ and its name in m_8107_, m_6593_ and m_5446_.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.WHITE, true, true);

    public VariantZsieinEntity(EntityType<? extends VariantZsieinEntity> type, Level worldIn) {
        super(type, worldIn);
        this.m_274367_(2.1F);

        this.f_21364_ = 850;
        this.m_21441_(BlockPathTypes.LEAVES,0);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED,0);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED,0);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL,0);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE,0);
        this.m_21441_(BlockPathTypes.DAMAGE_OTHER,0);
        this.m_21441_(BlockPathTypes.DANGER_FIRE,0);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL,0);
        this.m_21441_(BlockPathTypes.POWDER_SNOW,0);
        this.m_21441_(BlockPathTypes.LAVA,0);
        this.m_21441_(BlockPathTypes.FENCE,4);
        this.m_21441_(BlockPathTypes.BLOCKED,4);
        this.m_21441_(BlockPathTypes.WATER,0);
        // When worldIn.f_46443_ is set, the instance registers itself in BossBarEvent.BOSSES; the
        // server-side instance does not.
        if (worldIn.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    public VariantZsieinEntity(EntityType<? extends VariantZsieinEntity> type, Level worldIn, double x, double y, double z) {
        // Positioning goes through moveToTrue because the public m_6021_ and m_7678_ overrides
        // below do nothing.
        this(type, worldIn);
        this.moveToTrue(x, y, z);
    }

    @Override
    public void m_6457_(@NotNull ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }

    @Override
    public void m_6452_(@NotNull ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // Progress is boss health over boss max health, for example 365 / 730 = 0.5; the inherited
        // health is not used.
        this.bossEvent.m_142711_(this.getBossZsieinHealth() / this.getBossZsieinMaxHealth());
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.33);
        // f_22276_ is 730, the same as the ZSIEIN_HEALTH and ZSIEIN_MAX_HEALTH defaults in
        // m_8097_; m_6075_ later overwrites this base with the synced max each tick.
        builder = builder.m_22268_(Attributes.f_22276_, 730.0);
        builder = builder.m_22268_(Attributes.f_22282_, 5.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        builder = builder.m_22268_(Attributes.f_22284_, 30.0);
        builder = builder.m_22268_(Attributes.f_22281_, 20.0);
        builder = builder.m_22268_(Attributes.f_22277_, 512.0);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both goals sit at priority 1 on top of whatever super.m_8099_ registered.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.25, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    /**
     * The RangedAttackMob hook is empty; the boss's ranged attack comes only from
     * SpellEvent.ZsieinSonic in m_8107_.
     */
    @Override
    public void m_6504_(LivingEntity livingEntity, float f) {
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_11915_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11910_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        super.m_7355_(pos, blockIn);
    }

    @Override
    protected float m_6121_() {
        return 15;
    }

    public boolean m_21532_() {
        return true;
    }

    @Override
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
    public boolean m_6094_() {
        return false;
    }

    protected float m_6431_(@NotNull Pose pose, @NotNull EntityDimensions size) {
        return 4.5F;
    }

    public boolean m_5843_() {
        // True only when the velocity's m_165925_ exceeds 2.5 and f_19796_.m_188503_(5) returns 1,
        // so even at speed it holds on a fraction of calls.
        return this.m_20184_().m_165925_() > 2.5 && this.f_19796_.m_188503_(5) == 1;
    }

    // Melee reach box: widened around the body (and its vehicle, if any)
    protected AABB m_292684_() {
        // With a vehicle, the box takes the horizontal union of both boxes but keeps this entity's
        // own vertical extent.
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB vehicleBox = entity.m_20191_();
            AABB ownBox = this.m_20191_();
            aabb = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_, Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_, Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        // Math.sqrt(2.04F) - 0.6 is about 1.428 - 0.6 = 0.828, so with the extra 1.2 the box grows
        // by about 2.03 on each horizontal side and by 1.2 up and down.
        AABB inflated = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0, Math.sqrt(2.04F) - 0.6F);
        return inflated.m_82377_(1.2, 1.2, 1.2);
    }

    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        // Reach for m_217066_ is the widened box from m_292684_ intersected with the target's
        // bounds; m_8107_ uses it to decide the sonic charge and the pull.
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    @Override
    public boolean m_7327_(@NotNull Entity entity) {
        // A new attack starts only when attackTick is back at its idle value of -10, so attacks
        // never overlap; the value 20 gives a 20-tick wind-up before trueDoHurt fires at 0.
        if (this.attackTick <= -10) {
            this.attackTick = 20;
            this.tranTick = 0;
            // Event 4 makes the client set the same counters in m_7822_ and start
            // attack1AnimationState.
            this.m_9236_().m_7605_(this, (byte) 4);
        }
        // Returns true whether or not an attack was started; damage is applied later by
        // trueDoHurt, not here.
        return true;
    }

    @Override
    public boolean m_142066_() {
        return false;
    }

    @Override
    public SoundEvent getBossMusic()
    {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_MUSIC;
    }

    @Override
    public int getShieldBreakStrength()
    {
        return 2400;
    }

    public boolean m_21525_() {
        return false;
    }

    @Override
    public boolean m_20151_() {
        // At or below half of the boss max health (365 of 730 by default) this returns true
        // regardless of super.
        return this.getBossZsieinHealth() <= this.getBossZsieinMaxHealth() / 2F || super.m_20151_();
    }

    @Override
    public Component m_5446_() {
        // At half health the literal name replaces the normal one and is pushed to the boss bar
        // here as well, because m_8107_ only sets the bar from m_5446_'s return value.
        if (this.getBossZsieinHealth() <= this.getBossZsieinMaxHealth() / 2F) {
            if(this.bossEvent!=null)this.bossEvent.m_6456_(Component.m_237113_("§kVariant Zsiein"));
            return Component.m_237113_("§kVariant Zsiein");
        } else {
            return super.m_5446_();
        }
    }

    protected boolean m_7341_(Entity entity) {
        return false;
    }

    @Override
    public boolean m_6072_() {
        return false;
    }

    @Override
    public void m_147240_(double x, double y, double z) {
        // The caller's values are replaced by zeros before reaching super, as also done in
        // m_5997_.
        super.m_147240_(0, 0, 0);
    }

    @Override
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0, 0, 0);
    }

    @NotNull
    protected BodyRotationControl m_7560_() {
        return new GiantBodyRotationControl(this);
    }

    /**
     * Every call is refused with false, and the two overrides below are empty; moveToTrue is the
     * path these overrides leave to reach super.m_6021_.
     */
    public boolean m_264318_(@NotNull ServerLevel level, double x, double y, double z, @NotNull Set<RelativeMovement> movements, float yaw, float pitch) {
        return false;
    }

    @Override
    public void m_6021_(double x, double y, double z) {
    }

    @Override
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
    }

    private void moveToTrue(double x, double y, double z) {
        // Calls super directly to skip this class's empty m_6021_; used by the second constructor
        // and by the y below -1000 rescue in m_6075_.
        super.m_6021_(x, y, z);
    }

    @Override
    public float m_21223_()
    {
        // Reads the synced boss value, so anything calling m_21223_ sees the boss health and not
        // the inherited value.
        return this.f_19804_.m_135370_(ZSIEIN_HEALTH);
    }

    @Override
    protected PathNavigation m_6037_(@NotNull Level worldIn) {
        return new LineNavigation(this, worldIn);
    }

    /**
     * targetHealth and targets remember the last target's health for the no-regain rule in
     * m_8107_; 0 means nothing is recorded yet.
     */
    public float targetHealth = 0;
    public LivingEntity targets;
    /**
     * attackTick idles at -10, is set to 20 when an attack starts, and counts down one per m_8107_
     * tick; trueDoHurt fires when it is 0.
     */
    public int attackTick = -10;
    /**
     * tranTick counts ticks since the last attack started, up to 600; at 600 with a target the
     * boss heals 5 per tick.
     */
    private int tranTick;
    /**
     * invulnerableTick is set to 30 by each accepted hit and decremented in m_8119_; while
     * positive, m_6469_ rejects all damage.
     */
    private int invulnerableTick;
    private int idleTick;
    private int blockDestroyTick;
    /**
     * sonicTick: positive is cooldown, 0 is ready, -10 down to -30 is charging, and reaching -30
     * fires the sonic and resets it to 120.
     */
    private int sonicTick = 0;

    public int getInvulnerableTick()
    {
        return this.invulnerableTick;
    }

    public boolean isSonic()
    {
        return this.m_20088_().m_135370_(IS_SONIC);
    }

    public void setSonic(boolean sonic)
    {
        this.m_20088_().m_135381_(IS_SONIC, sonic);
    }

    public float getBossZsieinMaxHealth()
    {
        return this.f_19804_.m_135370_(ZSIEIN_MAX_HEALTH);
    }

    public float getBossZsieinHealth()
    {
        return this.f_19804_.m_135370_(ZSIEIN_HEALTH);
    }

    public void setBossZsieinHealth(float health) {
        // Clamped to 0..max; with max 730, setting 800 stores 730 and setting -5 stores 0.
        this.f_19804_.m_135381_(ZSIEIN_HEALTH, Mth.m_14036_(health, 0.0F, this.getBossZsieinMaxHealth()));
    }

    public void setBossZsieinMaxHealth(float maxHealth) {
        this.f_19804_.m_135381_(ZSIEIN_HEALTH, maxHealth);
    }

    public boolean isTrueDeath() {
        return this.m_20088_().m_135370_(IS_DEATH);
    }

    public void setTrueDeath(boolean trueDeath) {
        this.m_20088_().m_135381_(IS_DEATH, trueDeath);
    }

    @Override
    public void m_6593_(@Nullable Component component)
    {
        super.m_6593_(component);
        // Whatever component is set, the boss bar shows m_5446_(), which can be the half-health
        // name and not the custom one.
        this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compoundTag)
    {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("InvulnerableTick", this.invulnerableTick);
        compoundTag.m_128405_("IdleTick", this.idleTick);
        compoundTag.m_128405_("BlockDestroyTick", this.blockDestroyTick);
        compoundTag.m_128350_("BossZsieinMaxHealth", this.getBossZsieinMaxHealth());
        compoundTag.m_128350_("BossZsieinHealth", this.getBossZsieinHealth());
        compoundTag.m_128379_("IsTrueDeath", this.isTrueDeath());
        compoundTag.m_128379_("IsSonic", this.isSonic());
        compoundTag.m_128405_("AttackTick", this.attackTick);
        compoundTag.m_128405_("TranTick", this.tranTick);
        compoundTag.m_128405_("SonicTick", this.sonicTick);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compoundTag)
    {
        super.m_7378_(compoundTag);
        // The bar name is refreshed right after super has read the tag, before the boss fields
        // below are loaded.
        if (this.m_8077_())
        {
            this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
        }
        this.invulnerableTick = compoundTag.m_128451_("InvulnerableTick");
        this.idleTick = compoundTag.m_128451_("IdleTick");
        this.blockDestroyTick = compoundTag.m_128451_("BlockDestroyTick");
        this.setBossZsieinMaxHealth(compoundTag.m_128457_("BossZsieinMaxHealth"));
        this.setBossZsieinHealth(compoundTag.m_128457_("BossZsieinHealth"));
        this.setTrueDeath(compoundTag.m_128471_("IsTrueDeath"));
        this.setSonic(compoundTag.m_128471_("IsSonic"));
        this.attackTick = compoundTag.m_128451_("AttackTick");
        this.tranTick = compoundTag.m_128451_("TranTick");
        this.sonicTick = compoundTag.m_128451_("SonicTick");
        // Rebinds the bar to m_20148_() as it stands after super has read the tag, since the bar
        // was built with the constructor-time value.
        this.bossEvent.setId(this.m_20148_());
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        // Both health keys start at 730, matching the f_22276_ base in createAttributes.
        this.f_19804_.m_135372_(ZSIEIN_HEALTH, 730F);
        this.f_19804_.m_135372_(ZSIEIN_MAX_HEALTH, 730F);
        this.m_20088_().m_135372_(IS_DEATH, false);
        this.m_20088_().m_135372_(IS_SONIC, false);
    }

    @Override
    public void m_7350_(@NotNull EntityDataAccessor<?> entityDataAccessor)
    {
        // Each of the four boss keys leads to m_6210_ before super handles the key; other keys go
        // straight to super.
        if (ZSIEIN_HEALTH.equals(entityDataAccessor))
        {
            this.m_6210_();
        }
        if (ZSIEIN_MAX_HEALTH.equals(entityDataAccessor))
        {
            this.m_6210_();
        }
        if (IS_DEATH.equals(entityDataAccessor))
        {
            this.m_6210_();
        }
        if (IS_SONIC.equals(entityDataAccessor))
        {
            this.m_6210_();
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    protected InteractionResult m_6071_(@NotNull Player player, @NotNull InteractionHand interactionHand)
    {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // Holding an AACreativeClaw sets boss health to 0; m_6075_ then sets the true-death flag
        // on its next run.
        if(itemStack.m_41720_() instanceof AACreativeClaw) this.setBossZsieinHealth(0);
        return super.m_6071_(player, interactionHand);
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        // Break through blocks when pushing against a wall
        if (!this.m_9236_().f_46443_ && this.blockDestroyTick <= 0 && this.f_19862_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_))
        {
            AABB aABB = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 3.0D, this.m_20189_()), 5.0D, 5.0D, 5.0D);
            // The box is moved to center 6 above the feet with a vertical size of 7 when the
            // target is more than 2.5 above, or to the feet with a size of 7 when it is more than
            // 2.5 below, so the boss carves towards the target's height.
            if (this.m_5448_() != null && this.m_5448_().m_20186_() - this.m_20186_() > 2.5) aABB = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 6.0D, this.m_20189_()), 5.0D, 7.0D, 5.0D);
            else if (this.m_5448_() != null && this.m_5448_().m_20186_() - this.m_20186_() < -2.5) aABB = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 0.0D, this.m_20189_()), 5.0D, 7.0D, 5.0D);
            for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(aABB.f_82288_), Mth.m_14107_(aABB.f_82289_), Mth.m_14107_(aABB.f_82290_), Mth.m_14107_(aABB.f_82291_), Mth.m_14107_(aABB.f_82292_), Mth.m_14107_(aABB.f_82293_)))
            {
                BlockState blockState = this.m_9236_().m_8055_(blockPos);
                float block = blockState.m_60800_(this.m_9236_(), blockPos);
                // Blocks whose m_60800_ value is negative or above 100000 are left in place; every
                // other block in the box is replaced in the same tick.
                if (!(block > 100000.0F) && !(block < 0.0F))
                {
                    this.m_9236_().m_7605_(this, (byte)12);
                    if(this.m_9236_() instanceof ServerLevel serverLevel) serverLevel.m_7731_(blockPos, Blocks.f_50016_.m_49966_(), 2);
                    // blockDestroyTick is set to 4 and is decremented in m_8107_, so the next
                    // break wave waits at least 4 ticks.
                    this.blockDestroyTick = 4;
                    if (!this.m_20067_() && this.f_19796_.m_188501_() > 0.9F) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12555_, this.m_5720_(), 0.4F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
            }
        }
        // Events 67 and 68 are sent every server tick: 67 while not m_20067_ and the target is a
        // Player whose m_6084_ is true, otherwise 68; m_7822_ turns them into BossMusicPlayer
        // calls.
        if (!this.m_9236_().f_46443_ && this.getBossMusic() != null) {
            if (!this.m_20067_() && this.m_5448_() instanceof Player player && player.m_6084_()) {
                this.m_9236_().m_7605_(this, (byte)67);
            } else {
                this.m_9236_().m_7605_(this, (byte)68);
            }
        }

        if (this.invulnerableTick > 0) {
            --this.invulnerableTick;
        }
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();
        this.bossEvent.update();
        this.m_6210_();
        this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
        if (this.m_20069_())
        {
            this.f_19812_ = true;
        }
        // At 20% health or above with a target and m_5912_() true, the boss heals 5 on a 1-in-200
        // roll; otherwise it heals 10 on a 1-in-100 roll, at once with no target, or on a 1-in-20
        // roll when m_5912_() is false. Healing is skipped while f_20919_ is non-zero.
        if (!(this.getBossZsieinHealth() / this.getBossZsieinMaxHealth() < 0.2) && this.m_5448_() != null && this.m_5912_())
        {
            if (this.f_19796_.m_188503_(200) == 1 && this.f_20919_ == 0) this.BossZsieinHeal(5.0F);
        }
        else if ((this.f_19796_.m_188503_(100) == 1 || this.m_5448_() == null || !this.m_5912_() && this.f_19796_.m_188503_(20) == 1) && this.f_20919_ == 0)
        {
            this.BossZsieinHeal(10.0F);
        }
        if (this.idleTick > 0)
        {
            --this.idleTick;
        }
        if (this.idleTick <= 0 && this.f_20919_ == 0)
        {
            // The idle animation restarts every 80 ticks while f_20919_ is 0; m_6153_ stops it
            // once the death sequence runs.
            this.idleAnimationState.m_216977_(this.f_19797_);
            this.idleTick = 80;
        }
        this.m_7601_(this.m_20075_(), new Vec3(0, 0, 0));
        // Occasionally pull a distant or airborne non-player target halfway towards the boss
        if (this.m_5448_() != null && !(this.m_5448_() instanceof Player) && (this.m_5448_().m_20270_(this) > 20 || !this.m_5448_().m_20096_() && !this.m_217066_(this.m_5448_())) && this.f_19796_.m_188501_() > 0.95F)
        {
            this.m_5448_().m_20334_(0, 0, 0);
            // The target is placed at the midpoint: with the boss at x 0 and the target at x 40,
            // it lands at x 20 with its velocity zeroed first.
            this.m_5448_().m_6027_((this.m_20185_() + this.m_5448_().m_20185_()) / 2, (this.m_20186_() + this.m_5448_().m_20186_()) / 2, (this.m_20189_() + this.m_5448_().m_20189_()) / 2);
        }
        // The current target cannot regain health while targeted
        if (this.m_5448_() != null)
        {
            // For example, if the target had 10 last tick and now has 14, it is set back to 10;
            // the check only applies when the same target was recorded and targetHealth is
            // non-zero, so a fresh target's first tick just records.
            if (this.m_5448_().m_21223_() > this.targetHealth && this.targetHealth != 0 && this.targets != null && this.targets == this.m_5448_())
            {
                this.m_5448_().m_21153_(this.targetHealth);
            }
            this.targets = this.m_5448_();
            this.targetHealth = this.m_5448_().m_21223_();
        }
        else
        {
            this.targetHealth = 0;
        }
        // m_7327_ and event 4 reset tranTick to 0, so this heal only starts after 600 ticks
        // without a new attack.
        if (this.tranTick < 600) ++this.tranTick;
        if (this.tranTick >= 600 && this.m_5448_() != null)
        {
            this.BossZsieinHeal(5.0F);
            if(this.m_9236_() instanceof ServerLevel serverLevel)
                for (int i = 0; i < 16; ++i) serverLevel.m_8767_(ParticleTypes.f_175830_, this.m_20208_(0.7F), this.m_20187_(), this.m_20262_(0.7F), 0, 0, 0, 0f, 0f);
        }
        if (this.blockDestroyTick > 0)
        {
            --this.blockDestroyTick;
        }
        // During the 30 ticks from 20 down to -10, living entities in the box within an m_20280_
        // of 64 get a 3-tick f_19619_ effect, and the server emits 6 block particles plus 64 other
        // particles spread up to 4.5 horizontally and 3 vertically.
        if (this.attackTick > -10 && this.f_20919_ == 0)
        {
            --this.attackTick;
            double d0 = 4.5D;
            double d1 = 3.0D;
            double d2 = 4.5D;
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(d0, d1, d2));
            for (LivingEntity attack : list)
            {
                // The effect is only applied when the level's f_46443_ is false, so the
                // client-side countdown from event 4 only animates.
                if (attack == null || this.m_20280_(attack) > 64.0D || this.m_9236_().f_46443_)
                {
                    continue;
                }
                attack.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 3, 0));
            }
            if(this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 6; i++) {
                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, this.m_20075_()), this.m_20208_(1) + ((double) this.f_19796_.m_188501_() * 4.5D * 2 - 4.5D), this.m_20187_() + ((double) (this.f_19796_.m_188501_() * 3.0F * 2 - 3.0F)), this.m_20262_(1) + ((double) this.f_19796_.m_188501_() * 4.5D * 2 - 4.5D), 0, 0, 0, 0, 0);
                }
                for (int i = 0; i < 64; i++) {
                    serverLevel.m_8767_(ParticleTypes.f_123809_, this.m_20208_(1) + ((double) this.f_19796_.m_188501_() * 4.5D * 2 - 4.5D), this.m_20187_() + ((double) (this.f_19796_.m_188501_() * 3.0F * 2 - 3.0F)), this.m_20262_(1) + ((double) this.f_19796_.m_188501_() * 4.5D * 2 - 4.5D), 0, 0, 0, 0, 0);
                }
            }
        }
        if (this.attackTick == 0)
        {
            // The hit is skipped only when the boss is both flagged dead and at or below 0 health.
            if (!this.isTrueDeath() || !(this.getBossZsieinHealth() <= 0.0F)) {
                this.trueDoHurt();
            }
        }
        if (!this.isTrueDeath())
        {
            if (this.m_5448_() != null) {
                if (this.sonicTick > 0) {
                    --this.sonicTick;
                }
                // A charge starts only when the target is out of m_217066_ reach, with a roll
                // above 0.98 on each ready tick.
                if (this.sonicTick <= 0 && !this.m_217066_(this.m_5448_()) && this.f_19796_.m_188501_() > 0.98F) {
                    this.sonicTick = -10;
                }
            }
            // Charge the sonic attack from -10 down to -30, then fire it
            if (this.sonicTick <= -10 && this.sonicTick > -30) {
                --this.sonicTick;
                this.setSonic(true);
            }
            if (this.sonicTick <= -30) {
                if (this.m_5448_() != null) {
                    SpellEvent.ZsieinSonic(this, this.m_5448_(), 0, 1, 0, false);
                } else {
                    SpellEvent.ZsieinSonic(this, this, 0, 1, 0, true);
                }
                this.sonicTick = 120;
                this.setSonic(false);
            }
        }
    }

    private void BossZsieinHeal(float amount)
    {
        // Once boss health reaches 0, neither healing nor damage changes it, so m_6075_ keeps
        // seeing 0 and the true-death flag stays set.
        if (this.getBossZsieinHealth() <= 0.0F)
        {
            return;
        }
        this.setBossZsieinHealth(this.getBossZsieinHealth() + amount);
    }

    private void BossZsieinDamage(float amount)
    {
        if (this.getBossZsieinHealth() <= 0.0F)
        {
            return;
        }
        this.setBossZsieinHealth(this.getBossZsieinHealth() - amount);
    }

    private boolean trueDoHurt()
    {
        double d0 = 4.5D;
        double d1 = 3.0D;
        double d2 = 4.5D;
        // The same box and m_20280_ limit of 64 as the countdown effect in m_8107_ decide who is
        // hit.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(d0, d1, d2));
        for (LivingEntity attack : list)
        {
            // Skipped: the boss itself, allies under m_7307_ unless they are the current target,
            // armor stands with m_31677_ true, mobs whose type passes isZsiein and who do not
            // target the boss, and, below HARD difficulty, creative or spectator players.
            if (attack == null || this.m_20280_(attack) > 64.0D || attack == this || this.m_7307_(attack) && this.m_5448_() != attack
                    || attack instanceof ArmorStand armorStand && armorStand.m_31677_()
                    || attack instanceof Mob zsiein && (isZsiein(zsiein.m_6095_()) && zsiein.m_5448_() != this)
                    || this.m_9236_().m_46791_() != Difficulty.HARD && this.creativePlayer(attack))
            {
                continue;
            }
            this.sweepAttacks(attack);
            this.doHurtAll(attack);
        }
        if (!this.m_20067_())
        {
            // The sound plays once per attack, even when no entity was hit.
            this.m_5496_(SoundEvents.f_12314_, 10, 1);
        }
        return true;
    }

    private boolean doHurtAll(Entity entity)
    {
        // Below HARD difficulty, creativePlayer entities take nothing and false is returned.
        if (this.m_9236_().m_46791_() != Difficulty.HARD && this.creativePlayer(entity))
        {
            return false;
        }
        else
        {
            // Base values come from the attributes set in createAttributes (20 and 5); against a
            // LivingEntity, enchantment bonuses from the held item and from this mob are added.
            float f = (float)this.m_21133_(Attributes.f_22281_);
            float f1 = (float)this.m_21133_(Attributes.f_22282_);
            if (entity instanceof LivingEntity)
            {
                f += EnchantmentHelper.m_44833_(this.m_21205_(), ((LivingEntity) entity).m_6336_());
                f1 += (float) EnchantmentHelper.m_44894_(this);
            }
            int i = EnchantmentHelper.m_44914_(this);
            if (i > 0)
            {
                entity.m_20254_(i * 4);
            }
            if (entity instanceof LivingEntity livingEntity)
            {
                float health = livingEntity.m_21223_();
                float health1 = livingEntity.m_21233_();
                entity.m_6469_(this.m_269291_().m_269333_(this), f);
                // Extra true damage of one twentieth of the victim's max health
                if (!this.m_9236_().f_46443_)
                {
                    // Health is recomputed from the snapshot taken before the hit: victim at 100
                    // of 100 max with f 20 gets 100 - 20 - 5 = 75, and 0 if the result would go
                    // negative.
                    if (health - f - (health1 / 20) < 0.0F) livingEntity.m_21153_(0);
                    else livingEntity.m_21153_(health - f - (health1 / 20));
                }
                if (livingEntity instanceof VariantZsieinEntity variantZsiein)
                {
                    // Another VariantZsieinEntity ignores m_21153_, so its boss health is reduced
                    // directly by f.
                    variantZsiein.BossZsieinDamage(f);
                }
                // The boss heals half of f plus a twentieth of the victim's max: with f 20 and max
                // 100, (20 + 5) / 2 = 12.5.
                this.BossZsieinHeal((f + (health1 / 20)) / 2.0F);
                if (f1 > 0.0F)
                {
                    // The victim's velocity is set to half of its position offset from the boss,
                    // for example 4 blocks east gives 2 east, and the boss's own velocity is
                    // scaled by 0.6 horizontally.
                    livingEntity.m_20334_((livingEntity.m_20185_() - this.m_20185_()) / 2, (livingEntity.m_20186_() - this.m_20186_()) / 2, (livingEntity.m_20189_() - this.m_20189_()) / 2);
                    this.m_20256_(this.m_20184_().m_82542_(0.6, 1, 0.6));
                }
            }
            if (entity instanceof Player player)
            {
                this.m_21424_(player, this.m_21205_(), player.m_6117_() ? player.m_21211_() : ItemStack.f_41583_);
            }
            else if (this.m_269323_() instanceof VariantZsieinEntity && !entity.m_9236_().m_5776_())
            {
                // When m_269323_() is a VariantZsieinEntity and the entity is not on the client,
                // the JERO_VARIANT_ZSIEIN value in its persistent data grows by 200 per hit.
                entity.getPersistentData().m_128347_("JERO_VARIANT_ZSIEIN", entity.getPersistentData().m_128459_("JERO_VARIANT_ZSIEIN") + 200.0D);
            }
            boolean flag;
            // A second m_6469_ call is made here with the same f, built from the mob as source
            // when the entity is a Mob, and its result decides the post-hit calls and the return
            // value.
            if (entity instanceof Mob mob)
            {
                flag = entity.m_6469_(this.m_269291_().m_269333_(mob), f);
            }
            else
            {
                flag = entity.m_6469_(this.m_269291_().m_269333_(this), f);
            }
            if (flag)
            {
                this.m_19970_(this, entity);
                this.m_21335_(entity);
            }
            return flag;
        }
    }

    private void sweepAttacks(Entity entity)
    {
        if (entity.m_9236_() instanceof ServerLevel) {
            // Ten particles are stacked at m_20227_ fractions 0.0 to 0.9 of the victim.
            for (int i = 0; i < 10; i++)
                ((ServerLevel) entity.m_9236_()).m_8767_(ParticleTypes.f_123766_, entity.m_20185_(), entity.m_20227_(i * 0.1D), entity.m_20189_(), 0, 0, 0, 0, 0);
        }
    }

    private void m_21424_(Player player, ItemStack weapon, ItemStack blockingItem)
    {
        if (!weapon.m_41619_() && !blockingItem.m_41619_() && blockingItem.m_150930_(Items.f_42740_))
        {
            // The chance is 0.25 plus 0.05 per enchantment level from m_44926_: level 0 gives 0.25
            // and level 2 gives 0.35; on success the item gets a 100-tick cooldown and event 30
            // goes to the player.
            float f = 0.25F + (float) EnchantmentHelper.m_44926_(this) * 0.05F;
            if (this.f_19796_.m_188501_() < f)
            {
                player.m_36335_().m_41524_(Items.f_42740_, 100);
                this.m_9236_().m_7605_(player, (byte)30);
            }
        }
    }

    // Only living attackers can hurt; damage shrinks when the attacker stands close
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount)
    {
        // Only one hit is accepted per 30-tick window set by BossZsieinHurt, and sources without a
        // LivingEntity from m_7639_ are refused.
        if (this.invulnerableTick > 0) return false;
        if (damagesource.m_7639_() == null || !(damagesource.m_7639_() instanceof LivingEntity livingEntity))
            return false;
        // Damage is divided by m_20280_ / 20 and capped at the original amount: for amount 20, an
        // m_20280_ of 40 gives r 2, so 10, then 10 / 2.5 = 4. An m_20280_ of 10 gives 40, capped
        // to 20, then 8. With r 0 and a positive amount the division gives infinity, which is also
        // capped to the amount.
        double r = m_20280_(livingEntity) / 20;
        float damages = (float) (amount / r);
        if(damages>amount) damages = amount;
        float damagesTrue = damages / 2.5F;
        // Results under 2 are dropped, so any amount under 5 never lands; results above 30 are cut
        // to 30.
        if (damagesTrue < 2) return false;
        if (damagesTrue > 30) damagesTrue = 30;
        // Boss health only changes when super accepts the clamped value, and then BossZsieinHurt
        // subtracts the same amount.
        boolean flag = super.m_6469_(damagesource, damagesTrue);
        if (flag) return this.BossZsieinHurt(damagesource, damagesTrue);
        else return false;
    }

    private boolean BossZsieinHurt(DamageSource damagesource, float damages)
    {
        if (this.m_9236_().f_46443_)
        {
            return false;
        }
        this.BossZsieinDamage(damages);
        // The attacker becomes the target only when there is none yet, and below HARD only if it
        // is not a creativePlayer.
        if (this.m_5448_() == null && damagesource.m_7639_() instanceof LivingEntity livingEntity && (this.m_9236_().m_46791_() == Difficulty.HARD || !this.creativePlayer(livingEntity))) {
            this.m_6710_(livingEntity);
        }
        this.invulnerableTick = 30;
        return true;
    }

    protected boolean creativePlayer(Entity entity)
    {
        // True for a ServerPlayer in CREATIVE or SPECTATOR game mode, or for any Player whose
        // m_150110_().f_35937_ is set or whose m_5833_() is true.
        return entity instanceof ServerPlayer serverPlayer && (serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE || serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR)
                || entity instanceof Player player && (player.m_150110_().f_35937_ || player.m_5833_());
    }

    protected void m_6731_(@NotNull LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) player.m_36384_(true);
    }

    /**
     * Both effect hooks return false for every MobEffectInstance and source.
     */
    @Override
    public boolean m_7301_(@NotNull MobEffectInstance mobEffectInstance) {
        return false;
    }

    @Override
    public boolean m_147207_(@NotNull MobEffectInstance mobEffectInstance, @Nullable Entity entity)
    {
        return false;
    }

    @Override
    public void m_7822_(byte id)
    {
        // Event 4 mirrors the server's attack start on the client and starts the attack animation;
        // 67 and 68 start and stop the boss music; any other id goes to super.
        if (id == 4)
        {
            this.attackTick = 20;
            this.tranTick = 0;
            this.attack1AnimationState.m_216977_(this.f_19797_);
        }
        else if(id==67)
        {
            BossMusicPlayer.playBossMusic(this);
        }
        else if(id==68)
        {
            BossMusicPlayer.stopBossMusic(this);
        }
        else
        {
            super.m_7822_(id);
        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor serverLevelAccessor, @NotNull DifficultyInstance difficultyInstance, @NotNull MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag)
    {
        if (mobSpawnType != MobSpawnType.CONVERSION) {
        }

        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    public void m_6153_()
    {
        // The death sequence only advances when the true-death flag is set and boss health is at
        // or below 0; m_6075_ keeps f_20919_ at 0 otherwise.
        if (this.isTrueDeath() && this.getBossZsieinHealth() <= 0.0F)
        {
            if (this.f_20919_ <= 0)
            {
                this.deadAnimationState.m_216977_(this.f_19797_);
            }
            ++this.f_20919_;
            this.idleAnimationState.m_216973_();
            this.attack1AnimationState.m_216973_();
            // At 160 ticks, 280 pairs of particles burst from the body, and off the client the
            // entity sends event 60 and removes itself, which m_142687_ lets through because the
            // death condition holds.
            if (this.f_20919_ >= 160)
            {
                for (int i = 0; i < 280; i++)
                {
                    double d0 = f_19796_.m_188583_() * 0.02;
                    double d1 = f_19796_.m_188583_() * 0.02;
                    double d2 = f_19796_.m_188583_() * 0.02;
                    m_9236_().m_7106_(ParticleTypes.f_123760_, m_20208_(1), m_20187_(), m_20262_(1), d0, d1, d2);
                    m_9236_().m_7106_(ParticleTypes.f_123759_, m_20208_(1), m_20187_(), m_20262_(1), d0, d1, d2);
                }
                if (!this.m_9236_().m_5776_() && !this.m_213877_())
                {
                    this.m_9236_().m_7605_(this, (byte)60);
                    this.m_142687_(Entity.RemovalReason.KILLED);
                }
            }
        }
    }

    // Health is driven only by the synced boss health
    @Override
    public void m_21153_(float health) {}

    private void setHealthSelf(float health)
    {
        // The only path to the inherited health, since this class's m_21153_ is empty; m_6075_
        // feeds it the boss health each tick.
        super.m_21153_(health);
    }

    @Override
    public void m_142687_(Entity.RemovalReason removalReason)
    {
        // Every removal reason is ignored unless the boss is flagged dead and at or below 0
        // health.
        if (this.isTrueDeath() && this.getBossZsieinHealth() <= 0.0F)
        {
            super.m_142687_(removalReason);
        }
    }

    @Override
    public boolean m_21224_()
    {
        // Reports dead only under the same condition as m_142687_; otherwise it always returns
        // false, whatever super would say.
        if (this.isTrueDeath() && this.getBossZsieinHealth() <= 0.0F) {
            return super.m_21224_();
        }
        return false;
    }

    @Override
    public void m_6075_()
    {
        // Nearby mobs targeting the boss drop their target and wander off
        List<PathfinderMob> list = this.m_9236_().m_45976_(PathfinderMob.class, this.m_20191_().m_82377_(256.0D, 256.0D, 256.0D));
        double closest = Double.MAX_VALUE;
        for (PathfinderMob mob : list)
        {
            // Every PathfinderMob within 256 that targets the boss, except ZsieinEntity instances,
            // has its target cleared, gets a small random horizontal nudge if m_20096_ is true,
            // and is sent to a LandRandomPos point within 15 horizontally and 7 vertically of the
            // boss's position.
            if (mob == null || mob == this || this.m_20280_(mob) > closest || mob instanceof ZsieinEntity || mob.m_5448_() != this)
            {
                continue;
            }
            mob.m_6710_(null);
            mob.m_6703_(null);
            mob.m_21561_(false);
            if (mob.m_20096_()) {
                Vec3 randomShake = new Vec3(f_19796_.m_188501_() - 0.5F, 0, f_19796_.m_188501_() - 0.5F).m_82490_(0.1F);
                mob.m_20256_(mob.m_20184_().m_82542_(0.7F, 1, 0.7F).m_82549_(randomShake));
            }
            mob.m_21573_().m_26573_();
            if (mob.m_21573_().m_26571_()) {
                Vec3 vec = LandRandomPos.m_148521_(mob, 15, 7, m_20182_());
                if (vec != null) {
                    mob.m_21573_().m_26519_(vec.f_82479_, vec.f_82480_, vec.f_82481_, 0.5);
                }
            }
        }
        // f_20919_ is reset every tick unless the boss is flagged dead and at or below 0 health,
        // so only m_6153_ under that condition can advance it.
        if (!isTrueDeath() || !(getBossZsieinHealth() <= 0))
        {
            this.f_20919_ = 0;
        }
        // The check runs before the true-death check so that an over-max value is clamped first.
        if (this.getBossZsieinHealth() > this.getBossZsieinMaxHealth())
        {
            this.setBossZsieinHealth(this.getBossZsieinMaxHealth());
        }
        if(this.getBossZsieinHealth()<=0.0F)
        {
            this.setTrueDeath(true);
        }
        // Below y -1000 the boss is moved to y 1000 through moveToTrue, since its own m_6021_
        // override ignores moves.
        if(this.m_20186_()<-1000)
        {
            this.moveToTrue(this.m_20185_(), 1000, this.m_20189_());
        }
        // When getBossZsieinMaxHealth() exceeds m_21233_(), the difference is passed both to
        // setBossZsieinMaxHealth and to BossZsieinHeal.
        float difference = this.getBossZsieinMaxHealth() - this.m_21233_();
        if (difference > 0.0F)
        {
            this.setBossZsieinMaxHealth(this.getBossZsieinMaxHealth() + difference);
            this.BossZsieinHeal(difference);
        }
        // The boss values are copied into the inherited health and the f_22276_ base before
        // super.m_6075_ runs, so super sees the synced values.
        this.setHealthSelf(this.getBossZsieinHealth());
        this.m_21051_(Attributes.f_22276_).m_22100_(this.getBossZsieinMaxHealth());
        super.m_6075_();
    }
}
