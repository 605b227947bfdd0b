/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class ZombieModel extends net.minecraft.client.model.AbstractZombieModel {
    public ZombieModel() { }
}
