/*
 * Defines a rooted plant monster that lies flat in the ground and rises to bite or shoot. A
 * countdown in hide sets its state: while it is positive the flower stands two blocks tall, and at
 * zero on the ground it shrinks to a thin box and plays its hiding animations. Melee hits, ranged
 * shots and living things close by reset that countdown. Server-side actions broadcast byte events
 * 4, 11 and 12 so that the client's m_7822_ sets the same counters and starts the matching
 * animation. shootTick switches the AI between its ranged goal and its reach melee goal.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PredationToothedFlowerEntity extends Monster implements RangedAttackMob, BravirenVillageEntity {

    /**
     * m_8107_ drives the idle, hide, unHide and inHide states, and m_7822_ starts attack and
     * shoot; the hidden branch of m_8107_ stops attack and shoot so they never play alongside
     * hiding.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState shootAnimationState = new AnimationState();
    public AnimationState hideAnimationState = new AnimationState();
    public AnimationState unHideAnimationState = new AnimationState();
    public AnimationState inHideAnimationState = new AnimationState();

    public PredationToothedFlowerEntity(EntityType<? extends PredationToothedFlowerEntity> type, Level worldIn) {
        super(type, worldIn);
        this.m_274367_(0.0F);
        this.f_21364_ = 10;
        this.m_6862_(false);
    }

    @Override
    protected void m_8099_(){
        super.m_8099_();
        // Both goals sit at priority 1, and shootTick decides which can start: melee needs it
        // above zero, ranged needs it at zero or below. After a shot the flower can only bite for
        // the next 85 ticks.
        this.f_21345_.m_25352_(1, new ReachMeleeAttackGoal());
        // Speed 1.0, a 40-tick attack interval and a 20.0 radius; the override puts the shootTick
        // and distance checks in front of the library's own test.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0D, 40, 20.0F) {
            @Override
            public boolean m_8045_() {
                // m_20280_ must exceed 8.0, so a target standing close gets no shot even after
                // shootTick has run out.
                return PredationToothedFlowerEntity.this.m_5448_() != null && PredationToothedFlowerEntity.this.shootTick <= 0 && PredationToothedFlowerEntity.this.m_20280_(PredationToothedFlowerEntity.this.m_5448_()) > 8.0 &&  super.m_8045_();
            }
        });
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    public void m_6504_(LivingEntity target, float v) {
        // A shot keeps the flower raised for 140 ticks and holds off the next shot for 85. Byte 11
        // makes the client set hide to 140 too, though the client's shootTick becomes 155.
        this.hide = 140;
        this.shootTick = 85;
        this.m_9236_().m_7605_(this, (byte)11);
        SpellEvent.PredationToothedFlowerShoot(this, target, 0.0F, 1, 0.0F, false, true);
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.PREDATION_TOOTHED_FLOWER_SHOOT, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22288_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22276_, 20.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        return builder;
    }

    public SoundEvent m_7515_() {
        return BravirenVillageSounds.PREDATION_TOOTHED_FLOWER_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) { return BravirenVillageSounds.PREDATION_TOOTHED_FLOWER_HURT; }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.PREDATION_TOOTHED_FLOWER_DEATH;
    }

    @Override
    public void m_8119_(){
        // The box depends on whether the flower is hidden, so it is rebuilt every tick
        this.m_20011_(this.m_142242_());
        this.m_6862_(false);
        if(!this.m_9236_().f_46443_){
            // Only on the server, where the goal selector runs, Goal.Flag.JUMP is passed with
            // false to f_21345_ on each tick before super.m_8119_.
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
        }
        super.m_8119_();
    }

    @Override
    public boolean m_5829_(){
        return this.m_6084_();
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    private int idleTick = 0;
    /**
     * Ticks the flower stays raised; it starts at 40, so a new flower stands up first, and zero
     * means hidden once it is on the ground.
     */
    private int hide = 40;
    /**
     * hideStart and hideStop are 0/1 latches that let each transition animation start once.
     * hideStartTime and hideStopTime give those 20-tick animations time to finish before the
     * looping inHide or idle state starts. hideStop starts at 1, so a new flower that is already
     * raised skips unHide.
     */
    private int hideStart = 0;
    private int hideStartTime = 0;
    private int hideStop = 1;
    private int hideStopTime = 0;
    /**
     * Both count down by one per m_8107_ call; in this class attackTick is only decremented, never
     * set.
     */
    private int shootTick;
    private int attackTick;

    @Override
    public void m_7380_(CompoundTag compound) {
        // All eight counters are stored so a reloaded flower resumes mid-hide or mid-cooldown;
        // m_7378_ reads back the same keys.
        super.m_7380_(compound);
        compound.m_128405_("IdleTick", this.idleTick);
        compound.m_128405_("Hide", this.hide);
        compound.m_128405_("HideStart", this.hideStart);
        compound.m_128405_("HideStartTime", this.hideStartTime);
        compound.m_128405_("HideStop", this.hideStop);
        compound.m_128405_("HideStopTime", this.hideStopTime);
        compound.m_128405_("ShootTick", this.shootTick);
        compound.m_128405_("AttackTick", this.attackTick);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.idleTick = compound.m_128451_("IdleTick");
        this.hide = compound.m_128451_("Hide");
        this.hideStart = compound.m_128451_("HideStart");
        this.hideStartTime = compound.m_128451_("HideStartTime");
        this.hideStop = compound.m_128451_("HideStop");
        this.hideStopTime = compound.m_128451_("HideStopTime");
        this.shootTick = compound.m_128451_("ShootTick");
        this.attackTick = compound.m_128451_("AttackTick");
    }

    // A hidden flower only keeps a flat box at ground level
    protected AABB m_142242_() {
        // Hidden: centred at y+0.05 with height 0.1, the box spans y to y+0.1. Raised: centred at
        // y+1 with height 2, it spans y to y+2. Both are one block wide.
        if (this.hide <= 0){
            return AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 0.05D, this.m_20189_()), 1D, 0.1D, 1D);
        }
        return AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 1D, this.m_20189_()), 1D, 2D, 1D);
    }


    protected AABB m_292684_() {
        // Starts from the current box and, if m_20202_ returns an entity, widens x and z to cover
        // that entity's box while keeping this flower's own y range.
        Entity entity = this.m_20202_();

        AABB baseAABB = this.m_20191_();
        if (entity != null) {
            AABB riderAABB = entity.m_20191_();

            baseAABB = new AABB(
                    Math.min(baseAABB.f_82288_, riderAABB.f_82288_),
                    baseAABB.f_82289_,
                    Math.min(baseAABB.f_82290_, riderAABB.f_82290_),
                    Math.max(baseAABB.f_82291_, riderAABB.f_82291_),
                    baseAABB.f_82292_,
                    Math.max(baseAABB.f_82293_, riderAABB.f_82293_)
            );
        }
        // sqrt(2.04) is about 1.428, so x and z first grow by about 0.828 a side, then by 0.75
        // more on every axis. A 1-wide box becomes about 4.16 wide and 1.5 taller.
        AABB maxBaseAABB = baseAABB.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
        return maxBaseAABB.m_82377_(0.75D, 0.75D, 0.75D);
    }

    class ReachMeleeAttackGoal extends BravirenMeleeAttackGoal {
        public ReachMeleeAttackGoal() {
            // 1.25 and true go to BravirenMeleeAttackGoal unchanged; the override only adds the
            // rule that shootTick must be positive.
            super(PredationToothedFlowerEntity.this, 1.25D, true);
        }

        @Override
        public boolean m_8045_() {
            return PredationToothedFlowerEntity.this.shootTick > 0 && super.m_8045_();
        }
    }

    @Override
    public void m_8107_() {
        this.m_6862_(false);
        // Scans living things within 0.2 of the current box, which is the thin box while hidden,
        // so it reacts to something standing on or against the flower.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2D,0.2D,0.2D));
        for (LivingEntity livingEntity : list) {
            if (livingEntity != null){
                // A candidate must be a Player or Mob other than any flower, within 3.0 by
                // m_20270_, and seen while the flower has no target. Creative and spectator server
                // players are skipped, as are entities for which m_5833_ is true, and Enemy mobs
                // while the flower stands in the VIRTUAL_CAVE biome.
                if (livingEntity != this && !(livingEntity instanceof PredationToothedFlowerEntity) && (livingEntity instanceof Player || livingEntity instanceof Mob) && !(this.m_20270_(livingEntity) > 3) && this.m_5448_() == null  && !(livingEntity instanceof ServerPlayer && (((ServerPlayer)livingEntity).f_8941_.m_9290_() == GameType.CREATIVE || ((ServerPlayer)livingEntity).f_8941_.m_9290_() == GameType.SPECTATOR)) && !livingEntity.m_5833_() && !(livingEntity instanceof Enemy && this.m_9236_().m_204166_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_())).m_203565_(BravirenVillageBiomes.VIRTUAL_CAVE))){
                    // The floor of 40 wakes a hidden flower without shortening a longer countdown
                    // such as the 140 set after an attack; byte 12 applies the same floor on the
                    // client.
                    if (hide < 40){
                        this.hide = 40;
                    }
                    this.m_9236_().m_7605_(this, (byte)12);
                    this.m_6710_(livingEntity);
                }
            }
        }

        // Raised branch, entered while hide is positive or while the flower is off the ground, so
        // a falling flower never plays the hiding animations.
        if (hide > 0 || !this.m_20096_()){
            // hideStop 0 means the last state was hidden: unHide plays once and gets 20 ticks
            // through hideStopTime, and hideStart resets so the next hide plays its animation
            // again.
            if (this.hideStop == 0){
                this.hideStopTime = 20;
                this.hideStop = 1;
                this.hideStart = 0;
                this.hideAnimationState.m_216973_();
                this.inHideAnimationState.m_216973_();
                this.idleAnimationState.m_216973_();
                this.unHideAnimationState.m_216977_(this.f_19797_);
            }
            else if (this.hideStop == 1 && this.hideStopTime <= 0 && this.idleTick <= 0 && this.f_20919_ == 0){
                this.unHideAnimationState.m_216973_();
                this.hideAnimationState.m_216973_();
                this.inHideAnimationState.m_216973_();
                this.idleAnimationState.m_216977_(this.f_19797_);
                this.idleTick = 30;
            }
        }

        // Hidden branch: hideStart 0 means the flower was raised, so the 20-tick hide animation
        // starts once and hideStop is reset for the next rise.
        if (hide <= 0 && this.m_20096_()){
            if (this.hideStart == 0){
                this.hideStartTime = 20;
                this.hideStart = 1;
                this.hideStop = 0;
                this.inHideAnimationState.m_216973_();
                this.unHideAnimationState.m_216973_();
                this.idleAnimationState.m_216973_();
                this.attackAnimationState.m_216973_();
                this.shootAnimationState.m_216973_();
                this.hideAnimationState.m_216977_(this.f_19797_);
            }
            else if (this.hideStart == 1 && this.hideStartTime <= 0){
                this.hideAnimationState.m_216973_();
                this.unHideAnimationState.m_216973_();
                this.idleAnimationState.m_216973_();
                this.attackAnimationState.m_216973_();
                this.shootAnimationState.m_216973_();
                this.inHideAnimationState.m_216977_(this.f_19797_);
            }
        }

        // Counters fall after the state checks, so hide set to 140 keeps the flower raised for
        // about 140 ticks. The else branches clamp a negative value, such as one read from a saved
        // tag, back to zero.
        if (hide > 0){
            hide--;
        }
        else {
            hide = 0;
        }
        if (hideStartTime > 0){
            hideStartTime--;
        }
        else {
            hideStartTime = 0;
        }
        if (hideStopTime > 0){
            hideStopTime--;
        }
        else {
            hideStopTime = 0;
        }
        if (shootTick > 0){
            shootTick--;
        }
        if (attackTick > 0){
            attackTick--;
        }
        if (idleTick > 0){
            idleTick--;
        }
        super.m_8107_();
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Byte 4 and the sound go out before the hit is checked, so the bite animation plays even
        // when super.m_7327_ returns false.
        this.m_9236_().m_7605_(this, (byte)4);
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.PREDATION_TOOTHED_FLOWER_ATTACK, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        if (super.m_7327_(pEntity)){
            this.hide = 140;
            if (pEntity instanceof LivingEntity) {
                // Effect f_19614_ lasts i*20 ticks at amplifier i-1: outside Hard that is 40 ticks
                // at amplifier 1, and on Hard 60 ticks at amplifier 2.
                int i = 2;
                if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                    i = 3;
                }
                // The effect is added only when the target's level has f_46443_ false, so it is
                // never applied on a client-side copy.
                if (!pEntity.m_9236_().f_46443_) {
                    ((LivingEntity) pEntity).m_147207_(new MobEffectInstance(MobEffects.f_19614_, i * 20, i - 1), this);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean m_7301_(MobEffectInstance pEffectInstance) {
        // Refuses the same f_19614_ effect that m_7327_ applies, so a flower never takes it, even
        // from another flower's bite.
        if (pEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        return super.m_7301_(pEffectInstance);
    }

    // 4: melee attack, 11: ranged shot, 12: target spotted nearby
    @Override
    public void m_7822_(byte id) {
        if (id == 4) {
            this.hide = 140;
            this.attackAnimationState.m_216977_(this.f_19797_);
        }
        else if (id == 11) {
            // The client sets 155 where the server set 85; the goals that compare shootTick use
            // the server's value.
            this.shootTick = 155;
            this.hide = 140;
            this.shootAnimationState.m_216977_(this.f_19797_);
        }
        else if (id == 12) {
            if (hide < 40){
                this.hide = 40;
            }
        }
        else {
            super.m_7822_(id);
        }
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Four damage types are refused by returning false before super runs. Two others reach
        // super at double strength: 3.0 of type f_268631_ is passed on as 6.0.
        if (damagesource.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268612_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268631_)) {
            return super.m_6469_(damagesource, amount * 2.0F);
        }
        if (damagesource.m_276093_(DamageTypes.f_268468_)) {
            return super.m_6469_(damagesource, amount * 2.0F);
        }
        return super.m_6469_(damagesource, amount);
    }


}
