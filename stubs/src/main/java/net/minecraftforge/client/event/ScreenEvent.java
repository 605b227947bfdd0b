/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.client.event;

public class ScreenEvent {
    public ScreenEvent() { }
    public static class BackgroundRendered extends net.minecraftforge.eventbus.api.Event { public BackgroundRendered() { } 
    /**
     * Both arguments are dropped; Forge keeps and returns them.
     */
    public BackgroundRendered(net.minecraft.client.gui.screens.Screen a0, net.minecraft.client.gui.GuiGraphics a1) { }
    }
}
