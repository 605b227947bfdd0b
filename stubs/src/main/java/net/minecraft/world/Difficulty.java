/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

/**
 * No EASY here, unlike the game.
 */
public enum Difficulty { NORMAL(2), PEACEFUL(0), HARD(3), ;
    private final int id;
    Difficulty(int id) { this.id = id; }
    /** The difficulty's number: 0 peaceful, 2 normal, 3 hard. */
    public int m_19028_() { return this.id; }
}
