/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Dolphin extends net.minecraft.world.entity.animal.WaterAnimal {
    public Dolphin() { }
}
