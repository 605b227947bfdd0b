/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class SoundType {
    public SoundType() { }
    public static java.lang.Object f_56757_;
    public static java.lang.Object f_56745_;
    public static java.lang.Object f_154665_;
    public static java.lang.Object f_56749_;
    public static java.lang.Object f_56727_;
    public static java.lang.Object f_56739_;
    public static java.lang.Object f_222466_;
    public static java.lang.Object f_56750_;
    public static java.lang.Object f_154668_;
    public static java.lang.Object f_56736_;
    public static java.lang.Object f_56742_;
    public static java.lang.Object f_154677_;
    public static java.lang.Object f_56743_;
    public static java.lang.Object f_56740_;
}
