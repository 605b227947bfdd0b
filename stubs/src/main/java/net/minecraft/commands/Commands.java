/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.commands;

public class Commands {
    public Commands() { }
    public static <R> R m_82129_(java.lang.String a0, java.lang.Object a1) { return null; }
    public static <R> R m_82127_(java.lang.String a0) { return null; }
}
