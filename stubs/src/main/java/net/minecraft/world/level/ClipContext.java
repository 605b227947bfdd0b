/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public class ClipContext {
    public ClipContext() { }
    /** A ray from one point to another, stopped by blocks of the given kind and fluids of the given kind, for the entity. */
    public ClipContext(net.minecraft.world.phys.Vec3 a0, net.minecraft.world.phys.Vec3 a1, net.minecraft.world.level.ClipContext.Block a2, net.minecraft.world.level.ClipContext.Fluid a3, net.minecraft.world.entity.Entity a4) { this.from = a0; this.to = a1; this.block = a2; }
    /** Where the ray starts and ends, and which blocks stop it (the level's clip reads them). */
    net.minecraft.world.phys.Vec3 from, to;
    /**
     * Fluid mode and entity are dropped; the game keeps both.
     */
    Block block;
    public static enum Fluid { NONE, ;  }
    public static enum Block { OUTLINE, COLLIDER, ;  }
}
