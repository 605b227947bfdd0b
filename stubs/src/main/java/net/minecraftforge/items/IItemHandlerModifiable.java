/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items;

/** Item slots that can also be set. */
public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, net.minecraft.world.item.ItemStack stack);
}
