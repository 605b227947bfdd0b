/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.resources.model;

public class ModelManager {
    public ModelManager() { }
}
