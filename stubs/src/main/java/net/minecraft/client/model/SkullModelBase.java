/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class SkullModelBase extends net.minecraft.client.model.Model {
    public SkullModelBase() { }
}
