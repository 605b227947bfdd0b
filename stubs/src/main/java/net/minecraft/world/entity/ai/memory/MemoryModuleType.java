/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.memory;

public class MemoryModuleType<T> {
    public MemoryModuleType() { }
    public static java.lang.Object f_26331_;
    public static java.lang.Object f_26375_;
    public static java.lang.Object f_148198_;
    public static java.lang.Object f_244205_;
    public static java.lang.Object f_148197_;
    public static java.lang.Object f_148196_;
    public static java.lang.Object f_148205_;
    public static java.lang.Object f_26377_;
    public static java.lang.Object f_26326_;
    public static java.lang.Object f_26371_;
    public static java.lang.Object f_26370_;
    public static java.lang.Object f_26382_;
    public static java.lang.Object f_26381_;
    public static java.lang.Object f_217768_;
}
