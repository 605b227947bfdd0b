/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class ArrowRenderer<T extends net.minecraft.world.entity.projectile.AbstractArrow> extends net.minecraft.client.renderer.entity.EntityRenderer<T> {
    public ArrowRenderer() { }
    public ArrowRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context a0) { }
}
