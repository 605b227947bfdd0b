/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public class SimpleContainer implements net.minecraft.world.Container {
    public SimpleContainer() { }
    public void m_6211_() { }
    public boolean m_6542_(net.minecraft.world.entity.player.Player a0) { return false; }
    public void m_6596_() { }
    public net.minecraft.world.item.ItemStack m_8016_(int a0) { return null; }
    public net.minecraft.world.item.ItemStack m_7407_(int a0, int a1) { return null; }
    public boolean m_7983_() { return false; }
    public int m_6893_() { return 0; }
    public <R> R m_19195_() { return null; }
    public boolean m_19183_(java.lang.Object a0) { return false; }
    public net.minecraft.world.item.ItemStack m_19173_(java.lang.Object a0) { return null; }
    public void m_19164_(java.lang.Object a0) { }
    public void m_6836_(int a0, java.lang.Object a1) { }
    public <R> R m_8020_(int a0) { return null; }
    public int m_6643_() { return 0; }
    public void m_19181_(java.lang.Object a0) { }
    public SimpleContainer(int a0) { }
}
