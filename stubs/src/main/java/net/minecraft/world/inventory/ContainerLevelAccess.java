/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class ContainerLevelAccess {
    public ContainerLevelAccess() { }
    public static net.minecraft.world.inventory.ContainerLevelAccess m_39289_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1) { return null; }
    public static net.minecraft.world.inventory.ContainerLevelAccess f_39287_;
}
