/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.alchemy;

public class PotionUtils {
    public PotionUtils() { }
    public static void m_43555_(net.minecraft.world.item.ItemStack a0, java.util.List a1, float a2) { }
    /**
     * This stub always gives an empty list, whatever effects the game would read from the stack.
     */
    public static java.util.List<net.minecraft.world.effect.MobEffectInstance> m_43547_(net.minecraft.world.item.ItemStack a0) { return new java.util.ArrayList<>(); }
    public static net.minecraft.world.item.alchemy.Potion m_43579_(net.minecraft.world.item.ItemStack a0) { return null; }
}
