/*
 * Painting texture manager that looks up each painting variant's sprite by the variant's key in
 * f_257051_, and returns the jerotesvillage:back sprite from m_118806_.
 */
package com.braviren.jerotesvillage.client;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.PaintingTextureManager;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.PaintingVariant;

public class WonderlinPaintingTextureManager extends PaintingTextureManager {
    private static final ResourceLocation BACK_SPRITE_LOCATION = new ResourceLocation("jerotesvillage", "back");


    public WonderlinPaintingTextureManager(TextureManager textureManager) {
        super(textureManager);
    }

    public TextureAtlasSprite m_235033_(PaintingVariant paintingVariant) {
        // The key from m_7981_ is passed straight to m_118901_ as the sprite location, so the
        // sprite must have that exact name.
        return m_118901_(BuiltInRegistries.f_257051_.m_7981_(paintingVariant));
    }

    public TextureAtlasSprite m_118806_() {
        return m_118901_(BACK_SPRITE_LOCATION);
    }
}
