/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class SkeletonRenderer extends net.minecraft.client.renderer.entity.HumanoidMobRenderer {
    public SkeletonRenderer() { }
    public SkeletonRenderer(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { }
}
