/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    public CubeListBuilder() { }
    public static <R> R m_171558_() { return null; }
}
