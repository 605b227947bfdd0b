/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.enchantment;

public class EnchantmentHelper {
    public EnchantmentHelper() { }
    public static int m_44932_(net.minecraft.world.item.ItemStack a0) { return 0; }
    public static int m_44843_(java.lang.Object a0, net.minecraft.world.item.ItemStack a1) { return 0; }
    public static boolean m_44920_(net.minecraft.world.item.ItemStack a0) { return false; }
    public static void m_44896_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.LivingEntity a1) { }
    public static void m_44823_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.Entity a1) { }
    public static void m_44865_(java.util.Map a0, net.minecraft.world.item.ItemStack a1) { }
    public static java.lang.Object m_44926_(java.lang.Object a0) { return null; }
    public static int m_44930_(net.minecraft.world.entity.LivingEntity a0) { return 0; }
    public static int m_44914_(java.lang.Object a0) { return 0; }
    public static float m_44894_(java.lang.Object a0) { return 0.0F; }
    public static float m_44833_(java.lang.Object a0, java.lang.Object a1) { return 0.0F; }
    public static boolean m_44924_(net.minecraft.world.item.ItemStack a0) { return false; }
    public static net.minecraft.world.item.ItemStack m_220292_(java.lang.Object a0, net.minecraft.world.item.ItemStack a1, int a2, boolean a3) { return null; }
    public static int m_182438_(net.minecraft.nbt.CompoundTag a0) { return 0; }
    public static net.minecraft.resources.ResourceLocation m_182446_(net.minecraft.nbt.CompoundTag a0) { return null; }
    public static net.minecraft.resources.ResourceLocation m_182432_(java.lang.Object a0) { return null; }
}
