/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.components;

public class Button extends net.minecraft.client.gui.components.AbstractButton {
    public Button() { }
    /** What a press does (null: nothing). */
    private OnPress onPress;
    /** A button at x, y of that size, doing that when pressed. */
    public Button(int a0, int a1, int a2, int a3, OnPress a4) { this.x = a0; this.y = a1; this.width = a2; this.height = a3; this.onPress = a4; }
    @Override public void m_5691_() { if (this.onPress != null) this.onPress.onPress(this); }
    /** What a press of the button does. */
    public interface OnPress { void onPress(net.minecraft.client.gui.components.Button button); }
}
