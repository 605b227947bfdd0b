/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Cat extends net.minecraft.world.entity.TamableAnimal {
    public Cat() { }
}
