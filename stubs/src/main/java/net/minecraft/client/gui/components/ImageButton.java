/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.components;

/**
 * The sprite and texture arguments are dropped here, and only bounds and the press action are
 * kept.
 */
public class ImageButton extends net.minecraft.client.gui.components.Button {
    public ImageButton() { }
    public ImageButton(int a0, int a1, int a2, int a3, net.minecraft.client.gui.components.WidgetSprites a4, net.minecraft.client.gui.components.Button.OnPress a5) { super(a0, a1, a2, a3, a5); }
    public ImageButton(int a0, int a1, int a2, int a3, int a4, int a5, int a6, net.minecraft.resources.ResourceLocation a7, net.minecraft.client.gui.components.Button.OnPress a8) { super(a0, a1, a2, a3, a8); }
}
