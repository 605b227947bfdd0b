package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseCrossBow;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The shrapnel launcher: a crossbow that fires two projectiles a shot (CrossbowItemMixin does the
 * shooting); its power depends on the ammo in the other hand: fireworks fly slower.
 */
public class ShrapnelLauncher extends ItemToolBaseCrossBow {
    public ShrapnelLauncher() {
        super(new Properties().m_41487_(1).m_41503_(465));
    }

    /** The shooting power for this launcher with the ammo in the other hand. */
    public float getShootingPowerTwo(ItemStack launcher, ItemStack otherAmmo) {
        // A f_42688_ stack in the other hand fixes the power at 1.6; null or any other stack falls
        // back to the launcher's m_40945_ value.
        if (otherAmmo != null && otherAmmo.m_150930_(Items.f_42688_)) return 1.6F;
        return this.m_40945_(launcher);
    }
}
