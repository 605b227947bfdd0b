/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public CubeDeformation() { }
    public CubeDeformation(float a0) { }
    /** No growth. */
    public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);
}
