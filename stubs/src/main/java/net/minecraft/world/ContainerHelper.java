/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public class ContainerHelper {
    public ContainerHelper() { }
    public static net.minecraft.world.item.ItemStack m_18966_(net.minecraft.core.NonNullList a0, int a1) { return null; }
    public static net.minecraft.world.item.ItemStack m_18969_(net.minecraft.core.NonNullList a0, int a1, int a2) { return null; }
    public static void m_18973_(net.minecraft.nbt.CompoundTag a0, net.minecraft.core.NonNullList a1) { }
    public static void m_18980_(net.minecraft.nbt.CompoundTag a0, net.minecraft.core.NonNullList a1) { }
}
