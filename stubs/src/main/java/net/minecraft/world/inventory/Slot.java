/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class Slot {
    public Slot() { }
    public int m_5866_(net.minecraft.world.item.ItemStack a0) { return 0; }
    public boolean m_6659_() { return false; }
    public void m_269060_(java.lang.Object a0) { }
    public int m_6641_() { return 0; }
    public boolean m_5857_(net.minecraft.world.item.ItemStack a0) { return false; }
    public void m_142406_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.item.ItemStack a1) { }
    public void m_6654_() { }
    public void m_5852_(net.minecraft.world.item.ItemStack a0) { }
    public void m_40234_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { }
    public boolean m_6657_() { return false; }
    public Slot(java.lang.Object a0, int a1, int a2, int a3) { }
    public boolean m_150651_(net.minecraft.world.entity.player.Player a0) { return false; }
    public net.minecraft.world.item.ItemStack m_150647_(java.lang.Object a0, int a1, net.minecraft.world.entity.player.Player a2) { return null; }
    public net.minecraft.world.item.ItemStack m_150659_(net.minecraft.world.item.ItemStack a0) { return null; }
    public net.minecraft.world.item.ItemStack m_7993_() { return null; }
    public int f_40221_;
    public int f_40220_;
}
