/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The library's render types for glowing and flowing textures; the game's own ones are reached
 * through it too. Nothing is drawn here, so each is a plain render type of its own.
 */
public class BravirenRenderType extends RenderType {
    private final String name;
    private final ResourceLocation texture;

    private BravirenRenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType glow(ResourceLocation texture) { return new BravirenRenderType("glow", texture); }

    public static RenderType glowDoubleSided(ResourceLocation texture) { return new BravirenRenderType("glow_double_sided", texture); }

    public static RenderType glowDoubleSidedTranslucent(ResourceLocation texture) { return new BravirenRenderType("glow_double_sided_translucent", texture); }

    public static RenderType glowDoubleSidedLightning(ResourceLocation texture) { return new BravirenRenderType("glow_double_sided_lightning", texture); }

    /** A texture that scrolls by (u, v) each tick. */
    public static RenderType flow(ResourceLocation texture, float u, float v) { return new BravirenRenderType("flow", texture); }

    public static RenderType flowGlow(ResourceLocation texture, float u, float v) { return new BravirenRenderType("flow_glow", texture); }

    /** A game render type the callers reach through this class (no texture). */
    public static RenderType m_110490_() { return new BravirenRenderType("m_110490_", null); }

    @Override
    public String toString() {
        return "braviren:" + name + "[" + texture + "]";
    }
}
