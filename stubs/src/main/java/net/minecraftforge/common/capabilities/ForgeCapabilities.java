/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.capabilities;

public class ForgeCapabilities {
    public ForgeCapabilities() { }
    /** The item slots an object offers. */
    public static final net.minecraftforge.common.capabilities.Capability<net.minecraftforge.items.IItemHandler> ITEM_HANDLER = new Capability<>("item_handler");
}
