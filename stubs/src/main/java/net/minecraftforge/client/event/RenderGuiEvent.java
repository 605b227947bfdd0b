/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.client.event;

public class RenderGuiEvent {
    public RenderGuiEvent() { }
    public static class Pre { public Pre() { } 
    public <R> R getGuiGraphics() { return null; }
    
    public <R> R getWindow() { return null; }
    }
}
