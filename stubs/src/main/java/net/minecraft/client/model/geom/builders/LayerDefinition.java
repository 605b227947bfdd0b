/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
    public LayerDefinition() { }
    public static net.minecraft.client.model.geom.builders.LayerDefinition m_171565_(net.minecraft.client.model.geom.builders.MeshDefinition a0, int a1, int a2) { return new LayerDefinition(); }
}
