/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class AbstractSchoolingFish extends net.minecraft.world.entity.animal.AbstractFish {
    public AbstractSchoolingFish() { }
}
