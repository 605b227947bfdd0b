/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.resources;

public class SkinManager {
    public SkinManager() { }
    public static class SkinTextureCallback { public SkinTextureCallback() { } }
}
