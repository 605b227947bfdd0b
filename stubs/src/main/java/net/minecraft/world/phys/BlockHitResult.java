/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

public class BlockHitResult extends net.minecraft.world.phys.HitResult {
    private net.minecraft.core.Direction direction = net.minecraft.core.Direction.UP;
    private net.minecraft.core.BlockPos blockPos = new net.minecraft.core.BlockPos(0, 0, 0);
    public BlockHitResult() { }
    /** A hit on the side of the block at pos. */
    public BlockHitResult(net.minecraft.world.phys.Vec3 location, net.minecraft.core.Direction direction, net.minecraft.core.BlockPos blockPos, boolean inside) { super(location); this.direction = direction; this.blockPos = blockPos; }
    /**
     * The constructor drops its inside flag; the game keeps it.
     */
    private boolean miss;
    /** A ray that reached location without hitting a block. */
    public static BlockHitResult m_82426_(net.minecraft.world.phys.Vec3 location, net.minecraft.core.Direction direction, net.minecraft.core.BlockPos blockPos) {
        BlockHitResult r = new BlockHitResult(location, direction, blockPos, false);
        r.miss = true;
        return r;
    }
    @Override
    public net.minecraft.world.phys.HitResult.Type m_6662_() { return this.miss ? Type.MISS : Type.BLOCK; }
    /** The side hit. */
    public net.minecraft.core.Direction m_82434_() { return direction; }
    /** The block hit. */
    public net.minecraft.core.BlockPos m_82425_() { return blockPos; }
}
