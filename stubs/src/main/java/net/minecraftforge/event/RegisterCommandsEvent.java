/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event;

public class RegisterCommandsEvent {
    public RegisterCommandsEvent() { }
    public <R> R getDispatcher() { return null; }
}
