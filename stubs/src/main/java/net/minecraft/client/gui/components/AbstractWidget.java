/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.components;

public class AbstractWidget implements net.minecraft.client.gui.components.Renderable {
    public AbstractWidget() { }
    public int x, y;
    /** Moves the widget. */
    public void m_264152_(int a0, int a1) { this.x = a0; this.y = a1; }
}
