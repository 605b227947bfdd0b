/*
 * A flying ranged elite monster that casts SmokeMissile or SecreteFireOilBomb spells at its
 * target, shows a boss bar only when a game rule and a config list allow it, and explodes on death
 * if its target is still alive. The server writes an animation code and a countdown into two
 * synced values, in m_6504_ and m_6153_. m_8107_ counts the countdown down and resets the code to
 * 0 when it reaches zero. On the client, m_7350_ turns each code into one running AnimationState.
 * The fallTick counter is set in m_6469_ and consumed in m_8107_, and spellLevel sets both spell
 * strength and death-explosion size.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenAttackAvoidEntityGoal;
import com.braviren.braviren.goal.BravirenFireRangeAttackGoal;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.FireSecretorMoveControl;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SecreteFireOilBombEntity;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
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
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class FireSecretorEntity extends Monster implements RangedAttackMob, BravirenEntity, FireAbsorptionEntity, SpellUseEntity {
    public AnimationState fireAnimationState = new AnimationState();
    public AnimationState smokeAnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Built with the value of m_20148_ at construction; m_7378_ calls setId again after loading,
     * so the bar's id follows the loaded value.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10, false);

    public FireSecretorEntity(EntityType<? extends FireSecretorEntity> entityType, Level level) {
        super((EntityType<? extends Monster>) entityType, level);
        this.m_274367_(1.1f);
        this.f_21364_ = 50;
        this.f_21342_ = new FireSecretorMoveControl(this, 10, false);
        // Per-type path costs: WATER gets a negative value, LAVA a positive 8, and both fire types
        // 0, so the pathfinder weighs each terrain differently for this mob.
        this.m_21441_(BlockPathTypes.WATER, -1.0f);
        this.m_21441_(BlockPathTypes.LAVA, 8.0f);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0f);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0f);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // The same three-part gate appears in m_6452_, m_8024_ and m_8107_. The null check comes
        // first so the rule lookup is never made with an unset rule, then the rule must be on, and
        // this type's m_20078_ must be in EliteCanHasBossBar.
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
            this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
            this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers are preferred, so avoiding nearby LivingEntity instances outranks
        // the ranged attack, which outranks wandering.
        this.f_21345_.m_25352_(0, new BravirenAttackAvoidEntityGoal(this, LivingEntity.class, 8.0F, 1.0, 1.2));
        this.f_21345_.m_25352_(1, new BravirenFireRangeAttackGoal(this, 1.25, 60, 20.0f));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0f));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        // Only the Player target goal is overridden to refuse to start on PEACEFUL. The
        // SecondRounderEntity, villager and iron golem goals below have no such check.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>((Mob) this, Player.class, true){

            @Override
            public boolean m_8036_() {
                if (FireSecretorEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                }
                return super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    public void m_6504_(LivingEntity entity, float distanceFactor) {
        // The smoke spell is chosen only when Main.randomReach over 1 to 16 yields at most 2 and
        // m_20270_ to the target exceeds 8. A target at 8 or closer always gets the oil bomb.
        if (Main.randomReach(m_217043_(), 1, 16) <= 2 && !(m_20270_(entity) <= 8)) {
            this.getSpellLevel();
            // Animation values are written only where m_5776_ is false; clients learn of them
            // through the synced data handled in m_7350_.
            if (!m_9236_().m_5776_()){
                this.setAnimTick(15);
                this.setAnimationState("smoke");
            }
            OtherSpellList.SmokeMissile(this.getSpellLevel(), this, entity).spellUse();
        } else {
            if (!m_9236_().m_5776_()){
                this.setAnimTick(15);
                this.setAnimationState("fire");
            }
            OtherSpellList.SecreteFireOilBomb(this.getSpellLevel(), this, entity).spellUse();
        }
    }

    @Override
    public boolean m_6785_(double p_20303_) {
        return false;
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }

    @Override
    public double FireAbsorptionPercentage() {
        // Percentage reported through FireAbsorptionEntity.
        return 80.0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22276_, 102.0);
        builder = builder.m_22268_(Attributes.f_22281_, 4.0);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0);
        builder = builder.m_22268_(Attributes.f_22284_, 12.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3);
        return builder;
    }

    @Override
    public boolean m_6060_() {
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.FIRE_SECRETOR_AMBIENT;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.FIRE_SECRETOR_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.FIRE_SECRETOR_DEATH;
    }

    @Override
    protected float m_6121_() {
        return 2.0f;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Returns true for two specific damage types and two damage tags. It also returns true
        // when m_7639_ of the source is this mob, or is a SecreteFireOilBombEntity whose m_19749_
        // is this mob, so its own bombs count here.
        if (source.m_276093_(DamageTypes.f_268585_) || source.m_276093_(DamageTypes.f_268469_) || source.m_269533_(DamageTypeTags.f_268549_) || source.m_269533_(DamageTypeTags.f_268745_)){
            return true;
        }
        if (source.m_7639_() == this){
            return true;
        }
        if (source.m_7639_() != null
                && source.m_7639_() instanceof SecreteFireOilBombEntity
                && ((SecreteFireOilBombEntity) source.m_7639_()).m_19749_() == this){
            return true;
        }
        return super.m_6673_(source);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources accepted by m_6673_ go to super unchanged. Every other hit sets fallTick, and
        // f_268565_ damage is cut to a third, e.g. 9 becomes 3.
        if (this.m_6673_(source)){
            return super.m_6469_(source, amount);
        } else {
            // For the next 15 calls of m_8107_, m_20242_(false) is applied.
            this.fallTick = 15;
            if (source.m_276093_(DamageTypes.f_268565_)){
                return super.m_6469_(source,amount / 3F);
            } else {
                return super.m_6469_(source, amount);
            }
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Refuses only the f_19610_ effect; every other effect is left to super.
        if (effectInstance.m_19544_() == MobEffects.f_19610_){
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())){
            this.bossEvent.update();
            if (OtherMainConfig.EliteBossBarOnlyCombat)
                this.bossEvent.m_8321_(m_5448_() != null);
        }
        // Roughly a 1 in 900 chance per call, and only while f_20919_ is 0, i.e. before m_6153_
        // has begun counting.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0f);
        }
        // Drops the target once it fails m_6084_, or when it is a Player for whom m_7500_ or
        // m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player && (((Player) this.m_5448_()).m_7500_() || ((Player) this.m_5448_()).m_5833_())))) {
            this.m_6710_(null);
        }

        if (!m_9236_().m_5776_()){
            // Countdown floors at -1. Set to 15, it reaches 0 on the 15th call, which triggers the
            // reset below in that same call. It then sits at -1, so the reset does not repeat.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !m_9236_().m_5776_()){
            this.setAnimationState(0);
        }

        this.m_20095_();

        if (this.m_6084_()) {
            // The idle state is not in getAllAnimations, so stopMostAnimation and stopAllAnimation
            // never stop it.
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        if (this.fallTick > 0){
            this.m_20242_(false);
            this.fallTick--;
        }

        // While m_20096_ is false and the middle component of m_20184_ is negative, only that
        // component is scaled by 0.8 each call, e.g. -0.5 becomes -0.4.
        if (!this.m_20096_() && !(this.m_20184_().f_82480_ >= 0.0)){
            this.m_20256_(this.m_20184_().m_82542_(1.0,0.8,1.0));
        }


        // This branch runs only where f_46443_ is true. A rare sound plays (1 in 800, unless
        // m_20067_ is true), then two particles of one type and one of another are spawned on
        // every call.
        if (m_9236_().f_46443_){
            if (this.f_19796_.m_188503_(800) == 1 && !this.m_20067_()) {
                m_9236_().m_7785_(this.m_20185_() + 0.5, this.m_20186_() + 0.5, this.m_20189_() + 0.5, BravirenVillageSounds.FIRE_SECRETOR_BURN, this.m_5720_(), 1.0f + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7f + 0.3f, false);
            }

            for (int i = 0; i < 2; ++i) {
                m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0.0, 0.0, 0.0);
            }

            m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20208_(0.5), this.m_20187_() + 0.5, this.m_20262_(0.5), 0.0, 0.0, 0.0);
        }
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {

    }

    @Override
    public boolean m_6126_() {
        return true;
    }

    @Override
    public void m_6593_(@Nullable Component p_31480_) {
        super.m_6593_(p_31480_);
        // Keeps the bar title in step with m_5446_ after super has applied the new name.
        this.bossEvent.m_6456_(this.m_5446_());
    }
    /**
     * Default 3. It is saved and loaded as "SpellLevel", passed to both spells, and multiplied by
     * 3 for the death-explosion size.
     */
    public int spellLevel = 3;

    public int getSpellLevel(){
        return this.spellLevel;
    }

    /**
     * Animation code: 0 none, 1 fire, 2 smoke, 3 dead, as mapped by getAnimationState(String).
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(FireSecretorEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks left during which m_8107_ forces m_20242_(false). It is saved under "FallTick".
     */
    public int fallTick;
    /**
     * Synced countdown that m_8107_ lowers each call. Reaching 0 resets ANIM_STATE to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(FireSecretorEntity.class, EntityDataSerializers.f_135028_);

    public void setAnimTick(int time){
        this.m_20088_().m_135381_(ANIM_TICK, time);
    }
    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    public void setAnimationState(String state){
        // Any string other than "fire", "smoke" or "dead", including null through Objects.equals,
        // maps to 0, which stops every animation on clients.
        this.setAnimationState(this.getAnimationState(state));
    }
    public void setAnimationState(int i){
        this.f_19804_.m_135381_(ANIM_STATE, i);
    }
    public int getAnimationState(String state){
        if (Objects.equals(state, "fire")){
            return 1;
        } else if (Objects.equals(state, "smoke")){
            return 2;
        } else if (Objects.equals(state, "dead")){
            return 3;
        }
        return 0;
    }

    /**
     * A new list on each call, holding only the fire, smoke and dead states.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();

        list.add(this.fireAnimationState);
        list.add(this.smokeAnimationState);
        list.add(this.deadAnimationState);

        return list;
    }
    public void stopMostAnimation(AnimationState animationState){
        for (AnimationState animationState1 : this.getAllAnimations()){
            // Compared by reference, so only the exact instance passed in keeps running.
            if (animationState1 != animationState){
                animationState1.m_216973_();;
            }
        }
    }
    public void stopAllAnimation(){
        for (AnimationState animationState1 : this.getAllAnimations()){
            animationState1.m_216973_();;
        }
    }
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // ANIM_STATE is not written. After loading it starts from its default 0, while AnimTick
        // resumes from the saved value.
        pCompound.m_128405_("SpellLevel",this.spellLevel);
        pCompound.m_128405_("FallTick",this.fallTick);
        pCompound.m_128405_("AnimTick", this.getAnimTick());
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Restores the bar title from the loaded custom name, because m_6593_ is not what super
        // uses here.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        // A tag that has no SpellLevel key keeps the default level 3.
        if (pCompound.m_128441_("SpellLevel")) {
            this.spellLevel = pCompound.m_128451_("SpellLevel");
        }
        // A tag without FallTick or AnimTick yields 0 for that value.
        this.fallTick = pCompound.m_128451_("FallTick");
        this.setAnimTick(pCompound.m_128451_("AnimTick"));
        this.bossEvent.setId(this.m_20148_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both accessors must be registered here before setAnimTick or setAnimationState are
        // called, with 0 as the starting value.
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }
    @Override
    public void m_7350_(EntityDataAccessor<?> dataAccessor){
        // Only clients react. Each case starts its state first and then stops the others, and
        // codes outside 0 to 3 change nothing.
        if (ANIM_STATE.equals(dataAccessor) && m_9236_().m_5776_()){
            switch (this.f_19804_.m_135370_(ANIM_STATE)){
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    this.fireAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.fireAnimationState);
                    break;
                case 2:
                    this.smokeAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.smokeAnimationState);
                    break;
                case 3:
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                    break;
            }
        }
        super.m_7350_(dataAccessor);
    }
    @Nullable
    @Override
    public ItemEntity m_5552_(ItemStack itemStack, float offsetY) {
        // Empty stacks and client-side calls return null without spawning anything.
        if (itemStack.m_41619_()) {
            return null;
        }
        if (this.m_9236_().f_46443_){
            return null;
        }
        ItemEntity itemEntity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + (double)offsetY, this.m_20189_(), itemStack);
        itemEntity.m_32060_();
        // Only FIRE_SECRETOR_ADHESIVE drops get m_146915_(true).
        if (itemEntity.m_32055_().m_41720_() == BravirenVillageItems.FIRE_SECRETOR_ADHESIVE.get()){
            itemEntity.m_146915_(true);
        }
        // When captureDrops() returns a list, the item is added there instead of being spawned
        // directly.
        if (this.captureDrops() != null) {
            this.captureDrops().add(itemEntity);
        } else {
            this.m_9236_().m_7967_(itemEntity);
        }
        return itemEntity;
    }

    // Explodes on death while its target is still alive
    @Override
    public void m_6667_(DamageSource source){
        // Runs only on the server, and only if the current target exists and passes m_6084_.
        // Otherwise super handles the death alone.
        if (this.m_5448_() != null && this.m_5448_().m_6084_() && !this.m_9236_().f_46443_){
            if (this.m_9236_() instanceof ServerLevel level){
                if (!m_20145_()){
                    // A single FUEL_EXPLOSION_DISPLAY particle (count 0) at a bounding-box
                    // coordinate from m_20191_ plus 0.5, skipped when m_20145_ is true.
                    level.m_8767_(BravirenVillageParticleTypes.FUEL_EXPLOSION_DISPLAY.get(),
                            m_20185_(), m_20191_().f_82292_ + 0.5, m_20189_(),
                            0,
                            0, 0, 0, 0);
                }


            }
            // The boolean read from game rule f_46132_ is passed to the explosion call below.
            boolean flag = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);

            if (!this.m_20067_()) {
                // Pitch is 1 / (r * 0.4 + 0.8) for a random float r, e.g. r = 0 gives 1.25 and r
                // near 1 gives about 0.83.
                this.m_5496_(BravirenVillageSounds.FIRE_SECRETOR_BOMB, 1.0f, 1.0f / (this.m_217043_().m_188501_() * 0.4f + 0.8f));
            }
            // Explosion size is spellLevel times 3, so 9 at the default level.
            m_9236_().m_255391_(this, m_20185_(), m_20186_(), m_20189_(),
                    this.getSpellLevel() * 3,
                    flag,
                    Level.ExplosionInteraction.MOB);
        }
        // Called whether or not the explosion happened.
        super.m_6667_(source);
    }

    @Override
    public void m_6153_() {
        // Only the first call, while f_20919_ is still 0 or less, starts the dead animation with a
        // 20-tick countdown.
        if (this.f_20919_ <= 0 && !m_9236_().m_5776_()){
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;

        // On the 20th call f_20919_ reaches 20, so the mob broadcasts event byte 60 and is removed
        // as KILLED. The m_213877_ check keeps this to one removal.
        if (this.f_20919_ >= 20 && !m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }


}
