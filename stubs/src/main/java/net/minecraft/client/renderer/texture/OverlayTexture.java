/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public OverlayTexture() { }
    public static int f_118083_;
}
