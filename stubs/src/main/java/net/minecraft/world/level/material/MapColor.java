/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.material;

public class MapColor {
    public MapColor() { }
    /**
     * All null in this stub; the game's are set MapColor constants.
     */
    public static java.lang.Object f_283869_;
    public static java.lang.Object f_283772_;
    public static java.lang.Object f_283818_;
    public static java.lang.Object f_283762_;
    public static java.lang.Object f_283864_;
    public static java.lang.Object f_283765_;
    public static java.lang.Object f_283784_;
    public static java.lang.Object f_283947_;
    public static java.lang.Object f_283913_;
    public static java.lang.Object f_283875_;
    public static java.lang.Object f_283748_;
    public static java.lang.Object f_283915_;
    public static java.lang.Object f_283744_;
}
