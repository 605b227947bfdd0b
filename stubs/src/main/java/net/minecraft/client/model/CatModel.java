/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class CatModel<T> extends net.minecraft.client.model.OcelotModel {
    public CatModel() { }
}
