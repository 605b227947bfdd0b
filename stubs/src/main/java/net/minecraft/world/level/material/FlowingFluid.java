/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.material;

/** A fluid that flows (water): its still state and its tick delay. */
public class FlowingFluid extends net.minecraft.world.level.material.Fluid {
    public FlowingFluid() { }
    /** Its source state (the same whether falling or not). */
    public net.minecraft.world.level.material.FluidState m_76068_(boolean falling) { return new net.minecraft.world.level.material.FluidState(this); }
    /** Ticks between flow updates. */
    public int m_6718_(net.minecraft.world.level.LevelReader level) { return 5; }
}
