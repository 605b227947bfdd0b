/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items;

public class ItemStackHandler {
    public ItemStackHandler() { }
    public ItemStackHandler(int a0) { }
}
