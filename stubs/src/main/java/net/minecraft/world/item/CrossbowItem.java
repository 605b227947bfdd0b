/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class CrossbowItem extends net.minecraft.world.item.ProjectileWeaponItem {
    public CrossbowItem() { }
    public static void m_40884_(java.lang.Object a0, boolean a1) { }
    public static boolean m_40932_(java.lang.Object a0) { return false; }
    public static void m_40887_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, java.lang.Object a2, java.lang.Object a3, float a4, float a5) { }
}
