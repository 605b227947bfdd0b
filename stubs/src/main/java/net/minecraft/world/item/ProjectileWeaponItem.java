/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ProjectileWeaponItem extends net.minecraft.world.item.Item {
    public ProjectileWeaponItem() { }
    public ProjectileWeaponItem(java.lang.Object a0) { super(a0); }
    public static net.minecraft.world.item.ItemStack m_43010_(java.lang.Object a0, java.util.function.Predicate a1) { return null; }
    public java.util.function.Predicate m_6442_() { return null; }
    public int m_6615_() { return 0; }
    public java.util.function.Predicate m_6437_() { return null; }
}
