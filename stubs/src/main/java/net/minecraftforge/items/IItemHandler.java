/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items;

public class IItemHandler {
    public IItemHandler() { }
    public java.lang.Object extractItem(int a0, java.lang.Object a1, boolean a2) { return null; }
    public <R> R getStackInSlot(int a0) { return null; }
    public int getSlots() { return 0; }
}
