/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;

/** A mob that throws its spears and javelins. */
public interface UseThrownSpearEntity {
    /**
     * Throws the spear or javelin it holds (the main hand's, else the offhand's) at the target at
     * the given speed: the entity the item throws (its javelin or spear), aimed as
     * UseThrowEntity.shootAt aims.
     */
    default void useTridentShoot(LivingEntity thrower, LivingEntity target, float velocity) {
        throwHeld(thrower, target, velocity);
    }

    /** Throws the held spear or javelin (see useTridentShoot). */
    static void throwHeld(LivingEntity thrower, LivingEntity target, float velocity) {
        Projectile thrown = thrownBy(thrower, thrower.m_21205_());
        if (thrown == null) {
            thrown = thrownBy(thrower, thrower.m_21206_());
        }
        UseThrowEntity.shootAt(thrower, target, thrown, velocity);
    }

    /** The entity the stack's spear or javelin throws, or null. */
    private static Projectile thrownBy(LivingEntity thrower, ItemStack stack) {
        if (stack.m_41720_() instanceof com.braviren.braviren.item.tool.ItemToolBaseJavelin javelin) {
            return javelin.BravirenThrownJavelin(thrower, stack);
        }
        return stack.m_41720_() instanceof com.braviren.braviren.item.BravirenItemThrownSpearUse spear ? spear.BravirenThrownSpear(thrower, stack) : null;
    }
}
