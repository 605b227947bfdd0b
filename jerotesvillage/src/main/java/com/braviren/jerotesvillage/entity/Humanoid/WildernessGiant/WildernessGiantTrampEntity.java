/*
 * Defines a tramp variant of the wilderness giant that has the same attribute values as the
 * hunter. During its m_213945_ step each slot of the giant armour set is equipped only on its own
 * random draw. createSpawnWeapon splits the incoming float into four quarter bands, one for each
 * of four weapons.
 */
package com.braviren.jerotesvillage.entity.Humanoid.WildernessGiant;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WildernessGiantTrampEntity extends WildernessGiantEntity {
    public WildernessGiantTrampEntity(EntityType<? extends WildernessGiantTrampEntity> entityType, Level level) {
        super(entityType, level);
        // Overrides the parent's value of 10, because the parent constructor has already run by
        // this point.
        this.f_21364_ = 20;
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        // Every slot makes its own separate m_188501_ draw, in order head, chest, legs, feet, so
        // any mix of armour pieces can result, from none to all four.
        maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_HELMET.get()), pRandom);
        maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_CHESTPLATE.get()), pRandom);
        maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_LEGGINGS.get()), pRandom);
        maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.WILDERNESS_GIANT_BOOTS.get()), pRandom);
    }

    private void maybeWearArmor(EquipmentSlot slot, ItemStack wearing, RandomSource pRandom) {
        // A slot receives its stack only when the draw is below 0.12; otherwise that slot is left
        // unchanged.
        if (pRandom.m_188501_() < 0.12f) {
            this.m_8061_(slot, wearing);
        }
    }

    public static AttributeSupplier.Builder createAttributes(){
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32);
        builder = builder.m_22268_(Attributes.f_22276_, 85.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 10.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 48.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.5D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.75D);
        return builder;
    }

    @Override
    public ItemStack createSpawnWeapon(float f) {
        // The bands have strict lower edges: 0.8 gives the stick, exactly 0.5 gives the spear, and
        // 0.25 or anything below it gives the boomerang.
        if(f > 0.75) {
            return new ItemStack(BravirenVillageItems.WILDERNESS_STICK.get());
        }else if(f > 0.5) {
            return new ItemStack(BravirenVillageItems.WILDERNESS_STAFF.get());
        }else if(f > 0.25) {
            return new ItemStack(BravirenVillageItems.WILDERNESS_SPEAR.get());
        }else {
            return new ItemStack(BravirenVillageItems.WILDERNESS_BOOMERANG.get());
        }
    }
}
