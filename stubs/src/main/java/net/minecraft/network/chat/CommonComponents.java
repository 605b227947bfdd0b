/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.chat;

public class CommonComponents {
    public CommonComponents() { }
    /** An empty line of text. */
    public static net.minecraft.network.chat.MutableComponent m_264333_() { return net.minecraft.network.chat.Component.m_237113_(""); }
    /**
     * Null here; the game sets this to a fixed component.
     */
    public static net.minecraft.network.chat.Component f_263701_;
}
