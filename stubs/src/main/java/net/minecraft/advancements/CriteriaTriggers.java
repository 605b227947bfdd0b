/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.advancements;

public class CriteriaTriggers {
    public CriteriaTriggers() { }
    public static java.lang.Object f_10553_;
    public static java.lang.Object f_10555_;
    public static java.lang.Object f_10592_;
    public static java.lang.Object f_10556_;
    public static java.lang.Object f_10590_;
    public static java.lang.Object f_10562_;
}
