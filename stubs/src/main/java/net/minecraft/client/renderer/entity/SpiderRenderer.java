/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class SpiderRenderer<T> extends net.minecraft.client.renderer.entity.MobRenderer {
    public SpiderRenderer() { }
    public SpiderRenderer(java.lang.Object a0, java.lang.Object a1) { }
}
