/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.capabilities;

public class ForgeCapabilities {
    public ForgeCapabilities() { }
    public static net.minecraftforge.common.capabilities.Capability<net.minecraftforge.items.IItemHandler> ITEM_HANDLER;
}
