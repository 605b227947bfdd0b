/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer;

/** Stand-in: the client's level renderer. */
public class LevelRenderer {
    public LevelRenderer() { }
    /** Redraws every chunk (after a change that recolours the world). */
    public void m_109818_() { }
}
