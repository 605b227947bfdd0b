/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Fox extends net.minecraft.world.entity.animal.Animal {
    public Fox() { }
}
