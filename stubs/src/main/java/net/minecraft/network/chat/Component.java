/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.chat;

public interface Component {
    default java.lang.String getString() { return toString(); }
    static net.minecraft.network.chat.MutableComponent m_237110_(java.lang.String a0, java.lang.Object... a1) { return new net.minecraft.network.chat.MutableComponent(a0, a1); }
    static net.minecraft.network.chat.MutableComponent m_237113_(java.lang.String a0) { return new net.minecraft.network.chat.MutableComponent(a0); }
    /**
     * Keeps the key as plain text, while the game shows its translation.
     */
    static net.minecraft.network.chat.MutableComponent m_237115_(java.lang.String a0) { return new net.minecraft.network.chat.MutableComponent(a0); }
}
