/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.chat;

public class CommonComponents {
    public CommonComponents() { }
    public static <R> R m_264333_() { return null; }
    public static net.minecraft.network.chat.Component f_263701_;
}
