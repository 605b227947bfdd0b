/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.culling;

public class Frustum {
    public Frustum() { }
    public boolean m_113029_(net.minecraft.world.phys.AABB a0) { return false; }
}
