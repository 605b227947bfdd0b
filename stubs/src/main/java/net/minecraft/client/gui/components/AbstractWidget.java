/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.components;

public class AbstractWidget implements net.minecraft.client.gui.components.Renderable {
    public AbstractWidget() { }
    public int x, y, width, height;
    /** Moves the widget. */
    public void m_264152_(int a0, int a1) { this.x = a0; this.y = a1; }
    /** A click of the mouse at x, y: when it is over the widget, the widget is clicked (true). */
    public boolean m_6375_(double a0, double a1, int a2) {
        // Ignores which button; the game's checks it.
        if (a0 < this.x || a1 < this.y || a0 >= this.x + this.width || a1 >= this.y + this.height) return false;
        this.m_5716_(a0, a1);
        return true;
    }
    /** The widget is clicked. */
    public void m_5716_(double a0, double a1) { }
}
