/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class IllagerRenderer<T extends net.minecraft.world.entity.monster.AbstractIllager> extends net.minecraft.client.renderer.entity.MobRenderer<T, net.minecraft.client.model.IllagerModel<T>> {
    public IllagerRenderer() { }
    public IllagerRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context a0, net.minecraft.client.model.IllagerModel<T> a1, float a2) { super(a0, a1, a2); }
}
