/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

/**
 * The owner getter the game's interface declares is absent here.
 */
public interface TraceableEntity {
}
