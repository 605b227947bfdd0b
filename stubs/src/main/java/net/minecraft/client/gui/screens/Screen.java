/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.screens;

public class Screen extends net.minecraft.client.gui.components.events.AbstractContainerEventHandler implements net.minecraft.client.gui.components.Renderable {
    public Screen() { }
}
