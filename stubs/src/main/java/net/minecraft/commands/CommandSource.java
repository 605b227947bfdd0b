/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.commands;

public class CommandSource {
    public CommandSource() { }
    public static java.lang.Object f_80164_;
}
