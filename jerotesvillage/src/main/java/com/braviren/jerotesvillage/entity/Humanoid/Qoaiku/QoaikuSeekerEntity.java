/*
 * Sets up a Qoaiku variant by choosing its gear at random and building its attribute values. The
 * m_213945_ override gives each of the four armor slots its own chance of a Qoaiku piece.
 * createSpawnWeapon and createSpawnOffhand map a float supplied by the caller to the main-hand and
 * offhand items through fixed cutoffs. createAttributes builds the attribute values for this type
 * from the Mob.m_21552_() builder.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Qoaiku;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class QoaikuSeekerEntity extends QoaikuEntity
{
    
    public QoaikuSeekerEntity(EntityType<? extends QoaikuSeekerEntity> entityType, Level level)
    {
        super(entityType, level);
        f_21364_ = 20;
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance)
    {
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.QOAIKU_HELMET.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.QOAIKU_CHESTPLATE.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.QOAIKU_LEGGINGS.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.QOAIKU_BOOTS.get()), randomSource);
    }
    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource random)
    {
        // Each call draws a fresh value, so the four slots are decided independently. A draw below
        // 0.3 equips the piece; otherwise nothing is done and the slot keeps whatever it had.
        if (random.m_188501_() < 0.3F)
        {
            this.m_8061_(equipmentSlot, itemStack);
        }
    }
    public static AttributeSupplier.Builder createAttributes()
    {
        // The builder is reassigned after each m_22268_ call, so the returned builder carries all
        // five values set below.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, 30D);
        builder = builder.m_22268_(Attributes.f_22282_, 0D);
        builder = builder.m_22268_(Attributes.f_22281_, 4D);
        builder = builder.m_22268_(Attributes.f_22277_, 32D);
        return builder;
    }
    @Override
    public ItemStack createSpawnWeapon(float i)
    {
        // The cutoffs are checked from highest to lowest with strict comparisons. For example, 0.9
        // gives the spike, 0.6 the knife and 0.3 the dagger. Exactly 0.25 or anything lower falls
        // through to the trident.
        if(i > 0.85)
        {
            return new ItemStack(BravirenVillageItems.QOAIKU_SPIKE.get());
        }
        else if(i > 0.5)
        {
            return new ItemStack(BravirenVillageItems.QOAIKU_KNIFE.get());
        }
        else if(i > 0.25)
        {
            return new ItemStack(BravirenVillageItems.QOAIKU_DAGGER.get());
        }
        return new ItemStack(BravirenVillageItems.QOAIKU_TRIDENT.get());
    }
    @Override
    public ItemStack createSpawnOffhand(float i)
    {
        // Anything above 0.3 returns a stack of Items.f_41852_, so only values at or below 0.3
        // yield the round shield.
        if(i > 0.3)
        {
            return new ItemStack(Items.f_41852_);
        }
        return new ItemStack(BravirenVillageItems.QOAIKU_ROUND_SHIELD.get());
    }
}
