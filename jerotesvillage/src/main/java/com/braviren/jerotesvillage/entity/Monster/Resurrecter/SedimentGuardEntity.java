/*
 * Defines the plain resurrecter guard. It spawns in a full light armor set, rolls one of four
 * main-hand weapons including a bow, and sometimes gets a shield in the off hand. Compared with
 * the heavy variant it is faster, has less health and no base armor, gives half the experience,
 * and has no boss bar or extra combat handling.
 */
package com.braviren.jerotesvillage.entity.Monster.Resurrecter;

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

public class SedimentGuardEntity extends ResurrecterEntity {


    public SedimentGuardEntity(EntityType type, Level world) {
        super(type, world);
        this.f_21364_ = 10;
    }

    @Override
    protected void m_213945_(RandomSource r, DifficultyInstance d) {
        // All four slots are filled whatever the random source holds, since maybeWearArmor sets
        // the slot directly.
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HELMET.get()), r);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_CHESTPLATE.get()), r);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_LEGGINGS.get()), r);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BOOTS.get()), r);
    }

    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource r) {
        this.m_8061_(equipmentSlot, itemStack);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, 30.0D);
        // Base armor is 0, so protection comes only from the worn pieces.
        builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 35.0D);
        return builder;
    }

    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        // Four bands: above 0.85 gives the mace, above 0.4 the sword, above 0.15 the war axe, and
        // anything else the bow. If the roll is uniform over [0,1), that is 15%, 45%, 25% and 15%;
        // for example, 0.3 gives the war axe.
        if (weaponRandom > 0.85) {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_MACE.get());
        } else if (weaponRandom > 0.4) {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_SWORD.get());
        }else if (weaponRandom > 0.15) {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_WAR_AXE.get());
        }
        return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BOW.get());
    }

    @Override
    public ItemStack createSpawnOffhand(float offhandRandom) {
        // Only rolls above 0.85 get the shield; every other roll gets a stack of Items.f_41852_.
        if (offhandRandom > 0.85) {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_SHIELD.get());
        }
        return new ItemStack(Items.f_41852_);
    }

}
