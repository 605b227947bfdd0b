/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public Attributes() { }
    public static net.minecraft.world.entity.ai.attributes.Attribute f_22283_;
    public static java.lang.Object f_22287_;
    public static java.lang.Object f_22288_;
    public static java.lang.Object f_22277_;
    public static java.lang.Object f_22278_;
    public static net.minecraft.world.entity.ai.attributes.Attribute f_22281_;
    public static java.lang.Object f_22280_;
    public static net.minecraft.world.entity.ai.attributes.Attribute f_22285_;
    public static java.lang.Object f_22284_;
    public static java.lang.Object f_22276_;
    public static java.lang.Object f_22282_;
    public static java.lang.Object f_22279_;
}
