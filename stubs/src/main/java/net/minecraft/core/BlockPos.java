/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class BlockPos extends net.minecraft.core.Vec3i {
    public BlockPos() { super(0, 0, 0); }
    public BlockPos(net.minecraft.core.BlockPos p) { super(p.m_123341_(), p.m_123342_(), p.m_123343_()); }
    /** The neighbour on the given side. */
    public net.minecraft.core.BlockPos m_121945_(net.minecraft.core.Direction d) { return m_5484_(d, 1); }
    /** n blocks toward the given side. */
    public net.minecraft.core.BlockPos m_5484_(net.minecraft.core.Direction d, int n) { net.minecraft.core.Vec3i v = d.m_122436_(); return m_7918_(v.m_123341_() * n, v.m_123342_() * n, v.m_123343_() * n); }
    /** The block holding a point. */
    public static net.minecraft.core.BlockPos m_274446_(net.minecraft.core.Position p) { return m_274561_(p.m_7096_(), p.m_7098_(), p.m_7094_()); }
    /** Squared distance from this block's centre to a point. */
    public double m_203193_(net.minecraft.core.Position p) { double dx = this.x + 0.5D - p.m_7096_(), dy = this.y + 0.5D - p.m_7098_(), dz = this.z + 0.5D - p.m_7094_(); return dx * dx + dy * dy + dz * dz; }
    public net.minecraft.core.BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    public boolean equals(net.minecraft.core.BlockPos o) { return super.equals(o); }
    /** Whether this block's centre is closer than the given distance to a point. */
    public boolean m_203195_(net.minecraft.core.Position p, double d) { return m_203193_(p) < d * d; }
    /** Every block position in the box between the two corners, inclusive. */
    public static java.lang.Iterable<net.minecraft.core.BlockPos> m_121976_(int x0, int y0, int z0, int x1, int y1, int z1) {
        java.util.List<net.minecraft.core.BlockPos> out = new java.util.ArrayList<>();
        // Each position is fresh and all are listed up front. The game's iterable reuses one
        // mutable position, so positions kept from it need m_7949_.
        for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++) for (int y = Math.min(y0, y1); y <= Math.max(y0, y1); y++) for (int z = Math.min(z0, z1); z <= Math.max(z0, z1); z++) out.add(new BlockPos(x, y, z));
        return out;
    }
    public net.minecraft.core.BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(this.x + dx, this.y + dy, this.z + dz); }
    /** The centre of this block. */
    public net.minecraft.world.phys.Vec3 m_252807_() { return net.minecraft.world.phys.Vec3.m_82512_(this); }
    public net.minecraft.core.BlockPos m_7494_() { return m_6630_(1); }
    /** The block holding a point. */
    public static net.minecraft.core.BlockPos m_274561_(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public net.minecraft.core.BlockPos m_7495_() { return m_6630_(-1); }
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    /** An unchanging position: itself. */
    public net.minecraft.core.BlockPos m_7949_() { return this; }
    public static class MutableBlockPos extends net.minecraft.core.BlockPos { public MutableBlockPos() { } 
    public net.minecraft.core.BlockPos.MutableBlockPos m_122173_(net.minecraft.core.Direction d) { net.minecraft.core.Vec3i v = d.m_122436_(); this.x += v.m_123341_(); this.y += v.m_123342_(); this.z += v.m_123343_(); return this; }
    
    
    public MutableBlockPos(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
    
    /** Set to the neighbour of a position on the given side. */
    public net.minecraft.core.BlockPos.MutableBlockPos m_122159_(net.minecraft.core.Vec3i p, net.minecraft.core.Direction d) { net.minecraft.core.Vec3i v = d.m_122436_(); return m_122178_(p.m_123341_() + v.m_123341_(), p.m_123342_() + v.m_123342_(), p.m_123343_() + v.m_123343_()); }
    
    public net.minecraft.core.BlockPos.MutableBlockPos m_122178_(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
    /** An unchanging copy. */
    @Override
    public net.minecraft.core.BlockPos m_7949_() {
        return new BlockPos(this.x, this.y, this.z);
    }
    }
    public net.minecraft.core.BlockPos.MutableBlockPos m_122032_() { return new MutableBlockPos(this.x, this.y, this.z); }
    public net.minecraft.core.BlockPos m_7724_(java.lang.Object a0) { return null; }
    public static final net.minecraft.core.BlockPos f_121853_ = new BlockPos(0, 0, 0);
}
