/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.decoration;

public class ArmorStand extends net.minecraft.world.entity.LivingEntity {
    public ArmorStand() { }
    public boolean m_31677_() { return false; }
}
