/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.components;

public class Button extends net.minecraft.client.gui.components.AbstractButton {
    public Button() { }
    /** What a press of the button does. */
    public interface OnPress { void onPress(net.minecraft.client.gui.components.Button button); }
}
