/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<T extends net.minecraft.world.entity.Entity, M extends net.minecraft.client.model.EntityModel<T>> {
    default M m_7200_() { return null; }
}
