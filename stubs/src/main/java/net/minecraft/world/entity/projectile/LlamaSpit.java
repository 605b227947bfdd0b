/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class LlamaSpit extends net.minecraft.world.entity.projectile.Projectile {
    public LlamaSpit() { }
    public LlamaSpit(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.animal.horse.Llama a1) { }
    public LlamaSpit(net.minecraft.world.level.Level a0, net.minecraft.world.entity.animal.horse.Llama a1) { }
}
