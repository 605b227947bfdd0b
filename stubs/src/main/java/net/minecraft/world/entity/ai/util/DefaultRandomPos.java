/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.util;

public class DefaultRandomPos {
    public DefaultRandomPos() { }
    public static net.minecraft.world.phys.Vec3 m_148412_(java.lang.Object a0, int a1, int a2, net.minecraft.world.phys.Vec3 a3, double a4) { return null; }
}
