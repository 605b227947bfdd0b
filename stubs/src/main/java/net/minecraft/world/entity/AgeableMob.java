/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class AgeableMob extends net.minecraft.world.entity.PathfinderMob {
    public AgeableMob() { }
}
