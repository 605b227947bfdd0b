/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.vehicle;

public class Boat extends net.minecraft.world.entity.Entity {
    public Boat() { }
    public Boat(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public net.minecraft.world.item.Item m_38369_() { return null; }
    /** A boat floats on any fluid (no empty fluid state). */
    public boolean canBoatInFluid(java.lang.Object a0) { return a0 instanceof net.minecraft.world.level.material.FluidState f && !f.m_76178_(); }
}
