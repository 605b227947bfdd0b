/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.vehicle;

public class Boat extends net.minecraft.world.entity.Entity {
    public Boat() { }
    public Boat(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public net.minecraft.world.item.Item m_38369_() { return null; }
    public boolean canBoatInFluid(java.lang.Object a0) { return false; }
}
