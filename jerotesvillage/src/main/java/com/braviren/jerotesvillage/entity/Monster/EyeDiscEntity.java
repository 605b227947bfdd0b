/*
 * Defines a flying monster that attacks from range by casting the EyeDiscShoot spell at its own
 * level. The ranged goal leads to m_6504_, which copies spellLevel into the synced SPELL_LEVEL_OF,
 * starts a SHOOT_TICK cooldown on the side where m_5776_ is false, and casts the spell. m_8107_
 * counts that cooldown down once per call and clears it when the mob has no target and m_5912_ is
 * false. It also mirrors the f_19610_ effect into the synced BLIND flag, and BLIND turns off the
 * one-sixth cut to magic damage in m_6469_. All three synced values and spellLevel are saved and
 * loaded by tag name.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.goal.EyeDiscRangedAttackGoal;
import com.braviren.jerotesvillage.goal.HighNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellList;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EyeDiscEntity extends Monster implements RangedAttackMob, BravirenEntity, SpellUseEntity {

    /**
     * Synced flag kept equal to whether the f_19610_ effect is active, set in m_8107_; while it is
     * true, m_6469_ takes magic damage at the full amount.
     */
    private static final EntityDataAccessor<Boolean> BLIND = SynchedEntityData.m_135353_(EyeDiscEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Synced copy of spellLevel that starts at 2; it is refreshed each time m_6504_ runs and is
     * loaded from SpellLevelOf.
     */
    private static final EntityDataAccessor<Integer> SPELL_LEVEL_OF = SynchedEntityData.m_135353_(EyeDiscEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced cooldown in ticks, started by m_6504_ and lowered by one per m_8107_ call down to 0.
     */
    private static final EntityDataAccessor<Integer> SHOOT_TICK = SynchedEntityData.m_135353_(EyeDiscEntity.class, EntityDataSerializers.f_135028_);

    public EyeDiscEntity(EntityType<? extends EyeDiscEntity> entityType, Level level) {
        super((EntityType<? extends Monster>) entityType, level);
        this.m_274367_(2.6F);
        this.f_21364_ = 20;
        // This flying move control pairs with the FlyingPathNavigation returned by m_6037_.
        this.f_21342_ = new FlyingMoveControl(this, 3, true);
    }

    @Override
    public boolean isBravirenFlyingMob() {
        return true;
    }

    @Override
    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new EyeDiscRangedAttackGoal(this, 1.5D, 2, 36.0F));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, LivingEntity.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8D, 20){
            // Picks a stroll destination up to 16 blocks away on each axis, the vertical axis
            // included.
            protected Vec3 m_7037_() {
                RandomSource random = EyeDiscEntity.this.m_217043_();
                // Each axis maps a random float r to (r * 2 - 1) * 16, so r = 0.75 moves the
                // target 8 blocks in the positive direction and r = 0.25 moves it 8 blocks in the
                // negative direction.
                double dir_x = EyeDiscEntity.this.m_20185_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 16.0F);
                double dir_y = EyeDiscEntity.this.m_20186_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 16.0F);
                double dir_z = EyeDiscEntity.this.m_20189_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 16.0F);
                return new Vec3(dir_x, dir_y, dir_z);
            }
        });
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The priority 1 retaliation goal outranks these four priority 2 searches, which cover
        // players, SecondRounderEntity, AbstractVillager and IronGolem.
        this.f_21346_.m_25352_(2, new HighNearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(2, new HighNearestAttackableTargetGoal<>(this, SecondRounderEntity.class, false));
        this.f_21346_.m_25352_(2, new HighNearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(2, new HighNearestAttackableTargetGoal<>(this, IronGolem.class, false));
    }

    /**
     * Fires one spell at livingEntity; SPELL_LEVEL_OF is refreshed first so the synced level
     * matches the level the spell is built with.
     */
    public void m_6504_(LivingEntity livingEntity, float v) {
        this.setSpellLevelOf(this.getSpellLevel());
        if (!this.m_9236_().m_5776_()){
            // The cooldown grows by 50 ticks per level: the default level 2 gives 60 + 2 * 50 =
            // 160 ticks, and level 0 gives 60.
            this.setShootTick(60 + this.getSpellLevel() * 50);
        }
        // The spell is built and used on whichever side calls this method, at the level held in
        // spellLevel.
        OtherSpellList.EyeDiscShoot(getSpellLevel(), this, livingEntity)
            .spellUse();
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.15D);
        builder = builder.m_22268_(Attributes.f_22280_, 1.15D);
        builder = builder.m_22268_(Attributes.f_22276_, 32D);
        builder = builder.m_22268_(Attributes.f_22281_, 4D);
        builder = builder.m_22268_(Attributes.f_22277_, 48D);
        return builder;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.EYE_DISC_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.EYE_DISC_DEATH;
    }

    protected float m_6121_() {
        return 1F;
    }

    /**
     * Sources tagged f_268549_ always return true here; every other source is decided by the
     * parent.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if (damageSource.m_269533_(DamageTypeTags.f_268549_))
            return true;
        return super.m_6673_(damageSource);
    }

    /**
     * Returns 1.125 for every pose and size.
     */
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        return 1.125F;
    }

    /**
     * Damage passes through unchanged when m_6673_ accepts the source. Otherwise a source matched
     * by EntityAndItemFind.MagicResistance is cut to one sixth unless the mob is blind, so 12
     * damage lands as 2 while the mob can see and as 12 while it is blind.
     */
    public boolean m_6469_(DamageSource damagesource, float amount){
        if (this.m_6673_(damagesource))
            return super.m_6469_(damagesource, amount);
        if (EntityAndItemFind.MagicResistance(damagesource) && !this.isBlind())
            return super.m_6469_(damagesource, amount / 6);
        return super.m_6469_(damagesource, amount);
    }

    /**
     * This is plain server state, not synced. Clients read the level through SPELL_LEVEL_OF
     * instead. It is saved as "SpellLevel", and a missing tag keeps 2.
     */
    public int spellLevel = 2;

    public int getSpellLevel() {
        return this.spellLevel;
    }

    public boolean isBlind() {
        return this.m_20088_().m_135370_(BLIND);
    }

    public void setBlind(boolean blind) {
        this.m_20088_().m_135381_(BLIND, blind);
    }

    public int getSpellLevelOf() {
        return this.m_20088_().m_135370_(SPELL_LEVEL_OF);
    }

    public void setSpellLevelOf(int spellLevelOf) {
        this.m_20088_().m_135381_(SPELL_LEVEL_OF, spellLevelOf);
    }

    public int getShootTick() {
        return this.m_20088_().m_135370_(SHOOT_TICK);
    }

    public void setShootTick(int shootTick) {
        this.m_20088_().m_135381_(SHOOT_TICK, shootTick);
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("ShootTick", getShootTick());
        compoundTag.m_128379_("IsBlind", this.isBlind());
        compoundTag.m_128405_("SpellLevelOf", this.getSpellLevelOf());
    }

    /**
     * Tags that are missing read as 0 or false, so old saves load with no cooldown and not blind;
     * a missing SpellLevel keeps the default.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        this.setShootTick(compoundTag.m_128451_("ShootTick"));
        this.setBlind(compoundTag.m_128471_("IsBlind"));
        this.setSpellLevelOf(compoundTag.m_128451_("SpellLevelOf"));
    }

    /**
     * Registers the synced defaults after the parent's; SPELL_LEVEL_OF starts at 2 to match
     * spellLevel, BLIND starts false and SHOOT_TICK starts at 0.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(BLIND, false);
        this.m_20088_().m_135372_(SPELL_LEVEL_OF, 2);
        this.m_20088_().m_135372_(SHOOT_TICK, 0);
    }

    /**
     * When BLIND changes, m_6210_ is called before the parent handles the update.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (BLIND.equals(entityDataAccessor))
            this.m_6210_();
        super.m_7350_(entityDataAccessor);
    }

    public void m_8107_(){
        super.m_8107_();
        // When the level's f_46443_ flag is set, each call spawns 13 EYE_DISC particles with zero
        // motion.
        if (this.m_9236_().f_46443_)
        for (int i = 0; i < 13; ++i) {
            this.m_9236_().m_7106_(
                    BravirenVillageParticleTypes.EYE_DISC.get(),
                    this.m_20208_(1),
                    this.m_20187_(),
                    this.m_20262_(1),
                    0,
                    0,
                    0);
        }
        // Drops the target when it is no longer alive, or when it is a Player for which m_7500_ or
        // m_5833_ returns true.
        if ((this.m_5448_() != null && !this.m_5448_().m_6084_()) || (this.m_5448_() != null && this.m_5448_() instanceof Player && (((Player)this.m_5448_()).m_7500_() || ((Player)this.m_5448_()).m_5833_())))this.m_6710_(null);


        // While a target exists and the persistent value jerotesvillage_eye_disc_shoot is
        // positive, the look control is aimed at the target with 360 as both turn limits.
        if (this.m_5448_() != null && this.getPersistentData().m_128459_("jerotesvillage_eye_disc_shoot") > 0){
            this.m_21563_().m_24960_(this.m_5448_(), 360, 360);
        }
        if (!this.m_9236_().m_5776_()) {
            // Counts the cooldown down by one and clamps it so it never goes below 0.
            this.setShootTick(Math.max(0, this.getShootTick() - 1));
            // With no target and m_5912_ false, the persistent shoot value is zeroed and then read
            // back into SHOOT_TICK. This resets the cooldown to 0 and stops the facing step above
            // on later calls.
            if (this.m_5448_() == null && !this.m_5912_()) {
                this.getPersistentData().m_128347_("jerotesvillage_eye_disc_shoot", 0);
                this.setShootTick((int)this.getPersistentData().m_128459_("jerotesvillage_eye_disc_shoot"));
            }
        }
        // These two checks keep BLIND equal to whether f_19610_ is active; each one writes only
        // when the two disagree, so the flag is not rewritten on every call.
        if (this.m_21023_(MobEffects.f_19610_) && !this.isBlind())
            this.setBlind(true);
        if (!this.m_21023_(MobEffects.f_19610_) && this.isBlind())
            this.setBlind(false);
    }
}
