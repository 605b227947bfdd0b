/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.components;

public class ImageButton extends net.minecraft.client.gui.components.Button {
    public ImageButton() { }
    public ImageButton(java.lang.Object a0, java.lang.Object a1, int a2, int a3, java.lang.Object a4, java.util.function.Function a5) { }
    public ImageButton(java.lang.Object a0, java.lang.Object a1, int a2, int a3, int a4, int a5, int a6, net.minecraft.resources.ResourceLocation a7, java.util.function.Function a8) { }
}
