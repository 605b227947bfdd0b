/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.components;

public class WidgetSprites {
    public WidgetSprites() { }
    public WidgetSprites(net.minecraft.resources.ResourceLocation a0, net.minecraft.resources.ResourceLocation a1, net.minecraft.resources.ResourceLocation a2, net.minecraft.resources.ResourceLocation a3) { }
    public WidgetSprites(net.minecraft.resources.ResourceLocation a0, net.minecraft.resources.ResourceLocation a1) { }
}
