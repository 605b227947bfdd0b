/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ItemUtils {
    public ItemUtils() { }
    public static void m_150952_(net.minecraft.world.entity.item.ItemEntity a0, java.util.stream.Stream a1) { }
    public static net.minecraft.world.InteractionResultHolder m_150959_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) { return null; }
    public static net.minecraft.world.item.ItemStack m_41813_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.player.Player a1, java.lang.Object a2) { return null; }
}
