/*
 * Defines a crossbow item on ItemToolBaseCrossbow whose settings are fixed constants and whose
 * projectile is a CarvedVillagerSpectralArrowEntity. useBaseShootArrow returns true, and
 * customBaseShootArrow builds that entity from the shooter's m_9236_() level, the shooter and the
 * firing stack.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseCrossbow;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.CarvedVillagerSpectralArrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class VillagerMetalCrossbow extends ItemToolBaseCrossbow {
    public VillagerMetalCrossbow(){
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(1250));
    }

    public int m_6473_() {
        return 17;
    }

    public boolean useBaseShootArrow() {
        return true;
    }

    /**
     * A new entity is made on each call, and the firing stack is handed to its constructor.
     */
    public AbstractArrow customBaseShootArrow(LivingEntity shooter, ItemStack stack) {
        return new CarvedVillagerSpectralArrowEntity(shooter.m_9236_(),shooter,stack);
    }

    /**
     * The second stack is accepted when it matches the villager metal ingot; any other stack falls
     * back to the parent rule.
     */
    public boolean m_6832_(ItemStack pToRepair, ItemStack pRepair) {
        return pRepair.m_150930_(BravirenVillageItems.VILLAGER_METAL_INGOT.get()) || super.m_6832_(pToRepair, pRepair);
    }

    /**
     * Returns 2.0 when m_40871_ finds Items.f_42688_ in the stack and 3.5 otherwise.
     */
    public float m_40945_(ItemStack stack) {
        return m_40871_(stack, Items.f_42688_) ? 2.0F : 3.5F;
    }

    public int m_6615_() {
        return 12;
    }
}
