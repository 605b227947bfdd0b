/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    public MeshDefinition() { }
    private final PartDefinition root = new PartDefinition();
    public net.minecraft.client.model.geom.builders.PartDefinition m_171576_() { return root; }
}
