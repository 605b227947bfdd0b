/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

public class Vec2 {
    public Vec2() { }
    /**
     * A null Object here; the game's static Vec2 fields are Vec2 constants.
     */
    public static java.lang.Object f_82462_;
}
