/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items.wrapper;

public class SidedInvWrapper {
    public SidedInvWrapper() { }
    /**
     * Always null here; Forge gives one handler per side given.
     */
    public static net.minecraftforge.common.util.LazyOptional[] create(net.minecraft.world.level.block.entity.BaseContainerBlockEntity a0, net.minecraft.core.Direction[] a1) { return null; }
}
