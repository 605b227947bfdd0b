/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys.shapes;

/**
 * A plain class here; in the game it is an interface.
 */
public class CollisionContext {
    public CollisionContext() { }
}
