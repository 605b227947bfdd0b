/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.components;

/** A button that switches between two states. */
public class StateSwitchingButton extends AbstractWidget {
    public StateSwitchingButton() { }
    /** Sets the sprites of its states. */
    public void m_94624_(WidgetSprites a0) { }
}
