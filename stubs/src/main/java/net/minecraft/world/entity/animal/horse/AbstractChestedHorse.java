/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.horse;

public class AbstractChestedHorse extends net.minecraft.world.entity.animal.horse.AbstractHorse {
    public AbstractChestedHorse() { }
}
