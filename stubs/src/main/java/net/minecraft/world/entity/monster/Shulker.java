/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class Shulker extends net.minecraft.world.entity.animal.AbstractGolem implements net.minecraft.world.entity.monster.Enemy {
    public Shulker() { }
}
