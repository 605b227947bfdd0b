/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class SimpleContainerData implements net.minecraft.world.inventory.ContainerData {
    public SimpleContainerData() { }
    public SimpleContainerData(int a0) { }
}
