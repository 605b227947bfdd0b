/*
 * Gives the mod's client code its render types by two routes. The texture-based factories flow,
 * flowGlow and glow pass their arguments straight to inherited RenderType factories and keep
 * nothing here. The outline and glint types are nine fixed instances built once when the class
 * loads, and each has its own accessor. Each fixed instance keeps its own name for toString, and
 * its setup and clear steps do nothing.
 */
package com.braviren.jerotesvillage.init;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The mod's client render types, in their plainest form: the scrolling ones are the game's
 * scrolling (energy swirl) type, the glowing one the game's emissive type, and the outlines and
 * glints one named type each. The game's own factories (m_110473_, m_110488_...) are inherited.
 */
public class BravirenVillageRenderType extends RenderType {
    /**
     * Built once during class initialisation, and the matching accessor returns this same object
     * on every call, so callers may compare these types by identity.
     */
    private static final RenderType GLOWING_OUTLINE = new BravirenVillageRenderType("glowing_outline");
    private static final RenderType GLOWING_OUTLINE_COMBAT = new BravirenVillageRenderType("glowing_outline_combat");
    private static final RenderType GLOWING_OUTLINE_COMBAT_ANGRY = new BravirenVillageRenderType("glowing_outline_combat_angry");
    private static final RenderType GLOWING_OUTLINE_COMBAT_LESS = new BravirenVillageRenderType("glowing_outline_combat_less");
    private static final RenderType TOUGH_GLINT = new BravirenVillageRenderType("tough_glint");
    private static final RenderType TOUGH_GLINT_BRIGHT_LAND_BEAST = new BravirenVillageRenderType("tough_glint_bright_land_beast");
    private static final RenderType TOUGH_GLINT_CORROSIVER = new BravirenVillageRenderType("tough_glint_corrosiver");
    private static final RenderType TOUGH_GLINT_GEMSTONE_MALIGNASAUR = new BravirenVillageRenderType("tough_glint_gemstone_malignasaur");
    private static final RenderType TOUGH_GLINT_PROSPEROUS_ENVOY = new BravirenVillageRenderType("tough_glint_prosperous_envoy");

    /**
     * Kept in this class because toString reports it with the mod prefix.
     */
    private final String name;

    private BravirenVillageRenderType(String name) {
        // Every fixed type shares the same vertex format, quad mode and 256-byte buffer. None of
        // them affects crumbling or sorts on upload, and the setup and clear runnables are empty,
        // so drawing with one changes no render state.
        super(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, false, () -> { }, () -> { });
        this.name = name;
    }

    /** A texture that scrolls by (u, v). */
    public static RenderType flow(ResourceLocation texture, float u, float v) {
        // u and v go to the inherited factory unchanged, and no result is cached in this class.
        return RenderType.m_110436_(texture, u, v);
    }

    /** A scrolling texture that glows. */
    public static RenderType flowGlow(ResourceLocation texture, float u, float v) {
        return RenderType.m_110436_(texture, u, v);
    }

    /** A texture drawn at full brightness. */
    public static RenderType glow(ResourceLocation texture) {
        // The texture is passed through as given, with no extra state added.
        return RenderType.m_110488_(texture);
    }

    public static RenderType glowing_outline() {
        return GLOWING_OUTLINE;
    }

    public static RenderType glowing_outline_combat() {
        return GLOWING_OUTLINE_COMBAT;
    }

    public static RenderType glowing_outline_combat_angry() {
        return GLOWING_OUTLINE_COMBAT_ANGRY;
    }

    public static RenderType glowing_outline_combat_less() {
        return GLOWING_OUTLINE_COMBAT_LESS;
    }

    public static RenderType tough_glint() {
        return TOUGH_GLINT;
    }

    public static RenderType tough_glint_bright_land_beast() {
        return TOUGH_GLINT_BRIGHT_LAND_BEAST;
    }

    public static RenderType tough_glint_corrosiver() {
        return TOUGH_GLINT_CORROSIVER;
    }

    public static RenderType tough_glint_gemstone_malignasaur() {
        return TOUGH_GLINT_GEMSTONE_MALIGNASAUR;
    }

    public static RenderType tough_glint_prosperous_envoy() {
        return TOUGH_GLINT_PROSPEROUS_ENVOY;
    }

    @Override
    public String toString() {
        // For example, the type built from "glowing_outline" prints as
        // jerotesvillage:glowing_outline.
        return "jerotesvillage:" + this.name;
    }
}
