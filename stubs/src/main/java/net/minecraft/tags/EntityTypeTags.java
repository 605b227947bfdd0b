/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

public class EntityTypeTags {
    public EntityTypeTags() { }
    public static java.lang.Object f_144294_;
    public static java.lang.Object f_215847_;
}
