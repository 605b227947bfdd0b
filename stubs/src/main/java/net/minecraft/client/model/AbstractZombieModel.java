/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class AbstractZombieModel extends net.minecraft.client.model.HumanoidModel {
    public AbstractZombieModel() { }
}
