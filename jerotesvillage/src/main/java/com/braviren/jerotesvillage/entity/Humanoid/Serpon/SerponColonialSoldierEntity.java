/*
 * Sets up a Serpon soldier variant that may wear Serpon armor and also seeks out players. The
 * m_213945_ override gives the head and chest slots an independent 50% chance each, and the legs
 * and feet are never filled here. createSpawnWeapon and createSpawnOffhand turn a float supplied
 * by the caller into items through fixed cutoffs. m_8099_ keeps the parent's registrations and
 * adds a player-targeting goal.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.goal.SerponAttackTargetPlayerGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class SerponColonialSoldierEntity extends SerponEntity
{
    
    public SerponColonialSoldierEntity(EntityType<? extends SerponColonialSoldierEntity> entityType, Level level)
    {
        super(entityType, level);
        f_21364_ = 20;
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance)
    {
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.SERPON_HELMET.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.SERPON_CHESTPLATE.get()), randomSource);
    }
    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource random)
    {
        // A fresh draw per slot, so wearing a helmet says nothing about wearing a chestplate.
        if (random.m_188501_() < 0.5F)
        {
            this.m_8061_(equipmentSlot, itemStack);
        }
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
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
        // super.m_8099_() runs first, so the parent's registrations stay in place and this goal is
        // added to f_21346_ at priority 2 alongside them.
        this.f_21346_.m_25352_(2, new SerponAttackTargetPlayerGoal<Player>(this, Player.class, true));
    }

    @Override
    public ItemStack createSpawnWeapon(float i)
    {
        // Strict cutoffs checked from the top down. For example, 0.8 gives the sword, 0.7 the
        // blowpipe and 0.4 the dagger, while 0.3 or lower gives the pike.
        if(i > 0.75)
        {
            return new ItemStack(BravirenVillageItems.SERPON_SWORD.get());
        }
        else if(i > 0.6)
        {
            return new ItemStack(BravirenVillageItems.SERPON_BLOWPIPE.get());
        }
        else if(i > 0.3)
        {
            return new ItemStack(BravirenVillageItems.SERPON_DAGGER.get());
        }
        return new ItemStack(BravirenVillageItems.SERPON_PIKE.get());
    }
    @Override
    public ItemStack createSpawnOffhand(float i)
    {
        // Values above 0.4 return a stack of Items.f_41852_, so the spiked shield needs a value at
        // or below 0.4.
        if(i > 0.4)
        {
            return new ItemStack(Items.f_41852_);
        }
        return new ItemStack(BravirenVillageItems.SERPON_SPIKED_SHIELD.get());
    }

}
