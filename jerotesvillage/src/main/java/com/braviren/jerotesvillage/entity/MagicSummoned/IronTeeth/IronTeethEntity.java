/*
 * Defines a summoned melee mob with fixed attributes, goals for melee attack, avoidance, looking
 * and strolling, and a single retaliation target goal. A synced ATTACK_TICK counter paces its
 * attacks. m_7327_ sets the counter to 10, m_8107_ lowers it by one per call, and an attack may
 * only go through once it sits at -50. The counter is saved and loaded under "AttackTick". Using
 * an item in the forge:ingots/iron tag on the mob heals it through repair.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.IronTeeth;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenAttackAvoidEntityGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.jerotesvillage.goal.IronTeethMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class IronTeethEntity extends MagicSummonedEntity implements BravirenEntity
{
    /**
     * An Integer entry, defined with 0 in m_8097_, which must run before getAttackTick or
     * setAttackTick touch it.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(IronTeethEntity.class, EntityDataSerializers.f_135028_);

    public IronTeethEntity(EntityType<? extends IronTeethEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 10;
    }

    protected void m_8099_()
    {
        super.m_8099_();
        // Goals at 1 are the melee attack and an avoidance goal against any LivingEntity at 4.0F.
        // Looking and strolling sit at 2 to 4, and HurtByTargetGoal is the only target goal here,
        // which subclasses extend.
        this.f_21345_.m_25352_(1, new IronTeethMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(1, new BravirenAttackAvoidEntityGoal(this, LivingEntity.class, 4.0F, 1.0D, 1.0D));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this,0.6D));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));

    }

    /**
     * Starts from Mob.m_21552_() and sets seven attribute values. The builder is reassigned after
     * each call so that the returned builder carries all seven.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_,0.38D);
        builder = builder.m_22268_(Attributes.f_22276_,16D);
        builder = builder.m_22268_(Attributes.f_22284_,15D);
        builder = builder.m_22268_(Attributes.f_22282_,0.1D);
        builder = builder.m_22268_(Attributes.f_22281_,18D);
        builder = builder.m_22268_(Attributes.f_22277_,24D);
        builder = builder.m_22268_(Attributes.f_22278_,0.6D);
        return builder;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.IRON_TEETH_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.IRON_TEETH_DEATH;
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water returns false here, while every other fluid type falls back to the parent's rule.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // Returns true for the two damage tags and two damage types listed here, or for whatever
        // the parent accepts, checked left to right.
        return damageSource.m_269533_(DamageTypeTags.f_268549_) || damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_269533_(DamageTypeTags.f_268581_) || super.m_6673_(damageSource);
    }

    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Refuses the f_19614_ effect outright; the parent decides for all other effects.
        if (mobEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // Gives the same 1.25F for every pose and every size.
        return 1.25F;
    }

    public void setAttackTick(int attack_tick)
    {
        this.m_20088_().m_135381_(ATTACK_TICK, attack_tick);
    }

    public int getAttackTick()
    {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag)
    {
        // The parent writes its data first, then the counter is added; m_7378_ reads the same
        // "AttackTick" key back, so the two names must match.
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AttackTick",this.getAttackTick());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag)
    {
        super.m_7378_(compoundTag);
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A fresh mob starts at 0, so it needs 50 calls of m_8107_ to reach -50 before its first
        // attack can land.
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // A match heals the mob and reports SUCCESS without passing the click on to the parent.
        if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/iron")))) {
            this.repair(player, itemstack);
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, interactionHand);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The counter is lowered only when m_9236_().f_46443_ is false, and Math.max holds it at
        // -50 so it stops there while idle.
        if (!this.m_9236_().f_46443_) {
            this.setAttackTick(Math.max(-50, this.getAttackTick() - 1));
        }

    }

    public boolean repair(Player player, ItemStack itemStack)
    {
        // Heals one eighth of m_21233_(), for example 2 when that call returns 16.
        this.m_5634_(this.m_21233_() / 8F);
        // Subtracting one random draw from another centres the pitch on 1.0, and the 0.2 factor
        // keeps the spread narrow.
        float f = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
        this.m_5496_(BravirenSounds.REPAIR_MOB, 1.0F, f);

        // One item is used up only when player.m_150110_().f_35937_ is false, and the method
        // returns true in every case.
        if (!player.m_150110_().f_35937_)
        {
            itemStack.m_41774_(1);
        }
        return true;
    }

    public boolean m_7327_(Entity target) {
        // Attack only once the tick counter has run down to its floor of -50
        if (this.getAttackTick() > -50) {
            return false;
        }
        else
        {
            // Example: an attempt at -50 sets the counter to 10, and at one decrement per m_8107_
            // call it takes 60 calls to get back to -50. Attempts are therefore at least 60 calls
            // apart.
            if (!this.m_9236_().f_46443_) {
                this.setAttackTick(10);
            }

            // The counter is reset before the parent resolves the attack, so a failed attempt
            // still waits the full interval.
            boolean flag = super.m_7327_(target);
            if (flag) {
                if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.IRON_TEETH_ATTACK, 1.0F, 1.0F);
                }

                // On a successful hit, a LivingEntity target gets BLEEDING for 60 at level 0, with
                // this mob as the source. This happens only where the target's level has f_46443_
                // false.
                if (target instanceof LivingEntity livingEntity) {
                    if (!livingEntity.m_9236_().f_46443_) {
                        livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(), 60, 0), this);
                    }
                }
            }

            return flag;
        }
    }

}
