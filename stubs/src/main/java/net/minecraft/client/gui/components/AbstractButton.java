/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.components;

public class AbstractButton extends net.minecraft.client.gui.components.AbstractWidget {
    public AbstractButton() { }
    /** A click presses the button. */
    @Override public void m_5716_(double a0, double a1) { this.m_5691_(); }
    /** The button is pressed. */
    public void m_5691_() { }
}
