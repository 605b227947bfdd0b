/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Pufferfish extends net.minecraft.world.entity.animal.AbstractFish {
    public Pufferfish() { }
}
