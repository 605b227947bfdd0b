/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.vehicle;

public class Minecart extends net.minecraft.world.entity.vehicle.AbstractMinecart {
    public Minecart() { }
}
