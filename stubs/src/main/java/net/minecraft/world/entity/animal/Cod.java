/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Cod extends net.minecraft.world.entity.animal.AbstractSchoolingFish {
    public Cod() { }
}
