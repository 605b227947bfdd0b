/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen.feature;

public class Feature {
    public Feature() { }
    public static java.lang.Object f_65760_;
}
