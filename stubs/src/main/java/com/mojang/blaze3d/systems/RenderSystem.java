/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.blaze3d.systems;

/**
 * Every method here has an empty body and sets no render state, unlike the game's RenderSystem.
 */
public class RenderSystem {
    public RenderSystem() { }
    public static void enableDepthTest() { }
    public static void blendFuncSeparate(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { }
    public static void setShader(java.util.function.Supplier<?> a0) { }
    public static void depthMask(boolean a0) { }
    public static void disableDepthTest() { }
    public static void disableBlend() { }
    public static void defaultBlendFunc() { }
    public static void enableBlend() { }
    public static void setShaderColor(float a0, float a1, float a2, float a3) { }
}
