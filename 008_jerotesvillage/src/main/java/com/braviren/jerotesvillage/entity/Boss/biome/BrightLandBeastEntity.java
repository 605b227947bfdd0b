/*
 * A large boss creature built on ArchnosedHornbeastEntity, with a boss bar, one attached back
 * part, a hurt-immunity window, a charged quake and a periodic fear effect on weaker creatures
 * nearby. Each m_8119_ call keeps the part attached, sends music start or stop events and counts
 * down the immunity window. m_8107_ runs the intro countdown and the attack and quake timers, and
 * fires trueHurt, earthQuake and addAback at fixed tick values. m_7327_ starts a melee swing that
 * trueHurt resolves ten ticks later. m_6469_ refills toughTick and toughDamage, which then gate
 * later hits.
 */
package com.braviren.jerotesvillage.entity.Boss.biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Animal.ArchnosedHornbeastEntity;
import com.braviren.jerotesvillage.entity.Part.BrightLandBeastPart;
import com.braviren.jerotesvillage.entity.in.BossEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.ShockEntity;
import com.braviren.jerotesvillage.entity.in.ToughEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.AACreativeClaw;

import java.util.List;

import javax.annotation.Nullable;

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
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.NotNull;

public class BrightLandBeastEntity extends ArchnosedHornbeastEntity implements ToughEntity, BossEntity, ShockEntity {
    /**
     * QUAKE_TICK counts down the quake in progress. It is set to 110 when a quake starts, and
     * stages trigger at 90, 20 and 10. While it is above 10, m_7023_ damps horizontal motion.
     * QUAKE_USE_TICK is the cooldown before the next quake may start.
     */
    private static final EntityDataAccessor<Integer> QUAKE_TICK = SynchedEntityData.m_135353_(BrightLandBeastEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> QUAKE_USE_TICK = SynchedEntityData.m_135353_(BrightLandBeastEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Players are added and removed in m_6457_ and m_6452_, progress is set in m_8024_ and the
     * name in m_6593_ and on load. The id is reassigned after load because this field is built in
     * the constructor, before saved data is read.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.RED, false);
    private BrightLandBeastPart back;
    /**
     * tough is 1 while toughTick is above zero and 0 otherwise. It is recomputed on every m_8119_
     * call, so writing it directly lasts at most one tick.
     */
    private int tough;
    /**
     * toughTick is a double because the HARD branch of m_6469_ multiplies by 1.5 and can produce a
     * fraction.
     */
    private double toughTick;
    /**
     * start is the intro countdown. A positive value counts down to 0, and at 0 the roar and
     * effect fire once. It then runs from -1 down to -100 and is parked at -101, which is also the
     * default and means no intro.
     */
    public int start = -101;
    /**
     * health1 is the health the bar shows during the intro. Each m_8024_ call moves it 1/60 of the
     * way toward m_21223_(). Example: from 1 toward 650, the first step gives 1 + 649/60 ≈ 11.8.
     */
    private float health1 = 1;
    /**
     * toughDamage is the amount of the last accepted hit. m_6469_ uses it as the threshold a new
     * hit must beat while tough.
     */
    private float toughDamage = 0;

    public BrightLandBeastEntity(EntityType<? extends BrightLandBeastEntity> type, Level level) {
        super(type, level);
        this.m_274367_(3.1F);
        this.f_21364_ = 400;

        // Sets 0.0F for each listed path type, including water and closed doors, so path finding
        // treats them all alike.
        this.m_21441_(BlockPathTypes.LEAVES, 0.0F);
        this.m_21441_(BlockPathTypes.FENCE, 0.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);

        // The part is created here so it exists from the start. It is rebuilt again after load and
        // whenever it goes missing or drifts too far.
        this.resetParts();
        // When enabled, the config values replace six of the createAttributes defaults. m_21153_
        // runs right after the first attribute is replaced, so it reads the new m_21233_() value.
        if(MainConfig.BossBaseAttributeCanUseConfig){
            this.m_21051_(Attributes.f_22276_).m_22100_(MainConfig.BrightLandBeastMaxHealth);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(MainConfig.BrightLandBeastMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(MainConfig.BrightLandBeastArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(MainConfig.BrightLandBeastMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(MainConfig.BrightLandBeastAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(MainConfig.BrightLandBeastKnockbackResistance);
        }

        // Only when level.f_46443_ is set does the entity add itself to BossBarEvent.BOSSES.
        if (level.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    @Override
    public int m_213860_() {
        return 300;
    }
    /**
     * The old part is discarded first so two parts never coexist. On a server level the new part
     * joins this entity's team, if there is one, before being linked back to this entity.
     */
    public void resetParts(){
        removeParts();
        this.back = new BrightLandBeastPart(this, 0, 0, 6, 7.25F, 3.1F, 1);

        if(this.m_9236_() instanceof ServerLevel serverLevel){
            PlayerTeam teams = (PlayerTeam)this.m_5647_();
            if (teams != null) {
                serverLevel.m_6188_().m_6546_(this.back.m_20149_(), teams);
            }
        }

        back.m_20359_(this);
        back.setParent(this);

    }
    /**
     * Called every tick from m_8119_ to keep the part in step with this entity.
     */
    public void updateParts() { BravirenVillageEntity.updatePart(back, this); }
    private void removeParts() {
        if (back != null) {
            back.m_142687_(RemovalReason.DISCARDED);
            back = null;
        }
    }
    /**
     * Removing the boss also discards its part, so no orphan part is left in the level.
     */
    public void m_142687_(@NotNull RemovalReason pReason) {
        this.removeParts();
        super.m_142687_(pReason);
    }

    public void m_6457_(ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        this.bossEvent.m_6543_(pPlayer);
    }

    public void m_6452_(ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        this.bossEvent.m_6539_(pPlayer);
    }

    /**
     * During the intro the bar shows the eased health1 value instead of the real ratio, so it
     * fills up over time. Once start is at or below zero it shows the true ratio.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        if(start>0){
            this.bossEvent.m_142711_(health1/this.m_21233_());
            health1=health1+(this.m_21223_()-health1)/60;
        }
        else
            this.bossEvent.m_142711_(this.m_21223_()/this.m_21233_());
    }

    /**
     * Defaults used when the config override is off. The f_22277_ value of 128 is never replaced
     * by the config.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 650);
        builder = builder.m_22268_(Attributes.f_22281_, 40);
        builder = builder.m_22268_(Attributes.f_22284_, 4);
        builder = builder.m_22268_(Attributes.f_22279_, 0.28);
        builder = builder.m_22268_(Attributes.f_22282_, 4);
        builder = builder.m_22268_(Attributes.f_22278_, 1);
        builder = builder.m_22268_(Attributes.f_22277_, 128);
        return builder;
    }
    @Nullable @Override protected SoundEvent m_7515_() { return BravirenVillageSounds.BRIGHT_LAND_BEAST_AMBIENT; }
    @Nullable @Override protected SoundEvent m_7975_(DamageSource p_21239_) { return BravirenVillageSounds.BRIGHT_LAND_BEAST_HURT; }
    @Nullable @Override protected SoundEvent m_5592_() { return BravirenVillageSounds.BRIGHT_LAND_BEAST_DEATH; }

    public void playRushSound() {
        this.m_5496_(BravirenVillageSounds.BRIGHT_LAND_BEAST_RUSH, 1.0F, 1.0F);
    }
    public void playWalkSound() {
        this.m_5496_(BravirenVillageSounds.BRIGHT_LAND_BEAST_WALK, 1.0F, 1.0F);
    }
    /**
     * Hits creatures in the bounding box grown by 2.5. A creature must be on the ground
     * (m_20096_), below this entity's m_20188_() height, not protected by either FindCanNotAttack
     * check, and sized small or medium. Another ArchnosedHornbeastEntity is hit only if one of the
     * two targets the other.
     */
    public void trampUse() {
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2.5, 2.5, 2.5D));
        for(LivingEntity shock:list){
            if(shock!=null
                    && !(this.m_20280_(shock)>Double.MAX_VALUE)
                    && !(shock.m_20186_()>=this.m_20188_())
                    && !BravirenVillageEntity.FindCanNotAttack(this, shock)
                    && !(this.m_269323_() != null && BravirenVillageEntity.FindCanNotAttack(m_269323_(), shock) )
                    && !((shock instanceof ArchnosedHornbeastEntity horn) && (horn.m_5448_()!=this && this.m_5448_()!=horn))
                    && shock.m_20096_()){
                if(BravirenVillageEntity.mobSizeSmall(shock) || BravirenVillageEntity.mobSizeMedium(shock)){
                    // Creatures at or below a tenth of this entity's m_21223_() take a flat 8
                    // directly. Example: at 650 the threshold is 65. Others go through attackBegin
                    // and attackAfter with 8.
                    if(shock.m_21223_()<=this.m_21223_()/10){
                        shock.m_6469_(this.m_269291_().m_269364_(this), 8);
                    }
                    else{
                        BravirenVillageEntity.attackBegin(this, shock);
                        BravirenVillageEntity.attackAfter(this, shock, 0, 0.2F, true, 8);
                    }
                }
            }
        }
    }
    protected float m_6121_() {
        return 5.0F;
    }
    @Override
    public int m_6062_() {
        return 6000;
    }
    @Override
    public int m_6056_() {
        // Above 160 m_21223_() the super value is multiplied by 64.
        if(this.m_21223_()>160)
            return super.m_6056_()*64;
        return super.m_6056_();
    }
    public boolean m_7337_(Entity p_21294_) {
        // Its own part is never treated as something this entity can collide with.
        if(p_21294_ instanceof BrightLandBeastPart)
            return false;
        return p_21294_.m_5829_() && !this.m_20365_(p_21294_) && this.m_6084_();
    }

    @Override
    public boolean useShock() {
        return true;
    }

    @Override
    @Nullable
    public BrightLandBeastEntity getBreedOffspring(ServerLevel pLevel, AgeableMob pOtherParent) {
        return BravirenVillageEntityType.BRIGHT_LAND_BEAST.get().m_20615_(pLevel);
    }

    @Override
    protected float m_6431_(Pose p_19976_, EntityDimensions p_19977_) {
        // 7.25F matches the height given to the back part in resetParts.
        float size = 1F*7.25F;
        if (this.m_6162_()) {
            return size/2.0F;
        }
        return size;
    }

    public boolean m_6573_(Player pPlayer) {
        return false;
    }

    public boolean m_6898_(ItemStack pStack) {
        return pStack.m_150930_(BravirenVillageItems.AACREATIVE_CLAW.get());
    }

    public boolean m_6162_() {
        return false;
    }

    public void m_7023_(Vec3 pTravelVector) {
        super.m_7023_(pTravelVector);
        // While the quake tick is above 10, x and z motion are scaled by 0.05 and y is kept, so
        // the boss nearly stands still while charging.
        if(this.getQuakeTick()>10)
            this.m_20256_(this.m_20184_().m_82542_(0.05D, 1, 0.05D));
    }

    /**
     * The caller's values are dropped and super always receives zeros.
     */
    public void m_147240_(double p_147241_, double p_147242_, double p_147243_) {
        super.m_147240_(0.0D, 0.0D, 0.0D);
    }
    /**
     * As above, the arguments are ignored and zeros are passed on.
     */
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0.0D, 0.0D, 0.0D);
    }

    @Override
    public boolean m_6060_() {
        // While the immunity window is open this always reports false.
        if(this.isTough())
            return false;
        return super.m_6060_();
    }

    @Override
    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.BRIGHT_LAND_BEAST_MUSIC;
    }

    @Override
    public int getShieldBreakStrength() {
        return 1200;
    }

    @Override
    public boolean isTough() {
        return tough == 1;
    }

    public void m_6593_(@Nullable Component pName) {
        super.m_6593_(pName);
        this.bossEvent.m_6456_(this.m_5446_());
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

    /**
     * All timers are saved so the intro, quake, cooldowns and immunity window resume where they
     * were.
     */
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Tough", this.tough);
        pCompound.m_128347_("ToughTick", this.toughTick);
        pCompound.m_128405_("QuakeUseTick", this.getQuakeUseTick());
        pCompound.m_128405_("QuakeTick", this.getQuakeTick());
        pCompound.m_128405_("Start", start);
        pCompound.m_128350_("Health1", health1);
        pCompound.m_128350_("ToughDamage", toughDamage);

        m_21678_(pCompound);
    }

    /**
     * After the saved values are read, the boss event id is reset to the loaded m_20148_() and the
     * part is rebuilt with the loaded team.
     */
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);

        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }

        this.tough = pCompound.m_128451_("Tough");
        this.toughTick = pCompound.m_128459_("ToughTick");
        this.setQuakeUseTick(pCompound.m_128451_("QuakeUseTick"));
        this.setQuakeTick(pCompound.m_128451_("QuakeTick"));
        this.start = pCompound.m_128451_("Start");
        this.health1 = pCompound.m_128457_("Health1");
        this.toughDamage = pCompound.m_128457_("ToughDamage");

        m_147285_(this.m_9236_(), pCompound);
        this.bossEvent.setId(this.m_20148_());
        this.resetParts();
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(QUAKE_TICK, 0);
        // The first quake waits half the configured cooldown. The cast applies to the config value
        // before the multiplication. Example: 30 seconds gives 30*20/2 = 300 ticks.
        this.m_20088_().m_135372_(QUAKE_USE_TICK, (int) MainConfig.BrightLandBeastQuakeCooldown *20/2);
    }

    /**
     * The AACreativeClaw toggles state. If m_21824_() is false, it calls m_21828_ with the player,
     * clears the target and navigation, and broadcasts event 7. Otherwise it broadcasts event 6
     * and calls m_21530_. Any other item falls through to super.
     */
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if(itemstack.m_41720_() instanceof AACreativeClaw) {
            if (!this.m_21824_()) {
                this.m_21828_(pPlayer);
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
        } else
            return super.m_6071_(pPlayer, pHand);
    }

    public void m_8119_() {
        super.m_8119_();
        this.updateParts();

        //保证一定生成
        if (back==null || back.m_20270_(this)>32) {
            resetParts();
        }

        //音乐
        if(!this.m_9236_().f_46443_ && this.getBossMusic()!=null){
            if(this.m_20067_() || !(this.m_5448_() instanceof Player player) || !player.m_6084_())
                this.m_9236_().m_7605_(this, (byte) 68);
            else
                this.m_9236_().m_7605_(this, (byte) 67);
        }
        //无敌时间
        if (this.toughTick > 0) {
            this.toughTick--;
            this.tough = 1;
        } else {
            this.tough = 0;
        }
        //无敌状态
        if(this.isTough())
            if(this.m_20094_()>0)
                this.m_20095_();
    }
    public void m_8107_() {
        super.m_8107_();
        this.bossEvent.update();
        // Intro: the positive countdown runs first. At 0 it roars at volume 10 and, on the server,
        // gives itself a 660-tick effect, then moves to -1. It keeps counting down until parked at
        // -101.
        if(start>0){
            start--;
        }
        else
        if(start==0){
            if(!this.m_20067_())
                this.m_5496_(BravirenVillageSounds.BRIGHT_LAND_BEAST_AMBIENT, 10.0F, 1.0F / (m_217043_().m_188501_() * 0.4F + 0.8F));
            if(!this.m_9236_().f_46443_)
                this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 660, 1));
            start=-1;
        }
        else if(start>-100){
            start--;
        }
        //使盘形角不会一直播放待机动画
        if(start<=-100) start=-101;

        //攻击行为
        if(this.getAttackTick()==5 && this.f_20919_ == 0){
            this.trueHurt();
        }
        if(!this.m_9236_().m_5776_()){
            // The attack tick keeps falling below zero until it reaches minus the melee cooldown
            // in ticks. Both m_7327_ and the quake trigger wait for that floor. Example: a
            // 2-second cooldown gives a floor of -40.
            this.setAttackTick(Math.max(-(int)(MainConfig.BrightLandBeastMeleeAttackCooldown*20), this.getAttackTick() - 1));
            this.setQuakeTick(Math.max(0, this.getQuakeTick() - 1));
            this.setQuakeUseTick(Math.max(0, this.getQuakeUseTick() - 1));
        }
        //震天吼
        if(this.m_5448_()!=null && this.m_20270_(this.m_5448_())<24 && this.getQuakeUseTick()<=0 && this.getQuakeTick()<=0 && this.getAttackTick()<=-(int)(MainConfig.BrightLandBeastMeleeAttackCooldown*20)){
            if(!this.m_9236_().m_5776_()){
                // The quake tick is set before the slowdown is applied below. m_7301_ refuses
                // f_19597_ while the quake tick is under 10, so the reverse order would reject it.
                this.setQuakeTick(110);
                this.setQuakeUseTick((int) (MainConfig.BrightLandBeastQuakeCooldown * 20));
                this.setAnimTick(20);
                this.setAnimationState("quakeStart");
            }
            if(!this.m_9236_().f_46443_){
                this.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 100, 4), this);
                this.m_147207_(new MobEffectInstance(MobEffects.f_19606_, 100, 3), this);
            }
        }
        // 20 ticks after the start, the long 80-tick quake animation takes over.
        if(this.getQuakeTick()==90 && !this.m_9236_().m_5776_()){
            this.setAnimTick(80);
            this.setAnimationState("quake");
        }
        if(this.getQuakeTick()==20 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("quakeUse");
        }
        // At 10 the quake lands. The attack tick restarts from 0, so the next melee waits for the
        // full countdown to the floor, and the slowdown applied at the start is removed.
        if(this.getQuakeTick()==10){
            this.earthQuake();
            if(!this.m_9236_().m_5776_())
                this.setAttackTick(0);
            this.m_21195_(MobEffects.f_19597_);
        }
        //破坏方块
        if(this.blockDestroyTick<=0 && this.f_19862_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean blockDestroy = BravirenVillageEntity.BlockDestroy(this, 20);
            if (blockDestroy) {
                this.blockDestroyTick = MainConfig.BrightLandBeastBreakBlockCooldown*20;
            }
            if(!this.m_9236_().f_46443_ &&  !canBlockDestroy && this.m_20096_())
                this.m_6135_();
        }
        // Every 120 ticks (f_19797_ % 120), while alive, above half of m_21233_() and not
        // m_21525_(), the fear pulse fires.
        if(this.m_6084_() && this.m_21223_()>this.m_21233_()/2 && !this.m_21525_() && this.f_19797_%120==0)
            this.addAback();
    }

    /**
     * Scans a 32-block box. Creatures that pass every filter get ABACK and f_19597_ for 240 ticks
     * on the server. A creature qualifies only with health at most this entity's health divided by
     * 1.5 (at 650 that is about 433.3) and without ABUNDANT_COURAGE or RAMPANT. On the client, 24
     * particles are spawned. It always returns true.
     */
    public boolean addAback(){
        Level level = this.m_9236_();
        List<LivingEntity> list = level.m_45976_(LivingEntity.class, this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
        double closestDistance = Double.MAX_VALUE;
        for(LivingEntity shock:list){
            if(shock!=null
                    && !(shock==this)
                    && !(this.m_20280_(shock)>closestDistance)
                    && !BravirenVillageEntity.FindCanNotAttack(this, shock)
                    && !(this.m_269323_() != null && BravirenVillageEntity.FindCanNotAttack(m_269323_(), shock) )
                    && !BravirenVillageEntity.isAbackAwayImmune(shock.m_6095_())
                    && !(shock.m_21223_()>this.m_21223_()/1.5F)
                    && !shock.m_21023_(BravirenVillageMobEffects.ABUNDANT_COURAGE.get())
                    && !shock.m_21023_(BravirenVillageMobEffects.RAMPANT.get())) {
                if(!shock.m_9236_().f_46443_){
                    shock.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.ABACK.get(), 240, 0), this);
                    shock.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 240, 0), this);
                }
            }
        }
        if(level.f_46443_){
            for(int i=0 ; i<24 ; i++)
                level.m_7106_(BravirenVillageParticleTypes.ABACK.get(), this.m_20208_(0.5D), this.m_20187_() + this.m_20206_()/4, this.m_20262_(0.5D), 0.0D, 0.02D, 0.0D);
        }
        return true;
    }

    @Override
    public boolean m_7327_(Entity p_21372_) {
        // A swing starts only with no quake running and the attack tick at its floor. Returning
        // false otherwise lets the caller know no attack began.
        if(this.getQuakeTick()<=0 && this.getAttackTick()<=-(int)(MainConfig.BrightLandBeastMeleeAttackCooldown*20)){
            if(!this.m_9236_().m_5776_()){
                this.setAttackTick(15);
                this.setAnimTick(15);
                // The roll ranges over 0 to 29. Values 21 to 29 pick attack1 (9 chances), 0 to 9
                // pick attack2 (10) and 10 to 20 pick attack3 (11).
                int attackRandom = m_217043_().m_188503_(30);
                if(attackRandom > 20){
                    setAttackUse(1);
                    this.setAnimationState("attack1");
                } else if(attackRandom < 10){
                    setAttackUse(1);
                    this.setAnimationState("attack2");
                }
                else{
                    setAttackUse(1);
                    this.setAnimationState("attack3");
                }
            }
            return true;
        }
        else
            return false;
    }

    /**
     * Strikes every creature in the box grown by 5, 4, 5 that passes FindCanNotAttack and
     * m_142582_, and that canSee reports or attack use is 3. The same mutual-target rule as
     * trampUse applies to other horned beasts. The attack use is reset to 0 afterwards.
     */
    public boolean trueHurt(){
        Level level = this.m_9236_();
        if(!this.m_20067_())
            level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.BRIGHT_LAND_BEAST_ATTACK, this.m_5720_(), 10, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        List<LivingEntity> list = level.m_45976_(LivingEntity.class, this.m_20191_().m_82377_(5.0D, 4.0D, 5.0D));
        for(LivingEntity hurt:list){
            if(hurt!=null
                    && !BravirenVillageEntity.FindCanNotAttack(this, hurt)
                    && this.m_142582_(hurt)
                    && (BravirenVillageEntity.canSee(hurt, this) || getAttackUse()==3)
                    && !((hurt instanceof ArchnosedHornbeastEntity horn) && (horn.m_5448_()!=this && this.m_5448_()!=horn))
            ){
                float hurtBrightLandBeast = 0;
                // With the game rule on, bigger victims take extra damage: width × 4 × height,
                // capped at a quarter of this entity's m_21223_(). Example: a victim of width 1
                // and height 3 adds 12, but with the boss at 40 the cap is 10.
                if (level.m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_BRIGHT_LAND_BEAST_TO_GIANT_ENTITY)) {
                    hurtBrightLandBeast = BravirenVillageEntity.mobWidth(hurt) * 4 * BravirenVillageEntity.mobHeight(hurt);
                    if(hurtBrightLandBeast > this.m_21223_()/4) hurtBrightLandBeast = this.m_21223_()/4;
                }
                float damages = (float)this.m_21133_(Attributes.f_22281_) + hurtBrightLandBeast;
                BravirenVillageEntity.attackBegin(this, hurt);
                boolean flag = BravirenVillageEntity.attackAfter(this, hurt,0, 1F, true, damages);
                if(flag){
                    // A landed hit adds (7 - distance)/4 to the victim's y motion. At distance 3
                    // that is +1.0; beyond 7 it becomes negative.
                    hurt.m_20256_(hurt.m_20184_().m_82520_(0.0D, (7.0F - m_20270_(hurt)) / 4, 0.0D));
                    if(hurt.m_9236_() instanceof ServerLevel serverLevel){
                        serverLevel.m_8767_(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_HURT.get(), hurt.m_20185_(), hurt.m_20186_()+0.1D, hurt.m_20189_(), 0,  0, 0, 0, 0);
                    }
                }
            }
        }
        sweepAttack(this);
        if(level instanceof ServerLevel serverLevel && getAttackUse()==3)
            serverLevel.m_8767_(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_ATTACK.get(), this.m_20185_(), this.m_20186_()+0.1D, this.m_20189_(), 0,  0, 0, 0, 0);
        if(!this.m_9236_().m_5776_())setAttackUse(0);
        return true;
    }
    /**
     * Damage scales with difficulty and current m_21223_(). At 650: HARD gives 60 + 65 = 125,
     * NORMAL gives 40 + 43.3 ≈ 83, and other difficulties give 20 + 32.5 = 52 after the int cast.
     * The quake sound plays only while f_20919_ is 0.
     */
    public boolean earthQuake() {
        Level level = this.m_9236_();
        float damage = 20 + this.m_21223_()/20;
        if(level.m_46791_()== Difficulty.NORMAL) damage = 40 + this.m_21223_()/15;
        else if(level.m_46791_()== Difficulty.HARD) damage = 60 + this.m_21223_()/10;
        SpellEvent.EarthQuake(this, (int) damage, 18);
        if(!this.m_20067_() && this.f_20919_ == 0){
            level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.BRIGHT_LAND_BEAST_QUAKE, this.m_5720_(), 100, 0.8F + this.m_217043_().m_188501_() * 0.4F);
        }
        return true;
    }

    protected int m_5639_(float p_21237_, float p_21238_) {
        // The super result is reduced by 40.
        return super.m_5639_(p_21237_, p_21238_)-40;
    }
    public boolean m_6469_(DamageSource source, float f) {
        // Three damage types are refused outright.
        if(source.m_276093_(DamageTypes.f_268585_)) return false;
        if(source.m_276093_(DamageTypes.f_268469_)) return false;
        if(source.m_276093_(DamageTypes.f_268440_)) return false;
        // Unless the source carries the f_268738_ tag, hits that arrive during the window and do
        // not exceed toughDamage times the multiplier are refused. Example: after a hit of 20 with
        // multiplier 1.5, any hit of 30 or less is dropped.
        if(!source.m_269533_(DamageTypeTags.f_268738_) && this.isTough()&& f<=this.toughDamage*MainConfig.BrightLandBeastBreakHurtCooldownMultiple) return false;
        this.toughDamage=f;
        // Every hit that reaches this point reopens the window: half the configured seconds in
        // ticks by default, the full amount on NORMAL and 1.5 times on HARD. Example: 1 second
        // gives 10, 20 or 30 ticks.
        this.toughTick= MainConfig.BrightLandBeastHurtCooldown *20/2;
        if(this.m_9236_().m_46791_()== Difficulty.NORMAL) this.toughTick= MainConfig.BrightLandBeastHurtCooldown *20;
        else if(this.m_9236_().m_46791_()== Difficulty.HARD) this.toughTick= MainConfig.BrightLandBeastHurtCooldown *20*1.5;
        this.toughDamage=f;
        // Damage with the f_268549_ tag is halved and capped at 80. Arrow and throwable
        // projectiles are also halved.
        if (source.m_269533_(DamageTypeTags.f_268549_)) {
            float fall = f/2;
            if(fall>80) fall=80;
            return super.m_6469_(source, fall);
        }
        if (!(source.m_7640_() instanceof AbstractArrow) && !(source.m_7640_() instanceof ThrowableProjectile))
            return super.m_6469_(source, f);
        else
            return super.m_6469_(source, f/2);
    }

    protected void m_6731_(LivingEntity p_37745_) {
        if (p_37745_ instanceof Player) {
            Player player = (Player)p_37745_;
            player.m_36384_(true);
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance p_21355_) {
        // Three effects are always refused. f_19597_ is accepted only while the quake tick is at
        // least 10, which covers the quake charge.
        if(p_21355_.m_19544_() == MobEffects.f_19613_){
            return false;
        }
        if(p_21355_.m_19544_() == MobEffects.f_19597_ && this.getQuakeTick()<10){
            return false;
        }
        if(p_21355_.m_19544_() == MobEffects.f_19620_){
            return false;
        }
        if(p_21355_.m_19544_() == MobEffects.f_19614_){
            return false;
        }
        return super.m_7301_(p_21355_);
    }

    /**
     * These are the client-side handlers for the music events sent from m_8119_.
     */
    public void m_7822_(byte pId) {
        if (pId == 67) {
            BossMusicPlayer.playBossMusic(this);
        }
        else if (pId == 68) {
            BossMusicPlayer.stopBossMusic(this);
        }
        else
            super.m_7822_(pId);
    }

    /**
     * The first call sets the 40-tick death animation and then increments the counter. The quake
     * is cancelled each tick. At 32 a final quake fires, with its sound played here because
     * earthQuake skips sound once f_20919_ is non-zero. From 40 onward the server removes the
     * entity, which also discards the part.
     */
    public void m_6153_() {
        if (this.f_20919_<=0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("dead");
        }
        this.f_20919_++;

        if(!this.m_9236_().m_5776_()){
            this.setQuakeTick(0);
        }

        if(this.f_20919_ == 32){
            this.earthQuake();
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.BRIGHT_LAND_BEAST_QUAKE, SoundSource.AMBIENT, 100, 0.8F + this.m_217043_().m_188501_() * 0.4F);
        }
        if(this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(RemovalReason.DISCARDED);
        }
    }

    @Override
    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return this.getBreedOffspring(pLevel, pOtherParent);
    }
}
