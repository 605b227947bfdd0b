/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom;

public class ModelLayerLocation {
    public ModelLayerLocation() { }
    public ModelLayerLocation(net.minecraft.resources.ResourceLocation a0, java.lang.String a1) { }
}
