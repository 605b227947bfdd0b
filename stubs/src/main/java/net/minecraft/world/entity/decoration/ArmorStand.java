/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.decoration;

public class ArmorStand extends net.minecraft.world.entity.LivingEntity {
    public ArmorStand() { }
    public boolean m_31677_() { return false; }
    public void m_31628_(java.lang.Object a0) { }
    public void m_31623_(java.lang.Object a0) { }
    public void m_31678_(boolean a0) { }
    public void m_31675_(boolean a0) { }
}
