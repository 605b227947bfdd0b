/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public interface InventoryCarrier {
    /** Its inventory. */
    default net.minecraft.world.SimpleContainer m_35311_() { return null; }
    /** The carrier takes what of the item entity's stack its inventory holds room for; an emptied item entity goes. */
    static void m_219611_(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.world.entity.PathfinderMob a1, net.minecraft.world.entity.item.ItemEntity a2) {
        if (!(a1 instanceof InventoryCarrier carrier) || carrier.m_35311_() == null) return;
        net.minecraft.world.item.ItemStack rest = carrier.m_35311_().m_19173_(a2.m_32055_().m_41777_());
        if (rest.m_41619_()) a2.m_146870_(); else a2.m_32045_(rest);
    }
}
