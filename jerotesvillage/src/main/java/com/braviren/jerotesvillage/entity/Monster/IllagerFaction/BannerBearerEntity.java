/*
 * Defines a melee illager that attacks players, villagers and iron golems. While it has a target,
 * it sometimes sends a combat instruction to nearby raiders or allies that have no target of their
 * own. m_8107_ runs two countdowns: bannerTick is the cooldown for that instruction, and idleTick
 * controls when the idle animation restarts. Both countdowns are written to and read from the tag
 * under fixed keys. Animations run on byte ids: m_7327_ sends 4 and m_8107_ sends 12 through
 * m_7605_, and m_7822_ maps ids 4, 11 and 12 onto the AnimationState fields.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.jerotesvillage.entity.Interface.AlwaysShowArmIllagerEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class BannerBearerEntity extends MeleeIllagerEntity implements AlwaysShowArmIllagerEntity{
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState upAnimationState = new AnimationState();
    public AnimationState roundAnimationState = new AnimationState();
    public BannerBearerEntity(EntityType<? extends BannerBearerEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 20;
        this.m_21553_(false);
    }

    /**
     * Empty override, so nothing the inherited version does with the random source and difficulty
     * runs for this mob.
     */
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {

    }

    /**
     * Starts from Monster.m_33035_ and overrides five attribute values; each m_22268_ call returns
     * the builder, which is reassigned so the chain stays in one variable.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.36);
        builder = builder.m_22268_(Attributes.f_22276_, (double)24.0F);
        builder = builder.m_22268_(Attributes.f_22284_, 5.0);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0);
        return builder;
    }

    /**
     * Goals on f_21345_ are ranked by the number passed in, lower first, and HoldGroundAttackGoal
     * shares rank 1 with the melee goal. On f_21346_, whoever hurt it ranks 1, players rank 2, and
     * villagers and iron golems rank 3.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new Raider.HoldGroundAttackGoal(this, this, 10.0F));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.1, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        // This anonymous subclass refuses to start on Peaceful difficulty, so players are only
        // picked as targets on the other difficulties.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                if (BannerBearerEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else {
                    return super.m_8036_();
                }
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.BANNER_BEARER_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BANNER_BEARER_DEATH;
    }

    /**
     * Returns SoundEvents.f_12346_ instead of the hurt sound whenever m_21275_ is true for the
     * source.
     */
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return this.m_21275_(source) ? SoundEvents.f_12346_ : BravirenVillageSounds.BANNER_BEARER_HURT;
    }
    @Override
    public SoundEvent m_7930_() {
        return BravirenVillageSounds.BANNER_BEARER_CHEER;
    }

    @Override
    public void m_7895_(int n, boolean bl) {

    }

    /**
     * Compares the display name after it passes through ChatFormatting.m_126649_. A mob named
     * exactly "Flag Zombie" reports MobType.f_21641_; any other name falls through to the parent.
     */
    @Override
    public MobType m_6336_() {
        String s = ChatFormatting.m_126649_(this.m_7755_().getString());
        if ("Flag Zombie".equals(s)) {
            return MobType.f_21641_;
        } else {
            return super.m_6336_();
        }
    }

    /**
     * Persists both countdowns so a reloaded mob resumes its cooldown; m_7378_ below reads the
     * same two keys back.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("IdleTick", idleTick);
        compoundTag.m_128405_("BannerTick",bannerTick);
    }
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        idleTick = compoundTag.m_128451_("IdleTick");
        bannerTick = compoundTag.m_128451_("BannerTick");
    }

    /**
     * Cooldown for the combat instruction: set to 60 when the instruction fires or on event 11,
     * and lowered by one per m_8107_ call.
     */
    private int bannerTick;
    /**
     * Countdown between restarts of the idle animation, reset to 40 each time it runs out.
     */
    private int idleTick;
    @Override
    public void m_8107_() {
        super.m_8107_();
        if(bannerTick > 0){
            --bannerTick;
        }
        // Candidates are all Mobs in this mob's bounding box widened by 32 on each axis.
        List<Mob> listRaider = m_9236_().m_45976_(Mob.class, this.m_20191_().m_82377_((double)32, (double)32, (double)32));
        // Because && binds tighter than ||, an entity is dropped if it is this mob's target, this
        // mob itself, or targeting this mob. It is also dropped if it is not allied while it is
        // not a raider or either side has a team. Example: a teamless raider survives this filter,
        // while a teamless non-raider survives only if m_7307_ reports it allied.
        listRaider.removeIf(entity -> this.m_5448_() == entity || entity == this||
                entity.m_5448_() == this
                || (!BravirenVillageEntity.isRaider(entity) || this.m_5647_() != null || entity.m_5647_() != null)
                && !entity.m_7307_(this));
        // Only mobs without a target of their own remain, so the instruction goes out only when at
        // least one idle helper is in range.
        listRaider.removeIf(entity -> entity.m_5448_()!=null);
        if(this.m_5448_() != null && !listRaider.isEmpty()){
            // The random draw against 60 must equal 1 and bannerTick must have run out, so even in
            // a long fight there are at least 60 calls between instructions.
            if(f_19796_.m_188503_(60) ==1) {
                if(bannerTick <= 0) {
                    bannerTick = 60;
                    // Event 12 makes m_7822_ play roundAnimationState; the instruction itself is
                    // passed a radius of 32.
                    m_9236_().m_7605_(this, (byte) 12);
                    SpellEvent.CombatInstruction(this,32);
                    if(!this.m_20067_())
                        m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.BANNER_BEARER_ROUND, this.m_5720_(), 5.0f, 0.8f + this.f_19796_.m_188501_() * 0.4f);
                }
            }
        }

        if(idleTick > 0){
            --idleTick;
        }
        // Restarts the idle animation every 40 calls, and only while f_20919_ is zero.
        if(idleTick <= 0 && this.f_20919_ == 0) {
            idleAnimationState.m_216977_(f_19797_);
            idleTick = 40;
        }
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // The event is broadcast before the hit is resolved, so the attack animation plays even
        // when super.m_7327_ returns false. The attack sound only follows a true result.
        m_9236_().m_7605_(this, (byte)4);
        boolean f = super.m_7327_(entity);
        if(f && !this.m_20067_())
            this.m_5496_(BravirenVillageSounds.BANNER_BEARER_ATTACK, 1.0F, 1.0F);
        return f;
    }

    @Override
    public void m_7822_(byte id) {
        if(id == 4){
            attackAnimationState.m_216977_(f_19797_);
        }else if(id == 11){
            // Besides playing upAnimationState, id 11 resets the banner cooldown to 60, so a mob
            // receiving it waits the full cooldown before it can send an instruction.
            bannerTick = 60;
            upAnimationState.m_216977_(f_19797_);
        }else if(id == 12){
            roundAnimationState.m_216977_(f_19797_);
        }else{
            super.m_7822_(id);
        }
    }
}
