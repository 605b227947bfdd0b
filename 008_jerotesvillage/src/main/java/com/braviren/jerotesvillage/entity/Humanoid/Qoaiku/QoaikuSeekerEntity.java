/*
 * Sets up a Qoaiku variant that may wear each of four Qoaiku armor pieces and gets a fixed
 * attribute table from createAttributes. It also turns two random floats into a main-hand weapon
 * and an off-hand stack. The armor rolls happen in m_213945_ through maybeWearArmor.
 * createSpawnWeapon and createSpawnOffhand override hooks from QoaikuEntity and receive a float
 * that has already been drawn.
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

public class QoaikuSeekerEntity extends QoaikuEntity {

    public QoaikuSeekerEntity(EntityType<? extends QoaikuSeekerEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 20;
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.QOAIKU_HELMET.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.QOAIKU_CHESTPLATE.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.QOAIKU_LEGGINGS.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.QOAIKU_BOOTS.get()), randomSource);
    }
    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource randomSource) {
        // Each slot makes its own draw and keeps its piece only when that draw is below 0.9F, so
        // one entity can end up with any mix of the four pieces.
        if (randomSource.m_188501_() < 0.9F) {
            this.m_8061_(equipmentSlot, itemStack);
        }

    }

    /**
     * Starts from the table returned by Mob.m_21552_ and sets five values on it. Each m_22268_
     * result is assigned back to builder, so later calls build on the earlier ones.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, 30D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 4D);
        builder = builder.m_22268_(Attributes.f_22277_, 32D);

        return builder;
    }

    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        // The thresholds are checked from the top down. For example, 0.9 gives the spike, 0.6 the
        // knife and 0.3 the dagger, while 0.25 or below falls through to the trident.
        if(weaponRandom > 0.85D) {
            return new ItemStack(BravirenVillageItems.QOAIKU_SPIKE.get());
        }
        else if(weaponRandom > 0.5D) {
            return new ItemStack(BravirenVillageItems.QOAIKU_KNIFE.get());
        }
        else if(weaponRandom > 0.25D) {
            return new ItemStack(BravirenVillageItems.QOAIKU_DAGGER.get());
        }
        return new ItemStack(BravirenVillageItems.QOAIKU_TRIDENT.get());
    }

    @Override
    public ItemStack createSpawnOffhand(float offhandRandom) {
        // Any value above 0.3 gives an Items.f_41852_ stack, so only 0.3 or below yields the round
        // shield. For example, 0.2 gives the shield and 0.31 gives the other stack.
        if(offhandRandom > 0.3D) {
            return new ItemStack(Items.f_41852_);
        }
        return new ItemStack(BravirenVillageItems.QOAIKU_ROUND_SHIELD.get());
    }
}
