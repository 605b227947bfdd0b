/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

/** Hands entities to their renderers: the camera, the entity under the crosshair, the camera's turn. */
public class EntityRenderDispatcher {
    public net.minecraft.client.Camera f_114358_ = new net.minecraft.client.Camera();
    public net.minecraft.world.entity.Entity f_114359_;
    public EntityRenderDispatcher() { }
    public org.joml.Quaternionf m_253208_() { return new org.joml.Quaternionf(); }
}
