/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class ArrowRenderer<T> extends net.minecraft.client.renderer.entity.EntityRenderer {
    public ArrowRenderer() { }
    public ArrowRenderer(java.lang.Object a0) { }
}
