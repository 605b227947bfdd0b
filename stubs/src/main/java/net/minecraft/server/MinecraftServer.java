/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server;

public class MinecraftServer {
    public MinecraftServer() { }
    public <R> R m_129892_() { return null; }
    public <R> java.util.List<R> m_129785_() { return null; }
    public <R> R m_6846_() { return null; }
    public <R> R m_278653_() { return null; }
}
