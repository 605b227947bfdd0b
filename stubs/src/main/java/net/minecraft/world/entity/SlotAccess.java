/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class SlotAccess {
    public SlotAccess() { }
    /**
     * Gives null here, where the game gives a slot for the container.
     */
    public static net.minecraft.world.entity.SlotAccess m_147292_(java.lang.Object a0, int a1) { return null; }
    public boolean m_142104_(net.minecraft.world.item.ItemStack a0) { return false; }
    public net.minecraft.world.item.ItemStack m_142196_() { return null; }
    /**
     * Left null here; the game's is an empty slot refusing every set.
     */
    public static net.minecraft.world.entity.SlotAccess f_147290_;
}
