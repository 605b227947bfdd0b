/*
 * Defines a spellcasting resurrecter that fights in melee when its target is near and casts
 * sediment missiles from farther away. Two goals at equal priority split the work by the same 4.0
 * test on m_20280_, and the ranged goal switches m_21561_ on and off around its run. Each cast
 * sets magicTick to 10 and sends byte 11, which m_7822_ answers the same way. m_8107_ counts
 * magicTick down and derives magicUseStyle from it. spellLevel feeds the missile call, is saved
 * and loaded, and is followed by rebuildSpellGoals wherever it is set. Magic-resistant damage is
 * cut to a fifth.
 */
package com.braviren.jerotesvillage.entity.Monster.Resurrecter;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.CanMoveRangedAttackGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SedimentSoulStabilizerEntity extends ResurrecterEntity implements SpellUseEntity {

    public SedimentSoulStabilizerEntity(EntityType type, Level world) {
        super(type, world);
        // Its own spell level is set only now, so the spell goals take it now.
        this.rebuildSpellGoals();
        f_21364_ = 20;
    }

    /**
     * Empty override: nothing is equipped here, and the superclass version is not called.
     */
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built like the guard's builder, but with five values and no f_22278_ entry.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, (double)35.0F);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 35.0D);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        // Both goals sit at priority 0 and take turns by comparing m_20280_ of the target with
        // 4.0: melee at 4.0 or less, ranged above it. For example, a value of 9.0 stops melee and
        // lets the ranged goal run.
        this.f_21345_.m_25352_(0, new SedimentSoulStabilizerMeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(0, new SedimentSoulStabilizerRangedAttackGoal(this, 0.2D, 55, 20.0F));
    }

    static class SedimentSoulStabilizerMeleeAttackGoal extends BravirenMeleeAttackGoal {
        private final SedimentSoulStabilizerEntity entity;
        public SedimentSoulStabilizerMeleeAttackGoal(SedimentSoulStabilizerEntity sedimentSoulStabilizer, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(sedimentSoulStabilizer, speedModifier, followingTargetEvenIfNotSeen);
            this.entity = sedimentSoulStabilizer;
        }

        public boolean m_8036_() {
            // With a target whose m_20280_ value is above 4.0, melee refuses; without a target,
            // the decision falls to the superclass.
            if (this.entity.m_5448_() != null && this.entity.m_20280_(this.entity.m_5448_()) > 4.0D) {
                return false;
            } else {
                return super.m_8036_();
            }
        }

        public boolean m_8045_() {
            if (this.entity.m_5448_() != null && this.entity.m_20280_(this.entity.m_5448_()) > 4.0D) {
                return false;
            } else {
                // Unlike starting, continuing also needs a target to exist, so losing the target
                // ends this goal.
                return super.m_8045_() && this.entity.m_5448_() != null && this.entity.m_20280_(this.entity.m_5448_()) <= 4.0D;
            }
        }

    }

    static class SedimentSoulStabilizerRangedAttackGoal extends CanMoveRangedAttackGoal {
        private final SedimentSoulStabilizerEntity entity;

        public SedimentSoulStabilizerRangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
            super(rangedAttackMob, speedModifier, attackInterval, attackRadius);
            this.entity = (SedimentSoulStabilizerEntity) rangedAttackMob;
        }

        public boolean m_8036_() {
            // Needs a target beyond 4.0. With no target this is false, leaving that case to the
            // melee goal.
            return super.m_8036_() && this.entity.m_5448_() != null && this.entity.m_20280_(this.entity.m_5448_()) > 4.0D;
        }

        public boolean m_8045_() {
            return super.m_8045_() && this.entity.m_5448_() != null && this.entity.m_20280_(this.entity.m_5448_()) > 4.0D;
        }

        public void m_8056_() {
            super.m_8056_();
            // m_21561_ is turned on when the goal starts and off again in m_8041_, so it stays on
            // only while the ranged goal runs.
            this.entity.m_21561_(true);
        }

        public void m_8041_() {
            super.m_8041_();
            this.entity.m_21561_(false);
        }
    }

    @Override
    public void m_6504_(LivingEntity livingEntity, float distanceFactor) {
        magicTick = 10;
        m_9236_().m_7605_(this, (byte) 11);
        // With the default spellLevel of 2, the missile call gets 3 + 2 = 5 as its last number.
        SpellEvent.SedimentMissile(this, livingEntity, 0,1,1,3+getSpellLevel(), false);
        if (!m_20067_()) {
            // Pitch is 0.8 plus 0.4 times the m_188501_() value, and nothing plays when m_20067_()
            // is true.
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenVillageSounds.RESURRECTER_SPELL, m_5720_(), 5, 0.8F + m_217043_().m_188501_() * 0.4F);
        }
        super.m_6504_(livingEntity,distanceFactor);
    }

    //Spell
    public int spellLevel = 2;
    @Override
    public int getSpellLevel() {
        return spellLevel;
    }

    //AnimationAI
    public int magicTick;
    /**
     * m_8107_ sets this to 1 while magicTick is above zero and to 0 otherwise. isMagicUseStyle
     * also needs m_5912_().
     */
    private int magicUseStyle = 1;

    public boolean isMagicUseStyle() {
        return this.magicUseStyle == 1 && this.m_5912_();
    }

    //Data
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Writes the same three keys that m_7378_ reads back.
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("MagicTick", this.magicTick);
        compoundTag.m_128405_("MagicUseStyle", this.magicUseStyle);
        this.m_252802_(compoundTag);
    }

    //Data
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Older saves without this key keep the default spell level 2.
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        // Runs after spellLevel is read, so the rebuilt goals see the loaded level, whether it
        // came from the tag or stayed 2.
        this.rebuildSpellGoals();
        this.magicTick = compoundTag.m_128451_("MagicTick");
        this.magicUseStyle = compoundTag.m_128451_("MagicUseStyle");
        this.m_253224_(compoundTag);
    }

    //AI
    @Override
    public void m_8107_() {
        super.m_8107_();
        // Example: starting from magicTick 10, calls one to nine bring it from 9 down to 1 and
        // leave the style at 1. The tenth call brings it to 0 and sets the style to 0.
        if (this.magicTick > 0)
            --magicTick;
        if (this.magicTick>0)
            magicUseStyle = 1;
        else
            magicUseStyle = 0;
    }

    //Damage
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (BravirenVillageEntity.MagicResistance(damagesource)) {
            // For example, 10 damage becomes 2 here, while other sources pass their amount
            // unchanged.
            return super.m_6469_(damagesource, amount / 5);
        } else {
            return super.m_6469_(damagesource, amount);
        }
    }

    //Animation
    @Override
    public void m_7822_(byte id) {
        // Id 11 is handled here and not passed on; every other id goes to the superclass.
        if (id == 11) {
            magicTick = 10;
        }
        else
            super.m_7822_(id);
    }

    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        // Always returns the dagger, whatever weaponRandom is.
        return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_DAGGER.get());
    }

}
