/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom.builders;

/**
 * Records no cubes, unlike the game's builder; each call returns this.
 */
public class CubeListBuilder {
    public CubeListBuilder() { }
    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
    public CubeListBuilder m_171514_(int a0, int a1) { return this; }
    public CubeListBuilder m_171488_(float a0, float a1, float a2, float a3, float a4, float a5, net.minecraft.client.model.geom.builders.CubeDeformation a6) { return this; }
    public CubeListBuilder m_171481_(float a0, float a1, float a2, float a3, float a4, float a5) { return this; }
    public CubeListBuilder m_171480_() { return this; }
    public CubeListBuilder m_171555_(boolean a0) { return this; }
}
