/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public InteractionResultHolder() { }
    public static net.minecraft.world.InteractionResultHolder m_19090_(net.minecraft.world.item.ItemStack a0) { return null; }
    public static net.minecraft.world.InteractionResultHolder m_19100_(net.minecraft.world.item.ItemStack a0) { return null; }
    public static net.minecraft.world.InteractionResultHolder m_19092_(net.minecraft.world.item.ItemStack a0, boolean a1) { return null; }
    public static net.minecraft.world.InteractionResultHolder m_19096_(net.minecraft.world.item.ItemStack a0) { return null; }
}
