/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.components;

public class AbstractButton extends net.minecraft.client.gui.components.AbstractWidget {
    public AbstractButton() { }
}
