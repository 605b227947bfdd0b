/*
 * Sets up a ranged Serpon variant whose m_213945_ override fills all four armor slots with wizard
 * armor, with no roll. Each ranged attack picks a close flame spell or a fireball. magicTick
 * counts down in m_8107_, and magicUseStyle is 1 while magicTick is positive and 0 once it reaches
 * zero; isMagicUseStyle reports this together with m_5912_. Casting sets magicTick and broadcasts
 * event 11 or 12, whose handler in m_7822_ sets the same duration so both sides count down alike.
 * Both fields are saved and loaded under MagicTick and MagicUseStyle.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.AttackAvoidEntityGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SerponFlameWizardEntity extends SerponEntity implements RangedAttackMob
{
    
    public SerponFlameWizardEntity(EntityType<? extends SerponFlameWizardEntity> entityType, Level level)
    {
        super(entityType, level);
        f_21364_ = 30;
    }

    @Override
    public boolean m_7243_(ItemStack itemStack)
    {
        // Any stack that canEquip accepts for any of the six slots is refused. Only stacks that
        // fit none of them reach the parent check.
        if (itemStack.canEquip(EquipmentSlot.HEAD, this))
        {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.CHEST, this))
        {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.LEGS, this))
        {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.FEET, this))
        {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.MAINHAND, this))
        {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.OFFHAND, this))
        {
            return false;
        }
        return super.m_7243_(itemStack);
    }
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance)
    {
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.SERPON_WIZARD_HELMET.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.SERPON_WIZARD_CHESTPLATE.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.SERPON_WIZARD_LEGGINGS.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.SERPON_WIZARD_BOOTS.get()), randomSource);
    }
    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource random)
    {
        this.m_8061_(equipmentSlot, itemStack);
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.4D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.5D);
        builder = builder.m_22268_(Attributes.f_22276_, 40D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22281_, 5D);
        builder = builder.m_22268_(Attributes.f_22277_, 32D);
        return builder;
    }
    @Override
    protected void m_8099_()
    {
        super.m_8099_();
        // Added after the parent's goals: RangedAttackGoal at priority 0, which fires the m_6504_
        // method below, and AttackAvoidEntityGoal at priority 1 with a distance of 8.
        this.f_21345_.m_25352_(0, new RangedAttackGoal(this, 1.05D, 50, 20.0F));
        this.f_21345_.m_25352_(1, new AttackAvoidEntityGoal<LivingEntity>(this, LivingEntity.class, (float)8, 1.0, 1.2));
    }

    @Override
    public void m_6504_(LivingEntity livingEntity, float distanceFactor)
    {
        // Close targets may get flames, otherwise a fireball
        double d0 = f_19796_.m_216339_(1, 4);
        if(d0 <= 2 && !(this.m_20270_(livingEntity) > 8.0F))
        {
            // This 20, and the 10 below, must match what m_7822_ sets for events 12 and 11, or the
            // two sides would count different durations.
            magicTick = 20;
            m_9236_().m_7605_(this, (byte)12);
            SpellEvent.SerponFlames(this, livingEntity, 1, 12, 3.0F, 6, 0.8F, 15,false,false);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_FLAMES, this.m_5720_(), 5.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        }
        else
        {
            magicTick = 10;
            m_9236_().m_7605_(this, (byte)11);
            SpellEvent.SerponFireball(this, livingEntity, 2, 12,1,0.0F,1, 3.0F,false);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_FIREBALL, this.m_5720_(), 5.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        }
    }

    public int magicTick;
    private int magicUseStyle = 1;
    public boolean isMagicUseStyle()
    {
        // True only when both magicUseStyle is 1 and m_5912_ returns true.
        return this.magicUseStyle == 1 && this.m_5912_();
    }

    @Override
    public void m_7380_(CompoundTag compoundTag)
    {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("MagicTick", this.magicTick);
        compoundTag.m_128405_("MagicUseStyle", this.magicUseStyle);
        this.m_252802_(compoundTag);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag)
    {
        super.m_7378_(compoundTag);
        this.magicTick = compoundTag.m_128451_("MagicTick");
        this.magicUseStyle = compoundTag.m_128451_("MagicUseStyle");
        this.m_253224_(compoundTag);
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();
        if(magicTick > 0)
        {
            // magicUseStyle is rewritten on every call, so a MagicUseStyle value read from saved
            // data only holds until the first m_8107_ after loading.
            this.magicUseStyle = 1;
            magicTick--;
        }
        else
        {
            this.magicUseStyle = 0;
        }
    }
    @Override
    public void m_7822_(byte eventId)
    {
        if (eventId == 11)
        {
            this.magicTick = 10;
        }
        else if (eventId == 12)
        {
            this.magicTick = 20;
        }
        else
        {
            // Any other event id goes to the parent, so its own events, such as 4 from the melee
            // attack of the other Serpon variants, still reach it.
            super.m_7822_(eventId);
        }
    }
}
