/*
 * Defines a hunter variant of the wilderness giant that has stronger base attributes and a larger
 * field value (20 instead of 10). During its m_213945_ step it is given the full hunter armour
 * set, and createSpawnWeapon picks its starting weapon from a float threshold.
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

public class WildernessGiantHunterEntity extends WildernessGiantEntity {
    public WildernessGiantHunterEntity(EntityType<? extends WildernessGiantHunterEntity> entityType, Level level) {
        super(entityType, level);
        // This runs after the parent constructor has set the field to 10, so the value 20 replaces
        // it.
        this.f_21364_ = 20;
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        // The four slots are handled in order: head, chest, legs, feet.
        maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.WILDERNESS_HUNTER_HELMET.get()), pRandom);
        maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.WILDERNESS_HUNTER_CHESTPLATE.get()), pRandom);
        maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.WILDERNESS_HUNTER_LEGGINGS.get()), pRandom);
        maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.WILDERNESS_HUNTER_BOOTS.get()), pRandom);
    }

    private void maybeWearArmor(EquipmentSlot slot, ItemStack wearing, RandomSource pRandom) {
        // The stack is passed to m_8061_ without any condition, so all four slots are filled on
        // every call.
        this.m_8061_(slot, wearing);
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
        // The thresholds are strict: 0.7 gives the machete, exactly 0.65 gives the bow, and
        // exactly 0.25 falls through to the spear.
        if(f > 0.65) {
            return new ItemStack(BravirenVillageItems.WILDERNESS_MACHETE.get());
        }else if(f > 0.25) {
            return new ItemStack(BravirenVillageItems.WILDERNESS_BOW.get());
        }else {
            return new ItemStack(BravirenVillageItems.WILDERNESS_SPEAR.get());
        }
    }
}
