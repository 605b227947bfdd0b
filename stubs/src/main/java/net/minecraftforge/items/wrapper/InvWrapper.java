/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items.wrapper;

/** The slots of a container. */
public class InvWrapper implements net.minecraftforge.items.IItemHandlerModifiable {
    private final net.minecraft.world.SimpleContainer inv;
    public InvWrapper() { this(new net.minecraft.world.SimpleContainer(0)); }
    public InvWrapper(net.minecraft.world.SimpleContainer a0) { this.inv = a0; }
    public int getSlots() { return inv.m_6643_(); }
    public net.minecraft.world.item.ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }
    public void setStackInSlot(int slot, net.minecraft.world.item.ItemStack stack) { inv.m_6836_(slot, stack); }
}
