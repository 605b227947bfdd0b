/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
    public LayerDefinition() { }
    private MeshDefinition mesh = new MeshDefinition();
    /** A layer of that mesh on a texture of that width and height. */
    public static net.minecraft.client.model.geom.builders.LayerDefinition m_171565_(net.minecraft.client.model.geom.builders.MeshDefinition a0, int a1, int a2) { LayerDefinition layer = new LayerDefinition(); layer.mesh = a0; return layer; }
    /** Stand-in helper: the mesh the layer was built from. */
    public MeshDefinition mesh() { return mesh; }
    /** Stand-in helper: the root part baked from the mesh. */
    public net.minecraft.client.model.geom.ModelPart bakeRoot() { return mesh.m_171576_().bake(); }
}
