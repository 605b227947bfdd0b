/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.client.event;

/**
 * Getters make new objects; Forge returns the frame's own.
 */
public class RenderGuiEvent extends net.minecraftforge.eventbus.api.Event {
    public RenderGuiEvent() { }
    public static class Pre extends RenderGuiEvent { public Pre() { } 
    public net.minecraft.client.gui.GuiGraphics getGuiGraphics() { return new net.minecraft.client.gui.GuiGraphics(); }
    
    public com.mojang.blaze3d.platform.Window getWindow() { return new com.mojang.blaze3d.platform.Window(); }
    }
}
