/*
 * Defines a spellcasting illager that keeps its distance from its target and alternates between
 * two frost spells. When no altar is nearby, it also tries to summon one. getSpellLevel returns
 * altarSpellLevel (default 3) if a qualifying altar is within 32, otherwise spellLevel (default
 * 2), and m_6504_ casts at that level. m_8107_ repeats the same altar scan to choose between
 * showing particles and trying a summon, gated by the altarTick cooldown. Byte events 12, 13 and
 * 14 sent through m_7605_ are mapped in m_7822_ to the shoot and ceremony animations and set the
 * same spellTick and altarTick values on the receiving side.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.jerotesvillage.entity.Other.BitterColdAltarEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.AttackAvoidEntityGoal;
import com.braviren.jerotesvillage.goal.FireRangeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class BitterColdSorcererEntity extends SpellIllagerEntity implements RangedAttackMob, SpellUseEntity {
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState shoot1AnimationState = new AnimationState();
    public AnimationState shoot2AnimationState = new AnimationState();
    public AnimationState ceremonyAnimationState = new AnimationState();
    public BitterColdSorcererEntity(EntityType<? extends BitterColdSorcererEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 30;
        this.m_21553_(false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22276_, (double)24.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)2.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)32.0F);
        return builder;
    }
    /**
     * Empty override, so the inherited version does not run for this mob.
     */
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
    }

    /**
     * OpenDoorGoal and FloatGoal share rank 0, and the ranged attack and avoid goals share rank 1.
     * The targeting goals on f_21346_ pass false as the third argument, where BannerBearerEntity
     * passes true.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new FireRangeAttackGoal(this,  0.4, 50, 12.0F));
        this.f_21345_.m_25352_(1, new AttackAvoidEntityGoal<>(this, LivingEntity.class, 8.0F, 0.2, 0.6));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        // Returns false on Peaceful difficulty, so players are only targeted on the other
        // difficulties.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false) {
            @Override
            public boolean m_8036_() {
                if (BitterColdSorcererEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else {
                    return super.m_8036_();
                }
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
    }

    /**
     * The ice spike is cast whenever the target is farther than 8 or the random float is above
     * 0.5; otherwise frostbite is cast. Example: a target at distance 10 always gets the ice
     * spike, while at distance 5 the random float decides.
     */
    @Override
    public void m_6504_(LivingEntity livingEntity, float f) {
        int spellLevel = this.getSpellLevel();
        String s = ChatFormatting.m_126649_(this.m_7755_().getString());
        // A mob named "Frozen" casts one level higher, for example 4 instead of 3 near an altar.
        if ("Frozen".equals(s)) {
            spellLevel = this.getSpellLevel() + 1;
        }
        if(f_19796_.m_188501_() > 0.5f || this.m_20270_(livingEntity) > 8){
            // spellTick is set here and again by event 12 in m_7822_, so both sides hold 20.
            this.spellTick = 20;
            this.m_9236_().m_7605_(this, (byte)12);
            SpellEvent.BitterColdIceSpike(this, livingEntity, spellLevel,5, 2.25f,0,1, 5, false);
            if (!this.m_20067_())
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.BITTER_COLD_SORCERER_SHOOT_1, this.m_5720_(), 5.0f, 0.8f + this.m_217043_().m_188501_() * 0.4f);
        }else{
            this.spellTick = 20;
            this.m_9236_().m_7605_(this, (byte)13);
            SpellEvent.BitterColdFrostbite(this, livingEntity, spellLevel,12,3.0f,6,0.8f, 15, false, false);
            if (!this.m_20067_())
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.BITTER_COLD_SORCERER_SHOOT_2, this.m_5720_(), 5.0f, 0.8f + this.m_217043_().m_188501_() * 0.4f);
        }
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.BITTER_COLD_SORCERER_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BITTER_COLD_SORCERER_DEATH;
    }
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.BITTER_COLD_SORCERER_HURT;
    }

    @Override
    public SoundEvent m_7930_() {
        return BravirenVillageSounds.BITTER_COLD_SORCERER_CHEER;
    }


    @Override
    protected SoundEvent m_7894_() {
        return BravirenVillageSounds.BITTER_COLD_SORCERER_SHOOT_1;
    }

    @Override
    public SpellcasterIllager.IllagerSpell customSpell() {
        return SpellcasterIllager.IllagerSpell.DISAPPEAR;
    }

    /**
     * Level used when no altar qualifies; altarSpellLevel replaces it while one does, and both are
     * saved and restored.
     */
    public int spellLevel = 2;
    public int altarSpellLevel = 3;
    @Override
    public int getSpellLevel(){
        // Altars are searched in a box widened by 32 on each axis. With && binding tighter than
        // ||, an altar is dropped if it is this mob's target, if it targets this mob, or if either
        // side has a team and it is not allied. A teamless altar with no targeting link to this
        // mob therefore always counts.
        List<BitterColdAltarEntity> listAltar = m_9236_().m_45976_(BitterColdAltarEntity.class, this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
        listAltar.removeIf(entity -> this.m_5448_() == entity || entity.m_5448_() == this
                || (this.m_5647_() != null || entity.m_5647_() != null)
                && !entity.m_7307_(this));
        if(!listAltar.isEmpty())
            return altarSpellLevel;
        return spellLevel;
    }
    /**
     * Writes both levels and both countdowns, then passes the tag to m_252802_; m_7378_ reads the
     * same keys back and hands the tag to m_253224_.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevel", spellLevel);
        compoundTag.m_128405_("AltarSpellLevel", altarSpellLevel);
        compoundTag.m_128405_("IdleTick", idleTick);
        compoundTag.m_128405_("AltarTick", altarTick);
        this.m_252802_(compoundTag);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A tag without these keys keeps the defaults of 2 and 3.
        if (compoundTag.m_128441_("SpellLevel")) {
            spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        if (compoundTag.m_128441_("AltarSpellLevel")) {
            altarSpellLevel = compoundTag.m_128451_("AltarSpellLevel");
        }
        idleTick = compoundTag.m_128451_("IdleTick");
        altarTick = compoundTag.m_128451_("AltarTick");
        this.m_253224_(compoundTag);
    }
    /**
     * Countdown between idle animation restarts, reset to 80.
     */
    private int idleTick;
    /**
     * Cooldown between altar summons, set to 600 when one is made.
     */
    private int altarTick;

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Same scan and filter as getSpellLevel; any altar that survives the filter stops
        // summoning.
        List<BitterColdAltarEntity> listAltar = m_9236_().m_45976_(BitterColdAltarEntity.class, this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
        listAltar.removeIf(entity -> this.m_5448_() == entity || entity.m_5448_() == this
                || (this.m_5647_() != null || entity.m_5647_() != null)
                && !entity.m_7307_(this));
        if(!listAltar.isEmpty()){
            // Particles are only spawned when the level's f_46443_ flag is true, at the
            // coordinates given by m_20208_, m_20187_ and m_20262_.
            if(this.m_9236_().f_46443_){
                this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0.0D, 0.0D, 0.0D);
            }
        }else{
            // A summon needs three things: the random draw against 120 must equal 1, altarTick
            // must be at or below zero, and m_5912_ must return true.
            if (this.m_217043_().m_188503_(120) ==1 && altarTick <= 0 && this.m_5912_()) {
                spellTick = 40;
                // altarTick is lowered further down in this same call, so it reads 599 after a
                // summon and reaches 0 on the 599th call after that. The earliest next summon is
                // therefore 600 calls later.
                altarTick = 600;
                SpellEvent.BitterColdAltar(this, 1, 1, 16);
                this.m_9236_().m_7605_(this, (byte)14);
                if (!this.m_20067_())
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.BITTER_COLD_SORCERER_ALTAR, this.m_5720_(), 5.0f, 0.8f + this.m_217043_().m_188501_() * 0.4f);
            }
        }

        if(altarTick > 0){
            --altarTick;
        }
        if(idleTick > 0){
            --idleTick;
        }
        // Restarts the idle animation every 80 calls, and only while f_20919_ is zero.
        if(idleTick <= 0 && this.f_20919_ == 0) {
            idleAnimationState.m_216977_(f_19797_);
            idleTick = 80;
        }
    }

    /**
     * For a mob named "Frozen", damage tagged f_268549_ is refused by returning false before the
     * parent runs. Other damage tagged f_268419_ reaches the parent at a fifth, so 10 becomes 2.
     * The Frozen check comes first, so for a Frozen mob a source with both tags is refused.
     */
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        String s = ChatFormatting.m_126649_(this.m_7755_().getString());
        if ("Frozen".equals(s) && damagesource.m_269533_(DamageTypeTags.f_268549_)) {
            return false;
        } else if (damagesource.m_269533_(DamageTypeTags.f_268419_)) {
            return super.m_6469_(damagesource, amount/5);
        }
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public void m_7822_(byte id) {
        if(id == 12){
            spellTick = 20;
            shoot1AnimationState.m_216977_(f_19797_);
        }else if(id == 13){
            spellTick = 20;
            shoot2AnimationState.m_216977_(f_19797_);
        }else if(id == 14){
            // Event 14 repeats the summon's spellTick and altarTick values so the receiving side
            // also counts the 600-call cooldown.
            spellTick = 40;
            altarTick = 600;
            ceremonyAnimationState.m_216977_(f_19797_);
        }else{
            super.m_7822_(id);
        }
    }
}
