/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.packs.resources;

/**
 * This interface is empty here, while the game's interface declares a reload method.
 */
public interface ResourceManagerReloadListener {
}
