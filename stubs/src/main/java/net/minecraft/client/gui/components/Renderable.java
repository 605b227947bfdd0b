/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.components;

public interface Renderable {
}
