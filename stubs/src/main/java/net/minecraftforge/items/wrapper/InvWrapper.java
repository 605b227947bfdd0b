/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items.wrapper;

public class InvWrapper {
    public InvWrapper() { }
    public InvWrapper(net.minecraft.world.SimpleContainer a0) { }
}
