/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.camel;

public class Camel extends net.minecraft.world.entity.animal.horse.AbstractHorse {
    public Camel() { }
}
