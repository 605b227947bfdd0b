/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class ColorableAgeableListModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.AgeableListModel<T> {
    public ColorableAgeableListModel() { }
    /** Tints the model. */
    public void m_102419_(float r, float g, float b) { }
}
