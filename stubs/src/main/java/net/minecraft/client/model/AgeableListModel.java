/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class AgeableListModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.EntityModel<T> {
    public AgeableListModel() { }
}
