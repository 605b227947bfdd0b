/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.resources;

public class SkinManager {
    public SkinManager() { }
    /** Told when a texture of a profile (skin, cape, elytra) is ready. */
    @java.lang.FunctionalInterface
    public interface SkinTextureCallback {
        void onSkinTextureAvailable(com.mojang.authlib.minecraft.MinecraftProfileTexture.Type type, net.minecraft.resources.ResourceLocation location, com.mojang.authlib.minecraft.MinecraftProfileTexture texture);
    }
}
