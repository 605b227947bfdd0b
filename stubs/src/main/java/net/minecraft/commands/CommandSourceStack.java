/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.commands;

public class CommandSourceStack {
    public CommandSourceStack() { }
    public CommandSourceStack(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, net.minecraft.server.level.ServerLevel a3, int a4, java.lang.String a5, net.minecraft.network.chat.MutableComponent a6, net.minecraft.server.MinecraftServer a7, java.lang.Object a8) { }
    public net.minecraft.world.level.Level m_81372_() { return null; }
    public net.minecraft.world.entity.Entity m_81373_() { return null; }
    public java.lang.Object m_81324_() { return null; }
}
