/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.enchantment;

public class ProtectionEnchantment extends net.minecraft.world.item.enchantment.Enchantment {
    public ProtectionEnchantment() { }
    public static double m_45135_(net.minecraft.world.entity.LivingEntity a0, double a1) { return 0.0D; }
}
