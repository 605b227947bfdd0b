/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.resources;

/**
 * Each sprite query returns null here, unlike the game's.
 */
public class PaintingTextureManager {
    public PaintingTextureManager() { }
    public net.minecraft.client.renderer.texture.TextureAtlasSprite m_118806_() { return null; }
    public net.minecraft.client.renderer.texture.TextureAtlasSprite m_235033_(net.minecraft.world.entity.decoration.PaintingVariant a0) { return null; }
    public net.minecraft.client.renderer.texture.TextureAtlasSprite m_118901_(net.minecraft.resources.ResourceLocation a0) { return null; }
    public PaintingTextureManager(net.minecraft.client.renderer.texture.TextureManager a0) { }
}
