/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event;

/** Posted on the game bus when a server makes its commands: mods register theirs here. */
public class RegisterCommandsEvent extends net.minecraftforge.eventbus.api.Event {
    private final com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack> dispatcher;

    public RegisterCommandsEvent() { this(new com.mojang.brigadier.CommandDispatcher<>()); }
    public RegisterCommandsEvent(com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack> dispatcher) { this.dispatcher = dispatcher; }
    public com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack> getDispatcher() { return dispatcher; }
}
