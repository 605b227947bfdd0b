/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.chat;

public class MutableComponent implements net.minecraft.network.chat.Component {
    public MutableComponent() { }
    public net.minecraft.network.chat.Component m_130940_(java.lang.Object a0) { return null; }
    public <R> R m_7220_(net.minecraft.network.chat.Component a0) { return null; }
}
