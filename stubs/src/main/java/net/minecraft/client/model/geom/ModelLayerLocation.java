/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom;

/** A model layer: the model's location and the layer's name; two with the same both are equal. */
public class ModelLayerLocation {
    private final net.minecraft.resources.ResourceLocation model;
    private final java.lang.String layer;
    public ModelLayerLocation(net.minecraft.resources.ResourceLocation a0, java.lang.String a1) { this.model = a0; this.layer = a1; }
    /** Stand-in helper: the model's location. */
    public net.minecraft.resources.ResourceLocation model() { return model; }
    @Override public boolean equals(Object o) { return this == o || o instanceof ModelLayerLocation l && model.equals(l.model) && layer.equals(l.layer); }
    @Override public int hashCode() { return 31 * model.hashCode() + layer.hashCode(); }
    @Override public String toString() { return model + "#" + layer; }
}
