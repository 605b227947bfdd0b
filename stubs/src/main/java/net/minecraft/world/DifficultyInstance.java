/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance() { }
    public float m_19057_() { return 0.0F; }
}
