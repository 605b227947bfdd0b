/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

/**
 * Concrete here, with m_6662_ giving MISS; abstract in the game.
 */
public class HitResult {
    private net.minecraft.world.phys.Vec3 location;
    public HitResult() { }
    /** A result at that place (a plain one is a miss). */
    public HitResult(net.minecraft.world.phys.Vec3 location) { this.location = location; }
    /** Where it hit. */
    public net.minecraft.world.phys.Vec3 m_82450_() { return this.location; }
    /** What it hit: a plain result is a miss. */
    public net.minecraft.world.phys.HitResult.Type m_6662_() { return Type.MISS; }
    public static enum Type { ENTITY, MISS, BLOCK, ;  }
}
