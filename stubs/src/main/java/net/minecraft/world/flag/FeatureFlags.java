/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.flag;

public class FeatureFlags {
    public FeatureFlags() { }
    public static java.lang.Object f_244377_;
}
