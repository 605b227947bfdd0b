/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class AbstractZombieRenderer extends net.minecraft.client.renderer.entity.HumanoidMobRenderer {
    public AbstractZombieRenderer() { }
}
