/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<T, U> {
}
