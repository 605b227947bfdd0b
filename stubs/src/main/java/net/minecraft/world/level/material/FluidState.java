/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.material;

/** The fluid at a position: none, or a fluid's source (a full block of it, amount 8; nothing flows in the stand-in). */
public class FluidState {
    private final net.minecraft.world.level.material.FlowingFluid fluid;
    public FluidState() { this(null); }
    public FluidState(net.minecraft.world.level.material.FlowingFluid fluid) { this.fluid = fluid; }
    /** Whether its fluid is in the tag (water is in the water tag). */
    public boolean m_205070_(java.lang.Object a0) { return this.fluid == net.minecraft.world.level.material.Fluids.f_76193_ && a0 == net.minecraft.tags.FluidTags.f_13131_; }
    /** Whether it is no fluid. */
    public boolean m_76178_() { return this.fluid == null; }
    /** Its fluid (null for none). */
    public java.lang.Object m_76152_() { return this.fluid; }
    /** Its amount: 8 for a source, 0 for none. */
    public int m_76186_() { return this.fluid == null ? 0 : 8; }
    /** Whether it is of that fluid. */
    public boolean m_192917_(java.lang.Object a0) { return this.fluid != null && this.fluid == a0; }
}
