/*
 * Runs a large boss beast built on the hornbeast type. It keeps one attached back part, a boss bar
 * driven by its health, and synced counters for a "tough" state and a quake move, with damage
 * rules read from config. On each tick m_8119_ counts the synced counters down and makes the tough
 * flag follow the tough tick. m_8107_ runs the start countdown and decides when a quake begins or
 * when the aback effect goes out to nearby mobs. m_6469_ is where hits arrive: a hit that gets
 * through records its amount and restarts the tough tick, and while tough, later hits no larger
 * than that amount times a config multiple are dropped. The back part is rebuilt after loading and
 * whenever it goes missing or drifts away, and it is discarded before the body is removed.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.braviren.entity.ShockEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Animal.ArchnosedHornbeastEntity;
import com.braviren.jerotesvillage.entity.Part.BrightLandBeastPart;
import com.braviren.jerotesvillage.entity.in.ToughEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.AACreativeClaw;
import com.braviren.jerotesvillage.spell.OtherSpellFind;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.NotNull;

public class BrightLandBeastEntity extends ArchnosedHornbeastEntity implements ToughEntity, BossEntity, ShockEntity {
    /**
     * Synced countdown for the tough state. m_6469_ sets it from the hurt cooldown config, and
     * m_8119_ lowers it by one per tick down to zero. The tough flag stays on while it is above
     * zero.
     */
    private static final EntityDataAccessor<Integer> TOUGH_TICK = SynchedEntityData.m_135353_(BrightLandBeastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Amount of the last hit that passed the tough check, stored before any halving. While the
     * beast is tough, it sets the limit that later hits must exceed to do damage.
     */
    private static final EntityDataAccessor<Float> TOUGH_DAMAGE = SynchedEntityData.m_135353_(BrightLandBeastEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Raw tough flag; isTough() also requires m_6084_(), so the saved value can differ from this
     * one.
     */
    private static final EntityDataAccessor<Boolean> IS_TOUGH = SynchedEntityData.m_135353_(BrightLandBeastEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Cooldown between quakes, in ticks: BrightLandBeastQuakeCooldown seconds times 20, so 6.0
     * gives 120. A new quake can only start once this is zero.
     */
    private static final EntityDataAccessor<Integer> QUAKE_TICK = SynchedEntityData.m_135353_(BrightLandBeastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 110 when a quake starts and lowered each tick. The death handler forces it to zero.
     */
    private static final EntityDataAccessor<Integer> QUAKE_USE_TICK = SynchedEntityData.m_135353_(BrightLandBeastEntity.class, EntityDataSerializers.f_135028_);

    /**
     * The id passed here is set again in m_7378_, so the bar follows the value present after
     * loading.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, m_20148_(), BossEvent.BossBarColor.RED, false);
    /**
     * The single attached part. It is replaced only through resetParts and is null only briefly
     * after removeParts.
     */
    private BrightLandBeastPart back;

    /**
     * Start sequence counter. A positive value counts down to 0. At 0 a loud sound and an effect
     * fire once, and the counter jumps to -1. It then counts down each tick until it reaches -100,
     * at which point it is pinned at -101 in the same tick. While the counter is above -100,
     * m_6673_ makes the beast ignore every damage source, which lasts about 99 ticks after the
     * trigger. The default of -101 means the sequence is idle.
     */
    public int start = -101;
    /**
     * Health value shown on the bar while start is positive. Each update closes 1/60 of the gap to
     * real health: starting at 1 with health 650, the first step gives 1 + 649/60 ≈ 11.8.
     */
    private float health1 = 1.0f;


    public BrightLandBeastEntity(EntityType<? extends BrightLandBeastEntity> entityType, Level level) {
        super(entityType, level);

        m_274367_(3.1F);

        this.f_21364_ = 400;
        // Assigns 0.0 to each listed path type, including water and closed doors.
        m_21441_(BlockPathTypes.LEAVES, 0.0F);
        m_21441_(BlockPathTypes.FENCE, 0.0F);
        m_21441_(BlockPathTypes.BLOCKED, 0.0F);
        m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 0.0F);
        m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        m_21441_(BlockPathTypes.WATER, 0.0F);
        m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);

        // Builds the part here so it exists from creation; m_7378_ rebuilds it again after
        // loading.
        resetParts();

        // When the config switch is on, config values replace the defaults from createAttributes.
        // m_21153_ reads m_21233_() after the first attribute has changed, so it picks up the
        // configured value.
        if(OtherMainConfig.BossBaseAttributeCanUseConfig){
            m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.BrightLandBeastMaxHealth);
            m_21153_(m_21233_());
            m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.BrightLandBeastMeleeDamage);
            m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.BrightLandBeastArmor);
            m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.BrightLandBeastMovementSpeed);
            m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.BrightLandBeastAttackKnockback);
            m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.BrightLandBeastKnockbackResistance);
        }

        // Registers in BossBarEvent.BOSSES only when level.f_46443_ is set.
        if (level.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }
    public boolean hasPercentageDamage(){
        return MainConfig.HasPercentageDamage.contains(m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(m_20078_());
    }
    /**
     * Picks the magic percentage when EntityAndItemFind.MagicResistance accepts the source, and
     * the plain percentage otherwise.
     */
    public float PercentageDamage(DamageSource damageSource){
        if(EntityAndItemFind.MagicResistance(damageSource)){
            return (float)OtherMainConfig.BrightLandBeastMagicAttackPercentage;
        }else {
            return (float)OtherMainConfig.BrightLandBeastAttackPercentage;
        }
    }
    public boolean hasDamageCap(){
        return MainConfig.HasDamageCap.contains(m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(m_20078_());
    }
    /**
     * Returns the same configured cap whatever the source or entity.
     */
    public float DamageCap(DamageSource damageSource, Entity entity){
        return (float)OtherMainConfig.BrightLandBeastDamageCap;
    }
    public boolean hasDamageCooldownTick(){
        return MainConfig.HasDamageCooldownTick.contains(m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(m_20078_());
    }
    /**
     * Sources with tag f_273918_ get half the configured cooldown: a config of 2.0 yields 1.0 for
     * them and 2.0 for everything else.
     */
    public float DamageCooldownTick(DamageSource damageSource, Entity entity){
        float base = 1.0f;
        if(damageSource.m_269533_(DamageTypeTags.f_273918_)){
            base *= 0.5f;
        }
        return (float) OtherMainConfig.BrightLandBeastDamageCooldownTick * base;
    }
    @Override
    public int m_213860_() {
        return 400;
    }

    /**
     * Discards the old part first, so there is never more than one. The new part joins this
     * entity's scoreboard team when one exists, then is passed to m_20359_ and linked back to this
     * body through setParent.
     */
    public void resetParts() {
        removeParts();
        back = new BrightLandBeastPart(this, 0.0f, 0.0f, 6.0f, 7.25f, 3.1f, 1.0f);
        if (m_9236_() instanceof ServerLevel serverLevel) {
            PlayerTeam scoreboardteam = (PlayerTeam) m_5647_();
            if (scoreboardteam != null) {
                serverLevel.m_6188_().m_6546_(back.m_20149_(), scoreboardteam);
            }
        }
        back.m_20359_(this);
        back.setParent(this);
    }

    /**
     * Called each tick from m_8119_; Main.updatePart does the positioning work.
     */
    public void updateParts() {
        Main.updatePart(back, this);
    }

    /**
     * Discards the part and clears the field, so a second call does nothing.
     */
    private void removeParts() {
        if (back != null) {
            back.m_142687_(Entity.RemovalReason.DISCARDED);
            back = null;
        }
    }

    @Override
    public void m_142687_(@NotNull Entity.RemovalReason reason) {
        this.removeParts();
        super.m_142687_(reason);
    }

    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if(start > 0){
            this.bossEvent.m_142711_(health1 / this.m_21233_());
            health1 += (m_21223_() - health1) / 60.0f;
        }else {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    /**
     * Default attributes; the constructor may overwrite most of them from config.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 650.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 40.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.28D);
        builder = builder.m_22268_(Attributes.f_22282_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0D);
        return builder;
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.BRIGHT_LAND_BEAST_AMBIENT;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.BRIGHT_LAND_BEAST_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BRIGHT_LAND_BEAST_DEATH;
    }

    @Override
    public void playRushSound() {
        m_5496_(BravirenVillageSounds.BRIGHT_LAND_BEAST_RUSH, 1.0F, 1.0F);
    }

    @Override
    public void playWalkSound() {
        m_5496_(BravirenVillageSounds.BRIGHT_LAND_BEAST_WALK, 1.0F, 1.0F);
    }

    @Override
    public void trampUse() {
        // Collects living entities within 2.5 blocks of the bounding box. It drops itself,
        // anything whose m_20186_() is at or above this beast's m_20188_(), and anything it may
        // not attack.
        List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(2.5D, 2.5D, 2.5D));
        list.removeIf(livingEntity -> livingEntity == this || livingEntity.m_20186_() >= this.m_20188_() || AttackFind.FindCanNotAttack(this, livingEntity));
        if (list.isEmpty()) {
            return;
        }
        // The loop checks the same rules again and adds more: the owner must also be allowed to
        // attack the entity, other hornbeasts count only if one targets the other, and the entity
        // must pass m_20096_() and be small or medium size.
        for (LivingEntity shock : list) {
            if (shock != null && m_20280_(shock) <= Double.MAX_VALUE && shock.m_20186_() < this.m_20188_() && !AttackFind.FindCanNotAttack(this, shock) && !(m_269323_() != null && AttackFind.FindCanNotAttack(m_269323_(), shock)) && (!(shock instanceof ArchnosedHornbeastEntity archnosedHornbeast) || (archnosedHornbeast.m_5448_() == this || this.m_5448_() == archnosedHornbeast)) && shock.m_20096_() && (Main.mobSizeSmall(shock) || Main.mobSizeMedium(shock))) {
                // Weak entities, at or below a tenth of this beast's health (65 when it has 650),
                // take a flat 8 directly. Others go through the AttackFind begin/after pair with
                // the same 8.
                if (shock.m_21223_() <= this.m_21223_() / 10.0f) {
                    shock.m_6469_(this.m_269291_().m_269364_(this), 8.0f);
                } else {
                    AttackFind.attackBegin(this, shock);
                    AttackFind.attackAfter(this, shock, 0.0f, 0.2f, true, 8.0f);
                }
            }
        }
    }

    @Override
    protected float m_6121_() {
        return 5.0F;
    }

    @Override
    public int m_6062_() {
        return 6000;
    }

    @Override
    public int m_6056_() {
        // Above 160 health the inherited value is multiplied by 64, so 3 becomes 192.
        if (this.m_21223_() > 160.0f) {
            return super.m_6056_() * 64;
        }
        return super.m_6056_();
    }

    @Override
    public boolean m_7337_(Entity entity){
        // Any BrightLandBeastPart, its own back included, is refused. Other entities must pass
        // m_5829_(), fail m_20365_, and this beast must be alive.
        if(entity instanceof BrightLandBeastPart){
            return false;
        }else {
            return entity.m_5829_() && !this.m_20365_(entity) && this.m_6084_();
        }
    }

    @Nullable
    @Override
    public BrightLandBeastEntity getBreedOffspring(@NotNull ServerLevel serverLevel, @NotNull AgeableMob ageableMob) {
        BrightLandBeastEntity brightLandBeastEntity = (BrightLandBeastEntity) BravirenVillageEntityType.BRIGHT_LAND_BEAST.get().m_20615_(serverLevel);
        UUID uUID;
        if (brightLandBeastEntity != null && (uUID = m_21805_()) != null) {
            brightLandBeastEntity.m_21816_(uUID);
            brightLandBeastEntity.m_7105_(true);
        }
        return brightLandBeastEntity;
    }

    @Override
    public boolean m_6898_(ItemStack itemStack) {
        return itemStack.m_150930_(BravirenVillageItems.AACREATIVE_CLAW.get());
    }

    @Override
    public boolean m_6162_() {
        return false;
    }

    @Override
    public boolean m_6060_() {
        if (this.isTough()) {
            return false;
        } else {
            return super.m_6060_();
        }
    }

    /**
     * Never null, so the music branch in m_8119_ always runs.
     */
    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.BRIGHT_LAND_BEAST_MUSIC;
    }

    @Override
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(m_5446_());
    }

    /**
     * The synced accessors below are the only path to these values. The tick code writes them only
     * when m_5776_() is false.
     */
    public void setToughDamage(float toughDamage) {
        this.m_20088_().m_135381_(TOUGH_DAMAGE, toughDamage);
    }

    public float getToughDamage() {
        return this.m_20088_().m_135370_(TOUGH_DAMAGE);
    }

    @Override
    public boolean isTough() {
        return this.m_20088_().m_135370_(IS_TOUGH) && this.m_6084_();
    }

    public void setTough(boolean tough) {
        this.m_20088_().m_135381_(IS_TOUGH, tough);
    }

    public void setToughTick(int toughTick) {
        this.m_20088_().m_135381_(TOUGH_TICK, toughTick);
    }

    public int getToughTick() {
        return this.m_20088_().m_135370_(TOUGH_TICK);
    }
    public void setQuakeTick(int i) {
        this.m_20088_().m_135381_(QUAKE_TICK, i);
    }
    public int getQuakeTick() {
        return this.m_20088_().m_135370_(QUAKE_TICK);
    }
    public void setQuakeUseTick(int i) {
        this.m_20088_().m_135381_(QUAKE_USE_TICK, i);
    }
    public int getQuakeUseTick() {
        return this.m_20088_().m_135370_(QUAKE_USE_TICK);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("Tough", this.isTough());
        compoundTag.m_128405_("ToughTick", this.getToughTick());
        compoundTag.m_128405_("QuakeUseTick", this.getQuakeUseTick());
        compoundTag.m_128405_("QuakeTick", this.getQuakeTick());
        compoundTag.m_128405_("Start", this.start);
        compoundTag.m_128350_("Health1", this.health1);
        compoundTag.m_128350_("ToughDamage", this.getToughDamage());
        this.m_21678_(compoundTag);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setTough(compoundTag.m_128471_("Tough"));
        this.setToughTick(compoundTag.m_128451_("ToughTick"));
        this.setQuakeUseTick(compoundTag.m_128451_("QuakeUseTick"));
        this.setQuakeTick(compoundTag.m_128451_("QuakeTick"));
        this.start = compoundTag.m_128451_("Start");
        this.health1 = compoundTag.m_128457_("Health1");
        this.setToughDamage(compoundTag.m_128457_("ToughDamage"));
        this.m_147285_(m_9236_(), compoundTag);
        this.bossEvent.setId(this.m_20148_());
        this.resetParts();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(TOUGH_DAMAGE, 0.0F);
        this.m_20088_().m_135372_(IS_TOUGH, false);
        this.m_20088_().m_135372_(TOUGH_TICK, 0);
        this.m_20088_().m_135372_(QUAKE_TICK, 0);
        this.m_20088_().m_135372_(QUAKE_USE_TICK, 0);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        if (itemStack.m_41720_() instanceof AACreativeClaw) {
            if (!this.m_21824_()) {
                this.m_21828_(player);
                this.m_21839_(true);
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                this.m_9236_().m_7605_(this, (byte) 7);
                return InteractionResult.SUCCESS;
            } else {
                this.m_9236_().m_7605_(this, (byte) 6);
                this.m_21530_();
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6071_(player, interactionHand);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Parts are moved first. If the back is then missing or more than 32 blocks away, it is
        // rebuilt from scratch.
        this.updateParts();

        if(this.back == null || this.back.m_20270_(this) > 32.0F){
            this.resetParts();
        }

        // When f_46443_ is false, this sends event 67 every tick while a live player is targeted
        // and the beast is not m_20067_(). In every other case it sends 68. m_7822_ turns these
        // into music start and stop.
        if (!m_9236_().f_46443_) {
            if (this.getBossMusic() != null) {
                if (!this.m_20067_() && m_5448_() instanceof Player player && player.m_6084_()) {
                    m_9236_().m_7605_(this, (byte) 67);
                } else {
                    m_9236_().m_7605_(this, (byte) 68);
                }
            }
        }
        // All three counters drop by one, clamped at zero, when m_5776_() is false.
        if (!m_9236_().m_5776_()) {
            setToughTick(Math.max(0, getToughTick() - 1));
            setQuakeTick(Math.max(0, getQuakeTick() - 1));
            setQuakeUseTick(Math.max(0, getQuakeUseTick() - 1));
        }

        // The tough flag is written only when it differs from what the tough tick implies, so a
        // sync happens only on change.
        if(this.getToughTick() > 0){
            if (!isTough() && !m_9236_().m_5776_()) {
                setTough(true);
            }
        }else if (isTough() && !m_9236_().m_5776_()) {
            setTough(false);
        }

        if (isTough() && m_20094_() > 0) {
            m_20095_();
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Updates the boss bar on every call, before the start sequence and quake logic.
        this.bossEvent.update();

        // Steps the start counter; see the field comment for the full sequence.
        if(this.start > 0){
            start--;
        }else if(this.start == 0){
            if (!m_20067_()) {
                m_5496_(BravirenVillageSounds.BRIGHT_LAND_BEAST_AMBIENT, 10.0F, 1.0F / (m_217043_().m_188501_() * 0.4F + 0.8F));
            }
            if(!m_9236_().f_46443_){
                // Gives itself effect f_19619_ for 660 ticks at amplifier 1, once per start
                // sequence.
                m_7292_(new MobEffectInstance(MobEffects.f_19619_, 660, 1));
            }
            start = -1;
        }else if(start > -100){
            start--;
        }

        if (start <= -100) {
            start = -101;
        }
        // A quake starts only when every condition holds: there is a target within 24 blocks,
        // there is no m_269323_(), m_21525_() is false, both quake counters are zero, and the
        // attack tick has gone negative past the melee cooldown. For example, a cooldown of 2.0
        // seconds requires getAttackTick() to be -40 or lower.
        if (m_5448_() != null && m_269323_() == null && !m_21525_() && (m_20270_(m_5448_()) < 24.0F && getQuakeUseTick() <= 0 && getQuakeTick() <= 0 && getAttackTick() <= -(int) (OtherMainConfig.BrightLandBeastMeleeAttackCooldown * 20.0)) && !m_9236_().m_5776_()) {
            this.setQuakeUseTick(110);
            this.setQuakeTick((int) (OtherMainConfig.BrightLandBeastQuakeCooldown * 20.0));
            this.setAnimTick(20);
            this.setAnimationState("quakeStart");
            // For the wind-up the beast gives itself effect f_19606_ for 100 ticks at amplifier 3.
            m_147207_(new MobEffectInstance(MobEffects.f_19606_, 100, 3), this);
        }
        // Every 120 ticks of f_19797_, while the beast is alive, above half health and m_21525_()
        // is false, it spreads the aback effect.
        if (m_6084_() && m_21223_() > m_21233_() / 2.0f && !m_21525_() && f_19797_ % 120 == 0) {
            addAback();
        }
    }

    public boolean addAback(){
        // Checks living entities within 32 blocks of the bounding box. A target must be attackable
        // by this beast and its owner, must not be an aback-immune type, must lack
        // ABUNDANT_COURAGE and RAMPANT, and must have at most two thirds of this beast's health
        // (433.3 when it has 650). Each match gets ABACK and f_19597_ for 240 ticks.
        List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
        double maxDistance = Double.MAX_VALUE;
        for (LivingEntity shock : list) {
            if (shock != null && shock != this && m_20280_(shock) <= maxDistance && !AttackFind.FindCanNotAttack(this, shock) && !(this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), shock)) && !EntityAndItemFind.isAbackAwayImmune(shock.m_6095_()) && shock.m_21223_() <= m_21223_() / 1.5f && !shock.m_21023_(BravirenVillageMobEffects.ABUNDANT_COURAGE.get()) && !shock.m_21023_(BravirenVillageMobEffects.RAMPANT.get()) && !shock.m_9236_().f_46443_) {
                shock.m_147207_(new MobEffectInstance(BravirenMobEffects.ABACK.get(), 240, 0), this);
                shock.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 240, 0), this);
            }
        }
        // Particles are spawned only when f_46443_ is set; the method always returns true.
        if (m_9236_().f_46443_) {
            for (int l = 0; l < 24; ++l) {
                this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.ABACK.get(), this.m_20208_(0.5D), this.m_20187_() + m_20206_() / 4.0F, this.m_20262_(0.5D), 0.0D, 0.02D, 0.0D);
            }
        }
        return true;
    }

    @Override
    public boolean trueHurt() {
        if (!m_20067_()){
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenVillageSounds.BRIGHT_LAND_BEAST_ATTACK, m_5720_(), 10.0F, 0.8F + f_19796_.m_188501_() * 0.4F);
        }
        // Hits entities within 5 blocks horizontally and 4 vertically of the bounding box that it
        // may attack and that pass m_142582_. An entity must also see the beast or the attack use
        // must be 3. The hornbeast mutual-target rule from trampUse applies here too.
        List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(5.0D, 4.0D, 5.0D));
        for (LivingEntity hurt : list) {
            if (hurt != null && !AttackFind.FindCanNotAttack(this, hurt) && m_142582_(hurt) && (Main.canSee(hurt, this) || getAttackUse() == 3) && (!(hurt instanceof ArchnosedHornbeastEntity archnosedHornbeast) || (archnosedHornbeast.m_5448_() == this || this.m_5448_() == archnosedHornbeast))) {
                float hurtBrightLandBeast = 0.0f;
                // With the game rule on, the bonus is width × 4 × height of the victim, capped at
                // a quarter of this beast's health. A 0.6 by 1.8 mob adds 4.32. A 3 by 4 mob would
                // add 48, but it is capped at 162.5 only when the beast has 650 health, so it
                // stays 48.
                if (BravirenVillageGameRules.BRAVIREN_VILLAGE_BRIGHT_LAND_BEAST_TO_GIANT_ENTITY != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_BRIGHT_LAND_BEAST_TO_GIANT_ENTITY)) {
                    hurtBrightLandBeast = Main.mobWidth(hurt) * 4.0f * Main.mobHeight(hurt);
                    if (hurtBrightLandBeast > m_21223_() / 4.0f) {
                        hurtBrightLandBeast = m_21223_() / 4.0f;
                    }
                }
                // Base is the attribute the constructor sets from BrightLandBeastMeleeDamage, 40
                // by default, so the small mob above takes 44.32.
                float damages = (float) m_21133_(Attributes.f_22281_) + hurtBrightLandBeast;
                AttackFind.attackBegin(this, hurt);
                boolean attacked = AttackFind.attackAfter(this, hurt, 0.0f, 1.0f, true, damages);
                if (attacked) {
                    hurt.m_6853_(false);
                    if ((Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) && !EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                        // Upward push falls off with distance: at 3 blocks the added vertical
                        // speed is (7 − 3) / 4 = 1.0. Only small, medium or large mobs without
                        // special knockback are pushed.
                        hurt.m_20256_(hurt.m_20184_().m_82520_(0.0, (7.0F - m_20270_(hurt)) / 4.0f, 0.0));
                    }
                    if(hurt.m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_HURT.get(), hurt.m_20185_(), hurt.m_20186_() + 0.1, hurt.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
                    }
                }
            }
        }

        // Attack use 3 skips the shake, the ground particles and the falling blocks. Other uses
        // give the QUAKE effect for 20 ticks to grounded or submerged entities within 8 blocks.
        if(getAttackUse() != 3){
            List<LivingEntity> listShake = m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(8.0D, 8.0D, 8.0D));
            for (LivingEntity shake : listShake) {
                if (shake != null && shake != this && m_20280_(shake) <= Double.MAX_VALUE && (shake.m_20096_() || Main.isInFluid(shake)) && !shake.m_9236_().m_5776_()) {
                    shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 10 * 2, 0, false, false), this);
                }
            }
        }

        Main.sweepAttack(this);
        if (m_9236_() instanceof ServerLevel serverLevel && getAttackUse() != 3) {
            serverLevel.m_8767_(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_ATTACK.get(), m_20185_(), m_20186_() + 0.1, m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
            // A flat box one block below the feet, whose x and z spans grow with the beast's
            // width. Each block position in it is handed to Main.spawnFallingBlockByPos.
            AABB aabb = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() - 1.0, this.m_20189_()), Main.mobWidth(this) / 2.0F + 5.0F, 0.0F, Main.mobWidth(this) / 2.0F + 4.0F);
            for(BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))){
                Main.spawnFallingBlockByPos(serverLevel, blockPos);
            }
        }
        return true;
    }
    @Override
    public boolean earthQuake() {
        // Damage grows with current health and difficulty; other difficulties keep the first
        // formula. At 650 health the three cases give 52.5, 83.3 and 125, and the int cast passes
        // 52, 83 and 125.
        float damage = 20.0f + m_21223_() / 20.0f;
        if(m_9236_().m_46791_() == Difficulty.NORMAL){
            damage = 40.0f + m_21223_() / 15.0f;
        }else if(m_9236_().m_46791_() == Difficulty.HARD){
            damage = 60.0f + m_21223_() / 10.0f;
        }
        OtherSpellFind.EarthQuake(this, (int) damage, 18);
        if (!m_20067_() && m_6084_()) {
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenVillageSounds.BRIGHT_LAND_BEAST_QUAKE, m_5720_(), 100.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
        }
        // Restarts the cooldown here too, so a quake triggered from the death handler also sets
        // it.
        setQuakeTick((int) (OtherMainConfig.BrightLandBeastQuakeCooldown * 20.0));
        return true;
    }

    @Override
    public boolean m_6673_(DamageSource damageSource){
        // Refuses all damage during the start sequence and always refuses type f_268440_;
        // everything else defers to super.
        if(start > -100){
            return true;
        }else if(damageSource.m_276093_(DamageTypes.f_268440_)){
            return true;
        } else {
            return super.m_6673_(damageSource);
        }
    }
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Sources this beast refuses are still forwarded to super unchanged, without touching the
        // tough state.
        if(m_6673_(damagesource)){
            return super.m_6469_(damagesource, amount);
        }else if(!damagesource.m_269533_(DamageTypeTags.f_268738_) && isTough() && amount <= getToughDamage() * OtherMainConfig.BrightLandBeastBreakHurtCooldownMultiple){
            return false;
        }else {
            if(!m_9236_().m_5776_()){
                setToughDamage(amount);
            }
            // The tough window in ticks is the config seconds × 20 × a difficulty factor of 0.5,
            // 1.0 on normal or 1.5 on hard. For example, 2.0 seconds on hard gives 60 ticks.
            double toughBase = OtherMainConfig.BrightLandBeastHurtCooldown * 20.0;
            float toughMultiple = 0.5f;
            if(m_9236_().m_46791_() == Difficulty.NORMAL){
                toughMultiple = 1.0f;
            }else if(m_9236_().m_46791_() == Difficulty.HARD){
                toughMultiple = 1.5f;
            }
            if(!m_9236_().m_5776_()){
                setToughTick((int) (toughBase * toughMultiple));
            }
            // Hits tagged f_268549_ deal half their amount, capped at 80, so 200 becomes 80.
            // Arrows and throwables deal half, and everything else deals the full amount.
            if(damagesource.m_269533_(DamageTypeTags.f_268549_)){
                float fallDamage = amount / 2.0f;
                if(fallDamage > 4.0f * 20.0f){
                    fallDamage = 4.0f * 20.0f;
                }
                return super.m_6469_(damagesource, fallDamage);
            }else if(damagesource.m_7640_() instanceof AbstractArrow || damagesource.m_7640_() instanceof ThrowableProjectile){
                return super.m_6469_(damagesource, amount / 2.0f);
            }else {
                return super.m_6469_(damagesource, amount);
            }
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance){
        if (mobEffectInstance.m_19544_() == BravirenMobEffects.ABACK.get()) {
            return false;
        } else if (mobEffectInstance.m_19544_() == MobEffects.f_19613_) {
            return false;
        } else if (mobEffectInstance.m_19544_() == MobEffects.f_19597_) {
            return false;
        }else {
            return super.m_7301_(mobEffectInstance);
        }
    }

    @Override
    public void m_7822_(byte id) {
        // Handles the two music events sent from m_8119_; any other id goes to super.
        if (id == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (id == 68){
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public void m_6153_() {
        // The dead animation is set only on the first call, while f_20919_ is still at or below
        // zero.
        if (this.f_20919_ <= 0 && !m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("dead");
        }
        this.f_20919_++;
        if(!m_9236_().m_5776_()){
            this.setQuakeUseTick(0);
        }

        // At tick 32 of dying it triggers a full earthQuake and plays a second quake sound in the
        // ambient category.
        if(this.f_20919_ == 32){
            earthQuake();
            if (!this.m_20067_()) {
                m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenVillageSounds.BRIGHT_LAND_BEAST_QUAKE, SoundSource.AMBIENT, 100.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        }

        // From tick 40 it removes itself once with reason CHANGED_DIMENSION; the m_213877_ check
        // keeps this from repeating.
        if (this.f_20919_ >= 40 && !m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        }
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }
}
