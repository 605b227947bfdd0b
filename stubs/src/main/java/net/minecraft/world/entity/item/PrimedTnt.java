/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.item;

public class PrimedTnt extends net.minecraft.world.entity.Entity implements net.minecraft.world.entity.TraceableEntity {
    public PrimedTnt() { }
    public net.minecraft.world.level.block.state.BlockState m_307876_() { return null; }
    public void m_304689_(net.minecraft.world.level.block.state.BlockState a0) { }
    /**
     * Always 0 here and m_32085_ ignores its value, unlike the game's, which stores the fuse.
     */
    public int m_32100_() { return 0; }
    public void m_32085_(int a0) { }
    protected float m_6380_(java.lang.Object a0, java.lang.Object a1) { return 0.0F; }
    protected void m_32103_() { }
    public void m_20073_() { }
    public PrimedTnt(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public java.lang.Object f_19850_;
    /** The block it shows (its m_307876_). */
    public net.minecraft.world.level.block.state.BlockState getBlockState() { return this.m_307876_(); }
}
