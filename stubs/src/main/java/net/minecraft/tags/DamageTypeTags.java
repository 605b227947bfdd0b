/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

public class DamageTypeTags {
    public DamageTypeTags() { }
    public static java.lang.Object f_301787_;
    public static java.lang.Object f_303155_;
    public static java.lang.Object f_268711_;
    public static java.lang.Object f_268727_;
    public static java.lang.Object f_268725_;
    public static java.lang.Object f_268524_;
    public static java.lang.Object f_276146_;
    public static java.lang.Object f_268731_;
    public static java.lang.Object f_268490_;
    public static java.lang.Object f_268415_;
    public static java.lang.Object f_268581_;
    public static java.lang.Object f_268738_;
    public static java.lang.Object f_273918_;
    public static java.lang.Object f_268745_;
    public static java.lang.Object f_268549_;
    public static java.lang.Object f_268419_;
}
