/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.enchantment;

public class ProtectionEnchantment extends net.minecraft.world.item.enchantment.Enchantment {
    public ProtectionEnchantment() { }
    /** An explosion's knockback on the entity, less by 15% per level of blast protection it wears. */
    public static double m_45135_(net.minecraft.world.entity.LivingEntity a0, double a1) {
        int level = EnchantmentHelper.m_44836_(Enchantments.f_44968_, a0);
        // The game floors the cut, so knockback 0.9 stays 0.9 at level 1.
        return level > 0 ? a1 * Math.max(0.0D, 1.0D - 0.15D * level) : a1;
    }
}
