/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

public class BravirenRenderType {
    public BravirenRenderType() { }
    public static net.minecraft.client.renderer.RenderType m_110502_() { return null; }
    public static net.minecraft.client.renderer.RenderType glowDoubleSided(net.minecraft.resources.ResourceLocation a0) { return null; }
    public static net.minecraft.client.renderer.RenderType m_110473_(net.minecraft.resources.ResourceLocation a0) { return null; }
    public static net.minecraft.client.renderer.RenderType glowDoubleSidedTranslucent(net.minecraft.resources.ResourceLocation a0) { return null; }
    public static net.minecraft.client.renderer.RenderType glowDoubleSidedLightning(net.minecraft.resources.ResourceLocation a0) { return null; }
    public static net.minecraft.client.renderer.RenderType m_110490_() { return null; }
    public static net.minecraft.client.renderer.RenderType m_110458_(net.minecraft.resources.ResourceLocation a0) { return null; }
    public static net.minecraft.client.renderer.RenderType flowGlow(net.minecraft.resources.ResourceLocation a0, float a1, float a2) { return null; }
    public static net.minecraft.client.renderer.RenderType flow(net.minecraft.resources.ResourceLocation a0, float a1, float a2) { return null; }
    public static net.minecraft.client.renderer.RenderType glow(net.minecraft.resources.ResourceLocation a0) { return null; }
}
