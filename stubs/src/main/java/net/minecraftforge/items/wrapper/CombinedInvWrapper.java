/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items.wrapper;

public class CombinedInvWrapper {
    public CombinedInvWrapper() { }
    public CombinedInvWrapper(net.minecraftforge.items.IItemHandlerModifiable[] a0) { }
}
