/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class OcelotModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.AgeableListModel<T> {
    public OcelotModel() { }
}
