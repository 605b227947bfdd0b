/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.commands;

/** Who runs a command: the entity (if any), the level it runs in and its permission level. */
public class CommandSourceStack {
    private final net.minecraft.server.level.ServerLevel level;
    private final int permission;
    private final net.minecraft.world.entity.Entity entity;

    public CommandSourceStack() { this(null, null, null, null, 0, "", null, null, null); }
    public CommandSourceStack(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, net.minecraft.server.level.ServerLevel a3, int a4, java.lang.String a5, net.minecraft.network.chat.MutableComponent a6, net.minecraft.server.MinecraftServer a7, java.lang.Object a8) {
        this.level = a3;
        this.permission = a4;
        this.entity = a8 instanceof net.minecraft.world.entity.Entity e ? e : null;
    }
    public net.minecraft.server.level.ServerLevel m_81372_() { return level; }
    public net.minecraft.world.entity.Entity m_81373_() { return entity; }
    public boolean m_6761_(int level) { return this.permission >= level; }
    public net.minecraft.commands.CommandSourceStack m_81324_() { return this; }
    /** A command's reply to the source: a player source sees it in its chat. */
    public void m_288197_(java.util.function.Supplier<net.minecraft.network.chat.Component> message, boolean toOps) {
        if (this.entity instanceof net.minecraft.server.level.ServerPlayer p) p.m_213846_(message.get());
    }
    /** A command's failure, told to the source: a player source sees it as an error. */
    public void m_81352_(net.minecraft.network.chat.Component message) {
        if (this.entity instanceof net.minecraft.server.level.ServerPlayer p) p.standInShow("error: ", message);
    }
}
