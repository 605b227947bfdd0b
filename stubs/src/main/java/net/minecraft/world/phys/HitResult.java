/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

public class HitResult {
    public HitResult() { }
    public net.minecraft.world.phys.Vec3 m_82450_() { return null; }
    public java.lang.Object m_6662_() { return null; }
    public static enum Type { ENTITY, MISS, BLOCK, ;  }
}
