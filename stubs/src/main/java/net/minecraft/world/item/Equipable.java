/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public interface Equipable {
    default java.lang.Object m_5524_() { return null; }
    default void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List<net.minecraft.network.chat.Component> a2, net.minecraft.world.item.TooltipFlag a3) { }
    /**
     * Null here; in the game every Equipable must give its slot.
     */
    default net.minecraft.world.entity.EquipmentSlot m_40402_() { return null; }
    default int m_6473_() { return 0; }
    default boolean m_6832_(java.lang.Object a0, java.lang.Object a1) { return false; }
    default void m_6883_(java.lang.Object a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.Entity a2, int a3, boolean a4) { }
}
