/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public interface InventoryCarrier {
    /** Its inventory. */
    default net.minecraft.world.SimpleContainer m_35311_() { return null; }
    static void m_219611_(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.world.entity.PathfinderMob a1, net.minecraft.world.entity.item.ItemEntity a2) { }
}
