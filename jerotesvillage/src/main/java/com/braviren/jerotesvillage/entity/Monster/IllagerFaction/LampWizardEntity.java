/*
 * Defines a spellcasting illager that attacks with one of three light spells at random and fights
 * at range through a shared attack goal. m_6504_ picks the spell, casts it through SpellEvent and
 * broadcasts event 12, 13 or 14, which m_7822_ maps to a spell timer and an animation on clients.
 * spellLevel scales the spell arguments and is saved and restored under the SpellLevel key. Each
 * 20 ticks, on the server and only when a game rule allows, m_8107_ places a light block above the
 * mob. Damage that BravirenVillageEntity.MagicResistance accepts is reduced to one fifth.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.HagAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class LampWizardEntity extends SpellIllagerEntity implements RangedAttackMob, SpellUseEntity {

    /**
     * Client-side animation states, started by entity events 12, 13 and 14 in m_7822_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState shoot1AnimationState = new AnimationState();
    public AnimationState shoot2AnimationState = new AnimationState();
    public AnimationState shoot3AnimationState = new AnimationState();

    public LampWizardEntity(EntityType<? extends LampWizardEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 25;
        this.m_21553_(false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_,0.35D);
        builder = builder.m_22268_(Attributes.f_22276_,32.0D);
        builder = builder.m_22268_(Attributes.f_22284_,0);
        builder = builder.m_22268_(Attributes.f_22281_,2.0D);
        builder = builder.m_22268_(Attributes.f_22277_,32.0D);

        return builder;
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {

    }

    /**
     * A single ranged goal at priority 1 handles combat, using an 80-tick minimum interval and a
     * 12-block radius. Door opening and floating share the top priority.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new HagAttackGoal(this, 0.4D, 80, 12.0F));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        // Players are never picked as targets on peaceful difficulty. The false flag on this goal
        // and the next two differs from the thrower's true.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, false) {
            public boolean m_8036_() {
                if (LampWizardEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else {
                    return super.m_8036_();
                }
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, false));
    }

    /**
     * Chooses one of three spells. Within 24 blocks, the first has a 35% chance, the second 0.65 ×
     * 0.25 ≈ 16%, and the third the remaining ≈ 49%. Beyond 24 blocks, the first is always chosen.
     */
    public void m_6504_(LivingEntity pTarget, float pDistanceFactor) {
        int spellLevel = this.getSpellLevel();
        // Uses plain distance, not squared, so 24 means 24 blocks.
        if ((this.f_19796_.m_188501_() > 0.65F) || (this.m_20270_(pTarget) > 24)) {
            this.spellTick = 20;
            this.m_9236_().m_7605_(this, (byte)12);
            // Arguments scale with spellLevel. At the default level 2, the first scaled value is
            // 12 and the last count is 5.
            SpellEvent.ArcaneLightSpot(this, pTarget, spellLevel * 6, 1, 0, 1, 1f, 3 + spellLevel, false);
            if (!this.m_20067_()) {this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    BravirenVillageSounds.LAMP_WIZARD_SHOOT_1, this.m_5720_(), 5.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        } else if (this.f_19796_.m_188501_() > 0.75F) {
            this.spellTick = 20;
            this.m_9236_().m_7605_(this, (byte)13);
            // Passes spellLevel and 12 (at level 2) as the scaled arguments. The remaining values
            // are fixed.
            SpellEvent.ElasticLightBall(this, pTarget, spellLevel, spellLevel * 6, 1, 1.6f, 0, 3, 5f, false);
            if (!this.m_20067_()) {this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    BravirenVillageSounds.LAMP_WIZARD_SHOOT_2, this.m_5720_(), 5.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        } else {
            // Sets 20 here, but the client handler for event 14 sets 40, so client and server
            // timers differ for this spell.
            this.spellTick = 20;
            this.m_9236_().m_7605_(this, (byte)14);
            SpellEvent.RadiantBomb(this, pTarget, spellLevel, 1.5f, spellLevel * 6, 1, 0, 1, 1f, false);
            if (!this.m_20067_()) {this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    BravirenVillageSounds.LAMP_WIZARD_SHOOT_3, this.m_5720_(), 5.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        }
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.LAMP_WIZARD_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.LAMP_WIZARD_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return BravirenVillageSounds.LAMP_WIZARD_HURT;
    }

    public SoundEvent m_7930_() {
        return BravirenVillageSounds.LAMP_WIZARD_CHEER;
    }

    protected SoundEvent m_7894_() {
        return BravirenVillageSounds.LAMP_WIZARD_SHOOT_1;
    }

    /**
     * Reports SUMMON_VEX as the spell type to the parent spellcaster logic.
     */
    @Override
    public SpellcasterIllager.IllagerSpell customSpell() {
        return SpellcasterIllager.IllagerSpell.SUMMON_VEX;
    }

    /**
     * Defaults to 2 and stays there unless a loaded tag supplies a SpellLevel.
     */
    public int spellLevel = 2;

    @Override
    public int getSpellLevel() {
        return spellLevel;
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("SpellLevel", this.spellLevel);
    }

    /**
     * A missing SpellLevel key keeps the default spell level.
     */
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        if (pCompound.m_128441_("SpellLevel")) {
            this.spellLevel = pCompound.m_128451_("SpellLevel");
        }
    }

    /**
     * Runs once every 20 ticks, only on the server, only while alive, and only when the checked
     * game rule is on.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();

        if (this.f_19797_ % 20 == 0 && this.f_20919_ == 0 && !this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            BlockState blockstate = BravirenVillageBlocks.GLOW_SHINE.get().m_49966_();
            // The target cell is two blocks above the position returned by m_20097_.
            BlockPos blockPos = this.m_20097_().m_7494_().m_7494_();
            // Places the block only into air or an existing glow block, and only where the block
            // state can survive. This keeps it from overwriting other blocks.
            if ((this.m_9236_().m_8055_(blockPos).m_60795_() || this.m_9236_().m_8055_(blockPos).m_60734_() == BravirenVillageBlocks.GLOW_SHINE.get()) && blockstate.m_60710_(this.m_9236_(), blockPos)) {
                this.m_9236_().m_46597_(blockPos, blockstate);
                this.m_9236_().m_220407_(GameEvent.f_157797_, blockPos, GameEvent.Context.m_223719_(this, blockstate));
            }
        }
    }

    /**
     * For magic-resisted damage, 10 incoming becomes 2. Other damage passes through unchanged.
     */
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        return super.m_6469_(pSource, BravirenVillageEntity.MagicResistance(pSource) ? pAmount / 5 : pAmount);
    }

    /**
     * Ids 12 and 13 set a 20-tick spell timer and id 14 sets 40, each starting its shoot
     * animation. Any other id goes to the parent handler.
     */
    public void m_7822_(byte pId) {
        if (pId == 12) {
            this.spellTick = 20;
            this.shoot1AnimationState.m_216977_(this.f_19797_);
        }
        else if (pId == 13) {
            this.spellTick = 20;
            this.shoot2AnimationState.m_216977_(this.f_19797_);
        }
        else if (pId == 14) {
            this.spellTick = 40;
            this.shoot3AnimationState.m_216977_(this.f_19797_);
        }
        else {
            super.m_7822_(pId);
        }
    }

}
