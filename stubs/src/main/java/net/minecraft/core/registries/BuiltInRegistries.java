/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core.registries;

public class BuiltInRegistries {
    public BuiltInRegistries() { }
    public static java.lang.Object f_257033_;
    public static java.lang.Object f_256975_;
    public static java.lang.Object f_257051_;
}
