/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items;

public class SlotItemHandler {
    public SlotItemHandler() { }
    public SlotItemHandler(net.minecraftforge.items.IItemHandler a0, int a1, int a2, int a3) { }
    public java.util.Optional m_150641_(int a0, int a1, net.minecraft.world.entity.player.Player a2) { return java.util.Optional.empty(); }
    public int m_6641_() { return 0; }
    public boolean m_8010_(net.minecraft.world.entity.player.Player a0) { return false; }
    public boolean m_5857_(net.minecraft.world.item.ItemStack a0) { return false; }
}
