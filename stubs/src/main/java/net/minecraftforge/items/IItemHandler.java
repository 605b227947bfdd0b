/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items;

/** Slots of items that can be read and taken from. */
public class IItemHandler {
    public IItemHandler() { }
    /** Takes up to a1 items from slot a0 (only reports them when a2 simulates). */
    public net.minecraft.world.item.ItemStack extractItem(int a0, int a1, boolean a2) { return net.minecraft.world.item.ItemStack.f_41583_; }
    public net.minecraft.world.item.ItemStack getStackInSlot(int a0) { return net.minecraft.world.item.ItemStack.f_41583_; }
    public int getSlots() { return 0; }
}
