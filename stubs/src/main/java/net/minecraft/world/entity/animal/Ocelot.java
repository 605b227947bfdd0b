/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Ocelot extends net.minecraft.world.entity.animal.Animal {
    public Ocelot() { }
}
