/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.player;

public class Inventory {
    public Inventory() { }
    public net.minecraft.world.entity.player.Player f_35978_;
}
