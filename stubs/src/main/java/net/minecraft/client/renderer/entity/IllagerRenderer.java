/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class IllagerRenderer<T> extends net.minecraft.client.renderer.entity.MobRenderer {
    public IllagerRenderer() { }
    public IllagerRenderer(java.lang.Object a0, java.lang.Object a1, float a2) { }
}
