/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class ColorableAgeableListModel extends net.minecraft.client.model.AgeableListModel {
    public ColorableAgeableListModel() { }
}
