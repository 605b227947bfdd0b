/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

public class BiomeTags {
    public BiomeTags() { }
    /**
     * Each of these is null here, while in the game each is a biome tag key.
     */
    public static java.lang.Object f_215804_;
    public static java.lang.Object f_207606_;
    public static java.lang.Object f_215809_;
    public static java.lang.Object f_263828_;
    public static java.lang.Object f_207603_;
    public static java.lang.Object f_207620_;
    public static java.lang.Object f_215808_;
    public static java.lang.Object f_263748_;
}
