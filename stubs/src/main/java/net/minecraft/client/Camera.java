/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client;

public class Camera {
    public Camera() { }
    public net.minecraft.world.phys.Vec3 m_90583_() { return null; }
    public boolean m_90593_() { return false; }
    /** The entity the camera follows. */
    public net.minecraft.world.entity.Entity m_90592_() { return null; }
}
