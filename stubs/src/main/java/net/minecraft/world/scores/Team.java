/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.scores;

/**
 * Concrete and empty here; the game's Team is abstract.
 */
public class Team {
    public Team() { }
}
