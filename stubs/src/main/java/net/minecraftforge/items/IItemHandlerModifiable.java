/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items;

public class IItemHandlerModifiable {
    public IItemHandlerModifiable() { }
}
