/*
 * Defines a pathfinding mob that gathers a snapshot of combat facts about itself and the entity
 * returned by m_5448_ into public fields, and can print that snapshot as a bilingual text report.
 * resetKnow fills the snapshot: m_8107_ calls it on a period derived from the synced SMART_LEVEL,
 * m_6710_ calls it after clearing the health and attack histories, and m_7378_ calls it after
 * loading. The helpers keep state between calls: last positions keyed by UUID, health records in
 * two maps split by window length, and tick-stamped distance deques trimmed to the last 400 ticks.
 * Their results therefore depend on how often resetKnow runs. m_6469_ feeds attackHistory when
 * damage comes from the target directly or through a projectile it owns, and for the SMART type
 * puts health back to m_21233_ after a hit. getSay only reads the fields, so a report shows the
 * values from the latest refresh.
 */
package com.braviren.jerotesvillage.entity.Smart;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.jerotesvillage.BravirenVillage;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class SmartEntity extends PathfinderMob implements BravirenEntity {
    public SmartEntity(EntityType<? extends SmartEntity> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * Starts from Mob.m_21552_ and sets four base attributes: 0.35 for f_22279_, 1024 for
     * f_22276_, 0 for f_22281_ and 128 for f_22277_. The caller keeps the returned builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22276_, 1024.0);
        builder = builder.m_22268_(Attributes.f_22281_, 0.0);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0);
        return builder;
    }

    /**
     * Adds one goal, a HurtByTargetGoal at priority 1 in f_21346_.
     */
    @Override
    protected void m_8099_() {
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    /**
     * Returns false for every distance, so the argument has no effect.
     */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Returns the fixed value 1.62 for every pose and size.
     */
    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 1.62F;
    }
    /**
     * The two health maps and attackHistory are cleared before super is called, so when resetKnow
     * runs afterwards calcHealthTrend finds no record for the new entity. Both trend fields
     * therefore come out 0, and fresh records are planted for the next refresh.
     */
    @Override
    public void m_6710_(@Nullable LivingEntity entity) {
        this.healthHistory.clear();
        this.longHealthHistory.clear();
        if (!this.attackHistory.isEmpty()){
            this.attackHistory.clear();
        }
        super.m_6710_(entity);
        this.resetKnow();
    }
    /**
     * Synced through the entity data, with a Boolean and an Integer value. Their defaults are set
     * in m_8097_ and they are stored in NBT by m_7380_ and m_7378_.
     */
    public static final EntityDataAccessor<Boolean> SHOULD_REPORT = SynchedEntityData.m_135353_(SmartEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Integer> SMART_LEVEL = SynchedEntityData.m_135353_(SmartEntity.class, EntityDataSerializers.f_135028_);

    //=== 报告变量（初始化为默认值） ===
    public float distanceToTarget = 8F;
    /**
     * Apart from selfHealthPercent, the literal defaults in this block are the same values that
     * the no-target branch of resetKnow assigns, so a fresh entity reports like one that has no
     * target.
     */
    public boolean hasLineOfSightWithBlock = true;
    public boolean hasLineOfSightWithEntity = true;
    public boolean canMoveTo = true;
    public boolean targetPositionDanger = false;
    public boolean thisPositionDanger = false;
    public float heightWithTarget = 0;
    public float targetHealthPercent = 1F;
    public float targetAttributeLevel = 2000F;
    public float targetHealthTrendShort = 0;
    public float targetHealthTrendLong = 0;
    public int targetPotionLevel = 0;
    public float targetSizeCompare = 1F;
    /**
     * lastSelfPos is read only by detectSelfMoveState, and lastSelfPosForTarget only by
     * detectMoveState. Each method therefore measures movement since its own previous call.
     */
    private Vec3 lastSelfPos = null;
    private Vec3 lastSelfPosForTarget = null;
    private final Map<UUID, Vec3> lastTargetPos = new HashMap<>();
    public float targetMoveState = 1F;
    public Vec3 targetMoveDirection = Vec3.f_82478_;
    public int targetAlliesNearby = 0;
    public ItemStack targetMainHandItem = ItemStack.f_41583_;
    public ItemStack targetUseItem = ItemStack.f_41583_;
    /**
     * Both deques are appended in game-tick order, so the oldest record is always at the head;
     * pruneHistory relies on this to trim from the front.
     */
    private final Deque<DistanceRecord> targetAttackHistory = new ArrayDeque<>();
    private final Deque<DistanceRecord> selfAttackHistory = new ArrayDeque<>();
    /**
     * Both deques are still empty at this point, so these two fields start at -1.
     */
    public float avgTargetAttackDistance = this.getAvgTargetAttackDistance();
    public float avgSelfAttackDistance = this.getAvgSelfAttackDistance();
    public float selfHealthPercent = 1F;
    public float selfAttributeLevel = 2000F;
    public float selfHealthTrendShort = 0;
    public float selfHealthTrendLong = 0;
    public int selfPotionLevel = calculatePotionLevel(this);
    public float selfMoveState = 1F;
    public int selfUsableTypes = 1;
    public int selfAlliesNearby = 0;
    /**
     * Set by detectProjectileDanger from projectiles moving near this entity.
     */
    public boolean incomingProjectileDanger = false;//在实体环境中寻找弹射物实体，而不是alreadyHurt
    public Entity extraAttacker = null;
    /**
     * resetKnow assigns false in both branches.
     */
    public boolean needRest = false;
    /**
     * A copy of the synced SMART_LEVEL value, taken again on every refresh.
     */
    public int selfIntelligenceLevel = this.getSmartLevel();
    /**
     * Recomputes every report field in one pass. With a target it measures distance, sight,
     * reachability, danger, height, health, attributes, trends, effects, size, movement, allies
     * and items. Without one it writes fixed defaults and clears the health maps. The order of the
     * calls matters only where helpers keep state, such as detectMoveState and calcHealthTrend,
     * which update their stored positions and health each time they run.
     */
    public void resetKnow() {
        LivingEntity target = this.m_5448_();
        long now = this.m_9236_().m_46467_();
        // === 如果目标存在 ===
        if (target != null) {
            // Takes the distance from this entity to the target.
            this.distanceToTarget = this.m_20270_(target);
            this.hasLineOfSightWithBlock = this.m_142582_(target);
            this.hasLineOfSightWithEntity = canSeeEntity(target);
            // The path is requested with accuracy 0. A null path counts as unreachable, and so
            // does a path whose m_77403_ returns false.
            Path path = this.m_21573_().m_6570_(target, 0);
            this.canMoveTo = path != null && path.m_77403_();
            this.targetPositionDanger = isPositionDangerous(target.m_20183_());
            this.thisPositionDanger = isPositionDangerous(this.m_20183_());
            // Positive when this entity stands higher. Example: own y 70, target y 64 gives 6.
            this.heightWithTarget = (float) (this.m_20186_() - target.m_20186_());
            // Example: 10 health out of 20 gives 0.5.
            this.targetHealthPercent = target.m_21223_() / target.m_21233_();
            // Multiplies f_22276_ by f_22281_ by (f_22284_ + 20), using 0 for a missing first or
            // second attribute and 20 for a missing third, then truncates to int. Example: 20 × 1
            // × (0 + 20) = 400.
            this.targetAttributeLevel = (int) ((target.m_21051_(Attributes.f_22276_) != null ? target.m_21051_(Attributes.f_22276_).m_22135_() : 0.0)
                    * (target.m_21051_(Attributes.f_22281_) != null ? target.m_21051_(Attributes.f_22281_).m_22135_() : 0.0)
                    * (target.m_21051_(Attributes.f_22284_) != null ? target.m_21051_(Attributes.f_22284_).m_22135_() + 20.0 : 20.0));
            // The short and long calls each keep their own HealthRecord per entity, chosen by the
            // window, so one call does not refresh the record the other reads.
            this.targetHealthTrendShort = calcHealthTrend(target, 40);
            this.targetHealthTrendLong = calcHealthTrend(target, 200);
            this.targetPotionLevel = calculatePotionLevel(target);
            // Compares width × width × height of the two entities. Example: target 1.2 wide and
            // 1.8 tall against self 0.6 wide and 1.8 tall gives 2.592 / 0.648 = 4.
            this.targetSizeCompare = (target.m_20205_() * target.m_20205_() * target.m_20206_() / (this.m_20205_() * this.m_20205_() * this.m_20206_()));
            this.targetMoveState = detectMoveState(target);
            this.targetMoveDirection = target.m_20184_();
            // Counts living entities matched by the target's runtime class inside the target's box
            // grown by 8 on each side, leaving out the target itself.
            this.targetAlliesNearby = this.m_9236_().m_6443_(target.getClass(), target.m_20191_().m_82400_(8),
                    e -> e != target && e.m_6084_()).size();
            this.targetMainHandItem = target.m_21205_();
            // An item is recorded only while m_6117_ on the target is true; otherwise the empty
            // stack is used.
            this.targetUseItem = target.m_6117_() ? target.m_21211_() : ItemStack.f_41583_;
            this.avgTargetAttackDistance = this.getAvgTargetAttackDistance();
            this.avgSelfAttackDistance = this.getAvgSelfAttackDistance();
            this.selfHealthPercent = this.m_21223_() / this.m_21233_();
            this.selfAttributeLevel = (int) ((this.m_21051_(Attributes.f_22276_) != null ? this.m_21051_(Attributes.f_22276_).m_22135_() : 0.0)
                    * (this.m_21051_(Attributes.f_22281_) != null ? this.m_21051_(Attributes.f_22281_).m_22135_() : 0.0)
                    * (this.m_21051_(Attributes.f_22284_) != null ? this.m_21051_(Attributes.f_22284_).m_22135_() + 20.0 : 20.0));
            this.selfHealthTrendShort = calcHealthTrend(this, 40);
            this.selfHealthTrendLong = calcHealthTrend(this, 200);
            this.selfPotionLevel = calculatePotionLevel(this);
            this.selfMoveState = detectSelfMoveState();
            this.selfUsableTypes = evaluateSelfType();
            this.selfAlliesNearby = this.m_9236_().m_6443_(this.getClass(), this.m_20191_().m_82400_(8),
                    e -> e != this && e.m_6084_()).size();
            // Only whether a fast projectile is nearby is checked, not whether it is heading this
            // way.
            this.incomingProjectileDanger = detectProjectileDanger();
            this.extraAttacker = findExtraAttacker();
            this.needRest = false;
            this.selfIntelligenceLevel = this.getSmartLevel();
        }else {
            // === 目标不存在：将所有灵敏度字段重置为合理默认值 ===
            this.distanceToTarget = 8F;
            // The health maps are cleared in this branch, so once a target returns, its trends
            // start again from 0.
            this.hasLineOfSightWithBlock = true;
            this.hasLineOfSightWithEntity = true;
            this.canMoveTo = true;
            this.targetPositionDanger = false;
            this.thisPositionDanger = false;
            this.heightWithTarget = 0F;
            this.healthHistory.clear();
            this.longHealthHistory.clear();
            this.targetHealthPercent = 1F;
            this.targetAttributeLevel = 2000F;
            this.targetHealthTrendShort = 0F;
            this.targetHealthTrendLong = 0F;
            this.targetPotionLevel = 0;
            this.targetSizeCompare = 1F;
            this.targetMoveState = 1F;
            this.targetMoveDirection = Vec3.f_82478_;
            this.targetAlliesNearby = 0;
            this.targetMainHandItem = ItemStack.f_41583_;
            this.targetUseItem = ItemStack.f_41583_;
            this.avgTargetAttackDistance = this.getAvgTargetAttackDistance();//会自动剔除过久未更新的数据，所以仍然使用这个方法
            this.avgSelfAttackDistance = this.getAvgSelfAttackDistance();//会自动剔除过久未更新的数据，所以仍然使用这个方法
            this.selfHealthPercent = this.m_21223_() / this.m_21233_();
            this.selfAttributeLevel = 2000F;
            this.selfHealthTrendShort = 0F;
            this.selfHealthTrendLong = 0F;
            this.selfPotionLevel = calculatePotionLevel(this);
            this.selfMoveState = 1F;
            this.selfUsableTypes = 1;
            this.selfAlliesNearby = 0;
            this.incomingProjectileDanger = false;
            this.extraAttacker = null;
            this.needRest = false;
            this.selfIntelligenceLevel = this.getSmartLevel();
        }
        //自动跌除过期数据
        healthHistory.entrySet().removeIf(e -> now - e.getValue().lastUpdateTick > 2000);
        // Runs in both branches. Records whose last update is more than 2000 ticks old are removed
        // from both maps. Example: now 5000 and last update 2999 gives 2001, so the record is
        // removed.
        longHealthHistory.entrySet().removeIf(e -> now - e.getValue().lastUpdateTick > 2000);
    }
    /**
     * Holds one attack distance together with the game tick it was taken on.
     */
    private static class DistanceRecord {
        final float distance;
        final long tick;
        DistanceRecord(float distance, long tick) {
            this.distance = distance;
            this.tick = tick;
        }
    }
    /**
     * Removes records from the head while they are older than 400 ticks. Example: now 1000 gives
     * cutoff 600, so a record at tick 599 is dropped and one at tick 600 is kept. This works only
     * because records are added in tick order.
     */
    private void pruneHistory(Deque<DistanceRecord> history) {
        long now = this.m_9236_().m_46467_();
        long cutoff = now - 400L; // 20秒
        while (!history.isEmpty() && history.getFirst().tick < cutoff) {
            history.removeFirst();
        }
    }
    /**
     * Stores the current distance to the attacker at the current game tick, then trims old records
     * so the deque never holds more than the last 400 ticks after a call.
     */
    public void recordTargetAttack(LivingEntity attacker) {
        float dist = this.m_20270_(attacker);
        targetAttackHistory.addLast(new DistanceRecord(dist, this.m_9236_().m_46467_()));
        pruneHistory(targetAttackHistory);
    }
    public void recordSelfAttack(LivingEntity target) {
        float dist = this.m_20270_(target);
        selfAttackHistory.addLast(new DistanceRecord(dist, this.m_9236_().m_46467_()));
        pruneHistory(selfAttackHistory);
    }

    /**
     * Trims first, so stale records never count toward the average. Returns -1 when nothing is
     * left, and getSay prints that value as -1.00.
     */
    private float averageDistance(Deque<DistanceRecord> history) {
        pruneHistory(history);
        if (history.isEmpty()) return -1.0F;
        float sum = 0F;
        for (DistanceRecord r : history) {
            sum += r.distance;
        }
        return sum / history.size();
    }
    public float getAvgTargetAttackDistance() {
        return averageDistance(targetAttackHistory);
    }
    public float getAvgSelfAttackDistance() {
        return averageDistance(selfAttackHistory);
    }
    /**
     * Adds amplifier + 1 for each effect whose type's m_19486_ returns true, and subtracts it for
     * the rest. Example: one effect with amplifier 1 of the first kind and one with amplifier 0 of
     * the second gives 2 − 1 = 1.
     */
    private int calculatePotionLevel(LivingEntity entity) {
        int level = 0;
        for (MobEffectInstance effect : entity.m_21220_()) {
            int amp = effect.m_19564_() + 1;
            if (effect.m_19544_().m_19486_()) {
                level += amp;
            } else {
                level -= amp;
            }
        }
        return level;
    }
    /**
     * Compares the old distance (target's last stored position to this entity's last stored
     * position) with the current distance between them. On the first call for a UUID, and on the
     * first call overall, both sides fall back to current positions, so the difference is 0 and
     * the result is 2.
     */
    private float detectMoveState(LivingEntity target) {
        UUID id = target.m_20148_();
        Vec3 lastPos = lastTargetPos.getOrDefault(id, target.m_20182_());
        Vec3 currentPos = target.m_20182_();
        Vec3 selfPos = this.m_20182_();

        // Example: old distance 6.00 and new distance 5.90 give a difference of -0.10, which is
        // below -0.05, so the result is 1.
        float lastDistance = (float) lastPos.m_82554_(this.lastSelfPosForTarget != null ? this.lastSelfPosForTarget : selfPos);
        float currentDistance = (float) currentPos.m_82554_(selfPos);

        lastTargetPos.put(id, currentPos);
        // This keeps its own last self position, so detectSelfMoveState still sees the movement
        // made since its own previous call.
        lastSelfPosForTarget = selfPos;

        // Differences inside ±0.05 count as standing still, so jitter does not flip the state.
        float diff = currentDistance - lastDistance;
        if (diff < -0.05F) return 1F; // approaching
        else if (diff > 0.05F) return 3F; // retreating
        else return 2F; // idle
    }
    /**
     * Returns 2 on the first call. After that it returns 2 if the entity moved less than 0.01
     * since the previous call, otherwise 1; it never returns 3. It always stores the current
     * position for the next call.
     */
    private float detectSelfMoveState() {
        if (lastSelfPos == null) {
            lastSelfPos = this.m_20182_();
            return 2F;
        }
        float diff = (float) this.m_20182_().m_82554_(lastSelfPos);
        float state = diff < 0.01F ? 2F : 1F; // idle or approaching
        lastSelfPos = this.m_20182_();
        return state;
    }
    /**
     * Casts a segment between the start and end points taken from m_146892_ of each entity,
     * searching a box that covers the whole segment grown by 1. The view counts as clear when
     * nothing is hit or when the first entity hit is the target itself.
     */
    private boolean canSeeEntity(Entity target) {
        Vec3 start = this.m_146892_();
        Vec3 end = target.m_146892_();
        AABB box = this.m_20191_().m_82369_(end.m_82546_(start)).m_82400_(1.0);
        EntityHitResult hit = ProjectileUtil.m_37287_(
                this, start, end, box,
                e -> e.m_6087_() && !e.m_5833_() && e != this,
                start.m_82557_(end));
        // A null result means no entity lies on the segment.
        return hit == null || hit.m_82443_() == target;
    }
    private boolean isPositionDangerous(BlockPos pos) {
        Level level = this.m_9236_();
        // Checks the given position and treats only DANGER_OTHER as dangerous.
        return WalkNodeEvaluator.m_77604_(level, pos.m_122032_()) == BlockPathTypes.DANGER_OTHER;
    }
    private final Map<UUID, HealthRecord> healthHistory = new HashMap<>();
    private final Map<UUID, HealthRecord> longHealthHistory = new HashMap<>();
    private static class HealthRecord {
        float lastHealth;
        long lastUpdateTick;
        HealthRecord(float lastHealth, long lastUpdateTick) {
            this.lastHealth = lastHealth;
            this.lastUpdateTick = lastUpdateTick;
        }
    }
    /**
     * Returns the health change since the last stored record if that record was updated no more
     * than tickWindow ticks ago. Example: 20 health at tick 100 and 14 at tick 130 with window 40
     * gives -6. Otherwise it stores the current health and returns 0.
     */
    private float calcHealthTrend(LivingEntity entity, int tickWindow) {
        UUID id = entity.m_20148_();
        long now = this.m_9236_().m_46467_();
        // Windows above 40 use the long map, and 40 or less use the short one.
        Map<UUID, HealthRecord> history = tickWindow > 40 ? longHealthHistory : healthHistory;
        HealthRecord record = history.get(id);
        // Updating the record in place means the next call measures from this call, not from the
        // first one.
        if (record != null && (now - record.lastUpdateTick) <= tickWindow) {
            float diff = entity.m_21223_() - record.lastHealth;
            record.lastHealth = entity.m_21223_();
            record.lastUpdateTick = now;
            return diff;
        } else {
            history.put(id, new HealthRecord(entity.m_21223_(), now));
            return 0;
        }
    }
    //判断自身可用的攻击手段，1 近战，2 远程，3 爆炸
    private int evaluateSelfType() {
        // Returns 1 for every state.
        return 1;
    }
    /**
     * True when any living projectile inside the box grown by 8 has an m_82556_ of its motion
     * above 0.01.
     */
    private boolean detectProjectileDanger() {
        return !this.m_9236_().m_6443_(Projectile.class,
                this.m_20191_().m_82400_(8.0),
                        p -> p.m_6084_() && p.m_20184_().m_82556_() > 0.01
        ).isEmpty();
    }
    /**
     * Returns the first living entity within 12 of this box, other than this one, whose m_21214_
     * is this entity. The current target is not excluded, and the result depends on the order the
     * level returns the entities in.
     */
    private Entity findExtraAttacker() {
        return this.m_9236_().m_6443_(
                        LivingEntity.class,
                        this.m_20191_().m_82400_(12.0),
                        e -> e != this && e.m_21214_() == this
                ).stream()
                .findFirst()
                .orElse(null);
    }
    /**
     * These accessors read and write the synced data, so the value seen on both sides is the one
     * last set on the server.
     */
    public boolean isShouldReport() {
        return this.m_20088_().m_135370_(SHOULD_REPORT);
    }

    public void setShouldReport(boolean shouldReport) {
        this.m_20088_().m_135381_(SHOULD_REPORT, shouldReport);
    }
    public int getSmartLevel() {
        return this.m_20088_().m_135370_(SMART_LEVEL);
    }

    public void setSmartLevel(int smartLevel) {
        this.m_20088_().m_135381_(SMART_LEVEL, smartLevel);
    }
    /**
     * Writes both synced values under the keys ShouldReport and SmartLevel; m_7378_ reads them
     * back under the same keys.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("ShouldReport", this.isShouldReport());
        compoundTag.m_128405_("SmartLevel", this.getSmartLevel());
    }

    /**
     * Loads the saved values and then refreshes the snapshot, so the report fields match the
     * loaded state rather than the defaults.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setShouldReport(compoundTag.m_128471_("ShouldReport"));
        this.setSmartLevel(compoundTag.m_128451_("SmartLevel"));
        //防止数据差集 重置
        this.resetKnow();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Reporting is on by default only for the SMART and SMART_BULGE types. The smart level
        // defaults to 5.
        this.m_20088_().m_135372_(SHOULD_REPORT, this.m_6095_() == BravirenVillageEntityType.SMART.get() || this.m_6095_() == BravirenVillageEntityType.SMART_BULGE.get());
        this.m_20088_().m_135372_(SMART_LEVEL, 5);
    }

    /**
     * Builds a bilingual key:value report from the stored fields without recomputing them. The
     * target section appears only when m_5448_ is non-null, and the two recent-combat lines appear
     * only when their accessors are non-null.
     */
    protected Component getSay() {
        StringBuilder string = new StringBuilder();
        if (this.m_5448_() == null) {
            string.append("没有敌人/NoTarget:true;\n");
        } else {
            if (this.m_5448_() instanceof Player player) {
                string.append("敌人是玩家/TargetIsPlayer:").append(player.m_7755_().getString()).append(";\n");
            } else if (this.m_5448_() instanceof Mob mob) {
                string.append("敌人是Mob/TargetIsMob:").append(mob.m_7755_().getString()).append(";\n");
            } else {
                string.append("敌人是生物/TargetIsLivingEntity:").append(this.m_5448_().m_7755_().getString()).append(";\n");
            }
            string.append("与敌人的距离/DistanceToTarget:").append(String.format("%.2f", distanceToTarget)).append(";\n");
            string.append("视线被方块阻挡/LineOfSightBlockedByBlocks:").append(!hasLineOfSightWithBlock).append(";\n");
            string.append("视线被实体阻挡/LineOfSightBlockedByEntities:").append(!hasLineOfSightWithEntity).append(";\n");
            string.append("是否可到达敌人/CanReachTarget:").append(canMoveTo).append(";\n");
            string.append("敌人位置危险/TargetPositionDanger:").append(targetPositionDanger).append(";\n");
            string.append("自身位置危险/SelfPositionDanger:").append(thisPositionDanger).append(";\n");
            string.append("与敌人的高度差(自己-敌人)/HeightDifference:").append(String.format("%.2f", heightWithTarget)).append(";\n");
            string.append("敌人生命值百分比/TargetHPPercent:").append(String.format("%.2f", targetHealthPercent)).append(";\n");
            string.append("敌人属性水平/TargetAttributeLevel:").append(String.format("%.0f", targetAttributeLevel)).append(";\n");
            string.append("敌人短期血量趋势/TargetShortTermHPTrend:").append(String.format("%.2f", targetHealthTrendShort)).append(";\n");
            string.append("敌人长期血量趋势/TargetLongTermHPTrend:").append(String.format("%.2f", targetHealthTrendLong)).append(";\n");
            // Positive levels get an explicit plus sign, so 2 prints as +2 while -1 and 0 print as
            // they are.
            string.append("敌人药水效果等级/TargetPotionEffectLevel:").append(targetPotionLevel > 0 ? "+" + targetPotionLevel : targetPotionLevel).append(";\n");
            string.append("敌人体型与自身比例/TargetSizeCompare:").append(String.format("%.2f", targetSizeCompare)).append(";\n");
            // Only 1 and 2 have their own labels; any other value, such as detectMoveState's 3,
            // prints as retreating.
            string.append("敌人移动状态/TargetMoveState:").append(targetMoveState == 1.0F ? "靠近/approaching" : targetMoveState == 2.0F ? "站立/idle" : "远离/retreating").append(";\n");
            string.append("敌人移动方向/TargetMoveDirection:").append(targetMoveDirection).append(";\n");
            string.append("敌人附近同伴数量/TargetNearbyAllies:").append(targetAlliesNearby).append(";\n");
            string.append("敌人手持物品/TargetMainHandItem:").append(targetMainHandItem.m_41786_().getString()).append(";\n");
            string.append("敌人使用物品/TargetUsingItem:").append(targetUseItem.m_41619_() ? "none" : targetUseItem.m_41786_().getString()).append(";\n");
            string.append("目标攻击的平均距离/AvgTargetAttackDistance:").append(String.format("%.2f", avgTargetAttackDistance)).append(";\n");
            string.append("自己攻击的平均距离/AvgSelfAttackDistance:").append(String.format("%.2f", avgSelfAttackDistance)).append(";\n");
        }
        if (this.m_21188_()!=null){
            string.append("刚刚被攻击/IWasJustAttackedBy:").append(this.m_21188_().m_7755_().getString()).append(";\n");
        }
        if (this.m_21214_()!=null){
            string.append("刚刚攻击/IJustAttacked:").append(this.m_21214_().m_7755_().getString()).append(";\n");
        }
        string.append("自身生命值百分比/SelfHPPercent:").append(String.format("%.2f", selfHealthPercent)).append(";\n");
        string.append("自身属性水平/SelfAttributeLevel:").append(String.format("%.0f", selfAttributeLevel)).append(";\n");
        string.append("自身短期血量趋势/SelfShortTermHPTrend:").append(String.format("%.2f", selfHealthTrendShort)).append(";\n");
        string.append("自身长期血量趋势/SelfLongTermHPTrend:").append(String.format("%.2f", selfHealthTrendLong)).append(";\n");
        string.append("自身药水效果等级/SelfPotionEffectLevel:").append(selfPotionLevel > 0 ? "+" + selfPotionLevel : selfPotionLevel).append(";\n");
        string.append("自身移动状态/SelfMoveState:").append(selfMoveState == 1.0F ? "靠近/approaching" : selfMoveState == 2.0F ? "站立/idle" : "远离/retreating").append(";\n");
        string.append("自身可用攻击类型/SelfUsableAttackTypes:").append(selfUsableTypes).append(";\n");
        string.append("自身附近同伴数量/SelfNearbyAllies:").append(selfAlliesNearby).append(";\n");
        string.append("未察觉的危险射弹/IncomingProjectileDanger:").append(incomingProjectileDanger).append(";\n");
        string.append("多余攻击来源/ExtraAttackers:").append(extraAttacker != null ? extraAttacker.m_7755_().getString() : "none").append(";\n");
        string.append("是否需要休息/NeedRest:").append(needRest).append(";\n");
        string.append("自身智力等级/SelfIntelligenceLevel:").append(selfIntelligenceLevel).append(";\n");
        // The report is wrapped in a green-formatted literal Component, with the entity's name as
        // the header.
        return Component.m_237113_("来自/ReportFrom" + this.m_7755_().getString() + ":\n" + string.toString()).m_130940_(ChatFormatting.GREEN);
    }

    /**
     * Logs the report at info level, passing the Component as the second argument.
     */
    protected void logSay(){
        BravirenVillage.LOGGER.info("来自 {} 的报告:\n{}", this.m_7755_().getString(), this.getSay());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The target is dropped when it is no longer alive, or when it is a player for whom
        // m_7500_ or m_5833_ is true. Going through m_6710_ also clears the histories and
        // refreshes the snapshot.
        if (this.m_5448_() != null
                && (!this.m_5448_().m_6084_()
                || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))
        )) {
            this.m_6710_(null);
        }
        // The period is 11 − 4 × level, and it can never be 0 for an integer level. Level 1 gives
        // 7, level 2 gives 3, and level 3 gives -1, which means every tick. The default level 5
        // gives -9, so the refresh runs on every multiple of 9.
        if (this.f_19797_ % (11 - 4 * this.getSmartLevel()) == 0) {
            this.resetKnow();
        }
        if (this.isShouldReport()) {
            // The report uses the same divisor as the refresh above, and the refresh runs first in
            // the same call, so a logged report always carries values computed that tick.
            int offset = (11 - 4 * this.getSmartLevel());
            if (this.f_19797_ % offset == 0) {
                double x = this.m_20185_(), y = this.m_20186_(), z = this.m_20189_();
                // The area is a cube reaching 64 blocks each way from the entity, so the report is
                // logged only when at least one server player is inside it.
                AABB area = new AABB(x - 64, y - 64, z - 64, x + 64, y + 64, z + 64);
                List<ServerPlayer> nearbyPlayers = this.m_9236_().m_45976_(ServerPlayer.class, area);
                if (!nearbyPlayers.isEmpty()) {
                    logSay();
                }
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float f) {
        // When m_6673_ accepts the source, the damage is passed straight to super: no attack is
        // recorded and health is not restored.
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, f);
        }
        // 记录攻击者（无论是否命中本体）
        LivingEntity target = this.m_5448_();
        // Attacks are recorded only on the server side (when f_46443_ is false) and only while
        // there is a target. They are recorded before super decides whether the damage applies.
        if (!this.m_9236_().f_46443_ && target != null) {
            // 直接近战攻击
            Entity attacker = damageSource.m_7639_();
            // A hit counts when the source entity is the target itself, or when the direct entity
            // is a projectile owned by the target. Hits from anyone else are not recorded.
            if (attacker instanceof LivingEntity attackerLiving && attackerLiving == target) {
                this.recordIncomingAttackFrom(attackerLiving);
            } else {
                // 远程攻击，例如弹射物
                Entity direct = damageSource.m_7640_();
                if (direct instanceof Projectile projectile) {
                    Entity owner = projectile.m_19749_();
                    if (owner instanceof LivingEntity livingOwner && livingOwner == target) {
                        this.recordIncomingAttackFrom(livingOwner);
                    }
                }
            }
        }
        // For the SMART type, damage whose source has the tag f_268738_ goes through normally. Any
        // other damage that super accepts is followed by setting health to m_21233_. This path
        // returns true even when super rejected the damage.
        if (this.m_6095_() == BravirenVillageEntityType.SMART.get()){
            if (damageSource.m_269533_(DamageTypeTags.f_268738_)) {
                return super.m_6469_(damageSource, f);
            }
            if (super.m_6469_(damageSource, f)) {
                    this.m_21153_(this.m_21233_());
            }
            return true;
        }
        return super.m_6469_(damageSource, f);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }
    //=== 核心逻辑: 攻击记录管理 ===
    private final Deque<AttackRecord> attackHistory = new ArrayDeque<>();
    /**
     * attackHistory holds the distances of hits received from the target, filled by m_6469_ and
     * cleared by m_6710_. It is separate from targetAttackHistory, which only recordTargetAttack
     * fills.
     */
    private static class AttackRecord {
        final float distance;
        final long tick;
        AttackRecord(float distance, long tick) {
            this.distance = distance;
            this.tick = tick;
        }
    }
    /**
     * Uses the same 400-tick cutoff and head-first trimming as pruneHistory.
     */
    private void pruneAttackHistory() {
        long now = this.m_9236_().m_46467_();
        long cutoff = now - 400L; // 20秒
        while (!attackHistory.isEmpty() && attackHistory.getFirst().tick < cutoff) {
            attackHistory.removeFirst();
        }
    }
    /**
     * Stores the distance to the attacker at the current game tick and then trims records older
     * than 400 ticks.
     */
    private void recordIncomingAttackFrom(LivingEntity attacker) {
        float dist = this.m_20270_(attacker);
        attackHistory.addLast(new AttackRecord(dist, this.m_9236_().m_46467_()));
        pruneAttackHistory();
    }
    //根据近期攻击距离统计自己的最佳攻击方式
    //possible type: 1.0=melee, 2.0=ranged
    private float evaluateCombatType() {
        // Trims first so that only hits from the last 400 ticks are averaged. An empty history
        // gives 1.
        pruneAttackHistory();
        if (attackHistory.isEmpty()) return 1F; // 默认默认初始类型
        float sum = 0F;
        for (AttackRecord r : attackHistory) {
            sum += r.distance;
        }
        float avgDist = sum / attackHistory.size();
        // 设置阈值：近战 ≤ 3.0，远程 ≥ 8.0
        if (avgDist <= 3.0F)  return 1F;
        if (avgDist >= 8.0F)  return 2F;
        // Between the two thresholds the result rises linearly from 1 to 2. Example: an average
        // distance of 5.5 gives 1 + 2.5 / 5 = 1.5.
        return 1.0F + (avgDist - 3.0F) / (8.0F - 3.0F);
    }
}
