/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class Slot {
    /** The container it shows and its index there (the container is a Container, or nothing). */
    public java.lang.Object container;
    /**
     * This is the container index here; in the game, adding the slot to a menu resets it to the
     * slot's place in the menu.
     */
    public int index;
    public Slot() { }
    private net.minecraft.world.Container box() { return this.container instanceof net.minecraft.world.Container c ? c : null; }
    /** How many of that stack it holds at most. */
    public int m_5866_(net.minecraft.world.item.ItemStack a0) { return Math.min(this.m_6641_(), a0.m_41741_()); }
    /** Whether it is shown and in use: yes, unless the menu says otherwise. */
    public boolean m_6659_() { return true; }
    /** Puts the stack in it, as the player does. */
    public void m_269060_(java.lang.Object a0) { this.m_5852_((net.minecraft.world.item.ItemStack) a0); }
    /** Its most items. */
    public int m_6641_() { return 64; }
    /** Whether the stack may be put in it. */
    public boolean m_5857_(net.minecraft.world.item.ItemStack a0) { return true; }
    public void m_142406_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.item.ItemStack a1) { }
    public void m_6654_() { }
    /** Puts the stack in it. */
    public void m_5852_(net.minecraft.world.item.ItemStack a0) { net.minecraft.world.Container c = box(); if (c != null) c.m_6836_(this.index, a0); }
    public void m_40234_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { }
    /** Whether it holds a stack. */
    public boolean m_6657_() { return !this.m_7993_().m_41619_(); }
    public Slot(java.lang.Object a0, int a1, int a2, int a3) { this.container = a0; this.index = a1; this.f_40220_ = a2; this.f_40221_ = a3; }
    /** Whether the player may take from it. */
    public boolean m_150651_(net.minecraft.world.entity.player.Player a0) { return true; }
    public net.minecraft.world.item.ItemStack m_150647_(java.lang.Object a0, int a1, net.minecraft.world.entity.player.Player a2) { return null; }
    public net.minecraft.world.item.ItemStack m_150659_(net.minecraft.world.item.ItemStack a0) { return null; }
    /** The stack it holds. */
    public net.minecraft.world.item.ItemStack m_7993_() { net.minecraft.world.Container c = box(); return c == null ? net.minecraft.world.item.ItemStack.f_41583_ : c.m_8020_(this.index); }
    public int f_40221_;
    public int f_40220_;
}
