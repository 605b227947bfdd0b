/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class SlimeModel<T> extends net.minecraft.client.model.HierarchicalModel {
    public SlimeModel() { }
}
