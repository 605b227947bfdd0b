/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class OcelotModel extends net.minecraft.client.model.AgeableListModel {
    public OcelotModel() { }
}
