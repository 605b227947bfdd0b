/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class WolfModel<T> extends net.minecraft.client.model.ColorableAgeableListModel {
    public WolfModel() { }
}
