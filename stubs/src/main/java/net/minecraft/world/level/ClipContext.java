/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public class ClipContext {
    public ClipContext() { }
    public ClipContext(net.minecraft.world.phys.Vec3 a0, net.minecraft.world.phys.Vec3 a1, java.lang.Object a2, java.lang.Object a3, net.minecraft.world.entity.Entity a4) { }
    public static enum Fluid { NONE, ;  }
    public static enum Block { OUTLINE, COLLIDER, ;  }
    public ClipContext(net.minecraft.world.phys.Vec3 a0, java.lang.Object a1, net.minecraft.world.level.ClipContext.Block a2, net.minecraft.world.level.ClipContext.Fluid a3, net.minecraft.world.entity.LivingEntity a4) { }
}
