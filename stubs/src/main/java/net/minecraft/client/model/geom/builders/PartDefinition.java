/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom.builders;

public class PartDefinition {
    public PartDefinition() { }
    /** Child parts by name, as added. */
    public final java.util.Map<String, PartDefinition> children = new java.util.LinkedHashMap<>();
    /** Stand-in helper: the part this definition bakes to, with its children baked under it (no cubes: the stand-in draws nothing). */
    public net.minecraft.client.model.geom.ModelPart bake() {
        java.util.Map<String, net.minecraft.client.model.geom.ModelPart> baked = new java.util.LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake()));
        return new net.minecraft.client.model.geom.ModelPart(baked);
    }
    /**
     * The cubes and pose passed in are ignored here, where the game keeps them with the child.
     */
    public net.minecraft.client.model.geom.builders.PartDefinition m_171599_(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { PartDefinition child = new PartDefinition(); children.put(a0, child); return child; }
}
