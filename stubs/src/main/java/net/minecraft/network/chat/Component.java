/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.chat;

public interface Component {
    default <R> R getString() { return null; }
    static net.minecraft.network.chat.MutableComponent m_237110_(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    static net.minecraft.network.chat.MutableComponent m_237110_(java.lang.String a0, java.lang.Object a1) { return null; }
    static net.minecraft.network.chat.MutableComponent m_237113_(java.lang.String a0) { return null; }
    static <R> R m_237115_(java.lang.String a0) { return null; }
    default java.lang.Object m_7220_(java.lang.Object a0) { return null; }
}
