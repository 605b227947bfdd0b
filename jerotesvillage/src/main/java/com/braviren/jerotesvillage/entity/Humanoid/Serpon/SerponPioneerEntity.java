/*
 * Serpon variant with only spawn gear and stats and no combat logic of its own. At spawn it puts
 * the stack from BravirenVillageTabs.SerponCombatTeamBanner() on the head and a chestplate on the
 * chest, and leaves legs and feet alone.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageTabs;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SerponPioneerEntity extends SerponEntity {
	
    public SerponPioneerEntity(EntityType<? extends SerponPioneerEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 20;
    }
    
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
	    this.maybeWearArmor(EquipmentSlot.HEAD, BravirenVillageTabs.SerponCombatTeamBanner(), randomSource);
	    this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.SERPON_CHESTPLATE.get()), randomSource);
	}
	
    /**
     * Equips the stack unconditionally through m_8061_.
     */
    private void maybeWearArmor(EquipmentSlot slot, ItemStack stack, RandomSource randomSource) {

        this.m_8061_(slot, stack);

    }
	
    /**
     * Sets six attributes and leaves f_22284_ at the Mob.m_21552_ base, while the intruder sets it
     * to 2.0 and the rioter to 15.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.37D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.55D);
        builder = builder.m_22268_(Attributes.f_22276_, 40.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        return builder;
    }
	
	/**
	 * Always a sword, whatever weaponRandom is.
	 */
	public ItemStack createSpawnWeapon(float weaponRandom) {
        return new ItemStack(BravirenVillageItems.SERPON_SWORD.get());
	}
}
