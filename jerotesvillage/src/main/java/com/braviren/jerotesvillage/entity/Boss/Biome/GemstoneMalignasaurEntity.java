/*
 * Runs a sea-creature boss on top of MalignasaurEntity. Per-tick logic in m_8107_ drives a hunger
 * counter, a gemstone armor phase, three cooldown-gated spell families and an intro countdown in
 * start. Most of that state lives in SynchedEntityData keys that are saved and restored as a
 * group. The damage handler m_6469_ scales each hit by hunger tier and clamps it with floors and
 * caps. It then opens a tough window in which smaller follow-up hits are refused. The melee
 * starters only set attack and animation state, and trueHurt later resolves the blow against the
 * body parts it is given.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.braviren.entity.ShockEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GemstoneMalignasaurMoveControl;
import com.braviren.jerotesvillage.entity.Animal.MalialosaurEntity;
import com.braviren.jerotesvillage.entity.Animal.MalignasaurEntity;
import com.braviren.jerotesvillage.entity.Part.MalignasaurPart;
import com.braviren.jerotesvillage.entity.Shoot.Magic.OceanCurrentBreathEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.WhirlpoolEntity;
import com.braviren.jerotesvillage.entity.in.ToughEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.goal.GemstoneMalignasaurTargetGoal;
import com.braviren.jerotesvillage.goal.HighNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellList;
import com.braviren.braviren.util.ParticlesUse;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Builds on MalignasaurEntity. The fields head1, tail1 and tail2 come from that parent, and this
 * class reads them for particles and ground effects, each time only after checking them for null.
 */
public class GemstoneMalignasaurEntity extends MalignasaurEntity implements ToughEntity, ShockEntity, SpellUseEntity, BossEntity {
    /**
     * Fixed modifier UUIDs let setArmor and the hunger step in m_8107_ remove their previous
     * modifier by id before adding a new one, so repeated calls replace a bonus instead of
     * stacking it.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("cb367b0d-1028-4334-b48c-fc8c63a5d579");
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("64626148-1221-40de-b867-b91b01b88497");
    private static final UUID HUNGER_ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("1efac5b3-4016-4253-ba7b-4d8fe849b2b9");
    private static final UUID HUNGER_MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("82ad05ea-fb97-4db1-b3d3-1e4a19655f2c");
    /**
     * The bar starts with this entity's m_20148_() value, and m_7378_ calls setId with it again
     * after saved data is read, keeping the two in step.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.BLUE, false);
    /**
     * Each key below gets its default in m_8097_, is written to the tag in m_7380_ and is read
     * back in m_7378_. The exceptions are GEMSTONE_ARMOR, which is only restored when its key is
     * present, and IS_TOUGH, whose getter also requires m_6084_().
     */
    private static final EntityDataAccessor<Integer> TOUGH_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Raw amount of the last hit that got through the tough check. While tough, m_6469_ refuses
     * later hits that are not larger than this value times
     * GemstoneMalignasaurBreakHurtCooldownMultiple.
     */
    private static final EntityDataAccessor<Float> TOUGH_DAMAGE = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> IS_TOUGH = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> GEMSTONE_ARMOR = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Hunger counter. It starts at 240 and drops by one per m_8107_ call while above -20000, and
     * m_5993_ raises it. Negative values select the tiers below 0, -1000, -3000, -6000 and -10000
     * that change bonuses, effects, damage taken and useShock.
     */
    private static final EntityDataAccessor<Integer> HUNGER_OF = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Each ability has a cooldown counter (SHOOT, CONTROL, ANGRY) that climbs to its configured
     * seconds times 20 and is clamped there. It also has a use counter that is set to 20 or 18 on
     * cast and counts down, and the spell itself fires when the use counter hits a fixed value.
     */
    private static final EntityDataAccessor<Integer> SHOOT_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHOOT_USE_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ARMOR_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CONTROL_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CONTROL_USE_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANGRY_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANGRY_USE_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> WATER_ANIM = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Picks the mob targets for the priority-3 goal. It excludes other malignasaurs, malialosaurs
     * and players, and keeps only entities for which m_20070_() or m_20072_() holds; the first
     * term is tested twice, which changes nothing.
     */
    public static final Predicate<LivingEntity> HUNT = (livingEntity) -> {
        return !(livingEntity instanceof MalignasaurEntity) && !(livingEntity instanceof MalialosaurEntity) && !(livingEntity instanceof Player) && (livingEntity.m_20070_() || livingEntity.m_20070_() || livingEntity.m_20072_());
    };
    /**
     * Base spell level, seeded from config and kept under "SpellLevel". m_8107_ derives the level
     * it actually casts with from difficulty: with config 2, it casts at 3 on HARD, 2 on NORMAL
     * and 1 on any other difficulty.
     */
    public int spellLevel = OtherMainConfig.GemstoneMalignasaurSpellNormalLevel;
    /**
     * Intro countdown. A positive value counts down and disables the player target goal. Reaching
     * 0 plays the ambient sound, applies an effect and jumps to -1, then counting continues to
     * -100 and parks at -101. m_6673_ refuses all damage while start is above -100, so -101 means
     * the intro is over.
     */
    public int start = -101;
    /**
     * Smoothed value shown on the boss bar during the intro. Each m_8024_ call moves it a sixtieth
     * of the way toward m_21223_(): from 1 toward 361 it becomes 7, then 13, and so on.
     */
    private float health1 = 1.0F;
    /**
     * Records which controller pair m_8107_ last installed, so the swap between flying and ground
     * controllers happens once per transition, not every tick.
     */
    public boolean isRainNavigatorType = false;
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * m_6825_ draws a value from this range into remainingPersistentAngerTime. The anger fields
     * are written by m_21678_ in m_7380_ and read by m_147285_ in m_7378_.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;

    /**
     * Sets path values and the f_21364_ value. When BossBaseAttributeCanUseConfig is on, it
     * rebases six attributes from config instead of the createAttributes defaults. It also adds
     * the entity to BossBarEvent.BOSSES when the level's f_46443_ flag is set.
     */
    public GemstoneMalignasaurEntity(EntityType<? extends GemstoneMalignasaurEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(5.1F);
        this.f_21364_ = 400;
        // Five path types get the value 4 and two get 0 through m_21441_. Other path types keep
        // whatever the parent set.
        this.m_21441_(BlockPathTypes.LEAVES, 4.0F);
        this.m_21441_(BlockPathTypes.FENCE, 4.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        if(OtherMainConfig.BossBaseAttributeCanUseConfig){
            // m_21153_ is fed m_21233_() right after f_22276_ is rebased, so the value copied is
            // the configured one and not the 348 from createAttributes.
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.GemstoneMalignasaurMaxHealth);
            this.m_21153_(m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.GemstoneMalignasaurMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.GemstoneMalignasaurArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.GemstoneMalignasaurMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.GemstoneMalignasaurAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.GemstoneMalignasaurKnockbackResistance);
        }
        if(level.f_46443_){
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * True when this type's m_20078_() key appears in either config list, or when the legend flag
     * is set. The same pattern decides hasDamageCap and hasDamageCooldownTick.
     */
    public boolean hasPercentageDamage(){
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Uses the separate magic percentage whenever EntityAndItemFind.MagicResistance classifies the
     * source as magic. Every other source gets the plain attack percentage.
     */
    public float PercentageDamage(DamageSource damageSource){
        if(EntityAndItemFind.MagicResistance(damageSource))
            return (float) OtherMainConfig.GemstoneMalignasaurMagicAttackPercentage;
        return (float) OtherMainConfig.GemstoneMalignasaurAttackPercentage;
    }

    public boolean hasDamageCap(){
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Returns the configured cap whatever source or attacker is passed.
     */
    public float DamageCap(DamageSource damageSource, Entity attacker){
            return (float) OtherMainConfig.GemstoneMalignasaurDamageCap;
    }

    public boolean hasDamageCooldownTick(){
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Starts from the configured cooldown and halves it for sources tagged f_273918_. A configured
     * 4 therefore yields 2 for tagged sources and 4 for the rest.
     */
    public float DamageCooldownTick(DamageSource damageSource, Entity attacker){
        float base = 1.0F;
        if(damageSource.m_269533_(DamageTypeTags.f_273918_)){
            base *= 0.5F;
        }
            return (float) OtherMainConfig.GemstoneMalignasaurDamageCooldownTick * base;
    }

    /**
     * Returns the same 400 that the constructor stores in f_21364_.
     */
    public int m_213860_() {
        return 400;
    }

    /**
     * Adds each player passed here to bossEvent. m_6452_ below removes them again, so the bar's
     * audience follows these two calls.
     */
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    /**
     * During the intro (start > 0) the bar shows health1 over m_21233_() and then eases health1
     * toward m_21223_(). This makes the bar fill gradually instead of jumping. Afterwards it shows
     * the exact ratio m_21223_() / m_21233_().
     */
    public void m_8024_() {
        super.m_8024_();
        if (this.start > 0) {
            this.bossEvent.m_142711_(this.health1 / this.m_21233_());
            this.health1 += (this.m_21223_() - this.health1) / 60.0F;
        } else {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    /**
     * Defaults used when the config override in the constructor is off. Attribute f_22277_ is set
     * to 128.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 348.0D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.25D);
        builder = builder.m_22268_(Attributes.f_22281_, 18.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22279_, 1.3D);
        builder = builder.m_22268_(Attributes.f_22282_, 2.8D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 128D);
        return builder;
    }

    /**
     * Adds two target goals on top of the parent's. Players come first at priority 2, but that
     * goal refuses to start during the intro or on PEACEFUL difficulty. Other mobs are matched by
     * HUNT at priority 3.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21346_.m_25352_(2, new HighNearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                if (GemstoneMalignasaurEntity.this.start > 0) {
                    return false;
                }
                if (GemstoneMalignasaurEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                }
                return super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(3, new GemstoneMalignasaurTargetGoal<>(this, Mob.class, true, HUNT));
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.GEMSTONE_MALIGNASAUR_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.GEMSTONE_MALIGNASAUR_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.GEMSTONE_MALIGNASAUR_HURT;
    }

    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.GEMSTONE_MALIGNASAUR_SWIM;
    }

    protected float m_6121_() {
        return 5.0F;
    }

    /**
     * Plays the walk sound at a fixed volume 0.15 and pitch 1, whatever block is stepped on.
     */
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        m_5496_(BravirenVillageSounds.GEMSTONE_MALIGNASAUR_WALK, 0.15F, 1.0F);
    }

    public int m_6062_() {
        return 24000;
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    /**
     * Ignores the block and vector it is given and only calls m_183634_().
     */
    public void m_7601_(BlockState blockState, Vec3 vector) {
        this.m_183634_();
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Returns false throughout the tough window, otherwise defers to the parent.
     */
    public boolean m_6060_() {
        if(this.isTough()){
            return false;
        }
        return super.m_6060_();
    }

    @Nullable
    public GemstoneMalignasaurEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob mob) {
        return BravirenVillageEntityType.GEMSTONE_MALIGNASAUR.get().m_20615_(serverLevel);
    }

    /**
     * m_6162_() is overridden below to return false, so this always yields 1.8 and the halved
     * branch is never taken here.
     */
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        float height = 1.8F;
        if (this.m_6162_()) {
            return height / 2.0F;
        } else {
            return height;
        }
    }

    /**
     * Accepts only stacks in the item tag braviren:aa_creative_claw.
     */
    public boolean m_6898_(ItemStack stack) {
        return stack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("braviren", "aa_creative_claw")));
    }

    public boolean m_6162_() {
        return false;
    }

    /**
     * Tests m_46758_ at the block position and again at the top of the bounding box (f_82292_),
     * returning true if either matches. m_8107_ uses it to pick controllers and m_7023_ uses it to
     * damp motion.
     */
    public boolean m_20285_() {
        BlockPos blockpos = this.m_20183_();
        if(this.m_9236_().m_46758_(blockpos)) {
            return true;
        } else {
            return this.m_9236_().m_46758_(BlockPos.m_274561_(blockpos.m_123341_(), this.m_20191_().f_82292_, blockpos.m_123343_()));
        }
    }

    /**
     * When m_21515_() and m_20077_() both hold, it moves with its own physics. It accelerates by
     * m_6113_(), moves, then keeps 90 percent of the velocity, and adds -0.3 vertically when there
     * is no target. A vertical speed of 0.5 becomes 0.45, then 0.15 with no target. Otherwise the
     * parent handles travel.
     */
    public void m_7023_(Vec3 vector) {
        if (this.m_21515_() && this.m_20077_()) {
            this.m_19920_(this.m_6113_(), vector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.3D, 0.0D));
            }
        } else {
            super.m_7023_(vector);
        }
        // Separately, while m_20285_() holds and m_20069_() does not, velocity is scaled by 0.7
        // after movement, slowing the flying mode.
        if(this.m_21515_() && this.m_20285_()){
            if(!this.m_20069_()) {
                this.m_20256_(this.m_20184_().m_82490_(0.7D));
            }
        }
    }

    /**
     * Active only at the hunger tiers below -3000.
     */
    public boolean useShock() {
        return getHungerOf() < -3000;
    }

    /**
     * Touching a living entity while neither m_20096_() nor m_21525_() holds and m_5912_() is
     * false can make it the target. It must pass m_6779_ and m_6549_ and not be an ally or another
     * malignasaur. A ServerPlayer must not be in creative or spectator mode, and the entity must
     * not report m_5833_(). The parent's contact handling runs in every case.
     */
    protected void m_7324_(Entity entity) {
        if (!this.m_20096_() && !this.m_21525_()) {
            if (!this.m_5912_() && entity instanceof LivingEntity) {
                if (this.m_6779_((LivingEntity) entity) && this.m_6549_(entity.m_6095_()) && !this.m_7307_((LivingEntity)entity) && !(entity instanceof MalignasaurEntity)) {
                    if (!(entity instanceof ServerPlayer) || ((ServerPlayer)entity).f_8941_.m_9290_() != GameType.CREATIVE && ((ServerPlayer)entity).f_8941_.m_9290_() != GameType.SPECTATOR) {
                        if(!entity.m_5833_()){
                            m_6710_((LivingEntity)entity);
                        }
                    }
                }
            }
        }
        super.m_7324_(entity);
    }

    @Override
    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.GEMSTONE_MALIGNASAUR_MUSIC;
    }

    /**
     * Returns the stored base level, not the difficulty-adjusted one m_8107_ casts with.
     */
    public int getSpellLevel() {
        return spellLevel;
    }

    /**
     * These setters write straight to entity data without bounds. The clamping to 0 and to each
     * cooldown limit happens in m_8107_.
     */
    public void setSpellTick(int levels){
        this.m_20088_().m_135381_(SPELL_TICK, levels);
    }

    public int getSpellTick(){
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    public void setShootTick(int levels){
        this.m_20088_().m_135381_(SHOOT_TICK, levels);
    }

    public int getShootTick(){
        return this.m_20088_().m_135370_(SHOOT_TICK);
    }

    public void setShootUseTick(int levels){
        this.m_20088_().m_135381_(SHOOT_USE_TICK, levels);
    }

    public int getShootUseTick(){
        return this.m_20088_().m_135370_(SHOOT_USE_TICK);
    }

    public void setArmorTick(int levels){
        this.m_20088_().m_135381_(ARMOR_TICK, levels);
    }

    public int getArmorTick(){
        return this.m_20088_().m_135370_(ARMOR_TICK);
    }

    public void setControlTick(int levels){
        this.m_20088_().m_135381_(CONTROL_TICK, levels);
    }

    public int getControlTick(){
        return this.m_20088_().m_135370_(CONTROL_TICK);
    }

    public void setControlUseTick(int levels){
        this.m_20088_().m_135381_(CONTROL_USE_TICK, levels);
    }

    public int getControlUseTick(){
        return this.m_20088_().m_135370_(CONTROL_USE_TICK);
    }

    public void setAngryTick(int levels){
        this.m_20088_().m_135381_(ANGRY_TICK, levels);
    }

    public int getAngryTick(){
        return this.m_20088_().m_135370_(ANGRY_TICK);
    }

    public void setAngryUseTick(int levels){
        this.m_20088_().m_135381_(ANGRY_USE_TICK, levels);
    }

    public int getAngryUseTick(){
        return this.m_20088_().m_135370_(ANGRY_USE_TICK);
    }

    public void setHungerOf(int tick){
        this.m_20088_().m_135381_(HUNGER_OF, tick);
    }

    public int getHungerOf(){
        return this.m_20088_().m_135370_(HUNGER_OF);
    }

    /**
     * True while any jump, angry, control, armor or shoot use counter is running. The three melee
     * starters refuse to begin an attack while it holds.
     */
    @Override
    public boolean specialAction() {
        return getJumpUseTick() > 0 || getAngryUseTick() > 0 || getControlUseTick() > 0 || getArmorTick() > 0 || getShootUseTick() > 0;
    }

    public boolean isArmor(){
        return this.m_20088_().m_135370_(GEMSTONE_ARMOR);
    }

    /**
     * Both modifiers are always removed first, so turning the phase off restores base values and
     * turning it on twice does not double the bonus. The bonus is the difference between the
     * armored and base config values: base armor 4 and armored 20 add 16, bringing a config-based
     * attribute to exactly the armored value.
     */
    public void setArmor(boolean immobile){
        this.m_20088_().m_135381_(GEMSTONE_ARMOR, immobile);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
        if(immobile){
            double armorBonus = OtherMainConfig.GemstoneMalignasaurArmorGemstoneArmor - OtherMainConfig.GemstoneMalignasaurArmor;
            double speedBonus = OtherMainConfig.GemstoneMalignasaurMovementSpeedGemstoneArmor - OtherMainConfig.GemstoneMalignasaurMovementSpeed;
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Armor armor", armorBonus, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Armor movement speed", speedBonus, AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * Keeps the boss bar title matching the new display name.
     */
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void setToughDamage(float levels){
        this.m_20088_().m_135381_(TOUGH_DAMAGE, levels);
    }

    public float getToughDamage(){
        return this.m_20088_().m_135370_(TOUGH_DAMAGE);
    }

    public int getWaterAnim() {
        return this.m_20088_().m_135370_(WATER_ANIM);
    }

    public void setWaterAnim(int levels) {
        this.m_20088_().m_135381_(WATER_ANIM, levels);
    }

    /**
     * Requires both the stored flag and m_6084_(), so once m_6084_() is false this reports not
     * tough whatever the data holds.
     */
    public boolean isTough() {
        return this.m_20088_().m_135370_(IS_TOUGH) && m_6084_();
    }

    public void setTough(boolean pause) {
        this.m_20088_().m_135381_(IS_TOUGH, pause);
    }

    public void setToughTick(int levels){
        this.m_20088_().m_135381_(TOUGH_TICK, levels);
    }

    public int getToughTick(){
        return this.m_20088_().m_135370_(TOUGH_TICK);
    }

    public boolean isLegend(){
        return this.m_20088_().m_135370_(IS_LEGEND);
    }

    public void setLegend(boolean legend){
        this.m_20088_().m_135381_(IS_LEGEND, legend);
    }

    @Override
    public boolean isLegendary() {
        // Since && binds tighter than ||, this is true for a legend, or when all three config
        // checks pass together.
        return isLegend() || hasPercentageDamage() && hasDamageCap() && hasDamageCooldownTick();
    }

    /**
     * Saves every synched counter and flag alongside start and health1, then the anger data
     * through m_21678_.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("IsLegend", isLegend());
        compound.m_128405_("SpellLevel", this.spellLevel);
        compound.m_128379_("Tough", this.isTough());
        compound.m_128405_("ToughTick", this.getToughTick());
        compound.m_128379_("IsArmor", this.isArmor());
        compound.m_128405_("SpellTick",this.getSpellTick());
        compound.m_128405_("ShootTick",this.getShootTick());
        compound.m_128405_("ShootUseTick",this.getShootUseTick());
        compound.m_128405_("HungerOf",this.getHungerOf());
        compound.m_128405_("ArmorTick",this.getArmorTick());
        compound.m_128405_("ControlTick",this.getControlTick());
        compound.m_128405_("AngryTick",this.getAngryTick());
        compound.m_128405_("ControlUseTick",this.getControlUseTick());
        compound.m_128405_("AngryUseTick",this.getAngryUseTick());
        compound.m_128405_("Start", this.start);
        compound.m_128350_("Health1", this.health1);
        compound.m_128350_("ToughDamage", this.getToughDamage());
        compound.m_128405_("WaterAnim", this.getWaterAnim());
        this.m_21678_(compound);
    }

    /**
     * Missing integer keys read as 0, so an old save without "HungerOf" starts at hunger 0 instead
     * of 240, and ArmorTick starts at 0 instead of -10. "SpellLevel" and "IsArmor" are applied
     * only when present. That keeps the config default, and calls setArmor, which also edits
     * modifiers, only when there is saved state.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setLegend(compound.m_128471_("IsLegend"));
        if (compound.m_128441_("SpellLevel")) {
            this.spellLevel = compound.m_128451_("SpellLevel");
        }
        this.setTough(compound.m_128471_("Tough"));
        this.setToughTick(compound.m_128451_("ToughTick"));
        if(compound.m_128441_("IsArmor"))
            this.setArmor(compound.m_128471_("IsArmor"));
        this.setSpellTick(compound.m_128451_("SpellTick"));
        this.setShootTick(compound.m_128451_("ShootTick"));
        this.setShootUseTick(compound.m_128451_("ShootUseTick"));
        this.setHungerOf(compound.m_128451_("HungerOf"));
        this.setArmorTick(compound.m_128451_("ArmorTick"));
        this.setControlTick(compound.m_128451_("ControlTick"));
        this.setAngryTick(compound.m_128451_("AngryTick"));
        this.setControlUseTick(compound.m_128451_("ControlUseTick"));
        this.setAngryUseTick(compound.m_128451_("AngryUseTick"));
        this.start = compound.m_128451_("Start");
        this.health1 = compound.m_128457_("Health1");
        this.setToughDamage(compound.m_128457_("ToughDamage"));
        this.setWaterAnim(compound.m_128451_("WaterAnim"));
        this.m_147285_(this.m_9236_(), compound);
        // Runs last so the bar id matches m_20148_() as it stands once the saved data has been
        // read.
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * HUNGER_OF starts at 240, so the first negative tier begins after 240 m_8107_ calls.
     * ARMOR_TICK starts at -10, and m_8107_ clamps it to 0 on its first decrement.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(GEMSTONE_ARMOR, false);
        this.m_20088_().m_135372_(HUNGER_OF, 240);
        this.m_20088_().m_135372_(SPELL_TICK,0);
        this.m_20088_().m_135372_(SHOOT_TICK,0);
        this.m_20088_().m_135372_(SHOOT_USE_TICK,0);
        this.m_20088_().m_135372_(ARMOR_TICK,-10);
        this.m_20088_().m_135372_(CONTROL_TICK,0);
        this.m_20088_().m_135372_(ANGRY_TICK,0);
        this.m_20088_().m_135372_(CONTROL_USE_TICK,0);
        this.m_20088_().m_135372_(ANGRY_USE_TICK,0);
        this.m_20088_().m_135372_(TOUGH_DAMAGE, 0F);
        this.m_20088_().m_135372_(IS_TOUGH, false);
        this.m_20088_().m_135372_(TOUGH_TICK, 0);
        this.m_20088_().m_135372_(WATER_ANIM, 0);
        this.m_20088_().m_135372_(IS_LEGEND, false);
    }

    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        super.m_7350_(entityDataAccessor);
    }

    /**
     * On the side where f_46443_ is false, this sends entity event 67 every tick while it targets
     * a living Player and m_20067_() is false, and 68 otherwise. m_7822_ turns these into starting
     * or stopping the boss music.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.getBossMusic() != null) {
            if (!this.m_20067_() && this.m_5448_() instanceof Player && this.m_5448_().m_6084_()) {
                this.m_9236_().m_7605_(this, (byte) 67);
            } else {
                this.m_9236_().m_7605_(this, (byte) 68);
            }
        }

        if(!this.m_9236_().m_5776_()){
            // The tough counter counts down to 0 and is floored there. The two branches below keep
            // the IS_TOUGH flag equal to "counter above zero", writing only when the flag differs.
            this.setToughTick(Math.max(0, this.getToughTick() - 1));
        }
        if(this.getToughTick() > 0){
            if(!this.isTough() && !this.m_9236_().m_5776_()){
                this.setTough(true);
            }
        }
        else{
            if(this.isTough() && !this.m_9236_().m_5776_()){
                this.setTough(false);
            }
        }
        // While tough, a positive m_20094_() value is cleared by calling m_20095_().
        if(this.isTough() && this.m_20094_() > 0){
            this.m_20095_();
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // bossEvent is updated every m_8107_ call, before any of the state changes below.
        this.bossEvent.update();
        if(!this.m_9236_().m_5776_()){
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }
        // Entering the m_20285_() state out of water swaps in flying move control and navigation.
        // Leaving it, or entering water, restores GemstoneMalignasaurMoveControl with ground
        // navigation. isRainNavigatorType makes each swap happen once.
        if(this.m_20285_() && !this.m_20069_() && !this.isRainNavigatorType){
            this.f_21342_ = new FlyingMoveControl(this, 10, true);
            this.f_21344_ = new FlyingPathNavigation(this, this.m_9236_());
            isRainNavigatorType = true;
        }
        if((!this.m_20285_() || this.m_20069_()) && isRainNavigatorType){
            this.f_21342_ = new GemstoneMalignasaurMoveControl(this, 85, 85, 0.02F, 0.15F, false);
            this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
            isRainNavigatorType = false;
        }
        // In flying mode, vertical speed is steered toward the target's eye height. A target more
        // than 1 above adds (0.3 - vy) * 0.3, so +0.09 from rest. A target more than 6 below adds
        // the same amount negated. With no target it adds -(0.1 - vy) * 0.1, a slow -0.01 from
        // rest.
        if(this.m_20285_() && !this.m_20069_()){
            Vec3 vector3d = this.m_20184_();
            if(this.m_5448_() != null && this.m_5448_().m_20188_() > this.m_20188_() + 1D){
                this.m_6853_(false);
                this.m_20256_(this.m_20184_().m_82520_(0.0D, (0.30000001192092896D - vector3d.f_82480_) * (double)0.30000001192092896F, 0.0D));
                this.f_19812_ = true;
            }
            if(this.m_5448_() != null && this.m_5448_().m_20188_() + 6D < this.m_20188_()){
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -(0.30000001192092896D - vector3d.f_82480_) * (double)0.30000001192092896F, 0.0D));
                this.f_19812_ = true;
            }
            if(this.m_5448_() == null){
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -(0.1D - vector3d.f_82480_) * 0.1D, 0.0D));
                this.f_19812_ = true;
            }
            // Three rounds of breath and fog particles come from the body, head1 and tail1. The
            // body ones are gated by f_46443_, while the head and tail ones only check that the
            // part exists.
            for(int i = 0; i < 3; ++i){
                if(this.m_9236_().f_46443_){
                    this.m_9236_().m_7106_(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH.get(), this.m_20208_(0.8D), this.m_20186_(), this.m_20262_(0.8D), 0.0D, -0.1F, 0.0D);
                    this.m_9236_().m_7106_(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH_FOG.get(), this.m_20208_(0.8D), this.m_20186_(), this.m_20262_(0.8D), 0.0D, -0.1F, 0.0D);
                }
                if(head1 != null){
                    this.m_9236_().m_7106_(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH.get(), head1.m_20208_(0.8D), head1.m_20186_(), head1.m_20262_(0.8D), 0.0D, -0.1F, 0.0D);
                    this.m_9236_().m_7106_(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH_FOG.get(), head1.m_20208_(0.8D), head1.m_20186_(), head1.m_20262_(0.8D), 0.0D, -0.1F, 0.0D);
                }
                if(tail1 != null){
                    this.m_9236_().m_7106_(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH.get(), tail1.m_20208_(1.5D), tail1.m_20186_(), tail1.m_20262_(1.5D), 0.0D, -0.1F, 0.0D);
                    this.m_9236_().m_7106_(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH_FOG.get(), tail1.m_20208_(1.5D), tail1.m_20186_(), tail1.m_20262_(1.5D), 0.0D, -0.1F, 0.0D);
                }
            }
        }

        // Random healing of 3: a 1-in-240 chance per call while m_20070_() or m_20072_() holds,
        // plus a separate 1-in-60 chance in any state while m_6084_() holds.
        if((this.m_20070_() || this.m_20072_()) && this.m_217043_().m_188503_(240) == 1 && this.m_6084_()){
            this.m_5634_(3.0F);
        }
        if(this.m_217043_().m_188503_(60) == 1 && this.m_6084_()){
            this.m_5634_(3.0F);
        }

        // Intro sequence: counts down while positive. At 0 it plays the ambient sound at volume 10
        // and, where f_46443_ is false, gives effect f_19619_ for 660 ticks at amplifier 1. It
        // then counts from -1 down to -100, where it is clamped to -101, ending the immunity in
        // m_6673_.
        if (this.start > 0) {
            this.start--;
        } else if (this.start == 0) {
            if(!m_20067_())
                this.m_5496_(BravirenVillageSounds.GEMSTONE_MALIGNASAUR_AMBIENT, 10.0F, 1.0F / (m_217043_().m_188501_() * 0.4F + 0.8F));
            if(!this.m_9236_().f_46443_)
                this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 660, 1));
            start = -1;
        } else if (this.start > -100) {
            this.start--;
        }
        if (this.start <= -100) {
            this.start = -101;
        }

        // The first test implies the second, so the counter keeps falling by one per call until it
        // reaches -20000. From 240 it crosses -1000 after 1240 calls.
        if((this.getHungerOf() > 0 || this.getHungerOf() > -20000))
            if(!this.m_9236_().m_5776_()){
                this.setHungerOf(this.getHungerOf() - 1);
            }

        // Every 120 ticks both hunger modifiers are removed and, if hunger is negative, rebuilt
        // for the current tier. That tier also decides addAback and a self-applied f_19612_ effect
        // for 80 ticks at amplifiers 0 to 4. When hunger climbs back to 0 or above, the bonuses
        // vanish at the next 120-tick mark.
        if(this.f_19797_ % 120  == 0){
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22120_(HUNGER_ATTACK_DAMAGE_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(HUNGER_MOVEMENT_SPEED_MODIFIER_UUID);
            if(this.getHungerOf() < 0){
                if(this.m_6084_() && !this.m_21525_()) {
                    if(f_19797_ % 120  == 0)
                        this.addAback();
                }
                double damageBonus;
                double speedBonus;
                // Bonuses are fractions of m_21172_ for each attribute. With 18 damage and 1.3
                // speed the tiers add: below -10000, +22.5 and +0.65; below -6000, +18 and about
                // +0.43; below -3000, +6 and +0.325; below -1000, +3 and +0.26; below 0, +1.8 and
                // about +0.22.
                if(this.getHungerOf() < -10000){
                    if(!this.m_9236_().f_46443_){
                        this.m_147207_(new MobEffectInstance(MobEffects.f_19612_, 80, 4), this);
                    }
                    damageBonus = m_21172_(Attributes.f_22281_) * 1.25D;
                    speedBonus = m_21172_(Attributes.f_22279_) / 2D;
                }
                else if (this.getHungerOf() < -6000){
                    if(!this.m_9236_().f_46443_){
                        this.m_147207_(new MobEffectInstance(MobEffects.f_19612_, 80, 3), this);
                    }
                    damageBonus = m_21172_(Attributes.f_22281_);
                    speedBonus = m_21172_(Attributes.f_22279_) / 3D;
                }
                else if (this.getHungerOf() < -3000){
                    if(!this.m_9236_().f_46443_){
                        this.m_147207_(new MobEffectInstance(MobEffects.f_19612_, 80, 2), this);
                    }
                    damageBonus = m_21172_(Attributes.f_22281_) / 3D;
                    speedBonus = m_21172_(Attributes.f_22279_) / 4D;
                }
                else if (this.getHungerOf() < -1000){
                    if(!this.m_9236_().f_46443_){
                        this.m_147207_(new MobEffectInstance(MobEffects.f_19612_, 80, 1), this);
                    }
                    damageBonus = m_21172_(Attributes.f_22281_) / 6D;
                    speedBonus = m_21172_(Attributes.f_22279_) / 5D;
                }
                else {
                    if(!this.m_9236_().f_46443_){
                        this.m_147207_(new MobEffectInstance(MobEffects.f_19612_, 80, 0), this);
                    }
                    damageBonus = m_21172_(Attributes.f_22281_) / 10D;
                    speedBonus = m_21172_(Attributes.f_22279_) / 6D;
                }
                Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22118_(new AttributeModifier(HUNGER_ATTACK_DAMAGE_MODIFIER_UUID, "Armor armor", damageBonus, AttributeModifier.Operation.ADDITION));
                Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(HUNGER_MOVEMENT_SPEED_MODIFIER_UUID, "Armor movement speed", speedBonus, AttributeModifier.Operation.ADDITION));
            }
        }

        // Bubble particles show while m_20070_() holds, only on the side where m_5776_() is true.
        if(this.m_20070_() && this.m_6084_()){
            for (int i = 0; i < 5; ++i) {
                if(this.m_9236_().m_5776_()){
                    this.m_9236_().m_7106_(BravirenVillageParticleTypes.GEMSTONE_BUBBLE.get(), this.m_20208_(0.8D), this.m_20187_(), this.m_20262_(0.8D), 0, 0, 0);
                }
            }
        }

        // The armor phase starts when m_21223_() falls below half of m_21233_() with no armor
        // countdown running. It plays a sound, may set the level data flag through m_5565_(true),
        // and on the server enables armor with 20-tick armor and animation counters. It also
        // spawns a display particle unless m_20145_() holds.
        boolean health = this.m_21223_() < this.m_21233_() / 2.0F;
        if(health && getArmorTick() <= 0 && !this.isArmor() && this.m_6084_()){
            if(!this.m_20067_())
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_ARMOR, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            // The flag is set only when neither m_46471_() nor m_46470_() holds and game rule
            // f_46150_ is on.
            if(!this.m_9236_().m_46471_() && !this.m_9236_().m_46470_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46150_))
                this.m_9236_().m_6106_().m_5565_(true);
            if(!this.m_9236_().m_5776_()){
                this.setArmor(true);
                this.setArmorTick(20);
                this.setAnimTick(20);
                this.setAnimationState("armor");
            }
            if(this.m_9236_() instanceof ServerLevel serverWorld) {
                if(!this.m_20145_()){
                    serverWorld.m_8767_(BravirenVillageParticleTypes.GEMSTONE_SCALE_ARMOR_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                }
            }
        }
        // The armor ends only when back at or above half, with the countdown done, alive and with
        // no target. An armored boss that keeps a target stays armored even after healing.
        if(!health && getArmorTick() <= 0 && this.isArmor() && this.m_6084_() && this.m_5448_() == null && !this.m_9236_().m_5776_()){
            this.setArmor(false);
        }
        if(getArmorTick() > 0 && this.m_6084_()){
            ParticlesUse.WaterSpiral(this);
        }

        // Runs after the checks above, so the phase start that sets 20 in this call is already
        // seen as 19 on the next one.
        if(!this.m_9236_().m_5776_()) {
            this.setArmorTick(Math.max(0, this.getArmorTick() - 1));
        }

        // Every 60 ticks, each non-allied boat within 16 blocks in the inflated box is broken up.
        // The boat's item is dropped, a ChestBoat also drops each slot's stack, and the boat
        // entity is removed.
        if (this.f_19797_ % 60 == 0 && this.m_6084_()) {
            List<Boat> lists = this.m_9236_().m_45976_(Boat.class, this.m_20191_().m_82377_(15.0D, 15.0D, 15.0D));
            for (Boat boat : lists) {
                if(!this.m_7307_(boat)){
                    if(!(this.m_20270_(boat) > 16D)){
                        this.m_19998_(boat.m_38369_());
                        if (boat instanceof ChestBoat chestBoat) {
                            for (int i = 0; i < chestBoat.m_6643_(); i++) {
                                this.m_19983_(chestBoat.m_8016_(i));
                            }
                        }
                        boat.m_146870_();
                    }
                }
            }
        }

        // Difficulty-adjusted cast level used by all spells below: base + 1 on HARD, base on
        // NORMAL, base - 1 otherwise.
        int spellLevel = this.getSpellLevel() - 1;
        if(this.m_9236_().m_46791_() == Difficulty.NORMAL){
            spellLevel = this.getSpellLevel();
        }
        else if(this.m_9236_().m_46791_() == Difficulty.HARD){
            spellLevel = this.getSpellLevel() + 1;
        }

        // Once the shoot counter reaches the breath cooldown in ticks (6 s gives 120) and
        // spellNeed agrees, a coin flip chooses breath (animation 15) or whirlpool (animation 20).
        // Both reset the counter, start a 20-tick use counter and set a 30-tick spell tick.
        if(this.getShootTick() >= (int)(OtherMainConfig.GemstoneMalignasaurBreathCooldown * 20D) && this.spellNeed(0, 24, 1, true)){
            if(this.m_9236_().m_213780_().m_188501_() > 0.5F) {
                if(!this.m_9236_().m_5776_()){
                    this.setShootTick(0);
                    this.setShootUseTick(20);
                    this.setAnimTick(15);
                    this.setSpellTick(30);
                    this.setAnimationState("breath");
                }
            }
            else{
                if(!this.m_9236_().m_5776_()){
                    this.setShootTick(0);
                    this.setShootUseTick(20);
                    this.setAnimTick(20);
                    this.setSpellTick(30);
                    this.setAnimationState("whirlpool");
                }
            }
        }
        // The use counter is set to 20 and decremented in the same call, so the value 10 is seen
        // ten calls after the cast starts. The animation state then chooses which spell runs,
        // aimed at the current target, or at itself when there is none.
        if(this.getShootUseTick() == 10 && this.m_6084_()){
            LivingEntity livingEntity = this;
            if(this.m_5448_() != null){
                livingEntity = this.m_5448_();
            }
            if(this.m_20088_().m_135370_(ANIM_STATE) == this.getAnimationState("breath")){
                OtherSpellList.OceanCurrentBreath(spellLevel, this, livingEntity).spellUse();
            }
            else{
                OtherSpellList.Whirlpool(spellLevel, this, livingEntity).spellUse();
            }
        }

        // Control cast: the same gate but with 48 as spellNeed's second argument and false as its
        // last. It sets an 18-tick use counter, so AsphyxiaControl fires seven calls later when
        // the counter reads 10. The sound plays on both sides, unlike the data updates.
        if(this.getControlTick() >= (int)(OtherMainConfig.GemstoneMalignasaurControlCooldown * 20D) && this.spellNeed(0, 48, 1, false)){
            if(!this.m_9236_().m_5776_()){
                this.setControlTick(0);
                this.setControlUseTick(18);
                this.setAnimTick(20);
                this.setSpellTick(25);
                this.setAnimationState("control");
            }
            if(!this.m_20067_())
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_CONTROL, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        if(this.getControlUseTick() == 10 && this.m_6084_()){
            OtherSpellList.AsphyxiaControl(spellLevel, this, this).spellUse();
        }

        // Angry cast: a coin flip chooses deter (40-tick animation, 50-tick spell tick, particles
        // above head1 and a sound) or bomb (20 and 25, no sound). In both cases the 20-tick use
        // counter triggers the spell at 15, five calls after the cast.
        if(this.getAngryTick() >= (int)(OtherMainConfig.GemstoneMalignasaurAngrySpellCooldown * 20D) && this.spellNeed(0, 24, 1, true)){
            if(this.m_9236_().m_213780_().m_188501_() > 0.5F) {
                if(!this.m_9236_().m_5776_()){
                    this.setAngryTick(0);
                    this.setAngryUseTick(20);
                    this.setAnimTick(40);
                    this.setSpellTick(50);
                    this.setAnimationState("deter");
                }
                if(this.m_9236_() instanceof ServerLevel serverWorld && head1 != null){
                    serverWorld.m_8767_(BravirenVillageParticleTypes.OCEAN_DRAGON_DETERRENCE.get(), head1.m_20208_(0.2D), head1.m_20187_() + 3D, head1.m_20262_(0.2D), 4, 0.0D, 0.0D, 0.0D, 0.0D);
                }
                if(!this.m_20067_())
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_DETER, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            else{
                if(!this.m_9236_().m_5776_()){
                    this.setAngryTick(0);
                    this.setAngryUseTick(20);
                    this.setAnimTick(20);
                    this.setSpellTick(25);
                    this.setAnimationState("bomb");
                }
            }
        }
        // Any state other than "bomb" runs OceanDragonDeterrence, so this relies on the animation
        // state still being the one set by the cast five calls earlier.
        if(this.getAngryUseTick() == 15 && this.m_6084_()){
            if(this.m_20088_().m_135370_(ANIM_STATE) == this.getAnimationState("bomb")){
                OtherSpellList.MalignasaurBomb(spellLevel, this, this).spellUse();
            }
            else{
                OtherSpellList.OceanDragonDeterrence(spellLevel, this, this).spellUse();
            }
        }
        // All counters advance after the checks above. Cooldown counters climb by one and are
        // clamped at their limit in ticks, so the >= gates see exactly that limit while waiting.
        // Use and spell counters drop by one and are floored at 0.
        if(!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
            this.setShootTick(Math.min((int)(OtherMainConfig.GemstoneMalignasaurBreathCooldown * 20D), this.getShootTick() + 1));
            this.setShootUseTick(Math.max(0, this.getShootUseTick() - 1));
            this.setControlTick(Math.min((int)(OtherMainConfig.GemstoneMalignasaurControlCooldown * 20D), this.getControlTick() + 1));
            this.setControlUseTick(Math.max(0, this.getControlUseTick() - 1));
            this.setAngryTick(Math.min((int)(OtherMainConfig.GemstoneMalignasaurAngrySpellCooldown * 20D), this.getAngryTick() + 1));
            this.setAngryUseTick(Math.max(0, this.getAngryUseTick() - 1));
        }
    }

    /**
     * Frightens weaker nearby creatures. Each living entity other than this one in the box
     * inflated by 32 gets ABACK and f_19597_ for 240 ticks if it passes all checks. It must be
     * attackable by AttackFind, its type must not be immune, it must lack ABUNDANT_COURAGE and
     * RAMPANT, and its m_21223_() must be at most this one's divided by 1.5: with 300, targets at
     * 200 or less qualify.
     */
    public boolean addAback() {
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(32D, 32D, 32D));
        double maxDistance = Double.MAX_VALUE;
        for (LivingEntity entityLiving2 : list) {
            if (entityLiving2 != null) {
                if (entityLiving2 != this) {
                    if(!(this.m_20280_(entityLiving2) > maxDistance)){
                        if(!AttackFind.FindCanNotAttack(this, entityLiving2)){
                            if(!EntityAndItemFind.isAbackAwayImmune(entityLiving2.m_6095_())){
                                if(!(entityLiving2.m_21223_() > this.m_21223_() / 1.5F)){
                                    if(!entityLiving2.m_21023_(BravirenVillageMobEffects.ABUNDANT_COURAGE.get())){
                                        if(!entityLiving2.m_21023_(BravirenVillageMobEffects.RAMPANT.get())){
                                            if(!entityLiving2.m_9236_().f_46443_){
                                                entityLiving2.m_147207_(new MobEffectInstance(BravirenMobEffects.ABACK.get(),240, 0), this);
                                                entityLiving2.m_147207_(new MobEffectInstance(MobEffects.f_19597_,240, 0), this);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Twenty-four particles rise around the body when f_46443_ is set. The method returns true
        // whatever was affected.
        if(this.m_9236_().f_46443_){
            for(int i = 0; i < 24; ++i) {
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.ABACK.get(), this.m_20208_(0.5D), this.m_20187_() + (double)(this.m_20206_() / 4.0F), this.m_20262_(0.5D), 0.0D, 0.02D, 0.0D);
            }
        }
        return true;
    }

    /**
     * Plays the sound for the stored attack type, then collects living entities near the main box
     * (inflated 0.75) and near each part in parts (inflated 1.35). It applies the hit, knockback
     * and effects to each, and finishes with a quake, a sweep and, for tail or type-4 attacks,
     * falling blocks under tail2.
     */
    public boolean trueHurt(MalignasaurPart[] parts){
        if(!this.m_20067_()){
            if(this.getAttackUse() == 1){
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_HEAD, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            else if(this.getAttackUse() == 2){
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            else if(this.getAttackUse() == 3){
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_TAIL, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            else if(this.getAttackUse() == 4){
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        // levels scales the type-4 hit as 8, 16 or 24 across easy, normal and hard. levelsJump is
        // the jump config minus one, equal to it or plus one, and becomes the amplifier after a
        // further minus one.
        int levels = 1;
        int levelsJump = OtherMainConfig.GemstoneMalignasaurJumpAttackLevel - 1;
        if(this.m_9236_().m_46791_() == Difficulty.NORMAL){
            levels = 2;
            levelsJump = OtherMainConfig.GemstoneMalignasaurJumpAttackLevel;
        }
        else if(this.m_9236_().m_46791_() == Difficulty.HARD){
            levels = 3;
            levelsJump = OtherMainConfig.GemstoneMalignasaurJumpAttackLevel + 1;
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82377_(0.75D, 0.75D, 0.75D));
        for(MalignasaurPart part : parts){
            List<LivingEntity> add = this.m_9236_().m_45976_(LivingEntity.class, part.m_20191_().m_82377_(1.35D, 1.35D, 1.35D));
            list.addAll(add);
        }
        for (LivingEntity entityLiving2 : list) {
            if(entityLiving2 != null){
                if(!AttackFind.FindCanNotAttack(this, entityLiving2)){
                    if(this.m_142582_(entityLiving2)){
                        // Another malignasaur or malialosaur is skipped unless it targets this
                        // boss or this boss targets it, so herd members not in the fight are
                        // spared.
                        if(!(entityLiving2 instanceof MalignasaurEntity && (((MalignasaurEntity) entityLiving2).m_5448_() != this && this.m_5448_() != entityLiving2))){
                            if(!(entityLiving2 instanceof MalialosaurEntity && (((MalialosaurEntity) entityLiving2).m_5448_() != this && this.m_5448_() != entityLiving2))){
                                double d6 = 0;
                                if(entityLiving2.m_21051_(Attributes.f_22278_) != null)
                                    d6 = entityLiving2.m_21133_(Attributes.f_22278_);
                                // Knockback resistance shrinks the pull: 0 gives a factor of 1.3,
                                // 0.5 gives 0.8, and 1 or more bottoms out at 0.3.
                                double mass = Math.max(0.3D, 1.3D - d6);
                                AttackFind.attackBegin(this, entityLiving2);
                                boolean hit = false;
                                // attackUse picks the multipliers passed to
                                // AttackFind.attackAfter: 1 is head, 2 is bite, 3 is tail and 4 is
                                // the jump slam with levels * 8 as its last argument. Any other
                                // value leaves hit false, so nothing further is applied.
                                if(this.getAttackUse() == 1){
                                    hit = AttackFind.attackAfter(this, entityLiving2, 1.0F, 0.5F, false, 0.0F);
                                }
                                else if(this.getAttackUse() == 2){
                                    hit = AttackFind.attackAfter(this, entityLiving2, 1.0F, 1.5F, false, 0.0F);
                                }
                                else if(this.getAttackUse() == 3){
                                    hit = AttackFind.attackAfter(this, entityLiving2, 1.0F, 1.0F, false, 0.0F);
                                }
                                else if(this.getAttackUse() == 4){
                                    hit = AttackFind.attackAfter(this, entityLiving2, 0.0F, 0.5F, true, levels * 8);
                                }
                                if(hit){
                                    if(this.getAttackUse() == 1){
                                        if(!entityLiving2.m_9236_().f_46443_){
                                            entityLiving2.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(), 60, 0), this);
                                        }
                                    }
                                    if(this.getAttackUse() == 3){
                                        if(!EntityAndItemFind.isNoSpecialKnockback(entityLiving2.m_6095_())){
                                            // Tail hits move the victim away from the boss by 0.2
                                            // times the offset times mass. A victim 5 blocks east
                                            // with mass 1.3 gains 1.3 east. Only entities that
                                            // Main counts as small, medium or large get this push,
                                            // though the m_147240_ knockback after it applies to
                                            // all.
                                            double m2 = -(this.m_20185_() - entityLiving2.m_20185_()) * 0.2D * mass;
                                            double m3 = -(this.m_20186_() - entityLiving2.m_20186_()) * 0.2D * mass;
                                            double m4 = -(this.m_20189_() - entityLiving2.m_20189_()) * 0.2D * mass;
                                            if(Main.mobSizeSmall(entityLiving2) || Main.mobSizeMedium(entityLiving2) || Main.mobSizeLarge(entityLiving2)){
                                                entityLiving2.m_20256_(entityLiving2.m_20184_().m_82520_(m2, m3, m4));
                                            }

                                        }
                                        entityLiving2.m_147240_(0.8D, (double)Mth.m_14031_(this.m_146908_() * 0.08F), (double)(-Mth.m_14089_(this.m_146908_() * 0.08F)));
                                    }
                                    // A running jump counter adds effects f_19613_ and f_19597_
                                    // and then resets the counter where m_5776_() is false. On
                                    // that side the first entity hit uses the jump bonus up, and
                                    // later entities in the same loop do not get it.
                                    if(this.getJumpUseTick() > 0){
                                        if(!entityLiving2.m_9236_().f_46443_){
                                            entityLiving2.m_147207_(new MobEffectInstance(MobEffects.f_19613_,60, levelsJump - 1), this);
                                            entityLiving2.m_147207_(new MobEffectInstance(MobEffects.f_19597_,60, levelsJump - 1), this);
                                        }
                                        if(!this.m_9236_().m_5776_()){
                                            this.setJumpUseTick(0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Tail and type-4 attacks give QUAKE for 20 ticks, with particles and icon off, to every
        // other living entity in the 16-block inflated box.
        if(this.getAttackUse() == 3 || this.getAttackUse() == 4){
            List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16D, 16D, 16D));
            for (LivingEntity livingEntity : listShake) {
                if (livingEntity != null) {
                    if (livingEntity != this) {
                        if(!(this.m_20280_(livingEntity) > Double.MAX_VALUE)){
                            if(!livingEntity.m_9236_().m_5776_()){
                                livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                            }
                        }
                    }
                }
            }
        }
        Main.sweepAttack(this);
        if(this.m_9236_() instanceof ServerLevel serverWorld && (this.getAttackUse() == 3 || this.getAttackUse() == 4) && tail2 != null) {
            // The box is centred one block below tail2 with horizontal size Main.mobWidth(tail2) /
            // 2 + 2 and zero height. Each block position it covers is handed to
            // Main.spawnFallingBlockByPos.
            AABB aabb = AABB.m_165882_(new Vec3(tail2.m_20185_(), tail2.m_20186_() - 1D, tail2.m_20189_()), (double)(Main.mobWidth(tail2) / 2.0F) + 2D, 0.0D, (double)(Main.mobWidth(tail2) / 2.0F) + 2D);
            for (BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                Main.spawnFallingBlockByPos(serverWorld, blockpos);
            }
        }
        return true;
    }

    /**
     * The attack counter must have fallen to minus the cooldown in ticks (1.5 s means -30) with no
     * special action running. The roll 0..29 picks headAttack1 for 21..29, headAttack2 for 0..9
     * and headAttack3 for 10..20. It returns true once the gate passes even where m_5776_() is
     * true and nothing is set, and m_7327_ and doHurtTargetTail below follow the same pattern with
     * attackUse 2 and 3.
     */
    public boolean doHurtTargetHead(LivingEntity target){
        if(this.getAttackTick() <= -(int)(OtherMainConfig.GemstoneMalignasaurMeleeAttackCooldown * 20D) && !this.specialAction()){
            if(!this.m_9236_().m_5776_()){
                this.setAttackTick(20);
                this.setAnimTick(20);
                this.setAttackUse(1);
                int attackInt = this.m_217043_().m_188503_(30);
                if(attackInt > 20){
                    this.setAnimationState("headAttack1");
                }
                else if(attackInt < 10){
                    this.setAnimationState("headAttack2");
                }
                else{
                    this.setAnimationState("headAttack3");
                }
            }
            return true;
        }
        return false;
    }

    public boolean m_7327_(Entity entity) {
        if(this.getAttackTick() <= -(int)(OtherMainConfig.GemstoneMalignasaurMeleeAttackCooldown * 20D) && !this.specialAction()){
            if(!this.m_9236_().m_5776_()){
                this.setAttackTick(20);
                this.setAnimTick(20);
                this.setAttackUse(2);
                int attackInt = this.m_217043_().m_188503_(30);
                if(attackInt > 20){
                    this.setAnimationState("attack1");
                }
                else if(attackInt < 10){
                    this.setAnimationState("attack2");
                }
                else{
                    this.setAnimationState("attack3");
                }
            }
            return true;
        }
        return false;
    }

    public boolean doHurtTargetTail(LivingEntity target){
        if(this.getAttackTick() <= -(int)(OtherMainConfig.GemstoneMalignasaurMeleeAttackCooldown * 20D) && !this.specialAction()){
            if(!this.m_9236_().m_5776_()){
                this.setAttackTick(20);
                this.setAnimTick(20);
                this.setAttackUse(3);
                int attackInt = this.m_217043_().m_188503_(30);
                if(attackInt > 20){
                    this.setAnimationState("tailAttack1");
                }
                else if(attackInt < 10){
                    this.setAnimationState("tailAttack2");
                }
                else{
                    this.setAnimationState("tailAttack3");
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Feeding: after the parent's handling, hunger rises by 40 per point of the entity's
     * m_21233_(), truncated to int. A 20-point entity adds 800, taking a counter at -500 back to
     * 300.
     */
    public void m_5993_(Entity targetEntity, int lastHurtTicks, DamageSource damageSource) {
        super.m_5993_(targetEntity, lastHurtTicks, damageSource);
        if(targetEntity instanceof LivingEntity){
            if(!this.m_9236_().m_5776_()){
                this.setHungerOf(this.getHungerOf() + (int)(((LivingEntity) targetEntity).m_21233_() * 40));
            }
        }
    }

    /**
     * Refuses all damage during the intro and for about 100 calls after it ends. When
     * MagicResistance applies, it also refuses damage caused by itself or delivered by its own
     * breath, whirlpool or area cloud. Any source in the listed tags or types is refused as well.
     */
    @Override
    public boolean m_6673_(DamageSource source) {
        if(this.start > -100){
            return true;
        }
        if(EntityAndItemFind.MagicResistance(source) && (source.m_7639_() == this || source.m_7640_() instanceof OceanCurrentBreathEntity && ((OceanCurrentBreathEntity) source.m_7640_()).m_19749_() == this || source.m_7640_() instanceof WhirlpoolEntity && ((WhirlpoolEntity) source.m_7640_()).m_19749_() == this || source.m_7640_() instanceof AreaEffectCloud && ((AreaEffectCloud)source.m_7640_()).m_19749_() == this)){
            return true;
        }
        if(!source.m_269533_(DamageTypeTags.f_268549_) && !source.m_269533_(DamageTypeTags.f_268581_) && !source.m_276093_(DamageTypes.f_268752_) && !source.m_276093_(DamageTypes.f_268613_) && !source.m_276093_(DamageTypes.f_268585_) && !source.m_276093_(DamageTypes.f_268441_) && !source.m_276093_(DamageTypes.f_268440_) && !source.m_276093_(DamageTypes.f_268469_) && !source.m_276093_(DamageTypes.f_268434_)){
            // When not armored, damage without the f_268738_ tag is refused while the armor
            // countdown runs, and type f_268612_ is refused outright. Everything else goes to the
            // parent.
            if(!isArmor()){
                if(getArmorTick() > 0 && !source.m_269533_(DamageTypeTags.f_268738_)){
                    return true;
                }
                if(source.m_276093_(DamageTypes.f_268613_) || source.m_276093_(DamageTypes.f_268612_) || source.m_276093_(DamageTypes.f_268440_)){
                    return true;
                }
            }
            return super.m_6673_(source);
        }
        else{
            return true;
        }
    }

    /**
     * Sources that m_6673_ refuses go straight to the parent unchanged. Hits of 4 or less are
     * dropped entirely, before any scaling or tough bookkeeping.
     */
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if(this.m_6673_(damagesource)){
            return super.m_6469_(damagesource, amount);
        }
        if(amount <= 4.0F){
            return false;
        }
        float amountTrue = amount;
        double amountArmor = amountTrue;
        // Hunger tiers soften hits: below -10000 a hit is divided by 3, below -6000 by 2, below
        // -3000 by 1.5, below -1000 by 1.25 and below 0 by 1.05. At hunger -4000 a 30-point hit
        // becomes 20.
        if(getHungerOf() < -10000){
            amountArmor = amountTrue / 3F;
        }
        else if (getHungerOf() < -6000){
            amountArmor = amountTrue / 2F;
        }
        else if (getHungerOf() < -3000){
            amountArmor = amountTrue / 1.5F;
        }
        else if (getHungerOf() < -1000){
            amountArmor = amountTrue / 1.25F;
        }
        else if (getHungerOf() < 0){
            amountArmor = amountTrue / 1.05F;
        }
        if(!this.isArmor()){
            if(getArmorTick() > 0 && !damagesource.m_269533_(DamageTypeTags.f_268738_)){
                return false;
            }
            // When not armored, an untagged hit no larger than ten times the break cap cannot take
            // the entity below a third of m_21233_(). With 348 max and 150 current, the floor is
            // 116 and a 60-point hit is cut to 34.
            if(this.m_21223_() - amountArmor < this.m_21233_() / 3.0f && !damagesource.m_269533_(DamageTypeTags.f_268738_)){
                if(amountArmor <= OtherMainConfig.GemstoneMalignasaurBreakFakeDamageCap  * 10D){
                    if(this.m_21223_() - this.m_21233_() / 3.0f < amountArmor){
                        amountArmor = (this.m_21223_() - this.m_21233_() / 3.0f);
                    }
                }
            }
        }
        // When armored, type f_268515_ is recomputed as half the raw amount, discarding the hunger
        // scaling. An amount up to three times m_21233_() cannot push below one fifteenth while
        // above one tenth: with 348 max (floor 23.2) and 40 current, a 30-point hit becomes 16.8.
        if(this.isArmor()){
            if(damagesource.m_276093_(DamageTypes.f_268515_)){
                amountArmor = amountTrue / 2F;
            }
            if(amountArmor <= this.m_21233_() * 3F){
                if(this.m_21223_() > this.m_21233_() / 10F){
                    if(this.m_21223_() - amountArmor < this.m_21233_() / 15.0f){
                        float amount1 = (this.m_21223_() - this.m_21233_() / 15.0f);
                        if(amount1 < amountArmor){
                            amountArmor = amount1;
                        }
                    }
                }
            }
            // Untagged armored hits between FakeDamageCap and BreakFakeDamageCap are cut down to
            // FakeDamageCap. Anything larger than the break cap passes through uncapped.
            if(!damagesource.m_269533_(DamageTypeTags.f_268738_)){
                if(amountArmor > OtherMainConfig.GemstoneMalignasaurFakeDamageCap){
                    if(amountArmor <= OtherMainConfig.GemstoneMalignasaurBreakFakeDamageCap){
                        amountArmor = OtherMainConfig.GemstoneMalignasaurFakeDamageCap;
                    }
                }
            }
        }
        // The tough comparison uses the raw amount, not the scaled one. A hit is refused while
        // tough unless it exceeds the previous raw hit times the multiple or carries f_268738_.
        if(!damagesource.m_269533_(DamageTypeTags.f_268738_) && this.isTough() && amount <= this.getToughDamage() * OtherMainConfig.GemstoneMalignasaurBreakHurtCooldownMultiple){
            return false;
        }
        // The raw amount is recorded and the tough countdown restarted before the parent runs, so
        // both update whatever the parent returns. The countdown is the hurt cooldown in ticks
        // times 0.5, 1 or 1.5 by difficulty: a 1 s cooldown gives 30 on HARD.
        if(!this.m_9236_().m_5776_()){
            this.setToughDamage(amount);
        }
        double toughBase = OtherMainConfig.GemstoneMalignasaurHurtCooldown * 20D;
        float toughMultiple = 0.5F;
        if(this.m_9236_().m_46791_() == Difficulty.NORMAL){
            toughMultiple = 1.0F;
        }
        else if(this.m_9236_().m_46791_() == Difficulty.HARD){
            toughMultiple = 1.5F;
        }
        if(!this.m_9236_().m_5776_()){
            this.setToughTick((int) (toughBase * toughMultiple));
        }
        return super.m_6469_(damagesource, (float) amountArmor);
    }

    /**
     * Refuses ABACK, f_19620_, MALIGNASAUR_ASPHYXIA and OCEAN_DRAGON_DETERRENCE. Without this, its
     * own addAback, control and deterrence spells could affect it.
     */
    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        if(effect.m_19544_() == BravirenMobEffects.ABACK.get() ||
                effect.m_19544_() == MobEffects.f_19620_ ||
                effect.m_19544_() == BravirenVillageMobEffects.MALIGNASAUR_ASPHYXIA.get() ||
                effect.m_19544_() == BravirenVillageMobEffects.OCEAN_DRAGON_DETERRENCE.get()){
            return false;
        }
        return super.m_7301_(effect);
    }

    /**
     * Receives the 67 and 68 events sent from m_8119_. Any other id goes to the parent.
     */
    @Override
    public void m_7822_(byte id) {
        if (id == (byte)67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (id == (byte) 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * The first call sets a 40-tick "dead" animation where m_5776_() is false. Each call advances
     * f_20919_ and stops three animation states, and at 40 the entity is removed with m_142687_
     * unless m_213877_() already holds.
     */
    public void m_6153_() {
        if(this.f_20919_ <= 0){
            if(!this.m_9236_().m_5776_()){
                this.setAnimTick(40);
                this.setAnimationState("dead");
            }
        }
        ++this.f_20919_;
        this.jumpAnimationState.m_216973_();
        this.armorAnimationState.m_216973_();
        this.controlAnimationState.m_216973_();
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        }
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    /**
     * Draws a new value from PERSISTENT_ANGER_TIME with this entity's random source.
     */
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

    /**
     * Delegates to getBreedOffspring, which returns a fresh GemstoneMalignasaurEntity from the
     * registered type.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob mob) {
        return getBreedOffspring(serverLevel, mob);
    }
}
