/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.util;

public class LandRandomPos {
    public LandRandomPos() { }
    public static net.minecraft.world.phys.Vec3 m_148521_(java.lang.Object a0, int a1, int a2, java.lang.Object a3) { return null; }
    public static net.minecraft.world.phys.Vec3 m_148488_(java.lang.Object a0, int a1, int a2) { return null; }
}
