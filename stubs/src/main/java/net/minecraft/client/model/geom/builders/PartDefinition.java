/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom.builders;

public class PartDefinition {
    public PartDefinition() { }
    public net.minecraft.client.model.geom.builders.PartDefinition m_171599_(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { return null; }
}
