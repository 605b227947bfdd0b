/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class CrossbowItem extends net.minecraft.world.item.ProjectileWeaponItem {
    public CrossbowItem() { }
    public static void m_40884_(java.lang.Object a0, boolean a1) { }
    public static boolean m_40932_(java.lang.Object a0) { return false; }
    public static void m_40887_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, java.lang.Object a2, java.lang.Object a3, float a4, float a5) { }
    public float m_40945_(net.minecraft.world.item.ItemStack a0) { return 0.0F; }
    public CrossbowItem(net.minecraft.world.item.Item.Properties a0) { super(a0); }
    public boolean m_41463_(net.minecraft.world.item.ItemStack a0) { return false; }
    private net.minecraft.sounds.SoundEvent m_40851_(int a0) { return null; }
    public boolean m_40871_(net.minecraft.world.item.ItemStack a0, java.lang.Object a1) { return false; }
}
