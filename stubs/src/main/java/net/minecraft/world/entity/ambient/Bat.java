/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ambient;

public class Bat extends net.minecraft.world.entity.Mob {
    public Bat() { }
    public Bat(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { super(a0, a1); }
    /**
     * Always false here, whereas the game's spawn check passes in dark spots low in the world.
     */
    public static boolean m_217057_(java.lang.Object a0, net.minecraft.world.level.LevelAccessor a1, java.lang.Object a2, net.minecraft.core.BlockPos a3, java.lang.Object a4) { return false; }
}
