/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Turtle extends net.minecraft.world.entity.animal.Animal {
    public Turtle() { }
}
