/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.texture;

public class TextureAtlas {
    public TextureAtlas() { }
    public static net.minecraft.resources.ResourceLocation f_118259_;
}
