/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class MinecartRenderer extends net.minecraft.client.renderer.entity.EntityRenderer {
    public MinecartRenderer() { }
}
